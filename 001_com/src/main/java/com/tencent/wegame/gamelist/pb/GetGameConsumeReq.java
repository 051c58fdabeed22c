/*
 * Immutable protobuf message carrying a game id, a phone type and two integer values, built on the
 * Wire runtime. Callers fill a Builder and call build(), or the nested adapter decodes bytes
 * straight into a Builder. ADAPTER encodes and decodes this type; it is also handed to the
 * superclass by every instance. Any field may be null, and a null field is left out of the
 * encoding. Tags the adapter does not know are kept as unknownFields and written back on encode,
 * so they survive a decode–encode round trip.
 */
package com.tencent.wegame.gamelist.pb;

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
 * 游戏消耗信息
 */
public final class GetGameConsumeReq extends Message<GetGameConsumeReq, GetGameConsumeReq.Builder> {
  /**
   * Declared before any instance can exist, so the constructor always has a non-null adapter to
   * pass to the superclass.
   */
  public static final ProtoAdapter<GetGameConsumeReq> ADAPTER = new ProtoAdapter_GetGameConsumeReq();

  private static final long serialVersionUID = 0L;

  /**
   * These DEFAULT_ constants are never applied by the constructors, the Builder or decode; an
   * absent field stays null, so callers wanting the default must substitute it themselves.
   */
  public static final Long DEFAULT_GAME_ID = 0L;

  public static final String DEFAULT_PHONE_TYPE = "";

  public static final Integer DEFAULT_NOW_CLASS = 0;

  public static final Integer DEFAULT_NOW_POWER = 0;

  /**
   * 游戏id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long game_id;

  /**
   * 手机类型
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone_type;

  /**
   * 当前档位
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer now_class;

  /**
   * 游戏体验功力值
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer now_power;

  /**
   * Use this when no unknown fields need carrying; it forwards ByteString.EMPTY as the
   * unknown-field payload.
   */
  public GetGameConsumeReq(Long game_id, String phone_type, Integer now_class,
      Integer now_power) {
    this(game_id, phone_type, now_class, now_power, ByteString.EMPTY);
  }

  public GetGameConsumeReq(Long game_id, String phone_type, Integer now_class,
      Integer now_power, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.game_id = game_id;
    this.phone_type = phone_type;
    this.now_class = now_class;
    this.now_power = now_power;
  }

  /**
   * Copies every field plus the unknown fields, so building the result without changes gives a
   * message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.game_id = game_id;
    builder.phone_type = phone_type;
    builder.now_class = now_class;
    builder.now_power = now_power;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameConsumeReq)) return false;
    GetGameConsumeReq o = (GetGameConsumeReq) other;
    // Unknown fields are part of equality: two messages with identical known fields differ if one
    // was decoded with an extra unrecognised tag. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(game_id, o.game_id)
        && Internal.equals(phone_type, o.phone_type)
        && Internal.equals(now_class, o.now_class)
        && Internal.equals(now_power, o.now_power);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; a message
    // whose real hash is 0 is recomputed on each call. A null field contributes 0, so with only
    // game_id = 7 set the result is ((U*37+7)*37)*37, where U is the unknown-fields hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      result = result * 37 + (phone_type != null ? phone_type.hashCode() : 0);
      result = result * 37 + (now_class != null ? now_class.hashCode() : 0);
      result = result * 37 + (now_power != null ? now_power.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (game_id != null) builder.append(", game_id=").append(game_id);
    if (phone_type != null) builder.append(", phone_type=").append(phone_type);
    if (now_class != null) builder.append(", now_class=").append(now_class);
    if (now_power != null) builder.append(", now_power=").append(now_power);
    // Every appended field starts with ", ", and the replace swaps those first two characters for
    // the class name and brace, so game_id = 7 alone gives "GetGameConsumeReq{game_id=7}". With
    // every field null the builder is empty and the result is "GetGameConsumeReq{}".
    return builder.replace(0, 2, "GetGameConsumeReq{").append('}').toString();
  }

  /**
   * Public mutable fields with fluent setters; nothing is validated, and no field is required.
   */
  public static final class Builder extends Message.Builder<GetGameConsumeReq, Builder> {
    public Long game_id;

    public String phone_type;

    public Integer now_class;

    public Integer now_power;

    public Builder() {
    }

    /**
     * 游戏id
     */
    public Builder game_id(Long game_id) {
      this.game_id = game_id;
      return this;
    }

    /**
     * 手机类型
     */
    public Builder phone_type(String phone_type) {
      this.phone_type = phone_type;
      return this;
    }

    /**
     * 当前档位
     */
    public Builder now_class(Integer now_class) {
      this.now_class = now_class;
      return this;
    }

    /**
     * 游戏体验功力值
     */
    public Builder now_power(Integer now_power) {
      this.now_power = now_power;
      return this;
    }

    @Override
    public GetGameConsumeReq build() {
      // Any unknown fields added to the builder are frozen into the new message here.
      return new GetGameConsumeReq(game_id, phone_type, now_class, now_power, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGameConsumeReq extends ProtoAdapter<GetGameConsumeReq> {
    ProtoAdapter_GetGameConsumeReq() {
      // LENGTH_DELIMITED states how this message is framed when nested as a field of another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, GetGameConsumeReq.class);
    }

    @Override
    public int encodedSize(GetGameConsumeReq value) {
      // Must count exactly what encode writes, with the same null checks and tags. For example
      // game_id = 7 costs 2 bytes (tag, one varint byte) and phone_type "abc" costs 5 (tag,
      // length, 3 bytes). A negative INT32 such as now_class = -1 is sign-extended to a 10-byte
      // varint, costing 11.
      return (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id) : 0)
          + (value.phone_type != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.phone_type) : 0)
          + (value.now_class != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.now_class) : 0)
          + (value.now_power != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.now_power) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGameConsumeReq value) throws IOException {
      // Known fields are written in ascending tag order, each only when non-null.
      if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
      if (value.phone_type != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone_type);
      if (value.now_class != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.now_class);
      if (value.now_power != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.now_power);
      // Unknown fields are appended raw after the known ones, which is why encodedSize adds their
      // byte count.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameConsumeReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token returned by beginMessage marks this message's extent and must be passed back to
      // endMessage.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag occurs twice, the later value
      // overwrites the earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.phone_type(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.now_class(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.now_power(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type, so its bytes are
            // consumed and kept instead of being skipped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      // Closes the scope opened by beginMessage; it must run after the loop and before build.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetGameConsumeReq redact(GetGameConsumeReq value) {
      Builder builder = value.newBuilder();
      // Redaction here only drops unknown fields; none of the four known fields is marked
      // redacted, so they are all kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
