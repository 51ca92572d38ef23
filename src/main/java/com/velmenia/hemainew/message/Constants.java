/*
 * JSON key names shared by the attachment classes' SerializedName annotations and their parseData
 * lookups.
 */
package com.velmenia.hemainew.message;

public class Constants {
    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";
    public static final String KEY_IM_MERCHANT = "im_merchant";
    public static final String KEY_IM_CUSTOMER = "im_customer";
}
