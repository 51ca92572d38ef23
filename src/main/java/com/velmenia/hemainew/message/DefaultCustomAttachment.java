/*
 * Fallback attachment for unrecognized type codes: it ignores the payload and packs to an empty
 * string.
 */
package com.velmenia.hemainew.message;

import com.google.gson.JsonObject;

public class DefaultCustomAttachment extends BaseCustomAttachment {
    public DefaultCustomAttachment() {
        super(CustomAttachmentType.DEFAULT);
    }

    @Override
    protected void parseData(JsonObject data) {

    }

    @Override
    protected String packData() {
        return "";
    }
}
