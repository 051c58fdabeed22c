/*
 * Defines an immutable protobuf message with six required and three optional fields, together with
 * its builder and binary codec. Values are gathered in the Builder, whose build() rejects any
 * missing required field, and are then frozen in final fields. The nested adapter writes fields in
 * ascending tag order. It decodes by filling a fresh Builder and calling build(), so decoding
 * enforces the same required-field rule. Tags it does not know are kept as unknown fields and
 * written back on encode.
 */
package com.qt.qq.middle_chatroommgr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class RoomBroadcastReq extends Message<RoomBroadcastReq, RoomBroadcastReq.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Single codec instance, handed to the superclass by both constructors; all encoding, sizing and
   * decoding of this type goes through it.
   */
  public static final ProtoAdapter<RoomBroadcastReq> ADAPTER = new ProtoAdapter_RoomBroadcastReq();

  public static final Integer DEFAULT_BIZ_ID = 0;

  public static final Integer DEFAULT_BIZ_TYPE = 0;

  public static final Long DEFAULT_ROOM_ID = 0L;

  public static final Integer DEFAULT_ROOM_TYPE = 0;

  public static final Integer DEFAULT_CLIENT_TYPE = 0;

  public static final Integer DEFAULT_BROADCAST_TYPE = 0;

  public static final Integer DEFAULT_BROADCAST_SUBTYPE = 0;

  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

  public static final ByteString DEFAULT_MSG_BODY = ByteString.EMPTY;

  /**
   * Required fields are boxed so that null can mean unset while building; uint32 values above
   * Integer.MAX_VALUE are held as negative ints.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Integer biz_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED,
      tag = 2
  )
  public final Integer biz_type;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED,
      tag = 3
  )
  public final Long room_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED,
      tag = 4
  )
  public final Integer room_type;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED,
      tag = 5
  )
  public final Integer client_type;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED,
      tag = 6
  )
  public final Integer broadcast_type;

  /**
   * Fields from tag 7 on are optional: null means absent and is skipped in encoding, size,
   * equality, hashing and toString.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 7
  )
  public final Integer broadcast_subtype;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 8
  )
  public final ByteString content;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 9
  )
  public final ByteString msg_body;

  public RoomBroadcastReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type,
      Integer client_type, Integer broadcast_type, Integer broadcast_subtype, ByteString content,
      ByteString msg_body) {
    this(biz_id, biz_type, room_id, room_type, client_type, broadcast_type, broadcast_subtype, content, msg_body, ByteString.EMPTY);
  }

  /**
   * Stores arguments as given without checking required fields; only Builder.build() does that, so
   * direct callers must pass non-null required values, since equals and hashCode dereference them.
   */
  public RoomBroadcastReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type,
      Integer client_type, Integer broadcast_type, Integer broadcast_subtype, ByteString content,
      ByteString msg_body, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.biz_id = biz_id;
    this.biz_type = biz_type;
    this.room_id = room_id;
    this.room_type = room_type;
    this.client_type = client_type;
    this.broadcast_type = broadcast_type;
    this.broadcast_subtype = broadcast_subtype;
    this.content = content;
    this.msg_body = msg_body;
  }

  /**
   * Copies every field and the unknown fields into a new Builder, so editing the builder never
   * touches this message; redact relies on this copy.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.biz_id = biz_id;
    builder.biz_type = biz_type;
    builder.room_id = room_id;
    builder.room_type = room_type;
    builder.client_type = client_type;
    builder.broadcast_type = broadcast_type;
    builder.broadcast_subtype = broadcast_subtype;
    builder.content = content;
    builder.msg_body = msg_body;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RoomBroadcastReq)) return false;
    RoomBroadcastReq o = (RoomBroadcastReq) other;
    // Unknown fields count toward equality. Required fields use plain equals because build()
    // guarantees them non-null, while optional ones use Internal.equals, where two nulls are
    // equal.
    return unknownFields().equals(o.unknownFields())
        && biz_id.equals(o.biz_id)
        && biz_type.equals(o.biz_type)
        && room_id.equals(o.room_id)
        && room_type.equals(o.room_type)
        && client_type.equals(o.client_type)
        && broadcast_type.equals(o.broadcast_type)
        && Internal.equals(broadcast_subtype, o.broadcast_subtype)
        && Internal.equals(content, o.content)
        && Internal.equals(msg_body, o.msg_body);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where zero means not yet computed; a
    // hash that truly works out to zero is simply recomputed on each call, giving the same value.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + biz_id.hashCode();
      result = result * 37 + biz_type.hashCode();
      result = result * 37 + room_id.hashCode();
      result = result * 37 + room_type.hashCode();
      result = result * 37 + client_type.hashCode();
      result = result * 37 + broadcast_type.hashCode();
      result = result * 37 + (broadcast_subtype != null ? broadcast_subtype.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (msg_body != null ? msg_body.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each entry starts with ", " and biz_id is always appended first, so replace(0, 2, ...) swaps
    // that leading pair for the class name, e.g. RoomBroadcastReq{biz_id=1, biz_type=2, ...}.
    builder.append(", biz_id=").append(biz_id);
    builder.append(", biz_type=").append(biz_type);
    builder.append(", room_id=").append(room_id);
    builder.append(", room_type=").append(room_type);
    builder.append(", client_type=").append(client_type);
    builder.append(", broadcast_type=").append(broadcast_type);
    if (broadcast_subtype != null) builder.append(", broadcast_subtype=").append(broadcast_subtype);
    if (content != null) builder.append(", content=").append(content);
    if (msg_body != null) builder.append(", msg_body=").append(msg_body);
    return builder.replace(0, 2, "RoomBroadcastReq{").append('}').toString();
  }

  /**
   * Mutable holder with public fields and chaining setters; it may stay partly filled until
   * build() is called.
   */
  public static final class Builder extends Message.Builder<RoomBroadcastReq, Builder> {
    public Integer biz_id;

    public Integer biz_type;

    public Long room_id;

    public Integer room_type;

    public Integer client_type;

    public Integer broadcast_type;

    public Integer broadcast_subtype;

    public ByteString content;

    public ByteString msg_body;

    public Builder() {
    }

    public Builder biz_id(Integer biz_id) {
      this.biz_id = biz_id;
      return this;
    }

    public Builder biz_type(Integer biz_type) {
      this.biz_type = biz_type;
      return this;
    }

    public Builder room_id(Long room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder room_type(Integer room_type) {
      this.room_type = room_type;
      return this;
    }

    public Builder client_type(Integer client_type) {
      this.client_type = client_type;
      return this;
    }

    public Builder broadcast_type(Integer broadcast_type) {
      this.broadcast_type = broadcast_type;
      return this;
    }

    public Builder broadcast_subtype(Integer broadcast_subtype) {
      this.broadcast_subtype = broadcast_subtype;
      return this;
    }

    public Builder content(ByteString content) {
      this.content = content;
      return this;
    }

    public Builder msg_body(ByteString msg_body) {
      this.msg_body = msg_body;
      return this;
    }

    @Override
    public RoomBroadcastReq build() {
      // All six required fields are checked before construction, and any null one aborts the
      // build; optional and unknown fields pass through as they are.
      if (biz_id == null
          || biz_type == null
          || room_id == null
          || room_type == null
          || client_type == null
          || broadcast_type == null) {
        // Arguments come in value-name pairs so the exception can name each null field, e.g. both
        // room_id and client_type when both are unset.
        throw Internal.missingRequiredFields(biz_id, "biz_id",
            biz_type, "biz_type",
            room_id, "room_id",
            room_type, "room_type",
            client_type, "client_type",
            broadcast_type, "broadcast_type");
      }
      return new RoomBroadcastReq(biz_id, biz_type, room_id, room_type, client_type, broadcast_type, broadcast_subtype, content, msg_body, super.buildUnknownFields());
    }
  }

  /**
   * Codec for the whole message; LENGTH_DELIMITED because a message nested in another is written
   * as a length prefix followed by its bytes.
   */
  private static final class ProtoAdapter_RoomBroadcastReq extends ProtoAdapter<RoomBroadcastReq> {
    ProtoAdapter_RoomBroadcastReq() {
      super(FieldEncoding.LENGTH_DELIMITED, RoomBroadcastReq.class);
    }

    @Override
    public int encodedSize(RoomBroadcastReq value) {
      // Must add up exactly the bytes encode writes, field for field, so any change to encode
      // needs the same change here. Each part counts key plus value: biz_id 5 takes 2 bytes, while
      // biz_id 300 takes 3, since a varint carries 7 bits per byte.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.biz_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.biz_type)
          + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.room_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.room_type)
          + ProtoAdapter.UINT32.encodedSizeWithTag(5, value.client_type)
          + ProtoAdapter.UINT32.encodedSizeWithTag(6, value.broadcast_type)
          + (value.broadcast_subtype != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.broadcast_subtype) : 0)
          + (value.content != null ? ProtoAdapter.BYTES.encodedSizeWithTag(8, value.content) : 0)
          + (value.msg_body != null ? ProtoAdapter.BYTES.encodedSizeWithTag(9, value.msg_body) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RoomBroadcastReq value) throws IOException {
      // Required fields are written without null checks because build() has ensured them. Unknown
      // fields are appended last as raw bytes that already hold their own keys.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.biz_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.biz_type);
      ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.room_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.room_type);
      ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.client_type);
      ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.broadcast_type);
      if (value.broadcast_subtype != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.broadcast_subtype);
      if (value.content != null) ProtoAdapter.BYTES.encodeWithTag(writer, 8, value.content);
      if (value.msg_body != null) ProtoAdapter.BYTES.encodeWithTag(writer, 9, value.msg_body);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RoomBroadcastReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's bytes, and nextTag returns -1 once they
      // are used up, which ends the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag that appears twice overwrites the earlier value, since each setter just assigns;
          // tags may arrive in any order.
          case 1: builder.biz_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.biz_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 4: builder.room_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.client_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.broadcast_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.broadcast_subtype(ProtoAdapter.UINT32.decode(reader)); break;
          case 8: builder.content(ProtoAdapter.BYTES.decode(reader)); break;
          case 9: builder.msg_body(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unknown tags are read with the raw adapter for their wire type and kept in the
            // builder, so the value survives a later encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() throws if the input lacked any of the six required tags, so decoding fails rather
      // than returning a partial message.
      return builder.build();
    }

    @Override
    public RoomBroadcastReq redact(RoomBroadcastReq value) {
      // No field is marked as redacted, so redaction only drops unknown fields and keeps every
      // known value.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
