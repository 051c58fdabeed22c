/*
 * Immutable protobuf request model that names a game, with an optional client type, operation id
 * and topic id; only game_id is REQUIRED. build() checks that field before the private constructor
 * delegates to the public one and registers the builder. equals compares the four fields, and
 * hashCode folds them in tag order with multiplier 37 and caches the result.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetChannelInfoReq extends Message {
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final Integer DEFAULT_GAME_ID = 0;
    public static final String DEFAULT_OP_UUID = "";
    public static final String DEFAULT_TOPIC_ID = "";
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer client_type;
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer game_id;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String op_uuid;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String topic_id;

    /**
     * Setters store their argument unchanged, null included, and return the same builder, so they
     * chain in any order and the last call for a field wins.
     */
    public static final class Builder extends com.squareup.wire1.Message.Builder<GetChannelInfoReq> {
        public Integer client_type;
        public Integer game_id;
        public String op_uuid;
        public String topic_id;

        public Builder() {
        }

        /**
         * Copies the four fields from an existing message so it can be changed into a new one. A
         * null message leaves the builder empty.
         */
        public Builder(GetChannelInfoReq message) {
            super(message);
            if (message != null) {
                this.game_id = message.game_id;
                this.client_type = message.client_type;
                this.op_uuid = message.op_uuid;
                this.topic_id = message.topic_id;
            }
        }

        public Builder game_id(Integer game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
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

        /**
         * Only game_id is REQUIRED, so a builder with just game_id set passes the check, and the
         * other three fields stay null on the message.
         */
        public GetChannelInfoReq build() {
            checkRequiredFields();
            return new GetChannelInfoReq(this);
        }
    }

    /**
     * Parameters follow tag order (game_id 1, client_type 2, op_uuid 3, topic_id 4). op_uuid and
     * topic_id are both Strings, so swapping them still compiles. No required-field check happens
     * on this path.
     */
    public GetChannelInfoReq(Integer game_id, Integer client_type, String op_uuid, String topic_id) {
        this.game_id = game_id;
        this.client_type = client_type;
        this.op_uuid = op_uuid;
        this.topic_id = topic_id;
    }

    private GetChannelInfoReq(Builder builder) {
        this(builder.game_id, builder.client_type, builder.op_uuid, builder.topic_id);
        setBuilder(builder);
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GetChannelInfoReq)) {
            return false;
        }
        GetChannelInfoReq other = (GetChannelInfoReq) o;
        if (equals(this.game_id, other.game_id) && equals(this.client_type, other.client_type) && equals(this.op_uuid, other.op_uuid) && equals(this.topic_id, other.topic_id)) {
            return true;
        }
        return false;
    }

    /**
     * Example: game_id 5 with the other fields null gives 5 * 37 = 185, then (0 + 185) * 37 =
     * 6845, then (6845 + 0) * 37 = 253265, plus 0 for topic_id. The total of 253265 is cached for
     * later calls.
     */
    public int hashCode() {
        int hashCode;
        int i = 0;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode2;
        if (this.game_id != null) {
            hashCode2 = this.game_id.hashCode();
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
        if (this.op_uuid != null) {
            hashCode2 = this.op_uuid.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.topic_id != null) {
            i = this.topic_id.hashCode();
        }
        result = hashCode2 + i;
        this.hashCode = result;
        return result;
    }
}
