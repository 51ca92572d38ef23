/*
 * Checked exception that adds no state to Exception; it takes an optional detail message.
 */
package com.velmenia.hemainew.exception;

public class CloseShopException extends  Exception {
    public CloseShopException() {
    }

    public CloseShopException(String detailMessage) {
        super(detailMessage);
    }
}
