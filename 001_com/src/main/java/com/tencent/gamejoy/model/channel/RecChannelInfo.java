/*
 * Builds flat row lists for recommended-channel sections and stores each row as an entity. Each of
 * the three factories turns one server response into a head row followed by up to MAX_REC_CHANNEL
 * channel rows. Every row is tagged with the section's recType and with itemType, which tells a
 * head from a channel. A factory returns null when the response is null or its channel list is
 * null or empty, so callers must check for null rather than for an empty list.
 */
package com.tencent.gamejoy.model.channel;

import PindaoProto.TGamePindoInfo;
import PindaoProto.TGetMixedPindaoRsp;
import PindaoProto.TGetRecommendPindaoRsp;
import PindaoProto.TPindaoBriefInfo;

import com.tencent.component.ComponentContext;
import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.OrderEntity;

import java.util.ArrayList;

@Table(version = 3)
public class RecChannelInfo extends OrderEntity {
    // 混合频道
    public static final int REC_TYPE_COMBINE = 0;
    // 为你推荐
    public static final int REC_TYPE_USER = 1;
    // 游戏推荐
    public static final int REC_TYPE_GAME = 2;
    /**
     * Cap on channel rows per section; a response with 8 channels yields 1 head plus 5 item rows,
     * 6 in all.
     */
    public static final int MAX_REC_CHANNEL = 5;
    /**
     * itemType values: HEAD rows carry name, background and ids, and ITEM rows carry only pindao.
     */
    public static final int ITEM_TYPE_HEAD = 1;
    public static final int ITEM_TYPE_ITEM = 2;
    public static final int ITEM_TYPE_TOTAL_COUNT = 3;
    @Id(strategy = 3)
    public long id;

    // 频道名称or类别名称
    @Column
    public String name;

    // 头部推荐数据,频道头部显示频道类别背景图，其他为频道图容
    @Column
    public String background;

    // 游戏id
    @Column
    public long gameid;

    // 头标识id, 频道id or gameid（类别号）or 权重值
    @Column
    public long headid;

    // 具体推荐频道数据信息
    @Column
    public TPindaoBriefInfo pindao = null;

    // 推荐类型
    @Column
    public int recType;

    // item类型，头部现实的item和具体的频道item
    @Column
    public int itemType;

    /**
     * The head row's name comes from an app string resource, so ComponentContext must already hold
     * a context; gameid is 0 and headid is 1 for this section.
     */
    public static ArrayList<RecChannelInfo> creatCombineList(TGetMixedPindaoRsp data) {
        if (data != null && data.mixedPindaoList != null && data.mixedPindaoList.size() > 0) {
            ArrayList<RecChannelInfo> record = new ArrayList<RecChannelInfo>();
            RecChannelInfo info = new RecChannelInfo();
            info.name = ComponentContext.getContext().getResources().getString(R.string.combine_channel);
            info.background = data.icon;
            info.gameid = 0;
            info.headid = 1;

            info.recType = REC_TYPE_COMBINE;
            info.itemType = ITEM_TYPE_HEAD;
            record.add(info);

            // Counts added channel rows; the check after each add stops the loop once the fifth
            // row is in, and shorter lists simply end the loop early.
            int addItemId = 0;
            for (TPindaoBriefInfo item : data.mixedPindaoList) {
                RecChannelInfo info2 = new RecChannelInfo();
                info2.recType = REC_TYPE_COMBINE;
                info2.itemType = ITEM_TYPE_ITEM;
                // The brief info object is referenced, not copied, and a null entry still yields a
                // row with null pindao.
                info2.pindao = item;

                record.add(info2);
                addItemId++;
                if (addItemId >= MAX_REC_CHANNEL)
                    break;
            }

            return record;
        }
        return null;
    }

    /**
     * For a game section, the head row takes the game name and icon, and headid repeats the game
     * id.
     */
    public static ArrayList<RecChannelInfo> creatList(TGamePindoInfo data) {
        if (data != null && data.pindaoInfoList != null && data.pindaoInfoList.size() > 0) {
            // Capacity 0 only sets the starting size; the list grows as rows are added.
            ArrayList<RecChannelInfo> record = new ArrayList<RecChannelInfo>(0);
            RecChannelInfo info = new RecChannelInfo();
            info.name = data.gameName;

            info.recType = REC_TYPE_GAME;
            info.itemType = ITEM_TYPE_HEAD;
            info.gameid = data.gameId;
            info.headid = info.gameid;
            info.background = data.gameIcon;
            record.add(info);

            int addItemId = 0;
            for (TPindaoBriefInfo item : data.pindaoInfoList) {
                RecChannelInfo info2 = new RecChannelInfo();
                info2.recType = REC_TYPE_GAME;
                info2.itemType = ITEM_TYPE_ITEM;
                info2.pindao = item;

                record.add(info2);
                addItemId++;
                // Same cap as the combined list: at most five channel rows follow the head.
                if (addItemId >= MAX_REC_CHANNEL)
                    break;
            }
            return record;
        }
        return null;
    }

    /**
     * For the personal section, the head's gameid is fixed at 1 and headid takes the response's
     * pindaoId.
     */
    public static ArrayList<RecChannelInfo> creatUserRecList(TGetRecommendPindaoRsp data) {
        if (data != null && data.recommendPindaoTopicList != null
            && data.recommendPindaoTopicList.size() > 0) {
            ArrayList<RecChannelInfo> record = new ArrayList<RecChannelInfo>(0);
            RecChannelInfo info = new RecChannelInfo();
            info.name = data.name;
            info.gameid = 1;
            info.headid = data.pindaoId;
            info.background = data.icon;

            info.recType = REC_TYPE_USER;
            info.itemType = ITEM_TYPE_HEAD;
            record.add(info);

            int addItemId = 0;
            for (TPindaoBriefInfo item : data.recommendPindaoTopicList) {
                RecChannelInfo info2 = new RecChannelInfo();
                info2.pindao = item;

                info2.recType = REC_TYPE_USER;
                info2.itemType = ITEM_TYPE_ITEM;
                record.add(info2);
                addItemId++;
                // At most five channel rows follow the head here too.
                if (addItemId >= MAX_REC_CHANNEL)
                    break;
            }
            return record;
        }
        return null;
    }
}
