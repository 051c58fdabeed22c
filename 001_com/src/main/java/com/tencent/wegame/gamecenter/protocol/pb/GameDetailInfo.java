/*
 * Wire protobuf message with final fields that pairs a GameSimpleInfo under tag 1 with a
 * GameExtroInfo under tag 2, both optional. Instances come from the constructors or the nested
 * Builder, and newBuilder copies one back into a Builder for changes. The private adapter writes
 * the non-null fields and then any kept unknown bytes. It decodes by filling a Builder until the
 * message ends. Unknown fields take part in equals, hashCode and re-encoding.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GameDetailInfo extends Message<GameDetailInfo, GameDetailInfo.Builder> {
  public static final ProtoAdapter<GameDetailInfo> ADAPTER = new ProtoAdapter_GameDetailInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Either field may be null when its tag was absent from the input, and every method below checks
   * for null before using it.
   */
  @WireField(
      tag = 1,
      adapter = "com.tencent.protocol.gameinfo_protos.GameSimpleInfo#ADAPTER"
  )
  public final GameSimpleInfo game_info;

  @WireField(
      tag = 2,
      adapter = "com.tencent.protocol.gameinfo_protos.GameExtroInfo#ADAPTER"
  )
  public final GameExtroInfo game_extro_info;

  public GameDetailInfo(GameSimpleInfo game_info, GameExtroInfo game_extro_info) {
    this(game_info, game_extro_info, ByteString.EMPTY);
  }

  public GameDetailInfo(GameSimpleInfo game_info, GameExtroInfo game_extro_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.game_info = game_info;
    this.game_extro_info = game_extro_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.game_info = game_info;
    builder.game_extro_info = game_extro_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GameDetailInfo)) return false;
    GameDetailInfo o = (GameDetailInfo) other;
    // Unknown fields count toward equality: two values with the same known fields but different
    // unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(game_info, o.game_info)
        && Internal.equals(game_extro_info, o.game_extro_info);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited hashCode field, where 0 means not yet computed, so a hash
    // that happens to come out as 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (game_info != null ? game_info.hashCode() : 0);
      result = result * 37 + (game_extro_info != null ? game_extro_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (game_info != null) builder.append(", game_info=").append(game_info);
    if (game_extro_info != null) builder.append(", game_extro_info=").append(game_extro_info);
    // Each part starts with ", " and replace swaps the first two characters for the type name.
    // With both fields null the builder is empty, so replace just inserts, giving
    // GameDetailInfo{}.
    return builder.replace(0, 2, "GameDetailInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_GameDetailInfo extends ProtoAdapter<GameDetailInfo> {
    ProtoAdapter_GameDetailInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, GameDetailInfo.class);
    }

    @Override
    public int encodedSize(GameDetailInfo value) {
      // Must count exactly what encode writes: tag, length prefix and body for each non-null
      // field, plus the raw unknown bytes.
      return (value.game_info != null ? GameSimpleInfo.ADAPTER.encodedSizeWithTag(1, value.game_info) : 0)
          + (value.game_extro_info != null ? GameExtroInfo.ADAPTER.encodedSizeWithTag(2, value.game_extro_info) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GameDetailInfo value) throws IOException {
      if (value.game_info != null) GameSimpleInfo.ADAPTER.encodeWithTag(writer, 1, value.game_info);
      if (value.game_extro_info != null) GameExtroInfo.ADAPTER.encodeWithTag(writer, 2, value.game_extro_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GameDetailInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, and a tag seen twice replaces the earlier
      // value through the builder setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.game_info(GameSimpleInfo.ADAPTER.decode(reader)); break;
          case 2: builder.game_extro_info(GameExtroInfo.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognized tags are read by their wire type and stored, so they survive a decode
            // and encode round trip.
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
    public GameDetailInfo redact(GameDetailInfo value) {
      // Redacts both nested messages through their own adapters and drops all unknown fields.
      Builder builder = value.newBuilder();
      if (builder.game_info != null) builder.game_info = GameSimpleInfo.ADAPTER.redact(builder.game_info);
      if (builder.game_extro_info != null) builder.game_extro_info = GameExtroInfo.ADAPTER.redact(builder.game_extro_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GameDetailInfo, Builder> {
    public GameSimpleInfo game_info;

    public GameExtroInfo game_extro_info;

    public Builder() {
    }

    public Builder game_info(GameSimpleInfo game_info) {
      this.game_info = game_info;
      return this;
    }

    public Builder game_extro_info(GameExtroInfo game_extro_info) {
      this.game_extro_info = game_extro_info;
      return this;
    }

    @Override
    public GameDetailInfo build() {
      return new GameDetailInfo(game_info, game_extro_info, super.buildUnknownFields());
    }
  }
}
