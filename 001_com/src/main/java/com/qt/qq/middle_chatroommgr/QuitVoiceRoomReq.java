/*
 * Holds a protobuf message of six required fields, two unsigned 64-bit ids (tags 1 and 5) and four
 * unsigned 32-bit codes (tags 2, 3, 4 and 6), plus an optional unsigned code at tag 7. Callers
 * fill the nested Builder, whose build() refuses to create an instance while any required field is
 * null. The private adapter writes fields in tag order followed by any preserved unknown bytes.
 * Its decode fills a fresh Builder from each tag, so parsed bytes pass the same required-field
 * check.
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

public final class QuitVoiceRoomReq extends Message<QuitVoiceRoomReq, QuitVoiceRoomReq.Builder> {
  /**
   * Shared by every instance through the constructor's super call; all sizing, writing and parsing
   * of this type routes through it.
   */
  public static final ProtoAdapter<QuitVoiceRoomReq> ADAPTER = new ProtoAdapter_QuitVoiceRoomReq();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_USER_ID = 0L;

  public static final Integer DEFAULT_CLIENT_TYPE = 0;

  public static final Integer DEFAULT_BIZ_ID = 0;

  public static final Integer DEFAULT_BIZ_TYPE = 0;

  public static final Long DEFAULT_ROOM_ID = 0L;

  public static final Integer DEFAULT_ROOM_TYPE = 0;

  public static final Integer DEFAULT_IS_NOTICE = 0;

  /**
   * Tags 1 to 6 are required: the adapter writes them unconditionally, and equals and hashCode
   * call methods on them without null checks.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Long user_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED,
      tag = 2
  )
  public final Integer client_type;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED,
      tag = 3
  )
  public final Integer biz_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED,
      tag = 4
  )
  public final Integer biz_type;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED,
      tag = 5
  )
  public final Long room_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED,
      tag = 6
  )
  public final Integer room_type;

  /**
   * The only optional field; when null it is left out of the encoded bytes, the size and toString.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 7
  )
  public final Integer is_notice;

  /**
   * Passes an empty ByteString for unknown fields, so a message built here encodes just its seven
   * known fields.
   */
  public QuitVoiceRoomReq(Long user_id, Integer client_type, Integer biz_id, Integer biz_type,
      Long room_id, Integer room_type, Integer is_notice) {
    this(user_id, client_type, biz_id, biz_type, room_id, room_type, is_notice, ByteString.EMPTY);
  }

  public QuitVoiceRoomReq(Long user_id, Integer client_type, Integer biz_id, Integer biz_type,
      Long room_id, Integer room_type, Integer is_notice, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.client_type = client_type;
    this.biz_id = biz_id;
    this.biz_type = biz_type;
    this.room_id = room_id;
    this.room_type = room_type;
    this.is_notice = is_notice;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes, so a changed copy can be rebuilt while the
    // original stays untouched.
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.client_type = client_type;
    builder.biz_id = biz_id;
    builder.biz_type = biz_type;
    builder.room_id = room_id;
    builder.room_type = room_type;
    builder.is_notice = is_notice;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof QuitVoiceRoomReq)) return false;
    QuitVoiceRoomReq o = (QuitVoiceRoomReq) other;
    // Unknown bytes take part in equality, so two messages with the same known fields but
    // different extra tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && user_id.equals(o.user_id)
        && client_type.equals(o.client_type)
        && biz_id.equals(o.biz_id)
        && biz_type.equals(o.biz_type)
        && room_id.equals(o.room_id)
        && room_type.equals(o.room_type)
        && Internal.equals(is_notice, o.is_notice);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed; each
    // field is folded in as previous*37 plus its hash, in tag order, and a null is_notice adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + user_id.hashCode();
      result = result * 37 + client_type.hashCode();
      result = result * 37 + biz_id.hashCode();
      result = result * 37 + biz_type.hashCode();
      result = result * 37 + room_id.hashCode();
      result = result * 37 + room_type.hashCode();
      result = result * 37 + (is_notice != null ? is_notice.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", user_id=").append(user_id);
    builder.append(", client_type=").append(client_type);
    builder.append(", biz_id=").append(biz_id);
    builder.append(", biz_type=").append(biz_type);
    builder.append(", room_id=").append(room_id);
    builder.append(", room_type=").append(room_type);
    if (is_notice != null) builder.append(", is_notice=").append(is_notice);
    // The leading ", " of the first append is replaced by the class prefix, so user_id=1 becomes
    // QuitVoiceRoomReq{user_id=1 and the output ends with a closing brace.
    return builder.replace(0, 2, "QuitVoiceRoomReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<QuitVoiceRoomReq, Builder> {
    public Long user_id;

    public Integer client_type;

    public Integer biz_id;

    public Integer biz_type;

    public Long room_id;

    public Integer room_type;

    public Integer is_notice;

    public Builder() {
    }

    public Builder user_id(Long user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder client_type(Integer client_type) {
      this.client_type = client_type;
      return this;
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

    public Builder is_notice(Integer is_notice) {
      this.is_notice = is_notice;
      return this;
    }

    @Override
    public QuitVoiceRoomReq build() {
      // Any one missing required field stops the build; for example, a builder with only user_id
      // and room_id set throws an exception naming client_type, biz_id, biz_type and room_type.
      if (user_id == null
          || client_type == null
          || biz_id == null
          || biz_type == null
          || room_id == null
          || room_type == null) {
        // Each value is paired with its field name so the error can list exactly the ones still
        // null.
        throw Internal.missingRequiredFields(user_id, "user_id",
            client_type, "client_type",
            biz_id, "biz_id",
            biz_type, "biz_type",
            room_id, "room_id",
            room_type, "room_type");
      }
      return new QuitVoiceRoomReq(user_id, client_type, biz_id, biz_type, room_id, room_type, is_notice, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_QuitVoiceRoomReq extends ProtoAdapter<QuitVoiceRoomReq> {
    ProtoAdapter_QuitVoiceRoomReq() {
      super(FieldEncoding.LENGTH_DELIMITED, QuitVoiceRoomReq.class);
    }

    @Override
    public int encodedSize(QuitVoiceRoomReq value) {
      // Each field costs one key byte plus its varint here; user_id 1 takes 2 bytes, while room_id
      // 4294967296 needs 33 bits and so 5 varint bytes, 6 in all.
      return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.user_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.client_type)
          + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.biz_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.biz_type)
          + ProtoAdapter.UINT64.encodedSizeWithTag(5, value.room_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(6, value.room_type)
          + (value.is_notice != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.is_notice) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, QuitVoiceRoomReq value) throws IOException {
      // Known fields are always written in ascending tag order and unknown bytes last, so
      // preserved extra tags move to the end whatever their position in the input.
      ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.user_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.client_type);
      ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.biz_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.biz_type);
      ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.room_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.room_type);
      if (value.is_notice != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.is_notice);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public QuitVoiceRoomReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1 at this message's end; a tag seen twice keeps its last
      // value because each setter simply overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.client_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.biz_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.biz_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 6: builder.room_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.is_notice(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // An unrecognised tag is read raw according to its wire encoding and stored on the
            // builder, so encode can write it back unchanged.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() rather than the constructor is used here so that input missing any of tags 1 to 6
      // is rejected instead of producing an instance with null required fields.
      return builder.build();
    }

    @Override
    public QuitVoiceRoomReq redact(QuitVoiceRoomReq value) {
      // Strips the unknown fields only; every known field, including user_id and room_id, is
      // carried over unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
