/*
 * Holds one protobuf record of four optional fields (a sequence number, a picture URL, a video URL
 * and a type code) and converts it to and from the wire format through its Wire ADAPTER. Any field
 * may be null, and a null field is neither encoded nor shown by toString. decode fills a Builder
 * tag by tag and build never throws, so any well-formed payload, even an empty one, yields a
 * message. Unknown tags are kept on decode and written back after the known fields on encode.
 */
package com.tencent.wegame.gamelist.pb;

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
    public static final ProtoAdapter<VideoItem> ADAPTER = new ProtoAdapter_VideoItem();
    /**
     * Nothing here reads these defaults, so absent fields stay null.
     */
    public static final String DEFAULT_PIC_URL = "";
    public static final String DEFAULT_VIDEO_URL = "";
    public static final Integer DEFAULT_VIDEO_SEQ = Integer.valueOf(0);
    public static final Integer DEFAULT_VIDEO_TYPE = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer video_seq;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String pic_url;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String video_url;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 4)
    public final Integer video_type;

    private static final class ProtoAdapter_VideoItem extends ProtoAdapter<VideoItem> {
        ProtoAdapter_VideoItem() {
            super(FieldEncoding.LENGTH_DELIMITED, VideoItem.class);
        }

        @Override
        public int encodedSize(VideoItem value) {
            int i;
            int i2 = 0;
            // Worked size: video_seq 3 costs 2 bytes (tag plus a one-byte varint) and pic_url "a"
            // costs 3 (tag, length, one byte). With the other two fields null, the result is 5
            // plus the unknown-field bytes.
            if (value.video_seq != null) {
                i = INT32.encodedSizeWithTag(1, value.video_seq);
            } else {
                i = 0;
            }
            int i3 = i;
            // The locals i and i3 take turns as running totals. The final sum must match exactly
            // what encode writes, because it becomes the length prefix when this record is nested.
            i = (value.pic_url != null ? STRING.encodedSizeWithTag(2, value.pic_url) : 0) + i3;
            if (value.video_url != null) {
                i3 = STRING.encodedSizeWithTag(3, value.video_url);
            } else {
                i3 = 0;
            }
            i3 = i + i3;
            if (value.video_type != null) {
                i2 = INT32.encodedSizeWithTag(4, value.video_type);
            }
            return (i2 + i3) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, VideoItem value) throws IOException {
            // Fields are written in tag order 1 to 4, each only when it is non-null.
            if (value.video_seq != null) {
                INT32.encodeWithTag(writer, 1, value.video_seq);
            }
            if (value.pic_url != null) {
                STRING.encodeWithTag(writer, 2, value.pic_url);
            }
            if (value.video_url != null) {
                STRING.encodeWithTag(writer, 3, value.video_url);
            }
            if (value.video_type != null) {
                INT32.encodeWithTag(writer, 4, value.video_type);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public VideoItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // The loop ends when nextTag reports -1 at the end of this message. A repeated
                // scalar tag overwrites the earlier value.
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.video_seq((Integer) INT32.decode(reader));
                        break;
                    case 2:
                        builder.pic_url((String) STRING.decode(reader));
                        break;
                    case 3:
                        builder.video_url((String) STRING.decode(reader));
                        break;
                    case 4:
                        builder.video_type((Integer) INT32.decode(reader));
                        break;
                    default:
                        // Unknown tags are decoded raw by their wire type and kept on the builder,
                        // so re-encoding writes them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public VideoItem redact(VideoItem value) {
            // No field is marked redacted, so redaction only strips the unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<VideoItem, Builder> {
        public String pic_url;
        public Integer video_seq;
        public Integer video_type;
        public String video_url;

        public Builder video_seq(Integer video_seq) {
            this.video_seq = video_seq;
            return this;
        }

        public Builder pic_url(String pic_url) {
            this.pic_url = pic_url;
            return this;
        }

        public Builder video_url(String video_url) {
            this.video_url = video_url;
            return this;
        }

        public Builder video_type(Integer video_type) {
            this.video_type = video_type;
            return this;
        }

        @Override
        public VideoItem build() {
            // There are no required fields, so build always succeeds, even with every field null.
            return new VideoItem(this.video_seq, this.pic_url, this.video_url, this.video_type, super.buildUnknownFields());
        }
    }

    public VideoItem(Integer video_seq, String pic_url, String video_url, Integer video_type) {
        this(video_seq, pic_url, video_url, video_type, ByteString.EMPTY);
    }

    public VideoItem(Integer video_seq, String pic_url, String video_url, Integer video_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.video_seq = video_seq;
        this.pic_url = pic_url;
        this.video_url = video_url;
        this.video_type = video_type;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The four values and the unknown fields are copied into a fresh builder. Strings and
        // Integers are immutable, so sharing them does not let builder changes reach this message.
        builder.video_seq = this.video_seq;
        builder.pic_url = this.pic_url;
        builder.video_url = this.video_url;
        builder.video_type = this.video_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VideoItem)) {
            return false;
        }
        VideoItem o = (VideoItem) other;
        // Each field is compared with Internal.equals, which treats two nulls as equal.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.video_seq, o.video_seq) && Internal.equals(this.pic_url, o.pic_url) && Internal.equals(this.video_url, o.video_url) && Internal.equals(this.video_type, o.video_type)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i;
        // The hash is cached in the inherited hashCode field, with 0 meaning not computed. Null
        // fields contribute 0, and each step multiplies the running total by 37.
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int i3;
        int hashCode = unknownFields().hashCode() * 37;
        if (this.video_seq != null) {
            i3 = this.video_seq.hashCode();
        } else {
            i3 = 0;
        }
        hashCode = (hashCode + i3) * 37;
        if (this.pic_url != null) {
            i3 = this.pic_url.hashCode();
        } else {
            i3 = 0;
        }
        hashCode = (hashCode + i3) * 37;
        if (this.video_url != null) {
            i3 = this.video_url.hashCode();
        } else {
            i3 = 0;
        }
        hashCode = (hashCode + i3) * 37;
        if (this.video_type == null) {
            i = 0;
        } else {
            i = this.video_type.hashCode();
        }
        i2 = hashCode + i;
        this.hashCode = i2;
        return i2;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // With every field null the builder stays empty, and replace(0, 2, ...) on an empty
        // builder just inserts the prefix, giving VideoItem{}. With only video_seq 3 set, it gives
        // VideoItem{video_seq=3}.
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
        return builder.replace(0, 2, "VideoItem{").append('}').toString();
    }
}
