/*
 * Defines an immutable protobuf message with a required unsigned 32-bit result (tag 1) and an
 * optional error_msg string (tag 2). It is built through the nested Builder and turned to and from
 * bytes by the shared ADAPTER, which keeps any unrecognised tags as unknown fields so they survive
 * decoding and re-encoding.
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

public final class UserEarnCoinRsp extends Message<UserEarnCoinRsp, UserEarnCoinRsp.Builder> {
  /**
   * Single adapter instance passed to the superclass by every constructor; encoding, decoding and
   * size calculation all go through it.
   */
  public static final ProtoAdapter<UserEarnCoinRsp> ADAPTER = new ProtoAdapter_UserEarnCoinRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  public static final String DEFAULT_ERROR_MSG = "";

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1,
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String error_msg;

  public UserEarnCoinRsp(Integer result, String error_msg) {
    this(result, error_msg, ByteString.EMPTY);
  }

  /**
   * Precondition: result must be non-null, because equals, hashCode and encoding dereference it
   * directly. Builder.build checks this, but calling this constructor directly does not.
   */
  public UserEarnCoinRsp(Integer result, String error_msg, ByteString unknownFields) {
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
    if (!(other instanceof UserEarnCoinRsp)) return false;
    UserEarnCoinRsp o = (UserEarnCoinRsp) other;
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(error_msg, o.error_msg);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means "not yet computed". A
    // message whose hash really works out to 0 is therefore recomputed on every call.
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
    // Each field is appended with a leading ", ", then the first two characters are swapped for
    // the class prefix. For example, result 0 and error_msg "x" give "UserEarnCoinRsp{result=0,
    // error_msg=x}".
    return builder.replace(0, 2, "UserEarnCoinRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserEarnCoinRsp, Builder> {
    public Integer result;

    public String error_msg;

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder error_msg(String error_msg) {
      this.error_msg = error_msg;
      return this;
    }

    @Override
    public UserEarnCoinRsp build() {
      // Enforces the REQUIRED label, so a decoded message that lacks tag 1 fails here instead of
      // producing a null result.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new UserEarnCoinRsp(result, error_msg, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserEarnCoinRsp extends ProtoAdapter<UserEarnCoinRsp> {
    ProtoAdapter_UserEarnCoinRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, UserEarnCoinRsp.class);
    }

    @Override
    public int encodedSize(UserEarnCoinRsp value) {
      int size = 0;
      // result is sized and written without a null check, because build guarantees it is present.
      size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result);
      size += value.error_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.error_msg) : 0;
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, UserEarnCoinRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.error_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_msg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserEarnCoinRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes of this message are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.error_msg(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognised tags are decoded raw by their wire type and kept, so encode writes them
          // back unchanged.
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
    public UserEarnCoinRsp redact(UserEarnCoinRsp value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are removed. result and error_msg carry no redaction marking, so
      // they stay in the output.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
