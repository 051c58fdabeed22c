/*
 * A protobuf message built on the Wire runtime, carrying a uint32 result code (tag 1), a nested
 * GameDetailInfo (tag 2) and any unrecognised fields kept as raw bytes. Instances are immutable.
 * Changes go through newBuilder(), which copies every field and the unknown bytes into a mutable
 * Builder whose build() makes a new message. The ADAPTER singleton does all wire work. encodedSize
 * and encode walk the fields in tag order and skip nulls, decode fills a Builder tag by tag, and
 * redact drops unknown data and redacts the nested info.
 */
package com.tencent.wegame.gamelist.pb;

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
  /**
   * Created once at class load and handed to the Message base by every constructor call, so each
   * instance shares it for encoding.
   */
  public static final ProtoAdapter<GetGameDetailRsp> ADAPTER = new ProtoAdapter_GetGameDetailRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Neither constructor nor decode substitutes this default, so a result that is absent on the
   * wire or unset on the Builder stays null.
   */
  public static final Integer DEFAULT_RESULT = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result;

  /**
   * * 游戏详细信息
   */
  @WireField(
      tag = 2,
      adapter = "com.tencent.protocol.gameinfo_protos.GameDetailInfo#ADAPTER"
  )
  public final GameDetailInfo game_info_detail;

  public GetGameDetailRsp(Integer result, GameDetailInfo game_info_detail) {
    // Builds a message with no unrecognised fields, as for a message assembled in code rather than
    // decoded.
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
    // Copying the unknown fields lets build() on an unchanged builder return a message equal to
    // this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameDetailRsp)) return false;
    GetGameDetailRsp o = (GetGameDetailRsp) other;
    // Unknown fields take part in equality, so two messages with the same result and info but
    // different unrecognised bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(game_info_detail, o.game_info_detail);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // hash that works out to 0 is recomputed on each call; caching holds because every field is
    // final.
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
    // Each present field is appended behind ", " and replace swaps the first two characters for
    // the type name, so result=0 alone prints "GetGameDetailRsp{result=0}" and no fields prints
    // "GetGameDetailRsp{}".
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

    /**
     * * 游戏详细信息
     */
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
      // LENGTH_DELIMITED because, as a nested field, the message is written as a byte length
      // followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, GetGameDetailRsp.class);
    }

    @Override
    public int encodedSize(GetGameDetailRsp value) {
      // This must agree with encode, using the same null checks and tags. For example, result=5
      // alone costs 1 tag byte plus 1 varint byte, which is 2.
      return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.game_info_detail != null ? GameDetailInfo.ADAPTER.encodedSizeWithTag(2, value.game_info_detail) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGameDetailRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.game_info_detail != null) GameDetailInfo.ADAPTER.encodeWithTag(writer, 2, value.game_info_detail);
      // Unknown bytes are written raw after the known fields, so they survive a decode followed by
      // an encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameDetailRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A tag that occurs twice overwrites
      // the earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.game_info_detail(GameDetailInfo.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // An unrecognised tag is read with the raw adapter for its wire type and stored, not
            // skipped.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token must be the one returned by this call's beginMessage, which closes the nested
      // scope.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetGameDetailRsp redact(GetGameDetailRsp value) {
      Builder builder = value.newBuilder();
      // result is kept as it is. Only the nested info goes through its own redaction, and the
      // unknown data is then dropped.
      if (builder.game_info_detail != null) builder.game_info_detail = GameDetailInfo.ADAPTER.redact(builder.game_info_detail);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
