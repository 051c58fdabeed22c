/*
 * Shows one page of games as a grid, tracks a single selected game within that page, and reports
 * taps to a GameSelectListener. bindGames must be called first: it stores the list, keeps the
 * incoming selection only if that same object is in the list, and builds the RecyclerView and its
 * adapter. Taps update the check marks of the affected rows in place, while clearSelection redraws
 * every row with no selection.
 */
package com.tencent.wegame.gamevoice.chat.view.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.recyclerview.GridItemDecoration;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.framework.services.business.GameDetailInfoServiceProtocol;
import com.tencent.wegame.gamevoice.R;

import java.util.ArrayList;
import java.util.List;

public class GamePageView extends RelativeLayout {

    private RecyclerView recyclerView;

    private List<GameDetailInfoServiceProtocol.GameDetailInfo> games = new ArrayList<>();
    private GameDetailInfoServiceProtocol.GameDetailInfo selectedGame = null;
    private GameRecyclerAdapter adapter;

    private GameSelectListener selectListener;

    public GamePageView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_dialog_game, this);
    }

    public void bindGames(List<GameDetailInfoServiceProtocol.GameDetailInfo> games, GameDetailInfoServiceProtocol.GameDetailInfo selectedGame) {
        this.games = games;
        this.selectedGame = findGame(selectedGame);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Column count is the smaller of the game count and 3. For example, 2 games give 2
        // columns, and 7 games give 3 columns over 3 rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),
                this.games.size() < 3 ? this.games.size(): 3
                );
        recyclerView.setLayoutManager(layoutManager);
        //分割线
        GridItemDecoration gridItemDecoration = new GridItemDecoration((int)DeviceUtils.dp2px(getContext(),8),(int)DeviceUtils.dp2px(getContext(),10));
        recyclerView.addItemDecoration(gridItemDecoration);
        adapter = new GameRecyclerAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void setGameSelectedListener(GameSelectListener listener) {
        selectListener = listener;
    }

    /**
     * Does nothing before bindGames has built the adapter. After that, it drops the selection and
     * rebinds every row so that all marks hide.
     */
    public void clearSelection() {
        if(adapter != null) {
            selectedGame = null;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Matches by object identity, not gameId, so a selection carries over only when this page
     * holds that very instance; otherwise it returns null.
     */
    private GameDetailInfoServiceProtocol.GameDetailInfo findGame(GameDetailInfoServiceProtocol.GameDetailInfo selectedGame) {
        for (int i = 0; i < games.size(); i++) {
            if(games.get(i) == selectedGame) {
                return selectedGame;
            }
        }
        return null;
    }

    protected interface GameSelectListener {
        void onGameSelected(GameDetailInfoServiceProtocol.GameDetailInfo game);
    }

    private class GameRecyclerAdapter extends RecyclerView.Adapter{
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateItemView(parent, viewType);
        }

        @Override
        public int getItemCount() {
            return games.size();
        }

        public ViewHolder inflateItemView(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_game_item, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        public void bindItem(final ViewHolder holder, int position) {
            final GameDetailInfoServiceProtocol.GameDetailInfo game = games.get(position);
            // Rows compare by identity with the page's selectedGame, so any rebind reflects the
            // current selection.
            if(game == selectedGame) {
                holder.selectedIcon.setVisibility(View.VISIBLE);
            }else {
                holder.selectedIcon.setVisibility(View.GONE);
            }
            WGImageLoader.displayImage(game.version, holder.icon);
            holder.nameView.setText(game.gameName);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGameClicked(holder, game);
                }
            });
        }
    }

    /**
     * Tapping the game that is already selected does nothing. Otherwise the old row loses its mark
     * through its holder if that row is laid out, the tapped row gains the mark, and the listener
     * is told. The adapter is not notified.
     */
    private void onGameClicked(ViewHolder holder, GameDetailInfoServiceProtocol.GameDetailInfo game) {
        if(game != selectedGame) {
            if(selectedGame != null) {
                int index = indexOfGame(selectedGame);
                ViewHolder viewHolder = (ViewHolder)recyclerView.findViewHolderForAdapterPosition(index);
                setSelectedVisible(viewHolder, false);
            }
            setSelectedVisible(holder, true);
            selectedGame = game;
            if(selectListener != null) {
                selectListener.onGameSelected(game);
            }
        }
    }

    /**
     * Matches by gameId and returns the last matching index, or -1 when none matches. With -1,
     * findViewHolderForAdapterPosition finds no holder, and setSelectedVisible ignores it.
     */
    private int indexOfGame(GameDetailInfoServiceProtocol.GameDetailInfo game) {
        int matchedIndex = -1;
        for (int i = 0; i < games.size(); i++) {
            if(game.gameId == games.get(i).gameId) {
                matchedIndex = i;
            }
        }
        return matchedIndex;
    }

    /**
     * A null holder occurs when the previously marked row is off screen; that row picks up its
     * state from selectedGame when it is rebound.
     */
    private void setSelectedVisible(ViewHolder holder, boolean visible) {
        if(holder == null || holder.selectedIcon == null) {
            return;
        }
        if(visible) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        }else {
            holder.selectedIcon.setVisibility(View.GONE);
        }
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
}
