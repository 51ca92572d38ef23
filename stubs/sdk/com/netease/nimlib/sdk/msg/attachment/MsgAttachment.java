/*
 * Stand-in for the NetEase IM SDK's message attachment: packs itself as JSON.
 */
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    String toJson(boolean send);
}
