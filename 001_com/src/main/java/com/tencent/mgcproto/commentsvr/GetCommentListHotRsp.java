/*
 * Immutable Wire 1 protobuf reply message with a required result code, optional error text and
 * topic fields, a repeated list of ListItem entries, and several UINT32 counters. Instances come
 * either from the ten-argument constructor, which skips required-field checks, or from
 * Builder.build(), which checks that result is set and then goes through the private constructor.
 * The repeated list is frozen on construction, while a Builder made from a message holds a mutable
 * copy, so editing a builder never changes a built message. equals and hashCode cover all ten
 * fields, and the hash is cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetCommentListHotRsp extends Message
{
  /**
   * No constructor or builder here assigns these defaults; a field left unset stays null, so code
   * reading a message must fall back to the matching constant itself.
   */
  public static final String DEFAULT_ERROR_MSG = "";

  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final Integer DEFAULT_TOPIC_TYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_START = Integer.valueOf(0);
  public static final Integer DEFAULT_HAS_MORE = Integer.valueOf(0);
  public static final Integer DEFAULT_INDEX = Integer.valueOf(0);
  public static final Integer DEFAULT_FIRST_START_POS = Integer.valueOf(0);
  public static final Integer DEFAULT_GET_ITEM_CNT = Integer.valueOf(0);
  public static final List<ListItem> DEFAULT_HOT_LIST = Collections.emptyList();
  public static final String DEFAULT_TOPIC_ID = "";

  /**
   * Tag numbers, not declaration order, define the wire format, so changing one breaks
   * compatibility with peers; REQUIRED is what checkRequiredFields in build() enforces. UINT32
   * values are held in a signed Integer, so a wire value of 4294967295 reads back as -1.
   */
  @ProtoField(tag=1, label=Message.Label.REQUIRED, type=Datatype.UINT32)
  public final Integer result;

  @ProtoField(tag=2, type=Datatype.STRING)
  public final String error_msg;

  @ProtoField(tag=3, type=Datatype.STRING)
  public final String topic_id;

  /**
   * Each element is a full ListItem message; the list is unmodifiable once the message is built.
   */
  @ProtoField(tag=4, label=Message.Label.REPEATED, messageType = ListItem.class)
  public final List<ListItem> hot_list;

  @ProtoField(tag=5, type=Datatype.UINT32)
  public final Integer topic_type;

  @ProtoField(tag=6, type=Datatype.UINT32)
  public final Integer start;

  @ProtoField(tag=7, type=Datatype.UINT32)
  public final Integer has_more;

  @ProtoField(tag=8, type=Datatype.UINT32)
  public final Integer index;

  @ProtoField(tag=9, type=Datatype.UINT32)
  public final Integer first_start_pos;

  @ProtoField(tag=10, type=Datatype.UINT32)
  public final Integer get_item_cnt;

  public GetCommentListHotRsp(Integer result, String error_msg, String topic_id, List<ListItem> hot_list, Integer topic_type, Integer start, Integer has_more, Integer index, Integer first_start_pos, Integer get_item_cnt)
  {
    this.result = result;
    this.error_msg = error_msg;
    this.topic_id = topic_id;
    // Freezes the list, so the message stays immutable even if the caller keeps changing the list
    // it passed in.
    this.hot_list = immutableCopyOf(hot_list);
    this.topic_type = topic_type;
    this.start = start;
    this.has_more = has_more;
    this.index = index;
    this.first_start_pos = first_start_pos;
    this.get_item_cnt = get_item_cnt;
  }

  private GetCommentListHotRsp(Builder builder) {
    this(builder.result, builder.error_msg, builder.topic_id, builder.hot_list, builder.topic_type, builder.start, builder.has_more, builder.index, builder.first_start_pos, builder.get_item_cnt);
    // Carries the builder's unknown fields into the message, so tags this class does not declare
    // survive a decode and re-encode.
    setBuilder(builder);
  }

  /**
   * Compares field by field through the base class's null-safe equals helper; the cached hash
   * plays no part, and unknown fields are not compared.
   */
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetCommentListHotRsp)) {
      return false;
    }
    GetCommentListHotRsp o = (GetCommentListHotRsp)other;
    return (equals(this.result, o.result)) && 
      (equals(this.error_msg, o.error_msg)) && 
      (equals(this.topic_id, o.topic_id)) && 
      (equals(this.hot_list, o.hot_list)) && 
      (equals(this.topic_type, o.topic_type)) && 
      (equals(this.start, o.start)) && 
      (equals(this.has_more, o.has_more)) && 
      (equals(this.index, o.index)) && 
      (equals(this.first_start_pos, o.first_start_pos)) && 
      (equals(this.get_item_cnt, o.get_item_cnt));
  }

  public int hashCode()
  {
    // Zero marks the hash as not yet computed, so a message whose hash really is 0 recomputes it
    // on every call; concurrent callers at worst compute the same value twice.
    int i = this.hashCode;
    if (i == 0) {
      i = this.result != null ? this.result.hashCode() : 0;
      i = (i * 37 + (this.error_msg != null ? this.error_msg.hashCode() : 0));
      i = i * 37 + (this.topic_id != null ? this.topic_id.hashCode() : 0);
      // A null list adds 1 rather than 0. Worked: result 0 with every other field null gives 0, 0,
      // 0, then 1 at this step, and six more multiplications by 37 give 37^6 = 2565726409, which
      // wraps to -1729240887.
      i = i * 37 + (this.hot_list != null ? this.hot_list.hashCode() : 1);
      i = i * 37 + (this.topic_type != null ? this.topic_type.hashCode() : 0);
      i = i * 37 + (this.start != null ? this.start.hashCode() : 0);
      i = i * 37 + (this.has_more != null ? this.has_more.hashCode() : 0);
      i = i * 37 + (this.index != null ? this.index.hashCode() : 0);
      i = i * 37 + (this.first_start_pos != null ? this.first_start_pos.hashCode() : 0);
      i = i * 37 + (this.get_item_cnt != null ? this.get_item_cnt.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }

  public static final class Builder extends Message.Builder<GetCommentListHotRsp>
  {

    public Integer result;

    public String error_msg;

    public String topic_id;

    public List<ListItem> hot_list;

    public Integer topic_type;

    public Integer start;

    public Integer has_more;

    public Integer index;

    public Integer first_start_pos;

    public Integer get_item_cnt;

    public Builder()
    {
    }

    /**
     * A null message leaves every field null; otherwise super copies its unknown fields, and the
     * list is copied into a mutable list so edits here never reach the source message.
     */
    public Builder(GetCommentListHotRsp message)
    {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.error_msg = message.error_msg;
      this.topic_id = message.topic_id;
      this.hot_list = GetCommentListHotRsp.copyOf(message.hot_list);
      this.topic_type = message.topic_type;
      this.start = message.start;
      this.has_more = message.has_more;
      this.index = message.index;
      this.first_start_pos = message.first_start_pos;
      this.get_item_cnt = message.get_item_cnt;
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

    public Builder hot_list(List<ListItem> hot_list) {
      // Fails on a list holding a null element, so the error shows up here rather than at encoding
      // time.
      this.hot_list = checkForNulls(hot_list);
      return this;
    }

    public Builder topic_type(Integer topic_type) {
      this.topic_type = topic_type;
      return this;
    }

    public Builder start(Integer start) {
      this.start = start;
      return this;
    }

    public Builder has_more(Integer has_more) {
      this.has_more = has_more;
      return this;
    }

    public Builder index(Integer index) {
      this.index = index;
      return this;
    }

    public Builder first_start_pos(Integer first_start_pos) {
      this.first_start_pos = first_start_pos;
      return this;
    }

    public Builder get_item_cnt(Integer get_item_cnt) {
      this.get_item_cnt = get_item_cnt;
      return this;
    }

    public GetCommentListHotRsp build() {
      // Throws while result is still null; every other field may stay unset.
      checkRequiredFields();
      return new GetCommentListHotRsp(this);
    }
  }
}
