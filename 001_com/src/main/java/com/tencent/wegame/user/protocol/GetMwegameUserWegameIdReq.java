/*
 * Holds an immutable protobuf request with a required third_user_id string, required unsigned
 * appid and accounttype, an optional clienttype, and two optional nested messages, wx_id and
 * qq_id. Callers fill a Builder and call build(), which rejects a missing required field. The
 * nested adapter turns a built message into tag-numbered bytes and decodes bytes back through the
 * same Builder. Tags this class does not know are kept as raw bytes on decode and written back on
 * encode, so re-encoding a decoded message keeps every field it was given.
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

public final class GetMwegameUserWegameIdReq extends Message<GetMwegameUserWegameIdReq, GetMwegameUserWegameIdReq.Builder> {
  /**
   * One adapter instance shared by every message; the constructor passes it to the Message base,
   * and the WireField annotations below name the adapters for each field.
   */
  public static final ProtoAdapter<GetMwegameUserWegameIdReq> ADAPTER = new ProtoAdapter_GetMwegameUserWegameIdReq();

  private static final long serialVersionUID = 0L;

  /**
   * Defaults for absent fields; neither build() nor decode() fills them in, so an unset clienttype
   * stays null on the message.
   */
  public static final String DEFAULT_THIRD_USER_ID = "";

  public static final Integer DEFAULT_APPID = 0;

  public static final Integer DEFAULT_ACCOUNTTYPE = 0;

  public static final Integer DEFAULT_CLIENTTYPE = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String third_user_id;

  /**
   * A uint32 held in a signed Integer: a wire value above 2147483647 arrives as a negative number
   * (4294967295 reads as -1), and encoding -1 writes 4294967295 again.
   */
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

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer clienttype;

  @WireField(
      tag = 5,
      adapter = "com.tencent.wegame.user.protocol.WxIdInfo#ADAPTER"
  )
  public final WxIdInfo wx_id;

  @WireField(
      tag = 6,
      adapter = "com.tencent.wegame.user.protocol.QQIdInfo#ADAPTER"
  )
  public final QQIdInfo qq_id;

  public GetMwegameUserWegameIdReq(String third_user_id, Integer appid, Integer accounttype,
      Integer clienttype, WxIdInfo wx_id, QQIdInfo qq_id) {
    // Shortcut for a message that carries no unknown fields.
    this(third_user_id, appid, accounttype, clienttype, wx_id, qq_id, ByteString.EMPTY);
  }

  public GetMwegameUserWegameIdReq(String third_user_id, Integer appid, Integer accounttype,
      Integer clienttype, WxIdInfo wx_id, QQIdInfo qq_id, ByteString unknownFields) {
    // The base keeps the unknown bytes; unknownFields() returns them for equals, hashCode and
    // encode.
    super(ADAPTER, unknownFields);
    this.third_user_id = third_user_id;
    this.appid = appid;
    this.accounttype = accounttype;
    this.clienttype = clienttype;
    this.wx_id = wx_id;
    this.qq_id = qq_id;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes into a fresh builder, so edits to the builder leave
    // this message unchanged; the nested messages are shared by reference.
    Builder builder = new Builder();
    builder.third_user_id = third_user_id;
    builder.appid = appid;
    builder.accounttype = accounttype;
    builder.clienttype = clienttype;
    builder.wx_id = wx_id;
    builder.qq_id = qq_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetMwegameUserWegameIdReq)) return false;
    GetMwegameUserWegameIdReq o = (GetMwegameUserWegameIdReq) other;
    // Required fields are compared with equals directly, which relies on them being non-null as
    // build() ensures; optional fields go through the null-safe Internal.equals, so two nulls
    // count as equal.
    return unknownFields().equals(o.unknownFields())
        && third_user_id.equals(o.third_user_id)
        && appid.equals(o.appid)
        && accounttype.equals(o.accounttype)
        && Internal.equals(clienttype, o.clienttype)
        && Internal.equals(wx_id, o.wx_id)
        && Internal.equals(qq_id, o.qq_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base field, where 0 means not yet computed, so a message whose
    // hash really is 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies by 37 and adds the next field's hash, and an absent optional field
      // adds 0.
      result = unknownFields().hashCode();
      result = result * 37 + third_user_id.hashCode();
      result = result * 37 + appid.hashCode();
      result = result * 37 + accounttype.hashCode();
      result = result * 37 + (clienttype != null ? clienttype.hashCode() : 0);
      result = result * 37 + (wx_id != null ? wx_id.hashCode() : 0);
      result = result * 37 + (qq_id != null ? qq_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", third_user_id=").append(third_user_id);
    builder.append(", appid=").append(appid);
    builder.append(", accounttype=").append(accounttype);
    if (clienttype != null) builder.append(", clienttype=").append(clienttype);
    if (wx_id != null) builder.append(", wx_id=").append(wx_id);
    if (qq_id != null) builder.append(", qq_id=").append(qq_id);
    // Every part starts with ", ", so replacing the first two characters gives, for example,
    // GetMwegameUserWegameIdReq{third_user_id=a, appid=1, accounttype=2}.
    return builder.replace(0, 2, "GetMwegameUserWegameIdReq{").append('}').toString();
  }

  /**
   * The fields are public and can be set directly or through the chained setters; nothing is
   * checked until build().
   */
  public static final class Builder extends Message.Builder<GetMwegameUserWegameIdReq, Builder> {
    public String third_user_id;

    public Integer appid;

    public Integer accounttype;

    public Integer clienttype;

    public WxIdInfo wx_id;

    public QQIdInfo qq_id;

    public Builder() {
    }

    public Builder third_user_id(String third_user_id) {
      this.third_user_id = third_user_id;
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

    public Builder wx_id(WxIdInfo wx_id) {
      this.wx_id = wx_id;
      return this;
    }

    public Builder qq_id(QQIdInfo qq_id) {
      this.qq_id = qq_id;
      return this;
    }

    @Override
    public GetMwegameUserWegameIdReq build() {
      // All three required fields must be set; otherwise the exception names each null one, so
      // with only appid unset it reports appid.
      if (third_user_id == null
          || appid == null
          || accounttype == null) {
        throw Internal.missingRequiredFields(third_user_id, "third_user_id",
            appid, "appid",
            accounttype, "accounttype");
      }
      return new GetMwegameUserWegameIdReq(third_user_id, appid, accounttype, clienttype, wx_id, qq_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetMwegameUserWegameIdReq extends ProtoAdapter<GetMwegameUserWegameIdReq> {
    ProtoAdapter_GetMwegameUserWegameIdReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMwegameUserWegameIdReq.class);
    }

    @Override
    public int encodedSize(GetMwegameUserWegameIdReq value) {
      // Must agree with encode byte for byte: it adds each present field's tagged size, 0 for a
      // null optional, plus the length of the unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.third_user_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.appid)
          + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.accounttype)
          + (value.clienttype != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.clienttype) : 0)
          + (value.wx_id != null ? WxIdInfo.ADAPTER.encodedSizeWithTag(5, value.wx_id) : 0)
          + (value.qq_id != null ? QQIdInfo.ADAPTER.encodedSizeWithTag(6, value.qq_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetMwegameUserWegameIdReq value) throws IOException {
      // Writes fields in tag order 1 to 6, skips null optionals, and appends the unknown bytes
      // last, unchanged.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.third_user_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.appid);
      ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.accounttype);
      if (value.clienttype != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.clienttype);
      if (value.wx_id != null) WxIdInfo.ADAPTER.encodeWithTag(writer, 5, value.wx_id);
      if (value.qq_id != null) QQIdInfo.ADAPTER.encodeWithTag(writer, 6, value.qq_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetMwegameUserWegameIdReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessage once this message's bytes
      // are used up.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message; when a tag repeats, the later value replaces
      // the earlier one, and a nested message is replaced rather than merged.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.third_user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.appid(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.accounttype(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.clienttype(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.wx_id(WxIdInfo.ADAPTER.decode(reader)); break;
          case 6: builder.qq_id(QQIdInfo.ADAPTER.decode(reader)); break;
          default: {
            // An unknown tag is read with the raw adapter for its wire type and stored by tag, so
            // it survives a decode and encode round trip.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Fails when tag 1, 2 or 3 never appeared, because build() requires them.
      return builder.build();
    }

    @Override
    public GetMwegameUserWegameIdReq redact(GetMwegameUserWegameIdReq value) {
      // Only the nested messages pass through their own redact and the unknown bytes are dropped;
      // the other fields are kept as they are.
      Builder builder = value.newBuilder();
      if (builder.wx_id != null) builder.wx_id = WxIdInfo.ADAPTER.redact(builder.wx_id);
      if (builder.qq_id != null) builder.qq_id = QQIdInfo.ADAPTER.redact(builder.qq_id);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
