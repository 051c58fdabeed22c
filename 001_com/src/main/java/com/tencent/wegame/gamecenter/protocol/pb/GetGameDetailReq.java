/*
 * Holds an immutable request carrying a single optional 64-bit game_id and converts it to and from
 * protobuf bytes through the Wire runtime. ADAPTER writes tag 1 when game_id is set, followed by
 * any unrecognized bytes kept from decoding. Its decode reads the input into a Builder and builds
 * the message.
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

public final class GetGameDetailReq extends Message<GetGameDetailReq, GetGameDetailReq.Builder> {
  public static final ProtoAdapter<GetGameDetailReq> ADAPTER = new ProtoAdapter_GetGameDetailReq();

  /**
   * Not applied by this class; an input without tag 1 decodes with game_id null, not 0.
   */
  public static final Long DEFAULT_GAME_ID = 0L;

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long game_id;

  public GetGameDetailReq(Long game_id) {
    // Starts with no unknown bytes.
    this(game_id, ByteString.EMPTY);
  }

  public GetGameDetailReq(Long game_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.game_id = game_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.game_id = game_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameDetailReq)) return false;
    GetGameDetailReq o = (GetGameDetailReq) other;
    // Equality also needs matching unknown bytes, not just the same game_id.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(game_id, o.game_id);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field, with 0 taken as unset, so a hash of exactly 0 is recomputed
    // on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (game_id != null) builder.append(", game_id=").append(game_id);
    // With game_id null nothing is appended and the output is GetGameDetailReq{}.
    return builder.replace(0, 2, "GetGameDetailReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGameDetailReq, Builder> {
    public Long game_id;

    public Builder() {
    }

    public Builder game_id(Long game_id) {
      this.game_id = game_id;
      return this;
    }

    @Override
    public GetGameDetailReq build() {
      return new GetGameDetailReq(game_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGameDetailReq extends ProtoAdapter<GetGameDetailReq> {
    ProtoAdapter_GetGameDetailReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGameDetailReq.class);
    }

    @Override
    public int encodedSize(GetGameDetailReq value) {
      // game_id 300 sizes as key byte 0x08 plus a two-byte varint, so 3 bytes before the unknown
      // ones; encode must write exactly this many.
      return (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGameDetailReq value) throws IOException {
      if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameDetailReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Tag 1 sets game_id, and a later tag 1 replaces it; any other tag is kept raw in the
          // builder's unknown fields.
          case 1: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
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
    public GetGameDetailReq redact(GetGameDetailReq value) {
      // game_id is kept; only the unknown bytes are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
