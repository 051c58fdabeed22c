/*
 * Holds a repeated list of InnerRoleInfo entries as a Wire protobuf message and converts it to and
 * from its wire form through the nested adapter. Decoding fills a Builder with one element per
 * tag-1 field and then builds an immutable message, while newBuilder goes the other way so a copy
 * can be edited. Fields with tags the adapter does not recognize are kept as raw unknown fields,
 * written out again on encode and counted in equals and hashCode.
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

public final class InnerRoleList extends Message<InnerRoleList, InnerRoleList.Builder> {
    public static final ProtoAdapter<InnerRoleList> ADAPTER = new ProtoAdapter_InnerRoleList();

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.tencent.wegame.racecount.pb.mwegame_gift_svr.InnerRoleInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<InnerRoleInfo> roles;

    public InnerRoleList(List<InnerRoleInfo> roles) {
        this(roles, ByteString.EMPTY);
    }

    public InnerRoleList(List<InnerRoleInfo> roles, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Stored as an immutable copy, so later changes to the caller's or a builder's list do not
        // reach this message.
        this.roles = Internal.immutableCopyOf("roles", roles);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.roles = Internal.copyOf("roles", roles);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof InnerRoleList)) return false;
        InnerRoleList o = (InnerRoleList) other;
        return unknownFields().equals(o.unknownFields())
                && roles.equals(o.roles);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // message whose hash really is 0 recomputes it on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + roles.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!roles.isEmpty()) builder.append(", roles=").append(roles);
        // Every appended part starts with ", ", so replacing the first two characters with the
        // prefix drops the leading separator; with no roles the empty builder yields
        // InnerRoleList{}.
        return builder.replace(0, 2, "InnerRoleList{").append('}').toString();
    }

    private static final class ProtoAdapter_InnerRoleList extends ProtoAdapter<InnerRoleList> {
        ProtoAdapter_InnerRoleList() {
            super(FieldEncoding.LENGTH_DELIMITED, InnerRoleList.class);
        }

        @Override
        public int encodedSize(InnerRoleList value) {
            // Must count exactly the bytes encode writes: each role is a separate length-delimited
            // tag-1 field, and the unknown fields follow as raw bytes.
            return InnerRoleInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.roles)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, InnerRoleList value) throws IOException {
            InnerRoleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.roles);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public InnerRoleList decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // Each tag-1 field carries one role, so repeated occurrences append in wire
                    // order.
                    case 1: builder.roles.add(InnerRoleInfo.ADAPTER.decode(reader)); break;
                    default: {
                        // Unknown tags are decoded with the raw adapter for their wire type and
                        // kept, so encoding this message again writes them back.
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
        public InnerRoleList redact(InnerRoleList value) {
            Builder builder = value.newBuilder();
            // Redacts each nested role and drops the unknown fields.
            Internal.redactElements(builder.roles, InnerRoleInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<InnerRoleList, Builder> {
        public List<InnerRoleInfo> roles;

        public Builder() {
            roles = Internal.newMutableList();
        }

        public Builder roles(List<InnerRoleInfo> roles) {
            // Rejects a list with null elements; the list is kept by reference until build copies
            // it.
            Internal.checkElementsNotNull(roles);
            this.roles = roles;
            return this;
        }

        @Override
        public InnerRoleList build() {
            return new InnerRoleList(roles, super.buildUnknownFields());
        }
    }
}
