/*
 * Immutable protobuf message that pairs a room (RoomItem) with its creation time, a count and a
 * repeated list of user entries, serialised through the Wire library. Instances come from Builder,
 * and ProtoAdapter_RoomInfo.decode also fills a Builder tag by tag before calling build, so both
 * paths share the same required-field check on room, room_create_time and sum. The nested room is
 * written and read with RoomItem.ADAPTER, and each user entry with UserInfoItem.ADAPTER. Fields
 * with unrecognised tags are kept as unknown fields and written back out after the known ones.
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

public final class RoomInfo extends Message<RoomInfo, RoomInfo.Builder> {
  /**
   * Single shared adapter that serialises and parses this message; both constructors pass it to
   * the Message superclass.
   */
  public static final ProtoAdapter<RoomInfo> ADAPTER = new ProtoAdapter_RoomInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Zero default for the field; build does not fall back to it, so an unset room_create_time or
   * sum still makes build throw.
   */
  public static final Integer DEFAULT_ROOM_CREATE_TIME = 0;

  public static final Integer DEFAULT_SUM = 0;

  /**
   * 房间
   */
  @WireField(
      tag = 1,
      adapter = "com.qt.qq.middle_chatroommgr.RoomItem#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final RoomItem room;

  /**
   * 房间创建时间
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer room_create_time;

  /**
   * Decoded as UINT32 into a Java Integer, so a wire value above 2147483647 shows up negative,
   * e.g. 4294967295 reads as -1; room_create_time behaves the same way.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer sum;

  /**
   * Repeated field: each element travels as a separate tag-4 entry, and decode appends them in
   * arrival order, so an absent list decodes as empty.
   */
  @WireField(
      tag = 4,
      adapter = "com.qt.qq.middle_chatroommgr.UserInfoItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<UserInfoItem> user_list;

  public RoomInfo(RoomItem room, Integer room_create_time, Integer sum, List<UserInfoItem> user_list) {
    this(room, room_create_time, sum, user_list, ByteString.EMPTY);
  }

  public RoomInfo(RoomItem room, Integer room_create_time, Integer sum, List<UserInfoItem> user_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room = room;
    this.room_create_time = room_create_time;
    this.sum = sum;
    this.user_list = Internal.immutableCopyOf("user_list", user_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room = room;
    builder.room_create_time = room_create_time;
    builder.sum = sum;
    builder.user_list = Internal.copyOf("user_list", user_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RoomInfo)) return false;
    RoomInfo o = (RoomInfo) other;
    // Required fields are compared with plain equals because build rejects nulls for them; unknown
    // fields also take part, so two messages differing only in unrecognised tags are unequal.
    return unknownFields().equals(o.unknownFields())
        && room.equals(o.room)
        && room_create_time.equals(o.room_create_time)
        && sum.equals(o.sum)
        && user_list.equals(o.user_list);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message, where 0 means not yet computed, so a
    // message whose hash is 0 recomputes it on every call; each field folds in as result*37 +
    // fieldHash, e.g. result 2 and field hash 5 give 79.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + room.hashCode();
      result = result * 37 + room_create_time.hashCode();
      result = result * 37 + sum.hashCode();
      result = result * 37 + user_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every piece starts with ", ", and the final replace swaps the first two characters for the
    // class name, giving e.g. RoomInfo{room=..., room_create_time=10, sum=3}; an empty user_list
    // is left out.
    builder.append(", room=").append(room);
    builder.append(", room_create_time=").append(room_create_time);
    builder.append(", sum=").append(sum);
    if (!user_list.isEmpty()) builder.append(", user_list=").append(user_list);
    return builder.replace(0, 2, "RoomInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_RoomInfo extends ProtoAdapter<RoomInfo> {
    ProtoAdapter_RoomInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, RoomInfo.class);
    }

    @Override
    public int encodedSize(RoomInfo value) {
      // The total must equal exactly the bytes encode writes, because an enclosing message uses
      // this size as the length prefix.
      return RoomItem.ADAPTER.encodedSizeWithTag(1, value.room)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.room_create_time)
          + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.sum)
          + UserInfoItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.user_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RoomInfo value) throws IOException {
      RoomItem.ADAPTER.encodeWithTag(writer, 1, value.room);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.room_create_time);
      ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.sum);
      UserInfoItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.user_list);
      // Unknown fields are appended raw after the known ones, so tags this class does not
      // recognise survive a decode-then-encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RoomInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; a scalar tag seen twice keeps the
      // last value, while each tag-4 entry adds to user_list.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.room(RoomItem.ADAPTER.decode(reader)); break;
          case 2: builder.room_create_time(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.sum(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.user_list.add(UserInfoItem.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build throws if room, room_create_time or sum never appeared, so incomplete input fails
      // here instead of yielding a partial object.
      return builder.build();
    }

    @Override
    public RoomInfo redact(RoomInfo value) {
      // Redaction recurses into the nested room and into each user entry, then drops unknown
      // fields; the two counters are kept.
      Builder builder = value.newBuilder();
      builder.room = RoomItem.ADAPTER.redact(builder.room);
      Internal.redactElements(builder.user_list, UserInfoItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<RoomInfo, Builder> {
    public RoomItem room;

    public Integer room_create_time;

    public Integer sum;

    public List<UserInfoItem> user_list;

    public Builder() {
      // Starts with an empty list so decode can add repeated entries without a null check.
      user_list = Internal.newMutableList();
    }

    /**
     * 房间
     */
    public Builder room(RoomItem room) {
      this.room = room;
      return this;
    }

    /**
     * 房间创建时间
     */
    public Builder room_create_time(Integer room_create_time) {
      this.room_create_time = room_create_time;
      return this;
    }

    public Builder sum(Integer sum) {
      this.sum = sum;
      return this;
    }

    public Builder user_list(List<UserInfoItem> user_list) {
      // Rejects a list that has null elements, then keeps the caller's list itself, which build
      // later passes to the RoomInfo constructor.
      Internal.checkElementsNotNull(user_list);
      this.user_list = user_list;
      return this;
    }

    @Override
    public RoomInfo build() {
      // user_list is not checked here, because an empty list is valid for a repeated field.
      if (room == null
          || room_create_time == null
          || sum == null) {
        throw Internal.missingRequiredFields(room, "room",
            room_create_time, "room_create_time",
            sum, "sum");
      }
      return new RoomInfo(room, room_create_time, sum, user_list, super.buildUnknownFields());
    }
  }
}
