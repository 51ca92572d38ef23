/*
 * Hands a string already held in memory to a Command. doInBackground just returns the
 * constructor's string, so this task makes no network call. onPostExecute, which runs on the UI
 * thread, then sets that string as the command's result and runs execute.
 */
package com.velmenia.hemainew.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.velmenia.hemainew.command.Command;

public class HttpAsyncTask extends AsyncTask{
    private String string;
    private Context context;
    private Command command;

    public HttpAsyncTask(String string,Context context,Command command){
        this.string = string;
        this.context = context;
        this.command = command;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return string;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        // The cast holds because doInBackground only ever returns the String field, which may be
        // null.
        String result = (String)o;
        command.setResult(result);
        command.execute();
    }
}
