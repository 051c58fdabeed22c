package SybProtoComm;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class TPbCmdReqHead extends Message {

  public static final Integer DEFAULT_SEQNO = 0;
  public static final Integer DEFAULT_CMDID = 0;
  public static final Integer DEFAULT_SYB_ST_TYPE = 0;
  public static final ByteString DEFAULT_SYB_ST_DATA = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.UINT32)
  public Integer seqno;

  @ProtoField(tag = 2, type = Datatype.UINT32)
  public Integer cmdid;

  @ProtoField(tag = 3, type = Datatype.UINT32)
  public Integer syb_st_type;

  @ProtoField(tag = 4, type = Datatype.BYTES)
  public ByteString syb_st_data;

  public TPbCmdReqHead() {
  }

  public TPbCmdReqHead(Integer seqno, Integer cmdid, Integer syb_st_type, ByteString syb_st_data) {
    this.seqno = seqno;
    this.cmdid = cmdid;
    this.syb_st_type = syb_st_type;
    this.syb_st_data = syb_st_data;
  }

  private TPbCmdReqHead(Builder builder) {
    this(builder.seqno, builder.cmdid, builder.syb_st_type, builder.syb_st_data);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TPbCmdReqHead)) return false;
    TPbCmdReqHead o = (TPbCmdReqHead) other;
    return equals(seqno, o.seqno)
        && equals(cmdid, o.cmdid)
        && equals(syb_st_type, o.syb_st_type)
        && equals(syb_st_data, o.syb_st_data);
  }

  @Override
  public int hashCode() {
    int result = (seqno != null ? seqno.hashCode() : 0);
    result = result * 37 + (cmdid != null ? cmdid.hashCode() : 0);
    result = result * 37 + (syb_st_type != null ? syb_st_type.hashCode() : 0);
    result = result * 37 + (syb_st_data != null ? syb_st_data.hashCode() : 0);
    return result;
  }

  public static final class Builder extends Message.Builder<TPbCmdReqHead> {

    public Integer seqno;
    public Integer cmdid;
    public Integer syb_st_type;
    public ByteString syb_st_data;

    public Builder() {
    }

    public Builder(TPbCmdReqHead message) {
      super(message);
      if (message == null) return;
      this.seqno = message.seqno;
      this.cmdid = message.cmdid;
      this.syb_st_type = message.syb_st_type;
      this.syb_st_data = message.syb_st_data;
    }

    public Builder seqno(Integer seqno) {
      this.seqno = seqno;
      return this;
    }

    public Builder cmdid(Integer cmdid) {
      this.cmdid = cmdid;
      return this;
    }

    public Builder syb_st_type(Integer syb_st_type) {
      this.syb_st_type = syb_st_type;
      return this;
    }

    public Builder syb_st_data(ByteString syb_st_data) {
      this.syb_st_data = syb_st_data;
      return this;
    }

    @Override
    public TPbCmdReqHead build() {
      return new TPbCmdReqHead(this);
    }
  }
}
