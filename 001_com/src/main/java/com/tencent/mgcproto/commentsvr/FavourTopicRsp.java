/*
 * Carries the outcome of a topic-favour call as an immutable Wire message: a numeric result,
 * optional error text, the topic's id, uuid and type, and an already_favoured number. build()
 * checks that result is set before copying the Builder's six values. equals and the cached
 * hashCode both cover all six fields in declaration order.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

/**
 * 点赞话题的回包
 */
public final class FavourTopicRsp extends Message {

    public static final String DEFAULT_ERROR_MSG = "";
    public static final String DEFAULT_TOPIC_ID = "";
    public static final String DEFAULT_TOPIC_UUID = "";
    /**
     * Defaults include 0 for already_favoured, but the constructors keep an unset field null.
     * equals and hashCode therefore treat null and 0 as different values.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final Integer DEFAULT_TOPIC_TYPE = 0;
    public static final Integer DEFAULT_ALREADY_FAVOURED = 0;
    /**
     * Only result is REQUIRED, and tags 1 to 6 fix each field's encoded position. The UINT32
     * fields are unsigned on the wire but held in a signed Integer here.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer result;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String error_msg;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String topic_id;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String topic_uuid;
    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer topic_type;
    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer already_favoured;

    /**
     * Skips the required-field check that build() performs, so a null result is accepted.
     */
    public FavourTopicRsp(Integer result, String error_msg, String topic_id, String topic_uuid, Integer topic_type, Integer already_favoured) {
        this.result = result;
        this.error_msg = error_msg;
        this.topic_id = topic_id;
        this.topic_uuid = topic_uuid;
        this.topic_type = topic_type;
        this.already_favoured = already_favoured;
    }

    private FavourTopicRsp(Builder builder) {
        this(builder.result, builder.error_msg, builder.topic_id, builder.topic_uuid, builder.topic_type, builder.already_favoured);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FavourTopicRsp)) {
            return false;
        }
        FavourTopicRsp o = (FavourTopicRsp) obj;
        if (!(equals(this.result, o.result) && equals(this.error_msg, o.error_msg) && equals(this.topic_id, o.topic_id) && equals(this.topic_uuid, o.topic_uuid) && equals(this.topic_type, o.topic_type) && equals(this.already_favoured, o.already_favoured))) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Zero marks an uncomputed hash. With result 0 and the rest null, every term is 0, so the
        // stored value stays 0 and the fold reruns on every call.
        int hash = this.hashCode;
        if (hash == 0) {
            int result;
            if (this.result != null) {
                result = this.result.hashCode();
            } else {
                result = 0;
            }
            // The accumulator alternates between hash and result. Each field's hash (0 for null)
            // is added and then multiplied by 37, and already_favoured is added last without a
            // multiply.
            hash = result * 37;
            if (this.error_msg != null) {
                result = this.error_msg.hashCode();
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
            if (this.topic_uuid != null) {
                result = this.topic_uuid.hashCode();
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
            if (this.already_favoured != null) {
                result = this.already_favoured.hashCode();
            } else {
                result = 0;
            }
            hash += result;
            this.hashCode = hash;
        }
        return hash;
    }

    public static final class Builder extends com.squareup.wire1.Message.Builder<FavourTopicRsp> {
        public Integer already_favoured;
        public String error_msg;
        public Integer result;
        public String topic_id;
        public String topic_uuid;
        public Integer topic_type;

        public Builder() {
        }

        /**
         * Copies each field of the given response; null leaves a blank builder.
         */
        public Builder(FavourTopicRsp message) {
            super(message);
            if (message != null) {
                this.result = message.result;
                this.error_msg = message.error_msg;
                this.topic_id = message.topic_id;
                this.topic_uuid = message.topic_uuid;
                this.topic_type = message.topic_type;
                this.already_favoured = message.already_favoured;
            }
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        public Builder topic_id(String topic_id) {
            this.topic_id = topic_id;
            return this;
        }

        public Builder topic_uuid(String topic_uuid) {
            this.topic_uuid = topic_uuid;
            return this;
        }

        public Builder topic_type(Integer topic_type) {
            this.topic_type = topic_type;
            return this;
        }

        public Builder already_favoured(Integer already_favoured) {
            this.already_favoured = already_favoured;
            return this;
        }

        @Override
        public FavourTopicRsp build() {
            // Throws if result is null, the only REQUIRED field.
            checkRequiredFields();
            return new FavourTopicRsp(this);
        }
    }

}
