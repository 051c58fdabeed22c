/*
 * Defines the response message for entering a chat room as a Wire protobuf type, with an immutable
 * value class, a mutable Builder and a private adapter that converts between the two and bytes.
 * Decoding reads tagged fields into a Builder and calls build(), which rejects a message lacking
 * result or room_id. Encoding writes the non-null fields in tag order, then any unknown fields
 * kept from an earlier decode, so fields this class does not know survive a decode and re-encode.
 * The cached hash code is the only mutable state on an instance.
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

public final class EnterChatRoomRsp extends Message<EnterChatRoomRsp, EnterChatRoomRsp.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<EnterChatRoomRsp> ADAPTER = new ProtoAdapter_EnterChatRoomRsp();

  /**
   * These DEFAULT_ constants hold the proto zero values; nothing in this class puts them into null
   * fields, so a caller that wants a default for an absent optional field has to read the
   * constant.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

  public static final Long DEFAULT_ROOM_ID = 0L;

  public static final Long DEFAULT_ROOM_ADMIN = 0L;

  public static final Integer DEFAULT_ROOM_CREATE_TIME = 0;

  public static final Integer DEFAULT_SVR_CURRENT_TIME = 0;

  public static final String DEFAULT_LOCAL_IP = "";

  public static final Integer DEFAULT_PORT = 0;

  public static final Integer DEFAULT_TCLOUD_ID = 0;

  /**
   * Required: build() refuses a null. It is uint32 on the wire but held in a signed Integer, so a
   * wire value of 4294967295 reads back as -1.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Integer result;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 2
  )
  public final ByteString err_msg;

  /**
   * Required uint64 held in a signed Long; values above Long.MAX_VALUE appear negative.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED,
      tag = 3
  )
  public final Long room_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      tag = 4
  )
  public final Long room_admin;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 5
  )
  public final Integer room_create_time;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 6
  )
  public final Integer svr_current_time;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 7
  )
  public final String local_ip;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 8
  )
  public final Integer port;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 9
  )
  public final Integer tcloud_id;

  /**
   * Builds a message with no unknown fields, as when a message is created in code rather than
   * decoded.
   */
  public EnterChatRoomRsp(Integer result, ByteString err_msg, Long room_id, Long room_admin,
      Integer room_create_time, Integer svr_current_time, String local_ip, Integer port,
      Integer tcloud_id) {
    this(result, err_msg, room_id, room_admin, room_create_time, svr_current_time, local_ip, port, tcloud_id, ByteString.EMPTY);
  }

  /**
   * Unlike Builder.build(), this constructor does not check the required fields, so a null result
   * or room_id passed here is stored as is.
   */
  public EnterChatRoomRsp(Integer result, ByteString err_msg, Long room_id, Long room_admin,
      Integer room_create_time, Integer svr_current_time, String local_ip, Integer port,
      Integer tcloud_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
    this.room_id = room_id;
    this.room_admin = room_admin;
    this.room_create_time = room_create_time;
    this.svr_current_time = svr_current_time;
    this.local_ip = local_ip;
    this.port = port;
    this.tcloud_id = tcloud_id;
  }

  /**
   * Copies every field and the unknown fields into a fresh Builder, so edits to the builder never
   * touch this immutable instance.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    builder.room_id = room_id;
    builder.room_admin = room_admin;
    builder.room_create_time = room_create_time;
    builder.svr_current_time = svr_current_time;
    builder.local_ip = local_ip;
    builder.port = port;
    builder.tcloud_id = tcloud_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Required fields are compared with equals() directly, relying on build() having made them
   * non-null; optional fields go through Internal.equals, which also accepts null. Unknown fields
   * count too, so two messages differing only in unrecognised tags are not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EnterChatRoomRsp)) return false;
    EnterChatRoomRsp o = (EnterChatRoomRsp) other;
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(err_msg, o.err_msg)
        && room_id.equals(o.room_id)
        && Internal.equals(room_admin, o.room_admin)
        && Internal.equals(room_create_time, o.room_create_time)
        && Internal.equals(svr_current_time, o.svr_current_time)
        && Internal.equals(local_ip, o.local_ip)
        && Internal.equals(port, o.port)
        && Internal.equals(tcloud_id, o.tcloud_id);
  }

  /**
   * The hash is computed once and stored in the inherited hashCode field, where 0 means not yet
   * computed; a message whose hash really is 0 is simply recomputed on each call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      result = result * 37 + room_id.hashCode();
      result = result * 37 + (room_admin != null ? room_admin.hashCode() : 0);
      result = result * 37 + (room_create_time != null ? room_create_time.hashCode() : 0);
      result = result * 37 + (svr_current_time != null ? svr_current_time.hashCode() : 0);
      result = result * 37 + (local_ip != null ? local_ip.hashCode() : 0);
      result = result * 37 + (port != null ? port.hashCode() : 0);
      result = result * 37 + (tcloud_id != null ? tcloud_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each part is written with a leading ", " and the first two characters are then replaced by the
   * class name, e.g. ", result=0, room_id=7" becomes "EnterChatRoomRsp{result=0, room_id=7}". Null
   * optional fields are left out.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    builder.append(", room_id=").append(room_id);
    if (room_admin != null) builder.append(", room_admin=").append(room_admin);
    if (room_create_time != null) builder.append(", room_create_time=").append(room_create_time);
    if (svr_current_time != null) builder.append(", svr_current_time=").append(svr_current_time);
    if (local_ip != null) builder.append(", local_ip=").append(local_ip);
    if (port != null) builder.append(", port=").append(port);
    if (tcloud_id != null) builder.append(", tcloud_id=").append(tcloud_id);
    return builder.replace(0, 2, "EnterChatRoomRsp{").append('}').toString();
  }

  /**
   * Mutable counterpart used both by callers and by the adapter's decode; fields are public and
   * each setter returns this for chaining.
   */
  public static final class Builder extends Message.Builder<EnterChatRoomRsp, Builder> {
    public Integer result;

    public ByteString err_msg;

    public Long room_id;

    public Long room_admin;

    public Integer room_create_time;

    public Integer svr_current_time;

    public String local_ip;

    public Integer port;

    public Integer tcloud_id;

    public Builder() {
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

    public Builder room_admin(Long room_admin) {
      this.room_admin = room_admin;
      return this;
    }

    public Builder room_create_time(Integer room_create_time) {
      this.room_create_time = room_create_time;
      return this;
    }

    public Builder svr_current_time(Integer svr_current_time) {
      this.svr_current_time = svr_current_time;
      return this;
    }

    public Builder local_ip(String local_ip) {
      this.local_ip = local_ip;
      return this;
    }

    public Builder port(Integer port) {
      this.port = port;
      return this;
    }

    public Builder tcloud_id(Integer tcloud_id) {
      this.tcloud_id = tcloud_id;
      return this;
    }

    /**
     * Throws the exception from Internal.missingRequiredFields, naming every required field that
     * is still null, before any message is created.
     */
    @Override
    public EnterChatRoomRsp build() {
      if (result == null
          || room_id == null) {
        throw Internal.missingRequiredFields(result, "result",
            room_id, "room_id");
      }
      return new EnterChatRoomRsp(result, err_msg, room_id, room_admin, room_create_time, svr_current_time, local_ip, port, tcloud_id, super.buildUnknownFields());
    }
  }

  /**
   * Registered with LENGTH_DELIMITED encoding, which is how this message is written when it is
   * embedded as a field of another message.
   */
  private static final class ProtoAdapter_EnterChatRoomRsp extends ProtoAdapter<EnterChatRoomRsp> {
    ProtoAdapter_EnterChatRoomRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, EnterChatRoomRsp.class);
    }

    /**
     * Must match exactly what encode writes. Example: room_id 300 with tag 3 costs one key byte
     * plus a two-byte varint, 3 bytes; null optional fields add 0, and unknown fields add their
     * raw byte count.
     */
    @Override
    public int encodedSize(EnterChatRoomRsp value) {
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
          + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.room_id)
          + (value.room_admin != null ? ProtoAdapter.UINT64.encodedSizeWithTag(4, value.room_admin) : 0)
          + (value.room_create_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.room_create_time) : 0)
          + (value.svr_current_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.svr_current_time) : 0)
          + (value.local_ip != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.local_ip) : 0)
          + (value.port != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.port) : 0)
          + (value.tcloud_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(9, value.tcloud_id) : 0)
          + value.unknownFields().size();
    }

    /**
     * Fields go out in tag order, and the preserved unknown fields are appended unchanged at the
     * end.
     */
    @Override
    public void encode(ProtoWriter writer, EnterChatRoomRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
      ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.room_id);
      if (value.room_admin != null) ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.room_admin);
      if (value.room_create_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.room_create_time);
      if (value.svr_current_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.svr_current_time);
      if (value.local_ip != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.local_ip);
      if (value.port != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.port);
      if (value.tcloud_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.tcloud_id);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tags until nextTag returns -1 at the end of this message. A tag seen twice keeps its
     * last value, since each setter overwrites. An unrecognised tag is decoded with the raw
     * adapter for its wire type and stored as an unknown field, so it is written back out on
     * re-encode.
     */
    @Override
    public EnterChatRoomRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 4: builder.room_admin(ProtoAdapter.UINT64.decode(reader)); break;
          case 5: builder.room_create_time(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.svr_current_time(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.local_ip(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.port(ProtoAdapter.UINT32.decode(reader)); break;
          case 9: builder.tcloud_id(ProtoAdapter.UINT32.decode(reader)); break;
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
     * No field is marked redacted, so all known fields are kept and only the unknown fields are
     * dropped; build() still requires result and room_id.
     */
    @Override
    public EnterChatRoomRsp redact(EnterChatRoomRsp value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
