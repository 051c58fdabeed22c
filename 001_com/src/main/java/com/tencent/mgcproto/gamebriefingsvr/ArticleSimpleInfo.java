/*
 * Defines a compact article summary message. It holds a REQUIRED INT32 articleid and an INT64 uid.
 * Face URL, nickname, title and brief are carried as raw bytes, and two repeated byte lists hold
 * small and big pictures. Three INT32 counters complete the message. The nested Builder collects
 * values, and build() checks that articleid is set before the private constructor forwards
 * everything to the public one, which runs both picture lists through immutableCopyOf. Both equals
 * and the cached hashCode cover all eleven fields in declaration order.
 */
package com.tencent.mgcproto.gamebriefingsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class ArticleSimpleInfo extends Message {

    /**
     * The default constants are not assigned to any field here, so an unset field stays null.
     */
    public static final Integer DEFAULT_ARTICLEID = 0;

    public static final Long DEFAULT_UID = 0L;

    public static final ByteString DEFAULT_FACEURL = ByteString.EMPTY;

    public static final ByteString DEFAULT_NICKNAME = ByteString.EMPTY;

    public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;

    public static final ByteString DEFAULT_BRIEF = ByteString.EMPTY;

    public static final List<ByteString> DEFAULT_VECSMALLPICS = Collections.emptyList();

    public static final List<ByteString> DEFAULT_VECBIGPICS = Collections.emptyList();

    public static final Integer DEFAULT_ICONTENTPUBTIME = 0;

    public static final Integer DEFAULT_LIKECOUNT = 0;

    public static final Integer DEFAULT_COMMENTCOUNT = 0;

    @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer articleid;

    @ProtoField(tag = 2, type = Datatype.INT64)
    public final Long uid;

    /**
     * These text-like fields are BYTES held as ByteString, so no character decoding happens in
     * this class.
     */
    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString faceurl;

    @ProtoField(tag = 4, type = Datatype.BYTES)
    public final ByteString nickname;

    @ProtoField(tag = 5, type = Datatype.BYTES)
    public final ByteString title;

    @ProtoField(tag = 6, type = Datatype.BYTES)
    public final ByteString brief;

    /**
     * Both picture lists are REPEATED BYTES, one ByteString per element. They are the only fields
     * that pass through immutableCopyOf, copyOf and checkForNulls.
     */
    @ProtoField(tag = 7, type = Datatype.BYTES, label = Label.REPEATED)
    public final List<ByteString> vecsmallpics;

    @ProtoField(tag = 8, type = Datatype.BYTES, label = Label.REPEATED)
    public final List<ByteString> vecbigpics;

    @ProtoField(tag = 9, type = Datatype.INT32)
    public final Integer icontentpubtime;

    @ProtoField(tag = 10, type = Datatype.INT32)
    public final Integer likecount;

    @ProtoField(tag = 11, type = Datatype.INT32)
    public final Integer commentcount;

    /**
     * Arguments go by position, so the private constructor's call must match this order. Swapping
     * two Integer, two ByteString or two List arguments would compile yet mix up fields, for
     * example likecount and commentcount.
     */
    public ArticleSimpleInfo(Integer articleid, Long uid, ByteString faceurl, ByteString nickname, ByteString title, ByteString brief, List<ByteString> vecsmallpics, List<ByteString> vecbigpics, Integer icontentpubtime, Integer likecount, Integer commentcount) {
        this.articleid = articleid;
        this.uid = uid;
        this.faceurl = faceurl;
        this.nickname = nickname;
        this.title = title;
        this.brief = brief;
        this.vecsmallpics = immutableCopyOf(vecsmallpics);
        this.vecbigpics = immutableCopyOf(vecbigpics);
        this.icontentpubtime = icontentpubtime;
        this.likecount = likecount;
        this.commentcount = commentcount;
    }

    private ArticleSimpleInfo(Builder builder) {
        this(builder.articleid, builder.uid, builder.faceurl, builder.nickname, builder.title, builder.brief, builder.vecsmallpics, builder.vecbigpics, builder.icontentpubtime, builder.likecount, builder.commentcount);
        // setBuilder follows the forwarding call, so the base class sees a fully assigned message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ArticleSimpleInfo)) return false;
        ArticleSimpleInfo o = (ArticleSimpleInfo) obj;
        // The && chain stops at the first differing field, so two messages are equal only when all
        // eleven match, with the picture lists compared as Lists.
        return equals(articleid, o.articleid)
                && equals(uid, o.uid)
                && equals(faceurl, o.faceurl)
                && equals(nickname, o.nickname)
                && equals(title, o.title)
                && equals(brief, o.brief)
                && equals(vecsmallpics, o.vecsmallpics)
                && equals(vecbigpics, o.vecbigpics)
                && equals(icontentpubtime, o.icontentpubtime)
                && equals(likecount, o.likecount)
                && equals(commentcount, o.commentcount);
    }

    @Override
    public int hashCode() {
        // A cached 0 counts as "not computed", so a message whose fields hash to 0 is rehashed
        // each time.
        int result = hashCode;
        if (result == 0) {
            result = articleid != null ? articleid.hashCode() : 0;
            // A Long hash folds its high and low 32 bits. A uid of 5 hashes to 5, so with
            // articleid 7 this step gives 7*37+5 = 264.
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (faceurl != null ? faceurl.hashCode() : 0);
            result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (brief != null ? brief.hashCode() : 0);
            // A null list adds 1 where a null scalar adds 0, so lists and scalars shift the total
            // differently when absent.
            result = result * 37 + (vecsmallpics != null ? vecsmallpics.hashCode() : 1);
            result = result * 37 + (vecbigpics != null ? vecbigpics.hashCode() : 1);
            result = result * 37 + (icontentpubtime != null ? icontentpubtime.hashCode() : 0);
            result = result * 37 + (likecount != null ? likecount.hashCode() : 0);
            result = result * 37 + (commentcount != null ? commentcount.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ArticleSimpleInfo> {

        public Integer articleid;

        public Long uid;

        public ByteString faceurl;

        public ByteString nickname;

        public ByteString title;

        public ByteString brief;

        public List<ByteString> vecsmallpics;

        public List<ByteString> vecbigpics;

        public Integer icontentpubtime;

        public Integer likecount;

        public Integer commentcount;

        public Builder() {
        }

        /**
         * A null message returns early and leaves all eleven fields null.
         */
        public Builder(ArticleSimpleInfo message) {
            super(message);
            if (message == null) return;
            this.articleid = message.articleid;
            this.uid = message.uid;
            this.faceurl = message.faceurl;
            this.nickname = message.nickname;
            this.title = message.title;
            this.brief = message.brief;
            // The lists go through copyOf while the other nine fields are assigned directly.
            this.vecsmallpics = copyOf(message.vecsmallpics);
            this.vecbigpics = copyOf(message.vecbigpics);
            this.icontentpubtime = message.icontentpubtime;
            this.likecount = message.likecount;
            this.commentcount = message.commentcount;
        }

        public Builder articleid(Integer articleid) {
            this.articleid = articleid;
            return this;
        }

        public Builder uid(Long uid) {
            this.uid = uid;
            return this;
        }

        public Builder faceurl(ByteString faceurl) {
            this.faceurl = faceurl;
            return this;
        }

        public Builder nickname(ByteString nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder title(ByteString title) {
            this.title = title;
            return this;
        }

        public Builder brief(ByteString brief) {
            this.brief = brief;
            return this;
        }

        /**
         * checkForNulls validates the elements before storing, so a list with a null entry is
         * rejected when set.
         */
        public Builder vecsmallpics(List<ByteString> vecsmallpics) {
            this.vecsmallpics = checkForNulls(vecsmallpics);
            return this;
        }

        /**
         * Same element check as vecsmallpics, applied to the big-picture list.
         */
        public Builder vecbigpics(List<ByteString> vecbigpics) {
            this.vecbigpics = checkForNulls(vecbigpics);
            return this;
        }

        public Builder icontentpubtime(Integer icontentpubtime) {
            this.icontentpubtime = icontentpubtime;
            return this;
        }

        public Builder likecount(Integer likecount) {
            this.likecount = likecount;
            return this;
        }

        public Builder commentcount(Integer commentcount) {
            this.commentcount = commentcount;
            return this;
        }

        @Override
        public ArticleSimpleInfo build() {
            // Only articleid is required, so new Builder().articleid(1).build() succeeds with the
            // other ten fields null.
            checkRequiredFields();
            return new ArticleSimpleInfo(this);
        }
    }
}
