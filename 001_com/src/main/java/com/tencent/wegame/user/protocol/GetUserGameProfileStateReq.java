/*
 * Holds a request as an immutable protobuf message with two required fields, a string user_id and
 * an unsigned 32-bit appid, plus an optional unsigned 32-bit clienttype. Values are set on the
 * Builder, and build() throws if either required field is missing, both when built by hand and
 * after decoding. The nested ProtoAdapter writes tags 1, 2 and 3 in order, skips clienttype when
 * it is null, and then appends the preserved unknown-field bytes. Decoding fills a Builder tag by
 * tag and keeps unrecognized tags, so they take part in equality, hashing and re-encoding.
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

public final class GetUserGameProfileStateReq extends Message<GetUserGameProfileStateReq, GetUserGameProfileStateReq.Builder> {
  public static final ProtoAdapter<GetUserGameProfileStateReq> ADAPTER = new ProtoAdapter_GetUserGameProfileStateReq();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_USER_ID = "";

  public static final Integer DEFAULT_APPID = 0;

  public static final Integer DEFAULT_CLIENTTYPE = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String user_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer appid;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer clienttype;

  public GetUserGameProfileStateReq(String user_id, Integer appid, Integer clienttype) {
    // Messages created through this constructor carry no unknown fields.
    this(user_id, appid, clienttype, ByteString.EMPTY);
  }

  public GetUserGameProfileStateReq(String user_id, Integer appid, Integer clienttype, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.appid = appid;
    this.clienttype = clienttype;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.appid = appid;
    builder.clienttype = clienttype;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserGameProfileStateReq)) return false;
    GetUserGameProfileStateReq o = (GetUserGameProfileStateReq) other;
    // user_id and appid are dereferenced directly because build() never lets them be null;
    // clienttype is optional and goes through Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && user_id.equals(o.user_id)
        && appid.equals(o.appid)
        && Internal.equals(clienttype, o.clienttype);
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the computed value, and 0 marks it as not yet computed, so a real hash
    // of 0 is recomputed on every call.
    int result = super.hashCode;
    if (result == 0) {
      int hashCode = unknownFields().hashCode();
      hashCode = hashCode * 37 + user_id.hashCode();
      hashCode = hashCode * 37 + appid.hashCode();
      hashCode = hashCode * 37 + (clienttype != null ? clienttype.hashCode() : 0);
      super.hashCode = hashCode;
      result = hashCode;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Both required fields are always printed, and clienttype only when set; for example
    // "GetUserGameProfileStateReq{user_id=a, appid=5}".
    builder.append(", user_id=").append(user_id);
    builder.append(", appid=").append(appid);
    if (clienttype != null) builder.append(", clienttype=").append(clienttype);
    return builder.replace(0, 2, "GetUserGameProfileStateReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserGameProfileStateReq, Builder> {
    public String user_id;

    public Integer appid;

    public Integer clienttype;

    /**
     * No defaults are filled in: every field starts as null until a setter or decode() assigns it.
     */
    public Builder() {
    }

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder appid(Integer appid) {
      this.appid = appid;
      return this;
    }

    public Builder clienttype(Integer clienttype) {
      this.clienttype = clienttype;
      return this;
    }

    @Override
    public GetUserGameProfileStateReq build() {
      // Both required fields are checked together, so a single exception can name every field that
      // is missing.
      if (user_id == null
          || appid == null) {
        // The arguments alternate between value and name, so only the names whose value is null
        // are reported.
        throw Internal.missingRequiredFields(user_id, "user_id",
            appid, "appid");
      }
      return new GetUserGameProfileStateReq(user_id, appid, clienttype, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserGameProfileStateReq extends ProtoAdapter<GetUserGameProfileStateReq> {
    ProtoAdapter_GetUserGameProfileStateReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserGameProfileStateReq.class);
    }

    @Override
    public int encodedSize(GetUserGameProfileStateReq value) {
      // This must equal what encode() writes: clienttype adds bytes only when it is non-null.
      return STRING.encodedSizeWithTag(1, value.user_id)
          + UINT32.encodedSizeWithTag(2, value.appid)
          + (value.clienttype != null ? UINT32.encodedSizeWithTag(3, value.clienttype) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserGameProfileStateReq value) throws IOException {
      // The required fields are written unconditionally, so a message whose constructor got null
      // values cannot be encoded.
      STRING.encodeWithTag(writer, 1, value.user_id);
      UINT32.encodeWithTag(writer, 2, value.appid);
      if (value.clienttype != null) UINT32.encodeWithTag(writer, 3, value.clienttype);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserGameProfileStateReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // If a tag appears more than once, the later value overwrites the earlier one through the
      // setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(STRING.decode(reader)); break;
          case 2: builder.appid(UINT32.decode(reader)); break;
          case 3: builder.clienttype(UINT32.decode(reader)); break;
          default: {
            // Unknown tags are decoded by their wire type and kept, so they survive a decode and
            // re-encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() throws here if tag 1 or tag 2 was absent from the input.
      return builder.build();
    }

    @Override
    public GetUserGameProfileStateReq redact(GetUserGameProfileStateReq value) {
      // Only unknown fields are cleared; user_id, appid and clienttype pass through unredacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
