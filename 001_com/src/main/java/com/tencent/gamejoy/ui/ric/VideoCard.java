/*
 * Shows one RICVideo with its cover, author avatar and name, title, and, on the top card only,
 * play and like counts. setData chooses the cover clip size from video.position and stores the
 * video as the tag of both the root and the avatar. onClick reports code 2 for the avatar and 1
 * for the card body. topCard must be set before setData, which reads it to show or hide the
 * counts.
 */
package com.tencent.gamejoy.ui.ric;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.ric.RICVideo;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;

public class VideoCard extends FrameLayout implements View.OnClickListener {
    private View rootView;

    private AvatarImageView avatarImage;

    private TextView userNameView;

    private TextView titleView;

    private TextView playCountView;

    private TextView likeCountView;

    public GameJoyAsyncMarkImageView coverImage;

    /**
     * Read by setData to decide whether the counts are shown; VideoItem sets it only for index 0.
     */
    public boolean topCard;

    /**
     * Top covers decode at full screen width, minor covers at half; on a 1080 px screen that is
     * 1080 and 540. All four sizes are static and computed once.
     */
    public static final int topWidth = DLApp.screenWidth;

    public static final int topHeight = DLApp.getAppContext().getResources()
            .getDimensionPixelSize(R.dimen.ric_top_video_height);

    /**
     * Integer division rounds down, so 1081 gives 540.
     */
    public static final int minorWidth = DLApp.screenWidth / 2;

    public static final int minorHeight = DLApp.getAppContext().getResources()
            .getDimensionPixelSize(R.dimen.ric_minor_video_height);

    public OnShowcaseElementClickListener clickListener;

    public VideoCard(Context context) {
        super(context);
        initView(context);
    }

    public VideoCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.item_ric_video_card, this);
        rootView.setOnClickListener(this);

        coverImage = (GameJoyAsyncMarkImageView) findViewById(R.id.ric_video_card_cover);
        avatarImage = (AvatarImageView) findViewById(R.id.ric_video_card_user_avatar);
        avatarImage.setOnClickListener(this);
        userNameView = (TextView) findViewById(R.id.ric_video_card_user_name);
        titleView = (TextView) findViewById(R.id.ric_video_card_title);
        playCountView = (TextView) findViewById(R.id.ric_video_play_info);
        likeCountView = (TextView) findViewById(R.id.ric_video_like_info);
    }

    public void setData(RICVideo video) {
        rootView.setTag(video);

        // The clip size follows position, not topCard; VideoItem sets both from the same index, so
        // they agree.
        if (video.position == 0) {
            coverImage.getAsyncOptions().setClipSize(topWidth, topHeight);
        } else {
            coverImage.getAsyncOptions().setClipSize(minorWidth, minorHeight);
        }
        // videoInfo.cover and author are read without checks here, so they must be non-null.
        coverImage.setAsyncImageUrl(video.videoInfo.cover.url);
        avatarImage.setAsyncImageUrl(video.author.faceUrl);
        avatarImage.setTag(video);
        avatarImage.setVipFlags(video.author.flags, 2);
        userNameView.setText(video.author.nickName);
        titleView.setText(video.extraInfo);

        // Non-top cards hide the counts with GONE, so they take no space.
        if (topCard) {
            playCountView.setVisibility(View.VISIBLE);
            likeCountView.setVisibility(View.VISIBLE);

            // Counts default to 0 when videoInfo is null; playNum 1200 and likeNum 35 display as
            // "1200播放" and "35人赞".
            int playCount = 0;
            int likeCount = 0;
            if (video.videoInfo != null) {
                playCount = video.videoInfo.playNum;
                likeCount = video.videoInfo.likeNum;
            }

            playCountView.setText(String.valueOf(playCount) + "播放");
            likeCountView.setText(String.valueOf(likeCount) + "人赞");
        } else {
            playCountView.setVisibility(View.GONE);
            likeCountView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // Unlike RecommendCard, a null tag is passed on to the listener rather than dropped.
        if (clickListener != null) {
            if (v == avatarImage) {
                clickListener.onElementClick(v, 2, v.getTag());
            } else if (v == rootView) {
                clickListener.onElementClick(v, 1, v.getTag());
            }
        }
    }
}
