/*
 * Immutable Wire protobuf message with five optional fields, each under its own tag from 1 to 5:
 * user_id as bytes, account_type as unsigned 32-bit, and start_index, page_size and middle_flag as
 * signed 32-bit. Instances come from the public constructors or from the Builder.
 * ProtoAdapter_GetNewGameListReq, exposed as ADAPTER, turns them to and from bytes. Decoding fills
 * a Builder tag by tag and then calls build; encoding writes each non-null field and then the kept
 * unknown bytes, so unrecognised tags survive a decode and re-encode round trip.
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

import okio.ByteString;

public final class GetNewGameListReq extends Message<GetNewGameListReq, GetNewGameListReq.Builder> {
    /**
     * The shared codec is passed to the superclass by every constructor. Being a static field, it
     * is set when the class initialises, before any instance can exist.
     */
    public static final ProtoAdapter<GetNewGameListReq> ADAPTER = new ProtoAdapter_GetNewGameListReq();

    /**
     * None of the DEFAULT_ values is substituted by the shown code. An unset field stays null and
     * is left out of the encoding, so a reader that wants protobuf defaults must apply these
     * itself.
     */
    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;

    public static final Integer DEFAULT_START_INDEX = 0;

    public static final Integer DEFAULT_PAGE_SIZE = 0;

    public static final Integer DEFAULT_ACCOUNT_TYPE = 0;

    public static final Integer DEFAULT_MIDDLE_FLAG = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString user_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer start_index;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer page_size;

    /**
     * Declared UINT32 but held in a signed Integer, so wire values above Integer.MAX_VALUE come
     * back negative. For example, 4294967295 decodes as -1, and -1 encodes as a 5-byte varint.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer account_type;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer middle_flag;

    private static final long serialVersionUID = 0L;

    /**
     * Creates a message with no unknown fields. Any argument may be null, which means that field
     * is absent.
     */
    public GetNewGameListReq(ByteString user_id, Integer start_index, Integer page_size, Integer account_type, Integer middle_flag) {
        this(user_id, start_index, page_size, account_type, middle_flag, ByteString.EMPTY);
    }

    public GetNewGameListReq(ByteString user_id, Integer start_index, Integer page_size, Integer account_type, Integer middle_flag, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.start_index = start_index;
        this.page_size = page_size;
        this.account_type = account_type;
        this.middle_flag = middle_flag;
    }

    /**
     * Copies every field and the unknown bytes, so calling build on the untouched builder yields
     * an equal message. Redact relies on this to start from the value's contents.
     */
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
        // unknownFields is compared first, so two requests with identical known fields still
        // differ if one was decoded with extra tags. Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(start_index, o.start_index)
                && Internal.equals(page_size, o.page_size)
                && Internal.equals(account_type, o.account_type)
                && Internal.equals(middle_flag, o.middle_flag);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed, so a
        // message whose hash really is 0 recomputes on every call. Each step multiplies by 37 and
        // adds the next field's hash, with null counting as 0. For example, with start_index 5 and
        // all else null, the value is (u*37*37+5)*37*37*37, where u is the unknown-fields hash.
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
        // Each present field is appended with a leading comma and space, and replace(0, 2, ...)
        // swaps the first such prefix for the class name. For example, start_index 0 and page_size
        // 20 give GetNewGameListReq{start_index=0, page_size=20}. With nothing set the builder is
        // empty, replace clamps its end to length 0, and the result is GetNewGameListReq{}.
        return builder.replace(0, 2, "GetNewGameListReq{").append('}').toString();
    }

    /**
     * Setters store the value as given, null included, and return this for chaining. A later call
     * for the same field overwrites the earlier one.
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
            // Attaches whatever unknown fields were added, by newBuilder or by decode, through
            // buildUnknownFields.
            return new GetNewGameListReq(user_id, start_index, page_size, account_type, middle_flag, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetNewGameListReq extends ProtoAdapter<GetNewGameListReq> {
        ProtoAdapter_GetNewGameListReq() {
            // LENGTH_DELIMITED tells Wire that, when this message is nested in another, it is
            // written as a length-prefixed byte block.
            super(FieldEncoding.LENGTH_DELIMITED, GetNewGameListReq.class);
        }

        @Override
        public int encodedSize(GetNewGameListReq value) {
            // Must agree byte for byte with encode: each non-null field counts its tag plus its
            // value, then the raw unknown bytes are added. For example, start_index 0 and
            // page_size 20 cost 2 bytes each (one tag byte and one varint byte), 4 in all. A
            // negative INT32 value takes 10 bytes.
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
            if (value.account_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.account_type);
            if (value.middle_flag != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.middle_flag);
            // Unknown fields are written last, after the known ones, so a round trip keeps their
            // bytes but not necessarily their original position.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetNewGameListReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the loop so the reader stops at this message's
            // end when it is nested; nextTag returns -1 there.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // If a scalar tag appears more than once, each decode overwrites the builder
                    // field, so the last occurrence wins.
                    case 1: builder.user_id(ProtoAdapter.BYTES.decode(reader)); break;
                    case 2: builder.start_index(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.page_size(ProtoAdapter.INT32.decode(reader)); break;
                    case 4: builder.account_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 5: builder.middle_flag(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Any other tag is read with the raw adapter for its wire type and stored
                        // as an unknown field rather than skipped, which lets encode write it
                        // back.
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
        public GetNewGameListReq redact(GetNewGameListReq value) {
            // No field here is marked redacted, so redaction only drops the unknown fields. All
            // five known values, user_id included, are kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
