/*
 * Base for recommend-server messages that return news lists. The constructor stores the context
 * and game id and runs initialize, which by default asks GameAreaManager for the latest area of
 * that game. parse hands the reply to decodeNews, which decompresses it and calls the subclass's
 * parseResponse. Subclasses supply getSubCmd and encode. convertItems turns server items into
 * NewsEntry objects, using extras that parsing stored earlier.
 */
package com.tencent.gamemgc.model.newsmessage;

import android.content.Context;
import android.util.Log;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.util.TimeUtils;
import com.tencent.gamemgc.common.util.ZipUtils;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.gamemgc.gamearea.GameAreaManager;
import com.tencent.mgcproto.recommendsvr.RecommendItem;
import com.tencent.mgcproto.recommendsvr.article_types;
import com.tencent.mgcproto.recommendsvr.recommendsvr_cmd_types;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class  NewsPBMessager extends ProtoMessager {
    protected Context context;

    /**
     * Nothing here assigns cursor, mode or lastIndex; lastIndex reads -1 until something does.
     */
    protected int cursor;
    protected int mode;
    protected int lastIndex = -1;
    protected int gameId = 0;

    /**
     * Per-messager values taken from replies, keyed by name. Nothing here removes entries, so a
     * value from an earlier reply stays until it is overwritten.
     */
    private Map<String, Object> extras = new HashMap<String, Object>();

    protected NewsPBMessager(Context context, int gameId) {
        this.context = context;
        this.gameId  = gameId;
        // initialize runs inside the constructor, so an override executes before the subclass's
        // own field initializers.
        initialize(this.context, this.gameId);
    }

    public int getLastIndex() {
        return lastIndex;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    protected void putExtra(String key, Object extra) {
        this.extras.put(key, extra);
    }

    protected void initialize(Context context, int gameId) {
        bindGameArea(gameId);
    }

    private void bindGameArea(int gameId) {
        GameIdentity i = GameIdentity.findByGameId(gameId);
        // An unknown game id sends no area request.
        if (i != null) {
            GameAreaManager.getInstance(context).requestLatestGameArea(i, new GameAreaCallback(this));
        }
    }

    public int getCursor() {
        return cursor;
    }

    @Override
    public int getCmd() {
        return recommendsvr_cmd_types.CMD_RECOMMENDSVR.getValue();
    }

    @Override
    public abstract int getSubCmd();

    @Override
    protected abstract byte[] encode(Object... params);

    @Override
    public Object parse(byte[] buffer) throws IOException {
        return decodeNews(buffer);
    }

    public List<NewsEntry> decodeNews(byte[] buffer) throws IOException {
        // The whole buffer is decompressed before parsing. A null buffer throws
        // NullPointerException at buffer.length.
        buffer = ZipUtils.decompress(buffer, 0, buffer.length);
        return parseResponse(buffer);
    }

    protected abstract List<NewsEntry> parseResponse(byte[] data) throws IOException;

    protected List<NewsEntry> convertItems(List<RecommendItem> list) {
        List<NewsEntry> items = null;
        // A null or empty input list returns null, not an empty list.
        if (list != null && list.size() > 0) {
            items = new ArrayList<NewsEntry>();
            for (int i = 0; i < list.size(); i++) {
                RecommendItem rItem = list.get(i);
                NewsEntry item = new NewsEntry();
                // A missing article type defaults to the TYPE_NOTICE value, which setArticleType
                // also maps into news_type.
                item.setArticleType(Wire.get(rItem.article_type, article_types.TYPE_NOTICE.getValue()));
                item.setCommentNum(Wire.get(rItem.comment_num, 0));
                if(null == rItem.digest) {
                    item.setDigest("");
                } else {
                    item.setDigest(rItem.digest.utf8());
                }
                // A missing id becomes the text "0".
                item.setId(Wire.get(rItem.id, "0"));
                item.setIndex(Wire.get(rItem.index, 0));
                item.setTop(Wire.get(rItem.is_top, 0));
                item.setInvolveNum(Wire.get(rItem.involve_num, 0));
                if(null != rItem.author_uuid) {
                    String authorUUID = rItem.author_uuid.utf8();
                    if(null != authorUUID && 0 < authorUUID.length()) {
                        item.setAuthorUuid(authorUUID);
                    }
                }
                item.setPicUrl(Wire.get(rItem.pic_url, ""));
                if(null != rItem.pic_url_list && rItem.pic_url_list.size() > 0) {
                    // The prefix is read from extras at conversion time, so parseResponse must
                    // store it before calling this method or the prefix is skipped.
                    Object prefixName = extras.get("picUrlPrefix");
                    if(null != prefixName) {
                        item.setPicUrlPrefix(prefixName.toString());
                    }
                    String[] picList = new String[rItem.pic_url_list.size()];
                    for(int h = 0; h < rItem.pic_url_list.size(); h++) {
                        picList[h] = rItem.pic_url_list.get(h).utf8();
                    }
                    item.setPicUrlList(picList);
                    if(null == item.getPicUrl() || item.getPicUrl().length() == 0) {
                        // When no pic_url came, this builds one as prefix + first list entry +
                        // "/197"; for example, "p/" and "abc" give "p/abc/197". With no stored
                        // prefix, the text "null" leads instead.
                        item.setPicUrl(item.getPicUrlPrefix() + item.getPicUrlList()[0] + "/197");
                    }
                }
                item.setPicUrlCount(Wire.get(rItem.pic_url_num, 0));
                if(null != rItem.detail_url && rItem.detail_url.size() > 0) {
                    item.setDetailUrl(rItem.detail_url.utf8());
                }

                if(null != rItem.vid && rItem.vid.size() > 0) {
                    item.setVid(rItem.vid.utf8());
                }
                item.setSource(Wire.get(rItem.source, -1));
                item.setCommentFlag(Wire.get(rItem.comment_flag, -1));
                String readLabels = "";
                if(null != rItem.label) {
                    readLabels = rItem.label.utf8();
                }
                // Empty or missing labels leave both label fields null.
                if(readLabels.length() > 0) {
                    item.setLabel(readLabels.split(","));
                    item.setLabels(readLabels);
                }
                // post_time is in seconds
                item.setPostTime(Wire.get(rItem.post_time, 0) * 1000L);
                // The long literal keeps the multiplication in long arithmetic. The Calendar round
                // trip then divides back, so 1500 s becomes 1,500,000 ms and formatTime receives
                // 1500.
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(item.getPostTime());
                item.setPostTimeString(TimeUtils.formatTime(c.getTimeInMillis() / 1000L));
                item.setSupportNum(Wire.get(rItem.support_num, 0));
                String itemTip = null;
                if(null != rItem.tips) {
                    itemTip = rItem.tips.utf8();
                }
                // Empty tips are left unset, so getNotice returns null for them.
                if(null != itemTip && itemTip.length() > 0) {
                    item.setTips(itemTip);
                }
                // A missing title becomes "", unlike tips and labels, which stay null.
                if(null != rItem.title) {
                    item.setTitle(rItem.title.utf8());
                } else {
                    item.setTitle("");
                }
                items.add(item);

                // Logs every converted entry at debug level through toString.
                Log.d("newsitem", item.toString());
            }
        }
        return items;
    }
}
