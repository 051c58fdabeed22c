/*
 * Wraps an item view, stores itself on that view as a tag, and caches child lookups by id. obtain
 * either inflates a new view, which the constructor tags, or recovers the holder from a recycled
 * view's tag. hasHolder, getHolder and attachHolder let callers test, read or create that tag. A
 * tag id of 0 means the view's plain tag; any other id means the keyed tag.
 */
package com.tencent.dslist.core;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewHolder {

    /**
     * Caches findViewById results by id. A stored null reads back the same as a miss, so an absent
     * child is searched for again on every call.
     */
    private final SparseArray<View> views = new SparseArray<>();

    private View itemView;
    private int position;

    protected ViewHolder(View itemView, int position, int tagId) {
        this.itemView = itemView;
        this.position = position;
        // This self-registration is what later lets obtain and getHolder find the holder from the
        // view alone.
        setTag(this.itemView, tagId, this);
    }

    protected ViewHolder(Context context, ViewGroup parent, int layoutId, int position, int tagId) {
        this(LayoutInflater.from(context).inflate(layoutId, parent, false), position, tagId);
    }

    public static ViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId,
                                    int position, int tagId) {
        ViewHolder holder = null;
        if (null == convertView) {
            holder = new ViewHolder(context, parent, layoutId, position, tagId);
        } else {
            Object tag = getTag(convertView, tagId);
            // Gives null when the recycled view has no holder under tagId. On reuse only the
            // position changes, and the child cache is kept.
            if (tag instanceof ViewHolder) {
                holder = (ViewHolder) tag;
                holder.position = position;
            }
        }
        return holder;
    }

    public static boolean hasHolder(View itemView, int tagId) {
        return null != itemView && getTag(itemView, tagId) instanceof ViewHolder;
    }

    public static ViewHolder attachHolder(View itemView, int position, int tagId) {
        // Always creates a new holder, overwriting any tag already stored at that id.
        return null == itemView ? null : new ViewHolder(itemView, position, tagId);
    }

    public static ViewHolder getHolder(View itemView, int tagId) {
        return hasHolder(itemView, tagId) ? (ViewHolder) getTag(itemView, tagId) : null;
    }

    public View getItemView() {
        return itemView;
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (null == view) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: a wrong T surfaces as ClassCastException at the caller's assignment.
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        // Throws ClassCastException if viewId is not a TextView, and NullPointerException if no
        // such child exists.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    private static void setTag(View view, int id, Object tag) {
        if (null != view) {
            // View.setTag(int, Object) rejects keys that are not resource ids, so id 0 selects the
            // untagged slot.
            if (id == 0) {
                view.setTag(tag);
            } else {
                view.setTag(id, tag);
            }
        }
    }

    private static Object getTag(View view, int id) {
        return null == view ? null : (id == 0 ? view.getTag() : view.getTag(id));
    }
}
