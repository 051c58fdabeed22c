/*
 * Immutable protobuf message that names a business id and type, a user id with a client type, and
 * a room id with a room type, all six required, plus an optional is_notice value.
 * ProtoAdapter_QuitChatRoomReq writes these fields in tag order 1 to 7 followed by any unknown
 * bytes. Decoding fills a fresh Builder tag by tag and finishes with Builder.build(), which
 * rejects a message missing any of the six required fields. newBuilder() reverses this, copying an
 * instance back into a builder for edits. equals and hashCode cover all seven fields and the
 * unknown bytes.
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

public final class QuitChatRoomReq extends Message<QuitChatRoomReq, QuitChatRoomReq.Builder> {
  /**
   * This codec is passed to the Message superclass in the constructor, so the inherited encoding
   * methods use it.
   */
  public static final ProtoAdapter<QuitChatRoomReq> ADAPTER = new ProtoAdapter_QuitChatRoomReq();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are informational only: nothing in the builder or the decoder substitutes them,
   * so an unset is_notice stays null rather than 0.
   */
  public static final Integer DEFAULT_BIZ_ID = 0;

  public static final Integer DEFAULT_BIZ_TYPE = 0;

  public static final Long DEFAULT_USER_ID = 0L;

  public static final Integer DEFAULT_CLIENT_TYPE = 0;

  public static final Long DEFAULT_ROOM_ID = 0L;

  public static final Integer DEFAULT_ROOM_TYPE = 0;

  public static final Integer DEFAULT_IS_NOTICE = 0;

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
   * 业务类型
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer biz_type;

  /**
   * 聊天室成员ID
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long user_id;

  /**
   * 聊天室成员终端类型
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer client_type;

  /**
   * 聊天室ID
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long room_id;

  /**
   * 聊天室类型
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer room_type;

  /**
   * 退出时是否通知其他成员
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer is_notice;

  /**
   * This shorthand is for messages without unknown fields; neither constructor checks required
   * fields, which only Builder.build() does.
   */
  public QuitChatRoomReq(Integer biz_id, Integer biz_type, Long user_id, Integer client_type,
      Long room_id, Integer room_type, Integer is_notice) {
    this(biz_id, biz_type, user_id, client_type, room_id, room_type, is_notice, ByteString.EMPTY);
  }

  public QuitChatRoomReq(Integer biz_id, Integer biz_type, Long user_id, Integer client_type,
      Long room_id, Integer room_type, Integer is_notice, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.biz_id = biz_id;
    this.biz_type = biz_type;
    this.user_id = user_id;
    this.client_type = client_type;
    this.room_id = room_id;
    this.room_type = room_type;
    this.is_notice = is_notice;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.biz_id = biz_id;
    builder.biz_type = biz_type;
    builder.user_id = user_id;
    builder.client_type = client_type;
    builder.room_id = room_id;
    builder.room_type = room_type;
    builder.is_notice = is_notice;
    // Unknown fields are copied along, so decoding, editing one field and re-encoding keeps data
    // this version does not recognize.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof QuitChatRoomReq)) return false;
    QuitChatRoomReq o = (QuitChatRoomReq) other;
    // The six required fields are compared with equals on the assumption that they are non-null,
    // as build() ensures; is_notice goes through Internal.equals, where null equals null.
    // Differing unknownFields make two messages unequal.
    return unknownFields().equals(o.unknownFields())
        && biz_id.equals(o.biz_id)
        && biz_type.equals(o.biz_type)
        && user_id.equals(o.user_id)
        && client_type.equals(o.client_type)
        && room_id.equals(o.room_id)
        && room_type.equals(o.room_type)
        && Internal.equals(is_notice, o.is_notice);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a hash
    // that comes out as 0 is recomputed each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + biz_id.hashCode();
      result = result * 37 + biz_type.hashCode();
      result = result * 37 + user_id.hashCode();
      result = result * 37 + client_type.hashCode();
      result = result * 37 + room_id.hashCode();
      result = result * 37 + room_type.hashCode();
      // Each field is folded in as result * 37 + fieldHash, and a null is_notice contributes 0.
      result = result * 37 + (is_notice != null ? is_notice.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", biz_id=").append(biz_id);
    builder.append(", biz_type=").append(biz_type);
    builder.append(", user_id=").append(user_id);
    builder.append(", client_type=").append(client_type);
    builder.append(", room_id=").append(room_id);
    builder.append(", room_type=").append(room_type);
    if (is_notice != null) builder.append(", is_notice=").append(is_notice);
    // Each segment begins with ", ", which the replace turns into the prefix: ", biz_id=1,
    // biz_type=2, ..." becomes "QuitChatRoomReq{biz_id=1, biz_type=2, ...}"; is_notice is omitted
    // when null.
    return builder.replace(0, 2, "QuitChatRoomReq{").append('}').toString();
  }

  private static final class ProtoAdapter_QuitChatRoomReq extends ProtoAdapter<QuitChatRoomReq> {
    ProtoAdapter_QuitChatRoomReq() {
      super(FieldEncoding.LENGTH_DELIMITED, QuitChatRoomReq.class);
    }

    @Override
    public int encodedSize(QuitChatRoomReq value) {
      // This must match encode exactly. For example, biz_id=1 under tag 1 costs one key byte plus
      // one varint byte, 2 bytes, while biz_id=300 needs a two-byte varint, 3 bytes. is_notice
      // counts only when non-null, and unknown bytes are added at their raw length.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.biz_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.biz_type)
          + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.user_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.client_type)
          + ProtoAdapter.UINT64.encodedSizeWithTag(5, value.room_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(6, value.room_type)
          + (value.is_notice != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.is_notice) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, QuitChatRoomReq value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.biz_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.biz_type);
      // UINT64 values are held in a signed Long, so a wire value above 9223372036854775807 appears
      // negative; for example, 18446744073709551615 reads as -1.
      ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.user_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.client_type);
      ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.room_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.room_type);
      // is_notice is written only when set, so an absent value and 0 differ on the wire: 0 still
      // produces tag 7 with value 0.
      if (value.is_notice != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.is_notice);
      // Unknown fields go last as bytes that are already encoded, mirroring the
      // unknownFields().size() term in encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public QuitChatRoomReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are consumed; a repeated tag overwrites the
      // earlier value through the builder setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.biz_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.biz_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.user_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 4: builder.client_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 6: builder.room_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.is_notice(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // For an unrecognized tag, the raw adapter for its wire encoding consumes the value,
            // and the value is kept as an unknown field so it is not lost.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // If any of tags 1 to 6 never appeared, build() throws here, naming the missing fields,
      // rather than returning a partial request.
      return builder.build();
    }

    @Override
    public QuitChatRoomReq redact(QuitChatRoomReq value) {
      // No field is flagged as redacted, so every known field is kept and only the unknown fields
      // are cleared; build() still requires the six required fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<QuitChatRoomReq, Builder> {
    /**
     * The builder fields are public and can be assigned directly or through the chained setters;
     * either way, build() checks them.
     */
    public Integer biz_id;

    public Integer biz_type;

    public Long user_id;

    public Integer client_type;

    public Long room_id;

    public Integer room_type;

    public Integer is_notice;

    /**
     * A new builder starts with every field null; newBuilder() on an existing message gives a
     * pre-filled one instead.
     */
    public Builder() {
    }

    /**
     * 业务ID
     */
    public Builder biz_id(Integer biz_id) {
      this.biz_id = biz_id;
      return this;
    }

    /**
     * 业务类型
     */
    public Builder biz_type(Integer biz_type) {
      this.biz_type = biz_type;
      return this;
    }

    /**
     * 聊天室成员ID
     */
    public Builder user_id(Long user_id) {
      this.user_id = user_id;
      return this;
    }

    /**
     * 聊天室成员终端类型
     */
    public Builder client_type(Integer client_type) {
      this.client_type = client_type;
      return this;
    }

    /**
     * 聊天室ID
     */
    public Builder room_id(Long room_id) {
      this.room_id = room_id;
      return this;
    }

    /**
     * 聊天室类型
     */
    public Builder room_type(Integer room_type) {
      this.room_type = room_type;
      return this;
    }

    /**
     * 退出时是否通知其他成员
     */
    public Builder is_notice(Integer is_notice) {
      this.is_notice = is_notice;
      return this;
    }

    @Override
    public QuitChatRoomReq build() {
      // All six REQUIRED fields must be set; only is_notice may be left null.
      if (biz_id == null
          || biz_type == null
          || user_id == null
          || client_type == null
          || room_id == null
          || room_type == null) {
        // Internal.missingRequiredFields receives value/name pairs and reports the names of those
        // that are null.
        throw Internal.missingRequiredFields(biz_id, "biz_id",
            biz_type, "biz_type",
            user_id, "user_id",
            client_type, "client_type",
            room_id, "room_id",
            room_type, "room_type");
      }
      // buildUnknownFields turns what decode or addUnknownFields collected into the byte string
      // the message stores.
      return new QuitChatRoomReq(biz_id, biz_type, user_id, client_type, room_id, room_type, is_notice, buildUnknownFields());
    }
  }
}
