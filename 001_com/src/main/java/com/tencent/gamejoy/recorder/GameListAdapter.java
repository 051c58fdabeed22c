/*
 * Renders each GameApp as a row with its remote icon, its name and a selection mark, reusing
 * recycled row views.
 */
package com.tencent.gamejoy.recorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.component.ui.widget.image.AsyncMarkImageView;
import com.tencent.gamejoy.R;

public class GameListAdapter extends SafeAdapter<GameApp> {

    private Context context = null;

    public GameListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent. Recycled rows skip this step and are only rebound below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_game, null);
        }

        GameApp game = getItem(position);
        AsyncMarkImageView ivIcon = (AsyncMarkImageView) convertView.findViewById(R.id.img_icon);
        ivIcon.setAsyncImageUrl(game.iconUrl);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        tvTitle.setText(game.gameName);
        ImageView ivSelect = (ImageView) convertView.findViewById(R.id.img_is_select);
        // Both branches set an image, so a recycled row never keeps the mark of the game it showed
        // before.
        if (game.selected) {
            ivSelect.setImageResource(R.drawable.choose_l);
        } else {
            ivSelect.setImageResource(R.drawable.translate);
        }

        return convertView;
    }

}
