/*
 * Holds the reply to the session-tagged blacklist deletion: a result code, an optional error
 * message as raw bytes, and the session id. Its fields, tags and required labels match
 * CommentHideSessRsp. Even so, the two types never compare equal, because equals first requires a
 * DelBlackListSessRsp. build() checks result and session_id before copying the three fields.
 */
package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class DelBlackListSessRsp extends Message {

  public static final Integer DEFAULT_RESULT = 0;

  /**
   * This default is never substituted for an unset errormsg, which stays null.
   */
  public static final ByteString DEFAULT_ERRORMSG = ByteString.EMPTY;

  public static final Integer DEFAULT_SESSION_ID = 0;

  /**
   * 结果码
   */
  @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer result;

  /**
   * 错误信息
   */
  @ProtoField(tag = 2, type = Message.Datatype.BYTES)
  public final ByteString errormsg;

  /**
   * 会话id
   */
  @ProtoField(tag = 3, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer session_id;

  /**
   * Takes the values unchecked, so result or session_id may be null here.
   */
  public DelBlackListSessRsp(Integer result, ByteString errormsg, Integer session_id) {
    this.result = result;
    this.errormsg = errormsg;
    this.session_id = session_id;
  }

  private DelBlackListSessRsp(Builder builder) {
    this(builder.result, builder.errormsg, builder.session_id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DelBlackListSessRsp)) return false;
    DelBlackListSessRsp o = (DelBlackListSessRsp) other;
    return equals(result, o.result)
        && equals(errormsg, o.errormsg)
        && equals(session_id, o.session_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // For example, result 3, errormsg null and session_id 7 give 3*37+0 = 111, then 111*37+7 =
      // 4114.
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (errormsg != null ? errormsg.hashCode() : 0);
      result = result * 37 + (session_id != null ? session_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<DelBlackListSessRsp> {

    public Integer result;

    public ByteString errormsg;

    public Integer session_id;

    public Builder() {
    }

    /**
     * Copies the three references from message. A null message leaves an empty builder.
     */
    public Builder(DelBlackListSessRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.errormsg = message.errormsg;
      this.session_id = message.session_id;
    }

    /**
     * 结果码
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * 错误信息
     */
    public Builder errormsg(ByteString errormsg) {
      this.errormsg = errormsg;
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
    public DelBlackListSessRsp build() {
      // Fails if result or session_id is null; errormsg may stay unset.
      checkRequiredFields();
      return new DelBlackListSessRsp(this);
    }
  }
}
