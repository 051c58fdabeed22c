/*
 * Builds the rows of the scanned-games list from TScanGameItem data. Each row shows an icon, the
 * game name, optional gift and activity counts, and a value text. Child views are looked up once
 * per inflated row and kept in a Holder stored as the view tag. The row and its enter button are
 * tagged with the game id and position, which the shared click listener reads back.
 */
package com.tencent.gamejoy.ui.scan;

import GameLogic.TScanGameItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.IconImageView;

/**
 *
 * 扫描出来的游戏列表的adapter
 */
public class ScanGameAdapter extends SafeAdapter<TScanGameItem> {

    /**
     * Used to inflate rows and to derive the page id.
     */
    Context context = null;

    public ScanGameAdapter(Context context) {
        this.context = context;
    }
    /**
     * Caches a row's child views so a recycled row skips findViewById.
     */
    public class Holder {
        private View itemLayout = null;
        private IconImageView icon = null;
        private TextView gameName = null;
        private Button enterButton = null;
        private TextView giftText = null;
        private TextView actText = null;
        private TextView valueText = null;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        Holder holder = null;
        // A new row is inflated without attaching it to parent, and the shared listener is set
        // once per inflated view.
        if(convertView == null){
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.scan_game_itemview, parent, false);
            holder.itemLayout = view.findViewById(R.id.scan_game_item_layout);
            holder.itemLayout.setOnClickListener(clickListener);
            holder.icon = (IconImageView) view.findViewById(R.id.scan_g_icon);
            holder.gameName = (TextView) view.findViewById(R.id.scan_game_name);
            holder.enterButton = (Button) view.findViewById(R.id.scan_game_enter);
            holder.enterButton.setOnClickListener(clickListener);
            holder.giftText = (TextView) view.findViewById(R.id.scan_game_gift);
            holder.actText = (TextView) view.findViewById(R.id.scan_game_act);
            holder.valueText = (TextView) view.findViewById(R.id.scan_game_value);
            view.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
            view = convertView;
        }
        if(parent != null && convertView != null){
            DLog.debug("myanimationadapter scan","getanim="+parent.getMeasuredHeight()+",view hei"+convertView.getMeasuredHeight());
        }
        // When the item is null, the row is returned untouched, so a recycled view keeps its
        // previous content.
        TScanGameItem item = getItem(position);
        if(item != null){
            holder.icon.setAsyncImageUrl(item.sIconUrl);
            holder.gameName.setText(item.sGameName);

            // The tag is {game id cast to int, position}; clickListener casts these two entries
            // back to Integer.
            holder.itemLayout.setTag(new Object[]{Integer.valueOf((int) item.iGameId), Integer.valueOf(position)});
            holder.enterButton.setTag(new Object[]{Integer.valueOf((int) item.iGameId), Integer.valueOf(position)});
            // Visibility is set on both branches because rows are recycled. For example, iGiftNum
            // 3 shows "礼包x3", and 0 hides the text.
            if(item.iGiftNum > 0){
                holder.giftText.setVisibility(View.VISIBLE);
                String giftStr = "礼包x" + item.iGiftNum;
                holder.giftText.setText(giftStr);
            } else {
                holder.giftText.setVisibility(View.GONE);
            }
            if(item.iActNum > 0){
                holder.actText.setVisibility(View.VISIBLE);
                String giftStr = "活动x" + item.iActNum;
                holder.actText.setText(giftStr);
            } else {
                holder.actText.setVisibility(View.GONE);
            }
            holder.valueText.setText(item.sTotalValue);
        }
        return view;
    }
    /**
     * An untagged view leaves gameId 0 and position -1. A click on either the row or the enter
     * button only logs both values.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int gameId = 0;
            int position = -1;
            if(v.getTag() != null){
                Object[] param = (Object[])v.getTag();
                gameId = (Integer) param[0];
                position = (Integer) param[1];
            }
            switch (v.getId()) {
                case R.id.scan_game_item_layout:
                case R.id.scan_game_enter:
                    DLog.debug("scangame", "on scan listview item click game id = " + gameId + ", position = " + position);
                    break;

            }
        }
    };

    /**
     * Same rule as the dialog: "3000" unless the context is a TActivity.
     */
    final String getPageId() {
        String ret = "3000";
        if (context != null && context instanceof TActivity) {
            ret = ((TActivity) context).hasBaseApplication();
        }
        return ret;
    }

    final String getDefaultPageId(){
        return "3005";
    }


}
