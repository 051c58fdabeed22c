/*
 * Holds a response in which only result is required, err_msg, room_id and mic_num are optional and
 * may be null, and remove_users is a repeated list, and converts it to and from protobuf bytes
 * through Wire. As in the request, instances come from Builder.build() or from the adapter's
 * decode, which fills a Builder and then builds it, and unknown tags are kept as raw bytes and
 * written back after the known fields. The list is copied at each hand-off: an immutable copy in
 * the message and a mutable copy in newBuilder(). The hash is cached after the first call.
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

public final class SetMicNumRsp extends Message<SetMicNumRsp, SetMicNumRsp.Builder> {
  public static final ProtoAdapter<SetMicNumRsp> ADAPTER = new ProtoAdapter_SetMicNumRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  /**
   * These are not applied by build or decode, so an absent optional field stays null instead of
   * taking these values.
   */
  public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

  public static final Long DEFAULT_ROOM_ID = 0L;

  public static final Integer DEFAULT_MIC_NUM = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  /**
   * Fields 2 to 4 may be null, and equals, hashCode, toString and the adapter each test for null
   * before using them.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString err_msg;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long room_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer mic_num;

  /**
   * This list is empty, not null, when no values were given or decoded.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REPEATED
  )
  public final List<Long> remove_users;

  public SetMicNumRsp(Integer result, ByteString err_msg, Long room_id, Integer mic_num, List<Long> remove_users) {
    this(result, err_msg, room_id, mic_num, remove_users, ByteString.EMPTY);
  }

  public SetMicNumRsp(Integer result, ByteString err_msg, Long room_id, Integer mic_num, List<Long> remove_users, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
    this.room_id = room_id;
    this.mic_num = mic_num;
    // Storing an immutable copy keeps later changes to the caller's list from reaching the
    // message.
    this.remove_users = Internal.immutableCopyOf("remove_users", remove_users);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    builder.room_id = room_id;
    builder.mic_num = mic_num;
    // The builder gets its own mutable list, so adding to it does not touch this message's list.
    builder.remove_users = Internal.copyOf("remove_users", remove_users);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetMicNumRsp)) return false;
    SetMicNumRsp o = (SetMicNumRsp) other;
    // Only result is compared with equals directly; the optional fields go through
    // Internal.equals, which treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(err_msg, o.err_msg)
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(mic_num, o.mic_num)
        && remove_users.equals(o.remove_users);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.result.hashCode();
      // A null optional field adds 0, so the hash stays defined when fields are absent.
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (mic_num != null ? mic_num.hashCode() : 0);
      result = result * 37 + remove_users.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // result is always appended first, so replace(0, 2, ...) always removes its leading ", "; null
    // fields and an empty list are left out, giving for example "SetMicNumRsp{result=0}".
    builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (mic_num != null) builder.append(", mic_num=").append(mic_num);
    if (!remove_users.isEmpty()) builder.append(", remove_users=").append(remove_users);
    return builder.replace(0, 2, "SetMicNumRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SetMicNumRsp, Builder> {
    public Integer result;

    public ByteString err_msg;

    public Long room_id;

    public Integer mic_num;

    public List<Long> remove_users;

    public Builder() {
      // Starts with an empty mutable list so that decode can add elements one at a time.
      this.remove_users = Internal.newMutableList();
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder err_msg(ByteString err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    public Builder room_id(Long room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder mic_num(Integer mic_num) {
      this.mic_num = mic_num;
      return this;
    }

    public Builder remove_users(List<Long> remove_users) {
      // Rejects a list that holds null elements, then keeps the caller's list itself; the message
      // constructor makes the copy later, at build time.
      Internal.checkElementsNotNull(remove_users);
      this.remove_users = remove_users;
      return this;
    }

    @Override
    public SetMicNumRsp build() {
      // Only result is checked here, so the other fields may stay null.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new SetMicNumRsp(result, err_msg, room_id, mic_num, remove_users, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetMicNumRsp extends ProtoAdapter<SetMicNumRsp> {
    ProtoAdapter_SetMicNumRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, SetMicNumRsp.class);
    }

    @Override
    public int encodedSize(SetMicNumRsp value) {
      // Optional fields add size only when they are non-null, and the repeated field adds one
      // tagged entry per element, so an empty list adds nothing.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
          + (value.room_id != null ? ProtoAdapter.UINT64.encodedSizeWithTag(3, value.room_id) : 0)
          + (value.mic_num != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.mic_num) : 0)
          + ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(5, value.remove_users)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetMicNumRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
      if (value.room_id != null) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.room_id);
      if (value.mic_num != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.mic_num);
      ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 5, value.remove_users);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetMicNumRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 4: builder.mic_num(ProtoAdapter.UINT32.decode(reader)); break;
          // Each tag-5 entry appends one value, so entries build up in the order they are read
          // instead of replacing each other like the single-value tags.
          case 5: builder.remove_users.add(ProtoAdapter.UINT64.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Input without tag 1 fails here, while missing optional tags leave nulls.
      return builder.build();
    }

    @Override
    public SetMicNumRsp redact(SetMicNumRsp value) {
      Builder builder = value.newBuilder();
      // Only the unknown bytes are removed; err_msg and the other fields are kept unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
