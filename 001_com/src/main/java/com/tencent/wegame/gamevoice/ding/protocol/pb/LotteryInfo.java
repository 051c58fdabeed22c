/*
 * Holds a protobuf lottery message made of an integer gift type plus two optional nested messages,
 * CommonLotteryInfo and ExtLotteryInfo, and converts it to and from wire bytes through the Wire
 * library. The nested parts are sized, written, read and redacted by calling their own ADAPTER
 * constants, so this class only frames them under tags 2 and 3. Builder and newBuilder give the
 * mutable route to a new instance. The message itself is immutable and carries unrecognised tags
 * in unknownFields so that they can be written again.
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

public final class LotteryInfo extends Message<LotteryInfo, LotteryInfo.Builder> {
  public static final ProtoAdapter<LotteryInfo> ADAPTER = new ProtoAdapter_LotteryInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by the constructor or decode, so an absent tag 1 leaves gift_type null.
   */
  public static final Integer DEFAULT_GIFT_TYPE = 0;

  /**
   * 抽奖礼物的类型
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gift_type;

  /**
   * 抽离/中奖者列表
   */
  @WireField(
      tag = 2,
      adapter = "com.tencent.wegame.gamevoice.ding.protocol.pb.CommonLotteryInfo#ADAPTER"
  )
  public final CommonLotteryInfo common_lottery_info;

  /**
   * 抽奖奖金以外的一些非通用扩展
   */
  @WireField(
      tag = 3,
      adapter = "com.tencent.wegame.gamevoice.ding.protocol.pb.ExtLotteryInfo#ADAPTER"
  )
  public final ExtLotteryInfo ext_lottery_info;

  public LotteryInfo(Integer gift_type, CommonLotteryInfo common_lottery_info,
      ExtLotteryInfo ext_lottery_info) {
    this(gift_type, common_lottery_info, ext_lottery_info, ByteString.EMPTY);
  }

  public LotteryInfo(Integer gift_type, CommonLotteryInfo common_lottery_info,
      ExtLotteryInfo ext_lottery_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.gift_type = gift_type;
    // The nested messages are stored as passed in, and null means the part is absent.
    this.common_lottery_info = common_lottery_info;
    this.ext_lottery_info = ext_lottery_info;
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.gift_type = gift_type;
    builder.common_lottery_info = common_lottery_info;
    builder.ext_lottery_info = ext_lottery_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LotteryInfo)) return false;
    LotteryInfo o = (LotteryInfo) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(gift_type, o.gift_type)
        && Internal.equals(common_lottery_info, o.common_lottery_info)
        && Internal.equals(ext_lottery_info, o.ext_lottery_info);
  }

  @Override
  public int hashCode() {
    // Uses the same cached 37-multiplier scheme, where a null nested message adds 0. With unknown
    // hash 0, gift_type 2 and both nested parts null, the value is ((0*37+2)*37+0)*37+0 = 2738.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (gift_type != null ? gift_type.hashCode() : 0);
      result = result * 37 + (common_lottery_info != null ? common_lottery_info.hashCode() : 0);
      result = result * 37 + (ext_lottery_info != null ? ext_lottery_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (gift_type != null) builder.append(", gift_type=").append(gift_type);
    if (common_lottery_info != null) builder.append(", common_lottery_info=").append(common_lottery_info);
    if (ext_lottery_info != null) builder.append(", ext_lottery_info=").append(ext_lottery_info);
    // The nested messages appear through their own toString. With nothing set, the result is
    // "LotteryInfo{}".
    return builder.replace(0, 2, "LotteryInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LotteryInfo, Builder> {
    public Integer gift_type;

    public CommonLotteryInfo common_lottery_info;

    public ExtLotteryInfo ext_lottery_info;

    public Builder() {
    }

    /**
     * 抽奖礼物的类型
     */
    public Builder gift_type(Integer gift_type) {
      this.gift_type = gift_type;
      return this;
    }

    /**
     * 抽离/中奖者列表
     */
    public Builder common_lottery_info(CommonLotteryInfo common_lottery_info) {
      this.common_lottery_info = common_lottery_info;
      return this;
    }

    /**
     * 抽奖奖金以外的一些非通用扩展
     */
    public Builder ext_lottery_info(ExtLotteryInfo ext_lottery_info) {
      this.ext_lottery_info = ext_lottery_info;
      return this;
    }

    @Override
    public LotteryInfo build() {
      return new LotteryInfo(gift_type, common_lottery_info, ext_lottery_info, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LotteryInfo extends ProtoAdapter<LotteryInfo> {
    ProtoAdapter_LotteryInfo() {
      // LENGTH_DELIMITED, since the message carries a length prefix whenever it is nested.
      super(FieldEncoding.LENGTH_DELIMITED, LotteryInfo.class);
    }

    @Override
    public int encodedSize(LotteryInfo value) {
      // For a nested part, encodedSizeWithTag counts the tag key, the length prefix and the nested
      // bytes. Each term must match what encode writes, or the length prefixes put on this message
      // will be wrong.
      return (value.gift_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.gift_type) : 0)
          + (value.common_lottery_info != null ? CommonLotteryInfo.ADAPTER.encodedSizeWithTag(2, value.common_lottery_info) : 0)
          + (value.ext_lottery_info != null ? ExtLotteryInfo.ADAPTER.encodedSizeWithTag(3, value.ext_lottery_info) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LotteryInfo value) throws IOException {
      // Null fields are skipped entirely, so on decode they come back null rather than as
      // defaults.
      if (value.gift_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.gift_type);
      if (value.common_lottery_info != null) CommonLotteryInfo.ADAPTER.encodeWithTag(writer, 2, value.common_lottery_info);
      if (value.ext_lottery_info != null) ExtLotteryInfo.ADAPTER.encodeWithTag(writer, 3, value.ext_lottery_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LotteryInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A tag 2 or 3 seen twice replaces the earlier nested message, and the two are not merged. A
      // repeated tag 1 likewise keeps the last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.gift_type(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.common_lottery_info(CommonLotteryInfo.ADAPTER.decode(reader)); break;
          case 3: builder.ext_lottery_info(ExtLotteryInfo.ADAPTER.decode(reader)); break;
          // Unknown tags are consumed with the raw adapter for their wire type and kept, so fields
          // that another sender adds pass through this class unchanged.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Without endMessage, the reader would not return to the bounds of an enclosing message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public LotteryInfo redact(LotteryInfo value) {
      Builder builder = value.newBuilder();
      // Each non-null nested part is passed through its own adapter's redact, null parts stay
      // null, gift_type is kept, and unknown fields are dropped.
      if (builder.common_lottery_info != null) builder.common_lottery_info = CommonLotteryInfo.ADAPTER.redact(builder.common_lottery_info);
      if (builder.ext_lottery_info != null) builder.ext_lottery_info = ExtLotteryInfo.ADAPTER.redact(builder.ext_lottery_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
