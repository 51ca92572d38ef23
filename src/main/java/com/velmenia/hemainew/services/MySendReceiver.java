/*
 * Receives a broadcast, reads its "hello" string extra and passes it to the Message listener
 * stored by setMessage. That listener must be set before any broadcast arrives, because onReceive
 * calls it directly.
 */
package com.velmenia.hemainew.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MySendReceiver extends BroadcastReceiver {
    private MySendReceiver.Message message;

    @Override
    public void onReceive(Context context, Intent intent) {
        String msg = intent.getStringExtra("hello");
        message.getMsg(msg);
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public interface Message{
        void getMsg(String msg);
    }
}
