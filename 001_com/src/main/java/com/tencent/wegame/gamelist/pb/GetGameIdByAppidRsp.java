/*
 * Holds the reply that maps an app id to a game id: an optional result code (tag 1) and an
 * optional game id (tag 2). Callers build instances through Builder, and ADAPTER turns them into
 * protobuf bytes and back. When decoding, ADAPTER fills a Builder field by field and then calls
 * build. Tags it does not know are kept as unknown fields, which take part in equals and hashCode
 * and are written again on encode, so a message passes through this code without losing data.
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

public final class GetGameIdByAppidRsp extends Message<GetGameIdByAppidRsp, GetGameIdByAppidRsp.Builder> {
  public static final ProtoAdapter<GetGameIdByAppidRsp> ADAPTER = new ProtoAdapter_GetGameIdByAppidRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Only declared here; build does not apply it, so a result that was never set stays null and is
   * left out of the encoding.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final Long DEFAULT_GAME_ID = 0L;

  /**
   * Carried as UINT32 in a signed Integer, so wire values above 2147483647 come back negative.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result;

  /**
   * wegame游戏ID
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long game_id;

  public GetGameIdByAppidRsp(Integer result, Long game_id) {
    this(result, game_id, ByteString.EMPTY);
  }

  /**
   * The two fields may be null, meaning absent; encode and encodedSize skip null fields.
   */
  public GetGameIdByAppidRsp(Integer result, Long game_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.game_id = game_id;
  }

  /**
   * Copies the fields and unknown fields into a new Builder, so the copy can be changed and
   * rebuilt while this message stays immutable.
   */
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.game_id = game_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameIdByAppidRsp)) return false;
    GetGameIdByAppidRsp o = (GetGameIdByAppidRsp) other;
    // The unknown fields are compared too, so two replies with the same result and game_id can
    // still be unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(game_id, o.game_id);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited hashCode field, with 0 meaning not yet computed; a hash
    // that really is 0 is just computed again on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (this.game_id != null ? this.game_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (game_id != null) builder.append(", game_id=").append(game_id);
    // Each part starts with ", ", so the first two characters are replaced by the prefix:
    // result=0, game_id=5 becomes "GetGameIdByAppidRsp{result=0, game_id=5}". With both fields
    // null the builder is empty, and the result is "GetGameIdByAppidRsp{}".
    return builder.replace(0, 2, "GetGameIdByAppidRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGameIdByAppidRsp, Builder> {
    public Integer result;

    public Long game_id;

    public Builder() {
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * wegame游戏ID
     */
    public Builder game_id(Long game_id) {
      this.game_id = game_id;
      return this;
    }

    @Override
    public GetGameIdByAppidRsp build() {
      return new GetGameIdByAppidRsp(result, game_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGameIdByAppidRsp extends ProtoAdapter<GetGameIdByAppidRsp> {
    ProtoAdapter_GetGameIdByAppidRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGameIdByAppidRsp.class);
    }

    @Override
    public int encodedSize(GetGameIdByAppidRsp value) {
      // Has to check the same fields and nulls as encode, because the size is used as the length
      // prefix when this message is nested.
      int size = 0;
      size += value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0;
      size += value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.game_id) : 0;
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, GetGameIdByAppidRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.game_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameIdByAppidRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1 at the end of the message. If a tag repeats, the later
      // value overwrites the earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Decodes an unrecognized field with the raw adapter for its wire encoding and stores
            // it under its tag, so encode can write it back after the known fields.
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
    public GetGameIdByAppidRsp redact(GetGameIdByAppidRsp value) {
      // Keeps result and game_id and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
