/*
 * Holds an immutable protobuf message with a required uint32 result at tag 1 and an optional
 * byte-string errmsg at tag 2, plus any unknown fields. The Builder collects values, and build()
 * refuses to create a message without result. ADAPTER.decode ends by building, so it fails on
 * input that lacks tag 1. ADAPTER.encode writes result unconditionally, then errmsg if set, then
 * the saved unknown bytes, and encodedSize sums the same parts.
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

public final class MultiPushByTagRsp extends Message<MultiPushByTagRsp, MultiPushByTagRsp.Builder> {
  public static final ProtoAdapter<MultiPushByTagRsp> ADAPTER = new ProtoAdapter_MultiPushByTagRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Like DEFAULT_ERRMSG, this is not filled in by either constructor or by decode; an absent
   * errmsg stays null.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;

  /**
   * REQUIRED: Builder.build() checks this field for null, and encode writes it without a null
   * check.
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

  public MultiPushByTagRsp(Integer result, ByteString errmsg) {
    this(result, errmsg, ByteString.EMPTY);
  }

  public MultiPushByTagRsp(Integer result, ByteString errmsg, ByteString unknownFields) {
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
    if (!(other instanceof MultiPushByTagRsp)) return false;
    MultiPushByTagRsp o = (MultiPushByTagRsp) other;
    // Unknown fields take part in equality. result is compared with equals directly, and errmsg
    // with the null-safe helper.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(errmsg, o.errmsg);
  }

  @Override
  public int hashCode() {
    // Same caching scheme as the request message: 0 in super.hashCode means not yet computed. The
    // local name result shadows the field, hence this.result below.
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
    // result is always printed; with result=0 and no errmsg the output is
    // "MultiPushByTagRsp{result=0}".
    builder.append(", result=").append(result);
    if (errmsg != null) builder.append(", errmsg=").append(errmsg);
    return builder.replace(0, 2, "MultiPushByTagRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MultiPushByTagRsp, Builder> {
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
    public MultiPushByTagRsp build() {
      // Throws through Internal.missingRequiredFields, naming the field, when result was never
      // set.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new MultiPushByTagRsp(result, errmsg, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MultiPushByTagRsp extends ProtoAdapter<MultiPushByTagRsp> {
    ProtoAdapter_MultiPushByTagRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, MultiPushByTagRsp.class);
    }

    @Override
    public int encodedSize(MultiPushByTagRsp value) {
      // Even result=0 costs two bytes: one key byte for tag 1 and a one-byte varint zero.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.errmsg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.errmsg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MultiPushByTagRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.errmsg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.errmsg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MultiPushByTagRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value.
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.errmsg(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() enforces the required field, so a body with no tag 1 raises an error here rather
      // than returning a partial message.
      return builder.build();
    }

    @Override
    public MultiPushByTagRsp redact(MultiPushByTagRsp value) {
      // No field needs redacting, so only the unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
