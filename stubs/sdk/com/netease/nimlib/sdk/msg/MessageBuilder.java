/*
 * Stand-in for the NetEase IM SDK's message builder: a custom message to one session, stamped
 * with the time it was built.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Builds a bare message; the config argument is ignored here, whereas the SDK applies its history
 * and roaming options.
 */
public class MessageBuilder {

    public static IMMessage createCustomMessage(final String sessionId, final SessionTypeEnum sessionType,
                                                final String content, final MsgAttachment attachment,
                                                CustomMessageConfig config) {
        final long time = System.currentTimeMillis();
        return new IMMessage() {
            @Override
            public long getTime() {
                return time;
            }

            @Override
            public MsgAttachment getAttachment() {
                return attachment;
            }

            @Override
            public String toString() {
                return sessionType + " " + sessionId + ": " + content;
            }
        };
    }
}
