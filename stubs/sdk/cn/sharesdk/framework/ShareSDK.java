/*
 * Stand-in for ShareSDK's entry point: hands out a platform by name (only WeChat friends).
 */
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {

    /**
     * null for a name no platform has.
     */
    public static Platform getPlatform(String name) {
        return Wechat.NAME.equals(name) ? new Wechat() : null;
    }
}
