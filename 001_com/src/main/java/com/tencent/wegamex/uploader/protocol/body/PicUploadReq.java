/*
 * Defines a picture-upload request as an immutable Wire protobuf message, with a nested Builder
 * and a ProtoAdapter that converts it to and from the wire format. Callers fill a Builder and call
 * build(), which requires bizid and account_type. The adapter's decode also ends in build(), so
 * any instance made through either path has both fields. encode writes the fields in tag order,
 * and encodedSize sums the same fields, so the two must stay in step whenever a field is added or
 * removed. Tags the adapter does not recognise are kept as unknown fields and written back out on
 * encode, except after redact().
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

public final class PicUploadReq extends Message<PicUploadReq, PicUploadReq.Builder> {
    /**
     * Single adapter instance that every constructor hands to the superclass; encoding, decoding
     * and size calculation for this message all go through it.
     */
    public static final ProtoAdapter<PicUploadReq> ADAPTER = new ProtoAdapter_PicUploadReq();
    public static final ByteString DEFAULT_ACCESS_TOKEN = ByteString.EMPTY;
    public static final Integer DEFAULT_ACCOUNT_TYPE = 0;
    public static final Integer DEFAULT_BIZID = 0;
    public static final ByteString DEFAULT_CUSTOM = ByteString.EMPTY;
    public static final ByteString DEFAULT_EXT = ByteString.EMPTY;
    public static final ByteString DEFAULT_FILENAME = ByteString.EMPTY;
    public static final Integer DEFAULT_FILESIZE = 0;
    public static final Integer DEFAULT_HEIGHT = 0;
    public static final ByteString DEFAULT_MD5 = ByteString.EMPTY;
    public static final ByteString DEFAULT_SIGN = ByteString.EMPTY;
    public static final ByteString DEFAULT_SMPS_AUTH_TICKET = ByteString.EMPTY;
    public static final ByteString DEFAULT_SMPS_EMAIL = ByteString.EMPTY;
    public static final ByteString DEFAULT_TYPE = ByteString.EMPTY;
    public static final Long DEFAULT_UIN = 0L;
    public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
    public static final Integer DEFAULT_WIDTH = 0;
    private static final long serialVersionUID = 0;
    /**
     * The tag in each WireField annotation is the number the adapter writes and matches on. Fields
     * are declared alphabetically, not by tag, and the adapter below repeats each tag by hand, so
     * changing a tag here must be mirrored in encodedSize, encode and decode.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 4)
    public final ByteString access_token;
    /**
     * Required field: build() refuses a null here, and encode, encodedSize, equals and hashCode
     * all use it without a null check.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 2)
    public final Integer account_type;
    /**
     * Tag 1, the other required field; encode always writes it first.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 1)
    public final Integer bizid;
    /**
     * Tag 60 sits far above the rest. Its field key, (60 << 3) | 2 = 482, needs two varint bytes
     * where tags 1 to 15 need one, and encodedSizeWithTag counts that.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 60)
    public final ByteString custom;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 12)
    public final ByteString ext;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 13)
    public final ByteString filename;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 9)
    public final Integer filesize;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 11)
    public final Integer height;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 7)
    public final ByteString md5;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 6)
    public final ByteString sign;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 15)
    public final ByteString smps_auth_ticket;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 14)
    public final ByteString smps_email;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 8)
    public final ByteString type;
    /**
     * The only 64-bit field, handled with UINT64; every other numeric field goes through UINT32.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT64", tag = 5)
    public final Long uin;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 3)
    public final ByteString uuid;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 10)
    public final Integer width;

    public PicUploadReq(Integer bizid, Integer account_type, ByteString uuid, ByteString access_token, Long uin, ByteString sign, ByteString md5, ByteString type, Integer filesize, Integer width, Integer height, ByteString ext, ByteString filename, ByteString smps_email, ByteString smps_auth_ticket, ByteString custom) {
        // Convenience form that starts the message with no unknown fields.
        this(bizid, account_type, uuid, access_token, uin, sign, md5, type, filesize, width, height, ext, filename, smps_email, smps_auth_ticket, custom, ByteString.EMPTY);
    }

    /**
     * Stores each argument as given and checks none of them. Callers that bypass build() must pass
     * a non-null bizid and account_type themselves, since equals, hashCode and encode rely on
     * both.
     */
    public PicUploadReq(Integer bizid, Integer account_type, ByteString uuid, ByteString access_token, Long uin, ByteString sign, ByteString md5, ByteString type, Integer filesize, Integer width, Integer height, ByteString ext, ByteString filename, ByteString smps_email, ByteString smps_auth_ticket, ByteString custom, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.bizid = bizid;
        this.account_type = account_type;
        this.uuid = uuid;
        this.access_token = access_token;
        this.uin = uin;
        this.sign = sign;
        this.md5 = md5;
        this.type = type;
        this.filesize = filesize;
        this.width = width;
        this.height = height;
        this.ext = ext;
        this.filename = filename;
        this.smps_email = smps_email;
        this.smps_auth_ticket = smps_auth_ticket;
        this.custom = custom;
    }

  /**
   * Copies every field into a fresh Builder, so later changes to the builder leave this instance
   * untouched. redact() uses this to start its copy.
   */
  @Override
    public PicUploadReq.Builder newBuilder() {
        PicUploadReq.Builder builder = new PicUploadReq.Builder();
        builder.bizid = this.bizid;
        builder.account_type = this.account_type;
        builder.uuid = this.uuid;
        builder.access_token = this.access_token;
        builder.uin = this.uin;
        builder.sign = this.sign;
        builder.md5 = this.md5;
        builder.type = this.type;
        builder.filesize = this.filesize;
        builder.width = this.width;
        builder.height = this.height;
        builder.ext = this.ext;
        builder.filename = this.filename;
        builder.smps_email = this.smps_email;
        builder.smps_auth_ticket = this.smps_auth_ticket;
        builder.custom = this.custom;
        // Unknown fields are carried over too, so newBuilder().build() equals the original
        // message.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

  @Override
  public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PicUploadReq)) {
            return false;
        }
        PicUploadReq o = (PicUploadReq) other;
        // Compares unknown fields first, then the two required fields with plain equals, then each
        // optional field with Internal.equals so that two nulls count as equal.
        return unknownFields().equals(o.unknownFields()) && this.bizid.equals(o.bizid) && this.account_type.equals(o.account_type) && Internal.equals(this.uuid, o.uuid) && Internal.equals(this.access_token, o.access_token) && Internal.equals(this.uin, o.uin) && Internal.equals(this.sign, o.sign) && Internal.equals(this.md5, o.md5) && Internal.equals(this.type, o.type) && Internal.equals(this.filesize, o.filesize) && Internal.equals(this.width, o.width) && Internal.equals(this.height, o.height) && Internal.equals(this.ext, o.ext) && Internal.equals(this.filename, o.filename) && Internal.equals(this.smps_email, o.smps_email) && Internal.equals(this.smps_auth_ticket, o.smps_auth_ticket) && Internal.equals(this.custom, o.custom);
    }

  @Override
  public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed. A
        // message whose hash really is 0 is therefore recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Each field adds its hash (0 when null), and the running total is multiplied by 37 before
        // the next field. With unknown-field hash U, bizid 1 and account_type 2, the value before
        // uuid is (U*37+1)*37+2 = 1369U+39; overflow simply wraps.
        int hashCode = ((((((unknownFields().hashCode() * 37) + this.bizid.hashCode()) * 37) + this.account_type.hashCode()) * 37) + (this.uuid != null ? this.uuid.hashCode() : 0)) * 37;
        ByteString byteString = this.access_token;
        int i2 = 0;
        int hashCode2 = (hashCode + (byteString != null ? byteString.hashCode() : 0)) * 37;
        Long l = this.uin;
        int hashCode3 = (hashCode2 + (l != null ? l.hashCode() : 0)) * 37;
        ByteString byteString2 = this.sign;
        int hashCode4 = (hashCode3 + (byteString2 != null ? byteString2.hashCode() : 0)) * 37;
        ByteString byteString3 = this.md5;
        int hashCode5 = (hashCode4 + (byteString3 != null ? byteString3.hashCode() : 0)) * 37;
        ByteString byteString4 = this.type;
        int hashCode6 = (hashCode5 + (byteString4 != null ? byteString4.hashCode() : 0)) * 37;
        Integer num = this.filesize;
        int hashCode7 = (hashCode6 + (num != null ? num.hashCode() : 0)) * 37;
        Integer num2 = this.width;
        int hashCode8 = (hashCode7 + (num2 != null ? num2.hashCode() : 0)) * 37;
        Integer num3 = this.height;
        int hashCode9 = (hashCode8 + (num3 != null ? num3.hashCode() : 0)) * 37;
        ByteString byteString5 = this.ext;
        int hashCode10 = (hashCode9 + (byteString5 != null ? byteString5.hashCode() : 0)) * 37;
        ByteString byteString6 = this.filename;
        int hashCode11 = (hashCode10 + (byteString6 != null ? byteString6.hashCode() : 0)) * 37;
        ByteString byteString7 = this.smps_email;
        int hashCode12 = (hashCode11 + (byteString7 != null ? byteString7.hashCode() : 0)) * 37;
        ByteString byteString8 = this.smps_auth_ticket;
        int hashCode13 = (hashCode12 + (byteString8 != null ? byteString8.hashCode() : 0)) * 37;
        // custom is the last term, so it is added without the trailing multiply by 37.
        ByteString byteString9 = this.custom;
        if (byteString9 != null) {
            i2 = byteString9.hashCode();
        }
        int hashCode14 = hashCode13 + i2;
        this.hashCode = hashCode14;
        return hashCode14;
    }

  @Override
  public String toString() {
        // Every part starts with ", ". bizid is always appended first, so the buffer is never
        // empty when the prefix is replaced below.
        StringBuilder sb = new StringBuilder();
        sb.append(", bizid=").append(this.bizid);
        sb.append(", account_type=").append(this.account_type);
        // Optional fields appear only when set, so an unset field and a missing field look the
        // same in the output.
        if (this.uuid != null) {
            sb.append(", uuid=").append(this.uuid);
        }
        if (this.access_token != null) {
            sb.append(", access_token=").append(this.access_token);
        }
        if (this.uin != null) {
            sb.append(", uin=").append(this.uin);
        }
        if (this.sign != null) {
            sb.append(", sign=").append(this.sign);
        }
        if (this.md5 != null) {
            sb.append(", md5=").append(this.md5);
        }
        if (this.type != null) {
            sb.append(", type=").append(this.type);
        }
        if (this.filesize != null) {
            sb.append(", filesize=").append(this.filesize);
        }
        if (this.width != null) {
            sb.append(", width=").append(this.width);
        }
        if (this.height != null) {
            sb.append(", height=").append(this.height);
        }
        if (this.ext != null) {
            sb.append(", ext=").append(this.ext);
        }
        if (this.filename != null) {
            sb.append(", filename=").append(this.filename);
        }
        if (this.smps_email != null) {
            sb.append(", smps_email=").append(this.smps_email);
        }
        if (this.smps_auth_ticket != null) {
            sb.append(", smps_auth_ticket=").append(this.smps_auth_ticket);
        }
        if (this.custom != null) {
            sb.append(", custom=").append(this.custom);
        }
        // Swaps the leading ", " for the class name, so bizid=1 and account_type=2 with nothing
        // else set gives PicUploadReq{bizid=1, account_type=2}.
        StringBuilder replace = sb.replace(0, 2, "PicUploadReq{");
        replace.append('}');
        return replace.toString();
    }

  /**
   * Hand-written codec that never reads the WireField annotations; each method repeats every
   * field's tag and scalar type itself.
   */
  private static final class ProtoAdapter_PicUploadReq extends ProtoAdapter<PicUploadReq> {
        ProtoAdapter_PicUploadReq() {
            // LENGTH_DELIMITED because the encoded message is carried as a length-prefixed run of
            // bytes when it is embedded.
            super(FieldEncoding.LENGTH_DELIMITED, PicUploadReq.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(PicUploadReq value) {
            // The required fields always count. Each optional field counts only when non-null,
            // matching exactly what encode writes. Unknown-field bytes are added at their raw size
            // because encode copies them verbatim.
            int size = ProtoAdapter.UINT32.encodedSizeWithTag(1, value.bizid) + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.account_type);
            int i = 0;
            int encodedSizeWithTag = size + (value.uuid != null ? ProtoAdapter.BYTES.encodedSizeWithTag(3, value.uuid) : 0) + (value.access_token != null ? ProtoAdapter.BYTES.encodedSizeWithTag(4, value.access_token) : 0) + (value.uin != null ? ProtoAdapter.UINT64.encodedSizeWithTag(5, value.uin) : 0) + (value.sign != null ? ProtoAdapter.BYTES.encodedSizeWithTag(6, value.sign) : 0) + (value.md5 != null ? ProtoAdapter.BYTES.encodedSizeWithTag(7, value.md5) : 0) + (value.type != null ? ProtoAdapter.BYTES.encodedSizeWithTag(8, value.type) : 0) + (value.filesize != null ? ProtoAdapter.UINT32.encodedSizeWithTag(9, value.filesize) : 0) + (value.width != null ? ProtoAdapter.UINT32.encodedSizeWithTag(10, value.width) : 0) + (value.height != null ? ProtoAdapter.UINT32.encodedSizeWithTag(11, value.height) : 0) + (value.ext != null ? ProtoAdapter.BYTES.encodedSizeWithTag(12, value.ext) : 0) + (value.filename != null ? ProtoAdapter.BYTES.encodedSizeWithTag(13, value.filename) : 0) + (value.smps_email != null ? ProtoAdapter.BYTES.encodedSizeWithTag(14, value.smps_email) : 0) + (value.smps_auth_ticket != null ? ProtoAdapter.BYTES.encodedSizeWithTag(15, value.smps_auth_ticket) : 0);
            if (value.custom != null) {
                i = ProtoAdapter.BYTES.encodedSizeWithTag(60, value.custom);
            }
            return encodedSizeWithTag + i + value.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, PicUploadReq value) throws IOException {
            // Writes in ascending tag order. The required fields go out unconditionally, and null
            // optional fields are skipped entirely rather than written as defaults.
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.bizid);
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.account_type);
            if (value.uuid != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.uuid);
            }
            if (value.access_token != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.access_token);
            }
            if (value.uin != null) {
                ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.uin);
            }
            if (value.sign != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.sign);
            }
            if (value.md5 != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.md5);
            }
            if (value.type != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 8, value.type);
            }
            if (value.filesize != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.filesize);
            }
            if (value.width != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.width);
            }
            if (value.height != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.height);
            }
            if (value.ext != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 12, value.ext);
            }
            if (value.filename != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 13, value.filename);
            }
            if (value.smps_email != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 14, value.smps_email);
            }
            if (value.smps_auth_ticket != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 15, value.smps_auth_ticket);
            }
            if (value.custom != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 60, value.custom);
            }
            // Re-emits the fields this class did not recognise when it was decoded, so a read
            // followed by a write keeps them.
            writer.writeBytes(value.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public PicUploadReq decode(ProtoReader reader) throws IOException {
            // Starts from an empty builder, so any field absent from the input stays null in the
            // result.
            PicUploadReq.Builder builder = new PicUploadReq.Builder();
            // The token returned here is handed back to endMessage to close this message's bounds.
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once this message's bytes are used up, which ends the loop.
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag != -1) {
                    switch (tag) {
                        // A tag seen twice simply overwrites the builder field, so the last value
                        // read wins.
                        case 1:
                            builder.bizid(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 2:
                            builder.account_type(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 3:
                            builder.uuid(ProtoAdapter.BYTES.decode(reader));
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
                        case 7:
                            builder.md5(ProtoAdapter.BYTES.decode(reader));
                            break;
                        case 8:
                            builder.type(ProtoAdapter.BYTES.decode(reader));
                            break;
                        case 9:
                            builder.filesize(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 10:
                            builder.width(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 11:
                            builder.height(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 12:
                            builder.ext(ProtoAdapter.BYTES.decode(reader));
                            break;
                        case 13:
                            builder.filename(ProtoAdapter.BYTES.decode(reader));
                            break;
                        case 14:
                            builder.smps_email(ProtoAdapter.BYTES.decode(reader));
                            break;
                        case 15:
                            builder.smps_auth_ticket(ProtoAdapter.BYTES.decode(reader));
                            break;
                        case 60:
                            builder.custom(ProtoAdapter.BYTES.decode(reader));
                            break;
                        default:
                            // Unrecognised tags are read with the raw adapter for their wire type
                            // and kept, so they survive a re-encode.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    // build() throws if tag 1 or tag 2 never appeared, so input missing either one
                    // fails to decode.
                    return builder.build();
                }
            }
        }

        @Override // com.squareup.wire.ProtoAdapter
        public PicUploadReq redact(PicUploadReq value) {
            // No field is marked for redaction, so the copy keeps every known field and loses only
            // the unknown ones.
            Builder newBuilder = value.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

  /**
   * Mutable counterpart of the message. Its fields are public and can also be set through the
   * chaining setters below, and nothing is validated until build().
   */
  public static final class Builder extends Message.Builder<PicUploadReq, Builder> {
        public ByteString access_token;
        public Integer account_type;
        public Integer bizid;
        public ByteString custom;
        public ByteString ext;
        public ByteString filename;
        public Integer filesize;
        public Integer height;
        public ByteString md5;
        public ByteString sign;
        public ByteString smps_auth_ticket;
        public ByteString smps_email;
        public ByteString type;
        public Long uin;
        public ByteString uuid;
        public Integer width;

        /**
         * Each setter stores the value, null included, and returns this builder for chaining.
         */
        public Builder bizid(Integer bizid) {
            this.bizid = bizid;
            return this;
        }

        public Builder account_type(Integer account_type) {
            this.account_type = account_type;
            return this;
        }

        public Builder uuid(ByteString uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder access_token(ByteString access_token) {
            this.access_token = access_token;
            return this;
        }

        public Builder uin(Long uin) {
            this.uin = uin;
            return this;
        }

        public Builder sign(ByteString sign) {
            this.sign = sign;
            return this;
        }

        public Builder md5(ByteString md5) {
            this.md5 = md5;
            return this;
        }

        public Builder type(ByteString type) {
            this.type = type;
            return this;
        }

        public Builder filesize(Integer filesize) {
            this.filesize = filesize;
            return this;
        }

        public Builder width(Integer width) {
            this.width = width;
            return this;
        }

        public Builder height(Integer height) {
            this.height = height;
            return this;
        }

        public Builder ext(ByteString ext) {
            this.ext = ext;
            return this;
        }

        public Builder filename(ByteString filename) {
            this.filename = filename;
            return this;
        }

        public Builder smps_email(ByteString smps_email) {
            this.smps_email = smps_email;
            return this;
        }

        public Builder smps_auth_ticket(ByteString smps_auth_ticket) {
            this.smps_auth_ticket = smps_auth_ticket;
            return this;
        }

        public Builder custom(ByteString custom) {
            this.custom = custom;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public PicUploadReq build() {
            // Checks bizid and then account_type; if either is null, control falls through to the
            // throw.
            Integer num = this.bizid;
            if (num != null) {
                Integer num2 = this.account_type;
                if (num2 != null) {
                    return new PicUploadReq(num, num2, this.uuid, this.access_token, this.uin, this.sign, this.md5, this.type, this.filesize, this.width, this.height, this.ext, this.filename, this.smps_email, this.smps_auth_ticket, this.custom, super.buildUnknownFields());
                }
            }
            // Passes both required values with their names, and the library builds the exception
            // from whichever of them are null.
            throw Internal.missingRequiredFields(this.bizid, "bizid", this.account_type, "account_type");
        }
    }
}
