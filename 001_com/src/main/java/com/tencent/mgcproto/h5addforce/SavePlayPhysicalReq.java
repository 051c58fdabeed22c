/*
 * Builds the request that saves a physical value for a user within an activity, as an immutable
 * protobuf message. The user account is REQUIRED, so Builder.build() checks required fields before
 * calling the private constructor, and a builder without uid cannot produce a message. The public
 * constructor does no such check. activityid and physical are optional zigzag-encoded integers,
 * with defaults of 0 exposed as constants.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class SavePlayPhysicalReq extends Message {

    public static final Integer DEFAULT_ACTIVITYID = 0;
    public static final Integer DEFAULT_PHYSICAL = 0;

    /**
     * No type is given, so this field is encoded as a nested UserAccount message.
     */
    @ProtoField(tag = 1, label = Message.Label.REQUIRED)
    public final UserAccount uid;

    @ProtoField(tag = 2, type = Message.Datatype.SINT32)
    public final Integer activityid;

    @ProtoField(tag = 3, type = Message.Datatype.SINT32)
    public final Integer physical;

    public SavePlayPhysicalReq(UserAccount uid, Integer activityid, Integer physical) {
        this.uid = uid;
        this.activityid = activityid;
        this.physical = physical;
    }

    private SavePlayPhysicalReq(Builder builder) {
        this(builder.uid, builder.activityid, builder.physical);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SavePlayPhysicalReq)) return false;
        SavePlayPhysicalReq other = (SavePlayPhysicalReq) o;
        return equals(uid, other.uid)
                && equals(activityid, other.activityid)
                && equals(physical, other.physical);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Fields fold in declaration order with multiplier 37; for a null uid, activityid 2
            // and physical 3 the hash is (0 * 37 + 2) * 37 + 3 = 77.
            result = uid != null ? uid.hashCode() : 0;
            result = result * 37 + (activityid != null ? activityid.hashCode() : 0);
            result = result * 37 + (physical != null ? physical.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SavePlayPhysicalReq> {

        public UserAccount uid;

        public Integer activityid;

        public Integer physical;

        public Builder() {
        }

        public Builder(SavePlayPhysicalReq message) {
            super(message);
            if (message == null) return;
            this.uid = message.uid;
            this.activityid = message.activityid;
            this.physical = message.physical;
        }

        public Builder uid(UserAccount uid) {
            this.uid = uid;
            return this;
        }

        public Builder activityid(Integer activityid) {
            this.activityid = activityid;
            return this;
        }

        public Builder physical(Integer physical) {
            this.physical = physical;
            return this;
        }

        @Override
        public SavePlayPhysicalReq build() {
            checkRequiredFields();
            return new SavePlayPhysicalReq(this);
        }
    }

}
