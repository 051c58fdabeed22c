/*
 * Holds a protobuf request made of a repeated unsigned 32-bit client_type_list (tag 1), an
 * optional source (tag 2), a repeated byte-string account_list (tag 3) and an optional nested
 * PushPayload (tag 4), and converts it to and from wire bytes through the Wire library. The nested
 * adapter decodes by appending list items and setting scalars on a Builder, then calls build().
 * Encoding writes the fields in tag order and then any unknown fields that were kept. The payload
 * is encoded, decoded and redacted through PushPayload's own ADAPTER. No field is required, so
 * build() never rejects a builder for missing values.
 */
package com.tencent.protocol.xingeproxy;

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

public final class MultiPushByAccountReq extends Message<MultiPushByAccountReq, MultiPushByAccountReq.Builder> {
    /**
     * The single codec instance, which every constructor passes to Message so the message can
     * encode itself.
     */
    public static final ProtoAdapter<MultiPushByAccountReq> ADAPTER = new ProtoAdapter_MultiPushByAccountReq();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_SOURCE = 0;

    /**
     * Stored through Internal.immutableCopyOf. equals, hashCode, toString and encode call methods
     * on it with no null check, so it must not be null.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REPEATED
    )
    public final List<Integer> client_type_list;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer source;

    /**
     * Repeated bytes field with the same storage rules as client_type_list; the order of elements
     * is kept and counts toward equality.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            label = WireField.Label.REPEATED
    )
    public final List<ByteString> account_list;

    /**
     * Optional nested message: null means absent and is skipped when encoding.
     */
    @WireField(
            tag = 4,
            adapter = "com.tencent.protocol.xingeproxy.PushPayload#ADAPTER"
    )
    public final PushPayload payload;

    public MultiPushByAccountReq(List<Integer> client_type_list, Integer source, List<ByteString> account_list, PushPayload payload) {
        this(client_type_list, source, account_list, payload, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the bytes of tags the decoder did not recognize, so encoding the message
     * again writes them back out.
     */
    public MultiPushByAccountReq(List<Integer> client_type_list, Integer source, List<ByteString> account_list, PushPayload payload, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.client_type_list = Internal.immutableCopyOf("client_type_list", client_type_list);
        this.source = source;
        this.account_list = Internal.immutableCopyOf("account_list", account_list);
        this.payload = payload;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The lists are copied with Internal.copyOf so the builder gets lists it can add to
        // without going through this message's stored lists.
        builder.client_type_list = Internal.copyOf("client_type_list", client_type_list);
        builder.source = source;
        builder.account_list = Internal.copyOf("account_list", account_list);
        builder.payload = payload;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MultiPushByAccountReq)) return false;
        MultiPushByAccountReq o = (MultiPushByAccountReq) other;
        // List.equals depends on order, so [1,2] and [2,1] in client_type_list make two messages
        // unequal; unknown fields count toward equality too.
        return unknownFields().equals(o.unknownFields())
                && client_type_list.equals(o.client_type_list)
                && Internal.equals(source, o.source)
                && account_list.equals(o.account_list)
                && Internal.equals(payload, o.payload);
    }

    @Override
    public int hashCode() {
        // The hash is cached in Message's hashCode field, with 0 meaning not yet computed; an
        // absent source or payload adds 0 at its step.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + client_type_list.hashCode();
            result = result * 37 + (source != null ? source.hashCode() : 0);
            result = result * 37 + account_list.hashCode();
            result = result * 37 + (payload != null ? payload.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Empty lists and null fields are left out. If every field is empty, the StringBuilder is
        // empty, replace clamps the end index to 0, and the result is "MultiPushByAccountReq{}".
        if (!client_type_list.isEmpty()) builder.append(", client_type_list=").append(client_type_list);
        if (source != null) builder.append(", source=").append(source);
        if (!account_list.isEmpty()) builder.append(", account_list=").append(account_list);
        if (payload != null) builder.append(", payload=").append(payload);
        return builder.replace(0, 2, "MultiPushByAccountReq{").append('}').toString();
    }

    private static final class ProtoAdapter_MultiPushByAccountReq extends ProtoAdapter<MultiPushByAccountReq> {
        ProtoAdapter_MultiPushByAccountReq() {
            super(FieldEncoding.LENGTH_DELIMITED, MultiPushByAccountReq.class);
        }

        @Override
        public int encodedSize(MultiPushByAccountReq value) {
            // asRepeated writes each element with its own tag, not packed. Example:
            // client_type_list [1,2] costs 2 bytes per element (1 tag byte plus 1 varint byte), 4
            // in all. The payload size includes its own tag and length prefix.
            return UINT32.asRepeated().encodedSizeWithTag(1, value.client_type_list)
                    + (value.source != null ? UINT32.encodedSizeWithTag(2, value.source) : 0)
                    + BYTES.asRepeated().encodedSizeWithTag(3, value.account_list)
                    + (value.payload != null ? PushPayload.ADAPTER.encodedSizeWithTag(4, value.payload) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MultiPushByAccountReq value) throws IOException {
            UINT32.asRepeated().encodeWithTag(writer, 1, value.client_type_list);
            if (value.source != null) UINT32.encodeWithTag(writer, 2, value.source);
            BYTES.asRepeated().encodeWithTag(writer, 3, value.account_list);
            if (value.payload != null) PushPayload.ADAPTER.encodeWithTag(writer, 4, value.payload);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MultiPushByAccountReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must go back to endMessage, which closes this message's
            // bounded region of the input.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                // Each occurrence of tag 1 appends one element, which is why the Builder starts
                // with empty mutable lists; the same holds for tag 3.
                case 1: builder.client_type_list.add(UINT32.decode(reader)); break;
                case 2: builder.source(UINT32.decode(reader)); break;
                case 3: builder.account_list.add(BYTES.decode(reader)); break;
                // A second tag 4 replaces the earlier payload instead of merging into it.
                case 4: builder.payload(PushPayload.ADAPTER.decode(reader)); break;
                default: {
                    // An unrecognized tag is read with its raw encoding and kept, so it survives a
                    // round trip.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public MultiPushByAccountReq redact(MultiPushByAccountReq value) {
            Builder builder = value.newBuilder();
            // The nested payload is passed through PushPayload's redact as well, and then this
            // message's own unknown fields are cleared.
            if (builder.payload != null) builder.payload = PushPayload.ADAPTER.redact(builder.payload);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<MultiPushByAccountReq, Builder> {
        public List<Integer> client_type_list;

        public Integer source;

        public List<ByteString> account_list;

        public PushPayload payload;

        /**
         * The lists start empty and mutable so that decode and callers can add to them directly.
         */
        public Builder() {
            client_type_list = Internal.newMutableList();
            account_list = Internal.newMutableList();
        }

        public Builder client_type_list(List<Integer> client_type_list) {
            // Null elements are rejected here, but the list itself is stored by reference, so the
            // caller's later changes to it before build() are included in the message.
            Internal.checkElementsNotNull(client_type_list);
            this.client_type_list = client_type_list;
            return this;
        }

        public Builder source(Integer source) {
            this.source = source;
            return this;
        }

        public Builder account_list(List<ByteString> account_list) {
            Internal.checkElementsNotNull(account_list);
            this.account_list = account_list;
            return this;
        }

        public Builder payload(PushPayload payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public MultiPushByAccountReq build() {
            // With no required fields, an empty builder yields a message with empty lists and null
            // source and payload.
            return new MultiPushByAccountReq(client_type_list, source, account_list, payload, super.buildUnknownFields());
        }
    }
}
