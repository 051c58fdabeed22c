/*
 * Holds a required result code and session id plus an optional byte error message, under tags 1 to
 * 3. Values reach the message through Builder setters and build. build checks the two required
 * fields first, then the private constructor copies all three values and records the builder.
 * equals and hashCode both cover every field, and the hash is cached after its first nonzero
 * computation.
 */
package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class AddBlackListSessRsp extends Message {
  public static final Integer DEFAULT_RESULT = 0;
  public static final ByteString DEFAULT_ERRORMSG = ByteString.EMPTY;
  public static final Integer DEFAULT_SESSION_ID = 0;
  @ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.UINT32)
  public final Integer result;
  /**
   * This is the only field without REQUIRED, so build accepts a null errormsg and it can stay null
   * in the finished message.
   */
  @ProtoField(tag = 2, type = Message.Datatype.BYTES)
  public final ByteString errormsg;
  @ProtoField(tag = 3, label = Message.Label.REQUIRED, type = Message.Datatype.UINT32)
  public final Integer session_id;
  public AddBlackListSessRsp(Integer result, ByteString errormsg, Integer session_id) {
    this.result = result;
    this.errormsg = errormsg;
    this.session_id = session_id;
  }
  private AddBlackListSessRsp(Builder builder) {
    this(builder.result, builder.errormsg, builder.session_id);
    setBuilder(builder);
  }
  @Override
  public boolean equals(Object o) {
    if(o == this) return true;
    if(!(o instanceof AddBlackListSessRsp)) {
      return false;
    }
    AddBlackListSessRsp o_ = (AddBlackListSessRsp)o;
    return equals(result, o_.result) && equals(errormsg, o_.errormsg) && equals(session_id, o_.session_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The field must be read as this.result here because the local variable result shadows it.
    // Example: result 0, errormsg null and session_id 5 give (0*37+0)*37+5 = 5.
    return result != 0 ? result : (hashCode = (((this.result != null ? this.result.hashCode() : 0) * 37 + (errormsg != null ? errormsg.hashCode() : 0)) * 37 + (session_id != null ? session_id.hashCode() : 0))); 
  }
  public static final class Builder extends Message.Builder<AddBlackListSessRsp> {
    public Integer result;
    public ByteString errormsg;
    public Integer session_id;
    public Builder() {
      super();
    }
    public Builder(AddBlackListSessRsp message) {
      super(message);
      // Passing null skips copying and leaves result, errormsg and session_id unset.
      if(message == null) return;
      result = message.result;
      errormsg = message.errormsg;
      session_id = message.session_id;
    }
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }
    public Builder errormsg(ByteString errormsg) {
      this.errormsg = errormsg;
      return this;
    }
    public Builder session_id(Integer session_id) {
      this.session_id = session_id;
      return this;
    }
    @Override
    public AddBlackListSessRsp build() {
      // The required-field check covers result and session_id. A missing errormsg does not stop
      // the build.
      checkRequiredFields();
      return new AddBlackListSessRsp(this);
    }
  }
}
