/*
 * Immutable protobuf message carrying a required sint32 result, an optional byte-string errmsg and
 * an optional sint32 physical count, with a nested Builder for assembling it. Values either go
 * straight through the public constructor or go through the Builder setters into build(). build()
 * checks required fields and then hands the builder to the private constructor. equals and
 * hashCode cover all three fields, and the hash is cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetPlayPhysicalRsp extends Message {
    /**
     * These defaults are declared but not applied by the constructors, so a field left unset stays
     * null in the built message.
     */
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
    public static final Integer DEFAULT_PHYSICAL = Integer.valueOf(0);
    /**
     * sint32 uses zigzag encoding on the wire, so negative result codes stay short.
     */
    @ProtoField(tag = 1, type = Datatype.SINT32, label = Label.REQUIRED)
    public final Integer result;
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString errmsg;
    @ProtoField(tag = 3, type = Datatype.SINT32)
    public final Integer physical;

    public static final class Builder extends com.squareup.wire1.Message.Builder<GetPlayPhysicalRsp> {
        public ByteString errmsg;
        public Integer physical;
        public Integer result;

        public Builder() {
        }

        public Builder(GetPlayPhysicalRsp message) {
            super(message);
            if (message != null) {
                this.result = message.result;
                this.errmsg = message.errmsg;
                this.physical = message.physical;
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

        public Builder physical(Integer physical) {
            this.physical = physical;
            return this;
        }

        /**
         * Runs the base builder's required-field check on result before the message is created.
         */
        public GetPlayPhysicalRsp build() {
            checkRequiredFields();
            return new GetPlayPhysicalRsp(this);
        }
    }

    public GetPlayPhysicalRsp(Integer result, ByteString errmsg, Integer physical) {
        this.result = result;
        this.errmsg = errmsg;
        this.physical = physical;
    }

    private GetPlayPhysicalRsp(Builder builder) {
        this(builder.result, builder.errmsg, builder.physical);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetPlayPhysicalRsp)) {
            return false;
        }
        GetPlayPhysicalRsp o = (GetPlayPhysicalRsp) other;
        if (!(equals(this.result, o.result) && equals(this.errmsg, o.errmsg) && equals(this.physical, o.physical))) {
            z = false;
        }
        return z;
    }

    /**
     * A stored value of 0 means not yet computed, so a message whose hash really is 0 recomputes
     * on every call. Example: result 5 with errmsg and physical null gives (0 + 5*37)*37 + 0 =
     * 6845.
     */
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int result = this.result != null ? this.result.hashCode() : 0;
        int hashCode2 = ((this.errmsg != null ? this.errmsg.hashCode() : 0) + (result * 37)) * 37;
        if (this.physical != null) {
            result = this.physical.hashCode();
        } else {
            result = 0;
        }
        hashCode = hashCode2 + result;
        this.hashCode = hashCode;
        return hashCode;
    }
}
