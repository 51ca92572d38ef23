/*
 * Customer-side attachment of type ENTER_SHOP that carries an IMCustomer.
 */
package com.velmenia.hemainew.message;

import com.velmenia.hemainew.manager.GsonManager;
import com.velmenia.hemainew.message.model.IMCustomer;

public class EnterShopAttachment extends IMCustomerAttachment {
    /**
     * Used by CustomAttachParser, which fills imCustomer afterwards through fromJson; the second
     * constructor sets the customer for sending.
     */
    public EnterShopAttachment() {
        super(CustomAttachmentType.ENTER_SHOP);
    }

    public EnterShopAttachment(IMCustomer imCustomer) {
        super(CustomAttachmentType.ENTER_SHOP);
        this.imCustomer = imCustomer;
    }

    @Override
    protected String packData() {
        return GsonManager.getInstance().toJson(this);
    }
}
