/*
 * Immutable protobuf request message with a user_id byte string (tag 1) and two int32 values,
 * start (tag 2) and size (tag 3). The nested adapter converts between the message and wire bytes,
 * using the Builder while decoding. newBuilder copies a message back into a Builder so it can be
 * changed. Null fields are omitted from the encoding and from toString. Tags the decoder does not
 * recognize are stored as unknown fields, written back after the known ones, and included in
 * equals and hashCode.
 */
package com.tencent.wegame.user.protocol.report;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetLastStartGameReq extends Message<GetLastStartGameReq, GetLastStartGameReq.Builder> {
    public static final ProtoAdapter<GetLastStartGameReq> ADAPTER = new ProtoAdapter_GetLastStartGameReq();
    /**
     * These defaults are not filled in by the Builder or the decoder, so an unset start or size
     * stays null and is not encoded.
     */
    public static final Integer DEFAULT_SIZE = Integer.valueOf(0);
    public static final Integer DEFAULT_START = Integer.valueOf(0);
    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;
    private static final long serialVersionUID = 0;

    /**
     * Encoded as an int32 varint, where a negative value is sign-extended and takes ten bytes.
     * ProtoAdapter.INT32 accounts for this in both size and encoding.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer size;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer start;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 1)
    public final ByteString user_id;

    private static final class ProtoAdapter_GetLastStartGameReq extends ProtoAdapter<GetLastStartGameReq> {
        ProtoAdapter_GetLastStartGameReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetLastStartGameReq.class);
        }

        public int encodedSize(GetLastStartGameReq value) {
            // Each non-null field contributes its tag plus value size, and the unknown-field bytes
            // are added. This must equal exactly what encode writes.
            return (value.user_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.user_id) : 0) + (value.start != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.start) : 0) + (value.size != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.size) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetLastStartGameReq value) throws IOException {
            if (value.user_id != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.user_id);
            }
            if (value.start != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.start);
            }
            if (value.size != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.size);
            }
            // The raw unknown-field bytes are appended last, after fields 1, 2 and 3 in tag order.
            writer.writeBytes(value.unknownFields());
        }

        public GetLastStartGameReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // -1 signals that the message's bytes are used up. The token from beginMessage
                // must be passed to endMessage before building.
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        builder.user_id(ProtoAdapter.BYTES.decode(reader));
                        break;
                    case 2:
                        // A repeated tag overwrites the earlier value, so the last start read is
                        // kept.
                        builder.start(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.size(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // For a tag with no case, its wire encoding is peeked to choose the raw
                        // adapter that reads the value, and the value is kept under that tag.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        /**
         * user_id, start and size all survive redaction; only unknown fields are removed.
         */
        public GetLastStartGameReq redact(GetLastStartGameReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GetLastStartGameReq, Builder> {
        public Integer size;
        public Integer start;
        public ByteString user_id;

        public Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder start(Integer start) {
            this.start = start;
            return this;
        }

        public Builder size(Integer size) {
            this.size = size;
            return this;
        }

        public GetLastStartGameReq build() {
            // buildUnknownFields supplies whatever addUnknownField gathered; fields that were
            // never set remain null.
            return new GetLastStartGameReq(this.user_id, this.start, this.size, super.buildUnknownFields());
        }
    }

    public GetLastStartGameReq(ByteString user_id, Integer start, Integer size) {
        // Same as the full constructor with no unknown fields.
        this(user_id, start, size, ByteString.EMPTY);
    }

    public GetLastStartGameReq(ByteString user_id, Integer start, Integer size, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.start = start;
        this.size = size;
    }

    /**
     * Copies all three fields and the unknown fields, so a message rebuilt from this Builder
     * re-encodes any unrecognized tags.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = this.user_id;
        builder.start = this.start;
        builder.size = this.size;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetLastStartGameReq)) {
            return false;
        }
        GetLastStartGameReq o = (GetLastStartGameReq) other;
        // Internal.equals treats two nulls as equal, and unknown fields must match as well as the
        // three known fields.
        if (!(unknownFields().equals(o.unknownFields()) && Internal.equals(this.user_id, o.user_id) && Internal.equals(this.start, o.start) && Internal.equals(this.size, o.size))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int i;
        int i2 = 0;
        // Reuses the value cached in the inherited hashCode field unless it is 0, which stands for
        // not yet computed.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Computes ((u*37 + user_id)*37 + start)*37 + size, where u is the unknown-fields hash and
        // a null field adds 0. For example, u=3, user_id=1, start=0, size=10 gives 112, then 4144,
        // then 153338. Int overflow wraps silently.
        int hashCode = (this.user_id != null ? this.user_id.hashCode() : 0) + (unknownFields().hashCode() * 37);
        if (this.start != null) {
            i = this.start.hashCode();
        } else {
            i = 0;
        }
        i = (i + (hashCode * 37)) * 37;
        if (this.size != null) {
            i2 = this.size.hashCode();
        }
        result = i + i2;
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.user_id != null) {
            builder.append(", user_id=").append(this.user_id);
        }
        if (this.start != null) {
            builder.append(", start=").append(this.start);
        }
        if (this.size != null) {
            builder.append(", size=").append(this.size);
        }
        // Drops the leading ", " in favour of the class name and brace. For example, start=0 and
        // size=10 print as GetLastStartGameReq{start=0, size=10}.
        return builder.replace(0, 2, "GetLastStartGameReq{").append('}').toString();
    }
}
