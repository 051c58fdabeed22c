/*
 * Immutable protobuf request holding a repeated list of unsigned client type numbers, optional
 * unsigned source, loop count and loop interval, an optional nested PushPayload and optional
 * send-time bytes. The Builder collects values, and build() hands them to the constructor, which
 * freezes the list; newBuilder copies them back for editing. The nested adapter writes the list
 * first, then each non-null field in tag order, then retained unknown bytes, and decodes by
 * feeding a Builder. No field is required, so empty input yields a message with an empty list and
 * every other field null.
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

public final class PushAllDeviceReq extends Message<PushAllDeviceReq, PushAllDeviceReq.Builder> {
  public static final ProtoAdapter<PushAllDeviceReq> ADAPTER = new ProtoAdapter_PushAllDeviceReq();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor stores an immutable copy, so callers cannot change this list afterwards, and
   * equals, hashCode and toString use it without null checks.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REPEATED,
      tag = 1
  )
  public final List<Integer> client_type_list;

  public static final Integer DEFAULT_SOURCE = 0;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 2
  )
  public final Integer source;

  /**
   * Nested message encoded through PushPayload's own adapter under tag 3.
   */
  @WireField(
      adapter = "com.tencent.protocol.xingeproxy.PushPayload#ADAPTER",
      tag = 3
  )
  public final PushPayload payload;

  public static final ByteString DEFAULT_SEND_TIME = ByteString.EMPTY;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 4
  )
  public final ByteString send_time;

  public static final Integer DEFAULT_LOOP_TIMES = 0;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 5
  )
  public final Integer loop_times;

  public static final Integer DEFAULT_LOOP_INTERVAL = 0;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 6
  )
  public final Integer loop_interval;

  public PushAllDeviceReq(List<Integer> client_type_list, Integer source, PushPayload payload, ByteString send_time, Integer loop_times, Integer loop_interval) {
    this(client_type_list, source, payload, send_time, loop_times, loop_interval, ByteString.EMPTY);
  }

  public PushAllDeviceReq(List<Integer> client_type_list, Integer source, PushPayload payload, ByteString send_time, Integer loop_times, Integer loop_interval, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copying here detaches the message from the builder's list, so later edits to that list do
    // not reach this message.
    this.client_type_list = Internal.immutableCopyOf("client_type_list", client_type_list);
    this.source = source;
    this.payload = payload;
    this.send_time = send_time;
    this.loop_times = loop_times;
    this.loop_interval = loop_interval;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy lets the builder be edited without touching this message's frozen list.
    builder.client_type_list = Internal.copyOf("client_type_list", client_type_list);
    builder.source = source;
    builder.payload = payload;
    builder.send_time = send_time;
    builder.loop_times = loop_times;
    builder.loop_interval = loop_interval;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PushAllDeviceReq)) return false;
    PushAllDeviceReq o = (PushAllDeviceReq) other;
    // Lists compare element by element in order, so [1, 2] and [2, 1] differ, and unknown fields
    // also count toward equality.
    return Internal.equals(unknownFields(), o.unknownFields())
        && client_type_list.equals(o.client_type_list)
        && Internal.equals(source, o.source)
        && Internal.equals(payload, o.payload)
        && Internal.equals(send_time, o.send_time)
        && Internal.equals(loop_times, o.loop_times)
        && Internal.equals(loop_interval, o.loop_interval);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // 0 means the cached hash is not yet computed. Each field is folded in as result*37 + hash,
    // with null fields counted as 0.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + client_type_list.hashCode();
      result = result * 37 + (source != null ? source.hashCode() : 0);
      result = result * 37 + (payload != null ? payload.hashCode() : 0);
      result = result * 37 + (send_time != null ? send_time.hashCode() : 0);
      result = result * 37 + (loop_times != null ? loop_times.hashCode() : 0);
      result = result * 37 + (loop_interval != null ? loop_interval.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Unset fields are skipped. When nothing is set the buffer is empty, replace clamps its end to
    // the length, and the result is "PushAllDeviceReq{}".
    if (!client_type_list.isEmpty()) builder.append(", client_type_list=").append(client_type_list);
    if (source != null) builder.append(", source=").append(source);
    if (payload != null) builder.append(", payload=").append(payload);
    if (send_time != null) builder.append(", send_time=").append(send_time);
    if (loop_times != null) builder.append(", loop_times=").append(loop_times);
    if (loop_interval != null) builder.append(", loop_interval=").append(loop_interval);
    return builder.replace(0, 2, "PushAllDeviceReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PushAllDeviceReq, Builder> {
    public List<Integer> client_type_list;

    public Integer source;

    public PushPayload payload;

    public ByteString send_time;

    public Integer loop_times;

    public Integer loop_interval;

    public Builder() {
      // Starts with an empty mutable list so that decode can append to it directly instead of
      // going through the setter.
      client_type_list = Internal.newMutableList();
    }

    public Builder client_type_list(List<Integer> client_type_list) {
      // The given list itself is stored, not copied, so changes the caller makes before build()
      // still show up; build() then takes the immutable copy.
      Internal.checkElementsNotNull(client_type_list);
      this.client_type_list = client_type_list;
      return this;
    }

    public Builder source(Integer source) {
      this.source = source;
      return this;
    }

    public Builder payload(PushPayload payload) {
      this.payload = payload;
      return this;
    }

    public Builder send_time(ByteString send_time) {
      this.send_time = send_time;
      return this;
    }

    public Builder loop_times(Integer loop_times) {
      this.loop_times = loop_times;
      return this;
    }

    public Builder loop_interval(Integer loop_interval) {
      this.loop_interval = loop_interval;
      return this;
    }

    @Override
    public PushAllDeviceReq build() {
      // With no required fields, build never rejects the builder, and unset values reach the
      // message as null.
      return new PushAllDeviceReq(client_type_list, source, payload, send_time, loop_times, loop_interval, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PushAllDeviceReq extends ProtoAdapter<PushAllDeviceReq> {
    ProtoAdapter_PushAllDeviceReq() {
      super(FieldEncoding.LENGTH_DELIMITED, PushAllDeviceReq.class);
    }

    @Override
    public int encodedSize(PushAllDeviceReq value) {
      // Must match encode byte for byte: an empty list adds 0, each null field adds 0, and unknown
      // fields count at their raw size.
      return ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(1, value.client_type_list)
          + (value.source != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.source) : 0)
          + (value.payload != null ? PushPayload.ADAPTER.encodedSizeWithTag(3, value.payload) : 0)
          + (value.send_time != null ? ProtoAdapter.BYTES.encodedSizeWithTag(4, value.send_time) : 0)
          + (value.loop_times != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.loop_times) : 0)
          + (value.loop_interval != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.loop_interval) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PushAllDeviceReq value) throws IOException {
      // Each list element is written as its own tag-1 field, and an empty list writes nothing.
      ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 1, value.client_type_list);
      if (value.source != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.source);
      if (value.payload != null) PushPayload.ADAPTER.encodeWithTag(writer, 3, value.payload);
      if (value.send_time != null) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.send_time);
      if (value.loop_times != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.loop_times);
      if (value.loop_interval != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.loop_interval);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PushAllDeviceReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence appends one value, so list entries spread across the input are
          // merged in arrival order. For the single-valued tags, a later occurrence replaces an
          // earlier one.
          case 1: builder.client_type_list.add(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.source(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.payload(PushPayload.ADAPTER.decode(reader)); break;
          case 4: builder.send_time(ProtoAdapter.BYTES.decode(reader)); break;
          case 5: builder.loop_times(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.loop_interval(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // Unknown tags are preserved with their encoding, and encode writes them back after
            // the known fields.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PushAllDeviceReq redact(PushAllDeviceReq value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the nested payload through its own adapter and then drops unknown
      // fields; the list and the other scalar fields are kept unchanged.
      if (builder.payload != null) builder.payload = PushPayload.ADAPTER.redact(builder.payload);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
