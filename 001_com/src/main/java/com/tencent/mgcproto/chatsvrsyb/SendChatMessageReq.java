/*
 * Holds a request to send a chat message as a protobuf message that cannot change once built. It
 * carries the sender uuid and client type, the target session id and type, the message itself as a
 * nested ChatMsg, a context type and an opaque block of parameter bytes, and all seven fields are
 * required. Builder collects the values, and build() runs the required-field check before calling
 * the private constructor. equals and hashCode cover the seven fields in tag order, and the nested
 * ChatMsg contributes through its own hashCode. The computed hash is cached on the instance.
 */
package com.tencent.mgcproto.chatsvrsyb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class SendChatMessageReq extends Message {
    /**
     * The default constants list session_id first even though uuid holds tag 1. Their order has no
     * link to the tags.
     */
    public static final String DEFAULT_SESSION_ID = "";
    public static final String DEFAULT_UUID = "";
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final Integer DEFAULT_SESSION_TYPE = 0;
    public static final Integer DEFAULT_BIZ_CONTEXT_TYPE = 0;
    public static final ByteString DEFAULT_SEND_CHAT_MSG_PARAMS = ByteString.EMPTY;
    /**
     * All seven tags carry the REQUIRED label. The UINT32 fields sit in signed Integers, so a wire
     * value above Integer.MAX_VALUE reads as negative.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
    public final String uuid;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.UINT32)
    public final Integer client_type;
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.STRING)
    public final String session_id;
    @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.UINT32)
    public final Integer session_type;
    /**
     * No datatype is given, so the annotation's default applies and the field's class, ChatMsg, is
     * encoded as a nested message.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 5)
    public final ChatMsg session_msg;
    @ProtoField(label = Message.Label.REQUIRED, tag = 6, type = Message.Datatype.UINT32)
    public final Integer biz_context_type;
    /**
     * The parameter bytes are opaque to this class, which stores and compares them but never looks
     * inside.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 7, type = Message.Datatype.BYTES)
    public final ByteString send_chat_msg_params;

    /**
     * Stores the references as given without validation. The ChatMsg passed in is shared with the
     * caller, not copied.
     */
    public SendChatMessageReq(String uuid, Integer client_type, String session_id, Integer session_type, ChatMsg session_msg, Integer biz_context_type, ByteString send_chat_msg_params) {
        this.uuid = uuid;
        this.client_type = client_type;
        this.session_id = session_id;
        this.session_type = session_type;
        this.session_msg = session_msg;
        this.biz_context_type = biz_context_type;
        this.send_chat_msg_params = send_chat_msg_params;
    }

    /**
     * The delegating call must come first, so every field is set before setBuilder receives the
     * builder.
     */
    private SendChatMessageReq(Builder builder) {
        this(builder.uuid, builder.client_type, builder.session_id, builder.session_type, builder.session_msg, builder.biz_context_type, builder.send_chat_msg_params);
        setBuilder(builder);
    }

    /**
     * Returns early on identity. Otherwise it compares the fields in tag order, including the
     * nested session_msg, and stops at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SendChatMessageReq)) {
            return false;
        }
        SendChatMessageReq sendChatMessageReq = (SendChatMessageReq) obj;
        if (equals(this.uuid, sendChatMessageReq.uuid) && equals(this.client_type, sendChatMessageReq.client_type) && equals(this.session_id, sendChatMessageReq.session_id) && equals(this.session_type, sendChatMessageReq.session_type) && equals(this.session_msg, sendChatMessageReq.session_msg) && equals(this.biz_context_type, sendChatMessageReq.biz_context_type) && equals(this.send_chat_msg_params, sendChatMessageReq.send_chat_msg_params)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int cached = this.hashCode;
        // A stored 0 means "not computed yet", so a request whose hash is truly 0 is recomputed
        // each time.
        if (cached != 0) {
            return cached;
        }
        String uuidValue = this.uuid;
        int hashCode = uuidValue != null ? uuidValue.hashCode() : 0;
        Integer clientType = this.client_type;
        int hashCode2 = clientType != null ? clientType.hashCode() : 0;
        String sessionId = this.session_id;
        int hashCode3 = sessionId != null ? sessionId.hashCode() : 0;
        Integer sessionType = this.session_type;
        int hashCode4 = sessionType != null ? sessionType.hashCode() : 0;
        ChatMsg sessionMsg = this.session_msg;
        // The nested message's own hashCode feeds in here, so the contents of session_msg affect
        // this request's hash.
        int hashCode5 = sessionMsg != null ? sessionMsg.hashCode() : 0;
        Integer bizContextType = this.biz_context_type;
        // The running value is multiplied by 37 here, and send_chat_msg_params's hash is added on
        // the next line. The result equals the single-expression form used in the sibling classes.
        // Example with only biz_context_type set, to 1: hashCode6 = 1*37 = 37, and with null
        // params hashCode7 stays 37.
        int hashCode6 = ((((((((((hashCode * 37) + hashCode2) * 37) + hashCode3) * 37) + hashCode4) * 37) + hashCode5) * 37) + (bizContextType != null ? bizContextType.hashCode() : 0)) * 37;
        ByteString sendChatMsgParams = this.send_chat_msg_params;
        int hashCode7 = hashCode6 + (sendChatMsgParams != null ? sendChatMsgParams.hashCode() : 0);
        this.hashCode = hashCode7;
        return hashCode7;
    }

    /**
     * The Builder fields are alphabetical, and nothing is validated until build().
     */
    public static final class Builder extends Message.Builder<SendChatMessageReq> {
        public Integer biz_context_type;
        public Integer client_type;
        public ByteString send_chat_msg_params;
        public ChatMsg session_msg;
        public String session_id;
        public Integer session_type;
        public String uuid;

        public Builder() {
        }

        /**
         * Copies the field references from the given message after super(...), so the built copy
         * and the original share the same ChatMsg instance. A null argument leaves every field
         * null.
         */
        public Builder(SendChatMessageReq sendChatMessageReq) {
            super(sendChatMessageReq);
            if (sendChatMessageReq != null) {
                this.uuid = sendChatMessageReq.uuid;
                this.client_type = sendChatMessageReq.client_type;
                this.session_id = sendChatMessageReq.session_id;
                this.session_type = sendChatMessageReq.session_type;
                this.session_msg = sendChatMessageReq.session_msg;
                this.biz_context_type = sendChatMessageReq.biz_context_type;
                this.send_chat_msg_params = sendChatMessageReq.send_chat_msg_params;
            }
        }

        public Builder uuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder session_id(String session_id) {
            this.session_id = session_id;
            return this;
        }

        public Builder session_type(Integer session_type) {
            this.session_type = session_type;
            return this;
        }

        public Builder session_msg(ChatMsg session_msg) {
            this.session_msg = session_msg;
            return this;
        }

        public Builder biz_context_type(Integer biz_context_type) {
            this.biz_context_type = biz_context_type;
            return this;
        }

        public Builder send_chat_msg_params(ByteString send_chat_msg_params) {
            this.send_chat_msg_params = send_chat_msg_params;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public SendChatMessageReq build() {
            // All seven fields are REQUIRED, so each one goes through the check before the private
            // constructor copies the values out.
            checkRequiredFields();
            return new SendChatMessageReq(this);
        }
    }
}
