/*
 * Customer-side attachment of type JOIN_AVCHAT that carries an IMCustomer.
 */
package com.velmenia.hemainew.message;

import com.velmenia.hemainew.manager.GsonManager;
import com.velmenia.hemainew.message.model.IMCustomer;

public class JoinAVChatAttachment extends IMCustomerAttachment {
    public JoinAVChatAttachment() {
        super(CustomAttachmentType.JOIN_AVCHAT);
    }

    /**
     * Constructor for outgoing messages; CustomAttachParser uses the empty one instead and lets
     * fromJson supply the customer.
     */
    public JoinAVChatAttachment(IMCustomer imCustomer) {
        super(CustomAttachmentType.JOIN_AVCHAT);
        this.imCustomer = imCustomer;
    }

    @Override
    protected String packData() {
        return GsonManager.getInstance().toJson(this);
    }
}
