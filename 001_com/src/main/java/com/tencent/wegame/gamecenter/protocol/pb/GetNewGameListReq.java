/*
 * Carries a paging request for a game list, made of a byte-string user id, a start index, a page
 * size, an account type and a flag, each optional, and converts it to and from protobuf bytes with
 * the Wire library. Callers fill a Builder and call build; ADAPTER.encode then writes the non-null
 * fields in tag order 1 to 5, followed by any unknown bytes kept from an earlier decode. Decoding
 * runs the other way, reading tags into a fresh Builder until the message ends. Messages are
 * immutable, so edits go through newBuilder and a new build.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetNewGameListReq extends Message<GetNewGameListReq, GetNewGameListReq.Builder> {
    public static final ProtoAdapter<GetNewGameListReq> ADAPTER = new ProtoAdapter_GetNewGameListReq();

    private static final long serialVersionUID = 0L;

    /**
     * Reference defaults only; neither the constructor nor decode fills them in, so an unset field
     * stays null and is left off the wire.
     */
    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;

    public static final Integer DEFAULT_START_INDEX = 0;

    public static final Integer DEFAULT_PAGE_SIZE = 0;

    public static final Integer DEFAULT_ACCOUNT_TYPE = 0;

    public static final Integer DEFAULT_MIDDLE_FLAG = 0;

    /**
     * BYTES is length-delimited: an 8-byte id costs one tag byte, one length byte and the 8 data
     * bytes, 10 in total, while a null user_id writes nothing.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            tag = 1
    )
    public final ByteString user_id;

    /**
     * INT32 writes negative numbers as 10-byte varints, so a start_index of -1 takes 11 bytes with
     * its tag, while 300 takes 3 (one tag byte, two varint bytes).
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 2
    )
    public final Integer start_index;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 3
    )
    public final Integer page_size;

    /**
     * The only UINT32 field here: it goes out as an unsigned varint, so a Java value of -1 is sent
     * as 4294967295 in 5 bytes and decodes back to -1.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 4
    )
    public final Integer account_type;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 5
    )
    public final Integer middle_flag;

    public GetNewGameListReq(ByteString user_id, Integer start_index, Integer page_size, Integer account_type, Integer middle_flag) {
        this(user_id, start_index, page_size, account_type, middle_flag, ByteString.EMPTY);
    }

    /**
     * Values are stored as given with no checks; any mix of null fields is allowed.
     */
    public GetNewGameListReq(ByteString user_id, Integer start_index, Integer page_size, Integer account_type, Integer middle_flag, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.start_index = start_index;
        this.page_size = page_size;
        this.account_type = account_type;
        this.middle_flag = middle_flag;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.start_index = start_index;
        builder.page_size = page_size;
        builder.account_type = account_type;
        builder.middle_flag = middle_flag;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetNewGameListReq)) return false;
        GetNewGameListReq o = (GetNewGameListReq) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(start_index, o.start_index)
                && Internal.equals(page_size, o.page_size)
                && Internal.equals(account_type, o.account_type)
                && Internal.equals(middle_flag, o.middle_flag);
    }

    @Override
    public int hashCode() {
        // Each field folds in as hash*37 + its hash, in tag order, and a null field adds 0 but
        // still multiplies; the result is cached in the inherited field unless it is 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (start_index != null ? start_index.hashCode() : 0);
            result = result * 37 + (page_size != null ? page_size.hashCode() : 0);
            result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
            result = result * 37 + (middle_flag != null ? middle_flag.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (start_index != null) builder.append(", start_index=").append(start_index);
        if (page_size != null) builder.append(", page_size=").append(page_size);
        if (account_type != null) builder.append(", account_type=").append(account_type);
        if (middle_flag != null) builder.append(", middle_flag=").append(middle_flag);
        // The leading ", " of the first present field is swapped for the class prefix; with no
        // fields set the output is "GetNewGameListReq{}". user_id prints through ByteString's own
        // toString.
        return builder.replace(0, 2, "GetNewGameListReq{").append('}').toString();
    }

    private static final class ProtoAdapter_GetNewGameListReq extends ProtoAdapter<GetNewGameListReq> {
        ProtoAdapter_GetNewGameListReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetNewGameListReq.class);
        }

        @Override
        public int encodedSize(GetNewGameListReq value) {
            // Sum of per-field sizes including their tag bytes, plus the raw unknown bytes; it has
            // to equal what encode writes. Example: start_index 0 and page_size 20 alone give 2 +
            // 2 = 4 bytes.
            return (value.user_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.user_id) : 0)
                    + (value.start_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.start_index) : 0)
                    + (value.page_size != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.page_size) : 0)
                    + (value.account_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.account_type) : 0)
                    + (value.middle_flag != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.middle_flag) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetNewGameListReq value) throws IOException {
            if (value.user_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.user_id);
            if (value.start_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.start_index);
            if (value.page_size != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.page_size);
            if (value.account_type != null)
                ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.account_type);
            if (value.middle_flag != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.middle_flag);
            // Unknown fields go out last, after tag 5, so a decode and encode round trip keeps
            // their bytes but may move them behind the known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetNewGameListReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Fields may arrive in any order; a tag seen again overwrites the earlier value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.user_id(ProtoAdapter.BYTES.decode(reader));
                        break;
                    case 2:
                        builder.start_index(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.page_size(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        // Read as an unsigned varint and narrowed into an Integer, mirroring
                        // encode.
                        builder.account_type(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 5:
                        builder.middle_flag(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetNewGameListReq redact(GetNewGameListReq value) {
            // No field here is marked for redaction, so only the unknown bytes are removed and the
            // declared values pass through unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Builder fields are public and may be set directly or through the chaining setters; build
     * reads them as they stand and requires none of them.
     */
    public static final class Builder extends Message.Builder<GetNewGameListReq, Builder> {
        public ByteString user_id;

        public Integer start_index;

        public Integer page_size;

        public Integer account_type;

        public Integer middle_flag;

        public Builder() {
        }

        public Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder start_index(Integer start_index) {
            this.start_index = start_index;
            return this;
        }

        public Builder page_size(Integer page_size) {
            this.page_size = page_size;
            return this;
        }

        public Builder account_type(Integer account_type) {
            this.account_type = account_type;
            return this;
        }

        public Builder middle_flag(Integer middle_flag) {
            this.middle_flag = middle_flag;
            return this;
        }

        @Override
        public GetNewGameListReq build() {
            // Creates a new immutable message from the builder's current values and the unknown
            // bytes it collected.
            return new GetNewGameListReq(user_id, start_index, page_size, account_type, middle_flag, super.buildUnknownFields());
        }
    }
}
