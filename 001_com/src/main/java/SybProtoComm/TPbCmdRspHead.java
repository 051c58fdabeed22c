package SybProtoComm;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

/**
 * cmd_result_id 0 is success; reason is the server's message for any other value.
 */
public final class TPbCmdRspHead extends Message {

  public static final Integer DEFAULT_CMD_RESULT_ID = 0;
  public static final String DEFAULT_REASON = "";

  @ProtoField(tag = 1, type = Datatype.INT32)
  public Integer cmd_result_id;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public String reason;

  public TPbCmdRspHead() {
  }

  public TPbCmdRspHead(Integer cmd_result_id, String reason) {
    this.cmd_result_id = cmd_result_id;
    this.reason = reason;
  }

  private TPbCmdRspHead(Builder builder) {
    this(builder.cmd_result_id, builder.reason);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TPbCmdRspHead)) return false;
    TPbCmdRspHead o = (TPbCmdRspHead) other;
    return equals(cmd_result_id, o.cmd_result_id)
        && equals(reason, o.reason);
  }

  @Override
  public int hashCode() {
    int result = (cmd_result_id != null ? cmd_result_id.hashCode() : 0);
    result = result * 37 + (reason != null ? reason.hashCode() : 0);
    return result;
  }

  public static final class Builder extends Message.Builder<TPbCmdRspHead> {

    public Integer cmd_result_id;
    public String reason;

    public Builder() {
    }

    public Builder(TPbCmdRspHead message) {
      super(message);
      if (message == null) return;
      this.cmd_result_id = message.cmd_result_id;
      this.reason = message.reason;
    }

    public Builder cmd_result_id(Integer cmd_result_id) {
      this.cmd_result_id = cmd_result_id;
      return this;
    }

    public Builder reason(String reason) {
      this.reason = reason;
      return this;
    }

    @Override
    public TPbCmdRspHead build() {
      return new TPbCmdRspHead(this);
    }
  }
}
