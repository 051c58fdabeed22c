/*
 * Immutable protobuf reply message with a result code and a long time value, built on the Wire
 * runtime. Instances come from a Builder or from ADAPTER's decode, which fills a Builder tag by
 * tag. Either field may be null and is then left out of the encoding. Unrecognised tags are kept
 * as unknownFields and written back on encode.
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
 * 游戏消耗信息返回
 */
public final class GetGameConsumeRsp extends Message<GetGameConsumeRsp, GetGameConsumeRsp.Builder> {
  public static final ProtoAdapter<GetGameConsumeRsp> ADAPTER = new ProtoAdapter_GetGameConsumeRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Neither default is applied by the constructors, the Builder or decode; a missing field decodes
   * to null.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final Long DEFAULT_POWER_LEFT_TIME = 0L;

  /**
   * 结果
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result;

  /**
   *  体验剩余时长
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long power_left_time;

  /**
   * Shorthand for a message with no unknown fields.
   */
  public GetGameConsumeRsp(Integer result, Long power_left_time) {
    this(result, power_left_time, ByteString.EMPTY);
  }

  public GetGameConsumeRsp(Integer result, Long power_left_time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.power_left_time = power_left_time;
  }

  /**
   * Copies both fields and the unknown fields into a fresh builder, so an unchanged rebuild equals
   * this message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.power_left_time = power_left_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameConsumeRsp)) return false;
    GetGameConsumeRsp o = (GetGameConsumeRsp) other;
    // Unknown fields take part in equality, and Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(power_left_time, o.power_left_time);
  }

  @Override
  public int hashCode() {
    // The local named result shadows the field result, which is why the field is reached through
    // this.result below. The inherited hashCode field caches the value, with 0 meaning not yet
    // computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (power_left_time != null ? power_left_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (power_left_time != null) builder.append(", power_left_time=").append(power_left_time);
    // Each present field is prefixed with ", " and the replace turns those first two characters
    // into the class name and brace, giving e.g. "GetGameConsumeRsp{result=0}".
    return builder.replace(0, 2, "GetGameConsumeRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGameConsumeRsp, Builder> {
    public Integer result;

    public Long power_left_time;

    public Builder() {
    }

    /**
     * 结果
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     *  体验剩余时长
     */
    public Builder power_left_time(Long power_left_time) {
      this.power_left_time = power_left_time;
      return this;
    }

    @Override
    public GetGameConsumeRsp build() {
      // Any unknown fields collected by the builder become part of the new message.
      return new GetGameConsumeRsp(result, power_left_time, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGameConsumeRsp extends ProtoAdapter<GetGameConsumeRsp> {
    ProtoAdapter_GetGameConsumeRsp() {
      // LENGTH_DELIMITED is how this message is framed when nested in another message.
      super(FieldEncoding.LENGTH_DELIMITED, GetGameConsumeRsp.class);
    }

    @Override
    public int encodedSize(GetGameConsumeRsp value) {
      // Must match encode exactly. result is a UINT32 varint, so a value of 0 costs 2 bytes with
      // its tag.
      return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.power_left_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.power_left_time) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGameConsumeRsp value) throws IOException {
      // Fields are written in tag order and only when non-null; unknown fields follow as raw
      // bytes.
      if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.power_left_time != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.power_left_time);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameConsumeRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage bounds this message and must be handed to endMessage after the
      // loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // UINT32 is held in a Java Integer, so a wire value above Integer.MAX_VALUE reads as
          // negative: 4294967295 becomes -1.
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.power_left_time(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised tags are consumed with the raw adapter for their wire type and kept,
            // not skipped.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetGameConsumeRsp redact(GetGameConsumeRsp value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed; result and power_left_time are not marked redacted and
      // stay.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
