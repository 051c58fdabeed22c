/*
 * Carries one required phone-number string as protobuf field 1 of a Wire request message.
 * Instances are immutable: a Builder gathers the field, and build() throws when it is null, which
 * also makes decoding fail on input lacking tag 1. The nested adapter computes the size, writes
 * and reads the message, keeping unrecognized fields so they survive a decode-then-encode round
 * trip.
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

public final class GetMwegameSmsVerifyCodeReq extends Message<GetMwegameSmsVerifyCodeReq, GetMwegameSmsVerifyCodeReq.Builder> {
  public static final ProtoAdapter<GetMwegameSmsVerifyCodeReq> ADAPTER = new ProtoAdapter_GetMwegameSmsVerifyCodeReq();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PHONE_NUM = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String phone_num;

  public GetMwegameSmsVerifyCodeReq(String phone_num) {
    // Uses ByteString.EMPTY, so a message built this way carries no preserved unknown fields.
    this(phone_num, ByteString.EMPTY);
  }

  public GetMwegameSmsVerifyCodeReq(String phone_num, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.phone_num = phone_num;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.phone_num = phone_num;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Unknown fields count toward equality, so two requests with the same phone number but
    // different preserved extra fields differ; phone_num is dereferenced, relying on it being
    // non-null as build() ensures.
    if (other == this) return true;
    if (!(other instanceof GetMwegameSmsVerifyCodeReq)) return false;
    GetMwegameSmsVerifyCodeReq o = (GetMwegameSmsVerifyCodeReq) other;
    return unknownFields().equals(o.unknownFields())
        && phone_num.equals(o.phone_num);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed; a hash that really
    // is 0 is therefore recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + phone_num.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each field is appended with a leading ", ", then those first two characters are replaced by
    // the class prefix, giving GetMwegameSmsVerifyCodeReq{phone_num=123}.
    builder.append(", phone_num=").append(phone_num);
    return builder.replace(0, 2, "GetMwegameSmsVerifyCodeReq{").append('}').toString();
  }

  private static final class ProtoAdapter_GetMwegameSmsVerifyCodeReq extends ProtoAdapter<GetMwegameSmsVerifyCodeReq> {
    ProtoAdapter_GetMwegameSmsVerifyCodeReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMwegameSmsVerifyCodeReq.class);
    }

    @Override
    public int encodedSize(GetMwegameSmsVerifyCodeReq value) {
      // Must equal what encode writes: the tag, length and string bytes for field 1 plus the raw
      // unknown-field bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.phone_num)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetMwegameSmsVerifyCodeReq value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.phone_num);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetMwegameSmsVerifyCodeReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bounds opened by beginMessage are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.phone_num(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognized tags are decoded with the raw adapter for their wire encoding and kept on
          // the builder rather than dropped.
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
    public GetMwegameSmsVerifyCodeReq redact(GetMwegameSmsVerifyCodeReq value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetMwegameSmsVerifyCodeReq, Builder> {
    public String phone_num;

    public Builder() {
    }

    public Builder phone_num(String phone_num) {
      this.phone_num = phone_num;
      return this;
    }

    @Override
    public GetMwegameSmsVerifyCodeReq build() {
      if (phone_num == null) {
        throw Internal.missingRequiredFields(phone_num, "phone_num");
      }
      return new GetMwegameSmsVerifyCodeReq(phone_num, super.buildUnknownFields());
    }
  }
}
