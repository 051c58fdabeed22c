/*
 * Holds a protobuf message carrying a required unsigned result code at tag 1 and optional raw
 * error bytes at tag 2. Values are fixed once built; the nested Builder gathers them and its
 * build() refuses a missing result. The private adapter computes sizes and writes the wire form.
 * Its decode feeds each tag into a new Builder and ends with build(), so parsed input meets the
 * same rule. Unrecognised tags survive as unknown fields and are re-emitted on encode.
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

public final class QuitVoiceRoomRsp extends Message<QuitVoiceRoomRsp, QuitVoiceRoomRsp.Builder> {
  /**
   * Single adapter handed to super by the constructor; every encode and decode of this type goes
   * through it.
   */
  public static final ProtoAdapter<QuitVoiceRoomRsp> ADAPTER = new ProtoAdapter_QuitVoiceRoomRsp();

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
   * Supplies ByteString.EMPTY as the unknown fields, leaving nothing extra to write after result
   * and err_msg.
   */
  public QuitVoiceRoomRsp(Integer result, ByteString err_msg) {
    this(result, err_msg, ByteString.EMPTY);
  }

  public QuitVoiceRoomRsp(Integer result, ByteString err_msg, ByteString unknownFields) {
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
    if (!(other instanceof QuitVoiceRoomRsp)) return false;
    QuitVoiceRoomRsp o = (QuitVoiceRoomRsp) other;
    // Unknown bytes are compared too; result can use equals directly since build() keeps it
    // non-null, while the optional err_msg uses Internal.equals so two nulls match.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(err_msg, o.err_msg);
  }

  @Override
  public int hashCode() {
    // Computed once and stored in the inherited hashCode field, 0 marking it as unset;
    // unknown-fields hash u, result 7 and no err_msg give (u*37+7)*37.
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
    // The first ", " is swapped for the class prefix, so result 2 without err_msg prints
    // QuitVoiceRoomRsp{result=2}.
    return builder.replace(0, 2, "QuitVoiceRoomRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<QuitVoiceRoomRsp, Builder> {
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
    public QuitVoiceRoomRsp build() {
      // Missing result raises an exception naming it; because decode finishes here, input without
      // tag 1 is rejected too.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new QuitVoiceRoomRsp(result, err_msg, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_QuitVoiceRoomRsp extends ProtoAdapter<QuitVoiceRoomRsp> {
    ProtoAdapter_QuitVoiceRoomRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, QuitVoiceRoomRsp.class);
    }

    @Override
    public int encodedSize(QuitVoiceRoomRsp value) {
      // result 200 needs 1 key byte and 2 varint bytes; err_msg is counted only when set, a 4-byte
      // value adding 6 (key, length, payload).
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, QuitVoiceRoomRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public QuitVoiceRoomRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Stops when nextTag reports -1; repeating a tag replaces the earlier value because the
      // setters overwrite.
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
    public QuitVoiceRoomRsp redact(QuitVoiceRoomRsp value) {
      // Redaction removes only unknown fields and keeps result and err_msg as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
