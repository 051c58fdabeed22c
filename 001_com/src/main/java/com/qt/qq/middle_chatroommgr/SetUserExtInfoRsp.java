/*
 * Immutable Wire protobuf reply with one required unsigned 32-bit result and an optional
 * byte-string error message, together with its Builder and adapter. Instances are made through the
 * Builder, whose build() throws when result is unset. The adapter writes tag 1, then tag 2 only
 * when err_msg is non-null, then any unknown fields. Decoding fills a fresh Builder tag by tag and
 * ends in the same build() check.
 */
package com.qt.qq.middle_chatroommgr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SetUserExtInfoRsp extends Message<SetUserExtInfoRsp, SetUserExtInfoRsp.Builder> {
  public static final ProtoAdapter<SetUserExtInfoRsp> ADAPTER = new ProtoAdapter_SetUserExtInfoRsp();

  private static final long serialVersionUID = 0L;

  /**
   * build() does not apply these defaults; an unset err_msg stays null and is left off the wire.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

  /**
   * 结果
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  /**
   * 错误信息
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString err_msg;

  /**
   * Attaches no unknown fields and does not check result for null; that rule is enforced only by
   * Builder.build().
   */
  public SetUserExtInfoRsp(Integer result, ByteString err_msg) {
    this(result, err_msg, ByteString.EMPTY);
  }

  public SetUserExtInfoRsp(Integer result, ByteString err_msg, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetUserExtInfoRsp)) return false;
    SetUserExtInfoRsp o = (SetUserExtInfoRsp) other;
    // result is compared with equals() and so must be non-null; err_msg goes through
    // Internal.equals, which treats two nulls as equal. Unknown field bytes also count.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(err_msg, o.err_msg);
  }

  @Override
  public int hashCode() {
    // The computed hash is cached in the inherited hashCode field, with 0 meaning not yet
    // computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The local int result shadows the field, so the field is reached through this.result.
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    // Replacing the leading ", " gives, for example, "SetUserExtInfoRsp{result=0}" when err_msg is
    // null.
    return builder.replace(0, 2, "SetUserExtInfoRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SetUserExtInfoRsp, Builder> {
    public Integer result;

    public ByteString err_msg;

    public Builder() {
    }

    /**
     * 结果
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * 错误信息
     */
    public Builder err_msg(ByteString err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    @Override
    public SetUserExtInfoRsp build() {
      // Only result is required; err_msg may stay null.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new SetUserExtInfoRsp(result, err_msg, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetUserExtInfoRsp extends ProtoAdapter<SetUserExtInfoRsp> {
    ProtoAdapter_SetUserExtInfoRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, SetUserExtInfoRsp.class);
    }

    @Override
    public int encodedSize(SetUserExtInfoRsp value) {
      // result = 0 under tag 1 costs 2 bytes: key 8 plus a one-byte varint 0. err_msg adds its
      // key, length prefix and bytes only when non-null.
      return UINT32.encodedSizeWithTag(1, value.result)
          + (value.err_msg != null ? BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetUserExtInfoRsp value) throws IOException {
      UINT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) BYTES.encodeWithTag(writer, 2, value.err_msg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetUserExtInfoRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1 at the end of this message; a repeated tag overwrites the
      // earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(UINT32.decode(reader)); break;
          case 2: builder.err_msg(BYTES.decode(reader)); break;
          // Unknown tags are kept with their wire encoding so that encode can write them back.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if tag 1 never appeared, since build() requires result.
      return builder.build();
    }

    @Override
    public SetUserExtInfoRsp redact(SetUserExtInfoRsp value) {
      // Drops only unknown fields; result and err_msg are copied unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
