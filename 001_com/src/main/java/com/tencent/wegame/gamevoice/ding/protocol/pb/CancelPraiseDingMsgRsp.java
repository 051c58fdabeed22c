/*
 * Represents a reply with an int32 result under tag 1 and a string err_msg under tag 2 as an
 * immutable Wire protobuf message. Bytes are decoded field by field into a Builder, which then
 * builds the message; encoding writes the non-null fields in tag order followed by the
 * unknown-field bytes kept from decoding. newBuilder gives a mutable copy that Builder.build turns
 * back into a message, and equality and hashing include the unknown bytes.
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

public final class CancelPraiseDingMsgRsp
        extends Message<CancelPraiseDingMsgRsp, CancelPraiseDingMsgRsp.Builder> {
    public static final ProtoAdapter<CancelPraiseDingMsgRsp> ADAPTER = new ProtoAdapter_CancelPraiseDingMsgRsp();
    /**
     * These defaults are not filled in by construction or decoding; an omitted field reads as
     * null.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_ERR_MSG = "";
    private static final long serialVersionUID = 0L;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer result;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String err_msg;

    /**
     * Starts with no unknown fields; a null argument means that field is left out of the encoded
     * bytes.
     */
    public CancelPraiseDingMsgRsp(Integer result, String err_msg) {
        this(result, err_msg, ByteString.EMPTY);
    }

    public CancelPraiseDingMsgRsp(Integer result, String err_msg, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.err_msg = err_msg;
    }

    public CancelPraiseDingMsgRsp.Builder newBuilder() {
        CancelPraiseDingMsgRsp.Builder builder = new CancelPraiseDingMsgRsp.Builder();
        builder.result = this.result;
        builder.err_msg = this.err_msg;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof CancelPraiseDingMsgRsp)) {
            return false;
        } else {
            CancelPraiseDingMsgRsp o = (CancelPraiseDingMsgRsp) other;
            // Besides result and err_msg, the retained unknown bytes must match, and a pair of
            // nulls counts as equal.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.result, o.result) && Internal.equals(this.err_msg, o.err_msg);
        }
    }

    public int hashCode() {
        // The value is stored in the inherited hashCode field after the first call; because 0
        // marks "not computed", a hash that lands on 0 is rebuilt every time. For result 4 the
        // middle step gives h*37+4.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (this.err_msg != null ? this.err_msg.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.result != null) {
            builder.append(", result=").append(this.result);
        }

        if (this.err_msg != null) {
            builder.append(", err_msg=").append(this.err_msg);
        }

        // The buffer starts with a comma and space before the first present field, and replacing
        // those two characters gives, for result -1 alone, CancelPraiseDingMsgRsp{result=-1}.
        return builder.replace(0, 2, "CancelPraiseDingMsgRsp{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<CancelPraiseDingMsgRsp, CancelPraiseDingMsgRsp.Builder> {
        public Integer result;
        public String err_msg;

        public Builder() {
        }

        public CancelPraiseDingMsgRsp.Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public CancelPraiseDingMsgRsp.Builder err_msg(String err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        public CancelPraiseDingMsgRsp build() {
            // No field is required, so building with both fields null succeeds.
            return new CancelPraiseDingMsgRsp(this.result, this.err_msg, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_CancelPraiseDingMsgRsp extends ProtoAdapter<CancelPraiseDingMsgRsp> {
        ProtoAdapter_CancelPraiseDingMsgRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, CancelPraiseDingMsgRsp.class);
        }

        public int encodedSize(CancelPraiseDingMsgRsp value) {
            // A negative result is sign-extended to a 10-byte varint, so result -1 costs 11 bytes
            // with its tag while result 1 costs 2; this total must equal what encode writes.
            return (value.result != null ? INT32.encodedSizeWithTag(1, value.result) : 0) + (value.err_msg != null ? STRING.encodedSizeWithTag(2, value.err_msg) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, CancelPraiseDingMsgRsp value) throws IOException {
            if (value.result != null) {
                INT32.encodeWithTag(writer, 1, value.result);
            }

            if (value.err_msg != null) {
                STRING.encodeWithTag(writer, 2, value.err_msg);
            }

            // Unknown bytes are appended unchanged, keeping fields this class has no tag for.
            writer.writeBytes(value.unknownFields());
        }

        public CancelPraiseDingMsgRsp decode(ProtoReader reader) throws IOException {
            CancelPraiseDingMsgRsp.Builder builder = new CancelPraiseDingMsgRsp.Builder();
            // The token bounds this message; nextTag signals the end with -1, after which
            // endMessage takes the same token.
            long token = reader.beginMessage();

            while (true) {
                while (true) {
                    int tag = reader.nextTag();
                    if (tag != -1) {
                        switch (tag) {
                            case 1:
                                builder.result(INT32.decode(reader));
                                break;
                            case 2:
                                // If tag 2 appears more than once the last string read replaces
                                // the earlier ones.
                                builder.err_msg(STRING.decode(reader));
                                break;
                            default:
                                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                                // Tags other than 1 and 2 are read by their wire encoding and kept
                                // on the builder instead of being discarded.
                                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                                builder.addUnknownField(tag, fieldEncoding, value);
                        }
                    } else {
                        reader.endMessage(token);
                        return builder.build();
                    }
                }
            }
        }

        public CancelPraiseDingMsgRsp redact(CancelPraiseDingMsgRsp value) {
            CancelPraiseDingMsgRsp.Builder builder = value.newBuilder();
            // With no field marked redacted, result and err_msg pass through and only unknown
            // fields are removed.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
