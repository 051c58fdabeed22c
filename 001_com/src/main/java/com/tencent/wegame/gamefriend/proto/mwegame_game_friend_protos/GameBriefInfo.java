/*
 * Holds a game's id, name and icon string as an immutable protobuf message using the Wire library.
 * Values come from the constructors, from the Builder, or from the private adapter, which decodes
 * tags 1 to 3 into a Builder and stores any other tag as unknown bytes. Encoding writes only the
 * fields that are set, in tag order, followed by those unknown bytes, and encodedSize must agree
 * with it byte for byte. Equality and the cached hash include the unknown bytes.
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

/**
 * 游戏简要信息
 */
public final class GameBriefInfo extends Message<GameBriefInfo, GameBriefInfo.Builder> {
  /**
   * Shared adapter; FriendInfo refers to it by name in its tag-2 annotation and calls it for size,
   * encode, decode and redact.
   */
  public static final ProtoAdapter<GameBriefInfo> ADAPTER = new ProtoAdapter_GameBriefInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Protobuf defaults for the three fields; decode leaves absent fields null rather than filling
   * these in.
   */
  public static final Integer DEFAULT_GAME_ID = 0;

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_PIC_ICON = "";

  /**
   * 游戏id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer game_id;

  /**
   * 游戏名称
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * 游戏icon图片
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pic_icon;

  public GameBriefInfo(Integer game_id, String name, String pic_icon) {
    // Uses ByteString.EMPTY, so directly built messages have no unknown fields.
    this(game_id, name, pic_icon, ByteString.EMPTY);
  }

  public GameBriefInfo(Integer game_id, String name, String pic_icon, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.game_id = game_id;
    this.name = name;
    this.pic_icon = pic_icon;
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.game_id = game_id;
    builder.name = name;
    builder.pic_icon = pic_icon;
    // Copies unknown bytes, so rebuilding from this builder keeps them for re-encoding.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GameBriefInfo)) return false;
    GameBriefInfo o = (GameBriefInfo) other;
    // Unknown bytes are compared too, so equal known fields are not enough for equality.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(game_id, o.game_id)
        && Internal.equals(name, o.name)
        && Internal.equals(pic_icon, o.pic_icon);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A stored 0 means not yet computed; the 37-multiplier chain then runs and the result is
    // cached.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (pic_icon != null ? pic_icon.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (game_id != null) builder.append(", game_id=").append(game_id);
    if (name != null) builder.append(", name=").append(name);
    if (pic_icon != null) builder.append(", pic_icon=").append(pic_icon);
    // replace drops the first ", " added by whichever field came first; with no fields set the
    // result is "GameBriefInfo{}".
    return builder.replace(0, 2, "GameBriefInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GameBriefInfo, Builder> {
    public Integer game_id;

    public String name;

    public String pic_icon;

    public Builder() {
    }

    /**
     * 游戏id
     */
    public Builder game_id(Integer game_id) {
      this.game_id = game_id;
      return this;
    }

    /**
     * 游戏名称
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * 游戏icon图片
     */
    public Builder pic_icon(String pic_icon) {
      this.pic_icon = pic_icon;
      return this;
    }

    @Override
    public GameBriefInfo build() {
      // Unknown fields gathered by addUnknownField during decode become this message's unknown
      // bytes.
      return new GameBriefInfo(game_id, name, pic_icon, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GameBriefInfo extends ProtoAdapter<GameBriefInfo> {
    ProtoAdapter_GameBriefInfo() {
      // Length-delimited, so this message is written as a length-prefixed block when nested, as in
      // FriendInfo's tag 2.
      super(FieldEncoding.LENGTH_DELIMITED, GameBriefInfo.class);
    }

    @Override
    public int encodedSize(GameBriefInfo value) {
      // For example, game_id 5 costs 2 bytes (tag byte 8, value byte 5) and name "ab" costs 4 (tag
      // byte 18, length byte, two characters), giving 6 with no pic_icon and no unknown fields.
      return (value.game_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.game_id) : 0)
          + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0)
          + (value.pic_icon != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.pic_icon) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GameBriefInfo value) throws IOException {
      if (value.game_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.game_id);
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      if (value.pic_icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pic_icon);
      // Unknown bytes come last, matching the final term of encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GameBriefInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag gives -1 at the end of this message's bytes; a repeated tag overwrites
      // the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.game_id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.pic_icon(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognised tag is decoded raw by its wire type and kept, so it survives a
            // decode-encode round trip.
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
    public GameBriefInfo redact(GameBriefInfo value) {
      Builder builder = value.newBuilder();
      // No nested messages here, so redaction only drops unknown fields and keeps the three
      // declared ones as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
