/*
 * Defines an immutable protocol-buffer message with two unsigned integer values and five raw
 * byte-string values, all optional, plus its mutable Builder and a nested adapter for the wire
 * format. Callers assemble it through Builder setters and build(); the adapter's decode() fills a
 * Builder tag by tag and builds it the same way. encode() and encodedSize() must agree field for
 * field, because the pair decides how many bytes a nested copy occupies. Unrecognised tags travel
 * along as raw unknown bytes. Since no field is required, any input that parses at all yields a
 * message.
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

public final class UserProfileExInfo extends Message<UserProfileExInfo, UserProfileExInfo.Builder> {
    /**
     * Single shared codec for this type, passed to the Message superclass by every constructor.
     */
    public static final ProtoAdapter<UserProfileExInfo> ADAPTER = new ProtoAdapter_UserProfileExInfo();
    private static final long serialVersionUID = 0L;
    /**
     * Proto defaults, with empty ByteStrings for the byte fields. Absent fields stay null and are
     * not replaced by these constants anywhere in this class.
     */
    public static final Integer DEFAULT_CREATETIME = 0;

    public static final Integer DEFAULT_UPDATETIME = 0;

    public static final ByteString DEFAULT_ROLE_ID = ByteString.EMPTY;

    public static final ByteString DEFAULT_ROLE_NAME = ByteString.EMPTY;

    public static final ByteString DEFAULT_STEAM_ID = ByteString.EMPTY;

    public static final ByteString DEFAULT_STEAM_NAME = ByteString.EMPTY;

    public static final ByteString DEFAULT_GAME_PIC_URL = ByteString.EMPTY;

    /**
     * Stored as a signed Integer although encoded as UINT32, so wire values above
     * Integer.MAX_VALUE read back as negative numbers.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer createtime;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer updatetime;

    /**
     * BYTES fields keep the payload as raw bytes with no character decoding; turning them into
     * text, for example with ByteString.utf8(), is left to the reader.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    public final ByteString role_id;

    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    public final ByteString role_name;

    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    public final ByteString steam_id;

    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    public final ByteString steam_name;

    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    public final ByteString game_pic_url;

    /**
     * Convenience constructor with an empty unknown-field section.
     */
    public UserProfileExInfo(Integer createtime, Integer updatetime, ByteString role_id, ByteString role_name, ByteString steam_id, ByteString steam_name, ByteString game_pic_url) {
        this(createtime, updatetime, role_id, role_name, steam_id, steam_name, game_pic_url, ByteString.EMPTY);
    }

    /**
     * Stores references as given; none of the values is checked or defaulted.
     */
    public UserProfileExInfo(Integer createtime, Integer updatetime, ByteString role_id, ByteString role_name, ByteString steam_id, ByteString steam_name, ByteString game_pic_url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.createtime = createtime;
        this.updatetime = updatetime;
        this.role_id = role_id;
        this.role_name = role_name;
        this.steam_id = steam_id;
        this.steam_name = steam_name;
        this.game_pic_url = game_pic_url;
    }

    /**
     * Returns a Builder seeded with this message's values and unknown bytes, which is the way to
     * derive a changed copy of an immutable message.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.createtime = createtime;
        builder.updatetime = updatetime;
        builder.role_id = role_id;
        builder.role_name = role_name;
        builder.steam_id = steam_id;
        builder.steam_name = steam_name;
        builder.game_pic_url = game_pic_url;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Compares unknown bytes first and then each field through Internal.equals, which treats
        // two nulls as equal and compares ByteStrings by content.
        if (other == this) return true;
        if (!(other instanceof UserProfileExInfo)) return false;
        UserProfileExInfo o = (UserProfileExInfo) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(createtime, o.createtime)
                && Internal.equals(updatetime, o.updatetime)
                && Internal.equals(role_id, o.role_id)
                && Internal.equals(role_name, o.role_name)
                && Internal.equals(steam_id, o.steam_id)
                && Internal.equals(steam_name, o.steam_name)
                && Internal.equals(game_pic_url, o.game_pic_url);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning "not yet computed". Fields are
        // combined with multiplier 37, and a null field contributes 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (createtime != null ? createtime.hashCode() : 0);
            result = result * 37 + (updatetime != null ? updatetime.hashCode() : 0);
            result = result * 37 + (role_id != null ? role_id.hashCode() : 0);
            result = result * 37 + (role_name != null ? role_name.hashCode() : 0);
            result = result * 37 + (steam_id != null ? steam_id.hashCode() : 0);
            result = result * 37 + (steam_name != null ? steam_name.hashCode() : 0);
            result = result * 37 + (game_pic_url != null ? game_pic_url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields are listed. When every field is null, the builder is empty,
        // replace(0, 2, ...) just inserts the prefix, and the result is UserProfileExInfo{}.
        if (createtime != null) builder.append(", createtime=").append(createtime);
        if (updatetime != null) builder.append(", updatetime=").append(updatetime);
        if (role_id != null) builder.append(", role_id=").append(role_id);
        if (role_name != null) builder.append(", role_name=").append(role_name);
        if (steam_id != null) builder.append(", steam_id=").append(steam_id);
        if (steam_name != null) builder.append(", steam_name=").append(steam_name);
        if (game_pic_url != null) builder.append(", game_pic_url=").append(game_pic_url);
        return builder.replace(0, 2, "UserProfileExInfo{").append('}').toString();
    }

    /**
     * Mutable accumulator shared by callers and by decode(); every setter replaces the value and
     * returns this.
     */
    public static final class Builder extends Message.Builder<UserProfileExInfo, Builder> {
        public Integer createtime;

        public Integer updatetime;

        public ByteString role_id;

        public ByteString role_name;

        public ByteString steam_id;

        public ByteString steam_name;

        public ByteString game_pic_url;

        public Builder() {
        }

        public Builder createtime(Integer createtime) {
            this.createtime = createtime;
            return this;
        }

        public Builder updatetime(Integer updatetime) {
            this.updatetime = updatetime;
            return this;
        }

        public Builder role_id(ByteString role_id) {
            this.role_id = role_id;
            return this;
        }

        public Builder role_name(ByteString role_name) {
            this.role_name = role_name;
            return this;
        }

        public Builder steam_id(ByteString steam_id) {
            this.steam_id = steam_id;
            return this;
        }

        public Builder steam_name(ByteString steam_name) {
            this.steam_name = steam_name;
            return this;
        }

        public Builder game_pic_url(ByteString game_pic_url) {
            this.game_pic_url = game_pic_url;
            return this;
        }

        @Override
        public UserProfileExInfo build() {
            // With no required fields, build never throws; an untouched Builder yields a message
            // whose fields are all null.
            return new UserProfileExInfo(createtime, updatetime, role_id, role_name, steam_id, steam_name, game_pic_url, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserProfileExInfo extends ProtoAdapter<UserProfileExInfo> {
        ProtoAdapter_UserProfileExInfo() {
            // Declares the message as length-delimited, so an enclosing message writes the size
            // from encodedSize before these bytes.
            super(FieldEncoding.LENGTH_DELIMITED, UserProfileExInfo.class);
        }

        @Override
        public int encodedSize(UserProfileExInfo value) {
            // Adds the key plus payload size for each non-null field and the raw unknown bytes.
            // For example, createtime 300 alone takes 1 key byte + 2 varint bytes = 3.
            return (value.createtime != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.createtime) : 0)
                    + (value.updatetime != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.updatetime) : 0)
                    + (value.role_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(3, value.role_id) : 0)
                    + (value.role_name != null ? ProtoAdapter.BYTES.encodedSizeWithTag(4, value.role_name) : 0)
                    + (value.steam_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(5, value.steam_id) : 0)
                    + (value.steam_name != null ? ProtoAdapter.BYTES.encodedSizeWithTag(6, value.steam_name) : 0)
                    + (value.game_pic_url != null ? ProtoAdapter.BYTES.encodedSizeWithTag(7, value.game_pic_url) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserProfileExInfo value) throws IOException {
            // Emits fields in tag order 1 to 7, skipping nulls exactly as encodedSize does, then
            // appends the unknown bytes untouched.
            if (value.createtime != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.createtime);
            if (value.updatetime != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.updatetime);
            if (value.role_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.role_id);
            if (value.role_name != null) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.role_name);
            if (value.steam_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.steam_id);
            if (value.steam_name != null) ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.steam_name);
            if (value.game_pic_url != null) ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.game_pic_url);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserProfileExInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must reach endMessage so the reader can close this
            // nested scope at the right byte.
            long token = reader.beginMessage();
            // Loops until nextTag reports -1 at the end of this message. A repeated tag keeps only
            // its last value, since the setters overwrite.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.createtime(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.updatetime(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.role_id(ProtoAdapter.BYTES.decode(reader)); break;
                    case 4: builder.role_name(ProtoAdapter.BYTES.decode(reader)); break;
                    case 5: builder.steam_id(ProtoAdapter.BYTES.decode(reader)); break;
                    case 6: builder.steam_name(ProtoAdapter.BYTES.decode(reader)); break;
                    case 7: builder.game_pic_url(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // An unknown tag is read with the raw adapter for its wire type and
                        // recorded with its tag and encoding, so it is written back rather than
                        // lost.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Cannot fail for missing fields: empty input produces a message with every field
            // null.
            return builder.build();
        }

        @Override
        public UserProfileExInfo redact(UserProfileExInfo value) {
            // Only unknown fields are removed; every declared field is kept because none is marked
            // for redaction.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
