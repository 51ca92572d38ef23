/*
 * Checked exception that adds no fields to Exception; its second constructor passes a detail
 * message up.
 */
package com.velmenia.hemainew.exception;

public class LeaveAVChatChannelFailedException extends Exception {
    public LeaveAVChatChannelFailedException() {
    }

    public LeaveAVChatChannelFailedException(String detailMessage) {
        super(detailMessage);
    }
}
