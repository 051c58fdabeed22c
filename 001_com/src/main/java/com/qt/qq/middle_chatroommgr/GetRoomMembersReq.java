/*
 * Carries a request for a room's members, giving business ID and type, room ID and type, the
 * requesting user, and the pos and num values, and converts it to and from protobuf wire format
 * with Wire. All seven fields are required. Builder.build throws unless each one is set, and the
 * decoder finishes through build, so bytes missing any of tags 1 to 7 fail to decode. Instances
 * are immutable: newBuilder copies the values and unknown fields into a Builder for edits. The
 * adapter writes tags 1 to 7 in order and then the kept unknown fields.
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

import okio.ByteString;

public final class GetRoomMembersReq extends Message<GetRoomMembersReq, GetRoomMembersReq.Builder> {
  public static final ProtoAdapter<GetRoomMembersReq> ADAPTER = new ProtoAdapter_GetRoomMembersReq();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_BIZ_ID = 0;

  public static final Integer DEFAULT_BIZ_TYPE = 0;

  public static final Long DEFAULT_ROOM_ID = 0L;

  public static final Integer DEFAULT_ROOM_TYPE = 0;

  public static final Long DEFAULT_USER_ID = 0L;

  public static final Integer DEFAULT_POS = 0;

  public static final Integer DEFAULT_NUM = 0;

  /**
   * 对应的业务ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer biz_id;

  /**
   * 对应的业务类型
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer biz_type;

  /**
   * 房间ID
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long room_id;

  /**
   * 聊天房间类型
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer room_type;

  /**
   * 请求者ID
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long user_id;

  /**
   * 起始位置
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer pos;

  /**
   * 请求数量
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer num;

  /**
   * Starts with no unknown fields; neither constructor checks for null values, which only
   * Builder.build does.
   */
  public GetRoomMembersReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type,
      Long user_id, Integer pos, Integer num) {
    this(biz_id, biz_type, room_id, room_type, user_id, pos, num, ByteString.EMPTY);
  }

  public GetRoomMembersReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type,
      Long user_id, Integer pos, Integer num, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.biz_id = biz_id;
    this.biz_type = biz_type;
    this.room_id = room_id;
    this.room_type = room_type;
    this.user_id = user_id;
    this.pos = pos;
    this.num = num;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.biz_id = biz_id;
    builder.biz_type = biz_type;
    builder.room_id = room_id;
    builder.room_type = room_type;
    builder.user_id = user_id;
    builder.pos = pos;
    builder.num = num;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRoomMembersReq)) return false;
    GetRoomMembersReq o = (GetRoomMembersReq) other;
    // Each field's equals is called directly, which relies on all seven being non-null, as build
    // and decode ensure; unknown fields also count toward equality.
    return unknownFields().equals(o.unknownFields())
        && biz_id.equals(o.biz_id)
        && biz_type.equals(o.biz_type)
        && room_id.equals(o.room_id)
        && room_type.equals(o.room_type)
        && user_id.equals(o.user_id)
        && pos.equals(o.pos)
        && num.equals(o.num);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Cached in the Message base, with 0 meaning not yet computed; each step multiplies by 37
      // and adds the next hash, an Integer hashing to its value and a Long to the XOR of its
      // halves, so room_id 5 adds 5.
      result = unknownFields().hashCode();
      result = result * 37 + biz_id.hashCode();
      result = result * 37 + biz_type.hashCode();
      result = result * 37 + room_id.hashCode();
      result = result * 37 + room_type.hashCode();
      result = result * 37 + user_id.hashCode();
      result = result * 37 + pos.hashCode();
      result = result * 37 + num.hashCode();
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
    builder.append(", user_id=").append(user_id);
    builder.append(", pos=").append(pos);
    builder.append(", num=").append(num);
    // No field is skipped, so all zeros give GetRoomMembersReq{biz_id=0, biz_type=0, room_id=0,
    // room_type=0, user_id=0, pos=0, num=0}.
    return builder.replace(0, 2, "GetRoomMembersReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetRoomMembersReq, Builder> {
    public Integer biz_id;

    public Integer biz_type;

    public Long room_id;

    public Integer room_type;

    public Long user_id;

    public Integer pos;

    public Integer num;

    /**
     * Every field starts null, so each of the seven setters, or newBuilder, must fill it before
     * build succeeds.
     */
    public Builder() {
    }

    /**
     * 对应的业务ID
     */
    public Builder biz_id(Integer biz_id) {
      this.biz_id = biz_id;
      return this;
    }

    /**
     * 对应的业务类型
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

    /**
     * 聊天房间类型
     */
    public Builder room_type(Integer room_type) {
      this.room_type = room_type;
      return this;
    }

    /**
     * 请求者ID
     */
    public Builder user_id(Long user_id) {
      this.user_id = user_id;
      return this;
    }

    /**
     * 起始位置
     */
    public Builder pos(Integer pos) {
      this.pos = pos;
      return this;
    }

    /**
     * 请求数量
     */
    public Builder num(Integer num) {
      this.num = num;
      return this;
    }

    @Override
    public GetRoomMembersReq build() {
      // missingRequiredFields names every null field in one exception, for example both biz_id and
      // num when both were left unset, not just the first one found.
      if (biz_id == null
          || biz_type == null
          || room_id == null
          || room_type == null
          || user_id == null
          || pos == null
          || num == null) {
        throw Internal.missingRequiredFields(biz_id, "biz_id",
            biz_type, "biz_type",
            room_id, "room_id",
            room_type, "room_type",
            user_id, "user_id",
            pos, "pos",
            num, "num");
      }
      return new GetRoomMembersReq(biz_id, biz_type, room_id, room_type, user_id, pos, num, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetRoomMembersReq extends ProtoAdapter<GetRoomMembersReq> {
    ProtoAdapter_GetRoomMembersReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetRoomMembersReq.class);
    }

    @Override
    public int encodedSize(GetRoomMembersReq value) {
      // Must equal what encode writes. Values go out as unsigned varints: a room_type Integer of
      // -1, meaning 4294967295 unsigned, takes 5 bytes plus a 1-byte key. A negative user_id Long
      // takes 10 bytes plus the key, and 0 takes 1 byte plus the key.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.biz_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.biz_type)
          + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.room_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.room_type)
          + ProtoAdapter.UINT64.encodedSizeWithTag(5, value.user_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(6, value.pos)
          + ProtoAdapter.UINT32.encodedSizeWithTag(7, value.num)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetRoomMembersReq value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.biz_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.biz_type);
      ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.room_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.room_type);
      ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.user_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.pos);
      ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.num);
      // Unknown fields kept from decoding are written back as raw bytes after the known ones, and
      // their size is already in encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetRoomMembersReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags may arrive in any order, and a repeated tag replaces the earlier value; a missing
      // required tag surfaces only when build runs at the end.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.biz_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.biz_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 4: builder.room_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.user_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 6: builder.pos(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.num(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // Unrecognized tags are read by their wire encoding and stored so encode can write
            // them back unchanged.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Pairs with the token from beginMessage so the reader ends just after this message, which
      // matters when it is nested in a larger one.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetRoomMembersReq redact(GetRoomMembersReq value) {
      // No field is marked redacted, so redaction only drops unknown fields; build checks the
      // required fields again, which passes for any message made by build or decode.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
