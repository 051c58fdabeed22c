/*
 * Defines a protobuf message with a required unsigned result code and an optional error text, both
 * immutable once built. The nested adapter turns instances into wire bytes and back, feeding
 * decoded fields into the Builder, whose build() rejects a missing result. Tags the class does not
 * model are kept as unknown fields, so they survive a decode-then-encode round trip and count in
 * equals and hashCode. Changes go through newBuilder(), which copies every field into a fresh
 * Builder.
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

public final class SetMwegameUserProfileRsp extends Message<SetMwegameUserProfileRsp, SetMwegameUserProfileRsp.Builder> {
  public static final ProtoAdapter<SetMwegameUserProfileRsp> ADAPTER = new ProtoAdapter_SetMwegameUserProfileRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Decode and build() never fill this default in, so a message without tag 1 still fails to
   * build.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final String DEFAULT_ERROR_MSG = "";

  /**
   * Tag 1 is read and written as an unsigned 32-bit varint held in a Java Integer, and build()
   * refuses null.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_msg;

  public SetMwegameUserProfileRsp(Integer result, String error_msg) {
    this(result, error_msg, ByteString.EMPTY);
  }

  public SetMwegameUserProfileRsp(Integer result, String error_msg, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.error_msg = error_msg;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.error_msg = error_msg;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetMwegameUserProfileRsp)) return false;
    SetMwegameUserProfileRsp o = (SetMwegameUserProfileRsp) other;
    // result is called directly because build() requires it, while the optional error_msg goes
    // through Internal.equals, which treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(error_msg, o.error_msg);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the value, with 0 meaning not yet computed; each step
    // multiplies by 37 and adds the next field, and a null error_msg adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    if (error_msg != null) builder.append(", error_msg=").append(error_msg);
    // Each field appends a leading ", ", and the first two characters are then replaced by the
    // class name, so result 0 and error_msg "ok" give SetMwegameUserProfileRsp{result=0,
    // error_msg=ok}.
    return builder.replace(0, 2, "SetMwegameUserProfileRsp{").append('}').toString();
  }

  private static final class ProtoAdapter_SetMwegameUserProfileRsp extends ProtoAdapter<SetMwegameUserProfileRsp> {
    ProtoAdapter_SetMwegameUserProfileRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, SetMwegameUserProfileRsp.class);
    }

    @Override
    public int encodedSize(SetMwegameUserProfileRsp value) {
      // This must match encode byte for byte. For example, result 0 takes one tag byte and one
      // varint byte, and error_msg "ok" takes a tag byte, a length byte and two characters, so the
      // total is 6 plus the unknown-field bytes.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.error_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.error_msg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetMwegameUserProfileRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.error_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_msg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetMwegameUserProfileRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.error_msg(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags other than 1 and 2 are read with the raw adapter for their wire type and stored
            // in the builder instead of being dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() throws when tag 1 never appeared, so bytes without a result cannot be decoded.
      return builder.build();
    }

    @Override
    public SetMwegameUserProfileRsp redact(SetMwegameUserProfileRsp value) {
      // Redaction keeps both fields and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SetMwegameUserProfileRsp, Builder> {
    public Integer result;

    public String error_msg;

    public Builder() {
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder error_msg(String error_msg) {
      this.error_msg = error_msg;
      return this;
    }

    @Override
    public SetMwegameUserProfileRsp build() {
      // Internal.missingRequiredFields builds the exception that names the absent field.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new SetMwegameUserProfileRsp(result, error_msg, super.buildUnknownFields());
    }
  }
}
