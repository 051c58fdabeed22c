/*
 * Defines the request message for fetching a page of the home-page list, with Wire reflection
 * reading the @ProtoField tags and types. Callers either call the public constructor directly or
 * fill a Builder and call build(), which checks the required fields first. Both routes end in the
 * same field-by-field constructor, and the instance is immutable after that. equals and hashCode
 * cover only the nine declared fields, and the hash is cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetHomePageListReq extends Message {

    /**
     * Zero or empty defaults for each field. No code here applies them, so a field that was never
     * set stays null in the message.
     */
    public static final String  DEFAULT_USER_ID       = "";
    public static final ByteString  DEFAULT_GAME_OPENID     = ByteString.EMPTY;
    public static final ByteString  DEFAULT_GAME_USER_ID    = ByteString.EMPTY;
    public static final Integer DEFAULT_AREA_ID       = Integer.valueOf(0);
    public static final Integer DEFAULT_FROM_INDEX    = Integer.valueOf(0);
    public static final Integer DEFAULT_NUM           = Integer.valueOf(0);
    public static final Integer DEFAULT_GAME_ID       = Integer.valueOf(0);
    public static final Integer DEFAULT_CLIENT_TYPE   = Integer.valueOf(0);
    public static final Integer DEFAULT_NO_COMPRESS   = Integer.valueOf(0);

    /**
     * The tag numbers are the field numbers on the wire. Renumbering a tag breaks compatibility
     * with any peer that encodes or decodes this message.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String user_id;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString game_openid;

    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString game_user_id;

    /**
     * UINT32 values are held in a signed Java Integer, so a wire value above 2147483647 shows up
     * as a negative number.
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer area_id;

    /**
     * from_index and num are the only REQUIRED fields here. Builder.build() checks them, but the
     * public constructor does not.
     */
    @ProtoField(tag = 5, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer from_index;

    @ProtoField(tag = 6, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer num;

    @ProtoField(tag = 7, type = Message.Datatype.UINT32)
    public final Integer game_id;

    @ProtoField(tag = 8, type = Message.Datatype.UINT32)
    public final Integer client_type;

    @ProtoField(tag = 9, type = Message.Datatype.UINT32)
    public final Integer no_compress;

    /**
     * Stores every argument as given, with no null check, no required-field check and no defaults
     * substituted.
     */
    public GetHomePageListReq(String user_id, ByteString game_openid, ByteString game_user_id, Integer area_id, Integer from_index, Integer num, Integer game_id, Integer client_type, Integer no_compress) {
        this.user_id = user_id;
        this.game_openid = game_openid;
        this.game_user_id = game_user_id;
        this.area_id = area_id;
        this.from_index = from_index;
        this.num = num;
        this.game_id = game_id;
        this.client_type = client_type;
        this.no_compress = no_compress;
    }

    /**
     * The delegating this(...) call has to come first in Java, so the builder is registered with
     * setBuilder only after every field is assigned.
     */
    private GetHomePageListReq(Builder builder) {
        this(builder.user_id, builder.game_openid, builder.game_user_id, builder.area_id, builder.from_index, builder.num, builder.game_id, builder.client_type, builder.no_compress);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // Two requests are equal only when all nine declared fields match, compared pairwise with
        // the inherited null-aware equals helper.
        if (other == this) return true;
        if (!(other instanceof GetHomePageListReq)) return false;
        GetHomePageListReq o = (GetHomePageListReq) other;
        return equals(user_id, o.user_id)
                && equals(game_openid, o.game_openid)
                && equals(game_user_id, o.game_user_id)
                && equals(area_id, o.area_id)
                && equals(from_index, o.from_index)
                && equals(num, o.num)
                && equals(game_id, o.game_id)
                && equals(client_type, o.client_type)
                && equals(no_compress, o.no_compress);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means "not yet computed", so a message whose real hash is 0 is
        // rehashed on every call. Each field is folded in as result*37 + field hash, with 0 for
        // null. Example: with only num=1 set, the result is 0 until num, then 1, then 37, 1369 and
        // 50653 after game_id, client_type and no_compress.
        int result = hashCode;
        if (result == 0) {
            result = user_id != null ? user_id.hashCode() : 0;
            result = result * 37 + (game_openid != null ? game_openid.hashCode() : 0);
            result = result * 37 + (game_user_id != null ? game_user_id.hashCode() : 0);
            result = result * 37 + (area_id != null ? area_id.hashCode() : 0);
            result = result * 37 + (from_index != null ? from_index.hashCode() : 0);
            result = result * 37 + (num != null ? num.hashCode() : 0);
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            result = result * 37 + (no_compress != null ? no_compress.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * A mutable staging area whose public fields mirror the message fields. Nothing is validated
     * until build().
     */
    public static final class Builder extends Message.Builder<GetHomePageListReq> {

        public String user_id;
        public ByteString game_openid;
        public ByteString game_user_id;
        public Integer area_id;
        public Integer from_index;
        public Integer num;
        public Integer game_id;
        public Integer client_type;
        public Integer no_compress;

        public Builder() {
        }

        /**
         * super(message) runs before the null check, so a null message gives an empty builder.
         * Otherwise every field is copied by reference, ready for a modified copy of an existing
         * request.
         */
        public Builder(GetHomePageListReq message) {
            super(message);
            if (message == null) return;
            this.user_id = message.user_id;
            this.game_openid = message.game_openid;
            this.game_user_id = message.game_user_id;
            this.area_id = message.area_id;
            this.from_index = message.from_index;
            this.num = message.num;
            this.game_id = message.game_id;
            this.client_type = message.client_type;
            this.no_compress = message.no_compress;
        }

        /**
         * Each setter assigns its one field and returns this, so calls can be chained. Passing
         * null clears the field.
         */
        public Builder user_id(String  user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder game_openid(ByteString  game_openid) {
            this.game_openid = game_openid;
            return this;
        }

        public Builder game_user_id(ByteString  game_user_id) {
            this.game_user_id = game_user_id;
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

        public Builder game_id(Integer  game_id) {
            this.game_id = game_id;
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
        public GetHomePageListReq build() {
            // The required-field check runs before construction, so a builder missing from_index
            // or num never yields a message.
            checkRequiredFields();
            return new GetHomePageListReq(this);
        }
    }
}
