package com.tencent.mgcproto.tafproxysvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class TAndroidApkInfo extends Message {

  public static final ByteString DEFAULT_PKGNAME = ByteString.EMPTY;
  public static final ByteString DEFAULT_APKDOWNLOADURL = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString pkgname;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString apkdownloadurl;

  public TAndroidApkInfo(ByteString pkgname, ByteString apkdownloadurl) {
    this.pkgname = pkgname;
    this.apkdownloadurl = apkdownloadurl;
  }

  private TAndroidApkInfo(Builder builder) {
    this(builder.pkgname, builder.apkdownloadurl);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TAndroidApkInfo)) return false;
    TAndroidApkInfo o = (TAndroidApkInfo) other;
    return equals(pkgname, o.pkgname)
        && equals(apkdownloadurl, o.apkdownloadurl);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (pkgname != null ? pkgname.hashCode() : 0);
      result = result * 37 + (apkdownloadurl != null ? apkdownloadurl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<TAndroidApkInfo> {

    public ByteString pkgname;
    public ByteString apkdownloadurl;

    public Builder() {
    }

    public Builder(TAndroidApkInfo message) {
      super(message);
      if (message == null) return;
      this.pkgname = message.pkgname;
      this.apkdownloadurl = message.apkdownloadurl;
    }

    public Builder pkgname(ByteString pkgname) {
      this.pkgname = pkgname;
      return this;
    }

    public Builder apkdownloadurl(ByteString apkdownloadurl) {
      this.apkdownloadurl = apkdownloadurl;
      return this;
    }

    @Override
    public TAndroidApkInfo build() {
      return new TAndroidApkInfo(this);
    }
  }
}
