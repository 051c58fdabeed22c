/*
 * Holds a request that lists 64-bit game IDs and converts it to and from protobuf bytes through
 * Wire. The list is the only known field. Decoding appends one ID per tag 1 value into a Builder
 * and build() freezes it, while newBuilder() reverses that so a copy can be edited. Unrecognised
 * tags are kept as raw bytes and written back after the list.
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

public final class GetGameDeliverGiftNumBatchReq extends Message<GetGameDeliverGiftNumBatchReq, GetGameDeliverGiftNumBatchReq.Builder> {
  public static final ProtoAdapter<GetGameDeliverGiftNumBatchReq> ADAPTER = new ProtoAdapter_GetGameDeliverGiftNumBatchReq();

  private static final long serialVersionUID = 0L;

  /**
   * This list is never null: the constructor rejects null and an absent field decodes to an empty
   * list. Order and duplicates are kept as they arrive.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 1,
      label = WireField.Label.REPEATED
  )
  public final List<Long> game_id_list;

  public GetGameDeliverGiftNumBatchReq(List<Long> game_id_list) {
    this(game_id_list, ByteString.EMPTY);
  }

  public GetGameDeliverGiftNumBatchReq(List<Long> game_id_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.game_id_list = Internal.immutableCopyOf("game_id_list", game_id_list);
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.game_id_list = Internal.copyOf("game_id_list", game_id_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameDeliverGiftNumBatchReq)) return false;
    GetGameDeliverGiftNumBatchReq o = (GetGameDeliverGiftNumBatchReq) other;
    // The comparison depends on list order and duplicates, and the unknown bytes must match too.
    return unknownFields().equals(o.unknownFields())
        && game_id_list.equals(o.game_id_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // This is the same cache as the other messages, where 0 marks a hash not yet computed, so a
    // real hash of 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + game_id_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!game_id_list.isEmpty()) builder.append(", game_id_list=").append(game_id_list);
    // With an empty list nothing is appended and the result is "GetGameDeliverGiftNumBatchReq{}".
    // With [5] it is "GetGameDeliverGiftNumBatchReq{game_id_list=[5]}".
    return builder.replace(0, 2, "GetGameDeliverGiftNumBatchReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGameDeliverGiftNumBatchReq, Builder> {
    public List<Long> game_id_list;

    public Builder() {
      game_id_list = Internal.newMutableList();
    }

    public Builder game_id_list(List<Long> game_id_list) {
      Internal.checkElementsNotNull(game_id_list);
      this.game_id_list = game_id_list;
      return this;
    }

    @Override
    public GetGameDeliverGiftNumBatchReq build() {
      return new GetGameDeliverGiftNumBatchReq(game_id_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGameDeliverGiftNumBatchReq extends ProtoAdapter<GetGameDeliverGiftNumBatchReq> {
    ProtoAdapter_GetGameDeliverGiftNumBatchReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGameDeliverGiftNumBatchReq.class);
    }

    @Override
    public int encodedSize(GetGameDeliverGiftNumBatchReq value) {
      // Each ID is written with its own key, so two IDs of 5 cost 4 bytes: a key byte and a
      // one-byte varint for each.
      return ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(1, value.game_id_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGameDeliverGiftNumBatchReq value) throws IOException {
      ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 1, value.game_id_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameDeliverGiftNumBatchReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of tag 1 adds one ID to the end of the builder's list.
          case 1: builder.game_id_list.add(ProtoAdapter.INT64.decode(reader)); break;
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
    public GetGameDeliverGiftNumBatchReq redact(GetGameDeliverGiftNumBatchReq value) {
      Builder builder = value.newBuilder();
      // Only the unknown bytes are removed, because the game IDs are plain numbers with nothing to
      // redact.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
