/*
 * Holds a protobuf response with an INT32 result at tag 1 and a string err_msg at tag 2, and
 * converts it to and from wire bytes through Wire. Both fields are optional: encodedSize and
 * encode leave out null ones, and decode leaves absent ones null. ADAPTER decodes into a Builder
 * and keeps unknown tags, which encode writes back after the declared fields.
 */
package com.tencent.wegame.gamevoice.ding.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class DeliveryQBRsp extends Message<DeliveryQBRsp, DeliveryQBRsp.Builder> {
  public static final ProtoAdapter<DeliveryQBRsp> ADAPTER = new ProtoAdapter_DeliveryQBRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Neither default is filled in by this class. A response without tag 1 decodes with result null,
   * so readers must handle null rather than expect 0.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final String DEFAULT_ERR_MSG = "";

  /**
   * 结果
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer result;

  /**
   * 错误信息
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String err_msg;

  public DeliveryQBRsp(Integer result, String err_msg) {
    this(result, err_msg, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw bytes of undeclared fields; the two-argument constructor passes
   * ByteString.EMPTY.
   */
  public DeliveryQBRsp(Integer result, String err_msg, ByteString unknownFields) {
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
    if (!(other instanceof DeliveryQBRsp)) return false;
    DeliveryQBRsp o = (DeliveryQBRsp) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(err_msg, o.err_msg);
  }

  @Override
  public int hashCode() {
    // The local result shadows the field, which is why the code below uses this.result. The hash
    // is cached in the inherited field, where 0 means it has not been computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      // The fields are folded in a fixed order, multiplying by 37 at each step, over the same
      // fields that equals compares.
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    // This drops the leading ", ", so result 0 and err_msg "ok" print as "DeliveryQBRsp{result=0,
    // err_msg=ok}".
    return builder.replace(0, 2, "DeliveryQBRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeliveryQBRsp, Builder> {
    public Integer result;

    public String err_msg;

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
    public Builder err_msg(String err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    @Override
    public DeliveryQBRsp build() {
      return new DeliveryQBRsp(result, err_msg, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeliveryQBRsp extends ProtoAdapter<DeliveryQBRsp> {
    ProtoAdapter_DeliveryQBRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, DeliveryQBRsp.class);
    }

    @Override
    public int encodedSize(DeliveryQBRsp value) {
      // This must equal the bytes encode writes. For result 0 and err_msg "ok", tag 1 costs a key
      // byte plus one varint byte (2). Tag 2 costs a key byte, a length byte and two bytes (4).
      // The total is 6 plus the unknown fields. A negative result takes a 10-byte varint under
      // INT32.
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_msg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeliveryQBRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_msg);
      // Unknown fields go last, after the declared ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeliveryQBRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, the later value replaces the earlier one in the builder.
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.STRING.decode(reader)); break;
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
    public DeliveryQBRsp redact(DeliveryQBRsp value) {
      Builder builder = value.newBuilder();
      // Neither result nor err_msg is redacted; only the unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
