/*
 * Shows groups in a list from two collections that callers fill through getGroupMap and
 * getGroupIds: an ordered id list, whose size is the row count, and a map from id to
 * TGroupBriefInfo. Each row turns its entry into a GangGroup and shows avatar, name, level icon,
 * game, rank text and rank model name. Both collections are returned live, so callers keep them
 * consistent and notify the adapter themselves.
 */
package com.tencent.qqgame.chatgame.ui.square;

import BelbeRa.TGroupBriefInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SquareListAdapter extends BaseAdapter {

    /**
     * Caches the row's child views so a recycled row skips the findViewById lookups.
     */
    public static class Holder {
        public AvatarImageView avatar;

        public ImageView levelIcon;

        public TextView nameText;

        public TextView gameText;

        public TextView memberText;

        public TextView typeText;
    }

    /**
     * Keys must match the elements of groupIds. A missing key makes getItem return null, and
     * getView then leaves a recycled row showing its previous group.
     */
    private Map groupMap = new HashMap();

    private List groupIds = new ArrayList();

    Context context;

    public SquareListAdapter(Context context) {
        super();
        this.context = context;
    }

    public View getView(int pos, View v, ViewGroup root) {
        if (v == null) {
            // Runs only when the list has no view to recycle; otherwise the Holder stored in the
            // tag is reused.
            v = LayoutInflater.from(context).inflate(R.layout.chatplug_gang_group_list_item, null);
            Holder holder = new Holder();
            holder.avatar = (AvatarImageView) v.findViewById(R.id.group_list_icon);
            holder.nameText = (TextView) v.findViewById(R.id.group_list_item_name);
            holder.levelIcon = (ImageView) v.findViewById(R.id.group_level);
            holder.gameText = (TextView) v.findViewById(R.id.group_list_item_game);
            holder.memberText = (TextView) v.findViewById(R.id.group_list_item_member);
            holder.typeText = (TextView) v.findViewById(R.id.group_list_item_type);
            v.setTag(holder);
        }
        Holder holder = (Holder) v.getTag();
        TGroupBriefInfo group = (TGroupBriefInfo) getItem(pos);
        if (group != null) {
            GangGroup gang = new GangGroup(group);
            holder.avatar.setAsyncImageUrl(gang.headUrl);
            holder.nameText.setText(gang.groupName);
            UtilTool.setGroupLevelIcon(holder.levelIcon, gang.mLevel);
            holder.gameText.setText(gang.relativeGame);

            String index = "";
            // Ranks above 100 get a plus sign: 150 shows "150+", while 100 shows "100".
            if (gang.mRevRank > 100)
                index = gang.mRevRank + "+";
            else
                index = gang.mRevRank + "";

            holder.memberText.setText(index);
            holder.typeText.setText(gang.mRevRankModelName);
        }
        return v;
    }

    @Override
    public int getCount() {
        // The row count comes from the id list alone, not from the map.
        int size = getGroupIds().size();
        return size;
    }

    @Override
    public Object getItem(int position) {
        return getGroupMap().get(groupIds.get(position));
    }

    @Override
    public long getItemId(int position) {
        // Each element of groupIds must be an Integer; the unboxed int is then widened to long.
        // Any other type throws ClassCastException.
        return (Integer) groupIds.get(position);
    }

    public Map getGroupMap() {
        return groupMap;
    }

    public List getGroupIds() {
        return groupIds;
    }

    /**
     * Empties both collections but does not notify the list, so the caller must do so.
     */
    public void clear() {
        groupMap.clear();
        groupIds.clear();
    }

}
