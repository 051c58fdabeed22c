/*
 * Holds the reply to the set-admin request: a required result code and optional raw error bytes,
 * built and encoded through the same Builder-and-adapter round trip as the request. The error
 * field may be null throughout; equals, hashCode, toString and the adapter each null-check it,
 * while result must be present for build() to succeed.
 */
package com.qt.qq.middle_chatroommgr;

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
 * 设置聊天室成员为管理员 Response
 */
public final class SetRoomAdminRsp extends Message<SetRoomAdminRsp, SetRoomAdminRsp.Builder> {
  public static final ProtoAdapter<SetRoomAdminRsp> ADAPTER = new ProtoAdapter_SetRoomAdminRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Proto defaults; build() leaves err_msg null when unset instead of filling in DEFAULT_ERR_MSG,
   * so readers must handle null.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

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
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString err_msg;

  public SetRoomAdminRsp(Integer result, ByteString err_msg) {
    this(result, err_msg, ByteString.EMPTY);
  }

  /**
   * Neither constructor validates; only Builder.build() checks that result is present.
   */
  public SetRoomAdminRsp(Integer result, ByteString err_msg, ByteString unknownFields) {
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
    if (!(other instanceof SetRoomAdminRsp)) return false;
    SetRoomAdminRsp o = (SetRoomAdminRsp) other;
    // Internal.equals compares err_msg without failing when either side is null, so two replies
    // with no error message count as equal.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(err_msg, o.err_msg);
  }

  @Override
  public int hashCode() {
    // The local named result shadows the field, which is why the field is read through this.result
    // below; a cached value of 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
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
    // err_msg is printed only when set, while result is always appended first, so replacing the
    // leading ", " always hits that entry: result=0 with no message prints
    // SetRoomAdminRsp{result=0}.
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    return builder.replace(0, 2, "SetRoomAdminRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SetRoomAdminRsp, Builder> {
    public Integer result;

    public ByteString err_msg;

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
    public Builder err_msg(ByteString err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    @Override
    public SetRoomAdminRsp build() {
      // Only result is required; err_msg may stay null.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new SetRoomAdminRsp(result, err_msg, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetRoomAdminRsp extends ProtoAdapter<SetRoomAdminRsp> {
    ProtoAdapter_SetRoomAdminRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, SetRoomAdminRsp.class);
    }

    @Override
    public int encodedSize(SetRoomAdminRsp value) {
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetRoomAdminRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetRoomAdminRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          // The error bytes are kept raw; nothing here turns them into text.
          case 2: builder.err_msg(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SetRoomAdminRsp redact(SetRoomAdminRsp value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are stripped; result and err_msg pass through unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
