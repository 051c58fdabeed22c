/*
 * Shows one video as a card with a cover, uploader name, title, play count, topic label and live
 * marker, and opens the matching screen when the cover or avatar area is tapped. setData binds a
 * VideoItemBean and toggles a view's visibility only when it changes. It also re-measures the text
 * views against their current sizes and reloads the cover only for a new URL. onClick routes by
 * video type, reports the click and rebinds the same card a second later on the main thread so a
 * changed play count shows. onMeasure either measures normally or keeps the card's current size,
 * depending on useDefaultMeasure.
 */
package com.tencent.gamemgc.generalgame.video.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.gamejoy.ui.video.qtlive.LiveDetailActivity;
import com.tencent.gamejoy.ui.video.qtlive.TVDetailActivity;
import com.tencent.gamemgc.common.ui.component.MGCImageView;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.generalgame.video.VideoConstant;
import com.tencent.gamemgc.generalgame.video.bean.VideoItemBean;
import com.tencent.gamemgc.model.report.ReportZoneEvt;

public class VideoShowCard extends RelativeLayout implements View.OnClickListener {
    private MGCImageView coverImage;
    private CellTextView userNameView;
    private CellTextView titleView;
    CellTextView playCountView;
    private CellTextView labelView;
    private RelativeLayout avatarLayout;
    private ImageView leaderIcon;
    private ImageView liveImage; // 直播中图片
    /**
     * Item from the bean constructor or the last non-null setData; onClick and the delayed rebind
     * both read it.
     */
    VideoItemBean videoItem;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cover URL last requested; the same URL again skips reloading.
     */
    private String picUrl = null;
    /**
     * Each visibility change in setData sets this back to true; nothing in this class sets it to
     * false.
     */
    public boolean useDefaultMeasure = true; // 为 false 时直接沿用当前尺寸
    /**
     * Sent with the item-click report; null until setVideoPageLabel is called.
     */
    private String pageLabel;

    public VideoShowCard(Context context) {
        super(context);
        initView(context);
    }

    public VideoShowCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The bean is only stored here; views are filled only when setData is called.
     */
    public VideoShowCard(Context context, VideoItemBean bean) {
        super(context);
        videoItem = bean;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.mgc_item_video_new_video_show_card, this);

        avatarLayout = (RelativeLayout) findViewById(R.id.layout_avater);
        userNameView = (CellTextView) findViewById(R.id.video_card_user_name);
        titleView = (CellTextView) findViewById(R.id.video_card_title);
        playCountView = (CellTextView) findViewById(R.id.tv_play_count);
        labelView = (CellTextView) findViewById(R.id.tv_video_lable);
        coverImage = (MGCImageView) findViewById(R.id.video_card_cover);
        leaderIcon = (ImageView) findViewById(R.id.video_leader_icon);
        liveImage = (ImageView) findViewById(R.id.video_live_image);

        coverImage.setOnClickListener(this);
        avatarLayout.setOnClickListener(this);
    }

    public void setData(VideoItemBean videoBean) {
        // A null bean leaves the previous content in place.
        if (videoBean != null) {
            videoItem = videoBean;

            // 判断是否显示用户昵称
            if (StringUtils.isBlank(videoBean.user_name)) {
                // Visibility is checked first so useDefaultMeasure is forced true only when the
                // layout really changes; the leader icon always follows the user name.
                if (userNameView.getVisibility() != View.GONE) {
	                userNameView.setVisibility(View.GONE);
	                leaderIcon.setVisibility(View.GONE);
	                
	                useDefaultMeasure = true;
                }
            } else {
                if (userNameView.getVisibility() != View.VISIBLE) {
	                leaderIcon.setVisibility(View.VISIBLE);
	                userNameView.setVisibility(View.VISIBLE);
	                
	                useDefaultMeasure = true;
                }
                userNameView.setText(videoBean.user_name);
            }

            // TV and personal live streams show the live image, and every other type hides it.
            if (videoBean.video_type == VideoItemBean.VideoType.TYPE_TV_VIDEO.getValue() || videoBean.video_type == VideoItemBean.VideoType.TYPE_PERSONAL_VIDEO.getValue()) {
                // 显示直播中图片
                if (liveImage.getVisibility() != View.VISIBLE) {
	                liveImage.setVisibility(View.VISIBLE);
	                
	                useDefaultMeasure = true;
                }
            } else {
                if (liveImage.getVisibility() != View.GONE) {
	                liveImage.setVisibility(View.GONE);
	                
	                useDefaultMeasure = true;
                }
            }

            // 视频简介
            titleView.setText(videoBean.title);

            // 播放次数
            playCountView.setText(formatPlayCount(videoBean.play_num));

            // 专题
            if (videoBean.label != null) {
                if (labelView.getVisibility() != View.VISIBLE) {
	                labelView.setVisibility(View.VISIBLE);
	                
	                useDefaultMeasure = true;
                }
                labelView.setText(videoBean.label);
            } else {
            	if (labelView.getVisibility() != View.GONE) {
	                labelView.setVisibility(View.GONE);
	                
	                useDefaultMeasure = true;
                }
            }

            // 手动计算布局
            int titleSpecWidth = View.MeasureSpec.makeMeasureSpec(titleView.getWidth(), View.MeasureSpec.AT_MOST);
            int titleSpecHeight = View.MeasureSpec.makeMeasureSpec(titleView.getHeight(), View.MeasureSpec.AT_MOST);
            // Each text view is re-measured with AT_MOST specs built from its current width and
            // height, so new text is fitted inside its existing bounds without a full layout pass;
            // before the first layout both sizes are 0.
            titleView.measure(titleSpecWidth, titleSpecHeight);

            int labelSpecWidth = View.MeasureSpec.makeMeasureSpec(labelView.getWidth(), View.MeasureSpec.AT_MOST);
            int labelSpecHeight = View.MeasureSpec.makeMeasureSpec(labelView.getHeight(), View.MeasureSpec.AT_MOST);
            labelView.measure(labelSpecWidth, labelSpecHeight);

            int playCountSpecWidth = View.MeasureSpec.makeMeasureSpec(playCountView.getWidth(), View.MeasureSpec.AT_MOST);
            int playCountSpecHeight = View.MeasureSpec.makeMeasureSpec(playCountView.getHeight(), View.MeasureSpec.AT_MOST);
            playCountView.measure(playCountSpecWidth, playCountSpecHeight);

            int userNameSpecWidth = View.MeasureSpec.makeMeasureSpec(userNameView.getWidth(), View.MeasureSpec.AT_MOST);
            int userNameSpecHeight = View.MeasureSpec.makeMeasureSpec(userNameView.getHeight(), View.MeasureSpec.AT_MOST);
            userNameView.measure(userNameSpecWidth, userNameSpecHeight);
            
            // 视频封面
            if (picUrl == null || !picUrl.equals(videoBean.pic_url)) {
                // Reload only when the URL differs from the last one requested.
                picUrl = videoBean.pic_url;
                coverImage.setAsyncImageUrl(picUrl);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Same routing as the recommend card: live TV and personal streams open their activities
        // and report, post videos need detail_url, record videos bump the count, and other types
        // open the detail screen.
        if (videoItem.video_type == VideoItemBean.VideoType.TYPE_TV_VIDEO.getValue()) { // 直播：电视
            TVDetailActivity.start(VideoShowCard.this.getContext(), videoItem.vid);
            ReportZoneEvt.reportVideoTvClick(videoItem.gameId, videoItem.vid, videoItem.user_name, videoItem.isStarMan);
        } else if (videoItem.video_type == VideoItemBean.VideoType.TYPE_PERSONAL_VIDEO.getValue()) { // 直播：个人
            LiveDetailActivity.start(VideoShowCard.this.getContext(), videoItem.vid);
            ReportZoneEvt.reportVideoLiveClick(videoItem.gameId, videoItem.vid, videoItem.user_name, videoItem.isStarMan);
        } else if (videoItem.video_type == VideoItemBean.VideoType.TYPE_POST_VIDEO.getValue()) {
            // Without detail_url a "playback address does not exist" toast is shown instead.
            if (videoItem.detail_url != null) {
                VideoConstant.openWebPage(VideoShowCard.this.getContext(), videoItem.detail_url);
            } else {
                VideoConstant.showToast(VideoShowCard.this.getContext(), "播放地址不存在");
            }
        } else if (videoItem.video_type == VideoItemBean.VideoType.TYPE_RECORD_VIDEO.getValue()) {
            // Only record videos bump the in-memory play count; the delayed rebind below shows the
            // new number.
            videoItem.play_num += 1;
            VideoConstant.openVideoDetail(VideoShowCard.this.getContext(), videoItem.vid);
        } else {
            VideoConstant.openVideoDetail(VideoShowCard.this.getContext(), videoItem.vid);
        }

        // After 1000 ms on the main looper the card is rebound from whatever videoItem holds at
        // that moment, redrawing the count through formatPlayCount.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                VideoShowCard.this.setData(videoItem);
            }
        }, 1000);
        
        // The report carries the bean's index and the page label set through setVideoPageLabel.
        ReportZoneEvt.reportVideoItemClick(videoItem.gameId, videoItem.index, pageLabel, videoItem.vid, videoItem.isStarMan);
    }

    private String formatPlayCount(int playCount) {
        // Counts below 10000 show as plain digits, larger ones in units of ten thousand with one
        // decimal and the 万 suffix; e.g. 12345 becomes 1.2万 and 10000 becomes 1.0万.
        return playCount < 10000 ? String.valueOf(playCount) : String.format("%.1f", playCount / 10000.0f) + "万";
    }

    public void setVideoPageLabel(String label) {
        pageLabel = label;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When false, the card reports its current size resolved against the parent's spec without
        // measuring its children. An EXACTLY spec of 300 yields 300, and AT_MOST 200 with a
        // current width of 250 yields 200.
        if (useDefaultMeasure) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int mWidth = resolveSizeAndState(getWidth(), widthMeasureSpec, 0);
            int mHeight = resolveSizeAndState(getHeight(), heightMeasureSpec, 0);
            
            setMeasuredDimension(mWidth, mHeight);
        }
    }

}
