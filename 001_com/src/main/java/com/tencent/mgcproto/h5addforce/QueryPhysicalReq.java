/*
 * Carries a request made of an activity id and a UserAccount as an immutable protobuf message. It
 * comes either from the public constructor or from the nested Builder, whose build() passes the
 * collected fields to the private constructor. That constructor delegates to the public one and
 * then hands the builder to the Message base class. Neither field is REQUIRED, so build() runs no
 * required-field check and either field may stay null.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class QueryPhysicalReq extends Message {

    public static final Integer DEFAULT_ACTIVITYID = 0;

    /**
     * SINT32 uses zigzag encoding, so a negative id such as -1 is sent as 1 rather than as a
     * ten-byte varint.
     */
    @ProtoField(tag = 1, type = Message.Datatype.SINT32)
    public final Integer activityid;

    @ProtoField(tag = 2)
    public final UserAccount uid;

    public QueryPhysicalReq(Integer activityid, UserAccount uid) {
        this.activityid = activityid;
        this.uid = uid;
    }

    private QueryPhysicalReq(Builder builder) {
        this(builder.activityid, builder.uid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryPhysicalReq)) return false;
        QueryPhysicalReq other = (QueryPhysicalReq) o;
        return equals(activityid, other.activityid)
                && equals(uid, other.uid);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; for
        // activityid 5 and a null uid the result is 5 * 37 + 0 = 185.
        int result = hashCode;
        if (result == 0) {
            result = activityid != null ? activityid.hashCode() : 0;
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<QueryPhysicalReq> {

        public Integer activityid;

        public UserAccount uid;

        public Builder() {
        }

        public Builder(QueryPhysicalReq message) {
            super(message);
            if (message == null) return;
            this.activityid = message.activityid;
            this.uid = message.uid;
        }

        public Builder activityid(Integer activityid) {
            this.activityid = activityid;
            return this;
        }

        public Builder uid(UserAccount uid) {
            this.uid = uid;
            return this;
        }

        @Override
        public QueryPhysicalReq build() {
            return new QueryPhysicalReq(this);
        }
    }

}
