/*
 * Defines the request for a chat room's message history as a Wire protobuf type: an immutable
 * message, a mutable Builder and a private adapter that encodes it to bytes and decodes it back.
 * biz_id, biz_type, room_id and room_type are required and build() rejects any of them that is
 * null, while msg_type is optional. Decoding goes through the Builder and so passes the same
 * check, and unrecognised tags are kept as unknown fields and written back on encode.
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

public final class GetRoomHistoryMsgReq extends Message<GetRoomHistoryMsgReq, GetRoomHistoryMsgReq.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<GetRoomHistoryMsgReq> ADAPTER = new ProtoAdapter_GetRoomHistoryMsgReq();

  public static final Integer DEFAULT_BIZ_ID = 0;

  public static final Integer DEFAULT_BIZ_TYPE = 0;

  public static final Long DEFAULT_ROOM_ID = 0L;

  public static final Integer DEFAULT_ROOM_TYPE = 0;

  public static final Integer DEFAULT_MSG_TYPE = 0;

  /**
   * Required uint32 held in a signed Integer; wire values above 2147483647 read back as negative
   * numbers.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Integer biz_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED,
      tag = 2
  )
  public final Integer biz_type;

  /**
   * Required uint64 held in a signed Long.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED,
      tag = 3
  )
  public final Long room_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED,
      tag = 4
  )
  public final Integer room_type;

  /**
   * The only optional field: a null value is neither encoded nor printed, and it counts as 0 in
   * the hash.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 5
  )
  public final Integer msg_type;

  public GetRoomHistoryMsgReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type,
      Integer msg_type) {
    this(biz_id, biz_type, room_id, room_type, msg_type, ByteString.EMPTY);
  }

  /**
   * Takes the unknown-field bytes as given and does no required-field check; that check lives only
   * in Builder.build().
   */
  public GetRoomHistoryMsgReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type,
      Integer msg_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.biz_id = biz_id;
    this.biz_type = biz_type;
    this.room_id = room_id;
    this.room_type = room_type;
    this.msg_type = msg_type;
  }

  /**
   * Starts a Builder holding all five fields plus the unknown fields, the usual way to derive a
   * changed copy.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.biz_id = biz_id;
    builder.biz_type = biz_type;
    builder.room_id = room_id;
    builder.room_type = room_type;
    builder.msg_type = msg_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * The four required fields are compared with equals() directly on the assumption they are
   * non-null; msg_type uses the null-tolerant Internal.equals. Unknown fields take part in
   * equality.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRoomHistoryMsgReq)) return false;
    GetRoomHistoryMsgReq o = (GetRoomHistoryMsgReq) other;
    return unknownFields().equals(o.unknownFields())
        && biz_id.equals(o.biz_id)
        && biz_type.equals(o.biz_type)
        && room_id.equals(o.room_id)
        && room_type.equals(o.room_type)
        && Internal.equals(msg_type, o.msg_type);
  }

  /**
   * Lazily computed and cached in the inherited hashCode field, folding each field in with a
   * factor of 37; a null msg_type contributes 0.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + biz_id.hashCode();
      result = result * 37 + biz_type.hashCode();
      result = result * 37 + room_id.hashCode();
      result = result * 37 + room_type.hashCode();
      result = result * 37 + (msg_type != null ? msg_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Required fields are always printed; for example, with msg_type null the result is
   * "GetRoomHistoryMsgReq{biz_id=1, biz_type=2, room_id=3, room_type=4}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", biz_id=").append(biz_id);
    builder.append(", biz_type=").append(biz_type);
    builder.append(", room_id=").append(room_id);
    builder.append(", room_type=").append(room_type);
    if (msg_type != null) builder.append(", msg_type=").append(msg_type);
    return builder.replace(0, 2, "GetRoomHistoryMsgReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetRoomHistoryMsgReq, Builder> {
    public Integer biz_id;

    public Integer biz_type;

    public Long room_id;

    public Integer room_type;

    public Integer msg_type;

    public Builder() {
    }

    public Builder biz_id(Integer biz_id) {
      this.biz_id = biz_id;
      return this;
    }

    public Builder biz_type(Integer biz_type) {
      this.biz_type = biz_type;
      return this;
    }

    public Builder room_id(Long room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder room_type(Integer room_type) {
      this.room_type = room_type;
      return this;
    }

    public Builder msg_type(Integer msg_type) {
      this.msg_type = msg_type;
      return this;
    }

    /**
     * If any of the four required fields is null, throws the exception from
     * Internal.missingRequiredFields, which lists each missing one.
     */
    @Override
    public GetRoomHistoryMsgReq build() {
      if (biz_id == null
          || biz_type == null
          || room_id == null
          || room_type == null) {
        throw Internal.missingRequiredFields(biz_id, "biz_id",
            biz_type, "biz_type",
            room_id, "room_id",
            room_type, "room_type");
      }
      return new GetRoomHistoryMsgReq(biz_id, biz_type, room_id, room_type, msg_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetRoomHistoryMsgReq extends ProtoAdapter<GetRoomHistoryMsgReq> {
    ProtoAdapter_GetRoomHistoryMsgReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetRoomHistoryMsgReq.class);
    }

    /**
     * Four required fields are sized unconditionally and msg_type only when set. Example: biz_id
     * 1, biz_type 2, room_id 3, room_type 4, no msg_type gives four 2-byte entries, 8 bytes, plus
     * the unknown fields' length.
     */
    @Override
    public int encodedSize(GetRoomHistoryMsgReq value) {
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.biz_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.biz_type)
          + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.room_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.room_type)
          + (value.msg_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.msg_type) : 0)
          + value.unknownFields().size();
    }

    /**
     * Writes in tag order 1 to 5 and appends the raw unknown fields last, mirroring encodedSize.
     */
    @Override
    public void encode(ProtoWriter writer, GetRoomHistoryMsgReq value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.biz_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.biz_type);
      ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.room_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.room_type);
      if (value.msg_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.msg_type);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Loops until nextTag returns -1; a repeated tag overwrites the earlier value, and an unknown
     * tag is kept as raw data. Because the result comes from build(), input lacking any required
     * tag fails here rather than producing a partial message.
     */
    @Override
    public GetRoomHistoryMsgReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.biz_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.biz_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 4: builder.room_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.msg_type(ProtoAdapter.UINT32.decode(reader)); break;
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

    /**
     * With no redacted fields declared, this only strips unknown fields and rebuilds, so the
     * required-field check applies again.
     */
    @Override
    public GetRoomHistoryMsgReq redact(GetRoomHistoryMsgReq value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
