/*
 * Immutable Wire protobuf message with six required and three optional fields, together with its
 * Builder and the adapter that encodes and decodes it. Callers fill a Builder and call build(),
 * which rejects any unset required field. ADAPTER serializes the result by writing tags 1 to 9 in
 * order, skipping null optional fields and appending any unknown fields kept from decoding.
 * Decoding runs the other way: each tag is fed into a fresh Builder, and the same build() check
 * runs at the end, so a payload missing a required tag fails to decode. newBuilder() and redact()
 * copy an existing message back into a Builder.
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

public final class SetUserExtInfoReq extends Message<SetUserExtInfoReq, SetUserExtInfoReq.Builder> {
  /**
   * Single shared codec for this type; it is handed to the superclass in the constructor, so
   * encoding an instance through the Message base goes through this adapter.
   */
  public static final ProtoAdapter<SetUserExtInfoReq> ADAPTER = new ProtoAdapter_SetUserExtInfoReq();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults mirror the schema, but build() does not copy them into unset fields, so an
   * unset optional field stays null in the message and is left off the wire.
   */
  public static final Integer DEFAULT_BIZ_ID = 0;

  public static final Integer DEFAULT_BIZ_TYPE = 0;

  public static final Long DEFAULT_ROOM_ID = 0L;

  public static final Integer DEFAULT_ROOM_TYPE = 0;

  public static final Long DEFAULT_USER_ID = 0L;

  public static final Integer DEFAULT_CLIENT_TYPE = 0;

  public static final Integer DEFAULT_IS_NOTICE = 0;

  public static final Integer DEFAULT_UINT_EXT = 0;

  public static final ByteString DEFAULT_STR_EXT = ByteString.EMPTY;

  /**
   * 业务ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer biz_id;

  /**
   * Tag 2 is required like tag 1 and is written as an unsigned 32-bit varint.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer biz_type;

  /**
   * 房间ID
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long room_id;

  /**
   * 房间类型
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer room_type;

  /**
   * Tag 5 is required and travels as an unsigned 64-bit varint, the same encoding as room_id.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long user_id;

  /**
   * 客户端
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer client_type;

  /**
   * 是否需要通知
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer is_notice;

  /**
   * 整型扩展字段
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer uint_ext;

  /**
   * 字符型扩展字段
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString str_ext;

  /**
   * Convenience constructor for messages made in code; it attaches no unknown fields. No null
   * checks happen here, so the required-field rule holds only for instances made through
   * Builder.build().
   */
  public SetUserExtInfoReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type,
      Long user_id, Integer client_type, Integer is_notice, Integer uint_ext, ByteString str_ext) {
    this(biz_id, biz_type, room_id, room_type, user_id, client_type, is_notice, uint_ext, str_ext, ByteString.EMPTY);
  }

  public SetUserExtInfoReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type,
      Long user_id, Integer client_type, Integer is_notice, Integer uint_ext, ByteString str_ext,
      ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown-field bytes; those bytes come back through
    // unknownFields() in equals, hashCode, newBuilder and encode.
    super(ADAPTER, unknownFields);
    this.biz_id = biz_id;
    this.biz_type = biz_type;
    this.room_id = room_id;
    this.room_type = room_type;
    this.user_id = user_id;
    this.client_type = client_type;
    this.is_notice = is_notice;
    this.uint_ext = uint_ext;
    this.str_ext = str_ext;
  }

  @Override
  public Builder newBuilder() {
    // Every field and the unknown-field bytes are copied into a new Builder, so changing the
    // builder leaves this immutable message untouched, and build() yields a separate instance.
    Builder builder = new Builder();
    builder.biz_id = biz_id;
    builder.biz_type = biz_type;
    builder.room_id = room_id;
    builder.room_type = room_type;
    builder.user_id = user_id;
    builder.client_type = client_type;
    builder.is_notice = is_notice;
    builder.uint_ext = uint_ext;
    builder.str_ext = str_ext;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetUserExtInfoReq)) return false;
    SetUserExtInfoReq o = (SetUserExtInfoReq) other;
    // Unknown fields take part in equality, so two messages with equal known fields but different
    // unknown bytes are not equal. The six required fields are compared with equals() directly and
    // must be non-null. The three optional ones go through Internal.equals, which also accepts
    // both sides being null.
    return unknownFields().equals(o.unknownFields())
        && biz_id.equals(o.biz_id)
        && biz_type.equals(o.biz_type)
        && room_id.equals(o.room_id)
        && room_type.equals(o.room_type)
        && user_id.equals(o.user_id)
        && client_type.equals(o.client_type)
        && Internal.equals(is_notice, o.is_notice)
        && Internal.equals(uint_ext, o.uint_ext)
        && Internal.equals(str_ext, o.str_ext);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a
    // message whose hash happens to be 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + biz_id.hashCode();
      result = result * 37 + biz_type.hashCode();
      result = result * 37 + room_id.hashCode();
      result = result * 37 + room_type.hashCode();
      result = result * 37 + user_id.hashCode();
      result = result * 37 + client_type.hashCode();
      // A null optional field contributes 0, so a null is_notice and an is_notice of 0 hash the
      // same; equals still tells them apart.
      result = result * 37 + (is_notice != null ? is_notice.hashCode() : 0);
      result = result * 37 + (uint_ext != null ? uint_ext.hashCode() : 0);
      result = result * 37 + (str_ext != null ? str_ext.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", biz_id=").append(biz_id);
    builder.append(", biz_type=").append(biz_type);
    builder.append(", room_id=").append(room_id);
    builder.append(", room_type=").append(room_type);
    builder.append(", user_id=").append(user_id);
    builder.append(", client_type=").append(client_type);
    if (is_notice != null) builder.append(", is_notice=").append(is_notice);
    if (uint_ext != null) builder.append(", uint_ext=").append(uint_ext);
    if (str_ext != null) builder.append(", str_ext=").append(str_ext);
    // Every part starts with ", ", so replacing the first two characters turns the leading
    // separator into the opening brace: biz_id=1 and biz_type=2 give "SetUserExtInfoReq{biz_id=1,
    // biz_type=2, ...}". Null optional fields are left out.
    return builder.replace(0, 2, "SetUserExtInfoReq{").append('}').toString();
  }

  /**
   * The fields are public and the setters only assign and return this for chaining, so nothing is
   * validated until build().
   */
  public static final class Builder extends Message.Builder<SetUserExtInfoReq, Builder> {
    public Integer biz_id;

    public Integer biz_type;

    public Long room_id;

    public Integer room_type;

    public Long user_id;

    public Integer client_type;

    public Integer is_notice;

    public Integer uint_ext;

    public ByteString str_ext;

    public Builder() {
    }

    /**
     * 业务ID
     */
    public Builder biz_id(Integer biz_id) {
      this.biz_id = biz_id;
      return this;
    }

    public Builder biz_type(Integer biz_type) {
      this.biz_type = biz_type;
      return this;
    }

    /**
     * 房间ID
     */
    public Builder room_id(Long room_id) {
      this.room_id = room_id;
      return this;
    }

    /**
     * 房间类型
     */
    public Builder room_type(Integer room_type) {
      this.room_type = room_type;
      return this;
    }

    public Builder user_id(Long user_id) {
      this.user_id = user_id;
      return this;
    }

    /**
     * 客户端
     */
    public Builder client_type(Integer client_type) {
      this.client_type = client_type;
      return this;
    }

    /**
     * 是否需要通知
     */
    public Builder is_notice(Integer is_notice) {
      this.is_notice = is_notice;
      return this;
    }

    /**
     * 整型扩展字段
     */
    public Builder uint_ext(Integer uint_ext) {
      this.uint_ext = uint_ext;
      return this;
    }

    /**
     * 字符型扩展字段
     */
    public Builder str_ext(ByteString str_ext) {
      this.str_ext = str_ext;
      return this;
    }

    @Override
    public SetUserExtInfoReq build() {
      // Only the six required fields are checked; the optional fields may stay null.
      if (biz_id == null
          || biz_type == null
          || room_id == null
          || room_type == null
          || user_id == null
          || client_type == null) {
        // Internal.missingRequiredFields takes value/name pairs and builds an exception naming
        // each null one, so a builder lacking both room_id and user_id reports both.
        throw Internal.missingRequiredFields(biz_id, "biz_id",
            biz_type, "biz_type",
            room_id, "room_id",
            room_type, "room_type",
            user_id, "user_id",
            client_type, "client_type");
      }
      // buildUnknownFields() turns the fields collected by addUnknownField during decoding, or
      // copied by newBuilder, into the bytes kept by the message.
      return new SetUserExtInfoReq(biz_id, biz_type, room_id, room_type, user_id, client_type, is_notice, uint_ext, str_ext, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetUserExtInfoReq extends ProtoAdapter<SetUserExtInfoReq> {
    ProtoAdapter_SetUserExtInfoReq() {
      // LENGTH_DELIMITED because a message of this type embedded in another is written as a
      // length-prefixed block.
      super(FieldEncoding.LENGTH_DELIMITED, SetUserExtInfoReq.class);
    }

    @Override
    public int encodedSize(SetUserExtInfoReq value) {
      // The size must match what encode writes. Each required field costs its key plus its varint,
      // each optional field counts only when non-null, and the raw unknown bytes are added. For
      // example, biz_id = 1 under tag 1 takes one key byte (1 << 3 | 0 = 8) and one value byte, 2
      // bytes in total.
      return UINT32.encodedSizeWithTag(1, value.biz_id)
          + UINT32.encodedSizeWithTag(2, value.biz_type)
          + UINT64.encodedSizeWithTag(3, value.room_id)
          + UINT32.encodedSizeWithTag(4, value.room_type)
          + UINT64.encodedSizeWithTag(5, value.user_id)
          + UINT32.encodedSizeWithTag(6, value.client_type)
          + (value.is_notice != null ? UINT32.encodedSizeWithTag(7, value.is_notice) : 0)
          + (value.uint_ext != null ? UINT32.encodedSizeWithTag(8, value.uint_ext) : 0)
          + (value.str_ext != null ? BYTES.encodedSizeWithTag(9, value.str_ext) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetUserExtInfoReq value) throws IOException {
      // Fields are written in tag order. The required ones are written unconditionally, relying on
      // build() having rejected nulls.
      UINT32.encodeWithTag(writer, 1, value.biz_id);
      UINT32.encodeWithTag(writer, 2, value.biz_type);
      UINT64.encodeWithTag(writer, 3, value.room_id);
      UINT32.encodeWithTag(writer, 4, value.room_type);
      UINT64.encodeWithTag(writer, 5, value.user_id);
      UINT32.encodeWithTag(writer, 6, value.client_type);
      if (value.is_notice != null) UINT32.encodeWithTag(writer, 7, value.is_notice);
      if (value.uint_ext != null) UINT32.encodeWithTag(writer, 8, value.uint_ext);
      if (value.str_ext != null) BYTES.encodeWithTag(writer, 9, value.str_ext);
      // Unknown fields are written back verbatim after the known ones, so fields this schema does
      // not know survive a decode-then-encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetUserExtInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the read so the reader stops at this message's end,
      // where nextTag returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each setter just assigns, so if a tag appears twice, the later value wins.
          case 1: builder.biz_id(UINT32.decode(reader)); break;
          case 2: builder.biz_type(UINT32.decode(reader)); break;
          case 3: builder.room_id(UINT64.decode(reader)); break;
          case 4: builder.room_type(UINT32.decode(reader)); break;
          case 5: builder.user_id(UINT64.decode(reader)); break;
          case 6: builder.client_type(UINT32.decode(reader)); break;
          case 7: builder.is_notice(UINT32.decode(reader)); break;
          case 8: builder.uint_ext(UINT32.decode(reader)); break;
          case 9: builder.str_ext(BYTES.decode(reader)); break;
          // Tags outside 1 to 9 are read with the raw adapter for their wire type and stored as
          // unknown fields rather than dropped.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() runs the required-field check, so a payload lacking any of tags 1 to 6 makes
      // decode throw instead of returning a partial message.
      return builder.build();
    }

    @Override
    public SetUserExtInfoReq redact(SetUserExtInfoReq value) {
      // Only unknown fields are stripped; no known field is marked for redaction, so all nine
      // values are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
