package videoinfosvr_protos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetVideoInfoReq extends Message {

  public static final ByteString DEFAULT_URL = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public ByteString url;

  public GetVideoInfoReq() {
  }

  public GetVideoInfoReq(ByteString url) {
    this.url = url;
  }

  private GetVideoInfoReq(Builder builder) {
    this(builder.url);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetVideoInfoReq)) return false;
    GetVideoInfoReq o = (GetVideoInfoReq) other;
    return equals(url, o.url);
  }

  @Override
  public int hashCode() {
    int result = (url != null ? url.hashCode() : 0);
    return result;
  }

  public static final class Builder extends Message.Builder<GetVideoInfoReq> {

    public ByteString url;

    public Builder() {
    }

    public Builder(GetVideoInfoReq message) {
      super(message);
      if (message == null) return;
      this.url = message.url;
    }

    public Builder url(ByteString url) {
      this.url = url;
      return this;
    }

    @Override
    public GetVideoInfoReq build() {
      return new GetVideoInfoReq(this);
    }
  }
}
