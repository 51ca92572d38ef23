/*
 * Stand-in for the NetEase IM SDK's message observer service: keeps the observers of incoming
 * messages (true registers, false removes). No merchant exists, so no message ever arrives.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MsgServiceObserve {
    private final CopyOnWriteArrayList<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        if (register) {
            receiveObservers.addIfAbsent(observer);
        } else {
            receiveObservers.remove(observer);
        }
    }
}
