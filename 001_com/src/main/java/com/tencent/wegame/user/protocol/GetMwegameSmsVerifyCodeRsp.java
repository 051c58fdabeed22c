/*
 * Carries a service reply: a required unsigned 32-bit result as field 1 and an optional
 * error-message string as field 2, serialized by Wire. Builder.build() throws when result is null,
 * so decoding input without tag 1 fails. A null err_msg stands for an absent field and is skipped
 * by size computation, encoding, hashing and toString; unrecognized fields are kept and written
 * back after the known ones.
 */
package com.tencent.wegame.user.protocol;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetMwegameSmsVerifyCodeRsp extends Message<GetMwegameSmsVerifyCodeRsp, GetMwegameSmsVerifyCodeRsp.Builder> {
  public static final ProtoAdapter<GetMwegameSmsVerifyCodeRsp> ADAPTER = new ProtoAdapter_GetMwegameSmsVerifyCodeRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  public static final String DEFAULT_ERR_MSG = "";

  /**
   * The wire type is UINT32 but the Java type is Integer, so a received value above
   * Integer.MAX_VALUE, such as 4294967295, decodes as a negative number like -1.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String err_msg;

  public GetMwegameSmsVerifyCodeRsp(Integer result, String err_msg) {
    this(result, err_msg, ByteString.EMPTY);
  }

  public GetMwegameSmsVerifyCodeRsp(Integer result, String err_msg, ByteString unknownFields) {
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
    if (!(other instanceof GetMwegameSmsVerifyCodeRsp)) return false;
    GetMwegameSmsVerifyCodeRsp o = (GetMwegameSmsVerifyCodeRsp) other;
    // result is compared with equals directly, assuming it is non-null, while err_msg goes through
    // Internal.equals so two null messages compare equal.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(err_msg, o.err_msg);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // this.result is required here because the local variable result shadows the field.
      result = result * 37 + this.result.hashCode();
      // A null err_msg contributes 0, consistent with equals treating two nulls as equal.
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    // err_msg is omitted when null, so a reply with result 0 and no message prints
    // GetMwegameSmsVerifyCodeRsp{result=0}.
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    return builder.replace(0, 2, "GetMwegameSmsVerifyCodeRsp{").append('}').toString();
  }

  private static final class ProtoAdapter_GetMwegameSmsVerifyCodeRsp extends ProtoAdapter<GetMwegameSmsVerifyCodeRsp> {
    ProtoAdapter_GetMwegameSmsVerifyCodeRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMwegameSmsVerifyCodeRsp.class);
    }

    @Override
    public int encodedSize(GetMwegameSmsVerifyCodeRsp value) {
      // The err_msg term is 0 when null, matching encode, which writes field 2 only if it is
      // present.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_msg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetMwegameSmsVerifyCodeRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_msg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetMwegameSmsVerifyCodeRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag overwrites the builder field, so if a tag repeats, the last occurrence wins.
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.STRING.decode(reader)); break;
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
    public GetMwegameSmsVerifyCodeRsp redact(GetMwegameSmsVerifyCodeRsp value) {
      // Keeps result and err_msg unchanged and strips only unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetMwegameSmsVerifyCodeRsp, Builder> {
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
    public GetMwegameSmsVerifyCodeRsp build() {
      // Only result is checked; a missing err_msg is allowed and stays null.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new GetMwegameSmsVerifyCodeRsp(result, err_msg, super.buildUnknownFields());
    }
  }
}
