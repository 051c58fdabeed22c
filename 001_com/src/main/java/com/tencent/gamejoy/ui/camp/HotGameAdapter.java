/*
 * Shows hot games as rows with an icon, a shortened name and a gift status line, and opens the
 * game detail page on tap. Each inflated row gets one click listener and a ViewHolder tag. getView
 * records the bound GameInfo and a 1-based position in the holder, and onClick reads them to start
 * QQGameDetailActivity and report the tap.
 */
package com.tencent.gamejoy.ui.camp;

import android.content.Context;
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
import com.tencent.gamejoy.model.game.GameInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;

public class HotGameAdapter extends SafeAdapter<GameInfo> implements View.OnClickListener {
    private Context context;

    public HotGameAdapter(Context ctx) {
        context = ctx;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder = null;

        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_campgame, null);
            // The listener is attached only at inflation; recycled rows keep it and are rebound
            // through the holder.
            view.setOnClickListener(this);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        GameInfo data = getItem(position);

        if (data != null) {
            holder.icon.setAsyncImageUrl(data.getIconURL());
            holder.name.setText(Tools.getFormatString(data.getGameName(), 10));
            holder.gameInfo = data;
            // Stored 1-based, so the first row reports position 1.
            holder.position = position + 1;
            // Without yunyingInfo the description is cleared, so a recycled row does not keep the
            // previous game's text.
            if (data.yunyingInfo != null) {
                // 无礼包状态
                if (data.yunyingInfo.giftNum <= 0) {
                    // 设置礼包正在准备中，即将上架
                    holder.giftDesc.setText("礼包正在准备中，即将上架");
                }
                // 有礼包，但是领取人数较少
                else if (data.yunyingInfo.giftGetNum < 10) {
                    holder.giftDesc.setText("今天的礼包已更新，快来领取吧");
                }
                // 有礼包领取
                else {
                    String text = "今天已有" + Tools.BaseTool.formatCount(data.yunyingInfo.giftGetNum) + "人领取了礼包";
                    Spannable spannable = new SpannableString(text);
                    int color = 0xFFFA8932;
                    // The span colours only the formatted count: the prefix is 4 characters and
                    // the suffix 6, so text.length() + 4 - 10 equals text.length() - 6, the start
                    // of the suffix. Example: a count text of "25" gives a 12-character string and
                    // a span from 4 to 6.
                    spannable.setSpan(new ForegroundColorSpan(color), 4, text.length() + 4 - 10, 0);
                    holder.giftDesc.setText(spannable);
                }
            } else {
                holder.giftDesc.setText("");
            }

        }
        return view;
    }

    @Override
    public void onClick(View v) {
        ViewHolder holder = (ViewHolder) v.getTag();

        if (holder != null) {
            if (holder.gameInfo != null) {
                long gameId = holder.gameInfo.getGameId();
                QQGameDetailActivity.start(context, gameId);
                // The cast needs the context passed to the constructor to be a TActivity.
                MainLogicCtrl.statics.reportActivityEventFull((TActivity) context, holder.position, "", "200", "4");
            }
        }
    }

    /**
     * Caches a row's child views and the data bound to it; gameInfo and position are rewritten by
     * every getView.
     */
    public class ViewHolder {
        public final View itemView;
        public final GameJoyAsyncMarkImageView icon;
        public final TextView name;
        public final TextView giftIcon;
        public final TextView giftDesc;
        public final TextView arrow;

        public GameInfo gameInfo;
        public int position;

        public ViewHolder(View view) {
            icon = (GameJoyAsyncMarkImageView) view.findViewById(R.id.game_icon);
            name = (TextView) view.findViewById(R.id.game_name);
            giftIcon = (TextView) view.findViewById(R.id.gift_icon);
            giftDesc = (TextView) view.findViewById(R.id.gift_desc);
            arrow = (TextView) view.findViewById(R.id.icon_arrow);
            itemView = view;
        }
    }
}
