/*
 * Lists a user's recently played games, one icon and name per row, from the BusinessUserInfo
 * passed to setUserInfo. Each row's GameViewHolder keeps the game id bound by getView. onItemClick
 * reads that id from the clicked view's tag, opens QQGameDetailActivity and reports event 1030.
 */
package com.tencent.gamejoy.ui.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.model.profile.RecentPlayGameInfo;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;
import com.tencent.gamejoy.ui.global.widget.IconImageView;

import java.util.ArrayList;

public class RecentPlayedGameAdapter extends BaseAdapter implements OnItemClickListener
{
    /**
     * Null until setUserInfo gets a non-null user, and getCount returns 0 while it is null.
     */
    ArrayList             games    = null;
    Context               context;
    LayoutInflater        inflater;

    public RecentPlayedGameAdapter(Context context)
    {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        return games == null ? 0 : games.size();
    }

    @Override
    public Object getItem(int position)
    {
        return (games == null || games.size() < position) ? null : games.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    class GameViewHolder
    {
        IconImageView  icon;
        TextView        name;
        long            gameId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        GameViewHolder holder;
        if (view == null)
        {
            holder = new GameViewHolder();
            view = inflater.inflate(R.layout.me_recent_play_list_item, null);
            holder.icon = (IconImageView) view.findViewById(R.id.me_recent_play_gameicon);
            holder.name = (TextView) view.findViewById(R.id.me_recent_play_gamename);
            view.setTag(holder);
        }
        else
        {
            holder = (GameViewHolder) view.getTag();
        }

        if (games != null && position <= games.size())
        {
            RecentPlayGameInfo gameInfo = null;
            gameInfo = (RecentPlayGameInfo) games.get(position);
            if (gameInfo != null)
            {
                holder.name.setText(gameInfo.getGameName());
                // FIT_XY stretches the icon to the view's bounds whatever its aspect ratio.
                holder.icon.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.icon.setAsyncImageUrl(gameInfo.getGameIcon());
                // The game id is stored in the holder, so a click reads it from the row view
                // instead of from the list.
                holder.gameId = gameInfo.getGameId();
            }
        }
        return view;
    }

    public void setUserInfo(BusinessUserInfo user)
    {
        // A null user leaves the current list as it is; the user object's list is stored as
        // returned, not copied here.
        if (user != null)
        {
            games = user.getRecentPlayGameInfos();
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // The game id comes from the holder of the clicked row, not from the list at position.
        GameViewHolder holder = (GameViewHolder) view.getTag();
        long gameId = holder.gameId;

        QQGameDetailActivity.start(context, gameId);
        MainLogicCtrl.statics.reportEventWithValue(1030, 1);
    }
}
