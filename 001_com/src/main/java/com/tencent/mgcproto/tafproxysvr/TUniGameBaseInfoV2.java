/*
 * Holds one immutable game record in the Wire 1 protobuf model. It has thirty-two tagged fields:
 * 64-bit ids, 32-bit codes and flags, raw byte strings, and four repeated lists, two of them of
 * nested TAndroidApkInfo and TIOSIpaInfo messages. Values are gathered in the nested Builder,
 * whose build() runs the required-field check before calling the private constructor. That
 * constructor forwards to the public all-arguments constructor and then hands the builder to the
 * base class. equals compares all fields in tag order, and hashCode folds the same fields with a
 * factor of 37 and caches a nonzero result in the inherited hashCode field.
 */
package com.tencent.mgcproto.tafproxysvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * The class is final, so the instanceof test in equals can never accept a subclass that carries
 * extra state.
 */
public final class TUniGameBaseInfoV2 extends Message {

    /**
     * These are fallback values for each field, in tag order. Nothing in this class applies them:
     * a field left unset on the Builder stays null in the message. Readers that want 0, an empty
     * ByteString or an empty list must substitute the matching constant themselves.
     */
    public static final Long DEFAULT_GAMEID = 0L;
    public static final ByteString DEFAULT_GAMENAME = ByteString.EMPTY;
    public static final Integer DEFAULT_PLATFORM = 0;
    public static final Long DEFAULT_RAWGAMEID = 0L;
    public static final ByteString DEFAULT_ENGLISHNAME = ByteString.EMPTY;
    public static final Integer DEFAULT_GAMETYPE = 0;
    public static final Integer DEFAULT_GAMESOURCE = 0;
    public static final ByteString DEFAULT_GAMEDESC = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAMEDESCPURETEXT = ByteString.EMPTY;
    public static final ByteString DEFAULT_UPDATEINFO = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAMESTATUS = ByteString.EMPTY;
    public static final ByteString DEFAULT_COMPANYNAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_CREATETIME = ByteString.EMPTY;
    public static final ByteString DEFAULT_LASTUPDATETIME = ByteString.EMPTY;
    public static final ByteString DEFAULT_FIRSTPUBLISHTIME = ByteString.EMPTY;
    public static final ByteString DEFAULT_LASTPUBLISHTIME = ByteString.EMPTY;
    public static final ByteString DEFAULT_OFFLINETIME = ByteString.EMPTY;
    public static final Integer DEFAULT_ADFLAG = 0;
    public static final Integer DEFAULT_OFFICIALFLAG = 0;
    public static final Integer DEFAULT_VIRUSFLAG = 0;
    public static final Integer DEFAULT_CHARGEFLAG = 0;
    public static final Integer DEFAULT_UPDATEFLAG = 0;
    /**
     * The list defaults come from Collections.emptyList(), which rejects add and remove, so code
     * that falls back to them must not try to fill them.
     */
    public static final List<TAndroidApkInfo> DEFAULT_ANDROIDAPKINFOCHANNELMAP = Collections.emptyList();
    public static final List<TIOSIpaInfo> DEFAULT_IOSIPAINFOCHANNELMAP = Collections.emptyList();
    public static final ByteString DEFAULT_ICONURL = ByteString.EMPTY;
    public static final List<ByteString> DEFAULT_SNAPSHOTURLLIST = Collections.emptyList();
    public static final Integer DEFAULT_WEBDOWNLOADCOUNT = 0;
    public static final List<ByteString> DEFAULT_TAGLIST = Collections.emptyList();
    public static final Integer DEFAULT_WEBBBSFID = 0;
    public static final ByteString DEFAULT_APPARTICLEURL = ByteString.EMPTY;
    public static final ByteString DEFAULT_HELPERARTICLEURL = ByteString.EMPTY;
    public static final ByteString DEFAULT_SLOGAN = ByteString.EMPTY;

    /**
     * The tag number, not the field name or declaration order, identifies each value in the
     * encoded bytes. Changing a tag breaks reading of data already encoded with the old one. Tags
     * 1 to 3 are the only REQUIRED fields.
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long gameid;

    @ProtoField(tag = 2, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString gamename;

    @ProtoField(tag = 3, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer platform;

    /**
     * From tag 4 on, the fields carry no label and are optional; when absent they hold null, not
     * their DEFAULT_ constant.
     */
    @ProtoField(tag = 4, type = Datatype.INT64)
    public final Long rawgameid;

    @ProtoField(tag = 5, type = Datatype.BYTES)
    public final ByteString englishname;

    @ProtoField(tag = 6, type = Datatype.INT32)
    public final Integer gametype;

    @ProtoField(tag = 7, type = Datatype.INT32)
    public final Integer gamesource;

    @ProtoField(tag = 8, type = Datatype.BYTES)
    public final ByteString gamedesc;

    @ProtoField(tag = 9, type = Datatype.BYTES)
    public final ByteString gamedescpuretext;

    @ProtoField(tag = 10, type = Datatype.BYTES)
    public final ByteString updateinfo;

    @ProtoField(tag = 11, type = Datatype.BYTES)
    public final ByteString gamestatus;

    @ProtoField(tag = 12, type = Datatype.BYTES)
    public final ByteString companyname;

    @ProtoField(tag = 13, type = Datatype.BYTES)
    public final ByteString createtime;

    @ProtoField(tag = 14, type = Datatype.BYTES)
    public final ByteString lastupdatetime;

    @ProtoField(tag = 15, type = Datatype.BYTES)
    public final ByteString firstpublishtime;

    @ProtoField(tag = 16, type = Datatype.BYTES)
    public final ByteString lastpublishtime;

    @ProtoField(tag = 17, type = Datatype.BYTES)
    public final ByteString offlinetime;

    @ProtoField(tag = 18, type = Datatype.INT32)
    public final Integer adflag;

    @ProtoField(tag = 19, type = Datatype.INT32)
    public final Integer officialflag;

    @ProtoField(tag = 20, type = Datatype.INT32)
    public final Integer virusflag;

    @ProtoField(tag = 21, type = Datatype.INT32)
    public final Integer chargeflag;

    @ProtoField(tag = 22, type = Datatype.INT32)
    public final Integer updateflag;

    /**
     * A repeated field of nested messages names its messageType instead of a Datatype. Each list
     * element is written as its own tag-23 entry.
     */
    @ProtoField(tag = 23, label = Label.REPEATED, messageType = TAndroidApkInfo.class)
    public final List<TAndroidApkInfo> androidapkinfochannelmap;

    @ProtoField(tag = 24, label = Label.REPEATED, messageType = TIOSIpaInfo.class)
    public final List<TIOSIpaInfo> iosipainfochannelmap;

    @ProtoField(tag = 25, type = Datatype.BYTES)
    public final ByteString iconurl;

    /**
     * This is a repeated BYTES field. Element order matters, because List.equals and List.hashCode
     * are order-sensitive, so the same entries in another order make a different message.
     */
    @ProtoField(tag = 26, type = Datatype.BYTES, label = Label.REPEATED)
    public final List<ByteString> snapshoturllist;

    @ProtoField(tag = 27, type = Datatype.INT32)
    public final Integer webdownloadcount;

    @ProtoField(tag = 28, type = Datatype.BYTES, label = Label.REPEATED)
    public final List<ByteString> taglist;

    @ProtoField(tag = 29, type = Datatype.INT32)
    public final Integer webbbsfid;

    @ProtoField(tag = 30, type = Datatype.BYTES)
    public final ByteString apparticleurl;

    @ProtoField(tag = 31, type = Datatype.BYTES)
    public final ByteString helperarticleurl;

    @ProtoField(tag = 32, type = Datatype.BYTES)
    public final ByteString slogan;

    /**
     * This is the Builder path. It copies all 32 builder values through the public constructor, so
     * the list wrapping is done in one place for both ways of creating a message.
     */
    private TUniGameBaseInfoV2(Builder builder) {
        this(builder.gameid, builder.gamename, builder.platform, builder.rawgameid, builder.englishname,
                builder.gametype, builder.gamesource, builder.gamedesc, builder.gamedescpuretext,
                builder.updateinfo, builder.gamestatus, builder.companyname, builder.createtime,
                builder.lastupdatetime, builder.firstpublishtime, builder.lastpublishtime,
                builder.offlinetime, builder.adflag, builder.officialflag, builder.virusflag,
                builder.chargeflag, builder.updateflag, builder.androidapkinfochannelmap,
                builder.iosipainfochannelmap, builder.iconurl, builder.snapshoturllist,
                builder.webdownloadcount, builder.taglist, builder.webbbsfid, builder.apparticleurl,
                builder.helperarticleurl, builder.slogan);
        // This runs only after every field is assigned, and it hands the builder to the base class
        // so whatever the base keeps from it is attached to the finished message.
        setBuilder(builder);
    }

    /**
     * This constructor takes every field in tag order and performs no required-field check.
     * Passing a null gameid, gamename or platform yields a message that build() would not have
     * produced.
     */
    public TUniGameBaseInfoV2(Long gameid, ByteString gamename, Integer platform, Long rawgameid,
            ByteString englishname, Integer gametype, Integer gamesource, ByteString gamedesc,
            ByteString gamedescpuretext, ByteString updateinfo, ByteString gamestatus,
            ByteString companyname, ByteString createtime, ByteString lastupdatetime,
            ByteString firstpublishtime, ByteString lastpublishtime, ByteString offlinetime,
            Integer adflag, Integer officialflag, Integer virusflag, Integer chargeflag,
            Integer updateflag, List<TAndroidApkInfo> androidapkinfochannelmap,
            List<TIOSIpaInfo> iosipainfochannelmap, ByteString iconurl,
            List<ByteString> snapshoturllist, Integer webdownloadcount, List<ByteString> taglist,
            Integer webbbsfid, ByteString apparticleurl, ByteString helperarticleurl,
            ByteString slogan) {
        this.gameid = gameid;
        this.gamename = gamename;
        this.platform = platform;
        this.rawgameid = rawgameid;
        this.englishname = englishname;
        this.gametype = gametype;
        this.gamesource = gamesource;
        this.gamedesc = gamedesc;
        this.gamedescpuretext = gamedescpuretext;
        this.updateinfo = updateinfo;
        this.gamestatus = gamestatus;
        this.companyname = companyname;
        this.createtime = createtime;
        this.lastupdatetime = lastupdatetime;
        this.firstpublishtime = firstpublishtime;
        this.lastpublishtime = lastpublishtime;
        this.offlinetime = offlinetime;
        this.adflag = adflag;
        this.officialflag = officialflag;
        this.virusflag = virusflag;
        this.chargeflag = chargeflag;
        this.updateflag = updateflag;
        // Only the four repeated fields go through immutableCopyOf. Every other argument is
        // assigned as given, and Long, Integer and ByteString values are immutable, so sharing
        // them needs no extra step.
        this.androidapkinfochannelmap = immutableCopyOf(androidapkinfochannelmap);
        this.iosipainfochannelmap = immutableCopyOf(iosipainfochannelmap);
        this.iconurl = iconurl;
        this.snapshoturllist = immutableCopyOf(snapshoturllist);
        this.webdownloadcount = webdownloadcount;
        this.taglist = immutableCopyOf(taglist);
        this.webbbsfid = webbbsfid;
        this.apparticleurl = apparticleurl;
        this.helperarticleurl = helperarticleurl;
        this.slogan = slogan;
    }

    /**
     * Value equality runs over all 32 fields using the inherited two-argument equals helper, and
     * the && chain stops at the first field that differs.
     */
    @Override
    public boolean equals(Object other) {
        // The same reference skips the walk over the 32 fields.
        if (other == this)
            return true;
        // This also returns false for a null argument, because instanceof is false for null.
        if (!(other instanceof TUniGameBaseInfoV2))
            return false;
        TUniGameBaseInfoV2 o = (TUniGameBaseInfoV2) other;
        // The fields are compared in the same order that hashCode combines them, so the two
        // methods stay easy to keep in step when a field is added.
        return equals(gameid, o.gameid)
                && equals(gamename, o.gamename)
                && equals(platform, o.platform)
                && equals(rawgameid, o.rawgameid)
                && equals(englishname, o.englishname)
                && equals(gametype, o.gametype)
                && equals(gamesource, o.gamesource)
                && equals(gamedesc, o.gamedesc)
                && equals(gamedescpuretext, o.gamedescpuretext)
                && equals(updateinfo, o.updateinfo)
                && equals(gamestatus, o.gamestatus)
                && equals(companyname, o.companyname)
                && equals(createtime, o.createtime)
                && equals(lastupdatetime, o.lastupdatetime)
                && equals(firstpublishtime, o.firstpublishtime)
                && equals(lastpublishtime, o.lastpublishtime)
                && equals(offlinetime, o.offlinetime)
                && equals(adflag, o.adflag)
                && equals(officialflag, o.officialflag)
                && equals(virusflag, o.virusflag)
                && equals(chargeflag, o.chargeflag)
                && equals(updateflag, o.updateflag)
                && equals(androidapkinfochannelmap, o.androidapkinfochannelmap)
                && equals(iosipainfochannelmap, o.iosipainfochannelmap)
                && equals(iconurl, o.iconurl)
                && equals(snapshoturllist, o.snapshoturllist)
                && equals(webdownloadcount, o.webdownloadcount)
                && equals(taglist, o.taglist)
                && equals(webbbsfid, o.webbbsfid)
                && equals(apparticleurl, o.apparticleurl)
                && equals(helperarticleurl, o.helperarticleurl)
                && equals(slogan, o.slogan);
    }

    /**
     * The hash combines the same 32 fields that equals compares, one step per field, as result =
     * result * 37 + fieldHash.
     */
    @Override
    public int hashCode() {
        // hashCode is the inherited cache field, and 0 means not yet computed. A message whose
        // fields really combine to 0 recomputes on every call. Because all fields are final, each
        // recomputation gives the same answer.
        int result = hashCode;
        if (result == 0) {
            // Worked example: gameid 5 gives Long.hashCode 5. A null gamename then gives 5 * 37 +
            // 0 = 185, and platform 2 gives 185 * 37 + 2 = 6847, continuing through slogan. The
            // int arithmetic wraps silently on overflow, which a hash tolerates.
            result = gameid != null ? gameid.hashCode() : 0;
            result = result * 37 + (gamename != null ? gamename.hashCode() : 0);
            result = result * 37 + (platform != null ? platform.hashCode() : 0);
            result = result * 37 + (rawgameid != null ? rawgameid.hashCode() : 0);
            result = result * 37 + (englishname != null ? englishname.hashCode() : 0);
            result = result * 37 + (gametype != null ? gametype.hashCode() : 0);
            result = result * 37 + (gamesource != null ? gamesource.hashCode() : 0);
            result = result * 37 + (gamedesc != null ? gamedesc.hashCode() : 0);
            result = result * 37 + (gamedescpuretext != null ? gamedescpuretext.hashCode() : 0);
            result = result * 37 + (updateinfo != null ? updateinfo.hashCode() : 0);
            result = result * 37 + (gamestatus != null ? gamestatus.hashCode() : 0);
            result = result * 37 + (companyname != null ? companyname.hashCode() : 0);
            result = result * 37 + (createtime != null ? createtime.hashCode() : 0);
            result = result * 37 + (lastupdatetime != null ? lastupdatetime.hashCode() : 0);
            result = result * 37 + (firstpublishtime != null ? firstpublishtime.hashCode() : 0);
            result = result * 37 + (lastpublishtime != null ? lastpublishtime.hashCode() : 0);
            result = result * 37 + (offlinetime != null ? offlinetime.hashCode() : 0);
            result = result * 37 + (adflag != null ? adflag.hashCode() : 0);
            result = result * 37 + (officialflag != null ? officialflag.hashCode() : 0);
            result = result * 37 + (virusflag != null ? virusflag.hashCode() : 0);
            result = result * 37 + (chargeflag != null ? chargeflag.hashCode() : 0);
            result = result * 37 + (updateflag != null ? updateflag.hashCode() : 0);
            // Null lists add 1, not the 0 used for null scalars. An empty list's List.hashCode is
            // also 1, so a null list and an empty list contribute the same amount at this step.
            result = result
                    * 37
                    + (androidapkinfochannelmap != null ? androidapkinfochannelmap.hashCode() : 1);
            result = result * 37
                    + (iosipainfochannelmap != null ? iosipainfochannelmap.hashCode() : 1);
            result = result * 37 + (iconurl != null ? iconurl.hashCode() : 0);
            result = result * 37 + (snapshoturllist != null ? snapshoturllist.hashCode() : 1);
            result = result * 37 + (webdownloadcount != null ? webdownloadcount.hashCode() : 0);
            result = result * 37 + (taglist != null ? taglist.hashCode() : 1);
            result = result * 37 + (webbbsfid != null ? webbbsfid.hashCode() : 0);
            result = result * 37 + (apparticleurl != null ? apparticleurl.hashCode() : 0);
            result = result * 37 + (helperarticleurl != null ? helperarticleurl.hashCode() : 0);
            result = result * 37 + (slogan != null ? slogan.hashCode() : 0);
            // The cache is written once, after every field is folded in. Another thread therefore
            // reads either 0, and recomputes the same value, or the finished int.
            hashCode = result;
        }
        return result;
    }

    /**
     * The Builder collects field values and is mutable; each setter assigns one field and returns
     * this for chaining. All fields start null, and build() is the only method here that turns
     * them into a message.
     */
    public static final class Builder extends Message.Builder<TUniGameBaseInfoV2> {

        /**
         * These public fields mirror the message fields one to one. Assigning them directly skips
         * the checkForNulls step that the list setters apply.
         */
        public Long gameid;
        public ByteString gamename;
        public Integer platform;
        public Long rawgameid;
        public ByteString englishname;
        public Integer gametype;
        public Integer gamesource;
        public ByteString gamedesc;
        public ByteString gamedescpuretext;
        public ByteString updateinfo;
        public ByteString gamestatus;
        public ByteString companyname;
        public ByteString createtime;
        public ByteString lastupdatetime;
        public ByteString firstpublishtime;
        public ByteString lastpublishtime;
        public ByteString offlinetime;
        public Integer adflag;
        public Integer officialflag;
        public Integer virusflag;
        public Integer chargeflag;
        public Integer updateflag;
        public List<TAndroidApkInfo> androidapkinfochannelmap;
        public List<TIOSIpaInfo> iosipainfochannelmap;
        public ByteString iconurl;
        public List<ByteString> snapshoturllist;
        public Integer webdownloadcount;
        public List<ByteString> taglist;
        public Integer webbbsfid;
        public ByteString apparticleurl;
        public ByteString helperarticleurl;
        public ByteString slogan;

        /**
         * A builder created this way has every field null. build() rejects it until gameid,
         * gamename and platform are set.
         */
        public Builder() {
        }

        /**
         * This seeds a builder from an existing message so a modified copy can be derived. Java
         * requires super(message) to come first, and after it a null message leaves every field
         * null, exactly as the no-argument constructor does.
         */
        public Builder(TUniGameBaseInfoV2 message) {
            super(message);
            // The early return keeps the field reads below from dereferencing a null message.
            if (message == null)
                return;
            this.gameid = message.gameid;
            this.gamename = message.gamename;
            this.platform = message.platform;
            this.rawgameid = message.rawgameid;
            this.englishname = message.englishname;
            this.gametype = message.gametype;
            this.gamesource = message.gamesource;
            this.gamedesc = message.gamedesc;
            this.gamedescpuretext = message.gamedescpuretext;
            this.updateinfo = message.updateinfo;
            this.gamestatus = message.gamestatus;
            this.companyname = message.companyname;
            this.createtime = message.createtime;
            this.lastupdatetime = message.lastupdatetime;
            this.firstpublishtime = message.firstpublishtime;
            this.lastpublishtime = message.lastpublishtime;
            this.offlinetime = message.offlinetime;
            this.adflag = message.adflag;
            this.officialflag = message.officialflag;
            this.virusflag = message.virusflag;
            this.chargeflag = message.chargeflag;
            this.updateflag = message.updateflag;
            // Lists are taken through copyOf, while every scalar and ByteString is shared by
            // reference. The message's own lists came from immutableCopyOf, so they are not edited
            // in place from here.
            this.androidapkinfochannelmap = copyOf(message.androidapkinfochannelmap);
            this.iosipainfochannelmap = copyOf(message.iosipainfochannelmap);
            this.iconurl = message.iconurl;
            this.snapshoturllist = copyOf(message.snapshoturllist);
            this.webdownloadcount = message.webdownloadcount;
            this.taglist = copyOf(message.taglist);
            this.webbbsfid = message.webbbsfid;
            this.apparticleurl = message.apparticleurl;
            this.helperarticleurl = message.helperarticleurl;
            this.slogan = message.slogan;
        }

        /**
         * Scalar setters accept null, which clears an earlier value. For gameid, gamename or
         * platform, clearing the value makes build() fail the required check again.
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

        public Builder rawgameid(Long rawgameid) {
            this.rawgameid = rawgameid;
            return this;
        }

        public Builder englishname(ByteString englishname) {
            this.englishname = englishname;
            return this;
        }

        public Builder gametype(Integer gametype) {
            this.gametype = gametype;
            return this;
        }

        public Builder gamesource(Integer gamesource) {
            this.gamesource = gamesource;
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

        public Builder updateinfo(ByteString updateinfo) {
            this.updateinfo = updateinfo;
            return this;
        }

        public Builder gamestatus(ByteString gamestatus) {
            this.gamestatus = gamestatus;
            return this;
        }

        public Builder companyname(ByteString companyname) {
            this.companyname = companyname;
            return this;
        }

        public Builder createtime(ByteString createtime) {
            this.createtime = createtime;
            return this;
        }

        public Builder lastupdatetime(ByteString lastupdatetime) {
            this.lastupdatetime = lastupdatetime;
            return this;
        }

        public Builder firstpublishtime(ByteString firstpublishtime) {
            this.firstpublishtime = firstpublishtime;
            return this;
        }

        public Builder lastpublishtime(ByteString lastpublishtime) {
            this.lastpublishtime = lastpublishtime;
            return this;
        }

        public Builder offlinetime(ByteString offlinetime) {
            this.offlinetime = offlinetime;
            return this;
        }

        public Builder adflag(Integer adflag) {
            this.adflag = adflag;
            return this;
        }

        public Builder officialflag(Integer officialflag) {
            this.officialflag = officialflag;
            return this;
        }

        public Builder virusflag(Integer virusflag) {
            this.virusflag = virusflag;
            return this;
        }

        public Builder chargeflag(Integer chargeflag) {
            this.chargeflag = chargeflag;
            return this;
        }

        public Builder updateflag(Integer updateflag) {
            this.updateflag = updateflag;
            return this;
        }

        /**
         * List setters, unlike the scalar ones, pass the list through checkForNulls before storing
         * it, so null elements are checked when the list is set rather than later during build or
         * encoding.
         */
        public Builder androidapkinfochannelmap(List<TAndroidApkInfo> androidapkinfochannelmap) {
            this.androidapkinfochannelmap = checkForNulls(androidapkinfochannelmap);
            return this;
        }

        public Builder iosipainfochannelmap(List<TIOSIpaInfo> iosipainfochannelmap) {
            this.iosipainfochannelmap = checkForNulls(iosipainfochannelmap);
            return this;
        }

        public Builder iconurl(ByteString iconurl) {
            this.iconurl = iconurl;
            return this;
        }

        /**
         * This applies the same null-element check as the message-list setters, here to
         * byte-string entries such as snapshot URLs.
         */
        public Builder snapshoturllist(List<ByteString> snapshoturllist) {
            this.snapshoturllist = checkForNulls(snapshoturllist);
            return this;
        }

        public Builder webdownloadcount(Integer webdownloadcount) {
            this.webdownloadcount = webdownloadcount;
            return this;
        }

        /**
         * Tags are stored as raw ByteStrings, and the order given here is the order equals and
         * hashCode see.
         */
        public Builder taglist(List<ByteString> taglist) {
            this.taglist = checkForNulls(taglist);
            return this;
        }

        public Builder webbbsfid(Integer webbbsfid) {
            this.webbbsfid = webbbsfid;
            return this;
        }

        public Builder apparticleurl(ByteString apparticleurl) {
            this.apparticleurl = apparticleurl;
            return this;
        }

        public Builder helperarticleurl(ByteString helperarticleurl) {
            this.helperarticleurl = helperarticleurl;
            return this;
        }

        public Builder slogan(ByteString slogan) {
            this.slogan = slogan;
            return this;
        }

        /**
         * build() may be called more than once. Each call makes a new message from the builder's
         * current values, so a builder can be edited between calls to produce variants.
         */
        @Override
        public TUniGameBaseInfoV2 build() {
            // The REQUIRED fields, tags 1 to 3, are checked before any message exists, so a
            // builder missing one of them is stopped here instead of producing a partial record.
            checkRequiredFields();
            // The private constructor is reachable only from here, which keeps the required-field
            // check in front of every message created through the Builder.
            return new TUniGameBaseInfoV2(this);
        }
    }

}
