/*
 * Shows one game per list row with its icon and name. Row views are reused through a ViewHolder
 * kept in each view's tag.
 */
package com.tencent.gamejoy.ui.search.newsearch.module;

import TelreZo.TSearchGameInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;

public class SimpleGameResultAdapter extends SafeAdapter<TSearchGameInfo> {
    private Context context;

    /**
     * The holder is cached on each inflated row through setTag. Its item field records the game
     * last bound to that row.
     */
    public class ViewHolder {
        public GameJoyAsyncMarkImageView icon;
        public TextView name;
        public TSearchGameInfo item;
    }
    
    public SimpleGameResultAdapter(Context context) {
        this.context = context;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(DLApp.getAppContext()).inflate(
                    R.layout.search_simple_game_item, null);
            holder.icon = (GameJoyAsyncMarkImageView)convertView
                    .findViewById(R.id.game_icon);
            holder.name = (TextView)convertView.findViewById(R.id.game_name);
            convertView.setTag(holder);
        }
        else {
            // A recycled row reuses the holder stored at inflation, so the findViewById lookups
            // run once per view.
            holder = (ViewHolder)convertView.getTag();
        }
        final TSearchGameInfo game = getItem(position);
        // Binds only when game, gameInfo and baseInfo are all non-null. Otherwise a recycled row
        // keeps its previous icon, name and item.
        if (game != null && game.gameInfo != null && game.gameInfo.baseInfo != null) {
            holder.icon.setAsyncImageUrl(game.gameInfo.baseInfo.iconUrl);
            holder.name.setText(game.gameInfo.baseInfo.gameName);
            holder.item = game;
        }
        return convertView;
    }
}
