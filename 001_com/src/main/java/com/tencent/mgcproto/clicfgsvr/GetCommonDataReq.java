/*
 * Immutable protobuf request listing the data keys to fetch plus an optional area id, built
 * directly or through its Builder. Nothing is REQUIRED, so build() constructs without any field
 * check.
 */
package com.tencent.mgcproto.clicfgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REPEATED;

public final class GetCommonDataReq extends Message {

    /**
     * Defaults are an empty key list and area zero. A Builder left untouched passes null data_keys
     * to the constructor, which hands them to immutableCopyOf.
     */
    public static final List<String> DEFAULT_DATA_KEYS = Collections.emptyList();
    public static final Integer DEFAULT_AREA_ID = 0;

    @ProtoField(tag = 1, type = STRING, label = REPEATED)
    public final List<String> data_keys;

    @ProtoField(tag = 2, type = UINT32)
    public final Integer area_id;

    private GetCommonDataReq(Builder builder) {
        this(builder.data_keys, builder.area_id);
        setBuilder(builder);
    }

    public GetCommonDataReq(List<String> data_keys, Integer area_id) {
        this.data_keys = immutableCopyOf(data_keys);
        this.area_id = area_id;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetCommonDataReq)) return false;
        GetCommonDataReq o1 = (GetCommonDataReq) o;
        return equals(data_keys, o1.data_keys)
                && equals(area_id, o1.area_id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list contributes 1, the same as an empty java.util.List's hashCode, so null
            // and empty data_keys hash alike. Example: no keys and area_id 3 give 1*37+3 = 40.
            result = data_keys != null ? data_keys.hashCode() : 1;
            result = result * 37 + (area_id != null ? area_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetCommonDataReq> {

        public List<String> data_keys;
        public Integer area_id;

        public Builder() {
        }

        public Builder(GetCommonDataReq message) {
            super(message);
            if (message == null) return;
            // The list goes through copyOf here and through checkForNulls in its setter. By
            // contrast, area_id is stored as given.
            this.data_keys = copyOf(message.data_keys);
            this.area_id = message.area_id;
        }

        public Builder data_keys(List<String> data_keys) {
            this.data_keys = checkForNulls(data_keys);
            return this;
        }

        public Builder area_id(Integer area_id) {
            this.area_id = area_id;
            return this;
        }

        @Override
        public GetCommonDataReq build() {
            return new GetCommonDataReq(this);
        }
    }
}
