/*
 * Holds an immutable protobuf request carrying a channel id and a role id, which are encoded and
 * decoded through the nested Wire adapter. decode fills a Builder tag by tag, and build() creates
 * the instance. encode writes the non-null fields in tag order, followed by any unknown bytes kept
 * from decoding. Absent fields are null throughout.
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

public final class DelChannelMemberRoleReq extends Message<DelChannelMemberRoleReq, DelChannelMemberRoleReq.Builder> {
  public static final ProtoAdapter<DelChannelMemberRoleReq> ADAPTER = new ProtoAdapter_DelChannelMemberRoleReq();

  private static final long serialVersionUID = 0L;

  /**
   * decode does not apply these defaults, so a request missing channel_id or role_id keeps that
   * field null.
   */
  public static final Integer DEFAULT_CHANNEL_ID = 0;

  public static final Integer DEFAULT_ROLE_ID = 0;

  /**
   * 频道id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer channel_id;

  /**
   * 角色id
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer role_id;

  public DelChannelMemberRoleReq(Integer channel_id, Integer role_id) {
    this(channel_id, role_id, ByteString.EMPTY);
  }

  /**
   * build() uses this main constructor, and unknownFields keeps unrecognised tags so encode can
   * write them back.
   */
  public DelChannelMemberRoleReq(Integer channel_id, Integer role_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.channel_id = channel_id;
    this.role_id = role_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.channel_id = channel_id;
    builder.role_id = role_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DelChannelMemberRoleReq)) return false;
    DelChannelMemberRoleReq o = (DelChannelMemberRoleReq) other;
    // Unknown fields take part in equality, so extra wire tags make otherwise identical requests
    // unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(channel_id, o.channel_id)
        && Internal.equals(role_id, o.role_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 marking it as not yet computed. The cache
    // stays valid because both fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (channel_id != null ? channel_id.hashCode() : 0);
      result = result * 37 + (role_id != null ? role_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (channel_id != null) builder.append(", channel_id=").append(channel_id);
    if (role_id != null) builder.append(", role_id=").append(role_id);
    // The first two characters, the leading ", ", are replaced. For example, channel_id 7 and
    // role_id 2 give DelChannelMemberRoleReq{channel_id=7, role_id=2}.
    return builder.replace(0, 2, "DelChannelMemberRoleReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DelChannelMemberRoleReq, Builder> {
    public Integer channel_id;

    public Integer role_id;

    public Builder() {
    }

    public Builder channel_id(Integer channel_id) {
      this.channel_id = channel_id;
      return this;
    }

    public Builder role_id(Integer role_id) {
      this.role_id = role_id;
      return this;
    }

    @Override
    public DelChannelMemberRoleReq build() {
      return new DelChannelMemberRoleReq(channel_id, role_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DelChannelMemberRoleReq extends ProtoAdapter<DelChannelMemberRoleReq> {
    ProtoAdapter_DelChannelMemberRoleReq() {
      super(FieldEncoding.LENGTH_DELIMITED, DelChannelMemberRoleReq.class);
    }

    @Override
    public int encodedSize(DelChannelMemberRoleReq value) {
      // INT32 and UINT32 both write a varint after a one-byte tag. For example, channel_id 300
      // takes 1 + 2 = 3 bytes and role_id 5 takes 1 + 1 = 2. A negative channel_id is
      // sign-extended into a 10-byte varint.
      return (value.channel_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.channel_id) : 0)
          + (value.role_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.role_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DelChannelMemberRoleReq value) throws IOException {
      if (value.channel_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.channel_id);
      // role_id goes out as an unsigned 32-bit varint taken from a Java Integer, so wire values
      // above 2147483647 appear as negative Integers in Java.
      if (value.role_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.role_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DelChannelMemberRoleReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the bounds set by beginMessage, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.channel_id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.role_id(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // Unrecognised tags are read in their raw encoding and stored so they reappear when
            // the message is encoded again.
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
    public DelChannelMemberRoleReq redact(DelChannelMemberRoleReq value) {
      // Only the unknown fields are removed, and channel_id and role_id are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
