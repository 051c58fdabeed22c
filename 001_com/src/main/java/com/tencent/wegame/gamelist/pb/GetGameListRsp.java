/*
 * Holds a response message with a result code, a repeated list of GameSimpleInfo entries and a
 * next index, and converts it to and from protobuf bytes through the Wire library. During decode a
 * Builder collects values, appending one list entry per tag-2 record, and build turns them into an
 * immutable message. Going by the field comments, the list is one page and next_index is where the
 * following page starts. Unknown tags read during decode are kept and written back on encode.
 */
package com.tencent.wegame.gamelist.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.tencent.wegame.gamelist.pb.GameSimpleInfo;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class GetGameListRsp extends Message<GetGameListRsp, GetGameListRsp.Builder> {
  public static final ProtoAdapter<GetGameListRsp> ADAPTER = new ProtoAdapter_GetGameListRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  public static final Integer DEFAULT_NEXT_INDEX = 0;

  /**
   * 结果码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result;

  /**
   * 该页的列表
   *
   */
  @WireField(
      tag = 2,
      adapter = "com.tencent.protocol.gameinfo_protos.GameSimpleInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<GameSimpleInfo> game_info_list;

  /**
   * 下一页起始位置
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer next_index;

  public GetGameListRsp(Integer result, List<GameSimpleInfo> game_info_list, Integer next_index) {
    this(result, game_info_list, next_index, ByteString.EMPTY);
  }

  public GetGameListRsp(Integer result, List<GameSimpleInfo> game_info_list, Integer next_index, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    // equals, hashCode and toString call methods on game_info_list with no null check, so the
    // stored list must never be null. The Builder starts with an empty list to meet this.
    this.game_info_list = Internal.immutableCopyOf("game_info_list", game_info_list);
    this.next_index = next_index;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    // The builder gets a list from Internal.copyOf rather than the message's own list. This lets
    // redact edit builder.game_info_list without touching this message.
    builder.game_info_list = Internal.copyOf("game_info_list", game_info_list);
    builder.next_index = next_index;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameListRsp)) return false;
    GetGameListRsp o = (GetGameListRsp) other;
    // List equality compares elements in order, so the same games in a different order make
    // unequal messages.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result, o.result)
        && game_info_list.equals(o.game_info_list)
        && Internal.equals(next_index, o.next_index);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // this.result is needed here because the local variable result shadows the field.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + game_info_list.hashCode();
      result = result * 37 + (next_index != null ? next_index.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    // An empty list is left out of the text, just as it adds no bytes when encoded.
    if (!game_info_list.isEmpty()) builder.append(", game_info_list=").append(game_info_list);
    if (next_index != null) builder.append(", next_index=").append(next_index);
    return builder.replace(0, 2, "GetGameListRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGameListRsp, Builder> {
    public Integer result;

    public List<GameSimpleInfo> game_info_list;

    public Integer next_index;

    public Builder() {
      // Starting with a mutable empty list lets decode call add on it directly, and it keeps build
      // from receiving null when no entries were set.
      game_info_list = Internal.newMutableList();
    }

    /**
     * 结果码
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * 该页的列表
     *
     */
    public Builder game_info_list(List<GameSimpleInfo> game_info_list) {
      // The setter replaces the whole list rather than appending, and it rejects a list holding
      // null elements. The caller's list object becomes the builder's list.
      Internal.checkElementsNotNull(game_info_list);
      this.game_info_list = game_info_list;
      return this;
    }

    /**
     * 下一页起始位置
     */
    public Builder next_index(Integer next_index) {
      this.next_index = next_index;
      return this;
    }

    @Override
    public GetGameListRsp build() {
      return new GetGameListRsp(result, game_info_list, next_index, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGameListRsp extends ProtoAdapter<GetGameListRsp> {
    ProtoAdapter_GetGameListRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGameListRsp.class);
    }

    @Override
    public int encodedSize(GetGameListRsp value) {
      // The repeated adapter sizes each entry as its own tag-2 record, and an empty list adds 0.
      return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
          + GameSimpleInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.game_info_list)
          + (value.next_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.next_index) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGameListRsp value) throws IOException {
      // Tag 1 uses UINT32, so a wire value above 2147483647 decodes into a negative Integer.
      // next_index uses INT32 instead.
      if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      GameSimpleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.game_info_list);
      if (value.next_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.next_index);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameListRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          // Each tag-2 record holds one GameSimpleInfo and is appended. Three such records yield a
          // three-entry list in wire order.
          case 2: builder.game_info_list.add(GameSimpleInfo.ADAPTER.decode(reader)); break;
          case 3: builder.next_index(ProtoAdapter.INT32.decode(reader)); break;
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
    public GetGameListRsp redact(GetGameListRsp value) {
      Builder builder = value.newBuilder();
      // Each list entry is redacted with its own adapter and the unknown fields are dropped.
      // result and next_index are kept unchanged.
      Internal.redactElements(builder.game_info_list, GameSimpleInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
