/*
 * Stand-in for the NetEase AVChat SDK's call parameters: named values set before a join.
 */
package com.netease.nimlib.sdk.avchat.model;

import java.util.HashMap;
import java.util.Map;

public class AVChatParameters {
    public static final String KEY_SESSION_MULTI_MODE_USER_ROLE = "session_multi_mode_user_role";
    public static final String KEY_AUDIO_CALL_PROXIMITY = "audio_call_proximity";
    public static final String KEY_AUDIO_HIGH_QUALITY = "audio_high_quality";
    public static final String KEY_AUDIO_REPORT_SPEAKER = "audio_report_speaker";

    private final Map<String, Object> values = new HashMap<>();

    public void set(String key, Object value) {
        values.put(key, value);
    }

    public void setBoolean(String key, boolean value) {
        values.put(key, value);
    }

    /**
     * Copies every value of the given parameters into these.
     */
    public void setAll(AVChatParameters parameters) {
        values.putAll(parameters.values);
    }
}
