package pindaomedal_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * Texts and urls travel as UTF-8 bytes; animation_url is absent for medals without an animation.
 */
public final class MedalBaseInfo extends Message {

  public static final Integer DEFAULT_MEDALID = 0;
  public static final ByteString DEFAULT_MEDAL_NAME = ByteString.EMPTY;
  public static final ByteString DEFAULT_PIC_URL = ByteString.EMPTY;
  public static final ByteString DEFAULT_EXPLAINTION = ByteString.EMPTY;
  public static final Integer DEFAULT_MEDAL_TYPE = 0;
  public static final ByteString DEFAULT_SMALL_PIC_URL = ByteString.EMPTY;
  public static final Integer DEFAULT_OWN_FLAG = 0;
  public static final ByteString DEFAULT_ANIMATION_URL = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.UINT32)
  public Integer medalid;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public ByteString medal_name;

  @ProtoField(tag = 3, type = Datatype.BYTES)
  public ByteString pic_url;

  @ProtoField(tag = 4, type = Datatype.BYTES)
  public ByteString explaintion;

  @ProtoField(tag = 5, type = Datatype.UINT32)
  public Integer medal_type;

  @ProtoField(tag = 6, type = Datatype.BYTES)
  public ByteString small_pic_url;

  @ProtoField(tag = 7, type = Datatype.UINT32)
  public Integer own_flag;

  @ProtoField(tag = 8, type = Datatype.BYTES)
  public ByteString animation_url;

  public MedalBaseInfo() {
  }

  public MedalBaseInfo(Integer medalid, ByteString medal_name, ByteString pic_url, ByteString explaintion, Integer medal_type, ByteString small_pic_url, Integer own_flag, ByteString animation_url) {
    this.medalid = medalid;
    this.medal_name = medal_name;
    this.pic_url = pic_url;
    this.explaintion = explaintion;
    this.medal_type = medal_type;
    this.small_pic_url = small_pic_url;
    this.own_flag = own_flag;
    this.animation_url = animation_url;
  }

  private MedalBaseInfo(Builder builder) {
    this(builder.medalid, builder.medal_name, builder.pic_url, builder.explaintion, builder.medal_type, builder.small_pic_url, builder.own_flag, builder.animation_url);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MedalBaseInfo)) return false;
    MedalBaseInfo o = (MedalBaseInfo) other;
    return equals(medalid, o.medalid)
        && equals(medal_name, o.medal_name)
        && equals(pic_url, o.pic_url)
        && equals(explaintion, o.explaintion)
        && equals(medal_type, o.medal_type)
        && equals(small_pic_url, o.small_pic_url)
        && equals(own_flag, o.own_flag)
        && equals(animation_url, o.animation_url);
  }

  @Override
  public int hashCode() {
    int result = (medalid != null ? medalid.hashCode() : 0);
    result = result * 37 + (medal_name != null ? medal_name.hashCode() : 0);
    result = result * 37 + (pic_url != null ? pic_url.hashCode() : 0);
    result = result * 37 + (explaintion != null ? explaintion.hashCode() : 0);
    result = result * 37 + (medal_type != null ? medal_type.hashCode() : 0);
    result = result * 37 + (small_pic_url != null ? small_pic_url.hashCode() : 0);
    result = result * 37 + (own_flag != null ? own_flag.hashCode() : 0);
    result = result * 37 + (animation_url != null ? animation_url.hashCode() : 0);
    return result;
  }

  public static final class Builder extends Message.Builder<MedalBaseInfo> {

    public Integer medalid;
    public ByteString medal_name;
    public ByteString pic_url;
    public ByteString explaintion;
    public Integer medal_type;
    public ByteString small_pic_url;
    public Integer own_flag;
    public ByteString animation_url;

    public Builder() {
    }

    public Builder(MedalBaseInfo message) {
      super(message);
      if (message == null) return;
      this.medalid = message.medalid;
      this.medal_name = message.medal_name;
      this.pic_url = message.pic_url;
      this.explaintion = message.explaintion;
      this.medal_type = message.medal_type;
      this.small_pic_url = message.small_pic_url;
      this.own_flag = message.own_flag;
      this.animation_url = message.animation_url;
    }

    public Builder medalid(Integer medalid) {
      this.medalid = medalid;
      return this;
    }

    public Builder medal_name(ByteString medal_name) {
      this.medal_name = medal_name;
      return this;
    }

    public Builder pic_url(ByteString pic_url) {
      this.pic_url = pic_url;
      return this;
    }

    public Builder explaintion(ByteString explaintion) {
      this.explaintion = explaintion;
      return this;
    }

    public Builder medal_type(Integer medal_type) {
      this.medal_type = medal_type;
      return this;
    }

    public Builder small_pic_url(ByteString small_pic_url) {
      this.small_pic_url = small_pic_url;
      return this;
    }

    public Builder own_flag(Integer own_flag) {
      this.own_flag = own_flag;
      return this;
    }

    public Builder animation_url(ByteString animation_url) {
      this.animation_url = animation_url;
      return this;
    }

    @Override
    public MedalBaseInfo build() {
      return new MedalBaseInfo(this);
    }
  }
}
