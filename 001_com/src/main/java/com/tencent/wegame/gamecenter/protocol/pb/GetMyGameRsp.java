/*
 * Holds a response with an unsigned result code and an ordered list of GameSimpleInfo entries, and
 * converts it to and from protobuf bytes through ADAPTER. decode appends one list entry per tag-2
 * record into a Builder and calls build, which makes an immutable copy of the list. newBuilder
 * hands back a mutable copy, so edits to a Builder never touch a built message. Unknown tags ride
 * along as raw bytes, are written after the known fields, and take part in equals and hashCode.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.tencent.wegame.gamecenter.protocol.pb.GameSimpleInfo;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * 获取我的游戏返回
 */
public final class GetMyGameRsp extends Message<GetMyGameRsp, GetMyGameRsp.Builder> {
  public static final ProtoAdapter<GetMyGameRsp> ADAPTER = new ProtoAdapter_GetMyGameRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied on decode: a response with no tag 1 yields a null result.
   */
  public static final Integer DEFAULT_RESULT = 0;

  /**
   * 操作结果
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result;

  /**
   * 游戏列表信息
   */
  @WireField(
      tag = 2,
      adapter = "com.tencent.protocol.gameinfo_protos.GameSimpleInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<GameSimpleInfo> game_info_list;

  public GetMyGameRsp(Integer result, List<GameSimpleInfo> game_info_list) {
    this(result, game_info_list, ByteString.EMPTY);
  }

  public GetMyGameRsp(Integer result, List<GameSimpleInfo> game_info_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    // Because the list is copied, changing the caller's list afterwards does not change this
    // message. equals, hashCode and toString call methods on game_info_list directly, so it must
    // not be null here.
    this.game_info_list = Internal.immutableCopyOf("game_info_list", game_info_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.game_info_list = Internal.copyOf("game_info_list", game_info_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetMyGameRsp)) return false;
    GetMyGameRsp o = (GetMyGameRsp) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && game_info_list.equals(o.game_info_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // this.result is needed because the local hash variable named result hides the field.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + game_info_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    // An empty list is left out, so a response holding only result 0 prints as
    // "GetMyGameRsp{result=0}".
    if (!game_info_list.isEmpty()) builder.append(", game_info_list=").append(game_info_list);
    return builder.replace(0, 2, "GetMyGameRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetMyGameRsp, Builder> {
    public Integer result;

    public List<GameSimpleInfo> game_info_list;

    public Builder() {
      // Starts non-null so that decode can add entries directly without calling the setter.
      game_info_list = Internal.newMutableList();
    }

    /**
     * 操作结果
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * 游戏列表信息
     */
    public Builder game_info_list(List<GameSimpleInfo> game_info_list) {
      // Rejects null elements up front. The list itself is stored without copying until build.
      Internal.checkElementsNotNull(game_info_list);
      this.game_info_list = game_info_list;
      return this;
    }

    @Override
    public GetMyGameRsp build() {
      return new GetMyGameRsp(result, game_info_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetMyGameRsp extends ProtoAdapter<GetMyGameRsp> {
    ProtoAdapter_GetMyGameRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMyGameRsp.class);
    }

    @Override
    public int encodedSize(GetMyGameRsp value) {
      // The repeated adapter writes one tagged, length-delimited record per element, and an empty
      // list contributes 0 bytes.
      return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
          + GameSimpleInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.game_info_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetMyGameRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      GameSimpleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.game_info_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetMyGameRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // UINT32 arrives in a signed Integer, so values above Integer.MAX_VALUE show up
          // negative; for example, 4294967295 decodes as -1.
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          // Each tag-2 record is one element, appended in the order read, so a list of three
          // entries needs three records.
          case 2: builder.game_info_list.add(GameSimpleInfo.ADAPTER.decode(reader)); break;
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
    public GetMyGameRsp redact(GetMyGameRsp value) {
      Builder builder = value.newBuilder();
      // Redacts each nested element in place within the builder's own copy of the list, leaving
      // the original message untouched.
      Internal.redactElements(builder.game_info_list, GameSimpleInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
