/*
 * Defines a Wire protobuf message for a video upload request, with three required fields (tags
 * 1–3) and twelve optional ones (tags 4–6 and 10–18). Instances are immutable, and Builder is the
 * mutable side: callers set fields on it, and build() refuses to produce a message unless bizid,
 * account_type and user_id are all set. The nested adapter converts between messages and protobuf
 * bytes. Its decode fills a Builder tag by tag and ends with build(), so decoding enforces the
 * same required-field rule. Tags the class does not recognize are kept as unknown fields, which
 * encode writes back out, so a decode and re-encode round trip keeps them.
 */
package com.tencent.wegamex.uploader.protocol.body;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class VideoUploadReq extends Message<VideoUploadReq, VideoUploadReq.Builder> {
    /**
     * Every instance receives this adapter through super(ADAPTER, ...) in the constructor, and it
     * does all of the serialization below.
     */
    public static final ProtoAdapter<VideoUploadReq> ADAPTER = new ProtoAdapter_VideoUploadReq();
    private static final long serialVersionUID = 0;
    /**
     * These constants are the proto default values. A field that is absent from the input stays
     * null in this class rather than taking one of these values, because decode only calls setters
     * for tags it actually reads.
     */
    public static final String DEFAULT_VID = "";
    public static final String DEFAULT_USER_ID = "";
    public static final Integer DEFAULT_BIZID = 0;
    public static final Integer DEFAULT_ACCOUNT_TYPE = 0;
    public static final ByteString DEFAULT_ACCESS_TOKEN = ByteString.EMPTY;
    public static final Long DEFAULT_UIN = 0L;
    public static final ByteString DEFAULT_SIGN = ByteString.EMPTY;
    public static final Integer DEFAULT_FILESIZE = 0;
    public static final ByteString DEFAULT_FILESHA = ByteString.EMPTY;
    public static final ByteString DEFAULT_FILEMD5 = ByteString.EMPTY;
    public static final String DEFAULT_HOST = "";
    public static final Integer DEFAULT_PORT = 0;
    public static final ByteString DEFAULT_CHECKKEY = ByteString.EMPTY;
    public static final Integer DEFAULT_OFFSET = 0;
    public static final String DEFAULT_FILETYPE = "";

    /**
     * Tags 1–3 are required. Builder.build throws if any of them is null, and equals, hashCode and
     * encode use them directly without null checks.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer bizid;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer account_type;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String user_id;

    /**
     * Optional fields are null when absent. encode and encodedSize both skip null fields, so an
     * unset field adds no bytes to the output.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString access_token;

    /**
     * uin is a uint64 held in a signed Long, so wire values of 2^63 or more come back negative.
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    public final Long uin;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString sign;

    /**
     * filesize is a uint32 held in a signed Integer. A size of 2^31 bytes or more therefore reads
     * back negative; for example, 3,000,000,000 comes out as -1,294,967,296. The same range
     * applies to port and offset. No tags 7–9 are declared, so decode treats them as unknown.
     */
    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer filesize;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString filesha;

    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString filemd5;

    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String vid;

    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String host;

    @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer port;

    @WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString checkkey;

    @WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer offset;

    @WireField(
            tag = 18,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String filetype;

    /**
     * Convenience constructor for messages built in code, passing an empty set of unknown fields.
     */
    public VideoUploadReq(Integer bizid, Integer account_type, String user_id, ByteString access_token, Long uin, ByteString sign, Integer filesize, ByteString filesha, ByteString filemd5, String vid, String host, Integer port, ByteString checkkey, Integer offset, String filetype) {
        this(bizid, account_type, user_id, access_token, uin, sign, filesize, filesha, filemd5, vid, host, port, checkkey, offset, filetype, ByteString.EMPTY);
    }

    /**
     * This constructor checks no fields. Required-field checking happens only in Builder.build,
     * while equals, hashCode and encode assume bizid, account_type and user_id are non-null.
     */
    public VideoUploadReq(Integer bizid, Integer account_type, String user_id, ByteString access_token, Long uin, ByteString sign, Integer filesize, ByteString filesha, ByteString filemd5, String vid, String host, Integer port, ByteString checkkey, Integer offset, String filetype, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.bizid = bizid;
        this.account_type = account_type;
        this.user_id = user_id;
        this.access_token = access_token;
        this.uin = uin;
        this.sign = sign;
        this.filesize = filesize;
        this.filesha = filesha;
        this.filemd5 = filemd5;
        this.vid = vid;
        this.host = host;
        this.port = port;
        this.checkkey = checkkey;
        this.offset = offset;
        this.filetype = filetype;
    }


    /**
     * Copies every field and the unknown fields into a fresh Builder, so building the copy without
     * changes yields a message equal to this one. redact starts from this copy.
     */
    public VideoUploadReq.Builder newBuilder() {
        VideoUploadReq.Builder builder = new VideoUploadReq.Builder();
        builder.bizid = this.bizid;
        builder.account_type = this.account_type;
        builder.user_id = this.user_id;
        builder.access_token = this.access_token;
        builder.uin = this.uin;
        builder.sign = this.sign;
        builder.filesize = this.filesize;
        builder.filesha = this.filesha;
        builder.filemd5 = this.filemd5;
        builder.vid = this.vid;
        builder.host = this.host;
        builder.port = this.port;
        builder.checkkey = this.checkkey;
        builder.offset = this.offset;
        builder.filetype = this.filetype;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Unknown fields are compared first, so two messages with the same known fields but different
     * extra tags are not equal. Required fields use plain equals, and optional fields use
     * Internal.equals, which accepts nulls on either side.
     */
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof VideoUploadReq)) {
            return false;
        } else {
            VideoUploadReq o = (VideoUploadReq)other;
            return this.unknownFields().equals(o.unknownFields()) && this.bizid.equals(o.bizid) && this.account_type.equals(o.account_type) && this.user_id.equals(o.user_id) && Internal.equals(this.access_token, o.access_token) && Internal.equals(this.uin, o.uin) && Internal.equals(this.sign, o.sign) && Internal.equals(this.filesize, o.filesize) && Internal.equals(this.filesha, o.filesha) && Internal.equals(this.filemd5, o.filemd5) && Internal.equals(this.vid, o.vid) && Internal.equals(this.host, o.host) && Internal.equals(this.port, o.port) && Internal.equals(this.checkkey, o.checkkey) && Internal.equals(this.offset, o.offset) && Internal.equals(this.filetype, o.filetype);
        }
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning "not yet computed". A
     * message whose hash really is 0 is therefore recomputed on every call. Each field is folded
     * in as result * 37 + fieldHash, and a null optional field contributes 0. The fields are mixed
     * in the same order equals compares them.
     */
    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.bizid.hashCode();
            result = result * 37 + this.account_type.hashCode();
            result = result * 37 + this.user_id.hashCode();
            result = result * 37 + (this.access_token != null?this.access_token.hashCode():0);
            result = result * 37 + (this.uin != null?this.uin.hashCode():0);
            result = result * 37 + (this.sign != null?this.sign.hashCode():0);
            result = result * 37 + (this.filesize != null?this.filesize.hashCode():0);
            result = result * 37 + (this.filesha != null?this.filesha.hashCode():0);
            result = result * 37 + (this.filemd5 != null?this.filemd5.hashCode():0);
            result = result * 37 + (this.vid != null?this.vid.hashCode():0);
            result = result * 37 + (this.host != null?this.host.hashCode():0);
            result = result * 37 + (this.port != null?this.port.hashCode():0);
            result = result * 37 + (this.checkkey != null?this.checkkey.hashCode():0);
            result = result * 37 + (this.offset != null?this.offset.hashCode():0);
            result = result * 37 + (this.filetype != null?this.filetype.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Every entry is appended with a leading ", ", and the final replace(0, 2, ...) swaps the
     * first ", " for the class prefix. For example, bizid=1, account_type=2 and user_id="u" give
     * "VideoUploadReq{bizid=1, account_type=2, user_id=u}". Null optional fields are left out
     * entirely rather than printed as null.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", bizid=").append(this.bizid);
        builder.append(", account_type=").append(this.account_type);
        builder.append(", user_id=").append(this.user_id);
        if(this.access_token != null) {
            builder.append(", access_token=").append(this.access_token);
        }

        if(this.uin != null) {
            builder.append(", uin=").append(this.uin);
        }

        if(this.sign != null) {
            builder.append(", sign=").append(this.sign);
        }

        if(this.filesize != null) {
            builder.append(", filesize=").append(this.filesize);
        }

        if(this.filesha != null) {
            builder.append(", filesha=").append(this.filesha);
        }

        if(this.filemd5 != null) {
            builder.append(", filemd5=").append(this.filemd5);
        }

        if(this.vid != null) {
            builder.append(", vid=").append(this.vid);
        }

        if(this.host != null) {
            builder.append(", host=").append(this.host);
        }

        if(this.port != null) {
            builder.append(", port=").append(this.port);
        }

        if(this.checkkey != null) {
            builder.append(", checkkey=").append(this.checkkey);
        }

        if(this.offset != null) {
            builder.append(", offset=").append(this.offset);
        }

        if(this.filetype != null) {
            builder.append(", filetype=").append(this.filetype);
        }

        return builder.replace(0, 2, "VideoUploadReq{").append('}').toString();
    }

    /**
     * A mutable counterpart to VideoUploadReq. All fields start as null, and each setter replaces
     * the stored value and returns this so calls can be chained. Because the fields are public,
     * they can also be assigned directly, as newBuilder does.
     */
    public static final class Builder extends Message.Builder<VideoUploadReq, VideoUploadReq.Builder> {
        public Integer bizid;
        public Integer account_type;
        public String user_id;
        public ByteString access_token;
        public Long uin;
        public ByteString sign;
        public Integer filesize;
        public ByteString filesha;
        public ByteString filemd5;
        public String vid;
        public String host;
        public Integer port;
        public ByteString checkkey;
        public Integer offset;
        public String filetype;

        public Builder() {
        }

        public VideoUploadReq.Builder bizid(Integer bizid) {
            this.bizid = bizid;
            return this;
        }

        public VideoUploadReq.Builder account_type(Integer account_type) {
            this.account_type = account_type;
            return this;
        }

        public VideoUploadReq.Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public VideoUploadReq.Builder access_token(ByteString access_token) {
            this.access_token = access_token;
            return this;
        }

        public VideoUploadReq.Builder uin(Long uin) {
            this.uin = uin;
            return this;
        }

        public VideoUploadReq.Builder sign(ByteString sign) {
            this.sign = sign;
            return this;
        }

        public VideoUploadReq.Builder filesize(Integer filesize) {
            this.filesize = filesize;
            return this;
        }

        public VideoUploadReq.Builder filesha(ByteString filesha) {
            this.filesha = filesha;
            return this;
        }

        public VideoUploadReq.Builder filemd5(ByteString filemd5) {
            this.filemd5 = filemd5;
            return this;
        }

        public VideoUploadReq.Builder vid(String vid) {
            this.vid = vid;
            return this;
        }

        public VideoUploadReq.Builder host(String host) {
            this.host = host;
            return this;
        }

        public VideoUploadReq.Builder port(Integer port) {
            this.port = port;
            return this;
        }

        public VideoUploadReq.Builder checkkey(ByteString checkkey) {
            this.checkkey = checkkey;
            return this;
        }

        public VideoUploadReq.Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public VideoUploadReq.Builder filetype(String filetype) {
            this.filetype = filetype;
            return this;
        }

        /**
         * Succeeds only when all three required fields are non-null. Otherwise
         * Internal.missingRequiredFields builds an exception that names whichever of bizid,
         * account_type and user_id are null, and build throws it. Optional fields pass through as
         * they are, including nulls.
         */
        public VideoUploadReq build() {
            if(this.bizid != null && this.account_type != null && this.user_id != null) {
                return new VideoUploadReq(this.bizid, this.account_type, this.user_id, this.access_token, this.uin, this.sign, this.filesize, this.filesha, this.filemd5, this.vid, this.host, this.port, this.checkkey, this.offset, this.filetype, super.buildUnknownFields());
            } else {
                throw Internal.missingRequiredFields(this.bizid, "bizid", this.account_type, "account_type", this.user_id, "user_id");
            }
        }
    }

    /**
     * Declared LENGTH_DELIMITED because, when this message is embedded as a field of another
     * message, it is written as a length-prefixed byte run.
     */
    private static final class ProtoAdapter_VideoUploadReq extends ProtoAdapter<VideoUploadReq> {
        ProtoAdapter_VideoUploadReq() {
            super(FieldEncoding.LENGTH_DELIMITED, VideoUploadReq.class);
        }

        /**
         * Must count exactly what encode writes: the same fields, the same null skips, and the raw
         * unknown-field bytes. For example, with only bizid=1, account_type=0 and user_id="ab"
         * set, the size is 2 + 2 + 4 = 8 bytes. Each uint32 takes one key byte and one varint
         * byte, and the string takes one key byte, one length byte and two data bytes.
         */
        public int encodedSize(VideoUploadReq value) {
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.bizid) + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.account_type) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_id) + (value.access_token != null?ProtoAdapter.BYTES.encodedSizeWithTag(4, value.access_token):0) + (value.uin != null?ProtoAdapter.UINT64.encodedSizeWithTag(5, value.uin):0) + (value.sign != null?ProtoAdapter.BYTES.encodedSizeWithTag(6, value.sign):0) + (value.filesize != null?ProtoAdapter.UINT32.encodedSizeWithTag(10, value.filesize):0) + (value.filesha != null?ProtoAdapter.BYTES.encodedSizeWithTag(11, value.filesha):0) + (value.filemd5 != null?ProtoAdapter.BYTES.encodedSizeWithTag(12, value.filemd5):0) + (value.vid != null?ProtoAdapter.STRING.encodedSizeWithTag(13, value.vid):0) + (value.host != null?ProtoAdapter.STRING.encodedSizeWithTag(14, value.host):0) + (value.port != null?ProtoAdapter.UINT32.encodedSizeWithTag(15, value.port):0) + (value.checkkey != null?ProtoAdapter.BYTES.encodedSizeWithTag(16, value.checkkey):0) + (value.offset != null?ProtoAdapter.UINT32.encodedSizeWithTag(17, value.offset):0) + (value.filetype != null?ProtoAdapter.STRING.encodedSizeWithTag(18, value.filetype):0) + value.unknownFields().size();
        }

        /**
         * Writes fields in ascending tag order: the required ones unconditionally, then each
         * non-null optional field. The unknown fields kept from decoding are appended last as raw
         * bytes.
         */
        public void encode(ProtoWriter writer, VideoUploadReq value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.bizid);
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.account_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_id);
            if(value.access_token != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.access_token);
            }

            if(value.uin != null) {
                ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.uin);
            }

            if(value.sign != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.sign);
            }

            if(value.filesize != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.filesize);
            }

            if(value.filesha != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 11, value.filesha);
            }

            if(value.filemd5 != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 12, value.filemd5);
            }

            if(value.vid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.vid);
            }

            if(value.host != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.host);
            }

            if(value.port != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 15, value.port);
            }

            if(value.checkkey != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 16, value.checkkey);
            }

            if(value.offset != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 17, value.offset);
            }

            if(value.filetype != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 18, value.filetype);
            }

            writer.writeBytes(value.unknownFields());
        }

        /**
         * The token from beginMessage must be passed back to endMessage once nextTag returns -1,
         * which marks the end of this message's bytes. A tag that appears more than once simply
         * overwrites the earlier value through the setter, so the last occurrence wins. If the
         * input lacks a required tag, the closing build() throws.
         */
        public VideoUploadReq decode(ProtoReader reader) throws IOException {
            VideoUploadReq.Builder builder = new VideoUploadReq.Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if(tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        builder.bizid(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.account_type(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 3:
                        builder.user_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.access_token(ProtoAdapter.BYTES.decode(reader));
                        break;
                    case 5:
                        builder.uin(ProtoAdapter.UINT64.decode(reader));
                        break;
                    case 6:
                        builder.sign(ProtoAdapter.BYTES.decode(reader));
                        break;
                    case 10:
                        builder.filesize(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 11:
                        builder.filesha(ProtoAdapter.BYTES.decode(reader));
                        break;
                    case 12:
                        builder.filemd5(ProtoAdapter.BYTES.decode(reader));
                        break;
                    case 13:
                        builder.vid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 14:
                        builder.host(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 15:
                        builder.port(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 16:
                        builder.checkkey(ProtoAdapter.BYTES.decode(reader));
                        break;
                    case 17:
                        builder.offset(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 18:
                        builder.filetype(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // An unrecognized tag is read using the wire encoding it actually has and
                        // stored under that tag and encoding. That lets encode later reproduce it
                        // byte for byte.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        /**
         * Copies the message and drops only its unknown fields. No known field is cleared here, so
         * every declared field keeps its value. The rebuild cannot fail the required-field check,
         * because a built value already has all three required fields.
         */
        public VideoUploadReq redact(VideoUploadReq value) {
            VideoUploadReq.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
