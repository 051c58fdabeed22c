/*
 * Holds a lottery-info response as a Wire protobuf message: a result code, an error message, two
 * flags and a nested LotteryInfo, each optional and null when absent. Instances are made through
 * the constructors or the nested Builder, and newBuilder copies every field, including unknown
 * ones, back into a Builder for edits. The private adapter, exposed as ADAPTER, sizes and writes
 * fields 1 to 5 in tag order and reads them in any order. Field 5 is handed to
 * LotteryInfo.ADAPTER, and unrecognised tags are carried along as unknown fields.
 */
package com.tencent.wegame.gamevoice.ding.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetLotteryInfoRsp extends Message<GetLotteryInfoRsp, GetLotteryInfoRsp.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<GetLotteryInfoRsp> ADAPTER = new ProtoAdapter_GetLotteryInfoRsp();

  /**
   * Neither decode nor build applies these defaults: a field missing from the input stays null
   * rather than taking the declared value.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final String DEFAULT_ERR_MSG = "";

  public static final Boolean DEFAULT_IF_DISPLAY = false;

  public static final Boolean DEFAULT_CAN_DO_LOTTERY = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String err_msg;

  /**
   * 是否可以显示
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean if_display;

  /**
   * 是否可以抽奖
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_do_lottery;

  /**
   * 奖池信息
   */
  @WireField(
      tag = 5,
      adapter = "com.tencent.wegame.gamevoice.ding.protocol.pb.LotteryInfo#ADAPTER"
  )
  public final LotteryInfo lottery_info;

  public GetLotteryInfoRsp(Integer result, String err_msg, Boolean if_display,
      Boolean can_do_lottery, LotteryInfo lottery_info) {
    this(result, err_msg, if_display, can_do_lottery, lottery_info, ByteString.EMPTY);
  }

  /**
   * The superclass keeps ADAPTER and unknownFields, which encoding and equality use; field values
   * are stored as given, nulls included.
   */
  public GetLotteryInfoRsp(Integer result, String err_msg, Boolean if_display,
      Boolean can_do_lottery, LotteryInfo lottery_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
    this.if_display = if_display;
    this.can_do_lottery = can_do_lottery;
    this.lottery_info = lottery_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    builder.if_display = if_display;
    builder.can_do_lottery = can_do_lottery;
    builder.lottery_info = lottery_info;
    // Without this, rebuilding from the builder would drop tags this class does not define, and
    // encoding the copy would lose them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetLotteryInfoRsp)) return false;
    GetLotteryInfoRsp o = (GetLotteryInfoRsp) other;
    // Unknown fields take part in equality, so messages with identical known fields but different
    // unrecognised tags are unequal; Internal.equals counts two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(err_msg, o.err_msg)
        && Internal.equals(if_display, o.if_display)
        && Internal.equals(can_do_lottery, o.can_do_lottery)
        && Internal.equals(lottery_info, o.lottery_info);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache inherited from Message in which 0 means not yet computed, so a message
    // whose real hash is 0 is recomputed on every call; the fields are final, so the cached value
    // never goes stale.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step folds in one field as h*37 + fieldHash, with null counted as 0, in the same
      // field order that equals uses.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      result = result * 37 + (if_display != null ? if_display.hashCode() : 0);
      result = result * 37 + (can_do_lottery != null ? can_do_lottery.hashCode() : 0);
      result = result * 37 + (lottery_info != null ? lottery_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    if (if_display != null) builder.append(", if_display=").append(if_display);
    if (can_do_lottery != null) builder.append(", can_do_lottery=").append(can_do_lottery);
    if (lottery_info != null) builder.append(", lottery_info=").append(lottery_info);
    // Every appended part begins with ", ", so replacing the first two characters with the class
    // name drops the leading separator: result=0 with all other fields null gives
    // GetLotteryInfoRsp{result=0}. With every field null the builder is empty, replace clamps to
    // its length, and the output is GetLotteryInfoRsp{}.
    return builder.replace(0, 2, "GetLotteryInfoRsp{").append('}').toString();
  }

  /**
   * Mutable, unsynchronised staging object whose public fields may also be assigned directly;
   * build() snapshots them into a new message.
   */
  public static final class Builder extends Message.Builder<GetLotteryInfoRsp, Builder> {
    public Integer result;

    public String err_msg;

    public Boolean if_display;

    public Boolean can_do_lottery;

    public LotteryInfo lottery_info;

    public Builder() {
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder err_msg(String err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    /**
     * 是否可以显示
     */
    public Builder if_display(Boolean if_display) {
      this.if_display = if_display;
      return this;
    }

    /**
     * 是否可以抽奖
     */
    public Builder can_do_lottery(Boolean can_do_lottery) {
      this.can_do_lottery = can_do_lottery;
      return this;
    }

    /**
     * 奖池信息
     */
    public Builder lottery_info(LotteryInfo lottery_info) {
      this.lottery_info = lottery_info;
      return this;
    }

    @Override
    public GetLotteryInfoRsp build() {
      // buildUnknownFields returns the raw fields collected during decode or copied in by
      // newBuilder.
      return new GetLotteryInfoRsp(result, err_msg, if_display, can_do_lottery, lottery_info, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetLotteryInfoRsp extends ProtoAdapter<GetLotteryInfoRsp> {
    ProtoAdapter_GetLotteryInfoRsp() {
      // LENGTH_DELIMITED means that, when this message is nested in another, it is written as a
      // length-prefixed run of bytes.
      super(FieldEncoding.LENGTH_DELIMITED, GetLotteryInfoRsp.class);
    }

    @Override
    public int encodedSize(GetLotteryInfoRsp value) {
      // Must agree byte for byte with encode, because an enclosing message's writer uses it for
      // the length prefix. A null field contributes 0 and is not written. For example,
      // if_display=true costs 2 bytes (one key byte for tag 3 and one value byte), and a negative
      // result costs 11 (one key byte plus ten bytes for the sign-extended varint).
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_msg) : 0)
          + (value.if_display != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.if_display) : 0)
          + (value.can_do_lottery != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.can_do_lottery) : 0)
          + (value.lottery_info != null ? LotteryInfo.ADAPTER.encodedSizeWithTag(5, value.lottery_info) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetLotteryInfoRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_msg);
      if (value.if_display != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.if_display);
      if (value.can_do_lottery != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.can_do_lottery);
      if (value.lottery_info != null) LotteryInfo.ADAPTER.encodeWithTag(writer, 5, value.lottery_info);
      // Unknown fields go after the known ones, so they survive a decode-then-encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetLotteryInfoRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. Tags may arrive in any order, and a
      // repeated scalar tag overwrites the earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.if_display(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.can_do_lottery(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.lottery_info(LotteryInfo.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Any other tag is read raw according to its wire type and kept, instead of being
            // skipped.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage with the same token, so an enclosing decode can
      // carry on after this message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetLotteryInfoRsp redact(GetLotteryInfoRsp value) {
      Builder builder = value.newBuilder();
      // Only the nested message goes through its own adapter's redact. The scalar fields are kept
      // as they are, and unknown fields are dropped on the next line.
      if (builder.lottery_info != null) builder.lottery_info = LotteryInfo.ADAPTER.redact(builder.lottery_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
