/*
 * Builds and decodes the protobuf request for a page of article recommendations. buildRequestData
 * packs the positional parameters sent by the list proxy, together with the game id, the area
 * fields and the value of getUserId(). parse unzips the reply and turns its items into NewsEntry
 * objects. Parsing also stores state that the caller reads afterwards: the result code, the relay
 * value, and an extras map holding label lists and the picture prefix. The area open id and area
 * id arrive asynchronously through AreaReadyCallback, so a request sent before that fires carries
 * the field defaults.
 */
package com.tencent.gamemgc.model.newsmessage;

import android.content.Context;
import android.util.Log;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.util.TimeUtils;
import com.tencent.gamemgc.common.util.ZipUtils;
import com.tencent.gamemgc.framework.dataaccess.pb.PBParser;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.ProtoMessager;
import com.tencent.gamemgc.gamearea.GameAreaManager;
import com.tencent.mgcproto.recommendsvr.GetArticleListsReq;
import com.tencent.mgcproto.recommendsvr.GetArticleListsRsp;
import com.tencent.mgcproto.recommendsvr.RecommendItem;
import com.tencent.mgcproto.recommendsvr.article_types;
import com.tencent.mgcproto.recommendsvr.client_types;
import com.tencent.mgcproto.recommendsvr.recommendsvr_cmd_types;
import com.tencent.mgcproto.recommendsvr.recommendsvr_subcmd_types;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

/**
 * 请求资讯列表
 */
public class ParallelNewsPBMessager extends ProtoMessager<Object, List<NewsEntry>, Boolean> {

    protected Context context;
    /**
     * Set by loadGameArea, so a subclass that overrides that method leaves this at 0.
     */
    protected int gameId;
    protected int gameAreaId;
    /**
     * Taken from the first successful reply that has it, then sent with every later request.
     */
    protected ByteString gameUserId;
    protected String gameOpenId;
    /**
     * Result code of the last reply that parsed. A payload that fails to parse leaves the previous
     * value in place.
     */
    protected int result;

    /**
     * Stays -1 until the first successful reply. If a reply omits it, it becomes 0.
     */
    protected int relay = -1;

    public int getRelay() {
        return relay;
    }

    /**
     * Shared across replies and never cleared, so a key stays until a later reply overwrites it.
     */
    private Map<String, Object> extras = new HashMap<String, Object>();

    public Map<String, Object> getExtras() {
        return extras;
    }

    protected void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    /**
     * Calls the overridable loadGameArea from the constructor, before any subclass field
     * initializers have run.
     */
    protected ParallelNewsPBMessager(Context context, GameIdentity gameIdentity) {
        this.context = context;
        loadGameArea(gameIdentity);
    }

    protected void loadGameArea(GameIdentity gameIdentity) {
        gameId = gameIdentity.getGameId();
        GameAreaManager gameAreaManager = GameAreaManager.getInstance(context);
        // Only starts the lookup. The callback fills in the area fields later.
        gameAreaManager.requestLatestGameArea(gameIdentity, new AreaReadyCallback(this));
    }

    public int getResult() {
        return result;
    }

    @Override
    public int getCommand() {
        return recommendsvr_cmd_types.CMD_RECOMMENDSVR.getValue();
    }

    @Override
    public int getSubCommand() {
        return recommendsvr_subcmd_types.SUBCMD_GET_ARTICLE_LISTS_NEW1.getValue();
    }

    @Override
    public byte[] buildRequestData(Object... params) {
        // Defaults apply when params is null or too short: start 0, ten items, tag 0, no label and
        // no red user id.
        int from_index = 0;
        int req_num = 10;
        int tagId = 0;
        String label = null;
        String redUserId = null;
        if (params != null) {
            if (params.length > 0) {
                // The start offset arrives as a Long and is narrowed to int.
                from_index = ((Long) params[0]).intValue();
            }
            if (params.length > 1) {
                req_num = (Integer) params[1];
            }
            if (params.length > 2) {
                tagId = (Integer) params[2];
            }

            if (params.length > 3) {
                label = (String) params[3];
            }

            if (params.length > 4) {
                redUserId = (String) params[4];
            }
        }
        // Optional strings that are null are left unset, and the others are UTF-8 encoded. Open id
        // and area id are whatever AreaReadyCallback has stored so far.
        GetArticleListsReq getArticleListsReq = new GetArticleListsReq.Builder()
                .from_index(from_index)
                .req_num(req_num)
                .user_id(getUserId())
                .game_id(gameId)
                .tag_id(tagId)
                .game_openid(gameOpenId != null ? ByteString.encodeUtf8(gameOpenId) : null)
                .game_userid(gameUserId)
                .game_areaid(gameAreaId)
                .client_type(client_types.TYPE_ANDROID.getValue())
                .label(label != null ? ByteString.encodeUtf8(label) : null).red_user_id(redUserId).build();
        return getArticleListsReq.toByteArray();
    }

    @Override
    public void parse(Object[] params, byte[] data, PBParser.ResultPublisher<List<NewsEntry>, Boolean> publisher) throws IOException {
        // The whole payload is unzipped before decoding. The status is always published as true,
        // and the list is null when the reply failed or had no items.
        byte[] userdata = ZipUtils.unzip(data, 0, data.length);
        publisher.publish(true, parseResponse(userdata));
    }

    protected List<NewsEntry> parseResponse(byte[] byte_datas) throws IOException {
        List<NewsEntry> newsEntryList = null;

        GetArticleListsRsp getArticleListsRsp = parseMessage(byte_datas, GetArticleListsRsp.class);
        if (null == getArticleListsRsp) {
            return newsEntryList;
        }
        // Stored before the check so that ListProxyCallback can report a nonzero code.
        result = getArticleListsRsp.result;
        if (result != 0) {
            return newsEntryList;
        }

        if (gameUserId == null) {
            gameUserId = getArticleListsRsp.game_userid;
        }
        relay = Wire.get(getArticleListsRsp.relay, 0);

        List<RecommendItem> news_list = null;

        // Copies each shown label into a String array stored under "showLables".
        if (getArticleListsRsp.show_label_list != null && getArticleListsRsp.show_label_list.size() > 0) {
            String[] showLables = new String[getArticleListsRsp.show_label_list.size()];
            for (int i = 0; i < getArticleListsRsp.show_label_list.size(); i++) {
                showLables[i] = getArticleListsRsp.show_label_list.get(i).utf8();
            }
            putExtra("showLables", showLables);
        }

        if (getArticleListsRsp.label_list != null && getArticleListsRsp.label_list.size() > 0) {
            // Prepends "全部" to the labels: label_list ["a","b"] is stored as ["全部","a","b"].
            String[] lables = new String[getArticleListsRsp.label_list.size() + 1];
            lables[0] = "全部";
            for (int i = 0; i < getArticleListsRsp.label_list.size(); i++) {
                lables[i + 1] = getArticleListsRsp.label_list.get(i).utf8();
            }
            putExtra("lables", lables);
        }

        // Stored before toNewsEntries runs, because item conversion reads it to build picture
        // URLs.
        if (getArticleListsRsp.pic_url_prefix != null && getArticleListsRsp.pic_url_prefix.size() > 0) {
            putExtra("picUrlPrefix", getArticleListsRsp.pic_url_prefix.utf8());
        }

        news_list = getArticleListsRsp.news_list;
        return toNewsEntries(news_list);
    }

    /**
     * Returns null, not an empty list, when items is null or empty. Absent numeric fields fall
     * back to 0, except article type, which defaults to TYPE_NOTICE, and source and comment flag,
     * which default to -1.
     */
    protected List<NewsEntry> toNewsEntries(List<RecommendItem> items){
        List<NewsEntry> newsEntryList = null;
        if (null != items && items.size() > 0) {
            newsEntryList = new ArrayList<NewsEntry>();
            RecommendItem recommendItem;
            NewsEntry newsEntry;
            for (int i = 0; i < items.size(); i++) {
                recommendItem = items.get(i);
                newsEntry = new NewsEntry();
                newsEntry.setArticleType(Wire.get(recommendItem.article_type, article_types.TYPE_NOTICE.getValue()));
                newsEntry.setCommentNum(Wire.get(recommendItem.comment_num, 0));
                if (null != recommendItem.digest) {
                    newsEntry.setDigest(recommendItem.digest.utf8());
                }else{
                    newsEntry.setDigest("");
                }
                newsEntry.setId(Wire.get(recommendItem.id, "0"));
                newsEntry.setIndex(Wire.get(recommendItem.index, 0));
                newsEntry.setTop(Wire.get(recommendItem.is_top, 0));
                newsEntry.setInvolveNum(Wire.get(recommendItem.involve_num, 0));
                newsEntry.setCanComment(Wire.get(recommendItem.can_comment, 0));
                newsEntry.setColumnId(Wire.get(recommendItem.column_id, 0));
                String label = (recommendItem.label != null) ? recommendItem.label.utf8() : "";
                String authorUuid = null;
                if (recommendItem.author_uuid != null) {
                    authorUuid = recommendItem.author_uuid.utf8();
                }
                // An empty author uuid leaves the entry's value unset.
                if (authorUuid != null && authorUuid.length() > 0) {
                    newsEntry.setAuthorUuid(authorUuid);
                }
                newsEntry.setPicUrl(Wire.get(recommendItem.pic_url, ""));

                if (null != recommendItem.pic_url_list && recommendItem.pic_url_list.size() > 0) {
                    // The prefix may come from an earlier reply, since extras are kept between
                    // replies.
                    Object object = extras.get("picUrlPrefix");
                    if (object != null) {
                        newsEntry.setPicUrlPrefix(object.toString());
                    }
                    String[] picurllist = new String[recommendItem.pic_url_list.size()];
                    for (int j = 0; j < recommendItem.pic_url_list.size(); j++) {
                        picurllist[j] = recommendItem.pic_url_list.get(j).utf8();
                    }
                    newsEntry.setPicUrlList(picurllist);
                    // Example: with no pic_url, prefix "p/" and first list item "x", the picture
                    // URL becomes "p/x/197".
                    if (newsEntry.getPicUrl() == null || newsEntry.getPicUrl().length() == 0) {
                        String newurl = newsEntry.getPicUrlPrefix() + newsEntry.getPicUrlList()[0] + "/197";
                        newsEntry.setPicUrl(newurl);
                    }
                }
                newsEntry.setPicUrlCount(Wire.get(recommendItem.pic_url_num, 0));
                newsEntry.setRedStyle(Wire.get(recommendItem.red_style, 0));
                if (recommendItem.face_url != null && recommendItem.face_url.size() > 0) {
                    newsEntry.setFaceUrl(recommendItem.face_url.utf8());
                }
                if (recommendItem.nick_name != null && recommendItem.nick_name.size() > 0) {
                    newsEntry.setNickName(recommendItem.nick_name.utf8());
                }
                newsEntry.setImageStyle(Wire.get(recommendItem.image_style, 0));
                if (recommendItem.new_label != null && recommendItem.new_label.size() > 0) {
                    newsEntry.setNewLabel(recommendItem.new_label.utf8());
                }
                newsEntry.setLabelColor(Wire.get(recommendItem.label_color, 0));
                newsEntry.setPvNum(Wire.get(recommendItem.pv_num, 0));

                newsEntry.setGameId(Wire.get(recommendItem.game_id, 0));
                if (recommendItem.detail_url != null && recommendItem.detail_url.size() > 0) {
                    newsEntry.setDetailUrl(recommendItem.detail_url.utf8());
                }
                if (null != recommendItem.vid && recommendItem.vid.size() > 0) {
                    newsEntry.setVid(recommendItem.vid.utf8());
                }
                newsEntry.setSource(Wire.get(recommendItem.source, -1));
                newsEntry.setCommentFlag(Wire.get(recommendItem.comment_flag, -1));

                if (label.length() > 0) {
                    // Example: "a,b" becomes ["a","b"], and the raw string is kept as well. An
                    // empty label sets neither.
                    newsEntry.setLabel(label.split(","));
                    newsEntry.setLabels(label);
                }

                int postTime = Wire.get(recommendItem.post_time, 0);
                // Seconds from the reply become milliseconds, so 1500 becomes 1500000. The
                // relative time string is then formatted from seconds again.
                newsEntry.setPostTime(((long) postTime) * 1000);
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(newsEntry.getPostTime());
                newsEntry.setPostTimeString(TimeUtils.formatRelativeTime(cal.getTimeInMillis() / 1000));
                newsEntry.setSupportNum(Wire.get(recommendItem.support_num, 0));
                if (null != recommendItem.tips) {
                    String tips = recommendItem.tips.utf8();
                    if (null != tips && tips.length() > 0) {
                        newsEntry.setTips(tips);
                    }
                }
                newsEntry.setTitle((recommendItem.title != null) ? recommendItem.title.utf8() : "");
                newsEntryList.add(newsEntry);

                Log.d("yonony", newsEntry.toString());
            }
        }
        return newsEntryList;
    }

    /**
     * 大区查到后，后续请求带上该大区的openid和大区id
     */
    static class AreaReadyCallback implements GameAreaManager.OnRequestLastGameAreaListener {
        private final ParallelNewsPBMessager messager;

        AreaReadyCallback(ParallelNewsPBMessager messager) {
            this.messager = messager;
        }

        @Override
        public void onResult(GameAreaManager.RequestLastGameAreaResult result) {
            // A null result or a null area leaves the fields unchanged.
            if (result != null && result.area != null) {
                messager.gameOpenId = result.area.getGameOpenId();
                messager.gameAreaId = result.area.getGameAreaId();
            }
        }

        @Override
        public void onError(com.tencent.gamemgc.framework.base.BaseError error) {
            // 没有大区时请求不带大区信息
        }
    }
}
