/*
 * Customer-side attachment of type LEAVE_AVCHAT that carries an IMCustomer.
 */
package com.velmenia.hemainew.message;

import com.velmenia.hemainew.manager.GsonManager;
import com.velmenia.hemainew.message.model.IMCustomer;

public class LeaveAVChatAttachment extends IMCustomerAttachment {
    /**
     * Leaves imCustomer null; CustomAttachParser relies on fromJson to fill it in from the
     * received JSON after construction.
     */
    public LeaveAVChatAttachment() {
        super(CustomAttachmentType.LEAVE_AVCHAT);
    }

    public LeaveAVChatAttachment(IMCustomer imCustomer) {
        super(CustomAttachmentType.LEAVE_AVCHAT);
        this.imCustomer = imCustomer;
    }

    @Override
    protected String packData() {
        return GsonManager.getInstance().toJson(this);
    }
}
