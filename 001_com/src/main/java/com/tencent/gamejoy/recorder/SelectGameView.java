/*
 * Game picker panel with a description, a game list and one save button. setData binds the games
 * and the listener, and sets the button label from the first game's installed flag. Pressing the
 * button runs commitSelection, which reports each game marked selected to the listener and saves
 * installed ones as the last game for the operate type; if none is marked, it reports null.
 */
package com.tencent.gamejoy.recorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.gamejoy.R;

import java.util.ArrayList;

/**
 * 管理选择游戏界面
 *
 */
public class SelectGameView extends LinearLayout implements View.OnClickListener {

    TextView descriptionView;
    Button saveButton;
    ListView gameListView;
    GameListAdapter gameAdapter;

    ArrayList<GameApp> games;
    private int operateType;
    private OnOperateListener operateListener;

    View contentView;

    public SelectGameView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * A null or empty list leaves the description and the button as they were. Otherwise the first
     * game decides: if it is installed, the description is hidden and the button gets the confirm
     * label; if not, the description is shown with the install label.
     */
    public void setData(int operateType, ArrayList<GameApp> games, SelectGameView.OnOperateListener operateListener) {
        this.games = games;
        this.operateType = operateType;
        this.operateListener = operateListener;
        gameAdapter.setDatas(this.games);
        if (this.games != null && this.games.size() > 0) {
            GameApp game = this.games.get(0);
            if (game.installed) {
                descriptionView.setVisibility(View.GONE);
                saveButton.setText("确定");
            } else {
                descriptionView.setVisibility(View.VISIBLE);
                saveButton.setText("安装");
            }
        }
    }

    private void initViews(Context context) {
        // With this view as root, inflate attaches the layout and returns this view, so
        // contentView is the panel itself and its clicks fall to the default case.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_select_game, this);
        contentView.setOnClickListener(this);
        descriptionView = (TextView)contentView.findViewById(R.id.tv_des);
        gameListView = (ListView)contentView.findViewById(R.id.lv_game_list);
        saveButton = (Button)contentView.findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);

        gameAdapter = new GameListAdapter(context);
        gameListView.setAdapter(gameAdapter);
        gameListView.setOnItemClickListener(new GameItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save :
                commitSelection();
                break;
            default:
                break;
        }
    }

    /**
     * Needs setData to have supplied a list first. The listener is called once per selected game,
     * so several marked games lead to several calls.
     */
    private void commitSelection() {
        if (operateListener != null) {
            boolean selected = false;
            for (int i = 0; i < games.size(); i++) {
                if (games.get(i).selected) {
                    selected = true;
                    if (games.get(i).installed) {
                        ApkInstalledManager.saveLastGame(getContext(), operateType, games.get(i).packageName);
                    }
                    operateListener.onOperate(games.get(i));
                }
            }
            if (!selected) {
                operateListener.onOperate(null);
            }
        }
    }

    public interface OnOperateListener {
        public void onOperate(GameApp game);
    }
}
