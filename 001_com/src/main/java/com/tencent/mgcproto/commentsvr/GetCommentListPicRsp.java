/*
 * Immutable Wire 1 protobuf reply message carrying a required result code, optional error text and
 * topic fields, a next value, a has_more flag and a repeated list of ListItem entries.
 * Builder.build() checks that result is set and then goes through the private constructor; the
 * public constructor performs no such check. The list is frozen into an unmodifiable copy on
 * construction, while a Builder made from a message gets its own mutable copy. equals compares all
 * seven declared fields, and hashCode caches its result in the inherited hashCode field.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetCommentListPicRsp extends Message
{
  /**
   * None of these defaults is written into a field; when a value is absent the field is null, and
   * callers must map that to the constant.
   */
  public static final String DEFAULT_ERROR_MSG = "";
  public static final String DEFAULT_TOPIC_ID = "";

  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final Integer DEFAULT_TOPIC_TYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_NEXT = Integer.valueOf(0);
  public static final Integer DEFAULT_HAS_MORE = Integer.valueOf(0);
  public static final List<ListItem> DEFAULT_FEEDS_LIST = Collections.emptyList();

  @ProtoField(tag=1, label=Message.Label.REQUIRED, type=Datatype.UINT32) //required
  public final Integer result;

  @ProtoField(tag=2, type=Datatype.STRING)
  public final String error_msg;

  @ProtoField(tag=3, type=Datatype.STRING)
  public final String topic_id;

  @ProtoField(tag=4, type=Datatype.UINT32)
  public final Integer topic_type;

  @ProtoField(tag=5, type=Datatype.UINT32)
  public final Integer next;

  @ProtoField(tag=6, type=Datatype.UINT32)
  public final Integer has_more;

  /**
   * Each element is a full ListItem message; the setter rejects null elements, and the built
   * message exposes the list read-only.
   */
  @ProtoField(tag=7, label=Message.Label.REPEATED, messageType = ListItem.class)
  public final List<ListItem> feeds_list;

  public GetCommentListPicRsp(Integer result, String error_msg, String topic_id, Integer topic_type, Integer next, Integer has_more, List<ListItem> feeds_list)
  {
    this.result = result;
    this.error_msg = error_msg;
    this.topic_id = topic_id;
    this.topic_type = topic_type;
    this.next = next;
    this.has_more = has_more;
    // Copies the list into an unmodifiable form, so later changes to the caller's list cannot
    // alter this message.
    this.feeds_list = immutableCopyOf(feeds_list);
  }

  private GetCommentListPicRsp(Builder builder) {
    this(builder.result, builder.error_msg, builder.topic_id, builder.topic_type, builder.next, builder.has_more, builder.feeds_list);
    // Keeps unknown fields from the builder, so tags not declared here are written back out when
    // the message is re-encoded.
    setBuilder(builder);
  }

  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetCommentListPicRsp)) {
      return false;
    }
    GetCommentListPicRsp o = (GetCommentListPicRsp)other;
    return (equals(this.result, o.result)) && 
      (equals(this.error_msg, o.error_msg)) && 
      (equals(this.topic_id, o.topic_id)) && 
      (equals(this.topic_type, o.topic_type)) && 
      (equals(this.next, o.next)) && 
      (equals(this.has_more, o.has_more)) && 
      (equals(this.feeds_list, o.feeds_list));
  }

  public int hashCode()
  {
    int i = this.hashCode;
    if (i == 0) {
      i = this.result != null ? this.result.hashCode() : 0;
      i = (i * 37 + (this.error_msg != null ? this.error_msg.hashCode() : 0));
      i = i * 37 + (this.topic_id != null ? this.topic_id.hashCode() : 0);
      i = i * 37 + (this.topic_type != null ? this.topic_type.hashCode() : 0);
      i = i * 37 + (this.next != null ? this.next.hashCode() : 0);
      i = i * 37 + (this.has_more != null ? this.has_more.hashCode() : 0);
      // A null list adds 1 rather than 0. Worked: result 2 and every other field null gives 2·37^5
      // = 138687914 after six steps, then ·37 + 1 = 5131452819, which wraps to 836485523.
      i = i * 37 + (this.feeds_list != null ? this.feeds_list.hashCode() : 1);
      this.hashCode = i;
    }
    return i;
  }

  public static final class Builder extends Message.Builder<GetCommentListPicRsp>
  {
    public Integer result;

    public String error_msg;

    public String topic_id;

    public Integer topic_type;

    public Integer next;

    public Integer has_more;

    public List<ListItem> feeds_list;

    public Builder()
    {
    }

    /**
     * A null message leaves the builder empty; otherwise super copies unknown fields and the list
     * becomes a mutable copy, so changing it here does not touch the source message.
     */
    public Builder(GetCommentListPicRsp message)
    {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.error_msg = message.error_msg;
      this.topic_id = message.topic_id;
      this.topic_type = message.topic_type;
      this.next = message.next;
      this.has_more = message.has_more;
      this.feeds_list = GetCommentListPicRsp.copyOf(message.feeds_list);
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder error_msg(String error_msg) {
      this.error_msg = error_msg;
      return this;
    }

    public Builder topic_id(String topic_id) {
      this.topic_id = topic_id;
      return this;
    }

    public Builder topic_type(Integer topic_type) {
      this.topic_type = topic_type;
      return this;
    }

    public Builder next(Integer next) {
      this.next = next;
      return this;
    }

    public Builder has_more(Integer has_more) {
      this.has_more = has_more;
      return this;
    }

    public Builder feeds_list(List<ListItem> feeds_list) {
      // Throws on a list holding a null element, catching the problem before the message is built
      // or encoded.
      this.feeds_list = checkForNulls(feeds_list);
      return this;
    }

    public GetCommentListPicRsp build() {
      // Throws while result is null; the other six fields may be left unset.
      checkRequiredFields();
      return new GetCommentListPicRsp(this);
    }
  }
}
