/*
 * Carries the identifiers of a topic, a comment and a reply, plus app, client and topic-type codes
 * and an operator id, as an immutable Wire protobuf message with nine tagged fields. Callers fill
 * a Builder through its chained setters and then call build(). build() checks the REQUIRED fields,
 * then the private constructor copies the builder's values and passes the builder to the base
 * class. The public constructor skips that check. equals compares all nine fields, and hashCode
 * folds them into a value cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

/**
 * 点赞某个评论
 */
public final class FavourReplyReq extends Message {

    /**
     * Declared defaults for every field. Neither constructor applies them, so a field left unset
     * in the builder stays null and does not take these values.
     */
    public static final String DEFAULT_COMMENT_ID = "";
    public static final String DEFAULT_COMMENT_UUID = "";
    public static final String DEFAULT_OP_UUID = "";
    public static final String DEFAULT_REPLY_ID = "";
    public static final String DEFAULT_TOPIC_ID = "";
    public static final String DEFAULT_TOPIC_UUID = "";
    public static final Integer DEFAULT_APP_ID = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final Integer DEFAULT_TOPIC_TYPE = 0;
    /**
     * Tags 1 to 9 fix each field's position in the encoded bytes, so renumbering a tag breaks
     * compatibility with data already encoded. Six fields are REQUIRED; client_type, topic_uuid
     * and comment_uuid may stay null. UINT32 values are held in a signed Integer, so numbers above
     * 2147483647 read back as negative.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer app_id;
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer client_type;
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.UINT32)
    public final Integer topic_type;
    @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.STRING)
    public final String op_uuid;
    @ProtoField(label = Label.REQUIRED, tag = 5, type = Datatype.STRING)
    public final String topic_id;
    @ProtoField(label = Label.REQUIRED, tag = 6, type = Datatype.STRING)
    public final String comment_id;
    @ProtoField(label = Label.REQUIRED, tag = 7, type = Datatype.STRING)
    public final String reply_id;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public final String topic_uuid;
    @ProtoField(tag = 9, type = Datatype.STRING)
    public final String comment_uuid;

    /**
     * Stores the values as given with no required-field check, so unlike build() it accepts nulls
     * for REQUIRED fields.
     */
    public FavourReplyReq(Integer app_id, Integer client_type, Integer topic_type, String op_uuid, String topic_id, String comment_id, String reply_id, String topic_uuid, String comment_uuid) {
        this.app_id = app_id;
        this.client_type = client_type;
        this.topic_type = topic_type;
        this.op_uuid = op_uuid;
        this.topic_id = topic_id;
        this.comment_id = comment_id;
        this.reply_id = reply_id;
        this.topic_uuid = topic_uuid;
        this.comment_uuid = comment_uuid;
    }

    private FavourReplyReq(Builder builder) {
        this(builder.app_id, builder.client_type, builder.topic_type, builder.op_uuid, builder.topic_id, builder.comment_id, builder.reply_id, builder.topic_uuid, builder.comment_uuid);
        // Runs after the field copy and lets the base class keep the builder's own state, which in
        // Wire is the set of unknown fields read from the wire.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        // The class is final, so this test admits only another FavourReplyReq; null also fails
        // here.
        if (!(obj instanceof FavourReplyReq)) {
            return false;
        }
        FavourReplyReq o = (FavourReplyReq) obj;
        // Compares field by field with the base class's two-argument equals and stops at the first
        // difference.
        if (!(equals(this.app_id, o.app_id) && equals(this.client_type, o.client_type) && equals(this.topic_type, o.topic_type) && equals(this.op_uuid, o.op_uuid) && equals(this.topic_id, o.topic_id) && equals(this.comment_id, o.comment_id) && equals(this.reply_id, o.reply_id) && equals(this.topic_uuid, o.topic_uuid) && equals(this.comment_uuid, o.comment_uuid))) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so the hash is built once and stored. A message whose
        // fields are all null hashes to 0, so it is recomputed on every call.
        int hash = this.hashCode;
        if (hash == 0) {
            int result;
            if (this.app_id != null) {
                result = this.app_id.hashCode();
            } else {
                result = 0;
            }
            // The locals hash and result take turns as the accumulator. Each step adds the next
            // field's hash (0 for null) and multiplies by 37. For example, app_id 2 and
            // client_type 3 with the rest null give (2*37+3) times 37 to the seventh, which
            // overflows int silently.
            hash = result * 37;
            if (this.client_type != null) {
                result = this.client_type.hashCode();
            } else {
                result = 0;
            }
            result = (hash + result) * 37;
            if (this.topic_type != null) {
                hash = this.topic_type.hashCode();
            } else {
                hash = 0;
            }
            hash = (result + hash) * 37;
            if (this.op_uuid != null) {
                result = this.op_uuid.hashCode();
            } else {
                result = 0;
            }
            result = (hash + result) * 37;
            if (this.topic_id != null) {
                hash = this.topic_id.hashCode();
            } else {
                hash = 0;
            }
            hash = (result + hash) * 37;
            if (this.comment_id != null) {
                result = this.comment_id.hashCode();
            } else {
                result = 0;
            }
            result = (hash + result) * 37;
            if (this.reply_id != null) {
                hash = this.reply_id.hashCode();
            } else {
                hash = 0;
            }
            result = (hash + result) * 37;
            if (this.topic_uuid != null) {
                hash = this.topic_uuid.hashCode();
            } else {
                hash = 0;
            }
            hash = (result + hash) * 37;
            if (this.comment_uuid != null) {
                result = this.comment_uuid.hashCode();
            } else {
                result = 0;
            }
            // The last field is added without a further multiply, which closes the chain.
            hash += result;
            this.hashCode = hash;
        }
        return hash;
    }

    /**
     * Mutable holder with one public field per message field. Setters return this so calls chain,
     * and build() can be called again after more changes.
     */
    public static final class Builder extends com.squareup.wire1.Message.Builder<FavourReplyReq> {
        public Integer app_id;
        public Integer client_type;
        public String comment_id;
        public String comment_uuid;
        public String op_uuid;
        public String reply_id;
        public Integer topic_type;
        public String topic_id;
        public String topic_uuid;

        public Builder() {
        }

        /**
         * Copies every field from an existing message so it can be edited; a null message leaves
         * all fields null.
         */
        public Builder(FavourReplyReq message) {
            super(message);
            if (message != null) {
                this.app_id = message.app_id;
                this.client_type = message.client_type;
                this.topic_type = message.topic_type;
                this.op_uuid = message.op_uuid;
                this.topic_id = message.topic_id;
                this.comment_id = message.comment_id;
                this.reply_id = message.reply_id;
                this.topic_uuid = message.topic_uuid;
                this.comment_uuid = message.comment_uuid;
            }
        }

        public Builder app_id(Integer app_id) {
            this.app_id = app_id;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder topic_type(Integer topic_type) {
            this.topic_type = topic_type;
            return this;
        }

        public Builder op_uuid(String op_uuid) {
            this.op_uuid = op_uuid;
            return this;
        }

        public Builder topic_id(String topic_id) {
            this.topic_id = topic_id;
            return this;
        }

        public Builder comment_id(String comment_id) {
            this.comment_id = comment_id;
            return this;
        }

        public Builder reply_id(String reply_id) {
            this.reply_id = reply_id;
            return this;
        }

        public Builder topic_uuid(String topic_uuid) {
            this.topic_uuid = topic_uuid;
            return this;
        }

        public Builder comment_uuid(String comment_uuid) {
            this.comment_uuid = comment_uuid;
            return this;
        }

        @Override
        public FavourReplyReq build() {
            // Throws if any REQUIRED field is still null, so build() never produces a message
            // without them.
            checkRequiredFields();
            return new FavourReplyReq(this);
        }
    }

}
