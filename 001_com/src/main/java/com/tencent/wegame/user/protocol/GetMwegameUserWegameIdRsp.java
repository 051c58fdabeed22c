/*
 * Holds an immutable protobuf response made of a required unsigned result code and optional
 * error_msg and user_id strings. A Builder collects the fields and build() rejects a missing
 * result. The nested adapter encodes the message as tag-numbered fields and decodes it back
 * through the Builder, keeping unknown tags as raw bytes so that they are written out again on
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

import okio.ByteString;

public final class GetMwegameUserWegameIdRsp extends Message<GetMwegameUserWegameIdRsp, GetMwegameUserWegameIdRsp.Builder> {
  public static final ProtoAdapter<GetMwegameUserWegameIdRsp> ADAPTER = new ProtoAdapter_GetMwegameUserWegameIdRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Defaults for absent fields; build() and decode() never fill them in, so an unset error_msg or
   * user_id stays null.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final String DEFAULT_ERROR_MSG = "";

  public static final String DEFAULT_USER_ID = "";

  /**
   * Stored as uint32 in a signed Integer, so a wire value above 2147483647 shows up as a negative
   * number.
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

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  public GetMwegameUserWegameIdRsp(Integer result, String error_msg, String user_id) {
    // Shortcut for a message with no unknown fields.
    this(result, error_msg, user_id, ByteString.EMPTY);
  }

  public GetMwegameUserWegameIdRsp(Integer result, String error_msg, String user_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.error_msg = error_msg;
    this.user_id = user_id;
  }

  @Override
  public Builder newBuilder() {
    // Copies the three fields and the unknown bytes into a new builder, so changing it does not
    // touch this message.
    Builder builder = new Builder();
    builder.result = result;
    builder.error_msg = error_msg;
    builder.user_id = user_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetMwegameUserWegameIdRsp)) return false;
    GetMwegameUserWegameIdRsp o = (GetMwegameUserWegameIdRsp) other;
    // result is compared with equals directly because build() makes it non-null; the two strings
    // use null-safe Internal.equals, so null matches only null.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(error_msg, o.error_msg)
        && Internal.equals(user_id, o.user_id);
  }

  @Override
  public int hashCode() {
    // The local result hides the field, so the field is read as this.result; the cached value 0
    // means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each part starts with ", ", which the final replace swaps for the class name and brace, for
    // example GetMwegameUserWegameIdRsp{result=0, user_id=u}.
    builder.append(", result=").append(result);
    if (error_msg != null) builder.append(", error_msg=").append(error_msg);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    return builder.replace(0, 2, "GetMwegameUserWegameIdRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetMwegameUserWegameIdRsp, Builder> {
    public Integer result;

    public String error_msg;

    public String user_id;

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

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    @Override
    public GetMwegameUserWegameIdRsp build() {
      // result is the only required field; if it is null the exception names it.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new GetMwegameUserWegameIdRsp(result, error_msg, user_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetMwegameUserWegameIdRsp extends ProtoAdapter<GetMwegameUserWegameIdRsp> {
    ProtoAdapter_GetMwegameUserWegameIdRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMwegameUserWegameIdRsp.class);
    }

    @Override
    public int encodedSize(GetMwegameUserWegameIdRsp value) {
      // Must match what encode writes: the tagged size of result, of each non-null string, plus
      // the length of the unknown bytes.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.error_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.error_msg) : 0)
          + (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetMwegameUserWegameIdRsp value) throws IOException {
      // Writes tags 1 to 3 in order, skips a null string, and appends the unknown bytes last.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.error_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_msg);
      if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetMwegameUserWegameIdRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the message ends; a repeated tag overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.error_msg(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unknown tag is kept with its wire type so that encode writes it back after the
            // known fields.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws when the input had no tag 1, because build() requires result.
      return builder.build();
    }

    @Override
    public GetMwegameUserWegameIdRsp redact(GetMwegameUserWegameIdRsp value) {
      // No field here is redacted, so redaction only drops the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
