/*
 * A protobuf request message on the Wire runtime. It names a game by a 64-bit id (tag 1), a user
 * id held as raw bytes (tag 2) and that id's account type as a uint32 (tag 3), plus any
 * unrecognised fields kept as raw bytes. Messages are immutable. Callers fill a Builder through
 * its chained setters and call build(), or start from an existing message with newBuilder(). The
 * private adapter singleton does all serialisation. encodedSize and encode handle the fields in
 * tag order and omit nulls, decode rebuilds a message through a Builder, and redact drops only the
 * unknown data.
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

/**
 * * 拿去游戏动态
 *
 */
public final class GetGameDynamicReq extends Message<GetGameDynamicReq, GetGameDynamicReq.Builder> {
  /**
   * Shared by every instance through the constructor's super call, and used by callers to encode
   * and decode this type.
   */
  public static final ProtoAdapter<GetGameDynamicReq> ADAPTER = new ProtoAdapter_GetGameDynamicReq();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing in this class applies these three defaults, so a field absent on the wire or unset on
   * the Builder stays null rather than taking its default.
   */
  public static final Long DEFAULT_GAME_ID = 0L;

  public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;

  public static final Integer DEFAULT_ACCOUNT_TYPE = 0;

  /**
   * * 游戏的ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long game_id;

  /**
   * * 用户的ID
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString user_id;

  /**
   * * 用户 ID 类型
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer account_type;

  public GetGameDynamicReq(Long game_id, ByteString user_id, Integer account_type) {
    // Used for requests assembled in code, which carry no unrecognised fields.
    this(game_id, user_id, account_type, ByteString.EMPTY);
  }

  public GetGameDynamicReq(Long game_id, ByteString user_id, Integer account_type,
      ByteString unknownFields) {
    // The base keeps the adapter and unknown bytes. The fields are final, so the cached hash and
    // equality stay valid for the instance's life.
    super(ADAPTER, unknownFields);
    this.game_id = game_id;
    this.user_id = user_id;
    this.account_type = account_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.game_id = game_id;
    builder.user_id = user_id;
    builder.account_type = account_type;
    // Carrying the unknown fields means rebuilding without changes gives a message equal to this
    // one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameDynamicReq)) return false;
    GetGameDynamicReq o = (GetGameDynamicReq) other;
    // Unknown bytes count toward equality as well as the three known fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(game_id, o.game_id)
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(account_type, o.account_type);
  }

  @Override
  public int hashCode() {
    // A zero cache means the hash is not yet computed, so a hash that really is 0 is recomputed
    // each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (game_id != null) builder.append(", game_id=").append(game_id);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (account_type != null) builder.append(", account_type=").append(account_type);
    // Dropping the leading ", " through replace gives, for game_id=7 alone,
    // "GetGameDynamicReq{game_id=7}", and an empty body gives "GetGameDynamicReq{}".
    return builder.replace(0, 2, "GetGameDynamicReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGameDynamicReq, Builder> {
    public Long game_id;

    public ByteString user_id;

    public Integer account_type;

    public Builder() {
    }

    /**
     * * 游戏的ID
     */
    public Builder game_id(Long game_id) {
      this.game_id = game_id;
      return this;
    }

    /**
     * * 用户的ID
     */
    public Builder user_id(ByteString user_id) {
      this.user_id = user_id;
      return this;
    }

    /**
     * * 用户 ID 类型
     */
    public Builder account_type(Integer account_type) {
      this.account_type = account_type;
      return this;
    }

    @Override
    public GetGameDynamicReq build() {
      // buildUnknownFields returns the bytes gathered by addUnknownField and addUnknownFields, or
      // none.
      return new GetGameDynamicReq(game_id, user_id, account_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGameDynamicReq extends ProtoAdapter<GetGameDynamicReq> {
    ProtoAdapter_GetGameDynamicReq() {
      // Declared length-delimited so the message can be embedded as a field of another message.
      super(FieldEncoding.LENGTH_DELIMITED, GetGameDynamicReq.class);
    }

    @Override
    public int encodedSize(GetGameDynamicReq value) {
      // This must match encode byte for byte. For example, game_id=300 costs 1 tag byte plus a
      // 2-byte varint (3), a 4-byte user_id costs 1 tag, 1 length and 4 data bytes (6), and
      // account_type=1 costs 2, for a total of 11. A negative game_id takes a 10-byte varint.
      return (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id) : 0)
          + (value.user_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.user_id) : 0)
          + (value.account_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.account_type) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGameDynamicReq value) throws IOException {
      if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
      if (value.user_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.user_id);
      if (value.account_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.account_type);
      // Unrecognised bytes are appended raw after the known fields, so a decoded request
      // re-encodes with them intact.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameDynamicReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at the end of this message. For a repeated tag, the
      // last value read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.user_id(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.account_type(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // The wire type is peeked so the matching raw adapter can consume the field and keep
            // it as an unknown field.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage closes the scope opened by beginMessage, using its token.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetGameDynamicReq redact(GetGameDynamicReq value) {
      Builder builder = value.newBuilder();
      // game_id, user_id and account_type pass through unchanged, and only unrecognised data is
      // removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
