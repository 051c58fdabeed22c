/*
 * Holds a request that carries a repeated list of int64 game ids, and converts it to and from
 * protobuf wire bytes. The nested adapter writes each id under tag 1, followed by any unknown
 * fields kept from decoding. Decoding appends one id per tag-1 entry to a Builder, and build then
 * makes the immutable message. newBuilder gives a mutable copy for deriving changed requests.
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

public final class GetGameGiftNumReq extends Message<GetGameGiftNumReq, GetGameGiftNumReq.Builder> {
  public static final ProtoAdapter<GetGameGiftNumReq> ADAPTER = new ProtoAdapter_GetGameGiftNumReq();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REPEATED
  )
  public final List<Long> game_id_list;

  public GetGameGiftNumReq(List<Long> game_id_list) {
    this(game_id_list, ByteString.EMPTY);
  }

  public GetGameGiftNumReq(List<Long> game_id_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Internal.immutableCopyOf rejects a null list or a null id, so "no ids" must be expressed as
    // an empty list, not null.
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
    if (!(other instanceof GetGameGiftNumReq)) return false;
    GetGameGiftNumReq o = (GetGameGiftNumReq) other;
    // Ids are compared in order along with unknown fields, so [1, 2] and [2, 1] are different
    // requests.
    return unknownFields().equals(o.unknownFields())
        && game_id_list.equals(o.game_id_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A cached value of zero means the hash has not been computed yet.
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
    // With an empty id list nothing is appended, and the result is "GetGameGiftNumReq{}"; with [7]
    // it is "GetGameGiftNumReq{game_id_list=[7]}".
    if (!game_id_list.isEmpty()) builder.append(", game_id_list=").append(game_id_list);
    return builder.replace(0, 2, "GetGameGiftNumReq{").append('}').toString();
  }

  private static final class ProtoAdapter_GetGameGiftNumReq extends ProtoAdapter<GetGameGiftNumReq> {
    ProtoAdapter_GetGameGiftNumReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGameGiftNumReq.class);
    }

    @Override
    public int encodedSize(GetGameGiftNumReq value) {
      int size = 0;
      // asRepeated writes every id with its own tag, so [5, 300] costs 1+1 bytes for 5 and 1+2
      // bytes for 300, 5 bytes in all, plus the unknown-field bytes.
      size += ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(1, value.game_id_list);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, GetGameGiftNumReq value) throws IOException {
      ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 1, value.game_id_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameGiftNumReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Ids are appended in the order they arrive, and a repeated id is kept as a separate
          // entry, not merged.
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
    public GetGameGiftNumReq redact(GetGameGiftNumReq value) {
      // Redaction leaves the ids in place and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetGameGiftNumReq, Builder> {
    public List<Long> game_id_list;

    public Builder() {
      game_id_list = Internal.newMutableList();
    }

    /**
     * After the null-element check, the builder keeps the caller's list itself, so edits made to
     * it before build are seen by the built request.
     */
    public Builder game_id_list(List<Long> game_id_list) {
      Internal.checkElementsNotNull(game_id_list);
      this.game_id_list = game_id_list;
      return this;
    }

    @Override
    public GetGameGiftNumReq build() {
      return new GetGameGiftNumReq(game_id_list, super.buildUnknownFields());
    }
  }
}
