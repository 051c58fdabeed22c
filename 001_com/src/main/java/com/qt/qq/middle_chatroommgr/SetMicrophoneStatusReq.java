/*
 * Holds one request to set a microphone status in a chat room as an immutable protobuf message,
 * with seven required fields and two optional ones, and converts it to and from the wire format.
 * Callers either fill a Builder, whose build() rejects any missing required field, or decode bytes
 * through ADAPTER. ADAPTER's decode() feeds each tag into a Builder and finishes with the same
 * build(). Encoding writes tags 1 to 9 in order, then any unknown fields kept from decoding, so
 * fields this class does not know survive a decode and re-encode. equals and hashCode cover all
 * nine fields plus the unknown fields.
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

public final class SetMicrophoneStatusReq extends Message<SetMicrophoneStatusReq, SetMicrophoneStatusReq.Builder> {
  /**
   * Single shared adapter that the constructor passes to the base Message and that callers use to
   * size, encode and decode instances; the adapter class has no fields, so it carries no
   * per-message state.
   */
  public static final ProtoAdapter<SetMicrophoneStatusReq> ADAPTER = new ProtoAdapter_SetMicrophoneStatusReq();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_USER_ID = 0L;

  /**
   * biz_id and the other uint32 fields are held in a signed Integer, so a wire value above
   * 2147483647 reads back as a negative number; the uint64 fields in Long behave the same way
   * above 9223372036854775807.
   */
  public static final Integer DEFAULT_BIZ_ID = 0;

  public static final Integer DEFAULT_BIZ_TYPE = 0;

  public static final Long DEFAULT_ROOM_ID = 0L;

  public static final Integer DEFAULT_ROOM_TYPE = 0;

  public static final Integer DEFAULT_CLIENT_TYPE = 0;

  public static final Integer DEFAULT_STATUS = 0;

  public static final Long DEFAULT_THIRD_ID = 0L;

  public static final ByteString DEFAULT_EXT_INFO = ByteString.EMPTY;

  /**
   * 用户ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long user_id;

  /**
   * 业务ID
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer biz_id;

  /**
   * 业务类型
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer biz_type;

  /**
   * 房间ID
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long room_id;

  /**
   * 房间类型
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer room_type;

  /**
   * 客户端类型
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer client_type;

  /**
   * 话筒状态
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer status;

  /**
   * 第三方发起者ID
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long third_id;

  /**
   * 第三方自定义扩展字段 buf格式
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString ext_info;

  public SetMicrophoneStatusReq(Long user_id, Integer biz_id, Integer biz_type, Long room_id,
      Integer room_type, Integer client_type, Integer status, Long third_id, ByteString ext_info) {
    // Starts with no unknown fields, so a message made this way re-encodes only its nine declared
    // fields.
    this(user_id, biz_id, biz_type, room_id, room_type, client_type, status, third_id, ext_info, ByteString.EMPTY);
  }

  public SetMicrophoneStatusReq(Long user_id, Integer biz_id, Integer biz_type, Long room_id,
      Integer room_type, Integer client_type, Integer status, Long third_id, ByteString ext_info,
      ByteString unknownFields) {
    // Passing ADAPTER lets the base Message encode through this class's adapter. The arguments are
    // stored as given with no null check, so required fields are enforced only when going through
    // Builder.build().
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.biz_id = biz_id;
    this.biz_type = biz_type;
    this.room_id = room_id;
    this.room_type = room_type;
    this.client_type = client_type;
    this.status = status;
    this.third_id = third_id;
    this.ext_info = ext_info;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown fields into a fresh Builder, so changing the builder
    // never alters this message. The ByteString values are shared rather than copied, which okio's
    // immutable ByteString allows.
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.biz_id = biz_id;
    builder.biz_type = biz_type;
    builder.room_id = room_id;
    builder.room_type = room_type;
    builder.client_type = client_type;
    builder.status = status;
    builder.third_id = third_id;
    builder.ext_info = ext_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetMicrophoneStatusReq)) return false;
    SetMicrophoneStatusReq o = (SetMicrophoneStatusReq) other;
    // Required fields are compared with their own equals, which assumes they are non-null as
    // build() ensures. The optional third_id and ext_info, which may be null, go through
    // Internal.equals. Two messages that differ only in unknown fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && user_id.equals(o.user_id)
        && biz_id.equals(o.biz_id)
        && biz_type.equals(o.biz_type)
        && room_id.equals(o.room_id)
        && room_type.equals(o.room_type)
        && client_type.equals(o.client_type)
        && status.equals(o.status)
        && Internal.equals(third_id, o.third_id)
        && Internal.equals(ext_info, o.ext_info);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash works out to exactly 0 is recomputed on each call. Each step multiplies
    // by 37 and adds the next field, and a null optional field counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + user_id.hashCode();
      result = result * 37 + biz_id.hashCode();
      result = result * 37 + biz_type.hashCode();
      result = result * 37 + room_id.hashCode();
      result = result * 37 + room_type.hashCode();
      result = result * 37 + client_type.hashCode();
      result = result * 37 + status.hashCode();
      result = result * 37 + (third_id != null ? third_id.hashCode() : 0);
      result = result * 37 + (ext_info != null ? ext_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every entry starts with ", " and the first two characters are later swapped for the class
    // name. For example, ", user_id=7, biz_id=1" becomes "SetMicrophoneStatusReq{user_id=7,
    // biz_id=1}". An unconditional entry must stay first so that the replaced characters are
    // always a separator.
    builder.append(", user_id=").append(user_id);
    builder.append(", biz_id=").append(biz_id);
    builder.append(", biz_type=").append(biz_type);
    builder.append(", room_id=").append(room_id);
    builder.append(", room_type=").append(room_type);
    builder.append(", client_type=").append(client_type);
    builder.append(", status=").append(status);
    // Optional fields are left out of the text when null rather than printed as null.
    if (third_id != null) builder.append(", third_id=").append(third_id);
    if (ext_info != null) builder.append(", ext_info=").append(ext_info);
    return builder.replace(0, 2, "SetMicrophoneStatusReq{").append('}').toString();
  }

  /**
   * Mutable holder whose public fields can be set directly or through the chained setters. Each
   * setter overwrites the field, so the last value set wins; this is also how a tag repeated in
   * decoded input resolves.
   */
  public static final class Builder extends Message.Builder<SetMicrophoneStatusReq, Builder> {
    public Long user_id;

    public Integer biz_id;

    public Integer biz_type;

    public Long room_id;

    public Integer room_type;

    public Integer client_type;

    public Integer status;

    public Long third_id;

    public ByteString ext_info;

    public Builder() {
    }

    /**
     * 用户ID
     */
    public Builder user_id(Long user_id) {
      this.user_id = user_id;
      return this;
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
     * 客户端类型
     */
    public Builder client_type(Integer client_type) {
      this.client_type = client_type;
      return this;
    }

    /**
     * 话筒状态
     */
    public Builder status(Integer status) {
      this.status = status;
      return this;
    }

    /**
     * 第三方发起者ID
     */
    public Builder third_id(Long third_id) {
      this.third_id = third_id;
      return this;
    }

    /**
     * 第三方自定义扩展字段 buf格式
     */
    public Builder ext_info(ByteString ext_info) {
      this.ext_info = ext_info;
      return this;
    }

    @Override
    public SetMicrophoneStatusReq build() {
      // All seven fields labeled REQUIRED must be non-null, while third_id and ext_info may stay
      // null. Internal.missingRequiredFields builds the exception listing whichever names have
      // null values, and that exception is thrown here.
      if (user_id == null
          || biz_id == null
          || biz_type == null
          || room_id == null
          || room_type == null
          || client_type == null
          || status == null) {
        throw Internal.missingRequiredFields(user_id, "user_id",
            biz_id, "biz_id",
            biz_type, "biz_type",
            room_id, "room_id",
            room_type, "room_type",
            client_type, "client_type",
            status, "status");
      }
      // buildUnknownFields returns what addUnknownField or addUnknownFields stored, so
      // unrecognized tags read during decoding travel into the new message.
      return new SetMicrophoneStatusReq(user_id, biz_id, biz_type, room_id, room_type, client_type, status, third_id, ext_info, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetMicrophoneStatusReq extends ProtoAdapter<SetMicrophoneStatusReq> {
    ProtoAdapter_SetMicrophoneStatusReq() {
      // LENGTH_DELIMITED is how this message is framed when it is nested as a field of another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, SetMicrophoneStatusReq.class);
    }

    @Override
    public int encodedSize(SetMicrophoneStatusReq value) {
      // Must add up to exactly the bytes encode() writes: the same tags, the same skipping of null
      // optional fields, and the raw length of the unknown fields. The total serves as the length
      // prefix when this message is nested.
      return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.user_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.biz_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.biz_type)
          + ProtoAdapter.UINT64.encodedSizeWithTag(4, value.room_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(5, value.room_type)
          + ProtoAdapter.UINT32.encodedSizeWithTag(6, value.client_type)
          + ProtoAdapter.UINT32.encodedSizeWithTag(7, value.status)
          + (value.third_id != null ? ProtoAdapter.UINT64.encodedSizeWithTag(8, value.third_id) : 0)
          + (value.ext_info != null ? ProtoAdapter.BYTES.encodedSizeWithTag(9, value.ext_info) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetMicrophoneStatusReq value) throws IOException {
      // Required fields are written unconditionally, which assumes they are non-null as build()
      // ensures, and the tags go out in ascending order from 1 to 9.
      ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.user_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.biz_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.biz_type);
      ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.room_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.room_type);
      ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.client_type);
      ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.status);
      if (value.third_id != null) ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.third_id);
      if (value.ext_info != null) ProtoAdapter.BYTES.encodeWithTag(writer, 9, value.ext_info);
      // Unknown fields are appended after all known fields, as the raw bytes captured during
      // decoding.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetMicrophoneStatusReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the read with a token, so nextTag returns -1 at this
      // message's end rather than reading into the surrounding data.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.biz_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.biz_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 5: builder.room_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.client_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.status(ProtoAdapter.UINT32.decode(reader)); break;
          case 8: builder.third_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 9: builder.ext_info(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Any other tag is read in the raw form its wire encoding gives and kept on the
            // builder, so encode() writes it back out.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if the input lacked any required field, so decoding a partial message fails instead
      // of returning one with null required fields.
      return builder.build();
    }

    @Override
    public SetMicrophoneStatusReq redact(SetMicrophoneStatusReq value) {
      // Redaction only strips unknown fields, since no declared field is marked for redaction; all
      // nine are kept, and build() checks the required fields again.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
