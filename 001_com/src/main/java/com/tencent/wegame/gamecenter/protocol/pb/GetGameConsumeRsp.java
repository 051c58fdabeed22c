/*
 * Holds an immutable reply with a result code, carried as protobuf uint32, and a 64-bit
 * power_left_time, and converts it to and from bytes through the Wire runtime. ADAPTER encodes the
 * set fields in tag order and sizes them the same way. On decode it fills a Builder and builds the
 * reply. Unrecognized tags ride along in unknownFields and count in equals and hashCode.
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

public final class GetGameConsumeRsp extends Message<GetGameConsumeRsp, GetGameConsumeRsp.Builder> {
  public static final ProtoAdapter<GetGameConsumeRsp> ADAPTER = new ProtoAdapter_GetGameConsumeRsp();

  /**
   * Not applied by this class; a reply lacking a field decodes with that field null.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final Long DEFAULT_POWER_LEFT_TIME = 0L;

  private static final long serialVersionUID = 0L;

  /**
   * Unsigned 32-bit on the wire but held in a signed Integer, so values above 2147483647 show up
   * negative; 4294967295 decodes as -1.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long power_left_time;

  public GetGameConsumeRsp(Integer result, Long power_left_time) {
    this(result, power_left_time, ByteString.EMPTY);
  }

  public GetGameConsumeRsp(Integer result, Long power_left_time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.power_left_time = power_left_time;
  }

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
    // Unknown bytes count toward equality, so a reply that carried extra tags differs from one
    // that did not.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(power_left_time, o.power_left_time);
  }

  @Override
  public int hashCode() {
    // The local result shadows the field of the same name, hence this.result below. The cached
    // hashCode uses 0 to mean not yet computed.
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
    // Replaces the leading ", " of the first field; with both fields null the output is
    // GetGameConsumeRsp{}.
    return builder.replace(0, 2, "GetGameConsumeRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGameConsumeRsp, Builder> {
    public Integer result;

    public Long power_left_time;

    public Builder() {
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder power_left_time(Long power_left_time) {
      this.power_left_time = power_left_time;
      return this;
    }

    @Override
    public GetGameConsumeRsp build() {
      return new GetGameConsumeRsp(result, power_left_time, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGameConsumeRsp extends ProtoAdapter<GetGameConsumeRsp> {
    ProtoAdapter_GetGameConsumeRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGameConsumeRsp.class);
    }

    @Override
    public int encodedSize(GetGameConsumeRsp value) {
      // Kept in step with encode. Only null is skipped, so a result of 0 still costs key 0x08 plus
      // one byte (2 bytes), while a negative power_left_time takes ten value bytes.
      return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.power_left_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.power_left_time) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGameConsumeRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.power_left_time != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.power_left_time);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameConsumeRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, and decoding stops when nextTag returns
          // -1.
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.power_left_time(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Unknown tags are decoded raw by wire type and kept, so encode can write them back.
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
    public GetGameConsumeRsp redact(GetGameConsumeRsp value) {
      // Only unknown bytes are dropped; result and power_left_time pass through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
