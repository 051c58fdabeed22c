/*
 * Immutable protobuf message that attaches two repeated lists, microphone position entries and
 * microphone status entries, to a required room, serialised through the Wire library. Decoding
 * fills a Builder: tag 1 sets room, each tag 2 entry is appended to mic_list and each tag 3 entry
 * to mic_status_list, and then build is called. Only room is required, so a message that carries a
 * room and no entries is valid and has empty lists. The nested types are handled by their own
 * adapters: RoomItem.ADAPTER, MicPosItem.ADAPTER and MicStatusItem.ADAPTER.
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

public final class RoomMicInfo extends Message<RoomMicInfo, RoomMicInfo.Builder> {
  /**
   * Shared adapter that both constructors pass to the Message superclass.
   */
  public static final ProtoAdapter<RoomMicInfo> ADAPTER = new ProtoAdapter_RoomMicInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Required nested room, encoded as a length-delimited field with RoomItem's adapter.
   */
  @WireField(
      tag = 1,
      adapter = "com.qt.qq.middle_chatroommgr.RoomItem#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final RoomItem room;

  /**
   * 麦位信息
   */
  @WireField(
      tag = 2,
      adapter = "com.qt.qq.middle_chatroommgr.MicPosItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MicPosItem> mic_list;

  /**
   * 麦位状态信息
   */
  @WireField(
      tag = 3,
      adapter = "com.qt.qq.middle_chatroommgr.MicStatusItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MicStatusItem> mic_status_list;

  public RoomMicInfo(RoomItem room, List<MicPosItem> mic_list, List<MicStatusItem> mic_status_list) {
    this(room, mic_list, mic_status_list, ByteString.EMPTY);
  }

  public RoomMicInfo(RoomItem room, List<MicPosItem> mic_list, List<MicStatusItem> mic_status_list,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room = room;
    this.mic_list = Internal.immutableCopyOf("mic_list", mic_list);
    this.mic_status_list = Internal.immutableCopyOf("mic_status_list", mic_status_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room = room;
    builder.mic_list = Internal.copyOf("mic_list", mic_list);
    builder.mic_status_list = Internal.copyOf("mic_status_list", mic_status_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RoomMicInfo)) return false;
    RoomMicInfo o = (RoomMicInfo) other;
    // room is compared directly because build rejects a null room; list equality depends on order,
    // so the same entries in a different order make two messages unequal.
    return unknownFields().equals(o.unknownFields())
        && room.equals(o.room)
        && mic_list.equals(o.mic_list)
        && mic_status_list.equals(o.mic_status_list);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the field inherited from Message, where 0 means not yet computed, so a
    // real hash of 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + room.hashCode();
      result = result * 37 + mic_list.hashCode();
      result = result * 37 + mic_status_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", room=").append(room);
    // Empty lists are left out, so a message with only a room prints as
    // RoomMicInfo{room=RoomItem{...}}.
    if (!mic_list.isEmpty()) builder.append(", mic_list=").append(mic_list);
    if (!mic_status_list.isEmpty()) builder.append(", mic_status_list=").append(mic_status_list);
    return builder.replace(0, 2, "RoomMicInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_RoomMicInfo extends ProtoAdapter<RoomMicInfo> {
    ProtoAdapter_RoomMicInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, RoomMicInfo.class);
    }

    @Override
    public int encodedSize(RoomMicInfo value) {
      // Each repeated adapter sizes every element with its own tag and length prefix, and an empty
      // list adds 0 bytes, so the total matches what encode writes.
      return RoomItem.ADAPTER.encodedSizeWithTag(1, value.room)
          + MicPosItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.mic_list)
          + MicStatusItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.mic_status_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RoomMicInfo value) throws IOException {
      RoomItem.ADAPTER.encodeWithTag(writer, 1, value.room);
      // Elements are written in list order, each as a separate tag-2 or tag-3 entry, and unknown
      // fields follow after both lists.
      MicPosItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.mic_list);
      MicStatusItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.mic_status_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RoomMicInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags 2 and 3 may interleave on the wire; each entry goes to its own list, and order of
      // arrival is kept within that list.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.room(RoomItem.ADAPTER.decode(reader)); break;
          case 2: builder.mic_list.add(MicPosItem.ADAPTER.decode(reader)); break;
          case 3: builder.mic_status_list.add(MicStatusItem.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build throws if tag 1 never arrived; either list may have stayed empty.
      return builder.build();
    }

    @Override
    public RoomMicInfo redact(RoomMicInfo value) {
      // Redacts the room and every element of both builder lists in place, then drops unknown
      // fields.
      Builder builder = value.newBuilder();
      builder.room = RoomItem.ADAPTER.redact(builder.room);
      Internal.redactElements(builder.mic_list, MicPosItem.ADAPTER);
      Internal.redactElements(builder.mic_status_list, MicStatusItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<RoomMicInfo, Builder> {
    public RoomItem room;

    public List<MicPosItem> mic_list;

    public List<MicStatusItem> mic_status_list;

    public Builder() {
      // Both lists start empty, so decode can append without null checks and build succeeds with
      // no entries.
      mic_list = Internal.newMutableList();
      mic_status_list = Internal.newMutableList();
    }

    public Builder room(RoomItem room) {
      this.room = room;
      return this;
    }

    /**
     * 麦位信息
     */
    public Builder mic_list(List<MicPosItem> mic_list) {
      // Rejects a list that has null elements; the caller's list object is then kept as is until
      // build.
      Internal.checkElementsNotNull(mic_list);
      this.mic_list = mic_list;
      return this;
    }

    /**
     * 麦位状态信息
     */
    public Builder mic_status_list(List<MicStatusItem> mic_status_list) {
      Internal.checkElementsNotNull(mic_status_list);
      this.mic_status_list = mic_status_list;
      return this;
    }

    @Override
    public RoomMicInfo build() {
      // Only room is checked, because the repeated lists are never required.
      if (room == null) {
        throw Internal.missingRequiredFields(room, "room");
      }
      return new RoomMicInfo(room, mic_list, mic_status_list, super.buildUnknownFields());
    }
  }
}
