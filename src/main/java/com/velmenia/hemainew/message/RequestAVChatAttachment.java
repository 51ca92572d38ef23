/*
 * Customer-side attachment of type REQUEST_AVCHAT whose payload is the inherited IMCustomer.
 */
package com.velmenia.hemainew.message;

import com.velmenia.hemainew.manager.GsonManager;
import com.velmenia.hemainew.message.model.IMCustomer;

public class RequestAVChatAttachment extends IMCustomerAttachment {
    public RequestAVChatAttachment() {
        super(CustomAttachmentType.REQUEST_AVCHAT);
    }

    public RequestAVChatAttachment(IMCustomer imCustomer) {
        super(CustomAttachmentType.REQUEST_AVCHAT);
        this.imCustomer = imCustomer;
    }

    /**
     * Serializes the whole object through GsonManager, so the customer ends up under im_customer.
     */
    @Override
    protected String packData() {
        return GsonManager.getInstance().toJson(this);
    }
}
