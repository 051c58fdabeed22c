package videoinfosvr_protos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import rsp_errno.RspResult;

import okio.ByteString;

public final class GetVideoInfoRsp extends Message {

  public static final ByteString DEFAULT_REQ_URL = ByteString.EMPTY;

  @ProtoField(tag = 1)
  public RspResult result;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public ByteString req_url;

  @ProtoField(tag = 3)
  public SVideoInfo videoinfo;

  public GetVideoInfoRsp() {
  }

  public GetVideoInfoRsp(RspResult result, ByteString req_url, SVideoInfo videoinfo) {
    this.result = result;
    this.req_url = req_url;
    this.videoinfo = videoinfo;
  }

  private GetVideoInfoRsp(Builder builder) {
    this(builder.result, builder.req_url, builder.videoinfo);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetVideoInfoRsp)) return false;
    GetVideoInfoRsp o = (GetVideoInfoRsp) other;
    return equals(result, o.result)
        && equals(req_url, o.req_url)
        && equals(videoinfo, o.videoinfo);
  }

  @Override
  public int hashCode() {
    int result = (this.result != null ? this.result.hashCode() : 0);
    result = result * 37 + (req_url != null ? req_url.hashCode() : 0);
    result = result * 37 + (videoinfo != null ? videoinfo.hashCode() : 0);
    return result;
  }

  public static final class Builder extends Message.Builder<GetVideoInfoRsp> {

    public RspResult result;
    public ByteString req_url;
    public SVideoInfo videoinfo;

    public Builder() {
    }

    public Builder(GetVideoInfoRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.req_url = message.req_url;
      this.videoinfo = message.videoinfo;
    }

    public Builder result(RspResult result) {
      this.result = result;
      return this;
    }

    public Builder req_url(ByteString req_url) {
      this.req_url = req_url;
      return this;
    }

    public Builder videoinfo(SVideoInfo videoinfo) {
      this.videoinfo = videoinfo;
      return this;
    }

    @Override
    public GetVideoInfoRsp build() {
      return new GetVideoInfoRsp(this);
    }
  }
}
