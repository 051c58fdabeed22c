/*
 * Lists daily recommended games, each row showing a title, a picture sized from the list width, an
 * icon, an optional game-type line and up to three labels. The same class handles item clicks. A
 * click opens the item's forward page in a web view activity and reports the click to the
 * statistics module. Items are set by reference through setItems, and getView reads them by
 * position.
 */
package com.tencent.gamejoy.ui.game.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.game.DailyRecommendItem;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.global.widget.IconImageView;

import java.util.ArrayList;

public class DailyRecommendAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private TActivity activity = null;
    
    /**
     * Holds DailyRecommendItem objects; while null, the list is empty.
     */
    ArrayList items;
    public static class ViewHolder {
        public AsyncImageView picture;
        public IconImageView icon;
        public TextView title;
        public TextView gameType;
        public TextView[] labels;
    }
    
    public DailyRecommendAdapter(TActivity activity) {
        this.activity = activity;
    }
    
    public void setItems(ArrayList items) {
        this.items = items;
    }
    
    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // A position past the end returns null instead of throwing.
        return items != null && items.size() > position ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = null;
        ViewHolder holder = null;
        if(convertView == null) {
            itemView = LayoutInflater.from(activity).inflate(R.layout.game_daily_recommend_item, null);
            holder = new ViewHolder();
            holder.title = (TextView) itemView.findViewById(R.id.daily_recommend_title);
            holder.picture = (AsyncImageView) itemView.findViewById(R.id.daily_recommend_game_picture);
            holder.picture.setAsyncDefaultImage(R.drawable.info_icon_default);
            // The picture height is set only when a row is inflated, using the parent's current
            // width. Recycled rows keep the height they were given.
            adjustPictureHeight(holder.picture, parent);
            holder.icon = (IconImageView) itemView.findViewById(R.id.daily_recommend_game_icon);
            holder.icon.setForeground(null);
            holder.gameType = (TextView) itemView.findViewById(R.id.daily_recommend_game_type);
            holder.labels = new TextView[3];
            holder.labels[0] = (TextView) itemView.findViewById(R.id.daily_recommend_game_label1);
            holder.labels[1] = (TextView) itemView.findViewById(R.id.daily_recommend_game_label2);
            holder.labels[2] = (TextView) itemView.findViewById(R.id.daily_recommend_game_label3);
            // The holder is stored under R.id.tag_viewHolder, not the default tag, and is read
            // back from the same key.
            itemView.setTag(R.id.tag_viewHolder, holder);
        } else {
            itemView = convertView;
            holder = (ViewHolder) itemView.getTag(R.id.tag_viewHolder);
        }
        
        if(items != null && position < items.size()) {
            DailyRecommendItem info = (DailyRecommendItem) items.get(position);
            holder.title.setText(info.title);
            // An empty gameType hides the type line; otherwise the line is shown with the type
            // caption prefixed.
            if (info.gameType.length() == 0) {
                holder.gameType.setVisibility(View.GONE);
            } else {
                holder.gameType.setVisibility(View.VISIBLE);
                holder.gameType.setText("游戏类型：" + info.gameType);
            }
            
            holder.picture.setAsyncImageUrl(info.imageUrl);
            holder.icon.setAsyncImageUrl(info.iconUrl);
            
            
            
            // Each of the three label views shows the label at its index when that label exists
            // and is non-empty, and is hidden otherwise. With two labels the third view is hidden,
            // and a recycled row never keeps a stale label.
            for(int i = 0; i < holder.labels.length; i++) {
                TextView labelView = holder.labels[i];
                if(i < info.gameLabelList.size()) {
                    String label = (String) info.gameLabelList.get(i);
                    if(label != null && label.length() > 0) {
                        labelView.setVisibility(View.VISIBLE);
                        labelView.setText(label);
                    } else {
                        labelView.setVisibility(View.GONE);
                    }
                } else {
                    labelView.setVisibility(View.GONE);
                }
                
            }
        }
        
        return itemView;
    }
    
    // picture height is 4/7 of the list width minus the side margins
    private void adjustPictureHeight(View pictureView, View parent) {
        int horizonMargin = activity.getResources().getDimensionPixelSize(R.dimen.daily_recommend_margin);
        // With a list width of 720 px and a margin of 20 px, (720 - 40) * 4 / 7 = 388.57, which
        // truncates to 388 px.
        int height = (int) ((parent.getWidth() - 2 * horizonMargin) * 4.0 / 7.0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pictureView.getLayoutParams();
        // The params object is changed in place and not set back on the view.
        params.height = height;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        
        // The item is read through the parent's adapter, so the position is resolved the way the
        // list itself counts items.
        DailyRecommendItem info = (DailyRecommendItem) parent.getItemAtPosition(position);
        if(info != null) {
            SubWebViewActivity.startWithParams(activity,
               info.forwardPageUrl, info.gameId, info.title, false);
            MainLogicCtrl.statics.reportEventWithValue(2073, 1);
            MainLogicCtrl.statics.reportEvent(326);   // 每日推荐
            if (null != activity ) {
                // The activity check guards only this report. It sends the 1-based position and
                // the game id as a string.
                MainLogicCtrl.statics.reportActivityEventFull(activity, position + 1, Long.toString(info.gameId), "200", new String[]{"04"});
            }
        }
    }
}
