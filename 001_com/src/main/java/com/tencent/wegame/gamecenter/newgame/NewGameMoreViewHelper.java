/*
 * Wraps the footer "more" row of the new-games header: its label, a click action for the whole
 * row, and a bracketed total count.
 */
package com.tencent.wegame.gamecenter.newgame;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.wegame.common.ui.inflatehelper.WGBindViewHelper;
import com.tencent.wegame.gamecenter.R;

public class NewGameMoreViewHelper {

    private View itemView;
    private WGBindViewHelper bindHelper;

    public NewGameMoreViewHelper(Context context, View itemView) {
        this.itemView = itemView;
        bindHelper = new WGBindViewHelper(itemView);
    }

    public void setVisible(boolean visible) {
        if(visible) {
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    public void setMoreText(String string) {
        bindHelper.getView(R.id.more, TextView.class).setText(string);
    }

    public void setMoreClickListener(View.OnClickListener onClickListener) {
        itemView.setOnClickListener(onClickListener);
    }

    /**
     * Shows the count in brackets (7 becomes "(7)") and makes the view visible; nothing in this
     * class hides it again.
     */
    public void setGameCount(int count) {
        TextView gameCount = bindHelper.getView(R.id.game_count, TextView.class);
        gameCount.setText("("+String.valueOf(count)+")");
        gameCount.setVisibility(View.VISIBLE);
    }
}
