/*
 * Defines an immutable protobuf message with two optional byte-string fields, user_id at tag 1 and
 * skey at tag 5, built on the Wire runtime. Callers make instances through the nested Builder or
 * newBuilder. The adapter held in ADAPTER turns them into wire bytes and back, and decode fills a
 * fresh Builder. Fields left unset stay null and are left out on encode. Tags the adapter does not
 * recognise are carried as unknown fields, so a decode followed by an encode keeps them.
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

public final class GetFriendPlayGameReq extends Message<GetFriendPlayGameReq, GetFriendPlayGameReq.Builder> {
  /**
   * Shared codec for this type; the constructor passes it to the Message superclass.
   */
  public static final ProtoAdapter<GetFriendPlayGameReq> ADAPTER = new ProtoAdapter_GetFriendPlayGameReq();

  private static final long serialVersionUID = 0L;

  /**
   * Neither default is applied by the constructors or the adapter shown here, so an unset field
   * stays null rather than becoming EMPTY.
   */
  public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;

  public static final ByteString DEFAULT_SKEY = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString user_id;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString skey;

  /**
   * Shorthand for a message that has no unknown fields.
   */
  public GetFriendPlayGameReq(ByteString user_id, ByteString skey) {
    this(user_id, skey, ByteString.EMPTY);
  }

  public GetFriendPlayGameReq(ByteString user_id, ByteString skey, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.skey = skey;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.skey = skey;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetFriendPlayGameReq)) return false;
    GetFriendPlayGameReq o = (GetFriendPlayGameReq) other;
    // Unknown fields take part in equality, so two messages with the same user_id and skey are
    // unequal if one was decoded with an extra tag such as 2.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(skey, o.skey);
  }

  @Override
  public int hashCode() {
    // hashCode is the value cached in the Message base, and 0 means not yet computed, so a message
    // whose hash really is 0 recomputes it on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (skey != null ? skey.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (skey != null) builder.append(", skey=").append(skey);
    // Each present field adds a leading comma-space, and replace(0, 2, ...) swaps the first one
    // for the class prefix; with both fields null the builder is empty, replace still works, and
    // the result is GetFriendPlayGameReq{}.
    return builder.replace(0, 2, "GetFriendPlayGameReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetFriendPlayGameReq, Builder> {
    public ByteString user_id;

    public ByteString skey;

    public Builder() {
    }

    public Builder user_id(ByteString user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder skey(ByteString skey) {
      this.skey = skey;
      return this;
    }

    @Override
    public GetFriendPlayGameReq build() {
      // buildUnknownFields hands over the raw bytes gathered through addUnknownField and
      // addUnknownFields.
      return new GetFriendPlayGameReq(user_id, skey, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetFriendPlayGameReq extends ProtoAdapter<GetFriendPlayGameReq> {
    ProtoAdapter_GetFriendPlayGameReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetFriendPlayGameReq.class);
    }

    @Override
    public int encodedSize(GetFriendPlayGameReq value) {
      // Size example: a 3-byte user_id costs 1 key byte + 1 length byte + 3 = 5, and the key for
      // tag 5 (5<<3|2 = 42) still fits in one byte.
      return (value.user_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.user_id) : 0)
          + (value.skey != null ? ProtoAdapter.BYTES.encodedSizeWithTag(5, value.skey) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetFriendPlayGameReq value) throws IOException {
      if (value.user_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.user_id);
      if (value.skey != null) ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.skey);
      // Unknown fields are written last as raw bytes that already carry their own tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetFriendPlayGameReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's bounds, so nextTag returns -1 at its end instead of reading
      // into a surrounding message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, the later setter call overwrites the earlier value, so the last
          // occurrence wins.
          case 1: builder.user_id(ProtoAdapter.BYTES.decode(reader)); break;
          case 5: builder.skey(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire type and kept, so it
            // survives re-encoding.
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
    public GetFriendPlayGameReq redact(GetFriendPlayGameReq value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; user_id and skey pass through unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
