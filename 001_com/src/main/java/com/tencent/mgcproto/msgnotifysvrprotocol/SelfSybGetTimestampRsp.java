/*
 * Immutable Wire protobuf message carrying a required INT32 result, a required bytes key and an
 * optional repeated list of ZoneTimestamp messages. The Builder gathers the values and build()
 * checks the two required fields before calling the private constructor. The constructor passes
 * the list through immutableCopyOf instead of storing it directly. equals compares all three
 * fields, and hashCode mixes them with multiplier 37 and caches the result.
 */
package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class SelfSybGetTimestampRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_KEY = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString key;

    /**
     * REPEATED entries need messageType, because the element class ZoneTimestamp cannot be taken
     * from the List type at runtime.
     */
    @ProtoField(tag = 3, label = Label.REPEATED, messageType = ZoneTimestamp.class)
    public final List<ZoneTimestamp> zone_timestamp_list;

    /**
     * An empty list is the default for the repeated field, matching the other DEFAULT_ constants
     * in that the constructor never applies it.
     */
    public static final List<ZoneTimestamp> DEFAULT_ZONE_TIMESTAMP_LIST = Collections.emptyList();

    public SelfSybGetTimestampRsp(Integer result, ByteString key, List<ZoneTimestamp> zone_timestamp_list) {
        this.result = result;
        this.key = key;
        this.zone_timestamp_list = immutableCopyOf(zone_timestamp_list);
    }

    private SelfSybGetTimestampRsp(Builder builder) {
        this(builder.result, builder.key, builder.zone_timestamp_list);
        setBuilder(builder);
    }

    public boolean equals(Object object) {
        if(object == this) {
            return true;
        } else if(!(object instanceof SelfSybGetTimestampRsp)) {
            return false;
        } else {
            SelfSybGetTimestampRsp o = (SelfSybGetTimestampRsp)object;
            return this.equals(this.result, o.result) && this.equals(this.key, o.key) && this.equals(this.zone_timestamp_list, o.zone_timestamp_list);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            result = this.result != null?this.result.hashCode():0;
            result = result * 37 + (this.key != null?this.key.hashCode():0);
            // A null list adds 1 instead of 0, unlike the two scalar fields. For example, result
            // 0, key null and list null give (0 * 37 + 0) * 37 + 1 = 1.
            result = result * 37 + (this.zone_timestamp_list != null?this.zone_timestamp_list.hashCode():1);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire1.Message.Builder<SelfSybGetTimestampRsp> {

        public Integer result;
        public ByteString key;
        public List<ZoneTimestamp> zone_timestamp_list;

        public Builder() {
        }

        public Builder(SelfSybGetTimestampRsp message) {
            super(message);
            if(message != null) {
                this.result = message.result;
                this.key = message.key;
                // The list goes through copyOf, while result and key are copied as plain
                // references.
                this.zone_timestamp_list = copyOf(message.zone_timestamp_list);
            }

        }

        public SelfSybGetTimestampRsp.Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public SelfSybGetTimestampRsp.Builder key(ByteString key) {
            this.key = key;
            return this;
        }

        public SelfSybGetTimestampRsp.Builder zone_timestamp_list(List<ZoneTimestamp> zone_timestamp_list) {
            // Unlike the scalar setters, this one passes its argument through checkForNulls before
            // storing it.
            this.zone_timestamp_list = checkForNulls(zone_timestamp_list);
            return this;
        }

        public SelfSybGetTimestampRsp build() {
            // Only result and key are REQUIRED, so a builder with no zone_timestamp_list still
            // builds.
            this.checkRequiredFields();
            return new SelfSybGetTimestampRsp(this);
        }
    }
}
