/*
 * Hosts one profile feed item: a date header and content areas that are inflated from view stubs
 * only when first requested. Position, feed data and the click listener are stored here and pushed
 * both into areas already inflated and into each area inflated later, so every area sees the same
 * values whatever the call order. show clears each area's used flag and recycles it, so an area
 * must be marked used again before updateAreaVisibility or it is hidden.
 */
package com.tencent.gamejoy.ui.feed.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.feed.BusinessFeedData;
import com.tencent.gamejoy.ui.global.widget.CustomLinearLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/***
 * Profile feed item view; its content areas are inflated lazily from view stubs.
 *
 */
public class ProfileFeedView extends FrameLayout {

    // profile Feed data
    private BusinessFeedData feedData;

    private FeedDate timeView;

    // child area's stubs
    private HashMap stubs = new HashMap();

    // inflate area HashMap
    private ConcurrentHashMap areas = new ConcurrentHashMap();

    /**
     * Index of this item in the feed; position 0 gets the smaller header padding.
     */
    private int feedPosition;

    private FeedView.OnFeedElementClickListener clickListener;

    private CustomLinearLayout itemLayout;

    public ProfileFeedView(Context context) {
        super(context);

        initView(context);
    }

    public ProfileFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    private void initView(Context context) {
        setDrawingCacheEnabled(false);

        LayoutInflater.from(context).inflate(R.layout.item_profile_feed_view, this);

        setBackgroundColor(getResources().getColor(R.color.white));

        itemLayout = (CustomLinearLayout) this.findViewById(R.id.feed_item_layout);
        itemLayout.setEnableDisptchSetPress(false);

        timeView = (FeedDate) this.findViewById(R.id.profile_feed_time);

        ViewStub stub1 = (ViewStub) this.findViewById(R.id.profile_feed_content_area_stub);
        ViewStub stub2 = (ViewStub) this
                .findViewById(R.id.profile_feed_forward_content_area_stub);

        // Stubs keyed by area class; getArea looks them up by the same class objects, so only
        // these two classes can be requested.
        stubs.put(ProfileFeedContent.class, stub1);
        stubs.put(ProfileFeedForwardContent.class, stub2);
    }

    public void updateHeader(boolean needHeader) {
        // The date is hidden with INVISIBLE rather than GONE, so it keeps its space; it is also
        // hidden when no feed data is set even if a header is wanted.
        if (needHeader == true && feedData != null) {
            long ptime = feedData.getCellCommonInfo().feedTime;
            timeView.setData(ptime);
            timeView.setVisibility(View.VISIBLE);
        } else {
            timeView.setVisibility(View.INVISIBLE);
        }

        // Top padding depends only on needHeader and position: the first item gets 16 dip, later
        // items 38 dip, no header none; the dip values are converted to pixels for the current
        // screen.
        if (needHeader) {
            if (feedPosition == 0) {
                setPadding(0, Tools.getPixFromDip((float) 16, getContext()), 0, 0);
            } else {
                setPadding(0, Tools.getPixFromDip((float) 38, getContext()), 0, 0);
            }
        } else {
            setPadding(0, 0, 0, 0);
        }
    }

    public void show() {
        Iterator localIterator = areas.entrySet().iterator();
        while (localIterator.hasNext()) {
            Map.Entry localEntry = (Map.Entry) localIterator.next();
            FeedArea area = (FeedArea) localEntry.getValue();
            if (area == null) {
                continue;
            }

            area.setUsed(false);
            // recycle drops the previous feed's data from the area.
            area.recycle();
        }

        setVisibility(VISIBLE);
        itemLayout.setVisibility(VISIBLE);
    }

    public void updateAreaVisibility() {
        Iterator localIterator = areas.entrySet().iterator();
        while (localIterator.hasNext()) {
            Map.Entry localEntry = (Map.Entry) localIterator.next();
            FeedArea area = (FeedArea) localEntry.getValue();
            if (area == null) {
                continue;
            }

            if (area.isUsed() == false) {
                area.setVisibility(GONE);
            } else {
                area.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Returns the cached area for clz, or inflates it on first request. The stub is removed from
     * the map because a ViewStub can inflate only once; after that the area map alone answers.
     * Synchronized so two callers cannot both inflate the same stub.
     */
    public synchronized FeedArea getArea(Class clz) {
        FeedArea area = (FeedArea) areas.get(clz);
        if (area == null) {
            area = inflateArea((ViewStub) stubs.get(clz));

            stubs.remove(clz);
            areas.put(clz, area);
        }

        return area;
    }

    private FeedArea inflateArea(ViewStub stub) {
        FeedArea area = (FeedArea) stub.inflate();

        // A freshly inflated area has not seen earlier setter calls, so the current position, data
        // and listener are copied in here.
        area.setFeedPosition(feedPosition);
        area.setFeedData(feedData);
        area.setOnFeedElementClickListener(clickListener);

        return area;
    }

    public synchronized void setFeedPosition(int feedPosition) {
        this.feedPosition = feedPosition;

        Iterator localIterator = areas.entrySet().iterator();
        while (localIterator.hasNext()) {
            Map.Entry localEntry = (Map.Entry) localIterator.next();
            FeedArea area = (FeedArea) localEntry.getValue();
            if (area == null) {
                continue;
            }

            area.setFeedPosition(feedPosition);
        }
    }

    public synchronized void setFeedData(BusinessFeedData feedData) {
        this.feedData = feedData;

        Iterator localIterator = areas.entrySet().iterator();
        while (localIterator.hasNext()) {
            Map.Entry localEntry = (Map.Entry) localIterator.next();
            FeedArea area = (FeedArea) localEntry.getValue();
            if (area == null) {
                continue;
            }

            area.setFeedData(feedData);
        }
    }

    public synchronized void setOnFeedElementClickListener(FeedView.OnFeedElementClickListener listener) {
        clickListener = listener;

        Iterator localIterator = areas.entrySet().iterator();
        while (localIterator.hasNext()) {
            Map.Entry localEntry = (Map.Entry) localIterator.next();
            FeedArea area = (FeedArea) localEntry.getValue();
            if (area == null) {
                continue;
            }

            area.setOnFeedElementClickListener(listener);
        }
    }

    /**
     * Collapses both the inner layout and the item itself; show makes both visible again.
     */
    public synchronized void hide() {
        itemLayout.setVisibility(GONE);
        setVisibility(GONE);
    }

}
