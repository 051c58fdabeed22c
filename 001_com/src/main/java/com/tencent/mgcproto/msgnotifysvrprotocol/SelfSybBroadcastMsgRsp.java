/*
 * Immutable Wire protobuf message holding two required fields, an INT32 result and a sybid string.
 * It is created either directly or through Builder.build(), which first checks that both are set.
 * equals compares both fields, and hashCode combines them as the hash of result times 37 plus the
 * hash of sybid, caching the value once it is non-zero.
 */
package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class SelfSybBroadcastMsgRsp extends Message {

    public static final String DEFAULT_SYBID = "";
    public static final Integer DEFAULT_RESULT = 0;

    /**
     * Both tags are REQUIRED, so build() fails if either result or sybid is null.
     */
    @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String sybid;

    public SelfSybBroadcastMsgRsp(Integer result, String sybid) {
        this.result = result;
        this.sybid = sybid;
    }

    private SelfSybBroadcastMsgRsp(Builder builder) {
        this(builder.result, builder.sybid);
        setBuilder(builder);
    }

    public boolean equals(Object object) {
        if(object == this) {
            return true;
        } else if(!(object instanceof SelfSybBroadcastMsgRsp)) {
            return false;
        } else {
            SelfSybBroadcastMsgRsp o = (SelfSybBroadcastMsgRsp)object;
            return this.equals(this.result, o.result) && this.equals(this.sybid, o.sybid);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            result = this.result != null?this.result.hashCode():0;
            // For example, result 1 and sybid null give 1 * 37 + 0 = 37.
            result = result * 37 + (this.sybid != null?this.sybid.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire1.Message.Builder<SelfSybBroadcastMsgRsp> {

        public Integer result;
        public String sybid;

        public Builder() {
        }

        /**
         * A null message leaves both fields null, and otherwise both are copied from it.
         */
        public Builder(SelfSybBroadcastMsgRsp message) {
            super(message);
            if(message != null) {
                this.result = message.result;
                this.sybid = message.sybid;
            }

        }

        public SelfSybBroadcastMsgRsp.Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public SelfSybBroadcastMsgRsp.Builder sybid(String sybid) {
            this.sybid = sybid;
            return this;
        }

        /**
         * The required-field check runs before construction, so an incomplete builder never yields
         * a message.
         */
        public SelfSybBroadcastMsgRsp build() {
            this.checkRequiredFields();
            return new SelfSybBroadcastMsgRsp(this);
        }
    }
}
