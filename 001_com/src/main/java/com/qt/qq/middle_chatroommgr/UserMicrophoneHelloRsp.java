/*
 * Holds one reply message in the Wire protobuf form: a required unsigned result code (tag 1),
 * optional error bytes (tag 2), a required unsigned interval before the next hello (tag 3) and an
 * optional unsigned voice type (tag 4). Values are assembled in the nested Builder, whose build()
 * refuses a message lacking tag 1 or 3. The private adapter writes fields in tag order followed by
 * any unknown fields. Decoding feeds each tag into a Builder and ends with that same build(), so
 * bytes missing either required tag fail to decode.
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

public final class UserMicrophoneHelloRsp extends Message<UserMicrophoneHelloRsp, UserMicrophoneHelloRsp.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<UserMicrophoneHelloRsp> ADAPTER = new ProtoAdapter_UserMicrophoneHelloRsp();

  /**
   * None of the shown methods fills in these defaults, so an optional field that was never set
   * stays null rather than taking these values.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

  public static final Integer DEFAULT_NEXT_HELLO_TIMESPAN = 0;

  public static final Integer DEFAULT_VOICE_TYPE = 0;

  /**
   * 错误码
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
   * 下一步hello的时间间隔
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer next_hello_timespan;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer voice_type;

  public UserMicrophoneHelloRsp(Integer result, ByteString err_msg, Integer next_hello_timespan,
      Integer voice_type) {
    this(result, err_msg, next_hello_timespan, voice_type, ByteString.EMPTY);
  }

  public UserMicrophoneHelloRsp(Integer result, ByteString err_msg, Integer next_hello_timespan,
      Integer voice_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
    this.next_hello_timespan = next_hello_timespan;
    this.voice_type = voice_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    builder.next_hello_timespan = next_hello_timespan;
    builder.voice_type = voice_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserMicrophoneHelloRsp)) return false;
    UserMicrophoneHelloRsp o = (UserMicrophoneHelloRsp) other;
    // result and next_hello_timespan are compared with a plain equals call, so both must be
    // non-null; build() ensures this, but the public constructors do not check it.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(err_msg, o.err_msg)
        && next_hello_timespan.equals(o.next_hello_timespan)
        && Internal.equals(voice_type, o.voice_type);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the hash, and 0 means not yet computed, so a hash that
    // really is 0 is worked out again on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // this.result is needed because the local variable named result hides the field.
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      result = result * 37 + next_hello_timespan.hashCode();
      result = result * 37 + (voice_type != null ? voice_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    builder.append(", next_hello_timespan=").append(next_hello_timespan);
    if (voice_type != null) builder.append(", voice_type=").append(voice_type);
    // The first append always starts with ", ", and replace(0, 2, ...) swaps those two characters
    // for the class name; result=0 and next_hello_timespan=30 give
    // "UserMicrophoneHelloRsp{result=0, next_hello_timespan=30}".
    return builder.replace(0, 2, "UserMicrophoneHelloRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserMicrophoneHelloRsp, Builder> {
    public Integer result;

    public ByteString err_msg;

    public Integer next_hello_timespan;

    public Integer voice_type;

    public Builder() {
    }

    /**
     * 错误码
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
     * 下一步hello的时间间隔
     */
    public Builder next_hello_timespan(Integer next_hello_timespan) {
      this.next_hello_timespan = next_hello_timespan;
      return this;
    }

    public Builder voice_type(Integer voice_type) {
      this.voice_type = voice_type;
      return this;
    }

    @Override
    public UserMicrophoneHelloRsp build() {
      if (result == null
          || next_hello_timespan == null) {
        // Receives each required value paired with its name and reports the names whose values are
        // null; the exception it builds is thrown here.
        throw Internal.missingRequiredFields(result, "result", next_hello_timespan, "next_hello_timespan");
      }
      return new UserMicrophoneHelloRsp(result, err_msg, next_hello_timespan, voice_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserMicrophoneHelloRsp extends ProtoAdapter<UserMicrophoneHelloRsp> {
    ProtoAdapter_UserMicrophoneHelloRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, UserMicrophoneHelloRsp.class);
    }

    @Override
    public int encodedSize(UserMicrophoneHelloRsp value) {
      // Must count exactly the bytes encode writes, including the unknown fields; for example
      // result=0 costs 2 bytes, one key byte for tag 1 and one varint byte for the value.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
          + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.next_hello_timespan)
          + (value.voice_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.voice_type) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserMicrophoneHelloRsp value) throws IOException {
      // Tags 1 and 3 are written unconditionally because they are required; optional fields are
      // skipped when null, so an unset field is absent from the wire.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
      ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.next_hello_timespan);
      if (value.voice_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.voice_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserMicrophoneHelloRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage so the reader can close this
      // message's bounds.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up; if a tag repeats, the setter
      // overwrites, so the last value read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.next_hello_timespan(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.voice_type(ProtoAdapter.UINT32.decode(reader)); break;
          // An unrecognised tag is read in its raw wire encoding and stored on the builder, so
          // re-encoding the message carries it through unchanged.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws here if tag 1 or tag 3 never appeared in the input.
      return builder.build();
    }

    @Override
    public UserMicrophoneHelloRsp redact(UserMicrophoneHelloRsp value) {
      // Keeps every declared field and drops only the unknown ones; build() still succeeds because
      // the source message already holds both required values.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
