/*
 * Binds browsing-history records to list rows and reuses inflated rows through a ViewHolder stored
 * in the row's tag. Each row's spacing, bottom border and date label come from the location value
 * the activity assigned per day group. The date shows only on the first row of a group, and
 * margins tighten between rows of the same day. The click listener passed in receives taps on each
 * row's main_content, whose tag holds the bound record. editMode only controls the checkbox
 * visibility, and callers notify the data change themselves.
 */
package com.tencent.gamejoy.ui.historyrecord;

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
import com.tencent.gamejoy.model.historyrecord.HistoryRecordDataItem;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMultiMarkImageView;
import com.tencent.qqgame.chatgame.utils.DensityUtil;

public class MyHistroyRecordAdapter extends SafeAdapter<HistoryRecordDataItem> {

    private Context context;

    private View.OnClickListener clickListener;

    /**
     * The activity calls notifyDataSetChanged after setting this; the setter itself refreshes no
     * rows.
     */
    private boolean editMode;
    
    public void setEditMode(boolean edit) {
        editMode = edit;
    }

    public MyHistroyRecordAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryRecordDataItem item = getItem(position);
        // The position is written into the record so the activity's click handling can report it.
        item.position = position;

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // The row is inflated without a parent. outContent's params are later cast to
            // LinearLayout.LayoutParams, so in this layout its parent must be a LinearLayout.
            holder.rootView = LayoutInflater.from(context).inflate(R.layout.favorites_item_topics_layout, null);
            holder.title = ((TextView) holder.rootView.findViewById(R.id.title));
            holder.dateDay = ((TextView) holder.rootView.findViewById(R.id.date_day));
            holder.dateMonth = ((TextView) holder.rootView.findViewById(R.id.date_month));
            holder.selection = ((ImageView) holder.rootView.findViewById(R.id.selection));
            holder.icon = (GameJoyAsyncMultiMarkImageView) holder.rootView.findViewById(R.id.icon);
            holder.iconCover = (ImageView) holder.rootView.findViewById(R.id.icon_cover);
            holder.summary = ((TextView) holder.rootView.findViewById(R.id.summary));
            holder.mainContent = (ViewGroup) holder.rootView.findViewById(R.id.main_content);
            // The listener is set once per inflated row. The record it acts on changes through the
            // main_content tag set on every bind.
            holder.mainContent.setOnClickListener(clickListener);
            holder.borderLine =  holder.rootView.findViewById(R.id.border_line);
            holder.outContent = (ViewGroup) holder.rootView.findViewById(R.id.outcontent);
            
            holder.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            
            holder.rootView.setTag(holder);

        } else {
            // A recycled row keeps its holder, so the views below are rebound for the new record.
            holder = (ViewHolder) convertView.getTag();
        }
        String summary = item.summary;
        holder.summary.setText(summary != null ? summary : "");
        holder.selection.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.selection.setImageResource(item.selected ? R.drawable.checkbox_checked : R.drawable.checkbox_unchecked);
        bindDate(holder, item);
        // Rows of the same day are 2dp apart, and a group's outer edges get 16dp. For example, a
        // middle row (3) gets 2dp above and below, and a single row (4) gets 16dp on both sides.
        int defaultMargin = DensityUtil.dip2px(context, 16f);
        int topMargin = DensityUtil.dip2px(context, 2f);
        int hMargin = DensityUtil.dip2px(context, 16f);
        // Margins are changed on the existing params object in place.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.outContent.getLayoutParams();
        switch (item.location) {
            case 1:
                params.setMargins(hMargin, defaultMargin, hMargin, topMargin);
                holder.borderLine.setVisibility(View.GONE);
                break;
                
            case 2:
                // The last row of a group shows the border line, as a single row does; first and
                // middle rows hide it.
                params.setMargins(hMargin, topMargin, hMargin, defaultMargin);
                holder.borderLine.setVisibility(View.VISIBLE);
                break;
                
            case 3:
                params.setMargins(hMargin, topMargin, hMargin, topMargin);
                holder.borderLine.setVisibility(View.GONE);
                break;
                
            case 4:
                params.setMargins(hMargin, defaultMargin, hMargin, defaultMargin);
                holder.borderLine.setVisibility(View.VISIBLE);
                break;
            // Any other location leaves a recycled row's earlier margins and border as they were.
            default:
                DLog.debug("Rowan", "getView...other type.");
        } 

        // Markers accumulate on the icon view, so they are cleared before the video marker is
        // added for type 7.
        holder.icon.clearMarkers();
        if (item.getItemType() == 7 || item.getItemBussinessBype() == 7) {
            holder.icon.addMarker(context.getResources().getDrawable(R.drawable.myfavorite_icon_video), 1);
            holder.iconCover.setVisibility(View.GONE);
        } else {
            holder.iconCover.setVisibility(View.GONE);
        }
        if (item.getItemType() == 301 || item.getItemBussinessBype() == 301) {
            // Type 301 titles are wrapped in '#'; for example, abc shows as #abc#.
            String title = "#" + item.title + "#";
            holder.title.setText(title);
            DLog.debug("Rowan", "topicType000000000>>>" + item.getItemType()+" title>>>>"+title);
        }else{
            holder.title.setText(item.title != null ? item.title : "");
            DLog.debug("Rowan", "topicType111111111111>>>" + item.getItemType());
        }
        //loadImage
        if(TextUtils.isEmpty(item.picUrl)){
            // Without a URL the type's default icon is shown. With a URL, that same icon becomes
            // the failure image.
            holder.icon.setImageResource(getIconRes(item));
        }else{
            holder.icon.setAsyncImageUrl(item.picUrl);
        }
        holder.icon.setAsyncFailImage(getIconRes(item));
        // The activity's onItemContentClick reads this tag back to find the record.
        holder.mainContent.setTag(item);
        
        DLog.info("Rowan", "" + ("topicType>>>"+item.getItemType() +"MyFavoriteAdapter.getView " + " position:") + Integer.valueOf(position) + " location:" + Integer.valueOf(item.location) + " Fav:" + item+" "+convertView +" "+holder.rootView);
        return holder.rootView;
    }
    
    private int getIconRes(HistoryRecordDataItem item) {
        // Only getItemType picks the fallback icon. Types 6, 7 and 20, and 12 and 301 have their
        // own icons, and every other type uses the bbs icon.
        int deafultIcon = R.drawable.icon_myfavorites_bbs;
        switch (item.getItemType()) {
            case 6:
                deafultIcon = R.drawable.icon_myfavorites_gameborad;
                break;
            case 7:
            case 20:
                deafultIcon = R.drawable.icon_myfavorites_video;
                break;
            case 12:
            case 301:
                deafultIcon = R.drawable.icon_myfavorites_topics;
                break;
        }
        return deafultIcon;
    }
    

    private void bindDate(ViewHolder holder, HistoryRecordDataItem item) {
        // Picks the label in order: today's text, then yesterday's text, then the day number plus
        // month. Rows that are not first in their group use INVISIBLE rather than GONE, so the
        // date column keeps its space.
        String customDate = item.today(context);
        boolean shown = isFirstInGroup(item);
        if (customDate != null) {
            // A today or yesterday text replaces the day number, and the month field is hidden.
            holder.dateDay.setText(customDate);
            holder.dateDay.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
            holder.dateMonth.setVisibility(View.INVISIBLE);
        } else {
            customDate = item.yesterday(context);
            if (customDate != null) {
                holder.dateDay.setText(customDate);
                holder.dateDay.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
                holder.dateMonth.setVisibility(View.INVISIBLE);
            } else {
                String day = String.valueOf(item.getDay());
                String month = item.getMonth(context);

                holder.dateDay.setText(day);
                holder.dateMonth.setText(month);
                holder.dateDay.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
                holder.dateMonth.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);

            }
        }
    }

    private boolean isFirstInGroup(HistoryRecordDataItem item) {
        // Locations 1 and 4 start a group; 2, 3 and any other value do not.
        switch (item.location) {
            case 1:
            case 4:
                return true;
        }
        return false;
    }

    /**
     * Kept in each inflated row's tag so its child views are looked up only once.
     */
    private static class ViewHolder {
        View rootView;
        TextView dateDay;
        TextView dateMonth;
        TextView title;
        TextView summary;
        ImageView selection;
        GameJoyAsyncMultiMarkImageView icon;
        ImageView iconCover;
        ViewGroup outContent;
        ViewGroup mainContent;
        View borderLine;       
    }

}
