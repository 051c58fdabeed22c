/*
 * Immutable protobuf message with four optional fields: a string user_id at tag 1, action_type and
 * action_num as UINT32 at tags 2 and 3, and an INT32 channel_id at tag 4, plus bytes for tags it
 * did not recognise. A caller fills these through the constructor or the Builder, and newBuilder()
 * copies an instance back into a Builder for changes. The nested adapter writes the non-null
 * fields in tag order and then the unknown bytes. decode reads tags until the message ends and
 * hands each value to a Builder, whose build() makes the result.
 */
package com.tencent.wegame.gamevoice.ding.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class UserActionReportReq extends Message<UserActionReportReq, UserActionReportReq.Builder> {
  public static final ProtoAdapter<UserActionReportReq> ADAPTER = new ProtoAdapter_UserActionReportReq();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_USER_ID = "";

  public static final Integer DEFAULT_ACTION_TYPE = 0;

  public static final Integer DEFAULT_ACTION_NUM = 0;

  public static final Integer DEFAULT_CHANNEL_ID = 0;

  
  /**
   * String at tag 1: one key byte, a varint length, then the UTF-8 bytes, so characters outside
   * ASCII cost more than one byte each.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  
  /**
   * UINT32 varint: 0 to 127 take one value byte, 128 takes two, and a negative Integer takes five
   * because its bits are read as unsigned.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer action_type;

  
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer action_num;

  
  /**
   * Signed varint at tag 4, whose key fits in one byte; a negative channel_id takes ten value
   * bytes.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer channel_id;

  public UserActionReportReq(String user_id, Integer action_type, Integer action_num, Integer channel_id) {
    this(user_id, action_type, action_num, channel_id, ByteString.EMPTY);
  }

  /**
   * unknownFields is passed to the base class so that bytes for tags this class does not know are
   * kept with the message.
   */
  public UserActionReportReq(String user_id, Integer action_type, Integer action_num, Integer channel_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.action_type = action_type;
    this.action_num = action_num;
    this.channel_id = channel_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.action_type = action_type;
    builder.action_num = action_num;
    builder.channel_id = channel_id;
    // Copying the unknown bytes as well means that build() on the untouched builder gives a
    // message equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserActionReportReq)) return false;
    UserActionReportReq o = (UserActionReportReq) other;
    // Equality includes the unknown bytes, so messages with identical known fields still differ if
    // one carried an extra tag.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(action_type, o.action_type)
        && Internal.equals(action_num, o.action_num)
        && Internal.equals(channel_id, o.channel_id);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and stored in the inherited hashCode field, with 0 meaning not yet
    // computed; every null field adds 0 before the next multiply by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (action_type != null ? action_type.hashCode() : 0);
      result = result * 37 + (action_num != null ? action_num.hashCode() : 0);
      result = result * 37 + (channel_id != null ? channel_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (action_type != null) builder.append(", action_type=").append(action_type);
    if (action_num != null) builder.append(", action_num=").append(action_num);
    if (channel_id != null) builder.append(", channel_id=").append(channel_id);
    // Each part starts with ", ", and replace(0, 2, ...) swaps the first one for the class name:
    // user_id="a" and channel_id=3 give "UserActionReportReq{user_id=a, channel_id=3}", and
    // all-null fields give "UserActionReportReq{}".
    return builder.replace(0, 2, "UserActionReportReq{").append('}').toString();
  }

  /**
   * Mutable, chaining builder with public fields; unset fields stay null and build() applies no
   * checks or defaults.
   */
  public static final class Builder extends Message.Builder<UserActionReportReq, Builder> {
    public String user_id;

    public Integer action_type;

    public Integer action_num;

    public Integer channel_id;

    public Builder() {
    }

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder action_type(Integer action_type) {
      this.action_type = action_type;
      return this;
    }

    public Builder action_num(Integer action_num) {
      this.action_num = action_num;
      return this;
    }

    public Builder channel_id(Integer channel_id) {
      this.channel_id = channel_id;
      return this;
    }

    @Override
    public UserActionReportReq build() {
      return new UserActionReportReq(user_id, action_type, action_num, channel_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserActionReportReq extends ProtoAdapter<UserActionReportReq> {
    ProtoAdapter_UserActionReportReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserActionReportReq.class);
    }

    @Override
    public int encodedSize(UserActionReportReq value) {
      // This must match encode. Example: user_id="u1" costs 1+1+2=4, action_type=1 costs 2,
      // action_num=300 needs a two-byte varint so costs 3, and channel_id=7 costs 2, for 11 bytes
      // plus the unknown bytes.
      return (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id) : 0)
          + (value.action_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.action_type) : 0)
          + (value.action_num != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.action_num) : 0)
          + (value.channel_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.channel_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserActionReportReq value) throws IOException {
      if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
      if (value.action_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.action_type);
      if (value.action_num != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.action_num);
      if (value.channel_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.channel_id);
      // The unknown bytes go after all four known tags, already in tag-and-value form.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserActionReportReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage(token) bracket the loop so that the reader returns to the
      // enclosing message's limit afterwards.
      long token = reader.beginMessage();
      // Tags that never appear leave their builder fields null, so the built message has nulls,
      // not the zero or empty constants; a repeated tag keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.action_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.action_num(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.channel_id(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // For an unrecognised tag the wire type is peeked first so that the matching raw
            // adapter can consume and keep its bytes.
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
    public UserActionReportReq redact(UserActionReportReq value) {
      // Redaction keeps all four known fields and drops only the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
