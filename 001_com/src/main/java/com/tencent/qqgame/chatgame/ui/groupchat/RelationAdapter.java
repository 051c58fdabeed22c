/*
 * Binds a list of FollowInfo entries to friend-list rows, each showing an avatar, nickname, gender
 * icon, an optional checkbox and an optional follow-channel label. It keeps two separate stores.
 * The displayed list is replaced as a whole by setItems. A map keyed by uin is filled and drained
 * by callers to track chosen users. getView reads only the list, so the map never changes what is
 * drawn. getView also reads selectMode and sourceType on every call, so changing either one takes
 * effect at the next redraw.
 */
package com.tencent.qqgame.chatgame.ui.groupchat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.qqgame.chatgame.R;
import com.tencent.gamejoy.model.profile.FollowInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 好友列表适配器
 */

public class RelationAdapter extends BaseAdapter {
	
    /**
     * Caches a row's subviews so a recycled row skips findViewById; info holds the FollowInfo last
     * bound to that row.
     */
    public static final class ViewHolder {
        public AvatarImageView avatar;
        public ImageView vipIcon;
        public ImageView sexIcon;
        public TextView nameView;
        public TextView channelView;
        public CheckBox checkBox;
        public FollowInfo info;
    }

    private List<FollowInfo> items = new ArrayList<FollowInfo>();
    /**
     * Kept apart from items; putting an entry under a uin that is already present replaces the
     * earlier entry.
     */
    private Map<Long, FollowInfo> itemMap = new HashMap<Long, FollowInfo>();
    private Context context = null;
	private boolean selectMode = false;
	/**
	 * Any value other than 1000, including this default of -1, keeps the channel label hidden.
	 */
	private int sourceType = -1;

    /**
     * 设置是否多选模式，默认不是多选模式。
     * 
     * @param isSelectMode
     */
    public void setSelectMode(boolean isSelectMode) {
    	this.selectMode = isSelectMode;
    }
    
    public void setSourceType(int sourceType) {
    	this.sourceType = sourceType;
    }

    public RelationAdapter(Context context) {
        this.context = context;
    }

    public void putFollowInfo(long uin, FollowInfo info) {
        itemMap.put(uin, info);
    }

    public FollowInfo getFollowInfo(long uin) {
        return itemMap.get(uin);
    }

    public FollowInfo removeFollowInfo(long uin) {
        return itemMap.remove(uin);
    }

    /**
     * Returns a fresh list, so callers can change it without touching the map; its order follows
     * HashMap iteration, not insertion order.
     */
    public ArrayList<Long> getUinList() {
        return new ArrayList<Long>(itemMap.keySet());
    }

    /**
     * Copies the entries, so later changes to the caller's list do not show until the next
     * setItems; passing null just empties the list.
     */
    public void setItems(List<FollowInfo> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable across setItems calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.chatplug_item_select_funs_list, null);

            holder = new ViewHolder();
            holder.avatar = (AvatarImageView) convertView
                    .findViewById(R.id.friend_list_avatar);
            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.friend_select_cb);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.friend_list_friend_name);
            holder.vipIcon = (ImageView) convertView
                    .findViewById(R.id.friend_list_vip_icon);
            holder.sexIcon = (ImageView) convertView
                    .findViewById(R.id.friend_list_perinfo_sex);
            holder.channelView = (TextView) convertView
            		.findViewById(R.id.friend_list_follow_channel);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.info = (FollowInfo) getItem(position);
        // For a new row this is the first time the holder is attached, so a later recycle can read
        // it back with getTag.
        convertView.setTag(holder);
        

        if (selectMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // A disabled entry is always drawn checked and cannot be toggled: with mIsEnableChcek
            // false the box is disabled and checked whatever mIsCheck holds.
            if (holder.info.mIsEnableChcek) {
                holder.checkBox.setEnabled(true);
                if (holder.info.mIsCheck) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
            } else {
                holder.checkBox.setEnabled(false);
                holder.checkBox.setChecked(true);
            }
        } else {
            // Hidden rows still carry their old checkbox state; the state is only refreshed while
            // selectMode is true.
            holder.checkBox.setVisibility(View.GONE);
        }

        holder.avatar.setAsyncImageUrl(holder.info.getFace());
        holder.avatar.setVipFlags(holder.info.getUserType(), 0);
        holder.nameView.setText(holder.info.getNickName());
        			 
        // Only 0 gets the boy icons; every other gender value gets the girl icons.
        if (holder.info.getGender() == 0) {
            holder.sexIcon.setBackgroundResource(R.drawable.shape_age_bg_boy);
            holder.sexIcon.setImageResource(R.drawable.boyicon);
        } else {
            holder.sexIcon.setBackgroundResource(R.drawable.shape_age_bg_girl);
            holder.sexIcon.setImageResource(R.drawable.grialicon);
        }
        
        // 1000: 关注列表
        if (sourceType == 1000 &&
        		!TextUtils.isEmpty(holder.info.getFollowChannel())) {
        	holder.channelView.setText(holder.info.getFollowChannel());
        	holder.channelView.setVisibility(View.VISIBLE);
        } else {
        	// The label must be hidden explicitly, because a recycled row may still show the
        	// channel of an earlier item.
        	holder.channelView.setVisibility(View.GONE);
        }
        return convertView;
    }
}
