package videoinfosvr_protos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class SVideoInfo extends Message {

  public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;
  public static final ByteString DEFAULT_PIC_URL = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public ByteString title;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public ByteString pic_url;

  public SVideoInfo() {
  }

  public SVideoInfo(ByteString title, ByteString pic_url) {
    this.title = title;
    this.pic_url = pic_url;
  }

  private SVideoInfo(Builder builder) {
    this(builder.title, builder.pic_url);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SVideoInfo)) return false;
    SVideoInfo o = (SVideoInfo) other;
    return equals(title, o.title)
        && equals(pic_url, o.pic_url);
  }

  @Override
  public int hashCode() {
    int result = (title != null ? title.hashCode() : 0);
    result = result * 37 + (pic_url != null ? pic_url.hashCode() : 0);
    return result;
  }

  public static final class Builder extends Message.Builder<SVideoInfo> {

    public ByteString title;
    public ByteString pic_url;

    public Builder() {
    }

    public Builder(SVideoInfo message) {
      super(message);
      if (message == null) return;
      this.title = message.title;
      this.pic_url = message.pic_url;
    }

    public Builder title(ByteString title) {
      this.title = title;
      return this;
    }

    public Builder pic_url(ByteString pic_url) {
      this.pic_url = pic_url;
      return this;
    }

    @Override
    public SVideoInfo build() {
      return new SVideoInfo(this);
    }
  }
}
