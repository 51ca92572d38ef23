/*
 * Stand-in for the NetEase IM SDK's message: its time in milliseconds and its attachment.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public interface IMMessage {
    long getTime();

    MsgAttachment getAttachment();
}
