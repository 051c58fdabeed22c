/*
 * Shows at most twenty recent visitors from BusinessUserInfo, each row with an avatar and VIP
 * markers, a shortened nickname, the visit time, the age with gender styling, the horoscope and
 * the city. setUserInfo supplies the list, and getView caches the child views in a
 * VistorViewHolder that also keeps the visitor's uin. onItemClick reads that uin from the clicked
 * row's tag, opens the visitor's PersonCenterActivity and reports usage events, one of them with
 * the 1-based position.
 */
package com.tencent.gamejoy.ui.circle.adapter;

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
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.model.profile.RecentVistorInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;

import java.util.ArrayList;

public class RecentVistorAdapter extends BaseAdapter implements OnItemClickListener
{
    /**
     * Null until setUserInfo is called; getCount and getItem treat null as empty.
     */
    ArrayList       visitors = null;
    Context         context;
    LayoutInflater  inflater;

    public RecentVistorAdapter(Context context)
    {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        int size = 0;
        if (visitors == null)
        {
            size = 0;
        }
        else
        {
            // Caps the row count at 20: 35 visitors give 20 rows and 7 give 7.
            if (visitors.size() < 20)
            {
                size = visitors.size();
            }
            else
            {
                size = 20;
            }
        }
        return size;
    }

    @Override
    public Object getItem(int position)
    {
        // Positions at or past the list size return null instead of throwing.
        return (visitors != null && visitors.size() > position) ? visitors.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    class VistorViewHolder
    {
        AvatarImageView avatar;
        TextView        nickname;
        TextView        time;
        TextView        age;
        TextView        constellation;
        TextView        city;
        long            visitorUin;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        VistorViewHolder holder;
        if (view == null)
        {
            holder = new VistorViewHolder();
            view = inflater.inflate(R.layout.me_recent_vistor_list_item, null);
            holder.avatar = (AvatarImageView) view.findViewById(R.id.me_recent_vistor_avatar);
            holder.nickname = (TextView) view.findViewById(R.id.me_recent_vistor_nickname);
            holder.time = (TextView) view.findViewById(R.id.me_recent_vistor_time);
            holder.age = (TextView) view.findViewById(R.id.me_recent_vistor_age);
            holder.constellation = (TextView) view.findViewById(R.id.me_recent_vistor_xingzuo);
            holder.city = (TextView) view.findViewById(R.id.me_recent_vistor_city);
            view.setTag(holder);
        }
        else
        {
            holder = (VistorViewHolder) view.getTag();
        }
        // getView is only asked for positions below getCount, which is above zero only once
        // visitors is set.
        if (position < visitors.size())
        {
            RecentVistorInfo vistorInfo = (RecentVistorInfo) visitors.get(position);
            if (vistorInfo != null)
            {
                holder.avatar.setAsyncImageUrl(vistorInfo.getFaceUrl());
                holder.avatar.setVipMarker(vistorInfo.isBlueVip(), vistorInfo.isRedVip());
                String nickname = vistorInfo.getNickName();
                // A nickname longer than 10 characters keeps its first 10 plus "...", so a
                // 12-character name becomes 13 characters; a name of 10 or fewer stays as it is.
                if (nickname != null && nickname.length() > 10)
                {
                    nickname = nickname.substring(0, 10) + "...";
                }
                holder.nickname.setText(nickname);
                holder.time.setText(vistorInfo.getFormattedVisitTime());
                holder.visitorUin = vistorInfo.getUin();

                holder.age.setText(vistorInfo.getAge() + "岁");
                // Gender 0 uses the boy background and icon and gender 1 the girl ones; any other
                // value leaves the age view's drawables unchanged.
                if (vistorInfo.getGender() == 0)
                {
                    holder.age.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_age_bg_boy));
                    holder.age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.boyicon, 0, 0, 0);
                }
                else if (vistorInfo.getGender() == 1)
                {
                    holder.age.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_age_bg_girl));
                    holder.age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grialicon, 0, 0, 0);
                }
                holder.constellation.setText(vistorInfo.getHoroscope());
                holder.city.setText(vistorInfo.getLocation());
            }
        }
        return view;
    }

    public void setUserInfo(BusinessUserInfo user)
    {
        // user must not be null; its visitor list is stored as returned, and the list view is not
        // notified.
        visitors = user.getRecentVistorInfos();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        VistorViewHolder holder = (VistorViewHolder) view.getTag();
        long uin = holder.visitorUin;

        PersonCenterActivity.start(context, uin, null);
        MainLogicCtrl.statics.reportEventWithValue(1031, 1);
        MainLogicCtrl.statics.reportEventWithValue(2005, 1);

        // context must be a TActivity for this cast; the reported position is 1-based, so the
        // first row reports 1.
        MainLogicCtrl.statics.reportActivityEventFull((TActivity) context, position + 1, "", "1217",
                new String[]
                { "03" });

    }
}
