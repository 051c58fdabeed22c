/*
 * Request message that marks one comment, named by comment_id within the floor topic_id, as a hot
 * comment on behalf of the operator op_uuid. Six of its seven fields are REQUIRED; only topic_uuid
 * is optional. It is assembled through the nested Builder, whose build() checks the required
 * fields before calling the private constructor. equals and hashCode cover all seven fields in tag
 * order, and the hash is cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

/**
 * 设置评论为热门评论
*/
public final class OpAddToHotListReq extends Message {

  /**
   * Defaults for unset fields; the fields themselves stay null when unset. These constants are
   * declared in a different order from the tags, so do not read tag order from them.
   */
  public static final String DEFAULT_COMMENT_ID = "";
  public static final String DEFAULT_OP_UUID = "";
  public static final String DEFAULT_TOPIC_ID = "";
  public static final String DEFAULT_TOPIC_UUID = "";
  public static final Integer DEFAULT_APP_ID = 0;
  public static final Integer DEFAULT_CLIENT_TYPE = 0;
  public static final Integer DEFAULT_TOPIC_TYPE = 0;

  @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer app_id;

  @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer client_type;

  /**
   * 操作者uin/uid
   */
  @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String op_uuid;

  /**
   * 评论楼层id
   */
  @ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String topic_id;

  /**
   * topic_type is REQUIRED alongside the floor id, so a request that names a floor without giving
   * its type is stopped at build().
   */
  @ProtoField(tag = 5, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer topic_type;

  /**
   * 评论楼层uuid
   */
  @ProtoField(tag = 6, type = Message.Datatype.STRING)
  public final String topic_uuid;

  /**
   * 目标操作评论id
   */
  @ProtoField(tag = 7, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String comment_id;

  /**
   * Parameters follow tag order, from app_id first to comment_id last, and positional callers must
   * match it. This path performs no required-field check.
   */
  public OpAddToHotListReq(Integer app_id, Integer client_type, String op_uuid, String topic_id, Integer topic_type, String topic_uuid, String comment_id) {
    this.app_id = app_id;
    this.client_type = client_type;
    this.op_uuid = op_uuid;
    this.topic_id = topic_id;
    this.topic_type = topic_type;
    this.topic_uuid = topic_uuid;
    this.comment_id = comment_id;
  }

  private OpAddToHotListReq(Builder builder) {
    this(builder.app_id, builder.client_type, builder.op_uuid, builder.topic_id, builder.topic_type, builder.topic_uuid, builder.comment_id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OpAddToHotListReq)) return false;
    OpAddToHotListReq other = (OpAddToHotListReq) o;
    return equals(app_id, other.app_id)
        && equals(client_type, other.client_type)
        && equals(op_uuid, other.op_uuid)
        && equals(topic_id, other.topic_id)
        && equals(topic_type, other.topic_type)
        && equals(topic_uuid, other.topic_uuid)
        && equals(comment_id, other.comment_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Folds the seven fields in tag order as result*37 plus the field hash, with null adding 0.
      // For example, with only app_id = 1 set, six multiplications by 37 give 37^6 = 2565726409,
      // which wraps to the int -1729240887.
      result = app_id != null ? app_id.hashCode() : 0;
      result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
      result = result * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
      result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
      result = result * 37 + (topic_type != null ? topic_type.hashCode() : 0);
      result = result * 37 + (topic_uuid != null ? topic_uuid.hashCode() : 0);
      result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<OpAddToHotListReq> {

    public Integer app_id;

    public Integer client_type;

    /**
     * 操作者uin/uid
     */
    public String op_uuid;

    /**
     * 评论楼层id
     */
    public String topic_id;

    public Integer topic_type;

    /**
     * 评论楼层uuid
     */
    public String topic_uuid;

    /**
     * 目标操作评论id
     */
    public String comment_id;

    public Builder() {
    }

    /**
     * Copies every field from an existing request so it can be altered and rebuilt; a null message
     * returns early and leaves all fields null.
     */
    public Builder(OpAddToHotListReq message) {
      super(message);
      if (message == null) return;
      this.app_id = message.app_id;
      this.client_type = message.client_type;
      this.op_uuid = message.op_uuid;
      this.topic_id = message.topic_id;
      this.topic_type = message.topic_type;
      this.topic_uuid = message.topic_uuid;
      this.comment_id = message.comment_id;
    }

    public Builder app_id(Integer app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder client_type(Integer client_type) {
      this.client_type = client_type;
      return this;
    }

    /**
     * 操作者uin/uid
     */
    public Builder op_uuid(String op_uuid) {
      this.op_uuid = op_uuid;
      return this;
    }

    /**
     * 评论楼层id
     */
    public Builder topic_id(String topic_id) {
      this.topic_id = topic_id;
      return this;
    }

    public Builder topic_type(Integer topic_type) {
      this.topic_type = topic_type;
      return this;
    }

    /**
     * 评论楼层uuid
     */
    public Builder topic_uuid(String topic_uuid) {
      this.topic_uuid = topic_uuid;
      return this;
    }

    /**
     * 目标操作评论id
     */
    public Builder comment_id(String comment_id) {
      this.comment_id = comment_id;
      return this;
    }

    @Override
    public OpAddToHotListReq build() {
      // Rejects a builder missing any of the six required fields before the private constructor
      // runs; topic_uuid may stay null.
      checkRequiredFields();
      return new OpAddToHotListReq(this);
    }
  }
}
