/*
 * Caches the child views of one inflated list row so an adapter can reuse both the row and its
 * view lookups. get inflates a new row when convertView is null, and otherwise takes the holder
 * stored in the row's tag and updates its position. getView looks each id up once and keeps the
 * result in a SparseArray.
 */
package com.tencent.gamemgc.activity.topic;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.gamemgc.common.ui.component.MGCImageView;

public class ViewHolder {
    private final SparseArray<View> views;
    private View convertView;
    private int position;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        this.views = new SparseArray<View>();
        // parent supplies layout params only; the row is not attached to it.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    /**
     * A non-null convertView must come from this class, since its tag is cast to ViewHolder.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.position = position;
        return holder;
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Shows the picture at a local file path; the view must be an MGCImageView.
     */
    public void setImage(int viewId, String filePath) {
        MGCImageView view = getView(viewId);
        view.setAsyncImageUrl(PreviewImageActivity.toFileUri(filePath));
    }

    public void setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
    }

    public void setViewVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
