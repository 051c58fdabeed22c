/*
 * Defines a Wire protocol-buffer request that lists any number of user_id strings, together with a
 * required uint32 appid and optional uint32 clienttype and req_flag values. Instances are
 * immutable and built through the nested Builder, whose build() rejects a missing appid. The
 * private adapter sizes, writes and parses the message, and it decodes into a fresh Builder so the
 * same check guards parsed input. Unknown tags met while decoding are kept and written back out on
 * encode.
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

public final class BtGetMwegameUserProfileReq extends Message<BtGetMwegameUserProfileReq, BtGetMwegameUserProfileReq.Builder> {
  /**
   * Stateless shared codec; the tag numbers in its switch and write calls must stay in step with
   * the WireField annotations.
   */
  public static final ProtoAdapter<BtGetMwegameUserProfileReq> ADAPTER = new ProtoAdapter_BtGetMwegameUserProfileReq();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not substituted anywhere here; an unset optional field stays null.
   */
  public static final Integer DEFAULT_APPID = 0;

  public static final Integer DEFAULT_CLIENTTYPE = 0;

  public static final Integer DEFAULT_REQ_FLAG = 0;

  /**
   * Tag 1, repeated strings: each id goes out as its own tag-1 entry, since strings cannot be
   * packed, and an empty list writes nothing.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> user_id;

  /**
   * Tag 2, required. As a UINT32 held in an Integer, values over 2147483647 appear negative in
   * Java.
   */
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

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer req_flag;

  public BtGetMwegameUserProfileReq(List<String> user_id, Integer appid, Integer clienttype, Integer req_flag) {
    this(user_id, appid, clienttype, req_flag, ByteString.EMPTY);
  }

  public BtGetMwegameUserProfileReq(List<String> user_id, Integer appid, Integer clienttype, Integer req_flag, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Immutable copy of the ids, so later changes to the caller's or the builder's list do not
    // affect the message.
    this.user_id = Internal.immutableCopyOf("user_id", user_id);
    this.appid = appid;
    this.clienttype = clienttype;
    this.req_flag = req_flag;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Mutable copy, so ids can be added to the builder without touching this message.
    builder.user_id = Internal.copyOf("user_id", user_id);
    builder.appid = appid;
    builder.clienttype = clienttype;
    builder.req_flag = req_flag;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BtGetMwegameUserProfileReq)) return false;
    BtGetMwegameUserProfileReq o = (BtGetMwegameUserProfileReq) other;
    // appid uses plain equals because build() guarantees it is set. user_id is compared as an
    // ordered list, so the same ids in another order make the messages unequal.
    return unknownFields().equals(o.unknownFields())
        && user_id.equals(o.user_id)
        && appid.equals(o.appid)
        && Internal.equals(clienttype, o.clienttype)
        && Internal.equals(req_flag, o.req_flag);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where zero means uncomputed; a real hash of zero is
    // recalculated on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + user_id.hashCode();
      result = result * 37 + appid.hashCode();
      result = result * 37 + (clienttype != null ? clienttype.hashCode() : 0);
      result = result * 37 + (req_flag != null ? req_flag.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty user_id is left out, but appid is always appended. The buffer therefore always
    // starts with the ", " that replace swaps for the class name, e.g.
    // BtGetMwegameUserProfileReq{appid=5}.
    if (!user_id.isEmpty()) builder.append(", user_id=").append(user_id);
    builder.append(", appid=").append(appid);
    if (clienttype != null) builder.append(", clienttype=").append(clienttype);
    if (req_flag != null) builder.append(", req_flag=").append(req_flag);
    return builder.replace(0, 2, "BtGetMwegameUserProfileReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BtGetMwegameUserProfileReq, Builder> {
    public List<String> user_id;

    public Integer appid;

    public Integer clienttype;

    public Integer req_flag;

    public Builder() {
      user_id = Internal.newMutableList();
    }

    /**
     * Null elements are rejected and the list is kept by reference; the immutable copy is made in
     * the message constructor when build() runs.
     */
    public Builder user_id(List<String> user_id) {
      Internal.checkElementsNotNull(user_id);
      this.user_id = user_id;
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

    public Builder req_flag(Integer req_flag) {
      this.req_flag = req_flag;
      return this;
    }

    @Override
    public BtGetMwegameUserProfileReq build() {
      // appid is the only required field: a builder or wire input without it throws instead of
      // building.
      if (appid == null) {
        throw Internal.missingRequiredFields(appid, "appid");
      }
      return new BtGetMwegameUserProfileReq(user_id, appid, clienttype, req_flag, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BtGetMwegameUserProfileReq extends ProtoAdapter<BtGetMwegameUserProfileReq> {
    ProtoAdapter_BtGetMwegameUserProfileReq() {
      super(FieldEncoding.LENGTH_DELIMITED, BtGetMwegameUserProfileReq.class);
    }

    @Override
    public int encodedSize(BtGetMwegameUserProfileReq value) {
      // Example: user_id ["a", "bc"] with appid 5 costs 3 + 4 bytes for the two tag-1 entries
      // (key, length, text) plus 2 for tag 2, 9 bytes in total. Null optionals add nothing,
      // matching encode.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.user_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.appid)
          + (value.clienttype != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.clienttype) : 0)
          + (value.req_flag != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.req_flag) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BtGetMwegameUserProfileReq value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.user_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.appid);
      if (value.clienttype != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.clienttype);
      if (value.req_flag != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.req_flag);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BtGetMwegameUserProfileReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence appends one id in wire order. Repeated scalar tags overwrite, so
          // the last value wins.
          case 1: builder.user_id.add(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.appid(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.clienttype(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.req_flag(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // Unknown tags are decoded generically by their wire encoding and stored, and encode
            // writes them out again.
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
    public BtGetMwegameUserProfileReq redact(BtGetMwegameUserProfileReq value) {
      // Redaction keeps every known field and only clears unknown fields, since none of them is
      // marked redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
