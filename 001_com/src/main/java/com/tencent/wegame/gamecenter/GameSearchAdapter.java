/*
 * List adapter for game search results. Each row is bound by GameItemUtils with the current
 * keyword highlighted, and a tap opens that game's detail page.
 */
package com.tencent.wegame.gamecenter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.common.log.TLog;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.common.utils.NumberUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.gamecenter.protocol.pb.GameSimpleInfo;

public class GameSearchAdapter extends BaseQuickAdapter<GameSimpleInfo, BaseViewHolder> {
    /**
     * The activity sets this before each data change, and convert reads it for every row bound
     * afterwards.
     */
    private String keyword;
    private Activity activity;

    private OnItemClickListener itemClickListener = new OnItemClickListener() {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            StatisticUtils.report(640, 23823);

            // The position is checked against mData before use, so a tap cannot index outside the
            // list.
            if (!CollectionUtils.isEmpty(mData)) {
                if (position >= 0 && position < mData.size()) {
                    try {
                        // Exceptions from building or launching the detail page are logged instead
                        // of propagating out of the click handler.
                        GameItemUtils.openGameDetail(activity, NumberUtils.toPrimitive(mData.get(position).game_id));
                    } catch (Exception e) {
                        TLog.printStackTrace(e);
                    }
                }
            }
        }
    };

    @Override
    protected void convert(BaseViewHolder helper, GameSimpleInfo item) {
        this.bindItem(helper, item);
    }

    public GameSearchAdapter(Activity activity) {
        super(R.layout.listitem_normal_game_item);
        this.activity = activity;
        setOnItemClickListener(itemClickListener);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 设置信息
     */
    protected void bindItem(BaseViewHolder baseViewHolder, GameSimpleInfo gameSimpleInfo) {
        GameItemUtils.bindSearchGameItem(baseViewHolder, gameSimpleInfo, keyword);
    }
}
