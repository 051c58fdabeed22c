/*
 * Holds a push request addressed by uuid: a uuid list, a required byte payload, an optional
 * unsigned batch flag and three repeated filters on client type, openappid and area id. The
 * Builder gathers all six values. build() checks required fields and then hands the builder to the
 * private constructor, which forwards to the public one and calls setBuilder. equals and hashCode
 * visit the fields in declaration order.
 */
package com.tencent.mgcproto.serviceproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * 点播协议
 */
public final class PushByUUIDReq extends Message {

    public static final List<String> DEFAULT_UUID = Collections.emptyList();
    public static final ByteString DEFAULT_BODY = ByteString.EMPTY;
    public static final Integer DEFAULT_BATCH_FLAG = 0;
    public static final List<Integer> DEFAULT_FILTER_CLIENTTYPE = Collections.emptyList();
    public static final List<Long> DEFAULT_FILTER_OPENAPPID = Collections.emptyList();
    public static final List<Integer> DEFAULT_FILTER_AREAID = Collections.emptyList();

    /**
     * uuid列表
     */
    @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REPEATED)
    public final List<String> uuid;

    /**
     * 用户要点播出去的数据
     */
    @ProtoField(tag = 2, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString body;

    /**
     * 表示是否是批量发送
     */
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer batch_flag;

    /**
     * 过滤： 客户端类型过滤，支持多个
     */
    @ProtoField(tag = 4, type = Datatype.UINT32, label = Label.REPEATED)
    public final List<Integer> filter_clienttype;

    /**
     * 过滤： openappid，支持多个
     */
    @ProtoField(tag = 5, type = Datatype.UINT64, label = Label.REPEATED)
    public final List<Long> filter_openappid;

    /**
     * 过滤：用户的归属地
     */
    @ProtoField(tag = 6, type = Datatype.UINT32, label = Label.REPEATED)
    public final List<Integer> filter_areaid;

    private PushByUUIDReq(Builder builder) {
        // The argument order must match the public constructor exactly. filter_clienttype and
        // filter_areaid are both List<Integer>, so swapping them would still compile and mix up
        // the two filters.
        this(builder.uuid, builder.body, builder.batch_flag, builder.filter_clienttype,
                builder.filter_openappid, builder.filter_areaid);
        setBuilder(builder);
    }

    public PushByUUIDReq(List<String> uuid, ByteString body, Integer batch_flag,
                         List<Integer> filter_clienttype, List<Long> filter_openappid,
                         List<Integer> filter_areaid) {
        // The four lists go through immutableCopyOf; body and batch_flag are assigned directly,
        // and batch_flag may stay null because it is not required.
        this.uuid = immutableCopyOf(uuid);
        this.body = body;
        this.batch_flag = batch_flag;
        this.filter_clienttype = immutableCopyOf(filter_clienttype);
        this.filter_openappid = immutableCopyOf(filter_openappid);
        this.filter_areaid = immutableCopyOf(filter_areaid);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PushByUUIDReq)) return false;
        PushByUUIDReq o = (PushByUUIDReq) other;
        // The && chain stops at the first field that differs, checking uuid first and
        // filter_areaid last.
        return equals(uuid, o.uuid)
                && equals(body, o.body)
                && equals(batch_flag, o.batch_flag)
                && equals(filter_clienttype, o.filter_clienttype)
                && equals(filter_openappid, o.filter_openappid)
                && equals(filter_areaid, o.filter_areaid);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 37 and adds the next field's hash, with int overflow wrapping
        // silently. Null lists add 1 and null scalars add 0. With every field null the fold runs
        // 1, 37, 1369, 50654, 1874199, 69345364.
        int result = hashCode;
        if (result == 0) {
            result = uuid != null ? uuid.hashCode() : 1;
            result = result * 37 + (body != null ? body.hashCode() : 0);
            result = result * 37 + (batch_flag != null ? batch_flag.hashCode() : 0);
            result = result * 37 + (filter_clienttype != null ?
                    filter_clienttype.hashCode() : 1);
            result = result * 37 + (filter_openappid != null ?
                    filter_openappid.hashCode() : 1);
            result = result * 37 + (filter_areaid != null ?
                    filter_areaid.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PushByUUIDReq> {

        public List<String> uuid;
        public ByteString body;
        public Integer batch_flag;
        public List<Integer> filter_clienttype;
        public List<Long> filter_openappid;
        public List<Integer> filter_areaid;

        public Builder() {
        }

        public Builder(PushByUUIDReq message) {
            super(message);
            // Returns right after super for a null message. Otherwise each list passes through
            // copyOf, while body and batch_flag are assigned directly.
            if (message == null) return;
            this.uuid = copyOf(message.uuid);
            this.body = message.body;
            this.batch_flag = message.batch_flag;
            this.filter_clienttype = copyOf(message.filter_clienttype);
            this.filter_openappid = copyOf(message.filter_openappid);
            this.filter_areaid = copyOf(message.filter_areaid);
        }

        public Builder uuid(List<String> uuid) {
            this.uuid = checkForNulls(uuid);
            return this;
        }

        public Builder body(ByteString body) {
            this.body = body;
            return this;
        }

        /**
         * Nothing checks the flag's value, and leaving it null is allowed.
         */
        public Builder batch_flag(Integer batch_flag) {
            this.batch_flag = batch_flag;
            return this;
        }

        public Builder filter_clienttype(List<Integer> filter_clienttype) {
            this.filter_clienttype = checkForNulls(filter_clienttype);
            return this;
        }

        /**
         * UINT64 values are held in a signed Long, so entries above Long.MAX_VALUE have no
         * positive form here.
         */
        public Builder filter_openappid(List<Long> filter_openappid) {
            this.filter_openappid = checkForNulls(filter_openappid);
            return this;
        }

        public Builder filter_areaid(List<Integer> filter_areaid) {
            this.filter_areaid = checkForNulls(filter_areaid);
            return this;
        }

        @Override
        public PushByUUIDReq build() {
            // Body is the only REQUIRED field, so a request with no uuids and no filters still
            // passes this check.
            checkRequiredFields();
            return new PushByUUIDReq(this);
        }
    }
}
