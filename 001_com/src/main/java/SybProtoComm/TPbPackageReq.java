package SybProtoComm;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class TPbPackageReq extends Message {


  @ProtoField(tag = 1)
  public TPbPkgReqHead pkg_req_head;

  @ProtoField(tag = 2)
  public TPbCmdReq cmd_req;

  public TPbPackageReq() {
  }

  public TPbPackageReq(TPbPkgReqHead pkg_req_head, TPbCmdReq cmd_req) {
    this.pkg_req_head = pkg_req_head;
    this.cmd_req = cmd_req;
  }

  private TPbPackageReq(Builder builder) {
    this(builder.pkg_req_head, builder.cmd_req);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TPbPackageReq)) return false;
    TPbPackageReq o = (TPbPackageReq) other;
    return equals(pkg_req_head, o.pkg_req_head)
        && equals(cmd_req, o.cmd_req);
  }

  @Override
  public int hashCode() {
    int result = (pkg_req_head != null ? pkg_req_head.hashCode() : 0);
    result = result * 37 + (cmd_req != null ? cmd_req.hashCode() : 0);
    return result;
  }

  public static final class Builder extends Message.Builder<TPbPackageReq> {

    public TPbPkgReqHead pkg_req_head;
    public TPbCmdReq cmd_req;

    public Builder() {
    }

    public Builder(TPbPackageReq message) {
      super(message);
      if (message == null) return;
      this.pkg_req_head = message.pkg_req_head;
      this.cmd_req = message.cmd_req;
    }

    public Builder pkg_req_head(TPbPkgReqHead pkg_req_head) {
      this.pkg_req_head = pkg_req_head;
      return this;
    }

    public Builder cmd_req(TPbCmdReq cmd_req) {
      this.cmd_req = cmd_req;
      return this;
    }

    @Override
    public TPbPackageReq build() {
      return new TPbPackageReq(this);
    }
  }
}
