/*
 * Carries the reply to the benefit-game list request: a result code, one page of
 * BenefitGameSimpleInfo entries, the offset of the next page and a total count. Builder gathers
 * the values and build() freezes them into the message. ADAPTER writes tags 1 to 4, one tag-2
 * record per entry, and rebuilds the message on decode by appending entries as they arrive. The
 * scalars may be null and are then omitted. equals, hashCode and toString use game_info_list with
 * no null check, so it must be non-null.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * 游戏福利_获取福利游戏列表  请求的回包
 */
public final class GetBenefitGameRsp extends Message<GetBenefitGameRsp, GetBenefitGameRsp.Builder> {
  public static final ProtoAdapter<GetBenefitGameRsp> ADAPTER = new ProtoAdapter_GetBenefitGameRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Decode does not apply these zeros, so a reply without next_index or total_num leaves that
   * field null; check before unboxing.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final Integer DEFAULT_NEXT_INDEX = 0;

  public static final Integer DEFAULT_TOTAL_NUM = 0;

  /**
   * 结果
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result;

  /**
   * 游戏信息列表
   */
  @WireField(
      tag = 2,
      adapter = "com.tencent.protocol.gameinfo_protos.BenefitGameSimpleInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<BenefitGameSimpleInfo> game_info_list;

  /**
   * 下页偏移
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer next_index;

  /**
   * 总数
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer total_num;

  /**
   * For replies with no unknown bytes to carry.
   */
  public GetBenefitGameRsp(Integer result, List<BenefitGameSimpleInfo> game_info_list,
      Integer next_index, Integer total_num) {
    this(result, game_info_list, next_index, total_num, ByteString.EMPTY);
  }

  public GetBenefitGameRsp(Integer result, List<BenefitGameSimpleInfo> game_info_list,
      Integer next_index, Integer total_num, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    // Of the four fields only the list is passed through Internal.immutableCopyOf; the scalars are
    // stored as given.
    this.game_info_list = Internal.immutableCopyOf("game_info_list", game_info_list);
    this.next_index = next_index;
    this.total_num = total_num;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    // The builder receives the list through Internal.copyOf, while the scalars and unknown bytes
    // are assigned directly.
    builder.game_info_list = Internal.copyOf("game_info_list", game_info_list);
    builder.next_index = next_index;
    builder.total_num = total_num;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBenefitGameRsp)) return false;
    GetBenefitGameRsp o = (GetBenefitGameRsp) other;
    // List equality is element by element in order, so the same games in a different order make
    // two replies unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && game_info_list.equals(o.game_info_list)
        && Internal.equals(next_index, o.next_index)
        && Internal.equals(total_num, o.total_num);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // this.result is required here because the local variable result shadows the field.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      // The list contributes its own order-sensitive hash in the second slot; an empty list still
      // adds its hash rather than 0.
      result = result * 37 + game_info_list.hashCode();
      result = result * 37 + (next_index != null ? next_index.hashCode() : 0);
      result = result * 37 + (total_num != null ? total_num.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    // An empty list is omitted like a null scalar; e.g. result=0 with no games prints
    // GetBenefitGameRsp{result=0}.
    if (!game_info_list.isEmpty()) builder.append(", game_info_list=").append(game_info_list);
    if (next_index != null) builder.append(", next_index=").append(next_index);
    if (total_num != null) builder.append(", total_num=").append(total_num);
    return builder.replace(0, 2, "GetBenefitGameRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetBenefitGameRsp, Builder> {
    public Integer result;

    public List<BenefitGameSimpleInfo> game_info_list;

    public Integer next_index;

    public Integer total_num;

    public Builder() {
      // Starts with an empty mutable list, so decode can append entries one at a time without
      // calling the setter.
      game_info_list = Internal.newMutableList();
    }

    /**
     * 结果
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * 游戏信息列表
     */
    public Builder game_info_list(List<BenefitGameSimpleInfo> game_info_list) {
      Internal.checkElementsNotNull(game_info_list);
      // Keeps the caller's list object itself, so later changes the caller makes to that list show
      // up in the next build().
      this.game_info_list = game_info_list;
      return this;
    }

    /**
     * 下页偏移
     */
    public Builder next_index(Integer next_index) {
      this.next_index = next_index;
      return this;
    }

    /**
     * 总数
     */
    public Builder total_num(Integer total_num) {
      this.total_num = total_num;
      return this;
    }

    @Override
    public GetBenefitGameRsp build() {
      return new GetBenefitGameRsp(result, game_info_list, next_index, total_num, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetBenefitGameRsp extends ProtoAdapter<GetBenefitGameRsp> {
    ProtoAdapter_GetBenefitGameRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetBenefitGameRsp.class);
    }

    @Override
    public int encodedSize(GetBenefitGameRsp value) {
      // The repeated adapter counts one tag-2 record per entry, each with its own length prefix;
      // an empty list adds 0.
      return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
          + BenefitGameSimpleInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.game_info_list)
          + (value.next_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.next_index) : 0)
          + (value.total_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.total_num) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetBenefitGameRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      // No null guard like the scalars have, since an empty list simply emits no records.
      BenefitGameSimpleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.game_info_list);
      if (value.next_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.next_index);
      if (value.total_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.total_num);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetBenefitGameRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // result is UINT32 in a signed Integer, so codes above 2147483647 show up negative.
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          // Each tag-2 record holds a single entry, appended in wire order, so a list split across
          // the stream still arrives whole.
          case 2: builder.game_info_list.add(BenefitGameSimpleInfo.ADAPTER.decode(reader)); break;
          case 3: builder.next_index(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.total_num(ProtoAdapter.INT32.decode(reader)); break;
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
    public GetBenefitGameRsp redact(GetBenefitGameRsp value) {
      Builder builder = value.newBuilder();
      // Each entry goes through BenefitGameSimpleInfo's own redaction before this reply's unknown
      // fields are dropped.
      Internal.redactElements(builder.game_info_list, BenefitGameSimpleInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
