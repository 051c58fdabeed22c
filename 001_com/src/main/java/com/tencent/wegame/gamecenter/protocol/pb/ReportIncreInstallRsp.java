/*
 * Defines a Wire protobuf message that carries a uint32 result code and a repeated list of
 * GameSimpleInfo entries, together with a Builder and a nested adapter. Instances are made through
 * Builder, or decoded by ADAPTER, which fills a Builder tag by tag and then calls build. encode
 * and encodedSize walk the same fields in tag order, so the computed size matches the bytes
 * written. Unrecognised tags are kept as unknown fields and are written back out after the known
 * ones.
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

public final class ReportIncreInstallRsp extends Message<ReportIncreInstallRsp, ReportIncreInstallRsp.Builder> {
  public static final ProtoAdapter<ReportIncreInstallRsp> ADAPTER = new ProtoAdapter_ReportIncreInstallRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  /**
   * Unsigned 32-bit on the wire but held in a signed Integer, so a wire value of 4294967295 reads
   * back as -1. Null means the field was absent; DEFAULT_RESULT is not substituted by the
   * constructor or the decoder.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.tencent.protocol.gameinfo_protos.GameSimpleInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<GameSimpleInfo> game_info_list;

  public ReportIncreInstallRsp(Integer result, List<GameSimpleInfo> game_info_list) {
    this(result, game_info_list, ByteString.EMPTY);
  }

  public ReportIncreInstallRsp(Integer result, List<GameSimpleInfo> game_info_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    // The builder's mutable list becomes an unmodifiable copy here, so changing the builder after
    // build does not alter this message.
    this.game_info_list = Internal.immutableCopyOf("game_info_list", game_info_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    // Gives the builder its own mutable copy, because the message's list cannot be modified in
    // place.
    builder.game_info_list = Internal.copyOf("game_info_list", game_info_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReportIncreInstallRsp)) return false;
    ReportIncreInstallRsp o = (ReportIncreInstallRsp) other;
    // Unknown fields take part in equality, so two responses with the same result and list but
    // different unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && game_info_list.equals(o.game_info_list);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means "not yet computed". A hash that
    // works out to exactly 0 is therefore recomputed on every call.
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
    if (!game_info_list.isEmpty()) builder.append(", game_info_list=").append(game_info_list);
    // Every appended part starts with ", ", and replacing the first two characters with the class
    // prefix drops that leading separator. With no fields set, the empty buffer becomes
    // "ReportIncreInstallRsp{}".
    return builder.replace(0, 2, "ReportIncreInstallRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ReportIncreInstallRsp, Builder> {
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
      // Rejects null elements but keeps the caller's list object itself, so edits to that list
      // before build still show up in the built message.
      Internal.checkElementsNotNull(game_info_list);
      this.game_info_list = game_info_list;
      return this;
    }

    @Override
    public ReportIncreInstallRsp build() {
      return new ReportIncreInstallRsp(result, game_info_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReportIncreInstallRsp extends ProtoAdapter<ReportIncreInstallRsp> {
    ProtoAdapter_ReportIncreInstallRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, ReportIncreInstallRsp.class);
    }

    @Override
    public int encodedSize(ReportIncreInstallRsp value) {
      // Must agree with encode byte for byte. A null result adds 0 bytes, an empty list adds
      // nothing, and the raw unknown-field bytes are counted as they are.
      return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
          + GameSimpleInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.game_info_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReportIncreInstallRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      GameSimpleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.game_info_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReportIncreInstallRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds. A repeated tag 1 keeps the last
      // value read, while each tag-2 occurrence appends one element.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.game_info_list.add(GameSimpleInfo.ADAPTER.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type and stored, so
            // re-encoding reproduces it.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage; the token ties the two calls together on the same
      // reader.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ReportIncreInstallRsp redact(ReportIncreInstallRsp value) {
      Builder builder = value.newBuilder();
      // Redacts each nested element through the GameSimpleInfo adapter, then drops all unknown
      // fields from the copy.
      Internal.redactElements(builder.game_info_list, GameSimpleInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
