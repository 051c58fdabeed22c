/*
 * Holds a request carrying a business id and type, a room id and room type, a list of message ids,
 * and an optional user id and channel id, and converts it to and from protobuf bytes with the Wire
 * runtime. Instances are immutable and are made through Builder, whose build() refuses to produce
 * a message while biz_id, biz_type, room_id or room_type is null. The nested adapter writes fields
 * by tags 1 to 7 and then any preserved unknown bytes. Decoding fills a fresh Builder tag by tag
 * and finishes with build(), so the required-field check also applies to parsed input.
 */
package com.qt.qq.middle_roommsgsvr;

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

/**
 * 批量删除房间历史消息
 */
public final class BatchDelHisMsgReq extends Message<BatchDelHisMsgReq, BatchDelHisMsgReq.Builder> {
  /**
   * Single shared adapter handed to the Message superclass in the constructor, so encoding,
   * decoding and size calculation for every instance go through ProtoAdapter_BatchDelHisMsgReq.
   */
  public static final ProtoAdapter<BatchDelHisMsgReq> ADAPTER = new ProtoAdapter_BatchDelHisMsgReq();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_BIZ_ID = 0;

  public static final Integer DEFAULT_BIZ_TYPE = 0;

  public static final Long DEFAULT_ROOM_ID = 0L;

  public static final Integer DEFAULT_ROOM_TYPE = 0;

  public static final Long DEFAULT_USER_ID = 0L;

  public static final Integer DEFAULT_CHANNEL_ID = 0;

  /**
   * 业务id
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
   * 房间id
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
   * 消息id列表
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> msg_id_list;

  /**
   * 用户id,选填
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long user_id;

  /**
   * 通道id
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer channel_id;

  /**
   * Convenience form for messages built in code, which have no unparsed tags to carry, so the
   * unknown-field bytes are empty.
   */
  public BatchDelHisMsgReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type,
      List<Integer> msg_id_list, Long user_id, Integer channel_id) {
    this(biz_id, biz_type, room_id, room_type, msg_id_list, user_id, channel_id, ByteString.EMPTY);
  }

  public BatchDelHisMsgReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type,
      List<Integer> msg_id_list, Long user_id, Integer channel_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.biz_id = biz_id;
    this.biz_type = biz_type;
    this.room_id = room_id;
    this.room_type = room_type;
    // Wire stores an immutable copy here, so later changes to the Builder's list cannot alter a
    // built message.
    this.msg_id_list = Internal.immutableCopyOf("msg_id_list", msg_id_list);
    this.user_id = user_id;
    this.channel_id = channel_id;
  }

  /**
   * Gives back a mutable copy of the list so edits on the Builder leave this message untouched,
   * and carries the unknown fields over so a decode, edit and re-encode round trip keeps tags this
   * class does not know.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.biz_id = biz_id;
    builder.biz_type = biz_type;
    builder.room_id = room_id;
    builder.room_type = room_type;
    builder.msg_id_list = Internal.copyOf("msg_id_list", msg_id_list);
    builder.user_id = user_id;
    builder.channel_id = channel_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BatchDelHisMsgReq)) return false;
    BatchDelHisMsgReq o = (BatchDelHisMsgReq) other;
    // Unknown fields take part in equality, so two messages with the same known values but
    // different unparsed tags are not equal. Required fields are compared with plain equals
    // because build() never lets them be null, while the optional ones use null-tolerant
    // Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && biz_id.equals(o.biz_id)
        && biz_type.equals(o.biz_type)
        && room_id.equals(o.room_id)
        && room_type.equals(o.room_type)
        && msg_id_list.equals(o.msg_id_list)
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(channel_id, o.channel_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; each
    // field is folded in with a multiplier of 37, and a message whose hash really is 0 is simply
    // recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + biz_id.hashCode();
      result = result * 37 + biz_type.hashCode();
      result = result * 37 + room_id.hashCode();
      result = result * 37 + room_type.hashCode();
      result = result * 37 + msg_id_list.hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (channel_id != null ? channel_id.hashCode() : 0);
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
    if (!msg_id_list.isEmpty()) builder.append(", msg_id_list=").append(msg_id_list);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (channel_id != null) builder.append(", channel_id=").append(channel_id);
    // Every part was appended with a leading ", ", so the first two characters are replaced by the
    // class prefix; for example ", biz_id=1, biz_type=2" becomes "BatchDelHisMsgReq{biz_id=1,
    // biz_type=2}". The list and optional fields are left out when empty or null.
    return builder.replace(0, 2, "BatchDelHisMsgReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BatchDelHisMsgReq, Builder> {
    public Integer biz_id;

    public Integer biz_type;

    public Long room_id;

    public Integer room_type;

    public List<Integer> msg_id_list;

    public Long user_id;

    public Integer channel_id;

    /**
     * Starting with an empty mutable list lets decode append elements one at a time and makes an
     * unset list build into an empty one rather than null.
     */
    public Builder() {
      msg_id_list = Internal.newMutableList();
    }

    /**
     * 业务id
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
     * 消息id列表
     */
    public Builder msg_id_list(List<Integer> msg_id_list) {
      // Null elements are rejected here, but the list itself is kept as passed, not copied, until
      // build() makes the immutable copy.
      Internal.checkElementsNotNull(msg_id_list);
      this.msg_id_list = msg_id_list;
      return this;
    }

    /**
     * 用户id,选填
     */
    public Builder user_id(Long user_id) {
      this.user_id = user_id;
      return this;
    }

    /**
     * 通道id
     */
    public Builder channel_id(Integer channel_id) {
      this.channel_id = channel_id;
      return this;
    }

    @Override
    public BatchDelHisMsgReq build() {
      // Only the four required fields are checked; msg_id_list may be empty, and user_id and
      // channel_id may be null. The thrown error names every missing field at once.
      if (biz_id == null
          || biz_type == null
          || room_id == null
          || room_type == null) {
        throw Internal.missingRequiredFields(biz_id, "biz_id",
            biz_type, "biz_type",
            room_id, "room_id",
            room_type, "room_type");
      }
      return new BatchDelHisMsgReq(biz_id, biz_type, room_id, room_type, msg_id_list, user_id, channel_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BatchDelHisMsgReq extends ProtoAdapter<BatchDelHisMsgReq> {
    ProtoAdapter_BatchDelHisMsgReq() {
      super(FieldEncoding.LENGTH_DELIMITED, BatchDelHisMsgReq.class);
    }

    @Override
    public int encodedSize(BatchDelHisMsgReq value) {
      // Has to add up to exactly the bytes encode writes: each optional field counts only when
      // non-null, the repeated field counts every element with its own tag, and the preserved
      // unknown bytes count at their raw length.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.biz_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.biz_type)
          + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.room_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.room_type)
          + ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(5, value.msg_id_list)
          + (value.user_id != null ? ProtoAdapter.UINT64.encodedSizeWithTag(6, value.user_id) : 0)
          + (value.channel_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.channel_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BatchDelHisMsgReq value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.biz_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.biz_type);
      ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.room_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.room_type);
      // Each element is written as a separate tag-5 entry, so an empty list writes nothing at all.
      ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 5, value.msg_id_list);
      if (value.user_id != null) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.user_id);
      }
      if (value.channel_id != null) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.channel_id);
      }
      // Unknown fields go last, as the raw bytes kept from decoding, so tags this class does not
      // model survive a re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BatchDelHisMsgReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. When a scalar tag appears more than
      // once, the last value wins, because its setter overwrites the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // UINT32 values arrive as a Java Integer, so a wire value above 2147483647, such as
          // 4294967295, reads as -1.
          case 1: builder.biz_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.biz_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 4: builder.room_type(ProtoAdapter.UINT32.decode(reader)); break;
          // Each tag-5 entry adds one element, so ids keep the order in which they appear in the
          // input.
          case 5: builder.msg_id_list.add(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.user_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 7: builder.channel_id(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // Unrecognised tags are read with the raw adapter for their wire type and stored on
            // the Builder, so they reappear in unknownFields() after build().
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // If the input lacked any of tags 1 to 4, build() throws here, so decoding such bytes fails
      // instead of returning a partial message.
      return builder.build();
    }

    @Override
    public BatchDelHisMsgReq redact(BatchDelHisMsgReq value) {
      // No field of this message is marked for redaction, so the only thing removed is the
      // unknown-field data.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
