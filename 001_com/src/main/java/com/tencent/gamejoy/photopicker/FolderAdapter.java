/*
 * List adapter for choosing an image folder, with an extra first row for all images ahead of the
 * given folders. Row positions are one ahead of folder indexes, so getFolder and getView turn
 * position i into folders index i-1, and the selected row shows an indicator. Row views are
 * recycled through a ViewHolder stored as the view's tag.
 */
package com.tencent.gamejoy.photopicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wegame.common.imageloader.WGImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends BaseAdapter {
    private Context context;
    private List<Folder> folders = new ArrayList<>();
    /**
     * Row position, not folder index; 0 is the all-images row.
     */
    private int selectedIndex = 0;

    public FolderAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置数据集
     *
     * @param folders
     */
    public void setFolders(List<Folder> folders) {
        // A non-empty list is kept by reference, not copied; null or empty clears the currently
        // held list in place.
        if (folders != null && folders.size() > 0) {
            this.folders = folders;
        } else {
            this.folders.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One more than the folder count for the all-images row: 3 folders give 4 rows.
        return folders.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return getFolder(position);
    }

    public Folder getFolder(int i) {
        if (i == 0)
            return null;
        // Position 3 maps to folders.get(2).
        return folders.get(i - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.image_folder_item, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            // The tag was set by the ViewHolder constructor when the row was inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        if (holder != null) {
            if (position == 0) {
                holder.name.setText("所有图片");
                holder.size.setText(getTotalImageCount() + "张");
                if (folders.size() > 0) {
                    // The all-images row borrows the first folder's cover.
                    Folder f = folders.get(0);

                    if (f != null) {
                        WGImageLoader.displayImage("file://" + f.cover.image, holder.cover);
                    } else {
                        holder.cover.setImageResource(R.drawable.mis_default_error);
                    }
                }

            } else {
                holder.bind(getFolder(position));

            }
            // Both branches are needed because a recycled view would otherwise keep its old
            // indicator state.
            if (selectedIndex == position) {
                holder.indicator.setVisibility(View.VISIBLE);
            } else {
                holder.indicator.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    private int getTotalImageCount() {
        int result = 0;
        if (folders != null && folders.size() > 0) {
            for (Folder f : folders) {
                // Expects every folder's images list to be non-null.
                result += f.images.size();
            }
        }
        return result;
    }

    public void setSelectedIndex(int i) {
        // Refreshes only when the selection actually changes.
        if (selectedIndex != i) {
            selectedIndex = i;
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {
        ImageView cover;
        TextView name;
        TextView size;
        ImageView indicator;

        ViewHolder(View view) {
            cover = (ImageView) view.findViewById(R.id.cover);
            name = (TextView) view.findViewById(R.id.name);
            size = (TextView) view.findViewById(R.id.size);
            indicator = (ImageView) view.findViewById(R.id.indicator);
            view.setTag(this);
        }

        void bind(Folder folder) {
            if (folder != null) {
                name.setText(folder.name);
                // A null images list shows a star in place of the count.
                if (folder.images != null)
                    size.setText(folder.images.size() + "张");
                else
                    size.setText("*张");
                if (folder.cover != null) {
                    WGImageLoader.displayImage("file://" + folder.cover.image, cover);
                } else {
                    cover.setImageResource(R.drawable.mis_default_error);
                }
            }
        }
    }
}
