/*
 * Holds a reply as an immutable Wire message: a required unsigned result code and an optional
 * error byte string. It is built through Builder and build(), which checks that result is set.
 * equals compares both fields, and hashCode combines them and caches the outcome.
 */
package com.tencent.mgcproto.chatsvrsyb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class XDGHSendGuildMessageRsp extends Message {
    public static final ByteString DEFAULT_ERROR_MSG = ByteString.EMPTY;
    public static final Integer DEFAULT_RESULT = 0;
    /**
     * error_msg has no REQUIRED label, so it may stay null. hashCode counts that null as 0.
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString error_msg;
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer result;

    public static final class Builder extends com.squareup.wire1.Message.Builder<XDGHSendGuildMessageRsp> {
        public ByteString error_msg;
        public Integer result;

        public Builder() {
        }

        public Builder(XDGHSendGuildMessageRsp message) {
            super(message);
            if (message != null) {
                this.result = message.result;
                this.error_msg = message.error_msg;
            }
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder error_msg(ByteString error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        /**
         * Only result is checked here, so a reply without error_msg still builds.
         */
        public XDGHSendGuildMessageRsp build() {
            checkRequiredFields();
            return new XDGHSendGuildMessageRsp(this);
        }
    }

    /**
     * Direct construction skips checkRequiredFields, so a null result is possible on this path but
     * not through build().
     */
    public XDGHSendGuildMessageRsp(Integer result, ByteString error_msg) {
        this.result = result;
        this.error_msg = error_msg;
    }

    private XDGHSendGuildMessageRsp(Builder builder) {
        this(builder.result, builder.error_msg);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof XDGHSendGuildMessageRsp)) {
            return false;
        }
        XDGHSendGuildMessageRsp o = (XDGHSendGuildMessageRsp) other;
        boolean z;
        if (equals(this.result, o.result) && equals(this.error_msg, o.error_msg)) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int hashCode;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Example: result 1 with error_msg null gives 1 * 37 = 37, plus 0, so 37 is cached. Result
        // 0 with a null error_msg gives 0, which counts as not yet computed, so it is recomputed
        // on every call.
        int i = 0;
        if (this.result != null) {
            hashCode = this.result.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode *= 37;
        if (this.error_msg != null) {
            i = this.error_msg.hashCode();
        }
        result = hashCode + i;
        this.hashCode = result;
        return result;
    }
}
