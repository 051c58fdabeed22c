/*
 * Builds the end-of-playback strip: a replay button followed by a horizontally scrolling row of
 * recommended videos. Callers pass the list to setData and then call updateState or populateItems.
 * That pass inflates one card per video, binds its poster, title and click, slides the row in with
 * an animator, and sizes everything for fullscreen or normal mode. liveState controls the replay
 * button. State 1 shows a replay icon and is the only state in which a replay click is forwarded.
 * States 2, 3 and 4 turn the button into centered text about the live show. All clicks go to one
 * OnItemClickListener.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import TelreZo.TPopVideoInfo;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;

import java.util.ArrayList;

public class VideoRecommendBar extends HorizontalScrollView implements
        View.OnClickListener {

    private View rootView;
    private LinearLayout galleryLayout;
    TextView replayButton;
    /**
     * Held by reference as passed to setData, so clearItems empties the caller's own list object.
     */
    private ArrayList<TPopVideoInfo> videos;
    /**
     * One inflated card per video; rebuilt by populateItems and resized by setFullScreenLayout.
     */
    private View[] itemViews;
    private Context context;
    /**
     * 1 means replay is possible; 2, 3 and 4 are the text-only states in updateReplayButton; any
     * other value leaves the button unchanged.
     */
    private int liveState = 1;
    private boolean fullScreen = false;
    public String label;
    OnItemClickListener itemListener;

    public interface OnItemClickListener {

        void onReplayClick();

        void onItemClick(TPopVideoInfo info, int position);
    }

    public VideoRecommendBar(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public void setIsFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * 设置直播状态
     *
     * @param liveState
     */
    public void setIsLive(int liveState) {
        this.liveState = liveState;
    }

    @SuppressLint("NewApi")
    private void initView() {
        // Hides the scroll bar and stretches the content to the viewport width when it is
        // narrower.
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.video_recommend_bar, this, true);
        rootView = findViewById(R.id.root);
        replayButton = (TextView) findViewById(R.id.replay);
        galleryLayout = (LinearLayout) findViewById(R.id.ly_video_play_end_gallery);
        bindReplayClick();
    }

    private void bindReplayClick() {
        replayButton.setOnClickListener(this);
    }

    /**
     * 初始化数据
     *
     * @param videos
     */
    public void setData(ArrayList<TPopVideoInfo> videos) {
        // Only stores the list; nothing is built until updateState or populateItems runs.
        this.videos = videos;
    }

    /**
     * 数据改变或者横竖屏状态改变
     *
     * @param fullscreen
     */
    public void updateState(boolean fullscreen, int liveState) {
        // Both fields are stored before the rebuild because populateItems, animateGallery and
        // updateReplayButton all read them.
        this.fullScreen = fullscreen;
        this.liveState = liveState;
        populateItems();
    }

    @SuppressLint("NewApi")
    public void populateItems() {
        // rootView's x is read before the rebuild and later given to the replay button, so the
        // button stays at that x.
        int replayButtonX = (int) rootView.getX();
        galleryLayout.setVisibility(View.VISIBLE);
        // With a null or empty list, only the replay button is refreshed, and the strip's own
        // visibility is left as it was.
        if (videos != null && videos.size() > 0) {
            setVisibility(View.VISIBLE);
            // Old cards are removed first, so repeated calls do not add duplicates.
            galleryLayout.removeAllViews();
            itemViews = new View[videos.size()];
            for (int i = 0; i < videos.size(); i++) {
                // Moves the gallery to x = DLApp.screenWidth before animateGallery moves it to its
                // target x; it is set on every pass, but only the value matters.
                galleryLayout.setX(DLApp.screenWidth);
                itemViews[i] = LayoutInflater.from(context).inflate(R.layout.video_recommend_bar_item, galleryLayout, false);
                // Final copies let each card's click report its own video and index.
                final TPopVideoInfo info = videos.get(i);
                final int position = i;
                itemViews[i].setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (itemListener != null) {
                            itemListener.onItemClick(info, position);
                        }

                    }
                });
                GameJoyAsyncMarkImageView poster = (GameJoyAsyncMarkImageView) itemViews[i].findViewById(R.id.id_video_end_item_poster);

                TextView title = (TextView) itemViews[i].findViewById(R.id.id_video_end_item_title);
                poster.setAsyncImageUrl(videos.get(i).videoInfo.picUrl);
                // A null or empty fileDesc falls back to the fixed default title.
                if (videos.get(i).videoInfo.fileDesc != null && !"".equals(videos.get(i).videoInfo.fileDesc)) {
                    title.setText(videos.get(i).videoInfo.fileDesc);
                } else {
                    title.setText("可能是最好看的视频");
                }
                galleryLayout.addView(itemViews[i]);
            }
            replayButton.setX(replayButtonX);
            // The animation starts once all cards exist; the fullscreen sizing, which also
            // refreshes the replay button, runs last.
            animateGallery();
            setFullScreenLayout(fullScreen);
        } else {//没有视频列表时改变播放按钮的文案和图片,屏幕切换，刷新等操作后此时需要调用
            updateReplayButton();
            return;
        }
    }

    @SuppressLint("NewApi")
    private void animateGallery() {
        // The target x is the same dimension setFullScreenLayout uses for the replay button width
        // in the current mode.
        int targetX = fullScreen ? (int) getResources().getDimension(R.dimen.video_recommend_bar_width_fullscreen)
                : (int) getResources().getDimension(R.dimen.video_recommend_bar_width);
        // For example, a 1080 px screen and a 240 px button give 300; the width comes from the
        // last layout, because setFullScreenLayout runs after this method.
        float startX = DLApp.screenWidth / 2 - replayButton.getWidth();
        ObjectAnimator animator = ObjectAnimator.ofFloat(galleryLayout, "x", targetX);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The start value and this bar are handed to GalleryEvaluator, which produces the animated
        // x values.
        animator.setEvaluator(new GalleryEvaluator(this, startX));
        // 800 ms with accelerate-decelerate easing on the gallery's x property.
        animator.setDuration(800);
        animator.start();
    }

    /**
     * 在全屏状态改变时，改变view的内容
     *
     * @param fullscreen
     */
    @SuppressLint("NewApi")
    public void setFullScreenLayout(boolean fullscreen) {
        // Writes mode-specific sizes into the existing LayoutParams of the replay button and every
        // card: fullscreen uses 17 sp and the fullscreen dimensions, normal mode uses 16 sp and
        // resets the replay icon.
        Resources resource = getResources();
        LinearLayout.LayoutParams replayButtonLayout = (LinearLayout.LayoutParams) replayButton.getLayoutParams();
        if (fullscreen) {
            replayButtonLayout.width = (int) resource.getDimension(R.dimen.video_recommend_bar_width_fullscreen);
            replayButtonLayout.height = (int) resource.getDimension(R.dimen.video_recommend_bar_height_fullscreen);
            replayButton.setPadding(0, (int) resource.getDimension(R.dimen.video_recommend_replay_padding_top_fullscreen), 0, 0);
            replayButton.setTextSize(17);
            // Null until populateItems has built cards at least once.
            if (itemViews != null) {
                for (View materialView : itemViews) {
                    LinearLayout.LayoutParams itemLayout = (LinearLayout.LayoutParams) materialView.getLayoutParams();
                    itemLayout.width = (int) resource.getDimension(R.dimen.video_recommend_video_width_fullscreen);
                    itemLayout.height = (int) resource.getDimension(R.dimen.video_recommend_bar_height_fullscreen);
                }
            }
        } else {
            replayButtonLayout.width = (int) resource.getDimension(R.dimen.video_recommend_bar_width);
            replayButtonLayout.height = (int) resource.getDimension(R.dimen.video_recommend_bar_height);
            // Only the normal branch sets the icon here; updateReplayButton then sets it again
            // from liveState, so states 2 to 4 end with no icon.
            replayButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.video_play_over_restart, 0, 0);
            replayButton.setPadding(0, (int) resource.getDimension(R.dimen.video_recommend_replay_padding_top), 0, 0);
            replayButton.setTextSize(16);
            if (itemViews != null) {
                for (View materialView : itemViews) {
                    LinearLayout.LayoutParams itemLayout = (LinearLayout.LayoutParams) materialView.getLayoutParams();
                    itemLayout.width = (int) resource.getDimension(R.dimen.video_recommend_video_width);
                    itemLayout.height = (int) resource.getDimension(R.dimen.video_recommend_bar_height);
                }
            }
        }
        updateReplayButton();// 有视频列表时，改变横竖屏后也要调用
    }

    /**
     * 根据直播状态更新重播按钮
     */
    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    private void updateReplayButton() {
        switch (liveState) {
            // State 1 picks the fullscreen or normal replay icon and the replay background; states
            // 2, 3 and 4 drop icon, background and padding and show centered text only.
            case 1:
                if (fullScreen) {
                    replayButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.video_play_over_restart_fullscreen, 0, 0);
                } else {
                    replayButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.video_play_over_restart, 0, 0);
                }
                replayButton.setBackgroundResource(R.drawable.selector_video_recommend_replay);
                replayButton.setText("重播");
                break;
            case 2:
                replayButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0,
                        0);
                replayButton.setBackgroundResource(R.color.transparent);
                // Padding is zeroed for the centered text; state 1 does not restore padding or
                // gravity here, and the padding comes back only from setFullScreenLayout.
                replayButton.setPadding(0, 0, 0, 0);
                replayButton.setGravity(Gravity.CENTER);
                replayButton.setText("直播节目\n尚未开始");
                break;
            case 3:
                replayButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0,
                        0);
                replayButton.setBackgroundResource(R.color.transparent);
                replayButton.setPadding(0, 0, 0, 0);
                replayButton.setGravity(Gravity.CENTER);
                replayButton.setText("直播节目\n已结束");
                break;
            case 4:
                replayButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                replayButton.setBackgroundResource(R.color.transparent);
                replayButton.setPadding(0, 0, 0, 0);
                replayButton.setGravity(Gravity.CENTER);
                replayButton.setText("连线失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

        if (v == replayButton) {
            // Forwarded only in state 1 with a listener set; the recommended cards are then
            // cleared.
            if (itemListener != null && liveState == 1) {
                itemListener.onReplayClick();
                clearItems();
            }
        }
    }

    public void setItemListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * 可重播状态下清空推荐视频数据
     */
    public void clearItems() {
        // Does nothing outside state 1; it empties both the cards and the shared list, so a later
        // populateItems without a new setData takes the empty-list path.
        if (1 == liveState) {
            if (galleryLayout != null) {
                galleryLayout.removeAllViews();
            }
            if (videos != null) {
                videos.clear();
            }
        }
    }

}
