package SybProtoComm;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class TPbCmdRsp extends Message {

  public static final ByteString DEFAULT_CMD_RSP_BODY = ByteString.EMPTY;

  @ProtoField(tag = 1)
  public TPbCmdRspHead cmd_rsp_head;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public ByteString cmd_rsp_body;

  public TPbCmdRsp() {
  }

  public TPbCmdRsp(TPbCmdRspHead cmd_rsp_head, ByteString cmd_rsp_body) {
    this.cmd_rsp_head = cmd_rsp_head;
    this.cmd_rsp_body = cmd_rsp_body;
  }

  private TPbCmdRsp(Builder builder) {
    this(builder.cmd_rsp_head, builder.cmd_rsp_body);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TPbCmdRsp)) return false;
    TPbCmdRsp o = (TPbCmdRsp) other;
    return equals(cmd_rsp_head, o.cmd_rsp_head)
        && equals(cmd_rsp_body, o.cmd_rsp_body);
  }

  @Override
  public int hashCode() {
    int result = (cmd_rsp_head != null ? cmd_rsp_head.hashCode() : 0);
    result = result * 37 + (cmd_rsp_body != null ? cmd_rsp_body.hashCode() : 0);
    return result;
  }

  public static final class Builder extends Message.Builder<TPbCmdRsp> {

    public TPbCmdRspHead cmd_rsp_head;
    public ByteString cmd_rsp_body;

    public Builder() {
    }

    public Builder(TPbCmdRsp message) {
      super(message);
      if (message == null) return;
      this.cmd_rsp_head = message.cmd_rsp_head;
      this.cmd_rsp_body = message.cmd_rsp_body;
    }

    public Builder cmd_rsp_head(TPbCmdRspHead cmd_rsp_head) {
      this.cmd_rsp_head = cmd_rsp_head;
      return this;
    }

    public Builder cmd_rsp_body(ByteString cmd_rsp_body) {
      this.cmd_rsp_body = cmd_rsp_body;
      return this;
    }

    @Override
    public TPbCmdRsp build() {
      return new TPbCmdRsp(this);
    }
  }
}
