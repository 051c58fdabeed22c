/*
 * Request message that carries five required values: an operator, a sub-forum id, an action code,
 * a target user and a day count. A caller can pass all five to the public constructor, which
 * stores them without any checks. A caller can also fill a Builder and call build(), which rejects
 * missing required fields and then passes the builder's values to that same constructor. Fields
 * cannot change after construction. Equality and hashing use only the five declared fields, and
 * the hash is computed lazily and cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

/**
 * 设置分论坛删贴封禁列表
 */
public final class SetForbiddenListReq extends Message {

  /**
   * These are defaults for readers. Neither constructor substitutes them, so a field that is never
   * set stays null.
   */
  public static final String DEFAULT_TOPIC_TITLE_ID = "";
  public static final Integer DEFAULT_SET_ACTION = 0;
  public static final Integer DEFAULT_FORBIDDEN_DAYS = 0;

  /**
   * 操作者信息
   */
  @ProtoField(tag = 1, label = REQUIRED)
  public final UserCommonInfo user_info;

  /**
   * 被操作的分论坛id
   */
  @ProtoField(tag = 2, label = REQUIRED, type = STRING)
  public final String topic_title_id;

  /**
   * 操作类型
   */
  @ProtoField(tag = 3, label = REQUIRED, type = UINT32)
  public final Integer set_action;

  /**
   * 被操作者信息
   */
  @ProtoField(tag = 4, label = REQUIRED)
  public final UserCommonInfo set_user_info;

  /**
   * 加入封禁列表的天数
   */
  @ProtoField(tag = 5, label = REQUIRED, type = UINT32)
  public final Integer forbidden_days;

  public SetForbiddenListReq(UserCommonInfo user_info, String topic_title_id,
      Integer set_action, UserCommonInfo set_user_info, Integer forbidden_days) {
    this.user_info = user_info;
    this.topic_title_id = topic_title_id;
    this.set_action = set_action;
    this.set_user_info = set_user_info;
    this.forbidden_days = forbidden_days;
  }

  /**
   * Field copying is delegated to the public constructor. setBuilder then carries over base-class
   * state held by the builder, such as unknown fields.
   */
  private SetForbiddenListReq(Builder builder) {
    this(builder.user_info, builder.topic_title_id, builder.set_action, builder.set_user_info, builder.forbidden_days);
    setBuilder(builder);
  }

  @Override public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SetForbiddenListReq)) return false;
    SetForbiddenListReq o_ = (SetForbiddenListReq) o;
    // The inherited helper is null-safe, so two nulls in the same field compare equal. Nothing
    // beyond these five fields takes part in the comparison.
    return equals(user_info, o_.user_info)
        && equals(topic_title_id, o_.topic_title_id)
        && equals(set_action, o_.set_action)
        && equals(set_user_info, o_.set_user_info)
        && equals(forbidden_days, o_.forbidden_days);
  }

  @Override public int hashCode() {
    // A stored 0 means the hash is not yet computed. For example, with only set_action = 1 set,
    // the steps give 0, 0, 1, 37 and 1369. A message whose hash really is 0 is recomputed on every
    // call.
    int result = hashCode;
    if (result == 0) {
      result = user_info != null ? user_info.hashCode() : 0;
      result = result * 37 + (topic_title_id != null ? topic_title_id.hashCode() : 0);
      result = result * 37 + (set_action != null ? set_action.hashCode() : 0);
      result = result * 37 + (set_user_info != null ? set_user_info.hashCode() : 0);
      result = result * 37 + (forbidden_days != null ? forbidden_days.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SetForbiddenListReq> {

    public UserCommonInfo user_info;
    public String topic_title_id;
    public Integer set_action;
    public UserCommonInfo set_user_info;
    public Integer forbidden_days;

    public Builder() {
    }

    /**
     * Copies field references from an existing message so it can be changed and rebuilt. A null
     * message leaves every field null.
     */
    public Builder(SetForbiddenListReq message) {
      super(message);
      if (message == null) return;
      this.user_info = message.user_info;
      this.topic_title_id = message.topic_title_id;
      this.set_action = message.set_action;
      this.set_user_info = message.set_user_info;
      this.forbidden_days = message.forbidden_days;
    }

    /**
     * 操作者信息
     */
    public Builder user_info(UserCommonInfo user_info) {
      this.user_info = user_info;
      return this;
    }

    /**
     * 被操作的分论坛id
     */
    public Builder topic_title_id(String topic_title_id) {
      this.topic_title_id = topic_title_id;
      return this;
    }

    /**
     * 操作类型
     */
    public Builder set_action(Integer set_action) {
      this.set_action = set_action;
      return this;
    }

    /**
     * 被操作者信息
     */
    public Builder set_user_info(UserCommonInfo set_user_info) {
      this.set_user_info = set_user_info;
      return this;
    }

    /**
     * 加入封禁列表的天数
     */
    public Builder forbidden_days(Integer forbidden_days) {
      this.forbidden_days = forbidden_days;
      return this;
    }

    @Override
    public SetForbiddenListReq build() {
      // Throws while any REQUIRED field is still null, so the private constructor only receives a
      // complete set.
      checkRequiredFields();
      return new SetForbiddenListReq(this);
    }
  }
}
