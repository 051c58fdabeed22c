/*
 * Hosts a ChatView in a floating panel and chooses which conversation to show from the launching
 * intent: a dialog id, a ChatInfo or a friend uin. The current dialogId is kept so that DataModel
 * can be told when that chat becomes active and, on the next intent, inactive. Panel events such
 * as stop, end and activity results are passed on to the ChatView.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgamemi.plugin.support.v6.app.FloatViewIntent;

public class ChatDialog extends BaseFloatPanel {
    private ChatView chatView;
    private String dialogId;

    public ChatDialog(Context context) {
        super(context);
        // initView runs inside the constructor, so chatView already exists before any lifecycle
        // callback or open method uses it.
        initView(context);
    }

    public void openDialog(String dialogId,int chatType) {
        this.dialogId = dialogId;
        chatView.switchToDialog(dialogId,chatType);
        // Marks this dialog as the active chat in DataModel; onNewIntent clears the flag for the
        // previous dialog.
        DataModel.getInstance(getContext()).setChatState(dialogId,true,0);
    }

    public void openByUin(long uin) {
        chatView.switchToFriend(uin);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        handleIntent(getIntent());
        LogUtil.d("ChatDialog","onCreate intent is dialogId = "+dialogId);
    }

    /**
     * Sources are tried in order: a non-empty dialogId extra, then a chatInfo extra, then a
     * non-zero uin. For example, an intent with dialogId "" and a ChatInfo opens
     * chatInfo.dialogId. If none of them is present, nothing is opened.
     */
    private void handleIntent(Intent intent){
        if (intent != null) {
            // The field is overwritten even when the extra is missing, so an intent that only
            // carries a uin leaves dialogId null or empty.
            dialogId = intent.getStringExtra("dialogId");
            if(!TextUtils.isEmpty(dialogId)){
                openDialog(dialogId, intent.getIntExtra("chatType",0));
            }else {
                ChatInfo chatInfo = intent.getParcelableExtra("chatInfo");
                if (chatInfo != null) {
                    openDialog(chatInfo.dialogId,chatInfo.chatType);
                }else {
                    long uin = intent.getLongExtra("uin", 0);
                    if (uin != 0) {
                        openByUin(uin);
                    }
                }
            }
        }else {
            LogUtil.e("ChatDialog","intent is null");
        }
    }

    @Override
    protected void onNewIntent(FloatViewIntent intent) {
        super.onNewIntent(intent);
        // This has to run before handleIntent, because handleIntent replaces dialogId and the old
        // id would be lost.
        if(!TextUtils.isEmpty(dialogId)){
            DataModel.getInstance(getContext()).setChatState(dialogId,false,0);
        }
        handleIntent(intent);
        LogUtil.d("ChatDialog","onNewIntent intent is dialogId = "+dialogId);
    }

    @Override
    public void endPanel(){
        super.endPanel();
        // The base panel ends first, and then the ChatView releases what it holds.
        chatView.release();
    }

    private void initView(Context context) {
        setTitleMode(2);
        setSoftInputAdjust(true);
        chatView = new ChatView(getContext(),this);
        setContentView(chatView);
    }

    public void setDialogId(String dialogId){
        this.dialogId = dialogId;
    }

    public void openChatInfo(ChatInfo info){
        // Works like openDialog, but hands the whole ChatInfo to the view.
        chatView.switchToChat(info);
        dialogId = info.dialogId;
        DataModel.getInstance(getContext()).setChatState(info.dialogId,true,0);
    }

    @Override
    protected void onFloatPanelResult(int requestCode, int resultCode, Intent intent) {
        // Result delivery is left entirely to the ChatView.
        chatView.handleActivityResult(requestCode,resultCode,intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        chatView.stopVoiceInput();
    }

    public void refreshDialogInfo(){
        if(chatView!=null){
            chatView.refreshDialogInfo();
        }
    }

    @Override
    public String getReportId() {
        return "2033";
    }
}
