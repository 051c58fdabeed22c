/*
 * Represents one protobuf request message carrying seven integer readings, four of them required,
 * and converts it to and from the wire format through the Wire library. Callers fill a Builder,
 * whose build() rejects a missing required field. Callers can also decode bytes through ADAPTER,
 * which also ends in build(). The adapter's encodedSize and encode walk the same fields with the
 * same null checks, so the computed size matches the bytes written. Tags not known here are kept
 * as unknown fields, written back on encode and dropped by redact, and instances never change
 * apart from a lazily cached hash.
 */
package com.tencent.wegame.gamelist.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetEnvironmentScoreReq extends Message<GetEnvironmentScoreReq, GetEnvironmentScoreReq.Builder> {

    /**
     * Single shared codec used by the Message base class for this type; the layout it reads and
     * writes follows the tag numbers in the annotations below, not the order the fields are
     * declared in.
     */
    public static final ProtoAdapter<GetEnvironmentScoreReq> ADAPTER = (ProtoAdapter<GetEnvironmentScoreReq>) new ProtoAdapter_GetEnvironmentScoreReq();

    /**
     * None of these defaults is applied by build or decode: an optional field left unset stays
     * null and is left out of the encoding rather than written as zero.
     */
    public static final Long DEFAULT_GAME_ID = 0L;

    public static final Integer DEFAULT_IS_CHARGING = 0;

    public static final Integer DEFAULT_NET_DELAY = 0;

    public static final Integer DEFAULT_POWER_CAPACITY = 0;

    public static final Integer DEFAULT_POWER_RATE = 0;

    public static final Integer DEFAULT_RAM_CAPACITY = 0;

    public static final Integer DEFAULT_RAM_RATE = 0;

    private static final long serialVersionUID = 0L;

    /**
     * Optional 64-bit field with tag 7, encoded as a signed varint, so a negative id takes ten
     * bytes on the wire while a small positive one takes one.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 7)
    public final Long game_id;

    /**
     * The required fields (tags 1 to 4) are non-null in any instance made by Builder.build, which
     * equals and hashCode depend on when they call methods on them directly.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.REQUIRED, tag = 2)
    public final Integer is_charging;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.REQUIRED, tag = 1)
    public final Integer net_delay;

    /**
     * Optional fields (tags 5 and 6): null means absent, and every method below checks for null
     * before using them.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 5)
    public final Integer power_capacity;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.REQUIRED, tag = 3)
    public final Integer power_rate;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 6)
    public final Integer ram_capacity;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.REQUIRED, tag = 4)
    public final Integer ram_rate;

    /**
     * Convenience constructor for a message with no unknown fields; the arguments follow tag order
     * 1 to 7.
     */
    public GetEnvironmentScoreReq(Integer net_delay, Integer is_charging, Integer power_rate, Integer ram_rate, Integer power_capacity, Integer ram_capacity, Long game_id) {
        this(net_delay, is_charging, power_rate, ram_rate, power_capacity, ram_capacity, game_id, ByteString.EMPTY);
    }

    /**
     * Stores the values as given without checking the required fields; only Builder.build enforces
     * them, so code calling this directly must pass non-null values for the first four.
     */
    public GetEnvironmentScoreReq(Integer net_delay, Integer is_charging, Integer power_rate, Integer ram_rate, Integer power_capacity, Integer ram_capacity, Long game_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.net_delay = net_delay;
        this.is_charging = is_charging;
        this.power_rate = power_rate;
        this.ram_rate = ram_rate;
        this.power_capacity = power_capacity;
        this.ram_capacity = ram_capacity;
        this.game_id = game_id;
    }

    /**
     * Two messages are equal only if their retained unknown-field bytes also match, so the same
     * known values decoded from inputs with different extra tags compare unequal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetEnvironmentScoreReq)) {
            return false;
        }
        GetEnvironmentScoreReq getEnvironmentScoreReq = (GetEnvironmentScoreReq) obj;
        return unknownFields().equals(getEnvironmentScoreReq.unknownFields()) && this.net_delay.equals(getEnvironmentScoreReq.net_delay) && this.is_charging.equals(getEnvironmentScoreReq.is_charging) && this.power_rate.equals(getEnvironmentScoreReq.power_rate) && this.ram_rate.equals(getEnvironmentScoreReq.ram_rate) && Internal.equals(this.power_capacity, getEnvironmentScoreReq.power_capacity) && Internal.equals(this.ram_capacity, getEnvironmentScoreReq.ram_capacity) && Internal.equals(this.game_id, getEnvironmentScoreReq.game_id);
    }

    public int hashCode() {
        // The hash is cached in the base class field, with zero meaning not yet computed; a
        // message whose hash really is zero recomputes it on every call, which stays correct
        // because the fields never change.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int gameIdHash = 0;
        // Each step multiplies the running total by 37 and adds the next field's hash, with absent
        // optional fields contributing 0, in the same order as equals compares them.
        int hashCode = ((((((((((((unknownFields().hashCode() * 37) + this.net_delay.hashCode()) * 37) + this.is_charging.hashCode()) * 37) + this.power_rate.hashCode()) * 37) + this.ram_rate.hashCode()) * 37) + (this.power_capacity != null ? this.power_capacity.hashCode() : 0)) * 37) + (this.ram_capacity != null ? this.ram_capacity.hashCode() : 0)) * 37;
        if (this.game_id != null) {
            gameIdHash = this.game_id.hashCode();
        }
        int result = hashCode + gameIdHash;
        this.hashCode = result;
        return result;
    }

    /**
     * Copies every field and the unknown bytes, so building the returned builder without changes
     * yields an equal message; this message itself is not affected by later builder edits.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.net_delay = this.net_delay;
        builder.is_charging = this.is_charging;
        builder.power_rate = this.power_rate;
        builder.ram_rate = this.ram_rate;
        builder.power_capacity = this.power_capacity;
        builder.ram_capacity = this.ram_capacity;
        builder.game_id = this.game_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Every entry starts with a separator, and the first two characters are later replaced
        // with the class name and brace; with values 5, 1, 80 and 60 and no optional fields the
        // text reads GetEnvironmentScoreReq{net_delay=5, is_charging=1, power_rate=80,
        // ram_rate=60}.
        stringBuilder.append(", net_delay=");
        stringBuilder.append(this.net_delay);
        stringBuilder.append(", is_charging=");
        stringBuilder.append(this.is_charging);
        stringBuilder.append(", power_rate=");
        stringBuilder.append(this.power_rate);
        stringBuilder.append(", ram_rate=");
        stringBuilder.append(this.ram_rate);
        // Absent optional fields are left out of the text rather than printed as null.
        if (this.power_capacity != null) {
            stringBuilder.append(", power_capacity=");
            stringBuilder.append(this.power_capacity);
        }
        if (this.ram_capacity != null) {
            stringBuilder.append(", ram_capacity=");
            stringBuilder.append(this.ram_capacity);
        }
        if (this.game_id != null) {
            stringBuilder.append(", game_id=");
            stringBuilder.append(this.game_id);
        }
        StringBuilder replace = stringBuilder.replace(0, 2, "GetEnvironmentScoreReq{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_GetEnvironmentScoreReq extends ProtoAdapter<GetEnvironmentScoreReq> {
        ProtoAdapter_GetEnvironmentScoreReq() {
            // Declares the message as length-delimited so it can be nested inside other messages.
            super(FieldEncoding.LENGTH_DELIMITED, GetEnvironmentScoreReq.class);
        }

        /**
         * Sums the key-plus-value sizes of each present field and the raw unknown-field bytes; for
         * example the four required fields with values 5, 1, 80 and 60 each take one key byte and
         * one value byte, giving 8, and setting ram_capacity to 300 adds a key byte and a two-byte
         * varint for 11.
         */
        public int encodedSize(GetEnvironmentScoreReq getEnvironmentScoreReq) {
            int powerCapacitySize;
            int ramCapacitySize = 0;
            int encodedSizeWithTag = (ProtoAdapter.UINT32.encodedSizeWithTag(1, getEnvironmentScoreReq.net_delay) + ProtoAdapter.UINT32.encodedSizeWithTag(2, getEnvironmentScoreReq.is_charging)) + ProtoAdapter.UINT32.encodedSizeWithTag(3, getEnvironmentScoreReq.power_rate);
            ProtoAdapter protoAdapter = ProtoAdapter.UINT32;
            int requiredSize = encodedSizeWithTag + protoAdapter.encodedSizeWithTag(4, getEnvironmentScoreReq.ram_rate);
            // Optional fields add size only when present, mirroring the null checks in encode so
            // that the length prefix written by an enclosing message matches the bytes that
            // follow.
            if (getEnvironmentScoreReq.power_capacity != null) {
                powerCapacitySize = ProtoAdapter.UINT32.encodedSizeWithTag(5, getEnvironmentScoreReq.power_capacity);
            } else {
                powerCapacitySize = 0;
            }
            int withPowerCapacity = requiredSize + powerCapacitySize;
            if (getEnvironmentScoreReq.ram_capacity != null) {
                ramCapacitySize = ProtoAdapter.UINT32.encodedSizeWithTag(6, getEnvironmentScoreReq.ram_capacity);
            }
            int size = withPowerCapacity + ramCapacitySize;
            if (getEnvironmentScoreReq.game_id != null) {
                size += ProtoAdapter.INT64.encodedSizeWithTag(7, getEnvironmentScoreReq.game_id);
            }
            return size + getEnvironmentScoreReq.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, GetEnvironmentScoreReq getEnvironmentScoreReq) throws IOException {
            // Writes the required fields first in tag order, then the optional ones that are
            // present, then the preserved unknown bytes unchanged at the end.
            ProtoAdapter.UINT32.encodeWithTag(protoWriter, 1, getEnvironmentScoreReq.net_delay);
            ProtoAdapter.UINT32.encodeWithTag(protoWriter, 2, getEnvironmentScoreReq.is_charging);
            ProtoAdapter.UINT32.encodeWithTag(protoWriter, 3, getEnvironmentScoreReq.power_rate);
            ProtoAdapter.UINT32.encodeWithTag(protoWriter, 4, getEnvironmentScoreReq.ram_rate);
            if (getEnvironmentScoreReq.power_capacity != null) {
                ProtoAdapter.UINT32.encodeWithTag(protoWriter, 5, getEnvironmentScoreReq.power_capacity);
            }
            if (getEnvironmentScoreReq.ram_capacity != null) {
                ProtoAdapter.UINT32.encodeWithTag(protoWriter, 6, getEnvironmentScoreReq.ram_capacity);
            }
            if (getEnvironmentScoreReq.game_id != null) {
                ProtoAdapter.INT64.encodeWithTag(protoWriter, 7, getEnvironmentScoreReq.game_id);
            }
            protoWriter.writeBytes(getEnvironmentScoreReq.unknownFields());
        }

        public GetEnvironmentScoreReq decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage once nextTag signals
            // the end of the message with -1.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    // build() throws if any of tags 1 to 4 never appeared in the input, so
                    // decoding an incomplete message fails instead of returning one with nulls.
                    return builder.build();
                } else if (nextTag == 7) {
                    builder.game_id((Long) ProtoAdapter.INT64.decode(protoReader));
                } else if (nextTag != 1) {
                    switch (nextTag) {
                        case 2:
                            builder.is_charging((Integer) ProtoAdapter.UINT32.decode(protoReader));
                            break;
                        case 3:
                            builder.power_rate((Integer) ProtoAdapter.UINT32.decode(protoReader));
                            break;
                        case 4:
                            builder.ram_rate((Integer) ProtoAdapter.UINT32.decode(protoReader));
                            break;
                        case 5:
                            builder.power_capacity((Integer) ProtoAdapter.UINT32.decode(protoReader));
                            break;
                        case 6:
                            builder.ram_capacity((Integer) ProtoAdapter.UINT32.decode(protoReader));
                            break;
                        // Tags with no field here are read with the encoding the reader reports
                        // and stored on the builder, so they survive a decode and re-encode round
                        // trip.
                        default:
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            break;
                    }
                } else {
                    builder.net_delay((Integer) ProtoAdapter.UINT32.decode(protoReader));
                }
            }
        }

        /**
         * Keeps every known field, since none is marked redacted, and drops only the unknown
         * fields.
         */
        public GetEnvironmentScoreReq redact(GetEnvironmentScoreReq getEnvironmentScoreReq) {
            Builder newBuilder = getEnvironmentScoreReq.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Mutable collector whose public fields and chained setters may be filled in any order;
     * nothing is checked until build.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<GetEnvironmentScoreReq, Builder> {
        public Long game_id;
        public Integer is_charging;
        public Integer net_delay;
        public Integer power_capacity;
        public Integer power_rate;
        public Integer ram_capacity;
        public Integer ram_rate;

        public Builder is_charging(Integer is_charging) {
            this.is_charging = is_charging;
            return this;
        }

        public Builder net_delay(Integer net_delay) {
            this.net_delay = net_delay;
            return this;
        }

        public Builder power_rate(Integer power_rate) {
            this.power_rate = power_rate;
            return this;
        }

        public Builder ram_rate(Integer ram_rate) {
            this.ram_rate = ram_rate;
            return this;
        }

        public Builder power_capacity(Integer power_capacity) {
            this.power_capacity = power_capacity;
            return this;
        }

        public Builder ram_capacity(Integer ram_capacity) {
            this.ram_capacity = ram_capacity;
            return this;
        }

        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        public GetEnvironmentScoreReq build() {
            // Checks all four required fields at once so the thrown exception can name every
            // missing one, not just the first.
            if (this.net_delay == null || this.is_charging == null || this.power_rate == null || this.ram_rate == null) {
                throw Internal.missingRequiredFields(this.net_delay, "net_delay", this.is_charging, "is_charging", this.power_rate, "power_rate", this.ram_rate, "ram_rate");
            }
            return new GetEnvironmentScoreReq(this.net_delay, this.is_charging, this.power_rate, this.ram_rate, this.power_capacity, this.ram_capacity, this.game_id, super.buildUnknownFields());
        }
    }
}
