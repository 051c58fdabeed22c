/*
 * Shows a channel feed as a video preview with a title and a capture image, taken from the
 * VideoInfo attached to the feed. initView builds the holder, and each setData binds it and makes
 * this card the video area's click listener. A tap on that area records a statistics event and
 * then hands a type-1 Action carrying the video source URL to UIModule. The hosting context has to
 * be both a TActivity and an Activity, because onClick casts it to both.
 */
package com.tencent.gamejoy.ui.channel.flows;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.channel.feeds.detail.VideoInfo;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMultiMarkImageView;

public class CardVideo extends BaseChannelTopicCard {
    
    /**
     * Created in initView, and setData and onClick rely on it.
     */
    private VideoViewHolder viewHolder;

    public CardVideo(Context context, ChannelFeedsAdapter.OnViewClickLister clickListener) {
        super(context, clickListener);
    }

    @Override
    protected void initView() {
        super.initView();
        viewHolder = new VideoViewHolder(view);
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        
        // Feeds without VideoInfo leave the holder's earlier content and listener untouched.
        if (feed.extraInfo != null && feed.extraInfo instanceof VideoInfo) {
            VideoInfo videoInfo = (VideoInfo) feed.extraInfo;
            viewHolder.bind(context, videoInfo);
            viewHolder.videoLayout.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        
        // Only taps on the video area on a feed with VideoInfo start playback handling.
        if (v == viewHolder.videoLayout && feed.extraInfo instanceof VideoInfo) {
            VideoInfo videoInfo = (VideoInfo) feed.extraInfo;
            Action action = new Action(1, videoInfo.videoSourceUrl);
            // The position is reported 1-based (type + 1) together with the URL and event code
            // "26", before the action is handled.
            MainLogicCtrl.statics.reportActivityEventCode((TActivity) context, type + 1, videoInfo.videoSourceUrl, "26");
            UIModule.handleAction((Activity) context, action);            
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.item_channel_feeds_video___main_content;
    }
    
    public static class VideoViewHolder {
        /**
         * Root view that bind hides when it gets no VideoInfo.
         */
        private View view;
        private ViewGroup videoLayout;
        
        private TextView titleView;
        private GameJoyAsyncMultiMarkImageView captureView;
        
        public VideoViewHolder(View root) {
            this.view = root;
            captureView = (GameJoyAsyncMultiMarkImageView) root.findViewById(R.id.video_capture);
            titleView = (TextView) root.findViewById(R.id.video_title);
            videoLayout = (ViewGroup) root.findViewById(R.id.video_layout);
        }
        
        public void bind(Context context, VideoInfo videoInfo) {
            // A null videoInfo hides the whole card, and a non-null one makes it visible again,
            // which matters for recycled views.
            if (videoInfo == null) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                titleView.setText(videoInfo.videoTitle);
                captureView.setAsyncImageUrl(videoInfo.videoCaptureUrl);
            }
        }
    }
}
