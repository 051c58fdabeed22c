/*
 * Serializable record for one news item, filled by NewsPBMessager.convertItems from a server item,
 * plus static helpers. toLegacyType and fromLegacyType map between the server's article_types
 * values and the TYPE_ constants here. setArticleType keeps news_type in step with article_type
 * through that mapping. toArticleUrl and toBbsUrl turn a bare id into a page address, choosing a
 * host from the "news_host" config value. Several getters expose fields under other names, such as
 * getLikeCount for support_num.
 */
package com.tencent.gamemgc.model.newsmessage;

import com.tencent.gamemgc.core.MGCContext;
import com.tencent.mgcproto.recommendsvr.article_types;

import java.io.Serializable;

public class NewsEntry implements Serializable {

    public static final String _SYB_URL_Test_ = "http://test.portal.example";
    public static final String _SYB_URL_Release_ = "http://portal.example";
    public static final String _SYB_URL_BBS_Test_ = "http://bbs-test.portal.example";
    public static final String _SYB_URL_BBS_Release_ = "http://bbs.portal.example";

    public static final String _QT_URL_Pre_ = "http://pre.news.example";
    public static final String _QT_URL_Test_ = "http://test.news.example";
    public static final String _QT_URL_Release_ = "http://news.example";

    /**
     * Article page templates, one per host, each with one %s slot for the article id.
     */
    public static final String _News_Url_Pre_ = _QT_URL_Pre_+ "/syb/article/%s.shtml";
    public static final String _News_Url_Test_ = _QT_URL_Test_ + "/syb/article/%s.shtml";
    public static final String _News_Url_Release_ = _QT_URL_Release_+"/syb/article/%s.shtml";
    /**
     * Forum thread templates; %s takes the thread id.
     */
    public static final String _News_syb_Url_tiezi_test_ = _SYB_URL_BBS_Test_ + "/thread-%s-1-1.html";
    public static final String _News_syb_Url_tiezi_release_ = _SYB_URL_BBS_Release_ + "/thread-%s-1-1.html";

    public static final String _SYB_URL_ = "http://games.example";
    @Deprecated
    public static final int TYPE_STRATEGY = 0;
    @Deprecated
    public static final int TYPE_NOTICE = 1;
    @Deprecated
    public static final int TYPE_TOPIC = 3;
    @Deprecated
    public static final int TYPE_ENTERTAINMENT = 5;
    @Deprecated
    public static final int TYPE_VIDEO = 6;
    @Deprecated
    public static final int TYPE_FORUM = 7;
    @Deprecated
    public static final int TYPE_FROM_SYB = 8;
    @Deprecated
    public static final int TYPE_DETAIL_URL = 9;
    /**
     * Fallback type: toLegacyType returns it for any article type it does not list, and
     * fromLegacyType returns it for any legacy value it does not list.
     */
    public static final int TYPE_BROWSER = 32;
    public static final int TYPE_BROWSER_FIGHT = 33;

    private String id;

    private String title;

    private String digest;
    private String pic_url;
    private int index;
    /**
     * Held in milliseconds, because convertItems multiplies the server's seconds by 1000.
     */
    private long post_time;
    private int support_num = 0;
    private int comment_num = 0;
    private String tips;
    /**
     * Raw comma-separated label text. The label array holds the same text split on commas, so
     * "a,b" gives {"a","b"}.
     */
    private String labels;
    private int article_type;
    /**
     * Legacy type derived from article_type. setArticleType sets it, and setNewsType can set it
     * directly.
     */
    private int news_type;
    private String[] label;
    private int is_top;
    private int involve_num;
    private String author_uuid;
    private String[] pic_url_list;
    /**
     * Display form of post_time, returned by getTime.
     */
    private String post_time_string;
    /**
     * Count reported by the server, set separately from pic_url_list and not taken from that
     * array's length.
     */
    private int pic_url_count;
    private String detail_url;
    private String vid;
    /**
     * Stays -1 when the server sends no source, matching the default that convertItems passes to
     * Wire.get; comment_flag works the same way.
     */
    private int source = -1;
    private int comment_flag = -1;
    private int game_id;
    private String face_url;
    private String nick_name;
    private int pv_num;
    private int red_style;
    private int image_style;
    private String new_label;
    private int label_color;
    private int can_comment;
    /**
     * Prefix that convertItems puts in front of the first pic_url_list entry when it builds a
     * fallback pic_url.
     */
    private String picUrlPrefix;
    private int column_id;


    /**
     * Checks each listed article_types value in turn. For example, the TYPE_VIDEO value maps to 6,
     * and any value not listed maps to TYPE_BROWSER (32).
     */
    public static int toLegacyType(int articleType) {
        if (articleType == article_types.TYPE_STRATEGY.getValue()) {
            return NewsEntry.TYPE_STRATEGY;
        } else if(articleType == article_types.TYPE_NOTICE.getValue()) {
            return NewsEntry.TYPE_NOTICE;
        } else if (articleType == article_types.TYPE_TOPIC.getValue()) {
            return NewsEntry.TYPE_TOPIC;
        } else if (articleType == article_types.TYPE_ENTERTAINMENT.getValue()) {
            return NewsEntry.TYPE_ENTERTAINMENT;
        } else if (articleType == article_types.TYPE_FORUM.getValue()) {
            return NewsEntry.TYPE_FORUM;
        } else if (articleType == article_types.TYPE_VIDEO.getValue()) {
            return NewsEntry.TYPE_VIDEO;
        } else if (articleType == article_types.TYPE_DETAIL_URL.getValue()) {
            return NewsEntry.TYPE_DETAIL_URL;
        } else {
            return NewsEntry.TYPE_BROWSER;
        }
    }

    /**
     * Reverse of toLegacyType for 0, 1, 3, 5, 6, 7 and 9. Any other input, such as 8, 32 or 33,
     * returns TYPE_BROWSER (32) itself.
     */
    public static int fromLegacyType(int legacyType) {
        if (legacyType == NewsEntry.TYPE_STRATEGY) {
            return article_types.TYPE_STRATEGY.getValue();
        } else if (legacyType == NewsEntry.TYPE_NOTICE) {
            return article_types.TYPE_NOTICE.getValue();
        } else if (legacyType == NewsEntry.TYPE_TOPIC) {
            return article_types.TYPE_TOPIC.getValue() ;
        } else if (legacyType == NewsEntry.TYPE_ENTERTAINMENT) {
            return article_types.TYPE_ENTERTAINMENT.getValue() ;
        } else if (legacyType == NewsEntry.TYPE_FORUM) {
            return article_types.TYPE_FORUM.getValue();
        } else if (legacyType == NewsEntry.TYPE_VIDEO) {
            return article_types.TYPE_VIDEO.getValue();
        } else if (legacyType == NewsEntry.TYPE_DETAIL_URL) {
            return article_types.TYPE_DETAIL_URL.getValue();
        } else {
            return NewsEntry.TYPE_BROWSER;
        }
    }

    public static String toArticleUrl(String id) {
        String newsUrl = id;
        // An id that already starts with "http", including "https", is returned unchanged. A null
        // id throws NullPointerException here.
        if (!id.startsWith("http")) {
            String hostFlag = MGCContext.getConfig().getValue("news_host");
            // No config value selects the release template, "test" selects the test template, and
            // any other value selects the pre template. For example, id "123" with no value gives
            // the release host plus "/syb/article/123.shtml".
            if(null != hostFlag) {
                if (hostFlag.equals("test")) {
                    newsUrl = String.format(_News_Url_Test_, id);
                } else {
                    newsUrl = String.format(_News_Url_Pre_, id);
                }
            } else {
                newsUrl = String.format(_News_Url_Release_, id);
            }
        }
        return newsUrl;
    }

    public static String toBbsUrl(String id) {
        String url = id;
        if (!id.startsWith("http")) {
            String hostFlag = MGCContext.getConfig().getValue("news_host");
            // No config value selects the release thread template, while any value, "test" or not,
            // selects the test template. In either case id "456" ends in "/thread-456-1-1.html".
            if(null != hostFlag) {
                if (hostFlag.equals("test")) {
                    url = String.format(_News_syb_Url_tiezi_test_, id);
                } else {
                    url = String.format(_News_syb_Url_tiezi_test_, id);
                }
            } else {
                url = String.format(_News_syb_Url_tiezi_release_, id);
            }
        }
        return url;
    }

    @Override
    public String toString() {
        // Debug text of most fields joined with "| ". The label array, news_type, pic_url_list,
        // game_id, can_comment, picUrlPrefix, column_id, column_name and share_type are left out.
        String name = "index:" + index + "| id:" + id + "| title:" + title+ "| digest:" + digest
                + "| pic_url:" + pic_url + "| post_time:" + post_time + "| post_time_string:" + post_time_string
                + "| support_num:" + support_num + "| comment_num:" + comment_num + "| tips:" + tips
                + "| article_type:" + article_type + "| labels:" + labels + "| is_top:" + is_top + "| involve_num:" + involve_num
                + "| author_uuid:" + author_uuid + "| pic_url_count:" + pic_url_count + "| detail_url:" + detail_url
                + "| vid:" + vid + "| source:" + source + "| comment_flag:" + comment_flag + "| red_style:" + red_style+ "| face_url:" + face_url
                + "| nick_name:" + nick_name + "| image_style:" + image_style + "| new_label:" + new_label
                + "| label_color:" + label_color + "| pv_num:" + pv_num;
        return name;
    }

    public int getGameId() {
        return game_id;
    }

    public void setGameId(int gameId) {
        this.game_id = gameId;
    }

    public int getPvNum() {
        return pv_num;
    }

    public void setPvNum(int pvNum) {
        this.pv_num = pvNum;
    }

    public int getRedStyle() {
        return red_style;
    }

    public void setRedStyle(int redStyle) {
        this.red_style = redStyle;
    }

    public String getFaceUrl() {
        return face_url;
    }

    public void setFaceUrl(String faceUrl) {
        this.face_url = faceUrl;
    }

    public String getNickName() {
        return nick_name;
    }

    public void setNickName(String nickName) {
        this.nick_name = nickName;
    }

    public int getImageStyle() {
        return image_style;
    }

    public void setImageStyle(int imageStyle) {
        this.image_style = imageStyle;
    }

    public String getNewLabel() {
        return new_label;
    }

    public void setNewLabel(String newLabel) {
        this.new_label = newLabel;
    }

    public int getLabelColor() {
        return label_color;
    }

    public void setLabelColor(int labelColor) {
        this.label_color = labelColor;
    }

    public String getPicUrlPrefix() {
        return picUrlPrefix;
    }

    public void setPicUrlPrefix(String picUrlPrefix) {
        this.picUrlPrefix = picUrlPrefix;
    }

    public void setCanComment(int canComment) {
        this.can_comment = canComment;
    }

    public String getDetailUrl() {
        return detail_url;
    }

    public void setDetailUrl(String detailUrl) {
        this.detail_url = detailUrl;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setCommentFlag(int commentFlag) {
        this.comment_flag = commentFlag;
    }

    public int getPicUrlCount() {
        return pic_url_count;
    }

    public void setPicUrlCount(int picUrlCount) {
        this.pic_url_count = picUrlCount;
    }

    public String[] getPicUrlList() {
        return pic_url_list;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show through getPicUrlList.
     */
    public void setPicUrlList(String[] picUrlList) {
        this.pic_url_list = picUrlList;
    }

    public void setTop(int isTop) {
        this.is_top = isTop;
    }

    public int getNewsType() {
        return news_type;
    }

    public void setNewsType(int type) {
        this.news_type = type;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setPostTimeString(String post_time_string) {
        this.post_time_string = post_time_string;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getPicUrl() {
        return pic_url;
    }

    public void setPicUrl(String picUrl) {
        this.pic_url = picUrl;
    }

    public long getPostTime() {
        return post_time;
    }

    public void setPostTime(long postTime) {
        this.post_time = postTime;
    }

    public void setSupportNum(int supportNum) {
        this.support_num = supportNum;
    }

    public int getCommentNum() {
        return comment_num;
    }

    public void setCommentNum(int commentNum) {
        this.comment_num = commentNum;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getArticleType() {
        return article_type;
    }

    public void setArticleType(int articleType) {
        // news_type is overwritten from the mapping on every call, so a value set earlier with
        // setNewsType is lost. Call setNewsType afterwards to keep a different value.
        this.article_type = articleType;
        setNewsType(NewsEntry.toLegacyType(articleType));
    }

    public void setLabel(String[] label) {
        this.label = label;
    }

    public void setInvolveNum(int involveNum) {
        this.involve_num = involveNum;
    }

    public int getInvolveNum() {
        return involve_num;
    }

    public void setAuthorUuid(String authorUuid) {
        this.author_uuid = authorUuid;
    }

    public String getAuthorUuid() {
        return author_uuid;
    }

    public void setColumnId(int columnId) {
        this.column_id = columnId;
    }

    public int getColumnId() {
        return column_id;
    }

    /**
     * Returns the formatted post_time_string, not the millisecond post_time.
     */
    public String getTime() {
        return post_time_string;
    }

    /**
     * Returns support_num under another name.
     */
    public int getLikeCount() {
        return support_num;
    }

    /**
     * Returns is_top.
     */
    public int getTopFlag() {
        return is_top;
    }

    /**
     * Returns the split label array. It is null when the server sent no labels, because
     * convertItems sets it only for non-empty text.
     */
    public String[] getTags() {
        return label;
    }

    /**
     * Returns tips, which convertItems sets only when non-empty, so it may be null.
     */
    public String getNotice() {
        return tips;
    }

    /**
     * Column name and share type of an entry; the list replies carry neither, so they stay null
     * and 0 there.
     */
    private String column_name;
    private int share_type;

    public String getColumnName() {
        return column_name;
    }

    public int getShareType() {
        return share_type;
    }
}
