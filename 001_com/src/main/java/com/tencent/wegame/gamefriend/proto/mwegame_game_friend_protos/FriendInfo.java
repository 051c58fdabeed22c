/*
 * Holds one friend entry as an immutable protobuf message built on the Wire library, with nested
 * account, game and zone messages, an online-status integer and a repeated list of raw byte blobs.
 * Instances come from the constructors, the nested Builder, or the private adapter's decode, which
 * fills a Builder tag by tag. The adapter writes the same fields in tag order and appends any
 * unknown fields it kept while decoding. Equality and hashing cover every field plus those unknown
 * bytes, and the hash is cached after the first computation.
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
import java.util.List;

import okio.ByteString;

public final class FriendInfo extends Message<FriendInfo, FriendInfo.Builder> {
  /**
   * One shared adapter instance; it is passed to the Message superclass and does all encoding,
   * decoding and redaction for this type.
   */
  public static final ProtoAdapter<FriendInfo> ADAPTER = new ProtoAdapter_FriendInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Protobuf default for tag 3; decode does not apply it, so an absent status stays null in the
   * message.
   */
  public static final Integer DEFAULT_GAME_ONLINE_STATUS = 0;

  /**
   * 好友账户信息
   */
  @WireField(
      tag = 1,
      adapter = "com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.AccountInfo#ADAPTER"
  )
  public final AccountInfo friend;

  /**
   * 游戏信息
   */
  @WireField(
      tag = 2,
      adapter = "com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.GameBriefInfo#ADAPTER"
  )
  public final GameBriefInfo game_info;

  /**
   * 在线状态
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer game_online_status;

  /**
   * 扩展字段
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REPEATED
  )
  public final List<ByteString> extra;

  /**
   * 游戏区服标识
   */
  @WireField(
      tag = 5,
      adapter = "com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.GameZone#ADAPTER"
  )
  public final GameZone zone_info;

  public FriendInfo(AccountInfo friend, GameBriefInfo game_info, Integer game_online_status,
      List<ByteString> extra, GameZone zone_info) {
    // Uses ByteString.EMPTY, so a message built directly carries no unknown fields.
    this(friend, game_info, game_online_status, extra, zone_info, ByteString.EMPTY);
  }

  public FriendInfo(AccountInfo friend, GameBriefInfo game_info, Integer game_online_status,
      List<ByteString> extra, GameZone zone_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.friend = friend;
    this.game_info = game_info;
    this.game_online_status = game_online_status;
    // Immutable copy, so later edits to the caller's list, such as a Builder's list, never reach
    // the built message.
    this.extra = Internal.immutableCopyOf("extra", extra);
    this.zone_info = zone_info;
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.friend = friend;
    builder.game_info = game_info;
    builder.game_online_status = game_online_status;
    // Mutable copy, so changing the builder's list leaves this immutable message untouched.
    builder.extra = Internal.copyOf("extra", extra);
    builder.zone_info = zone_info;
    // Keeps unknown fields, so a message rebuilt from this builder re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FriendInfo)) return false;
    FriendInfo o = (FriendInfo) other;
    // Unknown bytes take part, so two messages that differ only in unrecognised tags are not
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(friend, o.friend)
        && Internal.equals(game_info, o.game_info)
        && Internal.equals(game_online_status, o.game_online_status)
        && extra.equals(o.extra)
        && Internal.equals(zone_info, o.zone_info);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the hash as not yet computed, so a value whose real hash is 0 is recomputed on
    // each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (friend != null ? friend.hashCode() : 0);
      result = result * 37 + (game_info != null ? game_info.hashCode() : 0);
      result = result * 37 + (game_online_status != null ? game_online_status.hashCode() : 0);
      result = result * 37 + extra.hashCode();
      result = result * 37 + (zone_info != null ? zone_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (friend != null) builder.append(", friend=").append(friend);
    if (game_info != null) builder.append(", game_info=").append(game_info);
    if (game_online_status != null) builder.append(", game_online_status=").append(game_online_status);
    if (!extra.isEmpty()) builder.append(", extra=").append(extra);
    if (zone_info != null) builder.append(", zone_info=").append(zone_info);
    // Each field adds a leading ", ", and replace swaps the first two characters for the prefix;
    // with only status 1 set this gives "FriendInfo{game_online_status=1}", and with nothing set
    // it gives "FriendInfo{}".
    return builder.replace(0, 2, "FriendInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FriendInfo, Builder> {
    public AccountInfo friend;

    public GameBriefInfo game_info;

    public Integer game_online_status;

    public List<ByteString> extra;

    public GameZone zone_info;

    public Builder() {
      // Starts as an empty mutable list, so decode can append tag-4 values straight into it.
      extra = Internal.newMutableList();
    }

    /**
     * 好友账户信息
     */
    public Builder friend(AccountInfo friend) {
      this.friend = friend;
      return this;
    }

    /**
     * 游戏信息
     */
    public Builder game_info(GameBriefInfo game_info) {
      this.game_info = game_info;
      return this;
    }

    /**
     * 在线状态
     */
    public Builder game_online_status(Integer game_online_status) {
      this.game_online_status = game_online_status;
      return this;
    }

    /**
     * 扩展字段
     */
    public Builder extra(List<ByteString> extra) {
      // Rejects a list with null elements; the list is kept by reference until build copies it.
      Internal.checkElementsNotNull(extra);
      this.extra = extra;
      return this;
    }

    /**
     * 游戏区服标识
     */
    public Builder zone_info(GameZone zone_info) {
      this.zone_info = zone_info;
      return this;
    }

    @Override
    public FriendInfo build() {
      // Passes the builder's list; the constructor then takes an immutable copy of it.
      return new FriendInfo(friend, game_info, game_online_status, extra, zone_info, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FriendInfo extends ProtoAdapter<FriendInfo> {
    ProtoAdapter_FriendInfo() {
      // Length-delimited, so when this message is nested in another it is written as a
      // length-prefixed block.
      super(FieldEncoding.LENGTH_DELIMITED, FriendInfo.class);
    }

    @Override
    public int encodedSize(FriendInfo value) {
      // Must add up to exactly the bytes encode writes; for example, status 1 alone costs one tag
      // byte (3<<3 = 24) plus one varint byte, which is 2 bytes.
      return (value.friend != null ? AccountInfo.ADAPTER.encodedSizeWithTag(1, value.friend) : 0)
          + (value.game_info != null ? GameBriefInfo.ADAPTER.encodedSizeWithTag(2, value.game_info) : 0)
          + (value.game_online_status != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.game_online_status) : 0)
          + ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(4, value.extra)
          + (value.zone_info != null ? GameZone.ADAPTER.encodedSizeWithTag(5, value.zone_info) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FriendInfo value) throws IOException {
      if (value.friend != null) AccountInfo.ADAPTER.encodeWithTag(writer, 1, value.friend);
      if (value.game_info != null) GameBriefInfo.ADAPTER.encodeWithTag(writer, 2, value.game_info);
      if (value.game_online_status != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.game_online_status);
      // Writes one tag-4 record per element, in list order; an empty list writes nothing.
      ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 4, value.extra);
      if (value.zone_info != null) GameZone.ADAPTER.encodeWithTag(writer, 5, value.zone_info);
      // Unknown fields kept from decoding go out last, after all known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FriendInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message's bytes end, so nested decodes stop at their own
      // boundary.
      long token = reader.beginMessage();
      // nextTag returns -1 once the current message's bytes are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // When a singular tag repeats, the later value replaces the earlier one through the
          // setter.
          case 1: builder.friend(AccountInfo.ADAPTER.decode(reader)); break;
          case 2: builder.game_info(GameBriefInfo.ADAPTER.decode(reader)); break;
          case 3: builder.game_online_status(ProtoAdapter.INT32.decode(reader)); break;
          // Appends, so each tag-4 occurrence adds another element to the list.
          case 4: builder.extra.add(ProtoAdapter.BYTES.decode(reader)); break;
          case 5: builder.zone_info(GameZone.ADAPTER.decode(reader)); break;
          default: {
            // An unrecognised tag is read raw by its wire type and stored, so re-encoding keeps
            // it.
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
    public FriendInfo redact(FriendInfo value) {
      Builder builder = value.newBuilder();
      // Nested messages are redacted by their own adapters; the status and extra bytes are copied
      // unchanged.
      if (builder.friend != null) builder.friend = AccountInfo.ADAPTER.redact(builder.friend);
      if (builder.game_info != null) builder.game_info = GameBriefInfo.ADAPTER.redact(builder.game_info);
      if (builder.zone_info != null) builder.zone_info = GameZone.ADAPTER.redact(builder.zone_info);
      // Unknown fields are dropped from the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
