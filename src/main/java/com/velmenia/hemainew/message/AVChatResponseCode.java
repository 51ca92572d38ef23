/*
 * Maps the integer code carried in a video-chat reply to DENY (0) or PERMIT (1).
 */
package com.velmenia.hemainew.message;

/**
 * 视频应响应代码
 */
public enum AVChatResponseCode {
    DENY(0, "不允许"),
    PERMIT(1, "允许");
    private int value;
    private String desc;

    AVChatResponseCode(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Scans values() in order; any number that matches no constant falls back to DENY, so both 2
     * and -1 yield DENY.
     */
    public static AVChatResponseCode enumOfValue(int value) {
        for (AVChatResponseCode responseCode : values()) {
            if (responseCode.getValue() == value) {
                return responseCode;
            }
        }
        return AVChatResponseCode.DENY;
    }

    public int getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
