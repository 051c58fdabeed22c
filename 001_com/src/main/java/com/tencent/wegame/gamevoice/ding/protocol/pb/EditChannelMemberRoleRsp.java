/*
 * Defines an immutable protobuf reply message with an integer result, an error message text and a
 * nested role info message, each optional. The nested Builder gathers values and build creates the
 * message, while newBuilder copies a message back into a Builder for edits. The private adapter,
 * shared as ADAPTER, writes tags 1 to 3 and then the preserved unknown fields, and reads them back
 * through a Builder. It hands the nested message to ChannelRoleInfo.ADAPTER for sizing, encoding,
 * decoding and redaction.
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

public final class EditChannelMemberRoleRsp
  extends Message<EditChannelMemberRoleRsp, EditChannelMemberRoleRsp.Builder>
{
  public static final ProtoAdapter<EditChannelMemberRoleRsp> ADAPTER = new ProtoAdapter_EditChannelMemberRoleRsp();
  public static final String DEFAULT_ERR_MSG;
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  private static final long serialVersionUID = 0L;
  /**
   * A nested message whose bytes are handled only through ChannelRoleInfo.ADAPTER, never field by
   * field here.
   */
  @WireField(adapter="com.qt.qq.channel_lib.ChannelRoleInfo#ADAPTER", tag=3)
  public final ChannelRoleInfo channel_role_info;
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=2)
  public final String err_msg;
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT32", tag=1)
  public final Integer result;
  
  static
  {
    DEFAULT_ERR_MSG = "";
  }
  
  /**
   * A null argument leaves that field absent; DEFAULT_ERR_MSG and DEFAULT_RESULT are not filled
   * in.
   */
  public EditChannelMemberRoleRsp(Integer result, String err_msg, ChannelRoleInfo channel_role_info)
  {
    this(result, err_msg, channel_role_info, ByteString.EMPTY);
  }
  
  public EditChannelMemberRoleRsp(Integer result, String err_msg, ChannelRoleInfo channel_role_info, ByteString unknownFields)
  {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
    this.channel_role_info = channel_role_info;
  }
  
  public Builder newBuilder()
  {
    Builder builder = new Builder();
    builder.result = this.result;
    builder.err_msg = this.err_msg;
    builder.channel_role_info = this.channel_role_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof EditChannelMemberRoleRsp)) {
      return false;
    }
    EditChannelMemberRoleRsp rsp = (EditChannelMemberRoleRsp)other;
    // After the unknown fields and the two scalar fields match, Internal.equals on
    // channel_role_info defers to that type's own equals.
    return (unknownFields().equals(rsp.unknownFields())) && (Internal.equals(this.result, rsp.result)) && (Internal.equals(this.err_msg, rsp.err_msg)) && (Internal.equals(this.channel_role_info, rsp.channel_role_info));
  }
  
  public int hashCode()
  {
    // Cached in the same way as in the request type: 0 means not computed, and the nested
    // message's hashCode is folded in last.
    int hash = this.hashCode;
    if (hash == 0)
    {
      hash = unknownFields().hashCode();
      hash = hash * 37 + (this.result != null ? this.result.hashCode() : 0);
      hash = hash * 37 + (this.err_msg != null ? this.err_msg.hashCode() : 0);
      hash = hash * 37 + (this.channel_role_info != null ? this.channel_role_info.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }
  
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    if (this.result != null) {
      builder.append(", result=").append(this.result);
    }
    if (this.err_msg != null) {
      builder.append(", err_msg=").append(this.err_msg);
    }
    if (this.channel_role_info != null) {
      builder.append(", channel_role_info=").append(this.channel_role_info);
    }
    // Replaces the leading comma and space of the first present field with the type name. With
    // only result 0 set, the text becomes EditChannelMemberRoleRsp{result=0}.
    builder.replace(0, 2, "EditChannelMemberRoleRsp{");
    builder.append('}');
    return builder.toString();
  }
  
  private static final class ProtoAdapter_EditChannelMemberRoleRsp
    extends ProtoAdapter<EditChannelMemberRoleRsp>
  {
    ProtoAdapter_EditChannelMemberRoleRsp()
    {
      super(FieldEncoding.LENGTH_DELIMITED, EditChannelMemberRoleRsp.class);
    }
    
    public int encodedSize(EditChannelMemberRoleRsp rsp)
    {
      // The nested message's size comes from ChannelRoleInfo.ADAPTER, including its tag and length
      // prefix. This sum must match what encode writes.
      return (rsp.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, rsp.result) : 0)
        + (rsp.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, rsp.err_msg) : 0)
        + (rsp.channel_role_info != null ? ChannelRoleInfo.ADAPTER.encodedSizeWithTag(3, rsp.channel_role_info) : 0)
        + rsp.unknownFields().size();
    }
    
    public EditChannelMemberRoleRsp decode(ProtoReader reader)
      throws IOException
    {
      EditChannelMemberRoleRsp.Builder builder = new EditChannelMemberRoleRsp.Builder();
      long token = reader.beginMessage();
      for (;;)
      {
        int tag = reader.nextTag();
        if (tag == -1) {
          break;
        }
        switch (tag)
        {
        // Unknown tags keep their encoding and bytes, so they survive a decode-and-encode round
        // trip.
        default: 
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
          break;
        case 1: 
          builder.result(ProtoAdapter.INT32.decode(reader));
          break;
        case 2: 
          builder.err_msg(ProtoAdapter.STRING.decode(reader));
          break;
        // A repeated tag 3 replaces the earlier nested message rather than merging with it.
        case 3: 
          builder.channel_role_info(ChannelRoleInfo.ADAPTER.decode(reader));
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
    
    public void encode(ProtoWriter writer, EditChannelMemberRoleRsp rsp)
      throws IOException
    {
      if (rsp.result != null) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, rsp.result);
      }
      if (rsp.err_msg != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 2, rsp.err_msg);
      }
      if (rsp.channel_role_info != null) {
        ChannelRoleInfo.ADAPTER.encodeWithTag(writer, 3, rsp.channel_role_info);
      }
      // Unknown field bytes are written after the three known fields.
      writer.writeBytes(rsp.unknownFields());
    }
    
    public EditChannelMemberRoleRsp redact(EditChannelMemberRoleRsp rsp)
    {
      // Redacts the nested message through its own adapter, then drops the unknown fields. result
      // and err_msg are kept as they are.
      EditChannelMemberRoleRsp.Builder builder = rsp.newBuilder();
      if (builder.channel_role_info != null) {
        builder.channel_role_info = ChannelRoleInfo.ADAPTER.redact(builder.channel_role_info);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }
  
  public static final class Builder
    extends Message.Builder<EditChannelMemberRoleRsp, Builder>
  {
    public ChannelRoleInfo channel_role_info;
    public String err_msg;
    public Integer result;
    
    /**
     * Builds with whatever the setters left, nulls included, plus the unknown fields gathered
     * while decoding or copied by newBuilder.
     */
    public EditChannelMemberRoleRsp build()
    {
      return new EditChannelMemberRoleRsp(this.result, this.err_msg, this.channel_role_info, super.buildUnknownFields());
    }
    
    /**
     * Setters return this for chaining, as in new Builder().result(0).err_msg("").build().
     */
    public Builder channel_role_info(ChannelRoleInfo channel_role_info)
    {
      this.channel_role_info = channel_role_info;
      return this;
    }
    
    public Builder err_msg(String err_msg)
    {
      this.err_msg = err_msg;
      return this;
    }
    
    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
  }
}
