/*
 * Holds a session-tagged request about a comment, or a second-level reply under it, on a topic
 * post, as an immutable Wire protobuf message. Callers fill a CommentHideSessReq.Builder through
 * its chained setters and then call build(). build() checks the seven REQUIRED fields before the
 * private constructor copies all eleven builder fields and hands the builder to setBuilder. The
 * public constructor skips that check. equals and hashCode cover the same eleven fields, and
 * hashCode keeps its result in the inherited hashCode field.
 */
package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class CommentHideSessReq extends Message {

  /**
   * These DEFAULT_ constants are never written into a field by this class, so an unset field stays
   * null rather than taking its default.
   */
  public static final String DEFAULT_COMMENT_ID = "";

  public static final String DEFAULT_COMMENT_UUID = "";

  public static final String DEFAULT_REPLY_ID = "";

  public static final String DEFAULT_REPLY_UUID = "";

  public static final String DEFAULT_OP_UUID = "";

  public static final String DEFAULT_TOPIC_ID = "";

  public static final Integer DEFAULT_APP_ID = 0;

  public static final Integer DEFAULT_CLIENT_TYPE = 0;

  public static final Integer DEFAULT_TOPIC_TYPE = 0;

  public static final Integer DEFAULT_OP_TYPE = 0;

  public static final Integer DEFAULT_SESSION_ID = 0;

  /**
   * 应用id
   */
  @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer app_id;

  /**
   * client_type is optional, so build() accepts it unset and leaves it null. Like every UINT32
   * field here, it is held in a signed Integer, so a wire value above 2147483647 reads as
   * negative; for example, 4294967295 arrives as -1.
   */
  @ProtoField(tag = 2, type = Message.Datatype.UINT32)
  public final Integer client_type;

  /**
   * 主贴内容ID
   */
  @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String topic_id;

  /**
   * 主贴类型
   */
  @ProtoField(tag = 4, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer topic_type;

  /**
   * 评论id
   */
  @ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String comment_id;

  /**
   * UUID[可选]
   */
  @ProtoField(tag = 6, type = Message.Datatype.STRING)
  public final String comment_uuid;

  /**
   * 二级评论id
   */
  @ProtoField(tag = 7, type = Message.Datatype.STRING)
  public final String reply_id;

  /**
   * UUID[可选]
   */
  @ProtoField(tag = 8, type = Message.Datatype.STRING)
  public final String reply_uuid;

  /**
   * 执行操作者的uuid（必选）
   */
  @ProtoField(tag = 9, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String op_uuid;

  /**
   * 操作类型
   */
  @ProtoField(tag = 10, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer op_type;

  /**
   * 会话id
   */
  @ProtoField(tag = 11, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer session_id;

  /**
   * Assigns the arguments as given and checks none of the REQUIRED fields, so a message made here
   * can hold null for a required field. Only build() enforces them.
   */
  public CommentHideSessReq(Integer app_id, Integer client_type, String topic_id, Integer topic_type, String comment_id, String comment_uuid, String reply_id, String reply_uuid, String op_uuid, Integer op_type, Integer session_id) {
    this.app_id = app_id;
    this.client_type = client_type;
    this.topic_id = topic_id;
    this.topic_type = topic_type;
    this.comment_id = comment_id;
    this.comment_uuid = comment_uuid;
    this.reply_id = reply_id;
    this.reply_uuid = reply_uuid;
    this.op_uuid = op_uuid;
    this.op_type = op_type;
    this.session_id = session_id;
  }

  /**
   * Reached only from Builder.build(), after the required-field check. The fields are set through
   * this(...) first, and only then does the builder go to setBuilder.
   */
  private CommentHideSessReq(Builder builder) {
    this(builder.app_id, builder.client_type, builder.topic_id, builder.topic_type, builder.comment_id, builder.comment_uuid, builder.reply_id, builder.reply_uuid, builder.op_uuid, builder.op_type, builder.session_id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CommentHideSessReq)) return false;
    CommentHideSessReq o = (CommentHideSessReq) other;
    // Two requests are equal only when all eleven fields match pairwise through the inherited
    // two-argument equals, and && stops at the first mismatch. A null or differently typed
    // argument fails the instanceof test and gives false.
    return equals(app_id, o.app_id)
        && equals(client_type, o.client_type)
        && equals(topic_id, o.topic_id)
        && equals(topic_type, o.topic_type)
        && equals(comment_id, o.comment_id)
        && equals(comment_uuid, o.comment_uuid)
        && equals(reply_id, o.reply_id)
        && equals(reply_uuid, o.reply_uuid)
        && equals(op_uuid, o.op_uuid)
        && equals(op_type, o.op_type)
        && equals(session_id, o.session_id);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means not yet computed. A message whose fields happen to hash to 0 is
    // therefore recomputed on each call, which still yields 0 because every field is final and
    // holds an immutable String or Integer.
    int result = hashCode;
    if (result == 0) {
      // Fields are folded in declaration order as result*37+fieldHash, with null counting as 0 and
      // int overflow wrapping silently. For example, app_id 1 and client_type 2 give 1*37+2 = 39
      // after two steps, and each later null field just multiplies by 37.
      result = app_id != null ? app_id.hashCode() : 0;
      result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
      result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
      result = result * 37 + (topic_type != null ? topic_type.hashCode() : 0);
      result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
      result = result * 37 + (comment_uuid != null ? comment_uuid.hashCode() : 0);
      result = result * 37 + (reply_id != null ? reply_id.hashCode() : 0);
      result = result * 37 + (reply_uuid != null ? reply_uuid.hashCode() : 0);
      result = result * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
      result = result * 37 + (op_type != null ? op_type.hashCode() : 0);
      result = result * 37 + (session_id != null ? session_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * A mutable staging area whose fields are public and may be assigned directly or through setters
   * that return this, so calls chain. Nothing is validated until build().
   */
  public static final class Builder extends Message.Builder<CommentHideSessReq> {

    public Integer app_id;

    public Integer client_type;

    public String topic_id;

    public Integer topic_type;

    public String comment_id;

    public String comment_uuid;

    public String reply_id;

    public String reply_uuid;

    public String op_uuid;

    public Integer op_type;

    public Integer session_id;

    public Builder() {
    }

    /**
     * Copies each field reference from message, so a caller can change a few fields and build a
     * new message. Sharing is harmless because String and Integer are immutable. A null message
     * leaves an empty builder, after super(message) has already run.
     */
    public Builder(CommentHideSessReq message) {
      super(message);
      if (message == null) return;
      this.app_id = message.app_id;
      this.client_type = message.client_type;
      this.topic_id = message.topic_id;
      this.topic_type = message.topic_type;
      this.comment_id = message.comment_id;
      this.comment_uuid = message.comment_uuid;
      this.reply_id = message.reply_id;
      this.reply_uuid = message.reply_uuid;
      this.op_uuid = message.op_uuid;
      this.op_type = message.op_type;
      this.session_id = message.session_id;
    }

    /**
     * 应用id
     */
    public Builder app_id(Integer app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder client_type(Integer client_type) {
      this.client_type = client_type;
      return this;
    }

    /**
     * 主贴内容ID
     */
    public Builder topic_id(String topic_id) {
      this.topic_id = topic_id;
      return this;
    }

    /**
     * 主贴类型
     */
    public Builder topic_type(Integer topic_type) {
      this.topic_type = topic_type;
      return this;
    }

    /**
     * 评论id
     */
    public Builder comment_id(String comment_id) {
      this.comment_id = comment_id;
      return this;
    }

    /**
     * UUID[可选]
     */
    public Builder comment_uuid(String comment_uuid) {
      this.comment_uuid = comment_uuid;
      return this;
    }

    /**
     * 二级评论id
     */
    public Builder reply_id(String reply_id) {
      this.reply_id = reply_id;
      return this;
    }

    /**
     * UUID[可选]
     */
    public Builder reply_uuid(String reply_uuid) {
      this.reply_uuid = reply_uuid;
      return this;
    }

    /**
     * 执行操作者的uuid（必选）
     */
    public Builder op_uuid(String op_uuid) {
      this.op_uuid = op_uuid;
      return this;
    }

    /**
     * 操作类型
     */
    public Builder op_type(Integer op_type) {
      this.op_type = op_type;
      return this;
    }

    /**
     * 会话id
     */
    public Builder session_id(Integer session_id) {
      this.session_id = session_id;
      return this;
    }

    @Override
    public CommentHideSessReq build() {
      // Fails when any of app_id, topic_id, topic_type, comment_id, op_uuid, op_type or session_id
      // is null. client_type, comment_uuid, reply_id and reply_uuid may stay null.
      checkRequiredFields();
      return new CommentHideSessReq(this);
    }
  }
}
