/*
 * Holds the answer to the all-zone role check as an immutable Wire protobuf message with three
 * optional fields: an int32 result code, a text error message and an int32 support flag. Instances
 * come from the Builder or from the nested adapter's decode. Encode writes each non-null field in
 * tag order 1 to 3, then replays the unknown fields saved during decoding. Every field may be
 * null, so equals, hashCode, toString and the size and encode paths all test for null, and build()
 * accepts any combination.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class CheckGameGetAllZoneRoleRsp extends Message<CheckGameGetAllZoneRoleRsp, CheckGameGetAllZoneRoleRsp.Builder> {
  public static final ProtoAdapter<CheckGameGetAllZoneRoleRsp> ADAPTER = new ProtoAdapter_CheckGameGetAllZoneRoleRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  /**
   * Unlike ReportGameStartRsp, err_msg here uses STRING, so it travels as UTF-8 text and its
   * default is the empty string.
   */
  public static final String DEFAULT_ERR_MSG = "";

  public static final Integer DEFAULT_IS_SUPPORTED = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String err_msg;

  /**
   * Plain int32 field; the code gives particular values no meaning, and null means tag 3 was
   * absent, which is not the same as 0.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer is_supported;

  public CheckGameGetAllZoneRoleRsp(Integer result, String err_msg, Integer is_supported) {
    this(result, err_msg, is_supported, ByteString.EMPTY);
  }

  /**
   * Primary constructor; unknownFields holds the raw bytes of tags the adapter did not recognise
   * and is passed to Message so encode can write them back.
   */
  public CheckGameGetAllZoneRoleRsp(Integer result, String err_msg, Integer is_supported,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
    this.is_supported = is_supported;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    builder.is_supported = is_supported;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CheckGameGetAllZoneRoleRsp)) return false;
    CheckGameGetAllZoneRoleRsp o = (CheckGameGetAllZoneRoleRsp) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(err_msg, o.err_msg)
        && Internal.equals(is_supported, o.is_supported);
  }

  @Override
  public int hashCode() {
    // The local variable shadows the result field, hence this.result below; the sum is cached in
    // the inherited hashCode field, with 0 meaning not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      result = result * 37 + (is_supported != null ? is_supported.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    if (is_supported != null) builder.append(", is_supported=").append(is_supported);
    // Only non-null fields appear; e.g. result=0 with is_supported=1 gives
    // CheckGameGetAllZoneRoleRsp{result=0, is_supported=1}.
    return builder.replace(0, 2, "CheckGameGetAllZoneRoleRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CheckGameGetAllZoneRoleRsp, Builder> {
    public Integer result;

    public String err_msg;

    public Integer is_supported;

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder err_msg(String err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    public Builder is_supported(Integer is_supported) {
      this.is_supported = is_supported;
      return this;
    }

    @Override
    public CheckGameGetAllZoneRoleRsp build() {
      return new CheckGameGetAllZoneRoleRsp(result, err_msg, is_supported, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CheckGameGetAllZoneRoleRsp extends ProtoAdapter<CheckGameGetAllZoneRoleRsp> {
    ProtoAdapter_CheckGameGetAllZoneRoleRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, CheckGameGetAllZoneRoleRsp.class);
    }

    @Override
    public int encodedSize(CheckGameGetAllZoneRoleRsp value) {
      // Each term must match what encode() writes; e.g. err_msg "ok" costs 4 bytes: key, length
      // byte and two UTF-8 bytes.
      return (value.result != null ? INT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.err_msg != null ? STRING.encodedSizeWithTag(2, value.err_msg) : 0)
          + (value.is_supported != null ? INT32.encodedSizeWithTag(3, value.is_supported) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CheckGameGetAllZoneRoleRsp value) throws IOException {
      if (value.result != null) INT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) STRING.encodeWithTag(writer, 2, value.err_msg);
      if (value.is_supported != null) INT32.encodeWithTag(writer, 3, value.is_supported);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CheckGameGetAllZoneRoleRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag() returns -1; a tag seen twice keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(INT32.decode(reader)); break;
          case 2: builder.err_msg(STRING.decode(reader)); break;
          case 3: builder.is_supported(INT32.decode(reader)); break;
          // Tags other than 1 to 3 are decoded with the raw adapter for their wire type and saved,
          // so re-encoding keeps them.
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
    public CheckGameGetAllZoneRoleRsp redact(CheckGameGetAllZoneRoleRsp value) {
      // No field here is marked redacted, so the copy keeps all three fields and drops only the
      // unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
