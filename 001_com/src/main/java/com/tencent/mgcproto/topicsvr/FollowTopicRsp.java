/*
 * Reply to a follow request, carrying a REQUIRED ErrCode result, optional wording bytes and
 * optional echoes of the user info and topic id. The Builder accumulates these through chained
 * setters. build() checks that result is set, then the private constructor passes the values to
 * the public one and copies the builder's unknown fields. Instances never change after
 * construction, and equals and the cached hash cover all four fields.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.ENUM;
import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class FollowTopicRsp extends Message {

  /**
   * These defaults are exposed for readers only; unset optional fields remain null in both the
   * builder and the message.
   */
  public static final String DEFAULT_TOPIC_ID = "";

  public static final ErrCode DEFAULT_RESULT = ErrCode.ERR_CODE_OK;

  public static final ByteString DEFAULT_RSP_WORDING = ByteString.EMPTY;

  @ProtoField(label = REQUIRED, tag = 1, type = ENUM)
  public final ErrCode result;

  /**
   * Kept as raw bytes, not a String, so no character decoding happens in this class.
   */
  @ProtoField(tag = 2, type = BYTES)
  public final ByteString rsp_wording;

  @ProtoField(tag = 3)
  public final UserCommonInfo user_info;

  @ProtoField(tag = 4, type = STRING)
  public final String topic_id;

  public FollowTopicRsp(ErrCode result, ByteString rsp_wording, UserCommonInfo user_info, String topic_id) {
    this.result = result;
    this.rsp_wording = rsp_wording;
    this.user_info = user_info;
    this.topic_id = topic_id;
  }

  private FollowTopicRsp(FollowTopicRsp.Builder builder) {
    this(builder.result, builder.rsp_wording, builder.user_info, builder.topic_id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FollowTopicRsp)) return false;
    FollowTopicRsp other = (FollowTopicRsp) o;
    return equals(result, other.result)
        && equals(rsp_wording, other.rsp_wording)
        && equals(user_info, other.user_info)
        && equals(topic_id, other.topic_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Folds the four hashes with a multiplier of 37, with null counting as 0; a total of 0 is
      // not cached, so it is recomputed on each call.
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (rsp_wording != null ? rsp_wording.hashCode() : 0);
      result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
      result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FollowTopicRsp> {

    public ErrCode result;

    public ByteString rsp_wording;

    public UserCommonInfo user_info;

    public String topic_id;

    public Builder() {
    }

    /**
     * super(message) also copies the source's unknown fields, so rebuilding from a received reply
     * keeps data this class has no field for.
     */
    public Builder(FollowTopicRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.rsp_wording = message.rsp_wording;
      this.user_info = message.user_info;
      this.topic_id = message.topic_id;
    }

    public FollowTopicRsp.Builder result(ErrCode result) {
      this.result = result;
      return this;
    }

    public FollowTopicRsp.Builder rsp_wording(ByteString rsp_wording) {
      this.rsp_wording = rsp_wording;
      return this;
    }

    public FollowTopicRsp.Builder user_info(UserCommonInfo user_info) {
      this.user_info = user_info;
      return this;
    }

    public FollowTopicRsp.Builder topic_id(String topic_id) {
      this.topic_id = topic_id;
      return this;
    }

    @Override
    public FollowTopicRsp build() {
      // Fails if result is null; the remaining fields are not checked.
      checkRequiredFields();
      return new FollowTopicRsp(this);
    }
  }
}
