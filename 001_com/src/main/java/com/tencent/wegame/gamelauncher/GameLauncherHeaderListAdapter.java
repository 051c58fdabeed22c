package com.tencent.wegame.gamelauncher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.gamelist.pb.GameSimpleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏启动页顶部的游戏图标行：选中的图标 110、其余 80（与 GameLauncherTabFragment 的居中修正一致）。
 */
public class GameLauncherHeaderListAdapter extends BaseAdapter {

    private static final int NORMAL_SIZE = 80;
    private static final int SELECTED_SIZE = 110;

    private final Context context;
    private final List<GameSimpleInfo> games = new ArrayList<>();
    private View.OnClickListener onItemClickListener;
    private int selectedPosition;

    public GameLauncherHeaderListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setGames(List<GameSimpleInfo> list) {
        games.clear();
        if (list != null) {
            games.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return games.size();
    }

    @Override
    public Object getItem(int position) {
        return position >= 0 && position < games.size() ? games.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_game_launcher_header_item, parent, false);
            holder = new ViewHolder((ImageView) convertView.findViewById(R.id.game_header_icon));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.position = position;
        GameSimpleInfo game = games.get(position);
        String iconUrl = game.pic_icon != null ? game.pic_icon.pic_url : null;
        WGImageLoader.displayImage(iconUrl, holder.iconView, R.drawable.default_apk_icon);
        holder.setSelected(position == selectedPosition);
        convertView.setOnClickListener(onItemClickListener);
        return convertView;
    }

    public static class ViewHolder {
        final ImageView iconView;
        public int position;
        public boolean selected;

        ViewHolder(ImageView iconView) {
            this.iconView = iconView;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
            ViewGroup.LayoutParams params = iconView.getLayoutParams();
            params.width = selected ? SELECTED_SIZE : NORMAL_SIZE;
            params.height = params.width;
            iconView.setLayoutParams(params);
        }
    }
}
