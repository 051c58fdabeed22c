/*
 * Immutable protobuf key/value message: a required key, an optional unsigned number val, an
 * optional byte string sval, and any unknown tags, which are preserved. Instances come from
 * Builder.build(), either called directly or through ADAPTER.decode, and only key is guaranteed
 * non-null. The adapter writes whichever of val and sval is set, and nothing here stops both, or
 * neither, from being present.
 */
package com.tencent.protocol.xingeproxy;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class CustomContent extends Message<CustomContent, CustomContent.Builder> {
  public static final ProtoAdapter<CustomContent> ADAPTER = new ProtoAdapter_CustomContent();

  public static final ByteString DEFAULT_KEY = ByteString.EMPTY;

  public static final Integer DEFAULT_VAL = 0;

  public static final ByteString DEFAULT_SVAL = ByteString.EMPTY;

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REQUIRED
  )
  public final ByteString key;

  /**
   * Held as an Integer although the wire type is unsigned, so values from 2147483648 up appear
   * negative.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer val;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString sval;

  /**
   * Uses empty unknown fields and does not check that key is non-null.
   */
  public CustomContent(ByteString key, Integer val, ByteString sval) {
    this(key, val, sval, ByteString.EMPTY);
  }

  public CustomContent(ByteString key, Integer val, ByteString sval, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.key = key;
    this.val = val;
    this.sval = sval;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.key = key;
    builder.val = val;
    builder.sval = sval;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CustomContent)) return false;
    CustomContent o = (CustomContent) other;
    // Compares unknown bytes first, then key with plain equals, then val and sval with
    // null-tolerant Internal.equals. A null val does not equal a val of 0.
    return unknownFields().equals(o.unknownFields())
        && key.equals(o.key)
        && Internal.equals(val, o.val)
        && Internal.equals(sval, o.sval);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not computed. A null val adds 0, and
    // so does a val of 0, so those two messages hash alike while still comparing unequal.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + key.hashCode();
      result = result * 37 + (val != null ? val.hashCode() : 0);
      result = result * 37 + (sval != null ? sval.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", key=").append(key);
    if (val != null) builder.append(", val=").append(val);
    if (sval != null) builder.append(", sval=").append(sval);
    // The first ", " becomes the prefix. For a key with val 5 and no sval, the result is
    // "CustomContent{key=..., val=5}".
    return builder.replace(0, 2, "CustomContent{").append('}').toString();
  }

  private static final class ProtoAdapter_CustomContent extends ProtoAdapter<CustomContent> {
    ProtoAdapter_CustomContent() {
      super(FieldEncoding.LENGTH_DELIMITED, CustomContent.class);
    }

    @Override
    public int encodedSize(CustomContent value) {
      // For example, a 1-byte key costs 3 bytes (key byte, length and data). A val of 300 needs a
      // 2-byte varint and so costs 3, giving 6 in total with no sval.
      return BYTES.encodedSizeWithTag(1, value.key)
          + (value.val != null ? UINT32.encodedSizeWithTag(2, value.val) : 0)
          + (value.sval != null ? BYTES.encodedSizeWithTag(3, value.sval) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CustomContent value) throws IOException {
      BYTES.encodeWithTag(writer, 1, value.key);
      if (value.val != null) UINT32.encodeWithTag(writer, 2, value.val);
      if (value.sval != null) BYTES.encodeWithTag(writer, 3, value.sval);
      // Unknown bytes are appended after the known fields so a round trip keeps them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CustomContent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be returned to endMessage to close this message's read.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.key(BYTES.decode(reader)); break;
          case 2: builder.val(UINT32.decode(reader)); break;
          case 3: builder.sval(BYTES.decode(reader)); break;
          // Tags other than 1 to 3 are kept on the builder according to their wire encoding.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if no key tag was read; if key appears twice, the last one wins.
      return builder.build();
    }

    @Override
    public CustomContent redact(CustomContent value) {
      // Clears only unknown fields; key, val and sval are copied unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Also used as decode's accumulator. Each setter returns this so calls can be chained.
   */
  public static final class Builder extends Message.Builder<CustomContent, Builder> {
    public ByteString key;

    public Integer val;

    public ByteString sval;

    public Builder() {
    }

    public Builder key(ByteString key) {
      this.key = key;
      return this;
    }

    public Builder val(Integer val) {
      this.val = val;
      return this;
    }

    public Builder sval(ByteString sval) {
      this.sval = sval;
      return this;
    }

    @Override
    public CustomContent build() {
      // key is the only required field; val and sval may stay null.
      if (key == null) {
        throw Internal.missingRequiredFields(key, "key");
      }
      return new CustomContent(key, val, sval, super.buildUnknownFields());
    }
  }
}
