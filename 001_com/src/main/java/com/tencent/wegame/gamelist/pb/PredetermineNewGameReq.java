/*
 * Immutable protobuf message holding a user id as raw bytes, a 64-bit game id, an unsigned 32-bit
 * account type, and two signed 32-bit values named platform and middle_flag. Every field is
 * optional: null means absent, the adapter skips null fields when sizing and writing, and decode
 * leaves a field null when its tag never appears. Callers fill a Builder and call build(), or
 * start from newBuilder() on an existing message to build a changed copy. The nested adapter
 * converts between messages and wire bytes, and keeps tags outside 1 to 5 as unknown fields so
 * they are written again on encode.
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

public final class PredetermineNewGameReq extends Message<PredetermineNewGameReq, PredetermineNewGameReq.Builder> {
  public static final ProtoAdapter<PredetermineNewGameReq> ADAPTER = new ProtoAdapter_PredetermineNewGameReq();

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;

  public static final Long DEFAULT_GAME_ID = 0L;

  public static final Integer DEFAULT_ACCOUNT_TYPE = 0;

  public static final Integer DEFAULT_PLATFORM = 0;

  public static final Integer DEFAULT_MIDDLE_FLAG = 0;

  /**
   * Only null counts as absent: an empty ByteString is still a present field and encodes as 2
   * bytes (a key byte and a zero length).
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString user_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long game_id;

  /**
   * Sent as UINT32 but held in a Java Integer, so wire values above Integer.MAX_VALUE decode as
   * negatives. For example, 4294967295 comes back as -1, and -1 is written back as that same
   * unsigned five-byte varint.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer account_type;

  /**
   * Signed INT32, so a negative value is sign-extended to a ten-byte varint on the wire, unlike
   * the unsigned account_type.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer platform;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer middle_flag;

  public PredetermineNewGameReq(ByteString user_id, Long game_id, Integer account_type,
      Integer platform, Integer middle_flag) {
    // Supplies an empty ByteString, so the message starts with no unknown fields.
    this(user_id, game_id, account_type, platform, middle_flag, ByteString.EMPTY);
  }

  public PredetermineNewGameReq(ByteString user_id, Long game_id, Integer account_type,
      Integer platform, Integer middle_flag, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.game_id = game_id;
    this.account_type = account_type;
    this.platform = platform;
    this.middle_flag = middle_flag;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.game_id = game_id;
    builder.account_type = account_type;
    builder.platform = platform;
    builder.middle_flag = middle_flag;
    // Carrying the unknown fields over lets a modified copy keep re-emitting fields this type does
    // not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PredetermineNewGameReq)) return false;
    PredetermineNewGameReq o = (PredetermineNewGameReq) other;
    // Unknown fields take part in equality, and Internal.equals treats two nulls as equal, so an
    // absent field only matches another absent field.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(game_id, o.game_id)
        && Internal.equals(account_type, o.account_type)
        && Internal.equals(platform, o.platform)
        && Internal.equals(middle_flag, o.middle_flag);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; a message
    // whose hash is 0 simply recomputes it on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
      result = result * 37 + (platform != null ? platform.hashCode() : 0);
      result = result * 37 + (middle_flag != null ? middle_flag.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (game_id != null) builder.append(", game_id=").append(game_id);
    if (account_type != null) builder.append(", account_type=").append(account_type);
    if (platform != null) builder.append(", platform=").append(platform);
    if (middle_flag != null) builder.append(", middle_flag=").append(middle_flag);
    // Every part begins with ", ", and replace swaps the first two characters for the prefix, so
    // game_id=7 alone yields "PredetermineNewGameReq{game_id=7}". With no fields set, the empty
    // builder becomes "PredetermineNewGameReq{}" because replace clamps its end to the length.
    return builder.replace(0, 2, "PredetermineNewGameReq{").append('}').toString();
  }

  /**
   * Mutable holder with chaining setters; build() snapshots the current values plus any unknown
   * fields added during decoding.
   */
  public static final class Builder extends Message.Builder<PredetermineNewGameReq, Builder> {
    public ByteString user_id;

    public Long game_id;

    public Integer account_type;

    public Integer platform;

    public Integer middle_flag;

    public Builder() {
    }

    public Builder user_id(ByteString user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder game_id(Long game_id) {
      this.game_id = game_id;
      return this;
    }

    public Builder account_type(Integer account_type) {
      this.account_type = account_type;
      return this;
    }

    public Builder platform(Integer platform) {
      this.platform = platform;
      return this;
    }

    public Builder middle_flag(Integer middle_flag) {
      this.middle_flag = middle_flag;
      return this;
    }

    @Override
    public PredetermineNewGameReq build() {
      return new PredetermineNewGameReq(user_id, game_id, account_type, platform, middle_flag, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PredetermineNewGameReq extends ProtoAdapter<PredetermineNewGameReq> {
    ProtoAdapter_PredetermineNewGameReq() {
      // LENGTH_DELIMITED is how this message is framed when it is nested inside another message.
      super(FieldEncoding.LENGTH_DELIMITED, PredetermineNewGameReq.class);
    }

    @Override
    public int encodedSize(PredetermineNewGameReq value) {
      // Has to match encode exactly, since writers rely on it for length prefixes. For example,
      // game_id=300 costs 3 bytes (key byte plus a two-byte varint), and a four-byte user_id costs
      // 6 (key, length, four bytes).
      return (value.user_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.user_id) : 0)
          + (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.game_id) : 0)
          + (value.account_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.account_type) : 0)
          + (value.platform != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.platform) : 0)
          + (value.middle_flag != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.middle_flag) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PredetermineNewGameReq value) throws IOException {
      if (value.user_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.user_id);
      if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.game_id);
      if (value.account_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.account_type);
      if (value.platform != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.platform);
      if (value.middle_flag != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.middle_flag);
      // Unknown fields go out last, as the raw bytes collected during decoding.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PredetermineNewGameReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage must be paired with the same token; nextTag returns -1 once
      // this message's fields run out.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // A repeated tag overwrites the earlier value, so the last one read wins.
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.account_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.platform(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.middle_flag(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Tags other than 1 to 5 are decoded by their peeked wire encoding and stored as
            // unknown fields, which keeps them in the round trip.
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
    public PredetermineNewGameReq redact(PredetermineNewGameReq value) {
      // Only the unknown fields are removed; user_id and the other known fields pass through
      // unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
