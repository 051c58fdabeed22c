/*
 * Defines an immutable protobuf message, built with the Wire library, that asks for a range of
 * stored messages in one room, plus its Builder and binary adapter. Callers set fields on the
 * Builder, and build() rejects the message unless all six required fields are present. The shared
 * ADAPTER turns instances into bytes and back. Encoding writes fields in tag order. Decoding fills
 * a fresh Builder tag by tag, keeps unrecognised tags as unknown fields, and finishes with
 * build(), so the same required-field check applies to parsed input.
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

import okio.ByteString;

/**
 * Instances never change after construction; to alter one, call newBuilder(), change the copy and
 * build again.
 */
public final class GetHisMsgByRangeReq extends Message<GetHisMsgByRangeReq, GetHisMsgByRangeReq.Builder> {
  /**
   * This single adapter is passed to the superclass constructor and handles every encode, decode
   * and size calculation for this type.
   */
  public static final ProtoAdapter<GetHisMsgByRangeReq> ADAPTER = new ProtoAdapter_GetHisMsgByRangeReq();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor and the Builder never fill a missing field from these zero constants, so an
   * unset optional field stays null on the message.
   */
  public static final Long DEFAULT_USER_ID = 0L;

  public static final Integer DEFAULT_BIZ_ID = 0;

  public static final Integer DEFAULT_BIZ_TYPE = 0;

  public static final Long DEFAULT_ROOM_ID = 0L;

  public static final Integer DEFAULT_ROOM_TYPE = 0;

  public static final Integer DEFAULT_MSG_TYPE = 0;

  public static final Integer DEFAULT_START_ID = 0;

  public static final Integer DEFAULT_NUM = 0;

  public static final Integer DEFAULT_LAST_MSG_ID = 0;

  public static final Integer DEFAULT_CHANNEL_ID = 0;

  public static final Integer DEFAULT_USER_TYPE = 0;

  public static final Integer DEFAULT_ADMIN_TYPE = 0;

  /**
   * 请求者用户id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long user_id;

  /**
   * 业务ID
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer biz_id;

  /**
   * 业务类型
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer biz_type;

  /**
   * 房间ID
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long room_id;

  /**
   * Tag 5 is a required uint32; build() fails when it is null.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer room_type;

  /**
   * 消息类型
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer msg_type;

  /**
   * 开始id
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer start_id;

  /**
   * / 获取消息条数
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer num;

  /**
   * / 上次拉取消息的最后msgid
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer last_msg_id;

  /**
   * / 频道
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer channel_id;

  /**
   * / 用户类型
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer user_type;

  /**
   * Tag 12 is optional; when null it is left out of the bytes, the hash and toString.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer admin_type;

  /**
   * Starts the message with no unknown fields, as for a message built in code rather than parsed.
   */
  public GetHisMsgByRangeReq(Long user_id, Integer biz_id, Integer biz_type, Long room_id,
      Integer room_type, Integer msg_type, Integer start_id, Integer num, Integer last_msg_id,
      Integer channel_id, Integer user_type, Integer admin_type) {
    this(user_id, biz_id, biz_type, room_id, room_type, msg_type, start_id, num, last_msg_id, channel_id, user_type, admin_type, ByteString.EMPTY);
  }

  public GetHisMsgByRangeReq(Long user_id, Integer biz_id, Integer biz_type, Long room_id,
      Integer room_type, Integer msg_type, Integer start_id, Integer num, Integer last_msg_id,
      Integer channel_id, Integer user_type, Integer admin_type, ByteString unknownFields) {
    // Unknown fields must not be null; decode and build() supply the bytes collected from tags
    // this class does not recognise.
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.biz_id = biz_id;
    this.biz_type = biz_type;
    this.room_id = room_id;
    this.room_type = room_type;
    this.msg_type = msg_type;
    this.start_id = start_id;
    this.num = num;
    this.last_msg_id = last_msg_id;
    this.channel_id = channel_id;
    this.user_type = user_type;
    this.admin_type = admin_type;
  }

  /**
   * Copies every field and the unknown fields, so the new Builder starts equal to this message and
   * can be changed without affecting it.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.biz_id = biz_id;
    builder.biz_type = biz_type;
    builder.room_id = room_id;
    builder.room_type = room_type;
    builder.msg_type = msg_type;
    builder.start_id = start_id;
    builder.num = num;
    builder.last_msg_id = last_msg_id;
    builder.channel_id = channel_id;
    builder.user_type = user_type;
    builder.admin_type = admin_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only when every field and the preserved unknown bytes match.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetHisMsgByRangeReq)) return false;
    GetHisMsgByRangeReq o = (GetHisMsgByRangeReq) other;
    // Required fields are compared with a plain equals call because build() guarantees they are
    // non-null; optional fields go through Internal.equals, which also treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && user_id.equals(o.user_id)
        && biz_id.equals(o.biz_id)
        && biz_type.equals(o.biz_type)
        && room_id.equals(o.room_id)
        && room_type.equals(o.room_type)
        && Internal.equals(msg_type, o.msg_type)
        && start_id.equals(o.start_id)
        && Internal.equals(num, o.num)
        && Internal.equals(last_msg_id, o.last_msg_id)
        && Internal.equals(channel_id, o.channel_id)
        && Internal.equals(user_type, o.user_type)
        && Internal.equals(admin_type, o.admin_type);
  }

  /**
   * Mixes the fields in declaration order with multiplier 37 and caches the result in the
   * inherited hashCode field.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means "not yet computed"; a message whose hash really is 0 is recomputed on each call,
    // which is harmless because the fields never change.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + user_id.hashCode();
      result = result * 37 + biz_id.hashCode();
      result = result * 37 + biz_type.hashCode();
      result = result * 37 + room_id.hashCode();
      result = result * 37 + room_type.hashCode();
      // A null optional field contributes 0 rather than throwing.
      result = result * 37 + (msg_type != null ? msg_type.hashCode() : 0);
      result = result * 37 + start_id.hashCode();
      result = result * 37 + (num != null ? num.hashCode() : 0);
      result = result * 37 + (last_msg_id != null ? last_msg_id.hashCode() : 0);
      result = result * 37 + (channel_id != null ? channel_id.hashCode() : 0);
      result = result * 37 + (user_type != null ? user_type.hashCode() : 0);
      result = result * 37 + (admin_type != null ? admin_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Every entry is appended with a leading ", " and optional fields are shown only when set.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", user_id=").append(user_id);
    builder.append(", biz_id=").append(biz_id);
    builder.append(", biz_type=").append(biz_type);
    builder.append(", room_id=").append(room_id);
    builder.append(", room_type=").append(room_type);
    if (msg_type != null) builder.append(", msg_type=").append(msg_type);
    builder.append(", start_id=").append(start_id);
    if (num != null) builder.append(", num=").append(num);
    if (last_msg_id != null) builder.append(", last_msg_id=").append(last_msg_id);
    if (channel_id != null) builder.append(", channel_id=").append(channel_id);
    if (user_type != null) builder.append(", user_type=").append(user_type);
    if (admin_type != null) builder.append(", admin_type=").append(admin_type);
    // Because user_id is always appended first, the text always starts with ", ". Replacing those
    // two characters gives, for user_id 5, "GetHisMsgByRangeReq{user_id=5, biz_id=...}".
    return builder.replace(0, 2, "GetHisMsgByRangeReq{").append('}').toString();
  }

  /**
   * Mutable and not checked until build(); fields may be set in any order and set again.
   */
  public static final class Builder extends Message.Builder<GetHisMsgByRangeReq, Builder> {
    public Long user_id;

    public Integer biz_id;

    public Integer biz_type;

    public Long room_id;

    public Integer room_type;

    public Integer msg_type;

    public Integer start_id;

    public Integer num;

    public Integer last_msg_id;

    public Integer channel_id;

    public Integer user_type;

    public Integer admin_type;

    public Builder() {
    }

    /**
     * 请求者用户id
     */
    public Builder user_id(Long user_id) {
      this.user_id = user_id;
      return this;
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
     * 房间ID
     */
    public Builder room_id(Long room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder room_type(Integer room_type) {
      this.room_type = room_type;
      return this;
    }

    /**
     * 消息类型
     */
    public Builder msg_type(Integer msg_type) {
      this.msg_type = msg_type;
      return this;
    }

    /**
     * 开始id
     */
    public Builder start_id(Integer start_id) {
      this.start_id = start_id;
      return this;
    }

    /**
     * / 获取消息条数
     */
    public Builder num(Integer num) {
      this.num = num;
      return this;
    }

    /**
     * / 上次拉取消息的最后msgid
     */
    public Builder last_msg_id(Integer last_msg_id) {
      this.last_msg_id = last_msg_id;
      return this;
    }

    /**
     * / 频道
     */
    public Builder channel_id(Integer channel_id) {
      this.channel_id = channel_id;
      return this;
    }

    /**
     * / 用户类型
     */
    public Builder user_type(Integer user_type) {
      this.user_type = user_type;
      return this;
    }

    public Builder admin_type(Integer admin_type) {
      this.admin_type = admin_type;
      return this;
    }

    /**
     * Unset optional fields pass through as null.
     */
    @Override
    public GetHisMsgByRangeReq build() {
      // Only these six fields are required; the other six may be left null.
      if (user_id == null
          || biz_id == null
          || biz_type == null
          || room_id == null
          || room_type == null
          || start_id == null) {
        // Internal.missingRequiredFields builds an exception whose message names each null field
        // in the list, and that exception is thrown.
        throw Internal.missingRequiredFields(user_id, "user_id",
            biz_id, "biz_id",
            biz_type, "biz_type",
            room_id, "room_id",
            room_type, "room_type",
            start_id, "start_id");
      }
      // Unknown fields gathered by addUnknownField during decode, or copied in by newBuilder, are
      // carried into the new message.
      return new GetHisMsgByRangeReq(user_id, biz_id, biz_type, room_id, room_type, msg_type, start_id, num, last_msg_id, channel_id, user_type, admin_type, super.buildUnknownFields());
    }
  }

  /**
   * Holds no state of its own, so the one ADAPTER instance is shared by all messages of this type.
   */
  private static final class ProtoAdapter_GetHisMsgByRangeReq extends ProtoAdapter<GetHisMsgByRangeReq> {
    ProtoAdapter_GetHisMsgByRangeReq() {
      // A nested message of this type is written with a length prefix, the wire type for messages.
      super(FieldEncoding.LENGTH_DELIMITED, GetHisMsgByRangeReq.class);
    }

    @Override
    public int encodedSize(GetHisMsgByRangeReq value) {
      // Sums the bytes each present field takes: key plus varint value. For example, start_id 300
      // at tag 7 needs one key byte and two varint bytes, so 3. Null optional fields add 0. This
      // total must match what encode writes, or the length prefix of an enclosing message would be
      // wrong.
      return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.user_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.biz_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.biz_type)
          + ProtoAdapter.UINT64.encodedSizeWithTag(4, value.room_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(5, value.room_type)
          + (value.msg_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.msg_type) : 0)
          + ProtoAdapter.UINT32.encodedSizeWithTag(7, value.start_id)
          + (value.num != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.num) : 0)
          + (value.last_msg_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(9, value.last_msg_id) : 0)
          + (value.channel_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(10, value.channel_id) : 0)
          + (value.user_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(11, value.user_type) : 0)
          + (value.admin_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(12, value.admin_type) : 0)
          + value.unknownFields().size();
    }

    /**
     * Writes the fields in ascending tag order, then the unknown bytes, mirroring encodedSize term
     * by term.
     */
    @Override
    public void encode(ProtoWriter writer, GetHisMsgByRangeReq value) throws IOException {
      // Required fields are written without null checks, relying on build() having rejected nulls.
      ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.user_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.biz_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.biz_type);
      ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.room_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.room_type);
      // Optional fields are skipped entirely when null, so a reader sees them as absent.
      if (value.msg_type != null) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.msg_type);
      }
      ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.start_id);
      if (value.num != null) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.num);
      }
      if (value.last_msg_id != null) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.last_msg_id);
      }
      if (value.channel_id != null) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.channel_id);
      }
      if (value.user_type != null) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.user_type);
      }
      if (value.admin_type != null) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.admin_type);
      }
      // Re-emits bytes for tags this class did not recognise, so a decode followed by an encode
      // keeps them.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tags until the end of this message; fields may arrive in any order, and when a tag
     * repeats the later value replaces the earlier one through the Builder setter.
     */
    @Override
    public GetHisMsgByRangeReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessage so the reader can check that
      // exactly this message's bytes were consumed.
      long token = reader.beginMessage();
      // nextTag returns -1 when this message's bytes are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.biz_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.biz_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 5: builder.room_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.msg_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.start_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 8: builder.num(ProtoAdapter.UINT32.decode(reader)); break;
          case 9: builder.last_msg_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 10: builder.channel_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 11: builder.user_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 12: builder.admin_type(ProtoAdapter.UINT32.decode(reader)); break;
          // An unrecognised tag is decoded with the raw adapter for its wire type and stored,
          // instead of being dropped.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Goes through build(), so input that lacks a required tag fails here with the
      // missing-fields exception rather than yielding a partial message.
      return builder.build();
    }

    /**
     * No field here is marked redacted, so every known field is kept and only the unknown fields
     * are removed.
     */
    @Override
    public GetHisMsgByRangeReq redact(GetHisMsgByRangeReq value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields makes the copy hold only the twelve declared fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
