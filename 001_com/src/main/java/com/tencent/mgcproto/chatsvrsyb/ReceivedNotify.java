/*
 * Holds a received chat notification as a protobuf message that cannot change once built. Five
 * required header fields identify the session, the message type, the sequence number and the send
 * time, and five optional byte fields carry sender details. A caller either passes every value to
 * the public constructor or fills the nested Builder, whose build() runs the required-field check
 * and then calls the private constructor. equals compares all ten fields. hashCode folds the same
 * ten fields in tag order into one value and caches it on the instance.
 */
package com.tencent.mgcproto.chatsvrsyb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * Every field is final and has an immutable type (String, Integer or ByteString), so an instance
 * cannot change after construction and can be shared freely.
 */
public final class ReceivedNotify extends Message {
    /**
     * There is one default constant per field, each with the same Java type as the field it names:
     * an empty string, zero or ByteString.EMPTY.
     */
    public static final String DEFAULT_SESSION_ID = "";
    public static final Integer DEFAULT_SESSION_TYPE = 0;
    public static final Integer DEFAULT_MSG_TYPE = 0;
    public static final Integer DEFAULT_MSG_SEQ = 0;
    public static final Integer DEFAULT_SEND_TIME = 0;
    public static final ByteString DEFAULT_SENDER_UUID = ByteString.EMPTY;
    public static final ByteString DEFAULT_SENDER_GAME_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_SENDER_SYB_NICK = ByteString.EMPTY;
    public static final ByteString DEFAULT_SENDER_GAME_NICK = ByteString.EMPTY;
    public static final Integer DEFAULT_SENDER_CLIENT_TYPE = 0;

    /**
     * Tags 1 to 5 carry the REQUIRED label. Tags 6 to 10 carry no label and are therefore optional
     * on the wire. UINT32 values are held in a signed Integer, so a wire value above
     * Integer.MAX_VALUE reads as negative in Java.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
    public final String session_id;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.UINT32)
    public final Integer session_type;
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.UINT32)
    public final Integer msg_type;
    @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.UINT32)
    public final Integer msg_seq;
    @ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.UINT32)
    public final Integer send_time;
    /**
     * The sender identifiers and nicknames are raw bytes, not strings, because no charset is
     * applied anywhere in this class; any text decoding is left to whoever reads them.
     */
    @ProtoField(tag = 6, type = Message.Datatype.BYTES)
    public final ByteString sender_uuid;
    @ProtoField(tag = 7, type = Message.Datatype.BYTES)
    public final ByteString sender_game_id;
    @ProtoField(tag = 8, type = Message.Datatype.BYTES)
    public final ByteString sender_syb_nick;
    @ProtoField(tag = 9, type = Message.Datatype.BYTES)
    public final ByteString sender_game_nick;
    @ProtoField(tag = 10, type = Message.Datatype.UINT32)
    public final Integer sender_client_type;

    /**
     * Stores each argument as given, with no null or range checks and no call to setBuilder, so a
     * message made here never passes through the Builder's required-field check.
     */
    public ReceivedNotify(String session_id, Integer session_type, Integer msg_type, Integer msg_seq, Integer send_time, ByteString sender_uuid, ByteString sender_game_id, ByteString sender_syb_nick, ByteString sender_game_nick, Integer sender_client_type) {
        this.session_id = session_id;
        this.session_type = session_type;
        this.msg_type = msg_type;
        this.msg_seq = msg_seq;
        this.send_time = send_time;
        this.sender_uuid = sender_uuid;
        this.sender_game_id = sender_game_id;
        this.sender_syb_nick = sender_syb_nick;
        this.sender_game_nick = sender_game_nick;
        this.sender_client_type = sender_client_type;
    }

    /**
     * Java requires the delegating this(...) call to come first, so the fields are assigned before
     * the builder is handed to the base class through setBuilder.
     */
    private ReceivedNotify(Builder builder) {
        this(builder.session_id, builder.session_type, builder.msg_type, builder.msg_seq, builder.send_time, builder.sender_uuid, builder.sender_game_id, builder.sender_syb_nick, builder.sender_game_nick, builder.sender_client_type);
        setBuilder(builder);
    }

    /**
     * Returns early on identity. Otherwise it compares the fields in tag order through the base
     * class's two-argument equals helper and stops at the first mismatch. The class is final, so
     * instanceof here is an exact type test.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReceivedNotify)) {
            return false;
        }
        ReceivedNotify receivedNotify = (ReceivedNotify) obj;
        if (equals(this.session_id, receivedNotify.session_id) && equals(this.session_type, receivedNotify.session_type) && equals(this.msg_type, receivedNotify.msg_type) && equals(this.msg_seq, receivedNotify.msg_seq) && equals(this.send_time, receivedNotify.send_time) && equals(this.sender_uuid, receivedNotify.sender_uuid) && equals(this.sender_game_id, receivedNotify.sender_game_id) && equals(this.sender_syb_nick, receivedNotify.sender_syb_nick) && equals(this.sender_game_nick, receivedNotify.sender_game_nick) && equals(this.sender_client_type, receivedNotify.sender_client_type)) {
            return true;
        }
        return false;
    }

    /**
     * The inherited hashCode field doubles as a cache, where 0 means "not computed yet". A message
     * whose hash really is 0 is recomputed on every call, with the same result each time.
     */
    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        String sessionId = this.session_id;
        // A null field contributes 0. An Integer's hash is its own value, so a null Integer and an
        // Integer holding 0 contribute the same amount.
        int hashCode = sessionId != null ? sessionId.hashCode() : 0;
        Integer sessionType = this.session_type;
        int hashCode2 = sessionType != null ? sessionType.hashCode() : 0;
        Integer msgType = this.msg_type;
        int hashCode3 = msgType != null ? msgType.hashCode() : 0;
        Integer msgSeq = this.msg_seq;
        int hashCode4 = msgSeq != null ? msgSeq.hashCode() : 0;
        Integer sendTime = this.send_time;
        int hashCode5 = sendTime != null ? sendTime.hashCode() : 0;
        ByteString senderUuid = this.sender_uuid;
        int hashCode6 = senderUuid != null ? senderUuid.hashCode() : 0;
        ByteString senderGameId = this.sender_game_id;
        int hashCode7 = senderGameId != null ? senderGameId.hashCode() : 0;
        ByteString senderSybNick = this.sender_syb_nick;
        int hashCode8 = senderSybNick != null ? senderSybNick.hashCode() : 0;
        ByteString senderGameNick = this.sender_game_nick;
        int hashCode9 = senderGameNick != null ? senderGameNick.hashCode() : 0;
        Integer senderClientType = this.sender_client_type;
        // Combines the fields as h = h*37 + fieldHash in tag order, and int overflow wraps
        // silently. Example with every field null except send_time = 2 and sender_client_type = 1:
        // h becomes 2 after send_time, then 74, 2738, 101306 and 3748322 for the four null byte
        // fields, and finally 3748322*37 + 1 = 138687915.
        int hashCode10 = (((((((((((((((((hashCode * 37) + hashCode2) * 37) + hashCode3) * 37) + hashCode4) * 37) + hashCode5) * 37) + hashCode6) * 37) + hashCode7) * 37) + hashCode8) * 37) + hashCode9) * 37) + (senderClientType != null ? senderClientType.hashCode() : 0);
        // The fields are final, so the cached value stays correct for the life of the instance.
        this.hashCode = hashCode10;
        return hashCode10;
    }

    /**
     * The Builder is a mutable collector whose public fields can be set directly or through the
     * chained setters. Nothing is validated until build().
     */
    public static final class Builder extends Message.Builder<ReceivedNotify> {
        public String session_id;
        public Integer session_type;
        public Integer msg_type;
        public Integer msg_seq;
        public Integer send_time;
        public ByteString sender_uuid;
        public ByteString sender_game_id;
        public ByteString sender_syb_nick;
        public ByteString sender_game_nick;
        public Integer sender_client_type;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing message. super(receivedNotify) runs first, then each
         * field reference is copied across. A null argument leaves every field of this class null.
         */
        public Builder(ReceivedNotify receivedNotify) {
            super(receivedNotify);
            if (receivedNotify != null) {
                this.session_id = receivedNotify.session_id;
                this.session_type = receivedNotify.session_type;
                this.msg_type = receivedNotify.msg_type;
                this.msg_seq = receivedNotify.msg_seq;
                this.send_time = receivedNotify.send_time;
                this.sender_uuid = receivedNotify.sender_uuid;
                this.sender_game_id = receivedNotify.sender_game_id;
                this.sender_syb_nick = receivedNotify.sender_syb_nick;
                this.sender_game_nick = receivedNotify.sender_game_nick;
                this.sender_client_type = receivedNotify.sender_client_type;
            }
        }

        public Builder session_id(String session_id) {
            this.session_id = session_id;
            return this;
        }

        public Builder session_type(Integer session_type) {
            this.session_type = session_type;
            return this;
        }

        public Builder msg_type(Integer msg_type) {
            this.msg_type = msg_type;
            return this;
        }

        public Builder msg_seq(Integer msg_seq) {
            this.msg_seq = msg_seq;
            return this;
        }

        public Builder send_time(Integer send_time) {
            this.send_time = send_time;
            return this;
        }

        public Builder sender_uuid(ByteString sender_uuid) {
            this.sender_uuid = sender_uuid;
            return this;
        }

        public Builder sender_game_id(ByteString sender_game_id) {
            this.sender_game_id = sender_game_id;
            return this;
        }

        public Builder sender_syb_nick(ByteString sender_syb_nick) {
            this.sender_syb_nick = sender_syb_nick;
            return this;
        }

        public Builder sender_game_nick(ByteString sender_game_nick) {
            this.sender_game_nick = sender_game_nick;
            return this;
        }

        public Builder sender_client_type(Integer sender_client_type) {
            this.sender_client_type = sender_client_type;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public ReceivedNotify build() {
            checkRequiredFields();
            return new ReceivedNotify(this);
        }
    }
}
