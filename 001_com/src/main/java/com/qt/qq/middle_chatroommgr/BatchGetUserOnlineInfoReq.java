/*
 * Defines the protobuf request message for fetching online info for several users in one room,
 * using the Wire library. It carries four required scalars (biz id, biz type, room id and room
 * type) and a repeated list of user uins. Callers fill a Builder, and build() turns it into an
 * immutable message, throwing if any required field is missing. ADAPTER converts between the
 * message and wire bytes on field tags 1 to 5. Decoding also goes through the Builder, so a byte
 * stream lacking a required tag fails the same way. Unrecognised tags are kept and written back
 * out on encode.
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
import java.util.List;

import okio.ByteString;

//批量获取房间内用户在线信息 Req
public final class BatchGetUserOnlineInfoReq extends Message<BatchGetUserOnlineInfoReq, BatchGetUserOnlineInfoReq.Builder> {
  /**
   * Handed to Message through super(ADAPTER, ...) in the constructor, so the base class's
   * serialization of every instance goes through this adapter.
   */
  public static final ProtoAdapter<BatchGetUserOnlineInfoReq> ADAPTER = new ProtoAdapter_BatchGetUserOnlineInfoReq();

  private static final long serialVersionUID = 0L;

  /**
   * None of these defaults is read anywhere in this class; build() rejects a null required field
   * instead of substituting zero.
   */
  public static final Integer DEFAULT_BIZ_ID = 0;

  public static final Integer DEFAULT_BIZ_TYPE = 0;

  public static final Long DEFAULT_ROOM_ID = 0L;

  public static final Integer DEFAULT_ROOM_TYPE = 0;

  //业务ID
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer biz_id;

  //场景类型
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer biz_type;

  //房间ID
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long room_id;

  //房间类型
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer room_type;

  //用户uin列表
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REPEATED
  )
  public final List<Long> user_list;

  public BatchGetUserOnlineInfoReq(Integer biz_id, Integer biz_type, Long room_id,
      Integer room_type, List<Long> user_list) {
    // Starts with no unknown fields, which suits messages built in code rather than decoded.
    this(biz_id, biz_type, room_id, room_type, user_list, ByteString.EMPTY);
  }

  public BatchGetUserOnlineInfoReq(Integer biz_id, Integer biz_type, Long room_id,
      Integer room_type, List<Long> user_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.biz_id = biz_id;
    this.biz_type = biz_type;
    this.room_id = room_id;
    this.room_type = room_type;
    // Stores an immutable copy, so the caller's list can change afterwards without changing this
    // message.
    this.user_list = Internal.immutableCopyOf("user_list", user_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.biz_id = biz_id;
    builder.biz_type = biz_type;
    builder.room_id = room_id;
    builder.room_type = room_type;
    // Gives the builder its own mutable copy, so editing the builder's list leaves this message
    // unchanged.
    builder.user_list = Internal.copyOf("user_list", user_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BatchGetUserOnlineInfoReq)) return false;
    BatchGetUserOnlineInfoReq o = (BatchGetUserOnlineInfoReq) other;
    // Required fields are dereferenced without null checks; messages made by build() or decode
    // always have them set.
    return unknownFields().equals(o.unknownFields())
        && biz_id.equals(o.biz_id)
        && biz_type.equals(o.biz_type)
        && room_id.equals(o.room_id)
        && room_type.equals(o.room_type)
        && user_list.equals(o.user_list);
  }

  @Override
  public int hashCode() {
    // The result is cached in Message's hashCode field, with 0 meaning not yet computed, so a
    // message whose hash really is 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + biz_id.hashCode();
      result = result * 37 + biz_type.hashCode();
      result = result * 37 + room_id.hashCode();
      result = result * 37 + room_type.hashCode();
      result = result * 37 + user_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each part is prefixed with ", "; the replace below swaps the first two characters for the
    // class name, giving for example "BatchGetUserOnlineInfoReq{biz_id=1, biz_type=2, room_id=9,
    // room_type=3}".
    StringBuilder builder = new StringBuilder();
    builder.append(", biz_id=").append(biz_id);
    builder.append(", biz_type=").append(biz_type);
    builder.append(", room_id=").append(room_id);
    builder.append(", room_type=").append(room_type);
    // The list is left out when empty, while the required fields are always printed.
    if (!user_list.isEmpty()) builder.append(", user_list=").append(user_list);
    return builder.replace(0, 2, "BatchGetUserOnlineInfoReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BatchGetUserOnlineInfoReq, Builder> {
    public Integer biz_id;

    public Integer biz_type;

    public Long room_id;

    public Integer room_type;

    public List<Long> user_list;

    public Builder() {
      // Starts with an empty mutable list, so decode can append tag-5 values directly without
      // calling the setter.
      user_list = Internal.newMutableList();
    }

    //业务ID
    public Builder biz_id(Integer biz_id) {
      this.biz_id = biz_id;
      return this;
    }

    //场景类型
    public Builder biz_type(Integer biz_type) {
      this.biz_type = biz_type;
      return this;
    }

    //房间ID
    public Builder room_id(Long room_id) {
      this.room_id = room_id;
      return this;
    }

    //房间类型
    public Builder room_type(Integer room_type) {
      this.room_type = room_type;
      return this;
    }

    //用户uin列表
    public Builder user_list(List<Long> user_list) {
      // Rejects null elements, then keeps the given list itself; changes made to it before build()
      // still show up in the message.
      Internal.checkElementsNotNull(user_list);
      this.user_list = user_list;
      return this;
    }

    @Override
    public BatchGetUserOnlineInfoReq build() {
      // Only the four scalars are required; an empty user_list is accepted.
      if (biz_id == null
          || biz_type == null
          || room_id == null
          || room_type == null) {
        throw Internal.missingRequiredFields(biz_id, "biz_id",
            biz_type, "biz_type",
            room_id, "room_id",
            room_type, "room_type");
      }
      // Attaches any unknown fields gathered during decoding, so they survive a decode and
      // re-encode.
      return new BatchGetUserOnlineInfoReq(biz_id, biz_type, room_id, room_type, user_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BatchGetUserOnlineInfoReq extends ProtoAdapter<BatchGetUserOnlineInfoReq> {
    ProtoAdapter_BatchGetUserOnlineInfoReq() {
      // LENGTH_DELIMITED is the encoding of a message nested inside another message.
      super(FieldEncoding.LENGTH_DELIMITED, BatchGetUserOnlineInfoReq.class);
    }

    @Override
    public int encodedSize(BatchGetUserOnlineInfoReq value) {
      // The sum must match exactly what encode writes. asRepeated gives each uin its own tag-5
      // entry, so an empty list adds 0 bytes, and unknown fields add their raw byte length.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.biz_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.biz_type)
          + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.room_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.room_type)
          + ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(5, value.user_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BatchGetUserOnlineInfoReq value) throws IOException {
      // Known fields are written in tag order, and the preserved unknown bytes are appended after
      // them.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.biz_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.biz_type);
      ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.room_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.room_type);
      ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 5, value.user_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BatchGetUserOnlineInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes of this message are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.biz_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.biz_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 4: builder.room_type(ProtoAdapter.UINT32.decode(reader)); break;
          // Each tag-5 occurrence appends one uin, so repeated entries keep the order in which
          // they arrive.
          case 5: builder.user_list.add(ProtoAdapter.UINT64.decode(reader)); break;
          default: {
            // Unknown tags are decoded using their own wire encoding and kept, so encode can
            // reproduce them.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws here if tag 1, 2, 3 or 4 was absent from the input.
      return builder.build();
    }

    @Override
    public BatchGetUserOnlineInfoReq redact(BatchGetUserOnlineInfoReq value) {
      // No field is marked for redaction, so redacting keeps every known value and only drops the
      // unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
