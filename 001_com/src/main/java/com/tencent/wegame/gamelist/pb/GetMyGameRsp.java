/*
 * An immutable protocol-buffer message with an optional unsigned 32-bit field result on tag 1 and
 * a repeated GameSimpleInfo field on tag 2, built and parsed with the Wire library. Code fills a
 * Builder and calls build() to get the message. The shared ADAPTER turns a message into wire bytes
 * and back, and its decode fills a fresh Builder one field at a time. Tags the message does not
 * know are kept as unknown fields and written out again after the known ones, so a decode followed
 * by an encode keeps them.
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

public final class GetMyGameRsp extends Message<GetMyGameRsp, GetMyGameRsp.Builder> {
  public static final ProtoAdapter<GetMyGameRsp> ADAPTER = new ProtoAdapter_GetMyGameRsp();

  private static final long serialVersionUID = 0L;

  /**
   * No code in this class applies this default: a message decoded without tag 1 keeps result as
   * null.
   */
  public static final Integer DEFAULT_RESULT = 0;

  /**
   * Wire's UINT32 adapter reads into a Java Integer, so wire values above 2147483647 arrive as
   * negative numbers; for example, 4294967295 reads as -1.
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

  public GetMyGameRsp(Integer result, List<GameSimpleInfo> game_info_list) {
    this(result, game_info_list, ByteString.EMPTY);
  }

  public GetMyGameRsp(Integer result, List<GameSimpleInfo> game_info_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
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
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a hash
    // that really works out to 0 is computed again on every call.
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
    // Each present field appends a leading comma and space, and replace swaps the first two
    // characters for the class name and brace; with no fields the builder is empty, replace clamps
    // its end to 0, and the result is GetMyGameRsp{}.
    return builder.replace(0, 2, "GetMyGameRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetMyGameRsp, Builder> {
    public Integer result;

    public List<GameSimpleInfo> game_info_list;

    public Builder() {
      // Starting from an empty mutable list lets decode append each tag-2 element straight onto
      // game_info_list without calling the setter.
      game_info_list = Internal.newMutableList();
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder game_info_list(List<GameSimpleInfo> game_info_list) {
      Internal.checkElementsNotNull(game_info_list);
      // The caller's list is stored as given, so later edits the caller makes to it before build()
      // are seen by build().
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
      // An empty list adds nothing, while a present result of 0 still costs two bytes, one key
      // byte and one varint byte. This sum must stay in step with encode, because Wire uses it as
      // the length prefix when this message is nested.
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
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          // Each tag-2 entry is appended in arrival order, so repeated elements accumulate; a
          // repeated tag 1 overwrites result, and the last value wins.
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
      // Each list element is redacted through its own adapter and the unknown fields are dropped;
      // result is kept as it is.
      Internal.redactElements(builder.game_info_list, GameSimpleInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
