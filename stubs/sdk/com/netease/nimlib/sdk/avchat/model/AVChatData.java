/*
 * Stand-in for the NetEase AVChat SDK's call data, which joinRoom2 hands to the app on success.
 */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatData {
}
