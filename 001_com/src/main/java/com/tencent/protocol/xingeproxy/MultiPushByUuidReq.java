/*
 * Defines a request with no required field, carrying a repeated uint32 client_type_list, an
 * optional source, a repeated uuid_list of byte strings and an optional PushPayload. Messages are
 * immutable; newBuilder() copies them into a Builder with mutable lists. build() performs no
 * required-field check, so an empty Builder produces an empty message. The nested adapter encodes
 * tags 1 to 4 in order plus unknown fields. It decodes by appending each repeated element to the
 * Builder's lists and overwriting the singular fields.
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

public final class MultiPushByUuidReq extends Message<MultiPushByUuidReq, MultiPushByUuidReq.Builder> {
  public static final ProtoAdapter<MultiPushByUuidReq> ADAPTER = new ProtoAdapter_MultiPushByUuidReq();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_SOURCE = Integer.valueOf(0);

  /**
   * Kept in input order; duplicates are allowed and an empty list is encoded as no bytes at all.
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
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REPEATED
  )
  public final List<ByteString> uuid_list;

  @WireField(
      tag = 4,
      adapter = "com.tencent.protocol.xingeproxy.PushPayload#ADAPTER"
  )
  public final PushPayload payload;

  public MultiPushByUuidReq(List<Integer> client_type_list, Integer source, List<ByteString> uuid_list, PushPayload payload) {
    this(client_type_list, source, uuid_list, payload, ByteString.EMPTY);
  }

  public MultiPushByUuidReq(List<Integer> client_type_list, Integer source, List<ByteString> uuid_list, PushPayload payload, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Both lists are stored as immutable copies, so the Builder or caller cannot change a built
    // message or its cached hash.
    this.client_type_list = Internal.immutableCopyOf("client_type_list", client_type_list);
    this.source = source;
    this.uuid_list = Internal.immutableCopyOf("uuid_list", uuid_list);
    this.payload = payload;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Mutable copies, so editing the builder's lists leaves this message unchanged.
    builder.client_type_list = Internal.copyOf("client_type_list", client_type_list);
    builder.source = source;
    builder.uuid_list = Internal.copyOf("uuid_list", uuid_list);
    builder.payload = payload;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MultiPushByUuidReq)) return false;
    MultiPushByUuidReq o = (MultiPushByUuidReq) other;
    // Lists compare element by element in order, so the same ids in a different order are not
    // equal.
    return unknownFields().equals(o.unknownFields())
        && client_type_list.equals(o.client_type_list)
        && Internal.equals(source, o.source)
        && uuid_list.equals(o.uuid_list)
        && Internal.equals(payload, o.payload);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Empty lists still contribute their hash, so an empty and a one-element list give different
      // results.
      result = result * 37 + client_type_list.hashCode();
      result = result * 37 + (source != null ? source.hashCode() : 0);
      result = result * 37 + uuid_list.hashCode();
      result = result * 37 + (payload != null ? payload.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With every field empty nothing is appended, and replace(0, 2, ...) on the empty buffer still
    // gives "MultiPushByUuidReq{}".
    if (!client_type_list.isEmpty()) builder.append(", client_type_list=").append(client_type_list);
    if (source != null) builder.append(", source=").append(source);
    if (!uuid_list.isEmpty()) builder.append(", uuid_list=").append(uuid_list);
    if (payload != null) builder.append(", payload=").append(payload);
    return builder.replace(0, 2, "MultiPushByUuidReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MultiPushByUuidReq, Builder> {
    public List<Integer> client_type_list;

    public Integer source;

    public List<ByteString> uuid_list;

    public PushPayload payload;

    public Builder() {
      // Both lists start empty so decode can add() directly and a Builder with no setters yields
      // empty lists.
      client_type_list = Internal.newMutableList();
      uuid_list = Internal.newMutableList();
    }

    public Builder client_type_list(List<Integer> client_type_list) {
      // Rejects null elements; the list is kept by reference until build() copies it.
      Internal.checkElementsNotNull(client_type_list);
      this.client_type_list = client_type_list;
      return this;
    }

    public Builder source(Integer source) {
      this.source = source;
      return this;
    }

    public Builder uuid_list(List<ByteString> uuid_list) {
      Internal.checkElementsNotNull(uuid_list);
      this.uuid_list = uuid_list;
      return this;
    }

    public Builder payload(PushPayload payload) {
      this.payload = payload;
      return this;
    }

    @Override
    public MultiPushByUuidReq build() {
      // No required-field check, unlike the app-id request, so absent fields pass straight to the
      // constructor.
      return new MultiPushByUuidReq(client_type_list, source, uuid_list, payload, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MultiPushByUuidReq extends ProtoAdapter<MultiPushByUuidReq> {
    ProtoAdapter_MultiPushByUuidReq() {
      super(FieldEncoding.LENGTH_DELIMITED, MultiPushByUuidReq.class);
    }

    @Override
    public int encodedSize(MultiPushByUuidReq value) {
      // Must match encode: each repeated field adds its per-element size and 0 when empty, null
      // optional fields add 0, and unknown fields add their raw length.
      return ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(1, value.client_type_list)
          + (value.source != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.source) : 0)
          + ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(3, value.uuid_list)
          + (value.payload != null ? PushPayload.ADAPTER.encodedSizeWithTag(4, value.payload) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MultiPushByUuidReq value) throws IOException {
      // client_type_list values are signed Integers written as uint32, so a negative Java int goes
      // out as a large unsigned value.
      ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 1, value.client_type_list);
      if (value.source != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.source);
      ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 3, value.uuid_list);
      if (value.payload != null) PushPayload.ADAPTER.encodeWithTag(writer, 4, value.payload);
      // Unknown fields follow the known tags as raw bytes.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MultiPushByUuidReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until -1 marks the end of this message's bytes.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag 1 occurrence appends one value, so client types keep wire order and
          // duplicates.
          case 1: builder.client_type_list.add(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.source(ProtoAdapter.UINT32.decode(reader)); break;
          // Each tag 3 occurrence appends one uuid.
          case 3: builder.uuid_list.add(ProtoAdapter.BYTES.decode(reader)); break;
          case 4: builder.payload(PushPayload.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are read by wire type and stored so they survive re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Nothing here fails for absent tags, so an empty input decodes to an empty message.
      return builder.build();
    }

    @Override
    public MultiPushByUuidReq redact(MultiPushByUuidReq value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the payload and drops unknown fields; both lists and source are
      // kept as they are.
      if (builder.payload != null) builder.payload = PushPayload.ADAPTER.redact(builder.payload);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
