/*
 * Defines an immutable protobuf message with a numeric result, a yes/no flag and a signed
 * position, built on the Wire runtime. To read one, the nested adapter's decode fills a Builder
 * tag by tag and calls build, which passes the values and any unrecognised bytes to the full
 * constructor. To write one, encodedSize and encode take the three fields in the same order, skip
 * null ones, and add the kept unknown bytes last, so a decoded message re-encodes with data it did
 * not understand. newBuilder turns a message back into a Builder for edits.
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

public final class PredetermineNewGameRsp extends Message<PredetermineNewGameRsp, PredetermineNewGameRsp.Builder> {
    public static final ProtoAdapter<PredetermineNewGameRsp> ADAPTER = new ProtoAdapter_PredetermineNewGameRsp();

    /**
     * The constructors and decode never apply the DEFAULT_ values, so an absent field stays null
     * and callers must fall back to these constants themselves.
     */
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);

    public static final Boolean DEFAULT_IS_DETERMINED = Boolean.valueOf(false);

    public static final Integer DEFAULT_DETERMINE_POS = Integer.valueOf(0);

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_determined;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer determine_pos;

    public PredetermineNewGameRsp(Integer result, Boolean is_determined, Integer determine_pos) {
        this(result, is_determined, determine_pos, ByteString.EMPTY);
    }

    public PredetermineNewGameRsp(Integer result, Boolean is_determined, Integer determine_pos, ByteString
            unknownFields) {
        // unknownFields holds the raw bytes of tags this class does not know, kept so that
        // re-encoding gives them back.
        super(ADAPTER, unknownFields);
        this.result = result;
        this.is_determined = is_determined;
        this.determine_pos = determine_pos;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.is_determined = is_determined;
        builder.determine_pos = determine_pos;
        // The unknown bytes are carried over too, so build() on an unchanged builder gives a
        // message equal to this one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PredetermineNewGameRsp)) return false;
        PredetermineNewGameRsp o = (PredetermineNewGameRsp) other;
        // Unknown bytes count toward equality, so two messages with the same known fields but
        // different unrecognised data are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && Internal.equals(is_determined, o.is_determined)
                && Internal.equals(determine_pos, o.determine_pos);
    }

    @Override
    public int hashCode() {
        // hashCode is the base class's cached value, and zero means "not computed yet". A hash
        // that really comes out as zero is therefore recomputed on each call. Each field is mixed
        // in with the 37 multiplier, and null counts as 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (is_determined != null ? is_determined.hashCode() : 0);
            result = result * 37 + (determine_pos != null ? determine_pos.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        if (is_determined != null) builder.append(", is_determined=").append(is_determined);
        if (determine_pos != null) builder.append(", determine_pos=").append(determine_pos);
        // Every part added above starts with ", ", so replacing the first two characters turns
        // that separator into the class name and brace: ", result=1" becomes
        // "PredetermineNewGameRsp{result=1}". With no fields set the builder is empty, replace
        // clamps to length 0, and the result is "PredetermineNewGameRsp{}".
        return builder.replace(0, 2, "PredetermineNewGameRsp{").append('}').toString();
    }

    private static final class ProtoAdapter_PredetermineNewGameRsp extends ProtoAdapter<PredetermineNewGameRsp> {
        ProtoAdapter_PredetermineNewGameRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, PredetermineNewGameRsp.class);
        }

        @Override
        public int encodedSize(PredetermineNewGameRsp value) {
            // This must match encode byte for byte. For example, result=1, is_determined=true and
            // determine_pos=-1 give 2 + 2 + 11 = 15 bytes, plus the unknown bytes.
            return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
                    + (value.is_determined != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_determined) : 0)
                    + (value.determine_pos != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.determine_pos) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PredetermineNewGameRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            if (value.is_determined != null)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_determined);
            if (value.determine_pos != null)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.determine_pos);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PredetermineNewGameRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. A tag that appears twice keeps only
            // its last value, because the setter overwrites.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.result(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.is_determined(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 3:
                        builder.determine_pos(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // An unknown tag is read raw, using the encoding that the input declares,
                        // and stored in the builder so it survives a round trip.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PredetermineNewGameRsp redact(PredetermineNewGameRsp value) {
            // No field is marked for redaction, so every known value stays and only the unknown
            // bytes are dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PredetermineNewGameRsp, Builder> {
        /**
         * Null means the field is unset and is left out of encoding.
         */
        public Integer result;

        public Boolean is_determined;

        public Integer determine_pos;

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

        @Override
        public PredetermineNewGameRsp build() {
            return new PredetermineNewGameRsp(result, is_determined, determine_pos, super.buildUnknownFields());
        }
    }
}
