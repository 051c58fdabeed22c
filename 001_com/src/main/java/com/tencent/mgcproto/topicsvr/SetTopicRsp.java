/*
 * Response message for creating or editing a forum in which only the result code is required.
 * Wording, user info, forum id, title bytes and a numeric next_period are optional. Values pass
 * from the Builder through build(), which checks only that result is set, into the public
 * constructor. No defaults are applied, so absent optional fields stay null. Equality and a hash
 * cached after first use cover all six fields.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.ENUM;
import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;
import static com.tencent.mgcproto.topicsvr.ErrCode.ERR_CODE_OK;

/**
 * 修改、新增分论坛
 */
public final class SetTopicRsp extends Message {

  public static final String DEFAULT_TOPIC_ID = "";
  public static final ErrCode DEFAULT_RESULT = ERR_CODE_OK;
  public static final ByteString DEFAULT_RSP_WORDING = ByteString.EMPTY;
  public static final ByteString DEFAULT_TOPIC_TITLE = ByteString.EMPTY;
  /**
   * Like the other defaults, this zero is only a reference value. It is not placed into an unset
   * next_period.
   */
  public static final Integer DEFAULT_NEXT_PERIOD = 0;

  /**
   * 回包结果
   */
  @ProtoField(tag = 1, label = REQUIRED, type = ENUM)
  public final ErrCode result;

  @ProtoField(tag = 2, type = BYTES)
  public final ByteString rsp_wording;

  /**
   * 回包的用户详细信息
   */
  @ProtoField(tag = 3)
  public final UserCommonInfo user_info;

  /**
   * 分论坛Id
   */
  @ProtoField(tag = 4, type = STRING)
  public final String topic_id;

  /**
   * 分论坛名字
   */
  @ProtoField(tag = 5, type = BYTES)
  public final ByteString topic_title;

  /**
   * A UINT32 held in a signed Integer, so values above 2^31-1 read back as negative numbers.
   */
  @ProtoField(tag = 6, type = UINT32)
  public final Integer next_period;

  /**
   * Takes six values in tag order, with no null or range checks.
   */
  public SetTopicRsp(ErrCode result, ByteString rsp_wording,
      UserCommonInfo user_info, String topic_id, ByteString topic_title,
      Integer next_period) {
    this.result = result;
    this.rsp_wording = rsp_wording;
    this.user_info = user_info;
    this.topic_id = topic_id;
    this.topic_title = topic_title;
    this.next_period = next_period;
  }

  private SetTopicRsp(Builder builder) {
    // All six builder fields are forwarded in constructor order, so any new field must be added to
    // both this call and the public constructor.
    this(builder.result, builder.rsp_wording, builder.user_info, builder.topic_id, builder.topic_title, builder.next_period);
    setBuilder(builder);
  }

  @Override public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SetTopicRsp)) return false;
    SetTopicRsp o_ = (SetTopicRsp) o;
    return equals(result, o_.result)
        && equals(rsp_wording, o_.rsp_wording)
        && equals(user_info, o_.user_info)
        && equals(topic_id, o_.topic_id)
        && equals(topic_title, o_.topic_title)
        && equals(next_period, o_.next_period);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // this.result is needed because the local accumulator shadows the field. Six terms mean the
      // first field is weighted by 37^5, and int arithmetic wraps on overflow without error.
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (rsp_wording != null ? rsp_wording.hashCode() : 0);
      result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
      result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
      result = result * 37 + (topic_title != null ? topic_title.hashCode() : 0);
      result = result * 37 + (next_period != null ? next_period.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SetTopicRsp> {

    public ErrCode result;
    public ByteString rsp_wording;
    public UserCommonInfo user_info;
    public String topic_id;
    public ByteString topic_title;
    public Integer next_period;

    public Builder() {
    }

    /**
     * Copies each field reference from an existing response. A null message leaves the builder
     * empty.
     */
    public Builder(SetTopicRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.rsp_wording = message.rsp_wording;
      this.user_info = message.user_info;
      this.topic_id = message.topic_id;
      this.topic_title = message.topic_title;
      this.next_period = message.next_period;
    }

    /**
     * 回包结果
     */
    public Builder result(ErrCode result) {
      this.result = result;
      return this;
    }

    public Builder rsp_wording(ByteString rsp_wording) {
      this.rsp_wording = rsp_wording;
      return this;
    }

    /**
     * 回包的用户详细信息
     */
    public Builder user_info(UserCommonInfo user_info) {
      this.user_info = user_info;
      return this;
    }

    /**
     * 分论坛Id
     */
    public Builder topic_id(String topic_id) {
      this.topic_id = topic_id;
      return this;
    }

    /**
     * 分论坛名字
     */
    public Builder topic_title(ByteString topic_title) {
      this.topic_title = topic_title;
      return this;
    }

    /**
     * Passing null clears the value, which build() accepts because the field is optional.
     */
    public Builder next_period(Integer next_period) {
      this.next_period = next_period;
      return this;
    }

    @Override
    public SetTopicRsp build() {
      // Only result is checked, so user_info may be absent here, unlike in the post-edit reply.
      checkRequiredFields();
      return new SetTopicRsp(this);
    }
  }
}
