/*
 * Immutable Wire response carrying the followers of a topic as a repeated UserCommonInfo list,
 * plus a REQUIRED ErrCode result, optional byte wording and a total_num count. Unlike the
 * hot-topic responses, it has no separate user_info field. Builder setters gather fields, build
 * checks result, and the private constructor delegates to the public one, which passes the list
 * through immutableCopyOf. equals and hashCode cover the four fields in one shared order.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetTopicFollowListRsp
  extends Message
{
  public static final ErrCode DEFAULT_RESULT = ErrCode.ERR_CODE_OK;
  public static final Integer DEFAULT_TOTAL_NUM = Integer.valueOf(0);
  public static final ByteString DEFAULT_RSP_WORDING = ByteString.EMPTY;
  public static final List<UserCommonInfo> DEFAULT_FOLLOW_LIST = Collections.emptyList();
  /**
   * follow_list is declared first but has tag 3; tags, not declaration order, decide the wire
   * layout.
   */
  @ProtoField(tag=3, label=Message.Label.REPEATED, messageType = UserCommonInfo.class)
  public final List<UserCommonInfo> follow_list;
  @ProtoField(tag=1, type=Message.Datatype.ENUM, label=Message.Label.REQUIRED)
  public final ErrCode result;
  /**
   * total_num is a separate count field; nothing here ties it to the size of follow_list.
   */
  @ProtoField(tag=4, type=Message.Datatype.UINT32)
  public final Integer total_num;
  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString rsp_wording;
  
  public GetTopicFollowListRsp(ErrCode result, ByteString rsp_wording, List<UserCommonInfo> follow_list, Integer total_num)
  {
    this.result = result;
    this.rsp_wording = rsp_wording;
    this.follow_list = immutableCopyOf(follow_list);
    this.total_num = total_num;
  }
  
  private GetTopicFollowListRsp(Builder builder)
  {
    this(builder.result, builder.rsp_wording, builder.follow_list, builder.total_num);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof GetTopicFollowListRsp)) {
      return false;
    }
    GetTopicFollowListRsp rsp = (GetTopicFollowListRsp)other;
    return (equals(this.result, rsp.result)) && (equals(this.rsp_wording, rsp.rsp_wording)) && (equals(this.follow_list, rsp.follow_list)) && (equals(this.total_num, rsp.total_num));
  }
  
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (this.rsp_wording != null ? this.rsp_wording.hashCode() : 0);
      // A null follow_list adds 1, not 0. With result and wording null and an empty list, which
      // hashes to 1, this step gives 0*37+1=1, and a null total_num then gives 1*37=37.
      result = result * 37 + (this.follow_list != null ? this.follow_list.hashCode() : 1);
      result = result * 37 + (this.total_num != null ? this.total_num.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<GetTopicFollowListRsp>
  {
    public List<UserCommonInfo> follow_list;
    public ErrCode result;
    public ByteString rsp_wording;
    public Integer total_num;
    
    public Builder() {}
    
    public Builder(GetTopicFollowListRsp message)
    {
      super(message);
      if (message != null)
      {
        this.result = message.result;
        this.rsp_wording = message.rsp_wording;
        // The list passes through copyOf while the other fields are taken as they are.
        this.follow_list = GetTopicFollowListRsp.copyOf(message.follow_list);
        this.total_num = message.total_num;
      }
    }
    
    public GetTopicFollowListRsp build()
    {
      checkRequiredFields();
      return new GetTopicFollowListRsp(this);
    }
    
    public Builder result(ErrCode result)
    {
      this.result = result;
      return this;
    }
    
    public Builder rsp_wording(ByteString rsp_wording)
    {
      this.rsp_wording = rsp_wording;
      return this;
    }
    
    public Builder follow_list(List<UserCommonInfo> follow_list)
    {
      // checkForNulls screens the list for null elements before it is stored.
      this.follow_list = checkForNulls(follow_list);
      return this;
    }
    
    public Builder total_num(Integer total_num)
    {
      this.total_num = total_num;
      return this;
    }
  }
}
