/*
 * Defines an immutable Wire protobuf request message carrying one optional string appid at tag 1,
 * along with a Builder for assembling it and a private ProtoAdapter that sizes, encodes and
 * decodes it. Unrecognised tags read during decoding survive as unknown fields and are written
 * back after appid when the message is encoded.
 */
package com.tencent.wegame.gamelist.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetGameIdByAppidReq extends Message<GetGameIdByAppidReq, GetGameIdByAppidReq.Builder> {
  public static final ProtoAdapter<GetGameIdByAppidReq> ADAPTER = new ProtoAdapter_GetGameIdByAppidReq();

  private static final long serialVersionUID = 0L;

  /**
   * Schema default only, so a missing appid stays null and encode() then writes nothing for tag 1.
   */
  public static final String DEFAULT_APPID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String appid;

  public GetGameIdByAppidReq(String appid) {
    this(appid, ByteString.EMPTY);
  }

  /**
   * Unknown fields are carried over from decoding so they can be re-emitted, and the one-argument
   * form passes ByteString.EMPTY.
   */
  public GetGameIdByAppidReq(String appid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.appid = appid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.appid = appid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameIdByAppidReq)) return false;
    GetGameIdByAppidReq o = (GetGameIdByAppidReq) other;
    // Equality covers unknown fields as well as appid, and compares appid null-safely.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(appid, o.appid);
  }

  @Override
  public int hashCode() {
    // hashCode is cached on the instance, and 0 marks it as not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (appid != null ? appid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (appid != null) builder.append(", appid=").append(appid);
    // With appid null the output is GetGameIdByAppidReq{}, and with appid "x" it is
    // GetGameIdByAppidReq{appid=x}.
    return builder.replace(0, 2, "GetGameIdByAppidReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGameIdByAppidReq, Builder> {
    public String appid;

    public Builder() {
    }

    public Builder appid(String appid) {
      this.appid = appid;
      return this;
    }

    @Override
    public GetGameIdByAppidReq build() {
      // Nothing is required, so an unset builder still yields a message with a null appid.
      return new GetGameIdByAppidReq(appid, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGameIdByAppidReq extends ProtoAdapter<GetGameIdByAppidReq> {
    ProtoAdapter_GetGameIdByAppidReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGameIdByAppidReq.class);
    }

    @Override
    public int encodedSize(GetGameIdByAppidReq value) {
      // Must equal the bytes encode() writes; for appid "abc" that is 1 key byte, 1 length byte
      // and 3 bytes of text, 5 in all, plus any unknown-field bytes.
      return (value.appid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.appid) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGameIdByAppidReq value) throws IOException {
      if (value.appid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.appid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameIdByAppidReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last appid on the wire wins.
          case 1: builder.appid(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unknown tags are decoded raw and kept on the builder so encode() can write them
            // back.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetGameIdByAppidReq redact(GetGameIdByAppidReq value) {
      // appid is not redacted, so only unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
