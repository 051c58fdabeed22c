/*
 * Holds a response with a required unsigned 32-bit result under tag 1 and an optional string
 * user_id under tag 2, and converts it to and from protobuf bytes through the Wire library. The
 * nested adapter decodes fields into a Builder, whose build() enforces the required result before
 * creating the immutable message. Tags the adapter does not know are kept as unknown fields, so a
 * decode followed by an encode carries them through unchanged.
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

public final class GetUserIdByRegisterIdRsp extends Message<GetUserIdByRegisterIdRsp, GetUserIdByRegisterIdRsp.Builder> {
  public static final ProtoAdapter<GetUserIdByRegisterIdRsp> ADAPTER = new ProtoAdapter_GetUserIdByRegisterIdRsp();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are only published constants; decode leaves a missing field null rather than
   * filling them in.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final String DEFAULT_USER_ID = "";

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
  public final String user_id;

  public GetUserIdByRegisterIdRsp(Integer result, String user_id) {
    this(result, user_id, ByteString.EMPTY);
  }

  public GetUserIdByRegisterIdRsp(Integer result, String user_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.user_id = user_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.user_id = user_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserIdByRegisterIdRsp)) return false;
    GetUserIdByRegisterIdRsp o = (GetUserIdByRegisterIdRsp) other;
    // Unknown fields take part in equality, so two messages with the same result and user_id but
    // different extra tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(user_id, o.user_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash really comes to 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    // Every piece begins with ", ", so replacing the first two characters with the class name
    // gives, for result 0 and user_id "abc", GetUserIdByRegisterIdRsp{result=0, user_id=abc}.
    return builder.replace(0, 2, "GetUserIdByRegisterIdRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserIdByRegisterIdRsp, Builder> {
    public Integer result;

    public String user_id;

    public Builder() {
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    @Override
    public GetUserIdByRegisterIdRsp build() {
      // Decoding bytes that lack tag 1 fails here instead of producing a message with a null
      // result.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new GetUserIdByRegisterIdRsp(result, user_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserIdByRegisterIdRsp extends ProtoAdapter<GetUserIdByRegisterIdRsp> {
    ProtoAdapter_GetUserIdByRegisterIdRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserIdByRegisterIdRsp.class);
    }

    @Override
    public int encodedSize(GetUserIdByRegisterIdRsp value) {
      // Must agree byte for byte with encode: for result 0 and user_id "abc", tag plus one varint
      // byte is 2, tag plus length byte plus 3 is 5, total 7.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserIdByRegisterIdRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserIdByRegisterIdRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognised tags are read raw by their wire type and stored on the builder for
          // re-encoding.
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
    public GetUserIdByRegisterIdRsp redact(GetUserIdByRegisterIdRsp value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
