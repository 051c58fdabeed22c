/*
 * Defines the response to the own-game-openid-list request. It carries a result code, optional
 * error text, the uuid and openid, the account fields and a repeated list of BindGameInfo entries.
 * Only result, account_type and account_appid are REQUIRED. The nested Builder gathers values, and
 * build() checks the required tags before the private constructor forwards them to the public one.
 * Both equals and the cached hash cover all seven fields in declaration order.
 */
package com.tencent.mgcproto.gamebindsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetOwnGameOpenidListRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;

    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;

    public static final ByteString DEFAULT_UUID = ByteString.EMPTY;

    public static final ByteString DEFAULT_OPENID = ByteString.EMPTY;

    public static final Integer DEFAULT_ACCOUNT_TYPE = 0;

    public static final ByteString DEFAULT_ACCOUNT_APPID = ByteString.EMPTY;

    public static final List<BindGameInfo> DEFAULT_INFO = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString errmsg;

    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString uuid;

    @ProtoField(tag = 4, type = Datatype.BYTES)
    public final ByteString openid;

    @ProtoField(tag = 5, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer account_type;

    @ProtoField(tag = 6, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString account_appid;

    /**
     * A repeated field whose elements are BindGameInfo messages, so it names a messageType instead
     * of a Datatype.
     */
    @ProtoField(tag = 7, label = Label.REPEATED, messageType = BindGameInfo.class)
    public final List<BindGameInfo> info;

    /**
     * Arguments go by position, so callers must keep this order; swapping errmsg and uuid, both
     * ByteString, would compile yet mix up the fields.
     */
    public GetOwnGameOpenidListRsp(Integer result, ByteString errmsg, ByteString uuid, ByteString openid, Integer account_type, ByteString account_appid, List<BindGameInfo> info) {
        this.result = result;
        this.errmsg = errmsg;
        this.uuid = uuid;
        this.openid = openid;
        this.account_type = account_type;
        this.account_appid = account_appid;
        // Only the list passes through immutableCopyOf; the Integer and ByteString fields are
        // stored exactly as passed.
        this.info = immutableCopyOf(info);
    }

    private GetOwnGameOpenidListRsp(Builder builder) {
        this(builder.result, builder.errmsg, builder.uuid, builder.openid, builder.account_type, builder.account_appid, builder.info);
        // setBuilder comes after all seven fields are assigned through this(...).
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetOwnGameOpenidListRsp)) return false;
        GetOwnGameOpenidListRsp o = (GetOwnGameOpenidListRsp) obj;
        return equals(result, o.result)
                && equals(errmsg, o.errmsg)
                && equals(uuid, o.uuid)
                && equals(openid, o.openid)
                && equals(account_type, o.account_type)
                && equals(account_appid, o.account_appid)
                && equals(info, o.info);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The local int result shadows the field, so this. is needed to reach the Integer
            // field; without it the null test would be made on an int.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
            result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
            result = result * 37 + (openid != null ? openid.hashCode() : 0);
            result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
            result = result * 37 + (account_appid != null ? account_appid.hashCode() : 0);
            // A null list adds 1 where a null scalar adds 0. For example, with every scalar null
            // and info null, the total is 0*37+1 = 1 rather than 0, so that value is cached.
            result = result * 37 + (info != null ? info.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetOwnGameOpenidListRsp> {

        public Integer result;

        public ByteString errmsg;

        public ByteString uuid;

        public ByteString openid;

        public Integer account_type;

        public ByteString account_appid;

        public List<BindGameInfo> info;

        public Builder() {
        }

        public Builder(GetOwnGameOpenidListRsp message) {
            super(message);
            // A null message leaves all fields null, including info.
            if (message == null) return;
            this.result = message.result;
            this.errmsg = message.errmsg;
            this.uuid = message.uuid;
            this.openid = message.openid;
            this.account_type = message.account_type;
            this.account_appid = message.account_appid;
            // Only info passes through copyOf; the other fields are assigned directly from the
            // message.
            this.info = copyOf(message.info);
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder errmsg(ByteString errmsg) {
            this.errmsg = errmsg;
            return this;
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

        public Builder info(List<BindGameInfo> info) {
            // checkForNulls validates the list's elements before it is stored, so a list holding a
            // null entry is rejected when set rather than at build.
            this.info = checkForNulls(info);
            return this;
        }

        @Override
        public GetOwnGameOpenidListRsp build() {
            // Fails when result, account_type or account_appid is unset; errmsg, uuid, openid and
            // info may stay empty.
            checkRequiredFields();
            return new GetOwnGameOpenidListRsp(this);
        }
    }
}
