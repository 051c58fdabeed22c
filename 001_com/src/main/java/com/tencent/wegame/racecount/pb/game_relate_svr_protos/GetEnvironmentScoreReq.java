/*
 * An immutable protobuf request message describing a device and its environment: four required
 * unsigned values (tags 1 to 4), two optional unsigned values (5 and 6) and an optional signed
 * 64-bit value (7). Builder.build refuses to create an instance unless all four required values
 * are set. The nested adapter's decode also ends with build, so input bytes missing any of them
 * fail to decode. The constructors do not check the required values themselves. The equals,
 * hashCode, toString and encoding methods all call methods on those values directly.
 */
package com.tencent.wegame.racecount.pb.game_relate_svr_protos;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetEnvironmentScoreReq extends Message<GetEnvironmentScoreReq, GetEnvironmentScoreReq.Builder> {
  public static final ProtoAdapter<GetEnvironmentScoreReq> ADAPTER = new ProtoAdapter_GetEnvironmentScoreReq();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not filled in by the builder or decoder; absent optional fields stay null.
   */
  public static final Integer DEFAULT_NET_DELAY = 0;

  public static final Integer DEFAULT_IS_CHARGING = 0;

  public static final Integer DEFAULT_POWER_RATE = 0;

  public static final Integer DEFAULT_RAM_RATE = 0;

  public static final Integer DEFAULT_POWER_CAPACITY = 0;

  public static final Integer DEFAULT_RAM_CAPACITY = 0;

  public static final Long DEFAULT_GAME_ID = 0L;

  /**
   * 网络延时
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer net_delay;

  /**
   * 是否在充电
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer is_charging;

  /**
   * 剩余电量
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer power_rate;

  /**
   * 内存比例
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer ram_rate;

  /**
   * 手机电池容量
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer power_capacity;

  /**
   * 手机内存
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer ram_capacity;

  /**
   * 游戏ID
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long game_id;

  public GetEnvironmentScoreReq(Integer net_delay, Integer is_charging, Integer power_rate,
      Integer ram_rate, Integer power_capacity, Integer ram_capacity, Long game_id) {
    // The constructor does no null checks. Passing null for any of the first four arguments
    // creates an object that later throws NullPointerException in equals, hashCode or encoding.
    this(net_delay, is_charging, power_rate, ram_rate, power_capacity, ram_capacity, game_id, ByteString.EMPTY);
  }

  public GetEnvironmentScoreReq(Integer net_delay, Integer is_charging, Integer power_rate,
      Integer ram_rate, Integer power_capacity, Integer ram_capacity, Long game_id, ByteString unknownFields) {
    // The unknown fields take part in equality and hashing and are re-emitted on encoding.
    super(ADAPTER, unknownFields);
    this.net_delay = net_delay;
    this.is_charging = is_charging;
    this.power_rate = power_rate;
    this.ram_rate = ram_rate;
    this.power_capacity = power_capacity;
    this.ram_capacity = ram_capacity;
    this.game_id = game_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.net_delay = net_delay;
    builder.is_charging = is_charging;
    builder.power_rate = power_rate;
    builder.ram_rate = ram_rate;
    builder.power_capacity = power_capacity;
    builder.ram_capacity = ram_capacity;
    builder.game_id = game_id;
    // Copying the unknown fields means a modified copy re-encodes them unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetEnvironmentScoreReq)) return false;
    GetEnvironmentScoreReq o = (GetEnvironmentScoreReq) other;
    // The four required fields are compared with their own equals, so this needs them non-null,
    // which build guarantees. The optional fields use the null-safe Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && net_delay.equals(o.net_delay)
        && is_charging.equals(o.is_charging)
        && power_rate.equals(o.power_rate)
        && ram_rate.equals(o.ram_rate)
        && Internal.equals(power_capacity, o.power_capacity)
        && Internal.equals(ram_capacity, o.ram_capacity)
        && Internal.equals(game_id, o.game_id);
  }

  @Override
  public int hashCode() {
    // A cached 0 means "not computed", so an object whose real hash is 0 recomputes it each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + net_delay.hashCode();
      result = result * 37 + is_charging.hashCode();
      result = result * 37 + power_rate.hashCode();
      result = result * 37 + ram_rate.hashCode();
      result = result * 37 + (power_capacity != null ? power_capacity.hashCode() : 0);
      result = result * 37 + (ram_capacity != null ? ram_capacity.hashCode() : 0);
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Required fields are always printed, even as "null" if the constructor was given null.
    // Optional ones appear only when set. The leading ", " is then replaced by the class name.
    builder.append(", net_delay=").append(net_delay);
    builder.append(", is_charging=").append(is_charging);
    builder.append(", power_rate=").append(power_rate);
    builder.append(", ram_rate=").append(ram_rate);
    if (power_capacity != null) builder.append(", power_capacity=").append(power_capacity);
    if (ram_capacity != null) builder.append(", ram_capacity=").append(ram_capacity);
    if (game_id != null) builder.append(", game_id=").append(game_id);
    return builder.replace(0, 2, "GetEnvironmentScoreReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetEnvironmentScoreReq, Builder> {
    public Integer net_delay;

    public Integer is_charging;

    public Integer power_rate;

    public Integer ram_rate;

    public Integer power_capacity;

    public Integer ram_capacity;

    public Long game_id;

    public Builder() {
    }

    /**
     * 网络延时
     */
    public Builder net_delay(Integer net_delay) {
      this.net_delay = net_delay;
      return this;
    }

    /**
     * 是否在充电
     */
    public Builder is_charging(Integer is_charging) {
      this.is_charging = is_charging;
      return this;
    }

    /**
     * 剩余电量
     */
    public Builder power_rate(Integer power_rate) {
      this.power_rate = power_rate;
      return this;
    }

    /**
     * 内存比例
     */
    public Builder ram_rate(Integer ram_rate) {
      this.ram_rate = ram_rate;
      return this;
    }

    /**
     * 手机电池容量
     */
    public Builder power_capacity(Integer power_capacity) {
      this.power_capacity = power_capacity;
      return this;
    }

    /**
     * 手机内存
     */
    public Builder ram_capacity(Integer ram_capacity) {
      this.ram_capacity = ram_capacity;
      return this;
    }

    /**
     * 游戏ID
     */
    public Builder game_id(Long game_id) {
      this.game_id = game_id;
      return this;
    }

    @Override
    public GetEnvironmentScoreReq build() {
      // All four required fields must be set before building. The optional ones may stay null.
      if (net_delay == null
          || is_charging == null
          || power_rate == null
          || ram_rate == null) {
        // The exception names each missing field. For example, with only net_delay and is_charging
        // set, it reports power_rate and ram_rate.
        throw Internal.missingRequiredFields(net_delay, "net_delay",
            is_charging, "is_charging",
            power_rate, "power_rate",
            ram_rate, "ram_rate");
      }
      // The unknown fields collected in the builder, from decoding or from newBuilder, are carried
      // into the new instance.
      return new GetEnvironmentScoreReq(net_delay, is_charging, power_rate, ram_rate, power_capacity, ram_capacity, game_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetEnvironmentScoreReq extends ProtoAdapter<GetEnvironmentScoreReq> {
    ProtoAdapter_GetEnvironmentScoreReq() {
      // LENGTH_DELIMITED is the encoding used when this request is nested in another message.
      super(FieldEncoding.LENGTH_DELIMITED, GetEnvironmentScoreReq.class);
    }

    @Override
    public int encodedSize(GetEnvironmentScoreReq value) {
      int size = 0;
      // Required fields are sized without a null check. For example, net_delay=30 costs one key
      // byte plus one varint byte (2 bytes), while power_rate=200 needs a second varint byte
      // because it is at least 128 (3 bytes).
      size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.net_delay);
      size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.is_charging);
      size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.power_rate);
      size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.ram_rate);
      if (value.power_capacity != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.power_capacity);
      if (value.ram_capacity != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.ram_capacity);
      // INT64 is a plain varint, so a negative game_id always takes 10 bytes.
      if (value.game_id != null) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.game_id);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, GetEnvironmentScoreReq value) throws IOException {
      // Fields are written in tag order. The unknown bytes come last, copied verbatim.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.net_delay);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.is_charging);
      ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.power_rate);
      ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.ram_rate);
      if (value.power_capacity != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.power_capacity);
      if (value.ram_capacity != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.ram_capacity);
      if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.game_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetEnvironmentScoreReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop runs until nextTag returns -1 at the end of the message. Fields may arrive in any
      // order, and a repeated tag keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.net_delay(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.is_charging(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.power_rate(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.ram_rate(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.power_capacity(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.ram_capacity(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
          // Unrecognised tags are decoded with their own wire encoding and saved, so newer fields
          // survive a round trip.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build throws here if any of tags 1 to 4 never appeared, so incomplete input is rejected
      // instead of producing a partial object.
      return builder.build();
    }

    @Override
    public GetEnvironmentScoreReq redact(GetEnvironmentScoreReq value) {
      // No field is marked redacted, so only unknown fields are removed. The required fields are
      // already set, so this build does not throw.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
