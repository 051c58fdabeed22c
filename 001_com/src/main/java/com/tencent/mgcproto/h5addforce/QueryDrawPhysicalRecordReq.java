/*
 * Immutable protobuf request with two optional fields, a sint32 activityid (tag 1) and a
 * UserAccount uid (tag 2). Values reach the message through the public constructor or through
 * Builder setters and build(). build() has no required fields to check and so calls the private
 * constructor directly. equals and hashCode both use activityid and then uid, and the hash is
 * cached once computed.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class QueryDrawPhysicalRecordReq extends Message {
    public static final Integer DEFAULT_ACTIVITYID = Integer.valueOf(0);
    @ProtoField(tag = 1, type = Datatype.SINT32)
    public final Integer activityid;
    /**
     * Unlike the required uid of PreDistributeStrawReq, uid here is optional and may be null in a
     * built message.
     */
    @ProtoField(tag = 2)
    public final UserAccount uid;

    public static final class Builder extends com.squareup.wire1.Message.Builder<QueryDrawPhysicalRecordReq> {
        public Integer activityid;
        public UserAccount uid;

        public Builder() {
        }

        public Builder(QueryDrawPhysicalRecordReq message) {
            super(message);
            if (message != null) {
                this.activityid = message.activityid;
                this.uid = message.uid;
            }
        }

        public Builder activityid(Integer activityid) {
            this.activityid = activityid;
            return this;
        }

        public Builder uid(UserAccount uid) {
            this.uid = uid;
            return this;
        }

        /**
         * There is no required-field check, so an empty builder yields a message with both fields
         * null.
         */
        public QueryDrawPhysicalRecordReq build() {
            return new QueryDrawPhysicalRecordReq(this);
        }
    }

    public QueryDrawPhysicalRecordReq(Integer activityid, UserAccount uid) {
        this.activityid = activityid;
        this.uid = uid;
    }

    private QueryDrawPhysicalRecordReq(Builder builder) {
        this(builder.activityid, builder.uid);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof QueryDrawPhysicalRecordReq)) {
            return false;
        }
        QueryDrawPhysicalRecordReq o = (QueryDrawPhysicalRecordReq) other;
        if (!(equals(this.activityid, o.activityid) && equals(this.uid, o.uid))) {
            z = false;
        }
        return z;
    }

    /**
     * Example: activityid 3 and uid null gives 3*37 + 0 = 111.
     */
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int result = this.activityid != null ? this.activityid.hashCode() : 0;
        hashCode = (result * 37) + (this.uid != null ? this.uid.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }
}
