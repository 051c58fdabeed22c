/*
 * Holds a response message with a required unsigned 32-bit result code (tag 1) and an optional
 * error message string (tag 2). Values come from the Builder or from the private adapter's decode,
 * and both paths end in build, which rejects a missing result code. Because of that check, equals,
 * hashCode, toString, encode and encodedSize use result without a null test, while err_msg is
 * skipped whenever it is null. Unrecognised tags are kept as unknown fields and written back after
 * the known ones.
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

public final class TestToolSetRegisterInfoRsp extends Message<TestToolSetRegisterInfoRsp, TestToolSetRegisterInfoRsp.Builder> {
  public static final ProtoAdapter<TestToolSetRegisterInfoRsp> ADAPTER = new ProtoAdapter_TestToolSetRegisterInfoRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Default value for result; build does not fall back to it, so an unset result still fails
   * there.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final String DEFAULT_ERR_MSG = "";

  /**
   * 结果码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  /**
   * 错误信息
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String err_msg;

  public TestToolSetRegisterInfoRsp(Integer result, String err_msg) {
    this(result, err_msg, ByteString.EMPTY);
  }

  public TestToolSetRegisterInfoRsp(Integer result, String err_msg, ByteString unknownFields) {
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
    if (!(other instanceof TestToolSetRegisterInfoRsp)) return false;
    TestToolSetRegisterInfoRsp o = (TestToolSetRegisterInfoRsp) other;
    // result is compared with equals directly, relying on it being non-null as build guarantees;
    // err_msg goes through the null-tolerant Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(err_msg, o.err_msg);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // this.result is needed because the local variable result shadows the field here.
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // result is always printed, so the leading ", " that replace strips is always present; for
    // example, result 0 and err_msg null give "TestToolSetRegisterInfoRsp{result=0}".
    builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    return builder.replace(0, 2, "TestToolSetRegisterInfoRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TestToolSetRegisterInfoRsp, Builder> {
    public Integer result;

    public String err_msg;

    public Builder() {
    }

    /**
     * 结果码
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * 错误信息
     */
    public Builder err_msg(String err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    @Override
    public TestToolSetRegisterInfoRsp build() {
      if (result == null) {
        // Thrown as well when decoding bytes that never carry tag 1, because decode ends by
        // calling this build.
        throw Internal.missingRequiredFields(result, "result");
      }
      return new TestToolSetRegisterInfoRsp(result, err_msg, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TestToolSetRegisterInfoRsp extends ProtoAdapter<TestToolSetRegisterInfoRsp> {
    ProtoAdapter_TestToolSetRegisterInfoRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, TestToolSetRegisterInfoRsp.class);
    }

    @Override
    public int encodedSize(TestToolSetRegisterInfoRsp value) {
      // The result field is always counted since it is required; a null err_msg contributes 0
      // bytes, matching what encode writes.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_msg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TestToolSetRegisterInfoRsp value) throws IOException {
      // Written unconditionally, even for a value of 0, since the field is required.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_msg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TestToolSetRegisterInfoRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value; only the last one read reaches build.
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
    public TestToolSetRegisterInfoRsp redact(TestToolSetRegisterInfoRsp value) {
      Builder builder = value.newBuilder();
      // Neither field is altered, so redaction here only removes the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
