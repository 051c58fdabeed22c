/*
 * Response message for a post edit, with a required result code and user info plus optional
 * wording bytes and the forum and post ids. The Builder collects the fields and build() checks
 * that both required ones are present. The private constructor then copies the fields through the
 * public one and attaches the builder's state. Equality compares the five fields with a null-safe
 * helper, and the hash is computed once and cached in the inherited field.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.ENUM;
import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Label.REQUIRED;
import static com.tencent.mgcproto.topicsvr.ErrCode.ERR_CODE_OK;

/**
 * 修改分论坛贴子
 */
public final class SetTopicItemRsp extends Message {

  /**
   * These defaults for the ids, result and wording are not filled in for unset fields, which stay
   * null.
   */
  public static final String DEFAULT_TOPIC_ID = "";
  public static final String DEFAULT_TOPIC_ITEM_ID = "";
  public static final ErrCode DEFAULT_RESULT = ERR_CODE_OK;
  public static final ByteString DEFAULT_RSP_WORDING = ByteString.EMPTY;

  /**
   * 回包结果
   */
  @ProtoField(tag = 1, label = REQUIRED, type = ENUM)
  public final ErrCode result;

  @ProtoField(tag = 2, type = BYTES)
  public final ByteString rsp_wording;

  /**
   * 用户个人信息
   */
  @ProtoField(tag = 3, label = REQUIRED)
  public final UserCommonInfo user_info;

  /**
   * 分论坛Id
   */
  @ProtoField(tag = 4, type = STRING)
  public final String topic_id;

  /**
   * 分论坛贴子id
   */
  @ProtoField(tag = 5, type = STRING)
  public final String topic_item_id;

  /**
   * Accepts null for every argument, including the two required fields. Only the Builder path
   * enforces them.
   */
  public SetTopicItemRsp(ErrCode result, ByteString rsp_wording,
      UserCommonInfo user_info, String topic_id, String topic_item_id) {
    this.result = result;
    this.rsp_wording = rsp_wording;
    this.user_info = user_info;
    this.topic_id = topic_id;
    this.topic_item_id = topic_item_id;
  }

  private SetTopicItemRsp(Builder builder) {
    this(builder.result, builder.rsp_wording, builder.user_info, builder.topic_id, builder.topic_item_id);
    setBuilder(builder);
  }

  @Override public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SetTopicItemRsp)) return false;
    SetTopicItemRsp o_ = (SetTopicItemRsp) o;
    return equals(result, o_.result)
        && equals(rsp_wording, o_.rsp_wording)
        && equals(user_info, o_.user_info)
        && equals(topic_id, o_.topic_id)
        && equals(topic_item_id, o_.topic_item_id);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The field is read as this.result because the local accumulator has the same name. For
      // example, if result hashes to r and everything else is null, the final value is r*37^4, and
      // int overflow simply wraps.
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (rsp_wording != null ? rsp_wording.hashCode() : 0);
      result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
      result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
      result = result * 37 + (topic_item_id != null ? topic_item_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SetTopicItemRsp> {

    public ErrCode result;
    public ByteString rsp_wording;
    public UserCommonInfo user_info;
    public String topic_id;
    public String topic_item_id;

    public Builder() {
    }

    /**
     * Copies references to each field of an existing response, so the nested user info object is
     * shared rather than duplicated.
     */
    public Builder(SetTopicItemRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.rsp_wording = message.rsp_wording;
      this.user_info = message.user_info;
      this.topic_id = message.topic_id;
      this.topic_item_id = message.topic_item_id;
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
     * 用户个人信息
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
     * 分论坛贴子id
     */
    public Builder topic_item_id(String topic_item_id) {
      this.topic_item_id = topic_item_id;
      return this;
    }

    @Override
    public SetTopicItemRsp build() {
      // Fails when result or user_info is missing, so this reply cannot be built without user info
      // even if every other field is set.
      checkRequiredFields();
      return new SetTopicItemRsp(this);
    }
  }
}
