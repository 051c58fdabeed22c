/*
 * Holds an immutable request message of four protobuf fields: an optional byte user id, an
 * optional game id, and a required start index and count. It also holds the Builder that assembles
 * the message. Callers fill a Builder through its chained setters. build() then runs the
 * required-field check and hands the Builder to the private constructor, which copies each field
 * onto the final fields. Equality and the cached hash both walk the four fields in tag order.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetRecommendListReq extends Message {

    /**
     * These defaults are only published here; neither constructor substitutes them, so an unset
     * field stays null on the message.
     */
    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;
    public static final Integer DEFAULT_GAME_ID = 0;
    public static final Integer DEFAULT_FROM_INDEX = 0;
    public static final Integer DEFAULT_NUM = 0;

    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString user_id;

    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer game_id;

    /**
     * Labelled REQUIRED, so build() rejects a Builder whose from_index or num is still null; the
     * public constructor does no such check. As a UINT32 held in an Integer, a wire value of 2^31
     * or more reads back negative in Java.
     */
    @ProtoField(tag = 3, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer from_index;

    @ProtoField(tag = 4, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer num;

    private GetRecommendListReq(Builder builder) {
        this(builder.user_id, builder.game_id, builder.from_index, builder.num);
        setBuilder(builder);
    }

    public GetRecommendListReq(ByteString user_id, Integer game_id, Integer from_index, Integer num) {
        this.user_id = user_id;
        this.game_id = game_id;
        this.from_index = from_index;
        this.num = num;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetRecommendListReq)) return false;
        GetRecommendListReq o = (GetRecommendListReq) obj;
        return equals(user_id, o.user_id)
                && equals(game_id, o.game_id)
                && equals(from_index, o.from_index)
                && equals(num, o.num);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed.
        // Example: user_id null, game_id 5, from_index 0 and num 10 give 0, then 5, then 185, then
        // 185*37+10 = 6855.
        int result = hashCode;
        if (result == 0) {
            result = user_id != null ? user_id.hashCode() : 0;
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (from_index != null ? from_index.hashCode() : 0);
            result = result * 37 + (num != null ? num.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetRecommendListReq> {

        public ByteString user_id;
        public Integer game_id;
        public Integer from_index;
        public Integer num;

        public Builder() {
        }

        public Builder(GetRecommendListReq message) {
            super(message);
            // A null message leaves every field null, as with the no-argument constructor.
            if (message == null) return;
            this.user_id = message.user_id;
            this.game_id = message.game_id;
            this.from_index = message.from_index;
            this.num = message.num;
        }

        public Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder game_id(Integer game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder from_index(Integer from_index) {
            this.from_index = from_index;
            return this;
        }

        public Builder num(Integer num) {
            this.num = num;
            return this;
        }

        @Override
        public GetRecommendListReq build() {
            checkRequiredFields();
            return new GetRecommendListReq(this);
        }
    }
}
