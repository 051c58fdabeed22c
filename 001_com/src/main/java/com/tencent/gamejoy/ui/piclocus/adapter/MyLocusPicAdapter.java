/*
 * Feeds a list view with the user's own photo entries: each TImgItem supplies an image URL, a
 * description, view and like counts and a timestamp in seconds. addItems appends batches to one
 * growing list, getCount and getItem read it, and getView binds a row, reusing recycled rows
 * through a ViewHolder stored as the row's tag.
 */
package com.tencent.gamejoy.ui.piclocus.adapter;

import TelreZo.TImgItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.utils.Tools;

import java.util.ArrayList;

/**
 * 照片空间-我的足迹 适配器
 * ClassName: MyLocusPicAdapter <br/>
 */
public class MyLocusPicAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    /**
     * Stays null until the first addItems call, and getCount reports 0 until then.
     */
    ArrayList<TImgItem> items = null;

    Context context;
    LayoutInflater inflater;

    public MyLocusPicAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the end yields null instead of an exception.
        if (items != null && items.size() > position)
            return items.get(position);

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only new rows run findViewById; the holder is then kept in the tag so recycled rows
        // reuse it.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.photo_playground_my_pic_item, null);
            holder.picImage = (AsyncImageView) convertView.findViewById(R.id.me_pic_img);
            holder.desc = (TextView) convertView.findViewById(R.id.me_pic_des);
            holder.lookedNum = (TextView) convertView.findViewById(R.id.me_pic_looked_num);
            holder.favorNum = (TextView) convertView.findViewById(R.id.me_pic_favor_num);
            holder.time = (TextView) convertView.findViewById(R.id.me_pic_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (position < this.items.size()) {
            TImgItem item = items.get(position);

            if (item != null) {
                holder.picImage.getAsyncOptions().setClipSize(100, 100);
                holder.picImage.setAsyncImageUrl(item.url);

                // A null or empty description falls back to the default string resource.
                if (item.desc != null && !"".equals(item.desc))
                    holder.desc.setText(item.desc);
                else
                    holder.desc.setText(R.string.locus_pic_des_default);

                holder.lookedNum.setText(item.viewCnt + "");
                holder.favorNum.setText(item.likeNum + "");
                // Seconds become milliseconds; the cast to long comes first, so 3,000,000 seconds
                // gives 3,000,000,000 ms instead of overflowing int.
                holder.time.setText(Tools.TimeTool.formatRelativeTime((long) item.time * 1000));
            }
        }

        return convertView;
    }

    /**
     * Appends without calling notifyDataSetChanged, so the caller must do that for the list to
     * refresh.
     */
    public void addItems(ArrayList<TImgItem> items) {
        if (this.items == null)
            this.items = new ArrayList<TImgItem>();

        this.items.addAll(items);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewHolder holder = (ViewHolder) view.getTag();

    }

    /**
     * Caches the five child views of one inflated row.
     */
    class ViewHolder {
        AsyncImageView picImage;
        TextView desc;
        TextView lookedNum;
        TextView favorNum;
        TextView time;
    }

}
