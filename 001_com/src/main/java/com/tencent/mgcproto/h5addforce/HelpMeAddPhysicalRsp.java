/*
 * Immutable protobuf reply holding a required sint32 result, an optional byte-string errmsg and an
 * optional sint32 physical value. Callers either pass all three to the public constructor or chain
 * Builder setters and call build(). build() checks required fields before the private constructor
 * takes the builder's values and stores the builder via setBuilder. equals and hashCode use all
 * three fields, and the hash is memoised in the inherited hashCode field.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class HelpMeAddPhysicalRsp extends Message {
    /**
     * Defaults are only declared here; neither constructor substitutes them, so unset fields
     * remain null.
     */
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
    public static final Integer DEFAULT_PHYSICAL = Integer.valueOf(0);
    @ProtoField(tag = 1, type = Datatype.SINT32, label = Label.REQUIRED)
    public final Integer result;
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString errmsg;
    @ProtoField(tag = 3, type = Datatype.SINT32)
    public final Integer physical;

    public static final class Builder extends com.squareup.wire1.Message.Builder<HelpMeAddPhysicalRsp> {
        public ByteString errmsg;
        public Integer physical;
        public Integer result;

        public Builder() {
        }

        /**
         * Takes the field references of an existing reply so a caller can change one field and
         * rebuild; a null argument yields an empty builder.
         */
        public Builder(HelpMeAddPhysicalRsp message) {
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

        public HelpMeAddPhysicalRsp build() {
            checkRequiredFields();
            return new HelpMeAddPhysicalRsp(this);
        }
    }

    public HelpMeAddPhysicalRsp(Integer result, ByteString errmsg, Integer physical) {
        this.result = result;
        this.errmsg = errmsg;
        this.physical = physical;
    }

    private HelpMeAddPhysicalRsp(Builder builder) {
        this(builder.result, builder.errmsg, builder.physical);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof HelpMeAddPhysicalRsp)) {
            return false;
        }
        HelpMeAddPhysicalRsp o = (HelpMeAddPhysicalRsp) other;
        if (!(equals(this.result, o.result) && equals(this.errmsg, o.errmsg) && equals(this.physical, o.physical))) {
            z = false;
        }
        return z;
    }

    /**
     * Zero is the not-yet-computed marker. Example: result -1, errmsg null and physical 3 gives (0
     * + -1*37)*37 + 3 = -1366.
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
