/*
 * Shows the body of a feed: a summary text, a left thumbnail block made of a title, a summary and
 * an icon, and one large image. Setters only store data. updateView first rebuilds pictureItems
 * from basePictureItems, appending a video cover when there is video info, and then refreshes each
 * part. Because only the first picture is shown, the video cover with its play marker appears only
 * when there are no base pictures. The large image is sized to the screen width minus the item
 * margins, at a 16:9 ratio. A click on the thumbnail block reports LEFT_THUMB with feedData, and a
 * click on a video image reports VIDEO with its FeedVideoInfo.
 */
package com.tencent.gamejoy.ui.feed.common.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.ui.widget.image.AsyncMarkImageView;
import com.tencent.component.ui.widget.image.processor.MergeProcessor;
import com.tencent.component.ui.widget.image.processor.RoundCornerProcessor;
import com.tencent.component.ui.widget.image.processor.SpecifiedSizeProcessor;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.feed.FeedVideoInfo;
import com.tencent.gamejoy.model.feed.PictureItem;
import com.tencent.gamejoy.ui.feed.FeedImageProcessor;

import java.util.ArrayList;

/**
 * Description: 内容区域
 *
 */
public class FeedContent extends FeedArea implements View.OnClickListener {
    private String summary;

    private String leftThumbTitle;
    private String leftThumbSummary;
    private String leftThumbUrl;
    /**
     * Raw list of PictureItem. Only the first item is displayed, and updateView may replace it with a
     * copy that has a video cover appended.
     */
    private ArrayList pictureItems;
    /**
     * The list exactly as passed to setPictureItems. Each updateView starts again from it, so
     * repeated updates never add more than one video cover.
     */
    private ArrayList basePictureItems;
    private FeedVideoInfo videoInfo;

    private ViewGroup leftThumbLayout;
    private TextView summaryView;
    private AsyncImageView leftThumbIcon;
    private AsyncMarkImageView contentImage;
    private TextView leftThumbTitleView;
    private TextView leftThumbSummaryView;
    /**
     * Built once with a 5dp radius and shared by every thumbnail load.
     */
    private RoundCornerProcessor roundCornerProcessor;

    private FeedImageProcessor imageProcessor;
    private int imageWidth;
    private int imageHeight;

    public FeedContent(Context context) {
        super(context);
        initView(context);
    }

    public FeedContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedContent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.feed_area_content, this);

        summaryView = (TextView) findViewById(R.id.feed_content_summary);

        leftThumbLayout = (ViewGroup) findViewById(R.id.feed_left_thumb_layout);
        leftThumbLayout.setOnClickListener(this);
        leftThumbIcon = (AsyncImageView) findViewById(R.id.feed_left_thumb_icon);
        leftThumbIcon.setAsyncDefaultImage(R.drawable.youxiquan_morentupian);
        leftThumbIcon.setAsyncFailImage(R.drawable.youxiquan_shibaitupian);

        contentImage = (AsyncMarkImageView) findViewById(R.id.feed_content_image);
        contentImage.setAsyncDefaultImage(R.drawable.youxiquan_morentupian);
        contentImage.setAsyncFailImage(R.drawable.youxiquan_shibaitupian);

        leftThumbTitleView = (TextView) findViewById(R.id.feed_left_thumb_title);
        leftThumbSummaryView = (TextView) findViewById(R.id.feed_left_thumb_summary);


        // The 5dp radius is converted to pixels for the current screen.
        roundCornerProcessor = new RoundCornerProcessor(Tools.getPixFromDip(5.0F, getContext()));

        // For example, a 1080-pixel screen with 30-pixel margins on each side gives a width of
        // 1020.
        imageWidth = DLApp.screenWidth - getResources().getDimensionPixelOffset(R.dimen.feed_item_margin_left)
                - getResources().getDimensionPixelOffset(R.dimen.feed_item_margin_right);
        // 0.5625 is 9/16, so 1020 gives 573.75, which is truncated to 573.
        imageHeight = (int) (imageWidth * 0.5625);

        // The fixed target size goes into this processor, which only the video-cover branch of
        // updateView applies.
        imageProcessor = new FeedImageProcessor(imageWidth, imageHeight);
    }

    private void updateLeftThumb() {
        boolean hasThumbTitle = false;
        boolean hasThumbSummary = false;
        boolean hasThumbImage = false;

        if (!TextUtils.isEmpty(leftThumbTitle)) {
            leftThumbTitleView.setVisibility(View.VISIBLE);
            leftThumbTitleView.setText(leftThumbTitle);
            hasThumbTitle = true;
        } else {
            leftThumbTitleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(leftThumbSummary)) {
            leftThumbSummaryView.setVisibility(View.VISIBLE);
            leftThumbSummaryView.setText(leftThumbSummary);
            hasThumbSummary = true;
        } else {
            leftThumbSummaryView.setVisibility(View.GONE);
        }

        // Unlike the title and summary checks, a URL made only of spaces counts as empty here.
        if (leftThumbUrl != null && leftThumbUrl.trim().length() > 0) {
            leftThumbIcon.setVisibility(View.VISIBLE);
            hasThumbImage = true;

            ViewGroup.LayoutParams params = leftThumbIcon.getLayoutParams();
            // When the feed has a common-info cell, the icon is forced to the game-icon size;
            // otherwise the size from the layout is kept.
            if(feedData != null && feedData.getCellCommonInfo() != null){
                params.width = getResources().getDimensionPixelOffset(R.dimen.feed_content_game_icon_width);
                params.height = getResources().getDimensionPixelOffset(R.dimen.feed_content_game_icon_height);
                leftThumbIcon.setLayoutParams(params);
            }
            // A new chain is built on every update: resizing runs first, if present, then the
            // shared round-corner step.
            MergeProcessor processor = new MergeProcessor();
            // Layout params may hold MATCH_PARENT or WRAP_CONTENT, which are negative, so a fixed
            // resize is added only for real pixel sizes.
            if (params.width > 0 && params.height > 0){
                processor.addProcessor(new SpecifiedSizeProcessor(params.width, params.height));
            }
            processor.addProcessor(roundCornerProcessor);

            leftThumbIcon.setImageProcessor(processor);
            leftThumbIcon.setAsyncImageUrl(leftThumbUrl);
        } else {
            leftThumbIcon.setVisibility(View.GONE);
        }

        // The block is hidden only when the title, summary and icon are all absent.
        if (hasThumbImage || hasThumbSummary || hasThumbTitle) {
            leftThumbLayout.setVisibility(View.VISIBLE);
        } else {
            leftThumbLayout.setVisibility(View.GONE);
        }
    }

    private void addVideoPicture() {
        // The list is reset to the base list first, so an earlier call's appended cover is
        // discarded.
        pictureItems = basePictureItems;
        if (videoInfo != null) {
            // The base list is copied, not changed, so the caller's list never gains the cover
            // item.
            pictureItems = pictureItems == null ? new ArrayList() : new ArrayList(pictureItems);

            PictureItem item = new PictureItem();
            // picType 4 is the value that updateView checks to choose the video display branch.
            item.picType = 4;    //视频封面图
            item.maxPic = videoInfo.cover;
            pictureItems.add(item);
        }
    }

    @Override
    protected void updateView() {
        addVideoPicture();
        updateLeftThumb();
        if (!TextUtils.isEmpty(summary)) {
            summaryView.setVisibility(View.VISIBLE);
            summaryView.setText(summary);
        } else {
            summaryView.setVisibility(View.GONE);
        }

        // Only the first item is ever shown; any later pictures, including an appended cover, are
        // not displayed.
        if (pictureItems != null && pictureItems.size() > 0) {
            PictureItem feedPicture = (PictureItem) pictureItems.get(0);
            // If the first item has no large picture, the image is hidden even when other items
            // exist.
            if (!PictureItem.isMaxPicEmpty(feedPicture)) {
                contentImage.setVisibility(View.VISIBLE);
                if (feedPicture.picType == 4) {    //显示视频
                    contentImage.setMarkerPosition(1);
                    contentImage.setMarker(R.drawable.lists_ic_play);
                    contentImage.setMarkerVisible(true);
                    contentImage.setImageProcessor(imageProcessor);

                    contentImage.setOnClickListener(this);
                    // The tag carries the video info to onClick, which uses it as the click
                    // payload.
                    contentImage.setTag(videoInfo);
                } else {
                    contentImage.setMarker(null);
                    contentImage.setMarkerVisible(false);
                    contentImage.setOnClickListener(null);
                    // A null tag, together with the removed listener, means a plain picture
                    // produces no click event.
                    contentImage.setTag(null);
                }
                contentImage.setAsyncImageUrl(feedPicture.maxPic.url);
            } else {
                contentImage.setVisibility(View.GONE);
            }
        } else {
            contentImage.setVisibility(View.GONE);
        }
    }

    /**
     * Looks only at the four text and URL inputs; pictures and video are not part of the check.
     */
    public static boolean isAllEmpty(String summary, String thumbTitle, String thumbSummary, String thumbUrl) {
        return TextUtils.isEmpty(summary) && TextUtils.isEmpty(thumbTitle)
                && TextUtils.isEmpty(thumbSummary) && TextUtils.isEmpty(thumbUrl);
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setLeftThumbTitle(String leftThumbTitle) {
        this.leftThumbTitle = leftThumbTitle;
    }

    public void setLeftThumbSummary(String leftThumbSummary) {
        this.leftThumbSummary = leftThumbSummary;
    }

    public void setLeftThumbUrl(String leftThumbUrl) {
        this.leftThumbUrl = leftThumbUrl;
    }

    public void setPictureItems(ArrayList pictureItems) {
        // Both fields start out as the same list; updateView may later point pictureItems at a
        // copy.
        this.pictureItems = pictureItems;
        this.basePictureItems = pictureItems;
    }

    public void setVideoInfo(FeedVideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    @Override
    public void recycle() {
        // Only the data is cleared; the views keep what they show until the next updateView.
        summary = null;
        leftThumbTitle = null;
        leftThumbSummary = null;
        leftThumbUrl = null;
        pictureItems = null;
        basePictureItems = null;
        videoInfo = null;
    }

    @Override
    public void onClick(View view) {
        if (feedClickListener != null) {
            // Only the thumbnail block and the content image have this view as their listener; any
            // other id does nothing.
            switch (view.getId()) {
                case R.id.feed_left_thumb_layout:
                    feedClickListener.onFeedElementClick(view, FeedView.FeedElement.LEFT_THUMB, feedData);
                    break;
                case R.id.feed_content_image:
                    Object object = view.getTag();
                    // The instanceof test already rejects null, and it also skips the null tag
                    // that non-video pictures carry.
                    if (object != null && object instanceof FeedVideoInfo) {
                        feedClickListener.onFeedElementClick(view, FeedView.FeedElement.VIDEO, (FeedVideoInfo) object);
                    }
                    break;
            }
        }
    }
}
