/*
 * Holds the reply to a picture upload: a required unsigned result plus optional byte fields
 * errmsg, picurl and picsign. Instances are immutable and come from Builder.build, either called
 * directly or by ADAPTER's decode, which feeds each wire field into a Builder. ADAPTER writes
 * result under tag 1 and each optional field only when non-null. Tags the decoder does not know
 * are kept as unknown fields and written back out, so a decode-encode round trip keeps them.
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

public final class PicUploadRsp extends Message<PicUploadRsp, PicUploadRsp.Builder> {
  public static final ProtoAdapter<PicUploadRsp> ADAPTER = new ProtoAdapter_PicUploadRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Defaults for reference only: neither decode nor build applies them, so a field missing from
   * the wire stays null rather than becoming 0 or empty.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;

  public static final ByteString DEFAULT_PICURL = ByteString.EMPTY;

  public static final ByteString DEFAULT_PICSIGN = ByteString.EMPTY;

  /**
   * Tag 1 is the only required field, and build throws when it is absent. UINT32 decodes into a
   * signed int, so values above 2147483647 appear as negative Integers.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString errmsg;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString picurl;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString picsign;

  public PicUploadRsp(Integer result, ByteString errmsg, ByteString picurl, ByteString picsign) {
    this(result, errmsg, picurl, picsign, ByteString.EMPTY);
  }

  /**
   * The constructors do not check result, while equals and hashCode call methods on it directly,
   * so instances are expected to come from Builder.build, which rejects a null result.
   */
  public PicUploadRsp(Integer result, ByteString errmsg, ByteString picurl, ByteString picsign, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.errmsg = errmsg;
    this.picurl = picurl;
    this.picsign = picsign;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.errmsg = errmsg;
    builder.picurl = picurl;
    builder.picsign = picsign;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Internal.equals treats two nulls as equal for the optional fields. Because unknown fields are
   * compared too, a decoded message with extra tags differs from one built with the same known
   * values.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PicUploadRsp)) return false;
    PicUploadRsp o = (PicUploadRsp) other;
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(errmsg, o.errmsg)
        && Internal.equals(picurl, o.picurl)
        && Internal.equals(picsign, o.picsign);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // hash that really is 0 is recomputed on every call. Each field folds in as h * 37 +
    // fieldHash, with null counting as 0.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
      result = result * 37 + (picurl != null ? picurl.hashCode() : 0);
      result = result * 37 + (picsign != null ? picsign.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    if (errmsg != null) builder.append(", errmsg=").append(errmsg);
    if (picurl != null) builder.append(", picurl=").append(picurl);
    if (picsign != null) builder.append(", picsign=").append(picsign);
    // Every field is appended with a leading comma and space, and replace(0, 2, ...) turns that
    // first separator into the class name, giving for example PicUploadRsp{result=0, picurl=...}.
    return builder.replace(0, 2, "PicUploadRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PicUploadRsp, Builder> {
    public Integer result;

    public ByteString errmsg;

    public ByteString picurl;

    public ByteString picsign;

    public Builder() {
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder errmsg(ByteString errmsg) {
      this.errmsg = errmsg;
      return this;
    }

    public Builder picurl(ByteString picurl) {
      this.picurl = picurl;
      return this;
    }

    public Builder picsign(ByteString picsign) {
      this.picsign = picsign;
      return this;
    }

    @Override
    public PicUploadRsp build() {
      // A decoded message that lacks tag 1 fails here, so decode never returns a response without
      // a result.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new PicUploadRsp(result, errmsg, picurl, picsign, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PicUploadRsp extends ProtoAdapter<PicUploadRsp> {
    ProtoAdapter_PicUploadRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, PicUploadRsp.class);
    }

    /**
     * This must add up to exactly what encode writes. For example, result 0 takes one tag byte and
     * one varint byte, and a 5-byte errmsg takes a tag byte, a length byte and the payload, 7
     * bytes, for 9 in total.
     */
    @Override
    public int encodedSize(PicUploadRsp value) {
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.errmsg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.errmsg) : 0)
          + (value.picurl != null ? ProtoAdapter.BYTES.encodedSizeWithTag(3, value.picurl) : 0)
          + (value.picsign != null ? ProtoAdapter.BYTES.encodedSizeWithTag(4, value.picsign) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PicUploadRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.errmsg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.errmsg);
      if (value.picurl != null) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.picurl);
      if (value.picsign != null) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.picsign);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PicUploadRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the bounds opened by beginMessage. A repeated tag
      // overwrites the earlier value in the builder, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.errmsg(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.picurl(ProtoAdapter.BYTES.decode(reader)); break;
          case 4: builder.picsign(ProtoAdapter.BYTES.decode(reader)); break;
          // Unrecognised tags are read with the raw adapter for their wire encoding and stored
          // rather than skipped, so encode can reproduce them.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * This only drops unknown fields, since no field is marked as redacted. The copy still passes
     * through build and its result check.
     */
    @Override
    public PicUploadRsp redact(PicUploadRsp value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
