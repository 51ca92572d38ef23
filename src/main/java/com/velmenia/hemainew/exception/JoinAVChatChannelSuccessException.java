/*
 * Checked exception with no state beyond Exception; it offers a no-argument constructor and a
 * detail-message constructor.
 */
package com.velmenia.hemainew.exception;

public class JoinAVChatChannelSuccessException extends Exception {
    public JoinAVChatChannelSuccessException() {
    }

    public JoinAVChatChannelSuccessException(String detailMessage) {
        super(detailMessage);
    }
}
