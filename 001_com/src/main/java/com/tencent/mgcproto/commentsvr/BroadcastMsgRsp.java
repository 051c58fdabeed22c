/*
 * Carries the reply to a comment broadcast as a Wire message with a required numeric result and
 * optional error text. It is made through its Builder, whose build() checks that result is set.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

/**
 * 广播回复消息
 */
public final class BroadcastMsgRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_ERROR_MSG = "";

    //required 结果
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label =
            Message.Label.REQUIRED)
    public final Integer result;
    //可选 错误显示信息
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String error_msg;

    /**
     * Builder path. setBuilder comes after this(...) because Java requires the delegating call to
     * be first.
     */
    private BroadcastMsgRsp(BroadcastMsgRsp.Builder builder) {
        this(builder.result, builder.error_msg);
        setBuilder(builder);
    }

    /**
     * There is no required-field check here, so result may be null.
     */
    public BroadcastMsgRsp(Integer result, String error_msg) {
        this.result = result;
        this.error_msg = error_msg;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof BroadcastMsgRsp)) return false;
        BroadcastMsgRsp o = (BroadcastMsgRsp) obj;
        return equals(result, o.result) && equals(error_msg, o.error_msg);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // this.result is used because the local result shadows the field. Example: result 1
            // with a null error_msg hashes to 1*37+0 = 37, while result 0 with a null error_msg
            // hashes to 0, which reads as not cached and is recomputed each time.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BroadcastMsgRsp> {

        public Integer result;
        public String error_msg;

        public Builder() {
        }

        public Builder(BroadcastMsgRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.error_msg = message.error_msg;
        }

        public BroadcastMsgRsp.Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public BroadcastMsgRsp.Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        @Override
        public BroadcastMsgRsp build() {
            checkRequiredFields();
            return new BroadcastMsgRsp(this);
        }
    }
}
