/*
 * Defines an immutable protobuf message with a single optional string field, plus the adapter that
 * reads and writes it and a builder for making instances. Decoding fills a Builder from the tag
 * stream and calls build(); encoding writes the field if present and then appends any unknown
 * fields kept from decoding. Because the field is optional, build() never throws and a message
 * with no field set is valid.
 */
package com.tencent.wegame.user.protocol;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GuestInfo extends Message<GuestInfo, GuestInfo.Builder> {
    public static final ProtoAdapter<GuestInfo> ADAPTER = new ProtoAdapter_GuestInfo();
    private static final long serialVersionUID = 0;
    /**
     * Declared default for the field; the builder does not apply it, so an unset field stays null.
     */
    public static final String DEFAULT_GUEST_ORIGINID = "";
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String guest_originid;

    public GuestInfo(String guest_originid) {
        this(guest_originid, ByteString.EMPTY);
    }

    public GuestInfo(String guest_originid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.guest_originid = guest_originid;
    }

    public GuestInfo.Builder newBuilder() {
        GuestInfo.Builder builder = new GuestInfo.Builder();
        builder.guest_originid = this.guest_originid;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GuestInfo)) {
            return false;
        } else {
            GuestInfo o = (GuestInfo) other;
            // Unknown fields take part in equality, so extra tags make otherwise equal messages
            // differ.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.guest_originid, o.guest_originid);
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field; 0 marks it as not yet computed.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.guest_originid != null ? this.guest_originid.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.guest_originid != null) {
            builder.append(", guest_originid=").append(this.guest_originid);
        }

        // If the field is null the buffer is empty; StringBuilder.replace limits the end index to
        // the buffer's length, so the output is "GuestInfo{}". With "abc" set it becomes
        // "GuestInfo{guest_originid=abc}".
        return builder.replace(0, 2, "GuestInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_GuestInfo extends ProtoAdapter<GuestInfo> {
        ProtoAdapter_GuestInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, GuestInfo.class);
        }

        public int encodedSize(GuestInfo value) {
            // Must agree with encode(). Example: "abc" costs 1 tag byte, 1 length byte and 3
            // content bytes = 5, plus the unknown-field bytes.
            return (value.guest_originid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.guest_originid) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GuestInfo value) throws IOException {
            if (value.guest_originid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.guest_originid);
            }

            writer.writeBytes(value.unknownFields());
        }

        public GuestInfo decode(ProtoReader reader) throws IOException {
            GuestInfo.Builder builder = new GuestInfo.Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag;
                // Loops until nextTag() returns -1 at the end of this message; a repeated tag 1
                // keeps the last value.
                while ((tag = reader.nextTag()) != -1) {
                    switch (tag) {
                        case 1:
                            builder.guest_originid(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Other tags are read in their raw wire form and kept, so encode()
                            // writes them back unchanged.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }

                reader.endMessage(token);
                return builder.build();
            }
        }

        /**
         * Removes only the unknown fields; guest_originid is copied through unchanged.
         */
        public GuestInfo redact(GuestInfo value) {
            GuestInfo.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GuestInfo, GuestInfo.Builder> {
        public String guest_originid;

        public Builder() {
        }

        public GuestInfo.Builder guest_originid(String guest_originid) {
            this.guest_originid = guest_originid;
            return this;
        }

        /**
         * No required fields, so this never throws.
         */
        public GuestInfo build() {
            return new GuestInfo(this.guest_originid, super.buildUnknownFields());
        }
    }
}
