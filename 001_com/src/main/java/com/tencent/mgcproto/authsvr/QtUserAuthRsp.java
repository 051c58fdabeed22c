/*
 * Protobuf message holding a required uint32 result and an optional errmsg kept as raw bytes, so
 * turning errmsg into text is left to the reader. It is built through the nested Builder, whose
 * build() checks the required field first. equals and hashCode cover both fields, and the hash is
 * cached after first use.
 */
package com.tencent.mgcproto.authsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class QtUserAuthRsp extends Message {

  public static final Integer DEFAULT_RESULT = 0;
  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;

  @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
  public final Integer result;

  @ProtoField(tag = 2, type = BYTES)
  public final ByteString errmsg;

  public QtUserAuthRsp(Integer result, ByteString errmsg) {
    this.result = result;
    this.errmsg = errmsg;
  }

  private QtUserAuthRsp(Builder builder) {
    this(builder.result, builder.errmsg);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof QtUserAuthRsp)) return false;
    QtUserAuthRsp o = (QtUserAuthRsp) other;
    return equals(result, o.result)
        && equals(errmsg, o.errmsg);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // this.result is needed because the local variable result shadows the field. Example: result
      // 1 with errmsg null gives 1 * 37 + 0 = 37.
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<QtUserAuthRsp> {

    public Integer result;
    public ByteString errmsg;

    public Builder() {
    }

    public Builder(QtUserAuthRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.errmsg = message.errmsg;
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder errmsg(ByteString errmsg) {
      this.errmsg = errmsg;
      return this;
    }

    @Override
    public QtUserAuthRsp build() {
      // Only result is REQUIRED, so a builder with errmsg unset still passes this check.
      checkRequiredFields();
      return new QtUserAuthRsp(this);
    }
  }
}
