package rsp_errno;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * result 0 is success; res_msg is the server's message otherwise.
 */
public final class RspResult extends Message {

  public static final Integer DEFAULT_RESULT = 0;
  public static final ByteString DEFAULT_RES_MSG = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public Integer result;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public ByteString res_msg;

  public RspResult() {
  }

  public RspResult(Integer result, ByteString res_msg) {
    this.result = result;
    this.res_msg = res_msg;
  }

  private RspResult(Builder builder) {
    this(builder.result, builder.res_msg);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RspResult)) return false;
    RspResult o = (RspResult) other;
    return equals(result, o.result)
        && equals(res_msg, o.res_msg);
  }

  @Override
  public int hashCode() {
    int result = (this.result != null ? this.result.hashCode() : 0);
    result = result * 37 + (res_msg != null ? res_msg.hashCode() : 0);
    return result;
  }

  public static final class Builder extends Message.Builder<RspResult> {

    public Integer result;
    public ByteString res_msg;

    public Builder() {
    }

    public Builder(RspResult message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.res_msg = message.res_msg;
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder res_msg(ByteString res_msg) {
      this.res_msg = res_msg;
      return this;
    }

    @Override
    public RspResult build() {
      return new RspResult(this);
    }
  }
}
