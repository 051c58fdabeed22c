/*
 * Holds one immutable user record (a required unsigned 64-bit user_id, an optional unsigned 64-bit
 * third_id and two optional byte fields) and converts it to and from the protobuf wire format
 * through Wire. Instances come from a Builder, whose build() rejects a missing user_id, or from
 * the nested adapter's decode, which reads tags into a Builder and then calls build(). encode
 * writes the fields in tag order and skips null optional ones, and encodedSize mirrors those same
 * conditions. Tags this class does not know are kept as raw bytes and written back after the known
 * fields.
 */
package com.qt.qq.middle_chatroommgr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class UserInfoItem extends Message<UserInfoItem, UserInfoItem.Builder> {
    public static final ProtoAdapter<UserInfoItem> ADAPTER = new ProtoAdapter_UserInfoItem();

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ constants are not applied by decode or build here: a field absent from the
     * input stays null, so readers must treat null, not 0 or empty, as "not set".
     */
    public static final Long DEFAULT_USER_ID = 0L;

    public static final Long DEFAULT_THIRD_ID = 0L;

    public static final ByteString DEFAULT_EXT_INFO = ByteString.EMPTY;

    public static final ByteString DEFAULT_NICKNAME = ByteString.EMPTY;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.REQUIRED
    )
    public final Long user_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    public final Long third_id;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString ext_info;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString nickname;

    public UserInfoItem(Long user_id, Long third_id, ByteString ext_info, ByteString nickname) {
        this(user_id, third_id, ext_info, nickname, ByteString.EMPTY);
    }

    public UserInfoItem(Long user_id, Long third_id, ByteString ext_info, ByteString nickname, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.third_id = third_id;
        this.ext_info = ext_info;
        this.nickname = nickname;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field and the unknown bytes, so editing the builder and calling build()
        // yields a new message while this one stays unchanged.
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.third_id = third_id;
        builder.ext_info = ext_info;
        builder.nickname = nickname;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserInfoItem)) return false;
        UserInfoItem o = (UserInfoItem) other;
        // user_id is compared with a direct equals call, which expects it non-null as build()
        // guarantees; the optional fields use Internal.equals so two nulls count as equal.
        return unknownFields().equals(o.unknownFields())
                && user_id.equals(o.user_id)
                && Internal.equals(third_id, o.third_id)
                && Internal.equals(ext_info, o.ext_info)
                && Internal.equals(nickname, o.nickname);
    }

    @Override
    public int hashCode() {
        // hashCode is a cache field inherited from Message; 0 means not yet computed, so a message
        // whose hash really is 0 recomputes it on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + user_id.hashCode();
            result = result * 37 + (third_id != null ? third_id.hashCode() : 0);
            result = result * 37 + (ext_info != null ? ext_info.hashCode() : 0);
            result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every part starts with ", " and user_id is always first, so replace(0, 2, ...) swaps
        // that leading separator for the prefix: ", user_id=5, third_id=7" becomes
        // "UserInfoItem{user_id=5, third_id=7}".
        builder.append(", user_id=").append(user_id);
        if (third_id != null) builder.append(", third_id=").append(third_id);
        if (ext_info != null) builder.append(", ext_info=").append(ext_info);
        if (nickname != null) builder.append(", nickname=").append(nickname);
        return builder.replace(0, 2, "UserInfoItem{").append('}').toString();
    }

    private static final class ProtoAdapter_UserInfoItem extends ProtoAdapter<UserInfoItem> {
        ProtoAdapter_UserInfoItem() {
            super(FieldEncoding.LENGTH_DELIMITED, UserInfoItem.class);
        }

        @Override
        public int encodedSize(UserInfoItem value) {
            // Must count exactly what encode writes: user_id always, each optional field only when
            // non-null, plus the raw length of the unknown fields.
            return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.user_id)
                    + (value.third_id != null ? ProtoAdapter.UINT64.encodedSizeWithTag(2, value.third_id) : 0)
                    + (value.ext_info != null ? ProtoAdapter.BYTES.encodedSizeWithTag(3, value.ext_info) : 0)
                    + (value.nickname != null ? ProtoAdapter.BYTES.encodedSizeWithTag(4, value.nickname) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserInfoItem value) throws IOException {
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.user_id);
            if (value.third_id != null) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.third_id);
            if (value.ext_info != null) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.ext_info);
            if (value.nickname != null) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.nickname);
            // Unknown fields go last as their already-encoded bytes, so tags read by decode but
            // not known here survive a decode and encode round trip.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserInfoItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage(token) bracket the read so nextTag returns -1 at the end
            // of this message, not at the end of the whole stream.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) break;
                switch (tag) {
                    // If a tag appears more than once, the later value replaces the earlier one
                    // through the setter.
                    case 1: builder.user_id(ProtoAdapter.UINT64.decode(reader)); break;
                    case 2: builder.third_id(ProtoAdapter.UINT64.decode(reader)); break;
                    case 3: builder.ext_info(ProtoAdapter.BYTES.decode(reader)); break;
                    case 4: builder.nickname(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // An unrecognized tag is decoded with the raw adapter for its wire type
                        // and stored on the builder rather than dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Throws if tag 1 never appeared, since build() requires user_id.
            return builder.build();
        }

        @Override
        public UserInfoItem redact(UserInfoItem value) {
            // Only the unknown fields are removed; all four known fields are copied unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<UserInfoItem, Builder> {
        public Long user_id;

        public Long third_id;

        public ByteString ext_info;

        public ByteString nickname;

        public Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder third_id(Long third_id) {
            this.third_id = third_id;
            return this;
        }

        public Builder ext_info(ByteString ext_info) {
            this.ext_info = ext_info;
            return this;
        }

        public Builder nickname(ByteString nickname) {
            this.nickname = nickname;
            return this;
        }

        @Override
        public UserInfoItem build() {
            if (user_id == null) {
                throw Internal.missingRequiredFields(user_id, "user_id");
            }
            return new UserInfoItem(user_id, third_id, ext_info, nickname, super.buildUnknownFields());
        }
    }
}
