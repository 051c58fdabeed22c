/*
 * Binds a list of TSimpleUserInfo records to rows showing avatar, nickname, age, constellation and
 * location, and also acts as the list's item-click listener. Rows are filled through setData or
 * addItems, inflated once and then recycled through a ClansmanViewHolder kept in the row tag. A
 * click looks the user up through the AdapterView, opens that user's PersonCenterActivity and
 * reports usage events, with one extra event when the hosting ClansmanListActivity signals it.
 */
package com.tencent.gamejoy.ui.circle.adapter;

import TelreZo.TSimpleUserInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.circle.ClansmanListActivity;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;

import java.util.ArrayList;

public class ClansmanListAdapter extends BaseAdapter implements OnItemClickListener
{
    /**
     * Raw list of TSimpleUserInfo rows; it stays null until the first setData or addItems, and
     * getCount and getItem treat null as an empty list.
     */
    ArrayList                 items;
    Context                   context;

    public ClansmanListAdapter(Context context)
    {
        this.context = context;
    }

    /**
     * Replaces the rows with items. Like addItems, it leaves notifyDataSetChanged to the caller.
     */
    public void setData(ArrayList items)
    {
        // The rows are copied into a fresh list, so later changes to the caller's list do not
        // reach this adapter.
        this.items = new ArrayList(items);
    }

    public void addItems(ArrayList items)
    {
        // addItems may run before any setData, so the list is created on first use; the new rows
        // go after the existing ones.
        if (this.items == null)
        {
            this.items = new ArrayList();
        }
        this.items.addAll(items);
    }

    @Override
    public int getCount()
    {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    class ClansmanViewHolder
    {
        AvatarImageView avatar;
        TextView        name;
        TextView        age;
        TextView        constellation;
        TextView        location;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_clansman_list, parent, false);
            ClansmanViewHolder holder = new ClansmanViewHolder();
            holder.avatar = (AvatarImageView) convertView.findViewById(R.id.clansman_list_avatar);
            // The foreground is cleared only when a row is inflated, and recycled rows keep it
            // cleared.
            holder.avatar.setForeground(null);
            holder.name = (TextView) convertView.findViewById(R.id.clansman_list_name);
            holder.age = (TextView) convertView.findViewById(R.id.clansman_list_age);
            holder.constellation = (TextView) convertView.findViewById(R.id.clansman_list_constellation);
            holder.location = (TextView) convertView.findViewById(R.id.clansman_list_location);
            convertView.setTag(holder);
        }

        ClansmanViewHolder holder = (ClansmanViewHolder) convertView.getTag();
        // items is non-null here because getCount returns 0 while it is null, so no row is
        // requested.
        TSimpleUserInfo user = (TSimpleUserInfo) items.get(position);
        holder.avatar.setAsyncImageUrl(user.face);
        holder.name.setText(user.qqNickName);
        holder.age.setText(user.age + "岁");
        holder.constellation.setText(user.constellation);
        holder.location.setText(user.locationName);
        // Gender 0 gets the boy background and icon and every other value the girl ones; both
        // branches set the drawables, so a recycled row never keeps the previous user's styling.
        if (user.gender == 0)
        {
            holder.age.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_age_bg_boy));
            holder.age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.boyicon, 0, 0, 0);
        }
        else
        {
            holder.age.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_age_bg_girl));
            holder.age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grialicon, 0, 0, 0);
        }
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // The AdapterView maps the clicked position to its item, and a null result ignores the
        // click.
        TSimpleUserInfo simpUsrInfo = ((TSimpleUserInfo) parent.getItemAtPosition(position));
        if (simpUsrInfo != null)
        {
            long uin = simpUsrInfo.uin;
            PersonCenterActivity.start(context, uin, 12, "");
            // onInviteDismissed is called only when the host is a ClansmanListActivity, and event
            // 1083 is reported only when it returns 1; events 1032 and 2005 are reported for every
            // opened profile.
            if (context instanceof ClansmanListActivity)
            {
            	int what = ((ClansmanListActivity) context).onInviteDismissed();
            	if( 1 == what)
            		MainLogicCtrl.statics.reportEventWithValue(1083, 1);
            }
            MainLogicCtrl.statics.reportEventWithValue(1032, 1);
            MainLogicCtrl.statics.reportEventWithValue(2005, 1);
        }
    }
}
