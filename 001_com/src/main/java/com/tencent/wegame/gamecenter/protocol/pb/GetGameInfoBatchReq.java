/*
 * An immutable Wire protobuf request that carries a list of signed 64-bit game ids in the repeated
 * field at tag 1. The constructor stores the list returned by Internal.immutableCopyOf. Builder
 * works on a mutable list, which decode appends to directly, one id per tag-1 entry. The private
 * adapter, exposed as ADAPTER, writes every id with its own tag and then the unknown-field bytes.
 * Reading keeps unrecognised tags as raw bytes and builds the message at the end.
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
    this.game_id_list = Internal.immutableCopyOf("game_id_list", game_id_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.game_id_list = Internal.copyOf("game_id_list", game_id_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameInfoBatchReq)) return false;
    GetGameInfoBatchReq o = (GetGameInfoBatchReq) other;
    // List.equals compares the ids in order, so [1, 2] and [2, 1] are not equal.
    return unknownFields().equals(o.unknownFields())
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
    // An empty list is left out of the string. For [7, 9] the result is
    // "GetGameInfoBatchReq{game_id_list=[7, 9]}".
    if (!game_id_list.isEmpty()) builder.append(", game_id_list=").append(game_id_list);
    return builder.replace(0, 2, "GetGameInfoBatchReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGameInfoBatchReq, Builder> {
    public List<Long> game_id_list;

    public Builder() {
      // Decode calls add on this list without ever calling the setter, so the list must exist and
      // be mutable from the moment the Builder is created.
      game_id_list = Internal.newMutableList();
    }

    public Builder game_id_list(List<Long> game_id_list) {
      // Null elements are rejected before assignment. The caller's list is then kept by reference,
      // so ids added to it before build() are included.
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
      // asRepeated writes each id as a separate tag-1 entry, so an empty list contributes 0 bytes
      // and three ids contribute three tag-plus-varint pairs.
      return ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(1, value.game_id_list)
          + value.unknownFields().size();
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
          // Each tag-1 entry read here appends exactly one id, keeping the ids in the order they
          // appear in the input.
          case 1: builder.game_id_list.add(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The peeked wire type chooses the raw adapter that reads an unrecognised value, and
            // the value is kept unchanged for re-encoding.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetGameInfoBatchReq redact(GetGameInfoBatchReq value) {
      Builder builder = value.newBuilder();
      // The ids are kept as they are, and only the unknown fields are dropped from the redacted
      // copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
