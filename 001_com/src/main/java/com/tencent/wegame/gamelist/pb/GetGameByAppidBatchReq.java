/*
 * Represents a protobuf request carrying a repeated list of string ids under tag 1, encoded and
 * decoded through Wire's ProtoAdapter. The message holds an immutable copy of the list. Its
 * Builder starts with an empty mutable list that decode appends to, one element per occurrence of
 * tag 1. There are no required fields, so build never fails for a missing field and an empty list
 * is a valid request.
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
import java.util.List;

import okio.ByteString;

public final class GetGameByAppidBatchReq extends Message<GetGameByAppidBatchReq, GetGameByAppidBatchReq.Builder> {
    public static final ProtoAdapter<GetGameByAppidBatchReq> ADAPTER = new ProtoAdapter_GetGameByAppidBatchReq();

    private static final long serialVersionUID = 0;

    /**
     * Empty means no ids, and then nothing is encoded for tag 1.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED,
            tag = 1
    )
    public final List<String> appid_list;

    public GetGameByAppidBatchReq(List<String> appid_list) {
        this(appid_list, ByteString.EMPTY);
    }

    public GetGameByAppidBatchReq(List<String> appid_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Copying into an immutable list means later changes to the caller's list, or to a
        // builder's list, cannot alter this message.
        this.appid_list = Internal.immutableCopyOf("appid_list", appid_list);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // Returns a fresh mutable copy so edits through the builder leave this message untouched.
        builder.appid_list = Internal.copyOf("appid_list", this.appid_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GetGameByAppidBatchReq)) {
            return false;
        } else {
            GetGameByAppidBatchReq o = (GetGameByAppidBatchReq)other;
            return this.unknownFields().equals(o.unknownFields())
                    && this.appid_list.equals(o.appid_list);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.appid_list.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list appends nothing; replace then clamps its end to the empty buffer, so the
        // result is GetGameByAppidBatchReq{}.
        if (!this.appid_list.isEmpty()) {
            builder.append(", appid_list=").append(this.appid_list);
        }

        return builder.replace(0, 2, "GetGameByAppidBatchReq{").append('}').toString();
    }

    private static final class ProtoAdapter_GetGameByAppidBatchReq extends ProtoAdapter<GetGameByAppidBatchReq> {
        ProtoAdapter_GetGameByAppidBatchReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetGameByAppidBatchReq.class);
        }

        public int encodedSize(GetGameByAppidBatchReq value) {
            // Each element costs one key byte, a varint length and its UTF-8 bytes, so the list
            // ["ab", "xyz"] gives 4 plus 5, that is 9, before any unknown bytes.
            return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.appid_list) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetGameByAppidBatchReq value) throws IOException {
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.appid_list);
            writer.writeBytes(value.unknownFields());
        }

        public GetGameByAppidBatchReq decode(ProtoReader reader) throws IOException {
            GetGameByAppidBatchReq.Builder builder = new GetGameByAppidBatchReq.Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                case 1:
                    // Each tag-1 entry is appended, so ids keep their wire order and repeats are
                    // kept as duplicates; this relies on the Builder constructor having created
                    // the list.
                    builder.appid_list.add(ProtoAdapter.STRING.decode(reader));
                    break;
                default:
                    // Unrecognised tags are kept as unknown fields, and encode writes them back
                    // after the list.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        /**
         * Keeps the id list and removes only the unknown fields.
         */
        public GetGameByAppidBatchReq redact(GetGameByAppidBatchReq value) {
            GetGameByAppidBatchReq.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GetGameByAppidBatchReq, GetGameByAppidBatchReq.Builder> {
        public List<String> appid_list;

        public Builder() {
            this.appid_list = Internal.newMutableList();
        }

        public GetGameByAppidBatchReq.Builder appid_list(List<String> appid_list) {
            // Rejects null elements, then stores the given list itself rather than a copy; the
            // copy is made only when build passes it to the message constructor.
            Internal.checkElementsNotNull(appid_list);
            this.appid_list = appid_list;
            return this;
        }

        public GetGameByAppidBatchReq build() {
            return new GetGameByAppidBatchReq(this.appid_list, super.buildUnknownFields());
        }
    }
}
