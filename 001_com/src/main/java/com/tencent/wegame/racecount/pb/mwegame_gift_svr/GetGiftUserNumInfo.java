/*
 * Holds two optional int32 values, game_id at tag 1 and user_num at tag 2, as an immutable Wire
 * protobuf message. Values are gathered in the nested Builder and fixed by build(), while
 * newBuilder() goes the other way so a copy can be edited. The shared ADAPTER turns a message into
 * bytes and back: decode fills a fresh Builder tag by tag and then builds, and encode writes the
 * non-null fields followed by the unknown fields kept from an earlier decode, so unrecognized data
 * survives a round trip.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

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
  /**
   * One adapter instance serves every message of this type; it is handed to the superclass
   * constructor and does all encoding, decoding and size calculation.
   */
  public static final ProtoAdapter<GetGiftUserNumInfo> ADAPTER = new ProtoAdapter_GetGiftUserNumInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor decode apply these defaults: a field missing from the wire stays
   * null, so a caller wanting 0 has to take it from here.
   */
  public static final Integer DEFAULT_GAME_ID = 0;

  public static final Integer DEFAULT_USER_NUM = 0;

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
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGiftUserNumInfo)) return false;
    GetGiftUserNumInfo o = (GetGiftUserNumInfo) other;
    // Unknown fields take part in equality, so two messages with the same game_id and user_num but
    // different unrecognized bytes are not equal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(game_id, o.game_id)
        && Internal.equals(user_num, o.user_num);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache in the Message base class where 0 means not yet computed, so a real hash
    // that happens to be 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in as result * 37 plus its hash, with 0 for null; a running value h and
      // game_id 5 give h * 37 + 5.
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
    // Each present field is appended with a leading ", " and replace(0, 2, ...) swaps the first of
    // those for the class name: game_id 3 with user_num null gives
    // "GetGiftUserNumInfo{game_id=3}", and with both null the empty buffer becomes
    // "GetGiftUserNumInfo{}".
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
      // nextTag returns -1 at the end of this message; a tag seen twice just overwrites the
      // builder field, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.game_id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.user_num(ProtoAdapter.INT32.decode(reader)); break;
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
    public GetGiftUserNumInfo redact(GetGiftUserNumInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
