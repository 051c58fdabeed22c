/*
 * Header for the game list: a vertical LinearLayout that inflates its own content and lets callers
 * show or hide the title area.
 */
package com.tencent.wegame.gamecenter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GameListHeaderView extends LinearLayout {

    public GameListHeaderView(Context context) {
        super(context);
        initView();
    }

    public GameListHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GameListHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor ends here. Inflating with this as the root attaches the layout's views as
     * children, so findViewById here and in showTitle and hideTitle searches them.
     */
    private void initView(){

        LayoutInflater.from(getContext()).inflate(R.layout.layout_game_list_header, this);

        setOrientation(LinearLayout.VERTICAL);

        TextView gamesTitle = (TextView) findViewById(R.id.tv_games_title);
        gamesTitle.setText("全部游戏");
    }


    //显示标题区域
    public void showTitle(){
        View titleView = findViewById(R.id.layout_title_view);
        titleView.setVisibility(View.VISIBLE);
    }

    //隐藏标题区域
    public void hideTitle(){
        // GONE, unlike INVISIBLE, also frees the title's space in the layout.
        View titleView = findViewById(R.id.layout_title_view);
        titleView.setVisibility(View.GONE);
    }
}
