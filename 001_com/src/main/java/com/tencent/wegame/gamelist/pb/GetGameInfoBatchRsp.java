/*
 * Holds the batch reply: an optional result code (tag 1) and a repeated list of GameSimpleInfo
 * messages (tag 2). Callers build it through Builder, and ADAPTER encodes each list element with
 * GameSimpleInfo.ADAPTER. On decode, ADAPTER adds each tag-2 message to the builder's list and
 * keeps any unknown tag as an unknown field. Redacting also applies GameSimpleInfo's redaction to
 * every element, so element-level rules apply in logged output.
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

public final class GetGameInfoBatchRsp extends Message<GetGameInfoBatchRsp, GetGameInfoBatchRsp.Builder> {
  public static final ProtoAdapter<GetGameInfoBatchRsp> ADAPTER = new ProtoAdapter_GetGameInfoBatchRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Only declared here; build leaves an unset result as null, and encode then skips tag 1.
   */
  public static final Integer DEFAULT_RESULT = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result;

  /**
   * Each element is a nested message written as its own tag-2 field, in list order.
   */
  @WireField(
      tag = 2,
      adapter = "com.tencent.protocol.gameinfo_protos.GameSimpleInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<GameSimpleInfo> game_info_list;

  public GetGameInfoBatchRsp(Integer result, List<GameSimpleInfo> game_info_list) {
    this(result, game_info_list, ByteString.EMPTY);
  }

  public GetGameInfoBatchRsp(Integer result, List<GameSimpleInfo> game_info_list,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    // Keeps the list from Internal.immutableCopyOf, while a null result is stored as it is.
    this.game_info_list = Internal.immutableCopyOf("game_info_list", game_info_list);
  }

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
    if (!(other instanceof GetGameInfoBatchRsp)) return false;
    GetGameInfoBatchRsp o = (GetGameInfoBatchRsp) other;
    // Compares unknown fields, result and the ordered list of infos, using GameSimpleInfo's own
    // equals for each element.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result, o.result)
        && game_info_list.equals(o.game_info_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      // Folds in the list's hash, which depends on each element's hash and on their order.
      result = result * 37 + game_info_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    // An empty list is left out of the output, so with a null result and no infos the text is
    // "GetGameInfoBatchRsp{}".
    if (!game_info_list.isEmpty()) builder.append(", game_info_list=").append(game_info_list);
    return builder.replace(0, 2, "GetGameInfoBatchRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGameInfoBatchRsp, Builder> {
    public Integer result;

    public List<GameSimpleInfo> game_info_list;

    public Builder() {
      // Starts mutable so that decode can append elements to it directly.
      game_info_list = Internal.newMutableList();
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder game_info_list(List<GameSimpleInfo> game_info_list) {
      // Rejects null elements. The list is then stored by reference, so the caller should not
      // change it before build.
      Internal.checkElementsNotNull(game_info_list);
      this.game_info_list = game_info_list;
      return this;
    }

    @Override
    public GetGameInfoBatchRsp build() {
      return new GetGameInfoBatchRsp(result, game_info_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGameInfoBatchRsp extends ProtoAdapter<GetGameInfoBatchRsp> {
    ProtoAdapter_GetGameInfoBatchRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGameInfoBatchRsp.class);
    }

    @Override
    public int encodedSize(GetGameInfoBatchRsp value) {
      int size = 0;
      // Adds up the result, every element's tagged size and the unknown-field bytes, in the same
      // order and with the same null checks as encode.
      size += value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0;
      size += GameSimpleInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.game_info_list);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, GetGameInfoBatchRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      GameSimpleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.game_info_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameInfoBatchRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          // Each tag-2 field is decoded as one whole GameSimpleInfo and appended; several tag-2
          // fields give several list entries.
          case 2: builder.game_info_list.add(GameSimpleInfo.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Reads an unrecognized field as raw data for its wire encoding so it can be written
            // back unchanged.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetGameInfoBatchRsp redact(GetGameInfoBatchRsp value) {
      Builder builder = value.newBuilder();
      // Applies GameSimpleInfo's redaction to each element of the builder's copied list, leaving
      // the original message as it was.
      Internal.redactElements(builder.game_info_list, GameSimpleInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
