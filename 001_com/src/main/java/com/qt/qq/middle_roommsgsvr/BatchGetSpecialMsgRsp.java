/*
 * Holds an immutable Wire protobuf message with a required unsigned result code, an optional
 * raw-bytes error text and a repeated list of nested MsgInfoItem messages, plus its Builder and
 * ProtoAdapter. A Builder is filled and then build() throws if result is null; the adapter encodes
 * result, err_msg and the list in tag order and appends any unknown fields. Decoding fills a new
 * Builder tag by tag, delegates each list entry to MsgInfoItem.ADAPTER and ends with build().
 * redact clears the unknown fields and also redacts each nested item.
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
import java.util.List;

import okio.ByteString;

public final class BatchGetSpecialMsgRsp extends Message<BatchGetSpecialMsgRsp, BatchGetSpecialMsgRsp.Builder> {
  public static final ProtoAdapter<BatchGetSpecialMsgRsp> ADAPTER = new ProtoAdapter_BatchGetSpecialMsgRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  /**
   * err_msg is kept as raw bytes and never decoded to a String by this class; toString prints it
   * in ByteString's own form.
   */
  public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString err_msg;

  /**
   * Each element is a nested message that MsgInfoItem.ADAPTER encodes and decodes as its own
   * length-delimited field under tag 3.
   */
  @WireField(
      tag = 3,
      adapter = "com.qt.qq.middle_roommsgsvr.MsgInfoItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MsgInfoItem> msg_list;

  public BatchGetSpecialMsgRsp(Integer result, ByteString err_msg, List<MsgInfoItem> msg_list) {
    this(result, err_msg, msg_list, ByteString.EMPTY);
  }

  public BatchGetSpecialMsgRsp(Integer result, ByteString err_msg, List<MsgInfoItem> msg_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
    // An unmodifiable copy, so this list never changes after construction and is never null.
    this.msg_list = Internal.immutableCopyOf("msg_list", msg_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    builder.msg_list = Internal.copyOf("msg_list", msg_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BatchGetSpecialMsgRsp)) return false;
    BatchGetSpecialMsgRsp o = (BatchGetSpecialMsgRsp) other;
    // result is required and compared directly; err_msg is optional, so it goes through the
    // null-tolerant Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(err_msg, o.err_msg)
        && msg_list.equals(o.msg_list);
  }

  @Override
  public int hashCode() {
    // The local variable named result shadows the field, which is why the field is read below as
    // this.result; the hash is cached and a value of 0 means it has not been computed yet.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      result = result * 37 + msg_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    if (!msg_list.isEmpty()) builder.append(", msg_list=").append(msg_list);
    // result is always appended first, so the leading ", " always exists to be replaced by
    // "BatchGetSpecialMsgRsp{".
    return builder.replace(0, 2, "BatchGetSpecialMsgRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BatchGetSpecialMsgRsp, Builder> {
    public Integer result;

    public ByteString err_msg;

    public List<MsgInfoItem> msg_list;

    public Builder() {
      // Starts empty and mutable so decode can append MsgInfoItem values in place.
      msg_list = Internal.newMutableList();
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder err_msg(ByteString err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    public Builder msg_list(List<MsgInfoItem> msg_list) {
      // Throws on null elements, but keeps the caller's list object until build() copies it.
      Internal.checkElementsNotNull(msg_list);
      this.msg_list = msg_list;
      return this;
    }

    @Override
    public BatchGetSpecialMsgRsp build() {
      // Only result is checked, so an empty reply with just a result code builds successfully.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new BatchGetSpecialMsgRsp(result, err_msg, msg_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BatchGetSpecialMsgRsp extends ProtoAdapter<BatchGetSpecialMsgRsp> {
    ProtoAdapter_BatchGetSpecialMsgRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, BatchGetSpecialMsgRsp.class);
    }

    @Override
    public int encodedSize(BatchGetSpecialMsgRsp value) {
      // Has to equal the byte count that encode writes; the nested list adds each item's own size
      // together with its tag and length prefix.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
          + MsgInfoItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.msg_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BatchGetSpecialMsgRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
      // Writes one tag-3 field per item, in list order.
      MsgInfoItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.msg_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BatchGetSpecialMsgRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.BYTES.decode(reader)); break;
          // Each tag-3 occurrence decodes one whole nested message and appends it, so the order of
          // the items is preserved.
          case 3: builder.msg_list.add(MsgInfoItem.ADAPTER.decode(reader)); break;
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
    public BatchGetSpecialMsgRsp redact(BatchGetSpecialMsgRsp value) {
      Builder builder = value.newBuilder();
      // Runs each nested item through MsgInfoItem's own redaction, so whatever that adapter strips
      // is removed from every element.
      Internal.redactElements(builder.msg_list, MsgInfoItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
