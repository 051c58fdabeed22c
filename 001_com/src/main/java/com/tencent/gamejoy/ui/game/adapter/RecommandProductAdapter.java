/*
 * List adapter for recommended products held as SettingRecEntity items. Callers append or remove
 * items in batches, and each batch refreshes the list. Every row shows its entity's icon and
 * title, and all rows share one click listener. The row holder sits under the holder_tag key so
 * the plain tag can carry the bound entity for that listener.
 */
package com.tencent.gamejoy.ui.game.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.setting.SettingRecEntity;

import java.util.ArrayList;
import java.util.List;

public class RecommandProductAdapter extends BaseAdapter {

    private List items = new ArrayList();

    private View.OnClickListener clickListener = new RecommendItemClickListener(this);
    Activity activity;

    public RecommandProductAdapter(Activity activity) {

        this.activity = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0l;
    }

    public void addItems(List items) {
        // Duplicates are kept; the list refreshes once per call.
        this.items.addAll(items);
        RecommandProductAdapter.this.notifyDataSetChanged();

    }

    public void removeItems(List items) {
        // removeAll drops every held element equal to any given one, duplicates included.
        this.items.removeAll(items);
        RecommandProductAdapter.this.notifyDataSetChanged();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RecommandProductAdapter$SettingHolder holder = null;
        SettingRecEntity entity;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity)
                    .inflate(R.layout.setting_recommand_item, null);

            holder = new RecommandProductAdapter$SettingHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.rec_icon);
            holder.title = (TextView) convertView.findViewById(R.id.rec_title);

            // Kept under a key because the plain tag is taken by the entity below.
            convertView.setTag(R.id.holder_tag, holder);
        } else {
            holder = (RecommandProductAdapter$SettingHolder) convertView.getTag(R.id.holder_tag);
        }
        entity = (SettingRecEntity) items.get(position);
        // A null entity leaves a recycled row with its previous tag, listener and content.
        if (entity != null) {
            convertView.setTag(entity);
            convertView.setOnClickListener(clickListener);
            String iconUrl = entity.getIconUrl();
            // The bitmap returned for the entity's icon URL is set at once, with null passed as
            // the second argument.
            Bitmap bitmap = MainLogicCtrl.icon.getIcon(iconUrl, null);
            holder.icon.setImageBitmap(bitmap);

            holder.title.setText(entity.getTitle());
        }
        return convertView;

    }

}
