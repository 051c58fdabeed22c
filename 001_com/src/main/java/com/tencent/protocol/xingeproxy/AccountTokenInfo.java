/*
 * Immutable protobuf message that pairs a required account and token with an optional uuid and
 * client_type, plus any unrecognised tags as unknownFields. Builder.build() and ADAPTER.decode
 * both end in the same required-field check, so any instance they return has account and token
 * set. Encoding writes tags 1 to 4 in order, leaves out null optional fields, and appends the
 * unknown bytes last.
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

public final class AccountTokenInfo extends Message<AccountTokenInfo, AccountTokenInfo.Builder> {
  public static final ProtoAdapter<AccountTokenInfo> ADAPTER = new ProtoAdapter_AccountTokenInfo();

  public static final ByteString DEFAULT_ACCOUNT = ByteString.EMPTY;

  public static final ByteString DEFAULT_TOKEN = ByteString.EMPTY;

  public static final ByteString DEFAULT_UUID = ByteString.EMPTY;

  public static final Integer DEFAULT_CLIENT_TYPE = 0;

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REQUIRED
  )
  public final ByteString account;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REQUIRED
  )
  public final ByteString token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString uuid;

  /**
   * A UINT32 held in an Integer, so a wire value of 4294967295 decodes as -1.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer client_type;

  /**
   * Supplies empty unknown fields and skips the required-field check that Builder.build()
   * performs.
   */
  public AccountTokenInfo(ByteString account, ByteString token, ByteString uuid,
      Integer client_type) {
    this(account, token, uuid, client_type, ByteString.EMPTY);
  }

  public AccountTokenInfo(ByteString account, ByteString token, ByteString uuid,
      Integer client_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.account = account;
    this.token = token;
    this.uuid = uuid;
    this.client_type = client_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.account = account;
    builder.token = token;
    builder.uuid = uuid;
    builder.client_type = client_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AccountTokenInfo)) return false;
    AccountTokenInfo o = (AccountTokenInfo) other;
    // Required account and token use plain equals; uuid and client_type use null-tolerant
    // Internal.equals. Two messages that differ only in unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && account.equals(o.account)
        && token.equals(o.token)
        && Internal.equals(uuid, o.uuid)
        && Internal.equals(client_type, o.client_type);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not computed. Starting from the
    // unknown-field hash h, each of account, token, uuid and client_type in turn is folded in as
    // result*37 plus that field's hash, or plus 0 if it is null. int overflow wraps around.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + account.hashCode();
      result = result * 37 + token.hashCode();
      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
      result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", account=").append(account);
    builder.append(", token=").append(token);
    if (uuid != null) builder.append(", uuid=").append(uuid);
    if (client_type != null) builder.append(", client_type=").append(client_type);
    // Replaces the leading ", " of the first part with the class-name prefix. With uuid null and
    // client_type 2, the result is "AccountTokenInfo{account=..., token=..., client_type=2}".
    return builder.replace(0, 2, "AccountTokenInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_AccountTokenInfo extends ProtoAdapter<AccountTokenInfo> {
    ProtoAdapter_AccountTokenInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, AccountTokenInfo.class);
    }

    @Override
    public int encodedSize(AccountTokenInfo value) {
      // Must match encode byte for byte. A 2-byte account and a 4-byte token give
      // (1+1+2)+(1+1+4)=10 bytes, client_type 2 adds 2 more, and a null uuid adds nothing.
      return BYTES.encodedSizeWithTag(1, value.account)
          + BYTES.encodedSizeWithTag(2, value.token)
          + (value.uuid != null ? BYTES.encodedSizeWithTag(3, value.uuid) : 0)
          + (value.client_type != null ? UINT32.encodedSizeWithTag(4, value.client_type) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AccountTokenInfo value) throws IOException {
      BYTES.encodeWithTag(writer, 1, value.account);
      BYTES.encodeWithTag(writer, 2, value.token);
      if (value.uuid != null) BYTES.encodeWithTag(writer, 3, value.uuid);
      if (value.client_type != null) UINT32.encodeWithTag(writer, 4, value.client_type);
      // Unknown bytes go last, so re-encoding keeps tags this class does not parse.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AccountTokenInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // This local token is the reader's bookmark for the message end, not the token field. It
      // must be handed back to endMessage.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.account(BYTES.decode(reader)); break;
          case 2: builder.token(BYTES.decode(reader)); break;
          case 3: builder.uuid(BYTES.decode(reader)); break;
          case 4: builder.client_type(UINT32.decode(reader)); break;
          default: {
            // Any tag outside 1 to 4 is read by its peeked wire encoding and kept as an unknown
            // field. A repeated known tag keeps its last value.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if account or token never appeared in the input.
      return builder.build();
    }

    @Override
    public AccountTokenInfo redact(AccountTokenInfo value) {
      // Drops only the unknown fields; account, token, uuid and client_type are copied unchanged
      // because none is marked redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Serves callers and also acts as decode's accumulator. Each setter returns this so calls can be
   * chained.
   */
  public static final class Builder extends Message.Builder<AccountTokenInfo, Builder> {
    public ByteString account;

    public ByteString token;

    public ByteString uuid;

    public Integer client_type;

    public Builder() {
    }

    public Builder account(ByteString account) {
      this.account = account;
      return this;
    }

    public Builder token(ByteString token) {
      this.token = token;
      return this;
    }

    public Builder uuid(ByteString uuid) {
      this.uuid = uuid;
      return this;
    }

    public Builder client_type(Integer client_type) {
      this.client_type = client_type;
      return this;
    }

    @Override
    public AccountTokenInfo build() {
      // Both required fields are checked together, so the exception can name every missing one at
      // once.
      if (account == null
          || token == null) {
        throw Internal.missingRequiredFields(account, "account",
            token, "token");
      }
      return new AccountTokenInfo(account, token, uuid, client_type, super.buildUnknownFields());
    }
  }
}
