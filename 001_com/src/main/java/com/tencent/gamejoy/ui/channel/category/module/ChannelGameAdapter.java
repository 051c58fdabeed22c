/*
 * Binds game categories to list rows showing name, icon and channel count, and opens that game's
 * channel list on a tap. getView stores a ViewHolder as each new row's tag and makes the adapter
 * the click listener. onClick reads the tag back for the bound item and its 1-based position. The
 * statistics report is sent for any tapped row with a holder, even when navigation is skipped for
 * lack of game data.
 */
package com.tencent.gamejoy.ui.channel.category.module;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.channel.GameCategroyItemInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.channel.ChannelExposeFactory;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;

/**
 * 游戏频道分类适配器
 */
public class ChannelGameAdapter extends SafeAdapter<GameCategroyItemInfo> implements View.OnClickListener {
    /**
     * onClick casts this to TActivity, so it must be one.
     */
    private Activity activity;
    
    public ChannelGameAdapter(Activity p_activity) {
        activity = p_activity;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_game_categroy, null);
            holder = new ViewHolder(convertView);
            
            convertView.setOnClickListener(this);
            
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        GameCategroyItemInfo item = getItem(position);
        // 1-based and reset on every bind, because recycled rows change position.
        holder.position = position + 1;
        
        // Rows without game data keep their current view content.
        if (item != null && item.tGamePindaoItem != null) {
            holder.categoryItem = item;

            // Concatenating with "" makes the count text; passing the bare int to setText would be
            // treated as a string resource id.
            holder.channelNumText.setText("" + item.tGamePindaoItem.iPindaoCount);
            holder.nameText.setText(item.tGamePindaoItem.sGameName);

            holder.icon.setAsyncImageUrl(item.tGamePindaoItem.sIcon);
        }

        return convertView;
    }

    public class ViewHolder {
        public final GameJoyAsyncMarkImageView icon;
        public final TextView nameText;
        public final TextView channelNumText;
        public final TextView descText;
        public final View bottomLine;
        public final View rootView;
        
        public GameCategroyItemInfo categoryItem;
        public int position;
        
        public ViewHolder(View p_rootView) {
            icon = (GameJoyAsyncMarkImageView) p_rootView.findViewById(R.id.game_icon);
            nameText = (TextView)p_rootView.findViewById(R.id.game_name);
            channelNumText = (TextView)p_rootView.findViewById(R.id.channel_num);
            descText = (TextView)p_rootView.findViewById(R.id.channel_desc);
            bottomLine = p_rootView.findViewById(R.id.bottom_line);
            
            rootView = p_rootView;
        }
    }

    @Override
    public void onClick(View v) {
        ViewHolder holder = (ViewHolder) v.getTag();
        
        if (holder != null) {
            GameCategroyItemInfo item = holder.categoryItem;
            if (item != null && item.tGamePindaoItem != null) {
                // Opens the channel list for the game id, passing the name along for display.
                ChannelExposeFactory.getInstance().openChannelList(activity, 
                        item.tGamePindaoItem.lGameId, item.tGamePindaoItem.sGameName);
            }
            
            // Uses event code "2", where the combined-category adapter uses "3".
            MainLogicCtrl.statics.reportActivityEventFull((TActivity)activity, 
                    holder.position, "", "200", "2");
        }
    }
}
