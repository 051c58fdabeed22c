/*
 * Binds each game record to a row that shows its icon, title and subtitle. The TV block is always
 * hidden, and a room grid shows only when the record has anchor rooms. Rows are inflated once and
 * reused through a ViewHolder2 stored in the view tag. One click listener built with this adapter
 * serves the header area and the TV image of every row.
 */
package com.tencent.gamejoy.ui.game.LiveShow;

import TelreZo.TGetGameVideoPlayInfoRsp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.ExpandableHeightGridView;
import com.tencent.gamejoy.ui.global.widget.IconImageView;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncImageView;

/**
 * 游戏直播页面-游戏列表 Adapter（第一层）.
 */
public class LiveShowGamesAdapter extends SafeAdapter<TGetGameVideoPlayInfoRsp>{

    TActivity activity;

    public LiveShowGamesAdapter(TActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder2 holder = null;
        if(convertView == null){
            // Inflated only when there is no view to reuse. Each new row also gets its own grid
            // adapter with layout type 0, built once and kept in the holder.
            view = LayoutInflater.from(activity).inflate(R.layout.game_live_show_item, null);
            holder = new ViewHolder2();
            holder.headerInfoView = view.findViewById(R.id.game_live_show_heard_info_view);
            holder.headerInfoView.setOnClickListener(clickListener);
            holder.gameIcon = (IconImageView)view.findViewById(R.id.live_show_game_icon);
            holder.gameTitleText = (TextView)view.findViewById(R.id.live_show_game_title);
            holder.gameDescText = (TextView)view.findViewById(R.id.live_show_game_desc);

            holder.gameTvView = view.findViewById(R.id.live_show_game_TV_view);

            holder.gameTvImage = (GameJoyAsyncImageView)view.findViewById(R.id.live_show_game_TV_img);
            holder.gameTvImage.setOnClickListener(clickListener);

            holder.tvTitleText = (TextView)view.findViewById(R.id.live_show_TV_title_text);
            holder.tvNameText = (TextView)view.findViewById(R.id.live_show_TV_name_text);
            holder.tvNumText = (TextView)view.findViewById(R.id.live_show_TV_num_text);
            holder.zhiBoGridView = (ExpandableHeightGridView)view.findViewById(R.id.live_show_game_zhibo_gridview);
            holder.zhiBoGridView.setExpanded(true);
            holder.zhiBoAdapter = new LiveShowGamesZhiBoAdapter(activity, 0);
            holder.zhiBoGridView.setAdapter(holder.zhiBoAdapter);
            view.setTag(holder);
        }else{
            view = convertView;
            // A recycled view carries the holder set when it was inflated, so all the findViewById
            // lookups are skipped.
            holder = (ViewHolder2)view.getTag();
        }

        TGetGameVideoPlayInfoRsp item = getItem(position);
        // A null item returns the view unchanged, so a recycled row keeps whatever an earlier
        // position bound into it.
        if (null == item) {
            return view;
        }

        // The tag pairs the game id with the row position, e.g. {gameId, 3} for the fourth row. It
        // is the only per-row data on the clicked view that the shared listener receives.
        holder.headerInfoView.setTag(new Object[]{item.gameId, position});

        holder.gameTitleText.setText(item.title);
        holder.gameDescText.setText(item.subTitle);
        holder.gameIcon.setAsyncImageUrl(item.iconUrl);
        // The TV block is hidden for every row, whatever the item holds.
        holder.gameTvView.setVisibility(View.GONE);

        // A null or empty anchorRoomInfos list hides the row's grid; one or more entries show it.
        if(item.anchorRoomInfos != null && item.anchorRoomInfos.size() > 0){
            holder.zhiBoGridView.setVisibility(View.VISIBLE);
        }else{
            holder.zhiBoGridView.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Created once per adapter during construction and shared by all rows.
     */
    private View.OnClickListener clickListener = new GamesAdapterClickListener(this);

    private class ViewHolder2{
        private View headerInfoView;
        private IconImageView gameIcon;
        private TextView gameTitleText;
        private TextView gameDescText;
        // TV推广
        private View gameTvView;
        private GameJoyAsyncImageView gameTvImage;

        private TextView tvTitleText;
        private TextView tvNameText;
        private TextView tvNumText;

        private ExpandableHeightGridView zhiBoGridView;
        private LiveShowGamesZhiBoAdapter zhiBoAdapter;
    }
}
