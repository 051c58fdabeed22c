/*
 * Shows a user's profile card in a dialog that appears only after the user-info service returns
 * data, then fills avatar, name, credit, voice signature and praise details from that result. For
 * any user other than the signed-in one it also asks the server whether the signed-in user already
 * follows them. The follow button then toggles between follow and unfollow requests, keeping the
 * shared following flag and the button image in step. The restricted flag, set from outside, gates
 * the homepage and praise-detail actions at click time.
 */
package com.tencent.wegame.gamevoice.chat.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.AudioBean;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.ui.WGProgressDialog;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.CommonDialog;
import com.tencent.wegame.common.utils.StringUtils;
import com.tencent.wegame.common.view.RecordVoicePlayView;
import com.tencent.wegame.event.ChannelFollowerChangeEvent;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.GetUserChannelInfoServiceProtocol;
import com.tencent.wegame.framework.services.business.RecordVoiceServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.tools.ChatUtil;
import com.tencent.wegame.gamevoice.protocol.ChannelCancelFollowUserProtocol;
import com.tencent.wegame.gamevoice.protocol.ChannelCheckFollowStateProtocol;
import com.tencent.wegame.gamevoice.protocol.ChannelFollowUserProtocol;
import com.tencent.wegame.util.ActivityOpenHelper;
import com.tencent.wegame.util.GamejoyUtils;

public class PrivateInfoDialog extends CommonDialog implements View.OnClickListener {

    /**
     * Hidden in the constructor when the card shows the signed-in user, so follow requests can
     * only start for other users.
     */
    private ImageView followButton;
    private GetUserChannelInfoServiceProtocol.UserInfo channelInfo;
    private String userId;
    private RecordVoiceServiceProtocol recordVoiceService;
    /**
     * Read only by canOperate when a click arrives, so it may be set any time before the user
     * taps.
     */
    private boolean restricted;
    /**
     * True when the signed-in user follows userId; onClick reads it to pick follow or unfollow,
     * and it is only changed through updateFollowState or the follow-state check.
     */
    public boolean following;
    boolean isSelf;

    /**
     * The dialog is not shown here: show() runs inside the user-info callback, so a user with no
     * info never sees the card.
     */
    public PrivateInfoDialog(Context context, String userId) {
        super(context, R.style.transparent_dialog);
        recordVoiceService = WGServiceManager.getInstance().getService(RecordVoiceServiceProtocol.class);
        setContentView(R.layout.dialog_private_info);
        followButton = findViewById(R.id.iv_follow);
        findViewById(R.id.enter_homepage).setOnClickListener(this);
        findViewById(R.id.cancel_action).setOnClickListener(this);
        findViewById(R.id.praiseNumberText).setOnClickListener(this);
        followButton.setOnClickListener(this);
        this.userId = userId;
        // Compares against the signed-in id; the result decides whether the follow button exists
        // at all.
        isSelf = GamejoyUtils.getSelfUserId().equals(this.userId);
        followButton.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        // Must run after userId is assigned, since the request and the follow check both read that
        // field.
        loadChannelInfo();
    }


    private void loadChannelInfo() {
        GetUserChannelInfoServiceProtocol userChannelInfoService = WGServiceManager.getService(GetUserChannelInfoServiceProtocol.class);
        // Asynchronous: the praise-row setup below runs before this callback fires, and
        // bindChannelInfo only runs on a non-null result.
        userChannelInfoService.getUserInfo(userId, new GetUserChannelInfoServiceProtocol.ResultCallback<GetUserChannelInfoServiceProtocol.UserInfo>() {
            @Override
            public void onResult(GetUserChannelInfoServiceProtocol.UserInfo userInfo) {
                if (userInfo != null) {
                    channelInfo = userInfo;
                    bindChannelInfo();
                    try {
                        show();
                    } catch (WindowManager.BadTokenException e) {
                        // 宿主窗口已失效时不再显示
                    }
                }
            }

            @Override
            public void onError(String s) {
                // On error the user only gets a toast; the dialog stays unshown.
                WGToast.showToast(getContext(), "" + s);
            }
        });
        // Only the signed-in user's own card gets the right arrow, matching onClick where only
        // that user can open the praise detail.
        TextView numPraiseView = findViewById(R.id.praiseNumberText);
        if (GamejoyUtils.getSelfUserId().equals(userId)) {
            numPraiseView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_praise_number, 0, R.drawable.common_right_gray_arrow, 0);
        } else {
            numPraiseView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_praise_number, 0, 0, 0);
            // The follow state is checked only for other users, in parallel with the user-info
            // request.
            checkFollowState();
        }
    }

    /**
     * Without channel data only the avatar and name are filled; credit and the voice player start
     * hidden and appear only when their data is present.
     */
    private void bindChannelInfo() {
        ImageView icon = findViewById(R.id.icon);
        WGImageLoader.displayImage(channelInfo.headUrl, icon);
        TextView nameView = findViewById(R.id.name);
        nameView.setText(channelInfo.name);
        if (channelInfo.channel != null) {
            GamejoyUtils.applyNameStyle(nameView, null, channelInfo.channel.nameStyle);
        }
        TextView creditView = findViewById(R.id.credit);
        RecordVoicePlayView recordVoicePlayView = findViewById(R.id.recordVoicePlayView);
        ImageView vipTag = findViewById(R.id.vip_tag);
        // Hidden first so a field missing from this result never leaves an earlier value on
        // screen.
        creditView.setVisibility(View.GONE);
        recordVoicePlayView.setVisibility(View.GONE);
        if (channelInfo.channel != null) {
            if (!TextUtils.isEmpty(channelInfo.channel.credit)) {
                creditView.setText(channelInfo.channel.credit);
                creditView.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(channelInfo.channel.vipIconUrl)) {
                nameView.setTextColor(getContext().getResources().getColor(R.color.C8));
                WGImageLoader.displayImage(channelInfo.channel.vipIconUrl, vipTag);
            }
            // The player shows for any non-null voiceSign; audio stays null unless voiceSign is an
            // AudioBean.
            if (channelInfo.channel.voiceSign != null) {
                AudioBean audio = null;
                if (channelInfo.channel.voiceSign instanceof AudioBean) {
                    audio = (AudioBean) channelInfo.channel.voiceSign;
                }
                recordVoicePlayView.setVisibility(View.VISIBLE);
                recordVoicePlayView.setTimeStyle(R.color.C0, R.dimen.T5);
                recordVoicePlayView.initParams(recordVoiceService, audio);
            }
            TextView tv_sign = findViewById(R.id.voiceSignTextView);
            AudioBean signAudio = null;
            if (channelInfo.channel.voiceSign instanceof AudioBean) {
                signAudio = (AudioBean) channelInfo.channel.voiceSign;
            }
            // The sign text appears only for an AudioBean whose status is 1; every other case
            // hides it.
            if (signAudio != null && signAudio.status == 1) {
                tv_sign.setText(signAudio.getAudioName());
                tv_sign.setVisibility(View.VISIBLE);
            } else {
                tv_sign.setVisibility(View.GONE);
            }
            findViewById(R.id.praiseContainer).setVisibility(View.VISIBLE);
            // From here on, channelInfo is this local ChannelInfo, not the UserInfo field of the
            // same name.
            GetUserChannelInfoServiceProtocol.ChannelInfo channelInfo = this.channelInfo.channel;

            TextView tv_praiseKing = findViewById(R.id.praiseKingText);
            TextView tv_numPraise = findViewById(R.id.praiseNumberText);
            ImageView iv_praiseIcon = findViewById(R.id.img_praise_icon);

            // Without a praise-king title the grey placeholder shows, and tapping it gives a toast
            // about the 1000-praise threshold.
            if (!channelInfo.hasPraiseKing()) {
                iv_praiseIcon.setImageResource(R.drawable.icon_unget_praise_king);
                tv_praiseKing.setText("未获得");
                tv_praiseKing.setTextColor(ContextCompat.getColor(getContext(), R.color.C2));
                tv_praiseKing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WGToast.showToast(getContext(), "达到1000赞点亮图标");
                    }
                });
            } else {
                WGImageLoader.displayImage(channelInfo.praiseKingIconUrl, iv_praiseIcon);
                tv_praiseKing.setText(channelInfo.praiseKingTitle);
                tv_praiseKing.setTextColor(ContextCompat.getColor(getContext(), R.color.C0));
                // Clearing the listener keeps an earlier placeholder toast from staying attached
                // to this view.
                tv_praiseKing.setOnClickListener(null);
            }

            tv_numPraise.setText("" + StringUtils.processUpNum(channelInfo.praiseNum));
        }
    }


    /**
     * The homepage and praise-count actions are gated by canOperate, while cancel and follow are
     * not.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.enter_homepage) {
            if (canOperate()) {
                ActivityOpenHelper.openUserHomepage(getContext(), userId, 0);
            }
            // The dialog closes whether or not the homepage could open.
            dismiss();
        } else if (id == R.id.cancel_action) {
            dismiss();
        } else if (id == R.id.praiseNumberText) {
            if (canOperate()) {
                if (userId.equals(GamejoyUtils.getSelfUserId())) {
                    ActivityOpenHelper.openPraiseDetail(getContext(), userId, null);
                }
            } else {
                dismiss();
            }
        } else if (id == R.id.iv_follow) {
            // Chooses the request from the stored flag, so a failed follow-state check leaves
            // following false and the tap sends a follow.
            if (following) {
                unfollowUser();
            } else {
                followUser();
            }
        }
    }

    /**
     * The parameter is the new follow state, not whether a request succeeded: true shows the
     * cancel-follow image, false shows the follow image.
     */
    private void updateFollowState(boolean success) {
        following = success;
        followButton.setBackgroundResource(success ? R.drawable.icon_cancel_channel_follow : R.drawable.icon_channel_follow);
    }

    /**
     * A progress dialog covers the request and is cancelled in both the success and the failure
     * handler.
     */
    private void followUser() {
        final WGProgressDialog progressDialog = WGProgressDialog.show(getContext(), "加载中。。。");
        String userId = WGServiceManager.getService(SessionServiceProtocol.class).getUserId();
        // Sends the signed-in session user's id along with the viewed user's id.
        ChannelFollowUserProtocol.Param param = new ChannelFollowUserProtocol.Param(userId, this.userId);
        new ChannelFollowUserProtocol().postReq(param, new ProtocolCallback<ProtocolResult>() {
            @Override
            public void onFail(int errorCode, String errMsg, @Nullable ProtocolResult result) {
                handleFollowFail(errorCode, errMsg, result);
            }

            @Override
            public void onSuccess(ProtocolResult result) {
                handleFollowSuccess(result);
            }

            public void handleFollowSuccess(ProtocolResult result) {
                progressDialog.cancel();
                // A delivered reply counts as a follow only when result is 0; then the state flips
                // and a ChannelFollowerChangeEvent is posted.
                if (result.result == 0) {
                    updateFollowState(true);
                    WGEventBus.getDefault().postObject(new ChannelFollowerChangeEvent());
                } else {
                    WGToast.showToast(TextUtils.isEmpty(result.errMsg) ? "追随失败，请重试！" : result.errMsg);
                }
            }

            public void handleFollowFail(int errorCode, String errMsg, @Nullable ProtocolResult result) {
                progressDialog.cancel();
                // Falls back to the generic retry message when there is no result, its errMsg is
                // empty, or errorCode is negative; only otherwise is the server's errMsg shown,
                // and the errMsg parameter is not used.
                WGToast.showToast(result == null || TextUtils.isEmpty(result.errMsg) || errorCode < 0
                        ? "追随失败，请重试！" : result.errMsg);
            }
        });
    }

    /**
     * Mirrors followUser with the cancel protocol; success with result 0 sets following back to
     * false and posts the same event.
     */
    private void unfollowUser() {
        final WGProgressDialog progressDialog = WGProgressDialog.show(getContext(), "加载中。。。");
        String userId = WGServiceManager.getService(SessionServiceProtocol.class).getUserId();
        ChannelCancelFollowUserProtocol.Param param = new ChannelCancelFollowUserProtocol.Param(userId, this.userId);
        new ChannelCancelFollowUserProtocol().postReq(param, new ProtocolCallback<ProtocolResult>() {
            @Override
            public void onFail(int errorCode, String errMsg, @Nullable ProtocolResult result) {
                handleUnfollowFail(errorCode, errMsg, result);
            }

            @Override
            public void onSuccess(ProtocolResult result) {
                handleUnfollowSuccess(result);
            }

            public void handleUnfollowSuccess(ProtocolResult result) {
                progressDialog.cancel();
                if (result.result == 0) {
                    updateFollowState(false);
                    WGEventBus.getDefault().postObject(new ChannelFollowerChangeEvent());
                } else {
                    WGToast.showToast(TextUtils.isEmpty(result.errMsg) ? "操作失败，请重试！" : result.errMsg);
                }
            }

            // Every failure shows the same generic message, whatever code or result arrives.
            public void handleUnfollowFail(int i, String s, @Nullable ProtocolResult result) {
                progressDialog.cancel();
                WGToast.showToast("操作失败，请重试！");
            }
        });
    }

    /**
     * Sends the same id pair as the follow request.
     */
    private void checkFollowState() {
        String userId = WGServiceManager.getService(SessionServiceProtocol.class).getUserId();
        ChannelCheckFollowStateProtocol.Param param = new ChannelCheckFollowStateProtocol.Param(userId, this.userId);
        new ChannelCheckFollowStateProtocol().postReq(param, new ProtocolCallback<ChannelCheckFollowStateProtocol.Result>() {
            @Override
            public void onFail(int errorCode, String errMsg, @Nullable ChannelCheckFollowStateProtocol.Result result) {
                handleCheckFail(errorCode, errMsg, result);
            }

            @Override
            public void onSuccess(ChannelCheckFollowStateProtocol.Result result) {
                handleCheckSuccess(result);
            }

            public void handleCheckSuccess(ChannelCheckFollowStateProtocol.Result result) {
                // Only a follow_state of 1 counts as following; any other value leaves the follow
                // image.
                following = result.follow_state == 1;
                followButton.setVisibility(View.VISIBLE);
                updateFollowState(following);
            }

            // A failed check is only logged, so the button keeps its default follow image.
            public void handleCheckFail(int errorCode, String errMsg, @Nullable ChannelCheckFollowStateProtocol.Result result) {
                TLog.e("ChannelCheckFollowStateProtocol", "onFail  errorCode:" + errorCode + ";errMsg:" + errMsg);
            }
        });
    }

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }

    /**
     * When restricted, it shows the restriction tip as a side effect before returning false.
     */
    private boolean canOperate() {
        if (restricted) {
            ChatUtil.showRestrictedTip(getContext());
            return false;
        }
        return true;
    }
}
