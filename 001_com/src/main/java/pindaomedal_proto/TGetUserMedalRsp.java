package pindaomedal_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class TGetUserMedalRsp extends Message {

  public static final Integer DEFAULT_RESULT = 0;
  public static final List<MedalBaseInfo> DEFAULT_MEDAL_INFOS = Collections.emptyList();
  public static final Integer DEFAULT_LEVEL = 0;
  public static final Integer DEFAULT_CURLEVELSCORE = 0;
  public static final Integer DEFAULT_NEXTLEVELSCORE = 0;
  public static final ByteString DEFAULT_FACE = ByteString.EMPTY;
  public static final Integer DEFAULT_USERSCORE = 0;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public Integer result;

  @ProtoField(tag = 2, label = Label.REPEATED, messageType = MedalBaseInfo.class)
  public List<MedalBaseInfo> medal_infos;

  @ProtoField(tag = 3, type = Datatype.UINT32)
  public Integer level;

  @ProtoField(tag = 4, type = Datatype.UINT32)
  public Integer curLevelScore;

  @ProtoField(tag = 5, type = Datatype.UINT32)
  public Integer nextLevelScore;

  @ProtoField(tag = 6, type = Datatype.BYTES)
  public ByteString face;

  @ProtoField(tag = 7, type = Datatype.UINT32)
  public Integer userScore;

  public TGetUserMedalRsp() {
  }

  public TGetUserMedalRsp(Integer result, List<MedalBaseInfo> medal_infos, Integer level, Integer curLevelScore, Integer nextLevelScore, ByteString face, Integer userScore) {
    this.result = result;
    this.medal_infos = medal_infos;
    this.level = level;
    this.curLevelScore = curLevelScore;
    this.nextLevelScore = nextLevelScore;
    this.face = face;
    this.userScore = userScore;
  }

  private TGetUserMedalRsp(Builder builder) {
    this(builder.result, builder.medal_infos, builder.level, builder.curLevelScore, builder.nextLevelScore, builder.face, builder.userScore);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TGetUserMedalRsp)) return false;
    TGetUserMedalRsp o = (TGetUserMedalRsp) other;
    return equals(result, o.result)
        && equals(medal_infos, o.medal_infos)
        && equals(level, o.level)
        && equals(curLevelScore, o.curLevelScore)
        && equals(nextLevelScore, o.nextLevelScore)
        && equals(face, o.face)
        && equals(userScore, o.userScore);
  }

  @Override
  public int hashCode() {
    int result = (this.result != null ? this.result.hashCode() : 0);
    result = result * 37 + (medal_infos != null ? medal_infos.hashCode() : 1);
    result = result * 37 + (level != null ? level.hashCode() : 0);
    result = result * 37 + (curLevelScore != null ? curLevelScore.hashCode() : 0);
    result = result * 37 + (nextLevelScore != null ? nextLevelScore.hashCode() : 0);
    result = result * 37 + (face != null ? face.hashCode() : 0);
    result = result * 37 + (userScore != null ? userScore.hashCode() : 0);
    return result;
  }

  public static final class Builder extends Message.Builder<TGetUserMedalRsp> {

    public Integer result;
    public List<MedalBaseInfo> medal_infos;
    public Integer level;
    public Integer curLevelScore;
    public Integer nextLevelScore;
    public ByteString face;
    public Integer userScore;

    public Builder() {
    }

    public Builder(TGetUserMedalRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.medal_infos = copyOf(message.medal_infos);
      this.level = message.level;
      this.curLevelScore = message.curLevelScore;
      this.nextLevelScore = message.nextLevelScore;
      this.face = message.face;
      this.userScore = message.userScore;
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder medal_infos(List<MedalBaseInfo> medal_infos) {
      this.medal_infos = checkForNulls(medal_infos);
      return this;
    }

    public Builder level(Integer level) {
      this.level = level;
      return this;
    }

    public Builder curLevelScore(Integer curLevelScore) {
      this.curLevelScore = curLevelScore;
      return this;
    }

    public Builder nextLevelScore(Integer nextLevelScore) {
      this.nextLevelScore = nextLevelScore;
      return this;
    }

    public Builder face(ByteString face) {
      this.face = face;
      return this;
    }

    public Builder userScore(Integer userScore) {
      this.userScore = userScore;
      return this;
    }

    @Override
    public TGetUserMedalRsp build() {
      return new TGetUserMedalRsp(this);
    }
  }
}
