/*
 * Represents a response as an immutable Wire message: a required unsigned result code, an optional
 * error byte string, an optional unsigned switch-state value and a repeated list of
 * XDGHGuildMsgTitleAndContent messages. Builder collects the values, and build() checks the
 * required result before the private constructor delegates to the public one. The public
 * constructor passes the list through immutableCopyOf before storing it. equals and hashCode cover
 * all four fields in tag order, and the hash is cached in the inherited field.
 */
package com.tencent.mgcproto.chatsvrsyb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class XDGHQueryGuildMessageSwitchStateRsp extends Message {
    public static final ByteString DEFAULT_ERROR_MSG = ByteString.EMPTY;
    public static final Integer DEFAULT_RESULT = 0;
    /**
     * Collections.emptyList() is immutable, so any code that adds to this default fails.
     */
    public static final List<XDGHGuildMsgTitleAndContent> DEFAULT_PUSH_MSG_LIST = Collections.emptyList();
    public static final Integer DEFAULT_SWITCH_STATE = 0;
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString error_msg;
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer result;
    @ProtoField(label = Label.REPEATED, tag = 4, messageType = XDGHGuildMsgTitleAndContent.class)
    public final List<XDGHGuildMsgTitleAndContent> push_msg_list;
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer switch_state;

    public static final class Builder extends com.squareup.wire1.Message.Builder<XDGHQueryGuildMessageSwitchStateRsp> {
        public ByteString error_msg;
        public Integer result;
        public List<XDGHGuildMsgTitleAndContent> push_msg_list;
        public Integer switch_state;

        public Builder() {
        }

        /**
         * A null message gives an empty builder. Otherwise the list goes through copyOf, while the
         * three scalar fields are assigned directly.
         */
        public Builder(XDGHQueryGuildMessageSwitchStateRsp message) {
            super(message);
            if (message != null) {
                this.result = message.result;
                this.error_msg = message.error_msg;
                this.switch_state = message.switch_state;
                this.push_msg_list = XDGHQueryGuildMessageSwitchStateRsp.copyOf(message.push_msg_list);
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

        public Builder switch_state(Integer switch_state) {
            this.switch_state = switch_state;
            return this;
        }

        /**
         * The list is screened by checkForNulls before it is kept. The other setters store their
         * argument unchecked.
         */
        public Builder push_msg_list(List<XDGHGuildMsgTitleAndContent> push_msg_list) {
            this.push_msg_list = checkForNulls(push_msg_list);
            return this;
        }

        /**
         * Only result is REQUIRED, so checkRequiredFields rejects a builder whose result is null
         * while the other three fields may stay unset.
         */
        public XDGHQueryGuildMessageSwitchStateRsp build() {
            checkRequiredFields();
            return new XDGHQueryGuildMessageSwitchStateRsp(this);
        }
    }

    public XDGHQueryGuildMessageSwitchStateRsp(Integer result, ByteString error_msg, Integer switch_state, List<XDGHGuildMsgTitleAndContent> push_msg_list) {
        this.result = result;
        this.error_msg = error_msg;
        this.switch_state = switch_state;
        this.push_msg_list = immutableCopyOf(push_msg_list);
    }

    private XDGHQueryGuildMessageSwitchStateRsp(Builder builder) {
        this(builder.result, builder.error_msg, builder.switch_state, builder.push_msg_list);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof XDGHQueryGuildMessageSwitchStateRsp)) {
            return false;
        }
        XDGHQueryGuildMessageSwitchStateRsp o = (XDGHQueryGuildMessageSwitchStateRsp) other;
        boolean z;
        // The lists compare by List.equals: same length, with elements matched pairwise in order,
        // each by its own equals.
        if (equals(this.result, o.result) && equals(this.error_msg, o.error_msg) && equals(this.switch_state, o.switch_state) && equals(this.push_msg_list, o.push_msg_list)) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i;
        int hashCode;
        // i2 starts at 1 rather than 0, so a null push_msg_list adds 1. An empty list also hashes
        // to 1 under the List contract, so null and empty lists hash alike. Example: result 0 with
        // everything else null gives 0, 0, 0 and then 0 + 1 = 1.
        int i2 = 1;
        if (this.result != null) {
            i = this.result.hashCode();
        } else {
            i = 0;
        }
        i *= 37;
        if (this.error_msg != null) {
            hashCode = this.error_msg.hashCode();
        } else {
            hashCode = 0;
        }
        i = (hashCode + i) * 37;
        if (this.switch_state != null) {
            hashCode = this.switch_state.hashCode();
        } else {
            hashCode = 0;
        }
        i = (hashCode + i) * 37;
        if (this.push_msg_list != null) {
            i2 = this.push_msg_list.hashCode();
        }
        int result2 = i + i2;
        this.hashCode = result2;
        return result2;
    }
}
