/*
 * Defines an immutable protobuf message with five required fields (tags 1 to 5: biz_id, biz_type,
 * room_id, room_type, op_user) and two optional ones (client_type, sig_info). Callers fill a
 * Builder and call build, which throws if any required field is still null. newBuilder copies a
 * message back into a Builder so it can be edited and rebuilt. The nested adapter writes fields in
 * tag order and decodes bytes back through the same Builder, so decoded input also goes through
 * the required-field check. Tags the adapter does not know are kept as unknown fields and written
 * out again on re-encode.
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

public final class UnsealRoomReq extends Message<UnsealRoomReq, UnsealRoomReq.Builder> {
  public static final ProtoAdapter<UnsealRoomReq> ADAPTER = new ProtoAdapter_UnsealRoomReq();

  /**
   * These zero defaults are only constants; the Builder does not apply them, so an unset required
   * field still makes build throw rather than becoming 0.
   */
  public static final Integer DEFAULT_BIZ_ID = 0;

  public static final Integer DEFAULT_BIZ_TYPE = 0;

  public static final Long DEFAULT_ROOM_ID = 0L;

  public static final Integer DEFAULT_ROOM_TYPE = 0;

  public static final Long DEFAULT_OP_USER = 0L;

  public static final Integer DEFAULT_CLIENT_TYPE = 0;

  private static final long serialVersionUID = 0L;

  /**
   * 业务标识号
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer biz_id;

  /**
   * Carried as uint32 in a Java Integer, so wire values above 2147483647 read back as negative;
   * 4294967295, for example, becomes -1.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer biz_type;

  /**
   * 房间id
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long room_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer room_type;

  /**
   * Carried as uint64 in a Java Long, so values of 2^63 and above appear negative on the Java
   * side.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long op_user;

  /**
   * Optional: when null, this field is left out of encoding, equals, hashCode and toString.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer client_type;

  /**
   * Optional nested message, encoded by SigInfo.ADAPTER as a length-delimited field and passed
   * through SigInfo's own redaction when this message is redacted.
   */
  @WireField(
      tag = 7,
      adapter = "com.qt.qq.middle_chatroommgr.SigInfo#ADAPTER"
  )
  public final SigInfo sig_info;

  public UnsealRoomReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type,
      Long op_user, Integer client_type, SigInfo sig_info) {
    // Starts with no unknown fields; messages that carry unknown fields come only from the Builder
    // or the decoder.
    this(biz_id, biz_type, room_id, room_type, op_user, client_type, sig_info, ByteString.EMPTY);
  }

  public UnsealRoomReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type,
      Long op_user, Integer client_type, SigInfo sig_info, ByteString unknownFields) {
    // The base class keeps ADAPTER and unknownFields, and later encode, unknownFields() and
    // serialization use them.
    super(ADAPTER, unknownFields);
    this.biz_id = biz_id;
    this.biz_type = biz_type;
    this.room_id = room_id;
    this.room_type = room_type;
    this.op_user = op_user;
    this.client_type = client_type;
    this.sig_info = sig_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies each field reference into the Builder, so building it again unchanged gives a message
    // equal to this one, unknown fields included.
    builder.biz_id = biz_id;
    builder.biz_type = biz_type;
    builder.room_id = room_id;
    builder.room_type = room_type;
    builder.op_user = op_user;
    builder.client_type = client_type;
    builder.sig_info = sig_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UnsealRoomReq)) return false;
    UnsealRoomReq o = (UnsealRoomReq) other;
    // Required fields are compared with a direct equals call, while optional ones go through
    // Internal.equals so that two nulls count as equal.
    return unknownFields().equals(o.unknownFields())
        && biz_id.equals(o.biz_id)
        && biz_type.equals(o.biz_type)
        && room_id.equals(o.room_id)
        && room_type.equals(o.room_type)
        && op_user.equals(o.op_user)
        && Internal.equals(client_type, o.client_type)
        && Internal.equals(sig_info, o.sig_info);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not computed yet; a
    // message whose hash really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + biz_id.hashCode();
      result = result * 37 + biz_type.hashCode();
      result = result * 37 + room_id.hashCode();
      result = result * 37 + room_type.hashCode();
      result = result * 37 + op_user.hashCode();
      // A null optional field adds 0, so a message with client_type unset hashes differently from
      // one with client_type set.
      result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
      result = result * 37 + (sig_info != null ? sig_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every part starts with a ", " separator, including the first one.
    builder.append(", biz_id=").append(biz_id);
    builder.append(", biz_type=").append(biz_type);
    builder.append(", room_id=").append(room_id);
    builder.append(", room_type=").append(room_type);
    builder.append(", op_user=").append(op_user);
    if (client_type != null) builder.append(", client_type=").append(client_type);
    if (sig_info != null) builder.append(", sig_info=").append(sig_info);
    // Replaces the first two characters, the leading ", ", with the class name and brace; for
    // example ", biz_id=1, biz_type=2" becomes "UnsealRoomReq{biz_id=1, biz_type=2}".
    return builder.replace(0, 2, "UnsealRoomReq{").append('}').toString();
  }

  /**
   * Holds values that can change and have no checks until build; its fields are public, so they
   * can also be set directly without the fluent setters.
   */
  public static final class Builder extends Message.Builder<UnsealRoomReq, Builder> {
    public Integer biz_id;

    public Integer biz_type;

    public Long room_id;

    public Integer room_type;

    public Long op_user;

    public Integer client_type;

    public SigInfo sig_info;

    public Builder() {
    }

    /**
     * 业务标识号
     */
    public Builder biz_id(Integer biz_id) {
      this.biz_id = biz_id;
      return this;
    }

    public Builder biz_type(Integer biz_type) {
      this.biz_type = biz_type;
      return this;
    }

    /**
     * 房间id
     */
    public Builder room_id(Long room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder room_type(Integer room_type) {
      this.room_type = room_type;
      return this;
    }

    public Builder op_user(Long op_user) {
      this.op_user = op_user;
      return this;
    }

    public Builder client_type(Integer client_type) {
      this.client_type = client_type;
      return this;
    }

    public Builder sig_info(SigInfo sig_info) {
      this.sig_info = sig_info;
      return this;
    }

    @Override
    public UnsealRoomReq build() {
      // Only the five required fields are checked here; client_type and sig_info may stay null.
      if (biz_id == null
          || biz_type == null
          || room_id == null
          || room_type == null
          || op_user == null) {
        // Builds one exception that names every missing required field, not only the first one
        // found.
        throw Internal.missingRequiredFields(biz_id, "biz_id",
            biz_type, "biz_type",
            room_id, "room_id",
            room_type, "room_type",
            op_user, "op_user");
      }
      return new UnsealRoomReq(biz_id, biz_type, room_id, room_type, op_user, client_type, sig_info, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UnsealRoomReq extends ProtoAdapter<UnsealRoomReq> {
    ProtoAdapter_UnsealRoomReq() {
      // LENGTH_DELIMITED fits a message type: when it is nested, its bytes are written with a
      // length prefix.
      super(FieldEncoding.LENGTH_DELIMITED, UnsealRoomReq.class);
    }

    @Override
    public int encodedSize(UnsealRoomReq value) {
      // Must total exactly the bytes that encode writes: one tag-plus-varint entry for each
      // required field, optional fields only when non-null, and the raw length of the unknown
      // fields.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.biz_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.biz_type)
          + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.room_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.room_type)
          + ProtoAdapter.UINT64.encodedSizeWithTag(5, value.op_user)
          + (value.client_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.client_type) : 0)
          + (value.sig_info != null ? SigInfo.ADAPTER.encodedSizeWithTag(7, value.sig_info) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UnsealRoomReq value) throws IOException {
      // Writes fields in ascending tag order, with the required ones written every time; a null
      // required field here can only come from the public constructor, because build rejects it.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.biz_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.biz_type);
      ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.room_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.room_type);
      ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.op_user);
      if (value.client_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.client_type);
      if (value.sig_info != null) SigInfo.ADAPTER.encodeWithTag(writer, 7, value.sig_info);
      // Unknown fields go last as the raw bytes they were decoded from, so fields from a newer
      // schema survive a decode-encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UnsealRoomReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1 at the end of this message; if a tag appears more than
      // once, the later value replaces the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.biz_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.biz_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 4: builder.room_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.op_user(ProtoAdapter.UINT64.decode(reader)); break;
          case 6: builder.client_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.sig_info(SigInfo.ADAPTER.decode(reader)); break;
          default: {
            // An unknown tag is read with the raw adapter for its wire encoding and saved on the
            // Builder rather than dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the nested message scope opened by beginMessage, which lets the reader go on with
      // the enclosing message.
      reader.endMessage(token);
      // If the input lacked any of tags 1 to 5, this build throws, so decoding rejects incomplete
      // messages.
      return builder.build();
    }

    @Override
    public UnsealRoomReq redact(UnsealRoomReq value) {
      // Redacts sig_info through its own adapter and removes unknown fields, then rebuilds; the
      // required fields are kept, so the build check still passes.
      Builder builder = value.newBuilder();
      if (builder.sig_info != null) builder.sig_info = SigInfo.ADAPTER.redact(builder.sig_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
