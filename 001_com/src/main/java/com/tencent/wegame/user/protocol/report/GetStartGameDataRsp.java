/*
 * Wire protobuf message holding five optional int32 fields, result, day_num, week_num, month_num
 * and total_num, under tags 1 to 5. Its Builder and ADAPTER work as a pair: decode passes each tag
 * to the matching Builder setter and calls build(), while encode and encodedSize walk the same
 * five fields in tag order and skip nulls. Unknown tags read while decoding stay attached to the
 * message and are written back after the known fields. equals, hashCode and toString also treat
 * null as an absent field.
 */
package com.tencent.wegame.user.protocol.report;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetStartGameDataRsp extends Message<GetStartGameDataRsp, GetStartGameDataRsp.Builder> {
  public static final ProtoAdapter<GetStartGameDataRsp> ADAPTER = new ProtoAdapter_GetStartGameDataRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Neither build nor decode applies these DEFAULT_ values; a field missing from the input stays
   * null in the message.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final Integer DEFAULT_DAY_NUM = 0;

  public static final Integer DEFAULT_WEEK_NUM = 0;

  public static final Integer DEFAULT_MONTH_NUM = 0;

  public static final Integer DEFAULT_TOTAL_NUM = 0;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 1
  )
  public final Integer result;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 2
  )
  public final Integer day_num;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 3
  )
  public final Integer week_num;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 4
  )
  public final Integer month_num;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 5
  )
  public final Integer total_num;

  public GetStartGameDataRsp(Integer result, Integer day_num, Integer week_num, Integer month_num, Integer total_num) {
    this(result, day_num, week_num, month_num, total_num, ByteString.EMPTY);
  }

  /**
   * Values are stored as given, including null, which every other method here treats as an absent
   * field.
   */
  public GetStartGameDataRsp(Integer result, Integer day_num, Integer week_num, Integer month_num, Integer total_num, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.day_num = day_num;
    this.week_num = week_num;
    this.month_num = month_num;
    this.total_num = total_num;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.day_num = day_num;
    builder.week_num = week_num;
    builder.month_num = month_num;
    builder.total_num = total_num;
    // Copies the unknown fields so that a message rebuilt from this builder re-encodes them
    // unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetStartGameDataRsp)) return false;
    GetStartGameDataRsp o = (GetStartGameDataRsp) other;
    // Unknown fields count toward equality, so messages with equal counters but different
    // preserved extra fields are not equal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(day_num, o.day_num)
        && Internal.equals(week_num, o.week_num)
        && Internal.equals(month_num, o.month_num)
        && Internal.equals(total_num, o.total_num);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, 0 meaning not yet computed. Integer.hashCode is the
    // value itself, so with result=1 and the rest null the hash is h*37^5 + 37^4, where h is the
    // unknown-fields hash, with int arithmetic wrapping on overflow.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (day_num != null ? day_num.hashCode() : 0);
      result = result * 37 + (week_num != null ? week_num.hashCode() : 0);
      result = result * 37 + (month_num != null ? month_num.hashCode() : 0);
      result = result * 37 + (total_num != null ? total_num.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (day_num != null) builder.append(", day_num=").append(day_num);
    if (week_num != null) builder.append(", week_num=").append(week_num);
    if (month_num != null) builder.append(", month_num=").append(month_num);
    if (total_num != null) builder.append(", total_num=").append(total_num);
    // Each part starts with ", " and replace(0, 2, ...) swaps the first one for the prefix:
    // day_num=3 and total_num=10 give GetStartGameDataRsp{day_num=3, total_num=10}, and with all
    // fields null the text is GetStartGameDataRsp{}.
    return builder.replace(0, 2, "GetStartGameDataRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetStartGameDataRsp, Builder> {
    public Integer result;

    public Integer day_num;

    public Integer week_num;

    public Integer month_num;

    public Integer total_num;

    public Builder() {
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder day_num(Integer day_num) {
      this.day_num = day_num;
      return this;
    }

    public Builder week_num(Integer week_num) {
      this.week_num = week_num;
      return this;
    }

    public Builder month_num(Integer month_num) {
      this.month_num = month_num;
      return this;
    }

    public Builder total_num(Integer total_num) {
      this.total_num = total_num;
      return this;
    }

    @Override
    public GetStartGameDataRsp build() {
      // buildUnknownFields returns the tags gathered through addUnknownField or addUnknownFields
      // on this builder.
      return new GetStartGameDataRsp(result, day_num, week_num, month_num, total_num, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetStartGameDataRsp extends ProtoAdapter<GetStartGameDataRsp> {
    ProtoAdapter_GetStartGameDataRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetStartGameDataRsp.class);
    }

    @Override
    public int encodedSize(GetStartGameDataRsp value) {
      // Has to match encode exactly. Each non-null field costs one tag byte plus its varint: 5
      // takes 1 + 1 = 2 bytes, while a negative value such as -1 is sign-extended to a 10-byte
      // varint and takes 11.
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.day_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.day_num) : 0)
          + (value.week_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.week_num) : 0)
          + (value.month_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.month_num) : 0)
          + (value.total_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.total_num) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetStartGameDataRsp value) throws IOException {
      // Fields go out in ascending tag order, and unknown fields are always written last, whatever
      // their position in the decoded input.
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      if (value.day_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.day_num);
      if (value.week_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.week_num);
      if (value.month_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.month_num);
      if (value.total_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.total_num);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetStartGameDataRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; if a tag repeats, its setter keeps the last value read.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.day_num(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.week_num(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.month_num(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.total_num(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // An unknown tag is read with the raw adapter for its wire encoding and kept, so
            // re-encoding does not lose it.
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
    public GetStartGameDataRsp redact(GetStartGameDataRsp value) {
      // No field is marked for redaction, so only the unknown fields are cleared and all five
      // counters are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
