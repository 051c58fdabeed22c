/*
 * Backs a two-column video list whose rows are built in createItemView, under a
 * VideoSlideTitleView header that reports tab and sort changes back to this adapter. Sort
 * callbacks swap in the newest or hottest data map and tab list, and tab callbacks set
 * currentTitle. Both paths run refreshDatas, which checks the title against the current tabs and
 * passes that title's list to setDatas when it has entries. Listeners are then told whether the
 * chosen list is empty.
 */
package com.tencent.gamemgc.generalgame.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.generalgame.video.VideoConstant;
import com.tencent.gamemgc.generalgame.video.bean.VideoItemBean;
import com.tencent.gamemgc.generalgame.video.bean.VideoTableBean;
import com.tencent.gamemgc.generalgame.video.widget.VideoShowCard;
import com.tencent.gamemgc.generalgame.video.widget.VideoSlideTitleView;

import java.util.ArrayList;

public class VideoListOneAdapter extends VideoListAdapter implements
        VideoListAdapter.VideoOrderChangeListener {

    @Override
    protected View createTitleView(View convertView) {
        VideoSlideTitleView vs = null;
        if (convertView != null || convertView instanceof VideoSlideTitleView) {
            vs = (VideoSlideTitleView) convertView;
        } else {
            // A new header registers this adapter, so its sort switches arrive at onOrderByNewest
            // and onOrderByHottest.
            vs = new VideoSlideTitleView(context, gameIdentity);
            vs.setVideoOrderChangeListener(this);
        }
        return vs;
    }

    public VideoListOneAdapter(Context context, GameIdentity gameIdentity, Boolean isFitst) {
        super(context, gameIdentity, isFitst);
    }

    @Override
    public View createItemView(int index, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null && convertView.getTag() != null
                && convertView.getTag() instanceof ViewHolder) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.mgc_item_video_new_video_content, null);
            holder = new ViewHolder();
            holder.tableLayout = (LinearLayout) convertView
                    .findViewById(R.id.layout_table);
            holder.navigationView = convertView
                    .findViewById(R.id.layout_nagivagion);
            holder.leftCard = (VideoShowCard) convertView
                    .findViewById(R.id.layout_hot_video_left);
            holder.rightCard = (VideoShowCard) convertView
                    .findViewById(R.id.layout_hot_video_right);
            convertView.setTag(holder);
        }
        // Style one never shows the navigation bar, so it is hidden on every bind, recycled rows
        // included.
        holder.navigationView.setVisibility(View.GONE);
        
        // Each row maps to two data positions; with columnCount 2, row 3 shows items 6 and 7.
        int indexLeft = columnCount * index;
        int indexRight = columnCount * index + 1;
        
        VideoItemBean bean = getVideoItem(indexLeft);
        bean.index = indexLeft;
        VideoShowCard card = holder.leftCard;
        card.bindData(bean, true);
        card.setVideoPageLabel(currentTitle);
        
        card = holder.rightCard;
        // INVISIBLE keeps the right card's space, so the left card keeps its width. With 7 items,
        // row 3 has indexRight 7, which is not below 7, so the right card is hidden.
        if (getDatas().size() > indexRight) {
            card.setVisibility(View.VISIBLE);
            bean = getVideoItem(indexRight);
            bean.index = indexRight;
            card.bindData(bean, true);
            card.setVideoPageLabel(currentTitle);
        } else {
            card.setVisibility(View.INVISIBLE);
        }
        
        return convertView;
    }

    /**
     * Child views found once at inflation, stored as the row's tag so recycled rows skip
     * findViewById.
     */
    public static class ViewHolder {
        LinearLayout tableLayout;
        View navigationView;
        VideoShowCard leftCard;
        VideoShowCard rightCard;
    }

    /**
     * Needs a non-null currentTitle. A title missing from currentTables falls back to
     * VideoConstant.DEFAULT_TITLE and tells the title listener. A missing list is created empty
     * and stored, so later lookups share it. An empty list never reaches setDatas, so the rows
     * shown before stay.
     */
    private void refreshDatas() {
        boolean isExit = false;
        for (VideoTableBean title : currentTables) {
            if (currentTitle.equals(title.title)) {
                isExit = true;
                break;
            }
        }
        
        if (!isExit) {
            currentTitle = VideoConstant.DEFAULT_TITLE;
            if (titleChangeListener != null) {
                titleChangeListener.onTitleSelected(currentTitle, false);
            }
        }
        currentDatas = currentDataMap.get(currentTitle);
        if (currentDatas == null) {
            currentDatas = new ArrayList<VideoItemBean>();
            currentDataMap.put(currentTitle, currentDatas);
        }
        
        if (currentDatas.size() > 0) {
            setDatas(currentDatas);
        }
    }

    /**
     * The flag is true when the chosen tab has no items yet; after a fallback in refreshDatas the
     * listener is called twice.
     */
    @Override
    public void onTitleChanged(String title) {
        currentTitle = title;
        refreshDatas();
        if (titleChangeListener != null) {
            titleChangeListener.onTitleSelected(currentTitle, !(currentDatas.size() > 0));
        }
    }

    @Override
    public void onOrderByNewest(boolean tableChanged) {
        // Swaps both the data map and the tab list before refreshing; the listener's flag is true
        // when the current tab has no items under this order.
        currentDataMap = newestDataMap;
        currentTables = newestTables;
        refreshDatas();
        if (orderChangeListener != null) {
            orderChangeListener.onOrderByNewest((currentDatas.size() > 0) ? false : true);
        }
    }

    @Override
    public void onOrderByHottest(boolean tableChanged) {
        // Same steps as onOrderByNewest, using the hottest map and tabs.
        currentDataMap = hottestDataMap;
        currentTables = hottestTables;
        refreshDatas();
        if (orderChangeListener != null) {
            orderChangeListener.onOrderByHottest((currentDatas.size() > 0) ? false : true);
        }
    }

}
