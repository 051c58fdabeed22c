/*
 * Lists recently played games and acts on a tap in one of three ways, chosen by mode. Mode 1
 * starts a game recommendation post for channelId, mode 2 returns the chosen game to the calling
 * activity as a result, and any other mode opens the game detail page. In modes 1 and 2 the gift
 * area and arrow are hidden, and the last row always hides its bottom line. getView stores each
 * row's data and 1-based position in its ViewHolder for onClick.
 */
package com.tencent.gamejoy.ui.camp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.camp.data.RecentGameDbData;
import com.tencent.gamejoy.ui.channel.publish.ChannelPublishBaseActivity;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;

public class RecentGameAdapter extends SafeAdapter<RecentGameDbData> implements View.OnClickListener {

    private Context context;
    // 1: 图文发布, 2: 选择游戏并返回结果
    private int mode;
    /**
     * Read only in mode 1; the one-argument constructor sets it to 0.
     */
    private long channelId;

    /**
     * Constructor for the plain list: mode 0 falls through to the detail-page branch in onClick.
     */
    public RecentGameAdapter(Context ctx) {
        mode = 0;
        channelId = 0;
        context = ctx;
    }

    public RecentGameAdapter(Context ctx, int mode, long tid) {
        context = ctx;
        this.mode = mode;
        channelId = tid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder = null;

        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_campgame, null);
            holder = new ViewHolder(view);
            view.setOnClickListener(this);
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        RecentGameDbData data = getItem(position);
        // Rows whose data or gameInfo is null keep whatever they showed when inflated or last
        // bound.
        if (data != null && data.gameInfo != null) {
            holder.icon.setAsyncImageUrl(data.gameInfo.gameIcon);
            holder.name.setText(Tools.getFormatString(data.gameInfo.gameName, 10));
            if (data.gameInfo.giftNum <= 0) {
                holder.giftDesc.setText("礼包正在准备中，即将上架");
            } else if (data.gameInfo.giftGetNum < 10) {
                holder.giftDesc.setText("今天的礼包已更新，快来领取吧");
            } else {
                String text = "今天已有" + Tools.BaseTool.formatCount(data.gameInfo.giftGetNum) + "人领取了礼包";
                Spannable spannable = new SpannableString(text);
                int color = 0xFFFA8932;
                // Colours only the formatted count: "今天已有" is 4 characters and "人领取了礼包" is 6, so
                // text.length() + 4 - 10 is where the suffix starts. Example: a count text of "25"
                // gives a length of 12 and a span from 4 to 6.
                spannable.setSpan(new ForegroundColorSpan(color), 4, text.length() + 4 - 10, 0);
                holder.giftDesc.setText(spannable);
            }

            // Mode is fixed for each adapter, so these views never need to be set back to visible.
            if (mode == 1 || mode == 2) {
                holder.giftView.setVisibility(View.GONE);
                holder.arrow.setVisibility(View.GONE);
            }

            // Only the last row hides its divider; every other row resets it to visible, which
            // matters for recycled rows.
            if (position == getCount() - 1) {
                holder.bottomLine.setVisibility(View.INVISIBLE);
            } else {
                holder.bottomLine.setVisibility(View.VISIBLE);
            }
            holder.data = data;
            holder.position = position + 1;

        }
        return view;
    }

    @Override
    public void onClick(View v) {

        // Clicks are ignored unless the context is an Activity; the cast to TActivity below
        // further needs it to be a TActivity.
        if (context != null && context instanceof Activity) {
            // Sent for every accepted click before the mode is checked, so a tap that opens the
            // detail page sends this report and then a second one with the row position.
            MainLogicCtrl.statics.reportActivityEventFull((TActivity) context, 1, "", "200", "2");
            ViewHolder holder = (ViewHolder) v.getTag();
            if (holder != null && holder.data != null && holder.data instanceof RecentGameDbData) {
                if (mode == 1) {
                       ChannelPublishBaseActivity.startRecommendGamePublish(context, channelId, holder.data);
                } else if (mode == 2) {
                    // The selected game goes back under the key "game_info_result" with RESULT_OK,
                    // and onBackPressed then closes the activity so the caller receives the
                    // result.
                    Intent data = new Intent();
                    data.putExtra("game_info_result", holder.data);
                    ((Activity) context).setResult(Activity.RESULT_OK, data);
                    ((Activity) context).onBackPressed();
                } else {

                    if (holder.data.gameInfo != null) {
                        QQGameDetailActivity.start(context, holder.data.gameInfo.gameId);
                                      
                        MainLogicCtrl.statics.reportActivityEventFull((TActivity) context, holder.position, "", "200", "3");

                    }
                }
            }
        }
    }

    /**
     * Caches a row's child views; data and position are rewritten on each bind and read back in
     * onClick.
     */
    public class ViewHolder {
        public final View itemView;
        public final GameJoyAsyncMarkImageView icon;
        public final TextView name;
        public final View giftView;
        public final TextView giftIcon;
        public final TextView giftDesc;
        public final TextView arrow;
        public final View bottomLine;

        public RecentGameDbData data;
        public int position;

        public ViewHolder(View view) {
            icon = (GameJoyAsyncMarkImageView) view.findViewById(R.id.game_icon);
            name = (TextView) view.findViewById(R.id.game_name);
            giftView = view.findViewById(R.id.gift_view);
            giftIcon = (TextView) view.findViewById(R.id.gift_icon);
            giftDesc = (TextView) view.findViewById(R.id.gift_desc);
            arrow = (TextView) view.findViewById(R.id.icon_arrow);
            bottomLine = view.findViewById(R.id.bottom_line);
            itemView = view;
        }
    }
}
