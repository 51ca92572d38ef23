/*
 * Payload of a video-chat reply: the room id and an integer response code.
 */
package com.velmenia.hemainew.message.model;

import java.io.Serializable;

/**
 * 视频应响应
 */
public class RespondAVChat implements Serializable {
    private String room_id;
    private int response_code;

    /**
     * There is no no-arg constructor, so both values are set at creation; when read through
     * AVChatResponseCode.enumOfValue, response_code gives PERMIT only for 1.
     */
    public RespondAVChat(String roomId, int response_code) {
        this.room_id = roomId;
        this.response_code = response_code;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public int getResponse_code() {
        return response_code;
    }

    public void setResponse_code(int response_code) {
        this.response_code = response_code;
    }
}
