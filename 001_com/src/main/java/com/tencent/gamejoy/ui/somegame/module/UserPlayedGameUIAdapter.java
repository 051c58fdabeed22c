/*
 * Binds recently played games to list rows that show a name, an icon with an optional marker, and
 * a one-line hint. getView reuses the ItemHolder stored as a row's tag, or inflates a row and
 * builds one. Each bound row's container carries its RecentGameDbData as its tag and shares one
 * click listener created with this adapter. The data is set from outside through SafeAdapter's
 * setDatas.
 */
package com.tencent.gamejoy.ui.somegame.module;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.camp.CampGameListManager;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.camp.data.RecentGameDbData;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;

import java.util.ArrayList;

public class UserPlayedGameUIAdapter extends SafeAdapter<RecentGameDbData> {
    public static String TAG = UserPlayedGameUIAdapter.class.getSimpleName();

    UIModule<ListAdapter> module = null;

    Context context;
    LayoutInflater inflater;

    /**
     * The inflater comes straight from the given activity.
     */
    public UserPlayedGameUIAdapter(Activity target) {
        this.context = target;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The context is taken only when the module's activity is a TActivity, and the inflater is
     * read from it, so the module needs such an activity at this point.
     */
    public UserPlayedGameUIAdapter(UIModule<ListAdapter> module) {
        this.module = module;
        if (module != null && module.getActivity() != null
                && module.getActivity() instanceof TActivity)
            context = (TActivity) module.getActivity();
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * One listener instance built with this adapter serves every row, and each row's item is
     * reachable through its container's tag.
     */
    View.OnClickListener clickListener = new PlayedGameClickListener(this);

    @Override
    public View getView(int layoutposition, View view, ViewGroup parent) {
        int position = layoutposition;
        ItemHolder holder = null;
        boolean needsetholder = false;
        if (view == null || view.getTag() == null) {
            needsetholder = true;
        } else {
            Object tag = view.getTag();
            if (tag instanceof ItemHolder) {
                holder = (ItemHolder) tag;
            } else {
                needsetholder = true;
            }
        }

        if (needsetholder) {
            view = inflater.inflate(R.layout.recent_play_game_item, null);
            holder = new ItemHolder(view);
            view.setTag(holder);
        }

        RecentGameDbData item = getItem(position);

        if (item != null && item.gameInfo != null) {

            // An empty or null name leaves the text as it was.
            if (!TextUtils.isEmpty(item.gameInfo.gameName)) {
                holder.nameView.setText(item.gameInfo.gameName);
            }

            // The hint prefers the gift count, then signFlag equal to 1. giftNum 3 shows the count
            // text, giftNum 0 with signFlag 1 shows the fixed sign text, and when neither holds
            // the hint is hidden. The hint is made visible first because a recycled row may have
            // hidden it.
            holder.descView.setVisibility(View.VISIBLE);
            if (item.gameInfo.giftNum > 0) {
                holder.descView.setText(item.gameInfo.giftNum + "个礼包可领");
            } else if (1 == item.gameInfo.signFlag) {
                holder.descView.setText("签到得福利");
            } else {
                holder.descView.setVisibility(View.GONE);
            }

            holder.iconView.setAsyncImageUrl(item.gameInfo.gameIcon);
            // A non-null lookup shows the camp_flag marker at marker position 3; otherwise the
            // marker is hidden.
            if(CampGameListManager.getInstance().getGameInfo(item.gameInfo.gameId, true) != null)
            {
                holder.iconView.setMarkerVisible(true);
                holder.iconView.setMarker(R.drawable.camp_flag);
                holder.iconView.setMarkerPosition(3);
            }
            else
            {
                holder.iconView.setMarkerVisible(false);
            }


            holder.container.setTag(item);
            holder.container.setOnClickListener(clickListener);
        }

        return view;
    }

    @Override
    public int getCount() {
        // A null stored list counts as zero rows.
        ArrayList<RecentGameDbData> list = (ArrayList<RecentGameDbData>) getDatas();
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up the four child views once per inflated row.
     */
    private static class ItemHolder {
        public ViewGroup container;
        public TextView nameView;
        public TextView descView;
        public GameJoyAsyncMarkImageView iconView;

        public ItemHolder(View view) {
            this.container = (ViewGroup) view.findViewById(R.id.item_container);
            this.nameView = (TextView) view.findViewById(R.id.game_name);
            this.descView = (TextView) view.findViewById(R.id.game_dsc);
            this.iconView = (GameJoyAsyncMarkImageView) view
                    .findViewById(R.id.game_icon);
        }
    }

}
