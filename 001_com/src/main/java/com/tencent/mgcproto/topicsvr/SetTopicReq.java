/*
 * Request message for creating or editing a sub-forum. It carries required user info, title bytes,
 * a logo URL string and description bytes, plus an optional forum id. The Builder gathers the
 * values and build() checks the four required fields, after which the instance cannot change.
 * Equality and the cached hash come from the five declared fields, taken in declaration order.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Label.REQUIRED;

/**
 * 修改、新增分论坛
 */
public final class SetTopicReq extends Message {

  /**
   * The constructors never substitute these defaults, so unset fields remain null.
   */
  public static final String DEFAULT_TOPIC_ID = "";
  public static final String DEFAULT_TOPIC_LOGO_URL = "";
  public static final ByteString DEFAULT_TOPIC_TITLE = ByteString.EMPTY;
  public static final ByteString DEFAULT_TOPIC_DESP = ByteString.EMPTY;

  /**
   * 用户信息
   */
  @ProtoField(tag = 1, label = REQUIRED)
  public final UserCommonInfo user_info;

  /**
   * 分论坛名字
   */
  @ProtoField(tag = 2, label = REQUIRED, type = BYTES)
  public final ByteString topic_title;

  /**
   * 分论坛logo
   */
  @ProtoField(tag = 3, label = REQUIRED, type = STRING)
  public final String topic_logo_url;

  /**
   * 分论坛描述
   */
  @ProtoField(tag = 4, label = REQUIRED, type = BYTES)
  public final ByteString topic_desp;

  /**
   * 分论坛Id
   */
  @ProtoField(tag = 5, type = STRING)
  public final String topic_id;

  /**
   * Parameters follow tag order 1 to 5. Nothing is validated here, so required fields may arrive
   * null on this path.
   */
  public SetTopicReq(UserCommonInfo user_info, ByteString topic_title,
      String topic_logo_url, ByteString topic_desp, String topic_id) {
    this.user_info = user_info;
    this.topic_title = topic_title;
    this.topic_logo_url = topic_logo_url;
    this.topic_desp = topic_desp;
    this.topic_id = topic_id;
  }

  /**
   * Values come from the builder after build() has checked them. setBuilder then attaches the
   * builder's base-class state.
   */
  private SetTopicReq(Builder builder) {
    this(builder.user_info, builder.topic_title, builder.topic_logo_url, builder.topic_desp, builder.topic_id);
    setBuilder(builder);
  }

  @Override public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SetTopicReq)) return false;
    SetTopicReq o_ = (SetTopicReq) o;
    // Compares all five fields, including the optional topic_id, so a request that omits the id
    // differs from one that sends an empty string.
    return equals(user_info, o_.user_info)
        && equals(topic_title, o_.topic_title)
        && equals(topic_logo_url, o_.topic_logo_url)
        && equals(topic_desp, o_.topic_desp)
        && equals(topic_id, o_.topic_id);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The field order sets the weighting. Only topic_id with hash h gives h, while only
      // user_info with hash u gives u*37^4, so reordering these lines changes hash values but not
      // equality.
      result = user_info != null ? user_info.hashCode() : 0;
      result = result * 37 + (topic_title != null ? topic_title.hashCode() : 0);
      result = result * 37 + (topic_logo_url != null ? topic_logo_url.hashCode() : 0);
      result = result * 37 + (topic_desp != null ? topic_desp.hashCode() : 0);
      result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SetTopicReq> {

    public UserCommonInfo user_info;
    public ByteString topic_title;
    public String topic_logo_url;
    public ByteString topic_desp;
    public String topic_id;

    public Builder() {
    }

    /**
     * Copies references from an existing request so it can be edited. A null argument yields an
     * empty builder.
     */
    public Builder(SetTopicReq message) {
      super(message);
      if (message == null) return;
      this.user_info = message.user_info;
      this.topic_title = message.topic_title;
      this.topic_logo_url = message.topic_logo_url;
      this.topic_desp = message.topic_desp;
      this.topic_id = message.topic_id;
    }

    /**
     * 用户信息
     */
    public Builder user_info(UserCommonInfo user_info) {
      this.user_info = user_info;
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
     * 分论坛logo
     */
    public Builder topic_logo_url(String topic_logo_url) {
      this.topic_logo_url = topic_logo_url;
      return this;
    }

    /**
     * 分论坛描述
     */
    public Builder topic_desp(ByteString topic_desp) {
      this.topic_desp = topic_desp;
      return this;
    }

    /**
     * 分论坛Id
     */
    public Builder topic_id(String topic_id) {
      this.topic_id = topic_id;
      return this;
    }

    @Override
    public SetTopicReq build() {
      // Throws unless user_info, topic_title, topic_logo_url and topic_desp are all set. topic_id
      // alone may be left out.
      checkRequiredFields();
      return new SetTopicReq(this);
    }
  }
}
