/*
 * Turns the JSON of a received custom message into an attachment object for the NIM SDK. It reads
 * the integer type field, creates the matching subclass named in CustomAttachmentType, and hands
 * the whole JSON object to that subclass's fromJson to fill in the payload.
 */
package com.velmenia.hemainew.message;

import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachParser implements MsgAttachmentParser {
    private static final JsonParser parser = new JsonParser();

    @Override
    public MsgAttachment parse(String json) {
        // Stays null if parsing fails before a subclass is chosen, so callers can get null back.
        BaseCustomAttachment attachment = null;
        try {
            JsonObject object = parser.parse(json).getAsJsonObject();
            // If the type key is missing, get returns null and this line throws; the catch then
            // turns that into a null result.
            int type = object.get("type").getAsInt();
            switch (type) {
                case CustomAttachmentType.ENTER_SHOP:
                    attachment = new EnterShopAttachment();
                    break;
                case CustomAttachmentType.REQUEST_AVCHAT:
                    attachment = new RequestAVChatAttachment();
                    break;
                case CustomAttachmentType.RESPOND_AVCHAT:
                    attachment = new RespondAVChatAttachment();
                    break;
                case CustomAttachmentType.JOIN_AVCHAT:
                    attachment = new JoinAVChatAttachment();
                    break;
                case CustomAttachmentType.LEAVE_AVCHAT:
                    attachment = new LeaveAVChatAttachment();
                    break;
                case CustomAttachmentType.EXIT_SHOP:
                    attachment = new ExitShopAttachment();
                    break;
                case CustomAttachmentType.CLOSE_SHOP:
                    attachment = new CloseShopAttachment();
                    break;
                case CustomAttachmentType.HEARTBEAT_CUSTOMER:
                    attachment = new HeartbeatCustomerAttachment();
                    break;
                case CustomAttachmentType.HEARTBEAT_MERCHANT:
                    attachment = new HeartbeatMerchantAttachment();
                    break;
                // Unknown type numbers, 0 included, still produce a non-null
                // DefaultCustomAttachment.
                default:
                    attachment = new DefaultCustomAttachment();
                    break;
            }
            // If fromJson throws here, the attachment already created is still returned, with only
            // the fields it had set so far.
            attachment.fromJson(object);
        } catch (Exception e) {
            Log.d("IMMessage", "消息解析出错", e);
        }
        return attachment;
    }
}
