/*
 * Binds FavoriteItem rows for the favorites list, reusing inflated row views through a holder
 * stored as the row's tag. Each bind writes the item's position back into it and sets the title,
 * summary, checkbox, date and icon. Outer margins come from the item's location, so the rows of
 * one date appear as one card. Taps on a row's main content go to the listener passed in, with the
 * item as that view's tag.
 */
package com.tencent.gamejoy.ui.favorite;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.model.favorites.FavoriteItem;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMultiMarkImageView;
import com.tencent.qqgame.chatgame.utils.DensityUtil;

public class MyFavoritesAdapter extends SafeAdapter<FavoriteItem> {
    private Context context;
    private View.OnClickListener clickListener;
    /**
     * Read only while binding, so a caller must notify the adapter after changing it.
     */
    private boolean editMode;

    /**
     * 设置编辑模式
     */
    public void setEditMode(boolean ebable) {
        editMode = ebable;
    }

    public MyFavoritesAdapter(Context context, View.OnClickListener l) {
        this.context = context;
        clickListener = l;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        FavoriteItem item = getItem(position);
        // This position is what the activity reports when the row is tapped.
        item.position = position;
        ViewHolder2 h;
        if (convertView == null) {
            h = new ViewHolder2();
            h.itemView = LayoutInflater.from(context).inflate(R.layout.favorites_item_topics_layout, null);
            h.titleView = (TextView) h.itemView.findViewById(R.id.title);
            h.dayView = (TextView) h.itemView.findViewById(R.id.date_day);
            h.monthView = (TextView) h.itemView.findViewById(R.id.date_month);
            h.selectionView = (ImageView) h.itemView.findViewById(R.id.selection);
            h.iconView = (GameJoyAsyncMultiMarkImageView) h.itemView.findViewById(R.id.icon);
            h.iconCover = (ImageView) h.itemView.findViewById(R.id.icon_cover);
            h.summaryView = (TextView) h.itemView.findViewById(R.id.summary);
            h.mainContent = (ViewGroup) h.itemView.findViewById(R.id.main_content);
            // The listener is attached only when a row is inflated; recycled rows keep it.
            h.mainContent.setOnClickListener(clickListener);
            h.borderLine = h.itemView.findViewById(R.id.border_line);//item之间的分割线
            h.outContent = (ViewGroup) h.itemView.findViewById(R.id.outcontent);//自定义item的边距..
            h.iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The holder tag lets a recycled convertView skip the findViewById calls.
            h.itemView.setTag(h);
        } else {
            h = (ViewHolder2) convertView.getTag();
        }
        h.summaryView.setText(item.summary != null ? item.summary : "");

        h.selectionView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        h.selectionView.setImageResource(item.selected ? R.drawable.checkbox_checked : R.drawable.checkbox_unchecked);

        bindDate(h, item);

        // Converted from dp to px: 16 dp at outer edges and 2 dp between rows of the same group.
        int listTopBot = DensityUtil.dip2px(context, 16.0f);
        int listMiddle = DensityUtil.dip2px(context, 2.0f);
        int listLeftRight = DensityUtil.dip2px(context, 16.0f);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) h.outContent
                .getLayoutParams();
        // A top row gets 16 dp above and 2 dp below; a middle row gets 2 dp on both; a bottom row
        // gets 2 dp above and 16 dp below; a lone row gets 16 dp on both. Only bottom and lone
        // rows show the border line that closes the group. Any other value leaves margins and line
        // as the recycled view had them.
        switch (item.location) {
            case 1: // 顶部
                params.setMargins(listLeftRight, listTopBot, listLeftRight, listMiddle);
                h.borderLine.setVisibility(View.GONE);
                break;
            case 3: // 中间
                params.setMargins(listLeftRight, listMiddle, listLeftRight, listMiddle);
                h.borderLine.setVisibility(View.GONE);
                break;
            case 2: // 底部
                params.setMargins(listLeftRight, listMiddle, listLeftRight, listTopBot);
                h.borderLine.setVisibility(View.VISIBLE);
                break;
            case 4: // 单独一项
                params.setMargins(listLeftRight, listTopBot, listLeftRight, listTopBot);
                h.borderLine.setVisibility(View.VISIBLE);
                break;
            default:
                DLog.info("Aston", "getView...other type.");
                break;
        }

        // Markers are cleared first, since a recycled view may still carry the video marker.
        h.iconView.clearMarkers();
        // Type 7 gets a video marker. The cover is hidden on both branches.
        if (item.getItemType() == 7) {
            h.iconView.addMarker(context.getResources().getDrawable(R.drawable.myfavorite_icon_video), 1);// 视频图标
            h.iconCover.setVisibility(View.GONE);
        } else {
            h.iconCover.setVisibility(View.GONE);
        }

        // topic类型
        if (item.getItemType() == 301) {
            String title2 = "#" + (item.title != null ? item.title : "") + "#";

            h.titleView.setText(title2);
            DLog.info("Aston", "topicType000000000>>>" + item.getItemType() + " title>>>>" + title2);
        } else {
            h.titleView.setText(item.title != null ? item.title : "");
            DLog.info("Aston", "topicType111111111111>>>" + item.getItemType());
        }

        // Without a picture URL the type's default icon is shown directly. The same icon is also
        // set below as the fallback when an async load fails.
        if (TextUtils.isEmpty(item.picUrl)) {
            h.iconView.setImageResource(getIconResource(item));
        } else {
            h.iconView.setAsyncImageUrl(item.picUrl);
        }

        h.iconView.setAsyncFailImage(getIconResource(item));
        h.mainContent.setTag(item);

        DLog.debug("Aston", "" + ("topicType>>>" + item.getItemType() + "MyFavoriteAdapter.getView  position:") + position + " location:" + item.location + " Fav:" + item + " " + convertView + " " + h.itemView);

        return h.itemView;
    }

    /**
     * Types 301, 6 and 7 have their own icons; any other type falls back to the bbs icon.
     */
    private int getIconResource(FavoriteItem item) {
        int resId = R.drawable.icon_myfavorites_bbs;
        switch (item.getItemType()) {
            case 301://主题
                resId = R.drawable.icon_myfavorites_topics;
                break;
            case 6://游戏厅
                resId = R.drawable.icon_myfavorites_gameborad;
                break;
            case 7://视频
                resId = R.drawable.icon_myfavorites_video;
                break;
            default:
                break;
        }
        return resId;
    }

    /**
     * A today or yesterday label uses only the day view, with the month hidden. Other dates show
     * the day number and month. INVISIBLE rather than GONE keeps the date column's width, so rows
     * stay aligned.
     */
    private void bindDate(ViewHolder2 h, FavoriteItem item) {
        String today = item.today(context);
        boolean shouldShow = shouldShowDate(item);
        if (today != null) {
            h.dayView.setText(today);
            h.dayView.setVisibility(shouldShow ? View.VISIBLE : View.INVISIBLE);
            h.monthView.setVisibility(View.INVISIBLE);
            return;
        }
        String yesterday = item.yesterday(context);
        if (yesterday != null) {
            h.dayView.setText(yesterday);
            h.dayView.setVisibility(shouldShow ? View.VISIBLE : View.INVISIBLE);
            h.monthView.setVisibility(View.INVISIBLE);
            return;
        }
        String day = String.valueOf(item.getDay());
        String month = item.getMonth(context);
        h.dayView.setText(day);
        h.monthView.setText(month);
        h.dayView.setVisibility(shouldShow ? View.VISIBLE : View.INVISIBLE);
        h.monthView.setVisibility(shouldShow ? View.VISIBLE : View.INVISIBLE);
    }

    // 只有组内第一项显示日期
    private boolean shouldShowDate(FavoriteItem item) {
        switch (item.location) {
            case 1:
                return true;
            case 4:
                return true;
            default:
                return false;
        }
    }

    private static class ViewHolder2 {
        View itemView;
        ViewGroup mainContent;
        ImageView selectionView;
        View borderLine;
        ViewGroup outContent;
        TextView dayView;
        TextView monthView;
        ImageView iconCover;
        GameJoyAsyncMultiMarkImageView iconView;
        TextView titleView;
        TextView summaryView;
    }

}
