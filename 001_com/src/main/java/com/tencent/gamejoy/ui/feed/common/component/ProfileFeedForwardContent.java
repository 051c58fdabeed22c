/*
 * Shows a forwarded feed as an optional reason, title and summary plus one thumbnail. The setters
 * only store values; updateView then shows each text view when its string is non-empty and hides
 * it otherwise, and picks the image. recycle clears every stored value so the area can be bound to
 * another feed.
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

public class ProfileFeedForwardContent extends FeedArea {

    private TextView summaryView;

    private TextView titleView;

    private AsyncMarkImageView iconView;

    private TextView reasonView;

    private String forwardReason;
    
    private String forwardSummary;

    private String forwardTitle;

    /**
     * Picture to show; updateView may replace it with one built from the video cover, and it stays
     * replaced until recycle or the next setPictureItem.
     */
    private PictureItem pictureItem;

    private FeedVideoInfo videoInfo;

    public ProfileFeedForwardContent(Context context) {
        super(context);

        initView(context);
    }

    public ProfileFeedForwardContent(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public ProfileFeedForwardContent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root returns the area itself, so the listener reports taps on
        // the whole area.
        View contentView = LayoutInflater.from(context).inflate(R.layout.feed_area_profile_forward,
                this);

        contentView.setOnClickListener(new ProfileForwardContentClickListener(this));

        reasonView = (TextView) this.findViewById(R.id.profile_feed_forward_reason);

        iconView = (AsyncMarkImageView) this.findViewById(R.id.profile_feed_forward_icon);
        iconView.setForeground(R.drawable.selector_profile_feed_content_bg);

        summaryView = (TextView) this.findViewById(R.id.profile_feed_forward_summary);

        titleView = (TextView) this.findViewById(R.id.profile_feed_forward_title);
    }

    public void setForwardSummary(String forwardSummary) {
        this.forwardSummary = forwardSummary;
    }

    public void setForwardTitle(String forwardTitle) {
        this.forwardTitle = forwardTitle;
    }

    public void setForwardReason(String forwardReason) {
        this.forwardReason = forwardReason;
    }

    public void setPictureItem(PictureItem pictureItem) {
        this.pictureItem = pictureItem;
    }

    public void setVideoInfo(FeedVideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    @Override
    protected void updateView() {
        // set reason
        if (!TextUtils.isEmpty(forwardReason)) {
            reasonView.setVisibility(View.VISIBLE);
            reasonView.setText(forwardReason);
        } else {
            reasonView.setVisibility(View.GONE);
        }

        // set summary
        if (!TextUtils.isEmpty(forwardSummary)) {
            summaryView.setVisibility(View.VISIBLE);
            summaryView.setText(forwardSummary);
        } else {
            summaryView.setVisibility(View.GONE);
        }

        // set title
        if (!TextUtils.isEmpty(forwardTitle)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(forwardTitle);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // fall back to the video cover when there is no picture
        if (PictureItem.isMaxPicEmpty(pictureItem) && this.videoInfo != null) {
            // This local shadows the field until it is assigned back on the next lines.
            PictureItem pictureItem = new PictureItem();
           pictureItem.picType = 4;
           pictureItem.maxPic = this.videoInfo.cover;
            this.pictureItem = pictureItem;
        }

        // set picture/video
        if (!PictureItem.isMaxPicEmpty(pictureItem)) {
            iconView.setVisibility(View.VISIBLE);
            // The marker is set or cleared on each update so a play icon from an earlier video
            // feed does not remain.
            if (pictureItem.picType == 4) {
                iconView.setMarkerPosition(1);
                iconView.setMarker(R.drawable.lists_ic_play);
                iconView.setMarkerVisible(true);
            }
            else {
                iconView.setMarker(null);
                iconView.setMarkerVisible(false);
            }
            // Reached only when isMaxPicEmpty reported a large picture.
            iconView.setAsyncImageUrl(pictureItem.maxPic.url);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }

    @Override
    public void recycle() {
        // Clearing pictureItem also drops any item built from the video cover.
        videoInfo = null;
        pictureItem = null;
        forwardSummary = null;
        forwardTitle = null;
        forwardReason = null;
    }

}
