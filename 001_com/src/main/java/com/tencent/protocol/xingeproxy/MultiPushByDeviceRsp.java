/*
 * Models a protobuf response carrying a required unsigned result code (tag 1) and optional error
 * message bytes (tag 2). The Builder collects both values, and build() refuses to produce a
 * message without a result. The private adapter decodes through that Builder, so input lacking tag
 * 1 fails to decode. Unrecognised tags are kept as unknown fields and written back after the known
 * fields.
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

public final class MultiPushByDeviceRsp extends Message<MultiPushByDeviceRsp, MultiPushByDeviceRsp.Builder> {
  public static final ProtoAdapter<MultiPushByDeviceRsp> ADAPTER = new ProtoAdapter_MultiPushByDeviceRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;

  /**
   * Required tag 1. A message made by Builder.build() always has it, and equals, hashCode,
   * toString and the adapter all read it without null checks.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  /**
   * Raw bytes rather than a decoded string; null when tag 2 was absent.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString errmsg;

  public MultiPushByDeviceRsp(Integer result, ByteString errmsg) {
    this(result, errmsg, ByteString.EMPTY);
  }

  /**
   * Performs no required-field check itself; only Builder.build() checks that result is present.
   */
  public MultiPushByDeviceRsp(Integer result, ByteString errmsg, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.errmsg = errmsg;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.errmsg = errmsg;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MultiPushByDeviceRsp)) return false;
    MultiPushByDeviceRsp o = (MultiPushByDeviceRsp) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(errmsg, o.errmsg);
  }

  @Override
  public int hashCode() {
    // Uses the same caching scheme as other messages, where 0 means not yet computed. The local
    // named result shadows the field, which is why the field is read as this.result.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // result is always appended, so the first ", " always exists for replace to swap; for example,
    // result 3 with no errmsg gives "MultiPushByDeviceRsp{result=3}".
    builder.append(", result=").append(result);
    if (errmsg != null) builder.append(", errmsg=").append(errmsg);
    return builder.replace(0, 2, "MultiPushByDeviceRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MultiPushByDeviceRsp, Builder> {
    public Integer result;

    public ByteString errmsg;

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

    @Override
    public MultiPushByDeviceRsp build() {
      // Throws when result was never set, for example after decoding bytes that held only tag 2.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new MultiPushByDeviceRsp(result, errmsg, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MultiPushByDeviceRsp extends ProtoAdapter<MultiPushByDeviceRsp> {
    ProtoAdapter_MultiPushByDeviceRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, MultiPushByDeviceRsp.class);
    }

    @Override
    public int encodedSize(MultiPushByDeviceRsp value) {
      // result is always counted, with no null check; errmsg adds nothing when null. This must
      // stay in step with encode.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.errmsg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.errmsg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MultiPushByDeviceRsp value) throws IOException {
      // Writes result first, then errmsg only when present, then the unknown bytes unchanged.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.errmsg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.errmsg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MultiPushByDeviceRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag reports -1 at the end of this message; when a tag repeats, the last
      // value is kept.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.errmsg(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unknown tag is kept in raw form so that re-encoding preserves it.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() enforces the required result here, so a missing tag 1 surfaces as an exception
      // from decode.
      return builder.build();
    }

    @Override
    public MultiPushByDeviceRsp redact(MultiPushByDeviceRsp value) {
      // Only the unknown fields are dropped; result and errmsg pass through unchanged, and build()
      // still requires result.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
