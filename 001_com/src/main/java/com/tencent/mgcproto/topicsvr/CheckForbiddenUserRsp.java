/*
 * Response message for the forbidden-user check: a REQUIRED ErrCode result, optional byte wording
 * and an optional unsigned 32-bit flag. Values come in either through the public constructor or
 * through Builder setters and build(). build() checks that result is set before the private
 * constructor copies the builder's fields and unknown-field data. Fields are final, and equality
 * and the cached hash both cover all three fields in declaration order.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.ENUM;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class CheckForbiddenUserRsp extends Message {

  /**
   * These defaults are only published for callers; a field left unset stays null rather than
   * taking DEFAULT_RESULT, DEFAULT_RSP_WORDING or DEFAULT_FORBIDDEN_FLAG.
   */
  public static final ErrCode DEFAULT_RESULT = ErrCode.ERR_CODE_OK;

  public static final ByteString DEFAULT_RSP_WORDING = ByteString.EMPTY;

  public static final Integer DEFAULT_FORBIDDEN_FLAG = 0;

  @ProtoField(label = REQUIRED, tag = 1, type = ENUM)
  public final ErrCode result;

  @ProtoField(tag = 2, type = BYTES)
  public final ByteString rsp_wording;

  /**
   * UINT32 is held in a signed Integer, so wire values above 2147483647 appear negative;
   * 4294967295 reads back as -1.
   */
  @ProtoField(tag = 3, type = UINT32)
  public final Integer forbidden_flag;

  public CheckForbiddenUserRsp(ErrCode result, ByteString rsp_wording, Integer forbidden_flag) {
    this.result = result;
    this.rsp_wording = rsp_wording;
    this.forbidden_flag = forbidden_flag;
  }

  private CheckForbiddenUserRsp(CheckForbiddenUserRsp.Builder builder) {
    this(builder.result, builder.rsp_wording, builder.forbidden_flag);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CheckForbiddenUserRsp)) return false;
    CheckForbiddenUserRsp other = (CheckForbiddenUserRsp) o;
    return equals(result, other.result)
        && equals(rsp_wording, other.rsp_wording)
        && equals(forbidden_flag, other.forbidden_flag);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: result null, rsp_wording null and forbidden_flag 5 give (0*37+0)*37+5 = 5.
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (rsp_wording != null ? rsp_wording.hashCode() : 0);
      result = result * 37 + (forbidden_flag != null ? forbidden_flag.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<CheckForbiddenUserRsp> {

    public ErrCode result;

    public ByteString rsp_wording;

    public Integer forbidden_flag;

    public Builder() {
    }

    public Builder(CheckForbiddenUserRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.rsp_wording = message.rsp_wording;
      this.forbidden_flag = message.forbidden_flag;
    }

    public CheckForbiddenUserRsp.Builder result(ErrCode result) {
      this.result = result;
      return this;
    }

    public CheckForbiddenUserRsp.Builder rsp_wording(ByteString rsp_wording) {
      this.rsp_wording = rsp_wording;
      return this;
    }

    public CheckForbiddenUserRsp.Builder forbidden_flag(Integer forbidden_flag) {
      this.forbidden_flag = forbidden_flag;
      return this;
    }

    @Override
    public CheckForbiddenUserRsp build() {
      // Throws before construction if result, the only REQUIRED field, is still null.
      checkRequiredFields();
      return new CheckForbiddenUserRsp(this);
    }
  }
}
