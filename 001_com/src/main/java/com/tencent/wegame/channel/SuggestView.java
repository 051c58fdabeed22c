/*
 * Shows a horizontal list of games loaded from ChannelGameListProtocol when the view is built,
 * with one item marked as selected. The marking swaps the visibility of two images per item and is
 * tracked by selectedPosition, which the adapter also reads when binding. A click moves the mark,
 * passes the chosen game to the GameClickListener and sends a statistic report. The adapter takes
 * its data from gameInfos, which a successful load replaces before notifying the adapter.
 */
package com.tencent.wegame.channel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wegame.bean.ChannelGameInfo;
import com.tencent.wegame.gamevoice.protocol.ChannelGameListProtocol;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.recyclerview.HorizontalRecyclerAdapter;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.NetworkStateUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.ReportServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;

import java.util.ArrayList;
import java.util.List;

public class SuggestView extends FrameLayout {

    private Context context;
    private SuggestAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Unmarks the previous item if its holder is on screen, marks the clicked view and moves
     * selectedPosition. It then passes the chosen game to clickListener.
     */
    private HorizontalRecyclerAdapter.OnItemClickListener itemClickListener = new HorizontalRecyclerAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
            // findViewHolderForAdapterPosition returns null when the old item is off screen or not
            // laid out. That item then shows as unselected only when it is rebound, because
            // bindItemHolder compares against selectedPosition.
            ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedPosition);
            if (holder != null && holder.itemView != null) {
                View itemView = holder.itemView;
                setItemSelected(itemView, false);
            }
            setItemSelected(view, true);
            selectedPosition = position;

            if (selectedPosition >= 0 && selectedPosition <= gameInfos.size()) {
                ChannelGameInfo selectedGameInfol = gameInfos.get(selectedPosition);
                if (selectedGameInfol == null) {
                    // A null entry ends the click here, before the statistic report below.
                    return;
                }

                // clickListener is used without a null check, so setGameClickListener must be
                // called before any item can be clicked.
                clickListener.onGameClick(selectedGameInfol);
            }

            // The report runs on every click that gets past the null-entry return.
            StatisticUtils.report(600, 23403);
        }
    };
    /**
     * Starts at 0, so the first game appears selected as soon as the list loads.
     */
    private int selectedPosition = 0;

    /**
     * Selection swaps two images, hiding icon and showing icon_selected or the reverse; both use
     * INVISIBLE, so the item keeps its size.
     */
    private void setItemSelected(View itemView, boolean selected) {
        if (selected) {
            itemView.findViewById(R.id.icon).setVisibility(INVISIBLE);
            itemView.findViewById(R.id.icon_selected).setVisibility(VISIBLE);
        } else {
            itemView.findViewById(R.id.icon).setVisibility(VISIBLE);
            itemView.findViewById(R.id.icon_selected).setVisibility(INVISIBLE);
        }
    }

    private GameClickListener clickListener;

    public void setGameClickListener(GameClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public SuggestView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.layout_channel_suggest, this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);

        // The adapter reads gameInfos and selectedPosition directly from this view.
        adapter = new SuggestAdapter(recyclerView);
        adapter.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);

        // channel_grid_space separates the games, and channel_plr pads both ends of the list.
        recyclerView.addItemDecoration(new HorizontalItemDecoration(this.context, R.dimen.channel_grid_space, R.dimen.channel_plr));

        // The game list request is sent as soon as the view is constructed.
        loadGames();
    }

    protected class SuggestAdapter extends HorizontalRecyclerAdapter {

        public SuggestAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        public int getItemCount() {
            return gameInfos.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemHolder((ViewHolder) holder, position);
        }

        public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.layout_channel_suggest_item, parent, false);
            return new ViewHolder(itemView);
        }

        public void bindItemHolder(ViewHolder holder, int position) {
            ChannelGameInfo gameInfo = gameInfos.get(position);
            View itemView = holder.itemView;
            // The selected state is recomputed on every bind, so a recycled holder never keeps an
            // old highlight.
            boolean selected = selectedPosition == position;
            setItemSelected(itemView, selected);

            holder.name.setText(gameInfo.game_name);
            // The online count is formatted into the online_number string and parsed as HTML, so
            // that resource may contain markup.
            holder.online.setText(Html.fromHtml(getResources().getString(R.string.online_number, gameInfo.online_number + "")));

            // Both images are loaded at bind time, so changing the selection only changes
            // visibility.
            WGImageLoader.displayImage(gameInfo.unselected_background, holder.icon);
            WGImageLoader.displayImage(gameInfo.selected_background, holder.iconSelected);
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public ImageView iconSelected;
        public TextView name;
        public TextView online;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            iconSelected = (ImageView) itemView.findViewById(R.id.icon_selected);
            name = (TextView) itemView.findViewById(R.id.name);
            online = (TextView) itemView.findViewById(R.id.online);

        }

    }
    /**
     * Replaced as a whole when a load succeeds; until then it is empty and the list shows nothing.
     */
    private List<ChannelGameInfo> gameInfos = new ArrayList<>();

    public void loadGames() {

        ReportServiceProtocol reportService = WGServiceManager.getService(ReportServiceProtocol.class);

        ChannelGameListProtocol.Param param = new ChannelGameListProtocol.Param();
        // The request carries the session user id, and the report key as its channel.
        param.user_id = WGServiceManager.getService(SessionServiceProtocol.class).getUserId();
        param.channel = reportService.getReportKey(context);

        new ChannelGameListProtocol().postReq(param, new ProtocolCallback<ChannelGameListProtocol.Result>() {
            @Override
            public void onSuccess(ChannelGameListProtocol.Result result) {
                handleGameList(result);
            }

            @Override
            public void onFail(int errCode, String errMsg, ChannelGameListProtocol.Result result) {
                handleError(errCode, errMsg, result);
            }

            public void handleGameList(ChannelGameListProtocol.Result result) {
                // A null list becomes an empty one. selectedPosition is not reset, so the same
                // index stays highlighted in the new list.
                gameInfos = result.game_info_list != null ? result.game_info_list : new ArrayList<>();
                adapter.notifyDataSetChanged();
            }

            public void handleError(int errCode, String errMsg, ChannelGameListProtocol.Result result) {
                // Only a missing network is shown to the user; any other failure leaves the list
                // as it was.
                if (!NetworkStateUtils.isNetworkAvailable(getContext())) {
                    WGToast.showNetworkErrorToast(getContext());
                }
            }
        });
    }

    /**
     * Receives the ChannelGameInfo of each clicked item whose entry is not null.
     */
    public interface GameClickListener {
        void onGameClick(ChannelGameInfo gameInfo);
    }

}
