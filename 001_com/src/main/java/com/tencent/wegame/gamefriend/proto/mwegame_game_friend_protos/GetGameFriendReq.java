/*
 * Defines an immutable protobuf request message with five optional fields: user_id (bytes, tag 1),
 * game_id, start_index and page_size (int32, tags 2 to 4) and skey (bytes, tag 5), on the Wire
 * runtime. Instances are made through the constructors or the nested Builder. The ADAPTER constant
 * encodes them field by field in tag order and decodes by feeding each recognised tag into a fresh
 * Builder. Null fields are skipped on encode and stay null on decode. Tags outside 1 to 5 are kept
 * as unknown fields and written back unchanged after the known ones.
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

public final class GetGameFriendReq extends Message<GetGameFriendReq, GetGameFriendReq.Builder> {
  public static final ProtoAdapter<GetGameFriendReq> ADAPTER = new ProtoAdapter_GetGameFriendReq();

  private static final long serialVersionUID = 0L;

  /**
   * The defaults are EMPTY or 0, but nothing shown applies them: an unset field is null, and null
   * is what equals, hashCode and encode test for.
   */
  public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;

  public static final Integer DEFAULT_GAME_ID = 0;

  public static final Integer DEFAULT_START_INDEX = 0;

  public static final Integer DEFAULT_PAGE_SIZE = 0;

  public static final ByteString DEFAULT_SKEY = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString user_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer game_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer start_index;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer page_size;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString skey;

  /**
   * Shorthand for a message with no unknown fields; the arguments go in tag order 1 to 5.
   */
  public GetGameFriendReq(ByteString user_id, Integer game_id, Integer start_index,
      Integer page_size, ByteString skey) {
    this(user_id, game_id, start_index, page_size, skey, ByteString.EMPTY);
  }

  public GetGameFriendReq(ByteString user_id, Integer game_id, Integer start_index,
      Integer page_size, ByteString skey, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.game_id = game_id;
    this.start_index = start_index;
    this.page_size = page_size;
    this.skey = skey;
  }

  @Override
  public Builder newBuilder() {
    // Moves every field and the unknown bytes into a new Builder, so a changed variant can be
    // built while this message stays as it is.
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.game_id = game_id;
    builder.start_index = start_index;
    builder.page_size = page_size;
    builder.skey = skey;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameFriendReq)) return false;
    GetGameFriendReq o = (GetGameFriendReq) other;
    // Internal.equals treats two nulls as equal, so an absent page_size matches only another
    // absent page_size and not 0.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(game_id, o.game_id)
        && Internal.equals(start_index, o.start_index)
        && Internal.equals(page_size, o.page_size)
        && Internal.equals(skey, o.skey);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Hash example: with only game_id = 7 set and no unknown fields, the start is the empty
      // unknown-field hash, and the five steps multiply by 37 and add 0, 7, 0, 0 and 0 in turn.
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      result = result * 37 + (start_index != null ? start_index.hashCode() : 0);
      result = result * 37 + (page_size != null ? page_size.hashCode() : 0);
      result = result * 37 + (skey != null ? skey.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Fields print in tag order, and the byte fields print through ByteString.toString.
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (game_id != null) builder.append(", game_id=").append(game_id);
    if (start_index != null) builder.append(", start_index=").append(start_index);
    if (page_size != null) builder.append(", page_size=").append(page_size);
    if (skey != null) builder.append(", skey=").append(skey);
    // A message with only start_index = 20 and page_size = 10 set prints
    // GetGameFriendReq{start_index=20, page_size=10}.
    return builder.replace(0, 2, "GetGameFriendReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGameFriendReq, Builder> {
    public ByteString user_id;

    public Integer game_id;

    public Integer start_index;

    public Integer page_size;

    public ByteString skey;

    /**
     * Starts with every field null; set only the fields that should be sent.
     */
    public Builder() {
    }

    public Builder user_id(ByteString user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder game_id(Integer game_id) {
      this.game_id = game_id;
      return this;
    }

    public Builder start_index(Integer start_index) {
      this.start_index = start_index;
      return this;
    }

    public Builder page_size(Integer page_size) {
      this.page_size = page_size;
      return this;
    }

    public Builder skey(ByteString skey) {
      this.skey = skey;
      return this;
    }

    @Override
    public GetGameFriendReq build() {
      // build adds no checks or defaults, so any field never set is passed on as null.
      return new GetGameFriendReq(user_id, game_id, start_index, page_size, skey, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGameFriendReq extends ProtoAdapter<GetGameFriendReq> {
    ProtoAdapter_GetGameFriendReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGameFriendReq.class);
    }

    @Override
    public int encodedSize(GetGameFriendReq value) {
      // Example: game_id 10 costs 2 bytes (a key byte and one varint byte), while a negative
      // start_index such as -1 is sign-extended to a 10-byte varint and costs 11.
      return (value.user_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.user_id) : 0)
          + (value.game_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.game_id) : 0)
          + (value.start_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.start_index) : 0)
          + (value.page_size != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.page_size) : 0)
          + (value.skey != null ? ProtoAdapter.BYTES.encodedSizeWithTag(5, value.skey) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGameFriendReq value) throws IOException {
      // Fields are written in ascending tag order, followed by the unknown bytes.
      if (value.user_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.user_id);
      if (value.game_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.game_id);
      if (value.start_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.start_index);
      if (value.page_size != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.page_size);
      if (value.skey != null) ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.skey);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameFriendReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop stops when nextTag returns -1 at the end of the bounds set by beginMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.BYTES.decode(reader)); break;
          // A tag seen twice keeps its last value, because each setter overwrites the field.
          case 2: builder.game_id(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.start_index(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.page_size(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.skey(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unrecognised tags such as 6 are decoded with the raw adapter for their wire type and
            // kept on the builder.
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
    public GetGameFriendReq redact(GetGameFriendReq value) {
      Builder builder = value.newBuilder();
      // No field is treated as sensitive here: user_id and skey are kept, and only the unknown
      // fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
