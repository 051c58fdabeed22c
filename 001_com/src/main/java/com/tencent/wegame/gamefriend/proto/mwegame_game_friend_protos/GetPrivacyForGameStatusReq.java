/*
 * Immutable Wire protobuf message that holds a single bytes field, user_id under tag 1, with a
 * Builder and an adapter to write and parse it. encode writes user_id only when it is non-null and
 * then appends the preserved unknown fields. decode reads tags until the message ends, keeps tag 1
 * and stores every other tag as an unknown field, so it can be re-encoded unchanged.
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

public final class GetPrivacyForGameStatusReq extends Message<GetPrivacyForGameStatusReq, GetPrivacyForGameStatusReq.Builder> {
  public static final ProtoAdapter<GetPrivacyForGameStatusReq> ADAPTER = new ProtoAdapter_GetPrivacyForGameStatusReq();
  
  private static final long serialVersionUID = 0L;
  
  /**
   * This default is never applied automatically. A null user_id is left off the wire, while an
   * empty ByteString is still written as tag 1 with a zero length, costing two bytes.
   */
  public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;
  
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString user_id;
  
  public GetPrivacyForGameStatusReq(ByteString user_id) {
    this(user_id, ByteString.EMPTY);
  }
  
  public GetPrivacyForGameStatusReq(ByteString user_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
  }
  
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = this.user_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetPrivacyForGameStatusReq)) return false;
    GetPrivacyForGameStatusReq o = (GetPrivacyForGameStatusReq)other;
    // ByteString equality compares contents, so two requests with the same id bytes and the same
    // unknown fields are equal even when they are distinct objects.
    return (Internal.equals(unknownFields(), o.unknownFields()) && 
      Internal.equals(this.user_id, o.user_id));
  }
  
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning "not yet computed". A null user_id
    // adds 0 after the unknown-field hash is multiplied by 37.
    int result = this.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + ((this.user_id != null) ? this.user_id.hashCode() : 0);
      this.hashCode = result;
    } 
    return result;
  }
  
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (this.user_id != null) builder.append(", user_id=").append(this.user_id); 
    // When user_id is null, the buffer stays empty and replace simply inserts the prefix, giving
    // "GetPrivacyForGameStatusReq{}".
    return builder.replace(0, 2, "GetPrivacyForGameStatusReq{").append('}').toString();
  }
  
  public static final class Builder extends Message.Builder<GetPrivacyForGameStatusReq, Builder> {
    public ByteString user_id;
    
    public Builder user_id(ByteString user_id) {
      this.user_id = user_id;
      return this;
    }
    
    public GetPrivacyForGameStatusReq build() {
      return new GetPrivacyForGameStatusReq(this.user_id, super.buildUnknownFields());
    }
  }
  
  private static final class ProtoAdapter_GetPrivacyForGameStatusReq extends ProtoAdapter<GetPrivacyForGameStatusReq> {
    ProtoAdapter_GetPrivacyForGameStatusReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetPrivacyForGameStatusReq.class);
    }
    
    public int encodedSize(GetPrivacyForGameStatusReq value) {
      // A present user_id costs one tag byte, a varint length and the bytes themselves. For
      // example, a 4-byte id takes 1 + 1 + 4 = 6 bytes, plus the size of any unknown fields.
      return ((value.user_id != null) ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.user_id) : 0) + 
        value.unknownFields().size();
    }
    
    public void encode(ProtoWriter writer, GetPrivacyForGameStatusReq value) throws IOException {
      if (value.user_id != null)
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.user_id); 
      writer.writeBytes(value.unknownFields());
    }
    
    public GetPrivacyForGameStatusReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      while (true) {
        int tag = reader.nextTag();
        if (tag == -1)
          break; 
        switch (tag) {
          case 1:
            // If tag 1 appears more than once, each read overwrites the last, so the final
            // occurrence wins.
            builder.user_id(ProtoAdapter.BYTES.decode(reader));
            continue;
        } 
        // Any other tag is read raw by its wire type and kept, so a later encode writes it back
        // out.
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      } 
      reader.endMessage(token);
      return builder.build();
    }
    
    public GetPrivacyForGameStatusReq redact(GetPrivacyForGameStatusReq value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are removed; user_id is kept as it is.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
