/*
 * Base for attachments whose payload is a single IMMerchant; subclasses supply the type code and
 * packData, and RespondAVChatAttachment extends parseData to read one more field.
 */
package com.velmenia.hemainew.message;

import com.velmenia.hemainew.manager.GsonManager;
import com.velmenia.hemainew.message.model.IMMerchant;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public abstract class IMMerchantAttachment extends BaseCustomAttachment {
    @SerializedName(Constants.KEY_IM_MERCHANT)
    protected IMMerchant imMerchant;

    public IMMerchantAttachment(int type) {
        super(type);
    }

    /**
     * Reads the im_merchant member from the object passed in; the key matches the SerializedName
     * on imMerchant above.
     */
    @Override
    protected void parseData(JsonObject data) {
        imMerchant = GsonManager.getInstance().fromJson(data.get(Constants.KEY_IM_MERCHANT), IMMerchant.class);
    }

    public IMMerchant getImMerchant() {
        return imMerchant;
    }

    public void setImMerchant(IMMerchant imMerchant) {
        this.imMerchant = imMerchant;
    }
}
