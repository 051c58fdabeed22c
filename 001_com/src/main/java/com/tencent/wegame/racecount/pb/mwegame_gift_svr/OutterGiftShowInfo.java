/*
 * Describes one gift display entry, made of a title, a list of subtitle strings and three link or
 * image strings, as a Wire protobuf message. Each single string may be null, meaning absent: null
 * fields are skipped by encodedSize, encode and toString, and compared null-safely in equals. The
 * adapter decodes tag by tag into a Builder and builds an immutable message, and newBuilder copies
 * a message back into a Builder for editing. Unrecognized tags survive a decode and encode round
 * trip as unknown fields.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class OutterGiftShowInfo extends Message<OutterGiftShowInfo, OutterGiftShowInfo.Builder> {
    public static final ProtoAdapter<OutterGiftShowInfo> ADAPTER = new ProtoAdapter_OutterGiftShowInfo();

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ constants are not applied by the constructor or by build; an unset string stays
     * null rather than taking this value.
     */
    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_JUMP_URL = "";

    public static final String DEFAULT_PIC_URL = "";

    public static final String DEFAULT_APP_JUMP_URL = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String title;

    /**
     * An empty list, not null, stands for no subtitles; equals, hashCode and toString use it
     * without a null check.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public final List<String> subtitle;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String jump_url;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pic_url;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String app_jump_url;

    public OutterGiftShowInfo(String title, List<String> subtitle, String jump_url, String pic_url,
            String app_jump_url) {
        this(title, subtitle, jump_url, pic_url, app_jump_url, ByteString.EMPTY);
    }

    public OutterGiftShowInfo(String title, List<String> subtitle, String jump_url, String pic_url,
            String app_jump_url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.title = title;
        this.subtitle = Internal.immutableCopyOf("subtitle", subtitle);
        this.jump_url = jump_url;
        this.pic_url = pic_url;
        this.app_jump_url = app_jump_url;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.title = title;
        // Gives the builder its own mutable list, so adding subtitles to it cannot change this
        // message.
        builder.subtitle = Internal.copyOf("subtitle", subtitle);
        builder.jump_url = jump_url;
        builder.pic_url = pic_url;
        builder.app_jump_url = app_jump_url;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof OutterGiftShowInfo)) return false;
        OutterGiftShowInfo o = (OutterGiftShowInfo) other;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unknown bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(title, o.title)
                && subtitle.equals(o.subtitle)
                && Internal.equals(jump_url, o.jump_url)
                && Internal.equals(pic_url, o.pic_url)
                && Internal.equals(app_jump_url, o.app_jump_url);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each field is folded in as result*37 plus its hash, with 0 for a null field; the
            // total is cached, and 0 marks it as not yet computed.
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + subtitle.hashCode();
            result = result * 37 + (jump_url != null ? jump_url.hashCode() : 0);
            result = result * 37 + (pic_url != null ? pic_url.hashCode() : 0);
            result = result * 37 + (app_jump_url != null ? app_jump_url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (title != null) builder.append(", title=").append(title);
        if (!subtitle.isEmpty()) builder.append(", subtitle=").append(subtitle);
        if (jump_url != null) builder.append(", jump_url=").append(jump_url);
        if (pic_url != null) builder.append(", pic_url=").append(pic_url);
        if (app_jump_url != null) builder.append(", app_jump_url=").append(app_jump_url);
        // Strips the leading ", " of the first appended part; with every string null and no
        // subtitles the result is OutterGiftShowInfo{}.
        return builder.replace(0, 2, "OutterGiftShowInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_OutterGiftShowInfo extends ProtoAdapter<OutterGiftShowInfo> {
        ProtoAdapter_OutterGiftShowInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, OutterGiftShowInfo.class);
        }

        @Override
        public int encodedSize(OutterGiftShowInfo value) {
            // Each present string costs a one-byte key, a varint length and its UTF-8 bytes, so a
            // title of "abc" takes 1 + 1 + 3 = 5 bytes. This sum must match what encode writes,
            // field for field.
            return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.subtitle)
                    + (value.jump_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.jump_url) : 0)
                    + (value.pic_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.pic_url) : 0)
                    + (value.app_jump_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.app_jump_url) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, OutterGiftShowInfo value) throws IOException {
            if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
            // Subtitles are not packed: each element is written as its own tag-2 field, so ["a",
            // "bc"] takes (1+1+1) + (1+1+2) = 7 bytes and an empty list writes nothing.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.subtitle);
            if (value.jump_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.jump_url);
            if (value.pic_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pic_url);
            if (value.app_jump_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.app_jump_url);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public OutterGiftShowInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // For single-value tags the setter overwrites, so if a tag appears twice the
                    // last value read wins.
                    case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
                    // Tag 2 appends, keeping subtitles in the order they appear on the wire.
                    case 2: builder.subtitle.add(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.jump_url(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.pic_url(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.app_jump_url(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Any other tag is read with the raw adapter for its wire type and stored
                        // as an unknown field.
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
        public OutterGiftShowInfo redact(OutterGiftShowInfo value) {
            // No known field is redacted; only the unknown fields are removed.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<OutterGiftShowInfo, Builder> {
        public String title;

        public List<String> subtitle;

        public String jump_url;

        public String pic_url;

        public String app_jump_url;

        public Builder() {
            subtitle = Internal.newMutableList();
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder subtitle(List<String> subtitle) {
            // Rejects a list containing null; the list is held by reference until build makes the
            // immutable copy.
            Internal.checkElementsNotNull(subtitle);
            this.subtitle = subtitle;
            return this;
        }

        public Builder jump_url(String jump_url) {
            this.jump_url = jump_url;
            return this;
        }

        public Builder pic_url(String pic_url) {
            this.pic_url = pic_url;
            return this;
        }

        public Builder app_jump_url(String app_jump_url) {
            this.app_jump_url = app_jump_url;
            return this;
        }

        @Override
        public OutterGiftShowInfo build() {
            return new OutterGiftShowInfo(title, subtitle, jump_url, pic_url, app_jump_url, super.buildUnknownFields());
        }
    }
}
