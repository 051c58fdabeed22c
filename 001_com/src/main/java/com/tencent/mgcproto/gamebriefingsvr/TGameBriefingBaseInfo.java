/*
 * Holds one game's briefing record as an immutable Wire protobuf message: an id, name and
 * platform, nested per-platform package messages, a download count, several byte-string fields and
 * three repeated byte-string lists. Callers fill a Builder through chained setters, and build()
 * checks the required fields before passing the builder to the private constructor. That
 * constructor delegates to the public all-fields constructor and then registers the builder with
 * the base class. equals and hashCode both walk the same fourteen fields, and the hash is cached
 * in the inherited hashCode field.
 */
package com.tencent.mgcproto.gamebriefingsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class TGameBriefingBaseInfo extends Message {

  /**
   * Per-field defaults for the proto schema. Neither constructor substitutes them, so a field left
   * unset in the builder is null on the built message, not one of these values.
   */
  public static final Long DEFAULT_GAMEID = 0L;
  public static final ByteString DEFAULT_GAMENAME = ByteString.EMPTY;
  public static final Integer DEFAULT_PLATFORM = 0;
  public static final Integer DEFAULT_WEBDOWNLOADCOUNT = 0;
  public static final ByteString DEFAULT_ICONURL = ByteString.EMPTY;
  public static final List<ByteString> DEFAULT_SNAPSHOTURLLIST = Collections.emptyList();
  public static final ByteString DEFAULT_RECOMMONDVIDEOID = ByteString.EMPTY;
  public static final ByteString DEFAULT_RECOMMONDVIDEOPIC = ByteString.EMPTY;
  public static final ByteString DEFAULT_GAMEDESC = ByteString.EMPTY;
  public static final ByteString DEFAULT_GAMEDESCPURETEXT = ByteString.EMPTY;
  public static final List<ByteString> DEFAULT_TAGLIST = Collections.emptyList();
  public static final List<ByteString> DEFAULT_VARTICLEIDLIST = Collections.emptyList();

  /**
   * Tags 1 to 3 are the only REQUIRED fields. They are enforced only on the Builder.build() path
   * through checkRequiredFields.
   */
  @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long gameid;

  @ProtoField(tag = 2, type = Datatype.BYTES, label = Label.REQUIRED)
  public final ByteString gamename;

  @ProtoField(tag = 3, type = Datatype.INT32, label = Label.REQUIRED)
  public final Integer platform;

  /**
   * Nested message for tag 4. Its equality and hash come from that class's own equals and
   * hashCode, called from the methods below.
   */
  @ProtoField(tag = 4)
  public final TAndroidApkInfo androidapkinfochannelmap;

  /**
   * Tag 5 embeds the TIOSIpaInfo message; a null value means the field is absent.
   */
  @ProtoField(tag = 5)
  public final TIOSIpaInfo iosipainfochannelmap;

  @ProtoField(tag = 6, type = Datatype.INT32)
  public final Integer webdownloadcount;

  @ProtoField(tag = 7, type = Datatype.BYTES)
  public final ByteString iconurl;

  /**
   * Repeated bytes field: each element is one entry on the wire, in list order.
   */
  @ProtoField(tag = 8, type = Datatype.BYTES, label = Label.REPEATED)
  public final List<ByteString> snapshoturllist;

  @ProtoField(tag = 9, type = Datatype.BYTES)
  public final ByteString recommondvideoid;

  @ProtoField(tag = 10, type = Datatype.BYTES)
  public final ByteString recommondvideopic;

  @ProtoField(tag = 11, type = Datatype.BYTES)
  public final ByteString gamedesc;

  @ProtoField(tag = 12, type = Datatype.BYTES)
  public final ByteString gamedescpuretext;

  @ProtoField(tag = 13, type = Datatype.BYTES, label = Label.REPEATED)
  public final List<ByteString> taglist;

  @ProtoField(tag = 14, type = Datatype.BYTES, label = Label.REPEATED)
  public final List<ByteString> varticleidlist;

  /**
   * Private path used only by Builder.build(). In Java the this(...) call must come first, so
   * setBuilder runs only after every field is assigned.
   */
  private TGameBriefingBaseInfo(Builder builder) {
    this(builder.gameid, builder.gamename, builder.platform, builder.androidapkinfochannelmap, builder.iosipainfochannelmap, builder.webdownloadcount, builder.iconurl, builder.snapshoturllist, builder.recommondvideoid, builder.recommondvideopic, builder.gamedesc, builder.gamedescpuretext, builder.taglist, builder.varticleidlist);
    setBuilder(builder);
  }

  /**
   * Public all-fields constructor. It does not call checkRequiredFields, so a message built here
   * can have a null gameid, gamename or platform.
   */
  public TGameBriefingBaseInfo(Long gameid, ByteString gamename, Integer platform, TAndroidApkInfo androidapkinfochannelmap, TIOSIpaInfo iosipainfochannelmap, Integer webdownloadcount, ByteString iconurl, List<ByteString> snapshoturllist, ByteString recommondvideoid, ByteString recommondvideopic, ByteString gamedesc, ByteString gamedescpuretext, List<ByteString> taglist, List<ByteString> varticleidlist) {
    this.gameid = gameid;
    this.gamename = gamename;
    this.platform = platform;
    this.androidapkinfochannelmap = androidapkinfochannelmap;
    this.iosipainfochannelmap = iosipainfochannelmap;
    this.webdownloadcount = webdownloadcount;
    this.iconurl = iconurl;
    // The three repeated fields are stored through immutableCopyOf rather than assigned directly
    // like the scalar fields.
    this.snapshoturllist = immutableCopyOf(snapshoturllist);
    this.recommondvideoid = recommondvideoid;
    this.recommondvideopic = recommondvideopic;
    this.gamedesc = gamedesc;
    this.gamedescpuretext = gamedescpuretext;
    this.taglist = immutableCopyOf(taglist);
    this.varticleidlist = immutableCopyOf(varticleidlist);
  }

  @Override
  public boolean equals(Object other) {
    // An identity match returns early. The instanceof test then rejects null and other message
    // types before the cast.
    if (other == this) return true;
    if (!(other instanceof TGameBriefingBaseInfo)) return false;
    TGameBriefingBaseInfo o = (TGameBriefingBaseInfo) other;
    return equals(gameid, o.gameid)
        && equals(gamename, o.gamename)
        && equals(platform, o.platform)
        && equals(androidapkinfochannelmap, o.androidapkinfochannelmap)
        && equals(iosipainfochannelmap, o.iosipainfochannelmap)
        && equals(webdownloadcount, o.webdownloadcount)
        && equals(iconurl, o.iconurl)
        && equals(snapshoturllist, o.snapshoturllist)
        && equals(recommondvideoid, o.recommondvideoid)
        && equals(recommondvideopic, o.recommondvideopic)
        && equals(gamedesc, o.gamedesc)
        && equals(gamedescpuretext, o.gamedescpuretext)
        && equals(taglist, o.taglist)
        && equals(varticleidlist, o.varticleidlist);
  }

  @Override
  public int hashCode() {
    // A value of 0 in the inherited cache means the hash is not yet computed. A message whose real
    // hash is 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      // The hash is folded as result*37 + field hash, in declaration order, so changing the field
      // order changes every hash value.
      result = gameid != null ? gameid.hashCode() : 0;
      result = result * 37 + (gamename != null ? gamename.hashCode() : 0);
      result = result * 37 + (platform != null ? platform.hashCode() : 0);
      result = result * 37 + (androidapkinfochannelmap != null ? androidapkinfochannelmap.hashCode() : 0);
      result = result * 37 + (iosipainfochannelmap != null ? iosipainfochannelmap.hashCode() : 0);
      result = result * 37 + (webdownloadcount != null ? webdownloadcount.hashCode() : 0);
      result = result * 37 + (iconurl != null ? iconurl.hashCode() : 0);
      // A null list contributes 1 rather than 0. A message with all fields null still hashes to a
      // nonzero value and gets cached.
      result = result * 37 + (snapshoturllist != null ? snapshoturllist.hashCode() : 1);
      result = result * 37 + (recommondvideoid != null ? recommondvideoid.hashCode() : 0);
      result = result * 37 + (recommondvideopic != null ? recommondvideopic.hashCode() : 0);
      result = result * 37 + (gamedesc != null ? gamedesc.hashCode() : 0);
      result = result * 37 + (gamedescpuretext != null ? gamedescpuretext.hashCode() : 0);
      result = result * 37 + (taglist != null ? taglist.hashCode() : 1);
      result = result * 37 + (varticleidlist != null ? varticleidlist.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<TGameBriefingBaseInfo> {

    public Long gameid;
    public ByteString gamename;
    public Integer platform;
    public TAndroidApkInfo androidapkinfochannelmap;
    public TIOSIpaInfo iosipainfochannelmap;
    public Integer webdownloadcount;
    public ByteString iconurl;
    public List<ByteString> snapshoturllist;
    public ByteString recommondvideoid;
    public ByteString recommondvideopic;
    public ByteString gamedesc;
    public ByteString gamedescpuretext;
    public List<ByteString> taglist;
    public List<ByteString> varticleidlist;

    public Builder() {
    }

    /**
     * Seeds a builder from an existing message so a caller can change a few fields and rebuild.
     */
    public Builder(TGameBriefingBaseInfo message) {
      super(message);
      // A null message yields an empty builder, the same state as the no-argument constructor.
      if (message == null) return;
      this.gameid = message.gameid;
      this.gamename = message.gamename;
      this.platform = message.platform;
      this.androidapkinfochannelmap = message.androidapkinfochannelmap;
      this.iosipainfochannelmap = message.iosipainfochannelmap;
      this.webdownloadcount = message.webdownloadcount;
      this.iconurl = message.iconurl;
      // The lists go through copyOf, while the scalar and nested fields are shared by reference.
      this.snapshoturllist = copyOf(message.snapshoturllist);
      this.recommondvideoid = message.recommondvideoid;
      this.recommondvideopic = message.recommondvideopic;
      this.gamedesc = message.gamedesc;
      this.gamedescpuretext = message.gamedescpuretext;
      this.taglist = copyOf(message.taglist);
      this.varticleidlist = copyOf(message.varticleidlist);
    }

    /**
     * Each setter returns this so calls chain. Passing null clears the field.
     */
    public Builder gameid(Long gameid) {
      this.gameid = gameid;
      return this;
    }

    public Builder gamename(ByteString gamename) {
      this.gamename = gamename;
      return this;
    }

    public Builder platform(Integer platform) {
      this.platform = platform;
      return this;
    }

    public Builder androidapkinfochannelmap(TAndroidApkInfo androidapkinfochannelmap) {
      this.androidapkinfochannelmap = androidapkinfochannelmap;
      return this;
    }

    public Builder iosipainfochannelmap(TIOSIpaInfo iosipainfochannelmap) {
      this.iosipainfochannelmap = iosipainfochannelmap;
      return this;
    }

    public Builder webdownloadcount(Integer webdownloadcount) {
      this.webdownloadcount = webdownloadcount;
      return this;
    }

    public Builder iconurl(ByteString iconurl) {
      this.iconurl = iconurl;
      return this;
    }

    /**
     * Repeated-field setters pass the list through checkForNulls before storing it. The scalar
     * setters store values unchecked.
     */
    public Builder snapshoturllist(List<ByteString> snapshoturllist) {
      this.snapshoturllist = checkForNulls(snapshoturllist);
      return this;
    }

    public Builder recommondvideoid(ByteString recommondvideoid) {
      this.recommondvideoid = recommondvideoid;
      return this;
    }

    public Builder recommondvideopic(ByteString recommondvideopic) {
      this.recommondvideopic = recommondvideopic;
      return this;
    }

    public Builder gamedesc(ByteString gamedesc) {
      this.gamedesc = gamedesc;
      return this;
    }

    public Builder gamedescpuretext(ByteString gamedescpuretext) {
      this.gamedescpuretext = gamedescpuretext;
      return this;
    }

    public Builder taglist(List<ByteString> taglist) {
      this.taglist = checkForNulls(taglist);
      return this;
    }

    public Builder varticleidlist(List<ByteString> varticleidlist) {
      this.varticleidlist = checkForNulls(varticleidlist);
      return this;
    }

    @Override
    public TGameBriefingBaseInfo build() {
      // The required-field check runs before construction, so a builder missing gameid, gamename
      // or platform never reaches the constructor.
      checkRequiredFields();
      return new TGameBriefingBaseInfo(this);
    }
  }
}
