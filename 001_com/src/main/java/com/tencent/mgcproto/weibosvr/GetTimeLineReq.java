/*
 * A protobuf request message with one REQUIRED field, uid, plus an optional nested UserSybInfo, a
 * UINT64 begin, a byte-string group_id and a UINT32 biz_type. Values reach the final fields either
 * through Builder setters and build(), which checks the required tag first, or through the public
 * constructor, which checks nothing. equals and hashCode combine all five fields in declaration
 * order.
 */
package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetTimeLineReq extends Message {

    /**
     * The constructors never apply these defaults, so fields left unset stay null.
     */
    public static final ByteString DEFAULT_UID = ByteString.EMPTY;
    public static final Long DEFAULT_BEGIN = 0L;
    public static final ByteString DEFAULT_GROUP_ID = ByteString.EMPTY;
    public static final Integer DEFAULT_BIZ_TYPE = 0;

    /**
     * uid is the only REQUIRED tag, so it is all that build()'s check can reject.
     */
    @ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.BYTES)
    public final ByteString uid;

    @ProtoField(tag = 2)
    public final UserSybInfo usi;

    /**
     * An unsigned 64-bit value held in a signed Long, which turns negative above Long.MAX_VALUE.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT64)
    public final Long begin;

    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString group_id;

    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer biz_type;

    private GetTimeLineReq(Builder builder) {
        this(builder.uid, builder.usi, builder.begin, builder.group_id, builder.biz_type);
        setBuilder(builder);
    }

    /**
     * This constructor performs no required-field check, so uid may be null on an object created
     * here.
     */
    public GetTimeLineReq(ByteString uid, UserSybInfo usi, Long begin, ByteString group_id, Integer biz_type) {
        this.uid = uid;
        this.usi = usi;
        this.begin = begin;
        this.group_id = group_id;
        this.biz_type = biz_type;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetTimeLineReq)) return false;
        GetTimeLineReq o1 = (GetTimeLineReq) o;
        return equals(uid, o1.uid) && equals(usi, o1.usi) && equals(begin, o1.begin) && equals(group_id, o1.group_id) && equals(biz_type, o1.biz_type);
    }

    @Override
    public int hashCode() {
        // The value is cached in the inherited hashCode field, where 0 means not yet computed.
        // Example: only begin = 5 set gives 0, 0, 5, 185, 6845. An all-null request sums to 0 and
        // so is recomputed each time.
        int result = hashCode;
        if (result == 0) {
            result = uid != null ? uid.hashCode() : 0;
            result = result * 37 + (usi != null ? usi.hashCode() : 0);
            result = result * 37 + (begin != null ? begin.hashCode() : 0);
            result = result * 37 + (group_id != null ? group_id.hashCode() : 0);
            result = result * 37 + (biz_type != null ? biz_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetTimeLineReq> {

        public ByteString uid;
        public UserSybInfo usi;
        public Long begin;
        public ByteString group_id;
        public Integer biz_type;

        public Builder() {
        }

        /**
         * A null message leaves every builder field null. Otherwise each field is taken over as
         * the same reference.
         */
        public Builder(GetTimeLineReq message) {
            super(message);
            if (message == null) return;
            this.uid = message.uid;
            this.usi = message.usi;
            this.begin = message.begin;
            this.group_id = message.group_id;
            this.biz_type = message.biz_type;
        }

        public Builder uid(ByteString uid) {
            this.uid = uid;
            return this;
        }

        public Builder usi(UserSybInfo usi) {
            this.usi = usi;
            return this;
        }

        public Builder begin(Long begin) {
            this.begin = begin;
            return this;
        }

        public Builder group_id(ByteString group_id) {
            this.group_id = group_id;
            return this;
        }

        public Builder biz_type(Integer biz_type) {
            this.biz_type = biz_type;
            return this;
        }

        @Override
        public GetTimeLineReq build() {
            // Runs the required-field check, which concerns uid alone, before the private
            // constructor copies the builder's fields.
            checkRequiredFields();
            return new GetTimeLineReq(this);
        }
    }
}
