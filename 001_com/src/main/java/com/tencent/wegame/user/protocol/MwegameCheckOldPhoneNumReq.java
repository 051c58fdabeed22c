/*
 * Defines an immutable protobuf message with a single required string, old_phone_num, under tag 1.
 * A value comes from the public constructors, from Builder, whose build() refuses a null
 * old_phone_num, or from ADAPTER.decode, which collects tags into a Builder and finishes with
 * build(). ADAPTER writes the field and then appends unknown fields saved while decoding, keeping
 * unrecognized tags across a round trip. The hash is computed lazily and cached in the inherited
 * hashCode field.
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

/**
 * 验证原手机号请求。
 */
public final class MwegameCheckOldPhoneNumReq extends Message<MwegameCheckOldPhoneNumReq, MwegameCheckOldPhoneNumReq.Builder> {
    /**
     * Shared codec handed to the superclass, which uses it when an instance is encoded.
     */
    public static final ProtoAdapter<MwegameCheckOldPhoneNumReq> ADAPTER = new ProtoAdapter_MwegameCheckOldPhoneNumReq();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_OLD_PHONE_NUM = "";

    /**
     * 原手机号
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String old_phone_num;

    /**
     * Uses empty unknown fields, the usual choice for a message built locally.
     */
    public MwegameCheckOldPhoneNumReq(String old_phone_num) {
        this(old_phone_num, ByteString.EMPTY);
    }

    public MwegameCheckOldPhoneNumReq(String old_phone_num, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.old_phone_num = old_phone_num;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.old_phone_num = old_phone_num;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MwegameCheckOldPhoneNumReq)) return false;
        MwegameCheckOldPhoneNumReq o = (MwegameCheckOldPhoneNumReq) other;
        // old_phone_num is compared with equals without a null check, relying on its being the
        // required field.
        return unknownFields().equals(o.unknownFields())
                && old_phone_num.equals(o.old_phone_num);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        // A cached value of zero means the hash has not been computed yet, so a true hash of zero
        // is recomputed each time.
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + this.old_phone_num.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", old_phone_num=").append(old_phone_num);
        // Replaces the leading ", " with the class prefix, so old_phone_num "123" prints as
        // "MwegameCheckOldPhoneNumReq{old_phone_num=123}".
        return builder.replace(0, 2, "MwegameCheckOldPhoneNumReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MwegameCheckOldPhoneNumReq, Builder> {
        public String old_phone_num;

        public Builder() {
        }

        /**
         * 原手机号
         */
        public Builder old_phone_num(String old_phone_num) {
            this.old_phone_num = old_phone_num;
            return this;
        }

        @Override
        public MwegameCheckOldPhoneNumReq build() {
            // Enforces the REQUIRED label for both hand-built and decoded messages.
            if (old_phone_num == null) {
                throw Internal.missingRequiredFields(old_phone_num, "old_phone_num");
            }
            return new MwegameCheckOldPhoneNumReq(old_phone_num, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_MwegameCheckOldPhoneNumReq extends ProtoAdapter<MwegameCheckOldPhoneNumReq> {
        ProtoAdapter_MwegameCheckOldPhoneNumReq() {
            super(FieldEncoding.LENGTH_DELIMITED, MwegameCheckOldPhoneNumReq.class);
        }

        @Override
        public int encodedSize(MwegameCheckOldPhoneNumReq value) {
            // Must match encode exactly; e.g. "123" costs 5 bytes (one key byte, one length byte,
            // three characters) plus the size of the unknown fields.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.old_phone_num)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MwegameCheckOldPhoneNumReq value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.old_phone_num);
            // Unknown fields follow the known field, written as the raw bytes kept while decoding.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MwegameCheckOldPhoneNumReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Paired with endMessage below, which closes this length-delimited message once the
            // loop ends.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
                    case 1: builder.old_phone_num(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Unknown tags are decoded by their wire encoding and stored on the
                        // builder instead of being skipped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Throws if tag 1 never appeared in the input.
            return builder.build();
        }

        @Override
        public MwegameCheckOldPhoneNumReq redact(MwegameCheckOldPhoneNumReq value) {
            Builder builder = value.newBuilder();
            // The only field is not marked redacted, so this just removes unknown fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
