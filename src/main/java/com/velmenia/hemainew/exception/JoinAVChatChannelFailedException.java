/*
 * Checked exception that only forwards an optional detail message to Exception and adds nothing
 * else.
 */
package com.velmenia.hemainew.exception;

public class JoinAVChatChannelFailedException extends Exception {
    public JoinAVChatChannelFailedException() {
    }

    public JoinAVChatChannelFailedException(String detailMessage) {
        super(detailMessage);
    }
}
