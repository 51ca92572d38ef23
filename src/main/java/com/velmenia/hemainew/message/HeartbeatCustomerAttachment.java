/*
 * Customer-side heartbeat attachment of type HEARTBEAT_CUSTOMER whose only payload is the
 * IMCustomer inherited from IMCustomerAttachment.
 */
package com.velmenia.hemainew.message;

import com.velmenia.hemainew.manager.GsonManager;
import com.velmenia.hemainew.message.model.IMCustomer;

public class HeartbeatCustomerAttachment extends IMCustomerAttachment {

    /**
     * Empty instance for CustomAttachParser; imCustomer stays null until fromJson runs.
     */
    public HeartbeatCustomerAttachment() {
        super(CustomAttachmentType.HEARTBEAT_CUSTOMER);
    }

    public HeartbeatCustomerAttachment(IMCustomer imCustomer) {
        super(CustomAttachmentType.HEARTBEAT_CUSTOMER);
        this.imCustomer = imCustomer;
    }

    @Override
    protected String packData() {
        return GsonManager.getInstance().toJson(this);
    }
}
