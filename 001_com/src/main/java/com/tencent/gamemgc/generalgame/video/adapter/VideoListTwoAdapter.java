/*
 * Builds video list style two: each row pairs two VideoShowCards for consecutive data items, and
 * the first row also shows the navigation bar. getCount turns the data size into a row count under
 * the base read lock, getView binds a row's two cards, and onTitleChanged swaps currentDatas to
 * the chosen tab's list. A single view type is reported, so any row can be recycled into any
 * other.
 */
package com.tencent.gamemgc.generalgame.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.generalgame.video.bean.VideoItemBean;
import com.tencent.gamemgc.generalgame.video.widget.VideoShowCard;

import java.util.ArrayList;

/**
 * 视频样式2
 */
public class VideoListTwoAdapter extends VideoListAdapter {

    public VideoListTwoAdapter(Context context, GameIdentity gameIdentity, Boolean isFitst) {
        super(context, gameIdentity, isFitst);
    }
    
    /**
     * Child views cached at inflation and stored as the row's tag.
     */
    public static class ViewHolder {
        LinearLayout tableLayout;
        View navigationView;
        VideoShowCard leftCard;
        VideoShowCard rightCard;
    }

    @Override
    public int getCount() {
        try {
            lock.readLock().lock();
            // Rows are the data size divided by columnCount, rounded up: 5 items with columnCount
            // 2 give 2, plus 1 for the remainder, so 3 rows. A null list counts as 0.
            int size = getDatas() != null ? getDatas().size() : 0;
            int count = size / columnCount;
            if (size % columnCount != 0) {
                count++;
            }
            return count;
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Returns null; rows for this style come from getView below.
     */
    @Override
    protected View createTitleView(View convertView) {
        return null;
    }

    @Override
    protected View createItemView(int index, View convertView, ViewGroup parent) {
        return null;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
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
        
        // A recycled view may come from row 0, so the bar is set on both branches.
        if (position == 0) {
            holder.navigationView.setVisibility(View.VISIBLE);
        } else {
            holder.navigationView.setVisibility(View.GONE);
        }
        
        // Position 2 with columnCount 2 binds items 4 and 5.
        int indexLeft = columnCount * position;
        int indexRight = columnCount * position + 1;
        
        VideoItemBean bean = getVideoItem(indexLeft);
        bean.index = indexLeft;
        VideoShowCard card = holder.leftCard;
        card.bindData(bean, true);
        card.setVideoPageLabel(currentTitle);
        
        card = holder.rightCard;
        // Past the end of the data the right card is hidden but keeps its space.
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
     * Looks up, or creates and stores, the list for title. Only a non-empty list reaches setDatas,
     * and no listener is told of the change.
     */
    @Override
    public void onTitleChanged(String title) {
        currentTitle = title;
        currentDatas = currentDataMap.get(currentTitle);
        if (currentDatas == null) {
            currentDatas = new ArrayList<VideoItemBean>();
            currentDataMap.put(currentTitle, currentDatas);
        }

        if (currentDatas.size() > 0) {
            setDatas(currentDatas);
        }
    }

}
