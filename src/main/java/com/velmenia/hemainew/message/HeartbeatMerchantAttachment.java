/*
 * Merchant-side heartbeat attachment of type HEARTBEAT_MERCHANT whose only payload is the
 * IMMerchant inherited from IMMerchantAttachment.
 */
package com.velmenia.hemainew.message;

import com.velmenia.hemainew.manager.GsonManager;
import com.velmenia.hemainew.message.model.IMMerchant;

public class HeartbeatMerchantAttachment extends IMMerchantAttachment {

    public HeartbeatMerchantAttachment() {
        super(CustomAttachmentType.HEARTBEAT_MERCHANT);
    }

    public HeartbeatMerchantAttachment(IMMerchant imMerchant) {
        super(CustomAttachmentType.HEARTBEAT_MERCHANT);
        this.imMerchant = imMerchant;
    }

    /**
     * Serializes this whole object, writing imMerchant under the im_merchant key.
     */
    @Override
    protected String packData() {
        return GsonManager.getInstance().toJson(this);
    }
}
