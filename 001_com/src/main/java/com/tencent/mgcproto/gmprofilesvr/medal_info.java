package com.tencent.mgcproto.gmprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class medal_info extends Message {

  public static final ByteString DEFAULT_BOSS_ID = ByteString.EMPTY;
  public static final ByteString DEFAULT_MEDAL_DESCRIPTION = ByteString.EMPTY;
  public static final ByteString DEFAULT_MEDAL_URL = ByteString.EMPTY;
  public static final Integer DEFAULT_MEDAL_TYPE = 0;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString boss_id;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString medal_description;

  @ProtoField(tag = 3, type = Datatype.BYTES)
  public final ByteString medal_url;

  @ProtoField(tag = 4, type = Datatype.UINT32)
  public final Integer medal_type;

  public medal_info(ByteString boss_id, ByteString medal_description, ByteString medal_url, Integer medal_type) {
    this.boss_id = boss_id;
    this.medal_description = medal_description;
    this.medal_url = medal_url;
    this.medal_type = medal_type;
  }

  private medal_info(Builder builder) {
    this(builder.boss_id, builder.medal_description, builder.medal_url, builder.medal_type);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof medal_info)) return false;
    medal_info o = (medal_info) other;
    return equals(boss_id, o.boss_id)
        && equals(medal_description, o.medal_description)
        && equals(medal_url, o.medal_url)
        && equals(medal_type, o.medal_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (boss_id != null ? boss_id.hashCode() : 0);
      result = result * 37 + (medal_description != null ? medal_description.hashCode() : 0);
      result = result * 37 + (medal_url != null ? medal_url.hashCode() : 0);
      result = result * 37 + (medal_type != null ? medal_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<medal_info> {

    public ByteString boss_id;
    public ByteString medal_description;
    public ByteString medal_url;
    public Integer medal_type;

    public Builder() {
    }

    public Builder(medal_info message) {
      super(message);
      if (message == null) return;
      this.boss_id = message.boss_id;
      this.medal_description = message.medal_description;
      this.medal_url = message.medal_url;
      this.medal_type = message.medal_type;
    }

    public Builder boss_id(ByteString boss_id) {
      this.boss_id = boss_id;
      return this;
    }

    public Builder medal_description(ByteString medal_description) {
      this.medal_description = medal_description;
      return this;
    }

    public Builder medal_url(ByteString medal_url) {
      this.medal_url = medal_url;
      return this;
    }

    public Builder medal_type(Integer medal_type) {
      this.medal_type = medal_type;
      return this;
    }

    @Override
    public medal_info build() {
      return new medal_info(this);
    }
  }
}
