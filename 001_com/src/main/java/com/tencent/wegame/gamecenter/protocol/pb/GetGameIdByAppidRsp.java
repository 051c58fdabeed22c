/*
 * An immutable Wire protobuf response that pairs an unsigned 32-bit result code at tag 1 with a
 * signed 64-bit game_id at tag 2. Values are set through the constructors or through Builder, and
 * newBuilder copies both fields and the unknown fields into a new Builder for changes. The private
 * adapter, exposed as ADAPTER, skips null fields when it sizes or writes the message, then appends
 * the unknown-field bytes. Decoding goes through a fresh Builder and finishes with build().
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

public final class GetGameIdByAppidRsp extends Message<GetGameIdByAppidRsp, GetGameIdByAppidRsp.Builder> {
  public static final ProtoAdapter<GetGameIdByAppidRsp> ADAPTER = new ProtoAdapter_GetGameIdByAppidRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Neither default is applied by the constructors or by decode, so an absent tag leaves its field
   * null.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final Long DEFAULT_GAME_ID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result;

  /**
   * INT64 is encoded as a plain varint, so a negative game_id takes the full ten bytes on the
   * wire.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long game_id;

  public GetGameIdByAppidRsp(Integer result, Long game_id) {
    this(result, game_id, ByteString.EMPTY);
  }

  public GetGameIdByAppidRsp(Integer result, Long game_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.game_id = game_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.game_id = game_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameIdByAppidRsp)) return false;
    GetGameIdByAppidRsp o = (GetGameIdByAppidRsp) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(game_id, o.game_id);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the value, and 0 means "not computed". Both fields are
    // folded in with the multiplier 37 after the unknown-field hash, and a null field counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (game_id != null) builder.append(", game_id=").append(game_id);
    // With result=0 and game_id=42 the first ", " is replaced to give
    // "GetGameIdByAppidRsp{result=0, game_id=42}". With both fields null the output is
    // "GetGameIdByAppidRsp{}".
    return builder.replace(0, 2, "GetGameIdByAppidRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGameIdByAppidRsp, Builder> {
    public Integer result;

    public Long game_id;

    public Builder() {
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder game_id(Long game_id) {
      this.game_id = game_id;
      return this;
    }

    @Override
    public GetGameIdByAppidRsp build() {
      return new GetGameIdByAppidRsp(result, game_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGameIdByAppidRsp extends ProtoAdapter<GetGameIdByAppidRsp> {
    ProtoAdapter_GetGameIdByAppidRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGameIdByAppidRsp.class);
    }

    @Override
    public int encodedSize(GetGameIdByAppidRsp value) {
      // This has to match encode byte for byte. A null field adds 0, and each present field adds
      // its tag plus its varint.
      return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.game_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGameIdByAppidRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.game_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameIdByAppidRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token links this beginMessage to the endMessage call after nextTag returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each case calls the Builder setter, so a duplicated tag keeps only the last value
          // read.
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its peeked wire type, and the
            // value is stored so it survives a re-encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetGameIdByAppidRsp redact(GetGameIdByAppidRsp value) {
      Builder builder = value.newBuilder();
      // Both fields are kept in the redacted copy, and only the unknown fields are cleared.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
