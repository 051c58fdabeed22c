/*
 * Shows one profile feed entry as an optional summary plus a single thumbnail. The setters only
 * store state; updateView turns it into visibility, text and an async image load, and recycle
 * clears it so the area can be bound to another feed.
 */
package com.tencent.gamejoy.ui.feed.common.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncMarkImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.feed.FeedVideoInfo;
import com.tencent.gamejoy.model.feed.PictureItem;

import java.util.ArrayList;

public class ProfileFeedContent extends FeedArea {

    private TextView summaryView;

    private TextView attachInfoView;

    private AsyncMarkImageView iconView;

    private ArrayList pictureItems;

    private String summary;

    private FeedVideoInfo videoInfo;

    public ProfileFeedContent(Context context) {
        super(context);

        initView(context);
    }

    public ProfileFeedContent(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public ProfileFeedContent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root returns this area itself, so the listener attached below
        // reports a tap on any part of the area.
        View contentView = LayoutInflater.from(context).inflate(R.layout.feed_area_profile_content,
                this);
        contentView.setOnClickListener(new ProfileContentClickListener(this));

        iconView = (AsyncMarkImageView) this.findViewById(R.id.profile_feed_content_icon);
        iconView.setForeground(R.drawable.selector_profile_feed_content_bg);

        summaryView = (TextView) this.findViewById(R.id.profile_feed_content_summary);

        attachInfoView = (TextView) this.findViewById(R.id.profile_feed_content_attach_info);
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setPictureItems(ArrayList pictureItems) {
        // Copies the list so the video item appended later does not change the caller's list; null
        // stays null.
        this.pictureItems = pictureItems == null ? null : new ArrayList(pictureItems);
    }

    public void setVideoInfo(FeedVideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    /**
     * Appends the video cover as a picture item, creating the list when none was given. Example:
     * pictures [A, B] plus a video give [A, B, V] and the icon shows A without a play marker; no
     * pictures plus a video give [V] and the cover shows with the marker.
     */
    private void addVideoPictureItem() {
        if (videoInfo == null)
            return;

        if (pictureItems == null)
            pictureItems = new ArrayList();

        PictureItem pictureItem = new PictureItem();
        // type 4 marks a video item
        pictureItem.picType = 4;
        pictureItem.maxPic = videoInfo.cover;

        pictureItems.add(pictureItem);
    }

    @Override
    protected void updateView() {
        addVideoPictureItem();

        // set summary
        if (!TextUtils.isEmpty(summary)) {
            summaryView.setVisibility(View.VISIBLE);
            summaryView.setText(summary);
        } else {
            summaryView.setVisibility(View.GONE);
        }

        // set picture/video
        if (pictureItems == null || pictureItems.size() <= 0) {
            iconView.setVisibility(View.GONE);
        } else {
            PictureItem pictureItem = (PictureItem) pictureItems.get(0);
            // A first item without a large picture hides the icon even when other items follow it.
            if (!PictureItem.isMaxPicEmpty(pictureItem)) {
                iconView.setVisibility(View.VISIBLE);
                if (pictureItem.picType == 4) {
                    // Both branches set the marker explicitly because the icon view may still
                    // carry the marker from a previous feed.
                    iconView.setMarkerPosition(1);
                    iconView.setMarker(R.drawable.lists_ic_play);
                    iconView.setMarkerVisible(true);
                }
                else {
                    iconView.setMarker(null);
                    iconView.setMarkerVisible(false);
                }
               
                iconView.setAsyncImageUrl(pictureItem.maxPic.url);
            } else {
                iconView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void recycle() {
        videoInfo = null;
        pictureItems = null;
        summary = null;
    }

}
