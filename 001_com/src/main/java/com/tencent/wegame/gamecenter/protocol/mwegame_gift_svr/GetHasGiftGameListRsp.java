/*
 * Holds an optional int32 result, an optional int32 next_index and a repeated int64 game_list as
 * an immutable Wire protobuf message. Builder collects the values, and ADAPTER encodes them or
 * rebuilds a message from bytes by adding one list element per tag-3 entry. game_list is never
 * null in a built message: Builder starts it as an empty mutable list and the constructor keeps it
 * in immutable form. Unknown tags are kept raw so they pass through a decode and re-encode.
 */
package com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr;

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

public final class GetHasGiftGameListRsp extends Message<GetHasGiftGameListRsp, GetHasGiftGameListRsp.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * The decoder does not substitute this value; a missing tag 1 leaves result null.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final Integer DEFAULT_NEXT_INDEX = 0;

  public static final ProtoAdapter<GetHasGiftGameListRsp> ADAPTER = new ProtoAdapter_GetHasGiftGameListRsp();

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer next_index;

  /**
   * Each element is written as its own tag-3 entry, and an empty list writes nothing.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REPEATED
  )
  public final List<Long> game_list;

  public GetHasGiftGameListRsp(Integer result, Integer next_index, List<Long> game_list) {
    this(result, next_index, game_list, ByteString.EMPTY);
  }

  public GetHasGiftGameListRsp(Integer result, Integer next_index, List<Long> game_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.next_index = next_index;
    // The list is stored through Internal.immutableCopyOf, so the message's list cannot be
    // modified afterwards. A null list throws NullPointerException here.
    this.game_list = Internal.immutableCopyOf("game_list", game_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.next_index = next_index;
    // The builder gets its own mutable copy, so elements can be added without touching this
    // message's list.
    builder.game_list = Internal.copyOf("game_list", game_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetHasGiftGameListRsp)) return false;
    GetHasGiftGameListRsp o = (GetHasGiftGameListRsp) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(next_index, o.next_index)
        && game_list.equals(o.game_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The local variable result shadows the field, so this.result is needed to reach the field.
      // With unknown-field hash U, result 0, next_index null and list hash L, the value is
      // ((U*37+0)*37+0)*37+L.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (next_index != null ? next_index.hashCode() : 0);
      result = result * 37 + game_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (next_index != null) builder.append(", next_index=").append(next_index);
    // An empty list is left out of the text, so a message with result 0 only prints
    // "GetHasGiftGameListRsp{result=0}".
    if (!game_list.isEmpty()) builder.append(", game_list=").append(game_list);
    return builder.replace(0, 2, "GetHasGiftGameListRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetHasGiftGameListRsp, Builder> {
    public Integer result;

    public Integer next_index;

    public List<Long> game_list;

    public Builder() {
      // It starts as an empty mutable list because decode appends to it directly for each tag-3
      // entry.
      game_list = Internal.newMutableList();
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder next_index(Integer next_index) {
      this.next_index = next_index;
      return this;
    }

    public Builder game_list(List<Long> game_list) {
      // A null list or a null element throws NullPointerException. The list is kept as given, so
      // changes the caller makes to it before build() appear in the built message.
      Internal.checkElementsNotNull(game_list);
      this.game_list = game_list;
      return this;
    }

    @Override
    public GetHasGiftGameListRsp build() {
      return new GetHasGiftGameListRsp(result, next_index, game_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetHasGiftGameListRsp extends ProtoAdapter<GetHasGiftGameListRsp> {
    ProtoAdapter_GetHasGiftGameListRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetHasGiftGameListRsp.class);
    }

    @Override
    public int encodedSize(GetHasGiftGameListRsp value) {
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.next_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.next_index) : 0)
          + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(3, value.game_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetHasGiftGameListRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      if (value.next_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.next_index);
      ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 3, value.game_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetHasGiftGameListRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.next_index(ProtoAdapter.INT32.decode(reader)); break;
          // A single tag-3 entry adds one element, so the order of elements follows their order on
          // the wire.
          case 3: builder.game_list.add(ProtoAdapter.INT64.decode(reader)); break;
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
    public GetHasGiftGameListRsp redact(GetHasGiftGameListRsp value) {
      Builder builder = value.newBuilder();
      // The list and both int32 fields are kept, and only the unknown fields are cleared.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
