/*
 * Defines an immutable protobuf message with six required unsigned integer fields, an optional
 * subtype, optional byte content and a repeated list of 64-bit values, built with the Wire
 * library. Callers fill a Builder and call build(), which refuses the message unless all six
 * required fields are set. The private adapter turns messages into bytes in tag order 1 to 9 and
 * parses them back through the same Builder, so decoded messages pass the same check. Tags it does
 * not recognise are kept as unknown fields and written out again after the known ones.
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

public final class SendMsgReq extends Message<SendMsgReq, SendMsgReq.Builder> {
  /**
   * The one codec for this type: the superclass receives it in the constructor, and encoding, size
   * and decoding all go through it.
   */
  public static final ProtoAdapter<SendMsgReq> ADAPTER = new ProtoAdapter_SendMsgReq();

  private static final long serialVersionUID = 0L;

  /**
   * Schema defaults; build() never fills them in, so an unset optional field stays null rather
   * than taking one of these values.
   */
  public static final Integer DEFAULT_BIZ_ID = 0;

  public static final Integer DEFAULT_BIZ_TYPE = 0;

  public static final Long DEFAULT_ROOM_ID = 0L;

  public static final Integer DEFAULT_ROOM_TYPE = 0;

  public static final Integer DEFAULT_CLIENT_TYPE = 0;

  public static final Integer DEFAULT_BROADCAST_TYPE = 0;

  public static final Integer DEFAULT_BROADCAST_SUBTYPE = 0;

  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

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
   * 业务子id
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
   * 终端类型
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer client_type;

  /**
   * Required like tags 1 to 5, so build() throws while this is null.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer broadcast_type;

  /**
   * Optional: when null, encodedSize and encode skip tag 7 and toString leaves it out.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer broadcast_subtype;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString content;

  /**
   * Never null once built, because the constructor always stores a copy; an empty list adds no
   * bytes to the encoding.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REPEATED
  )
  public final List<Long> user_list;

  public SendMsgReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type,
      Integer client_type, Integer broadcast_type, Integer broadcast_subtype, ByteString content,
      List<Long> user_list) {
    // Same as the full constructor with no unknown fields.
    this(biz_id, biz_type, room_id, room_type, client_type, broadcast_type, broadcast_subtype, content, user_list, ByteString.EMPTY);
  }

  /**
   * Does not check required fields; only Builder.build() does, so a message made here directly can
   * hold nulls in them.
   */
  public SendMsgReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type,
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
    // Immutable copy, so later changes to the list passed in cannot alter this message.
    this.user_list = Internal.immutableCopyOf("user_list", user_list);
  }

  /**
   * Gives a Builder preloaded with this message's values; user_list is copied into a new mutable
   * list so edits made through the builder leave this message unchanged.
   */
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
    if (!(other instanceof SendMsgReq)) return false;
    SendMsgReq o = (SendMsgReq) other;
    // Unknown fields count toward equality; required fields use plain equals, while the optional
    // ones go through Internal.equals, which allows either side to be null.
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
    // Caches the hash in the inherited hashCode field; zero means not yet computed, so a hash that
    // really works out to 0 is recomputed on each call.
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
    if (!user_list.isEmpty()) builder.append(", user_list=").append(user_list);
    // Each part starts with ", " and the first two characters are then swapped for the prefix,
    // e.g. ", biz_id=1, biz_type=2" becomes "SendMsgReq{biz_id=1, biz_type=2}".
    return builder.replace(0, 2, "SendMsgReq{").append('}').toString();
  }

  /**
   * Mutable, unchecked holder of field values; nothing is validated until build().
   */
  public static final class Builder extends Message.Builder<SendMsgReq, Builder> {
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
      // Starts with an empty mutable list so decode can append tag-9 values without a null check.
      user_list = Internal.newMutableList();
    }

    /**
     * 业务id
     */
    public Builder biz_id(Integer biz_id) {
      this.biz_id = biz_id;
      return this;
    }

    /**
     * 业务子id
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
     * 终端类型
     */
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

    /**
     * Rejects null elements but stores the caller's list itself, so changes to that list before
     * build() are seen; build() then takes the immutable copy.
     */
    public Builder user_list(List<Long> user_list) {
      Internal.checkElementsNotNull(user_list);
      this.user_list = user_list;
      return this;
    }

    @Override
    public SendMsgReq build() {
      if (biz_id == null
          || biz_type == null
          || room_id == null
          || room_type == null
          || client_type == null
          || broadcast_type == null) {
        // Reports which of the six required fields are null and throws, so no SendMsgReq is
        // returned.
        throw Internal.missingRequiredFields(biz_id, "biz_id",
            biz_type, "biz_type",
            room_id, "room_id",
            room_type, "room_type",
            client_type, "client_type",
            broadcast_type, "broadcast_type");
      }
      // Unknown fields gathered by the builder, for instance while decoding, are handed to the new
      // message.
      return new SendMsgReq(biz_id, biz_type, room_id, room_type, client_type, broadcast_type, broadcast_subtype, content, user_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SendMsgReq extends ProtoAdapter<SendMsgReq> {
    ProtoAdapter_SendMsgReq() {
      // Length-delimited, so a nested SendMsgReq is written as a length prefix followed by these
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, SendMsgReq.class);
    }

    @Override
    public int encodedSize(SendMsgReq value) {
      // Must count exactly what encode writes, since Wire writes this size as the length prefix of
      // nested messages; e.g. biz_id=1 costs 2 bytes, one for the tag-1 key and one for the
      // varint.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.biz_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.biz_type)
          + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.room_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.room_type)
          + ProtoAdapter.UINT32.encodedSizeWithTag(5, value.client_type)
          + ProtoAdapter.UINT32.encodedSizeWithTag(6, value.broadcast_type)
          + (value.broadcast_subtype != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.broadcast_subtype) : 0)
          + (value.content != null ? ProtoAdapter.BYTES.encodedSizeWithTag(8, value.content) : 0)
          + ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(9, value.user_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SendMsgReq value) throws IOException {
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
      ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 9, value.user_list);
      // Unknown fields kept from decoding go last, after all known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SendMsgReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must go back to endMessage so the reader checks that the whole
      // message was consumed.
      long token = reader.beginMessage();
      // nextTag() returns -1 once the message has no more fields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a single-valued tag appears twice, the later value wins because the setter just
          // overwrites.
          case 1: builder.biz_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.biz_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 4: builder.room_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.client_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.broadcast_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.broadcast_subtype(ProtoAdapter.UINT32.decode(reader)); break;
          case 8: builder.content(ProtoAdapter.BYTES.decode(reader)); break;
          // Each tag-9 occurrence appends one value, so values accumulate in the order read.
          case 9: builder.user_list.add(ProtoAdapter.UINT64.decode(reader)); break;
          default: {
            // Tags outside 1 to 9 are read with their raw wire encoding and stored, so re-encoding
            // writes them back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws when any required tag was absent from the input.
      return builder.build();
    }

    @Override
    public SendMsgReq redact(SendMsgReq value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
