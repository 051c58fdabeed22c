/*
 * Immutable Wire protobuf message with two optional int32 fields, result under tag 1 and
 * deny_query under tag 2, plus a Builder and an adapter. The Builder collects values, either from
 * callers or tag by tag during decode, and build freezes them together with the unknown fields it
 * has gathered. encode writes the non-null fields in tag order and then the preserved unknown
 * bytes. encodedSize must agree with encode exactly.
 */
package com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetPrivacyForGameStatusRsp extends Message<GetPrivacyForGameStatusRsp, GetPrivacyForGameStatusRsp.Builder> {
  public static final ProtoAdapter<GetPrivacyForGameStatusRsp> ADAPTER = new ProtoAdapter_GetPrivacyForGameStatusRsp();
  
  private static final long serialVersionUID = 0L;
  
  /**
   * Neither the constructor nor decode applies these defaults, so an absent field reads as null
   * rather than 0.
   */
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  
  public static final Integer DEFAULT_DENY_QUERY = Integer.valueOf(0);
  
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer result;
  
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer deny_query;
  
  public GetPrivacyForGameStatusRsp(Integer result, Integer deny_query) {
    this(result, deny_query, ByteString.EMPTY);
  }
  
  public GetPrivacyForGameStatusRsp(Integer result, Integer deny_query, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.deny_query = deny_query;
  }
  
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = this.result;
    builder.deny_query = this.deny_query;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetPrivacyForGameStatusRsp)) return false;
    GetPrivacyForGameStatusRsp o = (GetPrivacyForGameStatusRsp)other;
    // The unknown fields are compared as well as both integers, so extra unrecognized tags make
    // two otherwise equal responses unequal.
    return (Internal.equals(unknownFields(), o.unknownFields()) && 
      Internal.equals(this.result, o.result) && 
      Internal.equals(this.deny_query, o.deny_query));
  }
  
  /**
   * The computed hash is cached in the inherited field. A value that truly hashes to 0 is
   * recomputed on each call because 0 marks "not cached".
   */
  public int hashCode() {
    int result = this.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + ((this.result != null) ? this.result.hashCode() : 0);
      result = result * 37 + ((this.deny_query != null) ? this.deny_query.hashCode() : 0);
      this.hashCode = result;
    } 
    return result;
  }
  
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (this.result != null) builder.append(", result=").append(this.result); 
    if (this.deny_query != null) builder.append(", deny_query=").append(this.deny_query); 
    // For example, with result 0 and deny_query 1, the parts ", result=0, deny_query=1" become
    // "GetPrivacyForGameStatusRsp{result=0, deny_query=1}".
    return builder.replace(0, 2, "GetPrivacyForGameStatusRsp{").append('}').toString();
  }
  
  public static final class Builder extends Message.Builder<GetPrivacyForGameStatusRsp, Builder> {
    public Integer result;
    
    public Integer deny_query;
    
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }
    
    public Builder deny_query(Integer deny_query) {
      this.deny_query = deny_query;
      return this;
    }
    
    public GetPrivacyForGameStatusRsp build() {
      return new GetPrivacyForGameStatusRsp(this.result, this.deny_query, super.buildUnknownFields());
    }
  }
  
  private static final class ProtoAdapter_GetPrivacyForGameStatusRsp extends ProtoAdapter<GetPrivacyForGameStatusRsp> {
    ProtoAdapter_GetPrivacyForGameStatusRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetPrivacyForGameStatusRsp.class);
    }
    
    public int encodedSize(GetPrivacyForGameStatusRsp value) {
      // Each present int32 costs one tag byte plus its varint. A value of 0 takes 1 + 1 = 2 bytes,
      // while a negative value is sign-extended to a 10-byte varint, so -1 takes 11 bytes.
      return ((value.result != null) ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0) + (
        (value.deny_query != null) ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.deny_query) : 0) + 
        value.unknownFields().size();
    }
    
    public void encode(ProtoWriter writer, GetPrivacyForGameStatusRsp value) throws IOException {
      if (value.result != null)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result); 
      // Only null is skipped; an explicit 0 is still written. This lets a decoded 0 come back as
      // Integer 0 rather than null, keeping "set to zero" distinct from "absent".
      if (value.deny_query != null)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.deny_query); 
      writer.writeBytes(value.unknownFields());
    }
    
    public GetPrivacyForGameStatusRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      while (true) {
        int tag = reader.nextTag();
        if (tag == -1)
          break; 
        switch (tag) {
          case 1:
            builder.result(ProtoAdapter.INT32.decode(reader));
            continue;
          case 2:
            // A field that appears twice keeps its last decoded value, because each setter call
            // overwrites the previous one.
            builder.deny_query(ProtoAdapter.INT32.decode(reader));
            continue;
        } 
        // Any tag other than 1 or 2 is read by its peeked wire type and stored as an unknown
        // field, so re-encoding carries it through.
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      } 
      reader.endMessage(token);
      return builder.build();
    }
    
    public GetPrivacyForGameStatusRsp redact(GetPrivacyForGameStatusRsp value) {
      Builder builder = value.newBuilder();
      // Redaction keeps both integers and clears only the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
