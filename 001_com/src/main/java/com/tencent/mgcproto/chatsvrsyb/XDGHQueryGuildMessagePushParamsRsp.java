/*
 * Immutable response message with a required unsigned result code, an optional byte-string error
 * message and an optional nested XDGHPushParams. Builder collects the fields, and build() checks
 * only result, so params and error_msg may stay null. equals and hashCode include the nested
 * message, which compares and hashes its own fields.
 */
package com.tencent.mgcproto.chatsvrsyb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class XDGHQueryGuildMessagePushParamsRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;

    public static final ByteString DEFAULT_ERROR_MSG = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    /**
     * Having no label makes this field optional, so it may be null after build.
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString error_msg;

    /**
     * A field with no type is a nested message, and its type is the Java field type
     * XDGHPushParams.
     */
    @ProtoField(tag = 3)
    public final XDGHPushParams params;

    public XDGHQueryGuildMessagePushParamsRsp(Integer result, ByteString error_msg, XDGHPushParams params) {
        this.result = result;
        this.error_msg = error_msg;
        this.params = params;
    }

    private XDGHQueryGuildMessagePushParamsRsp(Builder builder) {
        this(builder.result, builder.error_msg, builder.params);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof XDGHQueryGuildMessagePushParamsRsp)) return false;
        XDGHQueryGuildMessagePushParamsRsp o = (XDGHQueryGuildMessagePushParamsRsp) obj;
        return equals(result, o.result)
                && equals(error_msg, o.error_msg)
                && equals(params, o.params);
    }

    /**
     * The local variable result shadows the field, so this.result is needed to read the field. For
     * example, result 0 with error_msg and params null gives (0*37+0)*37+0 = 0, which is never
     * cached.
     */
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            result = result * 37 + (params != null ? params.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<XDGHQueryGuildMessagePushParamsRsp> {

        public Integer result;

        public ByteString error_msg;

        public XDGHPushParams params;

        public Builder() {
        }

        /**
         * super(message) copies the unknown fields, and the nested params is shared by reference
         * rather than rebuilt.
         */
        public Builder(XDGHQueryGuildMessagePushParamsRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.error_msg = message.error_msg;
            this.params = message.params;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder error_msg(ByteString error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        public Builder params(XDGHPushParams params) {
            this.params = params;
            return this;
        }

        /**
         * Only result is REQUIRED, so build succeeds with params and error_msg still null.
         */
        public XDGHQueryGuildMessagePushParamsRsp build() {
            checkRequiredFields();
            return new XDGHQueryGuildMessagePushParamsRsp(this);
        }
    }
}
