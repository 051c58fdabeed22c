/*
 * Immutable Wire request message asking for a page of items under one hot topic, picked by
 * topic_title_id, starting from a begin_sec and begin_usec position and limited to num entries.
 * Callers fill the nested Builder, and build checks the REQUIRED fields before the private
 * constructor hands every value to the public one, which assigns the final fields. equals and
 * hashCode cover all six fields in one order so equal messages hash alike, and the hash is cached
 * in the base class's hashCode field.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetHotTopicItemReq
  extends Message
{
  /**
   * No constructor here applies these defaults; an unset field stays null, so readers fall back to
   * these constants themselves.
   */
  public static final Integer DEFAULT_BEGIN_SEC = Integer.valueOf(0);
  public static final Integer DEFAULT_BEGIN_USEC = Integer.valueOf(0);
  public static final Integer DEFAULT_NUM = Integer.valueOf(0);
  public static final Integer DEFAULT_ORDER_FLAG = Integer.valueOf(0);
  public static final String DEFAULT_TOPIC_TITLE_ID = "";
  /**
   * begin_sec, begin_usec and num are REQUIRED and must be set before build, or
   * checkRequiredFields rejects the builder; as UINT32 values held in a Java Integer, anything
   * above Integer.MAX_VALUE reads back negative.
   */
  @ProtoField(tag=3, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer begin_sec;
  @ProtoField(tag=4, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer begin_usec;
  @ProtoField(tag=5, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer num;
  @ProtoField(tag=6, type=Message.Datatype.UINT32)
  public final Integer order_flag;
  @ProtoField(tag=1)
  public final UserCommonInfo user_info;
  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public final String topic_title_id;
  
  public GetHotTopicItemReq(UserCommonInfo user_info, String topic_title_id, Integer begin_sec, Integer begin_usec, Integer num, Integer order_flag)
  {
    this.user_info = user_info;
    this.topic_title_id = topic_title_id;
    this.begin_sec = begin_sec;
    this.begin_usec = begin_usec;
    this.num = num;
    this.order_flag = order_flag;
  }
  
  private GetHotTopicItemReq(Builder builder)
  {
    this(builder.user_info, builder.topic_title_id, builder.begin_sec, builder.begin_usec, builder.num, builder.order_flag);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof GetHotTopicItemReq)) {
      return false;
    }
    GetHotTopicItemReq req = (GetHotTopicItemReq)other;
    return (equals(this.user_info, req.user_info)) && (equals(this.topic_title_id, req.topic_title_id)) && (equals(this.begin_sec, req.begin_sec)) && (equals(this.begin_usec, req.begin_usec)) && (equals(this.num, req.num)) && (equals(this.order_flag, req.order_flag));
  }
  
  public int hashCode()
  {
    // A stored hash of 0 means not yet computed, so an instance whose fields really hash to 0,
    // such as one with every field null, recomputes on each call. Example with only num set to 5:
    // the first four steps stay 0, num gives 0*37+5=5, and a null order_flag gives 5*37+0=185,
    // which is cached.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.user_info != null ? this.user_info.hashCode() : 0;
      result = result * 37 + (this.topic_title_id != null ? this.topic_title_id.hashCode() : 0);
      result = result * 37 + (this.begin_sec != null ? this.begin_sec.hashCode() : 0);
      result = result * 37 + (this.begin_usec != null ? this.begin_usec.hashCode() : 0);
      result = result * 37 + (this.num != null ? this.num.hashCode() : 0);
      result = result * 37 + (this.order_flag != null ? this.order_flag.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<GetHotTopicItemReq>
  {
    public Integer begin_sec;
    public Integer begin_usec;
    public Integer num;
    public Integer order_flag;
    public String topic_title_id;
    public UserCommonInfo user_info;
    
    public Builder() {}
    
    /**
     * A null message leaves every field null, giving an empty builder; otherwise each field starts
     * from the message's value so a few setters can derive a changed copy.
     */
    public Builder(GetHotTopicItemReq message)
    {
      super(message);
      if (message != null)
      {
        this.user_info = message.user_info;
        this.topic_title_id = message.topic_title_id;
        this.begin_sec = message.begin_sec;
        this.begin_usec = message.begin_usec;
        this.num = message.num;
        this.order_flag = message.order_flag;
      }
    }
    
    public GetHotTopicItemReq build()
    {
      checkRequiredFields();
      return new GetHotTopicItemReq(this);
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
    
    public Builder begin_sec(Integer begin_sec)
    {
      this.begin_sec = begin_sec;
      return this;
    }
    
    public Builder begin_usec(Integer begin_usec)
    {
      this.begin_usec = begin_usec;
      return this;
    }
    
    public Builder num(Integer num)
    {
      this.num = num;
      return this;
    }
    
    public Builder order_flag(Integer order_flag)
    {
      this.order_flag = order_flag;
      return this;
    }
  }
}
