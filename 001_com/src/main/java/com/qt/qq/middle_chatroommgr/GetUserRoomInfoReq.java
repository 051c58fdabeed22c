/*
 * Request asking for the room information of a list of users within one business id and type, with
 * protobuf encoding through Wire. The nested adapter decodes into a Builder, appending each user
 * id from tag 3 to the builder's list, and then build() requires biz_id and biz_type. A message
 * keeps user_list as an immutable copy, while newBuilder() hands out a mutable copy. Edits made on
 * a builder therefore never reach an existing message.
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

public final class GetUserRoomInfoReq extends Message<GetUserRoomInfoReq, GetUserRoomInfoReq.Builder> {
  public static final ProtoAdapter<GetUserRoomInfoReq> ADAPTER = new ProtoAdapter_GetUserRoomInfoReq();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_BIZ_ID = 0;

  public static final Integer DEFAULT_BIZ_TYPE = 0;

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
   * 需要拉取房间信息的用户
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REPEATED
  )
  public final List<Long> user_list;

  public GetUserRoomInfoReq(Integer biz_id, Integer biz_type, List<Long> user_list) {
    this(biz_id, biz_type, user_list, ByteString.EMPTY);
  }

  public GetUserRoomInfoReq(Integer biz_id, Integer biz_type, List<Long> user_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.biz_id = biz_id;
    this.biz_type = biz_type;
    // Copying into an unmodifiable list means later changes to the caller's list, for example one
    // still held by a Builder, do not alter this message.
    this.user_list = Internal.immutableCopyOf("user_list", user_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.biz_id = biz_id;
    builder.biz_type = biz_type;
    // A mutable copy, since decode and callers add to the builder's list directly.
    builder.user_list = Internal.copyOf("user_list", user_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserRoomInfoReq)) return false;
    GetUserRoomInfoReq o = (GetUserRoomInfoReq) other;
    return unknownFields().equals(o.unknownFields())
        && biz_id.equals(o.biz_id)
        && biz_type.equals(o.biz_type)
        && user_list.equals(o.user_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + biz_id.hashCode();
      result = result * 37 + biz_type.hashCode();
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
    // An empty user list is left out of the text entirely, for example
    // GetUserRoomInfoReq{biz_id=1, biz_type=2}.
    if (!user_list.isEmpty()) builder.append(", user_list=").append(user_list);
    return builder.replace(0, 2, "GetUserRoomInfoReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserRoomInfoReq, Builder> {
    public Integer biz_id;

    public Integer biz_type;

    public List<Long> user_list;

    public Builder() {
      // Starts with an empty mutable list so decode can append ids without a setter call; a list
      // that is never filled encodes as no tag-3 entries.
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
     * 业务类型
     */
    public Builder biz_type(Integer biz_type) {
      this.biz_type = biz_type;
      return this;
    }

    /**
     * 需要拉取房间信息的用户
     */
    public Builder user_list(List<Long> user_list) {
      // Rejects null elements before storing. The list itself is kept by reference, so the
      // caller's later edits show up until build() copies it.
      Internal.checkElementsNotNull(user_list);
      this.user_list = user_list;
      return this;
    }

    @Override
    public GetUserRoomInfoReq build() {
      // Both required fields are checked together so the exception names each one that is missing.
      if (biz_id == null
          || biz_type == null) {
        throw Internal.missingRequiredFields(biz_id, "biz_id",
            biz_type, "biz_type");
      }
      return new GetUserRoomInfoReq(biz_id, biz_type, user_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserRoomInfoReq extends ProtoAdapter<GetUserRoomInfoReq> {
    ProtoAdapter_GetUserRoomInfoReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserRoomInfoReq.class);
    }

    @Override
    public int encodedSize(GetUserRoomInfoReq value) {
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.biz_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.biz_type)
          + ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(3, value.user_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserRoomInfoReq value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.biz_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.biz_type);
      ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 3, value.user_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserRoomInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.biz_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.biz_type(ProtoAdapter.UINT32.decode(reader)); break;
          // Every tag-3 occurrence appends one id, so ids keep their wire order and duplicates are
          // kept.
          case 3: builder.user_list.add(ProtoAdapter.UINT64.decode(reader)); break;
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
    public GetUserRoomInfoReq redact(GetUserRoomInfoReq value) {
      Builder builder = value.newBuilder();
      // Nothing here is marked for redaction, so only unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
