/*
 * Defines an immutable Wire message holding a required result number, a required reg_userid string
 * and an optional error_msg. It is assembled through its Builder, or decoded by the nested adapter
 * into a fresh Builder, and both paths meet at build(), which refuses a null result or reg_userid.
 * Unknown tags read during decoding travel with the instance and are re-emitted by encode. Unknown
 * tags are removed only by redact.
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

public final class RegUserIDRsp extends Message<RegUserIDRsp, RegUserIDRsp.Builder> {
  public static final ProtoAdapter<RegUserIDRsp> ADAPTER = new ProtoAdapter_RegUserIDRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  public static final String DEFAULT_REG_USERID = "";

  public static final String DEFAULT_ERROR_MSG = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String reg_userid;

  /**
   * Only this field may be null. encode, encodedSize and toString skip it when null, but an empty
   * string is still written.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_msg;

  public RegUserIDRsp(Integer result, String reg_userid, String error_msg) {
    this(result, reg_userid, error_msg, ByteString.EMPTY);
  }

  /**
   * The unknownFields bytes are held by Message and appended verbatim by encode; the
   * three-argument form passes ByteString.EMPTY.
   */
  public RegUserIDRsp(Integer result, String reg_userid, String error_msg, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.reg_userid = reg_userid;
    this.error_msg = error_msg;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.reg_userid = reg_userid;
    builder.error_msg = error_msg;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RegUserIDRsp)) return false;
    RegUserIDRsp o = (RegUserIDRsp) other;
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && reg_userid.equals(o.reg_userid)
        && Internal.equals(error_msg, o.error_msg);
  }

  @Override
  public int hashCode() {
    // The local named result shadows the field, hence this.result on the next line; using the bare
    // name there would hash the running sum instead.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.result.hashCode();
      result = result * 37 + reg_userid.hashCode();
      result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Example: result 0, reg_userid "u1" and a null error_msg produce RegUserIDRsp{result=0,
    // reg_userid=u1} once the leading ", " is replaced.
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    builder.append(", reg_userid=").append(reg_userid);
    if (error_msg != null) builder.append(", error_msg=").append(error_msg);
    return builder.replace(0, 2, "RegUserIDRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RegUserIDRsp, Builder> {
    public Integer result;

    public String reg_userid;

    public String error_msg;

    public Builder() {
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder reg_userid(String reg_userid) {
      this.reg_userid = reg_userid;
      return this;
    }

    public Builder error_msg(String error_msg) {
      this.error_msg = error_msg;
      return this;
    }

    /**
     * Internal.missingRequiredFields builds an exception naming whichever of result and reg_userid
     * is null; error_msg is allowed to stay null.
     */
    @Override
    public RegUserIDRsp build() {
      if (result == null
          || reg_userid == null) {
        throw Internal.missingRequiredFields(result, "result",
            reg_userid, "reg_userid");
      }
      return new RegUserIDRsp(result, reg_userid, error_msg, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RegUserIDRsp extends ProtoAdapter<RegUserIDRsp> {
    ProtoAdapter_RegUserIDRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, RegUserIDRsp.class);
    }

    @Override
    public int encodedSize(RegUserIDRsp value) {
      // Example: result 0 takes 1 tag + 1 varint byte = 2, reg_userid "u1" takes 1 + 1 + 2 = 4,
      // and error_msg "" takes 2 because only null is skipped, giving 8 before unknown fields.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.reg_userid)
          + (value.error_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.error_msg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RegUserIDRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reg_userid);
      if (value.error_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_msg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RegUserIDRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag() returns -1. A later copy of a tag replaces the earlier value, and
      // tags other than 1 to 3 are kept as unknown fields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.reg_userid(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.error_msg(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws when tag 1 or 2 never appeared, since build() enforces the required fields.
      return builder.build();
    }

    @Override
    public RegUserIDRsp redact(RegUserIDRsp value) {
      // Keeps result, reg_userid and error_msg as they are and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
