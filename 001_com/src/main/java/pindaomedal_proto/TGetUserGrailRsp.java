package pindaomedal_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class TGetUserGrailRsp extends Message {

  public static final List<MedalBaseInfo> DEFAULT_GRAIL_INFOS = Collections.emptyList();

  @ProtoField(tag = 1, label = Label.REPEATED, messageType = MedalBaseInfo.class)
  public List<MedalBaseInfo> grail_infos;

  public TGetUserGrailRsp() {
  }

  public TGetUserGrailRsp(List<MedalBaseInfo> grail_infos) {
    this.grail_infos = grail_infos;
  }

  private TGetUserGrailRsp(Builder builder) {
    this(builder.grail_infos);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TGetUserGrailRsp)) return false;
    TGetUserGrailRsp o = (TGetUserGrailRsp) other;
    return equals(grail_infos, o.grail_infos);
  }

  @Override
  public int hashCode() {
    int result = (grail_infos != null ? grail_infos.hashCode() : 1);
    return result;
  }

  public static final class Builder extends Message.Builder<TGetUserGrailRsp> {

    public List<MedalBaseInfo> grail_infos;

    public Builder() {
    }

    public Builder(TGetUserGrailRsp message) {
      super(message);
      if (message == null) return;
      this.grail_infos = copyOf(message.grail_infos);
    }

    public Builder grail_infos(List<MedalBaseInfo> grail_infos) {
      this.grail_infos = checkForNulls(grail_infos);
      return this;
    }

    @Override
    public TGetUserGrailRsp build() {
      return new TGetUserGrailRsp(this);
    }
  }
}
