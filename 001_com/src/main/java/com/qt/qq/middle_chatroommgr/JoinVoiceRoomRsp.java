/*
 * Defines a protobuf response message with three required fields (result and room_type as unsigned
 * 32-bit values, room_id as unsigned 64-bit), a repeated list of user items, and two optional
 * 32-bit time values. It comes with a Builder and a Wire ProtoAdapter. Builder.build() refuses to
 * make a message while any required field is null. The adapter's decode fills a fresh Builder tag
 * by tag and ends with build(), so a response that lacks tag 1, 2 or 3 raises an exception instead
 * of returning. encode writes tags 1 to 6 in order and then any kept unknown fields, and redact
 * changes only the list elements and the unknown fields.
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
 * 加入语音房间回复
 */
public final class JoinVoiceRoomRsp extends Message<JoinVoiceRoomRsp, JoinVoiceRoomRsp.Builder> {
  /**
   * The one adapter for encoding, decoding and redaction; each constructor also passes it to the
   * Message superclass.
   */
  public static final ProtoAdapter<JoinVoiceRoomRsp> ADAPTER = new ProtoAdapter_JoinVoiceRoomRsp();

  private static final long serialVersionUID = 0L;

  /**
   * These zero values are for callers who want a number when a field is null; neither encode nor
   * build substitutes them, and build throws rather than default a missing required field.
   */
  public static final Integer DEFAULT_RESULT = 0;

  /**
   * Long, to match the UINT64 adapter used for room_id.
   */
  public static final Long DEFAULT_ROOM_ID = 0L;

  public static final Integer DEFAULT_ROOM_TYPE = 0;

  public static final Integer DEFAULT_ROOM_CREATE_TIME = 0;

  public static final Integer DEFAULT_SVR_CURRENT_TIME = 0;

  /**
   * A required unsigned 32-bit value; its meaning is not given here.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  /**
   * 房间ID
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long room_id;

  /**
   * 房间类型
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer room_type;

  /**
   * 参与者成员列表
   */
  @WireField(
      tag = 4,
      adapter = "com.qt.qq.middle_chatroommgr.UserItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<UserItem> user_list;

  /**
   * 房间创建时间
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer room_create_time;

  /**
   * 服务器当前时间
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer svr_current_time;

  public JoinVoiceRoomRsp(Integer result, Long room_id, Integer room_type, List<UserItem> user_list,
      Integer room_create_time, Integer svr_current_time) {
    // Same as the full constructor, with no unknown fields.
    this(result, room_id, room_type, user_list, room_create_time, svr_current_time, ByteString.EMPTY);
  }

  public JoinVoiceRoomRsp(Integer result, Long room_id, Integer room_type, List<UserItem> user_list,
      Integer room_create_time, Integer svr_current_time, ByteString unknownFields) {
    // None of the three required fields is null-checked here, unlike in Builder.build(); equals,
    // hashCode and encode all use them without a null test.
    super(ADAPTER, unknownFields);
    this.result = result;
    this.room_id = room_id;
    this.room_type = room_type;
    this.user_list = Internal.immutableCopyOf("user_list", user_list);
    this.room_create_time = room_create_time;
    this.svr_current_time = svr_current_time;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.room_id = room_id;
    builder.room_type = room_type;
    // The builder gets its own mutable copy of the list, so redacting through the builder leaves
    // this message untouched.
    builder.user_list = Internal.copyOf("user_list", user_list);
    builder.room_create_time = room_create_time;
    builder.svr_current_time = svr_current_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof JoinVoiceRoomRsp)) return false;
    JoinVoiceRoomRsp o = (JoinVoiceRoomRsp) other;
    // Required fields are compared with equals() directly, which relies on them being non-null;
    // the two optional times use Internal.equals, where two nulls match.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && room_id.equals(o.room_id)
        && room_type.equals(o.room_type)
        && user_list.equals(o.user_list)
        && Internal.equals(room_create_time, o.room_create_time)
        && Internal.equals(svr_current_time, o.svr_current_time);
  }

  @Override
  public int hashCode() {
    // 0 marks "not yet computed"; a hash that really comes out as 0 is simply recomputed on each
    // call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The local variable result hides the field, so this.result is needed here; without it the
      // running total would be hashed into itself.
      result = result * 37 + this.result.hashCode();
      result = result * 37 + room_id.hashCode();
      result = result * 37 + room_type.hashCode();
      result = result * 37 + user_list.hashCode();
      // A null time adds 0, the same as a time of 0, but equals still tells the two apart.
      result = result * 37 + (room_create_time != null ? room_create_time.hashCode() : 0);
      result = result * 37 + (svr_current_time != null ? svr_current_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Required fields are always printed and the first ", " is then swapped for the type name,
    // e.g. result=0, room_id=12, room_type=1 with an empty list and null times gives
    // "JoinVoiceRoomRsp{result=0, room_id=12, room_type=1}".
    builder.append(", result=").append(result);
    builder.append(", room_id=").append(room_id);
    builder.append(", room_type=").append(room_type);
    if (!user_list.isEmpty()) builder.append(", user_list=").append(user_list);
    if (room_create_time != null) builder.append(", room_create_time=").append(room_create_time);
    if (svr_current_time != null) builder.append(", svr_current_time=").append(svr_current_time);
    return builder.replace(0, 2, "JoinVoiceRoomRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<JoinVoiceRoomRsp, Builder> {
    public Integer result;

    public Long room_id;

    public Integer room_type;

    public List<UserItem> user_list;

    public Integer room_create_time;

    public Integer svr_current_time;

    public Builder() {
      // Starts with an empty mutable list so that decode can append each tag-4 element directly.
      user_list = Internal.newMutableList();
    }

    public Builder result(Integer result) {
      this.result = result;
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

    /**
     * 参与者成员列表
     */
    public Builder user_list(List<UserItem> user_list) {
      // Null elements are rejected, but the caller's own list is stored, so later changes to it
      // before build() are included.
      Internal.checkElementsNotNull(user_list);
      this.user_list = user_list;
      return this;
    }

    /**
     * 房间创建时间
     */
    public Builder room_create_time(Integer room_create_time) {
      this.room_create_time = room_create_time;
      return this;
    }

    /**
     * 服务器当前时间
     */
    public Builder svr_current_time(Integer svr_current_time) {
      this.svr_current_time = svr_current_time;
      return this;
    }

    @Override
    public JoinVoiceRoomRsp build() {
      // One check covers all three required fields. Each value is passed with its name, so the
      // exception can report the null ones together instead of stopping at the first.
      if (result == null
          || room_id == null
          || room_type == null) {
        throw Internal.missingRequiredFields(result, "result",
            room_id, "room_id",
            room_type, "room_type");
      }
      return new JoinVoiceRoomRsp(result, room_id, room_type, user_list, room_create_time, svr_current_time, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_JoinVoiceRoomRsp extends ProtoAdapter<JoinVoiceRoomRsp> {
    ProtoAdapter_JoinVoiceRoomRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, JoinVoiceRoomRsp.class);
    }

    @Override
    public int encodedSize(JoinVoiceRoomRsp value) {
      // Must equal what encode writes, since Wire uses it for the length prefix when this message
      // is nested. For example, result 0, room_id 12 and room_type 1 each take 2 bytes (key plus
      // one varint byte); an empty list and null times add nothing, giving 6 plus any unknown
      // bytes.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + ProtoAdapter.UINT64.encodedSizeWithTag(2, value.room_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.room_type)
          + UserItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.user_list)
          + (value.room_create_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.room_create_time) : 0)
          + (value.svr_current_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.svr_current_time) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, JoinVoiceRoomRsp value) throws IOException {
      // The required fields are written with no null test, so encode relies on them being set; the
      // null checks on tags 5 and 6 keep an absent time off the wire.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.room_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.room_type);
      UserItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.user_list);
      if (value.room_create_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.room_create_time);
      if (value.svr_current_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.svr_current_time);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public JoinVoiceRoomRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message. A repeated scalar tag keeps its last
      // value, while each tag 4 appends one more user item.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 3: builder.room_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.user_list.add(UserItem.ADAPTER.decode(reader)); break;
          case 5: builder.room_create_time(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.svr_current_time(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // An unrecognised tag is kept with its wire encoding so that encode can write it back
            // unchanged.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // build() runs after the message is closed and throws if any of tags 1, 2 or 3 never
      // appeared.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public JoinVoiceRoomRsp redact(JoinVoiceRoomRsp value) {
      // Only the user items and the unknown fields are redacted; result, room_id, room_type and
      // both times pass through unchanged, so build() succeeds whenever the given value has its
      // required fields.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.user_list, UserItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
