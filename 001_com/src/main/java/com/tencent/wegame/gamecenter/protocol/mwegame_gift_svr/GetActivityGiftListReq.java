/*
 * Immutable Wire protobuf request carrying an int64 game_id plus int32 start_index and page_size
 * under tags 1 to 3. Callers fill a Builder and call build(), and the nested ProtoAdapter writes
 * only the non-null fields followed by any unknown-field bytes. Decoding reverses this, collecting
 * tags into a Builder and keeping unrecognised ones. The message applies no paging rule of its
 * own: start_index and page_size travel as given, whether negative, zero or null.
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

public final class GetActivityGiftListReq extends Message<GetActivityGiftListReq, GetActivityGiftListReq.Builder> {
  public static final ProtoAdapter<GetActivityGiftListReq> ADAPTER = new ProtoAdapter_GetActivityGiftListReq();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied anywhere here; a field left unset stays null and is simply not
   * sent.
   */
  public static final Long DEFAULT_GAME_ID = 0L;

  public static final Integer DEFAULT_START_INDEX = 0;

  public static final Integer DEFAULT_PAGE_SIZE = 0;

  /**
   * Encoded as a plain varint, so a negative game_id costs 10 bytes on the wire.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long game_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer start_index;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer page_size;

  public GetActivityGiftListReq(Long game_id, Integer start_index, Integer page_size) {
    // Requests built in code have no unknown fields.
    this(game_id, start_index, page_size, ByteString.EMPTY);
  }

  public GetActivityGiftListReq(Long game_id, Integer start_index, Integer page_size, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.game_id = game_id;
    this.start_index = start_index;
    this.page_size = page_size;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.game_id = game_id;
    builder.start_index = start_index;
    builder.page_size = page_size;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetActivityGiftListReq)) return false;
    GetActivityGiftListReq o = (GetActivityGiftListReq) other;
    // Equality also compares unknown fields, so two requests with the same three values can differ
    // if one came from the wire with extra tags.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(game_id, o.game_id)
        && Internal.equals(start_index, o.start_index)
        && Internal.equals(page_size, o.page_size);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Cached in the inherited hashCode field; a computed value of 0 is indistinguishable from "not
    // yet computed" and is recalculated on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      result = result * 37 + (start_index != null ? start_index.hashCode() : 0);
      result = result * 37 + (page_size != null ? page_size.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (game_id != null) builder.append(", game_id=").append(game_id);
    if (start_index != null) builder.append(", start_index=").append(start_index);
    if (page_size != null) builder.append(", page_size=").append(page_size);
    // Fields that are null are left out: game_id=12 and page_size=20 with no start_index give
    // "GetActivityGiftListReq{game_id=12, page_size=20}".
    return builder.replace(0, 2, "GetActivityGiftListReq{").append('}').toString();
  }

  /**
   * Mutable builder with chainable setters; values may be set in any order and build() reads them
   * all at once.
   */
  public static final class Builder extends Message.Builder<GetActivityGiftListReq, Builder> {
    public Long game_id;

    public Integer start_index;

    public Integer page_size;

    public Builder() {
    }

    public Builder game_id(Long game_id) {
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

    @Override
    public GetActivityGiftListReq build() {
      // Any unknown fields added to the builder end up in the request's unknown-field bytes.
      return new GetActivityGiftListReq(game_id, start_index, page_size, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetActivityGiftListReq extends ProtoAdapter<GetActivityGiftListReq> {
    ProtoAdapter_GetActivityGiftListReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetActivityGiftListReq.class);
    }

    @Override
    public int encodedSize(GetActivityGiftListReq value) {
      // Must equal what encode() writes. Example: game_id 1, start_index 0 and page_size 20 each
      // take 1 tag byte and a 1-byte varint, 6 bytes in all, since a set 0 is still encoded.
      return (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id) : 0)
          + (value.start_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.start_index) : 0)
          + (value.page_size != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.page_size) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetActivityGiftListReq value) throws IOException {
      if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
      if (value.start_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.start_index);
      if (value.page_size != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.page_size);
      // Unknown bytes are copied after the known tags, exactly as they were read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetActivityGiftListReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag() returns -1; if a tag occurs twice, the later value overwrites
      // the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.start_index(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.page_size(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Tags other than 1 to 3 are decoded with the raw adapter for their wire type and
            // stored, so forwarding the request keeps them.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must receive the token from beginMessage so the reader can close this message's byte range
      // correctly.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetActivityGiftListReq redact(GetActivityGiftListReq value) {
      // Redaction only clears unknown fields; game_id, start_index and page_size are left in
      // place.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
