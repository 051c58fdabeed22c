/*
 * Defines an immutable protobuf response message carrying an optional int32 status in tag 1 and a
 * repeated list of GetGiftUserNumInfo entries in tag 2, serialized with Square's Wire runtime.
 * Callers fill a Builder and call build(), or decode bytes through ADAPTER, whose decode loop
 * feeds the same Builder. The message keeps any unrecognized tags as unknownFields, so encoding
 * writes them back after the known fields. equals and hashCode cover both fields plus those
 * unknown bytes.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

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

public final class GetGameGetGiftUserNumBatchRsp extends Message<GetGameGetGiftUserNumBatchRsp, GetGameGetGiftUserNumBatchRsp.Builder> {
    /**
     * Shared codec instance; the constructor hands it to Message so the message can serialize
     * itself, and callers use it to encode or decode.
     */
    public static final ProtoAdapter<GetGameGetGiftUserNumBatchRsp> ADAPTER = new ProtoAdapter_GetGameGetGiftUserNumBatchRsp();
    public static final Integer DEFAULT_RESULT = 0;
    private static final long serialVersionUID = 0;
    /**
     * Null when the sender omitted tag 1; encoding then skips the field.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer result;
    /**
     * Each element travels as its own tag-2 entry, and the list can be empty but always exists.
     */
    @WireField(
            label = WireField.Label.REPEATED,
            adapter = "com.tencent.protocol.mwegame_gift_svr.GetGiftUserNumInfo#ADAPTER",
            tag = 2
    )
    public final List<GetGiftUserNumInfo> get_gift_num_info_list;

    /**
     * Builds a message with no unknown fields, as when creating one in code rather than decoding
     * it.
     */
    public GetGameGetGiftUserNumBatchRsp(Integer result, List<GetGiftUserNumInfo> get_gift_num_info_list) {
        this(result, get_gift_num_info_list, ByteString.EMPTY);
    }

    public GetGameGetGiftUserNumBatchRsp(Integer result, List<GetGiftUserNumInfo> get_gift_num_info_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        // The copy is immutable, so later changes to the caller's or builder's list do not reach
        // this message.
        this.get_gift_num_info_list = Internal.immutableCopyOf("get_gift_num_info_list", get_gift_num_info_list);
    }

    public GetGameGetGiftUserNumBatchRsp.Builder newBuilder() {
        GetGameGetGiftUserNumBatchRsp.Builder builder = new GetGameGetGiftUserNumBatchRsp.Builder();
        builder.result = result;
        // Gives the builder a mutable copy so editing it leaves this message unchanged.
        builder.get_gift_num_info_list = Internal.copyOf("get_gift_num_info_list", get_gift_num_info_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetGameGetGiftUserNumBatchRsp)) return false;
        GetGameGetGiftUserNumBatchRsp o = (GetGameGetGiftUserNumBatchRsp) other;
        // Unknown fields count toward equality, so two messages with the same known values but
        // different extra tags are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && get_gift_num_info_list.equals(o.get_gift_num_info_list);
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // hash that really comes out as 0 is simply recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + get_gift_num_info_list.hashCode();
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        if (!get_gift_num_info_list.isEmpty())
            builder.append(", get_gift_num_info_list=").append(get_gift_num_info_list);
        // Every appended part starts with ", ", and the first two characters are swapped for the
        // prefix; with result 0 and an empty list this gives
        // "GetGameGetGiftUserNumBatchRsp{result=0}", and with nothing set
        // "GetGameGetGiftUserNumBatchRsp{}".
        return builder.replace(0, 2, "GetGameGetGiftUserNumBatchRsp{").append('}').toString();
    }

    private static final class ProtoAdapter_GetGameGetGiftUserNumBatchRsp extends ProtoAdapter<GetGameGetGiftUserNumBatchRsp> {
        ProtoAdapter_GetGameGetGiftUserNumBatchRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetGameGetGiftUserNumBatchRsp.class);
        }

        public int encodedSize(GetGameGetGiftUserNumBatchRsp value) {
            // Must match encode byte for byte: a null result adds 0, an empty list adds 0, and
            // unknown fields add their raw length.
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
                    + GetGiftUserNumInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.get_gift_num_info_list)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetGameGetGiftUserNumBatchRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            GetGiftUserNumInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.get_gift_num_info_list);
            writer.writeBytes(value.unknownFields());
        }

        public GetGameGetGiftUserNumBatchRsp decode(ProtoReader reader) throws IOException {
            GetGameGetGiftUserNumBatchRsp.Builder builder = new GetGameGetGiftUserNumBatchRsp.Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes, which ends the loop.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.result(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        // Each tag-2 occurrence appends one element, so entries keep their wire
                        // order and repeated occurrences accumulate.
                        builder.get_gift_num_info_list.add(GetGiftUserNumInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unrecognized tags are read with a raw adapter matching their wire type
                        // and kept, so re-encoding does not lose them.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().
                                decode(reader);
                        builder.addUnknownField(
                                tag,
                                fieldEncoding,
                                value
                        );
                }
            }
            // Closes the scope opened by beginMessage; the token ties the two calls together.
            reader.endMessage(token);
            return builder.build();
        }

        public GetGameGetGiftUserNumBatchRsp redact(GetGameGetGiftUserNumBatchRsp value) {
            GetGameGetGiftUserNumBatchRsp.Builder builder = value.newBuilder();
            // Redacts each nested entry with its own adapter, then drops unknown fields, whose
            // contents cannot be inspected.
            Internal.redactElements(builder.get_gift_num_info_list, GetGiftUserNumInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GetGameGetGiftUserNumBatchRsp, GetGameGetGiftUserNumBatchRsp.Builder> {
        public Integer result;
        public List<GetGiftUserNumInfo> get_gift_num_info_list;

        public Builder() {
            // Starts empty so decode can append to the list directly.
            get_gift_num_info_list = Internal.newMutableList();
        }

        public GetGameGetGiftUserNumBatchRsp.Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public GetGameGetGiftUserNumBatchRsp.Builder get_gift_num_info_list(List<GetGiftUserNumInfo> get_gift_num_info_list) {
            // Rejects a list holding null elements; the list itself is stored as given and only
            // copied when build runs.
            Internal.checkElementsNotNull(get_gift_num_info_list);
            this.get_gift_num_info_list = get_gift_num_info_list;
            return this;
        }

        public GetGameGetGiftUserNumBatchRsp build() {
            return new GetGameGetGiftUserNumBatchRsp(result, get_gift_num_info_list, super.buildUnknownFields());
        }
    }
}
