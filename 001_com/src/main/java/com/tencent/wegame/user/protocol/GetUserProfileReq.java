/*
 * Defines the request for one user's profile: a required user_id and appid plus optional
 * clienttype and infotime, sent as a Wire protobuf message. Callers fill the nested Builder, whose
 * build() rejects the message if either required field is null. The nested adapter encodes present
 * fields in tag order. It decodes by feeding each tag into a fresh Builder and calling build(), so
 * a decode that lacks a required field fails too. Unrecognized tags ride along as unknown fields,
 * and redact drops only those.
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

public final class GetUserProfileReq extends Message<GetUserProfileReq, GetUserProfileReq.Builder> {
  public static final ProtoAdapter<GetUserProfileReq> ADAPTER = new ProtoAdapter_GetUserProfileReq();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_USER_ID = "";

  public static final Integer DEFAULT_APPID = 0;

  public static final Integer DEFAULT_CLIENTTYPE = 0;

  /**
   * Like the other defaults, DEFAULT_INFOTIME is not applied: an unset infotime stays null and is
   * not encoded, though the field's own comment describes 0 as its default.
   */
  public static final Integer DEFAULT_INFOTIME = 0;

  /**
   * 用户id
   */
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

  /**
   * 请求来源标识
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer clienttype;

  /**
   * 更新时间，缺省为0
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer infotime;

  public GetUserProfileReq(String user_id, Integer appid, Integer clienttype, Integer infotime) {
    this(user_id, appid, clienttype, infotime, ByteString.EMPTY);
  }

  public GetUserProfileReq(String user_id, Integer appid, Integer clienttype, Integer infotime,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Strings and Integers are immutable, so unlike the list messages nothing needs copying here.
    this.user_id = user_id;
    this.appid = appid;
    this.clienttype = clienttype;
    this.infotime = infotime;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.appid = appid;
    builder.clienttype = clienttype;
    builder.infotime = infotime;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserProfileReq)) return false;
    GetUserProfileReq o = (GetUserProfileReq) other;
    // user_id and appid are compared with equals directly because build() guarantees both are
    // non-null; the two optional fields may be null.
    return unknownFields().equals(o.unknownFields())
        && user_id.equals(o.user_id)
        && appid.equals(o.appid)
        && Internal.equals(clienttype, o.clienttype)
        && Internal.equals(infotime, o.infotime);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited hashCode field; 0 marks it as not yet computed, so a real
    // hash of 0 is recomputed each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + user_id.hashCode();
      result = result * 37 + appid.hashCode();
      result = result * 37 + (clienttype != null ? clienttype.hashCode() : 0);
      result = result * 37 + (infotime != null ? infotime.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Both required fields are always appended; user_id "u1" with appid 3 and nothing else gives
    // GetUserProfileReq{user_id=u1, appid=3}.
    builder.append(", user_id=").append(user_id);
    builder.append(", appid=").append(appid);
    if (clienttype != null) builder.append(", clienttype=").append(clienttype);
    if (infotime != null) builder.append(", infotime=").append(infotime);
    return builder.replace(0, 2, "GetUserProfileReq{").append('}').toString();
  }

  private static final class ProtoAdapter_GetUserProfileReq extends ProtoAdapter<GetUserProfileReq> {
    ProtoAdapter_GetUserProfileReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserProfileReq.class);
    }

    @Override
    public int encodedSize(GetUserProfileReq value) {
      // Must match encode byte for byte: optional fields count only when non-null, and unknown
      // fields add their stored length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.appid)
          + (value.clienttype != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.clienttype) : 0)
          + (value.infotime != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.infotime) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserProfileReq value) throws IOException {
      // Required fields are written without a null check because build() guarantees they are set.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.appid);
      if (value.clienttype != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.clienttype);
      if (value.infotime != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.infotime);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserProfileReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage are paired through the token; the loop ends when nextTag
      // returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // For these singular fields a repeated tag overwrites the earlier value, so the last
          // occurrence wins.
          case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.appid(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.clienttype(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.infotime(ProtoAdapter.UINT32.decode(reader)); break;
          // Any other tag is read by its wire encoding and kept as an unknown field.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if tag 1 or tag 2 was missing from the input.
      return builder.build();
    }

    @Override
    public GetUserProfileReq redact(GetUserProfileReq value) {
      // Redaction clears unknown fields and keeps every declared field as it was.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetUserProfileReq, Builder> {
    public String user_id;

    public Integer appid;

    public Integer clienttype;

    public Integer infotime;

    /**
     * All fields start null; with no list field, nothing needs initializing.
     */
    public Builder() {
    }

    /**
     * 用户id
     */
    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder appid(Integer appid) {
      this.appid = appid;
      return this;
    }

    /**
     * 请求来源标识
     */
    public Builder clienttype(Integer clienttype) {
      this.clienttype = clienttype;
      return this;
    }

    /**
     * 更新时间，缺省为0
     */
    public Builder infotime(Integer infotime) {
      this.infotime = infotime;
      return this;
    }

    @Override
    public GetUserProfileReq build() {
      // Both pairs go to missingRequiredFields so the error can report whichever of user_id and
      // appid is null.
      if (user_id == null
          || appid == null) {
        throw Internal.missingRequiredFields(user_id, "user_id",
            appid, "appid");
      }
      return new GetUserProfileReq(user_id, appid, clienttype, infotime, super.buildUnknownFields());
    }
  }
}
