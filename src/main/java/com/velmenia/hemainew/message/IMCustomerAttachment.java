/*
 * Base for attachments whose payload is a single IMCustomer: subclasses fix the type code and
 * packData, while this class reads the customer back in parseData.
 */
package com.velmenia.hemainew.message;

import com.velmenia.hemainew.manager.GsonManager;
import com.velmenia.hemainew.message.model.IMCustomer;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public abstract class IMCustomerAttachment extends BaseCustomAttachment {
    /**
     * This is the same key that parseData looks up, so what packData writes can be read back.
     */
    @SerializedName(Constants.KEY_IM_CUSTOMER)
    protected IMCustomer imCustomer;

    public IMCustomerAttachment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JsonObject data) {
        imCustomer = GsonManager.getInstance().fromJson(data.get(Constants.KEY_IM_CUSTOMER), IMCustomer.class);
    }

    public IMCustomer getImCustomer() {
        return imCustomer;
    }

    public void setImCustomer(IMCustomer imCustomer) {
        this.imCustomer = imCustomer;
    }
}
