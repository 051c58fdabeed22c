/*
 * Defines a protobuf message that holds one required room-info object, a repeated list of user
 * items and two optional unsigned 32-bit numbers, plus its Builder and a Wire ProtoAdapter. A
 * message is made either through the Builder, whose build() rejects a missing room_info, or
 * directly through the constructors, which do not check it. The adapter writes tags 1 to 4 in
 * order, then any unknown fields kept from an earlier decode. Decoding fills a fresh Builder and
 * ends with build(), so every decoded message has room_info set. Fields are final and the hash
 * code is cached after its first computation.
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
 * 加入语音群聊
 */
public final class JoinVoiceRoomReq extends Message<JoinVoiceRoomReq, JoinVoiceRoomReq.Builder> {
  /**
   * The one adapter for encoding, decoding and redaction; every constructor also passes it to the
   * Message superclass.
   */
  public static final ProtoAdapter<JoinVoiceRoomReq> ADAPTER = new ProtoAdapter_JoinVoiceRoomReq();

  private static final long serialVersionUID = 0L;

  /**
   * A zero for callers who want a number when is_notice is null; encode never puts it in place of
   * null, so a null field is simply left off the wire.
   */
  public static final Integer DEFAULT_IS_NOTICE = 0;

  public static final Integer DEFAULT_MAX_NUM = 0;

  /**
   * 房间信息
   */
  @WireField(
      tag = 1,
      adapter = "com.qt.qq.middle_chatroommgr.VoiceRoomInfo#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final VoiceRoomInfo room_info;

  /**
   * 参与者成员列表
   */
  @WireField(
      tag = 2,
      adapter = "com.qt.qq.middle_chatroommgr.UserItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<UserItem> user_list;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer is_notice;

  /**
   * 群聊上限人数
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer max_num;

  public JoinVoiceRoomReq(VoiceRoomInfo room_info, List<UserItem> user_list, Integer is_notice,
      Integer max_num) {
    // Same as the full constructor, with no unknown fields.
    this(room_info, user_list, is_notice, max_num, ByteString.EMPTY);
  }

  public JoinVoiceRoomReq(VoiceRoomInfo room_info, List<UserItem> user_list, Integer is_notice,
      Integer max_num, ByteString unknownFields) {
    // room_info is not null-checked here, unlike in Builder.build(), yet equals and hashCode call
    // methods on it directly.
    super(ADAPTER, unknownFields);
    this.room_info = room_info;
    this.user_list = Internal.immutableCopyOf("user_list", user_list);
    this.is_notice = is_notice;
    this.max_num = max_num;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_info = room_info;
    // The builder gets its own mutable copy of the list, so edits made through the builder,
    // redaction included, do not reach this message.
    builder.user_list = Internal.copyOf("user_list", user_list);
    builder.is_notice = is_notice;
    builder.max_num = max_num;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof JoinVoiceRoomReq)) return false;
    JoinVoiceRoomReq o = (JoinVoiceRoomReq) other;
    // Unknown fields count, so two messages with the same known fields but different unknown bytes
    // are unequal; the optional numbers go through Internal.equals, which treats two nulls as
    // equal.
    return unknownFields().equals(o.unknownFields())
        && room_info.equals(o.room_info)
        && user_list.equals(o.user_list)
        && Internal.equals(is_notice, o.is_notice)
        && Internal.equals(max_num, o.max_num);
  }

  @Override
  public int hashCode() {
    // A value of 0 means "not yet computed", so a hash that really works out to 0 is recomputed on
    // every call; the final fields keep any cached value valid.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + room_info.hashCode();
      result = result * 37 + user_list.hashCode();
      // A null optional field adds 0, the same as Integer 0 would, so the two hash alike; equals
      // still tells them apart.
      result = result * 37 + (is_notice != null ? is_notice.hashCode() : 0);
      result = result * 37 + (max_num != null ? max_num.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every part starts with ", " and the first two characters are then replaced by the type name,
    // e.g. room_info=R and max_num=5 give "JoinVoiceRoomReq{room_info=R, max_num=5}".
    builder.append(", room_info=").append(room_info);
    // An empty list and null optional fields are left out of the text.
    if (!user_list.isEmpty()) builder.append(", user_list=").append(user_list);
    if (is_notice != null) builder.append(", is_notice=").append(is_notice);
    if (max_num != null) builder.append(", max_num=").append(max_num);
    return builder.replace(0, 2, "JoinVoiceRoomReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<JoinVoiceRoomReq, Builder> {
    public VoiceRoomInfo room_info;

    public List<UserItem> user_list;

    public Integer is_notice;

    public Integer max_num;

    public Builder() {
      // Starts with an empty mutable list so that decode can append elements one by one without
      // going through the setter.
      user_list = Internal.newMutableList();
    }

    /**
     * 房间信息
     */
    public Builder room_info(VoiceRoomInfo room_info) {
      this.room_info = room_info;
      return this;
    }

    /**
     * 参与者成员列表
     */
    public Builder user_list(List<UserItem> user_list) {
      // Null elements are rejected, but the caller's list itself is stored, so changes made to it
      // before build() end up in the message.
      Internal.checkElementsNotNull(user_list);
      this.user_list = user_list;
      return this;
    }

    public Builder is_notice(Integer is_notice) {
      this.is_notice = is_notice;
      return this;
    }

    /**
     * 群聊上限人数
     */
    public Builder max_num(Integer max_num) {
      this.max_num = max_num;
      return this;
    }

    @Override
    public JoinVoiceRoomReq build() {
      // room_info is the only required field; the two numbers may stay null.
      if (room_info == null) {
        throw Internal.missingRequiredFields(room_info, "room_info");
      }
      return new JoinVoiceRoomReq(room_info, user_list, is_notice, max_num, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_JoinVoiceRoomReq extends ProtoAdapter<JoinVoiceRoomReq> {
    ProtoAdapter_JoinVoiceRoomReq() {
      super(FieldEncoding.LENGTH_DELIMITED, JoinVoiceRoomReq.class);
    }

    @Override
    public int encodedSize(JoinVoiceRoomReq value) {
      // The total must match exactly what encode writes, since Wire uses it for the length prefix
      // when this message is nested. A null optional field adds 0 bytes; max_num = 300 adds 3 (one
      // key byte for tag 4 plus a two-byte varint).
      return VoiceRoomInfo.ADAPTER.encodedSizeWithTag(1, value.room_info)
          + UserItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.user_list)
          + (value.is_notice != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.is_notice) : 0)
          + (value.max_num != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.max_num) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, JoinVoiceRoomReq value) throws IOException {
      // Fields go out in tag order, with unknown fields last as raw bytes that are already in wire
      // form.
      VoiceRoomInfo.ADAPTER.encodeWithTag(writer, 1, value.room_info);
      UserItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.user_list);
      if (value.is_notice != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.is_notice);
      if (value.max_num != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.max_num);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public JoinVoiceRoomReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message. A repeated tag 3 or 4 keeps the last
      // value, while each tag 2 appends one more user item.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.room_info(VoiceRoomInfo.ADAPTER.decode(reader)); break;
          case 2: builder.user_list.add(UserItem.ADAPTER.decode(reader)); break;
          case 3: builder.is_notice(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.max_num(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // An unrecognised tag is read with its own wire encoding and kept, so re-encoding this
            // message writes it back out.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The message is closed before build(), which throws if tag 1 never appeared.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public JoinVoiceRoomReq redact(JoinVoiceRoomReq value) {
      // Redacts a copy: room_info and each list element go through their own adapters and unknown
      // fields are dropped, while is_notice and max_num are kept unchanged.
      Builder builder = value.newBuilder();
      builder.room_info = VoiceRoomInfo.ADAPTER.redact(builder.room_info);
      Internal.redactElements(builder.user_list, UserItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
