/*
 * Holds a batch response made of an overall 32-bit result code and an ordered list of
 * CheckRightResult entries, serialised through Wire. The Builder collects the code and the
 * entries, and build passes them to the constructor, which stores the list as an immutable copy.
 * ADAPTER writes the code before the list and decodes entries in arrival order, and newBuilder
 * reopens a mutable copy. Nothing in this class ties an entry of the list to an entry of a
 * request.
 */
package com.tencent.wegame.gamecenter.protocol.gift_logic;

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

public final class CheckGiftRightBatchRsp extends Message<CheckGiftRightBatchRsp, CheckGiftRightBatchRsp.Builder> {
    public static final ProtoAdapter<CheckGiftRightBatchRsp> ADAPTER = new ProtoAdapter_CheckGiftRightBatchRsp();

    private static final long serialVersionUID = 0L;

    /**
     * Zero reference value; a decoded response lacking tag 1 has a null result rather than this.
     */
    public static final Integer DEFAULT_RESULT = 0;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        tag = 1
    )
    public final Integer result;

    /**
     * Repeated field: every CheckRightResult becomes its own tag-2 entry on the wire, in list
     * order.
     */
    @WireField(
        adapter = "com.tencent.protocol.gift_logic.CheckRightResult#ADAPTER",
        label = WireField.Label.REPEATED,
        tag = 2
    )
    public final List<CheckRightResult> check_result_list;

    public CheckGiftRightBatchRsp(Integer result, List<CheckRightResult> check_result_list) {
        this(result, check_result_list, ByteString.EMPTY);
    }

    public CheckGiftRightBatchRsp(Integer result, List<CheckRightResult> check_result_list,
                                  ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        // The immutable copy means the caller's list can change afterwards without altering this
        // response.
        this.check_result_list = Internal.immutableCopyOf("check_result_list", check_result_list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        // The builder receives its own mutable copy, so edits made through it never reach this
        // message.
        builder.check_result_list = Internal.copyOf("check_result_list", check_result_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CheckGiftRightBatchRsp)) return false;
        CheckGiftRightBatchRsp o = (CheckGiftRightBatchRsp) other;
        // Compares the unknown bytes, the code and the list element by element in order; the same
        // results in a different order make the responses unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && check_result_list.equals(o.check_result_list);
    }

    @Override
    public int hashCode() {
        // The local result shadows the field, hence this.result; the cache field uses 0 to mean
        // not computed, so a true hash of 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + check_result_list.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        // An empty list and a null code are both omitted; result 0 with no entries prints as
        // "CheckGiftRightBatchRsp{result=0}", and a code of 0 still shows because only null is
        // skipped.
        if (!check_result_list.isEmpty()) builder.append(", check_result_list=").append(check_result_list);
        return builder.replace(0, 2, "CheckGiftRightBatchRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CheckGiftRightBatchRsp, Builder> {
        public Integer result;

        public List<CheckRightResult> check_result_list;

        public Builder() {
            // Mutable from the start so that decode can append entries without calling the setter.
            check_result_list = Internal.newMutableList();
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder check_result_list(List<CheckRightResult> check_result_list) {
            // Null elements are rejected here; the list itself is kept by reference until build
            // copies it.
            Internal.checkElementsNotNull(check_result_list);
            this.check_result_list = check_result_list;
            return this;
        }

        @Override
        public CheckGiftRightBatchRsp build() {
            // Combines the current code, the list and the collected unknown bytes; a result left
            // null stays null.
            return new CheckGiftRightBatchRsp(result, check_result_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_CheckGiftRightBatchRsp extends ProtoAdapter<CheckGiftRightBatchRsp> {
        ProtoAdapter_CheckGiftRightBatchRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, CheckGiftRightBatchRsp.class);
        }

        @Override
        public int encodedSize(CheckGiftRightBatchRsp value) {
            // result 1 costs two bytes, and three entries of 5 bytes each cost 3*(1+1+5)=21, so
            // the total is 23 bytes plus any unknown bytes.
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
                    + CheckRightResult.ADAPTER.asRepeated().encodedSizeWithTag(2, value.check_result_list)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CheckGiftRightBatchRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            // Known fields are written in tag order, then the unknown bytes; decode switches on
            // each tag, so it does not depend on that order.
            CheckRightResult.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.check_result_list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CheckGiftRightBatchRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Loops until nextTag returns -1 at the end of the span opened by beginMessage; a
            // repeated tag 1 keeps the last value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
                    // Appends each tag-2 entry, keeping wire order and letting entries accumulate.
                    case 2: builder.check_result_list.add(CheckRightResult.ADAPTER.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Unrecognised tags are kept with their wire type so that they survive
                        // re-encoding.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public CheckGiftRightBatchRsp redact(CheckGiftRightBatchRsp value) {
            Builder builder = value.newBuilder();
            // Each entry in the builder's copied list is swapped for its redacted form, the
            // original response is left as it was, and the result code is kept.
            Internal.redactElements(builder.check_result_list, CheckRightResult.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
