/*
 * Immutable protobuf request model that carries app, client, topic, comment, reply and operation
 * identifiers, laid out by the tags and types in its @ProtoField annotations. Callers fill a
 * Builder, and its build() checks the REQUIRED fields before the private constructor passes the
 * values through the public all-fields constructor and registers the builder with setBuilder.
 * equals compares all eight fields, and hashCode folds them in tag order and caches the result in
 * the inherited hashCode field.
 */
package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class OpContentHideReq extends Message {
    /**
     * These defaults are declared per field, but neither constructor nor build() substitutes them,
     * so an unset field stays null on the message.
     */
    public static final Integer DEFAULT_APP_ID = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final String DEFAULT_COMMENT_ID = "";
    public static final String DEFAULT_OP_UUID = "";
    public static final Integer DEFAULT_OP_TYPE = 0;
    public static final String DEFAULT_REPLY_ID = "";
    public static final String DEFAULT_TOPIC_ID = "";
    public static final Integer DEFAULT_TOPIC_TYPE = 0;
    /**
     * Six fields are REQUIRED (app_id, topic_id, topic_type, comment_id, op_uuid, op_type), while
     * client_type and reply_id are optional. The tag, not the declaration position, identifies
     * each field in the protobuf encoding, so the alphabetical order of these declarations has no
     * effect on the wire.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer app_id;
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer client_type;
    @ProtoField(label = Label.REQUIRED, tag = 5, type = Datatype.STRING)
    public final String comment_id;
    @ProtoField(label = Label.REQUIRED, tag = 7, type = Datatype.STRING)
    public final String op_uuid;
    @ProtoField(label = Label.REQUIRED, tag = 8, type = Datatype.UINT32)
    public final Integer op_type;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String reply_id;
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.STRING)
    public final String topic_id;
    @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.UINT32)
    public final Integer topic_type;

    /**
     * Mutable staging area. Each setter stores its argument as given, null included, and returns
     * the same builder, so calls chain in any order and the last call for a field wins.
     */
    public static final class Builder extends com.squareup.wire1.Message.Builder<OpContentHideReq> {
        public Integer app_id;
        public Integer client_type;
        public String comment_id;
        public String op_uuid;
        public Integer op_type;
        public String reply_id;
        public String topic_id;
        public Integer topic_type;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing message so a changed copy can be built. A null message
         * leaves every field null, the same as the no-argument constructor.
         */
        public Builder(OpContentHideReq message) {
            super(message);
            if (message != null) {
                this.app_id = message.app_id;
                this.client_type = message.client_type;
                this.topic_id = message.topic_id;
                this.topic_type = message.topic_type;
                this.comment_id = message.comment_id;
                this.reply_id = message.reply_id;
                this.op_uuid = message.op_uuid;
                this.op_type = message.op_type;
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

        public Builder topic_id(String topic_id) {
            this.topic_id = topic_id;
            return this;
        }

        public Builder topic_type(Integer topic_type) {
            this.topic_type = topic_type;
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

        public Builder op_uuid(String op_uuid) {
            this.op_uuid = op_uuid;
            return this;
        }

        public Builder op_type(Integer op_type) {
            this.op_type = op_type;
            return this;
        }

        /**
         * checkRequiredFields runs against the builder's values before any message is constructed;
         * only client_type and reply_id fall outside that check.
         */
        public OpContentHideReq build() {
            checkRequiredFields();
            return new OpContentHideReq(this);
        }
    }

    /**
     * Parameters follow tag order 1 to 8, not declaration order. Four of them are Strings
     * (topic_id, comment_id, reply_id, op_uuid), so a swapped pair still compiles. Unlike
     * Builder.build(), this constructor performs no required-field check.
     */
    public OpContentHideReq(Integer app_id, Integer client_type, String topic_id, Integer topic_type, String comment_id, String reply_id, String op_uuid, Integer op_type) {
        this.app_id = app_id;
        this.client_type = client_type;
        this.topic_id = topic_id;
        this.topic_type = topic_type;
        this.comment_id = comment_id;
        this.reply_id = reply_id;
        this.op_uuid = op_uuid;
        this.op_type = op_type;
    }

    /**
     * All assignments go through the public constructor, so both creation paths set the eight
     * fields in the same way.
     */
    private OpContentHideReq(Builder builder) {
        this(builder.app_id, builder.client_type, builder.topic_id, builder.topic_type, builder.comment_id, builder.reply_id, builder.op_uuid, builder.op_type);
        setBuilder(builder);
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OpContentHideReq)) {
            return false;
        }
        OpContentHideReq other = (OpContentHideReq) o;
        if (equals(this.app_id, other.app_id) && equals(this.client_type, other.client_type) && equals(this.topic_id, other.topic_id) && equals(this.topic_type, other.topic_type) && equals(this.comment_id, other.comment_id) && equals(this.reply_id, other.reply_id) && equals(this.op_uuid, other.op_uuid) && equals(this.op_type, other.op_type)) {
            return true;
        }
        return false;
    }

    /**
     * A cached value of 0 means the hash has not been computed yet. The fields are final, so the
     * cache never goes stale, but a message whose hash really is 0 is recomputed on every call.
     * Each step adds the next field's hash (0 for null) to the running total and multiplies by 37.
     */
    public int hashCode() {
        int hashCode;
        int i = 0;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode2;
        if (this.app_id != null) {
            hashCode2 = this.app_id.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 *= 37;
        if (this.client_type != null) {
            hashCode = this.client_type.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode + hashCode2) * 37;
        if (this.topic_id != null) {
            hashCode2 = this.topic_id.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.topic_type != null) {
            hashCode = this.topic_type.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.comment_id != null) {
            hashCode2 = this.comment_id.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.reply_id != null) {
            hashCode = this.reply_id.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.op_uuid != null) {
            hashCode2 = this.op_uuid.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.op_type != null) {
            i = this.op_type.hashCode();
        }
        result = hashCode2 + i;
        this.hashCode = result;
        return result;
    }
}
