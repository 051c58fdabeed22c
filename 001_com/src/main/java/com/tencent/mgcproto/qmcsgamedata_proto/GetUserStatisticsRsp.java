/*
 * Immutable protobuf reply with a required uint32 result, optional errmsg bytes and an optional
 * StatisticsInfo message at tag 3. Values flow from the Builder through build, which checks
 * required fields, into the private constructor. equals compares all three fields, and hashCode
 * folds them with multiplier 37 and caches the value.
 */
package com.tencent.mgcproto.qmcsgamedata_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetUserStatisticsRsp
  extends Message
{
  /**
   * The constructors do not apply these defaults, so absent fields stay null.
   */
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
  public final Integer result;
  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString errmsg;
  @ProtoField(tag=3)
  public final StatisticsInfo stat_info;
  
  public GetUserStatisticsRsp(Integer result, ByteString errmsg, StatisticsInfo statInfo)
  {
    this.result = result;
    this.errmsg = errmsg;
    this.stat_info = statInfo;
  }
  
  private GetUserStatisticsRsp(Builder builder)
  {
    this(builder.result, builder.errmsg, builder.stat_info);
    setBuilder(builder);
  }
  
  public boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof GetUserStatisticsRsp)) {
      return false;
    }
    GetUserStatisticsRsp other = (GetUserStatisticsRsp)obj;
    return (equals(this.result, other.result)) && (equals(this.errmsg, other.errmsg)) && (equals(this.stat_info, other.stat_info));
  }
  
  public int hashCode()
  {
    // Computes (result*37 + errmsg)*37 + stat_info, treating each null as 0. Example: result 2,
    // errmsg null and stat_info hash 10 give (74+0)*37+10 = 2748.
    int i = this.hashCode;
    int j = i;
    if (i == 0)
    {
      if (this.result != null) {
        i = this.result.hashCode();
      } else {
        i = 0;
      }
      i *= 37;
      if (this.errmsg != null) {
        j = this.errmsg.hashCode();
      } else {
        j = 0;
      }
      j = (i + j) * 37;
      if (this.stat_info != null) {
        i = this.stat_info.hashCode();
      } else {
        i = 0;
      }
      i = j + i;
      this.hashCode = i;
      j = i;
    }
    return j;
  }
  
  public static final class Builder
    extends Message.Builder<GetUserStatisticsRsp>
  {
    public Integer result;
    public ByteString errmsg;
    public StatisticsInfo stat_info;
    
    public Builder() {}
    
    public Builder(GetUserStatisticsRsp message)
    {
      super(message);
      if (message != null)
      {
        this.result = message.result;
        this.errmsg = message.errmsg;
        // stat_info is shared with the source message, not copied.
        this.stat_info = message.stat_info;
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
    
    public Builder stat_info(StatisticsInfo statInfo)
    {
      this.stat_info = statInfo;
      return this;
    }
    
    public GetUserStatisticsRsp build()
    {
      // A null result stops the build, since tag 1 is REQUIRED.
      checkRequiredFields();
      return new GetUserStatisticsRsp(this);
    }
  }
}
