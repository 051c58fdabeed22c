/*
 * Defines an account-token request with a required client type, account and token and an optional
 * device id, along with its Wire adapter. Unlike the five-field request it has no app id and
 * treats uuid (tag 4) as optional. As a result, encoding, size, equality, hashing and toString all
 * branch on whether uuid is null. Decoding fills a Builder tag by tag and calls build(), which
 * throws if any of the three required fields never arrived. Unrecognised tags are carried along as
 * unknown fields and written back on encode.
 */
package com.tencent.protocol.xingeproxy;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SetAccountTokenReq extends Message<SetAccountTokenReq, SetAccountTokenReq.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<SetAccountTokenReq> ADAPTER = new ProtoAdapter_SetAccountTokenReq();

  public static final Integer DEFAULT_CLIENT_TYPE = 0;

  public static final ByteString DEFAULT_ACCOUNT = ByteString.EMPTY;

  public static final ByteString DEFAULT_TOKEN = ByteString.EMPTY;

  /**
   * Schema defaults that decode and build never read, so missing fields stay null instead of
   * taking these values.
   */
  public static final ByteString DEFAULT_UUID = ByteString.EMPTY;

  /**
   * 系统标识
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer client_type;

  /**
   * 用户帐号
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REQUIRED
  )
  public final ByteString account;

  /**
   * 帐号token
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REQUIRED
  )
  public final ByteString token;

  /**
   * 设备标识（可选）
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString uuid;

  public SetAccountTokenReq(Integer client_type, ByteString account, ByteString token,
      ByteString uuid) {
    this(client_type, account, token, uuid, ByteString.EMPTY);
  }

  /**
   * No null checks are done here; only Builder.build() enforces client_type, account and token,
   * which equals and hashCode dereference directly.
   */
  public SetAccountTokenReq(Integer client_type, ByteString account, ByteString token,
      ByteString uuid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.client_type = client_type;
    this.account = account;
    this.token = token;
    this.uuid = uuid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.client_type = client_type;
    builder.account = account;
    builder.token = token;
    builder.uuid = uuid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetAccountTokenReq)) return false;
    SetAccountTokenReq o = (SetAccountTokenReq) other;
    // Required fields are compared directly, while uuid goes through the null-safe
    // Internal.equals, so two requests that both lack uuid are equal.
    return unknownFields().equals(o.unknownFields())
        && client_type.equals(o.client_type)
        && account.equals(o.account)
        && token.equals(o.token)
        && Internal.equals(uuid, o.uuid);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means not computed yet, so the hash is built on the first call and
    // reused afterwards.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + client_type.hashCode();
      result = result * 37 + account.hashCode();
      result = result * 37 + token.hashCode();
      // A null uuid contributes 0 after the three required fields have been mixed in with the
      // factor 37.
      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", client_type=").append(client_type);
    builder.append(", account=").append(account);
    builder.append(", token=").append(token);
    if (uuid != null) builder.append(", uuid=").append(uuid);
    // The leading two-character separator is replaced by the class name; without uuid the text
    // ends after token, as in "SetAccountTokenReq{client_type=1, account=..., token=...}".
    return builder.replace(0, 2, "SetAccountTokenReq{").append('}').toString();
  }

  private static final class ProtoAdapter_SetAccountTokenReq extends ProtoAdapter<SetAccountTokenReq> {
    ProtoAdapter_SetAccountTokenReq() {
      super(FieldEncoding.LENGTH_DELIMITED, SetAccountTokenReq.class);
    }

    @Override
    public int encodedSize(SetAccountTokenReq value) {
      // Size and encode both skip tag 4 when uuid is null, which keeps the computed length equal
      // to the bytes actually written.
      return UINT32.encodedSizeWithTag(1, value.client_type)
          + BYTES.encodedSizeWithTag(2, value.account)
          + BYTES.encodedSizeWithTag(3, value.token)
          + (value.uuid != null ? BYTES.encodedSizeWithTag(4, value.uuid) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetAccountTokenReq value) throws IOException {
      UINT32.encodeWithTag(writer, 1, value.client_type);
      BYTES.encodeWithTag(writer, 2, value.account);
      BYTES.encodeWithTag(writer, 3, value.token);
      if (value.uuid != null) BYTES.encodeWithTag(writer, 4, value.uuid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetAccountTokenReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The value from beginMessage is handed back to endMessage once nextTag returns -1 at the
      // end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.client_type(UINT32.decode(reader)); break;
          case 2: builder.account(BYTES.decode(reader)); break;
          case 3: builder.token(BYTES.decode(reader)); break;
          // If tag 4 never appears, uuid stays null and build() still succeeds; a repeated tag
          // keeps its last value.
          case 4: builder.uuid(BYTES.decode(reader)); break;
          default: {
            // Unknown tags are decoded with the raw adapter for their wire type and kept on the
            // Builder for re-encoding.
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
    public SetAccountTokenReq redact(SetAccountTokenReq value) {
      // Nothing is marked redacted, so all four fields survive and only the unknown fields are
      // dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SetAccountTokenReq, Builder> {
    public Integer client_type;

    public ByteString account;

    public ByteString token;

    public ByteString uuid;

    public Builder() {
    }

    /**
     * 系统标识
     */
    public Builder client_type(Integer client_type) {
      this.client_type = client_type;
      return this;
    }

    /**
     * 用户帐号
     */
    public Builder account(ByteString account) {
      this.account = account;
      return this;
    }

    /**
     * 帐号token
     */
    public Builder token(ByteString token) {
      this.token = token;
      return this;
    }

    /**
     * 设备标识（可选）
     */
    public Builder uuid(ByteString uuid) {
      this.uuid = uuid;
      return this;
    }

    @Override
    public SetAccountTokenReq build() {
      // Only tags 1 to 3 are required: a Builder with client_type, account and token but no uuid
      // builds, while one without token throws an exception naming token.
      if (client_type == null
          || account == null
          || token == null) {
        throw Internal.missingRequiredFields(client_type, "client_type",
            account, "account",
            token, "token");
      }
      // Passes on the unknown fields collected during decode or copied by newBuilder.
      return new SetAccountTokenReq(client_type, account, token, uuid, super.buildUnknownFields());
    }
  }
}
