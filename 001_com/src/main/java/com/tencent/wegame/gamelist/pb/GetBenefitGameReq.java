/*
 * Defines an immutable Wire protobuf message with five optional fields: one bytes field and four
 * 32-bit integers. A null field means "absent", so it is neither written nor printed. Instances
 * come from the constructors or from the nested Builder, whose build() also carries any unknown
 * fields it has collected. The private adapter encodes by summing per-field sizes and writing
 * tagged fields, and decodes by feeding each tag it reads into a fresh Builder. newBuilder() and
 * redact() reuse that same Builder path.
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

public final class GetBenefitGameReq extends Message<GetBenefitGameReq, GetBenefitGameReq.Builder> {
    /**
     * The single adapter instance that every constructor hands to the Message superclass;
     * encodedSize, encode, decode and redact all run through it.
     */
    public static final ProtoAdapter<GetBenefitGameReq> ADAPTER = new ProtoAdapter_GetBenefitGameReq();

    private static final long serialVersionUID = 0L;

    /**
     * None of the DEFAULT_ constants is applied by the constructors, the Builder or decode. A
     * field missing from the input stays null, so callers that want these defaults must substitute
     * them themselves.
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
     * Encoded as UINT32 rather than INT32. Under the protobuf varint rules a negative Java int
     * therefore goes out as an unsigned 32-bit value (at most 5 bytes), where INT32 would
     * sign-extend it to 10 bytes.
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

    /**
     * Convenience form for callers with no unknown fields to keep; it delegates with an empty
     * ByteString.
     */
    public GetBenefitGameReq(ByteString user_id, Integer start_index, Integer page_size, Integer account_type, Integer middle_flag) {
        this(user_id, start_index, page_size, account_type, middle_flag, ByteString.EMPTY);
    }

    /**
     * Used by Builder.build() and, through it, by decode, so bytes from unrecognised tags survive
     * a decode/encode round trip.
     */
    public GetBenefitGameReq(ByteString user_id, Integer start_index, Integer page_size, Integer account_type, Integer middle_flag, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.start_index = start_index;
        this.page_size = page_size;
        this.account_type = account_type;
        this.middle_flag = middle_flag;
    }

    /**
     * Copies every field plus the unknown fields, so newBuilder().build() yields a message equal
     * to this one. redact() depends on this before it strips the unknown fields.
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

    /**
     * Unknown fields take part in equality. Two messages with identical known fields but different
     * unrecognised bytes are therefore not equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetBenefitGameReq)) return false;
        GetBenefitGameReq o = (GetBenefitGameReq) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(start_index, o.start_index)
                && Internal.equals(page_size, o.page_size)
                && Internal.equals(account_type, o.account_type)
                && Internal.equals(middle_flag, o.middle_flag);
    }

    /**
     * Caches into the inherited hashCode field and uses 0 as the "not yet computed" marker. If the
     * combined value happens to be 0, it is recomputed on every call. This is harmless because the
     * fields are final.
     */
    @Override
    public int hashCode() {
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

    /**
     * Each present field adds a ", name=value" fragment, and replace(0, 2, ...) swaps the first ",
     * " for the class prefix. With only page_size = 20 set, ", page_size=20" becomes
     * "GetBenefitGameReq{page_size=20}". With every field null the empty buffer becomes
     * "GetBenefitGameReq{}".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (start_index != null) builder.append(", start_index=").append(start_index);
        if (page_size != null) builder.append(", page_size=").append(page_size);
        if (account_type != null) builder.append(", account_type=").append(account_type);
        if (middle_flag != null) builder.append(", middle_flag=").append(middle_flag);
        return builder.replace(0, 2, "GetBenefitGameReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetBenefitGameReq, Builder> {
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

        /**
         * Unknown fields gathered by addUnknownField during decode are folded in here via
         * buildUnknownFields().
         */
        @Override
        public GetBenefitGameReq build() {
            return new GetBenefitGameReq(user_id, start_index, page_size, account_type, middle_flag, super.buildUnknownFields());
        }
    }
    private static final class ProtoAdapter_GetBenefitGameReq extends ProtoAdapter<GetBenefitGameReq> {
        ProtoAdapter_GetBenefitGameReq() {
        super(FieldEncoding.LENGTH_DELIMITED, GetBenefitGameReq.class);
    }

        /**
         * Must agree byte for byte with encode, since a writer sizes the length prefix from it. A
         * null field contributes 0 bytes, and the raw unknown-field bytes are counted as-is.
         */
        @Override
        public int encodedSize(GetBenefitGameReq value) {
            int size = 0;
            size += value.user_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.user_id) : 0;
            size += value.start_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.start_index) : 0;
            size += value.page_size != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.page_size) : 0;
            size += value.account_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.account_type) : 0;
            size += value.middle_flag != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.middle_flag) : 0;
            size += value.unknownFields().size();
            return size;
        }

        /**
         * Writes known fields in ascending tag order and appends the preserved unknown-field bytes
         * unchanged after them.
         */
        @Override
        public void encode(ProtoWriter writer, GetBenefitGameReq value) throws IOException {
            if (value.user_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.user_id);
            if (value.start_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.start_index);
            if (value.page_size != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.page_size);
            if (value.account_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.account_type);
            if (value.middle_flag != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.middle_flag);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetBenefitGameReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag() returns -1 at the end of this message's bytes. A tag that repeats in the
            // input overwrites the builder field, so the last occurrence wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.user_id(ProtoAdapter.BYTES.decode(reader)); break;
                    case 2: builder.start_index(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.page_size(ProtoAdapter.INT32.decode(reader)); break;
                    case 4: builder.account_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 5: builder.middle_flag(ProtoAdapter.INT32.decode(reader)); break;
                    // Unrecognised tags are decoded with the raw adapter for their wire type and
                    // kept on the builder rather than dropped, so re-encoding reproduces them.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Pairs with beginMessage(); the token bounds this nested message so the reader
            // resumes the enclosing one correctly.
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Only the unknown fields are removed. No known field is marked for redaction, so all five
         * values pass through unchanged.
         */
        @Override
        public GetBenefitGameReq redact(GetBenefitGameReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
