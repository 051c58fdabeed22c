/*
 * Shows video items two per row. The adapter keeps its own growing videoList and hands it to
 * SafeAdapter, whose getDatas and getItem then serve the rows. appendVideos adds a page and
 * clearData empties the list before a fresh first page.
 */
package com.tencent.gamejoy.ui.video;

import TelreZo.TPopVideoInfo;

import android.content.Context;
import android.support.v7.widget.LinearCardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.video.module.VideoShowCard;

import java.util.ArrayList;

public class CategoryVideoDetailAdapter extends SafeAdapter {

    private Context context;

    public CategoryVideoDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does nothing before the first append, because videoList is still null until then.
     */
    public void clearData() {
        if (videoList != null) {
            videoList.clear();
            super.setDatas(null);
            notifyDataSetChanged();
        }
    }

    /**
     * The growing list of all loaded videos, passed to SafeAdapter after each append.
     */
    ArrayList videoList;

    /**
     * The same list object is passed to setDatas each time, so earlier pages stay in place and the
     * new videos follow them.
     */
    public void appendVideos(ArrayList popVideos) {
        if (videoList == null) {
            videoList = new ArrayList();
        }
        videoList.addAll(popVideos);
        super.setDatas(videoList);
    }

    @Override
    public int getCount() {
        // The row count is the item count divided by 2 and rounded up. For example, 5 videos give
        // 2 + 1 = 3 rows.
        int datasCount = super.getDatas() == null ? 0 : super.getDatas().size();
        return datasCount / 2 + datasCount % 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            // The view is inflated without a parent, and the views found in it are cached in a
            // ViewHolder stored as the view's tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_category_video_content, null);
            holder = new ViewHolder();
            holder.leftCard = (VideoShowCard) convertView.findViewById(R.id.layout_hot_video_left);
            holder.rightCard = (VideoShowCard) convertView.findViewById(R.id.layout_hot_video_right);
            holder.rightContainer = (LinearCardView) convertView.findViewById(R.id.layout_right);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Row n shows items 2n and 2n + 1. For example, row 2 shows items 4 and 5.
        final int leftIndex = position * 2;
        final int rightIndex =position * 2 + 1;
        TPopVideoInfo left = (TPopVideoInfo) getItem(leftIndex);
        VideoShowCard card = holder.leftCard;
        card.bindVideo(left, false);
        // The reported position is 1-based, so item 0 reports 1.
        card.setReportInfo("03", leftIndex+1);

        card = holder.rightCard;
        // When the item count is odd, the last row has no right item. Its container is made
        // INVISIBLE rather than GONE, so the left card keeps its half width.
        if (getDatas().size() > rightIndex) {
            holder.rightContainer.setVisibility(View.VISIBLE);
            TPopVideoInfo right = (TPopVideoInfo) getItem(rightIndex);
            card.bindVideo(right, false);
            card.setReportInfo("03", rightIndex+1);
        } else {
            holder.rightContainer.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Holds the two cards of a row and the container of the right card, so they are looked up only
     * once per inflated view.
     */
    public static class ViewHolder {
        LinearCardView rightContainer;
        VideoShowCard leftCard;
        VideoShowCard rightCard;
    }

}
