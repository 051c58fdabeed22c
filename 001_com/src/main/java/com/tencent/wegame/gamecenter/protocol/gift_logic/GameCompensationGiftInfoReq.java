/*
 * Defines a two-field protobuf request, a string uid and a 64-bit game_id, on top of Wire. The
 * adapter encodes the non-null fields under tags 1 and 2 and decodes them back through the
 * Builder, keeping any other tag as an unknown field. Messages are immutable, so changes go
 * through newBuilder and build.
 */
package com.tencent.wegame.gamecenter.protocol.gift_logic;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GameCompensationGiftInfoReq extends Message<GameCompensationGiftInfoReq, GameCompensationGiftInfoReq.Builder> {
  public static final ProtoAdapter<GameCompensationGiftInfoReq> ADAPTER = new ProtoAdapter_GameCompensationGiftInfoReq();

  private static final long serialVersionUID = 0L;

  /**
   * Neither default is applied by the constructors or the Builder, so an unset uid or game_id
   * stays null and is skipped when encoding.
   */
  public static final Long DEFAULT_GAME_ID = 0L;

  public static final String DEFAULT_UID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String uid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long game_id;

  public GameCompensationGiftInfoReq(String uid, Long game_id) {
    this(uid, game_id, ByteString.EMPTY);
  }

  public GameCompensationGiftInfoReq(String uid, Long game_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.game_id = game_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.game_id = game_id;
    // Unknown fields are copied into the builder as well, so a rebuilt request keeps tags this
    // class does not declare.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GameCompensationGiftInfoReq)) return false;
    GameCompensationGiftInfoReq o = (GameCompensationGiftInfoReq) other;
    // Equality also requires identical unknown-field bytes; nulls on both sides compare equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(game_id, o.game_id);
  }

  @Override
  public int hashCode() {
    // Cached in Message's hashCode field, with 0 meaning not yet computed. For uid "u" and game_id
    // null, the hash is (unknown-field hash * 37 + "u".hashCode()) * 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (game_id != null) builder.append(", game_id=").append(game_id);
    // With only game_id 10 set this gives "GameCompensationGiftInfoReq{game_id=10}"; replace
    // overwrites the leading ", " of the first present field.
    return builder.replace(0, 2, "GameCompensationGiftInfoReq{").append('}').toString();
  }

  private static final class ProtoAdapter_GameCompensationGiftInfoReq extends ProtoAdapter<GameCompensationGiftInfoReq> {
    ProtoAdapter_GameCompensationGiftInfoReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GameCompensationGiftInfoReq.class);
    }

    @Override
    public int encodedSize(GameCompensationGiftInfoReq value) {
      // game_id is an INT64 varint, so 10 costs 1 tag byte and 1 value byte while a negative id
      // costs 10 value bytes. The total must match what encode writes.
      return (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) : 0)
          + (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.game_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GameCompensationGiftInfoReq value) throws IOException {
      if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
      if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.game_id);
      // Unknown fields are written last, after tags 1 and 2, as encodedSize also counts them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GameCompensationGiftInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag reports -1 at the end of this message; a repeated tag overwrites the
      // earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Any tag other than 1 or 2 is kept raw with its wire type, so a later encode writes
            // it back.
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
    public GameCompensationGiftInfoReq redact(GameCompensationGiftInfoReq value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GameCompensationGiftInfoReq, Builder> {
    public String uid;

    public Long game_id;

    public Builder() {
    }

    public Builder uid(String uid) {
      this.uid = uid;
      return this;
    }

    public Builder game_id(Long game_id) {
      this.game_id = game_id;
      return this;
    }

    @Override
    public GameCompensationGiftInfoReq build() {
      // build checks nothing for null; the unknown fields collected by the builder are attached
      // here.
      return new GameCompensationGiftInfoReq(uid, game_id, super.buildUnknownFields());
    }
  }
}
