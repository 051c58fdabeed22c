/*
 * Defines an immutable Wire protobuf request message with a required user_id string (tag 1), a
 * required uint32 appid (tag 2) and an optional uint32 clienttype (tag 3). Callers fill a Builder
 * and call build, which refuses a request that lacks either required field. The nested adapter
 * encodes instances, rebuilds them from bytes through the same Builder, and carries unrecognised
 * tags along as unknown fields.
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
 * 取消我玩某个游戏
 */
public final class CancelUserGameProfileReq extends Message<CancelUserGameProfileReq, CancelUserGameProfileReq.Builder> {
  public static final ProtoAdapter<CancelUserGameProfileReq> ADAPTER = new ProtoAdapter_CancelUserGameProfileReq();

  private static final long serialVersionUID = 0L;

  /**
   * build does not apply these defaults; an unset user_id or appid makes build throw.
   */
  public static final String DEFAULT_USER_ID = "";

  /**
   * 用户的UserID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String user_id;

  public static final Integer DEFAULT_APPID = 0;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer appid;

  /**
   * clienttype is not checked by build; when it is left null it is omitted from the encoding
   * rather than written as this 0.
   */
  public static final Integer DEFAULT_CLIENTTYPE = 0;

  /**
   * 客户端类型
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer clienttype;

  /**
   * Convenience form for a request with no unknown fields.
   */
  public CancelUserGameProfileReq(String user_id, Integer appid, Integer clienttype) {
    this(user_id, appid, clienttype, ByteString.EMPTY);
  }

  public CancelUserGameProfileReq(String user_id, Integer appid, Integer clienttype, ByteString unknownFields) {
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
    if (!(other instanceof CancelUserGameProfileReq)) return false;
    CancelUserGameProfileReq o = (CancelUserGameProfileReq) other;
    // The required fields are compared with equals directly because build ensures they are
    // non-null, while clienttype may be null and goes through Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && user_id.equals(o.user_id)
        && appid.equals(o.appid)
        && Internal.equals(clienttype, o.clienttype);
  }

  @Override
  public int hashCode() {
    // Hash is cached in the inherited field, with 0 meaning not yet computed; a null clienttype
    // contributes 0 to the factor-37 mix.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + user_id.hashCode();
      result = result * 37 + appid.hashCode();
      result = result * 37 + (clienttype != null ? clienttype.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", user_id=").append(user_id);
    builder.append(", appid=").append(appid);
    if (clienttype != null) builder.append(", clienttype=").append(clienttype);
    // For user_id "u1", appid 5 and no clienttype, dropping the leading ", " yields
    // CancelUserGameProfileReq{user_id=u1, appid=5}.
    return builder.replace(0, 2, "CancelUserGameProfileReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CancelUserGameProfileReq, Builder> {
    public String user_id;

    public Integer appid;

    public Integer clienttype;

    public Builder() {
    }

    /**
     * 用户的UserID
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
     * 客户端类型
     */
    public Builder clienttype(Integer clienttype) {
      this.clienttype = clienttype;
      return this;
    }

    @Override
    public CancelUserGameProfileReq build() {
      // Both fields are passed with their names so the thrown error can report whichever of them
      // is missing.
      if (user_id == null
          || appid == null) {
        throw Internal.missingRequiredFields(user_id, "user_id",
            appid, "appid");
      }
      return new CancelUserGameProfileReq(user_id, appid, clienttype, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CancelUserGameProfileReq extends ProtoAdapter<CancelUserGameProfileReq> {
    ProtoAdapter_CancelUserGameProfileReq() {
      super(FieldEncoding.LENGTH_DELIMITED, CancelUserGameProfileReq.class);
    }

    @Override
    public int encodedSize(CancelUserGameProfileReq value) {
      // Must stay in step with encode, including skipping clienttype when it is null, or the
      // declared size will not match the bytes written.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.appid)
          + (value.clienttype != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.clienttype) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CancelUserGameProfileReq value) throws IOException {
      // Known tags go out in ascending order, followed by the raw unknown fields kept from
      // decoding.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.appid);
      if (value.clienttype != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.clienttype);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CancelUserGameProfileReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag goes through the setter again, so the later value replaces the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.appid(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.clienttype(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if tag 1 or tag 2 was absent from the bytes.
      return builder.build();
    }

    @Override
    public CancelUserGameProfileReq redact(CancelUserGameProfileReq value) {
      // No field is marked for redaction, so redacting only drops the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
