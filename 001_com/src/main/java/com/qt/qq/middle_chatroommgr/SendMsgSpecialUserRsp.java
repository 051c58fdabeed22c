/*
 * Holds the reply to a send-to-chosen-users request: a required numeric result and an optional
 * error message kept as raw bytes. It converts the reply to and from protocol buffer bytes through
 * the Wire runtime. The Builder collects the fields and build() refuses a null result. The private
 * adapter decodes into a Builder and calls build(), so a reply without tag 1 fails to decode,
 * while unknown tags are kept and written back on encode.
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

/**
 * 指定用户收包回包
 */
public final class SendMsgSpecialUserRsp extends Message<SendMsgSpecialUserRsp, SendMsgSpecialUserRsp.Builder> {
  public static final ProtoAdapter<SendMsgSpecialUserRsp> ADAPTER = new ProtoAdapter_SendMsgSpecialUserRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Neither default is filled in by the builder; an unset err_msg stays null and is left out of
   * the encoding.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

  /**
   * 返回码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  /**
   * Kept as raw bytes, so no text decoding happens in this class.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString err_msg;

  /**
   * Convenience form for a reply with no unknown fields.
   */
  public SendMsgSpecialUserRsp(Integer result, ByteString err_msg) {
    this(result, err_msg, ByteString.EMPTY);
  }

  public SendMsgSpecialUserRsp(Integer result, ByteString err_msg, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
  }

  @Override
  public Builder newBuilder() {
    // Copies both fields and any unknown fields, so the builder starts as an exact image of this
    // reply.
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SendMsgSpecialUserRsp)) return false;
    SendMsgSpecialUserRsp o = (SendMsgSpecialUserRsp) other;
    // result is compared directly, relying on build() having made it non-null; err_msg may be null
    // on both sides.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(err_msg, o.err_msg);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where zero means not computed yet.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // this.result is needed because the local variable named result hides the field.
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
    // The leading ", " is replaced by the type name: with result 0 and no err_msg, ", result=0"
    // becomes "SendMsgSpecialUserRsp{result=0}".
    return builder.replace(0, 2, "SendMsgSpecialUserRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SendMsgSpecialUserRsp, Builder> {
    public Integer result;

    public ByteString err_msg;

    public Builder() {
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder err_msg(ByteString err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    @Override
    public SendMsgSpecialUserRsp build() {
      // result is the only required field, and err_msg may stay null.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new SendMsgSpecialUserRsp(result, err_msg, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SendMsgSpecialUserRsp extends ProtoAdapter<SendMsgSpecialUserRsp> {
    ProtoAdapter_SendMsgSpecialUserRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, SendMsgSpecialUserRsp.class);
    }

    @Override
    public int encodedSize(SendMsgSpecialUserRsp value) {
      int size = 0;
      // result is UINT32, so a negative Integer stands for a value above 2147483647 and takes five
      // varint bytes.
      size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result);
      // This must match encode: a null err_msg adds nothing, and the unknown-field bytes below are
      // counted as they are.
      size += value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0;
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, SendMsgSpecialUserRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SendMsgSpecialUserRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unknown tags are kept with their raw encoding and written back by encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if tag 1 never appeared in the input.
      return builder.build();
    }

    @Override
    public SendMsgSpecialUserRsp redact(SendMsgSpecialUserRsp value) {
      // Redaction only drops unknown fields; build() checks result again.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
