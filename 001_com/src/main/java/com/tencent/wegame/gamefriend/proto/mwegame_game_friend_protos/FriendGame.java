/*
 * An immutable Wire protobuf message that pairs an embedded GameBriefInfo (tag 1) with two
 * optional int32 values (tags 2 and 3). Encoding, sizing, decoding and redaction hand tag 1 to
 * GameBriefInfo.ADAPTER and handle the integers themselves. Decoding fills a Builder that build()
 * turns into an instance, and newBuilder() copies an instance back for editing. Null fields are
 * omitted, and unrecognised tags are kept as unknown-field bytes.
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

public final class FriendGame extends Message<FriendGame, FriendGame.Builder> {
  public static final ProtoAdapter<FriendGame> ADAPTER = new ProtoAdapter_FriendGame();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_FRIEND_NUM = 0;

  public static final Integer DEFAULT_QUERY_ONLINE_FLAG = 0;

  /**
   * The nested message is handled by its own adapter, so it travels as a length-delimited block
   * inside this message.
   */
  @WireField(
      tag = 1,
      adapter = "com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.GameBriefInfo#ADAPTER"
  )
  public final GameBriefInfo game_info;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer friend_num;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer query_online_flag;

  public FriendGame(GameBriefInfo game_info, Integer friend_num, Integer query_online_flag) {
    // Starts with no unknown fields when the message is built directly from values.
    this(game_info, friend_num, query_online_flag, ByteString.EMPTY);
  }

  public FriendGame(GameBriefInfo game_info, Integer friend_num, Integer query_online_flag,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.game_info = game_info;
    this.friend_num = friend_num;
    this.query_online_flag = query_online_flag;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.game_info = game_info;
    builder.friend_num = friend_num;
    builder.query_online_flag = query_online_flag;
    // Unknown fields are copied so that rebuilding after an edit keeps tags this class does not
    // recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FriendGame)) return false;
    FriendGame o = (FriendGame) other;
    // Equality compares the unknown fields and then each field, with game_info compared through
    // its own equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(game_info, o.game_info)
        && Internal.equals(friend_num, o.friend_num)
        && Internal.equals(query_online_flag, o.query_online_flag);
  }

  @Override
  public int hashCode() {
    // The cache uses 0 to mean not computed. game_info contributes its own hash, so a nested
    // message's fields affect this value.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (game_info != null ? game_info.hashCode() : 0);
      result = result * 37 + (friend_num != null ? friend_num.hashCode() : 0);
      result = result * 37 + (query_online_flag != null ? query_online_flag.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (game_info != null) builder.append(", game_info=").append(game_info);
    if (friend_num != null) builder.append(", friend_num=").append(friend_num);
    if (query_online_flag != null) builder.append(", query_online_flag=").append(query_online_flag);
    // Removes the leading ", " of the first present field. For example, friend_num=4 alone gives
    // "FriendGame{friend_num=4}".
    return builder.replace(0, 2, "FriendGame{").append('}').toString();
  }

  private static final class ProtoAdapter_FriendGame extends ProtoAdapter<FriendGame> {
    ProtoAdapter_FriendGame() {
      super(FieldEncoding.LENGTH_DELIMITED, FriendGame.class);
    }

    @Override
    public int encodedSize(FriendGame value) {
      // For tag 1, encodedSizeWithTag counts the tag, the length prefix and the nested message's
      // bytes. The total must match what encode writes.
      return (value.game_info != null ? GameBriefInfo.ADAPTER.encodedSizeWithTag(1, value.game_info) : 0)
          + (value.friend_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.friend_num) : 0)
          + (value.query_online_flag != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.query_online_flag) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FriendGame value) throws IOException {
      // The nested message is written through its adapter, which also writes its length before its
      // content.
      if (value.game_info != null) GameBriefInfo.ADAPTER.encodeWithTag(writer, 1, value.game_info);
      if (value.friend_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.friend_num);
      if (value.query_online_flag != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.query_online_flag);
      // Unknown-field bytes come after all known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FriendGame decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // GameBriefInfo.ADAPTER.decode reads only within the nested length block. If tag 1
          // repeats, the last block replaces the earlier value and is not merged with it.
          case 1: builder.game_info(GameBriefInfo.ADAPTER.decode(reader)); break;
          case 2: builder.friend_num(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.query_online_flag(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // An unrecognised tag is decoded by its wire encoding and stored as an unknown field.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Passing the token back restores the reader's limits for any enclosing message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public FriendGame redact(FriendGame value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the nested message, so any redaction its adapter applies is
      // carried through here.
      if (builder.game_info != null) builder.game_info = GameBriefInfo.ADAPTER.redact(builder.game_info);
      // Unknown fields are dropped because their content cannot be checked for redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable builder with public fields and chained setters. build() applies no checks, and
   * anything left unset stays null.
   */
  public static final class Builder extends Message.Builder<FriendGame, Builder> {
    public GameBriefInfo game_info;

    public Integer friend_num;

    public Integer query_online_flag;

    public Builder() {
    }

    public Builder game_info(GameBriefInfo game_info) {
      this.game_info = game_info;
      return this;
    }

    public Builder friend_num(Integer friend_num) {
      this.friend_num = friend_num;
      return this;
    }

    public Builder query_online_flag(Integer query_online_flag) {
      this.query_online_flag = query_online_flag;
      return this;
    }

    @Override
    public FriendGame build() {
      // Collects the unknown fields added to this builder and passes them to the full constructor.
      return new FriendGame(game_info, friend_num, query_online_flag, super.buildUnknownFields());
    }
  }
}
