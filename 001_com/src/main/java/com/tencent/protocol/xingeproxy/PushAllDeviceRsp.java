/*
 * PushAllDeviceRsp is an immutable Wire protobuf message with one required uint32 field (tag 1)
 * and three optional bytes fields (tags 2 to 4). Instances are made through Builder, whose build()
 * rejects a missing result, or by the nested adapter's decode, which fills a Builder tag by tag
 * and then calls build(). The adapter's encodedSize and encode apply the same null checks, so the
 * computed size matches the bytes written. Unknown tags read by decode are kept on the message and
 * written back out after the known fields.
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

public final class PushAllDeviceRsp extends Message<PushAllDeviceRsp, PushAllDeviceRsp.Builder> {
  /**
   * Handed to the superclass by the constructor and used for every encode, decode and redact of
   * this type.
   */
  public static final ProtoAdapter<PushAllDeviceRsp> ADAPTER = new ProtoAdapter_PushAllDeviceRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;

  public static final ByteString DEFAULT_ANDROID_PUSHID = ByteString.EMPTY;

  public static final ByteString DEFAULT_IOS_PUSHID = ByteString.EMPTY;

  /**
   * Required, so build() throws when it is null and encode always writes it, even when it is 0.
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
  public final ByteString android_pushid;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString ios_pushid;

  public PushAllDeviceRsp(Integer result, ByteString errmsg, ByteString android_pushid,
      ByteString ios_pushid) {
    // Delegates with no unknown fields, for messages built in code rather than decoded.
    this(result, errmsg, android_pushid, ios_pushid, ByteString.EMPTY);
  }

  public PushAllDeviceRsp(Integer result, ByteString errmsg, ByteString android_pushid,
      ByteString ios_pushid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.errmsg = errmsg;
    this.android_pushid = android_pushid;
    this.ios_pushid = ios_pushid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.errmsg = errmsg;
    builder.android_pushid = android_pushid;
    builder.ios_pushid = ios_pushid;
    // Copies any unknown fields into the builder so that rebuilding keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PushAllDeviceRsp)) return false;
    PushAllDeviceRsp o = (PushAllDeviceRsp) other;
    // result is compared with equals() directly because build() never lets it be null; the
    // optional fields go through Internal.equals, which treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(errmsg, o.errmsg)
        && Internal.equals(android_pushid, o.android_pushid)
        && Internal.equals(ios_pushid, o.ios_pushid);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // hash that works out to exactly 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
      result = result * 37 + (android_pushid != null ? android_pushid.hashCode() : 0);
      result = result * 37 + (ios_pushid != null ? ios_pushid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    if (errmsg != null) builder.append(", errmsg=").append(errmsg);
    if (android_pushid != null) builder.append(", android_pushid=").append(android_pushid);
    if (ios_pushid != null) builder.append(", ios_pushid=").append(ios_pushid);
    // The first two characters are the leading ", ", which get swapped for the type name. For
    // example, result=0 with no other fields gives "PushAllDeviceRsp{result=0}".
    return builder.replace(0, 2, "PushAllDeviceRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PushAllDeviceRsp, Builder> {
    public Integer result;

    public ByteString errmsg;

    public ByteString android_pushid;

    public ByteString ios_pushid;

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

    public Builder android_pushid(ByteString android_pushid) {
      this.android_pushid = android_pushid;
      return this;
    }

    public Builder ios_pushid(ByteString ios_pushid) {
      this.ios_pushid = ios_pushid;
      return this;
    }

    @Override
    public PushAllDeviceRsp build() {
      // An absent tag 1 in decoded input ends up here and throws, so no instance built by this
      // builder lacks result.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new PushAllDeviceRsp(result, errmsg, android_pushid, ios_pushid, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PushAllDeviceRsp extends ProtoAdapter<PushAllDeviceRsp> {
    ProtoAdapter_PushAllDeviceRsp() {
      // Length-delimited, so when this message is nested it is written as a length prefix followed
      // by its fields.
      super(FieldEncoding.LENGTH_DELIMITED, PushAllDeviceRsp.class);
    }

    @Override
    public int encodedSize(PushAllDeviceRsp value) {
      // For example, result=300 with a 5-byte errmsg and nothing else gives 1 tag byte + 2 varint
      // bytes, plus 1 tag byte + 1 length byte + 5 data bytes, for 10 bytes in total.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.errmsg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.errmsg) : 0)
          + (value.android_pushid != null ? ProtoAdapter.BYTES.encodedSizeWithTag(3, value.android_pushid) : 0)
          + (value.ios_pushid != null ? ProtoAdapter.BYTES.encodedSizeWithTag(4, value.ios_pushid) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PushAllDeviceRsp value) throws IOException {
      // Known fields go out in tag order, and the optional fields are skipped when they are null.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.errmsg != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.errmsg);
      }
      if (value.android_pushid != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.android_pushid);
      }
      if (value.ios_pushid != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.ios_pushid);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PushAllDeviceRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be passed to endMessage once this message's fields have been read.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a scalar tag repeats, the setter
      // overwrites the earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.errmsg(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.android_pushid(ProtoAdapter.BYTES.decode(reader)); break;
          case 4: builder.ios_pushid(ProtoAdapter.BYTES.decode(reader)); break;
          // Unknown tags are decoded raw by their wire encoding and stored, so a later encode
          // writes them back unchanged.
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

    @Override
    public PushAllDeviceRsp redact(PushAllDeviceRsp value) {
      // Redaction here only drops unknown fields, because every known field is kept as it is.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
