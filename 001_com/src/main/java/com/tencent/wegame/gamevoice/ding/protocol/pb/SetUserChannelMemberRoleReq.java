/*
 * Immutable protobuf message with three optional fields (an INT32 channel id at tag 1, a string
 * user id at tag 2 and a UINT32 role id at tag 3), plus any bytes for tags it did not recognise.
 * Callers either call the constructor or fill a Builder and call build(), and newBuilder() turns
 * an instance back into a Builder so a changed copy can be made. The nested adapter converts
 * between instances and wire bytes. encodedSize and encode walk the same non-null fields in tag
 * order, and decode feeds each tag it reads into a Builder. A null field is absent and is never
 * written.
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

public final class SetUserChannelMemberRoleReq extends Message<SetUserChannelMemberRoleReq, SetUserChannelMemberRoleReq.Builder> {
  /**
   * Built once when the class initialises; every constructor call hands this same adapter to the
   * Message base class.
   */
  public static final ProtoAdapter<SetUserChannelMemberRoleReq> ADAPTER = new ProtoAdapter_SetUserChannelMemberRoleReq();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_CHANNEL_ID = 0;

  public static final String DEFAULT_TO_SET_USER_ID = "";

  public static final Integer DEFAULT_ROLE_ID = 0;

  
  /**
   * Signed varint at tag 1: the value 5 costs one key byte and one value byte, but a negative id
   * such as -1 takes ten value bytes, eleven in all.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer channel_id;

  
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String to_set_user_id;

  
  /**
   * UINT32 reads the int's bits as unsigned, so a negative Integer costs five value bytes here
   * rather than ten, and decodes back to the same Integer.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer role_id;

  public SetUserChannelMemberRoleReq(Integer channel_id, String to_set_user_id, Integer role_id) {
    this(channel_id, to_set_user_id, role_id, ByteString.EMPTY);
  }

  /**
   * Keeping the caller's unknownFields lets bytes for tags this class does not know survive a
   * decode followed by a re-encode.
   */
  public SetUserChannelMemberRoleReq(Integer channel_id, String to_set_user_id, Integer role_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.channel_id = channel_id;
    this.to_set_user_id = to_set_user_id;
    this.role_id = role_id;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes, so calling build() on an unchanged builder gives
    // an object equal to this one.
    Builder builder = new Builder();
    builder.channel_id = channel_id;
    builder.to_set_user_id = to_set_user_id;
    builder.role_id = role_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetUserChannelMemberRoleReq)) return false;
    SetUserChannelMemberRoleReq o = (SetUserChannelMemberRoleReq) other;
    // Unknown bytes take part in equality, so two messages with the same three fields differ if
    // one of them carried an extra tag; Internal.equals counts two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(channel_id, o.channel_id)
        && Internal.equals(to_set_user_id, o.to_set_user_id)
        && Internal.equals(role_id, o.role_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose hash really is 0 is recomputed on each call and gets the same answer.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (channel_id != null ? channel_id.hashCode() : 0);
      result = result * 37 + (to_set_user_id != null ? to_set_user_id.hashCode() : 0);
      result = result * 37 + (role_id != null ? role_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (channel_id != null) builder.append(", channel_id=").append(channel_id);
    if (to_set_user_id != null) builder.append(", to_set_user_id=").append(to_set_user_id);
    if (role_id != null) builder.append(", role_id=").append(role_id);
    // Every part starts with ", ", so replacing the first two characters swaps that leading
    // separator for the class name. With only channel_id=5 the result is
    // "SetUserChannelMemberRoleReq{channel_id=5}". With all fields null the builder is empty and
    // the result is "SetUserChannelMemberRoleReq{}".
    return builder.replace(0, 2, "SetUserChannelMemberRoleReq{").append('}').toString();
  }

  /**
   * Mutable counterpart of the message, with public fields and chaining setters; nothing is
   * checked before build(), and any field left unset stays null.
   */
  public static final class Builder extends Message.Builder<SetUserChannelMemberRoleReq, Builder> {
    public Integer channel_id;

    public String to_set_user_id;

    public Integer role_id;

    public Builder() {
    }

    public Builder channel_id(Integer channel_id) {
      this.channel_id = channel_id;
      return this;
    }

    public Builder to_set_user_id(String to_set_user_id) {
      this.to_set_user_id = to_set_user_id;
      return this;
    }

    public Builder role_id(Integer role_id) {
      this.role_id = role_id;
      return this;
    }

    @Override
    public SetUserChannelMemberRoleReq build() {
      // buildUnknownFields returns the bytes added by newBuilder, or by decode for tags it did not
      // recognise.
      return new SetUserChannelMemberRoleReq(channel_id, to_set_user_id, role_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetUserChannelMemberRoleReq extends ProtoAdapter<SetUserChannelMemberRoleReq> {
    ProtoAdapter_SetUserChannelMemberRoleReq() {
      // LENGTH_DELIMITED means that when this message sits inside another, it is written with a
      // length prefix.
      super(FieldEncoding.LENGTH_DELIMITED, SetUserChannelMemberRoleReq.class);
    }

    @Override
    public int encodedSize(SetUserChannelMemberRoleReq value) {
      // This must match encode field by field, because the size is used for the length prefix when
      // the message is nested. Example: channel_id=5 and to_set_user_id="abc" give 2 + (1 key + 1
      // length + 3 bytes) = 7.
      return (value.channel_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.channel_id) : 0)
          + (value.to_set_user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.to_set_user_id) : 0)
          + (value.role_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.role_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetUserChannelMemberRoleReq value) throws IOException {
      if (value.channel_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.channel_id);
      if (value.to_set_user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.to_set_user_id);
      if (value.role_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.role_id);
      // Unknown bytes go last, after the known tags, because they are already in tag-and-value
      // form.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetUserChannelMemberRoleReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage limits the reader to this message's bytes, and endMessage(token) restores the
      // outer limit; without it an enclosing message could not carry on reading.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes run out; a tag seen twice just overwrites the
      // builder field, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.channel_id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.to_set_user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.role_id(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The raw adapter for the peeked wire type consumes the field's bytes, and
            // addUnknownField keeps them so they can be re-encoded.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SetUserChannelMemberRoleReq redact(SetUserChannelMemberRoleReq value) {
      // Redaction here only drops unknown fields; all three known values are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
