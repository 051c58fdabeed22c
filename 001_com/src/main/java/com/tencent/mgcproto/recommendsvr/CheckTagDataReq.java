/*
 * Wire protobuf request message with two optional uint32 fields, game_id and tag_id, both held as
 * nullable Integer. The Builder collects them, and build() passes the builder to the private
 * constructor; equals and a lazily cached hashCode cover both fields.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class CheckTagDataReq extends Message {

    /**
     * These defaults are 0, but the constructors never apply them, so an unset field is null
     * rather than 0.
     */
    public static final Integer DEFAULT_GAME_ID = Integer.valueOf(0);
    public static final Integer DEFAULT_TAG_ID = Integer.valueOf(0);
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer game_id;
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer tag_id;

    public CheckTagDataReq(Integer game_id, Integer tag_id) {
        this.game_id = game_id;
        this.tag_id = tag_id;
    }

    private CheckTagDataReq(Builder builder) {
        this(builder.game_id, builder.tag_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this ? true : obj instanceof CheckTagDataReq ? equals(game_id, ((CheckTagDataReq) obj).game_id) && equals(tag_id, ((CheckTagDataReq) obj).tag_id) : false;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            int i2 = 0;
            // Integer hashes are their values, so game_id 2 and tag_id 5 give 2*37+5 = 79, and
            // with tag_id null the result is 74.
            i = (game_id != null ? game_id.hashCode() : 0) * 37;
            if (tag_id != null) {
                i2 = tag_id.hashCode();
            }
            i += i2;
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<CheckTagDataReq> {

        public Integer game_id;
        public Integer tag_id;

        public Builder() {
        }

        /**
         * A null message gives a builder with both fields null.
         */
        public Builder(CheckTagDataReq message) {
            super(message);
            if (message != null) {
                game_id = message.game_id;
                tag_id = message.tag_id;
            }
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
        public CheckTagDataReq build() {
            return new CheckTagDataReq(this);
        }
    }
}
