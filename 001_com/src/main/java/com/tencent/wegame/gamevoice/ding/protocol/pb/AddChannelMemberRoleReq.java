/*
 * Models one request message carrying a channel id, a role name, a role colour and a 64-bit
 * permission set, and converts it to and from protobuf wire format with the Square Wire library.
 * Instances are immutable: values go in through the constructors or the nested Builder, and
 * newBuilder copies them back out for edits. The static ADAPTER computes sizes, encodes and
 * decodes. Decode fills a Builder tag by tag and calls build at end of input, and any unrecognised
 * tags are kept as unknown fields and written back out on encode.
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

import okio.ByteString;

public final class AddChannelMemberRoleReq extends Message<AddChannelMemberRoleReq, AddChannelMemberRoleReq.Builder> {
    /**
     * One shared adapter; the constructor hands it to Message, so serialization of any instance
     * goes through the nested adapter class.
     */
    public static final ProtoAdapter<AddChannelMemberRoleReq> ADAPTER = new ProtoAdapter_AddChannelMemberRoleReq();
    /**
     * Per-field defaults. An unset field is held as null in this class, and neither the
     * constructors nor build substitute these constants.
     */
    public static final Integer DEFAULT_CHANNEL_ID = 0;
    public static final String DEFAULT_ROLE_COLOR = "";
    public static final String DEFAULT_ROLE_NAME = "";
    public static final Long DEFAULT_ROLE_PERM_SET = 0L;
    private static final long serialVersionUID = 0;
    /**
     * Declaration order differs from tag order: role_name is tag 2 and role_color is tag 3, and
     * the constructor, encode and decode follow tag order.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer channel_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String role_color;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String role_name;
    /**
     * Encoded as an unsigned 64-bit varint but held in a signed Long, so wire values above
     * Long.MAX_VALUE appear negative in Java.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT64", tag = 4)
    public final Long role_perm_set;

    public AddChannelMemberRoleReq(Integer channel_id, String role_name, String role_color, Long role_perm_set) {
        this(channel_id, role_name, role_color, role_perm_set, ByteString.EMPTY);
    }

    public AddChannelMemberRoleReq(Integer channel_id, String role_name, String role_color, Long role_perm_set, ByteString unknownFields) {
        // The adapter and unknown bytes go to Message first; the assignments after it only store
        // references.
        super(ADAPTER, unknownFields);
        this.channel_id = channel_id;
        this.role_name = role_name;
        this.role_color = role_color;
        this.role_perm_set = role_perm_set;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.channel_id = this.channel_id;
        builder.role_name = this.role_name;
        builder.role_color = this.role_color;
        builder.role_perm_set = this.role_perm_set;
        // Unknown fields are carried over so that a message rebuilt from this builder re-encodes
        // them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AddChannelMemberRoleReq)) {
            return false;
        }
        AddChannelMemberRoleReq o = (AddChannelMemberRoleReq) other;
        // Unknown fields count toward equality, so messages with the same known values but
        // different unrecognised bytes are unequal. Internal.equals treats two nulls as equal.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.channel_id, o.channel_id) && Internal.equals(this.role_name, o.role_name) && Internal.equals(this.role_color, o.role_color) && Internal.equals(this.role_perm_set, o.role_perm_set)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // hashCode is an inherited cache in which 0 means not yet computed. A message whose real
        // hash is 0 is recomputed on every call but still returns the same value.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode = unknownFields().hashCode() * 37;
        int permSetHash = 0;
        // Folds fields in tag order with multiplier 37, counting null as 0:
        // ((((U*37+C)*37+N)*37+R)*37)+P for the unknown-field hash U and the channel, name, colour
        // and permission hashes C, N, R and P.
        int partial = (((((hashCode + (this.channel_id != null ? this.channel_id.hashCode() : 0)) * 37) + (this.role_name != null ? this.role_name.hashCode() : 0)) * 37) + (this.role_color != null ? this.role_color.hashCode() : 0)) * 37;
        if (this.role_perm_set != null) {
            permSetHash = this.role_perm_set.hashCode();
        }
        int computed = permSetHash + partial;
        this.hashCode = computed;
        return computed;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.channel_id != null) {
            builder.append(", channel_id=").append(this.channel_id);
        }
        if (this.role_name != null) {
            builder.append(", role_name=").append(this.role_name);
        }
        if (this.role_color != null) {
            builder.append(", role_color=").append(this.role_color);
        }
        if (this.role_perm_set != null) {
            builder.append(", role_perm_set=").append(this.role_perm_set);
        }
        // Each present field was appended with a leading ", ", so replace(0, 2, ...) swaps the
        // first separator for the class name. With only channel_id=7, ", channel_id=7" becomes
        // "AddChannelMemberRoleReq{channel_id=7}". With nothing set, the empty buffer gives
        // "AddChannelMemberRoleReq{}".
        return builder.replace(0, 2, "AddChannelMemberRoleReq{").append('}').toString();
    }

    private static final class ProtoAdapter_AddChannelMemberRoleReq extends ProtoAdapter<AddChannelMemberRoleReq> {
        ProtoAdapter_AddChannelMemberRoleReq() {
            super(FieldEncoding.LENGTH_DELIMITED, AddChannelMemberRoleReq.class);
        }

        @Override
        public int encodedSize(AddChannelMemberRoleReq value) {
            int channelIdSize;
            int roleColorSize = 0;
            if (value.channel_id != null) {
                channelIdSize = ProtoAdapter.INT32.encodedSizeWithTag(1, value.channel_id);
            } else {
                channelIdSize = 0;
            }
            int encodedSizeWithTag = channelIdSize + (value.role_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.role_name) : 0);
            if (value.role_color != null) {
                roleColorSize = ProtoAdapter.STRING.encodedSizeWithTag(3, value.role_color);
            }
            return encodedSizeWithTag + roleColorSize + (value.role_perm_set != null ? ProtoAdapter.UINT64.encodedSizeWithTag(4, value.role_perm_set) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AddChannelMemberRoleReq value) throws IOException {
            if (value.channel_id != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.channel_id);
            }
            if (value.role_name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.role_name);
            }
            if (value.role_color != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.role_color);
            }
            if (value.role_perm_set != null) {
                ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.role_perm_set);
            }
            // Unknown bytes are appended raw after the known fields, preserving what decode
            // captured.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AddChannelMemberRoleReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed back to endMessage once nextTag returns
            // -1, which closes this message's span in the reader.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        // A repeated tag overwrites the earlier value through the setter, so the
                        // last occurrence wins.
                        builder.channel_id(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.role_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.role_color(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.role_perm_set(ProtoAdapter.UINT64.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are read with the raw adapter for their wire type and
                        // stored as unknown fields rather than dropped, so a round trip keeps
                        // them.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public AddChannelMemberRoleReq redact(AddChannelMemberRoleReq value) {
            // Only unknown fields are dropped; all four known fields are kept unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AddChannelMemberRoleReq, Builder> {
        public Integer channel_id;
        public String role_color;
        public String role_name;
        public Long role_perm_set;

        public Builder channel_id(Integer channel_id) {
            this.channel_id = channel_id;
            return this;
        }

        public Builder role_name(String role_name) {
            this.role_name = role_name;
            return this;
        }

        public Builder role_color(String role_color) {
            this.role_color = role_color;
            return this;
        }

        public Builder role_perm_set(Long role_perm_set) {
            this.role_perm_set = role_perm_set;
            return this;
        }

        @Override
        public AddChannelMemberRoleReq build() {
            // Arguments are passed in constructor order (id, name, colour, permissions), not in
            // field declaration order.
            return new AddChannelMemberRoleReq(this.channel_id, this.role_name, this.role_color, this.role_perm_set, super.buildUnknownFields());
        }
    }
}
