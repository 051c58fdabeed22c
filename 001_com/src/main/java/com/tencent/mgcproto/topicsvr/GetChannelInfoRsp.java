/*
 * Immutable protobuf response model. It returns a required result along with an optional error
 * message, the game and topic concerned, a channel_num string, and two numeric values, is_default
 * and is_valid. Builder.build() checks that result is set, and the private constructor then passes
 * the seven values through the public constructor and registers the builder. equals compares all
 * seven fields, and hashCode folds them in tag order and caches the total in the inherited
 * hashCode field.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetChannelInfoRsp extends Message {
    public static final String DEFAULT_CHANNEL_NUM = "";
    public static final String DEFAULT_ERROR_MSG = "";
    public static final Integer DEFAULT_GAME_ID = 0;
    public static final Integer DEFAULT_IS_DEFAULT = 0;
    public static final Integer DEFAULT_IS_VALID = 0;
    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_TOPIC_ID = "";
    /**
     * Only result is REQUIRED, so the other six fields may be null even after build(). Unboxing a
     * null Integer such as game_id throws NullPointerException, so readers should check these
     * fields first.
     */
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String channel_num;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String error_msg;
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer game_id;
    /**
     * is_default and is_valid are UINT32 numbers, not booleans, and nothing shown here gives
     * particular values a meaning.
     */
    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer is_default;
    @ProtoField(tag = 7, type = Datatype.UINT32)
    public final Integer is_valid;
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer result;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String topic_id;

    public static final class Builder extends com.squareup.wire1.Message.Builder<GetChannelInfoRsp> {
        public String channel_num;
        public String error_msg;
        public Integer game_id;
        public Integer is_default;
        public Integer is_valid;
        public Integer result;
        public String topic_id;

        public Builder() {
        }

        /**
         * Copies all seven fields so a response can be changed into a new one. With a null message
         * the builder starts empty.
         */
        public Builder(GetChannelInfoRsp message) {
            super(message);
            if (message != null) {
                this.result = message.result;
                this.error_msg = message.error_msg;
                this.game_id = message.game_id;
                this.topic_id = message.topic_id;
                this.channel_num = message.channel_num;
                this.is_default = message.is_default;
                this.is_valid = message.is_valid;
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

        public Builder game_id(Integer game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder topic_id(String topic_id) {
            this.topic_id = topic_id;
            return this;
        }

        public Builder channel_num(String channel_num) {
            this.channel_num = channel_num;
            return this;
        }

        public Builder is_default(Integer is_default) {
            this.is_default = is_default;
            return this;
        }

        public Builder is_valid(Integer is_valid) {
            this.is_valid = is_valid;
            return this;
        }

        /**
         * The required-field check covers only result, so error_msg, game_id, topic_id,
         * channel_num, is_default and is_valid pass through as null when unset.
         */
        public GetChannelInfoRsp build() {
            checkRequiredFields();
            return new GetChannelInfoRsp(this);
        }
    }

    /**
     * Parameter order is tag order: result, error_msg, game_id, topic_id, channel_num, is_default,
     * is_valid. Strings and Integers are interleaved, so two same-typed arguments swapped by
     * mistake still compile. No required-field check runs here.
     */
    public GetChannelInfoRsp(Integer result, String error_msg, Integer game_id, String topic_id, String channel_num, Integer is_default, Integer is_valid) {
        this.result = result;
        this.error_msg = error_msg;
        this.game_id = game_id;
        this.topic_id = topic_id;
        this.channel_num = channel_num;
        this.is_default = is_default;
        this.is_valid = is_valid;
    }

    private GetChannelInfoRsp(Builder builder) {
        this(builder.result, builder.error_msg, builder.game_id, builder.topic_id, builder.channel_num, builder.is_default, builder.is_valid);
        setBuilder(builder);
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GetChannelInfoRsp)) {
            return false;
        }
        GetChannelInfoRsp other = (GetChannelInfoRsp) o;
        if (equals(this.result, other.result) && equals(this.error_msg, other.error_msg) && equals(this.game_id, other.game_id) && equals(this.topic_id, other.topic_id) && equals(this.channel_num, other.channel_num) && equals(this.is_default, other.is_default) && equals(this.is_valid, other.is_valid)) {
            return true;
        }
        return false;
    }

    /**
     * The hash is built up in int arithmetic, so large totals wrap around. With result 1 and every
     * other field null, the total is multiplied by 37 six times to 37^6 = 2565726409, which wraps
     * to -1729240887. With result 0 and everything else null, the total stays 0, which reads as an
     * empty cache, so that hash is recomputed on every call.
     */
    public int hashCode() {
        int hashCode;
        int i = 0;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode2;
        if (this.result != null) {
            hashCode2 = this.result.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 *= 37;
        if (this.error_msg != null) {
            hashCode = this.error_msg.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode + hashCode2) * 37;
        if (this.game_id != null) {
            hashCode2 = this.game_id.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.topic_id != null) {
            hashCode = this.topic_id.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.channel_num != null) {
            hashCode2 = this.channel_num.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.is_default != null) {
            hashCode = this.is_default.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.is_valid != null) {
            i = this.is_valid.hashCode();
        }
        result = hashCode + i;
        this.hashCode = result;
        return result;
    }
}
