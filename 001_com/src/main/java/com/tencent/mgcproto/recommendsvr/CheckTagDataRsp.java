/*
 * Wire protobuf response message with a required uint32 result and optional has_data, game_id and
 * tag_id, all held as nullable Integer. Values are set through chained Builder setters; build()
 * first checks the required fields and then passes the builder to the private constructor, which
 * copies the fields and calls setBuilder. equals compares all four fields, and hashCode is
 * computed once and cached.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class CheckTagDataRsp extends Message {

    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final Integer DEFAULT_HAS_DATA = Integer.valueOf(0);
    public static final Integer DEFAULT_GAME_ID = Integer.valueOf(0);
    public static final Integer DEFAULT_TAG_ID = Integer.valueOf(0);
    /**
     * result is the only REQUIRED field, and the builder path enforces it at build().
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer result;
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer has_data;
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer game_id;
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer tag_id;

    /**
     * This public constructor stores its arguments as given with no required-field check, so
     * result can be null when a message is made here instead of through build().
     */
    public CheckTagDataRsp(Integer result, Integer has_data, Integer game_id, Integer tag_id) {
        this.result = result;
        this.has_data = has_data;
        this.game_id = game_id;
        this.tag_id = tag_id;
    }

    private CheckTagDataRsp(Builder builder) {
        this(builder.result, builder.has_data, builder.game_id, builder.tag_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this ? true : obj instanceof CheckTagDataRsp ? equals(result, ((CheckTagDataRsp) obj).result) && equals(has_data, ((CheckTagDataRsp) obj).has_data) && equals(game_id, ((CheckTagDataRsp) obj).game_id) && equals(tag_id, ((CheckTagDataRsp) obj).tag_id) : false;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // The four hashes are folded with multiplier 37, null counting as 0. For example,
            // result 0, has_data 1, game_id 2 and tag_id 3 give ((0*37+1)*37+2)*37+3 = 1446.
            i = ((((result != null ? result.hashCode() : 0) * 37 + (has_data != null ? has_data.hashCode() : 0)) * 37 + (game_id != null ? game_id.hashCode() : 0)) * 37) + (tag_id != null ? tag_id.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<CheckTagDataRsp> {

        public Integer result;
        public Integer has_data;
        public Integer game_id;
        public Integer tag_id;

        public Builder() {
        }

        /**
         * This copies an existing response into a builder so single fields can be changed before
         * rebuilding; a null message leaves all fields null.
         */
        public Builder(CheckTagDataRsp message) {
            super(message);
            if (message != null) {
                result = message.result;
                has_data = message.has_data;
                game_id = message.game_id;
                tag_id = message.tag_id;
            }
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder has_data(Integer has_data) {
            this.has_data = has_data;
            return this;
        }

        public Builder game_id(Integer game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder tag_id(Integer tag_id) {
            this.tag_id = tag_id;
            return this;
        }

        @Override
        public CheckTagDataRsp build() {
            // The required check runs before construction, so a builder with no result fails here
            // and no message is created.
            checkRequiredFields();
            return new CheckTagDataRsp(this);
        }
    }
}
