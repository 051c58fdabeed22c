/*
 * Immutable Wire message holding a required unsigned result code and an optional error text. The
 * nested Builder collects both fields, and build() checks the required field before the private
 * constructor copies them over. Equality compares both fields, and the hash is computed once and
 * then cached.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class OpCheckSuperUserRsp extends Message {

  /**
   * These defaults are not applied by the constructors or the builder, so a field left unset stays
   * null.
   */
  public static final Integer DEFAULT_RESULT = 0;
  public static final String DEFAULT_ERROR_MSG = "";

  @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
  public final Integer result;

  @ProtoField(tag = 2, type = STRING)
  public final String error_msg;

  public OpCheckSuperUserRsp(Integer result, String error_msg) {
    this.result = result;
    this.error_msg = error_msg;
  }

  /**
   * This is the path build() uses; setBuilder is handed the builder only after both fields have
   * been assigned.
   */
  private OpCheckSuperUserRsp(Builder builder) {
    this(builder.result, builder.error_msg);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof OpCheckSuperUserRsp)) return false;
    OpCheckSuperUserRsp o = (OpCheckSuperUserRsp) other;
    return equals(result, o.result)
        && equals(error_msg, o.error_msg);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means "not computed yet". For example,
    // result 2 with a null error_msg gives 2*37+0 = 74, while result 0 with a null error_msg gives
    // 0, so that message is rehashed on every call.
    int result = hashCode;
    if (result == 0) {
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<OpCheckSuperUserRsp> {

    public Integer result;
    public String error_msg;

    public Builder() {
    }

    public Builder(OpCheckSuperUserRsp message) {
      super(message);
      if (message != null) {
        this.result = message.result;
        this.error_msg = message.error_msg;
      }
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder error_msg(String error_msg) {
      this.error_msg = error_msg;
      return this;
    }

    @Override
    public OpCheckSuperUserRsp build() {
      // Rejects a builder whose REQUIRED result is unset; error_msg may stay null.
      checkRequiredFields();
      return new OpCheckSuperUserRsp(this);
    }
  }
}
