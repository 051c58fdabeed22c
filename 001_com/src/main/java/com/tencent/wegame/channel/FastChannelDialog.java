/*
 * A bottom-anchored, full-width dialog that lets the user pick one of their recent games and a
 * zone for it, then passes both to a JoinClickListener. The constructor builds the horizontal game
 * list and requests the recent games for the session user straight away. The response fills games,
 * preselects the first entry and draws its zone buttons. selectedGame is shared state: the
 * adapter, the zone buttons and the join handler all read it, and a zone tap writes its zone id
 * into that GameItem's select_zone. Joining requires a selected game, and the dialog closes once
 * the listener has been called.
 */
package com.tencent.wegame.channel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wegame.bean.GameItem;
import com.tencent.wegame.bean.GameZone;
import com.tencent.wegame.channel.protocol.ChannelRecentGameItemProtocol;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.recyclerview.HorizontalRecyclerAdapter;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.CommonDialog;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;

import java.util.ArrayList;
import java.util.List;

public class FastChannelDialog extends CommonDialog implements View.OnClickListener {

    private RecyclerView recyclerView;

    private GameAdapter adapter;

    /**
     * Only games with a positive game_id are kept here. The adapter reads this field directly for
     * its count and for binding.
     */
    private List<GameItem> games = new ArrayList<>();

    /**
     * This is null until recent games arrive, and onJoinClick refuses to join while it is null.
     * The selection mark and the zone list both follow this object.
     */
    private GameItem selectedGame;


    /**
     * When this is null, tapping join with a game selected does nothing and the dialog stays open.
     */
    private JoinClickListener joinListener;

    public FastChannelDialog(Context context, JoinClickListener listener) {
        super(context, R.style.no_radius_dialog);
        joinListener = listener;
        setContentView(R.layout.dialog_fast_channel);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setGravity(Gravity.BOTTOM);

        findViewById(R.id.btn_wx).setOnClickListener(this);
        findViewById(R.id.btn_qq).setOnClickListener(this);
        // The fast_channel view acts as the join button, and onClick sends it to onJoinClick.
        findViewById(R.id.fast_channel).setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new GameAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
        HorizontalItemDecoration decoration = new HorizontalItemDecoration(getContext(),
            R.dimen.fast_space_size, R.dimen.fast_padding_left);
        recyclerView.addItemDecoration(decoration);

        // Row taps go through itemClickListener, which resolves the holder and game and calls
        // selectGame.
        adapter.setOnItemClickListener(itemClickListener);

        // The request is asynchronous. Until it answers, the list is empty and selectedGame is
        // null.
        loadRecentGames();
    }

    // load recent game list

    private void loadRecentGames() {
        SessionServiceProtocol service = WGServiceManager.getService(SessionServiceProtocol.class);
        // Without a session service no request is sent, so the dialog stays empty and nothing is
        // shown to the user.
        if (service != null) {
            ChannelRecentGameItemProtocol protocol = new ChannelRecentGameItemProtocol();
            ChannelRecentGameItemProtocol.Param param = new ChannelRecentGameItemProtocol.Param();

            param.user_id = service.getUserName();
            protocol.postReq(param, new ProtocolCallback<ChannelRecentGameItemProtocol.Result>() {
                @Override
                public void onSuccess(ChannelRecentGameItemProtocol.Result result) {
                    handleResult(result);
                }

                @Override
                public void onFail(int errCode, String msg, ChannelRecentGameItemProtocol.Result r) {
                    handleError(errCode, msg, r);

                }
            });
        }
    }

    private void handleResult(ChannelRecentGameItemProtocol.Result result) {
        // A null or empty list leaves the current games and selection as they are.
        if (result.game_info_list != null && result.game_info_list.size() != 0) {
            games.clear();
            for (int i = 0; i < result.game_info_list.size(); i++) {
                GameItem game = result.game_info_list.get(i);
                // Entries with game_id zero or below are dropped. For example, ids [0, 12, 5]
                // leave [12, 5], and 12 becomes the selected game.
                if (game.game_id > 0) {
                    games.add(game);
                }
            }

            if (games != null && games.size() != 0) {
                // The first kept game is preselected, so join works without a tap. If every entry
                // was dropped, nothing is selected or redrawn.
                selectedGame = games.get(0);
                adapter.notifyDataSetChanged();

                showZones(selectedGame);
            }

        }
    }

    private void handleError(int errCode, String msg,
                             ChannelRecentGameItemProtocol.Result result) {
        // A failure only shows a toast. The list and selection are untouched.
        WGToast.showToast(ContextHolder.getApplicationContext(), "加载游戏列表失败");
    }

    // zones

    private void showZones(GameItem game) {
        if (game != null) {
            TextView zoneTitle = (TextView) findViewById(R.id.zone_title);
            zoneTitle.setText(GameItem.isDNF(game) ? R.string.game_zone_1 : R.string.game_zone);
            // A game without zones gets the default zone list and selection from GameZone. Both
            // are stored on the GameItem itself, so selecting it again reuses them.
            if (game.zone_list == null || game.zone_list.size() == 0) {
                game.zone_list = GameZone.getDefault(game);
                game.select_zone = GameZone.getSelectPlatform(game);
            } else if (TextUtils.isEmpty(game.select_zone)) {
                // When zones exist but none is chosen, the first zone's id becomes the selection.
                game.select_zone = game.zone_list.get(0).zone_id;
            }
            ViewGroup container = (ViewGroup) findViewById(R.id.zone_container);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // The previous game's buttons are removed before this game's zones are added.
            container.removeAllViews();
            for (GameZone zone : game.zone_list) {
                TextView button = (TextView) inflater.inflate(R.layout.layout_zone_item, container,
                    false);
                button.setText(zone.zone_name);
                // The zone id stored as the tag is what onZoneClick reads back to set select_zone
                // and restyle the buttons.
                button.setTag(zone.zone_id);
                button.setOnClickListener(this);
                container.addView(button);
                // Buttons whose zone id equals select_zone get the selected background, and all
                // others get the normal one.
                if (TextUtils.equals(game.select_zone, zone.zone_id)) {
                    setZoneSelected(button, true);
                } else {
                    setZoneSelected(button, false);
                }
            }
        }

    }

    // clicks

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fast_channel) {
            // join
            onJoinClick();
        } else if (id == R.id.zone_btn) {
            onZoneClick(view);
        }

    }

    private void onZoneClick(View view) {
        Object tag = view.getTag();
        // The tag must be a String zone id. Taps are ignored while no game is selected.
        if (selectedGame != null && tag != null && tag instanceof String) {
            selectedGame.select_zone = (String) tag;
            ViewGroup container = (ViewGroup) findViewById(R.id.zone_container);
            // Every button is restyled against the new select_zone, so the previously chosen one
            // loses its highlight.
            for (int i = 0; i < container.getChildCount(); i++) {
                TextView child = (TextView) container.getChildAt(i);
                setZoneSelected(child, TextUtils.equals((String) child.getTag(),
                    selectedGame.select_zone));
            }
        }
    }

    private void setZoneSelected(View view, boolean selected) {
        if (view != null) {
            view.setBackgroundResource(
                selected ? R.drawable.channel_setting_text_right_selected
                    : R.drawable.channel_setting_text_right_normal);
        }
    }

    // select game

    private void selectGame(ViewHolder holder, GameItem game) {
        // The comparison is by reference. Tapping the game that is already selected changes
        // nothing and reports nothing.
        if (game != selectedGame) {
            if (selectedGame != null) {
                // The old row is looked up by position. If it is not currently laid out, the
                // holder is null and setHolderSelected skips it; onBindViewHolder draws the
                // correct state when the row is bound again.
                int index = indexOfGame(selectedGame);
                setHolderSelected((ViewHolder) recyclerView.findViewHolderForAdapterPosition(index),
                    false);
            }
            setHolderSelected(holder, true);
            showZones(game);
            // selectedGame is assigned only after the old row is cleared, because indexOfGame
            // above needs the previous game.
            selectedGame = game;

            StatisticUtils.report(600, 23471);
        }
    }

    private void setHolderSelected(ViewHolder holder, boolean selected) {
        if (holder != null && holder.selectedIcon != null) {
            if (selected) {
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectedIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Matching is by game_id, not by reference. The loop runs to the end, so a repeated id yields
     * its last position, and an absent id yields -1.
     */
    private int indexOfGame(GameItem game) {
        int index = -1;
        for (int i = 0; i < games.size(); i++) {
            if (game.game_id == games.get(i).game_id) {
                index = i;
            }
        }
        return index;
    }

    private void onJoinClick() {
        if (selectedGame == null) {
            WGToast.showToast(getContext(), getContext().getString(R.string.select_game_tips));
        } else if (joinListener != null) {
            // The zone id goes into the listener's platform parameter, followed by the game id.
            // After that the dialog is cancelled.
            joinListener.onJoin(selectedGame.select_zone, selectedGame.game_id);
            cancel();
        }
    }

    private class GameAdapter extends HorizontalRecyclerAdapter {

        public GameAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        public int getItemCount() {
            return games.size();
        }

        @Override
        public ViewHolder onCreateView(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(FastChannelDialog.this.getContext()).inflate(
                R.layout.layout_fast_dialog_game_item, parent,
                false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
            ViewHolder holder = (ViewHolder) v;

            GameItem channel = games.get(position);

            // This is an identity check, so only the exact object held in selectedGame gets the
            // mark.
            if (channel == selectedGame) {
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectedIcon.setVisibility(View.GONE);
            }

            WGImageLoader.displayImage(channel.game_icon, holder.icon);
            holder.nameView.setText(channel.game_name);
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

    private HorizontalRecyclerAdapter.OnItemClickListener itemClickListener = new HorizontalRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
            // The holder comes from the tapped view, so selectGame can show the mark immediately
            // without rebinding the list.
            ViewHolder holder = (ViewHolder) recyclerView.getChildViewHolder(view);
            GameItem game = games.get(position);
            selectGame(holder, game);
        }
    };

    public interface JoinClickListener {

        /**
         * platform receives the selected game's select_zone value.
         */
        void onJoin(String platform, long gameId);
    }

}
