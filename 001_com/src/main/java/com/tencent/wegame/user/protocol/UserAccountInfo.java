/*
 * Carries three optional account fields and moves them to and from protobuf bytes with the Wire
 * library: a raw byte identifier, a string identifier and an unsigned 32-bit type. Decode reads
 * tags into a Builder, and build() wraps the values together with any unrecognised fields. That
 * step never fails here because no field is required. encodedSize and encode both skip null
 * fields, so a null field is absent on the wire and comes back as null after decoding.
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

public final class UserAccountInfo extends Message<UserAccountInfo, UserAccountInfo.Builder> {
    /**
     * The single codec instance, passed to the superclass by every constructor so all encoding and
     * decoding of this type goes through it.
     */
    public static final ProtoAdapter<UserAccountInfo> ADAPTER = new ProtoAdapter_UserAccountInfo();

    private static final long serialVersionUID = 0L;

    /**
     * These constants give the schema's zero values; decode leaves absent fields null, so callers
     * who want these values must substitute them themselves.
     */
    public static final ByteString DEFAULT_REQ_USER_ID = ByteString.EMPTY;

    public static final String DEFAULT_USER_ID = "";

    public static final Integer DEFAULT_ACCOUNT_TYPE = 0;

    /**
     * Held as an okio ByteString, so equals and hashCode compare its contents by value.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString req_user_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String user_id;

    /**
     * Unsigned 32-bit on the wire but held in a Java Integer, so values of 2^31 and above appear
     * negative.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer account_type;

    public UserAccountInfo(ByteString req_user_id, String user_id, Integer account_type) {
        this(req_user_id, user_id, account_type, ByteString.EMPTY);
    }

    public UserAccountInfo(ByteString req_user_id, String user_id, Integer account_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.req_user_id = req_user_id;
        this.user_id = user_id;
        this.account_type = account_type;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.req_user_id = req_user_id;
        builder.user_id = user_id;
        builder.account_type = account_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserAccountInfo)) return false;
        UserAccountInfo o = (UserAccountInfo) other;
        // Every field goes through Internal.equals, which treats two nulls as equal, so two empty
        // messages with equal unknown fields compare equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(req_user_id, o.req_user_id)
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(account_type, o.account_type);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field is 0 until first computed, and a hash that really sums to 0
        // is recomputed each call; null fields contribute 0 before the next multiply by 37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (req_user_id != null ? req_user_id.hashCode() : 0);
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (req_user_id != null) builder.append(", req_user_id=").append(req_user_id);
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (account_type != null) builder.append(", account_type=").append(account_type);
        // Each present field adds a leading ", " that the prefix replaces; with no fields set the
        // buffer is empty, replace clamps its end index to the length, and the result is
        // UserAccountInfo{}.
        return builder.replace(0, 2, "UserAccountInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserAccountInfo, Builder> {
        public ByteString req_user_id;

        public String user_id;

        public Integer account_type;

        public Builder() {
        }

        public Builder req_user_id(ByteString req_user_id) {
            this.req_user_id = req_user_id;
            return this;
        }

        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder account_type(Integer account_type) {
            this.account_type = account_type;
            return this;
        }

        @Override
        public UserAccountInfo build() {
            // No required-field check exists here, so a builder with nothing set still yields a
            // valid empty message.
            return new UserAccountInfo(req_user_id, user_id, account_type, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserAccountInfo extends ProtoAdapter<UserAccountInfo> {
        ProtoAdapter_UserAccountInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, UserAccountInfo.class);
        }

        @Override
        public int encodedSize(UserAccountInfo value) {
            // Example: user_id "ab" costs one key byte, one length byte and two data bytes, and
            // account_type 1 costs two bytes, so such a message with nothing else set is 6 bytes.
            return (value.req_user_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.req_user_id) : 0)
                    + (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id) : 0)
                    + (value.account_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.account_type) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserAccountInfo value) throws IOException {
            // Fields go out in tag order 1, 2, 3, and unknown fields are appended raw after them.
            if (value.req_user_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.req_user_id);
            if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id);
            if (value.account_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.account_type);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserAccountInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Loops until nextTag signals the end of this message with -1; a repeated tag simply
            // replaces the earlier value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.req_user_id(ProtoAdapter.BYTES.decode(reader)); break;
                    case 2: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.account_type(ProtoAdapter.UINT32.decode(reader)); break;
                    default: {
                        // Unrecognised tags are decoded by wire type only and kept on the builder,
                        // so encoding again preserves them.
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
        public UserAccountInfo redact(UserAccountInfo value) {
            Builder builder = value.newBuilder();
            // Only unknown fields are removed; none of the three known fields is marked redacted,
            // so their values survive.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
