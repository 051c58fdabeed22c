/*
 * Defines the immutable response message for the install report, built on the Wire runtime: an
 * optional unsigned result code and a repeated list of GameSimpleInfo messages. A Builder collects
 * the values, and build() hands them to the constructor, which freezes the list. The nested
 * adapter writes non-null fields in tag order, and decoding fills a Builder and keeps unknown
 * tags. Each list element is encoded, decoded and redacted through GameSimpleInfo's own adapter.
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

public final class ReportInstallRsp extends Message<ReportInstallRsp, ReportInstallRsp.Builder> {
  public static final ProtoAdapter<ReportInstallRsp> ADAPTER = new ProtoAdapter_ReportInstallRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  /**
   * 上报结果
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result;

  /**
   * 游戏简单信息列表
   */
  @WireField(
      tag = 2,
      adapter = "com.tencent.protocol.gameinfo_protos.GameSimpleInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<GameSimpleInfo> game_info_list;

  public ReportInstallRsp(Integer result, List<GameSimpleInfo> game_info_list) {
    this(result, game_info_list, ByteString.EMPTY);
  }

  public ReportInstallRsp(Integer result, List<GameSimpleInfo> game_info_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    // The list becomes an unmodifiable copy, so later changes to a Builder's list do not reach
    // this message.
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
    if (!(other instanceof ReportInstallRsp)) return false;
    ReportInstallRsp o = (ReportInstallRsp) other;
    // Unknown fields count toward equality, and the list is compared element by element in order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && game_info_list.equals(o.game_info_list);
  }

  @Override
  public int hashCode() {
    // The local variable shares the name result with the field, which is why the field is reached
    // as this.result below; the cached value lives in the base class, and 0 means not cached yet.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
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
    // An empty list is left out; with nothing set, the output after the leading ", " is replaced
    // is "ReportInstallRsp{}".
    if (!game_info_list.isEmpty()) builder.append(", game_info_list=").append(game_info_list);
    return builder.replace(0, 2, "ReportInstallRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ReportInstallRsp, Builder> {
    public Integer result;

    public List<GameSimpleInfo> game_info_list;

    public Builder() {
      game_info_list = Internal.newMutableList();
    }

    /**
     * 上报结果
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * 游戏简单信息列表
     */
    public Builder game_info_list(List<GameSimpleInfo> game_info_list) {
      // Rejects null elements but keeps the caller's list by reference until build() copies it.
      Internal.checkElementsNotNull(game_info_list);
      this.game_info_list = game_info_list;
      return this;
    }

    @Override
    public ReportInstallRsp build() {
      return new ReportInstallRsp(result, game_info_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReportInstallRsp extends ProtoAdapter<ReportInstallRsp> {
    ProtoAdapter_ReportInstallRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, ReportInstallRsp.class);
    }

    @Override
    public int encodedSize(ReportInstallRsp value) {
      return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
          + GameSimpleInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.game_info_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReportInstallRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      GameSimpleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.game_info_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReportInstallRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          // Each tag 2 decodes one nested GameSimpleInfo and appends it, keeping wire order.
          case 2: builder.game_info_list.add(GameSimpleInfo.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised tags are kept raw so that encode can write them back.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ReportInstallRsp redact(ReportInstallRsp value) {
      Builder builder = value.newBuilder();
      // Every nested element is redacted with its own adapter before unknown fields are dropped,
      // so the redaction rules of GameSimpleInfo apply to each list entry.
      Internal.redactElements(builder.game_info_list, GameSimpleInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
