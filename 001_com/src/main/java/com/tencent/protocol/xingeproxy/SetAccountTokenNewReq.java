/*
 * Defines an immutable protocol-buffer request that carries a client type, account, token, device
 * id and app id, all five required, plus the Wire adapter that converts it to bytes and back.
 * Callers fill a Builder and call build(), which rejects any missing field. The adapter's decode
 * fills a fresh Builder tag by tag and finishes with the same build() check. Tags 1 to 5 are
 * repeated in encodedSize, encode and decode, so changing a tag means changing all three.
 * Unrecognised tags read from the wire are kept and written back out on encode.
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

public final class SetAccountTokenNewReq extends Message<SetAccountTokenNewReq, SetAccountTokenNewReq.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Single shared codec for this type; every instance hands it to the Message base class through
   * the constructor.
   */
  public static final ProtoAdapter<SetAccountTokenNewReq> ADAPTER = new ProtoAdapter_SetAccountTokenNewReq();

  /**
   * These defaults come from the schema, but neither decode nor build reads them, so an absent
   * field is never filled with zero or empty bytes.
   */
  public static final Integer DEFAULT_CLIENT_TYPE = 0;

  public static final ByteString DEFAULT_ACCOUNT = ByteString.EMPTY;

  public static final ByteString DEFAULT_TOKEN = ByteString.EMPTY;

  public static final ByteString DEFAULT_UUID = ByteString.EMPTY;

  public static final Integer DEFAULT_M_APPID = 0;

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
   * 设备标识
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REQUIRED
  )
  public final ByteString uuid;

  /**
   * APPID
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer m_appid;

  public SetAccountTokenNewReq(Integer client_type, ByteString account, ByteString token,
      ByteString uuid, Integer m_appid) {
    this(client_type, account, token, uuid, m_appid, ByteString.EMPTY);
  }

  /**
   * Stores the arguments without null checks; only Builder.build() enforces the required fields,
   * and equals and hashCode call methods on each field directly.
   */
  public SetAccountTokenNewReq(Integer client_type, ByteString account, ByteString token,
      ByteString uuid, Integer m_appid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.client_type = client_type;
    this.account = account;
    this.token = token;
    this.uuid = uuid;
    this.m_appid = m_appid;
  }

  /**
   * Copies every field and the unknown-field bytes, so calling build() on the unchanged Builder
   * yields a message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.client_type = client_type;
    builder.account = account;
    builder.token = token;
    builder.uuid = uuid;
    builder.m_appid = m_appid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetAccountTokenNewReq)) return false;
    SetAccountTokenNewReq o = (SetAccountTokenNewReq) other;
    return unknownFields().equals(o.unknownFields())
        && client_type.equals(o.client_type)
        && account.equals(o.account)
        && token.equals(o.token)
        && uuid.equals(o.uuid)
        && m_appid.equals(o.m_appid);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
    // message whose real hash is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + client_type.hashCode();
      result = result * 37 + account.hashCode();
      result = result * 37 + token.hashCode();
      result = result * 37 + uuid.hashCode();
      result = result * 37 + m_appid.hashCode();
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
    builder.append(", uuid=").append(uuid);
    builder.append(", m_appid=").append(m_appid);
    // Each part begins with a two-character separator, and replace(0, 2, ...) swaps the first one
    // for the class name, giving for example "SetAccountTokenNewReq{client_type=1, account=...}".
    return builder.replace(0, 2, "SetAccountTokenNewReq{").append('}').toString();
  }

  private static final class ProtoAdapter_SetAccountTokenNewReq extends ProtoAdapter<SetAccountTokenNewReq> {
    ProtoAdapter_SetAccountTokenNewReq() {
      super(FieldEncoding.LENGTH_DELIMITED, SetAccountTokenNewReq.class);
    }

    @Override
    public int encodedSize(SetAccountTokenNewReq value) {
      // This must equal the byte count that encode writes, because an enclosing message's length
      // prefix depends on it.
      return UINT32.encodedSizeWithTag(1, value.client_type)
          + BYTES.encodedSizeWithTag(2, value.account)
          + BYTES.encodedSizeWithTag(3, value.token)
          + BYTES.encodedSizeWithTag(4, value.uuid)
          + UINT32.encodedSizeWithTag(5, value.m_appid)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetAccountTokenNewReq value) throws IOException {
      // Writes the fields in tag order 1 to 5, then appends the retained unknown-field bytes
      // unchanged.
      UINT32.encodeWithTag(writer, 1, value.client_type);
      BYTES.encodeWithTag(writer, 2, value.account);
      BYTES.encodeWithTag(writer, 3, value.token);
      BYTES.encodeWithTag(writer, 4, value.uuid);
      UINT32.encodeWithTag(writer, 5, value.m_appid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetAccountTokenNewReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The value from beginMessage must be passed to endMessage once nextTag returns -1 at the
      // end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears twice, the setter overwrites the earlier value, so the last one read
          // wins.
          case 1: builder.client_type(UINT32.decode(reader)); break;
          case 2: builder.account(BYTES.decode(reader)); break;
          case 3: builder.token(BYTES.decode(reader)); break;
          case 4: builder.uuid(BYTES.decode(reader)); break;
          case 5: builder.m_appid(UINT32.decode(reader)); break;
          default: {
            // Unknown tags are read with the raw adapter for their wire type and stored on the
            // Builder, so a later encode writes them back instead of dropping them.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if any of the five tags was absent from the input, rather than falling back to
      // defaults.
      return builder.build();
    }

    @Override
    public SetAccountTokenNewReq redact(SetAccountTokenNewReq value) {
      // No field is marked redacted, so the copy keeps all five values and only the unknown fields
      // are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SetAccountTokenNewReq, Builder> {
    public Integer client_type;

    public ByteString account;

    public ByteString token;

    public ByteString uuid;

    public Integer m_appid;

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
     * 设备标识
     */
    public Builder uuid(ByteString uuid) {
      this.uuid = uuid;
      return this;
    }

    /**
     * APPID
     */
    public Builder m_appid(Integer m_appid) {
      this.m_appid = m_appid;
      return this;
    }

    @Override
    public SetAccountTokenNewReq build() {
      // For example, a Builder with only client_type and account set throws, and the exception
      // names token, uuid and m_appid.
      if (client_type == null
          || account == null
          || token == null
          || uuid == null
          || m_appid == null) {
        throw Internal.missingRequiredFields(client_type, "client_type",
            account, "account",
            token, "token",
            uuid, "uuid",
            m_appid, "m_appid");
      }
      // Passes on the unknown fields collected by decode or newBuilder so they survive into the
      // built message.
      return new SetAccountTokenNewReq(client_type, account, token, uuid, m_appid, super.buildUnknownFields());
    }
  }
}
