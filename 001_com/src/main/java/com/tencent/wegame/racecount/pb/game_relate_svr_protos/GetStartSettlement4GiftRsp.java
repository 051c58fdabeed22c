/*
 * Models a response message with a required unsigned status code, optional error bytes and three
 * optional unsigned daily counters, and converts it to and from the protobuf wire format through
 * the Wire library. Instances are immutable and are created through the nested Builder, whose
 * build() rejects a missing result. The private adapter writes the fields in tag order, skipping
 * null optional ones, and then appends unknown fields. Its decode fills a Builder tag by tag and
 * calls build(), so decoded messages obey the same required-field rule. equals, hashCode and
 * toString all treat the four optional fields as possibly null.
 */
package com.tencent.wegame.racecount.pb.game_relate_svr_protos;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetStartSettlement4GiftRsp extends Message<GetStartSettlement4GiftRsp, GetStartSettlement4GiftRsp.Builder> {
  /**
   * Shared codec instance passed to the Message base class; encoding, decoding and redaction all
   * delegate to it.
   */
  public static final ProtoAdapter<GetStartSettlement4GiftRsp> ADAPTER = new ProtoAdapter_GetStartSettlement4GiftRsp();

  private static final long serialVersionUID = 0L;

  /**
   * None of these defaults are written into decoded or built messages; a field missing from the
   * input remains null.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

  public static final Integer DEFAULT_TODAY_WINS = 0;

  public static final Integer DEFAULT_TODAY_LOSES = 0;

  public static final Integer DEFAULT_NO_START_GAME = 0;

  /**
   * Tag 1 is the only required field. As with every UINT32 field here, values above
   * Integer.MAX_VALUE read back as negative ints.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString err_msg;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer today_wins;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer today_loses;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer no_start_game;

  /**
   * Creates a message with empty unknown fields; the null check on result happens only in
   * Builder.build().
   */
  public GetStartSettlement4GiftRsp(Integer result, ByteString err_msg, Integer today_wins, Integer today_loses, Integer no_start_game) {
    this(result, err_msg, today_wins, today_loses, no_start_game, ByteString.EMPTY);
  }

  public GetStartSettlement4GiftRsp(Integer result, ByteString err_msg, Integer today_wins, Integer today_loses, Integer no_start_game, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
    this.today_wins = today_wins;
    this.today_loses = today_loses;
    this.no_start_game = no_start_game;
  }

  /**
   * Copies all five fields and the unknown fields, so a changed copy can be built without mutating
   * this instance.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    builder.today_wins = today_wins;
    builder.today_loses = today_loses;
    builder.no_start_game = no_start_game;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetStartSettlement4GiftRsp)) return false;
    GetStartSettlement4GiftRsp o = (GetStartSettlement4GiftRsp) other;
    // result is compared directly because build() keeps it non-null. The optional fields use
    // Internal.equals, which also matches two nulls, and differing unknown fields make messages
    // unequal.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(err_msg, o.err_msg)
        && Internal.equals(today_wins, o.today_wins)
        && Internal.equals(today_loses, o.today_loses)
        && Internal.equals(no_start_game, o.no_start_game);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field. Each null optional field contributes 0 before the
    // next multiply by 37, so today_wins null and today_wins 0 give the same hash, though equals
    // tells them apart.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      result = result * 37 + (today_wins != null ? today_wins.hashCode() : 0);
      result = result * 37 + (today_loses != null ? today_loses.hashCode() : 0);
      result = result * 37 + (no_start_game != null ? no_start_game.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    if (today_wins != null) builder.append(", today_wins=").append(today_wins);
    if (today_loses != null) builder.append(", today_loses=").append(today_loses);
    if (no_start_game != null) builder.append(", no_start_game=").append(no_start_game);
    // Null optional fields are omitted; for result 0, today_wins 3 and today_loses 1, the output
    // is GetStartSettlement4GiftRsp{result=0, today_wins=3, today_loses=1}.
    return builder.replace(0, 2, "GetStartSettlement4GiftRsp{").append('}').toString();
  }

  /**
   * Mutable builder whose setters accept null and return this for chaining; validation happens
   * only in build().
   */
  public static final class Builder extends Message.Builder<GetStartSettlement4GiftRsp, Builder> {
    public Integer result;

    public ByteString err_msg;

    public Integer today_wins;

    public Integer today_loses;

    public Integer no_start_game;

    public Builder() {
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder err_msg(ByteString err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    public Builder today_wins(Integer today_wins) {
      this.today_wins = today_wins;
      return this;
    }

    public Builder today_loses(Integer today_loses) {
      this.today_loses = today_loses;
      return this;
    }

    public Builder no_start_game(Integer no_start_game) {
      this.no_start_game = no_start_game;
      return this;
    }

    @Override
    public GetStartSettlement4GiftRsp build() {
      // Only result is enforced; err_msg and the three counters may be left null, which means they
      // are omitted when encoding.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new GetStartSettlement4GiftRsp(result, err_msg, today_wins, today_loses, no_start_game, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetStartSettlement4GiftRsp extends ProtoAdapter<GetStartSettlement4GiftRsp> {
    ProtoAdapter_GetStartSettlement4GiftRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetStartSettlement4GiftRsp.class);
    }

    @Override
    public int encodedSize(GetStartSettlement4GiftRsp value) {
      // Each conditional here mirrors a null check in encode, so the computed length matches the
      // bytes written; a missing optional field adds 0.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
          + (value.today_wins != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.today_wins) : 0)
          + (value.today_loses != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.today_loses) : 0)
          + (value.no_start_game != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.no_start_game) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetStartSettlement4GiftRsp value) throws IOException {
      // Tag 1 is written unconditionally, since a built message always has a result.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
      if (value.today_wins != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.today_wins);
      if (value.today_loses != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.today_loses);
      if (value.no_start_game != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.no_start_game);
      // Unknown fields go last as the raw bytes captured while decoding, preserving tags this
      // class does not recognize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetStartSettlement4GiftRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1 at the message end; tags may arrive in any order, and a
      // repeated tag keeps only its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.today_wins(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.today_loses(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.no_start_game(ProtoAdapter.UINT32.decode(reader)); break;
          // Tags outside 1 to 5 are decoded by the raw adapter for their wire type and stored, so
          // they survive a decode and encode round trip.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Input without tag 1 fails in build() instead of yielding a message with a null result.
      return builder.build();
    }

    @Override
    public GetStartSettlement4GiftRsp redact(GetStartSettlement4GiftRsp value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
