/*
 * Immutable protobuf message holding a single optional game id, built on the Wire runtime. A
 * Builder or ADAPTER's decode produces instances. A null game_id is omitted on encode.
 * Unrecognised tags are kept as unknownFields and written back on encode.
 */
package com.tencent.wegame.gamelist.pb;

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

  private static final long serialVersionUID = 0L;

  /**
   * Not applied anywhere; an absent game_id is null after decode or build.
   */
  public static final Long DEFAULT_GAME_ID = 0L;

  /**
   * 游戏id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long game_id;

  /**
   * Shorthand for a message with no unknown fields.
   */
  public GetGameDetailReq(Long game_id) {
    this(game_id, ByteString.EMPTY);
  }

  public GetGameDetailReq(Long game_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.game_id = game_id;
  }

  @Override
  public Builder newBuilder() {
    // Copies game_id and the unknown fields, so building it unchanged yields an equal message.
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
    // Unknown fields count toward equality; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(game_id, o.game_id);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed; a null game_id
    // contributes 0.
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
    // With game_id = 7 the builder holds ", game_id=7" and the replace gives
    // "GetGameDetailReq{game_id=7}"; with a null game_id the result is "GetGameDetailReq{}".
    return builder.replace(0, 2, "GetGameDetailReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGameDetailReq, Builder> {
    public Long game_id;

    public Builder() {
    }

    /**
     * 游戏id
     */
    public Builder game_id(Long game_id) {
      this.game_id = game_id;
      return this;
    }

    @Override
    public GetGameDetailReq build() {
      // Unknown fields collected by the builder are frozen into the new message.
      return new GetGameDetailReq(game_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGameDetailReq extends ProtoAdapter<GetGameDetailReq> {
    ProtoAdapter_GetGameDetailReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGameDetailReq.class);
    }

    @Override
    public int encodedSize(GetGameDetailReq value) {
      // Must equal what encode writes: game_id = 7 is 2 bytes (tag, one varint byte), plus the raw
      // unknown bytes.
      return (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGameDetailReq value) throws IOException {
      // Writes game_id only when non-null, then appends the raw unknown fields.
      if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameDetailReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a repeated tag 1 leaves the last value in
      // the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // An unrecognised tag is decoded by the raw adapter for its wire type, so it is
            // consumed and kept.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      // Must receive the token from beginMessage, closing this message's scope before build.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetGameDetailReq redact(GetGameDetailReq value) {
      Builder builder = value.newBuilder();
      // Redaction only drops unknown fields; game_id is not marked redacted and stays.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
