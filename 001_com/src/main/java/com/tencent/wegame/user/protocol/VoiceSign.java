/*
 * Defines an immutable protobuf message, built on the Wire library, with eight optional scalar
 * fields, strings and 32-bit integers, under tags 1 to 8. Callers build values through the
 * constructors or the mutable Builder, and newBuilder turns an instance back into a Builder. The
 * nested ProtoAdapter computes the encoded size, writes each non-null field with its tag, and
 * parses bytes back into a Builder. When parsing, it keeps fields with unrecognised tags as raw
 * bytes, which are written out again on encode. Every field may be null, and a null field is left
 * out of the encoding, equality, hashing and toString.
 */
package com.tencent.wegame.user.protocol;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class VoiceSign extends Message<VoiceSign, VoiceSign.Builder> {
  public static final ProtoAdapter<VoiceSign> ADAPTER = new ProtoAdapter_VoiceSign();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants give each field's proto default of empty string or zero; nothing in
   * this class fills them into a null field, so the builder passes an unset field to the instance
   * as null.
   */
  public static final String DEFAULT_VOICE_ID = "";

  public static final Integer DEFAULT_STATUS = 0;

  public static final Integer DEFAULT_TIMBRE_TYPE = 0;

  public static final Integer DEFAULT_TIMBRE_SCORE = 0;

  public static final String DEFAULT_PASS_REASON = "";

  public static final Integer DEFAULT_SHOW_TIPS = 0;

  public static final Integer DEFAULT_VOICE_DURATION = 0;

  public static final String DEFAULT_VOICE_URL = "";

  /**
   * Tag numbers in the WireField annotations must match the case labels in decode and the tags
   * used in encode and encodedSize.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String voice_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer status;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer timbre_type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer timbre_score;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pass_reason;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer show_tips;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer voice_duration;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String voice_url;

  /**
   * Delegates with no unknown bytes, which is the form for messages built in code rather than
   * decoded.
   */
  public VoiceSign(String voice_id, Integer status, Integer timbre_type, Integer timbre_score,
      String pass_reason, Integer show_tips, Integer voice_duration, String voice_url) {
    this(voice_id, status, timbre_type, timbre_score, pass_reason, show_tips, voice_duration,
        voice_url, ByteString.EMPTY);
  }

  public VoiceSign(String voice_id, Integer status, Integer timbre_type, Integer timbre_score,
      String pass_reason, Integer show_tips, Integer voice_duration, String voice_url,
      ByteString unknownFields) {
    // The superclass stores the unknown bytes and the adapter; the field assignments follow in
    // constructor parameter order, which matches tag order.
    super(ADAPTER, unknownFields);
    this.voice_id = voice_id;
    this.status = status;
    this.timbre_type = timbre_type;
    this.timbre_score = timbre_score;
    this.pass_reason = pass_reason;
    this.show_tips = show_tips;
    this.voice_duration = voice_duration;
    this.voice_url = voice_url;
  }

  @Override
  public Builder newBuilder() {
    // Field references are copied into a fresh Builder; the strings and Integers are immutable, so
    // changes made through the Builder never affect this instance.
    Builder builder = new Builder();
    builder.voice_id = voice_id;
    builder.status = status;
    builder.timbre_type = timbre_type;
    builder.timbre_score = timbre_score;
    builder.pass_reason = pass_reason;
    builder.show_tips = show_tips;
    builder.voice_duration = voice_duration;
    builder.voice_url = voice_url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VoiceSign)) return false;
    VoiceSign o = (VoiceSign) other;
    // Unknown bytes are compared first; Internal.equals treats two nulls as equal, so an unset
    // field only matches another unset field, and an explicit 0 does not equal null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(voice_id, o.voice_id)
        && Internal.equals(status, o.status)
        && Internal.equals(timbre_type, o.timbre_type)
        && Internal.equals(timbre_score, o.timbre_score)
        && Internal.equals(pass_reason, o.pass_reason)
        && Internal.equals(show_tips, o.show_tips)
        && Internal.equals(voice_duration, o.voice_duration)
        && Internal.equals(voice_url, o.voice_url);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited hashCode field; a combined result of exactly 0 cannot be
    // told from "not computed" and is recomputed each call.
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies by 37 before adding the next field, so field order affects the hash;
      // a null field adds 0.
      result = unknownFields().hashCode();
      result = result * 37 + (voice_id != null ? voice_id.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (timbre_type != null ? timbre_type.hashCode() : 0);
      result = result * 37 + (timbre_score != null ? timbre_score.hashCode() : 0);
      result = result * 37 + (pass_reason != null ? pass_reason.hashCode() : 0);
      result = result * 37 + (show_tips != null ? show_tips.hashCode() : 0);
      result = result * 37 + (voice_duration != null ? voice_duration.hashCode() : 0);
      result = result * 37 + (voice_url != null ? voice_url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (voice_id != null) builder.append(", voice_id=").append(voice_id);
    if (status != null) builder.append(", status=").append(status);
    if (timbre_type != null) builder.append(", timbre_type=").append(timbre_type);
    if (timbre_score != null) builder.append(", timbre_score=").append(timbre_score);
    if (pass_reason != null) builder.append(", pass_reason=").append(pass_reason);
    if (show_tips != null) builder.append(", show_tips=").append(show_tips);
    if (voice_duration != null) builder.append(", voice_duration=").append(voice_duration);
    if (voice_url != null) builder.append(", voice_url=").append(voice_url);
    // Every present field writes a leading ", " that the replace call swaps for the prefix; for
    // example, only status 1 set gives "VoiceSign{status=1}", and no fields set gives
    // "VoiceSign{}".
    return builder.replace(0, 2, "VoiceSign{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VoiceSign, Builder> {
    public String voice_id;

    public Integer status;

    public Integer timbre_type;

    public Integer timbre_score;

    public String pass_reason;

    public Integer show_tips;

    public Integer voice_duration;

    public String voice_url;

    public Builder() {
    }

    public Builder voice_id(String voice_id) {
      this.voice_id = voice_id;
      return this;
    }

    public Builder status(Integer status) {
      this.status = status;
      return this;
    }

    public Builder timbre_type(Integer timbre_type) {
      this.timbre_type = timbre_type;
      return this;
    }

    public Builder timbre_score(Integer timbre_score) {
      this.timbre_score = timbre_score;
      return this;
    }

    public Builder pass_reason(String pass_reason) {
      this.pass_reason = pass_reason;
      return this;
    }

    public Builder show_tips(Integer show_tips) {
      this.show_tips = show_tips;
      return this;
    }

    public Builder voice_duration(Integer voice_duration) {
      this.voice_duration = voice_duration;
      return this;
    }

    public Builder voice_url(String voice_url) {
      this.voice_url = voice_url;
      return this;
    }

    @Override
    public VoiceSign build() {
      // Unset Builder fields reach the instance as null; buildUnknownFields supplies whatever
      // unknown data was added to this Builder.
      return new VoiceSign(voice_id, status, timbre_type, timbre_score, pass_reason, show_tips, voice_duration, voice_url, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VoiceSign extends ProtoAdapter<VoiceSign> {
    ProtoAdapter_VoiceSign() {
      // LENGTH_DELIMITED means that, when nested in another message, this one is written as a
      // length prefix followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, VoiceSign.class);
    }

    @Override
    public int encodedSize(VoiceSign value) {
      // Must stay in step with encode, since callers use this size to write length prefixes.
      // Example: voice_id "ab" costs 1 key byte, 1 length byte and 2 data bytes, 4 in all; status
      // 5 costs 1 key byte and 1 varint byte, 2 in all; a negative INT32 is sign-extended and
      // takes 10 varint bytes.
      return (value.voice_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.voice_id) : 0)
          + (value.status != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.status) : 0)
          + (value.timbre_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.timbre_type) : 0)
          + (value.timbre_score != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.timbre_score) : 0)
          + (value.pass_reason != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.pass_reason) : 0)
          + (value.show_tips != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.show_tips) : 0)
          + (value.voice_duration != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, value.voice_duration) : 0)
          + (value.voice_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.voice_url) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VoiceSign value) throws IOException {
      // Fields are written in tag order and only when non-null, so an Integer set to 0 is still
      // written but a null one is not.
      if (value.voice_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.voice_id);
      if (value.status != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.status);
      if (value.timbre_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.timbre_type);
      if (value.timbre_score != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.timbre_score);
      if (value.pass_reason != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pass_reason);
      if (value.show_tips != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.show_tips);
      if (value.voice_duration != null) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.voice_duration);
      if (value.voice_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.voice_url);
      // Unknown bytes kept from decoding go last, unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VoiceSign decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 when this message's bytes are exhausted; a repeated tag overwrites the
      // earlier value, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.voice_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.status(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.timbre_type(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.timbre_score(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.pass_reason(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.show_tips(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.voice_duration(ProtoAdapter.INT32.decode(reader)); break;
          case 8: builder.voice_url(ProtoAdapter.STRING.decode(reader)); break;
          // Unknown tags are read with the raw adapter for their wire type and added to the
          // Builder, so they survive re-encoding.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must pair with the beginMessage token to close this message's scope in the reader.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public VoiceSign redact(VoiceSign value) {
      // Every known field is kept as it is; only the preserved unknown bytes are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
