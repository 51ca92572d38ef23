/*
 * Stand-in for the NetEase AVChat SDK's network statistics of a user. The stand-in never makes one:
 * the app only names the type in the observer it implements.
 */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNetworkStats {
}
