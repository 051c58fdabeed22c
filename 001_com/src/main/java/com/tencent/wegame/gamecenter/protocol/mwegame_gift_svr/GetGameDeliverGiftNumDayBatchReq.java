/*
 * Carries a request holding a list of 64-bit game ids and converts it to and from protobuf bytes
 * through the Wire runtime. Callers fill a Builder and call build() to get an immutable message,
 * and newBuilder() turns a message back into a Builder for edits. The nested adapter behind
 * ADAPTER writes field 1 and any unknown fields, and its decode() fills a fresh Builder tag by tag
 * before calling build().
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

public final class GetGameDeliverGiftNumDayBatchReq extends Message<GetGameDeliverGiftNumDayBatchReq, GetGameDeliverGiftNumDayBatchReq.Builder> {
  public static final ProtoAdapter<GetGameDeliverGiftNumDayBatchReq> ADAPTER = new ProtoAdapter_GetGameDeliverGiftNumDayBatchReq();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REPEATED
  )
  public final List<Long> game_id_list;

  public GetGameDeliverGiftNumDayBatchReq(List<Long> game_id_list) {
    this(game_id_list, ByteString.EMPTY);
  }

  public GetGameDeliverGiftNumDayBatchReq(List<Long> game_id_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The message keeps its own unmodifiable list, so later edits to the list passed in do not
    // change it.
    this.game_id_list = Internal.immutableCopyOf("game_id_list", game_id_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder a mutable copy, so adding ids there leaves this message untouched.
    builder.game_id_list = Internal.copyOf("game_id_list", game_id_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameDeliverGiftNumDayBatchReq)) return false;
    GetGameDeliverGiftNumDayBatchReq o = (GetGameDeliverGiftNumDayBatchReq) other;
    // Unknown fields count too, so two requests with the same ids but different unknown bytes are
    // not equal.
    return unknownFields().equals(o.unknownFields())
        && game_id_list.equals(o.game_id_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means not yet computed; the result is h*37 plus the list hash, where h is the
    // unknown-field hash, and it is cached in the inherited field because the message never
    // changes.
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
    // Each part starts with ", " and the first two characters are replaced by the class name: ids
    // [5, 7] give GetGameDeliverGiftNumDayBatchReq{game_id_list=[5, 7]}, and an empty list gives
    // GetGameDeliverGiftNumDayBatchReq{}.
    return builder.replace(0, 2, "GetGameDeliverGiftNumDayBatchReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGameDeliverGiftNumDayBatchReq, Builder> {
    public List<Long> game_id_list;

    public Builder() {
      game_id_list = Internal.newMutableList();
    }

    public Builder game_id_list(List<Long> game_id_list) {
      // Throws if any element is null, but the list itself is stored by reference, so changes made
      // to it before build() end up in the message.
      Internal.checkElementsNotNull(game_id_list);
      this.game_id_list = game_id_list;
      return this;
    }

    @Override
    public GetGameDeliverGiftNumDayBatchReq build() {
      return new GetGameDeliverGiftNumDayBatchReq(game_id_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGameDeliverGiftNumDayBatchReq extends ProtoAdapter<GetGameDeliverGiftNumDayBatchReq> {
    ProtoAdapter_GetGameDeliverGiftNumDayBatchReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGameDeliverGiftNumDayBatchReq.class);
    }

    @Override
    public int encodedSize(GetGameDeliverGiftNumDayBatchReq value) {
      // Must count exactly the bytes encode() writes: every id with its tag, plus the preserved
      // unknown fields.
      return ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(1, value.game_id_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGameDeliverGiftNumDayBatchReq value) throws IOException {
      // Writes each id as its own tag-1 field, then appends the unknown fields unchanged so they
      // survive a decode and re-encode.
      ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 1, value.game_id_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameDeliverGiftNumDayBatchReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message; each tag-1 occurrence appends one id, so
      // ids keep their wire order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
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
    public GetGameDeliverGiftNumDayBatchReq redact(GetGameDeliverGiftNumDayBatchReq value) {
      Builder builder = value.newBuilder();
      // No field here is marked redacted, so redaction only strips unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
