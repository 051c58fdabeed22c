/*
 * Immutable Wire message describing an Android package, with eight optional fields in tags 1–8.
 * pkgname, version, signaturemd5, apkdownloadurl and minsdkversion are byte strings, and
 * channelid, versioncode and filesize are int32 values. With no REQUIRED field, Builder.build()
 * checks nothing and accepts any combination of nulls. equals, hashCode, both constructors and the
 * builder's copy constructor all handle the eight fields in the same tag order, so a new field has
 * to be added to each of them to keep equality and hashing consistent.
 */
package com.tencent.mgcproto.gamebriefingsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.INT32;

public final class TAndroidApkInfo extends Message {

    /**
     * Each optional field has a default here, but the constructor does not apply them, so a field
     * left unset in the builder stays null instead of taking these values.
     */
    public static final ByteString DEFAULT_PKGNAME = ByteString.EMPTY;
    public static final Integer DEFAULT_CHANNELID = 0;
    public static final ByteString DEFAULT_VERSION = ByteString.EMPTY;
    public static final Integer DEFAULT_VERSIONCODE = 0;
    public static final Integer DEFAULT_FILESIZE = 0;
    public static final ByteString DEFAULT_SIGNATUREMD5 = ByteString.EMPTY;
    public static final ByteString DEFAULT_APKDOWNLOADURL = ByteString.EMPTY;
    public static final ByteString DEFAULT_MINSDKVERSION = ByteString.EMPTY;

    @ProtoField(tag = 1, type = BYTES)
    public final ByteString pkgname;

    @ProtoField(tag = 2, type = INT32)
    public final Integer channelid;

    @ProtoField(tag = 3, type = BYTES)
    public final ByteString version;

    @ProtoField(tag = 4, type = INT32)
    public final Integer versioncode;

    /**
     * filesize is an int32, so a size beyond Integer.MAX_VALUE (2147483647) cannot be held in this
     * field.
     */
    @ProtoField(tag = 5, type = INT32)
    public final Integer filesize;

    @ProtoField(tag = 6, type = BYTES)
    public final ByteString signaturemd5;

    @ProtoField(tag = 7, type = BYTES)
    public final ByteString apkdownloadurl;

    @ProtoField(tag = 8, type = BYTES)
    public final ByteString minsdkversion;

    /**
     * Stores every argument as given, including nulls, without validating or defaulting any field.
     */
    public TAndroidApkInfo(ByteString pkgname, Integer channelid, ByteString version, Integer versioncode, Integer filesize, ByteString signaturemd5, ByteString apkdownloadurl, ByteString minsdkversion) {
        this.pkgname = pkgname;
        this.channelid = channelid;
        this.version = version;
        this.versioncode = versioncode;
        this.filesize = filesize;
        this.signaturemd5 = signaturemd5;
        this.apkdownloadurl = apkdownloadurl;
        this.minsdkversion = minsdkversion;
    }

    private TAndroidApkInfo(Builder builder) {
        this(builder.pkgname, builder.channelid, builder.version, builder.versioncode, builder.filesize, builder.signaturemd5, builder.apkdownloadurl, builder.minsdkversion);
        // Called only after the delegating constructor has assigned all eight fields.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TAndroidApkInfo)) return false;
        TAndroidApkInfo o = (TAndroidApkInfo) other;
        // Compares the fields one by one in tag order through the base class's two-argument equals
        // helper, and stops at the first mismatch.
        return equals(pkgname, o.pkgname)
                && equals(channelid, o.channelid)
                && equals(version, o.version)
                && equals(versioncode, o.versioncode)
                && equals(filesize, o.filesize)
                && equals(signaturemd5, o.signaturemd5)
                && equals(apkdownloadurl, o.apkdownloadurl)
                && equals(minsdkversion, o.minsdkversion);
    }

    @Override
    public int hashCode() {
        // Zero in the cached hashCode field means the hash has not been computed yet. An all-null
        // message hashes to 0 at every step, so it is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = pkgname != null ? pkgname.hashCode() : 0;
            // Each step multiplies the running value by 37 before adding the next field. For
            // example, pkgname null and channelid 5 give 0*37+5 = 5, and a null version then makes
            // it 5*37+0 = 185. Overflow simply wraps in int arithmetic.
            result = result * 37 + (channelid != null ? channelid.hashCode() : 0);
            result = result * 37 + (version != null ? version.hashCode() : 0);
            result = result * 37 + (versioncode != null ? versioncode.hashCode() : 0);
            result = result * 37 + (filesize != null ? filesize.hashCode() : 0);
            result = result * 37 + (signaturemd5 != null ? signaturemd5.hashCode() : 0);
            result = result * 37 + (apkdownloadurl != null ? apkdownloadurl.hashCode() : 0);
            result = result * 37 + (minsdkversion != null ? minsdkversion.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<TAndroidApkInfo> {

        public ByteString pkgname;
        public Integer channelid;
        public ByteString version;
        public Integer versioncode;
        public Integer filesize;
        public ByteString signaturemd5;
        public ByteString apkdownloadurl;
        public ByteString minsdkversion;

        public Builder() {
        }

        public Builder(TAndroidApkInfo message) {
            super(message);
            // A null message leaves all eight fields null, matching the no-argument builder.
            if (message == null) return;
            this.pkgname = message.pkgname;
            this.channelid = message.channelid;
            this.version = message.version;
            this.versioncode = message.versioncode;
            this.filesize = message.filesize;
            this.signaturemd5 = message.signaturemd5;
            this.apkdownloadurl = message.apkdownloadurl;
            this.minsdkversion = message.minsdkversion;
        }

        public Builder pkgname(ByteString pkgname) {
            this.pkgname = pkgname;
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

        public Builder filesize(Integer filesize) {
            this.filesize = filesize;
            return this;
        }

        public Builder signaturemd5(ByteString signaturemd5) {
            this.signaturemd5 = signaturemd5;
            return this;
        }

        public Builder apkdownloadurl(ByteString apkdownloadurl) {
            this.apkdownloadurl = apkdownloadurl;
            return this;
        }

        public Builder minsdkversion(ByteString minsdkversion) {
            this.minsdkversion = minsdkversion;
            return this;
        }

        @Override
        public TAndroidApkInfo build() {
            // No field is REQUIRED, so there is no checkRequiredFields call, and an empty builder
            // yields a message with every field null.
            return new TAndroidApkInfo(this);
        }
    }
}
