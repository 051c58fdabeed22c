/*
 * Models a protobuf request that pairs a list of unsigned client type codes and a list of
 * byte-string device tokens with an optional source number and an optional PushPayload. The nested
 * Builder collects values, and build() turns them into an immutable message. The private adapter
 * writes instances to wire bytes and reads them back, filling a Builder tag by tag as it decodes.
 * Tags the adapter does not know are kept as unknown fields and written back after the known ones,
 * so a message that is read and re-encoded keeps them.
 */
package com.tencent.protocol.xingeproxy;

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

public final class MultiPushByDeviceReq extends Message<MultiPushByDeviceReq, MultiPushByDeviceReq.Builder> {
  /**
   * One shared adapter; the constructor hands it to Message so every instance serializes through
   * it.
   */
  public static final ProtoAdapter<MultiPushByDeviceReq> ADAPTER = new ProtoAdapter_MultiPushByDeviceReq();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_SOURCE = 0;

  /**
   * Repeated tag 1, holding unsigned 32-bit values in Java Integers; it is empty when no codes
   * were added through the Builder.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> client_type_list;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer source;

  /**
   * Repeated tag 3 of raw token bytes, written in list order.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REPEATED
  )
  public final List<ByteString> token_list;

  @WireField(
      tag = 4,
      adapter = "com.tencent.protocol.xingeproxy.PushPayload#ADAPTER"
  )
  public final PushPayload payload;

  public MultiPushByDeviceReq(List<Integer> client_type_list, Integer source, List<ByteString> token_list, PushPayload payload) {
    this(client_type_list, source, token_list, payload, ByteString.EMPTY);
  }

  /**
   * unknownFields carries the raw bytes of tags this class does not model; the shorter constructor
   * passes an empty ByteString.
   */
  public MultiPushByDeviceReq(List<Integer> client_type_list, Integer source, List<ByteString> token_list, PushPayload payload, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.client_type_list = Internal.immutableCopyOf("client_type_list", client_type_list);
    this.source = source;
    this.token_list = Internal.immutableCopyOf("token_list", token_list);
    this.payload = payload;
  }

  @Override
  public Builder newBuilder() {
    // Lists go through Internal.copyOf so the Builder holds lists it can append to, the same way
    // decode appends.
    Builder builder = new Builder();
    builder.client_type_list = Internal.copyOf("client_type_list", client_type_list);
    builder.source = source;
    builder.token_list = Internal.copyOf("token_list", token_list);
    builder.payload = payload;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MultiPushByDeviceReq)) return false;
    MultiPushByDeviceReq o = (MultiPushByDeviceReq) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && client_type_list.equals(o.client_type_list)
        && Internal.equals(source, o.source)
        && token_list.equals(o.token_list)
        && Internal.equals(payload, o.payload);
  }

  @Override
  public int hashCode() {
    // Caches the hash in Message's hashCode field, where 0 means not yet computed; a hash that
    // really comes out as 0 is recomputed on every call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in with multiplier 37; an absent source or payload contributes 0.
      result = result * 37 + client_type_list.hashCode();
      result = result * 37 + (source != null ? source.hashCode() : 0);
      result = result * 37 + token_list.hashCode();
      result = result * 37 + (payload != null ? payload.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only present or non-empty fields are printed, and each one adds a leading ", ".
    if (!client_type_list.isEmpty()) builder.append(", client_type_list=").append(client_type_list);
    if (source != null) builder.append(", source=").append(source);
    if (!token_list.isEmpty()) builder.append(", token_list=").append(token_list);
    if (payload != null) builder.append(", payload=").append(payload);
    // replace(0, 2, ...) swaps the first ", " for the class name. With every field empty or null
    // the builder is empty, replace clamps to length 0, and the result is
    // "MultiPushByDeviceReq{}".
    return builder.replace(0, 2, "MultiPushByDeviceReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MultiPushByDeviceReq, Builder> {
    public List<Integer> client_type_list;

    public Integer source;

    public List<ByteString> token_list;

    public PushPayload payload;

    public Builder() {
      // Lists start empty so decode can add elements directly without calling a setter.
      client_type_list = Internal.newMutableList();
      token_list = Internal.newMutableList();
    }

    public Builder client_type_list(List<Integer> client_type_list) {
      // Rejects null elements, then stores the caller's list itself, so changes the caller makes
      // before build() still show up.
      Internal.checkElementsNotNull(client_type_list);
      this.client_type_list = client_type_list;
      return this;
    }

    public Builder source(Integer source) {
      this.source = source;
      return this;
    }

    public Builder token_list(List<ByteString> token_list) {
      Internal.checkElementsNotNull(token_list);
      this.token_list = token_list;
      return this;
    }

    public Builder payload(PushPayload payload) {
      this.payload = payload;
      return this;
    }

    @Override
    public MultiPushByDeviceReq build() {
      // Unknown fields gathered by addUnknownField or addUnknownFields are joined into one
      // ByteString here.
      return new MultiPushByDeviceReq(client_type_list, source, token_list, payload, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MultiPushByDeviceReq extends ProtoAdapter<MultiPushByDeviceReq> {
    ProtoAdapter_MultiPushByDeviceReq() {
      // LENGTH_DELIMITED because, when nested in another message, this one is written as a
      // length-prefixed block.
      super(FieldEncoding.LENGTH_DELIMITED, MultiPushByDeviceReq.class);
    }

    @Override
    public int encodedSize(MultiPushByDeviceReq value) {
      // Must stay in step with encode: repeated lists count each element with its tag, null
      // optional fields add nothing, and unknown bytes count at their raw length.
      return ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(1, value.client_type_list)
          + (value.source != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.source) : 0)
          + ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(3, value.token_list)
          + (value.payload != null ? PushPayload.ADAPTER.encodedSizeWithTag(4, value.payload) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MultiPushByDeviceReq value) throws IOException {
      // Known fields go out in tag order, followed by the unknown field bytes unchanged.
      ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 1, value.client_type_list);
      if (value.source != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.source);
      ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 3, value.token_list);
      if (value.payload != null) PushPayload.ADAPTER.encodeWithTag(writer, 4, value.payload);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MultiPushByDeviceReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds. Each tag 1 or 3 appends one
      // element, while a repeated tag 2 or 4 overwrites the earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.client_type_list.add(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.source(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.token_list.add(ProtoAdapter.BYTES.decode(reader)); break;
          case 4: builder.payload(PushPayload.ADAPTER.decode(reader)); break;
          default: {
            // For an unknown tag, its wire encoding is peeked first so the raw value can be read
            // and kept instead of dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage must receive the token that beginMessage returned, closing the same bounds.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public MultiPushByDeviceReq redact(MultiPushByDeviceReq value) {
      Builder builder = value.newBuilder();
      // No field here is marked redacted, so only the nested payload goes through its own redact
      // and the unknown fields are dropped; the lists and source stay as they were.
      if (builder.payload != null) builder.payload = PushPayload.ADAPTER.redact(builder.payload);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
