/*
 * Defines an immutable protobuf request message with two required strings, an optional signed
 * integer and an optional second string, plus its adapter and builder. Incoming bytes pass through
 * ADAPTER.decode, which fills a Builder tag by tag and calls build(); build() is where both
 * required strings are checked, so a message missing either cannot be made through the builder.
 * Encoding writes the required fields first and the optional ones only when non-null, then appends
 * any unknown fields kept from decoding. newBuilder() turns an instance back into a Builder so
 * that a changed copy can be made.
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

public final class MwegameBindMobilePhoneReq extends Message<MwegameBindMobilePhoneReq, MwegameBindMobilePhoneReq.Builder> {
    public static final ProtoAdapter<MwegameBindMobilePhoneReq> ADAPTER = new ProtoAdapter_MwegameBindMobilePhoneReq();
    private static final long serialVersionUID = 0;
    /**
     * Declared defaults; the builder does not apply them, so unset optional fields stay null and
     * unset required fields make build() throw.
     */
    public static final String DEFAULT_PHONE_NUM = "";
    public static final String DEFAULT_VERIFY_CODE = "";
    public static final Integer DEFAULT_BIND_TYPE = Integer.valueOf(0);
    public static final String DEFAULT_OLD_PHONE_NUM = "";
    /**
     * Required together with verify_code: build() refuses null for either, which is why equals,
     * hashCode, toString and encode use them without null checks.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String phone_num;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String verify_code;
    /**
     * INT32 is a signed varint: a negative value such as -1 is sign-extended to a 10-byte varint,
     * while a small non-negative value such as 1 takes a single byte.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer bind_type;
    /**
     * Optional; left out of the encoded bytes when null.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String old_phone_num;

    public MwegameBindMobilePhoneReq(String phone_num, String verify_code, Integer bind_type, String old_phone_num) {
        this(phone_num, verify_code, bind_type, old_phone_num, ByteString.EMPTY);
    }

    public MwegameBindMobilePhoneReq(String phone_num, String verify_code, Integer bind_type, String old_phone_num, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.phone_num = phone_num;
        this.verify_code = verify_code;
        this.bind_type = bind_type;
        this.old_phone_num = old_phone_num;
    }

    public MwegameBindMobilePhoneReq.Builder newBuilder() {
        MwegameBindMobilePhoneReq.Builder builder = new MwegameBindMobilePhoneReq.Builder();
        builder.phone_num = this.phone_num;
        builder.verify_code = this.verify_code;
        builder.bind_type = this.bind_type;
        builder.old_phone_num = this.old_phone_num;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof MwegameBindMobilePhoneReq)) {
            return false;
        } else {
            MwegameBindMobilePhoneReq o = (MwegameBindMobilePhoneReq) other;
            // Required fields are compared with equals directly, optional ones null-tolerantly
            // through Internal.equals, and unknown fields are part of equality as well.
            return this.unknownFields().equals(o.unknownFields()) && this.phone_num.equals(o.phone_num) && this.verify_code.equals(o.verify_code) && Internal.equals(this.bind_type, o.bind_type) && Internal.equals(this.old_phone_num, o.old_phone_num);
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field and rebuilt only while it reads 0;
        // each field is folded in with a multiplier of 37.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.phone_num.hashCode();
            result = result * 37 + this.verify_code.hashCode();
            result = result * 37 + (this.bind_type != null ? this.bind_type.hashCode() : 0);
            result = result * 37 + (this.old_phone_num != null ? this.old_phone_num.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The required fields are always printed and come first, so the leading ", " removed by
        // replace(0, 2, ...) is always present.
        builder.append(", phone_num=").append(this.phone_num);
        builder.append(", verify_code=").append(this.verify_code);
        if (this.bind_type != null) {
            builder.append(", bind_type=").append(this.bind_type);
        }

        if (this.old_phone_num != null) {
            builder.append(", old_phone_num=").append(this.old_phone_num);
        }

        return builder.replace(0, 2, "MwegameBindMobilePhoneReq{").append('}').toString();
    }

    private static final class ProtoAdapter_MwegameBindMobilePhoneReq extends ProtoAdapter<MwegameBindMobilePhoneReq> {
        ProtoAdapter_MwegameBindMobilePhoneReq() {
            super(FieldEncoding.LENGTH_DELIMITED, MwegameBindMobilePhoneReq.class);
        }

        public int encodedSize(MwegameBindMobilePhoneReq value) {
            // Must match encode() exactly. Example: an 11-character phone_num and a 6-character
            // verify_code give (1+1+11)+(1+1+6) = 21 bytes; bind_type 1 adds 2 more for 23, with
            // old_phone_num null adding nothing, plus the unknown-field bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.phone_num) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.verify_code) + (value.bind_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.bind_type) : 0) + (value.old_phone_num != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.old_phone_num) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, MwegameBindMobilePhoneReq value) throws IOException {
            // Fields are written in tag order; required ones are written even when empty strings.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.phone_num);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.verify_code);
            if (value.bind_type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.bind_type);
            }

            if (value.old_phone_num != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.old_phone_num);
            }

            writer.writeBytes(value.unknownFields());
        }

        public MwegameBindMobilePhoneReq decode(ProtoReader reader) throws IOException {
            MwegameBindMobilePhoneReq.Builder builder = new MwegameBindMobilePhoneReq.Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag;
                // Tags are read in any order until nextTag() returns -1; missing required tags are
                // not detected here but in build() after the loop.
                while ((tag = reader.nextTag()) != -1) {
                    switch (tag) {
                        case 1:
                            builder.phone_num(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.verify_code(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.bind_type(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 4:
                            builder.old_phone_num(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Unknown tags are stored in their raw wire form and written back by
                            // encode().
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }

                reader.endMessage(token);
                // Throws if tag 1 or tag 2 was absent from the input.
                return builder.build();
            }
        }

        /**
         * Copies all four fields unchanged and drops only the unknown fields.
         */
        public MwegameBindMobilePhoneReq redact(MwegameBindMobilePhoneReq value) {
            MwegameBindMobilePhoneReq.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<MwegameBindMobilePhoneReq, MwegameBindMobilePhoneReq.Builder> {
        public String phone_num;
        public String verify_code;
        public Integer bind_type;
        public String old_phone_num;

        public Builder() {
        }

        public MwegameBindMobilePhoneReq.Builder phone_num(String phone_num) {
            this.phone_num = phone_num;
            return this;
        }

        public MwegameBindMobilePhoneReq.Builder verify_code(String verify_code) {
            this.verify_code = verify_code;
            return this;
        }

        public MwegameBindMobilePhoneReq.Builder bind_type(Integer bind_type) {
            this.bind_type = bind_type;
            return this;
        }

        public MwegameBindMobilePhoneReq.Builder old_phone_num(String old_phone_num) {
            this.old_phone_num = old_phone_num;
            return this;
        }

        public MwegameBindMobilePhoneReq build() {
            // Both required strings must be non-null; otherwise Internal.missingRequiredFields
            // builds the exception from the value and name pairs, naming whichever are missing.
            if (this.phone_num != null && this.verify_code != null) {
                return new MwegameBindMobilePhoneReq(this.phone_num, this.verify_code, this.bind_type, this.old_phone_num, super.buildUnknownFields());
            } else {
                throw Internal.missingRequiredFields(this.phone_num, "phone_num", this.verify_code, "verify_code");
            }
        }
    }
}
