/*
 * Immutable protobuf message with a required unsigned result code, an optional error text, two
 * optional unsigned flags and five optional raw byte fields, plus the adapter that converts it to
 * and from wire bytes under tags 1–9. Callers fill a Builder, whose build() throws if result is
 * missing. The adapter's decode reads the wire into that same Builder, so a message without tag 1
 * fails to decode. Unknown tags are kept as raw bytes through decode, newBuilder and encode, so
 * they survive a round trip; only redact drops them.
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

public final class GetUserGameProfileStateRsp extends Message<GetUserGameProfileStateRsp, GetUserGameProfileStateRsp.Builder> {
    /**
     * The one adapter instance passed to every constructor's super call. As the first static
     * field, it is initialized before the defaults below.
     */
    public static final ProtoAdapter<GetUserGameProfileStateRsp> ADAPTER = new ProtoAdapter_GetUserGameProfileStateRsp();

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ values are not applied by build() or decode(): an absent field stays null, so
     * code reading a possibly absent field has to fall back to these itself.
     */
    public static final Integer DEFAULT_RESULT = 0;

    public static final String DEFAULT_ERROR_MSG = "";

    public static final Integer DEFAULT_GAMENAME_BIND_FLAG = 0;

    public static final Integer DEFAULT_STEAM_BIND_FLAG = 0;

    public static final ByteString DEFAULT_ROLE_NAME = ByteString.EMPTY;

    public static final ByteString DEFAULT_ROLE_ID = ByteString.EMPTY;

    public static final ByteString DEFAULT_STEAM_ID = ByteString.EMPTY;

    public static final ByteString DEFAULT_STEAM_NAME = ByteString.EMPTY;

    public static final ByteString DEFAULT_GAME_PIC_URL = ByteString.EMPTY;

    /**
     * Required, because build() throws when it is null. Messages from the builder or adapter
     * therefore carry it, and equals, hashCode and encode use it without a null check.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer result;

    /**
     * Optional fields are null when absent, and encode and encodedSize skip nulls.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String error_msg;

    /**
     * Null and 0 differ on the wire here: a null flag writes nothing, while 0 writes two bytes
     * (one key byte plus a one-byte varint).
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer gamename_bind_flag;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer steam_bind_flag;

    /**
     * Tags 5–9 hold raw bytes with no character decoding. ByteString is immutable, so sharing one
     * instance between a message and a builder cannot change the message.
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString role_name;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString role_id;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString steam_id;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString steam_name;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString game_pic_url;

    /**
     * Passes an empty unknown-field set. Unlike Builder.build, this constructor does not check
     * that result is present.
     */
    public GetUserGameProfileStateRsp(Integer result, String error_msg, Integer gamename_bind_flag, Integer steam_bind_flag, ByteString role_name, ByteString role_id, ByteString steam_id, ByteString steam_name, ByteString game_pic_url) {
        this(result, error_msg, gamename_bind_flag, steam_bind_flag, role_name, role_id, steam_id, steam_name, game_pic_url, ByteString.EMPTY);
    }

    /**
     * Stores the references as given. unknownFields holds already-encoded tag/value bytes, which
     * encode writes back verbatim after the known fields.
     */
    public GetUserGameProfileStateRsp(Integer result, String error_msg, Integer gamename_bind_flag, Integer steam_bind_flag, ByteString role_name, ByteString role_id, ByteString steam_id, ByteString steam_name, ByteString game_pic_url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.error_msg = error_msg;
        this.gamename_bind_flag = gamename_bind_flag;
        this.steam_bind_flag = steam_bind_flag;
        this.role_name = role_name;
        this.role_id = role_id;
        this.steam_id = steam_id;
        this.steam_name = steam_name;
        this.game_pic_url = game_pic_url;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field plus the unknown bytes, so calling build() on an untouched builder
        // yields an equal message. All values are immutable, so later edits to the builder never
        // reach this instance.
        Builder builder = new Builder();
        builder.result = result;
        builder.error_msg = error_msg;
        builder.gamename_bind_flag = gamename_bind_flag;
        builder.steam_bind_flag = steam_bind_flag;
        builder.role_name = role_name;
        builder.role_id = role_id;
        builder.steam_id = steam_id;
        builder.steam_name = steam_name;
        builder.game_pic_url = game_pic_url;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetUserGameProfileStateRsp)) return false;
        GetUserGameProfileStateRsp o = (GetUserGameProfileStateRsp) other;
        // Unknown bytes take part in equality, so two messages with the same known fields but
        // different extra tags are unequal. result is compared with plain equals since it is
        // required; the optional fields use the null-tolerant Internal.equals.
        return unknownFields().equals(o.unknownFields())
                && result.equals(o.result)
                && Internal.equals(error_msg, o.error_msg)
                && Internal.equals(gamename_bind_flag, o.gamename_bind_flag)
                && Internal.equals(steam_bind_flag, o.steam_bind_flag)
                && Internal.equals(role_name, o.role_name)
                && Internal.equals(role_id, o.role_id)
                && Internal.equals(steam_id, o.steam_id)
                && Internal.equals(steam_name, o.steam_name)
                && Internal.equals(game_pic_url, o.game_pic_url);
    }

    @Override
    public int hashCode() {
        // hashCode is the base class's cached field and reads 0 until first computed, so a hash
        // that truly comes out 0 is recomputed on every call. Each step multiplies by 37 and adds
        // the next field's hash, with null counting as 0, in the same order equals compares.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + this.result.hashCode();
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            result = result * 37 + (gamename_bind_flag != null ? gamename_bind_flag.hashCode() : 0);
            result = result * 37 + (steam_bind_flag != null ? steam_bind_flag.hashCode() : 0);
            result = result * 37 + (role_name != null ? role_name.hashCode() : 0);
            result = result * 37 + (role_id != null ? role_id.hashCode() : 0);
            result = result * 37 + (steam_id != null ? steam_id.hashCode() : 0);
            result = result * 37 + (steam_name != null ? steam_name.hashCode() : 0);
            result = result * 37 + (game_pic_url != null ? game_pic_url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field is appended after a leading ", ", and the final replace swaps the
        // first two characters for the class name and brace. For example, result=0 with
        // error_msg=ok gives GetUserGameProfileStateRsp{result=0, error_msg=ok}. result is always
        // appended first, so a separator is there to replace.
        StringBuilder builder = new StringBuilder();
        builder.append(", result=").append(result);
        if (error_msg != null) builder.append(", error_msg=").append(error_msg);
        if (gamename_bind_flag != null) builder.append(", gamename_bind_flag=").append(gamename_bind_flag);
        if (steam_bind_flag != null) builder.append(", steam_bind_flag=").append(steam_bind_flag);
        if (role_name != null) builder.append(", role_name=").append(role_name);
        if (role_id != null) builder.append(", role_id=").append(role_id);
        if (steam_id != null) builder.append(", steam_id=").append(steam_id);
        if (steam_name != null) builder.append(", steam_name=").append(steam_name);
        if (game_pic_url != null) builder.append(", game_pic_url=").append(game_pic_url);
        return builder.replace(0, 2, "GetUserGameProfileStateRsp{").append('}').toString();
    }

    /**
     * Mutable, unsynchronized builder whose public fields and fluent setters may be set in any
     * order. All fields start null, and only result must be set before build().
     */
    public static final class Builder extends Message.Builder<GetUserGameProfileStateRsp, Builder> {
        public Integer result;

        public String error_msg;

        public Integer gamename_bind_flag;

        public Integer steam_bind_flag;

        public ByteString role_name;

        public ByteString role_id;

        public ByteString steam_id;

        public ByteString steam_name;

        public ByteString game_pic_url;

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

        public Builder gamename_bind_flag(Integer gamename_bind_flag) {
            this.gamename_bind_flag = gamename_bind_flag;
            return this;
        }

        public Builder steam_bind_flag(Integer steam_bind_flag) {
            this.steam_bind_flag = steam_bind_flag;
            return this;
        }

        public Builder role_name(ByteString role_name) {
            this.role_name = role_name;
            return this;
        }

        public Builder role_id(ByteString role_id) {
            this.role_id = role_id;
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
        public GetUserGameProfileStateRsp build() {
            // Internal.missingRequiredFields builds the exception naming the null field. Throwing
            // it here also makes decode fail on input that lacks tag 1.
            if (result == null) {
                throw Internal.missingRequiredFields(result, "result");
            }
            // buildUnknownFields turns the tags added through addUnknownField (for example by
            // decode) into the byte form the message keeps.
            return new GetUserGameProfileStateRsp(result, error_msg, gamename_bind_flag, steam_bind_flag, role_name, role_id, steam_id, steam_name, game_pic_url, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetUserGameProfileStateRsp extends ProtoAdapter<GetUserGameProfileStateRsp> {
        ProtoAdapter_GetUserGameProfileStateRsp() {
            // LENGTH_DELIMITED makes enclosing messages nest this one as a length-prefixed field.
            super(FieldEncoding.LENGTH_DELIMITED, GetUserGameProfileStateRsp.class);
        }

        @Override
        public int encodedSize(GetUserGameProfileStateRsp value) {
            // Must count the same fields under the same null checks as encode, because writers use
            // this size as the length prefix. For example, result=0 with error_msg="ok" and
            // nothing else gives 2 bytes (key plus varint 0) + 4 bytes (key, length 2, two
            // characters) = 6.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
                    + (value.error_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.error_msg) : 0)
                    + (value.gamename_bind_flag != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.gamename_bind_flag) : 0)
                    + (value.steam_bind_flag != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.steam_bind_flag) : 0)
                    + (value.role_name != null ? ProtoAdapter.BYTES.encodedSizeWithTag(5, value.role_name) : 0)
                    + (value.role_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(6, value.role_id) : 0)
                    + (value.steam_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(7, value.steam_id) : 0)
                    + (value.steam_name != null ? ProtoAdapter.BYTES.encodedSizeWithTag(8, value.steam_name) : 0)
                    + (value.game_pic_url != null ? ProtoAdapter.BYTES.encodedSizeWithTag(9, value.game_pic_url) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetUserGameProfileStateRsp value) throws IOException {
            // Writes the fields in tag order, then the kept unknown bytes unchanged. UINT32 treats
            // the Integer as unsigned, so a negative value is written as a five-byte varint.
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            if (value.error_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_msg);
            if (value.gamename_bind_flag != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.gamename_bind_flag);
            if (value.steam_bind_flag != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.steam_bind_flag);
            if (value.role_name != null) ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.role_name);
            if (value.role_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.role_id);
            if (value.steam_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.steam_id);
            if (value.steam_name != null) ProtoAdapter.BYTES.encodeWithTag(writer, 8, value.steam_name);
            if (value.game_pic_url != null) ProtoAdapter.BYTES.encodeWithTag(writer, 9, value.game_pic_url);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetUserGameProfileStateRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket this message's bytes. nextTag returns -1 when
            // they are used up, which ends the loop.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // If a tag appears more than once, the setter overwrites the earlier value, so
                    // the last occurrence wins.
                    case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.error_msg(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.gamename_bind_flag(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.steam_bind_flag(ProtoAdapter.UINT32.decode(reader)); break;
                    case 5: builder.role_name(ProtoAdapter.BYTES.decode(reader)); break;
                    case 6: builder.role_id(ProtoAdapter.BYTES.decode(reader)); break;
                    case 7: builder.steam_id(ProtoAdapter.BYTES.decode(reader)); break;
                    case 8: builder.steam_name(ProtoAdapter.BYTES.decode(reader)); break;
                    case 9: builder.game_pic_url(ProtoAdapter.BYTES.decode(reader)); break;
                    // An unrecognized tag is read with the raw adapter for its peeked wire type
                    // and stored on the builder, so re-encoding the message reproduces it.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // build() runs only after the whole message is consumed, so a missing result is
            // reported at the end of the read.
            return builder.build();
        }

        @Override
        public GetUserGameProfileStateRsp redact(GetUserGameProfileStateRsp value) {
            // No field is marked for redaction, so redaction strips only the unknown fields.
            // newBuilder carries result over, so build() still succeeds.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
