package com.tencent.mgcproto.templatecfgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * One app's template configuration file, keyed by appid.
 */
public final class AppCfg extends Message {

  public static final ByteString DEFAULT_APPID = ByteString.EMPTY;
  public static final ByteString DEFAULT_CFG_FILE = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString appid;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString cfg_file;

  public AppCfg(ByteString appid, ByteString cfg_file) {
    this.appid = appid;
    this.cfg_file = cfg_file;
  }

  private AppCfg(Builder builder) {
    this(builder.appid, builder.cfg_file);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppCfg)) return false;
    AppCfg o = (AppCfg) other;
    return equals(appid, o.appid)
        && equals(cfg_file, o.cfg_file);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (appid != null ? appid.hashCode() : 0);
      result = result * 37 + (cfg_file != null ? cfg_file.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<AppCfg> {

    public ByteString appid;
    public ByteString cfg_file;

    public Builder() {
    }

    public Builder(AppCfg message) {
      super(message);
      if (message == null) return;
      this.appid = message.appid;
      this.cfg_file = message.cfg_file;
    }

    public Builder appid(ByteString appid) {
      this.appid = appid;
      return this;
    }

    public Builder cfg_file(ByteString cfg_file) {
      this.cfg_file = cfg_file;
      return this;
    }

    @Override
    public AppCfg build() {
      return new AppCfg(this);
    }
  }
}
