/*
 * An immutable Wire protobuf message holding six optional fields: four strings (a user name, a
 * face, a timbre description and a voice URL) and two 32-bit integers (a voice duration and a
 * channel id). Instances are made through the constructors or the nested Builder. The private
 * adapter turns them into protobuf bytes and back. Decoding fills a fresh Builder tag by tag and
 * then builds the message. Tags the adapter does not know are kept as unknown fields, so
 * re-encoding writes them back out unchanged.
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

public final class LotteryOwnerUserInfo extends Message<LotteryOwnerUserInfo, LotteryOwnerUserInfo.Builder> {
    /**
     * One adapter is shared by all instances. The constructor passes it to Message, which is how
     * Message-level encoding reaches ProtoAdapter_LotteryOwnerUserInfo.
     */
    public static final ProtoAdapter<LotteryOwnerUserInfo> ADAPTER = new ProtoAdapter_LotteryOwnerUserInfo();

    /**
     * No method shown here applies these DEFAULT_ values. A field absent on the wire decodes as
     * null, not as "" or 0.
     */
    public static final String DEFAULT_USER_FACE = "";

    public static final String DEFAULT_USER_NAME = "";

    public static final String DEFAULT_USER_TIMBRE_DESC = "";

    public static final String DEFAULT_USER_VOICE_URL = "";

    public static final Integer DEFAULT_USER_VOICE_DURATION = 0;

    public static final Integer DEFAULT_USER_CHANNEL_ID = 0;
    private static final long serialVersionUID = 0L;
    /**
     * Tags 1 to 6 must agree with the cases in encode, encodedSize and decode. Renumbering a tag
     * changes the wire format that peers expect.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String user_name;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String user_face;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String user_timbre_desc;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 4
    )
    public final String user_voice_url;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 5
    )
    public final Integer user_voice_duration;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 6
    )
    public final Integer user_channel_id;

    public LotteryOwnerUserInfo(String user_name, String user_face, String user_timbre_desc, String user_voice_url, Integer user_voice_duration, Integer user_channel_id) {
        // Builds a message that carries no unknown fields. Null arguments are accepted and mean
        // the field is absent.
        this(user_name, user_face, user_timbre_desc, user_voice_url, user_voice_duration, user_channel_id, ByteString.EMPTY);
    }

    public LotteryOwnerUserInfo(String user_name, String user_face, String user_timbre_desc, String user_voice_url, Integer user_voice_duration, Integer user_channel_id, ByteString unknownFields) {
        // Message keeps the adapter and the unknown bytes; this class keeps only the six known
        // fields.
        super(ADAPTER, unknownFields);
        this.user_name = user_name;
        this.user_face = user_face;
        this.user_timbre_desc = user_timbre_desc;
        this.user_voice_url = user_voice_url;
        this.user_voice_duration = user_voice_duration;
        this.user_channel_id = user_channel_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_name = user_name;
        builder.user_face = user_face;
        builder.user_timbre_desc = user_timbre_desc;
        builder.user_voice_url = user_voice_url;
        builder.user_voice_duration = user_voice_duration;
        builder.user_channel_id = user_channel_id;
        // Copying the unknown fields means a Builder that is built without changes yields a
        // message equal to this one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LotteryOwnerUserInfo)) return false;
        LotteryOwnerUserInfo o = (LotteryOwnerUserInfo) other;
        // Unknown bytes take part in equality. Two messages with the same six fields but different
        // unknown tags are therefore not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(user_name, o.user_name)
                && Internal.equals(user_face, o.user_face)
                && Internal.equals(user_timbre_desc, o.user_timbre_desc)
                && Internal.equals(user_voice_url, o.user_voice_url)
                && Internal.equals(user_voice_duration, o.user_voice_duration)
                && Internal.equals(user_channel_id, o.user_channel_id);
    }

    @Override
    public int hashCode() {
        // The hash is cached in Message's hashCode field, where 0 means not yet computed. This is
        // valid because the fields are final. A hash that happens to work out to 0 is simply
        // recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (user_name != null ? user_name.hashCode() : 0);
            result = result * 37 + (user_face != null ? user_face.hashCode() : 0);
            result = result * 37 + (user_timbre_desc != null ? user_timbre_desc.hashCode() : 0);
            result = result * 37 + (user_voice_url != null ? user_voice_url.hashCode() : 0);
            result = result * 37 + (user_voice_duration != null ? user_voice_duration.hashCode() : 0);
            result = result * 37 + (user_channel_id != null ? user_channel_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (user_name != null) builder.append(", user_name=").append(user_name);
        if (user_face != null) builder.append(", user_face=").append(user_face);
        if (user_timbre_desc != null)
            builder.append(", user_timbre_desc=").append(user_timbre_desc);
        if (user_voice_url != null) builder.append(", user_voice_url=").append(user_voice_url);
        if (user_voice_duration != null)
            builder.append(", user_voice_duration=").append(user_voice_duration);
        if (user_channel_id != null) builder.append(", user_channel_id=").append(user_channel_id);
        // Each present field adds a leading ", ", and replacing the first two characters swaps
        // that for the prefix. For example, with only user_voice_duration=30 the result is
        // "LotteryOwnerUserInfo{user_voice_duration=30}". With every field null the buffer is
        // empty, replace clamps its end to 0, and the result is "LotteryOwnerUserInfo{}".
        return builder.replace(0, 2, "LotteryOwnerUserInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<LotteryOwnerUserInfo, Builder> {
        public String user_name;

        public String user_face;

        public String user_timbre_desc;

        public String user_voice_url;

        public Integer user_voice_duration;

        public Integer user_channel_id;

        public Builder user_name(String user_name) {
            this.user_name = user_name;
            return this;
        }

        public Builder user_face(String user_face) {
            this.user_face = user_face;
            return this;
        }

        public Builder user_timbre_desc(String user_timbre_desc) {
            this.user_timbre_desc = user_timbre_desc;
            return this;
        }

        public Builder user_voice_url(String user_voice_url) {
            this.user_voice_url = user_voice_url;
            return this;
        }

        public Builder user_voice_duration(Integer user_voice_duration) {
            this.user_voice_duration = user_voice_duration;
            return this;
        }

        public Builder user_channel_id(Integer user_channel_id) {
            this.user_channel_id = user_channel_id;
            return this;
        }

        @Override
        public LotteryOwnerUserInfo build() {
            // buildUnknownFields returns the bytes gathered by addUnknownFields or
            // addUnknownField, so tags kept during decode survive into the built message.
            return new LotteryOwnerUserInfo(user_name, user_face, user_timbre_desc, user_voice_url, user_voice_duration, user_channel_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_LotteryOwnerUserInfo extends ProtoAdapter<LotteryOwnerUserInfo> {
        ProtoAdapter_LotteryOwnerUserInfo() {
            // LENGTH_DELIMITED is the encoding used when this message is nested as a field of
            // another message.
            super(FieldEncoding.LENGTH_DELIMITED, LotteryOwnerUserInfo.class);
        }

        @Override
        public int encodedSize(LotteryOwnerUserInfo value) {
            // The result must equal the number of bytes encode writes. For example, user_name
            // "abc" costs 1 key byte, 1 length byte and 3 data bytes, which is 5. A
            // user_voice_duration of 30 costs 1 key byte and 1 varint byte, which is 2. A negative
            // INT32 value is sign-extended and takes a 10-byte varint.
            return (value.user_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_name) : 0)
                    + (value.user_face != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_face) : 0)
                    + (value.user_timbre_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_timbre_desc) : 0)
                    + (value.user_voice_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_voice_url) : 0)
                    + (value.user_voice_duration != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.user_voice_duration) : 0)
                    + (value.user_channel_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.user_channel_id) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, LotteryOwnerUserInfo value) throws IOException {
            // Null fields are skipped, so they are absent on the wire. Known fields go out in tag
            // order, and the unknown bytes are appended after all of them.
            if (value.user_name != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_name);
            if (value.user_face != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_face);
            if (value.user_timbre_desc != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_timbre_desc);
            if (value.user_voice_url != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_voice_url);
            if (value.user_voice_duration != null)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.user_voice_duration);
            if (value.user_channel_id != null)
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.user_channel_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public LotteryOwnerUserInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once the bounds set by beginMessage are used up. If a tag
            // repeats, the later value overwrites the earlier one in the builder.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.user_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.user_face(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.user_timbre_desc(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.user_voice_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.user_voice_duration(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 6:
                        builder.user_channel_id(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Any other tag is read with the raw adapter for its wire type and stored,
                        // so re-encoding the message keeps it.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            // endMessage must come after the loop with the same token; it closes the bounds that
            // beginMessage opened.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public LotteryOwnerUserInfo redact(LotteryOwnerUserInfo value) {
            // Only the unknown fields are dropped. None of the six known fields is removed, so all
            // of them appear in the redacted copy.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
