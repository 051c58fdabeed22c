/*
 * Requests that a machine code be set for one account, held as an immutable Wire message: a
 * required uuid and client type, plus an optional third-party openid. Its fields and tags match
 * CheckMachineCodeReq, but the two are separate types, so an instance of one never equals an
 * instance of the other.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class SetMachineCodeReq extends Message {

    public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
    public static final ByteString DEFAULT_OPENID = ByteString.EMPTY;
    public static final Integer DEFAULT_CLIENTTYPE = 0;

    //required 账号ID
    @ProtoField(tag = 1, type = Message.Datatype.BYTES, label =
            Message.Label.REQUIRED)
    public final ByteString uuid;

    //可选 第三方openid
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString openid;

    //required 客户端类型
    @ProtoField(tag = 3, type = Message.Datatype.UINT32, label =
            Message.Label.REQUIRED)
    public final Integer clienttype;

    /**
     * Reached only from build(). It copies the three builder fields, then registers the builder
     * with the base Message.
     */
    private SetMachineCodeReq(SetMachineCodeReq.Builder builder) {
        this(builder.uuid, builder.openid, builder.clienttype);
        setBuilder(builder);
    }

    /**
     * Accepts null for every argument, including the required uuid and clienttype.
     */
    public SetMachineCodeReq(ByteString uuid, ByteString openid, Integer clienttype) {
        this.uuid = uuid;
        this.openid = openid;
        this.clienttype = clienttype;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SetMachineCodeReq)) return false;
        SetMachineCodeReq o = (SetMachineCodeReq) obj;
        return equals(uuid, o.uuid) && equals(openid, o.openid) && equals(clienttype, o.clienttype);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Running hash: uuid's hash, then times 37 plus openid's, then times 37 plus
            // clienttype's. Example: null uuid and openid with clienttype 5 give (0*37+0)*37+5 =
            // 5.
            result = uuid != null ? uuid.hashCode() : 0;
            result = result * 37 + (openid != null ? openid.hashCode() : 0);
            result = result * 37 + (clienttype != null ? clienttype.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SetMachineCodeReq> {

        public ByteString uuid;
        public ByteString openid;
        public Integer clienttype;

        public Builder() {
        }

        /**
         * Copies references from an existing request. okio ByteString is immutable, so sharing
         * uuid and openid has no side effects.
         */
        public Builder(SetMachineCodeReq message) {
            super(message);
            if (message == null) return;
            this.uuid = message.uuid;
            this.openid = message.openid;
            this.clienttype = message.clienttype;
        }

        public SetMachineCodeReq.Builder uuid(ByteString uuid) {
            this.uuid = uuid;
            return this;
        }

        public SetMachineCodeReq.Builder openid(ByteString openid) {
            this.openid = openid;
            return this;
        }

        public SetMachineCodeReq.Builder clienttype(Integer clienttype) {
            this.clienttype = clienttype;
            return this;
        }

        @Override
        public SetMachineCodeReq build() {
            // Checks uuid and clienttype, the two REQUIRED fields, before construction.
            checkRequiredFields();
            return new SetMachineCodeReq(this);
        }
    }
}
