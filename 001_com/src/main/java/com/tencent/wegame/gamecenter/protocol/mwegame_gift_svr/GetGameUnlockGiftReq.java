/*
 * Defines a Wire protobuf request that carries a game id, a uid string, a mobile OS code and a
 * gift stage. Callers either call a constructor or fill the nested Builder and call build(). The
 * private adapter turns an instance into bytes and back, and decoding also goes through a fresh
 * Builder. Every field is nullable: a null field is skipped when encoding and stays null after
 * decoding. Tags the adapter does not know are kept as unknown bytes and written back out
 * unchanged.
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

public final class GetGameUnlockGiftReq extends Message<GetGameUnlockGiftReq, GetGameUnlockGiftReq.Builder> {
  public static final ProtoAdapter<GetGameUnlockGiftReq> ADAPTER = new ProtoAdapter_GetGameUnlockGiftReq();

  private static final long serialVersionUID = 0L;

  /**
   * None of the DEFAULT_ constants is read by the code in this class, so a field that is never set
   * stays null rather than taking these values.
   */
  public static final Long DEFAULT_GAME_ID = 0L;

  public static final String DEFAULT_UID = "";

  public static final Integer DEFAULT_MOBILE_OS = 0;

  public static final Integer DEFAULT_GIFT_STAGE = 0;

  /**
   * The tag numbers 1 to 4 in these annotations must match the cases in encodedSize, encode and
   * decode; changing one without the others breaks compatibility with data that is already
   * encoded.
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
  public final Integer mobile_os;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gift_stage;

  public GetGameUnlockGiftReq(Long game_id, String uid, Integer mobile_os, Integer gift_stage) {
    this(game_id, uid, mobile_os, gift_stage, ByteString.EMPTY);
  }

  public GetGameUnlockGiftReq(Long game_id, String uid, Integer mobile_os, Integer gift_stage, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.game_id = game_id;
    this.uid = uid;
    this.mobile_os = mobile_os;
    this.gift_stage = gift_stage;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.game_id = game_id;
    builder.uid = uid;
    builder.mobile_os = mobile_os;
    builder.gift_stage = gift_stage;
    // The unknown bytes are copied into the builder, so calling build() after edits still emits
    // fields this class cannot name.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameUnlockGiftReq)) return false;
    GetGameUnlockGiftReq o = (GetGameUnlockGiftReq) other;
    // Unknown bytes take part in equality, so two requests with identical known fields but
    // different extra tags compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(game_id, o.game_id)
        && Internal.equals(uid, o.uid)
        && Internal.equals(mobile_os, o.mobile_os)
        && Internal.equals(gift_stage, o.gift_stage);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, which works because every field is
    // final; a hash that computes to exactly 0 cannot be told apart from not cached and is
    // recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (mobile_os != null ? mobile_os.hashCode() : 0);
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
    if (mobile_os != null) builder.append(", mobile_os=").append(mobile_os);
    if (gift_stage != null) builder.append(", gift_stage=").append(gift_stage);
    // Each present field is appended with a leading ", " and the first two characters are then
    // replaced by the class prefix. With only uid "a" set this gives GetGameUnlockGiftReq{uid=a},
    // and with nothing set the empty buffer gives GetGameUnlockGiftReq{}.
    return builder.replace(0, 2, "GetGameUnlockGiftReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGameUnlockGiftReq, Builder> {
    public Long game_id;

    public String uid;

    public Integer mobile_os;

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

    public Builder mobile_os(Integer mobile_os) {
      this.mobile_os = mobile_os;
      return this;
    }

    public Builder gift_stage(Integer gift_stage) {
      this.gift_stage = gift_stage;
      return this;
    }

    @Override
    public GetGameUnlockGiftReq build() {
      return new GetGameUnlockGiftReq(game_id, uid, mobile_os, gift_stage, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGameUnlockGiftReq extends ProtoAdapter<GetGameUnlockGiftReq> {
    ProtoAdapter_GetGameUnlockGiftReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGameUnlockGiftReq.class);
    }

    @Override
    public int encodedSize(GetGameUnlockGiftReq value) {
      // The size must equal the number of bytes encode writes, and it skips the same null fields.
      // For example, game_id 5 alone costs one tag byte plus one varint byte, 2 in all, plus the
      // length of any unknown bytes.
      return (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id) : 0)
          + (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.uid) : 0)
          + (value.mobile_os != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.mobile_os) : 0)
          + (value.gift_stage != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.gift_stage) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGameUnlockGiftReq value) throws IOException {
      if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
      if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uid);
      if (value.mobile_os != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.mobile_os);
      if (value.gift_stage != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.gift_stage);
      // Unknown bytes are written after the known fields, so a message that is decoded and then
      // encoded again keeps data from tags this class does not define.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameUnlockGiftReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. If a tag appears twice, the builder
      // setter runs twice and the later value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.mobile_os(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.gift_stage(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // An unrecognized tag is read with the generic adapter for its wire type and stored on
            // the builder instead of being dropped.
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
    public GetGameUnlockGiftReq redact(GetGameUnlockGiftReq value) {
      Builder builder = value.newBuilder();
      // No field is marked for redaction, so redacting only strips the unknown bytes and keeps all
      // four values.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
