/*
 * Binds combined-category entries to list rows, and turns a row tap into opening that channel's
 * home plus a statistics report. getView stores a ViewHolder as each new row's tag and registers
 * the adapter itself as the click listener. onClick reads that tag back to get the bound item and
 * its 1-based position, and repeats the binding's null checks before navigating.
 */
package com.tencent.gamejoy.ui.channel.category.module;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.channel.CombineCategroyInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.channel.home.ChannelHomeActivity;
import com.tencent.gamejoy.ui.global.widget.ChannelIconImageView;

/**
 * 综合频道分类适配器
 */
public class ChannelCombineAdapter extends SafeAdapter<CombineCategroyInfo> implements View.OnClickListener {
    /**
     * Serves as the inflater context and the launch context; onClick casts it to TActivity, so any
     * other Activity type would throw ClassCastException there.
     */
    private Activity activity;
    
    public ChannelCombineAdapter(Activity p_activity) {
        activity = p_activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            // Tag and listener are set only on freshly inflated rows, because recycled rows
            // already carry both.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_combine_categroy, null);
            holder = new ViewHolder(convertView);
            
            convertView.setTag(holder);
            convertView.setOnClickListener(this);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        CombineCategroyInfo item = getItem(position);
        // Stored 1-based (row 0 becomes 1) and refreshed on every bind, since a recycled row moves
        // to new positions.
        holder.position = position + 1;
        
        // Entries lacking channel data or base info leave the row's views as they are.
        if (item != null && item.tPindaoDataForList != null && item.tPindaoDataForList.baseInfo != null) {
            holder.item = item;
            
            // For example, 120 joined and 35 posts render as "120人，35条动态".
            holder.infoText.setText(item.tPindaoDataForList.iJoinedPeopleNum + "人，" + item.tPindaoDataForList.iContentCount + "条动态");
            holder.nameText.setText(item.tPindaoDataForList.baseInfo.sName);
            
            holder.icon.setAsyncImageUrl(item.tPindaoDataForList.baseInfo.sIcon);
            holder.icon.setChannelType(item.tPindaoDataForList.baseInfo.iContentType);
        }
        
        return convertView;
    }
    
    public class ViewHolder {
        public final ChannelIconImageView icon;
        public final TextView nameText;
        public final TextView infoText;
        public final ImageView enterImage;
        public final View bottomLine;
        public final View rootView;
        
        public CombineCategroyInfo item;
        public int position;
        
        public ViewHolder(View p_rootView) {
            icon = (ChannelIconImageView) p_rootView.findViewById(R.id.channel_icon);
            nameText = (TextView)p_rootView.findViewById(R.id.channel_name);
            infoText = (TextView)p_rootView.findViewById(R.id.channel_content_num);
            
            enterImage = (ImageView)p_rootView.findViewById(R.id.enter_img);
            bottomLine = p_rootView.findViewById(R.id.bottom_line);
            
            rootView = p_rootView;
        }
    }

    @Override
    public void onClick(View v) {
        ViewHolder holder = (ViewHolder) v.getTag();
        
        if (holder != null && holder.item != null && holder.item.tPindaoDataForList != null
                && holder.item.tPindaoDataForList.baseInfo != null) {
            
            // Opens the channel home by its id, then reports the tap with the row's 1-based
            // position and codes "200" and "3".
            ChannelHomeActivity.startChannelHome(activity, holder.item.tPindaoDataForList.baseInfo.lPindaoId);
            
            MainLogicCtrl.statics.reportActivityEventFull((TActivity)activity, 
                    holder.position, "", "200", "3");
        }
    }
}
