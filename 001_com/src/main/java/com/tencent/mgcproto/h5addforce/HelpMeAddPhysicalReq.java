/*
 * Immutable protobuf request with four optional fields: a sint32 activity id, two UserAccount
 * submessages (friend_uid, my_uid) and a byte-string shareid. It is filled either by the public
 * constructor or by Builder setters chained before build(), which passes the builder to the
 * private constructor and records it via setBuilder. No field is REQUIRED, so build() skips the
 * required-field check and any field may be null. equals compares all four fields, and hashCode
 * folds them in tag order with multiplier 37 and caches the result.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class HelpMeAddPhysicalReq extends Message {
    public static final Integer DEFAULT_ACTIVITYID = Integer.valueOf(0);
    public static final ByteString DEFAULT_SHAREID = ByteString.EMPTY;
    @ProtoField(tag = 1, type = Datatype.SINT32)
    public final Integer activityid;
    /**
     * friend_uid and my_uid use the default message type, so each nests a whole UserAccount
     * message rather than a scalar.
     */
    @ProtoField(tag = 2)
    public final UserAccount friend_uid;
    @ProtoField(tag = 3)
    public final UserAccount my_uid;
    @ProtoField(tag = 4, type = Datatype.BYTES)
    public final ByteString shareid;

    public static final class Builder extends com.squareup.wire1.Message.Builder<HelpMeAddPhysicalReq> {
        public Integer activityid;
        public UserAccount friend_uid;
        public UserAccount my_uid;
        public ByteString shareid;

        public Builder() {
        }

        /**
         * A null source leaves every field null, the same as the no-argument builder.
         */
        public Builder(HelpMeAddPhysicalReq message) {
            super(message);
            if (message != null) {
                this.activityid = message.activityid;
                this.friend_uid = message.friend_uid;
                this.my_uid = message.my_uid;
                this.shareid = message.shareid;
            }
        }

        public Builder activityid(Integer activityid) {
            this.activityid = activityid;
            return this;
        }

        public Builder friend_uid(UserAccount friend_uid) {
            this.friend_uid = friend_uid;
            return this;
        }

        public Builder my_uid(UserAccount my_uid) {
            this.my_uid = my_uid;
            return this;
        }

        public Builder shareid(ByteString shareid) {
            this.shareid = shareid;
            return this;
        }

        public HelpMeAddPhysicalReq build() {
            return new HelpMeAddPhysicalReq(this);
        }
    }

    public HelpMeAddPhysicalReq(Integer activityid, UserAccount friend_uid, UserAccount my_uid, ByteString shareid) {
        this.activityid = activityid;
        this.friend_uid = friend_uid;
        this.my_uid = my_uid;
        this.shareid = shareid;
    }

    private HelpMeAddPhysicalReq(Builder builder) {
        this(builder.activityid, builder.friend_uid, builder.my_uid, builder.shareid);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof HelpMeAddPhysicalReq)) {
            return false;
        }
        HelpMeAddPhysicalReq o = (HelpMeAddPhysicalReq) other;
        if (!(equals(this.activityid, o.activityid) && equals(this.friend_uid, o.friend_uid) && equals(this.my_uid, o.my_uid) && equals(this.shareid, o.shareid))) {
            z = false;
        }
        return z;
    }

    /**
     * Each step multiplies the running hash by 37 and adds the next field's hash, with null
     * counting as 0. Example: activityid 2 and everything else null gives ((2*37)*37 + 0)*37 + 0 =
     * 101306.
     */
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int result = this.activityid != null ? this.activityid.hashCode() : 0;
        int hashCode2 = ((this.friend_uid != null ? this.friend_uid.hashCode() : 0) + (result * 37)) * 37;
        result = (this.my_uid != null ? this.my_uid.hashCode() : 0) + hashCode2;
        result = (result * 37) + (this.shareid != null ? this.shareid.hashCode() : 0);
        this.hashCode = result;
        return result;
    }
}
