/*
 * Carries one favour request for a topic as an immutable Wire message. It holds app and client
 * codes, a topic id, uuid and type, the operator's id, a nested TopicData message, and an optional
 * context pair of a type code and raw bytes. A Builder collects the nine values. build() checks
 * the six REQUIRED ones, then the private constructor copies them and passes the builder to the
 * base class. equals compares all nine fields, and hashCode caches a 37-based fold of them.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class FavourTopicReq extends Message {

    public static final String DEFAULT_OP_UUID = "";
    public static final String DEFAULT_TOPIC_ID = "";
    public static final String DEFAULT_TOPIC_UUID = "";
    public static final Integer DEFAULT_APP_ID = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final Integer DEFAULT_TOPIC_TYPE = 0;
    /**
     * ctx_info defaults to the empty ByteString, but the constructors leave an unset ctx_info
     * null, and null is not equal to empty in equals.
     */
    public static final Integer DEFAULT_CTX_TYPE = 0;
    public static final ByteString DEFAULT_CTX_INFO = ByteString.EMPTY;
    /**
     * Unlike the reply request, client_type is REQUIRED here, along with app_id, topic_id,
     * op_uuid, topic_type and topic_data. The tags fix encoded positions and must not be
     * renumbered.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer app_id;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.UINT32)
    public final Integer client_type;
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.STRING)
    public final String topic_id;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String topic_uuid;
    @ProtoField(label = Label.REQUIRED, tag = 5, type = Datatype.STRING)
    public final String op_uuid;
    @ProtoField(label = Label.REQUIRED, tag = 6, type = Datatype.UINT32)
    public final Integer topic_type;
    /**
     * The type attribute is left at its default, which Wire treats as a nested message, here
     * TopicData. This field is REQUIRED like the scalars.
     */
    @ProtoField(label = Label.REQUIRED, tag = 7)
    public final TopicData topic_data;
    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer ctx_type;
    /**
     * Opaque bytes held in an immutable ByteString, which equals and hashCode treat by content.
     */
    @ProtoField(tag = 9, type = Datatype.BYTES)
    public final ByteString ctx_info;

    /**
     * Stores the arguments unchecked, so topic_data and other REQUIRED values may be null here
     * even though build() would reject them.
     */
    public FavourTopicReq(Integer app_id, Integer client_type, String topic_id, String topic_uuid, String op_uuid, Integer topic_type, TopicData topic_data, Integer ctx_type, ByteString ctx_info) {
        this.app_id = app_id;
        this.client_type = client_type;
        this.topic_id = topic_id;
        this.topic_uuid = topic_uuid;
        this.op_uuid = op_uuid;
        this.topic_type = topic_type;
        this.topic_data = topic_data;
        this.ctx_type = ctx_type;
        this.ctx_info = ctx_info;
    }

    private FavourTopicReq(Builder builder) {
        this(builder.app_id, builder.client_type, builder.topic_id, builder.topic_uuid, builder.op_uuid, builder.topic_type, builder.topic_data, builder.ctx_type, builder.ctx_info);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FavourTopicReq)) {
            return false;
        }
        FavourTopicReq o = (FavourTopicReq) obj;
        // topic_data is compared through TopicData's own equals and ctx_info by byte content, so
        // two requests built from equal but distinct objects still match.
        if (!(equals(this.app_id, o.app_id) && equals(this.client_type, o.client_type) && equals(this.topic_id, o.topic_id) && equals(this.topic_uuid, o.topic_uuid) && equals(this.op_uuid, o.op_uuid) && equals(this.topic_type, o.topic_type) && equals(this.topic_data, o.topic_data) && equals(this.ctx_type, o.ctx_type) && equals(this.ctx_info, o.ctx_info))) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Computed once and cached. With app_id 1, client_type 2 and everything else null, the
        // fold is (1*37+2) times 37 to the seventh.
        int hash = this.hashCode;
        if (hash == 0) {
            int result;
            if (this.app_id != null) {
                result = this.app_id.hashCode();
            } else {
                result = 0;
            }
            hash = result * 37;
            if (this.client_type != null) {
                result = this.client_type.hashCode();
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
            if (this.op_uuid != null) {
                hash = this.op_uuid.hashCode();
            } else {
                hash = 0;
            }
            hash = (result + hash) * 37;
            if (this.topic_type != null) {
                result = this.topic_type.hashCode();
            } else {
                result = 0;
            }
            result = (hash + result) * 37;
            // Uses the nested message's hashCode, so this hash stays consistent with equals only
            // while TopicData keeps its own pair consistent.
            if (this.topic_data != null) {
                hash = this.topic_data.hashCode();
            } else {
                hash = 0;
            }
            hash = (result + hash) * 37;
            if (this.ctx_type != null) {
                result = this.ctx_type.hashCode();
            } else {
                result = 0;
            }
            result = (hash + result) * 37;
            if (this.ctx_info != null) {
                hash = this.ctx_info.hashCode();
            } else {
                hash = 0;
            }
            hash += result;
            this.hashCode = hash;
        }
        return hash;
    }

    public static final class Builder extends com.squareup.wire1.Message.Builder<FavourTopicReq> {
        public Integer app_id;
        public Integer client_type;
        public Integer ctx_type;
        public ByteString ctx_info;
        public String op_uuid;
        public String topic_id;
        public String topic_uuid;
        public TopicData topic_data;
        public Integer topic_type;

        public Builder() {
        }

        /**
         * Assigns the TopicData and ctx_info references, so the new builder shares those objects
         * with the source message.
         */
        public Builder(FavourTopicReq message) {
            super(message);
            if (message != null) {
                this.app_id = message.app_id;
                this.client_type = message.client_type;
                this.topic_id = message.topic_id;
                this.topic_uuid = message.topic_uuid;
                this.op_uuid = message.op_uuid;
                this.topic_type = message.topic_type;
                this.topic_data = message.topic_data;
                this.ctx_type = message.ctx_type;
                this.ctx_info = message.ctx_info;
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

        public Builder topic_uuid(String topic_uuid) {
            this.topic_uuid = topic_uuid;
            return this;
        }

        public Builder op_uuid(String op_uuid) {
            this.op_uuid = op_uuid;
            return this;
        }

        public Builder topic_type(Integer topic_type) {
            this.topic_type = topic_type;
            return this;
        }

        public Builder topic_data(TopicData topic_data) {
            this.topic_data = topic_data;
            return this;
        }

        public Builder ctx_type(Integer ctx_type) {
            this.ctx_type = ctx_type;
            return this;
        }

        public Builder ctx_info(ByteString ctx_info) {
            this.ctx_info = ctx_info;
            return this;
        }

        @Override
        public FavourTopicReq build() {
            // Throws when any of the six REQUIRED fields, topic_data included, is null.
            checkRequiredFields();
            return new FavourTopicReq(this);
        }
    }

}
