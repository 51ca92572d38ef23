/*
 * Integer codes for the type field of custom messages, which CustomAttachParser switches on.
 */
package com.velmenia.hemainew.message;

public class CustomAttachmentType {
    /**
     * Has no parser case of its own, so it and any unlisted code become a DefaultCustomAttachment.
     * The codes must stay distinct because they serve as switch labels.
     */
    public static final int DEFAULT = 0;
    public static final int ENTER_SHOP = 1;         // 用户进店
    public static final int REQUEST_AVCHAT = 2;     // 用户请求视频
    public static final int RESPOND_AVCHAT = 3;     // 商户响应视频
    public static final int JOIN_AVCHAT = 4;        // 用户进入视频间
    public static final int LEAVE_AVCHAT = 5;       // 用户离开视频间
    public static final int EXIT_SHOP = 6;          // 用户退出店铺
    public static final int CLOSE_SHOP = 7;         // 商户退出店铺
    public static final int HEARTBEAT_CUSTOMER = 8; // 用户向商户发送心跳包
    public static final int HEARTBEAT_MERCHANT = 9; // 商户向用户发送心跳包
}
