package favorite_pb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class TAddFavRsp extends Message {

  public static final Integer DEFAULT_RESULT = 0;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public Integer result;

  public TAddFavRsp() {
  }

  public TAddFavRsp(Integer result) {
    this.result = result;
  }

  private TAddFavRsp(Builder builder) {
    this(builder.result);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TAddFavRsp)) return false;
    TAddFavRsp o = (TAddFavRsp) other;
    return equals(result, o.result);
  }

  @Override
  public int hashCode() {
    int result = (this.result != null ? this.result.hashCode() : 0);
    return result;
  }

  public static final class Builder extends Message.Builder<TAddFavRsp> {

    public Integer result;

    public Builder() {
    }

    public Builder(TAddFavRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    @Override
    public TAddFavRsp build() {
      return new TAddFavRsp(this);
    }
  }
}
