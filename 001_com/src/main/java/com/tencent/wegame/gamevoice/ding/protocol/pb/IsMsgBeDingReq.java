/*
 * A Wire protobuf request message made of one int32 channel id under tag 1 and an ordered list of
 * int64 message ids under tag 2. Built instances hold an immutable copy of the list, so it is
 * never null, while the Builder starts with an empty mutable list that decode() appends to one
 * value at a time. The private adapter converts between instances and protobuf bytes and keeps
 * unknown fields for re-encoding.
 */
package com.tencent.wegame.gamevoice.ding.protocol.pb;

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

public final class IsMsgBeDingReq extends Message<IsMsgBeDingReq, IsMsgBeDingReq.Builder> {
  public static final ProtoAdapter<IsMsgBeDingReq> ADAPTER = new ProtoAdapter_IsMsgBeDingReq();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_CHANNEL_ID = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer channel_id;

  /**
   * Never null on a built message; an empty list means no ids and encodes to nothing.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REPEATED
  )
  public final List<Long> msgid_list;

  public IsMsgBeDingReq(Integer channel_id, List<Long> msgid_list) {
    this(channel_id, msgid_list, ByteString.EMPTY);
  }

  public IsMsgBeDingReq(Integer channel_id, List<Long> msgid_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.channel_id = channel_id;
    // Taking an immutable copy here means later changes to the caller's or a builder's list cannot
    // alter this message.
    this.msgid_list = Internal.immutableCopyOf("msgid_list", msgid_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.channel_id = channel_id;
    // Gives the builder its own mutable copy, so adding to it does not touch this immutable
    // message.
    builder.msgid_list = Internal.copyOf("msgid_list", msgid_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IsMsgBeDingReq)) return false;
    IsMsgBeDingReq o = (IsMsgBeDingReq) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(channel_id, o.channel_id)
        && msgid_list.equals(o.msgid_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (channel_id != null ? channel_id.hashCode() : 0);
      result = result * 37 + msgid_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (channel_id != null) builder.append(", channel_id=").append(channel_id);
    // An empty id list is left out, just as a null channel_id is.
    if (!msgid_list.isEmpty()) builder.append(", msgid_list=").append(msgid_list);
    return builder.replace(0, 2, "IsMsgBeDingReq{").append('}').toString();
  }

  private static final class ProtoAdapter_IsMsgBeDingReq extends ProtoAdapter<IsMsgBeDingReq> {
    ProtoAdapter_IsMsgBeDingReq() {
      super(FieldEncoding.LENGTH_DELIMITED, IsMsgBeDingReq.class);
    }

    @Override
    public int encodedSize(IsMsgBeDingReq value) {
      return (value.channel_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.channel_id) : 0)
          + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(2, value.msgid_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IsMsgBeDingReq value) throws IOException {
      if (value.channel_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.channel_id);
      ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 2, value.msgid_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IsMsgBeDingReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.channel_id(ProtoAdapter.INT32.decode(reader)); break;
          // Each occurrence of tag 2 appends one id, so the list keeps the order the ids had on
          // the wire.
          case 2: builder.msgid_list.add(ProtoAdapter.INT64.decode(reader)); break;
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
    public IsMsgBeDingReq redact(IsMsgBeDingReq value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<IsMsgBeDingReq, Builder> {
    public Integer channel_id;

    public List<Long> msgid_list;

    public Builder() {
      // Starting with an empty mutable list lets decode() call add() without first calling the
      // setter.
      msgid_list = Internal.newMutableList();
    }

    public Builder channel_id(Integer channel_id) {
      this.channel_id = channel_id;
      return this;
    }

    public Builder msgid_list(List<Long> msgid_list) {
      // Rejects lists that contain null elements, then keeps the caller's list by reference; it is
      // copied only when build() runs, so changes made to it before then are included.
      Internal.checkElementsNotNull(msgid_list);
      this.msgid_list = msgid_list;
      return this;
    }

    @Override
    public IsMsgBeDingReq build() {
      // The constructor copies the builder's list, so the builder can be changed and built again
      // without affecting messages it has already produced.
      return new IsMsgBeDingReq(channel_id, msgid_list, super.buildUnknownFields());
    }
  }
}
