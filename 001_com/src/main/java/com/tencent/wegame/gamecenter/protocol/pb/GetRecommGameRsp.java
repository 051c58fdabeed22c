/*
 * Holds a protobuf reply that carries an optional unsigned 32-bit result and a list of
 * GameSimpleInfo entries. Bytes come in through the nested adapter's decode, which fills a Builder
 * tag by tag and then calls build. encode and encodedSize walk the same fields in tag order and
 * then append any unknown fields, so unrecognized data survives a round trip. Instances are
 * immutable, and newBuilder copies one back into a mutable Builder for edits.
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
import java.util.List;

import okio.ByteString;

public final class GetRecommGameRsp extends Message<GetRecommGameRsp, GetRecommGameRsp.Builder> {
  /**
   * The one codec for this type; each constructor hands it to Message, which uses it for
   * serialization.
   */
  public static final ProtoAdapter<GetRecommGameRsp> ADAPTER = new ProtoAdapter_GetRecommGameRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied in anything shown: when tag 1 is absent, decode leaves result null rather than 0.
   */
  public static final Integer DEFAULT_RESULT = 0;

  /**
   * Null when tag 1 was absent; the varint is read into a signed Integer, so wire values of 2^31
   * or more read back negative.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer result;

  /**
   * Holds entries in the order they appeared on the wire, and is empty when no tag 2 entries were
   * read.
   */
  @WireField(
      adapter = "com.tencent.protocol.gameinfo_protos.GameSimpleInfo#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 2
  )
  public final List<GameSimpleInfo> game_info_list;

  public GetRecommGameRsp(Integer result, List<GameSimpleInfo> game_info_list) {
    this(result, game_info_list, ByteString.EMPTY);
  }

  public GetRecommGameRsp(Integer result, List<GameSimpleInfo> game_info_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    // Stores an immutable copy, so later edits to the caller's or the Builder's list do not change
    // this message.
    this.game_info_list = Internal.immutableCopyOf("game_info_list", game_info_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    // Gives the Builder a mutable copy, so edits through the Builder leave this instance
    // untouched.
    builder.game_info_list = Internal.copyOf("game_info_list", game_info_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRecommGameRsp)) return false;
    GetRecommGameRsp o = (GetRecommGameRsp) other;
    // Unknown fields take part, so two messages with the same known values but different
    // unrecognized bytes are unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result, o.result)
        && game_info_list.equals(o.game_info_list);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed; a hash that
    // really is 0 is recomputed on each call.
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
    // Each part starts with ", " and the first two characters are swapped for the class name:
    // result=5 with an empty list gives GetRecommGameRsp{result=5}, and nothing set gives
    // GetRecommGameRsp{}.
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
      Internal.checkElementsNotNull(game_info_list);
      // Keeps the caller's list itself, not a copy; the list is copied only when build runs.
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
      // Must agree byte for byte with encode: an empty list adds 0, and unknown fields count at
      // their raw length.
      return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
          + GameSimpleInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.game_info_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetRecommGameRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      GameSimpleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.game_info_list);
      // Unknown fields go last and are re-emitted as their saved bytes.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetRecommGameRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bounds set by beginMessage are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          // Each tag 2 occurrence appends one element, so repeated entries build up in wire order.
          case 2: builder.game_info_list.add(GameSimpleInfo.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognized tags are read with the raw adapter for their wire type and kept, so a
            // later encode writes them back out.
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
      // Redacts each list element through its own adapter and drops unknown fields; result is kept
      // as is.
      Internal.redactElements(builder.game_info_list, GameSimpleInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
