/*
 * Stand-in for the NetEase AVChat SDK's call data: the id of the joined chat.
 */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatData {
    private final long chatId;

    public AVChatData(long chatId) {
        this.chatId = chatId;
    }

    public long getChatId() {
        return chatId;
    }
}
