/*
 * Models a reply holding a required numeric result and an optional error message as an immutable
 * Wire protocol buffer message. ADAPTER encodes it, and it decodes by filling a Builder, whose
 * build() refuses a reply without result. Tags outside 1 and 2 are kept as unknown fields,
 * re-emitted on encode, and counted in equals and hashCode.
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

public final class SetUserVflagRsp extends Message<SetUserVflagRsp, SetUserVflagRsp.Builder> {
    public static final ProtoAdapter<SetUserVflagRsp> ADAPTER = new ProtoAdapter_SetUserVflagRsp();

    private static final long serialVersionUID = 0L;

    /**
     * build() and decode leave an unset error_msg null, so these defaults apply only where a
     * caller substitutes them.
     */
    public static final Integer DEFAULT_RESULT = 0;

    public static final String DEFAULT_ERROR_MSG = "";

    /**
     * A uint32 in a signed Integer. Values above Integer.MAX_VALUE read back as negative.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer result;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String error_msg;

    public SetUserVflagRsp(Integer result, String error_msg) {
        this(result, error_msg, ByteString.EMPTY);
    }

    /**
     * No check here, although equals, hashCode and encode dereference result. Builder.build() is
     * the path that guarantees it is set.
     */
    public SetUserVflagRsp(Integer result, String error_msg, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.error_msg = error_msg;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.error_msg = error_msg;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SetUserVflagRsp)) return false;
        SetUserVflagRsp o = (SetUserVflagRsp) other;
        // result is compared directly because it is required, while error_msg uses Internal.equals
        // so that two nulls match.
        return unknownFields().equals(o.unknownFields())
                && result.equals(o.result)
                && Internal.equals(error_msg, o.error_msg);
    }

    @Override
    public int hashCode() {
        // The local named result shadows the field, so the field is reached as this.result. A
        // cached value of 0 means not computed yet.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + this.result.hashCode();
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", result=").append(result);
        if (error_msg != null) builder.append(", error_msg=").append(error_msg);
        // Each part begins with ", ", so replacing two characters with the prefix gives, for
        // result=0 and no message, SetUserVflagRsp{result=0}.
        return builder.replace(0, 2, "SetUserVflagRsp{").append('}').toString();
    }

    private static final class ProtoAdapter_SetUserVflagRsp extends ProtoAdapter<SetUserVflagRsp> {
        ProtoAdapter_SetUserVflagRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, SetUserVflagRsp.class);
        }

        @Override
        public int encodedSize(SetUserVflagRsp value) {
            // Example: result 0 takes 1 key byte + 1 varint byte = 2. A null error_msg adds
            // nothing, so without unknown bytes the total is 2.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
                    + (value.error_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.error_msg) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SetUserVflagRsp value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            if (value.error_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_msg);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SetUserVflagRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop ends when nextTag returns -1. A repeated tag overwrites the earlier value
            // through its setter.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.result(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.error_msg(ProtoAdapter.STRING.decode(reader));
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
        public SetUserVflagRsp redact(SetUserVflagRsp value) {
            // Nothing is marked redacted, so both fields survive and only unknown bytes are
            // dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<SetUserVflagRsp, Builder> {
        public Integer result;

        public String error_msg;

        public Builder() {
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        @Override
        public SetUserVflagRsp build() {
            // decode also ends here, so bytes without tag 1 raise the missing-field exception
            // naming result.
            if (result == null) {
                throw Internal.missingRequiredFields(result, "result");
            }
            return new SetUserVflagRsp(result, error_msg, super.buildUnknownFields());
        }
    }
}
