/*
 * Holds a reply made of a result code, a reservation count and a reservation status word, and
 * turns it to and from protobuf bytes through the Wire library. Callers fill a Builder and call
 * build(), or the adapter's decode fills the same Builder from a ProtoReader. The finished message
 * is immutable and goes back to bytes through the adapter's encode, with encodedSize giving the
 * length first. Tags not known here are kept as unknownFields on decode and written back on
 * encode, so they also count in equals and hashCode.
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

public final class GetPredetermineNewGameStatusRsp extends Message<GetPredetermineNewGameStatusRsp, GetPredetermineNewGameStatusRsp.Builder> {
  /**
   * One adapter instance is passed to the superclass by every constructor, so encoding and
   * decoding of any instance runs through the nested adapter class below.
   */
  public static final ProtoAdapter<GetPredetermineNewGameStatusRsp> ADAPTER = new ProtoAdapter_GetPredetermineNewGameStatusRsp();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors never fill these in, so an absent field stays null; the constants only give
   * callers the protobuf default of 0.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final Integer DEFAULT_DETERMINE_NUM = 0;

  public static final Integer DEFAULT_DETERMINE_STATUS = 0;

  /**
   * 返回结果
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result;

  /**
   * 预定人数
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer determine_num;

  /**
   * 预定状态位
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer determine_status;

  public GetPredetermineNewGameStatusRsp(Integer result, Integer determine_num, Integer determine_status) {
    // Passing ByteString.EMPTY means the message carries no unknown fields.
    this(result, determine_num, determine_status, ByteString.EMPTY);
  }

  public GetPredetermineNewGameStatusRsp(Integer result, Integer determine_num, Integer determine_status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.determine_num = determine_num;
    this.determine_status = determine_status;
  }

  /**
   * Copies every field and the unknown bytes, so calling build() on an untouched builder returns a
   * message equal to this one.
   */
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.determine_num = determine_num;
    builder.determine_status = determine_status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetPredetermineNewGameStatusRsp)) return false;
    GetPredetermineNewGameStatusRsp o = (GetPredetermineNewGameStatusRsp) other;
    // Unknown fields are compared too, so two replies with the same three values but different
    // extra wire bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(determine_num, o.determine_num)
        && Internal.equals(determine_status, o.determine_status);
  }

  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a hash
    // that really is 0 is recomputed on each call and comes out the same because the fields are
    // final.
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

  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (determine_num != null) builder.append(", determine_num=").append(determine_num);
    if (determine_status != null) builder.append(", determine_status=").append(determine_status);
    // Each part starts with ", ", and the first two characters are swapped for the class name. For
    // example, result=0 and determine_num=5 give "GetPredetermineNewGameStatusRsp{result=0,
    // determine_num=5}", and all-null fields give "GetPredetermineNewGameStatusRsp{}".
    return builder.replace(0, 2, "GetPredetermineNewGameStatusRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetPredetermineNewGameStatusRsp, Builder> {
    public Integer result;

    public Integer determine_num;

    public Integer determine_status;

    public Builder() {
    }

    /**
     * 返回结果
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * 预定人数
     */
    public Builder determine_num(Integer determine_num) {
      this.determine_num = determine_num;
      return this;
    }

    /**
     * 预定状态位
     */
    public Builder determine_status(Integer determine_status) {
      this.determine_status = determine_status;
      return this;
    }

    public GetPredetermineNewGameStatusRsp build() {
      // buildUnknownFields gathers whatever was added through addUnknownField or addUnknownFields,
      // including the bytes that newBuilder copied over.
      return new GetPredetermineNewGameStatusRsp(result, determine_num, determine_status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetPredetermineNewGameStatusRsp extends ProtoAdapter<GetPredetermineNewGameStatusRsp> {
    ProtoAdapter_GetPredetermineNewGameStatusRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetPredetermineNewGameStatusRsp.class);
    }

    public int encodedSize(GetPredetermineNewGameStatusRsp value) {
      // Must count exactly the fields that encode writes, with the same null checks, or
      // length-prefixed output would be misread. As protobuf INT32, a negative determine_num or
      // determine_status takes ten bytes.
      return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.determine_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.determine_num) : 0)
          + (value.determine_status != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.determine_status) : 0)
          + value.unknownFields().size();
    }

    public void encode(ProtoWriter writer, GetPredetermineNewGameStatusRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.determine_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.determine_num);
      if (value.determine_status != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.determine_status);
      writer.writeBytes(value.unknownFields());
    }

    public GetPredetermineNewGameStatusRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag appears twice, the later value
      // replaces the earlier one because each case calls the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.determine_num(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.determine_status(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unknown tags are read with the raw adapter for their wire type and kept, so fields
            // from another schema survive decode and re-encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    public GetPredetermineNewGameStatusRsp redact(GetPredetermineNewGameStatusRsp value) {
      // No field here is marked for redaction, so redact only drops unknown fields and keeps all
      // three values.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
