/*
 * Stand-in for the Jovision camera SDK sample's base activity: onCreate runs initSettings then
 * initUi; onPause runs saveSettings and onDestroy freeMe. While resumed it is the activity the
 * camera SDK reports to: onNotify posts each report to handler, which hands it to
 * onHandler on the main thread.
 */
package com.jovision.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import com.jovision.SovUtil;

public abstract class BaseActivity extends AppCompatActivity {

    @SuppressLint("HandlerLeak")
    protected final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onHandler(msg.what, msg.arg1, msg.arg2, msg.obj);
        }
    };

    protected abstract void initSettings();

    protected abstract void initUi();

    protected abstract void saveSettings();

    protected abstract void freeMe();

    public abstract void onHandler(int what, int arg1, int arg2, Object obj);

    public void onNotify(int what, int arg1, int arg2, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSettings();
        initUi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SovUtil.setNotify(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        saveSettings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SovUtil.setNotify(this, false);
        handler.removeCallbacksAndMessages(null);
        freeMe();
    }
}
