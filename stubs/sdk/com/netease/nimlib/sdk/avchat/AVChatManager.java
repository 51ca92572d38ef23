/*
 * Stand-in for the NetEase AVChat SDK's voice room manager. joinRoom2 succeeds if, when it
 * completes, RTC is enabled, the IM service is signed in, the room id is not empty and no room
 * is joined: the chat gets a new non-zero id and the observers hear onJoinedChannel(200, ...).
 * leaveRoom2 of the joined room clears the id at once and the observers hear onLeaveChannel. Any
 * other join or leave fails with 400. Callbacks and events come on the main thread. No one else
 * is ever in a room.
 */
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;

import java.util.concurrent.CopyOnWriteArrayList;

public class AVChatManager {
    private static final int CODE_REFUSED = 400;
    private static final AVChatManager instance = new AVChatManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<AVChatStateObserver> observers = new CopyOnWriteArrayList<>();
    private final AVChatParameters parameters = new AVChatParameters();
    private boolean rtcEnabled;
    private boolean speaker;
    private boolean microphoneMute;
    private long lastChatId;
    private long currentChatId;
    private String currentRoom;

    public static AVChatManager getInstance() {
        return instance;
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        if (register) {
            observers.addIfAbsent(observer);
        } else {
            observers.remove(observer);
        }
    }

    public void enableRtc() {
        rtcEnabled = true;
    }

    /**
     * Ends the room as well, without callbacks.
     */
    public void disableRtc() {
        rtcEnabled = false;
        currentChatId = 0;
        currentRoom = null;
    }

    public void setParameter(String key, Object value) {
        parameters.set(key, value);
    }

    public void setParameters(AVChatParameters parameters) {
        this.parameters.setAll(parameters);
    }

    public void setSpeaker(boolean on) {
        speaker = on;
    }

    public void setMicrophoneMute(boolean mute) {
        microphoneMute = mute;
    }

    /**
     * 0 when no room is joined.
     */
    public long getCurrentChatId() {
        return currentChatId;
    }

    public void joinRoom2(final String roomId, AVChatType type, final AVChatCallback<AVChatData> callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!rtcEnabled || NIMClient.getStatus() != StatusCode.LOGINED
                        || TextUtils.isEmpty(roomId) || currentChatId != 0) {
                    callback.onFailed(CODE_REFUSED);
                    return;
                }
                currentChatId = ++lastChatId;
                currentRoom = roomId;
                callback.onSuccess(new AVChatData());
                for (AVChatStateObserver observer : observers) {
                    observer.onJoinedChannel(200, null, null, 0);
                }
            }
        });
    }

    public void leaveRoom2(String roomId, final AVChatCallback<Void> callback) {
        final boolean accepted = currentChatId != 0 && currentRoom.equals(roomId);
        if (accepted) {
            currentChatId = 0;
            currentRoom = null;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!accepted) {
                    callback.onFailed(CODE_REFUSED);
                    return;
                }
                callback.onSuccess(null);
                for (AVChatStateObserver observer : observers) {
                    observer.onLeaveChannel();
                }
            }
        });
    }
}
