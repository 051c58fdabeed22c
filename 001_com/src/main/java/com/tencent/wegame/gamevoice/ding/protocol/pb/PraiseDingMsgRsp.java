/*
 * Immutable protobuf response carrying two optional fields, an int32 result under tag 1 and a
 * string err_msg under tag 2, either of which is null when unset. Callers build instances through
 * the nested Builder or the constructors. The shared ADAPTER converts them to and from wire bytes,
 * with decode filling a Builder and then calling build. Tags the code does not know are kept as
 * raw unknownFields bytes, written back by encode and counted by equals and hashCode.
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

public final class PraiseDingMsgRsp extends Message<PraiseDingMsgRsp, PraiseDingMsgRsp.Builder> {
    public static final String DEFAULT_ERR_MSG = "";
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<PraiseDingMsgRsp> ADAPTER = new ProtoAdapter_PraiseDingMsgRsp();

    /**
     * Nothing in this class applies the DEFAULT_ constants, so a field missing from the input
     * decodes to null, and readers must handle null apart from these values.
     */
    public static final Integer DEFAULT_RESULT = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer result;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String err_msg;

    public PraiseDingMsgRsp(Integer result, String err_msg) {
        // Passes no unknown fields, so an instance made here encodes only result and err_msg.
        this(result, err_msg, ByteString.EMPTY);
    }

    public PraiseDingMsgRsp(Integer result, String err_msg, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.err_msg = err_msg;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.err_msg = err_msg;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PraiseDingMsgRsp)) return false;
        PraiseDingMsgRsp o = (PraiseDingMsgRsp) other;
        // Unknown fields take part in equality, so two messages with the same result and err_msg
        // still differ when one carried extra tags from the wire.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && Internal.equals(err_msg, o.err_msg);
    }

    public int hashCode() {
        int result = hashCode;
        // Zero means the hash has not been computed yet, so a hash that really comes out as zero
        // is recomputed on each call; caching works because every field is final.
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        if (err_msg != null) builder.append(", err_msg=").append(err_msg);
        // Each present field adds a leading ", " and replace swaps those first two characters for
        // the class name, so result=0 with err_msg "ok" gives PraiseDingMsgRsp{result=0,
        // err_msg=ok}; with both null the builder is empty, replace clamps to length zero, and the
        // output is PraiseDingMsgRsp{}.
        return builder.replace(0, 2, "PraiseDingMsgRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PraiseDingMsgRsp, Builder> {
        public Integer result;

        public String err_msg;

        public Builder() {
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder err_msg(String err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        @Override
        public PraiseDingMsgRsp build() {
            return new PraiseDingMsgRsp(result, err_msg, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PraiseDingMsgRsp extends ProtoAdapter<PraiseDingMsgRsp> {
        ProtoAdapter_PraiseDingMsgRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, PraiseDingMsgRsp.class);
        }

        /**
         * Each present field costs its tag byte plus its payload: result=0 takes 1+1=2 bytes and
         * err_msg "ok" takes 1 tag + 1 length + 2 = 4, for 6 plus the raw unknown bytes; a
         * negative result takes 11, because int32 negatives are sign-extended to a 10-byte varint.
         */
        public int encodedSize(PraiseDingMsgRsp value) {
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
                    + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_msg) : 0)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PraiseDingMsgRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            if (value.err_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_msg);
            // Unknown bytes always go after the known fields, so their position on re-encode can
            // differ from the input.
            writer.writeBytes(value.unknownFields());
        }

        public PraiseDingMsgRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message; if a tag appears twice, the later
            // value overwrites the earlier one in the builder.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.err_msg(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        public PraiseDingMsgRsp redact(PraiseDingMsgRsp value) {
            Builder builder = value.newBuilder();
            // Redaction here only drops unknown fields and leaves result and err_msg as they are.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
