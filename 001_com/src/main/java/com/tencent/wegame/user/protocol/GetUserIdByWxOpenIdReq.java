/*
 * Holds a request whose only field is an optional string, wx_openid, under tag 1, and converts it
 * to and from protobuf bytes through the Wire library. Decoding fills a Builder, and build()
 * creates the immutable message without any required-field check, so even an empty byte stream
 * yields a valid message. Unknown tags are carried along in the unknown fields and written back
 * out after the known field.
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

public final class GetUserIdByWxOpenIdReq extends Message<GetUserIdByWxOpenIdReq, GetUserIdByWxOpenIdReq.Builder> {
  public static final ProtoAdapter<GetUserIdByWxOpenIdReq> ADAPTER = new ProtoAdapter_GetUserIdByWxOpenIdReq();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied on decode: when tag 1 is absent, wx_openid stays null.
   */
  public static final String DEFAULT_WX_OPENID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String wx_openid;

  public GetUserIdByWxOpenIdReq(String wx_openid) {
    this(wx_openid, ByteString.EMPTY);
  }

  public GetUserIdByWxOpenIdReq(String wx_openid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.wx_openid = wx_openid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.wx_openid = wx_openid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserIdByWxOpenIdReq)) return false;
    GetUserIdByWxOpenIdReq o = (GetUserIdByWxOpenIdReq) other;
    // Internal.equals compares nulls safely, so two messages both lacking wx_openid and extra tags
    // are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(wx_openid, o.wx_openid);
  }

  @Override
  public int hashCode() {
    // A computed hash of 0 is indistinguishable from "not cached" and is simply recomputed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (wx_openid != null ? wx_openid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (wx_openid != null) builder.append(", wx_openid=").append(wx_openid);
    // With wx_openid null the StringBuilder is empty; replace clamps its end to the length, giving
    // GetUserIdByWxOpenIdReq{}.
    return builder.replace(0, 2, "GetUserIdByWxOpenIdReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserIdByWxOpenIdReq, Builder> {
    public String wx_openid;

    public Builder() {
    }

    public Builder wx_openid(String wx_openid) {
      this.wx_openid = wx_openid;
      return this;
    }

    @Override
    public GetUserIdByWxOpenIdReq build() {
      return new GetUserIdByWxOpenIdReq(wx_openid, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserIdByWxOpenIdReq extends ProtoAdapter<GetUserIdByWxOpenIdReq> {
    ProtoAdapter_GetUserIdByWxOpenIdReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserIdByWxOpenIdReq.class);
    }

    @Override
    public int encodedSize(GetUserIdByWxOpenIdReq value) {
      // A null field costs nothing, while an empty string still costs 2 bytes, one for the tag and
      // one for the zero length, so null and "" encode differently.
      return (value.wx_openid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.wx_openid) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserIdByWxOpenIdReq value) throws IOException {
      if (value.wx_openid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.wx_openid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserIdByWxOpenIdReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at this message's end; a repeated tag 1 overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.wx_openid(ProtoAdapter.STRING.decode(reader)); break;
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
    public GetUserIdByWxOpenIdReq redact(GetUserIdByWxOpenIdReq value) {
      Builder builder = value.newBuilder();
      // wx_openid is not marked redacted, so redaction only strips unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
