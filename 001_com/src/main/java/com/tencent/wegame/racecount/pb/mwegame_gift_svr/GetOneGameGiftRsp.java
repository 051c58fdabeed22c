/*
 * Holds a response message with three optional int32 values (result, next_index, total_count, tags
 * 1 to 3) and a repeated list of GameGiftInfoOutput messages under tag 4. Instances come from the
 * Builder or from ADAPTER.decode, which fills a fresh Builder and appends one list element per
 * tag-4 entry. ADAPTER.encode writes the set scalars in tag order, then the list, then any
 * preserved unknown bytes. Unlike the scalars, the list is used without null checks in equals,
 * hashCode and toString.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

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

public final class GetOneGameGiftRsp extends Message<GetOneGameGiftRsp, GetOneGameGiftRsp.Builder> {
  /**
   * One shared adapter; each constructor passes it to the Message superclass.
   */
  public static final ProtoAdapter<GetOneGameGiftRsp> ADAPTER = new ProtoAdapter_GetOneGameGiftRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing here applies these defaults; an unset scalar stays null and is not encoded.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final Integer DEFAULT_NEXT_INDEX = 0;

  public static final Integer DEFAULT_TOTAL_COUNT = 0;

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

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer total_count;

  /**
   * REPEATED means zero or more elements, each sent as its own tag-4 entry.
   */
  @WireField(
      tag = 4,
      adapter = "com.tencent.protocol.mwegame_gift_svr.GameGiftInfoOutput#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<GameGiftInfoOutput> game_gift_info_list;

  public GetOneGameGiftRsp(Integer result, Integer next_index, Integer total_count,
      List<GameGiftInfoOutput> game_gift_info_list) {
    this(result, next_index, total_count, game_gift_info_list, ByteString.EMPTY);
  }

  public GetOneGameGiftRsp(Integer result, Integer next_index, Integer total_count,
      List<GameGiftInfoOutput> game_gift_info_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.next_index = next_index;
    this.total_count = total_count;
    // The stored list is whatever Internal.immutableCopyOf returns for the given list; use
    // newBuilder() to derive a changed message.
    this.game_gift_info_list = Internal.immutableCopyOf("game_gift_info_list", game_gift_info_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.next_index = next_index;
    builder.total_count = total_count;
    builder.game_gift_info_list = Internal.copyOf("game_gift_info_list", game_gift_info_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetOneGameGiftRsp)) return false;
    GetOneGameGiftRsp o = (GetOneGameGiftRsp) other;
    // Unknown fields are compared first, so messages that differ only in preserved extra bytes are
    // unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(next_index, o.next_index)
        && Internal.equals(total_count, o.total_count)
        && game_gift_info_list.equals(o.game_gift_info_list);
  }

  @Override
  public int hashCode() {
    // Cached in the superclass field, where 0 means not yet computed. The local result shadows the
    // field result, which is why the field is read as this.result below.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (next_index != null ? next_index.hashCode() : 0);
      result = result * 37 + (total_count != null ? total_count.hashCode() : 0);
      // The list hash depends on element order, matching equals.
      result = result * 37 + game_gift_info_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (next_index != null) builder.append(", next_index=").append(next_index);
    if (total_count != null) builder.append(", total_count=").append(total_count);
    // An empty list is left out of the text, just like a null scalar.
    if (!game_gift_info_list.isEmpty()) builder.append(", game_gift_info_list=").append(game_gift_info_list);
    // Swaps the leading ", " for the class name. With nothing set this gives GetOneGameGiftRsp{}.
    return builder.replace(0, 2, "GetOneGameGiftRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetOneGameGiftRsp, Builder> {
    public Integer result;

    public Integer next_index;

    public Integer total_count;

    public List<GameGiftInfoOutput> game_gift_info_list;

    /**
     * Starts with a mutable empty list because decode appends elements to it directly.
     */
    public Builder() {
      game_gift_info_list = Internal.newMutableList();
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder next_index(Integer next_index) {
      this.next_index = next_index;
      return this;
    }

    public Builder total_count(Integer total_count) {
      this.total_count = total_count;
      return this;
    }

    public Builder game_gift_info_list(List<GameGiftInfoOutput> game_gift_info_list) {
      // The caller's list is stored as is, not copied, so edits to it before build() show up in
      // the built message.
      Internal.checkElementsNotNull(game_gift_info_list);
      this.game_gift_info_list = game_gift_info_list;
      return this;
    }

    @Override
    public GetOneGameGiftRsp build() {
      // The constructor takes the list through Internal.immutableCopyOf.
      return new GetOneGameGiftRsp(result, next_index, total_count, game_gift_info_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetOneGameGiftRsp extends ProtoAdapter<GetOneGameGiftRsp> {
    ProtoAdapter_GetOneGameGiftRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetOneGameGiftRsp.class);
    }

    @Override
    public int encodedSize(GetOneGameGiftRsp value) {
      // asRepeated sizes each element with its own tag 4 and length prefix, so an empty list adds
      // nothing. The total must equal what encode writes.
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.next_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.next_index) : 0)
          + (value.total_count != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.total_count) : 0)
          + GameGiftInfoOutput.ADAPTER.asRepeated().encodedSizeWithTag(4, value.game_gift_info_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetOneGameGiftRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      if (value.next_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.next_index);
      if (value.total_count != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.total_count);
      // The list follows the scalars, and unknown bytes come last.
      GameGiftInfoOutput.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.game_gift_info_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetOneGameGiftRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.next_index(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.total_count(ProtoAdapter.INT32.decode(reader)); break;
          // Each tag-4 entry decodes one element and appends it, so elements keep their wire
          // order. A scalar tag seen twice keeps the later value instead.
          case 4: builder.game_gift_info_list.add(GameGiftInfoOutput.ADAPTER.decode(reader)); break;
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
    public GetOneGameGiftRsp redact(GetOneGameGiftRsp value) {
      Builder builder = value.newBuilder();
      // Unlike the request, redaction also runs through each list element with its own adapter
      // before the unknown fields are dropped.
      Internal.redactElements(builder.game_gift_info_list, GameGiftInfoOutput.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
