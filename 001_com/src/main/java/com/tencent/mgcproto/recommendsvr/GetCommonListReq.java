/*
 * Request message with ten fields on tags 1 through 10: user_id, game_id, tag_id, tag_type,
 * client_type, raw game_openid, game_userid and label bytes, a no_compress value, and the required
 * from_index. A Builder accumulates values through chainable setters, and build verifies that
 * from_index is set. The private constructor then hands the builder's fields to the public one in
 * tag order. equals and hashCode cover all ten fields, and the hash is cached after first use.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetCommonListReq extends Message {

    /**
     * These defaults stand for fields that are absent; the constructor keeps nulls as null rather
     * than applying them.
     */
    public static final String DEFAULT_USER_ID = "";
    public static final Integer DEFAULT_GAME_ID = 0;
    public static final Integer DEFAULT_TAG_ID = 0;
    public static final Integer DEFAULT_TAG_TYPE = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final ByteString DEFAULT_GAME_OPENID = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_USERID = ByteString.EMPTY;
    public static final Integer DEFAULT_FROM_INDEX = 0;
    public static final ByteString DEFAULT_LABEL = ByteString.EMPTY;
    public static final Integer DEFAULT_NO_COMPRESS = 0;

    @ProtoField(
        tag = 1,
        type = Datatype.STRING
    )
    public final String user_id;

    @ProtoField(
        tag = 2,
        type = Datatype.UINT32
    )
    public final Integer game_id;

    @ProtoField(
        tag = 3,
        type = Datatype.UINT32
    )
    public final Integer tag_id;

    @ProtoField(
        tag = 4,
        type = Datatype.UINT32
    )
    public final Integer tag_type;

    @ProtoField(
        tag = 5,
        type = Datatype.UINT32
    )
    public final Integer client_type;

    @ProtoField(
        tag = 6,
        type = Datatype.BYTES
    )
    public final ByteString game_openid;

    @ProtoField(
        tag = 7,
        type = Datatype.BYTES
    )
    public final ByteString game_userid;

    /**
     * from_index is the only REQUIRED field, so it is the only value whose absence makes build
     * fail.
     */
    @ProtoField(
        tag = 8,
        type = Datatype.UINT32,
        label = Label.REQUIRED
    )
    public final Integer from_index;

    @ProtoField(
        tag = 9,
        type = Datatype.BYTES
    )
    public final ByteString label;

    @ProtoField(
        tag = 10,
        type = Datatype.UINT32
    )
    public final Integer no_compress;

    /**
     * Arguments follow tag order, and each is stored as passed, nulls included. UINT32 values
     * above 2147483647 show up as negative Integers, because Java int is signed.
     */
    public GetCommonListReq(String user_id, Integer game_id, Integer tag_id, Integer tag_type, Integer client_type, ByteString game_openid, ByteString game_userid, Integer from_index, ByteString label, Integer no_compress) {
        this.user_id = user_id;
        this.game_id = game_id;
        this.tag_id = tag_id;
        this.tag_type = tag_type;
        this.client_type = client_type;
        this.game_openid = game_openid;
        this.game_userid = game_userid;
        this.from_index = from_index;
        this.label = label;
        this.no_compress = no_compress;
    }

    private GetCommonListReq(Builder builder) {
        // Builder fields are passed by position, so a reordering of the public constructor's
        // parameters must be mirrored here. Otherwise values of matching types land in the wrong
        // fields silently.
        this(builder.user_id, builder.game_id, builder.tag_id, builder.tag_type, builder.client_type, builder.game_openid, builder.game_userid, builder.from_index, builder.label, builder.no_compress);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) return true;
        if(!(o instanceof GetCommonListReq)) return false;
        GetCommonListReq o2 = (GetCommonListReq) o;
        // Equality is checked field by field with the null-safe helper, and the instanceof check
        // rejects null and other types. Two requests that differ only in their label bytes compare
        // unequal.
        return equals(user_id, o2.user_id)
                && equals(game_id, o2.game_id)
                && equals(tag_id, o2.tag_id)
                && equals(tag_type, o2.tag_type)
                && equals(client_type, o2.client_type)
                && equals(game_openid, o2.game_openid)
                && equals(game_userid, o2.game_userid)
                && equals(from_index, o2.from_index)
                && equals(label, o2.label)
                && equals(no_compress, o2.no_compress);
    }

    @Override
    public int hashCode() {
        // Zero marks an uncached hash, so the first call computes and stores it and later calls
        // return the stored value.
        int result = hashCode;
        if(result == 0) {
            // Example with only from_index = 3 set: the first seven steps stay 0, from_index gives
            // 0*37+3 = 3, label gives 3*37+0 = 111, and no_compress gives 111*37+0 = 4107.
            result = user_id != null ? user_id.hashCode() : 0;
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (tag_id != null ? tag_id.hashCode() : 0);
            result = result * 37 + (tag_type != null ? tag_type.hashCode() : 0);
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            result = result * 37 + (game_openid != null ? game_openid.hashCode() : 0);
            result = result * 37 + (game_userid != null ? game_userid.hashCode() : 0);
            result = result * 37 + (from_index != null ? from_index.hashCode() : 0);
            result = result * 37 + (label != null ? label.hashCode() : 0);
            result = result * 37 + (no_compress != null ? no_compress.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetCommonListReq> {

        /**
         * Builder fields are public and mutable, so they can be assigned directly without the
         * setters; build reads whatever they hold.
         */
        public String user_id;
        public Integer game_id;
        public Integer tag_id;
        public Integer tag_type;
        public Integer client_type;
        public ByteString game_openid;
        public ByteString game_userid;
        public Integer from_index;
        public ByteString label;
        public Integer no_compress;

        public Builder() {
        }

        /**
         * Copies each field from an existing message so one value can be changed and the message
         * rebuilt. A null message yields an empty builder.
         */
        public Builder(GetCommonListReq message) {
            super(message);
            if(message == null) return;
            this.user_id = message.user_id;
            this.game_id = message.game_id;
            this.tag_id = message.tag_id;
            this.tag_type = message.tag_type;
            this.client_type = message.client_type;
            this.game_openid = message.game_openid;
            this.game_userid = message.game_userid;
            this.from_index = message.from_index;
            this.label = message.label;
            this.no_compress = message.no_compress;
        }

        /**
         * Each setter overwrites its single field and returns this, so calls chain and a later
         * call for the same field wins.
         */
        public Builder user_id(String user_id) {
            this.user_id = user_id;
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

        public Builder tag_type(Integer tag_type) {
            this.tag_type = tag_type;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder game_openid(ByteString game_openid) {
            this.game_openid = game_openid;
            return this;
        }

        public Builder game_userid(ByteString game_userid) {
            this.game_userid = game_userid;
            return this;
        }

        public Builder from_index(Integer from_index) {
            this.from_index = from_index;
            return this;
        }

        public Builder label(ByteString label) {
            this.label = label;
            return this;
        }

        public Builder no_compress(Integer no_compress) {
            this.no_compress = no_compress;
            return this;
        }

        @Override
        public GetCommonListReq build() {
            // Fails when from_index is null; every other field may stay unset.
            checkRequiredFields();
            return new GetCommonListReq(this);
        }
    }
}
