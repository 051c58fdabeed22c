/*
 * Reply to the user room-info request: a required result code, an optional error message and a
 * list of UserRoomInfo entries, encoded with Wire. Decoding feeds tags into a Builder, hands each
 * tag-3 entry to UserRoomInfo.ADAPTER and appends the result. build() then requires only result,
 * so an empty list is a valid reply. Encoding walks the same fields in tag order and finishes with
 * any unknown fields kept from decoding. Redaction is the one path that reaches into the nested
 * entries, applying UserRoomInfo's own adapter to each.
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

public final class GetUserRoomInfoRsp extends Message<GetUserRoomInfoRsp, GetUserRoomInfoRsp.Builder> {
  public static final ProtoAdapter<GetUserRoomInfoRsp> ADAPTER = new ProtoAdapter_GetUserRoomInfoRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  /**
   * A null err_msg means tag 2 was absent; nothing here substitutes this default.
   */
  public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

  /**
   * 协议返回码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  /**
   * 错误信息
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString err_msg;

  /**
   * 结果列表
   */
  @WireField(
      tag = 3,
      adapter = "com.qt.qq.middle_chatroommgr.UserRoomInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<UserRoomInfo> user_room_list;

  public GetUserRoomInfoRsp(Integer result, ByteString err_msg, List<UserRoomInfo> user_room_list) {
    this(result, err_msg, user_room_list, ByteString.EMPTY);
  }

  public GetUserRoomInfoRsp(Integer result, ByteString err_msg, List<UserRoomInfo> user_room_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
    // An unmodifiable copy, so the message cannot change after construction whatever the caller
    // later does to its list.
    this.user_room_list = Internal.immutableCopyOf("user_room_list", user_room_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    builder.user_room_list = Internal.copyOf("user_room_list", user_room_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserRoomInfoRsp)) return false;
    GetUserRoomInfoRsp o = (GetUserRoomInfoRsp) other;
    // result is compared without a null check because build(), and so decode, always set it;
    // err_msg may be null and goes through Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(err_msg, o.err_msg)
        && user_room_list.equals(o.user_room_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // this.result is needed here because the local variable result shadows the field.
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      result = result * 37 + user_room_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    // An empty list is omitted, so a reply holding only result 0 prints as
    // GetUserRoomInfoRsp{result=0}.
    if (!user_room_list.isEmpty()) builder.append(", user_room_list=").append(user_room_list);
    return builder.replace(0, 2, "GetUserRoomInfoRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserRoomInfoRsp, Builder> {
    public Integer result;

    public ByteString err_msg;

    public List<UserRoomInfo> user_room_list;

    public Builder() {
      // Begins empty and mutable so decode can append entries one at a time.
      user_room_list = Internal.newMutableList();
    }

    /**
     * 协议返回码
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * 错误信息
     */
    public Builder err_msg(ByteString err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    /**
     * 结果列表
     */
    public Builder user_room_list(List<UserRoomInfo> user_room_list) {
      // Rejects null entries up front, since encode and hashCode would reach them later. The list
      // is stored by reference until build() copies it.
      Internal.checkElementsNotNull(user_room_list);
      this.user_room_list = user_room_list;
      return this;
    }

    @Override
    public GetUserRoomInfoRsp build() {
      // Only result is required; a missing err_msg or an empty list still builds.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new GetUserRoomInfoRsp(result, err_msg, user_room_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserRoomInfoRsp extends ProtoAdapter<GetUserRoomInfoRsp> {
    ProtoAdapter_GetUserRoomInfoRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserRoomInfoRsp.class);
    }

    @Override
    public int encodedSize(GetUserRoomInfoRsp value) {
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
          + UserRoomInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.user_room_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserRoomInfoRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
      UserRoomInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.user_room_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserRoomInfoRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.BYTES.decode(reader)); break;
          // Each tag-3 occurrence decodes one nested UserRoomInfo and appends it, keeping wire
          // order.
          case 3: builder.user_room_list.add(UserRoomInfo.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetUserRoomInfoRsp redact(GetUserRoomInfoRsp value) {
      Builder builder = value.newBuilder();
      // Replaces each entry in the builder's list with its redacted form, as UserRoomInfo.ADAPTER
      // defines it, before the new message is built.
      Internal.redactElements(builder.user_room_list, UserRoomInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
