/*
 * Defines the request that asks for the profiles of several users at once: a repeated list of user
 * ids, a required appid and an optional clienttype. It is sent as a protobuf message through the
 * Wire library. Instances are immutable, and the nested Builder collects values, with build()
 * rejecting a missing appid. The nested adapter encodes fields in tag order and decodes them back
 * through a fresh Builder. It keeps unrecognized tags as unknown fields so they survive a
 * decode-encode round trip.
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
import java.util.List;

import okio.ByteString;

public final class GetUserProfileListReq extends Message<GetUserProfileListReq, GetUserProfileListReq.Builder> {
  public static final ProtoAdapter<GetUserProfileListReq> ADAPTER = new ProtoAdapter_GetUserProfileListReq();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by build or decode: an unset clienttype stays null and
   * is left out of the encoding.
   */
  public static final Integer DEFAULT_APPID = 0;

  public static final Integer DEFAULT_CLIENTTYPE = 0;

  /**
   * 用户id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> user_id;

  /**
   * appid is UINT32 on the wire but held in a signed Integer, so values above 2147483647 read back
   * as negatives, e.g. 4294967295 becomes -1.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer appid;

  /**
   * 请求来源标识
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer clienttype;

  public GetUserProfileListReq(List<String> user_id, Integer appid, Integer clienttype) {
    this(user_id, appid, clienttype, ByteString.EMPTY);
  }

  public GetUserProfileListReq(List<String> user_id, Integer appid, Integer clienttype,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored as an immutable copy, so later edits to the builder's or caller's list do not change
    // this message.
    this.user_id = Internal.immutableCopyOf("user_id", user_id);
    this.appid = appid;
    this.clienttype = clienttype;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder its own mutable copy, so adding ids through it leaves this message's list
    // untouched.
    builder.user_id = Internal.copyOf("user_id", user_id);
    builder.appid = appid;
    builder.clienttype = clienttype;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserProfileListReq)) return false;
    GetUserProfileListReq o = (GetUserProfileListReq) other;
    // appid.equals relies on appid being non-null, which build() ensures; clienttype goes through
    // Internal.equals because it may be null.
    return unknownFields().equals(o.unknownFields())
        && user_id.equals(o.user_id)
        && appid.equals(o.appid)
        && Internal.equals(clienttype, o.clienttype);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field inherited from Message where 0 means not yet computed; a real
    // hash of 0 is just recomputed on each call, which still gives the same answer since every
    // field is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + user_id.hashCode();
      result = result * 37 + appid.hashCode();
      result = result * 37 + (clienttype != null ? clienttype.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each part starts with ", " and the replace below swaps those two characters for the class
    // prefix; appid is always appended, so with no ids and appid 7 the result is
    // GetUserProfileListReq{appid=7}.
    if (!user_id.isEmpty()) builder.append(", user_id=").append(user_id);
    builder.append(", appid=").append(appid);
    if (clienttype != null) builder.append(", clienttype=").append(clienttype);
    return builder.replace(0, 2, "GetUserProfileListReq{").append('}').toString();
  }

  private static final class ProtoAdapter_GetUserProfileListReq extends ProtoAdapter<GetUserProfileListReq> {
    ProtoAdapter_GetUserProfileListReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserProfileListReq.class);
    }

    @Override
    public int encodedSize(GetUserProfileListReq value) {
      // Must agree with encode: each id counts as its own tag-1 field, a null clienttype adds
      // nothing, and unknown fields count at their raw byte length.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.user_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.appid)
          + (value.clienttype != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.clienttype) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserProfileListReq value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.user_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.appid);
      if (value.clienttype != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.clienttype);
      // Unknown fields kept from decoding are written back unchanged after the known ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserProfileListReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage; nextTag returns -1 once this
      // message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence appends one id, so ids keep their wire order, duplicates
          // included.
          case 1: builder.user_id.add(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.appid(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.clienttype(ProtoAdapter.UINT32.decode(reader)); break;
          // Unrecognized tags are read with their raw encoding and stored as unknown fields
          // instead of being dropped.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() throws when no tag 2 arrived, so input without appid fails to decode.
      return builder.build();
    }

    @Override
    public GetUserProfileListReq redact(GetUserProfileListReq value) {
      // Redaction only strips unknown fields; the declared fields are kept as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetUserProfileListReq, Builder> {
    public List<String> user_id;

    public Integer appid;

    public Integer clienttype;

    public Builder() {
      // Starts with a mutable empty list so decode can add ids one at a time.
      user_id = Internal.newMutableList();
    }

    /**
     * 用户id
     */
    public Builder user_id(List<String> user_id) {
      // Null elements are rejected here; the caller's list itself is held until build() copies it.
      Internal.checkElementsNotNull(user_id);
      this.user_id = user_id;
      return this;
    }

    public Builder appid(Integer appid) {
      this.appid = appid;
      return this;
    }

    /**
     * 请求来源标识
     */
    public Builder clienttype(Integer clienttype) {
      this.clienttype = clienttype;
      return this;
    }

    @Override
    public GetUserProfileListReq build() {
      // appid is the only field checked; an empty user_id list and a null clienttype both build
      // fine.
      if (appid == null) {
        throw Internal.missingRequiredFields(appid, "appid");
      }
      return new GetUserProfileListReq(user_id, appid, clienttype, super.buildUnknownFields());
    }
  }
}
