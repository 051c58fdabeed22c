/*
 * Holds an immutable request of four optional fields (a 64-bit game_id, a phone_type string and
 * two 32-bit integers) and converts it to and from protobuf bytes through the Wire runtime.
 * ADAPTER does the byte work. decode fills a Builder tag by tag and then calls build. encode and
 * encodedSize walk the same four fields in tag order and skip any that are null. Tags it does not
 * recognize are kept as raw bytes in unknownFields, carried through newBuilder and build, written
 * back on encode, and counted by equals and hashCode.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetGameConsumeReq extends Message<GetGameConsumeReq, GetGameConsumeReq.Builder> {
  public static final ProtoAdapter<GetGameConsumeReq> ADAPTER = new ProtoAdapter_GetGameConsumeReq();

  /**
   * Nothing in this class applies these defaults, so a field missing from the input stays null
   * rather than taking these values.
   */
  public static final Long DEFAULT_GAME_ID = 0L;

  public static final String DEFAULT_PHONE_TYPE = "";

  public static final Integer DEFAULT_NOW_CLASS = 0;

  public static final Integer DEFAULT_NOW_POWER = 0;

  private static final long serialVersionUID = 0L;

  /**
   * Written as a signed varint, so a negative game_id takes ten value bytes on the wire.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long game_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone_type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer now_class;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer now_power;

  public GetGameConsumeReq(Long game_id, String phone_type, Integer now_class, Integer now_power) {
    this(game_id, phone_type, now_class, now_power, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the bytes of any tags that decode did not recognize; the four-argument
   * form passes ByteString.EMPTY.
   */
  public GetGameConsumeReq(Long game_id, String phone_type, Integer now_class, Integer now_power, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.game_id = game_id;
    this.phone_type = phone_type;
    this.now_class = now_class;
    this.now_power = now_power;
  }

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
    // Unknown bytes are compared too, so two requests with equal fields but different unrecognized
    // tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(game_id, o.game_id)
        && Internal.equals(phone_type, o.phone_type)
        && Internal.equals(now_class, o.now_class)
        && Internal.equals(now_power, o.now_power);
  }

  @Override
  public int hashCode() {
    // Caches in the inherited hashCode field, with 0 meaning not yet computed; a hash that truly
    // comes out 0 is recomputed on each call. It mixes the same fields as equals, so equal
    // messages hash alike.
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
    // Each set field adds a leading ", " and null fields are left out.
    if (game_id != null) builder.append(", game_id=").append(game_id);
    if (phone_type != null) builder.append(", phone_type=").append(phone_type);
    if (now_class != null) builder.append(", now_class=").append(now_class);
    if (now_power != null) builder.append(", now_power=").append(now_power);
    // Swaps the first ", " for the class header. With no field set the builder is empty, replace
    // clamps its end to 0, and the result is GetGameConsumeReq{}.
    return builder.replace(0, 2, "GetGameConsumeReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGameConsumeReq, Builder> {
    public Long game_id;

    public String phone_type;

    public Integer now_class;

    public Integer now_power;

    public Builder() {
    }

    public Builder game_id(Long game_id) {
      this.game_id = game_id;
      return this;
    }

    public Builder phone_type(String phone_type) {
      this.phone_type = phone_type;
      return this;
    }

    public Builder now_class(Integer now_class) {
      this.now_class = now_class;
      return this;
    }

    public Builder now_power(Integer now_power) {
      this.now_power = now_power;
      return this;
    }

    @Override
    public GetGameConsumeReq build() {
      // Passes the accumulated unknown bytes, so a decoded message keeps tags it did not
      // understand.
      return new GetGameConsumeReq(game_id, phone_type, now_class, now_power, super.buildUnknownFields());
    }
  }

  /**
   * Length-delimited encoding means that, when nested in another message, this one is written with
   * a byte-count prefix.
   */
  private static final class ProtoAdapter_GetGameConsumeReq extends ProtoAdapter<GetGameConsumeReq> {
    ProtoAdapter_GetGameConsumeReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGameConsumeReq.class);
    }

    @Override
    public int encodedSize(GetGameConsumeReq value) {
      // Must agree byte for byte with encode. For example, game_id 1 alone costs key byte 0x08
      // plus one value byte, giving 2, plus the size of the unknown bytes.
      return (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id) : 0)
          + (value.phone_type != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.phone_type) : 0)
          + (value.now_class != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.now_class) : 0)
          + (value.now_power != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.now_power) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGameConsumeReq value) throws IOException {
      if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
      if (value.phone_type != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone_type);
      if (value.now_class != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.now_class);
      if (value.now_power != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.now_power);
      // Unknown bytes go out last, after the known fields, so re-encoding a decoded message keeps
      // them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameConsumeReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A tag seen twice keeps the last value
      // because the setter overwrites it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.phone_type(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.now_class(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.now_power(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unrecognized tags are read with the raw adapter for their wire type and stored
            // rather than dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage; the token ties the two calls together for nested
      // reads.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetGameConsumeReq redact(GetGameConsumeReq value) {
      // No field is marked for redaction, so all four values are kept and only the unknown bytes
      // are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
