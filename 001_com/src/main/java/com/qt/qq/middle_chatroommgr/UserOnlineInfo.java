/*
 * Holds one user's online record in the Wire protobuf form. It has eight optional fields: two
 * unsigned 64-bit ids and six unsigned 32-bit values, among them creation and update times and a
 * source address. The Builder gathers values with no required-field check, so even an empty
 * Builder yields a valid message. The private adapter writes only non-null fields in tag order
 * followed by unknown fields. Decoding reads tags into a Builder, keeps unknown tags, and returns
 * build(). Equality, hashing and toString all treat a null field as absent.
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

public final class UserOnlineInfo extends Message<UserOnlineInfo, UserOnlineInfo.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<UserOnlineInfo> ADAPTER = new ProtoAdapter_UserOnlineInfo();

  /**
   * None of the shown methods fills in these defaults; a field that was never set stays null, and
   * encode leaves it out.
   */
  public static final Long DEFAULT_USER_ID = 0L;

  public static final Integer DEFAULT_CLIENT_TYPE = 0;

  public static final Integer DEFAULT_CREATE_TIME = 0;

  public static final Integer DEFAULT_UPDATE_TIME = 0;

  public static final Long DEFAULT_THIRD_ID = 0L;

  public static final Integer DEFAULT_CONN_IP = 0;

  public static final Integer DEFAULT_FLOW = 0;

  public static final Integer DEFAULT_SRCTYPE = 0;

  /**
   * Unsigned 64-bit values come into a signed Long, so values of 2^63 or more appear negative in
   * Java.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long user_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer client_type;

  /**
   * 上线时间
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer create_time;

  /**
   * 上次真正在线时间
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer update_time;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long third_Id;

  /**
   * 建立连接的源ip
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer conn_ip;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer flow;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer srctype;

  public UserOnlineInfo(Long user_id, Integer client_type, Integer create_time,
      Integer update_time, Long third_Id, Integer conn_ip, Integer flow, Integer srctype) {
    this(user_id, client_type, create_time, update_time, third_Id, conn_ip, flow, srctype, ByteString.EMPTY);
  }

  public UserOnlineInfo(Long user_id, Integer client_type, Integer create_time,
      Integer update_time, Long third_Id, Integer conn_ip, Integer flow, Integer srctype,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.client_type = client_type;
    this.create_time = create_time;
    this.update_time = update_time;
    this.third_Id = third_Id;
    this.conn_ip = conn_ip;
    this.flow = flow;
    this.srctype = srctype;
  }

  @Override
  public Builder newBuilder() {
    // The new Builder gets the same field values and unknown fields, so a changed copy can be
    // built while this message stays as it is.
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.client_type = client_type;
    builder.create_time = create_time;
    builder.update_time = update_time;
    builder.third_Id = third_Id;
    builder.conn_ip = conn_ip;
    builder.flow = flow;
    builder.srctype = srctype;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserOnlineInfo)) return false;
    UserOnlineInfo o = (UserOnlineInfo) other;
    // Every field goes through a null-safe comparison, so two messages with all fields null and no
    // unknown fields are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(client_type, o.client_type)
        && Internal.equals(create_time, o.create_time)
        && Internal.equals(update_time, o.update_time)
        && Internal.equals(third_Id, o.third_Id)
        && Internal.equals(conn_ip, o.conn_ip)
        && Internal.equals(flow, o.flow)
        && Internal.equals(srctype, o.srctype);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that really is 0 is worked out again on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null field adds 0, and so does user_id = 0L, whose hash is also 0, so those two hash the
      // same while equals still tells them apart.
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
      result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
      result = result * 37 + (update_time != null ? update_time.hashCode() : 0);
      result = result * 37 + (third_Id != null ? third_Id.hashCode() : 0);
      result = result * 37 + (conn_ip != null ? conn_ip.hashCode() : 0);
      result = result * 37 + (flow != null ? flow.hashCode() : 0);
      result = result * 37 + (srctype != null ? srctype.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (client_type != null) builder.append(", client_type=").append(client_type);
    if (create_time != null) builder.append(", create_time=").append(create_time);
    if (update_time != null) builder.append(", update_time=").append(update_time);
    if (third_Id != null) builder.append(", third_Id=").append(third_Id);
    if (conn_ip != null) builder.append(", conn_ip=").append(conn_ip);
    if (flow != null) builder.append(", flow=").append(flow);
    if (srctype != null) builder.append(", srctype=").append(srctype);
    // If every field is null the builder is empty; StringBuilder.replace limits the end index to
    // the length, so the result is "UserOnlineInfo{}".
    return builder.replace(0, 2, "UserOnlineInfo{").append('}').toString();
  }

  /**
   * The fields are public and can be set directly or through the chained setters; neither route
   * validates anything.
   */
  public static final class Builder extends Message.Builder<UserOnlineInfo, Builder> {
    public Long user_id;

    public Integer client_type;

    public Integer create_time;

    public Integer update_time;

    public Long third_Id;

    public Integer conn_ip;

    public Integer flow;

    public Integer srctype;

    public Builder() {
    }

    public Builder user_id(Long user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder client_type(Integer client_type) {
      this.client_type = client_type;
      return this;
    }

    /**
     * 上线时间
     */
    public Builder create_time(Integer create_time) {
      this.create_time = create_time;
      return this;
    }

    /**
     * 上次真正在线时间
     */
    public Builder update_time(Integer update_time) {
      this.update_time = update_time;
      return this;
    }

    public Builder third_Id(Long third_Id) {
      this.third_Id = third_Id;
      return this;
    }

    /**
     * 建立连接的源ip
     */
    public Builder conn_ip(Integer conn_ip) {
      this.conn_ip = conn_ip;
      return this;
    }

    public Builder flow(Integer flow) {
      this.flow = flow;
      return this;
    }

    public Builder srctype(Integer srctype) {
      this.srctype = srctype;
      return this;
    }

    @Override
    public UserOnlineInfo build() {
      // No field is required, so this never throws for a missing value; a Builder with nothing set
      // gives a message that encodes to zero bytes.
      return new UserOnlineInfo(user_id, client_type, create_time, update_time, third_Id, conn_ip, flow, srctype, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserOnlineInfo extends ProtoAdapter<UserOnlineInfo> {
    ProtoAdapter_UserOnlineInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, UserOnlineInfo.class);
    }

    @Override
    public int encodedSize(UserOnlineInfo value) {
      // Each null field adds 0, and the total must match what encode writes; a message with only
      // user_id=1 takes 2 bytes, one key byte and one varint byte.
      return (value.user_id != null ? ProtoAdapter.UINT64.encodedSizeWithTag(1, value.user_id) : 0)
          + (value.client_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.client_type) : 0)
          + (value.create_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.create_time) : 0)
          + (value.update_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.update_time) : 0)
          + (value.third_Id != null ? ProtoAdapter.UINT64.encodedSizeWithTag(5, value.third_Id) : 0)
          + (value.conn_ip != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.conn_ip) : 0)
          + (value.flow != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.flow) : 0)
          + (value.srctype != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.srctype) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserOnlineInfo value) throws IOException {
      // Null fields are skipped entirely, so an unset field is absent on the wire rather than sent
      // as 0; fields are written in tag order, with unknown fields last.
      if (value.user_id != null) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.user_id);
      if (value.client_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.client_type);
      if (value.create_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.create_time);
      if (value.update_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.update_time);
      if (value.third_Id != null) ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.third_Id);
      if (value.conn_ip != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.conn_ip);
      if (value.flow != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.flow);
      if (value.srctype != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.srctype);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserOnlineInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; a repeated tag calls the same setter again, so the last
      // value read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.client_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.create_time(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.update_time(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.third_Id(ProtoAdapter.UINT64.decode(reader)); break;
          case 6: builder.conn_ip(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.flow(ProtoAdapter.UINT32.decode(reader)); break;
          case 8: builder.srctype(ProtoAdapter.UINT32.decode(reader)); break;
          // Tags outside 1 to 8 are kept as raw values with their wire encoding, so a message that
          // passes through this code is re-encoded without losing them.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Because nothing is required, decoding empty input yields a message with all eight fields
      // null.
      return builder.build();
    }

    @Override
    public UserOnlineInfo redact(UserOnlineInfo value) {
      // Drops only the unknown fields; all eight declared fields, including conn_ip, are copied
      // unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
