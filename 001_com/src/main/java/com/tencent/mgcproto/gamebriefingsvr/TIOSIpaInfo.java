/*
 * Holds the iOS package details that TGameBriefingBaseInfo embeds as field tag 5, as an immutable
 * Wire protobuf message of ten optional scalar and byte-string fields. Callers set values on the
 * Builder and call build(), which passes the builder to the private constructor. That constructor
 * delegates to the public all-fields constructor and then registers the builder. equals and
 * hashCode compare the same ten fields, and the hash is cached after the first nonzero result.
 */
package com.tencent.mgcproto.gamebriefingsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class TIOSIpaInfo extends Message {

  /**
   * Schema defaults for each field. The constructors do not apply them, so an unset field stays
   * null on the message.
   */
  public static final ByteString DEFAULT_BUNDLEID = ByteString.EMPTY;
  public static final Integer DEFAULT_CHANNELID = 0;
  public static final ByteString DEFAULT_VERSION = ByteString.EMPTY;
  public static final Integer DEFAULT_VERSIONCODE = 0;
  public static final ByteString DEFAULT_ITUNESSTOREURL = ByteString.EMPTY;
  public static final Integer DEFAULT_FILESIZE = 0;
  public static final ByteString DEFAULT_SIGNATUREMD5 = ByteString.EMPTY;
  public static final ByteString DEFAULT_IPADOWNLOADURL = ByteString.EMPTY;
  public static final ByteString DEFAULT_MINIOSVERSION = ByteString.EMPTY;
  public static final ByteString DEFAULT_SCHEMAURL = ByteString.EMPTY;

  /**
   * No field here carries a REQUIRED label, so every field may be null on a built message.
   */
  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString bundleid;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer channelid;

  @ProtoField(tag = 3, type = Datatype.BYTES)
  public final ByteString version;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer versioncode;

  @ProtoField(tag = 5, type = Datatype.BYTES)
  public final ByteString itunesstoreurl;

  /**
   * filesize is a 32-bit INT32, so it holds values up to Integer.MAX_VALUE.
   */
  @ProtoField(tag = 6, type = Datatype.INT32)
  public final Integer filesize;

  @ProtoField(tag = 7, type = Datatype.BYTES)
  public final ByteString signaturemd5;

  @ProtoField(tag = 8, type = Datatype.BYTES)
  public final ByteString ipadownloadurl;

  @ProtoField(tag = 9, type = Datatype.BYTES)
  public final ByteString miniosversion;

  @ProtoField(tag = 10, type = Datatype.BYTES)
  public final ByteString schemaurl;

  /**
   * Used only by Builder.build(). Field assignment happens in the delegated constructor first,
   * because Java requires the this(...) call to come first.
   */
  private TIOSIpaInfo(Builder builder) {
    this(builder.bundleid, builder.channelid, builder.version, builder.versioncode, builder.itunesstoreurl, builder.filesize, builder.signaturemd5, builder.ipadownloadurl, builder.miniosversion, builder.schemaurl);
    setBuilder(builder);
  }

  /**
   * Stores every argument by reference with no checks, including nulls.
   */
  public TIOSIpaInfo(ByteString bundleid, Integer channelid, ByteString version, Integer versioncode, ByteString itunesstoreurl, Integer filesize, ByteString signaturemd5, ByteString ipadownloadurl, ByteString miniosversion, ByteString schemaurl) {
    this.bundleid = bundleid;
    this.channelid = channelid;
    this.version = version;
    this.versioncode = versioncode;
    this.itunesstoreurl = itunesstoreurl;
    this.filesize = filesize;
    this.signaturemd5 = signaturemd5;
    this.ipadownloadurl = ipadownloadurl;
    this.miniosversion = miniosversion;
    this.schemaurl = schemaurl;
  }

  @Override
  public boolean equals(Object other) {
    // An identity match returns true at once. instanceof then rejects null and other types before
    // the field-by-field comparison.
    if (other == this) return true;
    if (!(other instanceof TIOSIpaInfo)) return false;
    TIOSIpaInfo o = (TIOSIpaInfo) other;
    return equals(bundleid, o.bundleid)
        && equals(channelid, o.channelid)
        && equals(version, o.version)
        && equals(versioncode, o.versioncode)
        && equals(itunesstoreurl, o.itunesstoreurl)
        && equals(filesize, o.filesize)
        && equals(signaturemd5, o.signaturemd5)
        && equals(ipadownloadurl, o.ipadownloadurl)
        && equals(miniosversion, o.miniosversion)
        && equals(schemaurl, o.schemaurl);
  }

  @Override
  public int hashCode() {
    // The cache is the inherited hashCode field, and 0 means not computed. For example, a message
    // with all ten fields null folds to 0*37+0 = 0 at every step, so its hash is never cached and
    // is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      // Folds each field as result*37 + hash in declaration order, with a null field contributing
      // 0. Reordering the lines changes the resulting values.
      result = bundleid != null ? bundleid.hashCode() : 0;
      result = result * 37 + (channelid != null ? channelid.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (versioncode != null ? versioncode.hashCode() : 0);
      result = result * 37 + (itunesstoreurl != null ? itunesstoreurl.hashCode() : 0);
      result = result * 37 + (filesize != null ? filesize.hashCode() : 0);
      result = result * 37 + (signaturemd5 != null ? signaturemd5.hashCode() : 0);
      result = result * 37 + (ipadownloadurl != null ? ipadownloadurl.hashCode() : 0);
      result = result * 37 + (miniosversion != null ? miniosversion.hashCode() : 0);
      result = result * 37 + (schemaurl != null ? schemaurl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<TIOSIpaInfo> {

    public ByteString bundleid;
    public Integer channelid;
    public ByteString version;
    public Integer versioncode;
    public ByteString itunesstoreurl;
    public Integer filesize;
    public ByteString signaturemd5;
    public ByteString ipadownloadurl;
    public ByteString miniosversion;
    public ByteString schemaurl;

    public Builder() {
    }

    /**
     * Copies every field from an existing message so it can be edited and rebuilt. A null message
     * leaves all ten fields null.
     */
    public Builder(TIOSIpaInfo message) {
      super(message);
      if (message == null) return;
      this.bundleid = message.bundleid;
      this.channelid = message.channelid;
      this.version = message.version;
      this.versioncode = message.versioncode;
      this.itunesstoreurl = message.itunesstoreurl;
      this.filesize = message.filesize;
      this.signaturemd5 = message.signaturemd5;
      this.ipadownloadurl = message.ipadownloadurl;
      this.miniosversion = message.miniosversion;
      this.schemaurl = message.schemaurl;
    }

    /**
     * Setters return this for chaining and accept null to clear a field.
     */
    public Builder bundleid(ByteString bundleid) {
      this.bundleid = bundleid;
      return this;
    }

    public Builder channelid(Integer channelid) {
      this.channelid = channelid;
      return this;
    }

    public Builder version(ByteString version) {
      this.version = version;
      return this;
    }

    public Builder versioncode(Integer versioncode) {
      this.versioncode = versioncode;
      return this;
    }

    public Builder itunesstoreurl(ByteString itunesstoreurl) {
      this.itunesstoreurl = itunesstoreurl;
      return this;
    }

    public Builder filesize(Integer filesize) {
      this.filesize = filesize;
      return this;
    }

    public Builder signaturemd5(ByteString signaturemd5) {
      this.signaturemd5 = signaturemd5;
      return this;
    }

    public Builder ipadownloadurl(ByteString ipadownloadurl) {
      this.ipadownloadurl = ipadownloadurl;
      return this;
    }

    public Builder miniosversion(ByteString miniosversion) {
      this.miniosversion = miniosversion;
      return this;
    }

    public Builder schemaurl(ByteString schemaurl) {
      this.schemaurl = schemaurl;
      return this;
    }

    /**
     * Unlike TGameBriefingBaseInfo.Builder, no required-field check runs here, since this message
     * has no required fields.
     */
    @Override
    public TIOSIpaInfo build() {
      return new TIOSIpaInfo(this);
    }
  }
}
