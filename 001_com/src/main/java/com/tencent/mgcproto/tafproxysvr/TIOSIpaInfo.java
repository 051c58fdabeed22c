/*
 * Holds one iOS package record (bundle id, channel, version string and number, store and download
 * addresses, size, signature digest, minimum OS version and scheme address) as a Wire protobuf
 * message with ten final fields mapped to tags 1 to 10. Instances come either from the public
 * constructor or from filling a Builder and calling build, which goes through the private
 * constructor so that the builder is also passed to the base class. equals and hashCode both cover
 * all ten fields in tag order, and the hash is cached in the inherited hashCode field once it has
 * been computed.
 */
package com.tencent.mgcproto.tafproxysvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * IOS包信息
 */
public final class TIOSIpaInfo extends Message {

    /**
     * Fallback values for each field, one per tag; nothing in this class applies them, so an unset
     * field stays null on the message and callers must substitute these themselves.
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
     * 包名
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString bundleid;

    /**
     * 频道号
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer channelid;

    /**
     * 版本字符串
     */
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString version;

    /**
     * 版本号
     */
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer versioncode;

    /**
     * iTunes Store 地址
     */
    @ProtoField(tag = 5, type = Message.Datatype.BYTES)
    public final ByteString itunesstoreurl;

    /**
     * 包大小
     */
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer filesize;

    /**
     * 签名的MD5
     */
    @ProtoField(tag = 7, type = Message.Datatype.BYTES)
    public final ByteString signaturemd5;

    /**
     * ipa下载地址
     */
    @ProtoField(tag = 8, type = Message.Datatype.BYTES)
    public final ByteString ipadownloadurl;

    /**
     * 最低iOS版本
     */
    @ProtoField(tag = 9, type = Message.Datatype.BYTES)
    public final ByteString miniosversion;

    /**
     * schemaurl
     */
    @ProtoField(tag = 10, type = Message.Datatype.BYTES)
    public final ByteString schemaurl;

    /**
     * Stores every argument as given, nulls included, with no validation or defaulting; argument
     * order follows tag order 1 to 10.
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

    /**
     * Used only by Builder.build, so every builder-made message passes through this path.
     */
    private TIOSIpaInfo(Builder builder) {
        this(builder.bundleid, builder.channelid, builder.version, builder.versioncode, builder.itunesstoreurl, builder.filesize, builder.signaturemd5, builder.ipadownloadurl, builder.miniosversion, builder.schemaurl);
        // Runs after all fields are assigned, handing the builder to the base Message through
        // setBuilder.
        setBuilder(builder);
    }

    /**
     * Two messages are equal only if both are TIOSIpaInfo and each of the ten fields matches
     * through the base class equals helper.
     */
    @Override
    public boolean equals(Object other) {
        // The identity check lets a message compare equal to itself without walking the fields.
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

    /**
     * Builds a 37-based polynomial over the fields in tag order, where a null field contributes 0,
     * and caches the result in the inherited hashCode field.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        // A zero in the cache means not yet computed, so a message whose real hash is 0 (for
        // example, all fields null) recomputes it on every call.
        if (result == 0) {
            // Worked example: if only filesize is 2 and every other field is null, the result
            // stays 0 through tag 5, becomes 2 at tag 6, then is multiplied by 37 four more times
            // to give 2 * 37^4 = 3748322. Larger values wrap silently in int arithmetic.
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
            // Safe to cache because every field is final and the message cannot change after
            // construction.
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable staging area for a TIOSIpaInfo; each setter returns this so that calls can be
     * chained, and build may be called repeatedly, giving a new message each time.
     */
    public static final class Builder extends Message.Builder<TIOSIpaInfo> {

        /**
         * Public, so callers may also assign these directly instead of using the setters; build
         * reads whatever values they hold at that moment.
         */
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
         * Starts a builder from an existing message so that a few fields can be changed and a new
         * message built, leaving the original untouched.
         */
        public Builder(TIOSIpaInfo message) {
            super(message);
            // With a null message, the builder keeps all fields null, the same as the no-argument
            // constructor.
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
         * 包名
         */
        public Builder bundleid(ByteString bundleid) {
            // Accepts null, which leaves the tag unset on the built message.
            this.bundleid = bundleid;
            return this;
        }

        /**
         * 频道号
         */
        public Builder channelid(Integer channelid) {
            this.channelid = channelid;
            return this;
        }

        /**
         * 版本字符串
         */
        public Builder version(ByteString version) {
            this.version = version;
            return this;
        }

        /**
         * 版本号
         */
        public Builder versioncode(Integer versioncode) {
            this.versioncode = versioncode;
            return this;
        }

        /**
         * iTunes Store 地址
         */
        public Builder itunesstoreurl(ByteString itunesstoreurl) {
            this.itunesstoreurl = itunesstoreurl;
            return this;
        }

        /**
         * 包大小
         */
        public Builder filesize(Integer filesize) {
            // The size is held as a signed 32-bit value, matching the INT32 wire type on tag 6.
            this.filesize = filesize;
            return this;
        }

        /**
         * 签名的MD5
         */
        public Builder signaturemd5(ByteString signaturemd5) {
            this.signaturemd5 = signaturemd5;
            return this;
        }

        /**
         * ipa下载地址
         */
        public Builder ipadownloadurl(ByteString ipadownloadurl) {
            this.ipadownloadurl = ipadownloadurl;
            return this;
        }

        /**
         * 最低iOS版本
         */
        public Builder miniosversion(ByteString miniosversion) {
            this.miniosversion = miniosversion;
            return this;
        }

        /**
         * schemaurl
         */
        public Builder schemaurl(ByteString schemaurl) {
            this.schemaurl = schemaurl;
            return this;
        }

        /**
         * No field is checked or defaulted here, so a builder with nothing set yields a message
         * whose fields are all null.
         */
        @Override
        public TIOSIpaInfo build() {
            return new TIOSIpaInfo(this);
        }
    }
}
