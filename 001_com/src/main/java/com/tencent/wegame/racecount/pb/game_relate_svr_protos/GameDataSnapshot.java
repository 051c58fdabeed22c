/*
 * An immutable protobuf message with two optional unsigned counters, tags 1 and 2, plus any
 * unrecognised fields. Values are built through Builder, and newBuilder copies an instance back
 * into one. The nested adapter turns instances into bytes and back. Each field is written only
 * when non-null. On decoding, unknown tags are kept, so re-encoding passes them through unchanged.
 */
package com.tencent.wegame.racecount.pb.game_relate_svr_protos;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GameDataSnapshot extends Message<GameDataSnapshot, GameDataSnapshot.Builder> {
  public static final ProtoAdapter<GameDataSnapshot> ADAPTER = new ProtoAdapter_GameDataSnapshot();

  private static final long serialVersionUID = 0L;

  /**
   * The default constants are not applied by the constructor or decoder; an absent field stays
   * null, so readers substitute these themselves.
   */
  public static final Integer DEFAULT_BATTLES = 0;

  public static final Integer DEFAULT_WINS = 0;

  /**
   * 游戏场次
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer battles;

  /**
   * 获胜场次
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer wins;

  public GameDataSnapshot(Integer battles, Integer wins) {
    this(battles, wins, ByteString.EMPTY);
  }

  /**
   * Unknown fields are passed to the superclass and take part in equals, hashCode and encoding.
   */
  public GameDataSnapshot(Integer battles, Integer wins, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.battles = battles;
    this.wins = wins;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.battles = battles;
    builder.wins = wins;
    // Copying the unknown fields keeps unrecognised data when a changed copy is built and
    // re-encoded.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GameDataSnapshot)) return false;
    GameDataSnapshot o = (GameDataSnapshot) other;
    // Internal.equals treats two nulls as equal, so an absent field matches only another absent
    // field.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(battles, o.battles)
        && Internal.equals(wins, o.wins);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means "not computed yet", so a
    // true hash of 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (battles != null ? battles.hashCode() : 0);
      result = result * 37 + (wins != null ? wins.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (battles != null) builder.append(", battles=").append(battles);
    if (wins != null) builder.append(", wins=").append(wins);
    // Each field adds a leading ", ", and replace swaps the first two characters for the class
    // name. With battles=5 and wins=3 this gives "GameDataSnapshot{battles=5, wins=3}". With both
    // null, the empty builder becomes "GameDataSnapshot{}".
    return builder.replace(0, 2, "GameDataSnapshot{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GameDataSnapshot, Builder> {
    public Integer battles;

    public Integer wins;

    public Builder() {
    }

    /**
     * 游戏场次
     */
    public Builder battles(Integer battles) {
      this.battles = battles;
      return this;
    }

    /**
     * 获胜场次
     */
    public Builder wins(Integer wins) {
      this.wins = wins;
      return this;
    }

    @Override
    public GameDataSnapshot build() {
      return new GameDataSnapshot(battles, wins, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GameDataSnapshot extends ProtoAdapter<GameDataSnapshot> {
    ProtoAdapter_GameDataSnapshot() {
      // LENGTH_DELIMITED is the encoding used when this message is nested inside another one.
      super(FieldEncoding.LENGTH_DELIMITED, GameDataSnapshot.class);
    }

    @Override
    public int encodedSize(GameDataSnapshot value) {
      int size = 0;
      if (value.battles != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.battles);
      if (value.wins != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.wins);
      // Unknown fields are counted by their raw byte length because encode copies them verbatim.
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, GameDataSnapshot value) throws IOException {
      if (value.battles != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.battles);
      if (value.wins != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.wins);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GameDataSnapshot decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. If a tag repeats, the later value
      // overwrites the earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.battles(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.wins(ProtoAdapter.UINT32.decode(reader)); break;
          // An unrecognised tag is read using its own wire encoding and kept as an unknown field
          // instead of being dropped.
          default: {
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
    public GameDataSnapshot redact(GameDataSnapshot value) {
      // No field is marked for redaction, so the result only loses the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
