/*
 * Shows a user's profile page: identity, channel details, praise statistics, a voice intro player
 * or recorder, game roles, and, when the page belongs to someone else, follow and private-message
 * actions. onCreate binds views, reads the "userId" intent parameter (finishing when it is empty),
 * then starts independent asynchronous loads for the profile, the game roles and, for other users,
 * the follow state. The userId field set there is sent by every later request. The following flag
 * mirrors the server's follow state and decides whether a tap follows or unfollows. When the
 * "type" intent parameter is "1", the page switches to a personal-center mode that hides the
 * header and skips the profile and role loads.
 */
package com.tencent.wegame.channel.homepage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.AudioBean;
import com.tencent.wegame.channel.GameRoleContainerView;
import com.tencent.wegame.channel.R;
import com.tencent.wegame.channel.R2;
import com.tencent.wegame.channel.event.Event;
import com.tencent.wegame.channel.protocol.GetUserGameRoleInfoProtocol;
import com.tencent.wegame.channel.ui.view.AvatarView;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.recyclerview.PullToRefreshRecyclerView;
import com.tencent.wegame.common.ui.WGProgressDialog;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.SimpleInputComponent;
import com.tencent.wegame.common.ui.dialog.SimpleInputView;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.common.utils.StringUtils;
import com.tencent.wegame.common.view.RecordVoicePlayView;
import com.tencent.wegame.event.ChannelFollowerChangeEvent;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.GetUserChannelInfoServiceProtocol;
import com.tencent.wegame.framework.services.business.RecordVoiceServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamevoice.protocol.ChannelCancelFollowUserProtocol;
import com.tencent.wegame.gamevoice.protocol.ChannelCheckFollowStateProtocol;
import com.tencent.wegame.gamevoice.protocol.ChannelFollowUserProtocol;
import com.tencent.wegame.gamevoice.protocol.SendPrivateMsgProtocol;
import com.tencent.wegame.util.ActivityOpenHelper;
import com.tencent.wegame.util.GamejoyUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomepageActivity extends WGActivity implements View.OnClickListener {

    /**
     * Obtained once in the constructor and shared by the voice play view and onDestroy. It can be
     * null, which onDestroy checks for.
     */
    private RecordVoiceServiceProtocol recordVoiceService;
    private String userId;
    /**
     * Mirrors whether the current user follows this profile. It is false until checkFollowState or
     * a follow or unfollow request succeeds, so a tap before that always tries to follow.
     */
    private boolean following;

    @BindView(R2.id.profileHeader)
    AvatarView mAvatar;
    @BindView(R2.id.userName)
    TextView mNickname;
    @BindView(R2.id.praiseKingText)
    TextView praiseKingText;
    @BindView(R2.id.praiseNumberText)
    TextView praiseNumberText;
    @BindView(R2.id.userIdText)
    TextView mUserIdView;
    @BindView(R2.id.edit)
    View mActionContainer;
    @BindView(R2.id.tv_follow)
    TextView tvFollow;
    @BindView(R2.id.userCredit)
    TextView mCredit;
    @BindView(R2.id.tv_send_private_msg)
    TextView tvSendPrivateMsg;
    @BindView(R2.id.refreshLayout)
    PullToRefreshRecyclerView mRecyclerView;
    @BindView(R2.id.role_container_layout)
    FrameLayout mRoleContainer;

    @BindView(R2.id.recordVoicePlayView)
    RecordVoicePlayView mRecordVoicePlayView;

    /**
     * Created lazily on the first private-message tap and reused for later ones.
     */
    private SimpleInputComponent inputComponent;

    /**
     * The service manager instance is touched before getService, so the voice service is available
     * before onCreate runs.
     */
    public HomepageActivity(){
        WGServiceManager.getInstance();
        recordVoiceService = WGServiceManager.getService(RecordVoiceServiceProtocol.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Must run before loadRoleData, because it sets this.userId, which the role request sends.
        loadUserInfo();
        loadRoleData();
        // The subscription lives from here until onDestroy, so role events are handled only while
        // the activity exists.
        EventBus.getDefault().register(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops intro playback once the page is no longer visible.
        if(mRecordVoicePlayView != null){
            mRecordVoicePlayView.stopAudioPlay();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any recording still in progress, so it does not outlive the page.
        if (recordVoiceService != null) {
            recordVoiceService.cancelRecord();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initViews() {
        // Must come before the listener setup below, because tvFollow and tvSendPrivateMsg are
        // fields filled by this bind.
        ButterKnife.bind(this);

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.praiseNumberText).setOnClickListener(this);
        tvFollow.setOnClickListener(this);
        tvSendPrivateMsg.setOnClickListener(this);
    }

    private void loadUserInfo() {
        // This local shadows the field. An empty id closes the page, and nothing below runs.
        final String userId = getIntentParameter("userId");
        if (TextUtils.isEmpty(userId)) {
            finish();
            return;
        }
        this.userId = userId;

        // The follow and message actions are hidden on the user's own profile.
        mActionContainer.setVisibility(GamejoyUtils.isCurrentUser(this.userId) ? View.GONE : View.VISIBLE);

        // Only the own profile shows the arrow, matching onClick, where a praise tap opens the
        // praise log only for the current user. Other profiles instead query the follow state.
        if(GamejoyUtils.getCurrentUserId().equals(this.userId)) {
            praiseNumberText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_praise_number, 0, R.drawable.common_right_gray_arrow, 0);//箭头
        }else {
            praiseNumberText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_praise_number, 0, 0, 0);
            checkFollowState();
        }

        mUserIdView.setText(("ID:" + this.userId));

        mRecyclerView.initAdapter(new HomepageRecyclerAdapter(this, userId));

        // Personal-center mode shows a navigation bar and the "my channel" title instead of the
        // header, and it never requests the profile.
        if ("1".equals(getIntentParameter("type"))) {
            dynamicAddNavBar();
            findViewById(R.id.header).setVisibility(View.GONE);
            setTitle(R.string.my_channel);
        } else {
            WGServiceManager.getService(GetUserChannelInfoServiceProtocol.class).getUserChannelInfo(userId, new GetUserChannelInfoServiceProtocol.ResultCallback<GetUserChannelInfoServiceProtocol.UserInfo>() {
                @Override
                public void onSuccess(GetUserChannelInfoServiceProtocol.UserInfo data) {
                    // The avatar is given data before the null check below, so it receives null
                    // too when the service returns none.
                    mAvatar.setUserInfo(data);

                    // These defaults apply when data or data.channel is null: the credit falls
                    // back to the placeholder text, and the voice view is set up for recording.
                    long joinTime = 0;
                    String credit = "";
                    boolean isPlayVoice = false;
                    if(data != null){
                        GamejoyUtils.setNameWithIcons(mNickname,data.userId,data.gender, data.channel.role);//昵称与icon
                        if(data.channel != null){
                            joinTime = data.channel.joinTime;

                            // The credit line shows the channel's channelId value.
                            credit  = data.channel.channelId;

                            // A non-empty channelName switches the nickname to the C8_GJ color.
                            Boolean hasNickName = !TextUtils.isEmpty(data.channel.channelName);
                            if (hasNickName) {
                                mNickname.setTextColor(getResources().getColor(R.color.C8_GJ));
                            }

                            if(data.channel.extra != null ){
                                AudioBean bean = null;
                                if (data.channel.extra instanceof AudioBean){
                                    bean = (AudioBean) data.channel.extra;
                                }
                                // Only an AudioBean with status 1 is played. Any other extra, or a
                                // bean with another status, falls through to the recording setup
                                // below.
                                if(bean != null && bean.status == 1){
                                    isPlayVoice = true;
                                    mRecordVoicePlayView.initParams(recordVoiceService,bean);
                                }
                            }

                            ImageView praiseIcon = (ImageView)findViewById(com.tencent.wegame.gamevoice.R.id.img_praise_icon);
                            findViewById(R.id.praiseContainer).setVisibility(View.VISIBLE);
                            // With a join url, the icon loads from noticeUrl, the text shows
                            // joinUrl, and taps do nothing. Otherwise a placeholder icon is shown,
                            // and tapping explains the requirement with a toast.
                            if (data.channel.hasJoinUrl()) {
                                WGImageLoader.displayImage(data.channel.noticeUrl, praiseIcon);
                                praiseKingText.setText(data.channel.joinUrl);
                                praiseKingText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.C1_GJ));
                                praiseKingText.setOnClickListener(null);
                            } else {
                                praiseIcon.setImageResource(com.tencent.wegame.gamevoice.R.drawable.icon_unget_praise_king);
                                praiseKingText.setText("未获得");
                                praiseKingText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.C2_GJ));
                                praiseKingText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        WGToast.showToast(getApplicationContext(),"达到1000赞点亮图标");
                                    }
                                });
                            }
                            //点赞统计
                            praiseNumberText.setText("" + StringUtils.processUpNum(data.channel.level));
                        }

                    }
                    //主页认证显示策略
                    mCredit.setText(TextUtils.isEmpty(credit) ? "暂无认证信息" : credit);

                    // No playable intro exists, so the view is reset without a bean and offered
                    // for recording with this user id and joinTime. The callback only reports a
                    // statistic.
                    if (!isPlayVoice) {
                        final String finalUserId = userId;
                        final long finalJoinTime = joinTime;
                        mRecordVoicePlayView.initParams(recordVoiceService,null,null,false,true);
                        mRecordVoicePlayView.enableRecordIfNeeded(true,finalUserId,finalJoinTime, new com.tencent.wegame.common.utils.Callback() {
                            @Override
                            public void callback(Object o) {
                                StatisticUtils.report(600,23960);
                            }
                        });

                    }

                }

                @Override
                public void onFail(String errMsg) {
                    // On failure only a toast is shown, and the profile views keep their layout
                    // defaults.
                    WGToast.showToast(getApplicationContext(), "" + errMsg);
                }
            });
        }
    }

    /**
     * Both overloads run on the main thread with priority 5 and simply reload the roles; EventBus
     * picks the overload by event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 5)//角色信息更新
    public void updateRoleData(Event.UpdateRoleEvent event) {
        loadRoleData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 5)//切换角色
    public void updateRoleData(Event.SwitchRoleEvent event) {
        loadRoleData();
    }


    private void loadRoleData() {
        // In personal-center mode the roles are never requested, so these events have no effect
        // there.
        if(!"1".equals(getIntentParameter("type"))) {//非个人中心才显示角色信息
            final GetUserGameRoleInfoProtocol.Param param = new GetUserGameRoleInfoProtocol.Param();
            param.user_id = this.userId;
            // is_guest is 0 for the own profile and 1 for others. The same value later tells
            // bindRoles which view to build.
            if (GamejoyUtils.getCurrentUserId().equals(this.userId)) {
                param.is_guest = 0;//查看自己
            } else {
                param.is_guest = 1;//查看他人
            }

            GetUserGameRoleInfoProtocol protocol = new GetUserGameRoleInfoProtocol();
            protocol.postReq(param, new ProtocolCallback<GetUserGameRoleInfoProtocol.Result>() {
                @Override
                public void onFail(int errorCode, String errMsg, @Nullable GetUserGameRoleInfoProtocol.Result result) {
                    TLog.e("HomepageActivity", "GetUserGameRoleInfoProtocol onFail errorCode = " + errorCode + " errMsg" + errMsg);
                }

                @Override
                public void onSuccess(GetUserGameRoleInfoProtocol.Result result) {
                    TLog.i("HomepageActivity", "GetUserGameRoleInfoProtocol onSuccess");

                    if (result != null){
                        mRoleContainer.setVisibility(View.VISIBLE);
                        // Clearing first makes each reload, including the ones triggered by
                        // events, replace the previous role view instead of stacking another one.
                        mRoleContainer.removeAllViews();

                        GameRoleContainerView gameRoleContainerView = new GameRoleContainerView(HomepageActivity.this);
                        gameRoleContainerView.bindRoles(param.is_guest,result.is_all_hide,result.game_roles);

                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        mRoleContainer.addView(gameRoleContainerView,params);
                    }
                }
            });
        }
    }
    @Override
    public void onClick(View v) {
        final int id = v.getId();

        if (id == R.id.back) {
            finish();
        }else if (id == R.id.praiseNumberText) {//赞的统计
            // On other profiles the praise tap does nothing.
            if (userId.equals(GamejoyUtils.getCurrentUserId())) {//如果为自己
                ActivityOpenHelper.openUserPraiseLog(this, userId, null);
                StatisticUtils.report(600, 23920);
            }
        } else if (id == R.id.tv_follow) {
            // The statistic id is chosen from the state before the request, because following
            // changes only when the asynchronous request succeeds. For example, while following is
            // true, the tap reports 23919 and unfollows.
            int statId = following ? 23919 : 23918;

            if (following) {
                cancelFollow();
            } else {
                followUser();
            }
            StatisticUtils.report(600, statId);

        } else if (id == R.id.tv_send_private_msg) {
            // The input keeps its text after send, so an empty message leaves the dialog open.
            // actionSend clears and dismisses it itself once a message is valid.
            if (inputComponent == null) {
                inputComponent = new SimpleInputComponent(this);
                inputComponent.getInputView().setMaxLength(200);
                inputComponent.getInputView().setClearAfterSend(false);
                inputComponent.getInputView().setCallback(new SimpleInputView.SimpleInputCallback() {
                    @Override
                    public void actionSend(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            WGToast.showToast(HomepageActivity.this, "请输入聊天内容");
                            return;
                        }

                        // replaceAll matches pairs without overlap, so one pass is not enough. For
                        // example, "a\n\n\nb" becomes "a\n\nb" on the first pass and "a\nb" on the
                        // second.
                        while (msg.contains("\n\n")) {
                            msg = msg.replaceAll("\n\n", "\n");
                        }

                        inputComponent.getInputView().setText("");
                        inputComponent.dismiss();
                        sendPrivateMsg(msg);
                    }
                });
            }
            inputComponent.show();
        }
    }


    /**
     * Keeps the flag and the button label in step, so the next tap picks the right action.
     */
    private void updateFollowState(boolean isFollow) {
        following = isFollow;
        tvFollow.setText(isFollow ? "取消追随" : "追随");
    }

    private void followUser() {
        // The progress dialog stays up until either callback cancels it.
        WGProgressDialog dialog = WGProgressDialog.show(this, "加载中。。。");
        // Despite the variable name, the value is the session user name, sent with the target
        // userId.
        String accountType = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();

        ChannelFollowUserProtocol protocol = new ChannelFollowUserProtocol();
        protocol.postReq(new ChannelFollowUserProtocol.Param(accountType, this.userId), new ProtocolCallback<ProtocolResult>() {
            @Override
            public void onFail(int errorCode, String errMsg, @Nullable ProtocolResult result) {
                dialog.cancel();
                // The server's message is shown only when a result exists, its errMsg is not
                // empty, and errorCode is not negative. Otherwise a generic retry message is
                // shown.
                if (result == null || TextUtils.isEmpty(result.errMsg) || errorCode < 0) {
                    WGToast.showToast("追随失败，请重试！");
                } else {
                    WGToast.showToast(result.errMsg);
                }
            }

            @Override
            public void onSuccess(ProtocolResult result) {
                dialog.cancel();
                // A result code of 0 means success. The change event lets the followers page
                // refresh.
                if (result.result == 0) {
                    updateFollowState(true);
                    //更新粉丝页面
                    ChannelFollowerChangeEvent followerChangeEvent = new ChannelFollowerChangeEvent();
                    WGEventBus.getDefault().postObject(followerChangeEvent);
                    WGToast.showToast("追随成功，首页下拉可查看！");
                } else {
                    WGToast.showToast( TextUtils.isEmpty(result.errMsg) ? "操作失败，请重试！" :result.errMsg);
                }
            }
        });
    }

    private void cancelFollow() {
        WGProgressDialog dialog = WGProgressDialog.show(this, "加载中。。。");
        String accountType =WGServiceManager.getService(SessionServiceProtocol.class).getUserName();

        ChannelCancelFollowUserProtocol protocol = new ChannelCancelFollowUserProtocol();
        protocol.postReq(new ChannelCancelFollowUserProtocol.Param(accountType, userId), new ProtocolCallback<ProtocolResult>() {
            @Override
            public void onFail(int errorCode, String errMsg, @Nullable ProtocolResult result) {
                dialog.cancel();
                // Unlike followUser, a failure here always shows the generic message.
                WGToast.showToast("操作失败，请重试！");
            }

            @Override
            public void onSuccess(ProtocolResult result) {
                dialog.cancel();
                if (result.result == 0) {
                    updateFollowState(false);
                    //更新粉丝页面
                    ChannelFollowerChangeEvent followerChangeEvent = new ChannelFollowerChangeEvent();
                    WGEventBus.getDefault().postObject(followerChangeEvent);
                } else {
                    WGToast.showToast(TextUtils.isEmpty(result.errMsg) ? "操作失败，请重试！" : result.errMsg);
                }

            }
        });
    }

    /**
     * The follow button becomes visible only after this query succeeds. On failure the error is
     * only logged, and the button keeps its layout visibility.
     */
    private void checkFollowState() {//查询当前用户是否已追随该用户
        String accountType =WGServiceManager.getService(SessionServiceProtocol.class).getUserName();

        ChannelCheckFollowStateProtocol protocol = new ChannelCheckFollowStateProtocol();
        protocol.postReq(new ChannelCheckFollowStateProtocol.Param(accountType, userId), new ProtocolCallback<ChannelCheckFollowStateProtocol.Result>() {
            @Override
            public void onFail(int errorCode, String errMsg, @Nullable ChannelCheckFollowStateProtocol.Result result) {
                TLog.e("ChannelCheckFollowStateProtocol", "onFail  errorCode:" + errorCode + ";errMsg:" + errMsg);
            }

            @Override
            public void onSuccess(ChannelCheckFollowStateProtocol.Result result) {
                // The guard skips view updates when the response arrives after the activity is
                // destroyed.
                if (!isDestroyed()) {
                    following = result.follow_state == 1;
                    tvFollow.setVisibility(View.VISIBLE);
                    updateFollowState(following);
                }
            }
        });
    }

    private void sendPrivateMsg(String msg) {
        // The statistic is reported for every send attempt, before the outcome is known.
        StatisticUtils.report(600, 23476);

        WGProgressDialog dialog = WGProgressDialog.show(this, "  发送中。。。");
        String accountType =WGServiceManager.getService(SessionServiceProtocol.class).getUserName();

        SendPrivateMsgProtocol protocol = new SendPrivateMsgProtocol();
        // The request carries the session user name, the current user's nickname, the target
        // userId and the cleaned message.
        protocol.postReq(new SendPrivateMsgProtocol.Param(accountType, GamejoyUtils.getCurrentUser().getNickname(), userId, msg), new ProtocolCallback<ProtocolResult>() {
                    @Override
                    public void onFail(int errorCode, String errMsg, @Nullable ProtocolResult result) {
                        // After the activity is destroyed, nothing is touched, including the
                        // dialog.
                        if (!isDestroyed()) {
                            dialog.cancel();
                            WGToast.showToast(result != null && !TextUtils.isEmpty(result.errMsg) ? result.errMsg : "发送失败！");
                        }
                    }

                    @Override
                    public void onSuccess(ProtocolResult result) {
                        if (!isDestroyed()) {
                            dialog.cancel();
                            // A null result is treated as a failed send.
                            if (result == null) {
                                WGToast.showToast("发送失败！");
                            } else if (result.result == 0) {
                                WGToast.showToast("发送成功！");
                            } else {
                                WGToast.showToast(TextUtils.isEmpty(result.errMsg) ? "发送失败！" : result.errMsg);
                            }
                        }
                    }
                }
        );
    }


}
