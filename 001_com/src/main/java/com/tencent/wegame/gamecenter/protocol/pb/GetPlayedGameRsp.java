/*
 * Holds a reply made of an unsigned result code and a list of GameSimpleInfo entries, and turns it
 * into protobuf bytes and back through the Wire library. Bytes come in through ADAPTER.decode,
 * which fills a Builder field by field and then calls build. The finished message cannot be
 * changed: encode writes it out, and newBuilder opens it for edits, after which a new message is
 * built from the copy. Tags the adapter does not know are kept as unknown fields, so encoding
 * again writes them back.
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

public final class GetPlayedGameRsp extends Message<GetPlayedGameRsp, GetPlayedGameRsp.Builder> {
  /**
   * One codec for this message, with no fields of its own. Encode, decode, size and redact all go
   * through it, and the constructor passes it to Message.
   */
  public static final ProtoAdapter<GetPlayedGameRsp> ADAPTER = new ProtoAdapter_GetPlayedGameRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  /**
   * Tag 1 is a uint32 held in a signed Integer, so a wire value above 2147483647 reads as a
   * negative number.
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

  public GetPlayedGameRsp(Integer result, List<GameSimpleInfo> game_info_list) {
    this(result, game_info_list, ByteString.EMPTY);
  }

  public GetPlayedGameRsp(Integer result, List<GameSimpleInfo> game_info_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    // The list is copied into an immutable one, so later changes to the caller's list or to a
    // Builder's list do not reach this message.
    this.game_info_list = Internal.immutableCopyOf("game_info_list", game_info_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    // Gives the builder its own mutable copy of the list, so editing it leaves this message as it
    // was.
    builder.game_info_list = Internal.copyOf("game_info_list", game_info_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetPlayedGameRsp)) return false;
    GetPlayedGameRsp o = (GetPlayedGameRsp) other;
    // Unknown fields count toward equality. Two replies with the same result and list but
    // different unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && game_info_list.equals(o.game_info_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is cached in the inherited hashCode field. A hash that works out to exactly 0 looks
    // the same as "not yet computed", so it is worked out again on every call.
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
    // Each field that is set is appended with a leading ", ", and the first two characters are
    // then replaced by the class prefix. With nothing set the builder is empty, replace clamps its
    // end to length 0, and the text is "GetPlayedGameRsp{}".
    return builder.replace(0, 2, "GetPlayedGameRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetPlayedGameRsp, Builder> {
    public Integer result;

    public List<GameSimpleInfo> game_info_list;

    public Builder() {
      // Starts with an empty mutable list so that decode can append entries to it directly.
      game_info_list = Internal.newMutableList();
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder game_info_list(List<GameSimpleInfo> game_info_list) {
      Internal.checkElementsNotNull(game_info_list);
      // Each element is checked for null, but the list itself is stored by reference. It is copied
      // only when build runs.
      this.game_info_list = game_info_list;
      return this;
    }

    @Override
    public GetPlayedGameRsp build() {
      return new GetPlayedGameRsp(result, game_info_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetPlayedGameRsp extends ProtoAdapter<GetPlayedGameRsp> {
    ProtoAdapter_GetPlayedGameRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetPlayedGameRsp.class);
    }

    @Override
    public int encodedSize(GetPlayedGameRsp value) {
      // Must count exactly the bytes that encode writes. For example, result 0 costs 2 bytes (one
      // tag byte and one varint byte), and an empty list adds nothing.
      return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
          + GameSimpleInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.game_info_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetPlayedGameRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      GameSimpleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.game_info_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetPlayedGameRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1 at the end of this message. A repeated tag 1
      // overwrites the earlier value, while each tag 2 appends one more entry.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.game_info_list.add(GameSimpleInfo.ADAPTER.decode(reader)); break;
          // Any other tag is read by its wire type alone and stored as an unknown field, so it is
          // kept across a decode and a later encode.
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
    public GetPlayedGameRsp redact(GetPlayedGameRsp value) {
      Builder builder = value.newBuilder();
      // Redaction goes into each GameSimpleInfo entry and then drops the unknown fields. Result is
      // kept as it is.
      Internal.redactElements(builder.game_info_list, GameSimpleInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
