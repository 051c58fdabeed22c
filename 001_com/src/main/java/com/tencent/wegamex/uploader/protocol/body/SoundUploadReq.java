/*
 * Holds a request carrying byte fields uuid, access_token, sign, sha1 and ext, unsigned 64-bit uin
 * and filesize, and unsigned 32-bit bizid and account_type. Every field is optional, so
 * Builder.build never throws, and a message whose fields are all null encodes to unknown fields
 * alone. Callers fill a Builder and call build; ADAPTER then writes each non-null field under its
 * fixed tag, and its decode reverses that through a new Builder. Tags it does not know survive as
 * unknown fields and are written after the known ones.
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

public final class SoundUploadReq extends Message<SoundUploadReq, SoundUploadReq.Builder> {
  /**
   * This adapter is handed to every constructor through super, and Message uses it for
   * serialization.
   */
  public static final ProtoAdapter<SoundUploadReq> ADAPTER = new ProtoAdapter_SoundUploadReq();

  private static final long serialVersionUID = 0L;

  /**
   * Defaults for reference only: decode and build never apply them, so any absent field remains
   * null.
   */
  public static final ByteString DEFAULT_UUID = ByteString.EMPTY;

  public static final ByteString DEFAULT_ACCESS_TOKEN = ByteString.EMPTY;

  public static final Long DEFAULT_UIN = 0L;

  public static final ByteString DEFAULT_SIGN = ByteString.EMPTY;

  public static final ByteString DEFAULT_SHA1 = ByteString.EMPTY;

  public static final Long DEFAULT_FILESIZE = 0L;

  public static final ByteString DEFAULT_EXT = ByteString.EMPTY;

  public static final Integer DEFAULT_BIZID = 0;

  public static final Integer DEFAULT_ACCOUNT_TYPE = 0;

  /**
   * Tag numbers 1 to 9 fix each field's place on the wire. encode, encodedSize and decode all
   * repeat them, and they must agree with the peer's schema.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString uuid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString access_token;

  /**
   * UINT64 decodes into a signed long, so values above Long.MAX_VALUE appear as negative Longs.
   * filesize behaves the same way.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long uin;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString sign;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString sha1;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long filesize;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString ext;

  /**
   * UINT32 values land in a signed int, so anything above 2147483647 reads back negative.
   * account_type is handled the same way.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer bizid;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer account_type;

  /**
   * This form starts the message with no unknown fields.
   */
  public SoundUploadReq(ByteString uuid, ByteString access_token, Long uin, ByteString sign,
      ByteString sha1, Long filesize, ByteString ext, Integer bizid, Integer account_type) {
    this(uuid, access_token, uin, sign, sha1, filesize, ext, bizid, account_type, ByteString.EMPTY);
  }

  /**
   * Stores the arguments as given. Any of them may be null, which means the field is absent and is
   * left out of the encoding.
   */
  public SoundUploadReq(ByteString uuid, ByteString access_token, Long uin, ByteString sign,
      ByteString sha1, Long filesize, ByteString ext, Integer bizid, Integer account_type,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uuid = uuid;
    this.access_token = access_token;
    this.uin = uin;
    this.sign = sign;
    this.sha1 = sha1;
    this.filesize = filesize;
    this.ext = ext;
    this.bizid = bizid;
    this.account_type = account_type;
  }

  /**
   * Copies all nine fields and the unknown fields into a new Builder, which is the way to derive a
   * changed copy of this immutable message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uuid = uuid;
    builder.access_token = access_token;
    builder.uin = uin;
    builder.sign = sign;
    builder.sha1 = sha1;
    builder.filesize = filesize;
    builder.ext = ext;
    builder.bizid = bizid;
    builder.account_type = account_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only when their unknown fields match too. Internal.equals counts two
   * nulls as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SoundUploadReq)) return false;
    SoundUploadReq o = (SoundUploadReq) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(uuid, o.uuid)
        && Internal.equals(access_token, o.access_token)
        && Internal.equals(uin, o.uin)
        && Internal.equals(sign, o.sign)
        && Internal.equals(sha1, o.sha1)
        && Internal.equals(filesize, o.filesize)
        && Internal.equals(ext, o.ext)
        && Internal.equals(bizid, o.bizid)
        && Internal.equals(account_type, o.account_type);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means not computed yet, so a real
    // hash of 0 is recomputed on every call. Fields fold in order as h * 37 + fieldHash, with null
    // contributing 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
      result = result * 37 + (access_token != null ? access_token.hashCode() : 0);
      result = result * 37 + (uin != null ? uin.hashCode() : 0);
      result = result * 37 + (sign != null ? sign.hashCode() : 0);
      result = result * 37 + (sha1 != null ? sha1.hashCode() : 0);
      result = result * 37 + (filesize != null ? filesize.hashCode() : 0);
      result = result * 37 + (ext != null ? ext.hashCode() : 0);
      result = result * 37 + (bizid != null ? bizid.hashCode() : 0);
      result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uuid != null) builder.append(", uuid=").append(uuid);
    if (access_token != null) builder.append(", access_token=").append(access_token);
    if (uin != null) builder.append(", uin=").append(uin);
    if (sign != null) builder.append(", sign=").append(sign);
    if (sha1 != null) builder.append(", sha1=").append(sha1);
    if (filesize != null) builder.append(", filesize=").append(filesize);
    if (ext != null) builder.append(", ext=").append(ext);
    if (bizid != null) builder.append(", bizid=").append(bizid);
    if (account_type != null) builder.append(", account_type=").append(account_type);
    // Each present field adds a leading comma and space, and replace turns that first separator
    // into the class name, so ", uin=5" becomes "SoundUploadReq{uin=5}". With every field null the
    // builder is empty; replace clamps its end to the length, and the result is
    // "SoundUploadReq{}".
    return builder.replace(0, 2, "SoundUploadReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SoundUploadReq, Builder> {
    public ByteString uuid;

    public ByteString access_token;

    public Long uin;

    public ByteString sign;

    public ByteString sha1;

    public Long filesize;

    public ByteString ext;

    public Integer bizid;

    public Integer account_type;

    public Builder() {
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

    public Builder sha1(ByteString sha1) {
      this.sha1 = sha1;
      return this;
    }

    public Builder filesize(Long filesize) {
      this.filesize = filesize;
      return this;
    }

    public Builder ext(ByteString ext) {
      this.ext = ext;
      return this;
    }

    public Builder bizid(Integer bizid) {
      this.bizid = bizid;
      return this;
    }

    public Builder account_type(Integer account_type) {
      this.account_type = account_type;
      return this;
    }

    /**
     * No field is required, so this never throws and accepts any combination of nulls.
     */
    @Override
    public SoundUploadReq build() {
      return new SoundUploadReq(uuid, access_token, uin, sign, sha1, filesize, ext, bizid, account_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SoundUploadReq extends ProtoAdapter<SoundUploadReq> {
    ProtoAdapter_SoundUploadReq() {
      super(FieldEncoding.LENGTH_DELIMITED, SoundUploadReq.class);
    }

    /**
     * This must match encode byte for byte. For example, uin 1000 costs one tag byte plus a
     * two-byte varint, 3 bytes, and filesize 300 also costs 3, so a request holding only those two
     * sizes to 6.
     */
    @Override
    public int encodedSize(SoundUploadReq value) {
      return (value.uuid != null ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.uuid) : 0)
          + (value.access_token != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.access_token) : 0)
          + (value.uin != null ? ProtoAdapter.UINT64.encodedSizeWithTag(3, value.uin) : 0)
          + (value.sign != null ? ProtoAdapter.BYTES.encodedSizeWithTag(4, value.sign) : 0)
          + (value.sha1 != null ? ProtoAdapter.BYTES.encodedSizeWithTag(5, value.sha1) : 0)
          + (value.filesize != null ? ProtoAdapter.UINT64.encodedSizeWithTag(6, value.filesize) : 0)
          + (value.ext != null ? ProtoAdapter.BYTES.encodedSizeWithTag(7, value.ext) : 0)
          + (value.bizid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.bizid) : 0)
          + (value.account_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(9, value.account_type) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SoundUploadReq value) throws IOException {
      if (value.uuid != null) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.uuid);
      if (value.access_token != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.access_token);
      if (value.uin != null) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.uin);
      if (value.sign != null) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.sign);
      if (value.sha1 != null) ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.sha1);
      if (value.filesize != null) ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.filesize);
      if (value.ext != null) ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.ext);
      if (value.bizid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.bizid);
      if (value.account_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.account_type);
      // Unknown fields follow the known tags, so re-encoding can order fields differently from the
      // bytes that were decoded.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SoundUploadReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag reports -1 at the end of the bounds opened by beginMessage. A tag
      // seen twice keeps its last value, since each setter overwrites the field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uuid(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: builder.access_token(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.uin(ProtoAdapter.UINT64.decode(reader)); break;
          case 4: builder.sign(ProtoAdapter.BYTES.decode(reader)); break;
          case 5: builder.sha1(ProtoAdapter.BYTES.decode(reader)); break;
          case 6: builder.filesize(ProtoAdapter.UINT64.decode(reader)); break;
          case 7: builder.ext(ProtoAdapter.BYTES.decode(reader)); break;
          case 8: builder.bizid(ProtoAdapter.UINT32.decode(reader)); break;
          case 9: builder.account_type(ProtoAdapter.UINT32.decode(reader)); break;
          // Unknown tags are decoded with the raw adapter for their wire type and kept rather than
          // dropped, so encode can write them back.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage must be passed back here so the reader leaves this message's
      // bounds before returning.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * This only strips unknown fields. None of the nine fields is marked as redacted, so every
     * value, access_token and sign included, is kept.
     */
    @Override
    public SoundUploadReq redact(SoundUploadReq value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
