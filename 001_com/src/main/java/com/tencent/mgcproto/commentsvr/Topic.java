/*
 * Immutable protobuf message for a topic record: an id, two stored-time numbers, reply and favour
 * counters, a key string, and the latest post's time and raw content. A message is made either
 * through the public all-fields constructor or by filling the nested Builder and calling build,
 * which goes through the private constructor. Equality and the cached hash both cover all eight
 * fields. No value is validated, and unset fields stay null.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class Topic
  extends Message
{
  /**
   * Zero and empty defaults, one for each field of the same name. Neither constructor applies
   * them, so a field left unset stays null instead of taking its default.
   */
  public static final ByteString DEFAULT_LAST_POST_CONTENT = ByteString.EMPTY;
  public static final Integer DEFAULT_LAST_POST_TIME;
  public static final Integer DEFAULT_REPLY_NUM;
  public static final Integer DEFAULT_FAVOUR_NUM;
  public static final Integer DEFAULT_STORE_SEC;
  public static final Integer DEFAULT_STORE_USEC = Integer.valueOf(0);
  public static final String DEFAULT_TOPIC_ID = "";
  public static final String DEFAULT_FAVOUR_USER_LIST_KEY = "";
  /**
   * The ProtoField tag, not the declaration order, identifies each field in the encoded bytes
   * (here tags 1 to 8 run opposite to declaration order). Renumbering a tag makes data encoded
   * under the old number decode into the wrong field.
   */
  @ProtoField(tag=8, type=Message.Datatype.BYTES)
  public final ByteString last_post_content;
  @ProtoField(tag=7, type=Message.Datatype.UINT32)
  public final Integer last_post_time;
  @ProtoField(tag=4, type=Message.Datatype.UINT32)
  public final Integer reply_num;
  @ProtoField(tag=5, type=Message.Datatype.UINT32)
  public final Integer favour_num;
  @ProtoField(tag=6, type=Message.Datatype.STRING)
  public final String favour_user_list_key;
  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer store_sec;
  @ProtoField(tag=3, type=Message.Datatype.UINT32)
  public final Integer store_usec;
  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String topic_id;
  
  static
  {
    DEFAULT_STORE_SEC = Integer.valueOf(0);
    DEFAULT_REPLY_NUM = Integer.valueOf(0);
    DEFAULT_FAVOUR_NUM = Integer.valueOf(0);
    DEFAULT_LAST_POST_TIME = Integer.valueOf(0);
  }
  
  public Topic(String topic_id, Integer store_sec, Integer store_usec, Integer reply_num, Integer favour_num, String favour_user_list_key, Integer last_post_time, ByteString last_post_content)
  {
    this.topic_id = topic_id;
    this.store_sec = store_sec;
    this.store_usec = store_usec;
    this.reply_num = reply_num;
    this.favour_num = favour_num;
    this.favour_user_list_key = favour_user_list_key;
    this.last_post_time = last_post_time;
    this.last_post_content = last_post_content;
  }
  
  /**
   * This is what Builder.build calls. Java requires the this(...) call first, so the eight builder
   * values are copied before setBuilder hands the builder to the Message base class.
   */
  private Topic(Builder builder)
  {
    this(builder.topic_id, builder.store_sec, builder.store_usec, builder.reply_num, builder.favour_num, builder.favour_user_list_key, builder.last_post_time, builder.last_post_content);
    setBuilder(builder);
  }
  
  /**
   * Identity returns true at once, and instanceof rejects null and other types. The class is
   * final, so no subclass can make the comparison asymmetric. The fields are then compared
   * pairwise with the inherited two-argument equals, stopping at the first mismatch.
   */
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof Topic)) {
      return false;
    }
    Topic topic = (Topic)other;
    return (equals(this.topic_id, topic.topic_id)) && (equals(this.store_sec, topic.store_sec)) && (equals(this.store_usec, topic.store_usec)) && (equals(this.reply_num, topic.reply_num)) && (equals(this.favour_num, topic.favour_num)) && (equals(this.favour_user_list_key, topic.favour_user_list_key)) && (equals(this.last_post_time, topic.last_post_time)) && (equals(this.last_post_content, topic.last_post_content));
  }
  
  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. Each
   * field folds in as result*37 plus its own hash, and null counts as 0. Example: only
   * last_post_time = 2 set gives 0 through favour_user_list_key, then 2, then 2*37 = 74. A message
   * whose fields are all null hashes to 0, so it is recomputed on every call.
   */
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.topic_id != null ? this.topic_id.hashCode() : 0;
      result = result * 37 + (this.store_sec != null ? this.store_sec.hashCode() : 0);
      result = result * 37 + (this.store_usec != null ? this.store_usec.hashCode() : 0);
      result = result * 37 + (this.reply_num != null ? this.reply_num.hashCode() : 0);
      result = result * 37 + (this.favour_num != null ? this.favour_num.hashCode() : 0);
      result = result * 37 + (this.favour_user_list_key != null ? this.favour_user_list_key.hashCode() : 0);
      result = result * 37 + (this.last_post_time != null ? this.last_post_time.hashCode() : 0);
      result = result * 37 + (this.last_post_content != null ? this.last_post_content.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<Topic>
  {
    public Integer favour_num;
    public String favour_user_list_key;
    public Integer last_post_time;
    public ByteString last_post_content;
    public Integer reply_num;
    public Integer store_sec;
    public Integer store_usec;
    public String topic_id;
    
    public Builder() {}
    
    public Builder(Topic topic)
    {
      super(topic);
      if (topic != null)
      {
        this.topic_id = topic.topic_id;
        this.store_sec = topic.store_sec;
        this.store_usec = topic.store_usec;
        this.reply_num = topic.reply_num;
        this.favour_num = topic.favour_num;
        this.favour_user_list_key = topic.favour_user_list_key;
        this.last_post_time = topic.last_post_time;
        this.last_post_content = topic.last_post_content;
      }
    }
    
    /**
     * No field here is REQUIRED, so build skips checkRequiredFields and accepts a builder with
     * every field null.
     */
    public Topic build()
    {
      return new Topic(this);
    }
    
    /**
     * Each setter stores its argument as given, null included, and returns this for chaining.
     * Example: new Builder().topic_id(id).reply_num(3).build().
     */
    public Builder favour_num(Integer favour_num)
    {
      this.favour_num = favour_num;
      return this;
    }
    
    public Builder favour_user_list_key(String favour_user_list_key)
    {
      this.favour_user_list_key = favour_user_list_key;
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
    
    public Builder reply_num(Integer reply_num)
    {
      this.reply_num = reply_num;
      return this;
    }
    
    public Builder store_sec(Integer store_sec)
    {
      this.store_sec = store_sec;
      return this;
    }
    
    public Builder store_usec(Integer store_usec)
    {
      this.store_usec = store_usec;
      return this;
    }
    
    public Builder topic_id(String topic_id)
    {
      this.topic_id = topic_id;
      return this;
    }
  }
}
