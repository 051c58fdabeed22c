/*
 * A protobuf request message with three REQUIRED fields (uid, dst_type, dst_uid), an optional
 * nested UserSybInfo, an optional UINT64 begin and an optional UINT32 biz_type. The usual path is
 * Builder setters, then build(), which runs the required-field check before the private
 * constructor fills the final fields. The public constructor takes the same six values with no
 * check at all. equals and hashCode cover all six fields in declaration order.
 */
package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * 发件箱功能
 */
public final class GetSendedFeedsReq extends Message {

    /**
     * No constant exists for usi because it is a nested message. None of these defaults is applied
     * by the constructors.
     */
    public static final ByteString DEFAULT_UID = ByteString.EMPTY;
    public static final Integer DEFAULT_DST_TYPE = 0;
    public static final ByteString DEFAULT_DST_UID = ByteString.EMPTY;
    public static final Long DEFAULT_BEGIN = 0L;
    public static final Integer DEFAULT_BIZ_TYPE = 0;

    @ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.BYTES)
    public final ByteString uid;

    /**
     * With no type attribute, tag 2 is treated as a nested message of the field's declared type
     * UserSybInfo rather than as a scalar.
     */
    @ProtoField(tag = 2)
    public final UserSybInfo usi;

    @ProtoField(tag = 3, label = Message.Label.REQUIRED, type = Message.Datatype.UINT32)
    public final Integer dst_type;

    @ProtoField(tag = 4, label = Message.Label.REQUIRED, type = Message.Datatype.BYTES)
    public final ByteString dst_uid;

    /**
     * An unsigned 64-bit value in a signed Long: anything above Long.MAX_VALUE shows up negative.
     */
    @ProtoField(tag = 5, type = Message.Datatype.UINT64)
    public final Long begin;

    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer biz_type;

    private GetSendedFeedsReq(Builder builder) {
        this(builder.uid, builder.usi, builder.dst_type, builder.dst_uid, builder.begin, builder.biz_type);
        setBuilder(builder);
    }

    /**
     * This constructor runs no required-field check, so uid, dst_type and dst_uid can all be null
     * on an object built this way.
     */
    public GetSendedFeedsReq(ByteString uid, UserSybInfo usi, Integer dst_type, ByteString dst_uid, Long begin, Integer biz_type) {
        this.uid = uid;
        this.usi = usi;
        this.dst_type = dst_type;
        this.dst_uid = dst_uid;
        this.begin = begin;
        this.biz_type = biz_type;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetSendedFeedsReq)) return false;
        GetSendedFeedsReq o1 = (GetSendedFeedsReq) o;
        // usi is compared through its own equals, so two requests match only when their nested
        // UserSybInfo values match too.
        return equals(uid, o1.uid) && equals(usi, o1.usi) && equals(dst_type, o1.dst_type) && equals(dst_uid, o1.dst_uid) && equals(begin, o1.begin) && equals(biz_type, o1.biz_type);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not computed. Every
        // null field here adds 0, so a request with all fields null hashes to 0 and is recomputed
        // on each call.
        int result = hashCode;
        if (result == 0) {
            result = uid != null ? uid.hashCode() : 0;
            result = result * 37 + (usi != null ? usi.hashCode() : 0);
            result = result * 37 + (dst_type != null ? dst_type.hashCode() : 0);
            result = result * 37 + (dst_uid != null ? dst_uid.hashCode() : 0);
            result = result * 37 + (begin != null ? begin.hashCode() : 0);
            result = result * 37 + (biz_type != null ? biz_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetSendedFeedsReq> {

        public ByteString uid;
        public UserSybInfo usi;
        public Integer dst_type;
        public ByteString dst_uid;
        public Long begin;
        public Integer biz_type;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing request, or leaves every field unset for null. With no
         * list fields, each value is taken over as the same reference.
         */
        public Builder(GetSendedFeedsReq message) {
            super(message);
            if (message == null) return;
            this.uid = message.uid;
            this.usi = message.usi;
            this.dst_type = message.dst_type;
            this.dst_uid = message.dst_uid;
            this.begin = message.begin;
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

        public Builder dst_type(Integer dst_type) {
            this.dst_type = dst_type;
            return this;
        }

        public Builder dst_uid(ByteString dst_uid) {
            this.dst_uid = dst_uid;
            return this;
        }

        public Builder begin(Long begin) {
            this.begin = begin;
            return this;
        }

        public Builder biz_type(Integer biz_type) {
            this.biz_type = biz_type;
            return this;
        }

        @Override
        public GetSendedFeedsReq build() {
            checkRequiredFields();
            return new GetSendedFeedsReq(this);
        }
    }
}
