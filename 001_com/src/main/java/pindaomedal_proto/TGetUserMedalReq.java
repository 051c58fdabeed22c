package pindaomedal_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class TGetUserMedalReq extends Message {

  public static final Long DEFAULT_UIN = 0L;
  public static final Long DEFAULT_MEDAL_APPID = 0L;

  @ProtoField(tag = 1, type = Datatype.UINT64)
  public Long uin;

  @ProtoField(tag = 2, type = Datatype.UINT64)
  public Long medal_appid;

  public TGetUserMedalReq() {
  }

  public TGetUserMedalReq(Long uin, Long medal_appid) {
    this.uin = uin;
    this.medal_appid = medal_appid;
  }

  private TGetUserMedalReq(Builder builder) {
    this(builder.uin, builder.medal_appid);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TGetUserMedalReq)) return false;
    TGetUserMedalReq o = (TGetUserMedalReq) other;
    return equals(uin, o.uin)
        && equals(medal_appid, o.medal_appid);
  }

  @Override
  public int hashCode() {
    int result = (uin != null ? uin.hashCode() : 0);
    result = result * 37 + (medal_appid != null ? medal_appid.hashCode() : 0);
    return result;
  }

  public static final class Builder extends Message.Builder<TGetUserMedalReq> {

    public Long uin;
    public Long medal_appid;

    public Builder() {
    }

    public Builder(TGetUserMedalReq message) {
      super(message);
      if (message == null) return;
      this.uin = message.uin;
      this.medal_appid = message.medal_appid;
    }

    public Builder uin(Long uin) {
      this.uin = uin;
      return this;
    }

    public Builder medal_appid(Long medal_appid) {
      this.medal_appid = medal_appid;
      return this;
    }

    @Override
    public TGetUserMedalReq build() {
      return new TGetUserMedalReq(this);
    }
  }
}
