/*
 * Holds the request for a batch of game ids as a single repeated INT64 field with tag 1. Callers
 * build it through Builder, and ADAPTER encodes it or decodes it by adding one id to the builder's
 * list for each tag-1 field it reads. Unknown tags are kept, compared in equals, and written back
 * on encode.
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
import java.util.List;

import okio.ByteString;

public final class GetGameInfoBatchReq extends Message<GetGameInfoBatchReq, GetGameInfoBatchReq.Builder> {
  public static final ProtoAdapter<GetGameInfoBatchReq> ADAPTER = new ProtoAdapter_GetGameInfoBatchReq();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REPEATED
  )
  public final List<Long> game_id_list;

  public GetGameInfoBatchReq(List<Long> game_id_list) {
    this(game_id_list, ByteString.EMPTY);
  }

  public GetGameInfoBatchReq(List<Long> game_id_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores the list returned by Internal.immutableCopyOf and not the caller's list, so the
    // message cannot change after it is built.
    this.game_id_list = Internal.immutableCopyOf("game_id_list", game_id_list);
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets a list from Internal.copyOf, so adding to it does not touch this message's
    // list.
    builder.game_id_list = Internal.copyOf("game_id_list", game_id_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameInfoBatchReq)) return false;
    GetGameInfoBatchReq o = (GetGameInfoBatchReq) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && game_id_list.equals(o.game_id_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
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
    // The part is added only when the list is non-empty, so an empty request prints
    // "GetGameInfoBatchReq{}".
    return builder.replace(0, 2, "GetGameInfoBatchReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGameInfoBatchReq, Builder> {
    public List<Long> game_id_list;

    public Builder() {
      // Starts with a mutable list because decode appends to it directly.
      game_id_list = Internal.newMutableList();
    }

    public Builder game_id_list(List<Long> game_id_list) {
      // Fails on a null element before storing the list. The caller's list is stored by reference,
      // so changing it afterwards also changes what build sees.
      Internal.checkElementsNotNull(game_id_list);
      this.game_id_list = game_id_list;
      return this;
    }

    @Override
    public GetGameInfoBatchReq build() {
      return new GetGameInfoBatchReq(game_id_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGameInfoBatchReq extends ProtoAdapter<GetGameInfoBatchReq> {
    ProtoAdapter_GetGameInfoBatchReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGameInfoBatchReq.class);
    }

    @Override
    public int encodedSize(GetGameInfoBatchReq value) {
      int size = 0;
      // The repeated adapter sizes the whole list under tag 1, and an empty list adds nothing.
      // This must agree with encode.
      size += ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(1, value.game_id_list);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, GetGameInfoBatchReq value) throws IOException {
      ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 1, value.game_id_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameInfoBatchReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Appends one decoded id for each tag-1 field, keeping the order of the wire. For
          // example, ids 7 then 9 give [7, 9].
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
    public GetGameInfoBatchReq redact(GetGameInfoBatchReq value) {
      // The ids are kept; only the unknown fields are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
