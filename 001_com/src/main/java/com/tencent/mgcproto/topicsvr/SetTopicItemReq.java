/*
 * Request message for creating or editing a sub-forum post, with required user info and content
 * bytes, optional forum and post ids, and a repeated list of picture URL strings. The Builder's
 * pic_urls setter screens the list for null elements. build() then checks the two required fields,
 * and the constructor stores an unmodifiable copy of the list. Equality and the lazily cached hash
 * cover all five fields.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Label.REPEATED;
import static com.squareup.wire1.Message.Label.REQUIRED;

/**
 * 修改、新增分论坛贴子
 */
public final class SetTopicItemReq extends Message {

  public static final String DEFAULT_TOPIC_ID = "";
  public static final String DEFAULT_TOPIC_ITEM_ID = "";
  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
  /**
   * Like the other defaults here, this empty list is never applied by the constructors.
   */
  public static final List<String> DEFAULT_PIC_URLS = Collections.emptyList();

  /**
   * 用户信息
   */
  @ProtoField(tag = 1, label = REQUIRED)
  public final UserCommonInfo user_info;

  /**
   * 分论坛id
   */
  @ProtoField(tag = 2, type = STRING)
  public final String topic_id;

  /**
   * 分论坛贴子id
   */
  @ProtoField(tag = 3, type = STRING)
  public final String topic_item_id;

  /**
   * 贴子内容
   */
  @ProtoField(tag = 4, label = REQUIRED, type = BYTES)
  public final ByteString content;

  /**
   * 图片地址列表
   */
  @ProtoField(tag = 5, label = REPEATED, type = STRING)
  public final List<String> pic_urls;

  public SetTopicItemReq(UserCommonInfo user_info, String topic_id,
      String topic_item_id, ByteString content, List<String> pic_urls) {
    this.user_info = user_info;
    this.topic_id = topic_id;
    this.topic_item_id = topic_item_id;
    this.content = content;
    // An unmodifiable copy is stored, so later changes to the caller's or builder's list do not
    // reach the message, and the list cannot be changed through the message.
    this.pic_urls = immutableCopyOf(pic_urls);
  }

  private SetTopicItemReq(Builder builder) {
    this(builder.user_info, builder.topic_id, builder.topic_item_id, builder.content, builder.pic_urls);
    setBuilder(builder);
  }

  @Override public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SetTopicItemReq)) return false;
    SetTopicItemReq o_ = (SetTopicItemReq) o;
    return equals(user_info, o_.user_info)
        && equals(topic_id, o_.topic_id)
        && equals(topic_item_id, o_.topic_item_id)
        && equals(content, o_.content)
        && equals(pic_urls, o_.pic_urls);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = user_info != null ? user_info.hashCode() : 0;
      result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
      result = result * 37 + (topic_item_id != null ? topic_item_id.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      // A null list adds 1 here rather than the 0 used for the scalar fields above.
      result = result * 37 + (pic_urls != null ? pic_urls.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SetTopicItemReq> {

    public UserCommonInfo user_info;
    public String topic_id;
    public String topic_item_id;
    public ByteString content;
    public List<String> pic_urls;

    public Builder() {
    }

    public Builder(SetTopicItemReq message) {
      super(message);
      if (message == null) return;
      this.user_info = message.user_info;
      this.topic_id = message.topic_id;
      this.topic_item_id = message.topic_item_id;
      this.content = message.content;
      // copyOf gives the builder its own list, so edits made through the builder leave the source
      // message's list untouched.
      this.pic_urls = copyOf(message.pic_urls);
    }

    /**
     * 用户信息
     */
    public Builder user_info(UserCommonInfo user_info) {
      this.user_info = user_info;
      return this;
    }

    /**
     * 分论坛id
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

    /**
     * 贴子内容
     */
    public Builder content(ByteString content) {
      this.content = content;
      return this;
    }

    /**
     * 图片地址列表
     */
    public Builder pic_urls(List<String> pic_urls) {
      // checkForNulls rejects a list that holds a null element, so the error surfaces when the
      // list is set.
      this.pic_urls = checkForNulls(pic_urls);
      return this;
    }

    @Override
    public SetTopicItemReq build() {
      // Needs user_info and content. Missing ids or a missing picture list do not stop the build.
      checkRequiredFields();
      return new SetTopicItemReq(this);
    }
  }
}
