/*
 * Holds one video entry with four optional protobuf fields (a sequence number, a picture URL, a
 * video URL and a type) and converts it to and from the protobuf wire format using the Wire
 * library. Instances are immutable: values are set on the nested Builder, then frozen by build()
 * or by the constructors. Decoding goes through the private adapter, which reads tags into a
 * Builder and keeps any tags it does not know as unknown fields. Encoding writes the non-null
 * fields in tag order and then those saved unknown bytes, so unrecognised data survives a
 * decode-then-encode round trip. The inherited hash cache is the only mutable state.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class VideoItem extends Message<VideoItem, VideoItem.Builder> {
    /**
     * Every constructor passes this adapter to the superclass, so any encode or decode of a
     * VideoItem runs through ProtoAdapter_VideoItem below.
     */
    public static final ProtoAdapter<VideoItem> ADAPTER = new ProtoAdapter_VideoItem();
    public static final Integer DEFAULT_VIDEO_SEQ = 0;
    public static final String DEFAULT_PIC_URL = "";
    public static final String DEFAULT_VIDEO_URL = "";
    public static final Integer DEFAULT_VIDEO_TYPE = 0;
    private static final long serialVersionUID = 0L;
    /**
     * Tags 1 to 4 are the field identities on the wire; encodedSize, encode and decode all
     * hard-code the same numbers, so changing one means changing all four places.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer video_seq;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String pic_url;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String video_url;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 4)
    public final Integer video_type;

    public VideoItem(Integer video_seq, String pic_url, String video_url, Integer video_type) {
        // Starts with no unknown fields, unlike the decode path, which passes whatever the Builder
        // collected.
        this(video_seq, pic_url, video_url, video_type, ByteString.EMPTY);
    }

    public VideoItem(Integer video_seq, String pic_url, String video_url, Integer video_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.video_seq = video_seq;
        this.pic_url = pic_url;
        this.video_url = video_url;
        this.video_type = video_type;
    }

    public VideoItem.Builder newBuilder() {
        VideoItem.Builder builder = new VideoItem.Builder();
        builder.video_seq = this.video_seq;
        builder.pic_url = this.pic_url;
        builder.video_url = this.video_url;
        builder.video_type = this.video_type;
        // Copying the unknown fields means a copy changed through the Builder still re-emits tags
        // it could not parse.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean result;
        if (other == this) {
            result = true;
        } else if (!(other instanceof VideoItem)) {
            result = false;
        } else {
            VideoItem o = (VideoItem) other;
            // Unknown fields count toward equality, so two items with identical known fields but
            // different extra bytes are not equal.
            result = this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.video_seq, o.video_seq) && Internal.equals(this.pic_url, o.pic_url) && Internal.equals(this.video_url, o.video_url) && Internal.equals(this.video_type, o.video_type);
        }

        return result;
    }

    public int hashCode() {
        // The hash is cached in the inherited field, where 0 means "not yet computed"; a hash that
        // really comes out as 0 is simply recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with null adding 0, so
            // field order affects the result.
            result = result * 37 + (this.video_seq != null ? this.video_seq.hashCode() : 0);
            result = result * 37 + (this.pic_url != null ? this.pic_url.hashCode() : 0);
            result = result * 37 + (this.video_url != null ? this.video_url.hashCode() : 0);
            result = result * 37 + (this.video_type != null ? this.video_type.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.video_seq != null) {
            builder.append(", video_seq=").append(this.video_seq);
        }

        if (this.pic_url != null) {
            builder.append(", pic_url=").append(this.pic_url);
        }

        if (this.video_url != null) {
            builder.append(", video_url=").append(this.video_url);
        }

        if (this.video_type != null) {
            builder.append(", video_type=").append(this.video_type);
        }

        // Each part starts with ", ", so the first two characters are swapped for the prefix:
        // video_seq=5 alone gives ", video_seq=5" and then "VideoItem{video_seq=5}"; with every
        // field null the buffer is empty and the result is "VideoItem{}".
        return builder.replace(0, 2, "VideoItem{").append('}').toString();
    }

    private static final class ProtoAdapter_VideoItem extends ProtoAdapter<VideoItem> {
        ProtoAdapter_VideoItem() {
            // LENGTH_DELIMITED is the encoding used when this message sits inside another as an
            // embedded field.
            super(FieldEncoding.LENGTH_DELIMITED, VideoItem.class);
        }

        public int encodedSize(VideoItem value) {
            // This must add up to exactly the bytes encode writes: the same null checks, tags and
            // adapters, plus the raw unknown-field bytes.
            return (value.video_seq != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.video_seq) : 0) + (value.pic_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.pic_url) : 0) + (value.video_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.video_url) : 0) + (value.video_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.video_type) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, VideoItem value) throws IOException {
            if (value.video_seq != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.video_seq);
            }

            if (value.pic_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pic_url);
            }

            if (value.video_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.video_url);
            }

            if (value.video_type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.video_type);
            }

            // Unknown fields are written raw after the known ones, exactly as they were captured
            // during decode.
            writer.writeBytes(value.unknownFields());
        }

        public VideoItem decode(ProtoReader reader) throws IOException {
            VideoItem.Builder builder = new VideoItem.Builder();
            // The token from beginMessage must be passed back to endMessage so the reader returns
            // to the enclosing message's bounds.
            long token = reader.beginMessage();

            while (true) {
                while (true) {
                    int tag = reader.nextTag();
                    // nextTag gives -1 once this message's bytes are used up; that is the only way
                    // out of the loop.
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }

                    switch (tag) {
                        case 1:
                            // If a tag appears more than once, each setter call replaces the
                            // previous value, so the last occurrence wins.
                            builder.video_seq(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 2:
                            builder.pic_url(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.video_url(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.video_type(ProtoAdapter.INT32.decode(reader));
                            break;
                        default:
                            // Tags other than 1 to 4 are read with the raw adapter for their wire
                            // encoding and stored, so newer fields are kept instead of dropped.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
        }

        public VideoItem redact(VideoItem value) {
            // Only unknown fields are cleared; all four known fields are copied into the result
            // unchanged.
            VideoItem.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<VideoItem, VideoItem.Builder> {
        /**
         * Fields start as null, so anything never set stays null in the built item rather than
         * taking the DEFAULT_ constants.
         */
        public Integer video_seq;
        public String pic_url;
        public String video_url;
        public Integer video_type;

        public Builder() {
        }

        /**
         * Each setter returns the same Builder so calls can be chained; passing null clears that
         * field.
         */
        public VideoItem.Builder video_seq(Integer video_seq) {
            this.video_seq = video_seq;
            return this;
        }

        public VideoItem.Builder pic_url(String pic_url) {
            this.pic_url = pic_url;
            return this;
        }

        public VideoItem.Builder video_url(String video_url) {
            this.video_url = video_url;
            return this;
        }

        public VideoItem.Builder video_type(Integer video_type) {
            this.video_type = video_type;
            return this;
        }

        public VideoItem build() {
            // Any unknown fields gathered through addUnknownField are combined into one ByteString
            // for the new immutable item.
            return new VideoItem(this.video_seq, this.pic_url, this.video_url, this.video_type, super.buildUnknownFields());
        }
    }
}
