/*
 * Defines an immutable protobuf response message that carries a required unsigned result code, an
 * optional nested UserProfileInfo and an optional error message, with its own binary adapter and
 * builder. Decoding goes through ADAPTER, which reads tags into a Builder and calls build();
 * encoding writes the same tags back and then appends any unknown fields kept from decoding. The
 * Builder is the only path that checks the required field; newBuilder() copies an instance back
 * into a Builder so that a changed copy can be made.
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

public final class GetUserProfileRsp extends Message<GetUserProfileRsp, GetUserProfileRsp.Builder> {
    public static final ProtoAdapter<GetUserProfileRsp> ADAPTER = new ProtoAdapter_GetUserProfileRsp();
    private static final long serialVersionUID = 0;
    /**
     * Defaults declared for the fields; neither the builder nor the constructors apply them, so an
     * unset optional field stays null rather than taking these values.
     */
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final String DEFAULT_ERROR_MSG = "";
    /**
     * Required: Builder.build() refuses a null value, so equals, hashCode, toString and the
     * adapter use it without a null check. UINT32 writes the 32-bit pattern as an unsigned varint,
     * so values above Integer.MAX_VALUE show up here as negative ints.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer result;
    @WireField(
            tag = 2,
            adapter = "com.tencent.wegame.user.protocol.UserProfileInfo#ADAPTER"
    )
    public final UserProfileInfo userinfo;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String error_msg;

    /**
     * Builds an instance with no unknown fields attached.
     */
    public GetUserProfileRsp(Integer result, UserProfileInfo userinfo, String error_msg) {
        this(result, userinfo, error_msg, ByteString.EMPTY);
    }

    public GetUserProfileRsp(Integer result, UserProfileInfo userinfo, String error_msg, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.userinfo = userinfo;
        this.error_msg = error_msg;
    }

    /**
     * Copies every field plus the unknown fields, so build() on the result yields an instance
     * equal to this one.
     */
    public GetUserProfileRsp.Builder newBuilder() {
        GetUserProfileRsp.Builder builder = new GetUserProfileRsp.Builder();
        builder.result = this.result;
        builder.userinfo = this.userinfo;
        builder.error_msg = this.error_msg;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GetUserProfileRsp)) {
            return false;
        } else {
            GetUserProfileRsp o = (GetUserProfileRsp) other;
            // Unknown fields are compared too, so two messages with the same known values but
            // different extra tags are not equal.
            return this.unknownFields().equals(o.unknownFields()) && this.result.equals(o.result) && Internal.equals(this.userinfo, o.userinfo) && Internal.equals(this.error_msg, o.error_msg);
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field; a cached 0 means not yet computed,
        // so a hash that really is 0 is recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.result.hashCode();
            result = result * 37 + (this.userinfo != null ? this.userinfo.hashCode() : 0);
            result = result * 37 + (this.error_msg != null ? this.error_msg.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", result=").append(this.result);
        if (this.userinfo != null) {
            builder.append(", userinfo=").append(this.userinfo);
        }

        if (this.error_msg != null) {
            builder.append(", error_msg=").append(this.error_msg);
        }

        // Each part begins with ", ", so replacing the first two characters with the class name
        // and brace gives, for example, "GetUserProfileRsp{result=0, error_msg=ok}".
        return builder.replace(0, 2, "GetUserProfileRsp{").append('}').toString();
    }

    private static final class ProtoAdapter_GetUserProfileRsp extends ProtoAdapter<GetUserProfileRsp> {
        ProtoAdapter_GetUserProfileRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetUserProfileRsp.class);
        }

        public int encodedSize(GetUserProfileRsp value) {
            // Must match encode() byte for byte, with the same null checks. Example: result 0 and
            // error_msg "ok" give 2 bytes (tag, varint) plus 4 bytes (tag, length, two chars) = 6,
            // plus the unknown-field bytes.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) + (value.userinfo != null ? UserProfileInfo.ADAPTER.encodedSizeWithTag(2, value.userinfo) : 0) + (value.error_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.error_msg) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetUserProfileRsp value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            if (value.userinfo != null) {
                UserProfileInfo.ADAPTER.encodeWithTag(writer, 2, value.userinfo);
            }

            if (value.error_msg != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_msg);
            }

            // Unknown fields kept from decoding are written last, so tags this class does not know
            // still survive a decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        public GetUserProfileRsp decode(ProtoReader reader) throws IOException {
            GetUserProfileRsp.Builder builder = new GetUserProfileRsp.Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag;
                // Reads tags until nextTag() returns -1 at the end of this message; a tag that
                // appears twice overwrites the earlier value in the builder.
                while ((tag = reader.nextTag()) != -1) {
                    switch (tag) {
                        case 1:
                            builder.result(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 2:
                            builder.userinfo(UserProfileInfo.ADAPTER.decode(reader));
                            break;
                        case 3:
                            builder.error_msg(ProtoAdapter.STRING.decode(reader));
                            break;
                        // Unrecognised tags are read with the raw adapter for their wire encoding
                        // and stored, not dropped.
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }

                // Closes the nested read before building; build() throws if tag 1 never arrived.
                reader.endMessage(token);
                return builder.build();
            }
        }

        /**
         * Returns a copy with the nested profile redacted by its own adapter and all unknown
         * fields removed; result and error_msg are kept as they are.
         */
        public GetUserProfileRsp redact(GetUserProfileRsp value) {
            GetUserProfileRsp.Builder builder = value.newBuilder();
            if (builder.userinfo != null) {
                builder.userinfo = UserProfileInfo.ADAPTER.redact(builder.userinfo);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GetUserProfileRsp, GetUserProfileRsp.Builder> {
        public Integer result;
        public UserProfileInfo userinfo;
        public String error_msg;

        public Builder() {
        }

        public GetUserProfileRsp.Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public GetUserProfileRsp.Builder userinfo(UserProfileInfo userinfo) {
            this.userinfo = userinfo;
            return this;
        }

        public GetUserProfileRsp.Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        public GetUserProfileRsp build() {
            // Only result is checked; userinfo and error_msg may stay null.
            if (this.result == null) {
                throw Internal.missingRequiredFields(this.result, "result");
            } else {
                return new GetUserProfileRsp(this.result, this.userinfo, this.error_msg, super.buildUnknownFields());
            }
        }
    }
}
