/*
 * A FrameLayout that inflates an ad layout and drives its numbered item slots. setLayoutId
 * replaces the children and collects slots container_view1, container_view2 and so on, stopping at
 * the first missing number, with every part hidden. setTexts, hideTexts, setImageUrl and
 * setTagView address a slot by zero-based index and log and ignore indexes out of range. A click
 * on a container reports that index to the OnAdClickListener. Images come through ImageLoader and
 * are applied at once when returned synchronously, or posted to the main thread from
 * onImageLoaded.
 */
package com.tencent.gamemgc.generalgame.ad;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.image.ImageLoader;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.util.ViewUtils;
import com.tencent.gamemgc.framework.log.ALog;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用游戏--广告条
 */
public class GeneralAdView extends FrameLayout implements View.OnClickListener {

    final private ALog.ALogger log = new ALog.ALogger("GeneralAd", "GeneralAdView");
    /**
     * Kept for ImageLoader.getInstance in AdImageLoader.load.
     */
    private Context context = null;

    public GeneralAdView(Context context) {
        this(context, null);
    }

    public GeneralAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public GeneralAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Inflating a default layout here means the view has a first child from construction on,
        // which show and hide rely on.
        initViews();
    }

    @Override
    public void onClick(View v) {
        // The tag is the zero-based slot index set in createItem; only containers register this
        // listener, so every click carries one.
        if (clickListener != null) {
            clickListener.onAdClick(v, (Integer) v.getTag());
        }
    }

    /**
     * Entry i holds the views of slot number i+1 in the current layout.
     */
    private List<AdItemViews> itemViews = new ArrayList<>();
    private OnAdClickListener clickListener;

    private void initViews() {
        setLayoutId(R.layout.mgc_adview_line2_place3);
    }

    public void setOnAdClickListener(OnAdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * show and hide act on the first child, the root of the inflated layout, not on this
     * FrameLayout.
     */
    public void show() {
        getChildAt(0).setVisibility(VISIBLE);
    }

    public void hide() {
        getChildAt(0).setVisibility(GONE);
    }

    /**
     * Old children and slot entries are cleared first so indexes match only the new layout.
     * Inflation must come before collectItems, because the slot lookup searches the inflated
     * views.
     */
    public void setLayoutId(int layoutId) {
        removeAllViews();
        itemViews.clear();
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        collectItems();
    }

    /**
     * Shows the container and whichever of the title and summary views the slot has; a missing
     * text view is skipped.
     */
    public void setTexts(int i, String title, String summary) {
        AdItemViews item = i >= 0 && i < itemViews.size() ? itemViews.get(i) : null;
        if (item == null) {
            log.e("setTexts: invalid position " + i);
            return;
        }
        item.container.setVisibility(VISIBLE);
        TextView titleView = item.titleView;
        TextView summaryView = item.summaryView;
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        }
        if (summaryView != null) {
            summaryView.setText(summary);
            summaryView.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides only the two text views; the container and image keep their visibility.
     */
    public void hideTexts(int i) {
        AdItemViews item = i >= 0 && i < itemViews.size() ? itemViews.get(i) : null;
        if (item == null) {
            log.e("hideTexts: invalid position " + i);
            return;
        }
        if (item.titleView != null) {
            item.titleView.setVisibility(GONE);
        }
        if (item.summaryView != null) {
            item.summaryView.setVisibility(GONE);
        }
    }

    /**
     * The image goes into the icon view if the slot has one, otherwise it becomes the container's
     * background.
     */
    public void setImageUrl(int i, String url) {
        AdItemViews item = i >= 0 && i < itemViews.size() ? itemViews.get(i) : null;
        if (item == null) {
            log.e("setImageUrl: invalid position " + i);
            return;
        }
        item.container.setVisibility(VISIBLE);
        View view = getAdView(item);
        view.setVisibility(VISIBLE);
        new AdImageLoader(view, url).load();
    }

    /**
     * A slot without a tag view is skipped silently, and tag codes other than 1 to 3 get resource
     * id 0.
     */
    public void setTagView(int i, int tagId) {
        AdItemViews item = i >= 0 && i < itemViews.size() ? itemViews.get(i) : null;
        if (item == null) {
            log.e("setTagView: invalid position " + i);
            return;
        }
        if (item.tagView == null) {
            return;
        }
        item.tagView.setVisibility(VISIBLE);
        final int resId = getTagResource(tagId);
        item.tagView.setImageResource(resId);
    }

    /**
     * Codes 1, 2 and 3 are the hot, new and show badges, the same codes AdHelper's mapTagId
     * produces.
     */
    private int getTagResource(int tagId) {
        int resId = 0;
        switch (tagId) {
            case 1:
                resId = R.drawable.mgc_tag_hot;
                break;
            case 2:
                resId = R.drawable.mgc_tag_new;
                break;
            case 3:
                resId = R.drawable.mgc_tag_show;
                break;
            default:
                break;
        }
        return resId;
    }

    public View getAdView(AdItemViews item) {
        if (item.iconView != null) {
            return item.iconView;
        } else {
            return item.container;
        }
    }

    /**
     * Counts up from slot 1 until a container is missing. A layout with container_view1 to
     * container_view3 yields three slots, but one lacking container_view2 yields only one.
     */
    private void collectItems() {
        int i = 0;
        while (true) {
            AdItemViews item = createItem(i);
            if (item == null) {
                break;
            }
            itemViews.add(item);
            i++;
        }
    }

    // Views of the i-th item are looked up by numbered ids (container_view1, title_view1, ...)
    private AdItemViews createItem(int i) {
        // getIdentifier returns 0 for a missing id name, so only the container id is required; the
        // title, summary, icon and tag views are optional and null-checked wherever they are used.
        AdItemViews obj = null;
        int number = i + 1;
        int containerId = getContext().getResources().getIdentifier("container_view" + number, "id", getContext().getPackageName());
        int titleId = getContext().getResources().getIdentifier("title_view" + number, "id", getContext().getPackageName());
        int summaryId = getContext().getResources().getIdentifier("summary_view" + number, "id", getContext().getPackageName());
        int iconId = getContext().getResources().getIdentifier("icon_view" + number, "id", getContext().getPackageName());
        int tagId = getContext().getResources().getIdentifier("tag_view" + number, "id", getContext().getPackageName());
        if (containerId > 0) {
            View view = findViewById(containerId);
            if (view != null) {
                AdItemViews item = new AdItemViews();
                obj = item;
                item.container = view;
                item.titleView = (TextView) findViewById(titleId);
                item.summaryView = (TextView) findViewById(summaryId);
                item.iconView = (ImageView) findViewById(iconId);
                item.tagView = (ImageView) findViewById(tagId);
                // Every part starts hidden, and the setters make visible only what they fill.
                view.setVisibility(GONE);
                if (item.titleView != null) {
                    item.titleView.setVisibility(GONE);
                }
                if (item.summaryView != null) {
                    item.summaryView.setVisibility(GONE);
                }
                if (item.iconView != null) {
                    item.iconView.setVisibility(GONE);
                }
                if (item.tagView != null) {
                    item.tagView.setVisibility(GONE);
                }
                // The tag holds the zero-based index i, not the one-based number used in the ids.
                view.setTag(Integer.valueOf(i));
                view.setOnClickListener(this);
            }
        }
        return obj;
    }

    /**
     * An ImageView shows the drawable as its content; any other view gets it as its background.
     */
    private void applyDrawable(View view, Drawable drawable) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else {
            ViewUtils.setBackgroundCompat(view, drawable);
        }
    }

    private static class AdItemViews {
        View container;
        TextView titleView;
        TextView summaryView;
        ImageView tagView;
        ImageView iconView;
    }

    public interface OnAdClickListener {
        void onAdClick(View view, int i);
    }

    /**
     * One loader is made per setImageUrl call and holds the view the image must land on.
     */
    class AdImageLoader implements ImageLoader.ImageLoadListener {
        View targetView;
        private String imageUrl;

        public AdImageLoader(View view, String imageUrl) {
            super();
            targetView = view;
            this.imageUrl = imageUrl;
        }

        public void load() {
            // A non-null return is applied at once; otherwise the drawable is expected later
            // through onImageLoaded.
            Drawable drawable = ImageLoader.getInstance(context).loadImage(imageUrl, this);
            if (drawable != null) {
                applyDrawable(targetView, drawable);
            }
        }

        @Override
        public void onImageCanceled(String s, ImageLoader.Options options) {
            log.d("onImageCanceled, " + s);
        }

        @Override
        public void onImageFailed(String s, ImageLoader.Options options) {
            log.e("onImageFailed, " + s);
        }

        @Override
        public void onImageLoaded(String s, final Drawable drawable, ImageLoader.Options options) {
            log.verbose("onImageLoaded, " + s);
            // The callback thread is not guaranteed, so the view update is posted to the main
            // looper, where Android view changes must run.
            Handler h = new Handler(Looper.getMainLooper());
            h.post(new Runnable() {
                @Override
                public void run() {
                    applyDrawable(targetView, drawable);
                }
            });
        }

        @Override
        public void onImageProgress(String s, float v, ImageLoader.Options options) {
        }
    }
}
