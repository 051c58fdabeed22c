/*
 * Immutable protobuf message holding an INT32 result at tag 1, a string err_msg at tag 2 and a
 * nested ChannelRoleInfo message at tag 3, plus bytes for any tags it did not recognise. Instances
 * are built directly or through the Builder, and newBuilder() gives a Builder preloaded from an
 * existing instance. The nested adapter encodes only non-null fields in tag order and rebuilds
 * instances through a Builder on decode. It hands the third field to ChannelRoleInfo.ADAPTER for
 * size, encoding, decoding and redaction, so the layout of that field's bytes is defined there.
 */
package com.tencent.wegame.gamevoice.ding.protocol.pb;

import com.qt.qq.channel_lib.ChannelRoleInfo;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SetUserChannelMemberRoleRsp extends Message<SetUserChannelMemberRoleRsp, SetUserChannelMemberRoleRsp.Builder> {
  public static final ProtoAdapter<SetUserChannelMemberRoleRsp> ADAPTER = new ProtoAdapter_SetUserChannelMemberRoleRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  public static final String DEFAULT_ERR_MSG = "";

  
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
   * Tag 3 carries a whole embedded message; its size and bytes come from ChannelRoleInfo.ADAPTER,
   * not from this class.
   */
  @WireField(
      tag = 3,
      adapter = "com.qt.qq.channel_lib.ChannelRoleInfo#ADAPTER"
  )
  public final ChannelRoleInfo channel_role_info;

  public SetUserChannelMemberRoleRsp(Integer result, String err_msg, ChannelRoleInfo channel_role_info) {
    this(result, err_msg, channel_role_info, ByteString.EMPTY);
  }

  public SetUserChannelMemberRoleRsp(Integer result, String err_msg, ChannelRoleInfo channel_role_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
    // The nested message reference is stored as given, so this constructor shares that
    // ChannelRoleInfo object with the caller and does not copy it.
    this.channel_role_info = channel_role_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    // The builder receives the same ChannelRoleInfo reference; replacing it in the builder leaves
    // this message unchanged.
    builder.channel_role_info = channel_role_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetUserChannelMemberRoleRsp)) return false;
    SetUserChannelMemberRoleRsp o = (SetUserChannelMemberRoleRsp) other;
    // The nested field is compared through ChannelRoleInfo's own equals, reached via the null-safe
    // Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(err_msg, o.err_msg)
        && Internal.equals(channel_role_info, o.channel_role_info);
  }

  @Override
  public int hashCode() {
    // The local int named result hides the field of the same name, so the field has to be read as
    // this.result below; 0 in the cached hashCode means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      result = result * 37 + (channel_role_info != null ? channel_role_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    if (channel_role_info != null) builder.append(", channel_role_info=").append(channel_role_info);
    // Example: result=0 and err_msg="ok" print as "SetUserChannelMemberRoleRsp{result=0,
    // err_msg=ok}"; the nested message is printed with its own toString.
    return builder.replace(0, 2, "SetUserChannelMemberRoleRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SetUserChannelMemberRoleRsp, Builder> {
    public Integer result;

    public String err_msg;

    public ChannelRoleInfo channel_role_info;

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

    public Builder channel_role_info(ChannelRoleInfo channel_role_info) {
      this.channel_role_info = channel_role_info;
      return this;
    }

    @Override
    public SetUserChannelMemberRoleRsp build() {
      return new SetUserChannelMemberRoleRsp(result, err_msg, channel_role_info, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetUserChannelMemberRoleRsp extends ProtoAdapter<SetUserChannelMemberRoleRsp> {
    ProtoAdapter_SetUserChannelMemberRoleRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, SetUserChannelMemberRoleRsp.class);
    }

    @Override
    public int encodedSize(SetUserChannelMemberRoleRsp value) {
      // This must match encode. A non-null empty string still counts, so err_msg="" costs a key
      // byte and a zero length byte (2 bytes), while a null err_msg costs nothing. Example:
      // result=0 adds key byte 8 and value byte 0, so 2 bytes.
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_msg) : 0)
          + (value.channel_role_info != null ? ChannelRoleInfo.ADAPTER.encodedSizeWithTag(3, value.channel_role_info) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetUserChannelMemberRoleRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_msg);
      if (value.channel_role_info != null) ChannelRoleInfo.ADAPTER.encodeWithTag(writer, 3, value.channel_role_info);
      // Unknown bytes are written after the three known tags exactly as they were collected.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetUserChannelMemberRoleRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage has to go back to endMessage so that the reader's outer limit
      // is restored after this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.STRING.decode(reader)); break;
          // The nested decode reads only that field's bytes; if tag 3 appears twice, the later
          // ChannelRoleInfo replaces the earlier one in the builder.
          case 3: builder.channel_role_info(ChannelRoleInfo.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Bytes for an unrecognised tag are consumed with the raw adapter for its wire type
            // and kept, so re-encoding writes them back.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SetUserChannelMemberRoleRsp redact(SetUserChannelMemberRoleRsp value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the nested message so its own rules apply there; result and
      // err_msg are kept as they are, and only unknown fields are dropped at this level.
      if (builder.channel_role_info != null) builder.channel_role_info = ChannelRoleInfo.ADAPTER.redact(builder.channel_role_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
