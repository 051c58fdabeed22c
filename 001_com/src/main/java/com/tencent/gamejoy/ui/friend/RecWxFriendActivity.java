/*
 * Lists the user's wx friends and offers an invite button, with every async reply routed through
 * one Handler whose callback is this activity. onCreate wires the views and calls
 * requestWxFriends, which shows a dimmed loading indicator and asks MainLogicCtrl.protocolSend to
 * reply to that handler. handleMessage then either fills the adapter or shows the empty view. On
 * the authorization path it reacts to the token or the error object posted back.
 */
package com.tencent.gamejoy.ui.friend;

import TelreZo.TStartExtInfo;
import TelreZo.TStartInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.start.StartInfoCtrl;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;

import java.util.List;

import belsaren.wxlogin.WXAcessToken;
import belsaren.wxlogin.WXErr;

public class RecWxFriendActivity extends TActivity implements Handler.Callback {
    private RecWxFriendAdapter friendAdapter;

    private ListView friendListView;

    /**
     * Created in onCreate with this activity as its callback. It is passed both to the friend
     * request and to the auth dialog, so their messages land in handleMessage.
     */
    private Handler handler;

    QQGameEmptyView emptyView = null;

    private View inviteButton = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setGestureEnabled(false);
        handler = new Handler(this);

        setContentView(R.layout.activity_friend_recwxfriend);
        setTitleRes(R.string.add_wx_friends);

        friendListView = (ListView) findViewById(R.id.friend_recwx_list);
        inviteButton = findViewById(R.id.invite_wx_friend);
        inviteButton.setOnClickListener(new WxInviteClickListener(this));

        friendAdapter = new RecWxFriendAdapter(this);
        friendListView.setAdapter(friendAdapter);

        emptyView = (QQGameEmptyView) findViewById(R.id.friend_rexwx_empty_view);
        emptyView.setMessage(R.string.rec_wxfriend_empty_text);

        this.requestWxFriends();

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages that arrive after finish or destroy are dropped, so no view is touched on a
        // closing screen. Returning false lets the Handler's own handleMessage run as well, which
        // does nothing for a plain Handler.
        if (isFinishing() || destroyed) {
            return false;
        }

        switch (msg.what) {
            // Message 8707 carries the friend list in obj. A null or empty list shows the empty
            // view, and a non-empty one shows the list with the empty view hidden.
            case 8707: {
                hideLoading();
                List list = (List) msg.obj;
                hideLoading();
                if (list != null && list.size() > 0) {
                    friendAdapter.setDatas(list);
                    if (emptyView != null)
                        emptyView.setVisibility(View.GONE);
                    if (friendListView != null)
                        friendListView.setVisibility(View.VISIBLE);
                } else {
                    // 好友列表为空
                    if (emptyView != null)
                        emptyView.setVisibility(View.VISIBLE);
                    if (friendListView != null)
                        friendListView.setVisibility(View.GONE);
                }
                break;
            }
            // Message 8708 hides the loading indicator. When arg1 is 416 it opens the wx auth
            // dialog, which is handed this handler; any other arg1 falls back to the empty view.
            case 8708: {
                hideLoading();
                if (msg.arg1 == 416) {
                    UIToolsAssitant.dialogHelper.showWxAuthDialog(this, handler);
                } else {
                    // 好友列表为空
                    if (emptyView != null)
                        emptyView.setVisibility(View.VISIBLE);
                    if (friendListView != null)
                        friendListView.setVisibility(View.GONE);
                }
                break;
            }
            // Message 8700 only shows the loading indicator.
            case 8700: {
                showLoading();
                break;
            }
            // Message 8701 carries either a WXAcessToken or a WXErr in obj. Any other obj only
            // hides the loading indicator.
            case 8701: {
                hideLoading();
                if (msg.obj instanceof WXAcessToken) {
                    WXAcessToken wxAcessToken = (WXAcessToken) msg.obj;
                    BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getSelfUserInfo((Handler) null);
                    String accountOpenId = "";
                    if (userInfo != null) {
                        accountOpenId = userInfo.getAccoutInfo().wechatOpenId;
                    }

                    // Friends are requested again only when the authorized openid equals the
                    // account's bound wechatOpenId. Otherwise sybLoginManager.clearWxToken() runs and the
                    // user is told to authorize with the bound account.
                    if (accountOpenId != null && accountOpenId.equals(wxAcessToken.openid)) {
                        this.requestWxFriends();
                    } else {
                        MainLogicCtrl.sybLoginManager.clearWxToken();
                        showBindWechatDialog();
                    }
                } else if (msg.obj instanceof WXErr) {
                    WXErr wxErr = (WXErr) msg.obj;
                    showToast(wxErr.errmsg);
                }
                break;
            }

        }

        return false;
    }

    /**
     * Tells the user to authorize with the bound account. The dialog names the account's
     * wechatName when it is known; TextUtils.isEmpty sends both a null and an empty name to the
     * generic message.
     */
    private void showBindWechatDialog() {
        AlertDialogCustom.Configuration configuration = new AlertDialogCustom.Configuration();
        configuration.title = "不同的微信账号";
        BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getSelfUserInfo((Handler) null);
        String wechatName = null;
        if (userInfo != null && userInfo.getAccoutInfo() != null) {
            wechatName = userInfo.getAccoutInfo().wechatName;
        }

        if (TextUtils.isEmpty(wechatName)) {
            configuration.message = "请使用绑定的微信账号授权！";
        } else {
            configuration.message = "请使用" + wechatName + "微信账号授权！";
        }
        configuration.okButtonResIds[0] = R.string.dialog_btn_ok;
        AlertDialogCustom dialog = new AlertDialogCustom(this, R.style.dialog, configuration);
        dialog.showSingleButton(new DialogDismissClickListener(this, dialog));
        dialog.show();
    }

    /**
     * No extras are passed, because the screen loads its data itself in onCreate.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RecWxFriendActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainLogicCtrl.statics.reportEvent(303);
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    @Override
    public String hasBaseApplication() {
        return "1059";
    }

    /**
     * Called from onCreate and again when a token with the matching openid arrives, so the friend
     * list is fetched again after authorization succeeds.
     */
    private void requestWxFriends() {
        // The dim flag is set before showLoading, so the inherited loading indicator is shown
        // dimmed.
        dimLoading = true;
        this.showLoading();
        MainLogicCtrl.protocolSend.requestWxFriends(handler);
    }

    /**
     * Returns the start info's non-empty wechatInviteUrl when there is one, and otherwise the
     * built-in default. A null start info also gives the default. Start info is read fresh on each
     * call.
     */
    public String getWechatInviteUrl() {
        String url = "http://invite.example";
        TStartInfo startInfo = StartInfoCtrl.getStartInfo();
        if (startInfo != null) {
            TStartExtInfo extInfo = startInfo.startExtInfo;
            if (!TextUtils.isEmpty(extInfo.wechatInviteUrl)) {
                url = extInfo.wechatInviteUrl;
            }
        }
        return url;
    }
}
