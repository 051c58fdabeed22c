/*
 * Defines an immutable Wire protobuf reply message with a required uint32 result (tag 1) and an
 * optional error_msg string (tag 2). Builder collects the values and build refuses a reply without
 * result. The nested adapter writes instances to bytes and reads them back through the same
 * Builder, keeping unrecognised tags as unknown fields so they are re-emitted on the next encode.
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

/**
 * 取消 我 玩 某个游戏
 */
public final class CancelUserGameProfileRsp extends Message<CancelUserGameProfileRsp, CancelUserGameProfileRsp.Builder> {
  public static final ProtoAdapter<CancelUserGameProfileRsp> ADAPTER = new ProtoAdapter_CancelUserGameProfileRsp();

  private static final long serialVersionUID = 0L;

  /**
   * build never fills in this default; a missing result makes build throw.
   */
  public static final Integer DEFAULT_RESULT = 0;

  /**
   * 返回结果
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  public static final String DEFAULT_ERROR_MSG = "";

  /**
   * 返回结果描述
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_msg;

  public CancelUserGameProfileRsp(Integer result, String error_msg) {
    this(result, error_msg, ByteString.EMPTY);
  }

  /**
   * Accepts unknown fields so decode and newBuilder can carry unrecognised tags through.
   */
  public CancelUserGameProfileRsp(Integer result, String error_msg, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.error_msg = error_msg;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.error_msg = error_msg;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CancelUserGameProfileRsp)) return false;
    CancelUserGameProfileRsp o = (CancelUserGameProfileRsp) other;
    // result.equals relies on result being non-null, as build guarantees; differing unknown fields
    // also make two replies unequal.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(error_msg, o.error_msg);
  }

  @Override
  public int hashCode() {
    // Hash is cached in the inherited field and recomputed on each call while it stays 0; a null
    // error_msg adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    if (error_msg != null) builder.append(", error_msg=").append(error_msg);
    // For result 0 and no error_msg, removing the leading ", " gives
    // CancelUserGameProfileRsp{result=0}.
    return builder.replace(0, 2, "CancelUserGameProfileRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CancelUserGameProfileRsp, Builder> {
    public Integer result;

    public String error_msg;

    public Builder() {
    }

    /**
     * 返回结果
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * 返回结果描述
     */
    public Builder error_msg(String error_msg) {
      this.error_msg = error_msg;
      return this;
    }

    @Override
    public CancelUserGameProfileRsp build() {
      // result is the only required field.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new CancelUserGameProfileRsp(result, error_msg, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CancelUserGameProfileRsp extends ProtoAdapter<CancelUserGameProfileRsp> {
    ProtoAdapter_CancelUserGameProfileRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, CancelUserGameProfileRsp.class);
    }

    @Override
    public int encodedSize(CancelUserGameProfileRsp value) {
      // Must match encode, counting error_msg only when it is non-null.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.error_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.error_msg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CancelUserGameProfileRsp value) throws IOException {
      // Writes tag 1, then tag 2 if present, then the unknown fields untouched.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.error_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_msg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CancelUserGameProfileRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1; a repeated tag overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.error_msg(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if tag 1 was never read.
      return builder.build();
    }

    @Override
    public CancelUserGameProfileRsp redact(CancelUserGameProfileRsp value) {
      // Only the unknown fields are dropped, since neither field is marked for redaction.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
