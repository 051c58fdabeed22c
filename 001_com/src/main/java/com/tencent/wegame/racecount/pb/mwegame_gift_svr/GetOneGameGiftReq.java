/*
 * Holds a request message with five optional values: a 64-bit game_id, a string uid, and 32-bit
 * start_index, batch_num and gift_stage, under tags 1 to 5. Callers fill the nested Builder and
 * call build(), or get an instance from ADAPTER.decode, which fills a fresh Builder from wire
 * bytes. ADAPTER.encode writes each non-null field in tag order and then any preserved unknown
 * bytes. Unrecognised tags survive a decode-encode round trip, and redact is the only path that
 * drops them.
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

public final class GetOneGameGiftReq extends Message<GetOneGameGiftReq, GetOneGameGiftReq.Builder> {
  /**
   * One shared adapter for this type; every constructor hands it to the Message superclass, and
   * all encoding and decoding goes through it.
   */
  public static final ProtoAdapter<GetOneGameGiftReq> ADAPTER = new ProtoAdapter_GetOneGameGiftReq();

  private static final long serialVersionUID = 0L;

  /**
   * No code here applies these defaults: a field left null stays null in the message and is
   * skipped when encoding.
   */
  public static final Long DEFAULT_GAME_ID = 0L;

  public static final String DEFAULT_UID = "";

  public static final Integer DEFAULT_START_INDEX = 0;

  public static final Integer DEFAULT_BATCH_NUM = 0;

  public static final Integer DEFAULT_GIFT_STAGE = 0;

  /**
   * Each tag and adapter here must match the case labels in decode and the tags used in encode and
   * encodedSize, or values land in the wrong field on a round trip.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long game_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String uid;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer start_index;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer batch_num;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gift_stage;

  /**
   * Builds a message that carries no unknown fields.
   */
  public GetOneGameGiftReq(Long game_id, String uid, Integer start_index, Integer batch_num,
      Integer gift_stage) {
    this(game_id, uid, start_index, batch_num, gift_stage, ByteString.EMPTY);
  }

  public GetOneGameGiftReq(Long game_id, String uid, Integer start_index, Integer batch_num,
      Integer gift_stage, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.game_id = game_id;
    this.uid = uid;
    this.start_index = start_index;
    this.batch_num = batch_num;
    this.gift_stage = gift_stage;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field plus the preserved unknown bytes, so calling build() on an unchanged
    // builder gives a message equal to this one.
    Builder builder = new Builder();
    builder.game_id = game_id;
    builder.uid = uid;
    builder.start_index = start_index;
    builder.batch_num = batch_num;
    builder.gift_stage = gift_stage;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetOneGameGiftReq)) return false;
    GetOneGameGiftReq o = (GetOneGameGiftReq) other;
    // Unknown fields count toward equality, so two messages with the same known values but
    // different preserved extra bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(game_id, o.game_id)
        && Internal.equals(uid, o.uid)
        && Internal.equals(start_index, o.start_index)
        && Internal.equals(batch_num, o.batch_num)
        && Internal.equals(gift_stage, o.gift_stage);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache held by the Message superclass, and 0 means not yet computed, so a
    // message whose real hash is 0 recomputes it on every call. Example: with unknown-field hash h
    // and only game_id = 5 set, the result is (h*37 + 5) * 37^4.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (start_index != null ? start_index.hashCode() : 0);
      result = result * 37 + (batch_num != null ? batch_num.hashCode() : 0);
      result = result * 37 + (gift_stage != null ? gift_stage.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (game_id != null) builder.append(", game_id=").append(game_id);
    if (uid != null) builder.append(", uid=").append(uid);
    if (start_index != null) builder.append(", start_index=").append(start_index);
    if (batch_num != null) builder.append(", batch_num=").append(batch_num);
    if (gift_stage != null) builder.append(", gift_stage=").append(gift_stage);
    // Each set field adds a leading ", ", and replace swaps those first two characters for the
    // class name. With nothing set the buffer is empty, replace only inserts the prefix, and the
    // result is GetOneGameGiftReq{}.
    return builder.replace(0, 2, "GetOneGameGiftReq{").append('}').toString();
  }

  /**
   * Mutable collector used by callers and by decode. Setters return the builder for chaining and
   * validate nothing, so any field may stay null.
   */
  public static final class Builder extends Message.Builder<GetOneGameGiftReq, Builder> {
    public Long game_id;

    public String uid;

    public Integer start_index;

    public Integer batch_num;

    public Integer gift_stage;

    public Builder() {
    }

    public Builder game_id(Long game_id) {
      this.game_id = game_id;
      return this;
    }

    public Builder uid(String uid) {
      this.uid = uid;
      return this;
    }

    public Builder start_index(Integer start_index) {
      this.start_index = start_index;
      return this;
    }

    public Builder batch_num(Integer batch_num) {
      this.batch_num = batch_num;
      return this;
    }

    public Builder gift_stage(Integer gift_stage) {
      this.gift_stage = gift_stage;
      return this;
    }

    @Override
    public GetOneGameGiftReq build() {
      // buildUnknownFields supplies bytes gathered by addUnknownField during decode or copied in
      // by newBuilder.
      return new GetOneGameGiftReq(game_id, uid, start_index, batch_num, gift_stage, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetOneGameGiftReq extends ProtoAdapter<GetOneGameGiftReq> {
    ProtoAdapter_GetOneGameGiftReq() {
      // LENGTH_DELIMITED because an embedded message is written as a length-prefixed block of
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, GetOneGameGiftReq.class);
    }

    @Override
    public int encodedSize(GetOneGameGiftReq value) {
      // Must count exactly what encode writes: each non-null field with its tag, plus the raw
      // unknown bytes.
      return (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id) : 0)
          + (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.uid) : 0)
          + (value.start_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.start_index) : 0)
          + (value.batch_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.batch_num) : 0)
          + (value.gift_stage != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.gift_stage) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetOneGameGiftReq value) throws IOException {
      // Null fields are skipped, so an unset field and one never sent decode the same way.
      if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
      if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uid);
      if (value.start_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.start_index);
      if (value.batch_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.batch_num);
      if (value.gift_stage != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.gift_stage);
      // Unknown bytes are appended unchanged after the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetOneGameGiftReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage to close this message's bounds;
      // nextTag returns -1 once they are reached.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // A tag seen twice goes through the setter again, so the last occurrence wins.
        switch (tag) {
          case 1: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.start_index(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.batch_num(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.gift_stage(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire encoding and stored,
            // so re-encoding writes it out again.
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
    public GetOneGameGiftReq redact(GetOneGameGiftReq value) {
      // Redaction here only strips unknown fields; all five known fields are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
