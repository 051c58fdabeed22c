/*
 * Immutable protobuf reply with a required sint32 result and an optional byte-string errmsg.
 * Builder setters feed build(), which performs the required-field check on result. The private
 * constructor then takes both values and attaches the builder with setBuilder. equals compares the
 * two fields in order, and hashCode combines them with multiplier 37, memoising the value in the
 * inherited hashCode field.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class PreDistributeStrawRsp extends Message {
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
    /**
     * sint32 zigzag encoding keeps negative result codes compact; REQUIRED makes build() check
     * that result is set.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.SINT32)
    public final Integer result;
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString errmsg;

    public static final class Builder extends com.squareup.wire1.Message.Builder<PreDistributeStrawRsp> {
        public ByteString errmsg;
        public Integer result;

        public Builder() {
        }

        /**
         * Takes over the fields of an existing reply; passing null leaves both unset.
         */
        public Builder(PreDistributeStrawRsp message) {
            super(message);
            if (message != null) {
                this.result = message.result;
                this.errmsg = message.errmsg;
            }
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder errmsg(ByteString errmsg) {
            this.errmsg = errmsg;
            return this;
        }

        public PreDistributeStrawRsp build() {
            checkRequiredFields();
            return new PreDistributeStrawRsp(this);
        }
    }

    public PreDistributeStrawRsp(Integer result, ByteString errmsg) {
        this.result = result;
        this.errmsg = errmsg;
    }

    private PreDistributeStrawRsp(Builder builder) {
        this(builder.result, builder.errmsg);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof PreDistributeStrawRsp)) {
            return false;
        }
        PreDistributeStrawRsp o = (PreDistributeStrawRsp) other;
        if (!(equals(this.result, o.result) && equals(this.errmsg, o.errmsg))) {
            z = false;
        }
        return z;
    }

    /**
     * Example: result 1 and errmsg null gives 1*37 + 0 = 37.
     */
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int result = this.result != null ? this.result.hashCode() : 0;
        hashCode = (result * 37) + (this.errmsg != null ? this.errmsg.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }
}
