/*
 * Defines an immutable protobuf message with five optional fields: a channel id, a role id, a role
 * name, a role color and a role permission set. Values are gathered in the nested Builder, whose
 * build creates the message, and newBuilder copies a message back into a fresh Builder for edits.
 * The private adapter, shared as ADAPTER, writes the fields in tag order 1 to 5, then any unknown
 * fields kept from decoding. It reads them back through the same Builder. equals and hashCode take
 * the unknown fields into account as well as the five known ones.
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

public final class EditChannelMemberRoleReq
  extends Message<EditChannelMemberRoleReq, EditChannelMemberRoleReq.Builder>
{
  public static final ProtoAdapter<EditChannelMemberRoleReq> ADAPTER = new ProtoAdapter_EditChannelMemberRoleReq();
  public static final Integer DEFAULT_CHANNEL_ID = Integer.valueOf(0);
  public static final String DEFAULT_ROLE_COLOR;
  public static final String DEFAULT_ROLE_NAME;
  public static final Long DEFAULT_ROLE_PERM_SET;
  public static final Integer DEFAULT_ROLE_ID = Integer.valueOf(0);
  private static final long serialVersionUID = 0L;
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT32", tag=1)
  public final Integer channel_id;
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=4)
  public final String role_color;
  /**
   * Read and written as unsigned 32-bit, so a wire value above 2147483647 comes back in this
   * Integer as a negative number; for example, 4294967295 becomes -1.
   */
  @WireField(adapter="com.squareup.wire.ProtoAdapter#UINT32", tag=2)
  public final Integer role_id;
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=3)
  public final String role_name;
  /**
   * Unsigned 64-bit on the wire but held in a signed Long, so values above Long.MAX_VALUE read
   * back as negatives.
   */
  @WireField(adapter="com.squareup.wire.ProtoAdapter#UINT64", tag=5)
  public final Long role_perm_set;
  
  static
  {
    DEFAULT_ROLE_NAME = "";
    DEFAULT_ROLE_COLOR = "";
    DEFAULT_ROLE_PERM_SET = Long.valueOf(0L);
  }
  
  /**
   * Builds a message with no unknown fields. A null argument leaves that field absent; it is not
   * replaced by the DEFAULT_ value.
   */
  public EditChannelMemberRoleReq(Integer channel_id, Integer role_id, String role_name, String role_color, Long role_perm_set)
  {
    this(channel_id, role_id, role_name, role_color, role_perm_set, ByteString.EMPTY);
  }
  
  public EditChannelMemberRoleReq(Integer channel_id, Integer role_id, String role_name, String role_color, Long role_perm_set, ByteString unknownFields)
  {
    super(ADAPTER, unknownFields);
    this.channel_id = channel_id;
    this.role_id = role_id;
    this.role_name = role_name;
    this.role_color = role_color;
    this.role_perm_set = role_perm_set;
  }
  
  /**
   * Copies every field and the unknown field bytes into a new Builder, so calling build on it
   * unchanged gives a message equal to this one.
   */
  public Builder newBuilder()
  {
    Builder builder = new Builder();
    builder.channel_id = this.channel_id;
    builder.role_id = this.role_id;
    builder.role_name = this.role_name;
    builder.role_color = this.role_color;
    builder.role_perm_set = this.role_perm_set;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof EditChannelMemberRoleReq)) {
      return false;
    }
    EditChannelMemberRoleReq req = (EditChannelMemberRoleReq)other;
    // Unknown fields are compared first, so two messages with identical known fields but different
    // preserved unknown bytes are not equal. Internal.equals treats two nulls as equal.
    return (unknownFields().equals(req.unknownFields())) && (Internal.equals(this.channel_id, req.channel_id)) && (Internal.equals(this.role_id, req.role_id)) && (Internal.equals(this.role_name, req.role_name)) && (Internal.equals(this.role_color, req.role_color)) && (Internal.equals(this.role_perm_set, req.role_perm_set));
  }
  
  public int hashCode()
  {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose hash really is 0 therefore recomputes it on every call.
    int hash = this.hashCode;
    if (hash == 0)
    {
      hash = unknownFields().hashCode();
      hash = hash * 37 + (this.channel_id != null ? this.channel_id.hashCode() : 0);
      hash = hash * 37 + (this.role_id != null ? this.role_id.hashCode() : 0);
      hash = hash * 37 + (this.role_name != null ? this.role_name.hashCode() : 0);
      hash = hash * 37 + (this.role_color != null ? this.role_color.hashCode() : 0);
      hash = hash * 37 + (this.role_perm_set != null ? this.role_perm_set.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }
  
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    if (this.channel_id != null) {
      builder.append(", channel_id=").append(this.channel_id);
    }
    if (this.role_id != null) {
      builder.append(", role_id=").append(this.role_id);
    }
    if (this.role_name != null) {
      builder.append(", role_name=").append(this.role_name);
    }
    if (this.role_color != null) {
      builder.append(", role_color=").append(this.role_color);
    }
    if (this.role_perm_set != null) {
      builder.append(", role_perm_set=").append(this.role_perm_set);
    }
    // Each present field was appended with a leading comma and space, and this swaps the first two
    // characters for the type name. With only channel_id 7 set, ", channel_id=7" becomes
    // "EditChannelMemberRoleReq{channel_id=7}"; with no fields set, the result is
    // "EditChannelMemberRoleReq{}".
    builder.replace(0, 2, "EditChannelMemberRoleReq{");
    builder.append('}');
    return builder.toString();
  }
  
  private static final class ProtoAdapter_EditChannelMemberRoleReq
    extends ProtoAdapter<EditChannelMemberRoleReq>
  {
    ProtoAdapter_EditChannelMemberRoleReq()
    {
      super(FieldEncoding.LENGTH_DELIMITED, EditChannelMemberRoleReq.class);
    }
    
    public int encodedSize(EditChannelMemberRoleReq req)
    {
      // Must agree byte for byte with encode, since Wire sizes length prefixes from it. Absent
      // fields add nothing. A negative channel_id takes a 10-byte varint under INT32, while
      // role_id takes at most 5 bytes under UINT32.
      return (req.channel_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, req.channel_id) : 0)
        + (req.role_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, req.role_id) : 0)
        + (req.role_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, req.role_name) : 0)
        + (req.role_color != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, req.role_color) : 0)
        + (req.role_perm_set != null ? ProtoAdapter.UINT64.encodedSizeWithTag(5, req.role_perm_set) : 0)
        + req.unknownFields().size();
    }
    
    public EditChannelMemberRoleReq decode(ProtoReader reader)
      throws IOException
    {
      EditChannelMemberRoleReq.Builder builder = new EditChannelMemberRoleReq.Builder();
      // beginMessage and endMessage must pair around the loop; nextTag gives -1 once this
      // message's bytes are used up.
      long token = reader.beginMessage();
      for (;;)
      {
        int tag = reader.nextTag();
        if (tag == -1) {
          break;
        }
        switch (tag)
        {
        // Unrecognized tags are read with their own wire encoding and kept in the builder, so
        // re-encoding the message writes them back out.
        default: 
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
          break;
        // A tag seen more than once keeps only its last value, since each case just calls the
        // setter.
        case 1: 
          builder.channel_id(ProtoAdapter.INT32.decode(reader));
          break;
        case 2: 
          builder.role_id(ProtoAdapter.UINT32.decode(reader));
          break;
        case 3: 
          builder.role_name(ProtoAdapter.STRING.decode(reader));
          break;
        case 4: 
          builder.role_color(ProtoAdapter.STRING.decode(reader));
          break;
        case 5: 
          builder.role_perm_set(ProtoAdapter.UINT64.decode(reader));
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
    
    public void encode(ProtoWriter writer, EditChannelMemberRoleReq req)
      throws IOException
    {
      if (req.channel_id != null) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, req.channel_id);
      }
      if (req.role_id != null) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, req.role_id);
      }
      if (req.role_name != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 3, req.role_name);
      }
      if (req.role_color != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 4, req.role_color);
      }
      if (req.role_perm_set != null) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 5, req.role_perm_set);
      }
      // Unknown fields go after all known ones, so the output field order can differ from the
      // order the fields arrived in.
      writer.writeBytes(req.unknownFields());
    }
    
    public EditChannelMemberRoleReq redact(EditChannelMemberRoleReq req)
    {
      // No known field is dropped by redaction; only the unknown fields are cleared.
      EditChannelMemberRoleReq.Builder builder = req.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
  
  public static final class Builder
    extends Message.Builder<EditChannelMemberRoleReq, Builder>
  {
    public Integer channel_id;
    public String role_color;
    public Integer role_id;
    public String role_name;
    public Long role_perm_set;
    
    /**
     * Passes the fields through unchanged, nulls included, and takes the unknown fields collected
     * by addUnknownField or addUnknownFields.
     */
    public EditChannelMemberRoleReq build()
    {
      return new EditChannelMemberRoleReq(this.channel_id, this.role_id, this.role_name, this.role_color, this.role_perm_set, super.buildUnknownFields());
    }
    
    /**
     * Each setter returns this so calls can be chained, for example new
     * Builder().channel_id(3).role_id(7).build().
     */
    public Builder channel_id(Integer channel_id)
    {
      this.channel_id = channel_id;
      return this;
    }
    
    public Builder role_color(String role_color)
    {
      this.role_color = role_color;
      return this;
    }
    
    public Builder role_id(Integer role_id)
    {
      this.role_id = role_id;
      return this;
    }
    
    public Builder role_name(String role_name)
    {
      this.role_name = role_name;
      return this;
    }
    
    public Builder role_perm_set(Long role_perm_set)
    {
      this.role_perm_set = role_perm_set;
      return this;
    }
  }
}
