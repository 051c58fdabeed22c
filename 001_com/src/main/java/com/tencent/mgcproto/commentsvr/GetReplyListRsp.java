/*
 * Defines a Wire protocol-buffer message for a reply-list response: a required result code,
 * optional string identifiers and counters, and two repeated lists of ReplyItem (reply_list, tag
 * 10, and hot_list, tag 15). A message cannot be changed once built. Callers fill the mutable
 * nested Builder, whose build() runs the base required-field check and passes the builder to a
 * private constructor. That constructor forwards every field to the public constructor and then
 * records the builder with setBuilder. equals and hashCode walk all seventeen fields in tag order,
 * and the hash is cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetReplyListRsp extends Message
{
  /**
   * Default values for each field. The constructors shown never read them, so a field that was not
   * set stays null, and readers that want the default must apply these themselves.
   */
  public static final String DEFAULT_ERROR_MSG = "";
  public static final String DEFAULT_TOPIC_ID = "";
  public static final String DEFAULT_COMMENT_ID = "";
  public static final String DEFAULT_TOPIC_UUID = "";
  public static final String DEFAULT_COMMENT_UUID = "";
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final Integer DEFAULT_COMMENT_FAVOUR_NUM = Integer.valueOf(0);
  public static final Integer DEFAULT_COMMENT_REPLY_NUM = Integer.valueOf(0);
  public static final Integer DEFAULT_COMMENT_FAVOURED = Integer.valueOf(0);
  /**
   * One shared empty list serves as the default for both repeated fields; Collections.emptyList is
   * immutable, so nothing may be added to it.
   */
  public static final List<ReplyItem> DEFAULT_REPLY_LIST = Collections.emptyList();
  public static final Integer DEFAULT_END_SEC = Integer.valueOf(0);
  public static final Integer DEFAULT_END_USEC = Integer.valueOf(0);
  public static final Integer DEFAULT_TOPIC_TYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_REPLY_LEFT_NUM = Integer.valueOf(0);
  public static final List<ReplyItem> DEFAULT_HOT_LIST = Collections.emptyList();
  public static final Integer DEFAULT_NEXT = Integer.valueOf(0);
  public static final Integer DEFAULT_HOT_TOTAL_NUM = Integer.valueOf(0);

  /**
   * Fields are declared out of tag order. The tags in the annotations decide the wire encoding,
   * while the constructor, equals and hashCode follow tags 1 to 17.
   */
  @ProtoField(tag=15, label=Message.Label.REPEATED, messageType = ReplyItem.class)
  public final List<ReplyItem> hot_list;

  @ProtoField(tag=5, type=Message.Datatype.STRING)
  public final String topic_uuid;

  /**
   * The only field labelled REQUIRED, so it is the one Builder.build() checks through
   * checkRequiredFields. UINT32 values are held in a signed Integer, so a value above 2147483647,
   * such as 3000000000, reads back as -1294967296.
   */
  @ProtoField(tag=1, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer result;

  @ProtoField(tag=14, type=Message.Datatype.UINT32)
  public final Integer reply_left_num;

  @ProtoField(tag=11, type=Message.Datatype.UINT32)
  public final Integer end_sec;

  @ProtoField(tag=13, type=Message.Datatype.UINT32)
  public final Integer topic_type;

  @ProtoField(tag=17, type=Message.Datatype.UINT32)
  public final Integer hot_total_num;

  @ProtoField(tag=8, type=Message.Datatype.UINT32)
  public final Integer comment_reply_num;

  @ProtoField(tag=9, type=Message.Datatype.UINT32)
  public final Integer comment_favoured;

  @ProtoField(tag=7, type=Message.Datatype.UINT32)
  public final Integer comment_favour_num;

  @ProtoField(tag=10, label=Message.Label.REPEATED, messageType = ReplyItem.class)
  public final List<ReplyItem> reply_list;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public final String error_msg;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public final String topic_id;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public final String comment_id;

  @ProtoField(tag=16, type=Message.Datatype.UINT32)
  public final Integer next;

  @ProtoField(tag=6, type=Message.Datatype.STRING)
  public final String comment_uuid;

  @ProtoField(tag=12, type=Message.Datatype.UINT32)
  public final Integer end_usec;

  /**
   * Parameters are in tag order (result is tag 1, hot_total_num is tag 17), not field declaration
   * order, so positional calls must follow this list. Scalars are stored as given, null included,
   * while the two lists pass through immutableCopyOf.
   */
  public GetReplyListRsp(Integer result, String error_msg, String topic_id, String comment_id, String topic_uuid, String comment_uuid, Integer comment_favour_num, Integer comment_reply_num, Integer comment_favoured, List<ReplyItem> reply_list, Integer end_sec, Integer end_usec, Integer topic_type, Integer reply_left_num, List<ReplyItem> hot_list, Integer next, Integer hot_total_num)
  {
    this.result = result;
    this.error_msg = error_msg;
    this.topic_id = topic_id;
    this.comment_id = comment_id;
    this.topic_uuid = topic_uuid;
    this.comment_uuid = comment_uuid;
    this.comment_favour_num = comment_favour_num;
    this.comment_reply_num = comment_reply_num;
    this.comment_favoured = comment_favoured;
    this.reply_list = immutableCopyOf(reply_list);
    this.end_sec = end_sec;
    this.end_usec = end_usec;
    this.topic_type = topic_type;
    this.reply_left_num = reply_left_num;
    this.hot_list = immutableCopyOf(hot_list);
    this.next = next;
    this.hot_total_num = hot_total_num;
  }

  /**
   * Used by Builder.build(). It passes the builder's public fields positionally, and setBuilder
   * comes after this(...) because Java requires the delegating call to be the first statement.
   */
  private GetReplyListRsp(Builder builder)
  {
    this(builder.result, builder.error_msg, builder.topic_id, builder.comment_id, builder.topic_uuid, builder.comment_uuid, builder.comment_favour_num, builder.comment_reply_num, builder.comment_favoured, builder.reply_list, builder.end_sec, builder.end_usec, builder.topic_type, builder.reply_left_num, builder.hot_list, builder.next, builder.hot_total_num);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof GetReplyListRsp))
      return false;
    GetReplyListRsp rsp = (GetReplyListRsp)other;
    // All seventeen fields must match through the inherited two-argument equals helper; the order
    // only decides how soon a mismatch ends the && chain.
    return (equals(this.result, rsp.result)) && (equals(this.error_msg, rsp.error_msg)) && (equals(this.topic_id, rsp.topic_id)) && (equals(this.comment_id, rsp.comment_id)) && (equals(this.topic_uuid, rsp.topic_uuid)) && (equals(this.comment_uuid, rsp.comment_uuid)) && (equals(this.comment_favour_num, rsp.comment_favour_num)) && (equals(this.comment_reply_num, rsp.comment_reply_num)) && (equals(this.comment_favoured, rsp.comment_favoured)) && (equals(this.reply_list, rsp.reply_list)) && (equals(this.end_sec, rsp.end_sec)) && (equals(this.end_usec, rsp.end_usec)) && (equals(this.topic_type, rsp.topic_type)) && (equals(this.reply_left_num, rsp.reply_left_num)) && (equals(this.hot_list, rsp.hot_list)) && (equals(this.next, rsp.next)) && (equals(this.hot_total_num, rsp.hot_total_num));
  }

  /**
   * The hash is computed once and kept in the inherited hashCode field, with 0 meaning not yet
   * computed. A message whose hash really is 0 is therefore recomputed on every call.
   */
  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // null scalars hash as 0, null lists as 1
      hash = this.result != null ? this.result.hashCode() : 0;
      // Each step multiplies by 37 and adds the next field's hash in tag order; with result 1 and
      // error_msg null the value after this line is 37. A null list adds 1, the same as an empty
      // list, whose List.hashCode is 1, so null and empty lists hash alike.
      hash = hash * 37 + (this.error_msg != null ? this.error_msg.hashCode() : 0);
      hash = hash * 37 + (this.topic_id != null ? this.topic_id.hashCode() : 0);
      hash = hash * 37 + (this.comment_id != null ? this.comment_id.hashCode() : 0);
      hash = hash * 37 + (this.topic_uuid != null ? this.topic_uuid.hashCode() : 0);
      hash = hash * 37 + (this.comment_uuid != null ? this.comment_uuid.hashCode() : 0);
      hash = hash * 37 + (this.comment_favour_num != null ? this.comment_favour_num.hashCode() : 0);
      hash = hash * 37 + (this.comment_reply_num != null ? this.comment_reply_num.hashCode() : 0);
      hash = hash * 37 + (this.comment_favoured != null ? this.comment_favoured.hashCode() : 0);
      hash = hash * 37 + (this.reply_list != null ? this.reply_list.hashCode() : 1);
      hash = hash * 37 + (this.end_sec != null ? this.end_sec.hashCode() : 0);
      hash = hash * 37 + (this.end_usec != null ? this.end_usec.hashCode() : 0);
      hash = hash * 37 + (this.topic_type != null ? this.topic_type.hashCode() : 0);
      hash = hash * 37 + (this.reply_left_num != null ? this.reply_left_num.hashCode() : 0);
      hash = hash * 37 + (this.hot_list != null ? this.hot_list.hashCode() : 1);
      hash = hash * 37 + (this.next != null ? this.next.hashCode() : 0);
      hash = hash * 37 + (this.hot_total_num != null ? this.hot_total_num.hashCode() : 0);
      // Overflow in the multiplications wraps around in int arithmetic, which does no harm to a
      // hash value.
      this.hashCode = hash;
    }
    return hash;
  }

  /**
   * Mutable builder whose public fields mirror the message. Setters return this so calls can be
   * chained, and nothing is validated until build().
   */
  public static final class Builder extends Message.Builder<GetReplyListRsp>
  {
    public List<ReplyItem> hot_list;
    public String topic_uuid;
    public Integer result;
    public Integer reply_left_num;
    public Integer end_sec;
    public Integer topic_type;
    public Integer hot_total_num;
    public Integer comment_reply_num;
    public Integer comment_favoured;
    public Integer comment_favour_num;
    public List<ReplyItem> reply_list;
    public String error_msg;
    public String topic_id;
    public String comment_id;
    public Integer next;
    public String comment_uuid;
    public Integer end_usec;

    public Builder()
    {
    }

    /**
     * super(rsp) runs first, and a null rsp leaves every field null. Scalars are assigned
     * directly, while both lists go through copyOf.
     */
    public Builder(GetReplyListRsp rsp)
    {
      super(rsp);
      if (rsp == null)
        return;
      this.result = rsp.result;
      this.error_msg = rsp.error_msg;
      this.topic_id = rsp.topic_id;
      this.comment_id = rsp.comment_id;
      this.topic_uuid = rsp.topic_uuid;
      this.comment_uuid = rsp.comment_uuid;
      this.comment_favour_num = rsp.comment_favour_num;
      this.comment_reply_num = rsp.comment_reply_num;
      this.comment_favoured = rsp.comment_favoured;
      this.reply_list = GetReplyListRsp.copyOf(rsp.reply_list);
      this.end_sec = rsp.end_sec;
      this.end_usec = rsp.end_usec;
      this.topic_type = rsp.topic_type;
      this.reply_left_num = rsp.reply_left_num;
      this.hot_list = GetReplyListRsp.copyOf(rsp.hot_list);
      this.next = rsp.next;
      this.hot_total_num = rsp.hot_total_num;
    }

    /**
     * List setters store what checkForNulls returns for the argument, unlike the scalar setters,
     * which accept any value, null included.
     */
    public Builder hot_list(List<ReplyItem> hot_list)
    {
      this.hot_list = checkForNulls(hot_list);
      return this;
    }

    public Builder topic_uuid(String topic_uuid)
    {
      this.topic_uuid = topic_uuid;
      return this;
    }

    /**
     * checkRequiredFields runs before any message exists, so an unset result is caught here;
     * optional fields left null stay null in the message.
     */
    public GetReplyListRsp build()
    {
      checkRequiredFields();
      return new GetReplyListRsp(this);
    }

    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }

    public Builder reply_left_num(Integer reply_left_num)
    {
      this.reply_left_num = reply_left_num;
      return this;
    }

    public Builder end_sec(Integer end_sec)
    {
      this.end_sec = end_sec;
      return this;
    }

    public Builder topic_type(Integer topic_type)
    {
      this.topic_type = topic_type;
      return this;
    }

    public Builder hot_total_num(Integer hot_total_num)
    {
      this.hot_total_num = hot_total_num;
      return this;
    }

    public Builder comment_reply_num(Integer comment_reply_num)
    {
      this.comment_reply_num = comment_reply_num;
      return this;
    }

    public Builder comment_favoured(Integer comment_favoured)
    {
      this.comment_favoured = comment_favoured;
      return this;
    }

    public Builder comment_favour_num(Integer comment_favour_num)
    {
      this.comment_favour_num = comment_favour_num;
      return this;
    }

    /**
     * The same checkForNulls step as hot_list, applied to the second repeated field.
     */
    public Builder reply_list(List<ReplyItem> reply_list)
    {
      this.reply_list = checkForNulls(reply_list);
      return this;
    }

    public Builder error_msg(String error_msg)
    {
      this.error_msg = error_msg;
      return this;
    }

    public Builder topic_id(String topic_id)
    {
      this.topic_id = topic_id;
      return this;
    }

    public Builder comment_id(String comment_id)
    {
      this.comment_id = comment_id;
      return this;
    }

    public Builder next(Integer next)
    {
      this.next = next;
      return this;
    }

    public Builder comment_uuid(String comment_uuid)
    {
      this.comment_uuid = comment_uuid;
      return this;
    }

    /**
     * The last setter. Like the other scalar setters, it stores the value as is, null included,
     * and returns the builder.
     */
    public Builder end_usec(Integer end_usec)
    {
      this.end_usec = end_usec;
      return this;
    }
  }
}
