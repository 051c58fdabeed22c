/*
 * Holds two optional int32 values, game_id and user_num, as an immutable protobuf message on the
 * Wire runtime. Instances come from the constructors, from Builder, or from ADAPTER.decode, and
 * ADAPTER writes them back to bytes. A null field stands for an absent tag and is skipped when
 * sizing, encoding and printing. Tags other than 1 and 2 are kept as raw unknown fields, so a
 * decode followed by an encode carries them through.
 */
package com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetGiftUserNumInfo extends Message<GetGiftUserNumInfo, GetGiftUserNumInfo.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Decoding never fills this in; a message without tag 1 leaves game_id null.
   */
  public static final Integer DEFAULT_GAME_ID = 0;

  public static final Integer DEFAULT_USER_NUM = 0;

  public static final ProtoAdapter<GetGiftUserNumInfo> ADAPTER = new ProtoAdapter_GetGiftUserNumInfo();

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer game_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer user_num;

  public GetGiftUserNumInfo(Integer game_id, Integer user_num) {
    this(game_id, user_num, ByteString.EMPTY);
  }

  public GetGiftUserNumInfo(Integer game_id, Integer user_num, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.game_id = game_id;
    this.user_num = user_num;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.game_id = game_id;
    builder.user_num = user_num;
    // Unknown fields are copied over so that build() on an untouched builder returns an equal
    // message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGiftUserNumInfo)) return false;
    GetGiftUserNumInfo o = (GetGiftUserNumInfo) other;
    // Unknown fields count toward equality, so two messages with the same game_id and user_num
    // still differ if only one carries extra tags.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(game_id, o.game_id)
        && Internal.equals(user_num, o.user_num);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the value, and 0 means not yet computed, so a hash that
    // really is 0 is recomputed on each call. With unknown-field hash U, game_id 5 and user_num
    // null, the result is (U*37+5)*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      result = result * 37 + (user_num != null ? user_num.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (game_id != null) builder.append(", game_id=").append(game_id);
    if (user_num != null) builder.append(", user_num=").append(user_num);
    // Each present field adds a leading ", " and replace(0, 2, ...) swaps the first one for the
    // class name: game_id 7 alone gives "GetGiftUserNumInfo{game_id=7}". With both null the buffer
    // is empty, replace only inserts, and the result is "GetGiftUserNumInfo{}".
    return builder.replace(0, 2, "GetGiftUserNumInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGiftUserNumInfo, Builder> {
    public Integer game_id;

    public Integer user_num;

    public Builder() {
    }

    public Builder game_id(Integer game_id) {
      this.game_id = game_id;
      return this;
    }

    public Builder user_num(Integer user_num) {
      this.user_num = user_num;
      return this;
    }

    @Override
    public GetGiftUserNumInfo build() {
      return new GetGiftUserNumInfo(game_id, user_num, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGiftUserNumInfo extends ProtoAdapter<GetGiftUserNumInfo> {
    ProtoAdapter_GetGiftUserNumInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGiftUserNumInfo.class);
    }

    @Override
    public int encodedSize(GetGiftUserNumInfo value) {
      // This must equal the byte count encode writes. An int32 costs one tag byte plus its varint:
      // game_id 5 takes 2 bytes, and a negative value is sign-extended to a 10-byte varint, taking
      // 11.
      return (value.game_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.game_id) : 0)
          + (value.user_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.user_num) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGiftUserNumInfo value) throws IOException {
      if (value.game_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.game_id);
      if (value.user_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.user_num);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGiftUserNumInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the length opened by beginMessage is used up. A tag that repeats
      // overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.game_id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.user_num(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Any other tag is read by its wire type and stored raw, so fields this class does not
            // declare survive a round trip.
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
    public GetGiftUserNumInfo redact(GetGiftUserNumInfo value) {
      Builder builder = value.newBuilder();
      // Neither field is marked redacted, so only the unknown fields are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
