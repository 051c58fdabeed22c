/*
 * Holds a protobuf message with a required unsigned result code at tag 1 and optional raw error
 * bytes at tag 2. Instances are immutable, and the nested Builder is the only path that checks
 * result is present. The private adapter sizes, writes and parses the wire form, and its decode
 * finishes through that same Builder. Tags it does not recognise are kept as unknown fields and
 * written back after the known ones.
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

public final class QuitChatRoomRsp extends Message<QuitChatRoomRsp, QuitChatRoomRsp.Builder> {
  /**
   * The one adapter shared by all instances and passed to super in the constructor; encoding and
   * parsing of this type go through it.
   */
  public static final ProtoAdapter<QuitChatRoomRsp> ADAPTER = new ProtoAdapter_QuitChatRoomRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Integer result;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 2
  )
  public final ByteString err_msg;

  /**
   * Passes an empty ByteString as the unknown fields, so encode writes nothing after the known
   * fields.
   */
  public QuitChatRoomRsp(Integer result, ByteString err_msg) {
    this(result, err_msg, ByteString.EMPTY);
  }

  public QuitChatRoomRsp(Integer result, ByteString err_msg, ByteString unknownFields) {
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
    if (!(other instanceof QuitChatRoomRsp)) return false;
    QuitChatRoomRsp o = (QuitChatRoomRsp) other;
    // result is compared with equals directly because build() never yields a null result; err_msg
    // may be absent, so it goes through Internal.equals, where two nulls count as equal.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(err_msg, o.err_msg);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The inherited hashCode field caches the value, with 0 meaning not yet computed; with
    // unknown-fields hash u, result 5 and no err_msg the hash is (u*37+5)*37.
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
    // Every field is appended with a leading ", ", and the first two characters are then replaced
    // by the prefix, so result 3 with no err_msg prints QuitChatRoomRsp{result=3}.
    return builder.replace(0, 2, "QuitChatRoomRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<QuitChatRoomRsp, Builder> {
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
    public QuitChatRoomRsp build() {
      // A builder without result throws instead of building, and since decode ends in build(),
      // bytes lacking tag 1 fail to parse the same way.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new QuitChatRoomRsp(result, err_msg, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_QuitChatRoomRsp extends ProtoAdapter<QuitChatRoomRsp> {
    ProtoAdapter_QuitChatRoomRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, QuitChatRoomRsp.class);
    }

    @Override
    public int encodedSize(QuitChatRoomRsp value) {
      // result 300 costs 3 bytes (1 key, 2 varint); a 5-byte err_msg adds 7 (key, length, payload)
      // and is counted only when present.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, QuitChatRoomRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public QuitChatRoomRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a repeated tag overwrites the earlier value
      // through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.BYTES.decode(reader)); break;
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
    public QuitChatRoomRsp redact(QuitChatRoomRsp value) {
      // Only unknown fields are dropped; result and err_msg are kept as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
