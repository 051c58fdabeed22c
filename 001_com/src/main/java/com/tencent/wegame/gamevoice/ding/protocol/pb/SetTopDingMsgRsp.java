/*
 * SetTopDingMsgRsp is an immutable protobuf message holding a signed 32-bit result (tag 1) and an
 * error text (tag 2). ADAPTER writes the non-null fields and then any kept unknown bytes, and
 * reads tags into a Builder that creates the message. newBuilder turns a response back into a
 * Builder, carrying over its unknown fields.
 */
package com.tencent.wegame.gamevoice.ding.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SetTopDingMsgRsp extends Message<SetTopDingMsgRsp, SetTopDingMsgRsp.Builder> {
  public static final ProtoAdapter<SetTopDingMsgRsp> ADAPTER = new ProtoAdapter_SetTopDingMsgRsp();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not used when decoding or building, so a missing result is null rather than
   * 0.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final String DEFAULT_ERR_MSG = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String err_msg;

  public SetTopDingMsgRsp(Integer result, String err_msg) {
    this(result, err_msg, ByteString.EMPTY);
  }

  /**
   * The base Message keeps unknownFields, which encode, equals and hashCode then include.
   */
  public SetTopDingMsgRsp(Integer result, String err_msg, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetTopDingMsgRsp)) return false;
    SetTopDingMsgRsp o = (SetTopDingMsgRsp) other;
    // Equality needs equal unknown bytes as well as matching result and err_msg, where two nulls
    // count as a match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(err_msg, o.err_msg);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The local variable named result hides the field, so the field must be reached as
      // this.result here.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    // If neither field is set, the empty text gives "SetTopDingMsgRsp{}", because replace clamps
    // its end to the length.
    return builder.replace(0, 2, "SetTopDingMsgRsp{").append('}').toString();
  }

  private static final class ProtoAdapter_SetTopDingMsgRsp extends ProtoAdapter<SetTopDingMsgRsp> {
    ProtoAdapter_SetTopDingMsgRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, SetTopDingMsgRsp.class);
    }

    @Override
    public int encodedSize(SetTopDingMsgRsp value) {
      // This must agree with encode. For example, result 0 takes 2 bytes, a negative result 11,
      // and err_msg "ok" takes 1 + 1 + 2 = 4.
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_msg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetTopDingMsgRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_msg);
      // Unknown bytes come after both known tags, so unrecognised tags from decoded input are sent
      // on unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetTopDingMsgRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag reports -1. A repeated tag leaves its last value in the
      // builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.STRING.decode(reader)); break;
          // Any tag other than 1 or 2 is kept as an unknown field under its wire type.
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
    public SetTopDingMsgRsp redact(SetTopDingMsgRsp value) {
      // Both result and err_msg are kept; redaction removes only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SetTopDingMsgRsp, Builder> {
    public Integer result;

    public String err_msg;

    public Builder() {
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder err_msg(String err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    @Override
    public SetTopDingMsgRsp build() {
      // build passes the fields through as they are, so result or err_msg may be null in the
      // response.
      return new SetTopDingMsgRsp(result, err_msg, super.buildUnknownFields());
    }
  }
}
