/*
 * Defines the request message for fetching a user's own game openid list as an immutable Wire
 * protobuf type. uuid, openid, account_type and account_appid are REQUIRED, while clienttype and
 * acount_hutong are optional. Callers fill the nested Builder. build() checks the required tags
 * and then passes the builder to a private constructor, which forwards every field to the public
 * one. Equality compares each field, and the hash is computed once and kept in the inherited
 * hashCode field.
 */
package com.tencent.mgcproto.gamebindsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetOwnGameOpenidListReq extends Message {

    /**
     * These default constants are declared for each field, but nothing in this class assigns them,
     * so a field left unset stays null.
     */
    public static final ByteString DEFAULT_UUID = ByteString.EMPTY;

    public static final ByteString DEFAULT_OPENID = ByteString.EMPTY;

    public static final Integer DEFAULT_ACCOUNT_TYPE = 0;

    public static final ByteString DEFAULT_ACCOUNT_APPID = ByteString.EMPTY;

    public static final Integer DEFAULT_CLIENTTYPE = 0;

    public static final Integer DEFAULT_ACOUNT_HUTONG = 0;

    @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString uuid;

    @ProtoField(tag = 2, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString openid;

    /**
     * UINT32 is held in a signed Integer, so wire values above Integer.MAX_VALUE appear here as
     * negative numbers.
     */
    @ProtoField(tag = 3, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer account_type;

    @ProtoField(tag = 4, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString account_appid;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer clienttype;

    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer acount_hutong;

    /**
     * This constructor does no required-field check, so it can produce a message whose REQUIRED
     * fields are null; only build() enforces them.
     */
    public GetOwnGameOpenidListReq(ByteString uuid, ByteString openid, Integer account_type, ByteString account_appid, Integer clienttype, Integer acount_hutong) {
        this.uuid = uuid;
        this.openid = openid;
        this.account_type = account_type;
        this.account_appid = account_appid;
        this.clienttype = clienttype;
        this.acount_hutong = acount_hutong;
    }

    private GetOwnGameOpenidListReq(Builder builder) {
        this(builder.uuid, builder.openid, builder.account_type, builder.account_appid, builder.clienttype, builder.acount_hutong);
        // setBuilder runs only after all six fields are assigned, so the base class receives the
        // builder once the message's own state is fixed.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetOwnGameOpenidListReq)) return false;
        GetOwnGameOpenidListReq o = (GetOwnGameOpenidListReq) obj;
        return equals(uuid, o.uuid)
                && equals(openid, o.openid)
                && equals(account_type, o.account_type)
                && equals(account_appid, o.account_appid)
                && equals(clienttype, o.clienttype)
                && equals(acount_hutong, o.acount_hutong);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means "not yet computed", so a message whose fields happen to hash
        // to 0 is rehashed on every call.
        int result = hashCode;
        if (result == 0) {
            result = uuid != null ? uuid.hashCode() : 0;
            // Each step adds the next field's hash to result*37, and a null field adds 0. For
            // example, a uuid hash of 2 and an openid hash of 3 give 2*37+3 = 77. Integer overflow
            // wraps silently.
            result = result * 37 + (openid != null ? openid.hashCode() : 0);
            result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
            result = result * 37 + (account_appid != null ? account_appid.hashCode() : 0);
            result = result * 37 + (clienttype != null ? clienttype.hashCode() : 0);
            result = result * 37 + (acount_hutong != null ? acount_hutong.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetOwnGameOpenidListReq> {

        public ByteString uuid;

        public ByteString openid;

        public Integer account_type;

        public ByteString account_appid;

        public Integer clienttype;

        public Integer acount_hutong;

        public Builder() {
        }

        /**
         * A null message returns early and leaves every field null, the same state the no-argument
         * constructor gives.
         */
        public Builder(GetOwnGameOpenidListReq message) {
            super(message);
            if (message == null) return;
            this.uuid = message.uuid;
            this.openid = message.openid;
            this.account_type = message.account_type;
            this.account_appid = message.account_appid;
            this.clienttype = message.clienttype;
            this.acount_hutong = message.acount_hutong;
        }

        public Builder uuid(ByteString uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder openid(ByteString openid) {
            this.openid = openid;
            return this;
        }

        public Builder account_type(Integer account_type) {
            this.account_type = account_type;
            return this;
        }

        public Builder account_appid(ByteString account_appid) {
            this.account_appid = account_appid;
            return this;
        }

        public Builder clienttype(Integer clienttype) {
            this.clienttype = clienttype;
            return this;
        }

        public Builder acount_hutong(Integer acount_hutong) {
            this.acount_hutong = acount_hutong;
            return this;
        }

        @Override
        public GetOwnGameOpenidListReq build() {
            // Required tags are checked before construction, so a builder missing uuid, openid,
            // account_type or account_appid fails here instead of yielding a message.
            checkRequiredFields();
            return new GetOwnGameOpenidListReq(this);
        }
    }
}
