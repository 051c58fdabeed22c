/*
 * An immutable Wire protobuf message that carries an unsigned 32-bit result code at tag 1 and a
 * nested GameDetailInfo at tag 2. Callers create it through the constructors or through Builder,
 * and newBuilder turns an instance back into an editable Builder. The private adapter, exposed as
 * ADAPTER, measures, writes, reads and redacts it. Reading fills a fresh Builder tag by tag and
 * finishes with build(). Tags the adapter does not know are kept as raw unknown-field bytes, so
 * they are written out again on re-encode.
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

import okio.ByteString;

public final class GetGameDetailRsp extends Message<GetGameDetailRsp, GetGameDetailRsp.Builder> {
  public static final ProtoAdapter<GetGameDetailRsp> ADAPTER = new ProtoAdapter_GetGameDetailRsp();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors do not apply this default, so a message without tag 1 keeps result as null.
   */
  public static final Integer DEFAULT_RESULT = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.tencent.protocol.gameinfo_protos.GameDetailInfo#ADAPTER"
  )
  public final GameDetailInfo game_info_detail;

  public GetGameDetailRsp(Integer result, GameDetailInfo game_info_detail) {
    this(result, game_info_detail, ByteString.EMPTY);
  }

  public GetGameDetailRsp(Integer result, GameDetailInfo game_info_detail, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.game_info_detail = game_info_detail;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.game_info_detail = game_info_detail;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameDetailRsp)) return false;
    GetGameDetailRsp o = (GetGameDetailRsp) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(game_info_detail, o.game_info_detail);
  }

  @Override
  public int hashCode() {
    // The local result hides the field, so the field is reached as this.result. The cached
    // hashCode uses 0 to mean "not yet computed", so a hash that really comes out as 0 is simply
    // computed again on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (game_info_detail != null ? game_info_detail.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (game_info_detail != null) builder.append(", game_info_detail=").append(game_info_detail);
    // Every appended part starts with ", ", and replacing the first two characters turns that into
    // the class prefix. For example, result=0 with no detail gives "GetGameDetailRsp{result=0}".
    // When both fields are null the builder is empty, the replace clamps to length 0, and the
    // output is "GetGameDetailRsp{}".
    return builder.replace(0, 2, "GetGameDetailRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGameDetailRsp, Builder> {
    public Integer result;

    public GameDetailInfo game_info_detail;

    public Builder() {
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder game_info_detail(GameDetailInfo game_info_detail) {
      this.game_info_detail = game_info_detail;
      return this;
    }

    @Override
    public GetGameDetailRsp build() {
      return new GetGameDetailRsp(result, game_info_detail, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGameDetailRsp extends ProtoAdapter<GetGameDetailRsp> {
    ProtoAdapter_GetGameDetailRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGameDetailRsp.class);
    }

    @Override
    public int encodedSize(GetGameDetailRsp value) {
      // This must count exactly the bytes that encode writes. Each null field adds 0, and each
      // present field adds its tag, its payload and any length prefix.
      return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.game_info_detail != null ? GameDetailInfo.ADAPTER.encodedSizeWithTag(2, value.game_info_detail) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGameDetailRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.game_info_detail != null) GameDetailInfo.ADAPTER.encodeWithTag(writer, 2, value.game_info_detail);
      // Unknown fields are written after the known ones, as the same raw bytes that decode
      // collected.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameDetailRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage once nextTag returns -1, which
      // marks the end of this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the setter keeps only the last value read.
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.game_info_detail(GameDetailInfo.ADAPTER.decode(reader)); break;
          default: {
            // For an unrecognised tag, the wire type is peeked so that the matching raw adapter
            // can consume the value and store it unchanged.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetGameDetailRsp redact(GetGameDetailRsp value) {
      Builder builder = value.newBuilder();
      // The nested message is redacted by its own adapter, result is kept as is, and all unknown
      // fields are dropped.
      if (builder.game_info_detail != null) builder.game_info_detail = GameDetailInfo.ADAPTER.redact(builder.game_info_detail);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
