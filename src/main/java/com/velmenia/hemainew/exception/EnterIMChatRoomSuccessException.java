/*
 * Checked exception with no fields of its own; an optional detail message is passed to Exception.
 */
package com.velmenia.hemainew.exception;

public class EnterIMChatRoomSuccessException extends Exception {
    public EnterIMChatRoomSuccessException() {
    }

    public EnterIMChatRoomSuccessException(String detailMessage) {
        super(detailMessage);
    }
}
