/*
 * Carries a request made of a signed 64-bit game id and a user id held as raw bytes, and converts
 * it to and from protobuf bytes through Wire. Both fields are optional: a null field is neither
 * sized nor written, and a decode that never sees its tag leaves that field null. ADAPTER decodes
 * into a Builder and calls build. newBuilder copies the fields and unknown bytes back out, so a
 * changed copy can be built.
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

public final class GetPredetermineNewGameStatusReq extends Message<GetPredetermineNewGameStatusReq, GetPredetermineNewGameStatusReq.Builder> {
  public static final ProtoAdapter<GetPredetermineNewGameStatusReq> ADAPTER = new ProtoAdapter_GetPredetermineNewGameStatusReq();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_GAME_ID = 0L;

  public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;

  /**
   * Tag 1 is an int64, so a negative id is written as a ten-byte varint.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long game_id;

  /**
   * Tag 2 is sent as length-prefixed bytes. ByteString is immutable, so the message and its
   * builders share one instance without copying it.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString user_id;

  public GetPredetermineNewGameStatusReq(Long game_id, ByteString user_id) {
    this(game_id, user_id, ByteString.EMPTY);
  }

  /**
   * Stores both values as given, nulls included. unknownFields holds the raw bytes of tags the
   * decoder did not recognise.
   */
  public GetPredetermineNewGameStatusReq(Long game_id, ByteString user_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.game_id = game_id;
    this.user_id = user_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.game_id = game_id;
    builder.user_id = user_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetPredetermineNewGameStatusReq)) return false;
    GetPredetermineNewGameStatusReq o = (GetPredetermineNewGameStatusReq) other;
    // Internal.equals treats null as equal to null, so two requests with neither field set are
    // equal when their unknown bytes match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(game_id, o.game_id)
        && Internal.equals(user_id, o.user_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      // A null field adds 0 before the next multiply by 37. Field order therefore matters: a
      // request with only game_id set does not hash like one with only user_id set.
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (game_id != null) builder.append(", game_id=").append(game_id);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    return builder.replace(0, 2, "GetPredetermineNewGameStatusReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetPredetermineNewGameStatusReq, Builder> {
    public Long game_id;

    public ByteString user_id;

    public Builder() {
    }

    public Builder game_id(Long game_id) {
      this.game_id = game_id;
      return this;
    }

    public Builder user_id(ByteString user_id) {
      this.user_id = user_id;
      return this;
    }

    @Override
    public GetPredetermineNewGameStatusReq build() {
      return new GetPredetermineNewGameStatusReq(game_id, user_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetPredetermineNewGameStatusReq extends ProtoAdapter<GetPredetermineNewGameStatusReq> {
    ProtoAdapter_GetPredetermineNewGameStatusReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetPredetermineNewGameStatusReq.class);
    }

    @Override
    public int encodedSize(GetPredetermineNewGameStatusReq value) {
      // A field counts only when it is non-null, which matches the null checks in encode. For
      // example, game_id 1 adds 2 bytes, and a 3-byte user_id adds 1 tag byte + 1 length byte + 3
      // data bytes = 5.
      return (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id) : 0)
          + (value.user_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.user_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetPredetermineNewGameStatusReq value) throws IOException {
      if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
      if (value.user_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.user_id);
      // Unknown bytes go after the known fields, in the order the builder collected them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetPredetermineNewGameStatusReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1. A repeated tag replaces the earlier value, so the last one
      // read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.user_id(ProtoAdapter.BYTES.decode(reader)); break;
          // A tag other than 1 or 2 is read by its wire type and kept as an unknown field, so
          // encoding again writes it back.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the nested message opened by beginMessage. The token passed in must be the one that
      // call returned.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetPredetermineNewGameStatusReq redact(GetPredetermineNewGameStatusReq value) {
      Builder builder = value.newBuilder();
      // Neither field is marked for redaction, so only the unknown bytes are dropped. game_id and
      // user_id pass through unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
