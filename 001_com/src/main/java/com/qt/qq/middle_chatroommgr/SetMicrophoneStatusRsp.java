/*
 * Holds the reply to a set-microphone-status request as an immutable protobuf message, with a
 * required numeric result plus optional error bytes and voice type, and converts it to and from
 * the wire format. The Builder enforces that result is set. ADAPTER decodes by feeding tags 1 to 3
 * into a Builder and calling the same build(). Tags it does not know are kept as unknown fields
 * and written back after the known ones on encode.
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

public final class SetMicrophoneStatusRsp extends Message<SetMicrophoneStatusRsp, SetMicrophoneStatusRsp.Builder> {
  /**
   * Shared adapter, used by the base Message and by callers for sizing, encoding and decoding.
   */
  public static final ProtoAdapter<SetMicrophoneStatusRsp> ADAPTER = new ProtoAdapter_SetMicrophoneStatusRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  /**
   * err_msg is held as raw bytes rather than a String, so turning it into text is left to the
   * reader of the message.
   */
  public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

  public static final Integer DEFAULT_VOICE_TYPE = 0;

  /**
   * 设置话筒权限结果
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
   * 语音房间类型
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer voice_type;

  public SetMicrophoneStatusRsp(Integer result, ByteString err_msg, Integer voice_type) {
    // Starts with no unknown fields.
    this(result, err_msg, voice_type, ByteString.EMPTY);
  }

  public SetMicrophoneStatusRsp(Integer result, ByteString err_msg, Integer voice_type,
      ByteString unknownFields) {
    // Values are stored as given; only Builder.build() checks that result is present.
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
    this.voice_type = voice_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    builder.voice_type = voice_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetMicrophoneStatusRsp)) return false;
    SetMicrophoneStatusRsp o = (SetMicrophoneStatusRsp) other;
    // result is compared with its own equals, relying on build() having made it non-null, while
    // the optional fields go through Internal.equals. Differing unknown fields make two replies
    // unequal.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(err_msg, o.err_msg)
        && Internal.equals(voice_type, o.voice_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The local variable result shadows the field, so the field is reached as this.result. A
      // cached hashCode of 0 means the hash has not been computed yet.
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      result = result * 37 + (voice_type != null ? voice_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Builds text such as ", result=0, voice_type=2", then swaps the first two characters for the
    // class name, giving "SetMicrophoneStatusRsp{result=0, voice_type=2}" when err_msg is null.
    builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    if (voice_type != null) builder.append(", voice_type=").append(voice_type);
    return builder.replace(0, 2, "SetMicrophoneStatusRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SetMicrophoneStatusRsp, Builder> {
    public Integer result;

    public ByteString err_msg;

    public Integer voice_type;

    public Builder() {
    }

    /**
     * 设置话筒权限结果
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

    /**
     * 语音房间类型
     */
    public Builder voice_type(Integer voice_type) {
      this.voice_type = voice_type;
      return this;
    }

    @Override
    public SetMicrophoneStatusRsp build() {
      if (result == null) {
        // Only result is required, so a reply holding just result=0 builds without error.
        throw Internal.missingRequiredFields(result, "result");
      }
      return new SetMicrophoneStatusRsp(result, err_msg, voice_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetMicrophoneStatusRsp extends ProtoAdapter<SetMicrophoneStatusRsp> {
    ProtoAdapter_SetMicrophoneStatusRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, SetMicrophoneStatusRsp.class);
    }

    @Override
    public int encodedSize(SetMicrophoneStatusRsp value) {
      // Must match encode(): result always, the optional fields only when non-null, plus the raw
      // unknown-field bytes.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
          + (value.voice_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.voice_type) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetMicrophoneStatusRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
      if (value.voice_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.voice_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetMicrophoneStatusRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at the message end; a repeated tag overwrites the
      // earlier value through the builder setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.voice_type(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // Unrecognized tags are kept in raw form so they survive re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws when tag 1 was absent from the input.
      return builder.build();
    }

    @Override
    public SetMicrophoneStatusRsp redact(SetMicrophoneStatusRsp value) {
      // Only unknown fields are dropped; result, err_msg and voice_type all stay.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
