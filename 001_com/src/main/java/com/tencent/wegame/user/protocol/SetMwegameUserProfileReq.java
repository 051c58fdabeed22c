/*
 * Defines an immutable Wire message that wraps a required MwegameUserProfile in userinfo, together
 * with a required appid and an optional clienttype. The nested profile is encoded, decoded and
 * redacted by delegating to MwegameUserProfile.ADAPTER, while this class handles only its own two
 * numeric fields and unknown tags. Messages come from the Builder or from decode, and both finish
 * in build(), which rejects a null userinfo or appid.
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

public final class SetMwegameUserProfileReq extends Message<SetMwegameUserProfileReq, SetMwegameUserProfileReq.Builder> {
  public static final ProtoAdapter<SetMwegameUserProfileReq> ADAPTER = new ProtoAdapter_SetMwegameUserProfileReq();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_APPID = 0;

  public static final Integer DEFAULT_CLIENTTYPE = 0;

  /**
   * Nested message field, written as tag 1 with a length prefix. Its contents are handled entirely
   * by MwegameUserProfile.ADAPTER.
   */
  @WireField(
      tag = 1,
      adapter = "com.tencent.wegame.user.protocol.MwegameUserProfile#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final MwegameUserProfile userinfo;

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

  public SetMwegameUserProfileReq(MwegameUserProfile userinfo, Integer appid, Integer clienttype) {
    this(userinfo, appid, clienttype, ByteString.EMPTY);
  }

  /**
   * No null check happens here, though equals and hashCode call userinfo.equals and
   * userinfo.hashCode and so expect a non-null profile, as build() ensures.
   */
  public SetMwegameUserProfileReq(MwegameUserProfile userinfo, Integer appid, Integer clienttype, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.userinfo = userinfo;
    this.appid = appid;
    this.clienttype = clienttype;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies the reference to the same profile object rather than a copy of it.
    builder.userinfo = userinfo;
    builder.appid = appid;
    builder.clienttype = clienttype;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetMwegameUserProfileReq)) return false;
    SetMwegameUserProfileReq o = (SetMwegameUserProfileReq) other;
    // Equality of userinfo is delegated to MwegameUserProfile.equals, and clienttype goes through
    // Internal.equals so two nulls compare equal.
    return unknownFields().equals(o.unknownFields())
        && userinfo.equals(o.userinfo)
        && appid.equals(o.appid)
        && Internal.equals(clienttype, o.clienttype);
  }

  @Override
  public int hashCode() {
    // Uses the cached hashCode when it is non-zero. The profile's own hashCode is mixed in with
    // multiplier 37, then appid and clienttype, with null clienttype counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + userinfo.hashCode();
      result = result * 37 + appid.hashCode();
      result = result * 37 + (clienttype != null ? clienttype.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Appends the profile's own toString output inside this one. Example: appid 7 and a null
    // clienttype give SetMwegameUserProfileReq{userinfo=..., appid=7}.
    StringBuilder builder = new StringBuilder();
    builder.append(", userinfo=").append(userinfo);
    builder.append(", appid=").append(appid);
    if (clienttype != null) builder.append(", clienttype=").append(clienttype);
    return builder.replace(0, 2, "SetMwegameUserProfileReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SetMwegameUserProfileReq, Builder> {
    public MwegameUserProfile userinfo;

    public Integer appid;

    public Integer clienttype;

    public Builder() {
    }

    public Builder userinfo(MwegameUserProfile userinfo) {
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
    public SetMwegameUserProfileReq build() {
      // clienttype is the only field allowed to stay null; a missing userinfo or appid throws with
      // their names.
      if (userinfo == null
          || appid == null) {
        throw Internal.missingRequiredFields(userinfo, "userinfo",
            appid, "appid");
      }
      return new SetMwegameUserProfileReq(userinfo, appid, clienttype, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetMwegameUserProfileReq extends ProtoAdapter<SetMwegameUserProfileReq> {
    ProtoAdapter_SetMwegameUserProfileReq() {
      super(FieldEncoding.LENGTH_DELIMITED, SetMwegameUserProfileReq.class);
    }

    @Override
    public int encodedSize(SetMwegameUserProfileReq value) {
      // Size of tag 1 comes from the profile adapter and includes the tag and the length prefix in
      // front of the nested bytes. For example, appid 7 adds 2 bytes and clienttype 1 adds another
      // 2 when present.
      return MwegameUserProfile.ADAPTER.encodedSizeWithTag(1, value.userinfo)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.appid)
          + (value.clienttype != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.clienttype) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetMwegameUserProfileReq value) throws IOException {
      MwegameUserProfile.ADAPTER.encodeWithTag(writer, 1, value.userinfo);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.appid);
      if (value.clienttype != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.clienttype);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetMwegameUserProfileReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The profile under tag 1 is decoded as a whole sub-message. If tag 1 appears twice, the
      // second profile replaces the first rather than being merged.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.userinfo(MwegameUserProfile.ADAPTER.decode(reader)); break;
          case 2: builder.appid(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.clienttype(ProtoAdapter.UINT32.decode(reader)); break;
          // Unrecognized tags are kept raw with their wire encoding so that encode appends them
          // after the known fields.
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
    public SetMwegameUserProfileReq redact(SetMwegameUserProfileReq value) {
      Builder builder = value.newBuilder();
      // Unlike the other fields, the nested profile is passed through its own adapter's redact, so
      // its redaction rules apply before this message's unknown fields are cleared.
      builder.userinfo = MwegameUserProfile.ADAPTER.redact(builder.userinfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
