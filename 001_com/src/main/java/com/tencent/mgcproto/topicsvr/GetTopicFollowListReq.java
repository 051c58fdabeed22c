/*
 * Immutable Wire request for the followers of one topic, paged by start_pos and get_num.
 * topic_title_id is the only REQUIRED field, so build rejects a builder without it before the
 * private constructor hands the four fields to the public one. equals and hashCode use the same
 * fields in the same order, and the hash is cached once non-zero.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetTopicFollowListReq
  extends Message
{
  /**
   * The constructor does not fill in these zero defaults; unset paging fields stay null and
   * readers apply these constants.
   */
  public static final Integer DEFAULT_GET_NUM = Integer.valueOf(0);
  public static final Integer DEFAULT_START_POS = Integer.valueOf(0);
  public static final String DEFAULT_TOPIC_TITLE_ID = "";
  @ProtoField(tag=3, type=Message.Datatype.UINT32)
  public final Integer get_num;
  @ProtoField(tag=4, type=Message.Datatype.UINT32)
  public final Integer start_pos;
  @ProtoField(tag=1)
  public final UserCommonInfo user_info;
  /**
   * The only REQUIRED field; start_pos and get_num are optional UINT32 values held in Integer, so
   * values above Integer.MAX_VALUE read back negative.
   */
  @ProtoField(tag=2, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String topic_title_id;
  
  public GetTopicFollowListReq(UserCommonInfo user_info, String topic_title_id, Integer get_num, Integer start_pos)
  {
    this.user_info = user_info;
    this.topic_title_id = topic_title_id;
    this.get_num = get_num;
    this.start_pos = start_pos;
  }
  
  private GetTopicFollowListReq(Builder builder)
  {
    this(builder.user_info, builder.topic_title_id, builder.get_num, builder.start_pos);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof GetTopicFollowListReq)) {
      return false;
    }
    GetTopicFollowListReq req = (GetTopicFollowListReq)other;
    return (equals(this.user_info, req.user_info)) && (equals(this.topic_title_id, req.topic_title_id)) && (equals(this.get_num, req.get_num)) && (equals(this.start_pos, req.start_pos));
  }
  
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // Example with only topic_title_id set to "a" (String hash 97): user_info gives 0, then
      // 0*37+97=97, a null get_num gives 97*37=3589, and a null start_pos gives 3589*37=132793,
      // which is cached.
      result = this.user_info != null ? this.user_info.hashCode() : 0;
      result = result * 37 + (this.topic_title_id != null ? this.topic_title_id.hashCode() : 0);
      result = result * 37 + (this.get_num != null ? this.get_num.hashCode() : 0);
      result = result * 37 + (this.start_pos != null ? this.start_pos.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<GetTopicFollowListReq>
  {
    public Integer get_num;
    public Integer start_pos;
    public String topic_title_id;
    public UserCommonInfo user_info;
    
    public Builder() {}
    
    /**
     * A null message gives an empty builder; otherwise fields start from the message so a copy can
     * be changed through the setters.
     */
    public Builder(GetTopicFollowListReq message)
    {
      super(message);
      if (message != null)
      {
        this.user_info = message.user_info;
        this.topic_title_id = message.topic_title_id;
        this.get_num = message.get_num;
        this.start_pos = message.start_pos;
      }
    }
    
    public GetTopicFollowListReq build()
    {
      checkRequiredFields();
      return new GetTopicFollowListReq(this);
    }
    
    public Builder user_info(UserCommonInfo user_info)
    {
      this.user_info = user_info;
      return this;
    }
    
    public Builder topic_title_id(String topic_title_id)
    {
      this.topic_title_id = topic_title_id;
      return this;
    }
    
    public Builder get_num(Integer get_num)
    {
      this.get_num = get_num;
      return this;
    }
    
    public Builder start_pos(Integer start_pos)
    {
      this.start_pos = start_pos;
      return this;
    }
  }
}
