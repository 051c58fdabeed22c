/*
 * Defines an immutable Wire protocol buffer message with required user_id, appid and accounttype
 * fields and an optional clienttype. Callers fill a Builder, and its build() rejects any required
 * field left null. The nested adapter turns instances into bytes and back, and decoding ends with
 * the same build(), so incomplete input fails like incomplete manual construction. Tags the
 * adapter does not recognize are kept as unknown fields. They take part in equals and hashCode,
 * are written back after the known fields, and are dropped only by redact.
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

public final class RegUserIDReq extends Message<RegUserIDReq, RegUserIDReq.Builder> {
  public static final ProtoAdapter<RegUserIDReq> ADAPTER = new ProtoAdapter_RegUserIDReq();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_USER_ID = "";

  public static final Integer DEFAULT_APPID = 0;

  public static final Integer DEFAULT_ACCOUNTTYPE = 0;

  public static final Integer DEFAULT_CLIENTTYPE = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String user_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer appid;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer accounttype;

  /**
   * Optional field that may be null. In that case encode writes no tag 4, encodedSize adds nothing
   * and toString omits it; DEFAULT_CLIENTTYPE is never substituted.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer clienttype;

  public RegUserIDReq(String user_id, Integer appid, Integer accounttype, Integer clienttype) {
    this(user_id, appid, accounttype, clienttype, ByteString.EMPTY);
  }

  /**
   * Neither constructor checks required fields; only Builder.build() does. equals and hashCode
   * dereference user_id, appid and accounttype directly, so they expect those three to be
   * non-null.
   */
  public RegUserIDReq(String user_id, Integer appid, Integer accounttype, Integer clienttype, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.appid = appid;
    this.accounttype = accounttype;
    this.clienttype = clienttype;
  }

  /**
   * Copies every field and the unknown-field bytes, so newBuilder().build() gives an equal
   * message; redact depends on this before it clears the unknown fields.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.appid = appid;
    builder.accounttype = accounttype;
    builder.clienttype = clienttype;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RegUserIDReq)) return false;
    RegUserIDReq o = (RegUserIDReq) other;
    return unknownFields().equals(o.unknownFields())
        && user_id.equals(o.user_id)
        && appid.equals(o.appid)
        && accounttype.equals(o.accounttype)
        && Internal.equals(clienttype, o.clienttype);
  }

  @Override
  public int hashCode() {
    // hashCode is Message's cached field, and 0 means not yet computed, so a message whose hash
    // truly comes out as 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + user_id.hashCode();
      result = result * 37 + appid.hashCode();
      result = result * 37 + accounttype.hashCode();
      result = result * 37 + (clienttype != null ? clienttype.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each part starts with ", " and the first two characters are then swapped for the class name
    // and brace. For example, user_id "a", appid 1, accounttype 2 and a null clienttype give
    // RegUserIDReq{user_id=a, appid=1, accounttype=2}.
    StringBuilder builder = new StringBuilder();
    builder.append(", user_id=").append(user_id);
    builder.append(", appid=").append(appid);
    builder.append(", accounttype=").append(accounttype);
    if (clienttype != null) builder.append(", clienttype=").append(clienttype);
    return builder.replace(0, 2, "RegUserIDReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RegUserIDReq, Builder> {
    public String user_id;

    public Integer appid;

    public Integer accounttype;

    public Integer clienttype;

    public Builder() {
    }

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder appid(Integer appid) {
      this.appid = appid;
      return this;
    }

    public Builder accounttype(Integer accounttype) {
      this.accounttype = accounttype;
      return this;
    }

    public Builder clienttype(Integer clienttype) {
      this.clienttype = clienttype;
      return this;
    }

    @Override
    public RegUserIDReq build() {
      if (user_id == null
          || appid == null
          || accounttype == null) {
        throw Internal.missingRequiredFields(user_id, "user_id",
            appid, "appid",
            accounttype, "accounttype");
      }
      return new RegUserIDReq(user_id, appid, accounttype, clienttype, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RegUserIDReq extends ProtoAdapter<RegUserIDReq> {
    ProtoAdapter_RegUserIDReq() {
      super(FieldEncoding.LENGTH_DELIMITED, RegUserIDReq.class);
    }

    @Override
    public int encodedSize(RegUserIDReq value) {
      // Must agree exactly with encode. Example: user_id "abc" costs 1 tag + 1 length + 3 bytes =
      // 5, appid 1 and accounttype 0 cost 2 each, and a null clienttype costs 0, giving 9 plus the
      // stored unknown-field bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.appid)
          + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.accounttype)
          + (value.clienttype != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.clienttype) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RegUserIDReq value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.appid);
      ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.accounttype);
      if (value.clienttype != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.clienttype);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RegUserIDReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message. Fields may come in any order, and a
      // repeated tag overwrites the earlier value because each case only calls the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.appid(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.accounttype(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.clienttype(ProtoAdapter.UINT32.decode(reader)); break;
          // An unrecognized tag is read with the raw adapter for its wire encoding and kept on the
          // builder, so encode can write it back.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Runs the required-field check, so input lacking tag 1, 2 or 3 makes decode throw instead
      // of returning a partial message.
      return builder.build();
    }

    @Override
    public RegUserIDReq redact(RegUserIDReq value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
