/*
 * Defines an immutable Wire response message for a topic's favour list. It holds a required result
 * code; optional error_msg, topic_id, topic_type, end_sec and end_usec; and a repeated string
 * field, favour_user_list. The nested Builder gathers values, build() checks required fields, and
 * the private constructor passes them in tag order to the public one before calling setBuilder.
 * equals compares all seven fields, and hashCode combines them with multiplier 37 and caches the
 * result in the inherited hashCode field.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetTopicFavourListRsp extends Message
{
  /**
   * The constructors never apply these defaults; an unset field stays null.
   */
  public static final String DEFAULT_ERROR_MSG = "";
  public static final String DEFAULT_TOPIC_ID = "";
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final Integer DEFAULT_TOPIC_TYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_END_SEC = Integer.valueOf(0);
  public static final Integer DEFAULT_END_USEC = Integer.valueOf(0);
  public static final List<String> DEFAULT_FAVOUR_USER_LIST = Collections.emptyList();

  @ProtoField(tag=4, type=Message.Datatype.UINT32)
  public final Integer topic_type;

  @ProtoField(tag=1, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer result;

  @ProtoField(tag=6, type=Message.Datatype.UINT32)
  public final Integer end_usec;

  /**
   * Repeated STRING field with tag 7. As the only list here, it alone goes through
   * immutableCopyOf, copyOf and checkForNulls.
   */
  @ProtoField(tag=7, label=Message.Label.REPEATED, type=Message.Datatype.STRING)
  public final List<String> favour_user_list;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public final String error_msg;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public final String topic_id;

  @ProtoField(tag=5, type=Message.Datatype.UINT32)
  public final Integer end_sec;

  /**
   * Arguments follow tag order 1 to 7, not field declaration order.
   */
  public GetTopicFavourListRsp(Integer result, String error_msg, String topic_id, Integer topic_type, Integer end_sec, Integer end_usec, List<String> favour_user_list)
  {
    this.result = result;
    this.error_msg = error_msg;
    this.topic_id = topic_id;
    this.topic_type = topic_type;
    this.end_sec = end_sec;
    this.end_usec = end_usec;
    this.favour_user_list = immutableCopyOf(favour_user_list);
  }

  private GetTopicFavourListRsp(Builder builder)
  {
    this(builder.result, builder.error_msg, builder.topic_id, builder.topic_type, builder.end_sec, builder.end_usec, builder.favour_user_list);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof GetTopicFavourListRsp))
      return false;
    GetTopicFavourListRsp rsp = (GetTopicFavourListRsp)other;
    return (equals(this.result, rsp.result)) && (equals(this.error_msg, rsp.error_msg)) && (equals(this.topic_id, rsp.topic_id)) && (equals(this.topic_type, rsp.topic_type)) && (equals(this.end_sec, rsp.end_sec)) && (equals(this.end_usec, rsp.end_usec)) && (equals(this.favour_user_list, rsp.favour_user_list));
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // null scalars hash as 0, a null list as 1
      hash = this.result != null ? this.result.hashCode() : 0;
      // With result 2 and all else null, the running value is 74 after this line, then 2738,
      // 101306, 3748322 and 138687914. The list step gives 138687914*37+1, which wraps to
      // 836485523. An empty list gives the same value, since List.hashCode of an empty list is 1.
      hash = hash * 37 + (this.error_msg != null ? this.error_msg.hashCode() : 0);
      hash = hash * 37 + (this.topic_id != null ? this.topic_id.hashCode() : 0);
      hash = hash * 37 + (this.topic_type != null ? this.topic_type.hashCode() : 0);
      hash = hash * 37 + (this.end_sec != null ? this.end_sec.hashCode() : 0);
      hash = hash * 37 + (this.end_usec != null ? this.end_usec.hashCode() : 0);
      hash = hash * 37 + (this.favour_user_list != null ? this.favour_user_list.hashCode() : 1);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<GetTopicFavourListRsp>
  {
    public Integer topic_type;
    public Integer result;
    public Integer end_usec;
    public String error_msg;
    public String topic_id;
    public List<String> favour_user_list;
    public Integer end_sec;

    public Builder()
    {
    }

    /**
     * A null rsp leaves the builder empty after super(rsp). Otherwise scalars are assigned
     * directly and the list passes through copyOf.
     */
    public Builder(GetTopicFavourListRsp rsp)
    {
      super(rsp);
      if (rsp == null)
        return;
      this.result = rsp.result;
      this.error_msg = rsp.error_msg;
      this.topic_id = rsp.topic_id;
      this.topic_type = rsp.topic_type;
      this.end_sec = rsp.end_sec;
      this.end_usec = rsp.end_usec;
      this.favour_user_list = GetTopicFavourListRsp.copyOf(rsp.favour_user_list);
    }

    public Builder end_usec(Integer end_usec)
    {
      this.end_usec = end_usec;
      return this;
    }

    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }

    public Builder error_msg(String error_msg)
    {
      this.error_msg = error_msg;
      return this;
    }

    /**
     * Stores whatever checkForNulls returns for the given list; the scalar setters do no such
     * check.
     */
    public Builder favour_user_list(List<String> favour_user_list)
    {
      this.favour_user_list = checkForNulls(favour_user_list);
      return this;
    }

    public Builder topic_id(String topic_id)
    {
      this.topic_id = topic_id;
      return this;
    }

    public Builder topic_type(Integer topic_type)
    {
      this.topic_type = topic_type;
      return this;
    }

    /**
     * result is the only REQUIRED field, so it is the one checkRequiredFields can reject; the
     * other fields may stay null.
     */
    public GetTopicFavourListRsp build()
    {
      checkRequiredFields();
      return new GetTopicFavourListRsp(this);
    }

    /**
     * Like the other scalar setters, it accepts null and returns the builder for chaining.
     */
    public Builder end_sec(Integer end_sec)
    {
      this.end_sec = end_sec;
      return this;
    }
  }
}
