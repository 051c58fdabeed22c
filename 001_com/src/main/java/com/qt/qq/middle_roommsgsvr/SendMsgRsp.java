/*
 * Defines an immutable protobuf message with a required unsigned integer result and optional error
 * bytes, along with its Builder and Wire adapter. Builder.build() throws unless result is set, and
 * the adapter's decode goes through that same Builder, so a parsed message must contain tag 1.
 * Unknown tags are kept while decoding and written back after the known fields.
 */
package com.qt.qq.middle_roommsgsvr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SendMsgRsp extends Message<SendMsgRsp, SendMsgRsp.Builder> {
  public static final ProtoAdapter<SendMsgRsp> ADAPTER = new ProtoAdapter_SendMsgRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

  /**
   * Required: build() throws while this is null.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  /**
   * Optional: when null, tag 2 is left out of the size, the bytes and toString.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString err_msg;

  public SendMsgRsp(Integer result, ByteString err_msg) {
    this(result, err_msg, ByteString.EMPTY);
  }

  /**
   * Does not check that result is set; only Builder.build() does.
   */
  public SendMsgRsp(Integer result, ByteString err_msg, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
  }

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
    if (!(other instanceof SendMsgRsp)) return false;
    SendMsgRsp o = (SendMsgRsp) other;
    // Unknown fields count toward equality; err_msg goes through Internal.equals because it may be
    // null.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(err_msg, o.err_msg);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field; a computed value of 0 is recomputed each time. The local
    // named result shadows the field, hence this.result below.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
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
    // Drops the leading ", ", e.g. ", result=0" becomes "SendMsgRsp{result=0}".
    return builder.replace(0, 2, "SendMsgRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SendMsgRsp, Builder> {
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
    public SendMsgRsp build() {
      if (result == null) {
        // Throws naming result, so no SendMsgRsp is returned.
        throw Internal.missingRequiredFields(result, "result");
      }
      return new SendMsgRsp(result, err_msg, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SendMsgRsp extends ProtoAdapter<SendMsgRsp> {
    ProtoAdapter_SendMsgRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, SendMsgRsp.class);
    }

    @Override
    public int encodedSize(SendMsgRsp value) {
      // Must match the bytes written by encode, which Wire relies on for length prefixes; e.g.
      // result=0 with no err_msg and no unknown fields is 2 bytes.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SendMsgRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SendMsgRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag() returns -1; a repeated tag overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Tags other than 1 and 2 are stored as unknown fields with their raw encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws when tag 1 was never seen.
      return builder.build();
    }

    @Override
    public SendMsgRsp redact(SendMsgRsp value) {
      // Nothing is marked redacted, so only unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
