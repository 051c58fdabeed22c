/*
 * Holds a protobuf message that pairs a 64-bit id with a 32-bit count, built on the Wire runtime.
 * Instances are immutable; to change one, call newBuilder(), which copies the fields and any
 * unknown fields into a mutable Builder whose build() makes a new instance. The nested adapter,
 * shared as ADAPTER, measures, writes and reads the wire form. It keeps tags it does not recognise
 * as unknown fields, so they survive a decode followed by an encode. Both fields may be null, and
 * a null field is left out of the encoding.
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

public final class DeliverGiftNum extends Message<DeliverGiftNum, DeliverGiftNum.Builder> {
  public static final ProtoAdapter<DeliverGiftNum> ADAPTER = new ProtoAdapter_DeliverGiftNum();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor and the decoder never apply these defaults. An absent field stays null, so a
   * caller who wants zero must fall back to these constants itself.
   */
  public static final Long DEFAULT_GAME_ID = 0L;

  public static final Integer DEFAULT_NUM = 0;

  /**
   * 赛事id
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
  public final Integer num;

  /**
   * Starts with no unknown fields. The decoder goes through the Builder and the three-argument
   * form instead, so unrecognised tags are carried along.
   */
  public DeliverGiftNum(Long game_id, Integer num) {
    this(game_id, num, ByteString.EMPTY);
  }

  public DeliverGiftNum(Long game_id, Integer num, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.game_id = game_id;
    this.num = num;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.game_id = game_id;
    builder.num = num;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeliverGiftNum)) return false;
    DeliverGiftNum o = (DeliverGiftNum) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(game_id, o.game_id)
        && Internal.equals(num, o.num);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and zero means "not yet computed". A message
    // whose hash really is zero is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      result = result * 37 + (num != null ? num.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (game_id != null) builder.append(", game_id=").append(game_id);
    if (num != null) builder.append(", num=").append(num);
    // Each present field adds a leading ", ", and replace(0, 2) swaps the first one for the class
    // prefix. When both fields are null the builder is empty, and the clamped replace yields
    // "DeliverGiftNum{}".
    return builder.replace(0, 2, "DeliverGiftNum{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeliverGiftNum, Builder> {
    public Long game_id;

    public Integer num;

    public Builder() {
    }

    /**
     * 赛事id
     */
    public Builder game_id(Long game_id) {
      this.game_id = game_id;
      return this;
    }

    public Builder num(Integer num) {
      this.num = num;
      return this;
    }

    @Override
    public DeliverGiftNum build() {
      // buildUnknownFields() gathers whatever addUnknownField or addUnknownFields collected, so
      // the new instance keeps it.
      return new DeliverGiftNum(game_id, num, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeliverGiftNum extends ProtoAdapter<DeliverGiftNum> {
    ProtoAdapter_DeliverGiftNum() {
      super(FieldEncoding.LENGTH_DELIMITED, DeliverGiftNum.class);
    }

    @Override
    public int encodedSize(DeliverGiftNum value) {
      // Worked size: game_id=5 and num=3 each take one key byte plus one varint byte, giving 4
      // bytes with no unknown fields. A negative value of either type takes ten varint bytes
      // because it is sign-extended.
      return (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id) : 0)
          + (value.num != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.num) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeliverGiftNum value) throws IOException {
      // Known fields are written in tag order, and the unknown fields' raw bytes are appended
      // after them. This matches the sum in encodedSize.
      if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
      if (value.num != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.num);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeliverGiftNum decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message's bounds. If a tag repeats, the setter
      // overwrites the earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.num(ProtoAdapter.INT32.decode(reader)); break;
          // The field is decoded raw by its wire type and stored under its tag. encode later
          // writes it back unchanged.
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
    public DeliverGiftNum redact(DeliverGiftNum value) {
      Builder builder = value.newBuilder();
      // No field is marked redacted, so only the unknown fields are dropped and both known values
      // are kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
