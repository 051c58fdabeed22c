/*
 * Supplies pages for a ViewPager from a list of string-keyed maps. It builds one of three layouts,
 * chosen by the mode field: image-only news pages, sized topic pages with title and participant
 * text, or video pages with a play icon. With two or more items the page count is effectively
 * unbounded, and each page position wraps to an item by taking it modulo the item count, so the
 * pager can scroll on indefinitely. Each built view is tagged with its page position, which is
 * also the key object handed back to the pager. The view is also kept in a position-keyed cache so
 * destroyItem can find and remove it. Mode is read each time a page is built, so changing it
 * affects only pages built afterwards.
 */
package com.tencent.gamemgc.generalgame.slide;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.component.MGCImageView;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.mgcproto.adproxy.ContentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewsGalleryAdapter extends PagerAdapter {

    private Context                 context;
    /**
     * Holds the adapter's own list of the caller's map references; setItems refills it, so later
     * changes to the caller's list are not seen here.
     */
    private List<Map<String, Object>> items     = new ArrayList<Map<String, Object>>();
    /**
     * Keyed by page position, not data index, so two pages showing the same item get separate
     * entries, e.g. positions 1 and 4 with three items.
     */
    private SparseArray<View>       viewCache   = new SparseArray<View>();
    /**
     * 0 picks news pages, 1 topic pages, and any other value video pages.
     */
    private int                     mode        = 0;

    public NewsGalleryAdapter(Context context) {
        this.context = context;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * A null argument leaves the adapter empty, so getCount returns 0.
     */
    public void setItems(List<Map<String, Object>> items) {
        this.items.clear();

        if (items != null) {
            this.items.addAll(items);
        }
    }

    // more than one item pages endlessly
    @Override
    public int getCount() {
        int count = 0;

        // Example: three items give Integer.MAX_VALUE pages and page 7 shows item 7 % 3 = 1, while
        // a single item gives exactly one page so it cannot be swiped.
        if (items.isEmpty()) {
            count = 0;
        } else if (items.size() == 1) {
            count = 1;
        } else {
            count = Integer.MAX_VALUE;
        }

        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // The create methods return the boxed position and tag their view with the same position,
        // so equals pairs each key with its view.
        return obj != null && obj.equals(view.getTag());
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        if (mode == 0) {
            return createNewsItem(parent, position);
        } else if (mode == 1) {
            return createTopicItem(parent, position);
        } else {
            return createVideoItem(parent, position);
        }
    }

    private Object createNewsItem(ViewGroup parent, int position) {
        // The zero check avoids dividing by zero; with no items getCount is 0, so the pager does
        // not normally ask for a page.
        int dataPosition = getDataSize() == 0 ? 0 : (position % getDataSize());
        Map<String, Object> data = items.get(dataPosition);
        // Passing parent as the root attaches the layout and returns the parent rather than the
        // new view, so the view is fetched back as the parent's last child.
        LayoutInflater.from(context).inflate(R.layout.mgc_listitem_news_pics, parent);
        View view = parent.getChildAt(parent.getChildCount() - 1);

        MGCImageView pic_url = (MGCImageView) view.findViewById(R.id.img);

        if (data != null) {

            Object imgUrl = data.get("pic_url");

            // A missing or empty pic_url leaves the image view as the layout set it.
            if (imgUrl != null && imgUrl.toString().length() > 0) {
                pic_url.setAsyncImageUrl(imgUrl.toString());
            }
        }

        // Tag and cache key must both be the position, because isViewFromObject matches on the tag
        // and destroyItem looks the view up in the cache.
        view.setTag(position);
        viewCache.put(position, view);

        return position;
    }

    private Object createTopicItem(ViewGroup parent, int position) {
        int dataPosition = getDataSize() == 0 ? 0 : (position % getDataSize());
        Map<String, Object> data = items.get(dataPosition);
        LayoutInflater.from(context).inflate(R.layout.mgc_topic_slides_item, parent);
        View view = parent.getChildAt(parent.getChildCount() - 1);
        // Worked example: a 1080 px screen with 30 px padding gives a page 1020 px wide and 306 px
        // high.
        float padding = context.getResources().getDimension(R.dimen.mgc_slides_padding);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            // Width is the screen width less padding on both sides, and height is 30% of that
            // width.
            int width = (int) (DeviceUtils.getScreenWidth(context) - 2 * padding);
            layoutParams = new ViewGroup.LayoutParams(width, (int) (width * 0.3));
        } else {
            layoutParams.width = (int) (DeviceUtils.getScreenWidth(context) - 2 * padding);
            layoutParams.height = (int) ( layoutParams.width * 0.3);
        }
        view.setLayoutParams(layoutParams);
        MGCImageView pic_url = (MGCImageView) view.findViewById(R.id.img);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView involve = (TextView) view.findViewById(R.id.involve);
        TextView topic_tag = (TextView) view.findViewById(R.id.topic_tag);
        View tiltle_div = view.findViewById(R.id.topic_title_div);

        if (data != null) {
            Object type = data.get("type");

            // Without a type, title and involve text are filled and the tag and divider keep their
            // layout visibility.
            if (type == null) {
                Object titleStr = data.get("title");
                // The title is wrapped in hash marks, so "Spring" shows as "#Spring#"; a missing
                // title shows empty text.
                title.setText(titleStr == null ? "" : "#" + titleStr.toString() + "#");

                Object involveStr = data.get("Involve");
                involve.setText(involveStr == null ? "" : involveStr.toString());
            } else {
                // The type value must be an Integer for this cast. An AD_TOPIC item shows the tag
                // and divider along with the text, and any other type hides them and leaves title
                // and involve unset.
                if ( ((Integer) type).intValue() == ContentType.AD_TOPIC.getValue()) {
                    topic_tag.setVisibility(View.VISIBLE);
                    tiltle_div.setVisibility(View.VISIBLE);
                    Object titleStr = data.get("title");
                    title.setText(titleStr == null ? "" : "#" + titleStr.toString() + "#");

                    Object involveStr = data.get("Involve");
                    involve.setText(involveStr == null ? "" : involveStr.toString());
                } else {
                    topic_tag.setVisibility(View.GONE);
                    tiltle_div.setVisibility(View.GONE);
                }
            }

            Object imgUrl = data.get("pic_url");
            if (imgUrl != null && imgUrl.toString().length() > 0) {
                pic_url.setAsyncImageUrl(imgUrl.toString());
            }
        }

        view.setTag(position);
        viewCache.put(position, view);

        return position;
    }

    private Object createVideoItem(ViewGroup parent, int position) {
        int dataPosition = getDataSize() == 0 ? 0 : (position % getDataSize());
        Map<String, Object> data = items.get(dataPosition);

        LayoutInflater.from(context).inflate(R.layout.mgc_video_slides_item, parent);
        View view = parent.getChildAt(parent.getChildCount() - 1);

        MGCImageView pic_url = (MGCImageView) view.findViewById(R.id.video_image);
        ImageView imageview_play = (ImageView) view.findViewById(R.id.video_play);
        // 播放点击数
        TextView title2 = (TextView) view.findViewById(R.id.video_play_num);
        // 标题内容
        TextView title = (TextView) view.findViewById(R.id.video_title);

        if (data != null) {

            // 视频样式
            Object type = data.get("type");
            if (type != null) {
                // Chooses the play icon: the live icon for AD_LIVE, the ordinary icon for
                // AD_VIDEO, hidden for other types; with no type it stays as in the layout.
                if ( ((Integer) type).intValue() == ContentType.AD_LIVE.getValue()) {
                    imageview_play.setBackgroundResource(R.drawable.mgc_video_big_play_selector_imageview_live);
                } else if ( ((Integer) type).intValue() == ContentType.AD_VIDEO.getValue()) {
                    imageview_play.setBackgroundResource(R.drawable.mgc_video_big_play_selector_imageview);
                } else {
                    imageview_play.setVisibility(View.GONE);
                }
            }

            // title的内容
            Object titleStr = data.get("title");
            // A missing title or involve value hides that text view rather than showing empty
            // text.
            if (titleStr == null) {
                title.setVisibility(View.GONE);
            } else {
                title.setText(titleStr.toString());
            }

            // involve的内容
            Object involveStr = data.get("Involve");
            if (involveStr == null) {
                title2.setVisibility(View.GONE);
            } else {
                title2.setText(involveStr.toString());
            }

            // 图片
            Object imgUrl = data.get("pic_url");
            if (imgUrl != null && imgUrl.toString().length() > 0) {
                pic_url.setAsyncImageUrl(imgUrl.toString());
            }
        }

        view.setTag(position);
        viewCache.put(position, view);

        return position;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object argument is not used; the view is found by position in the cache, and the
        // cache entry is removed even when no view was stored.
        View view = viewCache.get(position);
        if (view != null) {
            container.removeView(view);
        }
        viewCache.remove(position);
    }

    /**
     * The real item count, unlike getCount, which may report Integer.MAX_VALUE.
     */
    public int getDataSize() {
        return items.size();
    }

}
