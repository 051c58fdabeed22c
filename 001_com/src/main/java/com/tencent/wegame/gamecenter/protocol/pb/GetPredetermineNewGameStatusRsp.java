/*
 * Carries a reply of three optional integers, an unsigned result code at tag 1 and two signed
 * values at tags 2 and 3, and converts it to and from protobuf bytes through Wire. Decoding goes
 * through ADAPTER into a Builder. build then wraps the fields and any unrecognised bytes into a
 * message that cannot be changed. encode writes back only the non-null fields, followed by those
 * bytes. newBuilder copies every field and the unknown bytes into a fresh Builder so that a
 * changed copy can be built.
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

public final class GetPredetermineNewGameStatusRsp extends Message<GetPredetermineNewGameStatusRsp, GetPredetermineNewGameStatusRsp.Builder> {
  public static final ProtoAdapter<GetPredetermineNewGameStatusRsp> ADAPTER = new ProtoAdapter_GetPredetermineNewGameStatusRsp();

  private static final long serialVersionUID = 0L;

  /**
   * An absent tag decodes to null, not to these values, so a caller that wants 0 must put it in
   * itself.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final Integer DEFAULT_DETERMINE_NUM = 0;

  public static final Integer DEFAULT_DETERMINE_STATUS = 0;

  /**
   * Tag 1 is a uint32 held in a signed Integer, so a wire value above 2147483647 reads as a
   * negative number.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result;

  /**
   * INT32 keeps the sign. -1 is sign-extended and written as a ten-byte varint, while 1 takes a
   * single byte.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer determine_num;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer determine_status;

  public GetPredetermineNewGameStatusRsp(Integer result, Integer determine_num, Integer determine_status) {
    this(result, determine_num, determine_status, ByteString.EMPTY);
  }

  /**
   * Stores all three values as given, nulls included. No default is applied here.
   */
  public GetPredetermineNewGameStatusRsp(Integer result, Integer determine_num, Integer determine_status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.determine_num = determine_num;
    this.determine_status = determine_status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.determine_num = determine_num;
    builder.determine_status = determine_status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetPredetermineNewGameStatusRsp)) return false;
    GetPredetermineNewGameStatusRsp o = (GetPredetermineNewGameStatusRsp) other;
    // Each field is compared with Internal.equals, so null matches only null. The unknown bytes
    // must match as well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(determine_num, o.determine_num)
        && Internal.equals(determine_status, o.determine_status);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field. A result of exactly 0 is taken as "not
    // yet computed" and is worked out again on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (determine_num != null ? determine_num.hashCode() : 0);
      result = result * 37 + (determine_status != null ? determine_status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (determine_num != null) builder.append(", determine_num=").append(determine_num);
    if (determine_status != null) builder.append(", determine_status=").append(determine_status);
    // Only non-null fields appear, and the leading ", " is replaced by the prefix. With only
    // determine_num set to 5, the text is "GetPredetermineNewGameStatusRsp{determine_num=5}".
    return builder.replace(0, 2, "GetPredetermineNewGameStatusRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetPredetermineNewGameStatusRsp, Builder> {
    public Integer result;

    public Integer determine_num;

    public Integer determine_status;

    public Builder() {
    }

    /**
     * Each setter returns the builder so calls can be chained. Passing null clears the field, so
     * encode then skips it.
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder determine_num(Integer determine_num) {
      this.determine_num = determine_num;
      return this;
    }

    public Builder determine_status(Integer determine_status) {
      this.determine_status = determine_status;
      return this;
    }

    @Override
    public GetPredetermineNewGameStatusRsp build() {
      return new GetPredetermineNewGameStatusRsp(result, determine_num, determine_status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetPredetermineNewGameStatusRsp extends ProtoAdapter<GetPredetermineNewGameStatusRsp> {
    ProtoAdapter_GetPredetermineNewGameStatusRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetPredetermineNewGameStatusRsp.class);
    }

    @Override
    public int encodedSize(GetPredetermineNewGameStatusRsp value) {
      // Must match encode byte for byte. For example, result 0, determine_num 5 and
      // determine_status -1 take 2 + 2 + 11 = 15 bytes, plus the unknown bytes.
      return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.determine_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.determine_num) : 0)
          + (value.determine_status != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.determine_status) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetPredetermineNewGameStatusRsp value) throws IOException {
      // Fields are written in tag order, each only when non-null, and the stored unknown bytes
      // come last.
      if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.determine_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.determine_num);
      if (value.determine_status != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.determine_status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetPredetermineNewGameStatusRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1. A repeated tag overwrites the earlier value, so the
      // last one read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.determine_num(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.determine_status(ProtoAdapter.INT32.decode(reader)); break;
          // Any other tag is read by its wire type and kept as an unknown field, so encoding again
          // writes it back.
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
    public GetPredetermineNewGameStatusRsp redact(GetPredetermineNewGameStatusRsp value) {
      // None of the three fields is redacted, so only the unknown bytes are removed from the copy.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
