/*
 * Carries a response made of an integer result plus a repeated list of 32-bit integers as an
 * immutable Wire protobuf message. The adapter writes result under tag 1 and each list element
 * under tag 2. Decode appends every tag-2 value it meets to the Builder's list, so the list is
 * assembled one element at a time. The message stores its list through Internal.immutableCopyOf,
 * and newBuilder gives the Builder a list from Internal.copyOf.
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

public final class GameCompensationGiftInfoRsp extends Message<GameCompensationGiftInfoRsp, GameCompensationGiftInfoRsp.Builder> {
  public static final ProtoAdapter<GameCompensationGiftInfoRsp> ADAPTER = new ProtoAdapter_GameCompensationGiftInfoRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer result;

  /**
   * REPEATED without packing: each element is a separate tag-2 entry on the wire, and an empty
   * list writes nothing.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> gift_list;

  public GameCompensationGiftInfoRsp(Integer result, List<Integer> gift_list) {
    this(result, gift_list, ByteString.EMPTY);
  }

  public GameCompensationGiftInfoRsp(Integer result, List<Integer> gift_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    // equals, hashCode and toString call gift_list methods with no null check, so they depend on
    // this field always holding a list.
    this.gift_list = Internal.immutableCopyOf("gift_list", gift_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    // The builder receives the list returned by Internal.copyOf rather than this message's field
    // itself.
    builder.gift_list = Internal.copyOf("gift_list", gift_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GameCompensationGiftInfoRsp)) return false;
    GameCompensationGiftInfoRsp o = (GameCompensationGiftInfoRsp) other;
    // gift_list is compared element by element in order, so [1, 2] and [2, 1] differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && gift_list.equals(o.gift_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The local variable result shadows the field, hence this.result to read the message's
      // value.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + gift_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    // An empty list is left out, so result 0 with no gifts prints
    // "GameCompensationGiftInfoRsp{result=0}".
    if (!gift_list.isEmpty()) builder.append(", gift_list=").append(gift_list);
    return builder.replace(0, 2, "GameCompensationGiftInfoRsp{").append('}').toString();
  }

  private static final class ProtoAdapter_GameCompensationGiftInfoRsp extends ProtoAdapter<GameCompensationGiftInfoRsp> {
    ProtoAdapter_GameCompensationGiftInfoRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GameCompensationGiftInfoRsp.class);
    }

    @Override
    public int encodedSize(GameCompensationGiftInfoRsp value) {
      // The repeated adapter sizes every element with its own tag. For [3, 300] that is 2 bytes
      // for 3 and 3 bytes for 300, whose varint needs two bytes, making 5 in all.
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(2, value.gift_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GameCompensationGiftInfoRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      // Writes one tag-2 entry per element in list order, after result and before the unknown
      // fields.
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 2, value.gift_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GameCompensationGiftInfoRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          // Each tag-2 entry adds one element in arrival order, so [3, 300] decodes back to the
          // same list; this relies on the mutable list the Builder constructor creates.
          case 2: builder.gift_list.add(ProtoAdapter.INT32.decode(reader)); break;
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
    public GameCompensationGiftInfoRsp redact(GameCompensationGiftInfoRsp value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GameCompensationGiftInfoRsp, Builder> {
    public Integer result;

    public List<Integer> gift_list;

    public Builder() {
      // Starts with a mutable list so decode can call add without setting the list first.
      gift_list = Internal.newMutableList();
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder gift_list(List<Integer> gift_list) {
      // Replaces the whole list rather than appending to it.
      Internal.checkElementsNotNull(gift_list);
      this.gift_list = gift_list;
      return this;
    }

    @Override
    public GameCompensationGiftInfoRsp build() {
      // result may still be null here, while gift_list goes to the constructor, which stores it
      // through Internal.immutableCopyOf.
      return new GameCompensationGiftInfoRsp(result, gift_list, super.buildUnknownFields());
    }
  }
}
