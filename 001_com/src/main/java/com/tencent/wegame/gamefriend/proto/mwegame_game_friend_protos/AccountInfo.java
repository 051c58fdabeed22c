/*
 * An immutable Wire protobuf message with seven optional account fields under tags 1 to 7, plus a
 * nested adapter that converts it to and from wire bytes and a Builder that assembles it. Decoding
 * fills a Builder tag by tag, and build() then calls the full constructor. newBuilder() goes the
 * other way: it copies every field and the unknown fields, so a caller can change one value and
 * rebuild. A null field is left out of the size, the encoding and toString. Tags this class does
 * not recognise are kept as unknown-field bytes and written back unchanged.
 */
package com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class AccountInfo extends Message<AccountInfo, AccountInfo.Builder> {
  /**
   * The single shared adapter is passed to every instance through the Message constructor, and the
   * same object also serves the nested message types that embed this one.
   */
  public static final ProtoAdapter<AccountInfo> ADAPTER = new ProtoAdapter_AccountInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_ACCOUNT_TYPE = 0;

  public static final Long DEFAULT_QQ_UIN = 0L;

  public static final ByteString DEFAULT_WX_OPENID = ByteString.EMPTY;

  public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;

  public static final ByteString DEFAULT_NICK_NAME = ByteString.EMPTY;

  public static final ByteString DEFAULT_HEAD = ByteString.EMPTY;

  public static final Integer DEFAULT_GENDER = 0;

  /**
   * Each field may be null, which means absent on the wire. Nothing in this class swaps a null for
   * the matching DEFAULT_ constant, so readers must handle null themselves.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer account_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long qq_uin;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString wx_openid;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString user_id;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString nick_name;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString head;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gender;

  public AccountInfo(Integer account_type, Long qq_uin, ByteString wx_openid, ByteString user_id,
      ByteString nick_name, ByteString head, Integer gender) {
    // Passes ByteString.EMPTY so that a message built directly from values carries no unknown
    // fields.
    this(account_type, qq_uin, wx_openid, user_id, nick_name, head, gender, ByteString.EMPTY);
  }

  public AccountInfo(Integer account_type, Long qq_uin, ByteString wx_openid, ByteString user_id,
      ByteString nick_name, ByteString head, Integer gender, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown-field bytes, which unknownFields(), the
    // cached hashCode field and serialization all rely on.
    super(ADAPTER, unknownFields);
    this.account_type = account_type;
    this.qq_uin = qq_uin;
    this.wx_openid = wx_openid;
    this.user_id = user_id;
    this.nick_name = nick_name;
    this.head = head;
    this.gender = gender;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.account_type = account_type;
    builder.qq_uin = qq_uin;
    builder.wx_openid = wx_openid;
    builder.user_id = user_id;
    builder.nick_name = nick_name;
    builder.head = head;
    builder.gender = gender;
    // Copying the unknown fields means a decode, edit and rebuild cycle keeps tags this class does
    // not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AccountInfo)) return false;
    AccountInfo o = (AccountInfo) other;
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different extra tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(account_type, o.account_type)
        && Internal.equals(qq_uin, o.qq_uin)
        && Internal.equals(wx_openid, o.wx_openid)
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(nick_name, o.nick_name)
        && Internal.equals(head, o.head)
        && Internal.equals(gender, o.gender);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // message whose real hash is 0 is therefore recomputed on every call, which still gives the
    // same result.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
      result = result * 37 + (qq_uin != null ? qq_uin.hashCode() : 0);
      result = result * 37 + (wx_openid != null ? wx_openid.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (nick_name != null ? nick_name.hashCode() : 0);
      result = result * 37 + (head != null ? head.hashCode() : 0);
      result = result * 37 + (gender != null ? gender.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (account_type != null) builder.append(", account_type=").append(account_type);
    if (qq_uin != null) builder.append(", qq_uin=").append(qq_uin);
    if (wx_openid != null) builder.append(", wx_openid=").append(wx_openid);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (nick_name != null) builder.append(", nick_name=").append(nick_name);
    if (head != null) builder.append(", head=").append(head);
    if (gender != null) builder.append(", gender=").append(gender);
    // Each present field adds a ", name=value" part, and replacing the first two characters
    // removes the leading separator. For example, account_type=1 and gender=2 give
    // "AccountInfo{account_type=1, gender=2}". If every field is null, the result is
    // "AccountInfo{}".
    return builder.replace(0, 2, "AccountInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_AccountInfo extends ProtoAdapter<AccountInfo> {
    ProtoAdapter_AccountInfo() {
      // LENGTH_DELIMITED is used because an embedded instance of this message is written as a
      // length-prefixed byte block.
      super(FieldEncoding.LENGTH_DELIMITED, AccountInfo.class);
    }

    @Override
    public int encodedSize(AccountInfo value) {
      // This sum must equal exactly the bytes that encode writes, including the raw unknown-field
      // bytes, because the writer uses it for the length prefix of an embedding message.
      return (value.account_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.account_type) : 0)
          + (value.qq_uin != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.qq_uin) : 0)
          + (value.wx_openid != null ? ProtoAdapter.BYTES.encodedSizeWithTag(3, value.wx_openid) : 0)
          + (value.user_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(4, value.user_id) : 0)
          + (value.nick_name != null ? ProtoAdapter.BYTES.encodedSizeWithTag(5, value.nick_name) : 0)
          + (value.head != null ? ProtoAdapter.BYTES.encodedSizeWithTag(6, value.head) : 0)
          + (value.gender != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, value.gender) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AccountInfo value) throws IOException {
      if (value.account_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.account_type);
      if (value.qq_uin != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.qq_uin);
      if (value.wx_openid != null) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.wx_openid);
      if (value.user_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.user_id);
      if (value.nick_name != null) ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.nick_name);
      if (value.head != null) ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.head);
      if (value.gender != null) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.gender);
      // Unknown fields are appended after the known tags exactly as they were read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AccountInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds. If a tag repeats, the later value
      // overwrites the earlier one through the Builder setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.account_type(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.qq_uin(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.wx_openid(ProtoAdapter.BYTES.decode(reader)); break;
          case 4: builder.user_id(ProtoAdapter.BYTES.decode(reader)); break;
          case 5: builder.nick_name(ProtoAdapter.BYTES.decode(reader)); break;
          case 6: builder.head(ProtoAdapter.BYTES.decode(reader)); break;
          case 7: builder.gender(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // An unrecognised tag is read by its wire encoding and stored, so it survives a
            // re-encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage must be passed back here so the reader returns to the
      // enclosing message's limits.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public AccountInfo redact(AccountInfo value) {
      // No field here is redacted, so the only change is dropping the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The fields are public and mutable, and each setter returns this so calls can be chained.
   * build() does no validation, so unset fields become null.
   */
  public static final class Builder extends Message.Builder<AccountInfo, Builder> {
    public Integer account_type;

    public Long qq_uin;

    public ByteString wx_openid;

    public ByteString user_id;

    public ByteString nick_name;

    public ByteString head;

    public Integer gender;

    public Builder() {
    }

    public Builder account_type(Integer account_type) {
      this.account_type = account_type;
      return this;
    }

    public Builder qq_uin(Long qq_uin) {
      this.qq_uin = qq_uin;
      return this;
    }

    public Builder wx_openid(ByteString wx_openid) {
      this.wx_openid = wx_openid;
      return this;
    }

    public Builder user_id(ByteString user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder nick_name(ByteString nick_name) {
      this.nick_name = nick_name;
      return this;
    }

    public Builder head(ByteString head) {
      this.head = head;
      return this;
    }

    public Builder gender(Integer gender) {
      this.gender = gender;
      return this;
    }

    @Override
    public AccountInfo build() {
      // buildUnknownFields gathers the bytes added through addUnknownField or addUnknownFields
      // into one ByteString.
      return new AccountInfo(account_type, qq_uin, wx_openid, user_id, nick_name, head, gender, super.buildUnknownFields());
    }
  }
}
