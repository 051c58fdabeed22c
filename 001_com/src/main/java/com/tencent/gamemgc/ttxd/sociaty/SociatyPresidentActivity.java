/*
 * Shows a bottom-anchored dialog in which a guild president picks one of up to four preset
 * messages, edits the text and sends it to the guild. bindParams must run before the dialog is
 * first shown, because onCreate reads the message lists it stores, and sendMessage uses the game
 * area, account and result callback it stores. Sending goes through XDGHQueryGuildMessage together
 * with the current user's nickname and avatar URL from SybUserInfoManager. Success closes the
 * dialog and reports true; failure shows the server message in a toast, keeps the dialog open and
 * reports false.
 */
package com.tencent.gamemgc.ttxd.sociaty;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.gamearea.GameArea;
import com.tencent.gamemgc.model.SybUserInfoManager;

import java.util.List;

public class SociatyPresidentActivity extends Dialog {

    Context context;

    static final ALog.ALogger log = new ALog.ALogger(
            "SociatyPresidensstActivity");
    private XDGHQueryGuildMessage queryGuildMessage; // 帮助类

    private TextView cancelView;
    private View sendView;
    TextView contentView;
    private TextView message1View;
    private TextView message2View;
    private TextView message3View;
    private TextView message4View;

    private List<String> messages;
    List<String> defaultTexts;

    TextView selectedView;
    String userId;
    GameArea gameArea;
    String accountName;
    GameIdentity gameIdentity;

    private Toast toast;

    SendPresidentMessageCallback callback;

    public SociatyPresidentActivity(Context context){
        super(context);
        this.context = context;
        getContext().setTheme(android.R.style.Theme_InputMethod);
        setContentView(R.layout.mgc_xdghpresidentsend_panel);

        // The attributes object is edited before the dialog is shown: it sits at the bottom, fills
        // the width, takes its content's height and dims the screen behind it by 0.4.
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wl.dimAmount = 0.4f;

        setCanceledOnTouchOutside(true);
    }

    public void bindParams(GameIdentity gameIdentity,
                           String userId,
                           GameArea gameArea,
                           String accountName,
                           List<String> messages,
                           List<String> defaultTexts,
                           SendPresidentMessageCallback callback){
        this.gameIdentity = gameIdentity;
        this.gameArea = gameArea;
        this.userId = userId;
        this.accountName = accountName;
        this.messages = messages;
        this.defaultTexts = defaultTexts;
        this.callback = callback;

        // Both lists are expected to hold exactly four entries; a wrong size is only logged and
        // the lists are kept, since onCreate copes with any size.
        if(this.messages==null || this.messages.size()!=4){
            log.e("服务器下发的会长发送消息有误");
        }
        if(this.defaultTexts==null || this.defaultTexts.size()!=4){
            log.e("服务器下发的会长发送消息有误");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cancelView = (TextView)findViewById(R.id.cancel);
        sendView = findViewById(R.id.sendmessge);
        contentView = (TextView) findViewById(R.id.sendcontent);
        message1View = (TextView)findViewById(R.id.message1);
        message2View = (TextView)findViewById(R.id.message2);
        message3View = (TextView)findViewById(R.id.message3);
        message4View = (TextView)findViewById(R.id.message4);

        // Entries fill the four option views in order; with three messages the fourth view keeps
        // its layout text, and any entry past the fourth matches no case and is skipped.
        for(int i=0; messages!=null && i<messages.size(); i++){
            switch (i){
                case 0:
                    message1View.setText(messages.get(i));
                    break;
                case 1:
                    message2View.setText(messages.get(i));
                    break;
                case 2:
                    message3View.setText(messages.get(i));
                    break;
                case 3:
                    message4View.setText(messages.get(i));
                    break;
            }
        }
        // The content starts with the first default text, if any, and the first option selected.
        if (defaultTexts != null && !defaultTexts.isEmpty()) {
            contentView.setText(defaultTexts.get(0));
        }
        // The first option is always marked selected, even when no messages were given, so the
        // click listener always has a current view to deselect.
        selectedView = message1View;
        selectedView.setSelected(true);

        message1View.setOnClickListener(clickListener);
        message2View.setOnClickListener(clickListener);
        message3View.setOnClickListener(clickListener);
        message4View.setOnClickListener(clickListener);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        queryGuildMessage = new XDGHQueryGuildMessage();
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tapping the current option does nothing; tapping another moves the selection and
            // replaces the edited content with that option's own displayed text.
            if(v!=selectedView){
                selectedView.setSelected(false);
                selectedView = (TextView) v;
                selectedView.setSelected(true);
                setContentText(selectedView.getText().toString());
            }
        }
    };

    final void sendMessage(){
        // The sent text is whatever the content field holds at send time; an empty field is
        // rejected by XDGHQueryGuildMessage with error -1, which lands in onError and shows its
        // message as a toast.
        String guildMsg = contentView.getText().toString();

        String nickName = SybUserInfoManager.getInstance().getSybUserInfo().getNickName();
        String iconURL = SybUserInfoManager.getInstance().getSybUserInfo().getHeadUrl();

        queryGuildMessage.sendMessage(userId, gameArea.getGameAreaId(),
                accountName, guildMsg,
                gameArea.getPlatId().getValue(),
                gameArea.getAccountId().getValue(),
                nickName, iconURL,
                new XDGHQueryGuildMessage.XDGHSendGuildMessageCallback(){
                    @Override
                    public void onSuccess() {
                        // The dialog is dismissed before the caller hears of success; callback
                        // must be non-null, as both branches call it without a check.
                        dismissDialog();
                        callback.onResult(true);
                    }

                    @Override
                    public void onError(Integer errCode, String errMsg) {
                        showToast(errMsg);
                        callback.onResult(false);
                    }
                });
    }

    final void dismissDialog(){
        this.dismiss();
    }

    final void setContentText(String text){
        contentView.setText(text);
    }

    public static interface SendPresidentMessageCallback{
        void onResult(boolean isSuccess);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // 显示toast
    final void showToast(String toastText){
        // One Toast is kept and only its text replaced, so quick repeated errors update a single
        // toast rather than queue several.
        if (toast == null) {
            toast = Toast.makeText(DLApp.getAppContext(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(toastText);
        toast.show();
    }
}
