/*
 * Carries one user action report (a user id string, an action type, an action count and a channel
 * id) as a Wire protobuf message, with a nested adapter that encodes and decodes it. Every field
 * may be null, and a null field is left out of the encoding and out of toString. The constructors
 * and builder do not substitute the DEFAULT_ constants, so an unset field stays null. Callers fill
 * a Builder through its chained setters and call build, which creates the immutable message
 * together with any unknown fields collected during decoding.
 */
package com.qt.qq.channel_lib;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class UserActionReportInfo extends Message<UserActionReportInfo, UserActionReportInfo.Builder> {
    public static final ProtoAdapter<UserActionReportInfo> ADAPTER = new ProtoAdapter_UserActionReportInfo();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_USER_ID = "";

    public static final Integer DEFAULT_ACTION_TYPE = 0;

    public static final Integer DEFAULT_ACTION_NUM = 0;

    public static final Integer DEFAULT_CHANNEL_ID = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String user_id;

    /**
     * Tags 2 and 3 use unsigned varints. A value of 5 encodes as a one-byte key (16) and one data
     * byte, and a negative Integer is written in its unsigned 32-bit form, taking five data bytes.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer action_type;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer action_num;

    /**
     * channel_id uses signed INT32, so a negative value such as -1 is sign-extended to 64 bits and
     * takes ten data bytes plus a one-byte key.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer channel_id;

    public UserActionReportInfo(String user_id, Integer action_type, Integer action_num,
                                Integer channel_id) {
        this(user_id, action_type, action_num, channel_id, ByteString.EMPTY);
    }

    public UserActionReportInfo(String user_id, Integer action_type, Integer action_num,
                                Integer channel_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.action_type = action_type;
        this.action_num = action_num;
        this.channel_id = channel_id;
    }

    @Override
    public Builder newBuilder() {
        // Copies each field and the unknown bytes into a fresh builder, so changes to the builder
        // never alter this message.
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.action_type = action_type;
        builder.action_num = action_num;
        builder.channel_id = channel_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserActionReportInfo)) return false;
        UserActionReportInfo o = (UserActionReportInfo) other;
        // Internal.equals treats two nulls as equal, so an unset field matches only another unset
        // field. Unknown fields also take part, so two messages that differ only in unrecognised
        // tags are unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(action_type, o.action_type)
                && Internal.equals(action_num, o.action_num)
                && Internal.equals(channel_id, o.channel_id);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the base class field, with 0 meaning not computed. Each null field
        // contributes 0 before the next multiply by 37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (action_type != null ? action_type.hashCode() : 0);
            result = result * 37 + (action_num != null ? action_num.hashCode() : 0);
            result = result * 37 + (channel_id != null ? channel_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (action_type != null) builder.append(", action_type=").append(action_type);
        if (action_num != null) builder.append(", action_num=").append(action_num);
        if (channel_id != null) builder.append(", channel_id=").append(channel_id);
        // The leading ", " of the first present field is replaced by the class name. With only
        // action_num = 3 set, the result is UserActionReportInfo{action_num=3}; with nothing set,
        // it is UserActionReportInfo{}.
        return builder.replace(0, 2, "UserActionReportInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_UserActionReportInfo extends ProtoAdapter<UserActionReportInfo> {
        ProtoAdapter_UserActionReportInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, UserActionReportInfo.class);
        }

        @Override
        public int encodedSize(UserActionReportInfo value) {
            // Sums the same per-field sizes that encode writes. With only user_id "abc" set, this
            // is one key byte, one length byte and three data bytes, 5 in total.
            return (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id) : 0)
                    + (value.action_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.action_type) : 0)
                    + (value.action_num != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.action_num) : 0)
                    + (value.channel_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.channel_id) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserActionReportInfo value) throws IOException {
            // Fields go out in tag order 1 to 4, skipping nulls, and then the unknown bytes are
            // written unchanged.
            if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
            if (value.action_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.action_type);
            if (value.action_num != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.action_num);
            if (value.channel_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.channel_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserActionReportInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Tags may arrive in any order; if one repeats, the setter keeps the last value read.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.action_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.action_num(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.channel_id(ProtoAdapter.INT32.decode(reader)); break;
                    // Unrecognised tags are decoded by wire type and kept in the builder, so
                    // re-encoding preserves them.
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

        @Override
        public UserActionReportInfo redact(UserActionReportInfo value) {
            // None of the four fields is marked redacted, so all of their values are kept and only
            // unknown fields are cleared.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<UserActionReportInfo, Builder> {
        public String user_id;

        public Integer action_type;

        public Integer action_num;

        public Integer channel_id;

        /**
         * Setters return the builder for chaining and accept null to clear a field.
         */
        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder action_type(Integer action_type) {
            this.action_type = action_type;
            return this;
        }

        public Builder action_num(Integer action_num) {
            this.action_num = action_num;
            return this;
        }

        public Builder channel_id(Integer channel_id) {
            this.channel_id = channel_id;
            return this;
        }

        @Override
        public UserActionReportInfo build() {
            // super.buildUnknownFields bundles whatever addUnknownField collected, or empty bytes
            // if nothing was collected.
            return new UserActionReportInfo(user_id, action_type, action_num, channel_id, super.buildUnknownFields());
        }
    }
}
