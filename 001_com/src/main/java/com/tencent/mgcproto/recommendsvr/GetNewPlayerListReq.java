/*
 * Defines the request message for fetching a page of the new-player list, with seven tagged fields
 * read by Wire through @ProtoField. A caller fills a Builder and calls build(), or calls the
 * public constructor directly. Both routes store the fields once in final fields. equals compares
 * every field, and hashCode folds them in declaration order and caches the result.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetNewPlayerListReq extends Message {

    /**
     * Zero or empty defaults for each field. Nothing here substitutes them for null.
     */
    public static final String  DEFAULT_USER_ID       = "";
    public static final Integer DEFAULT_GAME_ID       = Integer.valueOf(0);
    public static final Integer DEFAULT_AREA_ID       = Integer.valueOf(0);
    public static final Integer DEFAULT_FROM_INDEX    = Integer.valueOf(0);
    public static final Integer DEFAULT_NUM           = Integer.valueOf(0);
    public static final Integer DEFAULT_CLIENT_TYPE   = Integer.valueOf(0);
    public static final Integer DEFAULT_NO_COMPRESS   = Integer.valueOf(0);

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String user_id;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer game_id;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer area_id;

    /**
     * The paging fields from_index and num are REQUIRED. Only Builder.build() enforces this.
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer from_index;

    @ProtoField(tag = 5, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer num;

    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer client_type;

    @ProtoField(tag = 7, type = Message.Datatype.UINT32)
    public final Integer no_compress;

    /**
     * Assigns each argument unchanged. A direct call can create a message with null required
     * fields.
     */
    public GetNewPlayerListReq(String user_id, Integer game_id, Integer area_id, Integer from_index, Integer num, Integer client_type, Integer no_compress) {
        this.user_id = user_id;
        this.game_id = game_id;
        this.area_id = area_id;
        this.from_index = from_index;
        this.num = num;
        this.client_type = client_type;
        this.no_compress = no_compress;
    }

    /**
     * The builder is attached with setBuilder only after all fields are set through the delegating
     * constructor.
     */
    private GetNewPlayerListReq(Builder builder) {
        this(builder.user_id, builder.game_id, builder.area_id, builder.from_index, builder.num, builder.client_type, builder.no_compress);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // The identity check short-circuits. After that, every declared field must match.
        if (other == this) return true;
        if (!(other instanceof GetNewPlayerListReq)) return false;
        GetNewPlayerListReq o = (GetNewPlayerListReq) other;
        return equals(user_id, o.user_id)
                && equals(game_id, o.game_id)
                && equals(area_id, o.area_id)
                && equals(from_index, o.from_index)
                && equals(num, o.num)
                && equals(client_type, o.client_type)
                && equals(no_compress, o.no_compress);
    }

    @Override
    public int hashCode() {
        // A value of 0 in the cache means "compute now". Each step is result*37 + field hash, with
        // 0 for null. Example: with from_index=0 and num=10 and the rest null, the steps give 0,
        // 0, 0, 0, 10, 370 and 13690.
        int result = hashCode;
        if (result == 0) {
            result = user_id != null ? user_id.hashCode() : 0;
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (area_id != null ? area_id.hashCode() : 0);
            result = result * 37 + (from_index != null ? from_index.hashCode() : 0);
            result = result * 37 + (num != null ? num.hashCode() : 0);
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            result = result * 37 + (no_compress != null ? no_compress.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetNewPlayerListReq> {

        public String user_id;
        public Integer game_id;
        public Integer area_id;
        public Integer from_index;
        public Integer num;
        public Integer client_type;
        public Integer no_compress;

        public Builder() {
        }

        /**
         * A null message is accepted after super(message) and leaves the builder blank. Otherwise
         * all seven fields are copied by reference.
         */
        public Builder(GetNewPlayerListReq message) {
            super(message);
            if (message == null) return;
            this.user_id = message.user_id;
            this.game_id = message.game_id;
            this.area_id = message.area_id;
            this.from_index = message.from_index;
            this.num = message.num;
            this.client_type = message.client_type;
            this.no_compress = message.no_compress;
        }

        /**
         * Each setter writes its field and returns the builder for chaining, with no validation.
         */
        public Builder user_id(String  user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder game_id(Integer  game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder area_id(Integer  area_id) {
            this.area_id = area_id;
            return this;
        }

        public Builder from_index(Integer  from_index) {
            this.from_index = from_index;
            return this;
        }

        public Builder num(Integer  num) {
            this.num = num;
            return this;
        }

        public Builder client_type(Integer  client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder no_compress(Integer  no_compress) {
            this.no_compress = no_compress;
            return this;
        }

        @Override
        public GetNewPlayerListReq build() {
            // The required fields are checked first, so a builder without from_index or num fails
            // instead of producing a message.
            checkRequiredFields();
            return new GetNewPlayerListReq(this);
        }
    }
}
