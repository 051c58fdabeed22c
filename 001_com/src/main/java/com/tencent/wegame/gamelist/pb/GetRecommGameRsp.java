/*
 * Models a response that holds an unsigned 32-bit result code and a repeated list of
 * GameSimpleInfo messages, on the Wire runtime. The Builder starts with an empty mutable list, and
 * decode appends to it as each tag-2 entry arrives. build hands the list to the constructor, which
 * stores an immutable copy, so the finished message cannot change. encode, encodedSize and decode
 * in the nested adapter must agree on tags 1 and 2. Tags they do not know travel along as unknown
 * fields.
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

public final class GetRecommGameRsp extends Message<GetRecommGameRsp, GetRecommGameRsp.Builder> {
  public static final ProtoAdapter<GetRecommGameRsp> ADAPTER = new ProtoAdapter_GetRecommGameRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result;

  /**
   * Each element goes on the wire as its own tag-2 entry, so an empty list writes nothing. When no
   * entries were decoded, the field holds an empty list rather than null.
   */
  @WireField(
      tag = 2,
      adapter = "com.tencent.protocol.gameinfo_protos.GameSimpleInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<GameSimpleInfo> game_info_list;

  public GetRecommGameRsp(Integer result, List<GameSimpleInfo> game_info_list) {
    this(result, game_info_list, ByteString.EMPTY);
  }

  public GetRecommGameRsp(Integer result, List<GameSimpleInfo> game_info_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    // Changing the list that was passed in does not alter the message. To edit it, go through
    // newBuilder, which hands back a mutable copy.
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
    if (!(other instanceof GetRecommGameRsp)) return false;
    GetRecommGameRsp o = (GetRecommGameRsp) other;
    // Unknown fields take part in equality, so two responses with the same result and list but
    // different unknown bytes are not equal. The lists are compared element by element, in order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && game_info_list.equals(o.game_info_list);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + game_info_list.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    // An empty list is left out of the text, just as a null result is.
    if (!game_info_list.isEmpty()) builder.append(", game_info_list=").append(game_info_list);
    return builder.replace(0, 2, "GetRecommGameRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetRecommGameRsp, Builder> {
    public Integer result;

    public List<GameSimpleInfo> game_info_list;

    public Builder() {
      game_info_list = Internal.newMutableList();
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder game_info_list(List<GameSimpleInfo> game_info_list) {
      // Rejects lists that hold null elements. The list object itself is stored as given until
      // build.
      Internal.checkElementsNotNull(game_info_list);
      this.game_info_list = game_info_list;
      return this;
    }

    @Override
    public GetRecommGameRsp build() {
      return new GetRecommGameRsp(result, game_info_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetRecommGameRsp extends ProtoAdapter<GetRecommGameRsp> {
    ProtoAdapter_GetRecommGameRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetRecommGameRsp.class);
    }

    @Override
    public int encodedSize(GetRecommGameRsp value) {
      // A result of 0 that was set on purpose still costs 2 bytes (the key plus a one-byte
      // varint), while null costs nothing. The repeated part adds a key and a length-prefixed body
      // for every element.
      return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
          + GameSimpleInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.game_info_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetRecommGameRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      GameSimpleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.game_info_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetRecommGameRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          // Entries are appended in wire order straight into the builder's list, so repeated tag-2
          // entries add up rather than replace one another.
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
    public GetRecommGameRsp redact(GetRecommGameRsp value) {
      Builder builder = value.newBuilder();
      // Each nested element is redacted through its own adapter before the unknown fields are
      // cleared; result is kept.
      Internal.redactElements(builder.game_info_list, GameSimpleInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
