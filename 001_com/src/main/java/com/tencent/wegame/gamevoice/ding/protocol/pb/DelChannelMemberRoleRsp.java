/*
 * Holds an immutable protobuf response with an integer result and an error message, converted to
 * and from bytes by the nested Wire adapter. decode gathers tags into a Builder, and build() makes
 * the instance. encode writes the non-null fields in tag order and then any unknown bytes. No
 * meaning is attached to particular result values here, and a field absent from the input stays
 * null.
 */
package com.tencent.wegame.gamevoice.ding.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class DelChannelMemberRoleRsp extends Message<DelChannelMemberRoleRsp, DelChannelMemberRoleRsp.Builder> {
  public static final ProtoAdapter<DelChannelMemberRoleRsp> ADAPTER = new ProtoAdapter_DelChannelMemberRoleRsp();

  private static final long serialVersionUID = 0L;

  /**
   * decode does not apply these defaults, so a response without tag 1 has a null result rather
   * than 0, and callers comparing result must handle null.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final String DEFAULT_ERR_MSG = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer result;

  /**
   * 错误信息
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String err_msg;

  public DelChannelMemberRoleRsp(Integer result, String err_msg) {
    this(result, err_msg, ByteString.EMPTY);
  }

  /**
   * build() uses this main constructor, and unknownFields carries tags this class does not define.
   */
  public DelChannelMemberRoleRsp(Integer result, String err_msg, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    // Copying the unknown fields keeps newBuilder().build() equal to the original.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DelChannelMemberRoleRsp)) return false;
    DelChannelMemberRoleRsp o = (DelChannelMemberRoleRsp) other;
    // Extra unknown tags make two responses with the same result and err_msg unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(err_msg, o.err_msg);
  }

  @Override
  public int hashCode() {
    // The local variable result shadows the field, which is why the field is read as this.result
    // below. The computed value is cached in the inherited hashCode field, with 0 meaning not yet
    // computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    // The leading ", " is stripped. For example, result 0 with a null err_msg gives
    // DelChannelMemberRoleRsp{result=0}.
    return builder.replace(0, 2, "DelChannelMemberRoleRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DelChannelMemberRoleRsp, Builder> {
    public Integer result;

    public String err_msg;

    public Builder() {
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder err_msg(String err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    @Override
    public DelChannelMemberRoleRsp build() {
      return new DelChannelMemberRoleRsp(result, err_msg, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DelChannelMemberRoleRsp extends ProtoAdapter<DelChannelMemberRoleRsp> {
    ProtoAdapter_DelChannelMemberRoleRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, DelChannelMemberRoleRsp.class);
    }

    @Override
    public int encodedSize(DelChannelMemberRoleRsp value) {
      // Sizes must match encode. For example, result 0 costs 1 tag byte + 1 varint byte = 2, and
      // err_msg "ok" costs 1 + 1 length byte + 2 = 4.
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_msg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DelChannelMemberRoleRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_msg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DelChannelMemberRoleRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage limits reading to this message so nextTag yields -1 at its end, and
      // endMessage must receive the same token.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, the later value replaces the earlier one.
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unknown tags are kept in their raw form so encode can write them out again.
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
    public DelChannelMemberRoleRsp redact(DelChannelMemberRoleRsp value) {
      // Redaction only clears the unknown fields, and result and err_msg are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
