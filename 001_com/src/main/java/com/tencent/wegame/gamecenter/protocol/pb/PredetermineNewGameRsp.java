/*
 * Defines an immutable protobuf message holding three optional fields: a UINT32 result code, a
 * boolean is_determined flag and an INT32 position. It is encoded with the Wire library. Values
 * are set on the Builder and frozen by build(). The nested ADAPTER writes tags 1 to 3 followed by
 * any preserved unknown bytes, and reads bytes back through a new Builder, keeping tags it does
 * not recognise. A field absent from the input stays null after decoding, and equals, hashCode and
 * toString treat null as absent.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PredetermineNewGameRsp extends Message<PredetermineNewGameRsp, PredetermineNewGameRsp.Builder> {
    public static final ProtoAdapter<PredetermineNewGameRsp> ADAPTER = new ProtoAdapter_PredetermineNewGameRsp();

    /**
     * build() and decode() never apply these defaults, so a missing is_determined is null rather
     * than false, and callers must handle both.
     */
    public static final Integer DEFAULT_DETERMINE_POS = Integer.valueOf(0);
    public static final Boolean DEFAULT_IS_DETERMINED = Boolean.valueOf(false);
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    private static final long serialVersionUID = 0;

    /**
     * INT32 rather than a zigzag encoding, so a negative determine_pos takes 10 bytes on the wire.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer determine_pos;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 2)
    public final Boolean is_determined;

    /**
     * result is UINT32 held in an Integer, so a wire value above Integer.MAX_VALUE shows up as
     * negative in Java.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 1)
    public final Integer result;

    public PredetermineNewGameRsp(Integer result, Boolean is_determined, Integer determine_pos) {
        this(result, is_determined, determine_pos, ByteString.EMPTY);
    }

    /**
     * The superclass keeps the adapter and the unknown bytes; the three fields are stored without
     * any checks.
     */
    public PredetermineNewGameRsp(Integer result, Boolean is_determined, Integer determine_pos, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.is_determined = is_determined;
        this.determine_pos = determine_pos;
    }

    /**
     * Copies the fields and unknown bytes into a fresh Builder, so a modified reply can be built
     * without touching this instance.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = this.result;
        builder.is_determined = this.is_determined;
        builder.determine_pos = this.determine_pos;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof PredetermineNewGameRsp)) {
            return false;
        }
        PredetermineNewGameRsp o = (PredetermineNewGameRsp) other;
        // Comparison is null-safe per field and includes the unknown bytes, so preserved extra
        // tags affect equality.
        if (!(unknownFields().equals(o.unknownFields()) && Internal.equals(this.result, o.result) && Internal.equals(this.is_determined, o.is_determined) && Internal.equals(this.determine_pos, o.determine_pos))) {
            equal = false;
        }
        return equal;
    }

    public int hashCode() {
        // Uses the cached value unless it is 0; a hash that truly computes to 0 is recomputed each
        // time.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int determinePosHash;
        // Computes ((unknown*37 + result)*37 + is_determined)*37 + determine_pos. A null
        // is_determined contributes 0, while false contributes Boolean's 1237 and true contributes
        // 1231, so absent and false hash differently.
        int partialHash = ((((unknownFields().hashCode() * 37) + (this.result != null ? this.result.hashCode() : 0)) * 37) + (this.is_determined != null ? this.is_determined.hashCode() : 0)) * 37;
        if (this.determine_pos != null) {
            determinePosHash = this.determine_pos.hashCode();
        } else {
            determinePosHash = 0;
        }
        result = partialHash + determinePosHash;
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields are listed. With result = 0 and is_determined = true, the output is
        // "PredetermineNewGameRsp{result=0, is_determined=true}"; with nothing set, it is
        // "PredetermineNewGameRsp{}".
        if (this.result != null) {
            builder.append(", result=").append(this.result);
        }
        if (this.is_determined != null) {
            builder.append(", is_determined=").append(this.is_determined);
        }
        if (this.determine_pos != null) {
            builder.append(", determine_pos=").append(this.determine_pos);
        }
        return builder.replace(0, 2, "PredetermineNewGameRsp{").append('}').toString();
    }

    private static final class ProtoAdapter_PredetermineNewGameRsp extends ProtoAdapter<PredetermineNewGameRsp> {
        ProtoAdapter_PredetermineNewGameRsp() {
            // LENGTH_DELIMITED so this reply can be embedded in another message as a
            // length-prefixed block.
            super(FieldEncoding.LENGTH_DELIMITED, PredetermineNewGameRsp.class);
        }

        public int encodedSize(PredetermineNewGameRsp value) {
            int determinePosSize = 0;
            // A null field adds nothing. A set is_determined adds 2 bytes: one for the tag-2
            // varint key and one for the boolean value. The total must equal the bytes encode
            // produces.
            int resultSize = value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0;
            int isDeterminedSize = value.is_determined != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_determined) : 0;
            if (value.determine_pos != null) {
                determinePosSize = ProtoAdapter.INT32.encodedSizeWithTag(3, value.determine_pos);
            }
            return (isDeterminedSize + ((resultSize + 0) + 0)) + determinePosSize + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PredetermineNewGameRsp value) throws IOException {
            if (value.result != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            }
            if (value.is_determined != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_determined);
            }
            if (value.determine_pos != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.determine_pos);
            }
            // Unknown bytes follow the known fields, in the form decode stored them.
            writer.writeBytes(value.unknownFields());
        }

        public PredetermineNewGameRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // -1 marks the end of this message; endMessage closes the scope opened by
                // beginMessage before the reply is built.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        builder.result(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.is_determined(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 3:
                        // A repeated tag replaces the earlier value, so the last determine_pos on
                        // the wire wins.
                        builder.determine_pos(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is decoded as raw data of its wire type and kept, so
                        // a reply carrying newer fields re-encodes without loss.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        /**
         * Only the unknown fields are removed; result, is_determined and determine_pos are kept as
         * they are.
         */
        public PredetermineNewGameRsp redact(PredetermineNewGameRsp value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable, chainable holder; fields may also be assigned directly before build().
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<PredetermineNewGameRsp, Builder> {
        public Integer determine_pos;
        public Boolean is_determined;
        public Integer result;

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder is_determined(Boolean is_determined) {
            this.is_determined = is_determined;
            return this;
        }

        public Builder determine_pos(Integer determine_pos) {
            this.determine_pos = determine_pos;
            return this;
        }

        /**
         * No field is required, so build() succeeds even when every value is null.
         */
        public PredetermineNewGameRsp build() {
            return new PredetermineNewGameRsp(this.result, this.is_determined, this.determine_pos, super.buildUnknownFields());
        }
    }
}
