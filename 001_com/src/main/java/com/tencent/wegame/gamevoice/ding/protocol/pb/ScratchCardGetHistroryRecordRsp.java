/*
 * Immutable protobuf response with an int32 result, a string err_msg, a repeated list of
 * ScratchCardRecord messages and an int32 next_index, under tags 1 to 4. The Builder gathers
 * values, and build copies the record list into an immutable one that is never null. The static
 * ADAPTER computes size, writes each record as its own tag-3 entry, and on decode appends records
 * in wire order. Tags the code does not know are kept as raw unknownFields bytes. Redaction runs
 * through ScratchCardRecord.ADAPTER for every element and drops the unknown bytes.
 */
package com.tencent.wegame.gamevoice.ding.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class ScratchCardGetHistroryRecordRsp extends Message<ScratchCardGetHistroryRecordRsp, ScratchCardGetHistroryRecordRsp.Builder> {
    public static final ProtoAdapter<ScratchCardGetHistroryRecordRsp> ADAPTER = new ProtoAdapter_ScratchCardGetHistroryRecordRsp();

    private static final long serialVersionUID = 0L;

    /**
     * The scalar defaults are not applied on decode, so a missing result, err_msg or next_index
     * stays null.
     */
    public static final Integer DEFAULT_RESULT = 0;

    public static final String DEFAULT_ERR_MSG = "";

    public static final Integer DEFAULT_NEXT_INDEX = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer result;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String err_msg;

    /**
     * Unlike the scalar fields, records is never null: the constructor copies the given list into
     * an immutable one, and an unset list is the builder's initial empty list.
     */
    @WireField(
            tag = 3,
            adapter = "com.tencent.wegame.gamevoice.ding.protocol.pb.ScratchCardRecord#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<ScratchCardRecord> records;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer next_index;

    public ScratchCardGetHistroryRecordRsp(Integer result, String err_msg, List<ScratchCardRecord> records, Integer next_index) {
        this(result, err_msg, records, next_index, ByteString.EMPTY);
    }

    public ScratchCardGetHistroryRecordRsp(Integer result, String err_msg, List<ScratchCardRecord> records, Integer next_index, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.err_msg = err_msg;
        // The immutable copy cuts the link to the builder's list, so adding to that builder after
        // build leaves this message unchanged; a null list is rejected here.
        this.records = Internal.immutableCopyOf("records", records);
        this.next_index = next_index;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.err_msg = err_msg;
        // Gives the builder a mutable copy, so edits through it never reach this message's list.
        builder.records = Internal.copyOf("records", records);
        builder.next_index = next_index;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ScratchCardGetHistroryRecordRsp)) return false;
        ScratchCardGetHistroryRecordRsp o = (ScratchCardGetHistroryRecordRsp) other;
        // records is compared with List.equals, which depends on order and needs no null check
        // because the list is never null.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && Internal.equals(err_msg, o.err_msg)
                && records.equals(o.records)
                && Internal.equals(next_index, o.next_index);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
            // The list's own hash is used directly; an empty list contributes 1 under the List
            // hashCode rule rather than 0.
            result = result * 37 + records.hashCode();
            result = result * 37 + (next_index != null ? next_index.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        if (err_msg != null) builder.append(", err_msg=").append(err_msg);
        // An empty list is left out of the text, so the output looks the same as when records was
        // never set.
        if (!records.isEmpty()) builder.append(", records=").append(records);
        if (next_index != null) builder.append(", next_index=").append(next_index);
        return builder.replace(0, 2, "ScratchCardGetHistroryRecordRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ScratchCardGetHistroryRecordRsp, Builder> {
        public Integer result;

        public String err_msg;

        public List<ScratchCardRecord> records;

        public Integer next_index;

        /**
         * Begins with an empty mutable list so decode can add records to it one by one without a
         * null check.
         */
        public Builder() {
            records = Internal.newMutableList();
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder err_msg(String err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        /**
         * Throws if the list or any element is null, then keeps this list object itself until
         * build copies it.
         */
        public Builder records(List<ScratchCardRecord> records) {
            Internal.checkElementsNotNull(records);
            this.records = records;
            return this;
        }

        public Builder next_index(Integer next_index) {
            this.next_index = next_index;
            return this;
        }

        @Override
        public ScratchCardGetHistroryRecordRsp build() {
            return new ScratchCardGetHistroryRecordRsp(result, err_msg, records, next_index, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ScratchCardGetHistroryRecordRsp extends ProtoAdapter<ScratchCardGetHistroryRecordRsp> {
        ProtoAdapter_ScratchCardGetHistroryRecordRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, ScratchCardGetHistroryRecordRsp.class);
        }

        /**
         * The repeated size is one tag plus length prefix plus body per record and 0 for an empty
         * list; two records whose bodies are 3 bytes each add 2 × (1 + 1 + 3) = 10 bytes.
         */
        public int encodedSize(ScratchCardGetHistroryRecordRsp value) {
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
                    + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_msg) : 0)
                    + ScratchCardRecord.ADAPTER.asRepeated().encodedSizeWithTag(3, value.records)
                    + (value.next_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.next_index) : 0)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ScratchCardGetHistroryRecordRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            if (value.err_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_msg);
            // Each record is written as its own length-delimited tag-3 entry, in list order.
            ScratchCardRecord.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.records);
            if (value.next_index != null)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.next_index);
            writer.writeBytes(value.unknownFields());
        }

        public ScratchCardGetHistroryRecordRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.err_msg(ProtoAdapter.STRING.decode(reader)); break;
                    // Every tag-3 entry appends one decoded record, so the list keeps the order of
                    // the wire and grows across interleaved tags.
                    case 3: builder.records.add(ScratchCardRecord.ADAPTER.decode(reader)); break;
                    case 4: builder.next_index(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        public ScratchCardGetHistroryRecordRsp redact(ScratchCardGetHistroryRecordRsp value) {
            Builder builder = value.newBuilder();
            // Replaces each record with its redacted form from ScratchCardRecord.ADAPTER before
            // the unknown bytes are cleared.
            Internal.redactElements(builder.records, ScratchCardRecord.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
