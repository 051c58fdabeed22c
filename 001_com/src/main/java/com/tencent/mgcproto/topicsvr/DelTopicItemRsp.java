/*
 * Reply to a topic item deletion, holding a REQUIRED ErrCode result plus optional wording bytes,
 * the user's common info and the item id. The Builder collects fields through chained setters.
 * build() rejects a missing result before the private constructor copies the values and the
 * builder's unknown-field data into the immutable message. equals compares all four fields in
 * order, and hashCode folds them with a multiplier of 37, caching the result in the inherited
 * field.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.ENUM;
import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class DelTopicItemRsp extends Message {

  /**
   * These defaults are never written into the fields; an absent optional field is null, and
   * callers choose whether to fall back to them.
   */
  public static final String DEFAULT_TOPIC_ITEM_ID = "";

  public static final ErrCode DEFAULT_RESULT = ErrCode.ERR_CODE_OK;

  public static final ByteString DEFAULT_RSP_WORDING = ByteString.EMPTY;

  @ProtoField(label = REQUIRED, tag = 1, type = ENUM)
  public final ErrCode result;

  @ProtoField(tag = 2, type = BYTES)
  public final ByteString rsp_wording;

  @ProtoField(tag = 3)
  public final UserCommonInfo user_info;

  @ProtoField(tag = 4, type = STRING)
  public final String topic_item_id;

  /**
   * Stores the references as given, with no required-field check, so a null result is possible
   * only through this constructor.
   */
  public DelTopicItemRsp(ErrCode result, ByteString rsp_wording, UserCommonInfo user_info, String topic_item_id) {
    this.result = result;
    this.rsp_wording = rsp_wording;
    this.user_info = user_info;
    this.topic_item_id = topic_item_id;
  }

  private DelTopicItemRsp(DelTopicItemRsp.Builder builder) {
    this(builder.result, builder.rsp_wording, builder.user_info, builder.topic_item_id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DelTopicItemRsp)) return false;
    DelTopicItemRsp other = (DelTopicItemRsp) o;
    return equals(result, other.result)
        && equals(rsp_wording, other.rsp_wording)
        && equals(user_info, other.user_info)
        && equals(topic_item_id, other.topic_item_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies the running value by 37 and adds the next field's hash, treating null
      // as 0; int overflow simply wraps.
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (rsp_wording != null ? rsp_wording.hashCode() : 0);
      result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
      result = result * 37 + (topic_item_id != null ? topic_item_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<DelTopicItemRsp> {

    public ErrCode result;

    public ByteString rsp_wording;

    public UserCommonInfo user_info;

    public String topic_item_id;

    public Builder() {
    }

    /**
     * Copying from an existing message lets a caller change one field and rebuild, since the
     * message itself is immutable.
     */
    public Builder(DelTopicItemRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.rsp_wording = message.rsp_wording;
      this.user_info = message.user_info;
      this.topic_item_id = message.topic_item_id;
    }

    public DelTopicItemRsp.Builder result(ErrCode result) {
      this.result = result;
      return this;
    }

    public DelTopicItemRsp.Builder rsp_wording(ByteString rsp_wording) {
      this.rsp_wording = rsp_wording;
      return this;
    }

    public DelTopicItemRsp.Builder user_info(UserCommonInfo user_info) {
      this.user_info = user_info;
      return this;
    }

    public DelTopicItemRsp.Builder topic_item_id(String topic_item_id) {
      this.topic_item_id = topic_item_id;
      return this;
    }

    @Override
    public DelTopicItemRsp build() {
      // checkRequiredFields throws when result is null; the other three fields may stay unset.
      checkRequiredFields();
      return new DelTopicItemRsp(this);
    }
  }
}
