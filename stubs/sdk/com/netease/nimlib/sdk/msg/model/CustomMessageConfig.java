/*
 * Stand-in for the NetEase IM SDK's custom message options: whether the message is kept in the
 * history and roams to the account's other devices.
 */
package com.netease.nimlib.sdk.msg.model;

public class CustomMessageConfig {
    public boolean enableHistory = true;
    public boolean enableRoaming = true;
}
