/*
 * Carries a request made of a list of int32 gift ids and converts it to and from protobuf bytes
 * through the Wire runtime. A Builder collects ids, build() turns them into an immutable message,
 * and newBuilder() copies them back for changes. The nested adapter behind ADAPTER writes the ids
 * as field 1, followed by the unknown fields, and its decode() rebuilds the message through a
 * Builder.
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

public final class GetGameGetGiftUserNumBatchReq extends Message<GetGameGetGiftUserNumBatchReq, GetGameGetGiftUserNumBatchReq.Builder> {
  public static final ProtoAdapter<GetGameGetGiftUserNumBatchReq> ADAPTER = new ProtoAdapter_GetGameGetGiftUserNumBatchReq();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> gift_list;

  public GetGameGetGiftUserNumBatchReq(List<Integer> gift_list) {
    this(gift_list, ByteString.EMPTY);
  }

  public GetGameGetGiftUserNumBatchReq(List<Integer> gift_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Gift ids are kept in an unmodifiable copy; a null list is rejected rather than treated as
    // empty.
    this.gift_list = Internal.immutableCopyOf("gift_list", gift_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // copyOf returns a mutable list, so the builder can grow it without touching this message.
    builder.gift_list = Internal.copyOf("gift_list", gift_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameGetGiftUserNumBatchReq)) return false;
    GetGameGetGiftUserNumBatchReq o = (GetGameGetGiftUserNumBatchReq) other;
    return unknownFields().equals(o.unknownFields())
        && gift_list.equals(o.gift_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The hash is the unknown-field hash times 37 plus the list hash; it is computed once and
      // kept in the inherited field while it is non-zero.
      result = result * 37 + gift_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!gift_list.isEmpty()) builder.append(", gift_list=").append(gift_list);
    // For ids [1, 2], the text ", gift_list=[1, 2]" loses its first two characters to the class
    // name, giving GetGameGetGiftUserNumBatchReq{gift_list=[1, 2]}.
    return builder.replace(0, 2, "GetGameGetGiftUserNumBatchReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGameGetGiftUserNumBatchReq, Builder> {
    public List<Integer> gift_list;

    public Builder() {
      gift_list = Internal.newMutableList();
    }

    public Builder gift_list(List<Integer> gift_list) {
      // Null elements throw here, yet the list is stored as given rather than copied.
      Internal.checkElementsNotNull(gift_list);
      this.gift_list = gift_list;
      return this;
    }

    @Override
    public GetGameGetGiftUserNumBatchReq build() {
      return new GetGameGetGiftUserNumBatchReq(gift_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGameGetGiftUserNumBatchReq extends ProtoAdapter<GetGameGetGiftUserNumBatchReq> {
    ProtoAdapter_GetGameGetGiftUserNumBatchReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGameGetGiftUserNumBatchReq.class);
    }

    @Override
    public int encodedSize(GetGameGetGiftUserNumBatchReq value) {
      // Counts exactly what encode() writes, so both must change together if fields are added.
      return ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(1, value.gift_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGameGetGiftUserNumBatchReq value) throws IOException {
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 1, value.gift_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameGetGiftUserNumBatchReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 value read appends one gift id; the reader returns -1 when the message
          // ends.
          case 1: builder.gift_list.add(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unrecognized tags are decoded by their wire encoding and stored as unknown fields,
            // which encode() writes back out.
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
    public GetGameGetGiftUserNumBatchReq redact(GetGameGetGiftUserNumBatchReq value) {
      Builder builder = value.newBuilder();
      // With no redacted fields, redaction leaves the gift ids intact and only removes unknown
      // fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
