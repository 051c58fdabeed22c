/*
 * Immutable Wire response message holding a repeated list of BtDelOpRet results and an errmsg
 * string, built through its nested Builder. Neither field is required, so build goes straight to
 * the private constructor. equals and hashCode use both fields in tag order.
 */
package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BtDelFeedItemDataRsp extends Message {
    public static final List<BtDelOpRet> DEFAULT_OP_LIST = Collections.emptyList();
    public static final String DEFAULT_ERRMSG = "";
    @ProtoField(
            tag = 1,
            label = Message.Label.REPEATED, messageType = BtDelOpRet.class
    )
    public final List<BtDelOpRet> op_list;
    @ProtoField(
            tag = 2,
            type = Message.Datatype.STRING
    )
    public final String errmsg;

    public BtDelFeedItemDataRsp(List<BtDelOpRet> op_list, String errmsg) {
        // Only op_list goes through immutableCopyOf; errmsg is stored as passed.
        this.op_list = Message.immutableCopyOf(op_list);
        this.errmsg = errmsg;
    }

    private BtDelFeedItemDataRsp(BtDelFeedItemDataRsp.Builder builder) {
        this(builder.op_list, builder.errmsg);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof BtDelFeedItemDataRsp)) {
            return false;
        } else {
            BtDelFeedItemDataRsp rsp = (BtDelFeedItemDataRsp)other;
            return this.equals(this.op_list, rsp.op_list) && this.equals(this.errmsg, rsp.errmsg);
        }
    }

    public int hashCode() {
        // Cached like the request's hash, with 0 meaning not computed yet. A null op_list seeds
        // the hash with 1, so with errmsg "ok" the result is 1*37 + 3548 = 3585.
        int result = this.hashCode;
        if (result == 0) {
            result = this.op_list != null ? this.op_list.hashCode() : 1;
            result = result * 37 + (this.errmsg != null ? this.errmsg.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<BtDelFeedItemDataRsp> {
        public List<BtDelOpRet> op_list;
        public String errmsg;

        public Builder() {
        }

        public Builder(BtDelFeedItemDataRsp message) {
            super(message);
            if (message != null) {
                this.op_list = BtDelFeedItemDataRsp.copyOf(message.op_list);
                this.errmsg = message.errmsg;
            }

        }

        public BtDelFeedItemDataRsp.Builder op_list(List<BtDelOpRet> op_list) {
            // checkForNulls screens the new list for null elements, and each call replaces the
            // earlier list instead of adding to it.
            this.op_list = checkForNulls(op_list);
            return this;
        }

        public BtDelFeedItemDataRsp.Builder errmsg(String errmsg) {
            this.errmsg = errmsg;
            return this;
        }

        /**
         * There is no checkRequiredFields call here, unlike the request, because neither field is
         * REQUIRED; an empty builder yields a message whose errmsg is null.
         */
        public BtDelFeedItemDataRsp build() {
            return new BtDelFeedItemDataRsp(this);
        }
    }
}
