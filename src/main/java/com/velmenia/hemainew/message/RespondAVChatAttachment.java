/*
 * Merchant reply to a video request, of type RESPOND_AVCHAT, carrying both the IMMerchant and a
 * RespondAVChat that holds the room id and response code.
 */
package com.velmenia.hemainew.message;

import com.velmenia.hemainew.manager.GsonManager;
import com.velmenia.hemainew.message.model.IMMerchant;
import com.velmenia.hemainew.message.model.RespondAVChat;
import com.google.gson.JsonObject;

public class RespondAVChatAttachment extends IMMerchantAttachment {
    private RespondAVChat respondAVChat;

    public RespondAVChatAttachment() {
        super(CustomAttachmentType.RESPOND_AVCHAT);
    }

    public RespondAVChatAttachment(RespondAVChat data, IMMerchant imMerchant) {
        super(CustomAttachmentType.RESPOND_AVCHAT);
        this.respondAVChat = data;
        this.imMerchant = imMerchant;
    }

    @Override
    protected void parseData(JsonObject object) {
        // imMerchant is filled from the same object before respondAVChat.
        super.parseData(object);
        // Requires data to be a JSON object: if it is missing, get returns null and
        // getAsJsonObject throws, which CustomAttachParser catches after imMerchant is already
        // set.
        respondAVChat = GsonManager.getInstance().fromJson(object.get(Constants.KEY_DATA).getAsJsonObject(), RespondAVChat.class);
    }

    @Override
    protected String packData() {
        return GsonManager.getInstance().toJson(this);
    }

    public RespondAVChat getRespondAVChat() {
        return respondAVChat;
    }

    public void setRespondAVChat(RespondAVChat respondAVChat) {
        this.respondAVChat = respondAVChat;
    }
}
