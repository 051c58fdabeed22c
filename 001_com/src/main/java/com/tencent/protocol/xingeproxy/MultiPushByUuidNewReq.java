/*
 * Defines a request holding an app id, an optional source code, a list of byte-string uuids and an
 * optional PushPayload, and converts it to and from protobuf bytes with the Wire library. Messages
 * are immutable, so any change goes through newBuilder(). newBuilder() copies the fields into a
 * mutable Builder, and its build() rejects a missing m_appid. The nested adapter sizes and writes
 * tags 1 to 4 in order, followed by any retained unknown fields. It decodes by feeding each tag
 * into a fresh Builder, so a decoded message passes the same required-field check as one built by
 * hand.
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

public final class MultiPushByUuidNewReq extends Message<MultiPushByUuidNewReq, MultiPushByUuidNewReq.Builder> {
  /**
   * Shared adapter passed to the Message superclass by every constructor; encoding, decoding and
   * redaction of this type all go through it.
   */
  public static final ProtoAdapter<MultiPushByUuidNewReq> ADAPTER = new ProtoAdapter_MultiPushByUuidNewReq();

  private static final long serialVersionUID = 0L;

  /**
   * Schema default for m_appid; build() does not substitute it, so an unset m_appid still fails.
   */
  public static final Integer DEFAULT_M_APPID = Integer.valueOf(0);

  public static final Integer DEFAULT_SOURCE = Integer.valueOf(0);

  /**
   * 必需字段
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer m_appid;

  /**
   * 选填,请求来源
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer source;

  /**
   * Each element is an opaque byte string; order from the input is kept and duplicates are not
   * removed.
   */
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

  public MultiPushByUuidNewReq(Integer m_appid, Integer source, List<ByteString> uuid_list, PushPayload payload) {
    this(m_appid, source, uuid_list, payload, ByteString.EMPTY);
  }

  public MultiPushByUuidNewReq(Integer m_appid, Integer source, List<ByteString> uuid_list, PushPayload payload, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.m_appid = m_appid;
    this.source = source;
    // Immutable copy, so later edits to the caller's list (for example the Builder's own list)
    // cannot change this message or its cached hash.
    this.uuid_list = Internal.immutableCopyOf("uuid_list", uuid_list);
    this.payload = payload;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.m_appid = m_appid;
    builder.source = source;
    // Mutable copy, so adding to the builder's list leaves this message untouched.
    builder.uuid_list = Internal.copyOf("uuid_list", uuid_list);
    builder.payload = payload;
    // Carries unrecognised tags over so a rebuilt message re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MultiPushByUuidNewReq)) return false;
    MultiPushByUuidNewReq o = (MultiPushByUuidNewReq) other;
    // m_appid is compared with equals() directly rather than Internal.equals, relying on build()
    // having required it.
    return unknownFields().equals(o.unknownFields())
        && m_appid.equals(o.m_appid)
        && Internal.equals(source, o.source)
        && uuid_list.equals(o.uuid_list)
        && Internal.equals(payload, o.payload);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose hash really is 0 recomputes it on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in as result * 37 + its hash; null optional fields contribute 0.
      result = result * 37 + m_appid.hashCode();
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
    // Every part starts with ", ", and replace(0, 2, ...) swaps the first separator for the class
    // prefix: m_appid=5 with nothing else set gives "MultiPushByUuidNewReq{m_appid=5}".
    builder.append(", m_appid=").append(m_appid);
    if (source != null) builder.append(", source=").append(source);
    if (!uuid_list.isEmpty()) builder.append(", uuid_list=").append(uuid_list);
    if (payload != null) builder.append(", payload=").append(payload);
    return builder.replace(0, 2, "MultiPushByUuidNewReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MultiPushByUuidNewReq, Builder> {
    public Integer m_appid;

    public Integer source;

    public List<ByteString> uuid_list;

    public PushPayload payload;

    public Builder() {
      // Starts with an empty mutable list so decode can append uuids one at a time with add().
      uuid_list = Internal.newMutableList();
    }

    /**
     * 必需字段
     */
    public Builder m_appid(Integer m_appid) {
      this.m_appid = m_appid;
      return this;
    }

    /**
     * 选填,请求来源
     */
    public Builder source(Integer source) {
      this.source = source;
      return this;
    }

    public Builder uuid_list(List<ByteString> uuid_list) {
      // Rejects a list containing null elements; the list is stored by reference until build()
      // hands it to the constructor, which copies it.
      Internal.checkElementsNotNull(uuid_list);
      this.uuid_list = uuid_list;
      return this;
    }

    public Builder payload(PushPayload payload) {
      this.payload = payload;
      return this;
    }

    @Override
    public MultiPushByUuidNewReq build() {
      // m_appid is the only required field, so a builder without it throws instead of producing a
      // message.
      if (m_appid == null) {
        throw Internal.missingRequiredFields(m_appid, "m_appid");
      }
      return new MultiPushByUuidNewReq(m_appid, source, uuid_list, payload, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MultiPushByUuidNewReq extends ProtoAdapter<MultiPushByUuidNewReq> {
    ProtoAdapter_MultiPushByUuidNewReq() {
      super(FieldEncoding.LENGTH_DELIMITED, MultiPushByUuidNewReq.class);
    }

    @Override
    public int encodedSize(MultiPushByUuidNewReq value) {
      // Must count exactly what encode writes: a null optional field and an empty uuid_list each
      // add 0, and unknown fields add their raw byte length.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.m_appid)
          + (value.source != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.source) : 0)
          + ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(3, value.uuid_list)
          + (value.payload != null ? PushPayload.ADAPTER.encodedSizeWithTag(4, value.payload) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MultiPushByUuidNewReq value) throws IOException {
      // uint32 values are held in a signed Integer, so a wire value above 2147483647 is seen in
      // Java as a negative int.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.m_appid);
      if (value.source != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.source);
      ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 3, value.uuid_list);
      if (value.payload != null) PushPayload.ADAPTER.encodeWithTag(writer, 4, value.payload);
      // Unknown fields are appended as raw bytes after the known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MultiPushByUuidNewReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // beginMessage/endMessage bracket this message's bytes, and nextTag() returns -1 at the end
      // of them, so an embedded message stops at its own boundary.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.m_appid(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.source(ProtoAdapter.UINT32.decode(reader)); break;
          // Each occurrence of tag 3 appends one uuid, so wire order is kept and duplicates stay.
          case 3: builder.uuid_list.add(ProtoAdapter.BYTES.decode(reader)); break;
          case 4: builder.payload(PushPayload.ADAPTER.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type and stored, so it
            // survives a decode and re-encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Input without tag 1 makes this throw from the required-field check.
      return builder.build();
    }

    @Override
    public MultiPushByUuidNewReq redact(MultiPushByUuidNewReq value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the payload and drops unknown fields; m_appid, source and
      // uuid_list are kept as they are.
      if (builder.payload != null) builder.payload = PushPayload.ADAPTER.redact(builder.payload);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
