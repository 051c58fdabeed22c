/*
 * Holds an immutable protobuf message with two optional int32 fields, result and next_index, and a
 * repeated list of ExchangeInfo entries, and converts it to and from the wire format through the
 * Wire library. Decoding runs through the nested adapter, which reads tags into a Builder and then
 * calls build(), which reaches the four-argument constructor. Encoding goes the other way: each
 * non-null field is written by its tag, followed by the retained unknown bytes. newBuilder() turns
 * an instance back into a Builder, so a changed copy can be made without touching the original.
 */
package com.tencent.wegame.gamecenter.protocol.gift_logic;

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

public final class GetMyExchangeRsp extends Message<GetMyExchangeRsp, GetMyExchangeRsp.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<GetMyExchangeRsp> ADAPTER = new ProtoAdapter_GetMyExchangeRsp();

  /**
   * Nothing in this class fills in these defaults, so a field that is not set stays null after
   * build() or decode().
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final Integer DEFAULT_NEXT_INDEX = 0;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 1
  )
  public final Integer result;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 2
  )
  public final Integer next_index;

  @WireField(
      tag = 3,
      adapter = "com.tencent.protocol.gift_logic.ExchangeInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ExchangeInfo> exchange_list;

  public GetMyExchangeRsp(Integer result, Integer next_index, List<ExchangeInfo> exchange_list) {
    this(result, next_index, exchange_list, ByteString.EMPTY);
  }

  public GetMyExchangeRsp(Integer result, Integer next_index, List<ExchangeInfo> exchange_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.next_index = next_index;
    // Takes an immutable copy of the list, so later edits to a builder's list cannot change this
    // message.
    this.exchange_list = Internal.immutableCopyOf("exchange_list", exchange_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.next_index = next_index;
    builder.exchange_list = Internal.copyOf("exchange_list", exchange_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetMyExchangeRsp)) return false;
    GetMyExchangeRsp o = (GetMyExchangeRsp) other;
    // Unknown fields take part in equality, so two messages with the same known values but
    // different retained unknown bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(next_index, o.next_index)
        && exchange_list.equals(o.exchange_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the cached hash as not yet computed, so a message whose hash really is zero
    // recomputes it on every call. Fields are folded in as h*37+field, with null counting as 0.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (this.next_index != null ? this.next_index.hashCode() : 0);
      result = result * 37 + exchange_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (next_index != null) builder.append(", next_index=").append(next_index);
    if (!exchange_list.isEmpty()) builder.append(", exchange_list=").append(exchange_list);
    // Each field appends a leading ", ", and the replace swaps the first separator for the class
    // prefix. With result=0, next_index=5 and an empty list the text is
    // "GetMyExchangeRsp{result=0, next_index=5}". With nothing set, the replace on the empty
    // buffer just inserts the prefix, giving "GetMyExchangeRsp{}".
    return builder.replace(0, 2, "GetMyExchangeRsp{").append('}').toString();
  }

  private static final class ProtoAdapter_GetMyExchangeRsp extends ProtoAdapter<GetMyExchangeRsp> {
    ProtoAdapter_GetMyExchangeRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMyExchangeRsp.class);
    }

    @Override
    public int encodedSize(GetMyExchangeRsp value) {
      // Must match encode() byte for byte. An int32 costs one tag byte plus its varint, so
      // result=0 and next_index=20 add 2+2=4 bytes, while a negative int32 takes a 10-byte varint.
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.next_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.next_index) : 0)
          + ExchangeInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.exchange_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetMyExchangeRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      if (value.next_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.next_index);
      ExchangeInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.exchange_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetMyExchangeRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message. A repeated scalar tag overwrites the
      // earlier value, while each tag-3 record appends one entry.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.next_index(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.exchange_list.add(ExchangeInfo.ADAPTER.decode(reader)); break;
          // Unknown tags are read with the raw adapter for their wire type and stored, so encode()
          // writes them back.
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
    public GetMyExchangeRsp redact(GetMyExchangeRsp value) {
      Builder builder = value.newBuilder();
      // Result and next_index pass through unchanged, the list entries are redacted by their own
      // adapter, and the unknown bytes are dropped.
      Internal.redactElements(builder.exchange_list, ExchangeInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetMyExchangeRsp, Builder> {
    public Integer result;

    public Integer next_index;

    public List<ExchangeInfo> exchange_list;

    public Builder() {
      // Starts with an empty mutable list so decode() can append entries directly.
      this.exchange_list = Internal.newMutableList();
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder next_index(Integer next_index) {
      this.next_index = next_index;
      return this;
    }

    public Builder exchange_list(List<ExchangeInfo> exchange_list) {
      // Rejects bad input up front. The list is then held by reference, and build() makes the
      // immutable copy.
      Internal.checkElementsNotNull(exchange_list);
      this.exchange_list = exchange_list;
      return this;
    }

    @Override
    public GetMyExchangeRsp build() {
      return new GetMyExchangeRsp(result, next_index, exchange_list, super.buildUnknownFields());
    }
  }
}
