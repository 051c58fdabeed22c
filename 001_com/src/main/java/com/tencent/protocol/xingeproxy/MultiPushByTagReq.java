/*
 * Holds an immutable protobuf message with one repeated uint32 field, a nested PushPayload, three
 * uint32 fields and three byte-string fields, plus any unknown fields read from the wire.
 * Instances come either from the Builder, whose build() calls the full constructor, or from
 * ADAPTER.decode, which fills a Builder tag by tag and then builds. ADAPTER.encode writes the
 * present fields in tag order 1 to 8, followed by the saved unknown bytes. encodedSize must add up
 * exactly the same pieces so that length prefixes match. newBuilder and redact copy a message back
 * into a Builder for editing or stripping.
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

public final class MultiPushByTagReq extends Message<MultiPushByTagReq, MultiPushByTagReq.Builder> {
  public static final ProtoAdapter<MultiPushByTagReq> ADAPTER = new ProtoAdapter_MultiPushByTagReq();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by the constructor, the Builder or decode: a field
   * absent from the input stays null, so a caller that wants a default must fall back to these
   * itself.
   */
  public static final Integer DEFAULT_SOURCE = 0;

  public static final ByteString DEFAULT_SEND_TIME = ByteString.EMPTY;

  public static final Integer DEFAULT_LOOP_TIMES = 0;

  public static final Integer DEFAULT_LOOP_INTERVAL = 0;

  public static final ByteString DEFAULT_TAGS_LIST = ByteString.EMPTY;

  public static final ByteString DEFAULT_TAGS_OP = ByteString.EMPTY;

  /**
   * Repeated field: each occurrence of tag 1 on the wire adds one element, and on encode each
   * element is written under its own tag 1 key.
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

  @WireField(
      tag = 3,
      adapter = "com.tencent.protocol.xingeproxy.PushPayload#ADAPTER"
  )
  public final PushPayload payload;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString send_time;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer loop_times;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer loop_interval;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString tags_list;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString tags_op;

  public MultiPushByTagReq(List<Integer> client_type_list, Integer source, PushPayload payload, ByteString send_time, Integer loop_times, Integer loop_interval, ByteString tags_list, ByteString tags_op) {
    // Records no unknown fields, so a message built this way re-encodes only its known fields.
    this(client_type_list, source, payload, send_time, loop_times, loop_interval, tags_list, tags_op, ByteString.EMPTY);
  }

  public MultiPushByTagReq(List<Integer> client_type_list, Integer source, PushPayload payload, ByteString send_time, Integer loop_times, Integer loop_interval, ByteString tags_list, ByteString tags_op, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Only the list goes through Internal.immutableCopyOf; the other fields are stored as given.
    this.client_type_list = Internal.immutableCopyOf("client_type_list", client_type_list);
    this.source = source;
    this.payload = payload;
    this.send_time = send_time;
    this.loop_times = loop_times;
    this.loop_interval = loop_interval;
    this.tags_list = tags_list;
    this.tags_op = tags_op;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Uses Internal.copyOf rather than handing the builder this message's own list field.
    builder.client_type_list = Internal.copyOf("client_type_list", client_type_list);
    builder.source = source;
    builder.payload = payload;
    builder.send_time = send_time;
    builder.loop_times = loop_times;
    builder.loop_interval = loop_interval;
    builder.tags_list = tags_list;
    builder.tags_op = tags_op;
    // Unknown fields are carried over so that a rebuilt message re-encodes them unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MultiPushByTagReq)) return false;
    MultiPushByTagReq o = (MultiPushByTagReq) other;
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different unrecognized bytes are unequal. client_type_list is compared directly, while the
    // rest use the null-safe Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && client_type_list.equals(o.client_type_list)
        && Internal.equals(source, o.source)
        && Internal.equals(payload, o.payload)
        && Internal.equals(send_time, o.send_time)
        && Internal.equals(loop_times, o.loop_times)
        && Internal.equals(loop_interval, o.loop_interval)
        && Internal.equals(tags_list, o.tags_list)
        && Internal.equals(tags_op, o.tags_op);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the superclass field, with 0 meaning not yet computed. A message whose
    // hash really comes out as 0 is recomputed on each call, which gives the same value because
    // every field is final.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. For
      // example, from 1, adding 5 gives 1*37+5=42, and then a null field gives 42*37+0=1554.
      result = result * 37 + client_type_list.hashCode();
      result = result * 37 + (source != null ? source.hashCode() : 0);
      result = result * 37 + (payload != null ? payload.hashCode() : 0);
      result = result * 37 + (send_time != null ? send_time.hashCode() : 0);
      result = result * 37 + (loop_times != null ? loop_times.hashCode() : 0);
      result = result * 37 + (loop_interval != null ? loop_interval.hashCode() : 0);
      result = result * 37 + (tags_list != null ? tags_list.hashCode() : 0);
      result = result * 37 + (tags_op != null ? tags_op.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every part starts with ", ", and the replace below swaps the first two characters for the
    // class name and brace. With only source=3 set, ", source=3" becomes
    // "MultiPushByTagReq{source=3}". With nothing set, the empty buffer becomes
    // "MultiPushByTagReq{}".
    if (!client_type_list.isEmpty()) builder.append(", client_type_list=").append(client_type_list);
    if (source != null) builder.append(", source=").append(source);
    if (payload != null) builder.append(", payload=").append(payload);
    if (send_time != null) builder.append(", send_time=").append(send_time);
    if (loop_times != null) builder.append(", loop_times=").append(loop_times);
    if (loop_interval != null) builder.append(", loop_interval=").append(loop_interval);
    if (tags_list != null) builder.append(", tags_list=").append(tags_list);
    if (tags_op != null) builder.append(", tags_op=").append(tags_op);
    return builder.replace(0, 2, "MultiPushByTagReq{").append('}').toString();
  }

  /**
   * Mutable collector of field values; setters return this for chaining, and build() produces the
   * immutable message.
   */
  public static final class Builder extends Message.Builder<MultiPushByTagReq, Builder> {
    public List<Integer> client_type_list;

    public Integer source;

    public PushPayload payload;

    public ByteString send_time;

    public Integer loop_times;

    public Integer loop_interval;

    public ByteString tags_list;

    public ByteString tags_op;

    public Builder() {
      // The list starts non-null and mutable so that decode can append to it directly with add.
      client_type_list = Internal.newMutableList();
    }

    public Builder client_type_list(List<Integer> client_type_list) {
      // Rejects a list holding null elements; the accepted list is kept by reference until build
      // passes it through the constructor.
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

    public Builder tags_list(ByteString tags_list) {
      this.tags_list = tags_list;
      return this;
    }

    public Builder tags_op(ByteString tags_op) {
      this.tags_op = tags_op;
      return this;
    }

    @Override
    public MultiPushByTagReq build() {
      // No field is required here, so build succeeds with any mix of nulls; buildUnknownFields
      // supplies the bytes gathered by addUnknownField.
      return new MultiPushByTagReq(client_type_list, source, payload, send_time, loop_times, loop_interval, tags_list, tags_op, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MultiPushByTagReq extends ProtoAdapter<MultiPushByTagReq> {
    ProtoAdapter_MultiPushByTagReq() {
      // LENGTH_DELIMITED: when embedded in another message, this one is written as a length prefix
      // followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, MultiPushByTagReq.class);
    }

    @Override
    public int encodedSize(MultiPushByTagReq value) {
      // Must count exactly what encode writes: each present field adds its key plus its value
      // size. For example, source=5 costs one key byte (tag 2, varint type) and one value byte, 2
      // in all, while an empty client_type_list adds 0.
      return ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(1, value.client_type_list)
          + (value.source != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.source) : 0)
          + (value.payload != null ? PushPayload.ADAPTER.encodedSizeWithTag(3, value.payload) : 0)
          + (value.send_time != null ? ProtoAdapter.BYTES.encodedSizeWithTag(4, value.send_time) : 0)
          + (value.loop_times != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.loop_times) : 0)
          + (value.loop_interval != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.loop_interval) : 0)
          + (value.tags_list != null ? ProtoAdapter.BYTES.encodedSizeWithTag(7, value.tags_list) : 0)
          + (value.tags_op != null ? ProtoAdapter.BYTES.encodedSizeWithTag(8, value.tags_op) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MultiPushByTagReq value) throws IOException {
      // Fields go out in ascending tag order with null ones skipped, and the unknown-field bytes
      // are appended last unchanged.
      ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 1, value.client_type_list);
      if (value.source != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.source);
      if (value.payload != null) PushPayload.ADAPTER.encodeWithTag(writer, 3, value.payload);
      if (value.send_time != null) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.send_time);
      if (value.loop_times != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.loop_times);
      if (value.loop_interval != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.loop_interval);
      if (value.tags_list != null) ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.tags_list);
      if (value.tags_op != null) ProtoAdapter.BYTES.encodeWithTag(writer, 8, value.tags_op);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MultiPushByTagReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage after the loop, which closes this
      // message's bounds in the reader.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A scalar tag seen twice keeps the last
      // value, while tag 1 appends every occurrence.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.client_type_list.add(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.source(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.payload(PushPayload.ADAPTER.decode(reader)); break;
          case 4: builder.send_time(ProtoAdapter.BYTES.decode(reader)); break;
          case 5: builder.loop_times(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.loop_interval(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.tags_list(ProtoAdapter.BYTES.decode(reader)); break;
          case 8: builder.tags_op(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unrecognized tags are decoded by their wire type and saved so that encode can write
            // them back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Building goes through the constructor, so the decoded list is wrapped the same way as a
      // hand-built one.
      return builder.build();
    }

    @Override
    public MultiPushByTagReq redact(MultiPushByTagReq value) {
      // Redaction starts from a builder copy of this message, redacts the nested payload through
      // its own adapter and drops unknown fields; the scalar and byte fields are kept as they are.
      Builder builder = value.newBuilder();
      if (builder.payload != null) builder.payload = PushPayload.ADAPTER.redact(builder.payload);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
