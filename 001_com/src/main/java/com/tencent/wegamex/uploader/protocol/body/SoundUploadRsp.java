/*
 * Wire protobuf message for the upload response: a required uint32 result plus optional byte
 * fields errmsg and url. The nested adapter writes and reads field tags 1 to 3 and carries any
 * other tags along as unknown fields. Decoding fills a Builder, and its build() rejects a message
 * without result. Instances are immutable, and hashCode is cached in a field inherited from
 * Message.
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

/**
 * 文件上传回包.
 */

public final class SoundUploadRsp extends Message<SoundUploadRsp, SoundUploadRsp.Builder> {
  /**
   * Passed to the Message superclass in the constructor, which uses it to serialize this message.
   */
  public static final ProtoAdapter<SoundUploadRsp> ADAPTER = new ProtoAdapter_SoundUploadRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;

  public static final ByteString DEFAULT_URL = ByteString.EMPTY;

  /**
   * Required, so build() never yields a null result; equals and hashCode therefore call its
   * methods without a null check.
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
  public final ByteString url;

  public SoundUploadRsp(Integer result, ByteString errmsg, ByteString url) {
    // Builds a message with no unknown fields.
    this(result, errmsg, url, ByteString.EMPTY);
  }

  public SoundUploadRsp(Integer result, ByteString errmsg, ByteString url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.errmsg = errmsg;
    this.url = url;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.errmsg = errmsg;
    builder.url = url;
    // Unknown fields are copied so that a message rebuilt from this builder still re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SoundUploadRsp)) return false;
    SoundUploadRsp o = (SoundUploadRsp) other;
    // Unknown fields count toward equality, so two messages with the same result, errmsg and url
    // but different extra tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(errmsg, o.errmsg)
        && Internal.equals(url, o.url);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means not yet computed, so a hash that really sums to 0 is recomputed on
    // every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
      result = result * 37 + (url != null ? url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    if (errmsg != null) builder.append(", errmsg=").append(errmsg);
    if (url != null) builder.append(", url=").append(url);
    // Each part starts with ", ", and the first two characters are replaced by the prefix; for
    // example result 0 with only url set gives "SoundUploadRsp{result=0, url=...}".
    return builder.replace(0, 2, "SoundUploadRsp{").append('}').toString();
  }

  private static final class ProtoAdapter_SoundUploadRsp extends ProtoAdapter<SoundUploadRsp> {
    ProtoAdapter_SoundUploadRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, SoundUploadRsp.class);
    }

    @Override
    public int encodedSize(SoundUploadRsp value) {
      // Null optional fields add nothing, matching encode(), and unknown fields add their raw byte
      // length.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.errmsg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.errmsg) : 0)
          + (value.url != null ? ProtoAdapter.BYTES.encodedSizeWithTag(3, value.url) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SoundUploadRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.errmsg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.errmsg);
      if (value.url != null) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.url);
      // Unknown fields are written last, byte for byte as they were read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SoundUploadRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is handed back to endMessage to close the length-delimited
      // body; nextTag returns -1 at its end.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the last value read wins.
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.errmsg(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.url(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // The value of an unknown tag is read with the raw adapter for its wire type and kept,
            // so re-encoding loses nothing.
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
    public SoundUploadRsp redact(SoundUploadRsp value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are dropped; result, errmsg and url are kept unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SoundUploadRsp, Builder> {
    public Integer result;

    public ByteString errmsg;

    public ByteString url;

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

    public Builder url(ByteString url) {
      this.url = url;
      return this;
    }

    @Override
    public SoundUploadRsp build() {
      // A decoded message that lacks tag 1 fails here with the exception built by
      // missingRequiredFields.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new SoundUploadRsp(result, errmsg, url, super.buildUnknownFields());
    }
  }
}
