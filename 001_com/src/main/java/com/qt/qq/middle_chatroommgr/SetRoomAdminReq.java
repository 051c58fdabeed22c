/*
 * Holds a request naming a business (id and type), a chat room (id and type) and the user to make
 * that room's admin, and converts it to and from protobuf wire bytes. Instances come from Builder,
 * whose build() rejects any missing field, or from the nested adapter's decode(), which fills a
 * Builder tag by tag and then calls that same build(). Tags this class does not know are kept as
 * unknown-field bytes and written back out after the five known fields.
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

/**
 * 设置聊天室成员为管理员 Request
 */
public final class SetRoomAdminReq extends Message<SetRoomAdminReq, SetRoomAdminReq.Builder> {
  /**
   * Shared codec for this message; every constructor passes it to the superclass, which uses it to
   * serialize the instance.
   */
  public static final ProtoAdapter<SetRoomAdminReq> ADAPTER = new ProtoAdapter_SetRoomAdminReq();

  private static final long serialVersionUID = 0L;

  /**
   * Proto default values; build() never substitutes them, so a field left unset still makes
   * build() throw.
   */
  public static final Integer DEFAULT_BIZ_ID = 0;

  public static final Integer DEFAULT_BIZ_TYPE = 0;

  public static final Long DEFAULT_ROOM_ID = 0L;

  public static final Integer DEFAULT_ROOM_TYPE = 0;

  public static final Long DEFAULT_USER_ID = 0L;

  /**
   * 业务ID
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
   * 聊天室id
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long room_id;

  /**
   * 聊天室类型
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer room_type;

  /**
   * 设置管理员对象
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long user_id;

  public SetRoomAdminReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type,
      Long user_id) {
    // Neither constructor checks for nulls; only Builder.build() enforces that all five fields are
    // present.
    this(biz_id, biz_type, room_id, room_type, user_id, ByteString.EMPTY);
  }

  public SetRoomAdminReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type,
      Long user_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.biz_id = biz_id;
    this.biz_type = biz_type;
    this.room_id = room_id;
    this.room_type = room_type;
    this.user_id = user_id;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field plus the unknown-field bytes into a fresh Builder, so editing the builder
    // never changes this immutable message, and rebuilding yields an equal one.
    Builder builder = new Builder();
    builder.biz_id = biz_id;
    builder.biz_type = biz_type;
    builder.room_id = room_id;
    builder.room_type = room_type;
    builder.user_id = user_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetRoomAdminReq)) return false;
    SetRoomAdminReq o = (SetRoomAdminReq) other;
    // Unknown fields take part in equality, so two requests with the same five values but
    // different extra tags are not equal; the plain equals calls assume every field is non-null,
    // as build() guarantees.
    return unknownFields().equals(o.unknownFields())
        && biz_id.equals(o.biz_id)
        && biz_type.equals(o.biz_type)
        && room_id.equals(o.room_id)
        && room_type.equals(o.room_type)
        && user_id.equals(o.user_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // hash that really comes out as 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + biz_id.hashCode();
      result = result * 37 + biz_type.hashCode();
      result = result * 37 + room_id.hashCode();
      result = result * 37 + room_type.hashCode();
      result = result * 37 + user_id.hashCode();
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
    // Each field is appended with a leading ", ", then the first two characters are swapped for
    // the class name: with biz_id=7 the text begins "SetRoomAdminReq{biz_id=7, biz_type=".
    return builder.replace(0, 2, "SetRoomAdminReq{").append('}').toString();
  }

  /**
   * Mutable holder whose fields may be set in any order and overwritten; nothing is validated
   * until build().
   */
  public static final class Builder extends Message.Builder<SetRoomAdminReq, Builder> {
    public Integer biz_id;

    public Integer biz_type;

    public Long room_id;

    public Integer room_type;

    public Long user_id;

    public Builder() {
    }

    /**
     * 业务ID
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
     * 聊天室id
     */
    public Builder room_id(Long room_id) {
      this.room_id = room_id;
      return this;
    }

    /**
     * 聊天室类型
     */
    public Builder room_type(Integer room_type) {
      this.room_type = room_type;
      return this;
    }

    /**
     * 设置管理员对象
     */
    public Builder user_id(Long user_id) {
      this.user_id = user_id;
      return this;
    }

    @Override
    public SetRoomAdminReq build() {
      if (biz_id == null
          || biz_type == null
          || room_id == null
          || room_type == null
          || user_id == null) {
        // The exception message lists which required fields are absent; a decoded message lacking
        // any of the five tags fails here too.
        throw Internal.missingRequiredFields(biz_id, "biz_id",
            biz_type, "biz_type",
            room_id, "room_id",
            room_type, "room_type",
            user_id, "user_id");
      }
      return new SetRoomAdminReq(biz_id, biz_type, room_id, room_type, user_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetRoomAdminReq extends ProtoAdapter<SetRoomAdminReq> {
    ProtoAdapter_SetRoomAdminReq() {
      super(FieldEncoding.LENGTH_DELIMITED, SetRoomAdminReq.class);
    }

    @Override
    public int encodedSize(SetRoomAdminReq value) {
      // Must equal the number of bytes encode() writes: each field's tag and varint, plus the raw
      // unknown bytes.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.biz_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.biz_type)
          + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.room_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.room_type)
          + ProtoAdapter.UINT64.encodedSizeWithTag(5, value.user_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetRoomAdminReq value) throws IOException {
      // Known fields go out in tag order 1 to 5, followed by the preserved unknown bytes, so a
      // decoded and re-encoded request keeps tags this class does not know.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.biz_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.biz_type);
      ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.room_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.room_type);
      ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.user_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetRoomAdminReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage() returns a token that endMessage() needs to close this message's bounds;
      // nextTag() yields -1 once they are reached.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag that repeats on the wire overwrites the builder value, so the last occurrence
          // wins.
          case 1: builder.biz_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.biz_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 4: builder.room_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.user_id(ProtoAdapter.UINT64.decode(reader)); break;
          default: {
            // An unrecognized tag is read with the raw adapter for its wire type and kept, not
            // dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SetRoomAdminReq redact(SetRoomAdminReq value) {
      // Redaction only strips unknown fields; none of the known fields is marked redacted, so all
      // five stay as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
