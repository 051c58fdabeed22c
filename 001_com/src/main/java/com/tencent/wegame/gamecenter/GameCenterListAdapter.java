/*
 * Backs a list of games. setItems replaces the data with a copy and appendItems extends it.
 * getView inflates or reuses the normal game item layout and fills it through
 * GameItemUtils.bindGameItem.
 */
package com.tencent.wegame.gamecenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.wegame.common.ui.inflatehelper.WGBindViewHelper;
import com.tencent.wegame.common.ui.inflatehelper.WGLayoutInflateHelper;
import com.tencent.wegame.gamecenter.protocol.pb.GameSimpleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏库适配器
 */
public class GameCenterListAdapter extends BaseAdapter {

    private Context context;
    private List<GameSimpleInfo> items;

    public GameCenterListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<GameSimpleInfo> items) {
        // The list is copied so that later changes to the caller's list do not reach the adapter;
        // a null argument makes the ArrayList constructor throw.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void appendItems(List<GameSimpleInfo> items) {
        if (items == null) {
            return;
        }
        // appendItems may run before setItems, so the list is created on demand; a null append is
        // ignored.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getGameItem(position);
    }

    public GameSimpleInfo getGameItem(int position) {
        // This needs items to be set and position to be in range; while items is null, getCount
        // returns 0.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay stable across setItems or appends.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WGBindViewHelper v = WGLayoutInflateHelper.inflateIfNeeded(context
                , R.layout.listitem_normal_game_item, convertView, parent);
        GameSimpleInfo item = items.get(position);
        GameItemUtils.bindGameItem(v, item);
        return v.getRootView();
    }
}
