/*
 * Holds a request to deliver one broadcast payload to a chosen list of users in one room, and
 * converts it to and from protocol buffer bytes through the Wire runtime. Messages are built with
 * the nested Builder, whose build() rejects the message if any of the six required fields is null.
 * The private adapter writes fields in tag order, reads them back into a fresh Builder and
 * finishes with build(), so a decoded message passes the same check. Instances are immutable, and
 * tags the adapter does not know are kept as unknown fields so they survive a decode and
 * re-encode.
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

/**
 * 指定用户收包
 */
public final class SendMsgSpecialUserReq extends Message<SendMsgSpecialUserReq, SendMsgSpecialUserReq.Builder> {
  /**
   * A single shared codec for this type, handed to every instance through the super constructor;
   * it is declared first so it exists before any instance is built.
   */
  public static final ProtoAdapter<SendMsgSpecialUserReq> ADAPTER = new ProtoAdapter_SendMsgSpecialUserReq();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by the builder or adapter here: an unset optional field
   * stays null and is left out of the encoding rather than replaced by its default.
   */
  public static final Integer DEFAULT_BIZ_ID = 0;

  public static final Integer DEFAULT_BIZ_TYPE = 0;

  public static final Long DEFAULT_ROOM_ID = 0L;

  public static final Integer DEFAULT_ROOM_TYPE = 0;

  /**
   * 登陆方式
   */
  public static final Integer DEFAULT_CLIENT_TYPE = 0;

  /**
   * 广播类型
   */
  public static final Integer DEFAULT_BROADCAST_TYPE = 0;

  /**
   * 广播子类型
   */
  public static final Integer DEFAULT_BROADCAST_SUBTYPE = 0;

  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

  /**
   * 广播的业务ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer biz_id;

  /**
   * 广播的业务类型
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer biz_type;

  /**
   * 房间号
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
   * 登陆方式
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer client_type;

  /**
   * 广播类型
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer broadcast_type;

  /**
   * 广播子类型
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer broadcast_subtype;

  /**
   * 广播内容
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString content;

  /**
   * 用户ID列表
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REPEATED
  )
  public final List<Long> user_list;

  /**
   * Convenience form for a message with no unknown fields.
   */
  public SendMsgSpecialUserReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type,
      Integer client_type, Integer broadcast_type, Integer broadcast_subtype, ByteString content,
      List<Long> user_list) {
    this(biz_id, biz_type, room_id, room_type, client_type, broadcast_type, broadcast_subtype,
        content, user_list, ByteString.EMPTY);
  }

  public SendMsgSpecialUserReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type,
      Integer client_type, Integer broadcast_type, Integer broadcast_subtype, ByteString content,
      List<Long> user_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.biz_id = biz_id;
    this.biz_type = biz_type;
    this.room_id = room_id;
    this.room_type = room_type;
    this.client_type = client_type;
    this.broadcast_type = broadcast_type;
    this.broadcast_subtype = broadcast_subtype;
    this.content = content;
    // Stores an immutable copy of the list, so later changes to the caller's or a builder's list
    // do not reach this message.
    this.user_list = Internal.immutableCopyOf("user_list", user_list);
  }

  /**
   * Copies every field back into a new Builder, with a mutable copy of user_list, so edits to the
   * builder leave this message unchanged.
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
    builder.user_list = Internal.copyOf("user_list", user_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SendMsgSpecialUserReq)) return false;
    SendMsgSpecialUserReq o = (SendMsgSpecialUserReq) other;
    // The six required fields are compared with equals() directly, which relies on them being
    // non-null as build() ensures; the optional fields go through Internal.equals so that two
    // nulls match.
    return unknownFields().equals(o.unknownFields())
        && biz_id.equals(o.biz_id)
        && biz_type.equals(o.biz_type)
        && room_id.equals(o.room_id)
        && room_type.equals(o.room_type)
        && client_type.equals(o.client_type)
        && broadcast_type.equals(o.broadcast_type)
        && Internal.equals(broadcast_subtype, o.broadcast_subtype)
        && Internal.equals(content, o.content)
        && user_list.equals(o.user_list);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and zero means not yet computed; a message
    // whose hash really is zero recomputes on each call, which gives the same answer because the
    // fields never change.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the next field's hash, using 0 for
      // an absent optional field, so the field order affects the result.
      result = result * 37 + biz_id.hashCode();
      result = result * 37 + biz_type.hashCode();
      result = result * 37 + room_id.hashCode();
      result = result * 37 + room_type.hashCode();
      result = result * 37 + client_type.hashCode();
      result = result * 37 + broadcast_type.hashCode();
      result = result * 37 + (broadcast_subtype != null ? broadcast_subtype.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + user_list.hashCode();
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
    builder.append(", client_type=").append(client_type);
    builder.append(", broadcast_type=").append(broadcast_type);
    if (broadcast_subtype != null) builder.append(", broadcast_subtype=").append(broadcast_subtype);
    if (content != null) builder.append(", content=").append(content);
    // An empty user_list is left out of the text, just like a null optional field.
    if (!user_list.isEmpty()) builder.append(", user_list=").append(user_list);
    // Every fragment starts with ", " and replace(0, 2, ...) swaps the first separator for the
    // type name: with biz_id 1, the text ", biz_id=1, ..." becomes
    // "SendMsgSpecialUserReq{biz_id=1, ...}".
    return builder.replace(0, 2, "SendMsgSpecialUserReq{").append('}').toString();
  }

  /**
   * A mutable holder for the fields; nothing is validated until build().
   */
  public static final class Builder extends Message.Builder<SendMsgSpecialUserReq, Builder> {
    public Integer biz_id;

    public Integer biz_type;

    public Long room_id;

    public Integer room_type;

    public Integer client_type;

    public Integer broadcast_type;

    public Integer broadcast_subtype;

    public ByteString content;

    public List<Long> user_list;

    public Builder() {
      // Starts with an empty mutable list so that decode can append user IDs one at a time.
      user_list = Internal.newMutableList();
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

    public Builder user_list(List<Long> user_list) {
      // Rejects null elements up front, then keeps the caller's list itself rather than a copy;
      // the copy is made when build() creates the message.
      Internal.checkElementsNotNull(user_list);
      this.user_list = user_list;
      return this;
    }

    @Override
    public SendMsgSpecialUserReq build() {
      // All six required fields are checked together, so the exception names every missing one at
      // once; broadcast_subtype, content and user_list may be left unset.
      if (biz_id == null
          || biz_type == null
          || room_id == null
          || room_type == null
          || client_type == null
          || broadcast_type == null) {
        throw Internal.missingRequiredFields(biz_id, "biz_id",
            biz_type, "biz_type",
            room_id, "room_id",
            room_type, "room_type",
            client_type, "client_type",
            broadcast_type, "broadcast_type");
      }
      // Unknown fields gathered by addUnknownField during decode, or copied in by newBuilder, are
      // carried into the message here.
      return new SendMsgSpecialUserReq(biz_id, biz_type, room_id, room_type, client_type, broadcast_type, broadcast_subtype, content, user_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SendMsgSpecialUserReq extends ProtoAdapter<SendMsgSpecialUserReq> {
    ProtoAdapter_SendMsgSpecialUserReq() {
      // LENGTH_DELIMITED is how this message is framed when it is nested as a field of another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, SendMsgSpecialUserReq.class);
    }

    @Override
    public int encodedSize(SendMsgSpecialUserReq value) {
      // This must count exactly the bytes that encode writes: null optional fields add nothing,
      // matching the skips in encode, and the kept unknown-field bytes are added as they are.
      int size = 0;
      // The Integer is treated as unsigned 32-bit, so a negative Java value such as -1 stands for
      // 4294967295 and takes five varint bytes.
      size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.biz_id);
      size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.biz_type);
      size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.room_id);
      size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.room_type);
      size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.client_type);
      size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.broadcast_type);
      size += value.broadcast_subtype != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.broadcast_subtype) : 0;
      size += value.content != null ? ProtoAdapter.BYTES.encodedSizeWithTag(8, value.content) : 0;
      size += ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(9, value.user_list);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, SendMsgSpecialUserReq value) throws IOException {
      // Fields are written in tag order, with unknown fields last as raw bytes that already carry
      // their own tags.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.biz_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.biz_type);
      ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.room_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.room_type);
      ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.client_type);
      ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.broadcast_type);
      if (value.broadcast_subtype != null) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.broadcast_subtype);
      }
      if (value.content != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 8, value.content);
      }
      // Each user ID is written under tag 9; an empty list writes nothing.
      ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 9, value.user_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SendMsgSpecialUserReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's bytes, and nextTag returns -1 once they
      // are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // When a scalar tag appears more than once, each setter call overwrites the earlier
          // value, so the last occurrence wins.
          case 1: builder.biz_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.biz_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 4: builder.room_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.client_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.broadcast_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.broadcast_subtype(ProtoAdapter.UINT32.decode(reader)); break;
          case 8: builder.content(ProtoAdapter.BYTES.decode(reader)); break;
          // Each tag 9 entry appends one ID, so the IDs keep their wire order.
          case 9: builder.user_list.add(ProtoAdapter.UINT64.decode(reader)); break;
          default: {
            // An unknown tag is read with its raw encoding and kept, so encode writes it back
            // unchanged.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws an exception naming the missing fields if the input lacked any required tag.
      return builder.build();
    }

    @Override
    public SendMsgSpecialUserReq redact(SendMsgSpecialUserReq value) {
      // No field here is marked as redacted, so redaction only drops unknown fields; build() runs
      // again and keeps the required-field check.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
