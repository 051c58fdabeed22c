/*
 * Immutable protobuf reply holding a required sint32 result, an optional byte-string errmsg, a
 * repeated list of DrawRecord messages and an optional sint32 today_day. Builder setters gather
 * the values, with records passing through checkForNulls on the way in. build() checks required
 * fields, and the private constructor routes the list through immutableCopyOf before storing it.
 * equals compares all four fields, including the list, and hashCode folds them with multiplier 37
 * and caches the result.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class QueryDrawPhysicalRecordRsp extends Message {
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
    /**
     * Empty-list default for records, declared alongside the others; the constructor does not
     * substitute any of them.
     */
    public static final List<DrawRecord> DEFAULT_RECORDS = Collections.emptyList();
    public static final Integer DEFAULT_TODAY_DAY = Integer.valueOf(0);
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.SINT32)
    public final Integer result;
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString errmsg;
    /**
     * REPEATED with messageType DrawRecord, so each list element is a nested DrawRecord message.
     */
    @ProtoField(label = Label.REPEATED, tag = 3, messageType = DrawRecord.class)
    public final List<DrawRecord> records;
    @ProtoField(tag = 4, type = Datatype.SINT32)
    public final Integer today_day;

    public static final class Builder extends com.squareup.wire1.Message.Builder<QueryDrawPhysicalRecordRsp> {
        public ByteString errmsg;
        public List<DrawRecord> records;
        public Integer result;
        public Integer today_day;

        public Builder() {
        }

        public Builder(QueryDrawPhysicalRecordRsp message) {
            super(message);
            if (message != null) {
                this.result = message.result;
                this.errmsg = message.errmsg;
                // records goes through copyOf, while the scalar fields are assigned as they are.
                this.records = QueryDrawPhysicalRecordRsp.copyOf(message.records);
                this.today_day = message.today_day;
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

        public Builder records(List<DrawRecord> records) {
            // The list passes through checkForNulls before it is stored on the builder.
            this.records = com.squareup.wire1.Message.Builder.checkForNulls(records);
            return this;
        }

        public Builder today_day(Integer today_day) {
            this.today_day = today_day;
            return this;
        }

        public QueryDrawPhysicalRecordRsp build() {
            checkRequiredFields();
            return new QueryDrawPhysicalRecordRsp(this);
        }
    }

    public QueryDrawPhysicalRecordRsp(Integer result, ByteString errmsg, List<DrawRecord> records, Integer today_day) {
        this.result = result;
        this.errmsg = errmsg;
        // records is stored as returned by immutableCopyOf rather than assigned directly like the
        // other fields.
        this.records = immutableCopyOf(records);
        this.today_day = today_day;
    }

    private QueryDrawPhysicalRecordRsp(Builder builder) {
        this(builder.result, builder.errmsg, builder.records, builder.today_day);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof QueryDrawPhysicalRecordRsp)) {
            return false;
        }
        QueryDrawPhysicalRecordRsp o = (QueryDrawPhysicalRecordRsp) other;
        if (!(equals(this.result, o.result) && equals(this.errmsg, o.errmsg) && equals(this.records, o.records) && equals(this.today_day, o.today_day))) {
            z = false;
        }
        return z;
    }

    /**
     * Unlike the other fields, a null records list contributes 1 rather than 0, and an empty list
     * also hashes to 1 under the List contract. Example: all fields null gives ((0*37 + 0)*37 +
     * 1)*37 + 0 = 37, so even an empty reply caches a non-zero hash. hashCode2 is reused to hold
     * today_day's hash.
     */
    public int hashCode() {
        int result = 1;
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int hashCode2;
        if (this.result != null) {
            hashCode2 = this.result.hashCode();
        } else {
            hashCode2 = 0;
        }
        int hashCode3 = ((this.errmsg != null ? this.errmsg.hashCode() : 0) + (hashCode2 * 37)) * 37;
        if (this.records != null) {
            result = this.records.hashCode();
        }
        result = (hashCode3 + result) * 37;
        if (this.today_day != null) {
            hashCode2 = this.today_day.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = result + hashCode2;
        this.hashCode = hashCode;
        return hashCode;
    }
}
