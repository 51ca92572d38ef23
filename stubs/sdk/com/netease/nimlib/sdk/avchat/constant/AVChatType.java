/*
 * Stand-in for the NetEase AVChat SDK's call types: only voice is used.
 */
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO
}
