/*
 * Customer-side attachment of type EXIT_SHOP that carries an IMCustomer.
 */
package com.velmenia.hemainew.message;

import com.velmenia.hemainew.manager.GsonManager;
import com.velmenia.hemainew.message.model.IMCustomer;

public class ExitShopAttachment extends IMCustomerAttachment {
    public ExitShopAttachment() {
        super(CustomAttachmentType.EXIT_SHOP);
    }

    public ExitShopAttachment(IMCustomer imCustomer) {
        super(CustomAttachmentType.EXIT_SHOP);
        this.imCustomer = imCustomer;
    }

    /**
     * Serializes the whole object, so imCustomer is written under the im_customer key declared in
     * IMCustomerAttachment.
     */
    @Override
    protected String packData() {
        return GsonManager.getInstance().toJson(this);
    }
}
