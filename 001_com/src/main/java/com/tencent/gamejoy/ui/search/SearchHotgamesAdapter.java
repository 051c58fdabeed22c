/*
 * Builds the ranked hot-games list: each row shows rank, icon, name and player-count text from a
 * TGameUserNumberInfo in the list given to setHotGameList. Because getItem returns null, each row
 * view carries its TGameUserNumberInfo as a tag, and click listeners find the game that way. The
 * row widget fields are rebound on every getView call, and release drops every reference so the
 * adapter holds nothing after teardown.
 */
package com.tencent.gamejoy.ui.search;

import TelreZo.TGameUserNumberInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.IconImageView;

import java.util.ArrayList;

public class SearchHotgamesAdapter extends BaseAdapter {
    /**
     * Untyped list read as TGameUserNumberInfo entries; getCount treats null, as left by release,
     * as empty.
     */
    private ArrayList hotGameList = new ArrayList();
    private TActivity activity = null;

    private IconImageView gameIconView = null;
    private TextView rankView = null;

    private ImageView rankBgView = null;
    private TextView wordView = null;
    private TextView playNumView = null;

    private LayoutInflater inflater = null;

    private int initialIndex = 0;
    private int defaultStep = 1;

    public SearchHotgamesAdapter(TActivity activity, int startIndex) {
        super();
        this.activity = activity;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return (hotGameList == null ? 0 : hotGameList.size());
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // A recycled convertView is reused, so every widget below is set again for the new
        // position.
        if (view == null) {
            view = inflater
                    .inflate(R.layout.search_hot_games_list_item, null);
        }

        gameIconView = (IconImageView) view.findViewById(R.id.hot_game_icon);
        rankView = (TextView) view.findViewById(R.id.hot_words_num);
        rankBgView = (ImageView) view.findViewById(R.id.hot_words_num_bg);
        wordView = (TextView) view.findViewById(R.id.hot_words_string);
        playNumView = (TextView) view.findViewById(R.id.hot_game_play_num);

        if (position < this.hotGameList.size()) {
            TGameUserNumberInfo gameInfo = (TGameUserNumberInfo) this.hotGameList
                    .get(position);
            view.setTag(gameInfo);
            
            // Rank is one-based: position 0 shows 1, and positions 0 to 2 get the gold background.
            rankView.setText(String.valueOf(position + 1));
            if(position < 3){
            	rankBgView.setImageResource(R.drawable.hot_search_num_gold_bg);
            	rankView.setTextColor(0xffffffff);
            }else{
            	rankBgView.setImageResource(R.drawable.hot_search_num_normal_bg);
            	rankView.setTextColor(0xffffffff);
            }
            gameIconView.setScaleType(ScaleType.FIT_XY);
            gameIconView.setAsyncImageUrl(gameInfo.gameIconURL);
            wordView.setText(gameInfo.gameName);
            playNumView.setText(gameInfo.userNumberDescription);
        } else if (this.hotGameList.size() == 0) { // 无数据
            View noDataView = inflater.inflate(R.layout.me_recent_nodata_item,
                    null);
            final TextView nodataText = (TextView) noDataView
                    .findViewById(R.id.me_nodata_text);
            nodataText.setText(R.string.me_no_playgame_default);
        }

        return view;
    }

    public void setHotGameList(ArrayList data) {
        // Stores the caller's list itself, not a copy, and does not redraw, so call
        // notifyDataSetChanged afterwards; release later clears this same list object.
        hotGameList = data;
    }

    public void notifyDataSetChanged() {

        super.notifyDataSetChanged();
    }

    /**
     * Empties the list before dropping it; the adapter must not be drawn again afterwards.
     */
    public void release() {
        if (hotGameList != null) {
            hotGameList.clear();
            hotGameList = null;
        }

        activity = null;

        gameIconView = null;
        rankView = null;

        rankBgView = null;
        wordView = null;
        playNumView = null;

        inflater = null;
    }
}
