/*
 * Immutable protobuf response carrying a REQUIRED unsigned result code, a repeated list of
 * CommonDataKeyValue entries and an optional current_time. It is created through the Builder,
 * whose build() checks result, or through the all-field constructor. Equality and hashing cover
 * all three fields in tag order.
 */
package com.tencent.mgcproto.clicfgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REPEATED;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class GetCommonDataRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final List<CommonDataKeyValue> DEFAULT_DATA_ITEMS = Collections.emptyList();
    public static final Integer DEFAULT_CURRENT_TIME = 0;

    /**
     * REQUIRED, so Builder.build() checks it before construction. As a UINT32 in a Java Integer,
     * values of 2^31 or more read as negative.
     */
    @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
    public final Integer result;

    /**
     * The element class is given by messageType, since the List field type does not expose
     * CommonDataKeyValue at runtime. Each entry is itself a message with its own required key.
     */
    @ProtoField(tag = 2, label = REPEATED, messageType = CommonDataKeyValue.class)
    public final List<CommonDataKeyValue> data_items;

    @ProtoField(tag = 3, type = UINT32)
    public final Integer current_time;

    private GetCommonDataRsp(Builder builder) {
        this(builder.result, builder.data_items, builder.current_time);
        setBuilder(builder);
    }

    public GetCommonDataRsp(Integer result, List<CommonDataKeyValue> data_items, Integer current_time) {
        this.result = result;
        this.data_items = immutableCopyOf(data_items);
        this.current_time = current_time;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetCommonDataRsp)) return false;
        GetCommonDataRsp o1 = (GetCommonDataRsp) o;
        return equals(result, o1.result)
                && equals(data_items, o1.data_items)
                && equals(current_time, o1.current_time);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The local int result shadows the result field, so this.result is needed to reach the
            // response code. A null data_items adds 1, matching an empty list. Example: result 0,
            // no items and current_time null give 0*37+1 = 1, then 1*37+0 = 37.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (data_items != null ? data_items.hashCode() : 1);
            result = result * 37 + (current_time != null ? current_time.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetCommonDataRsp> {

        public Integer result;
        public List<CommonDataKeyValue> data_items;
        public Integer current_time;

        public Builder() {
        }

        public Builder(GetCommonDataRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            // The item list is re-wrapped through copyOf, while the scalar fields are shared
            // directly.
            this.data_items = copyOf(message.data_items);
            this.current_time = message.current_time;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder data_items(List<CommonDataKeyValue> data_items) {
            this.data_items = checkForNulls(data_items);
            return this;
        }

        public Builder current_time(Integer current_time) {
            this.current_time = current_time;
            return this;
        }

        @Override
        public GetCommonDataRsp build() {
            checkRequiredFields();
            return new GetCommonDataRsp(this);
        }
    }
}
