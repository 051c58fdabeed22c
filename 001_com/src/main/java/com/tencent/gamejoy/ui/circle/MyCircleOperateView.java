/*
 * Builds the action buttons shown for another user's profile and handles the replies to friend and
 * follow requests. bindInfo chooses one of four layouts from the relation type, and each layout
 * attaches click listeners that are given this view. Replies arrive on messageHandler and
 * handleMessage turns them into toasts, panels, a verification dialog or a new verify request. One
 * LoadingDialog is opened when a verify request is sent and closed by the reply handlers. The
 * layout is inflated without a parent, so the host must attach getContentView() itself.
 */
package com.tencent.gamejoy.ui.circle;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.utils.DebugUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.FriendCommTypeInfo;
import com.tencent.gamejoy.ui.global.widget.LoadingDialog;
import com.tencent.gamejoy.ui.global.widget.ResultToast;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.friend.SendVerifyDialog;

/**
 * 查看其他人信息的操作界面
 *
 */
public class MyCircleOperateView extends LinearLayout implements Handler.Callback {

    /**
     * Used for inflation, resource lookups, dialogs and SendVerifyDialog built by this view.
     */
    Context context;
    private LayoutInflater inflater;
    private View contentView;
    private LinearLayout operateFrame = null;
    private TextView leftText = null;
    private TextView rightText = null;
    private LinearLayout leftLayout = null;
    private LinearLayout rightLayout = null;

    /**
     * Handler(Callback) binds to the looper of the thread that runs the constructor, so every
     * reply is processed on that thread by handleMessage.
     */
    Handler messageHandler = null;
    /**
     * Passed as the fourth argument of requestFriendVerify when a verify request is sent.
     */
    protected String addReason = "";
    /**
     * Handed to SendVerifyDialog; setUiModuleID can replace it after construction.
     */
    String uiModuleId = "";

    /**
     * Copied from the last FriendCommTypeInfo given to bindInfo; setRelation can overwrite it
     * without redrawing.
     */
    private int relationType;
    long ownerUin;
    private int operateState;
    private int operateSubState;
    private int grayColor;
    private int whiteColor;
    private LoadingDialog loadingDialog = null;

    /**
     * The fields must be assigned before initViews, because initViews reads context; the handler
     * is created last.
     */
    public MyCircleOperateView(Context context, long ownerUin, String addReason, String uiModuleId) {
        super(context);
        this.context = context;
        this.addReason = addReason;
        this.ownerUin = ownerUin;
        this.uiModuleId = uiModuleId;
        initViews();
        messageHandler = new Handler(this);
    }

    public void setUiModuleID(String uiModuleId) {
        this.uiModuleId = uiModuleId;
    }

    /**
     * Relation 0 hides the whole frame, 1 shows follow and add buttons, 2 and 3 show the message
     * button, and 4 shows pass and ignore. Any other value stores the three fields but leaves the
     * buttons as the previous binding drew them.
     */
    public void bindInfo(FriendCommTypeInfo info) {
        relationType = info.relationType;
        operateState = info.operateState;
        operateSubState = info.operateSubState;
        switch (relationType) {
            case 0:
                hideOperate();
                break;
            case 1:
                showFollowOperate(operateState, operateSubState);
                break;
            case 2:
            case 3:
                showMessageOperate(operateState, operateSubState);
                break;
            case 4:
                showPassIdentifyOperate(operateState, operateSubState);
                break;
            default:
                break;
        }
    }

    /**
     * Passing a null root means contentView is not added to this LinearLayout. Both colours are
     * read once here and reused by every show method.
     */
    private void initViews() {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.mycircle_operate_view, null);
        operateFrame = (LinearLayout) contentView.findViewById(R.id.me_frame_operate);
        leftText = (TextView) contentView.findViewById(R.id.me_operate_left);
        rightText = (TextView) contentView.findViewById(R.id.me_operate_right);
        leftLayout = (LinearLayout) contentView.findViewById(R.id.me_operate_left_layout);
        rightLayout = (LinearLayout) contentView.findViewById(R.id.me_operate_right_layout);
        whiteColor = context.getResources().getColor(R.color.gamejoy_operate_white);
        grayColor = context.getResources().getColor(R.color.gamejoy_operate_gray);
    }

    public void hideOperate() {
        operateFrame.setVisibility(View.GONE);
    }

    /***
     * 已为好友需要显示的界面
     */
    public void showMessageOperate(int operateState, int operateSubState) {
        operateFrame.setVisibility(View.VISIBLE);
        rightLayout.setVisibility(View.GONE);
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(new SendMessageClickListener(this));
        leftText.setText(R.string.me_faxiaoxi);
    }

    /***
     * 陌生人需要显示的界面
     */
    public void showFollowOperate(int operateState, int operateSubState) {
        // The switch sets only the left button and the style of the right button. The tail after
        // it always shows the frame and an add-friend right button. Example: state 2 with
        // sub-state 0 gives a follow button on the left and a grey add button; state 1 with
        // sub-state 1 hides the left button and gives white text on blue. A state outside 0 to 2
        // keeps whatever right-button style was there before.
        switch (operateState) {
            case 0:
                // 不可关注状态
                leftLayout.setVisibility(View.GONE);
                rightText.setTextColor(whiteColor);
                rightLayout.setBackgroundResource(R.drawable.operate_bg_blue);
                break;
            case 1:
            case 2:
                // 可以关注状态
                operateFrame.setVisibility(View.VISIBLE);
                if (operateSubState == 1) {
                    // 已关注
                    leftLayout.setVisibility(View.GONE);
                    rightText.setTextColor(whiteColor);
                    rightLayout.setBackgroundResource(R.drawable.operate_bg_blue);
                } else {
                    // 未关注
                    leftLayout.setVisibility(View.VISIBLE);
                    leftLayout.setOnClickListener(new FollowClickListener(this));
                    leftText.setText(R.string.me_follow_friend);

                    rightLayout.setBackgroundResource(R.drawable.operate_bg_gray);
                    rightText.setTextColor(grayColor);
                }

                break;
            default:
                break;
        }
        // This tail runs for every operateState, including the default case, so the add-friend
        // button is always present in this layout.
        operateFrame.setVisibility(View.VISIBLE);
        rightLayout.setVisibility(View.VISIBLE);
        rightLayout.setOnClickListener(new AddFriendClickListener(this));
        rightText.setText(R.string.me_add_friend);
    }

    /**
     * Both buttons are shown: the left passes the verification and the right, drawn in grey,
     * ignores it.
     */
    public void showPassIdentifyOperate(int operateState, int operateSubState) {
        // 待验证状态
        operateFrame.setVisibility(View.VISIBLE);
        rightLayout.setVisibility(View.VISIBLE);
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(new PassVerifyClickListener(this));
        leftText.setText(R.string.me_pass_identify);
        rightLayout.setOnClickListener(new IgnoreVerifyClickListener(this));
        rightText.setTextColor(grayColor);
        rightLayout.setBackgroundResource(R.drawable.operate_bg_gray);
        rightText.setText(R.string.me_inogore_identify);

    }

    /**
     * Returning true tells the Handler the message was consumed; returning false lets the
     * Handler's own handleMessage see it.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg == null) {
            return false;
        }

        switch (msg.what) {
            // msg.obj carries the reason text, and null is sent as an empty string. The request
            // receives messageHandler so that its reply codes come back here. The loading dialog
            // opens after the request is issued.
            case 1: {
                String reason = (String) msg.obj;

                if (reason == null) {
                    reason = "";
                }
                MainLogicCtrl.friendManager.requestFriendVerify(ownerUin, reason, messageHandler, addReason, "");

                showLoadingDialog();
                return true;
            }
            // Shows a platform panel rather than a toast: arg1 0 gives the send-success text, 402
            // the already-friend text, and anything else the failure text. This case leaves the
            // loading dialog open.
            case 9527: {
                int erroCode = Integer.valueOf(msg.arg1);

                if (erroCode == 0) {
                    DataModel.getPlatformFactory()
                            .showPanel(R.string.chatplug_add_friend_send_success,
                                    PluginConstant.context);
                } else if (erroCode == 402) {
                    DataModel.getPlatformFactory()
                            .showPanel(R.string.msg_isalready_yourfriend,
                                    PluginConstant.context);
                } else {
                    DataModel.getPlatformFactory()
                            .showPanel(R.string.chatplug_add_friend_send_failed,
                                    PluginConstant.context);
                }
                return true;
            }
            // Error 400 opens SendVerifyDialog for ownerUin with messageHandler and uiModuleId.
            // Error 402 shows the already-friend toast, and any other code shows msg.obj only when
            // it is non-empty. The dialog is closed in every branch.
            case 6171: {
                int errorCode = Integer.valueOf(msg.arg1);
                String errorMsg = (String) msg.obj;
                if (errorCode == 400) {
                    // 对方隐私设置问题，验证好友
                    SendVerifyDialog sendVerify = new SendVerifyDialog(context, ownerUin,
                            PluginConstant.getNickName(),
                            messageHandler, uiModuleId);
                    sendVerify.show();
                } else if (errorCode == 402) {
                    showToast(context.getResources().getString(R.string.msg_isalready_yourfriend), true);
                } else if(!TextUtils.isEmpty(errorMsg)){
                    showToast(errorMsg,true);
                }
                dismissLoadingDialog();
                return true;
            }
            // Codes 6170, 6172 and 6174 each close the loading dialog and show a ResultToast; 6172
            // uses the success text and the other two use the already-added text.
            case 6170: {
                dismissLoadingDialog();
                showResultToast(R.string.add_friend_sendmsg_added);
            }
            return true;
            case 6172: {
                dismissLoadingDialog();
                showResultToast(R.string.add_friend_sendmsg_success);
            }
            return true;
            case 6174:
            {
                showResultToast(R.string.add_friend_sendmsg_added);
                dismissLoadingDialog();
                return true;
            }
            // A shared failure branch: arg1 402 shows the already-friend text, 412 the
            // already-followed text, and anything else the fixed failure message.
            case 6175:
            case 8505:
            case 6189:
            case 6173: {
                int errCode = Integer.valueOf(msg.arg1);
                if (errCode == 402) {
                    showToast(context.getResources().getString(R.string.msg_isalready_yourfriend), true);
                } else if (errCode == 412) {
                    showToast(context.getResources().getString(R.string.msg_isalready_followed), true);
                } else if (!TextUtils.isEmpty(null)) {
                    showToast(null, true);
                } else {
                    showToast("糟糕，失败了", true);
                }

                dismissLoadingDialog();
                return true;
            }
            // The follow-success toast, followed by closing the loading dialog.
            case 8504:
                showToast("关注成功", true);
                dismissLoadingDialog();
                return true;
            case 6188:
                showResultToast(R.string.add_friend_sendmsg_ignore);
                dismissLoadingDialog();
                return true;
            default:
                return false;
        }
    }

    private void showResultToast(int resId) {
        ResultToast resultToast = new ResultToast(context, resId);
        resultToast.show();
    }

    /**
     * The toast appears in debug builds or when the flag is true. Every call in this view passes
     * true, so it always shows. It uses the application context, so it does not hold this view's
     * context.
     */
    private void showToast(String text, boolean duration) {
        if (DebugUtil.isDebug() || duration) {
            Toast.makeText(DLApp.getAppContext(), text, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Lets the host close a pending loading dialog, for example when the page goes away.
     */
    public void finishOperate() {
        dismissLoadingDialog();
    }

    /**
     * The dialog is created lazily and is not shown again while already visible.
     */
    final void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * The field is nulled so the next showLoadingDialog builds a fresh dialog. The method does
     * nothing when no dialog exists.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Only stores the value; bindInfo must be called to change the buttons.
     */
    public void setRelation(int relation) {
        this.relationType = relation;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setOwnerUin(long ownerUin) {
        this.ownerUin = ownerUin;
    }

    public long getOwnerUin() {
        return ownerUin;
    }

}
