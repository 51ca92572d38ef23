package com.velmenia.hemainew.message;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Base of the custom IM messages. The message JSON is what packData() gives (the subclasses pack
 * themselves, "type" included); CustomAttachParser picks the class by "type" and hands the whole
 * object to fromJson, which passes it to parseData.
 */
public abstract class BaseCustomAttachment implements MsgAttachment {
    @SerializedName(Constants.KEY_TYPE)
    protected int type;

    public BaseCustomAttachment(int type) {
        this.type = type;
    }

    public void fromJson(JsonObject data) {
        parseData(data);
    }

    @Override
    public String toJson(boolean send) {
        return packData();
    }

    public String toJson() {
        return packData();
    }

    protected abstract void parseData(JsonObject data);

    protected abstract String packData();
}
