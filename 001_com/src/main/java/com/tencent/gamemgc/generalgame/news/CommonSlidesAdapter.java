/*
 * Pager adapter that builds one slide page per position from a list of string-keyed maps, reading
 * the keys type, title, Involve and pic_url. instantiateItem inflates the slide layout straight
 * into the container, fills it, tags it with its position and records it in activeViews. The
 * position is also returned as the page key, which isViewFromObject matches against the view tag
 * and destroyItem uses to find and remove the view.
 */
package com.tencent.gamemgc.generalgame.news;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.MGCImageLoader;
import com.tencent.mgcproto.adproxy.ContentType;

import java.util.List;
import java.util.Map;

/**
 * CommonSlidesAdapter 轮播图适配器
 */
public class CommonSlidesAdapter extends PagerAdapter {

    private Context context;// 上下文对象
    private List<Map<String, Object>> items;// 轮播图列表数据

    private Drawable defaultDrawable;

    /**
     * Live pages keyed by pager position, written by createPage and cleared by destroyItem, so a
     * page can be removed without scanning the container.
     */
    private SparseArray<View> activeViews = new SparseArray<View>();

    @Override
    public int getCount() {
        return getDataCount() == 0 ? 0 : getDataCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return o != null && o.equals(view.getTag());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPage(container, position);
    }

    private Object createPage(ViewGroup container, int position) {
        // Wraps the position onto the data, so with 5 items position 7 reads item 2.
        int p = getDataCount() == 0 ? 0 : position % getDataCount();
        Map<String, Object> item = items.get(p);
        LayoutInflater.from(container.getContext()).inflate(R.layout.mgc_topic_slides_item, container);
        // Inflating with the container as root attaches the page and returns the container itself,
        // so the new page is taken as its last child.
        View view = container.getChildAt(container.getChildCount() - 1); // newest view
        ImageView imageView = (ImageView) view.findViewById(R.id.img);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView involve = (TextView) view.findViewById(R.id.involve);
        TextView topic_tag = (TextView) view.findViewById(R.id.topic_tag);
        View topic_title_div = view.findViewById(R.id.topic_title_div);
        if (item != null) {
            final Object typeO = item.get("type");
            // A map without type gets -1 and is shown without the topic tag and divider.
            final int type = typeO != null ? (Integer) typeO : -1;
            if (type == ContentType.AD_TOPIC.getValue()) {// 话题
                topic_tag.setVisibility(View.VISIBLE);
                topic_title_div.setVisibility(View.VISIBLE);
                final Object titleO = item.get("title");
                title.setText(titleO == null ? "" : titleO.toString());
                final Object involveO = item.get("Involve");
                involve.setText(involveO == null ? "" : involveO.toString());
            } else {
                topic_tag.setVisibility(View.GONE);
                topic_title_div.setVisibility(View.GONE);
            }

            final Object url = item.get("pic_url");
            imageView.setImageDrawable(null);
            if (url != null && url.toString().length() > 0) {
                MGCImageLoader.getInstance().displayImage(url.toString(), imageView);
            }
            // If the loader has set no drawable by the time displayImage returns, or the url was
            // absent or empty, defaultDrawable is shown instead.
            if (imageView.getDrawable() == null) {
                imageView.setImageDrawable(defaultDrawable);
            }
        }
        // The boxed position is both the view tag and the returned key, which is what
        // isViewFromObject compares.
        view.setTag(position);
        activeViews.put(position, view);
        return position;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = activeViews.get(position);
        if (view != null) {
            container.removeView(view);
        }
        activeViews.remove(position);
    }

    public int getDataCount() {
        return items == null ? 0 : items.size();
    }
}
