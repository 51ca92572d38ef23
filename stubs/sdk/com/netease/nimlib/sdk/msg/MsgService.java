/*
 * Stand-in for the NetEase IM SDK's message service: a message is sent (callback success) while
 * signed in and fails with 408 otherwise. No one is on the other side, so nothing ever comes back.
 */
package com.netease.nimlib.sdk.msg;

import android.os.Handler;
import android.util.Log;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MsgService {
    private static final String TAG = "MsgService";
    private static final int CODE_NOT_SIGNED_IN = 408;

    private final Handler handler;
    private MsgAttachmentParser attachmentParser;

    public MsgService(Handler handler) {
        this.handler = handler;
    }

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            Log.d(TAG, "not signed in, not sent: " + message);
            return InvocationFuture.failure(handler, CODE_NOT_SIGNED_IN);
        }
        Log.d(TAG, "sent: " + message);
        return InvocationFuture.success(handler, null);
    }

    /**
     * The parser that would turn the custom attachments of incoming messages back into objects.
     */
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }
}
