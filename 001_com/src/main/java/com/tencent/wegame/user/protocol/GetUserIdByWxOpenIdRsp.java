/*
 * Holds a response with three optional fields, an unsigned 32-bit result under tag 1, error_msg
 * under tag 2 and user_id under tag 3, and converts it to and from protobuf bytes through the Wire
 * library. Unlike the register-id response, no field is required, so build() always succeeds and
 * every null field is left off the wire. Decoding fills a Builder tag by tag and keeps
 * unrecognised tags as unknown fields, which encode writes back after the known ones.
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

public final class GetUserIdByWxOpenIdRsp extends Message<GetUserIdByWxOpenIdRsp, GetUserIdByWxOpenIdRsp.Builder> {
  public static final ProtoAdapter<GetUserIdByWxOpenIdRsp> ADAPTER = new ProtoAdapter_GetUserIdByWxOpenIdRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Decode does not apply these: any tag missing from the bytes leaves its field null.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final String DEFAULT_ERROR_MSG = "";

  public static final String DEFAULT_USER_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_msg;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  public GetUserIdByWxOpenIdRsp(Integer result, String error_msg, String user_id) {
    this(result, error_msg, user_id, ByteString.EMPTY);
  }

  public GetUserIdByWxOpenIdRsp(Integer result, String error_msg, String user_id,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.error_msg = error_msg;
    this.user_id = user_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.error_msg = error_msg;
    builder.user_id = user_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserIdByWxOpenIdRsp)) return false;
    GetUserIdByWxOpenIdRsp o = (GetUserIdByWxOpenIdRsp) other;
    // Every comparison is null-safe, since any of the three fields may be null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(error_msg, o.error_msg)
        && Internal.equals(user_id, o.user_id);
  }

  @Override
  public int hashCode() {
    // Each null field adds 0 to the hash; the result is cached in the inherited hashCode field,
    // with 0 meaning not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null fields are skipped, so a message with only result 0 prints as
    // GetUserIdByWxOpenIdRsp{result=0}; the first ", " is replaced by the class name.
    if (result != null) builder.append(", result=").append(result);
    if (error_msg != null) builder.append(", error_msg=").append(error_msg);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    return builder.replace(0, 2, "GetUserIdByWxOpenIdRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserIdByWxOpenIdRsp, Builder> {
    public Integer result;

    public String error_msg;

    public String user_id;

    public Builder() {
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder error_msg(String error_msg) {
      this.error_msg = error_msg;
      return this;
    }

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    @Override
    public GetUserIdByWxOpenIdRsp build() {
      // Any combination of null fields builds, including the empty message.
      return new GetUserIdByWxOpenIdRsp(result, error_msg, user_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserIdByWxOpenIdRsp extends ProtoAdapter<GetUserIdByWxOpenIdRsp> {
    ProtoAdapter_GetUserIdByWxOpenIdRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserIdByWxOpenIdRsp.class);
    }

    @Override
    public int encodedSize(GetUserIdByWxOpenIdRsp value) {
      // Must match encode byte for byte: for result 5, error_msg null and user_id "ab", result
      // takes 2 bytes, error_msg 0, and user_id 4 (tag, length, two characters), total 6.
      return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.error_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.error_msg) : 0)
          + (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserIdByWxOpenIdRsp value) throws IOException {
      // Known fields are written in ascending tag order, then the unknown fields as raw bytes.
      if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.error_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_msg);
      if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserIdByWxOpenIdRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a tag seen twice keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.error_msg(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          // The field is read raw by its wire type so its bytes can be written back out later.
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
    public GetUserIdByWxOpenIdRsp redact(GetUserIdByWxOpenIdRsp value) {
      // No field is marked redacted, so only the unknown fields are dropped and result, error_msg
      // and user_id are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
