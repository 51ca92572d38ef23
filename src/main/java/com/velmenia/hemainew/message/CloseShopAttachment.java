/*
 * Merchant-side attachment of type CLOSE_SHOP that carries an IMMerchant; CustomAttachParser uses
 * the empty constructor and fills it afterwards, while senders pass the merchant in directly.
 */
package com.velmenia.hemainew.message;

import com.velmenia.hemainew.manager.GsonManager;
import com.velmenia.hemainew.message.model.IMMerchant;

public class CloseShopAttachment extends IMMerchantAttachment {
    public CloseShopAttachment() {
        super(CustomAttachmentType.CLOSE_SHOP);
    }

    public CloseShopAttachment(IMMerchant imMerchant) {
        super(CustomAttachmentType.CLOSE_SHOP);
        this.imMerchant = imMerchant;
    }

    @Override
    protected String packData() {
        return GsonManager.getInstance().toJson(this);
    }
}
