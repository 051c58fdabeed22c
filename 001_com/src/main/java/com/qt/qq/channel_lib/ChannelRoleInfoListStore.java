/*
 * Holds a list of ChannelRoleInfo messages as a Wire protobuf message and converts it to and from
 * the wire format. Instances are immutable: the constructor copies the list, and any change goes
 * through a Builder from newBuilder, whose build creates a new instance. The nested adapter writes
 * every element under field tag 1, then any unrecognised fields kept from decoding. On reading, it
 * appends each tag-1 record to a builder in stream order.
 */
package com.qt.qq.channel_lib;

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

public final class ChannelRoleInfoListStore extends Message<ChannelRoleInfoListStore, ChannelRoleInfoListStore.Builder> {
    public static final ProtoAdapter<ChannelRoleInfoListStore> ADAPTER = new ProtoAdapter_ChannelRoleInfoListStore();

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.qt.qq.channel_lib.ChannelRoleInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<ChannelRoleInfo> channel_role_infos;

    public ChannelRoleInfoListStore(List<ChannelRoleInfo> channel_role_infos) {
        this(channel_role_infos, ByteString.EMPTY);
    }

    public ChannelRoleInfoListStore(List<ChannelRoleInfo> channel_role_infos,
                                    ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The stored list is an immutable copy, so later changes to the caller's or a builder's
        // list do not reach this message. Internal rejects a null list or a null element here.
        this.channel_role_infos = Internal.immutableCopyOf("channel_role_infos", channel_role_infos);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // A mutable copy, so editing the builder leaves this instance unchanged.
        builder.channel_role_infos = Internal.copyOf("channel_role_infos", channel_role_infos);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChannelRoleInfoListStore)) return false;
        ChannelRoleInfoListStore o = (ChannelRoleInfoListStore) other;
        return unknownFields().equals(o.unknownFields())
                && channel_role_infos.equals(o.channel_role_infos);
    }

    @Override
    public int hashCode() {
        // The cached hash lives in the base class field, and 0 means not yet computed, so a list
        // whose combined hash is itself 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + channel_role_infos.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!channel_role_infos.isEmpty()) builder.append(", channel_role_infos=").append(channel_role_infos);
        // Each present field is appended with a leading ", ", and the first two characters are
        // then replaced by the class name and brace. With one element a this gives
        // ChannelRoleInfoListStore{channel_role_infos=[a]}, and with an empty list the replace on
        // the empty builder yields ChannelRoleInfoListStore{}.
        return builder.replace(0, 2, "ChannelRoleInfoListStore{").append('}').toString();
    }

    private static final class ProtoAdapter_ChannelRoleInfoListStore extends ProtoAdapter<ChannelRoleInfoListStore> {
        ProtoAdapter_ChannelRoleInfoListStore() {
            super(FieldEncoding.LENGTH_DELIMITED, ChannelRoleInfoListStore.class);
        }

        @Override
        public int encodedSize(ChannelRoleInfoListStore value) {
            // Must count exactly the bytes that encode writes: each element with its own tag-1 key
            // and length prefix, plus the raw unknown bytes.
            return ChannelRoleInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.channel_role_infos)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ChannelRoleInfoListStore value) throws IOException {
            ChannelRoleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.channel_role_infos);
            // Unknown fields kept from decoding are written after the known ones, so they survive
            // a decode followed by a re-encode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ChannelRoleInfoListStore decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes. Each tag-1 record adds one
            // element, so repeated entries keep their stream order.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.channel_role_infos.add(ChannelRoleInfo.ADAPTER.decode(reader)); break;
                    // Any other tag is read with the raw adapter for its wire type and stored
                    // rather than dropped.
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

        @Override
        public ChannelRoleInfoListStore redact(ChannelRoleInfoListStore value) {
            Builder builder = value.newBuilder();
            // Each element is replaced by what ChannelRoleInfo.ADAPTER's redact returns, and
            // unknown fields are then dropped.
            Internal.redactElements(builder.channel_role_infos, ChannelRoleInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ChannelRoleInfoListStore, Builder> {
        public List<ChannelRoleInfo> channel_role_infos;

        public Builder() {
            channel_role_infos = Internal.newMutableList();
        }

        /**
         * Stores the given list itself rather than a copy, after Internal checks it for null
         * elements; build makes the immutable copy.
         */
        public Builder channel_role_infos(List<ChannelRoleInfo> channel_role_infos) {
            Internal.checkElementsNotNull(channel_role_infos);
            this.channel_role_infos = channel_role_infos;
            return this;
        }

        @Override
        public ChannelRoleInfoListStore build() {
            return new ChannelRoleInfoListStore(channel_role_infos, super.buildUnknownFields());
        }
    }
}
