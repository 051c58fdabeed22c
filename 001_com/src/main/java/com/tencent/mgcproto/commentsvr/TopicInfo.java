/*
 * Immutable protobuf message with a topic's id, favour, comment and join-user counts, and the
 * latest post's time and raw content. It is made by the six-argument constructor or by
 * Builder.build, which goes through the private constructor and setBuilder. Equality and the
 * cached hash cover all six fields. No field is REQUIRED or checked.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class TopicInfo
  extends Message
{
  /**
   * Zero and empty defaults that pair with the fields of the same name. Nothing here substitutes
   * them for null fields.
   */
  public static final ByteString DEFAULT_LAST_POST_CONTENT = ByteString.EMPTY;
  public static final Integer DEFAULT_LAST_POST_TIME;
  public static final Integer DEFAULT_TOPIC_JOIN_USERS;
  public static final Integer DEFAULT_FAVOUR_NUM;
  public static final Integer DEFAULT_COMMENT_NUM;
  public static final String DEFAULT_TOPIC_ID = "";
  @ProtoField(tag=6, type=Message.Datatype.BYTES)
  public final ByteString last_post_content;
  /**
   * The UINT32 fields map to a signed Integer. A value above 2147483647 therefore reads back
   * negative, for example 4294967295 appears as -1.
   */
  @ProtoField(tag=5, type=Message.Datatype.UINT32)
  public final Integer last_post_time;
  @ProtoField(tag=4, type=Message.Datatype.UINT32)
  public final Integer topic_join_users;
  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer favour_num;
  @ProtoField(tag=3, type=Message.Datatype.UINT32)
  public final Integer comment_num;
  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String topic_id;
  
  static
  {
    DEFAULT_FAVOUR_NUM = Integer.valueOf(0);
    DEFAULT_COMMENT_NUM = Integer.valueOf(0);
    DEFAULT_TOPIC_JOIN_USERS = Integer.valueOf(0);
    DEFAULT_LAST_POST_TIME = Integer.valueOf(0);
  }
  
  /**
   * The argument order follows tags 1 to 6 (id, favour_num, comment_num, topic_join_users,
   * last_post_time, last_post_content), not the field declaration order. Positional callers must
   * match this list, since three adjacent Integer parameters would silently accept swapped values.
   */
  public TopicInfo(String topic_id, Integer favour_num, Integer comment_num, Integer topic_join_users, Integer last_post_time, ByteString last_post_content)
  {
    this.topic_id = topic_id;
    this.favour_num = favour_num;
    this.comment_num = comment_num;
    this.topic_join_users = topic_join_users;
    this.last_post_time = last_post_time;
    this.last_post_content = last_post_content;
  }
  
  private TopicInfo(Builder builder)
  {
    this(builder.topic_id, builder.favour_num, builder.comment_num, builder.topic_join_users, builder.last_post_time, builder.last_post_content);
    setBuilder(builder);
  }
  
  /**
   * After the identity and instanceof checks, the six fields are compared in constructor order,
   * stopping at the first unequal pair.
   */
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof TopicInfo)) {
      return false;
    }
    TopicInfo info = (TopicInfo)other;
    return (equals(this.topic_id, info.topic_id)) && (equals(this.favour_num, info.favour_num)) && (equals(this.comment_num, info.comment_num)) && (equals(this.topic_join_users, info.topic_join_users)) && (equals(this.last_post_time, info.last_post_time)) && (equals(this.last_post_content, info.last_post_content));
  }
  
  /**
   * Example: only comment_num = 2 set gives 0 after topic_id and favour_num, then 2, then 74, 2738
   * and finally 101306 after the last three null fields. The value is stored in the inherited
   * cache unless it comes out 0.
   */
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.topic_id != null ? this.topic_id.hashCode() : 0;
      result = result * 37 + (this.favour_num != null ? this.favour_num.hashCode() : 0);
      result = result * 37 + (this.comment_num != null ? this.comment_num.hashCode() : 0);
      result = result * 37 + (this.topic_join_users != null ? this.topic_join_users.hashCode() : 0);
      result = result * 37 + (this.last_post_time != null ? this.last_post_time.hashCode() : 0);
      result = result * 37 + (this.last_post_content != null ? this.last_post_content.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<TopicInfo>
  {
    public Integer comment_num;
    public Integer favour_num;
    public Integer last_post_time;
    public ByteString last_post_content;
    public Integer topic_join_users;
    public String topic_id;
    
    public Builder() {}
    
    /**
     * Copies all six fields so a caller can change one and rebuild. For null, the field copy is
     * skipped.
     */
    public Builder(TopicInfo info)
    {
      super(info);
      if (info != null)
      {
        this.topic_id = info.topic_id;
        this.favour_num = info.favour_num;
        this.comment_num = info.comment_num;
        this.topic_join_users = info.topic_join_users;
        this.last_post_time = info.last_post_time;
        this.last_post_content = info.last_post_content;
      }
    }
    
    /**
     * With no REQUIRED fields, build performs no check and wraps the current builder values as
     * they are.
     */
    public TopicInfo build()
    {
      return new TopicInfo(this);
    }
    
    public Builder comment_num(Integer comment_num)
    {
      this.comment_num = comment_num;
      return this;
    }
    
    public Builder favour_num(Integer favour_num)
    {
      this.favour_num = favour_num;
      return this;
    }
    
    public Builder last_post_content(ByteString last_post_content)
    {
      this.last_post_content = last_post_content;
      return this;
    }
    
    public Builder last_post_time(Integer last_post_time)
    {
      this.last_post_time = last_post_time;
      return this;
    }
    
    public Builder topic_id(String topic_id)
    {
      this.topic_id = topic_id;
      return this;
    }
    
    public Builder topic_join_users(Integer topic_join_users)
    {
      this.topic_join_users = topic_join_users;
      return this;
    }
  }
}
