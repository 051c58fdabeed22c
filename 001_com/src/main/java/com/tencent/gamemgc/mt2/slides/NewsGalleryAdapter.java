/*
 * Supplies banner pages to a ViewPager from a list of string-keyed maps, in one of three layouts
 * chosen by displayMode: image, topic or video. With more than one item getCount reports
 * Integer.MAX_VALUE, and each builder maps the pager position onto the data with a modulo, so the
 * pages wrap. Each builder inflates its layout straight into the container and binds entries such
 * as "title", "Involve", "type" and "pic_url". It then tags the view with its position and caches
 * it under that position. The position is also the page key: isViewFromObject compares it with the
 * tag, and destroyItem uses it to remove the view. Images load through MGCImageLoader, and
 * ImageLoadHandler puts a default picture in place when a load fails.
 */
package com.tencent.gamemgc.mt2.slides;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.MGCImageLoader;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.mgcproto.adproxy.ContentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewsGalleryAdapter extends PagerAdapter {

    private List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
    /**
     * Keyed by pager position, so destroyItem can find the view it must remove.
     */
    private SparseArray<View> cachedViews = new SparseArray<View>();
    private Context context;
    private int displayMode = 0;//0:图片,1:话题,其他:视频

    /**
     * One listener shared by every topic and video image load.
     */
    ImageLoadingListener imageLoadingListener = new ImageLoadHandler(this);

    public NewsGalleryAdapter(Context context) {
        super();
        this.context = context;
    }

    public void setDisplayMode(int i) {
        displayMode = i;
    }

    /**
     * The caller's entries are copied into this adapter's own list; null just clears it.
     */
    public void setItems(List<Map<String, Object>> items) {
        this.items.clear();
        if (items != null)
            this.items.addAll(items);
    }

    @Override
    public int getCount() {
        // No items give no pages, and a single item gives exactly one page, so it does not wrap.
        if (items.isEmpty())
            return 0;
        if (items.size() > 1)
            return Integer.MAX_VALUE;
        return 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the boxed position and tags the view with the same value, so
        // equals matches a page to its view.
        return object != null && object.equals(view.getTag());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return displayMode == 0 ? createImageItem(container, position) : (displayMode == 1 ? createTopicItem(container, position) : createVideoItem(container, position));
    }

    private Object createImageItem(ViewGroup container, int position) {
        int length = getDataCount();
        // Wraps the position onto the data; position 10 over 3 items shows item 1.
        int index = length == 0 ? 0 : (position % length);
        Map<String, Object> item = items.get(index);
        // With a container given, inflate attaches the layout and returns the container, so the
        // new view is taken as its last child.
        LayoutInflater.from(context).inflate(R.layout.mgc_listitem_news_pics, container);
        View view = container.getChildAt(container.getChildCount() - 1);
        ImageView imageView = (ImageView) view.findViewById(R.id.img);
        if (item != null) {
            Object imageUrl = item.get("pic_url");
            if (imageUrl != null && imageUrl.toString().length() > 0) {
                // Rounded corners of radius 6, cached in memory and on disk.
                DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                builder.cacheInMemory(true);
                builder.cacheOnDisk(true);
                builder.displayer(new RoundedBitmapDisplayer(6));
                MGCImageLoader.getInstance().displayImage(imageUrl.toString(), imageView, builder.build());
            }
        }
        // The tag and the returned key are the same position; isViewFromObject and destroyItem
        // rely on that.
        view.setTag(position);
        cachedViews.put(position, view);
        return position;
    }

    private Object createTopicItem(ViewGroup container, int position) {
        int length = getDataCount();
        int index = length == 0 ? 0 : (position % length);
        Map<String, Object> item = items.get(index);
        LayoutInflater.from(context).inflate(R.layout.mgc_topic_slides_item, container);
        View view = container.getChildAt(container.getChildCount() - 1);

        //调整图片宽高
        float padding = context.getResources().getDimension(R.dimen.mgc_slides_padding);
        // Width is the screen width minus padding on each side, and height is 30% of that; a 1080
        // px screen with 30 px padding gives 1020 by 306.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            int w = (int) (DeviceUtils.getScreenWidth(context) - padding * 2);
            int h = (int) (w * 0.30);
            layoutParams = new ViewGroup.LayoutParams(w, h);
        } else {
            layoutParams.width = (int) (DeviceUtils.getScreenWidth(context) - padding * 2);
            layoutParams.height = (int) (layoutParams.width * 0.30);
        }
        view.setLayoutParams(layoutParams);
        ImageView imageView = (ImageView) view.findViewById(R.id.img);
        //text

        TextView title = (TextView) view.findViewById(R.id.title);
        TextView involve = (TextView) view.findViewById(R.id.involve);
        TextView topicTag = (TextView) view.findViewById(R.id.topic_tag);
        View topicTitleDiv = view.findViewById(R.id.topic_title_div);


        if (item != null) {

            Object labeltype = item.get("type");

            DisplayImageOptions.Builder builder = null;

            // Items with no "type" entry are plain topics: the title is wrapped as #title#, the
            // Involve text is shown, and the image gets the rounded, cached options.
            if (labeltype == null) {
                //topic type
                Object object = item.get("title");
                title.setText(object == null ? "" : ("#" + object.toString() + "#"));
                object = item.get("Involve");
                involve.setText(object == null ? "" : object.toString());
                builder = new DisplayImageOptions.Builder();
                builder.cacheInMemory(true);
                builder.cacheOnDisk(true);
                builder.displayer(new RoundedBitmapDisplayer(6));
            } else {
                // The cast needs "type" to hold an Integer. Only AD_TOPIC shows the topic tag,
                // divider and texts; other types hide the tag and divider and leave the texts
                // unset.
                if ((Integer) labeltype == (ContentType.AD_TOPIC.getValue())) {
                    //topic type
                    topicTag.setVisibility(View.VISIBLE);
                    topicTitleDiv.setVisibility(View.VISIBLE);
                    Object object = item.get("title");
                    title.setText(object == null ? "" : ("#" + object.toString() + "#"));
                    object = item.get("Involve");
                    involve.setText(object == null ? "" : object.toString());
                } else {
                    topicTag.setVisibility(View.GONE);
                    topicTitleDiv.setVisibility(View.GONE);
                }
            }

            Object imageUrl = item.get("pic_url");
            if (imageUrl != null && imageUrl.toString().length() > 0) {
                // Typed items leave builder null, so their image loads without the rounded, cached
                // options.
                if (builder == null)
                    MGCImageLoader.getInstance().displayImage(imageUrl.toString(), imageView, imageLoadingListener);
                else
                    MGCImageLoader.getInstance().displayImage(imageUrl.toString(), imageView, builder.build(), imageLoadingListener);
            }

            // If no drawable is set at this point, a default background is placed behind the image
            // view.
            if (imageView.getDrawable() == null)
                imageView.setBackgroundResource(R.drawable.mgc_image_default);
        }
        view.setTag(position);
        cachedViews.put(position, view);
        return position;
    }

    private Object createVideoItem(ViewGroup container, int position) {
        int length = getDataCount();
        int index = length == 0 ? 0 : (position % length);
        Map<String, Object> item = items.get(index);
        LayoutInflater.from(context).inflate(R.layout.mgc_video_slides_item, container);
        View view = container.getChildAt(container.getChildCount() - 1);

        ImageView imageView = (ImageView) view.findViewById(R.id.video_image);

        //video or live
        ImageView videoPlay = (ImageView) view.findViewById(R.id.video_play);

        TextView videoPlayNum = (TextView) view.findViewById(R.id.video_play_num);
        TextView videoTitle = (TextView) view.findViewById(R.id.video_title);

        if (item != null) {

            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.cacheInMemory(true);
            builder.cacheOnDisk(true);
            builder.displayer(new RoundedBitmapDisplayer(6));

            Object type = item.get("type");

            if (type != null) {
                // Live and video items get their own play icons, and any other type hides the play
                // button; a missing type leaves the layout's default.
                if ((Integer)type == (ContentType.AD_LIVE.getValue())) {
                    videoPlay.setBackgroundResource(R.drawable.mgc_video_big_play_selector_imageview_live);
                } else if ((Integer)type == ContentType.AD_VIDEO.getValue()) {
                    videoPlay.setBackgroundResource(R.drawable.mgc_video_big_play_selector_imageview);
                } else {
                    videoPlay.setVisibility(View.GONE);
                }

            }

            Object object = item.get("title");

            // A missing title or Involve entry hides its text view instead of showing blank text.
            if (object == null) {
                videoTitle.setVisibility(View.GONE);
            } else {
                videoTitle.setText(object.toString());
            }

            object = item.get("Involve");
            if (object == null) {
                videoPlayNum.setVisibility(View.GONE);
            } else {
                videoPlayNum.setText(object.toString());
            }

            Object imageUrl = item.get("pic_url");
            if (imageUrl != null && imageUrl.toString().length() > 0) {
                if (builder == null)
                    MGCImageLoader.getInstance().displayImage(imageUrl.toString(), imageView, imageLoadingListener);
                else
                    MGCImageLoader.getInstance().displayImage(imageUrl.toString(), imageView, builder.build(), imageLoadingListener);
            }

            if (imageView.getDrawable() == null)
                imageView.setBackgroundResource(R.drawable.mgc_image_default);
        }
        view.setTag(position);
        cachedViews.put(position, view);
        return position;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is found by position in the cache, not from object; the cache entry is dropped
        // even when no view was cached.
        final View view = cachedViews.get(position);
        if (view != null) {
            container.removeView(view);
        }
        cachedViews.remove(position);
    }

    /**
     * The real item count, unlike getCount, which reports Integer.MAX_VALUE to wrap the pages.
     */
    public int getDataCount() {
        return items.size();
    }

    /**
     * 图片加载失败时显示默认图
     */
    private static class ImageLoadHandler extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
        private final NewsGalleryAdapter adapter;

        ImageLoadHandler(NewsGalleryAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
            // Only ImageView targets get the fallback picture.
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(R.drawable.mgc_default_pic);
            }
        }
    }
}
