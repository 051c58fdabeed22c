/*
 * Opens the chat screen for a logged-in user and hosts the fragment that ChatSceneCreater makes
 * from the screen's ChatProps. The props come from a serialized extra, or are built from intent
 * parameters. For voice rooms the props carry the JoinChannelBean parsed from LAUNCH_DATA, and a
 * first-create tips dialog is shown once when the props ask for it. Back presses go to the
 * fragment first.
 */
package com.tencent.wegame.gamevoice.chat.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.google.gson.Gson;
import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.ChatProps;
import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.bean.Scene;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.props.ChatContext;
import com.tencent.wegame.gamevoice.chat.tools.ChatSceneCreater;
import com.tencent.wegame.gamevoice.chat.view.dialog.FirstCreateTipsDialog;

public class ChatActivity extends WGActivity {
    public static final String CHAT_PROPS = "CHAT_PROPS";

    private BaseChatFragment chatFragment;
    private ChatProps chatProps;


    private FirstCreateTipsDialog firstCreateTipsDialog;

    public static void launch(ChatContext chatContext) {
        if (chatContext == null || chatContext.context == null)
            return;
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        Intent it = new Intent(chatContext.context, ChatActivity.class);
        if (!(chatContext.context instanceof Activity)) {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        it.putExtra(CHAT_PROPS, chatContext.props);
        chatContext.context.startActivity(it);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Props must be set before the fragment and the tips dialog read them.
        initProps();
        initFragment();
        showFirstCreateTips();
    }

    private void showFirstCreateTips() {
        JoinChannelBean joinChannelBean = getJoinChannelBean();
        // Needs the create flag plus a parsed bean with base info; the flag is then cleared so the
        // same props do not show the dialog again.
        if(chatProps != null && chatProps.onFistCreateEnter && joinChannelBean != null && joinChannelBean.channel_base_info != null){
            chatProps.onFistCreateEnter = false;
            firstCreateTipsDialog = new FirstCreateTipsDialog(this);
            firstCreateTipsDialog.setChannelId(""+joinChannelBean.channel_base_info.channel_display_id);
            firstCreateTipsDialog.playEnterAnimation();

        }
    }

    private void initProps() {
        SessionServiceProtocol sessionservice = WGServiceManager.getService(SessionServiceProtocol.class);
        // A missing session service counts as logged out, and the activity finishes.
        if (sessionservice == null || !sessionservice.isLoggedIn()) {
            getApplicationContext();
            TLog.e("ChatActivity", "ChatActivity initData not login");
            finish();
            return;
        }

        // Props passed through launch take priority over the separate intent parameters.
        chatProps = (ChatProps) getIntent().getSerializableExtra(CHAT_PROPS);

        if (chatProps == null) {
            String fromname = sessionservice.getUserName();
            Scene chatScene = Scene.get(getIntIntentParameter("chatScene", -1));
            if(chatScene == Scene.CHAT_VOICE_ROOM){
                JoinChannelBean beanJson = null;

                try{
                    String dataJsonStr = getIntent().getStringExtra("LAUNCH_DATA");
                    // A missing or malformed LAUNCH_DATA string leaves beanJson null, which the
                    // check below treats as a failure to enter.
                    beanJson = new Gson().fromJson(dataJsonStr, JoinChannelBean.class);
                }catch (Throwable e){

                }

                if(beanJson == null || beanJson.channel_base_info == null){
                    WGToast.showToast(getApplicationContext(), getString(R.string.channel_enter_failed));
                    finish();
                }else {
                    boolean onFistCreate = getBoolIntentParameter("firstCreate");
                    chatProps = initVoiceChatProps(fromname, onFistCreate, beanJson);
                }

            }else {
                // Scenes other than voice rooms get plain props naming the current user and the
                // friend parameter.
                chatProps = new ChatProps();
                chatProps.userId = fromname;
                chatProps.scene = chatScene;
                chatProps.friendId = getIntentParameter("friend");
            }
        }
    }

    /**
     * Public and static, so it needs no activity instance; it stores the bean as data, which
     * getJoinChannelBean later reads back.
     */
    public static ChatProps initVoiceChatProps(String fromname,boolean onFistCreate,  JoinChannelBean beanJson) {
        ChatProps chatProps = new ChatProps();
        chatProps.scene = Scene.CHAT_VOICE_ROOM;
        chatProps.userId = fromname;
        chatProps.onFistCreateEnter = onFistCreate;
        chatProps.data = beanJson;
        return chatProps;
    }

    private void initFragment() {
        chatFragment = ChatSceneCreater.getInstance().createChatFragment(chatProps);
        // A null fragment leaves the container empty.
        if(chatFragment != null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.replace(R.id.container, chatFragment);
            // commitAllowingStateLoss lets the commit go ahead even after state was saved, though
            // the change can be lost on restore.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    public JoinChannelBean getJoinChannelBean() {
        if(chatProps != null){
            // instanceof already rejects null; data of any other type yields null.
            if (chatProps.data != null && chatProps.data instanceof JoinChannelBean) {
                JoinChannelBean joinChannelBean = (JoinChannelBean) chatProps.data;
                return joinChannelBean;
            }
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (firstCreateTipsDialog != null) {
            // Exceptions from dismissing the dialog during teardown are ignored.
            try {
                firstCreateTipsDialog.dismiss();
            }catch (Exception e){

            }
        }
    }

    @Override
    public void onBackPressed() {

        boolean handleBack = false;

        if(chatFragment != null){
            // The fragment returns true when it handled the press, which stops the default close.
            handleBack = chatFragment.consumeBackPressed();
        }

        if(!handleBack){
            super.onBackPressed();
        }
    }
}
