/*
 * Asks for a machine-code check for one account, held as an immutable Wire message: a required
 * uuid and client type, plus an optional third-party openid. A Builder collects the values, and
 * build() enforces the two required fields before the private constructor copies them. equals and
 * hashCode cover all three fields.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class CheckMachineCodeReq extends Message {

    /**
     * uuid and openid are raw bytes rather than strings, so they compare by byte content, and
     * their defaults are empty ByteStrings.
     */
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

    private CheckMachineCodeReq(CheckMachineCodeReq.Builder builder) {
        this(builder.uuid, builder.openid, builder.clienttype);
        setBuilder(builder);
    }

    /**
     * Stores values as given with no required-field check, so nulls stay null.
     */
    public CheckMachineCodeReq(ByteString uuid, ByteString openid, Integer clienttype) {
        this.uuid = uuid;
        this.openid = openid;
        this.clienttype = clienttype;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof CheckMachineCodeReq)) return false;
        CheckMachineCodeReq o = (CheckMachineCodeReq) obj;
        // Compares field by field in tag order and stops at the first mismatch.
        return equals(uuid, o.uuid) && equals(openid, o.openid) && equals(clienttype, o.clienttype);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash combines uuid, openid and clienttype in that order, multiplying by 37
            // between steps. A null contributes 0, and a result of 0 is not cached.
            result = uuid != null ? uuid.hashCode() : 0;
            result = result * 37 + (openid != null ? openid.hashCode() : 0);
            result = result * 37 + (clienttype != null ? clienttype.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CheckMachineCodeReq> {

        public ByteString uuid;
        public ByteString openid;
        public Integer clienttype;

        public Builder() {
        }

        /**
         * Copies field references from an existing message; a null message leaves all three fields
         * null.
         */
        public Builder(CheckMachineCodeReq message) {
            super(message);
            if (message == null) return;
            this.uuid = message.uuid;
            this.openid = message.openid;
            this.clienttype = message.clienttype;
        }

        public CheckMachineCodeReq.Builder uuid(ByteString uuid) {
            this.uuid = uuid;
            return this;
        }

        public CheckMachineCodeReq.Builder openid(ByteString openid) {
            this.openid = openid;
            return this;
        }

        public CheckMachineCodeReq.Builder clienttype(Integer clienttype) {
            this.clienttype = clienttype;
            return this;
        }

        @Override
        public CheckMachineCodeReq build() {
            checkRequiredFields();
            return new CheckMachineCodeReq(this);
        }
    }
}
