/*
 * Holds a request message that pairs a required user ID (tag 1) with an optional QQ commonid
 * string (tag 2) and an optional unsigned 64-bit UIN (tag 3). Messages are made through the
 * Builder or by the private adapter's decode, which copies each recognised tag into a Builder and
 * finishes with build, so a missing user ID fails both paths. Encoding writes user_id every time
 * and the other two fields only when non-null, followed by any unknown fields kept from decoding.
 * Instances are immutable and cache their hash code after the first call.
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

public final class UpdateQqcommonIdReq extends Message<UpdateQqcommonIdReq, UpdateQqcommonIdReq.Builder> {
  public static final ProtoAdapter<UpdateQqcommonIdReq> ADAPTER = new ProtoAdapter_UpdateQqcommonIdReq();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_USER_ID = "";

  public static final String DEFAULT_QQ_COMMONID = "";

  /**
   * Default for uin, given as a Long 0; the builder leaves uin null when it is not set rather than
   * using this value.
   */
  public static final Long DEFAULT_UIN = 0L;

  /**
   * 用户ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String user_id;

  /**
   * QQ commonid
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String qq_commonid;

  /**
   * QQ UIN
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long uin;

  public UpdateQqcommonIdReq(String user_id, String qq_commonid, Long uin) {
    this(user_id, qq_commonid, uin, ByteString.EMPTY);
  }

  /**
   * Stores the values as given; the required check on user_id sits in Builder.build, not here.
   */
  public UpdateQqcommonIdReq(String user_id, String qq_commonid, Long uin, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.qq_commonid = qq_commonid;
    this.uin = uin;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.qq_commonid = qq_commonid;
    builder.uin = uin;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateQqcommonIdReq)) return false;
    UpdateQqcommonIdReq o = (UpdateQqcommonIdReq) other;
    // user_id uses a plain equals since build guarantees it is set; the two optional fields use
    // Internal.equals, which treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && user_id.equals(o.user_id)
        && Internal.equals(qq_commonid, o.qq_commonid)
        && Internal.equals(uin, o.uin);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in with a multiplier of 37; a null optional field contributes 0.
      result = result * 37 + user_id.hashCode();
      result = result * 37 + (qq_commonid != null ? qq_commonid.hashCode() : 0);
      result = result * 37 + (uin != null ? uin.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", user_id=").append(user_id);
    if (qq_commonid != null) builder.append(", qq_commonid=").append(qq_commonid);
    if (uin != null) builder.append(", uin=").append(uin);
    // For user_id "a" and uin 5 with no commonid, ", user_id=a, uin=5" becomes
    // "UpdateQqcommonIdReq{user_id=a, uin=5}" once the leading separator is replaced.
    return builder.replace(0, 2, "UpdateQqcommonIdReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateQqcommonIdReq, Builder> {
    public String user_id;

    public String qq_commonid;

    public Long uin;

    public Builder() {
    }

    /**
     * 用户ID
     */
    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    /**
     * QQ commonid
     */
    public Builder qq_commonid(String qq_commonid) {
      this.qq_commonid = qq_commonid;
      return this;
    }

    /**
     * QQ UIN
     */
    public Builder uin(Long uin) {
      this.uin = uin;
      return this;
    }

    @Override
    public UpdateQqcommonIdReq build() {
      if (user_id == null) {
        // Fires when user_id was never set, including a decoded message with no tag 1; an empty
        // string passes this check.
        throw Internal.missingRequiredFields(user_id, "user_id");
      }
      return new UpdateQqcommonIdReq(user_id, qq_commonid, uin, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateQqcommonIdReq extends ProtoAdapter<UpdateQqcommonIdReq> {
    ProtoAdapter_UpdateQqcommonIdReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateQqcommonIdReq.class);
    }

    @Override
    public int encodedSize(UpdateQqcommonIdReq value) {
      // Mirrors encode exactly: user_id is always sized, the optional fields add 0 when null, and
      // unknown fields add their stored byte length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id)
          + (value.qq_commonid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.qq_commonid) : 0)
          + (value.uin != null ? ProtoAdapter.UINT64.encodedSizeWithTag(3, value.uin) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateQqcommonIdReq value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
      if (value.qq_commonid != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.qq_commonid);
      // uin uses UINT64 varint encoding, matching the adapter named in the field's WireField
      // annotation.
      if (value.uin != null) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.uin);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateQqcommonIdReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.qq_commonid(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.uin(ProtoAdapter.UINT64.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised tags are decoded with the raw adapter for their wire type and stored,
            // so encode writes them back after the known fields.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UpdateQqcommonIdReq redact(UpdateQqcommonIdReq value) {
      Builder builder = value.newBuilder();
      // No field here is treated as redacted, so only the unknown fields are stripped before
      // rebuilding.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
