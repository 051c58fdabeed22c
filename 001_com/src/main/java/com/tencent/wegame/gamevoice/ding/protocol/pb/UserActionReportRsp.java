/*
 * Holds one immutable response message with two optional fields, an int32 result under tag 1 and a
 * string err_msg under tag 2, together with any unrecognized tags kept as raw bytes. The shared
 * ADAPTER converts between the message and bytes, and Builder gathers field values before build()
 * creates the message. Decoding reads tags until the end of the message and sends each one to a
 * Builder setter or to the unknown-field store. Encoding writes only non-null fields, then replays
 * the stored unknown bytes, so a decode-then-encode round trip keeps data this class does not
 * model.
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

public final class UserActionReportRsp extends Message<UserActionReportRsp, UserActionReportRsp.Builder> {
    /**
     * Every constructor passes this adapter to the superclass, so encode, decode and redact for
     * any instance go through the nested adapter below.
     */
    public static final ProtoAdapter<UserActionReportRsp> ADAPTER = new ProtoAdapter_UserActionReportRsp();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);

    public static final String DEFAULT_ERR_MSG = "";

    /**
     * Null when tag 1 was missing from the decoded bytes; encode and encodedSize then skip the
     * field entirely.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer result;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String err_msg;

    /**
     * Uses ByteString.EMPTY, so encodedSize adds zero unknown bytes and encode writes nothing
     * after the known fields.
     */
    public UserActionReportRsp(Integer result, String err_msg) {
        this(result, err_msg, ByteString.EMPTY);
    }

    public UserActionReportRsp(Integer result, String err_msg, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.err_msg = err_msg;
    }

    /**
     * Copies both fields and the unknown fields, so calling build() on the returned builder gives
     * a message equal to this one.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.err_msg = err_msg;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Unknown fields take part in the comparison, so two messages with the same result and err_msg
     * but different unrecognized tags are not equal.
     */
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserActionReportRsp)) return false;
        UserActionReportRsp o = (UserActionReportRsp) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result, o.result)
                && Internal.equals(err_msg, o.err_msg);
    }

    /**
     * The hash is cached in the inherited hashCode field, and zero means not yet computed. With
     * result=5 and err_msg null, the value is (u*37+5)*37, where u is the unknown-field hash.
     */
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Each present field adds ", name=value", and replace(0,2,...) swaps the first ", " for the
     * class prefix; result=3 alone gives "UserActionReportRsp{result=3}", and both null gives
     * "UserActionReportRsp{}".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        if (err_msg != null) builder.append(", err_msg=").append(err_msg);
        return builder.replace(0, 2, "UserActionReportRsp{").append('}').toString();
    }

    private static final class ProtoAdapter_UserActionReportRsp extends ProtoAdapter<UserActionReportRsp> {
        ProtoAdapter_UserActionReportRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, UserActionReportRsp.class);
        }

        @Override
        public int encodedSize(UserActionReportRsp value) {
            // Uses the same null checks as encode, so the computed size matches the bytes actually
            // written.
            return (value.result != null ? INT32.encodedSizeWithTag(1, value.result) : 0)
                    + (value.err_msg != null ? STRING.encodedSizeWithTag(2, value.err_msg) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserActionReportRsp value) throws IOException {
            if (value.result != null) INT32.encodeWithTag(writer, 1, value.result);
            if (value.err_msg != null) STRING.encodeWithTag(writer, 2, value.err_msg);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserActionReportRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage has to be handed back to endMessage to close this
            // length-delimited message.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // If a tag appears more than once, the later value replaces the earlier one,
                    // because the setter overwrites the builder field.
                    case 1: builder.result(INT32.decode(reader)); break;
                    case 2: builder.err_msg(STRING.decode(reader)); break;
                    default: {
                        // An unrecognized tag is read raw using its own wire encoding and stored,
                        // so encode can write it out again unchanged.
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
        public UserActionReportRsp redact(UserActionReportRsp value) {
            // Only unknown fields are removed; neither declared field is marked redacted, so
            // result and err_msg stay as they are.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<UserActionReportRsp, Builder> {
        public Integer result;

        public String err_msg;

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder err_msg(String err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        @Override
        public UserActionReportRsp build() {
            // buildUnknownFields collects whatever was added through addUnknownField or
            // addUnknownFields, such as a copy made by newBuilder.
            return new UserActionReportRsp(result, err_msg, super.buildUnknownFields());
        }
    }
}
