package pindaomedal_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class TGetUserGrailReq extends Message {

  public static final Long DEFAULT_UIN = 0L;

  @ProtoField(tag = 1, type = Datatype.UINT64)
  public Long uin;

  public TGetUserGrailReq() {
  }

  public TGetUserGrailReq(Long uin) {
    this.uin = uin;
  }

  private TGetUserGrailReq(Builder builder) {
    this(builder.uin);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TGetUserGrailReq)) return false;
    TGetUserGrailReq o = (TGetUserGrailReq) other;
    return equals(uin, o.uin);
  }

  @Override
  public int hashCode() {
    int result = (uin != null ? uin.hashCode() : 0);
    return result;
  }

  public static final class Builder extends Message.Builder<TGetUserGrailReq> {

    public Long uin;

    public Builder() {
    }

    public Builder(TGetUserGrailReq message) {
      super(message);
      if (message == null) return;
      this.uin = message.uin;
    }

    public Builder uin(Long uin) {
      this.uin = uin;
      return this;
    }

    @Override
    public TGetUserGrailReq build() {
      return new TGetUserGrailReq(this);
    }
  }
}
