/*
 * Checked exception with no extra state; a detail message may be given and is forwarded to
 * Exception.
 */
package com.velmenia.hemainew.exception;

public class LeaveAVChatChannelSuccessException extends Exception {
    public LeaveAVChatChannelSuccessException() {
    }

    public LeaveAVChatChannelSuccessException(String detailMessage) {
        super(detailMessage);
    }
}
