/*
 * Lets the user add a description to a recorded video and then starts its upload. startUpload
 * passes the file path and game package as extras; loadState and onCreate read them back, and
 * onSaveInstanceState writes them into the saved bundle. A text watcher shows how many of 400
 * characters remain. The title bar's right button gets ShareVideoActionClickListener; onConfirm
 * checks the network, sends an upload intent to a service and then moves to the screen chosen by
 * the static shareTarget, which setShareTarget has to set before confirming.
 */
package com.tencent.gamejoy.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncMarkImageView;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.component.utils.StringUtils;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.QQGameActivityManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.game.MyGameMomentActivity;

public class ShareVideoActivity extends TActivity implements TextWatcher {

    private AsyncMarkImageView thumbnail;

    private EditText descInput;

    private TextView wordsLeft;

    private String videoPath;

    private String gamePkgName;

    protected Handler handler = new ShareVideoHandler(this);

    /**
     * These codes are compared with shareTarget in onConfirm; any other value, including the
     * default 0, just finishes this screen.
     */
    public static int TARGET_MOMENT = 1;

    public static int TARGET_USER = 2;

    public static int TARGET_GAME = 3;

    /**
     * Static, so a value set through setShareTarget lasts across instances until it is set again.
     */
    static int shareTarget = 0;

    /**
     * Static like shareTarget; set through setSourceId.
     */
    static long sourceId = 0;

    public static void startUpload(Context context, String pkgName,
            String videoPath) {
        // A null or empty path starts nothing.
        if (!TextUtils.isEmpty(videoPath)) {
            Intent intent = new Intent(context, ShareVideoActivity.class);
            if (videoPath != null) {
                intent.putExtra("video_path", videoPath);
            }
            if (pkgName != null) {
                intent.putExtra("game_package_name", pkgName);
            }
            context.startActivity(intent);
        }
    }

    public static void setShareTarget(int target) {
        shareTarget = target;
    }

    public static void setSourceId(long id) {
        sourceId = id;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_share_video);
        // Reads the saved bundle, or the intent extras when there is none, before the views are
        // set up.
        loadState(arg0);

        descInput = (EditText) findViewById(R.id.share_video_description);
        thumbnail = (AsyncMarkImageView) findViewById(R.id.share_video_thumbnail);
        thumbnail.setMarkerVisible(true);
        thumbnail.setMarkerPosition(1);
        thumbnail.setMarker(R.drawable.home_ic_play);

        wordsLeft = (TextView) findViewById(R.id.words_imply);
        // 400 is the count shown before any typing, the same limit onTextChanged counts from.
        wordsLeft.setText(String.valueOf(400));

        descInput.addTextChangedListener(this);

        Intent intent = getIntent();
        // These extras are read after loadState, so they replace the values it restored, and a
        // missing extra sets the field to null.
        if (intent != null) {
            videoPath = intent.getStringExtra("video_path");
            gamePkgName = intent.getStringExtra("game_package_name");
        }
        if (TextUtils.isEmpty(videoPath)) {
            showToast("获取视频地址失败.");
        } else {
            // The thumbnail is loaded from the video's own file path.
            thumbnail.setAsyncImageUrl(videoPath);
        }
        setTitleRes(R.string.software_share_title);
        getTitlebar().getRightTextView().setText("完成");
        getTitlebar().getRightLayout().setOnClickListener(new ShareVideoActionClickListener(this));
    }

    private void loadState(Bundle state) {
        // With no saved state, such as on a first launch, the intent extras are used instead.
        if (state == null) {
            Intent intent = getIntent();
            if (intent != null) {
                state = intent.getExtras();
            }
        }
        if (state != null) {
            videoPath = state.getString("video_path");
            gamePkgName = state.getString("game_package_name");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainLogicCtrl.statics.reportEvent(315);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys that loadState reads.
        outState.putString("video_path", videoPath);
        outState.putString("game_package_name", gamePkgName);
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY_TEXTMENU;
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    // 显示剩余可输入字数
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: after 150 characters, 400 - 150 shows 250.
        wordsLeft.setText(String.valueOf(400
                - s.length()));
    }

    public void afterTextChanged(Editable s) {
    }

    final void onConfirm() {
        // Without a network, the keyboard is hidden and an error toast shown; nothing is uploaded
        // and the screen stays open.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Tools.hideSoftKeyBroad(this, descInput);
            showToastRes(R.string.search_network_error);
        } else {
            // The upload is handed to a service before navigating, so it does not depend on which
            // screen follows.
            uploadVideo();
            if (shareTarget == TARGET_MOMENT) {
                MyGameMomentActivity.start(ShareVideoActivity.this, gamePkgName, null);
            } else if (shareTarget == TARGET_USER) {
                // Gets the user's own info with a null handler; its nickname and uin open that
                // user's video list.
                BusinessUserInfo userInfo = MainLogicCtrl.userInfoService
                        .getSelfUserInfo((android.os.Handler) null);
                UserVideosActivity.start(ShareVideoActivity.this,
                        userInfo.getNickName(), userInfo.getUin(), 0);
            } else if (shareTarget == TARGET_GAME) {
                // Closes every activity the manager tracks except GameJoy.
                QQGameActivityManager.getInstance((Context) this).finishAllExcept(new Class[] {GameJoy.class});
            } else {
                finish();
            }
        }
    }

    private void uploadVideo() {
        // The typed description is normalized, then sent with the path, package and the id from
        // sybLoginManager.
        String desc = StringUtils.normalize(descInput.getEditableText().toString());
        // The upload is requested by starting a service with this action string.
        Intent intent = new Intent("com.tencent.gamejoy.UPLOAD");
        intent.putExtra("video_path", videoPath);
        intent.putExtra("game_package_name", gamePkgName);
        intent.putExtra("video_desc", desc);
        intent.putExtra("share_sybid",
                MainLogicCtrl.sybLoginManager.getSybId());
        intent.putExtra("com_from_qmi", false);
        startService(intent);
        MainLogicCtrl.statics.reportEventWithValue(1069,
                1);
    }

    final void showSharePanel() {
        // Shows the switch-account dialog, with separate listeners for its login and retry
        // buttons.
        UIToolsAssitant.dialogHelper.showSwitchAccountDialog(this,
                new ShareVideoLoginClickListener(this), new ShareVideoRetryClickListener(this));
    }

    @Override
    public String hasBaseApplication() {
        return "1049";
    }
}
