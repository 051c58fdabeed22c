/*
 * An immutable Wire protobuf request that holds one string field, appid, at tag 1. Instances are
 * built directly or through Builder, and newBuilder copies appid and the unknown fields back into
 * a Builder. The private adapter, published as ADAPTER, writes appid and then any unknown-field
 * bytes. When reading, it fills a new Builder, keeps unrecognised tags as raw bytes, and builds
 * the message at the end of the input.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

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

  public static final String DEFAULT_APPID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String appid;

  public GetGameIdByAppidReq(String appid) {
    this(appid, ByteString.EMPTY);
  }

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
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(appid, o.appid);
  }

  @Override
  public int hashCode() {
    // The local result is only a scratch variable here. The value is cached in the inherited
    // hashCode field, and 0 means it has not been computed yet.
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
    // The leading ", " is swapped for the class prefix. A null appid therefore yields
    // "GetGameIdByAppidReq{}", because replace clamps to the empty length.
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
      return new GetGameIdByAppidReq(appid, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGameIdByAppidReq extends ProtoAdapter<GetGameIdByAppidReq> {
    ProtoAdapter_GetGameIdByAppidReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGameIdByAppidReq.class);
    }

    @Override
    public int encodedSize(GetGameIdByAppidReq value) {
      // For a string, the size covers the tag, a length prefix and the UTF-8 bytes. A null appid
      // adds nothing and is left out of encode as well.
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
      // beginMessage and endMessage must be paired with the same token. nextTag returning -1 ends
      // the loop at the end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last appid read wins.
          case 1: builder.appid(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // The peeked wire type selects the raw adapter that reads the unrecognised value, and
            // the value is kept so encode can write it back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetGameIdByAppidReq redact(GetGameIdByAppidReq value) {
      Builder builder = value.newBuilder();
      // appid is left unchanged, and only the unknown fields are removed from the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
