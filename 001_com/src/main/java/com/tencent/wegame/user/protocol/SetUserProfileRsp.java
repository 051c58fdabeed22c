/*
 * Defines a protobuf message with a required unsigned result and an optional error_msg string. Its
 * adapter serializes both tags followed by any preserved unknown bytes and rebuilds instances
 * through the Builder. Decoding fails in build() when result is absent. Unknown tags are retained
 * on decode, take part in equality and hashing, and are removed only by redact.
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

public final class SetUserProfileRsp extends Message<SetUserProfileRsp, SetUserProfileRsp.Builder> {
  public static final ProtoAdapter<SetUserProfileRsp> ADAPTER = new ProtoAdapter_SetUserProfileRsp();

  private static final long serialVersionUID = 0L;

  /**
   * This default is not applied anywhere in decoding, so it does not stand in for a missing tag 1.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final String DEFAULT_ERROR_MSG = "";

  /**
   * The field is required and holds an unsigned varint in a boxed Integer, so a null here can only
   * come from the constructors.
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

  public SetUserProfileRsp(Integer result, String error_msg) {
    this(result, error_msg, ByteString.EMPTY);
  }

  public SetUserProfileRsp(Integer result, String error_msg, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.error_msg = error_msg;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.error_msg = error_msg;
    // The copied unknown fields travel with the builder, so a message rebuilt from it re-encodes
    // them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetUserProfileRsp)) return false;
    SetUserProfileRsp o = (SetUserProfileRsp) other;
    // Unknown bytes must also match for two instances to be equal, so messages decoded from inputs
    // with different extra tags differ.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(error_msg, o.error_msg);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Because 0 marks an uncomputed hash, a message whose computed hash is exactly 0 recomputes it
    // on every call.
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
    // Replacing the first two characters turns the leading ", result=" into
    // "SetUserProfileRsp{result=", so the output never starts with a separator.
    return builder.replace(0, 2, "SetUserProfileRsp{").append('}').toString();
  }

  private static final class ProtoAdapter_SetUserProfileRsp extends ProtoAdapter<SetUserProfileRsp> {
    ProtoAdapter_SetUserProfileRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, SetUserProfileRsp.class);
    }

    @Override
    public int encodedSize(SetUserProfileRsp value) {
      // A null error_msg adds nothing. Otherwise a message of n UTF-8 bytes (under 128) adds 2 +
      // n: one tag byte, one length byte and the text.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.error_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.error_msg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetUserProfileRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      // Skipping a null error_msg keeps the bytes consistent with encodedSize.
      if (value.error_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_msg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetUserProfileRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A tag that appears twice leaves the
      // later value in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.error_msg(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Peeking the wire type lets the matching raw adapter consume exactly that field's
            // bytes before they are stored.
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
    public SetUserProfileRsp redact(SetUserProfileRsp value) {
      // Redaction copies result and error_msg unchanged and discards only the retained unknown
      // fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SetUserProfileRsp, Builder> {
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
    public SetUserProfileRsp build() {
      if (result == null) {
        // The thrown exception names result, and no instance is created until that check passes.
        throw Internal.missingRequiredFields(result, "result");
      }
      return new SetUserProfileRsp(result, error_msg, super.buildUnknownFields());
    }
  }
}
