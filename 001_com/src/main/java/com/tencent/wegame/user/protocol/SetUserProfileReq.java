/*
 * Defines a protobuf message holding a nested UserProfileInfo, a required unsigned appid and an
 * optional unsigned clienttype. Values reach the immutable message either through its constructors
 * or through the Builder, whose build() requires userinfo and appid. The nested adapter encodes
 * the three tags in ascending order and decodes them back through the Builder, keeping any
 * unmodelled tags as unknown fields. The nested profile is sized, written, read and redacted by
 * UserProfileInfo's own adapter.
 */
package com.tencent.wegame.user.protocol;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SetUserProfileReq extends Message<SetUserProfileReq, SetUserProfileReq.Builder> {
  public static final ProtoAdapter<SetUserProfileReq> ADAPTER = new ProtoAdapter_SetUserProfileReq();

  private static final long serialVersionUID = 0L;

  /**
   * Decode and build() never apply these defaults, so a message without appid still fails to
   * build, and a missing clienttype stays null.
   */
  public static final Integer DEFAULT_APPID = 0;

  public static final Integer DEFAULT_CLIENTTYPE = 0;

  /**
   * Tag 1 holds a whole nested message, serialized by that type's ADAPTER as a length-prefixed
   * block inside this one.
   */
  @WireField(
      tag = 1,
      adapter = "com.tencent.wegame.user.protocol.UserProfileInfo#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final UserProfileInfo userinfo;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer appid;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer clienttype;

  public SetUserProfileReq(UserProfileInfo userinfo, Integer appid, Integer clienttype) {
    this(userinfo, appid, clienttype, ByteString.EMPTY);
  }

  public SetUserProfileReq(UserProfileInfo userinfo, Integer appid, Integer clienttype, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.userinfo = userinfo;
    this.appid = appid;
    this.clienttype = clienttype;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.userinfo = userinfo;
    builder.appid = appid;
    builder.clienttype = clienttype;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetUserProfileReq)) return false;
    SetUserProfileReq o = (SetUserProfileReq) other;
    // userinfo and appid are dereferenced directly because build() requires both, while the
    // optional clienttype uses Internal.equals, which accepts nulls.
    return unknownFields().equals(o.unknownFields())
        && userinfo.equals(o.userinfo)
        && appid.equals(o.appid)
        && Internal.equals(clienttype, o.clienttype);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The cached hash folds in userinfo's own hash, so the nested type's hashCode decides how
      // profile contents affect it.
      result = result * 37 + userinfo.hashCode();
      result = result * 37 + appid.hashCode();
      result = result * 37 + (clienttype != null ? clienttype.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", userinfo=").append(userinfo);
    builder.append(", appid=").append(appid);
    if (clienttype != null) builder.append(", clienttype=").append(clienttype);
    // Only clienttype is skipped when null, so appid 10 with no clienttype prints as
    // SetUserProfileReq{userinfo=..., appid=10}, with the nested message's own toString in place
    // of the dots.
    return builder.replace(0, 2, "SetUserProfileReq{").append('}').toString();
  }

  private static final class ProtoAdapter_SetUserProfileReq extends ProtoAdapter<SetUserProfileReq> {
    ProtoAdapter_SetUserProfileReq() {
      super(FieldEncoding.LENGTH_DELIMITED, SetUserProfileReq.class);
    }

    @Override
    public int encodedSize(SetUserProfileReq value) {
      // The nested size counts a tag byte, a varint length prefix and the profile's own encoded
      // bytes. appid 10 adds two bytes, and a present clienttype adds a tag byte plus its varint.
      return UserProfileInfo.ADAPTER.encodedSizeWithTag(1, value.userinfo)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.appid)
          + (value.clienttype != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.clienttype) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetUserProfileReq value) throws IOException {
      // Fields go out in tag order, and unknown fields are appended unchanged afterwards, which
      // mirrors the sum computed in encodedSize.
      UserProfileInfo.ADAPTER.encodeWithTag(writer, 1, value.userinfo);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.appid);
      if (value.clienttype != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.clienttype);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetUserProfileReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The nested adapter reads only the bytes its length prefix covers, after which the loop
          // continues with this message's next tag.
          case 1: builder.userinfo(UserProfileInfo.ADAPTER.decode(reader)); break;
          case 2: builder.appid(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.clienttype(ProtoAdapter.UINT32.decode(reader)); break;
          // Unrecognized tags are decoded by their wire type and kept in the builder so they are
          // written back on encode.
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

    @Override
    public SetUserProfileReq redact(SetUserProfileReq value) {
      Builder builder = value.newBuilder();
      // The nested profile is redacted by its own adapter before the unknown fields are cleared,
      // so redaction reaches into userinfo as well.
      builder.userinfo = UserProfileInfo.ADAPTER.redact(builder.userinfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SetUserProfileReq, Builder> {
    public UserProfileInfo userinfo;

    public Integer appid;

    public Integer clienttype;

    public Builder() {
    }

    public Builder userinfo(UserProfileInfo userinfo) {
      this.userinfo = userinfo;
      return this;
    }

    public Builder appid(Integer appid) {
      this.appid = appid;
      return this;
    }

    public Builder clienttype(Integer clienttype) {
      this.clienttype = clienttype;
      return this;
    }

    @Override
    public SetUserProfileReq build() {
      // If either required field is null, the exception lists each absent name, so a builder
      // missing both reports userinfo and appid together.
      if (userinfo == null
          || appid == null) {
        throw Internal.missingRequiredFields(userinfo, "userinfo",
            appid, "appid");
      }
      return new SetUserProfileReq(userinfo, appid, clienttype, super.buildUnknownFields());
    }
  }
}
