/*
 * Shows the first guide screen: either a guide video with a skip button or, when video is not
 * allowed or playback fails, a WhatsNewView. The playVideo flag, read from the fragment arguments,
 * picks the path, and it also tells onDestroy whether the ChannelRecommend observer is registered.
 * Skip stops the video and opens RecommendChannelActivity. On the WhatsNewView path,
 * ChannelRecommend events finish the activity and continue the guide.
 */
package com.tencent.gamejoy.ui.guide.videoguide;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.WhatsNewView;
import com.tencent.gamejoy.ui.guide.GuideStepManager;

public class VideoGuideFragment extends BaseFragment implements MediaPlayer.OnErrorListener, View.OnClickListener,
        Observer {

    private CustomVideoView guideVideoView;
    private View rootView;
    private ImageView wxLoginView;
    private ImageView qqLoginView;
    private ImageView textExView;
    private ImageView skipView;
    /**
     * True while the video path is in use. onCreateView sets it from the arguments and
     * showWhatsNewFallback clears it.
     */
    private boolean playVideo = true;

    @Override
    public void receive(Event event) {
        onNotify(event);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Arguments are required here; VideoViewGuideActivity sets them before it attaches the
            // fragment.
            playVideo = getArguments().getBoolean(VideoViewGuideActivity.CAN_PLAY_VIDEO_EXTRA);
            if (playVideo) {
                rootView = inflater.inflate(R.layout.activity_video_guide_layout, null);
                playGuideVideo();
            } else {
                rootView = new WhatsNewView(getActivity(), 2);
                // The observer is registered on the no-video path and by the fallback, which clears
                // playVideo. onDestroy removes it under the same playVideo check, so they must change together.
                EventCenter.getInstance().addUIObserver(this, "ChannelRecommend", 1, 2);
            }
        }

        return rootView;
    }

    /**
     * Shows only the skip button over the video, hides the login and text images, and starts
     * playback from a package resource URI. Any exception while finding views or starting playback
     * switches to the WhatsNewView fallback instead of failing view creation.
     */
    private void playGuideVideo() {

        try {
            guideVideoView = (CustomVideoView) rootView.findViewById(R.id.guide_view);
            wxLoginView = (ImageView) rootView.findViewById(R.id.wx_login);
            qqLoginView = (ImageView) rootView.findViewById(R.id.qq_login);
            textExView = (ImageView) rootView.findViewById(R.id.text_ex);
            skipView = (ImageView) rootView.findViewById(R.id.skip_view);
            skipView.setVisibility(View.VISIBLE);
            skipView.setOnClickListener(this);
            wxLoginView.setVisibility(View.GONE);
            qqLoginView.setVisibility(View.GONE);
            textExView.setVisibility(View.GONE);
            // the number is the raw resource id of the guide video
            guideVideoView.setVideoURI(Uri.parse("android.resource://"
                    + getActivity().getPackageName() + "/2131099649"));
            guideVideoView.setOnErrorListener(this);
            guideVideoView.start();
            guideVideoView.setOnCompletionListener(new VideoCompletionListener(this));
        } catch (Exception e) {
            showWhatsNewFallback();
        }
    }

    @Override
    public void onNotify(Event event) {
        if (("ChannelRecommend".equals(event.source.name)) && (event.params != null)) {
            Object[] objs = (Object[]) event.params;
            // Both codes finish the host activity after navigating and before showing the String
            // from params[0].
            if (objs[0] != null) {
                switch (event.what) {
                    case 1:
                        GuideStepManager.getInstance().navigateAfterLaunch(getActivity(), 1);
                        getActivity().finish();
                        showNotifyMessage((String) objs[0]);
                        break;
                    case 2:
                        GuideStepManager.getInstance().navigateAfterLaunch(getActivity(), 0);
                        getActivity().finish();
                        showNotifyMessage((String) objs[0]);
                        break;
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!playVideo) {
            EventCenter.getInstance().removeObserver(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.skip_view:
                // The skip listener is set only in playGuideVideo, after guideVideoView has been
                // looked up.
                guideVideoView.stopPlayback();
                Intent intent = new Intent(getActivity(), RecommendChannelActivity.class);
                getActivity().startActivity(intent);
                getActivity().finish();
                MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 1, "", "200", "1");
                break;
        }
    }


    /**
     * Returning true marks the error as handled under the MediaPlayer.OnErrorListener contract,
     * once the fallback view is in place.
     */
    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        showWhatsNewFallback();
        return true;
    }

    /**
     * When a view already exists, the WhatsNewView is laid over it at full size, which requires
     * the video layout's root to be a FrameLayout. When no view exists yet, the WhatsNewView
     * becomes rootView.
     */
    private void showWhatsNewFallback() {
        if (rootView != null) {
            WhatsNewView whatsView = new WhatsNewView(getActivity(), 2);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            ((FrameLayout) rootView).addView(whatsView, layoutParams);
        } else {
            rootView = new WhatsNewView(getActivity(), 2);
        }
        playVideo = false;
        EventCenter.getInstance().addUIObserver(this, "ChannelRecommend", 1, 2);
    }
}
