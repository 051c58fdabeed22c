/*
 * Holds a response made of a required numeric result and an optional byte-string error message,
 * and converts it to and from protobuf bytes with the Wire runtime. Instances are immutable and
 * are made through Builder, whose build() refuses a null result. The nested adapter writes tag 1,
 * then tag 2 when present, then any preserved unknown bytes, and decoding fills a Builder and
 * finishes with build().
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

/**
 * 批量删除房间历史消息的响应
 */
public final class BatchDelHisMsgRsp extends Message<BatchDelHisMsgRsp, BatchDelHisMsgRsp.Builder> {
  public static final ProtoAdapter<BatchDelHisMsgRsp> ADAPTER = new ProtoAdapter_BatchDelHisMsgRsp();

  private static final long serialVersionUID = 0L;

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
   * 错误消息
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString err_msg;

  /**
   * Used for messages built in code, which carry no unparsed tags, so the unknown-field bytes are
   * empty.
   */
  public BatchDelHisMsgRsp(Integer result, ByteString err_msg) {
    this(result, err_msg, ByteString.EMPTY);
  }

  public BatchDelHisMsgRsp(Integer result, ByteString err_msg, ByteString unknownFields) {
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
    if (!(other instanceof BatchDelHisMsgRsp)) return false;
    BatchDelHisMsgRsp o = (BatchDelHisMsgRsp) other;
    // result is compared with plain equals because build() never lets it be null, while err_msg
    // may be null and goes through Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(err_msg, o.err_msg);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed;
    // this.result is needed because the local variable named result hides the field.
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
    // The leading ", " of the first part is swapped for the prefix, so a result of 0 with no error
    // message prints as "BatchDelHisMsgRsp{result=0}".
    return builder.replace(0, 2, "BatchDelHisMsgRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BatchDelHisMsgRsp, Builder> {
    public Integer result;

    public ByteString err_msg;

    /**
     * 结果
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * 错误消息
     */
    public Builder err_msg(ByteString err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    @Override
    public BatchDelHisMsgRsp build() {
      // err_msg is optional and left null when unset; it is not replaced by DEFAULT_ERR_MSG.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new BatchDelHisMsgRsp(result, err_msg, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BatchDelHisMsgRsp extends ProtoAdapter<BatchDelHisMsgRsp> {
    ProtoAdapter_BatchDelHisMsgRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, BatchDelHisMsgRsp.class);
    }

    @Override
    public int encodedSize(BatchDelHisMsgRsp value) {
      // Has to match encode byte for byte: err_msg counts only when non-null, and the unknown
      // bytes count at their raw length.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BatchDelHisMsgRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BatchDelHisMsgRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // As in any UINT32 field, a wire value above 2147483647 reads back as a negative
          // Integer.
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.BYTES.decode(reader)); break;
          // Unrecognised tags are kept as unknown fields, so a response from a newer schema still
          // decodes and re-encodes with those tags intact.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // A response with no tag 1 makes build() throw, so decoding it fails.
      return builder.build();
    }

    @Override
    public BatchDelHisMsgRsp redact(BatchDelHisMsgRsp value) {
      // Only the unknown-field data is dropped, since neither known field is marked for redaction.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
