/*
 * An immutable protocol-buffer reply with an optional unsigned 32-bit result on tag 1 and an
 * optional nested NewGameDetailInfo message on tag 2. Values go into a Builder and build()
 * produces the message. The shared ADAPTER writes and reads the wire form and hands the nested
 * message to NewGameDetailInfo.ADAPTER. Unrecognised tags are stored as unknown fields and written
 * out after the known ones, so decoding and then encoding again keeps them.
 */
package com.tencent.wegame.gamelist.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.tencent.wegame.gamelist.pb.NewGameDetailInfo;

import java.io.IOException;

import okio.ByteString;

public final class GetNewGameDetailRsp extends Message<GetNewGameDetailRsp, GetNewGameDetailRsp.Builder> {
  public static final ProtoAdapter<GetNewGameDetailRsp> ADAPTER = new ProtoAdapter_GetNewGameDetailRsp();

  private static final long serialVersionUID = 0L;

  /**
   * No code in this class applies this default: a reply decoded without tag 1 keeps result as
   * null.
   */
  public static final Integer DEFAULT_RESULT = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.tencent.protocol.gameinfo_protos.NewGameDetailInfo#ADAPTER"
  )
  public final NewGameDetailInfo game_info_detail;

  public GetNewGameDetailRsp(Integer result, NewGameDetailInfo game_info_detail) {
    this(result, game_info_detail, ByteString.EMPTY);
  }

  public GetNewGameDetailRsp(Integer result, NewGameDetailInfo game_info_detail,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    // The nested message is stored by reference, as passed in.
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
    if (!(other instanceof GetNewGameDetailRsp)) return false;
    GetNewGameDetailRsp o = (GetNewGameDetailRsp) other;
    // Equality reaches into the nested detail through its own equals, and the unknown fields must
    // match as well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(game_info_detail, o.game_info_detail);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // true hash of 0 is computed again on every call.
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
    // The leading ", " is replaced by the class name and brace; with both fields null the output
    // is GetNewGameDetailRsp{}.
    return builder.replace(0, 2, "GetNewGameDetailRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetNewGameDetailRsp, Builder> {
    public Integer result;

    public NewGameDetailInfo game_info_detail;

    public Builder() {
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder game_info_detail(NewGameDetailInfo game_info_detail) {
      this.game_info_detail = game_info_detail;
      return this;
    }

    @Override
    public GetNewGameDetailRsp build() {
      return new GetNewGameDetailRsp(result, game_info_detail, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetNewGameDetailRsp extends ProtoAdapter<GetNewGameDetailRsp> {
    ProtoAdapter_GetNewGameDetailRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetNewGameDetailRsp.class);
    }

    @Override
    public int encodedSize(GetNewGameDetailRsp value) {
      return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.game_info_detail != null ? NewGameDetailInfo.ADAPTER.encodedSizeWithTag(2, value.game_info_detail) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetNewGameDetailRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      // The nested message is written length-delimited under tag 2, after result, and only when it
      // is present.
      if (value.game_info_detail != null) NewGameDetailInfo.ADAPTER.encodeWithTag(writer, 2, value.game_info_detail);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetNewGameDetailRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          // If tag 2 appears more than once, each occurrence replaces the stored detail, so only
          // the last one survives.
          case 2: builder.game_info_detail(NewGameDetailInfo.ADAPTER.decode(reader)); break;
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
    public GetNewGameDetailRsp redact(GetNewGameDetailRsp value) {
      Builder builder = value.newBuilder();
      // The detail is redacted through its own adapter only when it is present, so a null field
      // stays null and is never passed to redact.
      if (builder.game_info_detail != null) builder.game_info_detail = NewGameDetailInfo.ADAPTER.redact(builder.game_info_detail);
      // Unknown fields are dropped from the redacted copy, while result is kept as it is.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
