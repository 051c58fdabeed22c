/*
 * Defines an immutable protocol-buffer message for a user's base profile, made of one required
 * identifier and seven optional values, together with its mutable Builder and a nested adapter
 * that converts it to and from wire bytes. Data comes in either through the Builder setters
 * followed by build(), or through the adapter's decode(), which reads tags one at a time into a
 * Builder and then calls build(). encode() and encodedSize() walk the same fields in tag order to
 * write the message back out. Tags the adapter does not recognise are kept as raw unknown fields,
 * so re-encoding preserves them. build() refuses to produce a message without user_id.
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

public final class UserPorfileBase extends Message<UserPorfileBase, UserPorfileBase.Builder> {
    /**
     * Shared codec for this message type; each constructor hands this one adapter to the Message
     * superclass, which uses it for serialization.
     */
    public static final ProtoAdapter<UserPorfileBase> ADAPTER = new ProtoAdapter_UserPorfileBase();
    private static final long serialVersionUID = 0L;
    /**
     * Proto default values for the fields. Nothing in this class applies them: a field absent from
     * the input stays null, so readers must fall back to these constants themselves.
     */
    public static final String DEFAULT_USER_ID = "";

    public static final String DEFAULT_NAME = "";

    public static final Integer DEFAULT_GENDER = 0;
    public static final String DEFAULT_FACE = "";

    public static final Integer DEFAULT_LEVEL = 0;

    public static final Integer DEFAULT_SUB_LEVEL = 0;

    public static final Integer DEFAULT_COIN = 0;

    public static final Integer DEFAULT_V_FLAG = 0;

    /**
     * Required field. build() throws when it is null, and equals and hashCode call methods on it
     * without a null check, so instances are expected to hold a non-null value.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED)
    public final String user_id;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String name;

    /**
     * UINT32 values are held in a signed Integer, so a wire value above Integer.MAX_VALUE arrives
     * negative; for example, 3000000000 decodes as -1294967296.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer gender;

    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String face;

    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer level;

    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer sub_level;

    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer coin;

    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer v_flag;

    /**
     * Convenience constructor for messages that carry no unrecognised tags.
     */
    public UserPorfileBase(String user_id, String name, Integer gender, String face, Integer level, Integer sub_level, Integer coin, Integer v_flag) {
        this(user_id, name, gender, face, level, sub_level, coin, v_flag, ByteString.EMPTY);
    }

    /**
     * Stores the given references without validation. unknownFields holds the raw bytes of
     * unrecognised tags so they survive a decode/encode round trip.
     */
    public UserPorfileBase(String user_id, String name, Integer gender, String face, Integer level, Integer sub_level, Integer coin, Integer v_flag, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.name = name;
        this.gender = gender;
        this.face = face;
        this.level = level;
        this.sub_level = sub_level;
        this.coin = coin;
        this.v_flag = v_flag;
    }

    /**
     * Copies every field reference and the unknown bytes into a fresh Builder, so a modified copy
     * can be built while this instance stays unchanged.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.name = name;
        builder.gender = gender;
        builder.face = face;
        builder.level = level;
        builder.sub_level = sub_level;
        builder.coin = coin;
        builder.v_flag = v_flag;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Checks identity first, then unknown fields, then each declared field, so two messages
        // that differ only in unrecognised tags are not equal. Internal.equals treats two nulls as
        // equal.
        if (other == this) return true;
        if (!(other instanceof UserPorfileBase)) return false;
        UserPorfileBase o = (UserPorfileBase) other;
        return unknownFields().equals(o.unknownFields())
                && user_id.equals(o.user_id)
                && Internal.equals(name, o.name)
                && Internal.equals(gender, o.gender)
                && Internal.equals(face, o.face)
                && Internal.equals(level, o.level)
                && Internal.equals(sub_level, o.sub_level)
                && Internal.equals(coin, o.coin)
                && Internal.equals(v_flag, o.v_flag);
    }

    @Override
    public int hashCode() {
        // hashCode is a cache field inherited from Message, where 0 means "not yet computed". Each
        // field is folded in with multiplier 37, and a null field counts as 0. If the mix itself
        // comes out 0, it is simply recomputed on the next call; the fields never change, so the
        // result is the same.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + user_id.hashCode();
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (gender != null ? gender.hashCode() : 0);
            result = result * 37 + (face != null ? face.hashCode() : 0);
            result = result * 37 + (level != null ? level.hashCode() : 0);
            result = result * 37 + (sub_level != null ? sub_level.hashCode() : 0);
            result = result * 37 + (coin != null ? coin.hashCode() : 0);
            result = result * 37 + (v_flag != null ? v_flag.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every part starts with ", ". The final replace swaps the first two characters for the
        // class name and an opening brace, giving for example UserPorfileBase{user_id=42, level=3}
        // when only those two fields are set.
        builder.append(", user_id=").append(user_id);
        if (name != null) builder.append(", name=").append(name);
        if (gender != null) builder.append(", gender=").append(gender);
        if (face != null) builder.append(", face=").append(face);
        if (level != null) builder.append(", level=").append(level);
        if (sub_level != null) builder.append(", sub_level=").append(sub_level);
        if (coin != null) builder.append(", coin=").append(coin);
        if (v_flag != null) builder.append(", v_flag=").append(v_flag);
        return builder.replace(0, 2, "UserPorfileBase{").append('}').toString();
    }

    /**
     * Mutable accumulator used both by callers and by decode(). Each setter returns this for
     * chaining and accepts null to clear a field.
     */
    public static final class Builder extends Message.Builder<UserPorfileBase, Builder> {
        public String user_id;

        public String name;

        public Integer gender;

        public String face;

        public Integer level;

        public Integer sub_level;

        public Integer coin;

        public Integer v_flag;

        public Builder() {
        }

        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder gender(Integer gender) {
            this.gender = gender;
            return this;
        }

        public Builder face(String face) {
            this.face = face;
            return this;
        }

        public Builder level(Integer level) {
            this.level = level;
            return this;
        }

        public Builder sub_level(Integer sub_level) {
            this.sub_level = sub_level;
            return this;
        }

        public Builder coin(Integer coin) {
            this.coin = coin;
            return this;
        }

        public Builder v_flag(Integer v_flag) {
            this.v_flag = v_flag;
            return this;
        }

        @Override
        public UserPorfileBase build() {
            // Only the required field is checked. Optional fields may stay null and are then left
            // out on encode.
            if (user_id == null) {
                throw Internal.missingRequiredFields(user_id, "user_id");
            }
            return new UserPorfileBase(user_id, name, gender, face, level, sub_level, coin, v_flag, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserPorfileBase extends ProtoAdapter<UserPorfileBase> {
        ProtoAdapter_UserPorfileBase() {
            // With LENGTH_DELIMITED, a nested occurrence of this message is written as a length
            // prefix followed by its bytes, so encodedSize must match exactly what encode writes.
            super(FieldEncoding.LENGTH_DELIMITED, UserPorfileBase.class);
        }

        @Override
        public int encodedSize(UserPorfileBase value) {
            // Sums the tag-plus-payload size of each non-null field and the raw unknown bytes. For
            // example, user_id "abc" alone gives 1 key byte + 1 length byte + 3 bytes = 5; tags 1
            // to 8 each fit in a single key byte.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id)
                    + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0)
                    + (value.gender != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.gender) : 0)
                    + (value.face != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.face) : 0)
                    + (value.level != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.level) : 0)
                    + (value.sub_level != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.sub_level) : 0)
                    + (value.coin != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.coin) : 0)
                    + (value.v_flag != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.v_flag) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserPorfileBase value) throws IOException {
            // Writes fields in ascending tag order and the unknown bytes last. The null checks
            // here must stay in step with those in encodedSize.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
            if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            if (value.gender != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.gender);
            if (value.face != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.face);
            if (value.level != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.level);
            if (value.sub_level != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.sub_level);
            if (value.coin != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.coin);
            if (value.v_flag != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.v_flag);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserPorfileBase decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket this message's bytes; the token must be passed
            // back so the reader can restore its position and check the nested length was consumed
            // exactly.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes. A tag that appears twice
            // overwrites the earlier value, because each setter simply replaces the field.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.gender(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.face(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.level(ProtoAdapter.UINT32.decode(reader)); break;
                    case 6: builder.sub_level(ProtoAdapter.UINT32.decode(reader)); break;
                    case 7: builder.coin(ProtoAdapter.UINT32.decode(reader)); break;
                    case 8: builder.v_flag(ProtoAdapter.UINT32.decode(reader)); break;
                    default: {
                        // Unrecognised tags are decoded with the raw adapter for their wire type
                        // and stored as unknown fields instead of being dropped, so encode writes
                        // them back unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Throws through build() when the input never contained tag 1.
            return builder.build();
        }

        @Override
        public UserPorfileBase redact(UserPorfileBase value) {
            // No field is marked for redaction, so redaction only drops unknown fields and keeps
            // every known value.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
