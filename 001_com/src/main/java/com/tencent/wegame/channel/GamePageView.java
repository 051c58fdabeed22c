/*
 * A full-size page showing a four-column grid of games, where a tap toggles which game is selected
 * and the listener is told the result. setData must be called first: it stores the list and
 * current selection, finds the RecyclerView, and attaches the layout, spacing and adapter.
 * Selection is compared by game_id, so a GameItem from another list still counts as selected. A
 * tap only changes selectedGame and notifies the listener. The highlight redraws when
 * setSelectedGame rebinds the grid.
 */
package com.tencent.wegame.channel;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wegame.bean.GameItem;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.recyclerview.GridItemDecoration;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.utils.StatisticUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class GamePageView extends RelativeLayout {

    private RecyclerView recyclerView;

    private GameRecyclerAdapter adapter;

    private List<GameItem> games = new ArrayList<>();

    private GameItem selectedGame;

    private GameSelectListener selectListener;

    public GamePageView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_dialog_game, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setData(List<GameItem> games, GameItem selectedGame) {
        // The caller's list object is kept as is, and the adapter reads it on every bind.
        this.games = games;
        this.selectedGame = selectedGame;

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // Each row holds four games, so for example ten games fill three rows, the last holding
        // two.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        GridItemDecoration decoration = new GridItemDecoration(
                (int) DeviceUtils.dp2px(getContext(), 14), (int) DeviceUtils.dp2px(
                getContext(), 12));
        recyclerView.addItemDecoration(decoration);

        adapter = new GameRecyclerAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void setGameSelectedListener(GameSelectListener listener) {
        selectListener = listener;
    }

    /**
     * This is ignored until setData has created the adapter, so the earlier selection stays.
     */
    public void setSelectedGame(GameItem gameItem) {
        if (adapter != null) {
            selectedGame = gameItem;
            adapter.notifyDataSetChanged();
        }
    }

    private class GameRecyclerAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return games.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(
                    R.layout.layout_channel_filter_game, parent,
                    false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
            ViewHolder holder = (ViewHolder) v;

            final GameItem game = games.get(position);

            WGImageLoader.displayImage(game.game_icon, holder.icon);
            // When a row matches by game_id, the zone chosen on selectedGame is copied onto this
            // list's GameItem, so both objects carry the same select_zone.
            if (isSelectedGame(game)) {
                game.select_zone = selectedGame.select_zone;
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectedIcon.setVisibility(View.GONE);
            }
            holder.nameView.setText(game.game_name);
            // A new listener is attached on each bind, capturing the game at this position.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGameClick(game);
                }
            });
        }
    }

    private boolean isSelectedGame(GameItem game) {
        return selectedGame != null && selectedGame.game_id == game.game_id;
    }

    private void onGameClick(GameItem game) {
        // Tapping the selected game clears the selection. For example, with id 7 selected, tapping
        // 7 sends null and tapping 9 sends game 9.
        if (isSelectedGame(game)) {
            selectedGame = null;
        } else {
            selectedGame = game;
        }
        // selectListener is not null-checked, so setGameSelectedListener must be called before any
        // tap.
        selectListener.onGameSelected(selectedGame);

        Properties properties = new Properties();
        // The report carries the tapped game's id, even when the tap cleared the selection.
        properties.put("game_id", game.game_id);
        StatisticUtils.report(600, 23494, properties);
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView selectedIcon;
        public ImageView icon;
        public TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);

            selectedIcon = (ImageView) itemView.findViewById(R.id.selected);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            nameView = (TextView) itemView.findViewById(R.id.name);

        }

    }

    protected interface GameSelectListener {
        /**
         * game is null when a tap deselected the current game.
         */
        void onGameSelected(GameItem game);
    }
}
