/*
 * Defines an immutable protobuf message, built on the Wire library, that pairs two optional nested
 * messages under tags 1 and 2. Instances are built directly through the constructors or through
 * the mutable Builder, and newBuilder copies an instance back into a Builder for editing. The
 * nested ProtoAdapter serializes and parses the message. When parsing, it also keeps any fields
 * with unrecognised tags as raw bytes, so re-encoding a decoded message writes them back out.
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

public final class UserProfileInfo extends Message<UserProfileInfo, UserProfileInfo.Builder> {
  /**
   * A single shared adapter; the constructor hands it to Message so that instance encoding and
   * serialization go through this codec.
   */
  public static final ProtoAdapter<UserProfileInfo> ADAPTER = new ProtoAdapter_UserProfileInfo();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.tencent.wegame.user.protocol.UserPorfileBase#ADAPTER"
  )
  public final UserPorfileBase baseinfo;

  @WireField(
      tag = 2,
      adapter = "com.tencent.wegame.user.protocol.UserProfileExInfo#ADAPTER"
  )
  public final UserProfileExInfo exinfo;

  /**
   * Convenience form for messages built in code, which carry no unknown bytes.
   */
  public UserProfileInfo(UserPorfileBase baseinfo, UserProfileExInfo exinfo) {
    this(baseinfo, exinfo, ByteString.EMPTY);
  }

  public UserProfileInfo(UserPorfileBase baseinfo, UserProfileExInfo exinfo,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.baseinfo = baseinfo;
    this.exinfo = exinfo;
  }

  /**
   * Copies field references into a fresh Builder, so edits to the Builder never touch this
   * instance, whose fields are final.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.baseinfo = baseinfo;
    builder.exinfo = exinfo;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserProfileInfo)) return false;
    UserProfileInfo o = (UserProfileInfo) other;
    // Unknown bytes take part in equality, so two messages with equal fields but different
    // preserved unknown data are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(baseinfo, o.baseinfo)
        && Internal.equals(exinfo, o.exinfo);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited hashCode field; a computed result of exactly 0 is
    // indistinguishable from "not yet computed" and is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (baseinfo != null ? baseinfo.hashCode() : 0);
      result = result * 37 + (exinfo != null ? exinfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (baseinfo != null) builder.append(", baseinfo=").append(baseinfo);
    if (exinfo != null) builder.append(", exinfo=").append(exinfo);
    // Each present field adds a leading ", ", and replace swaps the first two characters for the
    // class prefix; with both fields null the builder is empty and the result is
    // "UserProfileInfo{}".
    return builder.replace(0, 2, "UserProfileInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserProfileInfo, Builder> {
    public UserPorfileBase baseinfo;

    public UserProfileExInfo exinfo;

    public Builder() {
    }

    public Builder baseinfo(UserPorfileBase baseinfo) {
      this.baseinfo = baseinfo;
      return this;
    }

    public Builder exinfo(UserProfileExInfo exinfo) {
      this.exinfo = exinfo;
      return this;
    }

    @Override
    public UserProfileInfo build() {
      return new UserProfileInfo(baseinfo, exinfo, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserProfileInfo extends ProtoAdapter<UserProfileInfo> {
    ProtoAdapter_UserProfileInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, UserProfileInfo.class);
    }

    @Override
    public int encodedSize(UserProfileInfo value) {
      // Must mirror encode field for field, since the writer relies on this size when it
      // length-prefixes the message; a null field contributes 0 bytes.
      return (value.baseinfo != null ? UserPorfileBase.ADAPTER.encodedSizeWithTag(1, value.baseinfo) : 0)
          + (value.exinfo != null ? UserProfileExInfo.ADAPTER.encodedSizeWithTag(2, value.exinfo) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserProfileInfo value) throws IOException {
      if (value.baseinfo != null) UserPorfileBase.ADAPTER.encodeWithTag(writer, 1, value.baseinfo);
      if (value.exinfo != null) UserProfileExInfo.ADAPTER.encodeWithTag(writer, 2, value.exinfo);
      // Unknown bytes kept from decoding are appended after the known fields unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserProfileInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; if a tag repeats, the later value
      // replaces the earlier one through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.baseinfo(UserPorfileBase.ADAPTER.decode(reader)); break;
          case 2: builder.exinfo(UserProfileExInfo.ADAPTER.decode(reader)); break;
          // Unrecognised tags are read with the raw adapter for their wire type and stored in the
          // Builder, so they survive a decode-then-encode round trip.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope that beginMessage opened, using the token it returned.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UserProfileInfo redact(UserProfileInfo value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into each present nested message, and then drops this message's unknown
      // fields.
      if (builder.baseinfo != null) builder.baseinfo = UserPorfileBase.ADAPTER.redact(builder.baseinfo);
      if (builder.exinfo != null) builder.exinfo = UserProfileExInfo.ADAPTER.redact(builder.exinfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
