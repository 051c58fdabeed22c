/*
 * Holds four required values, a string id, two unsigned 32-bit numbers and a nested TimeStamp, as
 * a protobuf message with final public fields. Callers fill the nested Builder by chained setters
 * or by seeding it from an existing BatonBuf, then call build. build runs checkRequiredFields
 * before the private constructor copies every Builder field into the message. equals and hashCode
 * compare and hash the same four fields in tag order.
 */
package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class BatonBuf extends Message {

    /**
     * The constructors here never read the DEFAULT_ constants, so a field left unset stays null
     * rather than taking its default.
     */
    public static final String DEFAULT_SYBID = "";
    public static final Integer DEFAULT_ZONE = Integer.valueOf(0);
    public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);

    @ProtoField(tag = 1, type = STRING, label = REQUIRED)
    public final String sybid;

    /**
     * A UINT32 value is held in a Java Integer, so a wire value above 2147483647 shows up
     * negative; for example, 4294967295 reads as -1.
     */
    @ProtoField(tag = 2, type = Datatype.UINT32, label = REQUIRED)
    public final Integer zone;

    @ProtoField(tag = 3, type = Datatype.UINT32, label = REQUIRED)
    public final Integer client_type;

    @ProtoField(tag = 4, label = REQUIRED)
    public final TimeStamp next_begin_time;

    public BatonBuf(String sybid, Integer zone, Integer client_type, TimeStamp next_begin_time) {
        this.sybid = sybid;
        this.zone = zone;
        this.client_type = client_type;
        this.next_begin_time = next_begin_time;
    }

    private BatonBuf(Builder builder) {
        this(builder.sybid, builder.zone, builder.client_type, builder.next_begin_time);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BatonBuf)) return false;
        BatonBuf other = (BatonBuf) o;
        return equals(sybid, other.sybid)
                && equals(zone, other.zone)
                && equals(client_type, other.client_type)
                && equals(next_begin_time, other.next_begin_time);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
        // message whose hash really is 0 recomputes it on every call, which gives the same answer
        // because the fields are final references.
        int result = hashCode;
        if (result == 0) {
            result = sybid != null ? sybid.hashCode() : 0;
            result = result * 37 + (zone != null ? zone.hashCode() : 0);
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            result = result * 37 + (next_begin_time != null ? next_begin_time.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BatonBuf> {

        public String sybid;
        public Integer zone;
        public Integer client_type;
        public TimeStamp next_begin_time;

        public Builder() {
        }

        public Builder(BatonBuf message) {
            super(message);
            // A null message leaves every field null, which is the same state the no-argument
            // constructor gives.
            if (message == null) return;
            this.sybid = message.sybid;
            this.zone = message.zone;
            this.client_type = message.client_type;
            this.next_begin_time = message.next_begin_time;
        }

        public Builder sybid(String sybid) {
            this.sybid = sybid;
            return this;
        }

        public Builder zone(Integer zone) {
            this.zone = zone;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder next_begin_time(TimeStamp next_begin_time) {
            this.next_begin_time = next_begin_time;
            return this;
        }

        @Override
        public BatonBuf build() {
            checkRequiredFields();
            return new BatonBuf(this);
        }
    }
}
