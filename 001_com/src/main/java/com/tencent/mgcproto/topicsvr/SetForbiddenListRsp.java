/*
 * Response message for the forbidden-list request, with a required result code and optional
 * response wording bytes. Its Builder's build() checks that result is set before constructing.
 * Equality and the cached hash cover only these two fields.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.ENUM;
import static com.squareup.wire1.Message.Label.REQUIRED;
import static com.tencent.mgcproto.topicsvr.ErrCode.ERR_CODE_OK;

/**
 * 设置分论坛删贴封禁列表
 */
public final class SetForbiddenListRsp extends Message {

  /**
   * These defaults are not applied automatically, so an unset result or wording stays null in the
   * built message.
   */
  public static final ErrCode DEFAULT_RESULT = ERR_CODE_OK;
  public static final ByteString DEFAULT_RSP_WORDING = ByteString.EMPTY;

  /**
   * 请求结果
   */
  @ProtoField(tag = 1, label = REQUIRED, type = ENUM)
  public final ErrCode result;

  @ProtoField(tag = 2, type = BYTES)
  public final ByteString rsp_wording;

  public SetForbiddenListRsp(ErrCode result, ByteString rsp_wording) {
    this.result = result;
    this.rsp_wording = rsp_wording;
  }

  private SetForbiddenListRsp(Builder builder) {
    this(builder.result, builder.rsp_wording);
    setBuilder(builder);
  }

  @Override public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SetForbiddenListRsp)) return false;
    SetForbiddenListRsp o_ = (SetForbiddenListRsp) o;
    return equals(result, o_.result)
        && equals(rsp_wording, o_.rsp_wording);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The field must be read as this.result because the local accumulator shadows it. With both
      // fields null the hash is 0*37+0 = 0, which looks uncomputed, so it is recomputed on each
      // call.
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (rsp_wording != null ? rsp_wording.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SetForbiddenListRsp> {

    public ErrCode result;
    public ByteString rsp_wording;

    public Builder() {
    }

    public Builder(SetForbiddenListRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.rsp_wording = message.rsp_wording;
    }

    /**
     * 请求结果
     */
    public Builder result(ErrCode result) {
      this.result = result;
      return this;
    }

    public Builder rsp_wording(ByteString rsp_wording) {
      this.rsp_wording = rsp_wording;
      return this;
    }

    @Override
    public SetForbiddenListRsp build() {
      // Only result is REQUIRED, so a response without rsp_wording still builds.
      checkRequiredFields();
      return new SetForbiddenListRsp(this);
    }
  }
}
