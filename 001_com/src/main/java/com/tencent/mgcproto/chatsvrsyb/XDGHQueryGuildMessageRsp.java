/*
 * Immutable response message with a required unsigned result code, an optional byte-string error
 * message and an optional nested GuildMsgContent. It has the same layout as
 * XDGHQueryGuildMessagePushParamsRsp except for the nested payload type. Builder sets the fields,
 * and build() checks only result.
 */
package com.tencent.mgcproto.chatsvrsyb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class XDGHQueryGuildMessageRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;

    public static final ByteString DEFAULT_ERROR_MSG = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    /**
     * The error message is raw bytes rather than a string, so no character decoding is applied.
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString error_msg;

    /**
     * No type is given, so the field is a nested message whose type is the Java field type
     * GuildMsgContent, with no required label.
     */
    @ProtoField(tag = 3)
    public final GuildMsgContent msg_content;

    public XDGHQueryGuildMessageRsp(Integer result, ByteString error_msg, GuildMsgContent msg_content) {
        this.result = result;
        this.error_msg = error_msg;
        this.msg_content = msg_content;
    }

    private XDGHQueryGuildMessageRsp(Builder builder) {
        this(builder.result, builder.error_msg, builder.msg_content);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof XDGHQueryGuildMessageRsp)) return false;
        XDGHQueryGuildMessageRsp o = (XDGHQueryGuildMessageRsp) obj;
        return equals(result, o.result)
                && equals(error_msg, o.error_msg)
                && equals(msg_content, o.msg_content);
    }

    /**
     * For example, result 3 with the other fields null gives (3*37+0)*37+0 = 4107, which is stored
     * in the cached field.
     */
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            result = result * 37 + (msg_content != null ? msg_content.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<XDGHQueryGuildMessageRsp> {

        public Integer result;

        public ByteString error_msg;

        public GuildMsgContent msg_content;

        public Builder() {
        }

        /**
         * super(message) copies the unknown fields, and msg_content is shared by reference; a null
         * message leaves the builder empty.
         */
        public Builder(XDGHQueryGuildMessageRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.error_msg = message.error_msg;
            this.msg_content = message.msg_content;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder error_msg(ByteString error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        public Builder msg_content(GuildMsgContent msg_content) {
            this.msg_content = msg_content;
            return this;
        }

        /**
         * Only result is REQUIRED, so a message without msg_content builds without error.
         */
        public XDGHQueryGuildMessageRsp build() {
            checkRequiredFields();
            return new XDGHQueryGuildMessageRsp(this);
        }
    }
}
