/*
 * Drives the header above the video detail: the constructor looks up each view under the given
 * root once, and bindDetail fills them from a VideoDetail, including a row of up to seven liker
 * avatars. Taps on the like, comment and follow buttons are not handled here but are reported and
 * forwarded to observers of this Observable through notifyNormal with a code and the tapped view.
 * Avatar taps go to separate listeners that open a personal center. packageName is the state
 * shared between binding and click reporting.
 */
package com.tencent.gamejoy.ui.video.detail;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.event.Observable;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.DateUtil;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.feed.User;
import com.tencent.gamejoy.model.video.VideoDetail;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;

import java.util.ArrayList;

public class VideoDetailHeaderPanel extends Observable
        implements Handler.Callback, View.OnClickListener {
    private ImageView followButton;
    /**
     * Starts empty, so a click before bindDetail reports an empty label rather than null.
     */
    private String packageName = "";

    /**
     * Package-private so VideoAuthorClickListener can start screens and report events with it.
     */
    Context context;
    private View rootView;
    private TextView contentText, playCountText, commentCountText;
    private TextView likeButton, commentButton;
    private TextView likeCountText;

    private AvatarImageView avatar;
    private TextView userName;
    private TextView timeText;

    private TextView danmuCountTitle, danmuCountText;
    private LinearLayout likeUsersLayout;

    private View likeContainer;
    private View likeDivider;

    public VideoDetailHeaderPanel(Context paramContext, View paramView) {
        super("VideoDetail");

        this.context = paramContext;
        this.rootView = paramView;

        this.avatar = ((AvatarImageView) this.rootView
                .findViewById(R.id.feed_title_user_avatar));
        // Keeps the avatar from mirroring the pressed or focused state of its parent.
        this.avatar.setDuplicateParentStateEnabled(false);
        this.userName = ((TextView) this.rootView
                .findViewById(R.id.feed_title_user_name));
        this.timeText = ((TextView) this.rootView
                .findViewById(R.id.feed_title_time));
        this.followButton = ((ImageView) this.rootView
                .findViewById(R.id.video_detail_follow_btn));
        // bindDetail later clears this listener when the viewer already follows the author, and
        // sets it again otherwise.
        this.followButton.setOnClickListener(this);
        this.contentText = ((TextView) this.rootView
                .findViewById(R.id.video_detail_content));
        this.playCountText = ((TextView) this.rootView
                .findViewById(R.id.video_detail_play_count));
        this.commentCountText = ((TextView) this.rootView
                .findViewById(R.id.video_detail_comment_count));
        this.likeButton = ((TextView) this.rootView
                .findViewById(R.id.feed_operation_like_btn));
        this.likeButton.setOnClickListener(this);
        this.commentButton = ((TextView) this.rootView
                .findViewById(R.id.feed_operation_comment_btn));
        this.commentButton.setOnClickListener(this);
        // Hidden from the start; bindDetail never changes its visibility.
        this.commentButton.setVisibility(View.GONE);

        this.likeUsersLayout = ((LinearLayout) this.rootView
                .findViewById(R.id.video_detail_like_users));
        this.likeCountText = ((TextView) this.rootView
                .findViewById(R.id.video_detail_like_count));
        this.likeContainer = (this.rootView
                .findViewById(R.id.video_detail_like_container));
        this.likeContainer.setOnClickListener(this);
        this.likeDivider = (this.rootView
                .findViewById(R.id.video_detail_divider_above_like));

        this.danmuCountTitle = ((TextView) this.rootView
                .findViewById(R.id.tv_danmu_count_title));
        this.danmuCountText = ((TextView) this.rootView
                .findViewById(R.id.tv_danmu_count));
    }

    /**
     * A null detail leaves every view as it was; hasDanmu decides whether the danmu count and its
     * title are shown.
     */
    public void bindDetail(VideoDetail detail, boolean hasDanmu) {
        if (detail != null) {
            if (detail.user != null) {

                // Set before any click can report it; a missing videoInfo gives an empty label.
                this.packageName = detail.videoInfo != null ? detail.videoInfo.gamePackageName : "";
                this.avatar.setAsyncImageUrl(detail.user.faceUrl);
                this.avatar
                        .setOnClickListener(new VideoAuthorClickListener(this, detail));
                this.avatar.setVipFlags(detail.user.flags, 2);
                this.userName.setText(detail.user.nickName);
                // 当登录用户和视频发布用户不是同一个用户，且发布者满足 isBlueVip() 或 isRedVip() 时显示关注按钮，否则不显示关注按钮
                if (detail.user.uid != MainLogicCtrl.sybLoginManager.getLoginUid()
                        && (detail.user.isBlueVip() || detail.user.isRedVip())) {

                    this.followButton.setVisibility(View.VISIBLE);
                    // Any followRelation other than 1 shows the follow selector with a working
                    // listener; a value of 1 shows the followed icon with no listener, so taps
                    // there never reach onClick.
                    if (detail.followRelation != 1) {
                        this.followButton.setImageResource(R.drawable.selector_follow_btn);
                        this.followButton.setOnClickListener(this);
                    } else {
                        this.followButton.setImageResource(R.drawable.icon_followed);
                        this.followButton.setOnClickListener(null);
                        // Staying clickable makes the button consume the tap instead of passing it
                        // to the views beneath it.
                        this.followButton.setClickable(true);
                    }
                } else {
                    this.followButton.setVisibility(View.GONE);
                }
            }

            if (detail.videoInfo != null) {
                // date gets the same seconds-to-milliseconds conversion in long arithmetic that
                // the comment list uses.
                this.timeText.setText(DateUtil
                        .formatDateTime(detail.videoInfo.date * 1000L));
                if (!TextUtils.isEmpty(detail.videoInfo.fileDesc)) {
                    this.contentText.setVisibility(View.VISIBLE);
                    this.contentText.setText(detail.videoInfo.fileDesc);
                } else {
                    this.contentText.setVisibility(View.GONE);
                }
                // Counts get a leading space; for example, a playNum of 35 shows " 35".
                this.playCountText.setText(" " + detail.videoInfo.playNum);
                this.commentCountText.setText(" " + detail.videoInfo.commentNum);
                this.likeCountText.setText(detail.videoInfo.likeNum + "人已赞");
                if (hasDanmu) {
                    this.danmuCountTitle.setVisibility(View.VISIBLE);
                    this.danmuCountText.setVisibility(View.VISIBLE);
                    this.danmuCountText.setText(" " + detail.videoInfo.danmuNum);
                } else {
                    this.danmuCountTitle.setVisibility(View.GONE);
                    this.danmuCountText.setVisibility(View.GONE);
                }
            }

            // Selected only when videoInfo exists and praiseFlag is exactly 1; the check runs
            // outside the videoInfo block, so a missing videoInfo still clears an old selection.
            this.likeButton
                    .setSelected(detail.videoInfo != null && detail.videoInfo.praiseFlag == 1);

            // Clearing first stops rebinds from piling up duplicate avatars, since bindLikeUsers
            // only adds views.
            this.likeUsersLayout.removeAllViews();
            bindLikeUsers(detail);
        }
    }

    /**
     * The like section shows if the praiser list is non-empty or likeNum is above zero, so a
     * positive count with a null list still shows the section with only the count text.
     */
    private void bindLikeUsers(VideoDetail detail) {
        ArrayList<User> likeUsers = detail.praiserList;
        if (likeUsers != null && likeUsers.size() > 0
                || detail.videoInfo != null && detail.videoInfo.likeNum > 0) {
            this.likeContainer.setVisibility(View.VISIBLE);
            this.likeDivider.setVisibility(View.VISIBLE);

            if (likeUsers != null) {
                int i = 0;
                for (User user : likeUsers) {
                    // Caps the row at seven avatars; for example, a list of 10 adds the first 7 in
                    // list order, while the count text still shows the full likeNum.
                    if (i >= 7) {
                        break;
                    }
                    AvatarImageView avatarView = new AvatarImageView(context);
                    avatarView.setAsyncImageUrl(user.faceUrl);
                    avatarView.setVipFlags(user.flags, 2);
                    avatarView.setDuplicateParentStateEnabled(false);
                    avatarView.setOnClickListener(new LikeUserClickListener(this, user));
                    // Converted from dip to pixels for each avatar: 4 dip of right padding inside
                    // a fixed 24 by 24 dip square leaves about 20 dip of width for the image.
                    int commonPadding = 4;
                    commonPadding = Tools.getPixFromDip((float) commonPadding, context);
                    avatarView.setPadding(0, 0, commonPadding, 0);
                    int avatarViewSize = 24;
                    avatarViewSize = Tools.getPixFromDip((float) avatarViewSize, context);
                    this.likeUsersLayout.addView(avatarView, new LinearLayout.LayoutParams(
                            avatarViewSize, avatarViewSize));
                    i++;
                }
            }
        } else {
            this.likeContainer.setVisibility(View.GONE);
            this.likeDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Codes sent to observers are 1 for like, 2 for comment and 4 for follow; like and comment are
     * matched by id, while follow is matched by reference to this panel's button.
     */
    public void onClick(View paramView) {
        int i = paramView.getId();
        if (i == R.id.feed_operation_like_btn) {
            //点击详情页中的点赞按钮
            MainLogicCtrl.statics.reportEventLabel(1066, packageName);
            notifyNormal(1, paramView);
        } else if (i == R.id.feed_operation_comment_btn) {
            //点击详情页中的评论按钮
            MainLogicCtrl.statics.reportEventLabel(1067, packageName);
            notifyNormal(2, paramView);
        } else if (paramView == this.followButton) {
            MainLogicCtrl.statics.reportEventWithValue(2013, 1);
            notifyNormal(4, paramView);
        } else if (i ==R.id.video_detail_like_container) {

        }
    }

    /**
     * Always returns false, so as a Handler.Callback it leaves every message to the Handler's own
     * handleMessage.
     */
    public boolean handleMessage(Message paramMessage) {
        return false;
    }
}
