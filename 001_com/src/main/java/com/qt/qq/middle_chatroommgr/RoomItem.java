/*
 * Immutable protobuf message that identifies a room by a 64-bit id and a type, with an optional
 * voice type, serialised through the Wire library. RoomInfo and RoomMicInfo embed it as their
 * required room field, and their adapters delegate to RoomItem.ADAPTER for it. Builder collects
 * the fields, and build requires room_id and room_type while voice_type may stay null. Because
 * voice_type is optional, equals, hashCode, toString, encodedSize and encode each check it for
 * null before using it.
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

public final class RoomItem extends Message<RoomItem, RoomItem.Builder> {
  public static final ProtoAdapter<RoomItem> ADAPTER = new ProtoAdapter_RoomItem();

  private static final long serialVersionUID = 0L;

  /**
   * Zero default for the field; build does not fall back to it, so an unset required field still
   * throws.
   */
  public static final Long DEFAULT_ROOM_ID = 0L;

  public static final Integer DEFAULT_ROOM_TYPE = 0;

  public static final Integer DEFAULT_VOICE_TYPE = 0;

  /**
   * 房间id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long room_id;

  /**
   * 房间类型
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer room_type;

  /**
   * 房间语音类型（可选）
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer voice_type;

  /**
   * Convenience constructor with no unknown fields; a null voice_type means the optional field is
   * absent.
   */
  public RoomItem(Long room_id, Integer room_type, Integer voice_type) {
    this(room_id, room_type, voice_type, ByteString.EMPTY);
  }

  public RoomItem(Long room_id, Integer room_type, Integer voice_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.room_type = room_type;
    this.voice_type = voice_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.room_type = room_type;
    builder.voice_type = voice_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RoomItem)) return false;
    RoomItem o = (RoomItem) other;
    // room_id and room_type are compared directly because build guarantees them, while voice_type
    // goes through Internal.equals since null is a legal value there and two nulls count as equal.
    return unknownFields().equals(o.unknownFields())
        && room_id.equals(o.room_id)
        && room_type.equals(o.room_type)
        && Internal.equals(voice_type, o.voice_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + room_id.hashCode();
      result = result * 37 + room_type.hashCode();
      // A null voice_type contributes 0; for example, with result 9 after room_type, the final
      // value is 9*37 + 0 = 333.
      result = result * 37 + (voice_type != null ? voice_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", room_id=").append(room_id);
    builder.append(", room_type=").append(room_type);
    // An absent voice_type is left out, e.g. RoomItem{room_id=7, room_type=2}.
    if (voice_type != null) builder.append(", voice_type=").append(voice_type);
    return builder.replace(0, 2, "RoomItem{").append('}').toString();
  }

  private static final class ProtoAdapter_RoomItem extends ProtoAdapter<RoomItem> {
    ProtoAdapter_RoomItem() {
      super(FieldEncoding.LENGTH_DELIMITED, RoomItem.class);
    }

    @Override
    public int encodedSize(RoomItem value) {
      // Tag 3 adds no bytes when voice_type is null, matching encode, which writes nothing for it;
      // the sum must equal the bytes encode produces.
      return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.room_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.room_type)
          + (value.voice_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.voice_type) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RoomItem value) throws IOException {
      // room_id is UINT64 held in a Long, so an id above Long.MAX_VALUE reads back as a negative
      // number.
      ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.room_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.room_type);
      if (value.voice_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.voice_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RoomItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated scalar tag overwrites the earlier value, so if tag 1 appears twice the later
      // room_id wins; unrecognised tags are stored with their wire encoding so encode can write
      // them again.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.room_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.voice_type(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if tag 1 or tag 2 was absent; a missing tag 3 only leaves voice_type null.
      return builder.build();
    }

    @Override
    public RoomItem redact(RoomItem value) {
      // No field of this message is redacted, so redaction only clears unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<RoomItem, Builder> {
    public Long room_id;

    public Integer room_type;

    public Integer voice_type;

    /**
     * There is no list to initialise, so all three fields start null until set.
     */
    public Builder() {
    }

    /**
     * 房间id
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

    /**
     * 房间语音类型（可选）
     */
    public Builder voice_type(Integer voice_type) {
      this.voice_type = voice_type;
      return this;
    }

    @Override
    public RoomItem build() {
      if (room_id == null
          || room_type == null) {
        throw Internal.missingRequiredFields(room_id, "room_id",
            room_type, "room_type");
      }
      return new RoomItem(room_id, room_type, voice_type, super.buildUnknownFields());
    }
  }
}
