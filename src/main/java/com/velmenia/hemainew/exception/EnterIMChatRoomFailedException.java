/*
 * Checked exception with an optional detail message and no fields beyond those of Exception.
 */
package com.velmenia.hemainew.exception;

public class EnterIMChatRoomFailedException extends Exception{
    public EnterIMChatRoomFailedException() {
    }

    public EnterIMChatRoomFailedException(String detailMessage) {
        super(detailMessage);
    }
}
