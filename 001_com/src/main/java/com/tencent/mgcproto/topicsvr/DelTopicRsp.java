/*
 * Reply to a topic deletion: a REQUIRED ErrCode result, optional wording bytes, and optional
 * echoes of the user info, topic id and title. The Builder holds mutable copies of all five
 * fields. build() checks that result is present, then the private constructor passes the fields to
 * the public one and attaches the builder's unknown fields. The message is read-only afterward;
 * equals compares the fields in declaration order and the hash is cached after first use.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.ENUM;
import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class DelTopicRsp extends Message {

  /**
   * None of these four defaults is assigned by the constructors; they are reference values for
   * code reading fields that came back null.
   */
  public static final String DEFAULT_TOPIC_ID = "";

  public static final ErrCode DEFAULT_RESULT = ErrCode.ERR_CODE_OK;

  public static final ByteString DEFAULT_RSP_WORDING = ByteString.EMPTY;

  public static final ByteString DEFAULT_TOPIC_TITLE = ByteString.EMPTY;

  @ProtoField(label = REQUIRED, tag = 1, type = ENUM)
  public final ErrCode result;

  @ProtoField(tag = 2, type = BYTES)
  public final ByteString rsp_wording;

  @ProtoField(tag = 3)
  public final UserCommonInfo user_info;

  @ProtoField(tag = 4, type = STRING)
  public final String topic_id;

  /**
   * Only result carries REQUIRED, so a reply may omit the title even though DelTopicReq requires
   * it.
   */
  @ProtoField(tag = 5, type = BYTES)
  public final ByteString topic_title;

  /**
   * Fields receive the argument references directly, so the UserCommonInfo object is shared with
   * the caller rather than copied.
   */
  public DelTopicRsp(ErrCode result, ByteString rsp_wording, UserCommonInfo user_info, String topic_id, ByteString topic_title) {
    this.result = result;
    this.rsp_wording = rsp_wording;
    this.user_info = user_info;
    this.topic_id = topic_id;
    this.topic_title = topic_title;
  }

  private DelTopicRsp(DelTopicRsp.Builder builder) {
    this(builder.result, builder.rsp_wording, builder.user_info, builder.topic_id, builder.topic_title);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DelTopicRsp)) return false;
    DelTopicRsp other = (DelTopicRsp) o;
    return equals(result, other.result)
        && equals(rsp_wording, other.rsp_wording)
        && equals(user_info, other.user_info)
        && equals(topic_id, other.topic_id)
        && equals(topic_title, other.topic_title);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: result and rsp_wording null make this step 0; with user_info null, topic_id "a"
      // and topic_title null, the steps give 0, then 97, then 97*37+0 = 3589.
      result = (this.result != null ? this.result.hashCode() : 0) * 37
          + (rsp_wording != null ? rsp_wording.hashCode() : 0);
      result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
      result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
      result = result * 37 + (topic_title != null ? topic_title.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<DelTopicRsp> {

    public ErrCode result;

    public ByteString rsp_wording;

    public UserCommonInfo user_info;

    public String topic_id;

    public ByteString topic_title;

    public Builder() {
    }

    /**
     * Returning after super(message) on null leaves every field null, the same as the no-argument
     * constructor.
     */
    public Builder(DelTopicRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.rsp_wording = message.rsp_wording;
      this.user_info = message.user_info;
      this.topic_id = message.topic_id;
      this.topic_title = message.topic_title;
    }

    public DelTopicRsp.Builder result(ErrCode result) {
      this.result = result;
      return this;
    }

    public DelTopicRsp.Builder rsp_wording(ByteString rsp_wording) {
      this.rsp_wording = rsp_wording;
      return this;
    }

    public DelTopicRsp.Builder user_info(UserCommonInfo user_info) {
      this.user_info = user_info;
      return this;
    }

    public DelTopicRsp.Builder topic_id(String topic_id) {
      this.topic_id = topic_id;
      return this;
    }

    public DelTopicRsp.Builder topic_title(ByteString topic_title) {
      this.topic_title = topic_title;
      return this;
    }

    @Override
    public DelTopicRsp build() {
      // Throws if result is unset; all other fields are optional.
      checkRequiredFields();
      return new DelTopicRsp(this);
    }
  }
}
