/*
 * Immutable protobuf request with a required PkDetailKey at tag 1 and an optional byte-string
 * winner_camp_id at tag 2. A Builder collects both values, and build checks the required key
 * before calling the private constructor. equals compares both fields, and hashCode combines them
 * as key*37 + winner_camp_id, cached after first use.
 */
package com.tencent.mgcproto.qmcsgamedata_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetUserPkDetailFlowReq
  extends Message
{
  /**
   * This is the empty-bytes default for winner_camp_id, but the constructor does not apply it, so
   * an unset field remains null.
   */
  public static final ByteString DEFAULT_WINNER_CAMP_ID = ByteString.EMPTY;
  @ProtoField(label=Message.Label.REQUIRED, tag=1)
  public final PkDetailKey key;
  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString winner_camp_id;
  
  public GetUserPkDetailFlowReq(PkDetailKey key, ByteString winnerCampId)
  {
    this.key = key;
    this.winner_camp_id = winnerCampId;
  }
  
  private GetUserPkDetailFlowReq(Builder builder)
  {
    this(builder.key, builder.winner_camp_id);
    setBuilder(builder);
  }
  
  public boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof GetUserPkDetailFlowReq)) {
      return false;
    }
    GetUserPkDetailFlowReq other = (GetUserPkDetailFlowReq)obj;
    return (equals(this.key, other.key)) && (equals(this.winner_camp_id, other.winner_camp_id));
  }
  
  public int hashCode()
  {
    // A cached 0 means the hash is not yet computed. Example: key hash 3 and a null winner_camp_id
    // give 3*37+0 = 111.
    int i = this.hashCode;
    int j = i;
    if (i == 0)
    {
      if (this.key != null) {
        i = this.key.hashCode();
      } else {
        i = 0;
      }
      j = i * 37;
      if (this.winner_camp_id != null) {
        i = this.winner_camp_id.hashCode();
      } else {
        i = 0;
      }
      i = i + j;
      this.hashCode = i;
      j = i;
    }
    return j;
  }
  
  public static final class Builder
    extends Message.Builder<GetUserPkDetailFlowReq>
  {
    public PkDetailKey key;
    public ByteString winner_camp_id;
    
    public Builder() {}
    
    public Builder(GetUserPkDetailFlowReq message)
    {
      super(message);
      // A null message leaves both builder fields null, the same as the no-arg builder.
      if (message != null)
      {
        this.key = message.key;
        this.winner_camp_id = message.winner_camp_id;
      }
    }
    
    public Builder key(PkDetailKey key)
    {
      this.key = key;
      return this;
    }
    
    public Builder winner_camp_id(ByteString winnerCampId)
    {
      this.winner_camp_id = winnerCampId;
      return this;
    }
    
    public GetUserPkDetailFlowReq build()
    {
      // Fails when key is null, because tag 1 is REQUIRED.
      checkRequiredFields();
      return new GetUserPkDetailFlowReq(this);
    }
  }
}
