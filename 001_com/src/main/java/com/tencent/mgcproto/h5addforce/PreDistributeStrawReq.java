/*
 * Immutable protobuf request pairing a required UserAccount uid with an optional sint32
 * activityid. It is built either through the public constructor or via Builder.uid and
 * Builder.activityid followed by build(), which runs the required-field check before calling the
 * private constructor. equals and hashCode cover both fields, and the hash is cached after the
 * first computation.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class PreDistributeStrawReq extends Message {
    /**
     * Declared default only; the constructors leave an unset activityid as null.
     */
    public static final Integer DEFAULT_ACTIVITYID = Integer.valueOf(0);
    /**
     * REQUIRED, so Builder.build() checks that uid is set; the public constructor does no such
     * check and accepts null.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1)
    public final UserAccount uid;
    @ProtoField(tag = 2, type = Datatype.SINT32)
    public final Integer activityid;

    public static final class Builder extends com.squareup.wire1.Message.Builder<PreDistributeStrawReq> {
        public Integer activityid;
        public UserAccount uid;

        public Builder() {
        }

        public Builder(PreDistributeStrawReq message) {
            super(message);
            if (message != null) {
                this.uid = message.uid;
                this.activityid = message.activityid;
            }
        }

        public Builder uid(UserAccount uid) {
            this.uid = uid;
            return this;
        }

        public Builder activityid(Integer activityid) {
            this.activityid = activityid;
            return this;
        }

        public PreDistributeStrawReq build() {
            checkRequiredFields();
            return new PreDistributeStrawReq(this);
        }
    }

    public PreDistributeStrawReq(UserAccount uid, Integer activityid) {
        this.uid = uid;
        this.activityid = activityid;
    }

    private PreDistributeStrawReq(Builder builder) {
        this(builder.uid, builder.activityid);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof PreDistributeStrawReq)) {
            return false;
        }
        PreDistributeStrawReq o = (PreDistributeStrawReq) other;
        if (!(equals(this.uid, o.uid) && equals(this.activityid, o.activityid))) {
            z = false;
        }
        return z;
    }

    /**
     * Example: uid null and activityid 7 gives 0*37 + 7 = 7. A result of 0 is never treated as
     * cached and is recomputed on each call.
     */
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int result = this.uid != null ? this.uid.hashCode() : 0;
        hashCode = (result * 37) + (this.activityid != null ? this.activityid.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }
}
