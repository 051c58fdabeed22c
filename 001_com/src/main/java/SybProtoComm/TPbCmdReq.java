package SybProtoComm;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * One command of a package: its head and the encoded business request.
 */
public final class TPbCmdReq extends Message {

  public static final ByteString DEFAULT_CMD_REQ_BODY = ByteString.EMPTY;

  @ProtoField(tag = 1)
  public TPbCmdReqHead cmd_req_head;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public ByteString cmd_req_body;

  public TPbCmdReq() {
  }

  public TPbCmdReq(TPbCmdReqHead cmd_req_head, ByteString cmd_req_body) {
    this.cmd_req_head = cmd_req_head;
    this.cmd_req_body = cmd_req_body;
  }

  private TPbCmdReq(Builder builder) {
    this(builder.cmd_req_head, builder.cmd_req_body);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TPbCmdReq)) return false;
    TPbCmdReq o = (TPbCmdReq) other;
    return equals(cmd_req_head, o.cmd_req_head)
        && equals(cmd_req_body, o.cmd_req_body);
  }

  @Override
  public int hashCode() {
    int result = (cmd_req_head != null ? cmd_req_head.hashCode() : 0);
    result = result * 37 + (cmd_req_body != null ? cmd_req_body.hashCode() : 0);
    return result;
  }

  public static final class Builder extends Message.Builder<TPbCmdReq> {

    public TPbCmdReqHead cmd_req_head;
    public ByteString cmd_req_body;

    public Builder() {
    }

    public Builder(TPbCmdReq message) {
      super(message);
      if (message == null) return;
      this.cmd_req_head = message.cmd_req_head;
      this.cmd_req_body = message.cmd_req_body;
    }

    public Builder cmd_req_head(TPbCmdReqHead cmd_req_head) {
      this.cmd_req_head = cmd_req_head;
      return this;
    }

    public Builder cmd_req_body(ByteString cmd_req_body) {
      this.cmd_req_body = cmd_req_body;
      return this;
    }

    @Override
    public TPbCmdReq build() {
      return new TPbCmdReq(this);
    }
  }
}
