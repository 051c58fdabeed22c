/*
 * Holds one protobuf request that describes an audio file upload. It carries the caller's identity
 * (business id, account type, user id, and an optional token, uin and signature) and the file's
 * details: size, SHA-1 and MD5 digests, id, target host and port, check key, offset and format.
 * Callers fill a Builder and get an immutable message; build() rejects a missing bizid,
 * account_type or user_id. The nested adapter converts the message to and from protobuf bytes
 * through Wire's ProtoWriter and ProtoReader. Its decode routes each tag into a Builder, so
 * decoded messages pass the same required-field check, and tags it does not know are kept and
 * written back out after the known ones.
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

public final class AudioUploadReq extends Message<AudioUploadReq, AudioUploadReq.Builder> {
  /**
   * This single codec is handed to the superclass by the full constructor, and encoding and
   * decoding of this type go through it.
   */
  public static final ProtoAdapter<AudioUploadReq> ADAPTER = new ProtoAdapter_AudioUploadReq();

  /**
   * These defaults mirror protobuf zero values, but neither build() nor decode() in this class
   * fills them in, so an unset optional field stays null rather than taking these values.
   */
  public static final Integer DEFAULT_BIZID = 0;

  public static final Integer DEFAULT_ACCOUNT_TYPE = 0;

  public static final String DEFAULT_USER_ID = "";

  public static final ByteString DEFAULT_ACCESS_TOKEN = ByteString.EMPTY;

  public static final Long DEFAULT_UIN = 0L;

  public static final ByteString DEFAULT_SIGN = ByteString.EMPTY;

  public static final Integer DEFAULT_FILESIZE = 0;

  public static final ByteString DEFAULT_FILESHA = ByteString.EMPTY;

  public static final ByteString DEFAULT_FILEMD5 = ByteString.EMPTY;

  public static final String DEFAULT_AID = "";

  public static final String DEFAULT_HOST = "";

  public static final Integer DEFAULT_PORT = 0;

  public static final ByteString DEFAULT_CHECKKEY = ByteString.EMPTY;

  public static final Integer DEFAULT_OFFSET = 0;

  public static final String DEFAULT_FILETYPE = "";

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1 is required, and build() throws when it is null. UINT32 is carried in a Java Integer, so
   * a wire value above 2147483647 reads back as negative; for example, 4294967295 becomes -1.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer bizid;

  /**
   * 账号类型
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer account_type;

  /**
   * 用户ID
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String user_id;

  /**
   * 用户token
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString access_token;

  /**
   * Tag 5 is optional and holds an unsigned 64-bit value in a Long; when it is null, the tag is
   * left out of the encoded bytes.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long uin;

  /**
   * Tag 6 holds optional raw bytes. A null value omits it from encoding, while an empty ByteString
   * passes the null check and is still handed to the encoder.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString sign;

  /**
   * 音频文件大小
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer filesize;

  /**
   * 音频文件sha1
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString filesha;

  /**
   * 音频文件md5
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString filemd5;

  /**
   * 音频文件ID
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String aid;

  /**
   * 上传HOST地址
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String host;

  /**
   * 上传PORT地址
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer port;

  /**
   * 校验字段
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString checkkey;

  /**
   * Tag 17 is an optional unsigned 32-bit value. Tags 7 to 9 are not declared in this class, so
   * any such tag in the input is kept as an unknown field.
   */
  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer offset;

  /**
   * 音频文件格式
   */
  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String filetype;

  /**
   * This shorter form sets no unknown fields: it delegates to the full constructor with
   * ByteString.EMPTY.
   */
  public AudioUploadReq(Integer bizid, Integer account_type, String user_id, ByteString access_token,
      Long uin, ByteString sign, Integer filesize, ByteString filesha, ByteString filemd5, String aid,
      String host, Integer port, ByteString checkkey, Integer offset, String filetype) {
    this(bizid, account_type, user_id, access_token, uin, sign, filesize, filesha, filemd5, aid, host, port, checkkey, offset, filetype, ByteString.EMPTY);
  }

  public AudioUploadReq(Integer bizid, Integer account_type, String user_id, ByteString access_token,
      Long uin, ByteString sign, Integer filesize, ByteString filesha, ByteString filemd5, String aid,
      String host, Integer port, ByteString checkkey, Integer offset, String filetype, ByteString unknownFields) {
    // Hands the adapter and the preserved unknown bytes to Message, which unknownFields() later
    // returns to equals, hashCode and encode.
    super(ADAPTER, unknownFields);
    // Values are stored as given, with no null check here; only Builder.build() enforces the three
    // required fields.
    this.bizid = bizid;
    this.account_type = account_type;
    this.user_id = user_id;
    this.access_token = access_token;
    this.uin = uin;
    this.sign = sign;
    this.filesize = filesize;
    this.filesha = filesha;
    this.filemd5 = filemd5;
    this.aid = aid;
    this.host = host;
    this.port = port;
    this.checkkey = checkkey;
    this.offset = offset;
    this.filetype = filetype;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field plus the unknown fields, so changing one value and rebuilding keeps data
    // this class could not parse.
    Builder builder = new Builder();
    builder.bizid = bizid;
    builder.account_type = account_type;
    builder.user_id = user_id;
    builder.access_token = access_token;
    builder.uin = uin;
    builder.sign = sign;
    builder.filesize = filesize;
    builder.filesha = filesha;
    builder.filemd5 = filemd5;
    builder.aid = aid;
    builder.host = host;
    builder.port = port;
    builder.checkkey = checkkey;
    builder.offset = offset;
    builder.filetype = filetype;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AudioUploadReq)) return false;
    AudioUploadReq o = (AudioUploadReq) other;
    // Unknown fields take part in equality, so two messages with equal known fields but different
    // unrecognized bytes are unequal. bizid, account_type and user_id use plain equals because
    // build() never lets them be null; the optional fields use Internal.equals, which treats two
    // nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && bizid.equals(o.bizid)
        && account_type.equals(o.account_type)
        && user_id.equals(o.user_id)
        && Internal.equals(access_token, o.access_token)
        && Internal.equals(uin, o.uin)
        && Internal.equals(sign, o.sign)
        && Internal.equals(filesize, o.filesize)
        && Internal.equals(filesha, o.filesha)
        && Internal.equals(filemd5, o.filemd5)
        && Internal.equals(aid, o.aid)
        && Internal.equals(host, o.host)
        && Internal.equals(port, o.port)
        && Internal.equals(checkkey, o.checkkey)
        && Internal.equals(offset, o.offset)
        && Internal.equals(filetype, o.filetype);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose hash works out to 0 is therefore recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies by 37 and adds the next field's hash, with null adding 0. For
      // example, with an unknown-field hash h and bizid 3, the second step gives h*37+3.
      result = unknownFields().hashCode();
      result = result * 37 + bizid.hashCode();
      result = result * 37 + account_type.hashCode();
      result = result * 37 + user_id.hashCode();
      result = result * 37 + (access_token != null ? access_token.hashCode() : 0);
      result = result * 37 + (uin != null ? uin.hashCode() : 0);
      result = result * 37 + (sign != null ? sign.hashCode() : 0);
      result = result * 37 + (filesize != null ? filesize.hashCode() : 0);
      result = result * 37 + (filesha != null ? filesha.hashCode() : 0);
      result = result * 37 + (filemd5 != null ? filemd5.hashCode() : 0);
      result = result * 37 + (aid != null ? aid.hashCode() : 0);
      result = result * 37 + (host != null ? host.hashCode() : 0);
      result = result * 37 + (port != null ? port.hashCode() : 0);
      result = result * 37 + (checkkey != null ? checkkey.hashCode() : 0);
      result = result * 37 + (offset != null ? offset.hashCode() : 0);
      result = result * 37 + (filetype != null ? filetype.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every entry starts with a comma and a space. Because bizid is always appended first, the
    // string always begins with those two characters.
    builder.append(", bizid=").append(bizid);
    builder.append(", account_type=").append(account_type);
    builder.append(", user_id=").append(user_id);
    if (access_token != null) builder.append(", access_token=").append(access_token);
    if (uin != null) builder.append(", uin=").append(uin);
    if (sign != null) builder.append(", sign=").append(sign);
    if (filesize != null) builder.append(", filesize=").append(filesize);
    if (filesha != null) builder.append(", filesha=").append(filesha);
    if (filemd5 != null) builder.append(", filemd5=").append(filemd5);
    if (aid != null) builder.append(", aid=").append(aid);
    if (host != null) builder.append(", host=").append(host);
    if (port != null) builder.append(", port=").append(port);
    if (checkkey != null) builder.append(", checkkey=").append(checkkey);
    if (offset != null) builder.append(", offset=").append(offset);
    if (filetype != null) builder.append(", filetype=").append(filetype);
    // Swaps the leading comma and space for the class name and a brace, giving for example
    // AudioUploadReq{bizid=1, account_type=0, user_id=u1}; optional fields that are null were
    // skipped above.
    return builder.replace(0, 2, "AudioUploadReq{").append('}').toString();
  }

  private static final class ProtoAdapter_AudioUploadReq extends ProtoAdapter<AudioUploadReq> {
    ProtoAdapter_AudioUploadReq() {
      // LENGTH_DELIMITED is how this message travels when nested in another message: a length
      // prefix followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, AudioUploadReq.class);
    }

    @Override
    public int encodedSize(AudioUploadReq value) {
      // This must agree byte for byte with encode(). Each optional field adds its tagged size only
      // when non-null, matching the null checks there, and the unknown-field bytes are counted
      // last because encode writes them last.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.bizid)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.account_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_id)
          + (value.access_token != null ? ProtoAdapter.BYTES.encodedSizeWithTag(4, value.access_token) : 0)
          + (value.uin != null ? ProtoAdapter.UINT64.encodedSizeWithTag(5, value.uin) : 0)
          + (value.sign != null ? ProtoAdapter.BYTES.encodedSizeWithTag(6, value.sign) : 0)
          + (value.filesize != null ? ProtoAdapter.UINT32.encodedSizeWithTag(10, value.filesize) : 0)
          + (value.filesha != null ? ProtoAdapter.BYTES.encodedSizeWithTag(11, value.filesha) : 0)
          + (value.filemd5 != null ? ProtoAdapter.BYTES.encodedSizeWithTag(12, value.filemd5) : 0)
          + (value.aid != null ? ProtoAdapter.STRING.encodedSizeWithTag(13, value.aid) : 0)
          + (value.host != null ? ProtoAdapter.STRING.encodedSizeWithTag(14, value.host) : 0)
          + (value.port != null ? ProtoAdapter.UINT32.encodedSizeWithTag(15, value.port) : 0)
          + (value.checkkey != null ? ProtoAdapter.BYTES.encodedSizeWithTag(16, value.checkkey) : 0)
          + (value.offset != null ? ProtoAdapter.UINT32.encodedSizeWithTag(17, value.offset) : 0)
          + (value.filetype != null ? ProtoAdapter.STRING.encodedSizeWithTag(18, value.filetype) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AudioUploadReq value) throws IOException {
      // The three required fields are written unconditionally, in tag order, before the optional
      // ones.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.bizid);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.account_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_id);
      if (value.access_token != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.access_token);
      }
      if (value.uin != null) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.uin);
      }
      if (value.sign != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.sign);
      }
      if (value.filesize != null) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.filesize);
      }
      if (value.filesha != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 11, value.filesha);
      }
      if (value.filemd5 != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 12, value.filemd5);
      }
      if (value.aid != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.aid);
      }
      if (value.host != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.host);
      }
      if (value.port != null) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 15, value.port);
      }
      if (value.checkkey != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 16, value.checkkey);
      }
      if (value.offset != null) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 17, value.offset);
      }
      if (value.filetype != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 18, value.filetype);
      }
      // Unrecognized fields captured during decode are appended raw after the known fields, so a
      // decode-then-encode round trip keeps them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AudioUploadReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessage needs in order to close the same message.
      // nextTag returns -1 once the message's bytes are used up, which ends the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears twice, the later value overwrites the earlier one, because each
          // Builder setter only assigns.
          case 1: builder.bizid(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.account_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.access_token(ProtoAdapter.BYTES.decode(reader)); break;
          case 5: builder.uin(ProtoAdapter.UINT64.decode(reader)); break;
          case 6: builder.sign(ProtoAdapter.BYTES.decode(reader)); break;
          case 10: builder.filesize(ProtoAdapter.UINT32.decode(reader)); break;
          case 11: builder.filesha(ProtoAdapter.BYTES.decode(reader)); break;
          case 12: builder.filemd5(ProtoAdapter.BYTES.decode(reader)); break;
          case 13: builder.aid(ProtoAdapter.STRING.decode(reader)); break;
          case 14: builder.host(ProtoAdapter.STRING.decode(reader)); break;
          case 15: builder.port(ProtoAdapter.UINT32.decode(reader)); break;
          case 16: builder.checkkey(ProtoAdapter.BYTES.decode(reader)); break;
          case 17: builder.offset(ProtoAdapter.UINT32.decode(reader)); break;
          case 18: builder.filetype(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag, including 7 to 9 or numbers above 18, is read according to its own
            // wire encoding and stored raw in the builder.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      // build() runs the required-field check, so input lacking tag 1, 2 or 3 throws instead of
      // returning a partial message.
      return builder.build();
    }

    @Override
    public AudioUploadReq redact(AudioUploadReq value) {
      // No field here is marked for redaction, so redacting only drops the unknown fields and
      // keeps every known value.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * This mutable counterpart is used both by callers and by decode(). Its fields are public and
   * each setter returns this for chaining, for example new
   * Builder().bizid(1).account_type(0).user_id("u").build().
   */
  public static final class Builder extends Message.Builder<AudioUploadReq, Builder> {
    public Integer bizid;

    public Integer account_type;

    public String user_id;

    public ByteString access_token;

    public Long uin;

    public ByteString sign;

    public Integer filesize;

    public ByteString filesha;

    public ByteString filemd5;

    public String aid;

    public String host;

    public Integer port;

    public ByteString checkkey;

    public Integer offset;

    public String filetype;

    /**
     * Setters do no validation: null is accepted here and is rejected only by build(), and only
     * for the three required fields.
     */
    public Builder bizid(Integer bizid) {
      this.bizid = bizid;
      return this;
    }

    /**
     * 账号类型
     */
    public Builder account_type(Integer account_type) {
      this.account_type = account_type;
      return this;
    }

    /**
     * 用户ID
     */
    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    /**
     * 用户token
     */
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

    /**
     * 音频文件大小
     */
    public Builder filesize(Integer filesize) {
      this.filesize = filesize;
      return this;
    }

    /**
     * 音频文件sha1
     */
    public Builder filesha(ByteString filesha) {
      this.filesha = filesha;
      return this;
    }

    /**
     * 音频文件md5
     */
    public Builder filemd5(ByteString filemd5) {
      this.filemd5 = filemd5;
      return this;
    }

    /**
     * 音频文件ID
     */
    public Builder aid(String aid) {
      this.aid = aid;
      return this;
    }

    /**
     * 上传HOST地址
     */
    public Builder host(String host) {
      this.host = host;
      return this;
    }

    /**
     * 上传PORT地址
     */
    public Builder port(Integer port) {
      this.port = port;
      return this;
    }

    /**
     * 校验字段
     */
    public Builder checkkey(ByteString checkkey) {
      this.checkkey = checkkey;
      return this;
    }

    public Builder offset(Integer offset) {
      this.offset = offset;
      return this;
    }

    /**
     * 音频文件格式
     */
    public Builder filetype(String filetype) {
      this.filetype = filetype;
      return this;
    }

    @Override
    public AudioUploadReq build() {
      // Only these three are checked; every other field may stay null and is then left out when
      // encoding.
      if (bizid == null
          || account_type == null
          || user_id == null) {
        // Internal.missingRequiredFields builds an exception naming whichever of the three fields
        // are null, and it is thrown here.
        throw Internal.missingRequiredFields(bizid, "bizid",
            account_type, "account_type",
            user_id, "user_id");
      }
      // Passes along the collected unknown fields, so values added through addUnknownField during
      // decode survive into the built message.
      return new AudioUploadReq(bizid, account_type, user_id, access_token, uin, sign, filesize, filesha, filemd5, aid, host, port, checkkey, offset, filetype, super.buildUnknownFields());
    }
  }
}
