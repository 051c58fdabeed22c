package SybProtoComm;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class TPbPackageRsp extends Message {


  @ProtoField(tag = 1)
  public TPbCmdRsp cmd_rsp;

  public TPbPackageRsp() {
  }

  public TPbPackageRsp(TPbCmdRsp cmd_rsp) {
    this.cmd_rsp = cmd_rsp;
  }

  private TPbPackageRsp(Builder builder) {
    this(builder.cmd_rsp);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TPbPackageRsp)) return false;
    TPbPackageRsp o = (TPbPackageRsp) other;
    return equals(cmd_rsp, o.cmd_rsp);
  }

  @Override
  public int hashCode() {
    int result = (cmd_rsp != null ? cmd_rsp.hashCode() : 0);
    return result;
  }

  public static final class Builder extends Message.Builder<TPbPackageRsp> {

    public TPbCmdRsp cmd_rsp;

    public Builder() {
    }

    public Builder(TPbPackageRsp message) {
      super(message);
      if (message == null) return;
      this.cmd_rsp = message.cmd_rsp;
    }

    public Builder cmd_rsp(TPbCmdRsp cmd_rsp) {
      this.cmd_rsp = cmd_rsp;
      return this;
    }

    @Override
    public TPbPackageRsp build() {
      return new TPbPackageRsp(this);
    }
  }
}
