/*
 * Stand-in for the NetEase IM SDK's attachment parser: turns a received JSON attachment back into
 * an object.
 */
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String json);
}
