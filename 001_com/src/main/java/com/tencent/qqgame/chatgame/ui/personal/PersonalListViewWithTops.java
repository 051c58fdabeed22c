/*
 * A pull-to-refresh ranking list whose merged adapter has two sections: one row holding the top
 * three users, followed by one row per remaining user. setData splits a full ranking into those
 * sections and copies the type into both adapters as scoreType. addData appends later pages to the
 * user section only. Both constructors run initView, so the merged adapter and item click listener
 * are in place before any data arrives.
 */
package com.tencent.qqgame.chatgame.ui.personal;

import BelbeRa.TPersonalRankUserInfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.MergeAdapter;
import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.ui.square.QQGamePullToRefreshListView;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;

import java.util.ArrayList;
import java.util.List;

public class PersonalListViewWithTops extends QQGamePullToRefreshListView implements
        View.OnClickListener
{

    /**
     * Fields are initialized at declaration, so the adapters already exist when a constructor
     * calls initView.
     */
    private MergeAdapter mergeAdapter = new MergeAdapter();
    private TopListAdapter topAdapter = new TopListAdapter();
    private UserListAdapter listAdapter = new UserListAdapter();
    private int clickItemStaticsId = -1;
    private int type = 0;

    public PersonalListViewWithTops(Context context, int type) {
        super(context);
        initView();
        // Here type is assigned after initView, which does not read it; the attribute-set
        // constructor leaves type at 0 until setType is called.
        this.type = type;
    }

    public PersonalListViewWithTops(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setClickItemStaticsId(int id) {
        clickItemStaticsId = id;
    }

    private void initView() {
        // The merged adapter is attached first and its sections added afterwards; the top section
        // is added first, so its row comes before all user rows.
        getRefreshableView().setAdapter(mergeAdapter);
        getRefreshableView().setOnItemClickListener(new PersonalTopsItemClickListener(this));
        mergeAdapter.add(topAdapter);
        mergeAdapter.add(listAdapter);
    }

    public void addData(List list) {
        if (list != null && list.size() > 0) {
            // Appends to the list returned by getDatas and then notifies; scoreType is untouched,
            // so appended pages keep the type set by the last setData.
            listAdapter.getDatas().addAll(list);
            listAdapter.notifyDataSetChanged();
        }
    }

    public void setData(List data) {
        if (data != null && data.size() > 0) {

            // Works on a copy, so removing the first three entries leaves the caller's list
            // unchanged.
            List clone = new ArrayList(data);
            // divide the data
            ArrayList tempList = new ArrayList(1);
            ArrayList headerList = new ArrayList(3);
            tempList.add(headerList);

            int cnt = clone.size() > 3 ? 3 : clone.size();

            for (int i = 0; i < cnt; i++) {
                headerList.add(clone.remove(0));
            }

            // type is read at the moment of setData, so setType must come before setData to take
            // effect.
            int scoreType = type;
            topAdapter.scoreType = scoreType;
            listAdapter.scoreType = scoreType;

            topAdapter.setDatas(tempList);
            listAdapter.setDatas(clone);


        } else {
            // Null or empty input passes null to both sections.
            topAdapter.setDatas(null);
            listAdapter.setDatas(null);
        }
    }

    public int getDataCount() {
        // Sums the rows of both sections; after a non-empty setData the top section holds one list
        // item, so three leaders count once.
        return topAdapter.getCount() + listAdapter.getCount();
    }


    @Override
    public void onClick(View v) {
    }

    static abstract class BaseRankAdapter extends SafeAdapter {
        /**
         * Written by setData before the sections receive data, and read in getView.
         */
        int scoreType;
    }

    static class UserListAdapter extends BaseRankAdapter {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            UserItemHolder holder;
            // A convert view whose tag is not a UserItemHolder, such as a top-three row, is not
            // reused, and a fresh row is inflated instead.
            if (convertView != null && convertView.getTag() instanceof UserItemHolder) {
                // recycle
                holder = (UserItemHolder) convertView.getTag();
            } else {
                // init
                holder = new UserItemHolder();
                convertView = View.inflate(parent.getContext(), R.layout.chatplug_personal_list_item, null);

                holder.avatarView = (AvatarImageView) convertView.findViewById(R.id.avatar);
                holder.avatarView.setDefaultAvatar(R.drawable.chatplug_icon_user);

                holder.nameView = (TextView) convertView.findViewById(R.id.user_name);
                holder.orderView = (TextView) convertView.findViewById(R.id.order);
                holder.scoreView = (TextView) convertView.findViewById(R.id.score);

                convertView.setTag(holder);
            }
            // bind data
            TPersonalRankUserInfo userInfo = (TPersonalRankUserInfo) getItem(position);

            // When the holder already shows this same object (identity check), rebinding and the
            // avatar load are skipped; a null item leaves the old content in place.
            if (holder.boundInfo != userInfo && userInfo != null) {
                holder.boundInfo = userInfo;

                holder.orderView.setText("" + userInfo.order);

                holder.avatarView.setAsyncImageUrl(userInfo.userInfo.face);
                holder.nameView.setText(userInfo.userInfo.nickName);
                // For score type 1 the score text is not written, so the layout's or recycled
                // row's text stays.
                if(scoreType != 1){
                    holder.scoreView.setText(userInfo.score);
                }
            }

            return convertView;
        }
    }

    static class TopListAdapter extends BaseRankAdapter {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            TopItemsHolder holder;
            if (convertView != null && convertView.getTag() instanceof TopItemsHolder) {
                // recycle
                holder = (TopItemsHolder) convertView.getTag();
            } else {
                // init
                holder = new TopItemsHolder();
                convertView = View.inflate(parent.getContext(), R.layout.chatplug_personal_topparent_item, null);

                holder.topItems = new PersonalTopItem[3];
                holder.topItems[0] = (PersonalTopItem) convertView.findViewById(R.id.first);
                holder.topItems[1] = (PersonalTopItem) convertView.findViewById(R.id.second);
                holder.topItems[2] = (PersonalTopItem) convertView.findViewById(R.id.third);

                convertView.setTag(holder);
            }

            // bind data
            ArrayList rankList = (ArrayList) getItem(position);
            boolean noTops = rankList == null || rankList.isEmpty();
            // Slots beyond the list's size are made INVISIBLE; e.g. two leaders show first and
            // second only.
            for (int i = 0; i < holder.topItems.length; i++) {
                if (noTops) {
                    holder.topItems[i].setVisibility(View.INVISIBLE);
                } else {
                    if (i < rankList.size()) {
                        TPersonalRankUserInfo userInfo = (TPersonalRankUserInfo) rankList.get(i);
                        // scoreType is written onto the user record itself before binding.
                        userInfo.scoreType = scoreType;
                        holder.topItems[i].bind(userInfo);
                        holder.topItems[i].setVisibility(View.VISIBLE);
                    } else {
                        holder.topItems[i].setVisibility(View.INVISIBLE);
                    }
                }
            }

            return convertView;
        }
    }

    static class TopItemsHolder {
        PersonalTopItem[] topItems; // length expected to be 3, first, second and third
    }

    static class UserItemHolder {
        /**
         * The record last bound to this row, compared by identity in getView to skip redundant
         * binds.
         */
        TPersonalRankUserInfo boundInfo;
        AvatarImageView avatarView;
        TextView nameView;
        TextView scoreView;
        TextView orderView;
    }
}
