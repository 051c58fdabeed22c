/*
 * Defines an immutable Wire protobuf message that carries an int32 result, a repeated list of
 * FriendInfo entries and an int32 next_index, together with the Builder and adapter that create,
 * write and parse it. The adapter's decode fills a Builder tag by tag from a ProtoReader and then
 * calls build. encode and encodedSize walk the same tags in the order 1, 2, 3 and then append the
 * preserved unknown fields. Fields that are null are left off the wire. Bytes under unrecognized
 * tags are kept as unknown fields, so they survive a decode-then-encode round trip.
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
import java.util.List;

import okio.ByteString;

public final class GetGameFriendRsp extends Message<GetGameFriendRsp, GetGameFriendRsp.Builder> {
  /**
   * This single adapter instance is handed to the superclass by every constructor, and it does all
   * serializing and parsing of this type.
   */
  public static final ProtoAdapter<GetGameFriendRsp> ADAPTER = new ProtoAdapter_GetGameFriendRsp();
  
  private static final long serialVersionUID = 0L;
  
  /**
   * The constructor and decode never apply these defaults, so a field that is absent stays null
   * and readers must fall back to these values themselves.
   */
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  
  public static final Integer DEFAULT_NEXT_INDEX = Integer.valueOf(0);
  
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer result;
  
  @WireField(
      tag = 2,
      adapter = "com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.FriendInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<FriendInfo> friend_list;
  
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer next_index;
  
  public GetGameFriendRsp(Integer result, List<FriendInfo> friend_list, Integer next_index) {
    this(result, friend_list, next_index, ByteString.EMPTY);
  }
  
  public GetGameFriendRsp(Integer result, List<FriendInfo> friend_list, Integer next_index, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    // Storing an immutable copy means that later changes to the source list, such as a Builder's
    // list, cannot reach a built message.
    this.friend_list = Internal.immutableCopyOf("friend_list", friend_list);
    this.next_index = next_index;
  }
  
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = this.result;
    // The Builder gets its own mutable copy, so adding to builder.friend_list never touches this
    // message's immutable list.
    builder.friend_list = Internal.copyOf("friend_list", this.friend_list);
    builder.next_index = this.next_index;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameFriendRsp)) return false;
    GetGameFriendRsp o = (GetGameFriendRsp)other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different preserved unknown bytes are not equal.
    return (Internal.equals(unknownFields(), o.unknownFields()) && 
      Internal.equals(this.result, o.result) && 
      this.friend_list.equals(o.friend_list) && 
      Internal.equals(this.next_index, o.next_index));
  }
  
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means "not yet computed". A hash
    // that truly works out to 0 is therefore recomputed on every call.
    int result = this.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in as result * 37 + fieldHash, with a null field counting as 0.
      result = result * 37 + ((this.result != null) ? this.result.hashCode() : 0);
      // friend_list is never null after construction, so its hash is taken directly.
      result = result * 37 + this.friend_list.hashCode();
      result = result * 37 + ((this.next_index != null) ? this.next_index.hashCode() : 0);
      this.hashCode = result;
    } 
    return result;
  }
  
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (this.result != null) builder.append(", result=").append(this.result); 
    if (!this.friend_list.isEmpty()) builder.append(", friend_list=").append(this.friend_list); 
    if (this.next_index != null) builder.append(", next_index=").append(this.next_index); 
    // Each present field is appended with a leading ", ", and replace(0, 2, ...) turns the first
    // separator into the class prefix. For example, ", result=0" becomes
    // "GetGameFriendRsp{result=0}". With no field set, the buffer is empty and the result is
    // "GetGameFriendRsp{}".
    return builder.replace(0, 2, "GetGameFriendRsp{").append('}').toString();
  }
  
  public static final class Builder extends Message.Builder<GetGameFriendRsp, Builder> {
    public Integer result;
    
    public List<FriendInfo> friend_list;
    
    public Integer next_index;
    
    public Builder() {
      // Starting with an empty mutable list lets decode append each repeated entry straight onto
      // builder.friend_list.
      this.friend_list = Internal.newMutableList();
    }
    
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }
    
    public Builder friend_list(List<FriendInfo> friend_list) {
      Internal.checkElementsNotNull(friend_list);
      // The caller's list is stored itself rather than copied, so changes made to it before build
      // are still seen; build then takes the immutable copy.
      this.friend_list = friend_list;
      return this;
    }
    
    public Builder next_index(Integer next_index) {
      this.next_index = next_index;
      return this;
    }
    
    public GetGameFriendRsp build() {
      // buildUnknownFields gathers everything added through addUnknownField or addUnknownFields.
      return new GetGameFriendRsp(this.result, this.friend_list, this.next_index, super.buildUnknownFields());
    }
  }
  
  private static final class ProtoAdapter_GetGameFriendRsp extends ProtoAdapter<GetGameFriendRsp> {
    ProtoAdapter_GetGameFriendRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGameFriendRsp.class);
    }
    
    public int encodedSize(GetGameFriendRsp value) {
      // This size must match byte for byte what encode writes. Null scalars add nothing, and the
      // repeated adapter counts each FriendInfo with its own tag 2.
      return ((value.result != null) ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0) + 
        FriendInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.friend_list) + (
        (value.next_index != null) ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.next_index) : 0) + 
        value.unknownFields().size();
    }
    
    public void encode(ProtoWriter writer, GetGameFriendRsp value) throws IOException {
      if (value.result != null)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result); 
      // Each FriendInfo is written as a separate tag-2 entry, which matches decode adding one
      // element for each tag-2 occurrence.
      FriendInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.friend_list);
      if (value.next_index != null)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.next_index); 
      writer.writeBytes(value.unknownFields());
    }
    
    public GetGameFriendRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessage once the loop ends.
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
            // Every tag-2 occurrence appends one element, so list order follows wire order. A
            // repeated tag 1 or tag 3 overwrites the earlier value, so the last one wins.
            builder.friend_list.add(FriendInfo.ADAPTER.decode(reader));
            continue;
          case 3:
            builder.next_index(ProtoAdapter.INT32.decode(reader));
            continue;
        } 
        // For an unrecognized tag, the wire type is peeked and the raw value is read with the
        // matching raw adapter. The value is then stored so that encode writes it back unchanged.
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      } 
      reader.endMessage(token);
      return builder.build();
    }
    
    public GetGameFriendRsp redact(GetGameFriendRsp value) {
      Builder builder = value.newBuilder();
      // Redaction passes each friend through FriendInfo's own redaction and drops the unknown
      // fields, while result and next_index are kept as they are.
      Internal.redactElements(builder.friend_list, FriendInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
