/*
 * Immutable protobuf reply with a required uint32 result, an optional errmsg byte string, and two
 * optional PkDetailInfo messages, we_info and enemy_info at tags 3 and 4. The Builder fills the
 * fields, and build checks the required result and passes itself to the private constructor.
 * equals compares all four fields. hashCode folds them in declaration order with multiplier 37 and
 * caches the result.
 */
package com.tencent.mgcproto.qmcsgamedata_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetUserPkDetailFlowRsp
  extends Message
{
  /**
   * The constructors do not apply these defaults, so an absent result or errmsg stays null.
   */
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
  public final Integer result;
  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString errmsg;
  @ProtoField(tag=3)
  public final PkDetailInfo we_info;
  @ProtoField(tag=4)
  public final PkDetailInfo enemy_info;
  
  public GetUserPkDetailFlowRsp(Integer result, ByteString errmsg, PkDetailInfo weInfo, PkDetailInfo enemyInfo)
  {
    this.result = result;
    this.errmsg = errmsg;
    this.we_info = weInfo;
    this.enemy_info = enemyInfo;
  }
  
  private GetUserPkDetailFlowRsp(Builder builder)
  {
    this(builder.result, builder.errmsg, builder.we_info, builder.enemy_info);
    setBuilder(builder);
  }
  
  public boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof GetUserPkDetailFlowRsp)) {
      return false;
    }
    GetUserPkDetailFlowRsp other = (GetUserPkDetailFlowRsp)obj;
    return (equals(this.result, other.result)) && (equals(this.errmsg, other.errmsg)) && (equals(this.we_info, other.we_info)) && (equals(this.enemy_info, other.enemy_info));
  }
  
  public int hashCode()
  {
    // Combines the fields as ((result*37 + errmsg)*37 + we_info)*37 + enemy_info, with each null
    // counting as 0. Example: result 1 with the rest null gives 1*37*37*37 = 50653. Swapping
    // we_info and enemy_info changes the hash, which matches equals comparing them by position.
    int i = this.hashCode;
    int j = i;
    if (i == 0)
    {
      if (this.result != null) {
        i = this.result.hashCode();
      } else {
        i = 0;
      }
      i = i * 37;
      if (this.errmsg != null) {
        j = this.errmsg.hashCode();
      } else {
        j = 0;
      }
      j = (i + j) * 37;
      if (this.we_info != null) {
        i = this.we_info.hashCode();
      } else {
        i = 0;
      }
      i = (j + i) * 37;
      if (this.enemy_info != null) {
        j = this.enemy_info.hashCode();
      } else {
        j = 0;
      }
      j = i + j;
      this.hashCode = j;
    }
    return j;
  }
  
  public static final class Builder
    extends Message.Builder<GetUserPkDetailFlowRsp>
  {
    public Integer result;
    public ByteString errmsg;
    public PkDetailInfo we_info;
    public PkDetailInfo enemy_info;
    
    public Builder() {}
    
    public Builder(GetUserPkDetailFlowRsp message)
    {
      super(message);
      if (message != null)
      {
        this.result = message.result;
        this.errmsg = message.errmsg;
        // The nested messages are shared by reference, not copied.
        this.we_info = message.we_info;
        this.enemy_info = message.enemy_info;
      }
    }
    
    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
    
    public Builder errmsg(ByteString errmsg)
    {
      this.errmsg = errmsg;
      return this;
    }
    
    public Builder we_info(PkDetailInfo weInfo)
    {
      this.we_info = weInfo;
      return this;
    }
    
    public Builder enemy_info(PkDetailInfo enemyInfo)
    {
      this.enemy_info = enemyInfo;
      return this;
    }
    
    public GetUserPkDetailFlowRsp build()
    {
      // Rejects the build through checkRequiredFields when result is null.
      checkRequiredFields();
      return new GetUserPkDetailFlowRsp(this);
    }
  }
}
