/*
 * Screen where the user picks a game and starts recording it. onCreate builds the views and may
 * open a MIUI notice. Each onResume starts a settings load and a root check on worker threads, and
 * sendStatusMessage lets worker code hand a status code to a handler on the main looper.
 * buildStatusText turns such a code into the coloured line shown in errorInfoView. The game picker
 * is a SelectGameView hosted in a dialog that is built on first use; its choice comes back through
 * onGameSelected, which stores selectedGame for the start button, and starting is refused while
 * QmiSdkApi reports a recording in progress.
 */
package com.tencent.gamejoy.recorder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.ui.widget.image.AsyncMarkImageView;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.recorder.miui.MIUICommon;
import com.tencent.gamejoy.recorder.miui.MIUIUtil;
import com.tencent.gamejoy.recorder.miui.MiuiNotifyActivity;
import com.tencent.qqgamemi.MiuiNotifyDialog;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.qqgamemi.QmiSdkApi;

import java.util.ArrayList;

public class RecorderActivity extends TActivity implements View.OnClickListener {

    ArrayList<GameApp> gameList;
    
    private SelectGameView selectGameView;
    BaseDialog selectGameDialog;
    TextView startLiveView;
    
    GameApp selectedGame;
    AsyncMarkImageView selectedGameImage;
	TextView selectedGameName;
	
	ApkInstalledManager installedAppManager;
	private String logTag = "RecorderActivity ";
	/**
	 * LIVE_IN_PROGRESS_CODE has its own message in buildStatusText, next to the 0, -1 and -4
	 * results of checkRecordEligibility and the -11 root code.
	 */
	private final int LIVE_IN_PROGRESS_CODE = 99;
	private final int RECORD_BLOCKED_CODE  = 98;
	
	/**
     * 错误信息textview
     */
	TextView errorInfoView;
    private TextView liveSettingView;
	
	/**
	 * Bound to the main looper, so messages sent from worker threads, as sendStatusMessage does,
	 * are handled on the UI thread.
	 */
	Handler handler = new RecorderHandler(RecorderActivity.this, Looper.getMainLooper());
	
    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView adds content, or
        // requestFeature throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_recorder);
        setTitleText("游戏录屏");
        initViews();
        installedAppManager = new ApkInstalledManager(this);
        showMiuiNoticeIfNeeded(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only in onCreate, so settings and root status are read again
        // after returning from the settings screen or another app.
        ThreadPool.runOnNonUIThread(new SettingsLoadTask(this));
        runRootCheck();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        findViewById(R.id.btn_flush).setVisibility(View.GONE);
        errorInfoView = (TextView) findViewById(R.id.tv_error_info);
        // Starts empty; its text and click handling are set later from a status code through
        // buildStatusText.
        errorInfoView.setText("");
        liveSettingView = (TextView) findViewById(R.id.tv_live_setting);
        liveSettingView.setText("录屏设置");
        findViewById(R.id.ic_back).setOnClickListener(this);
        findViewById(R.id.tv_more_info).setOnClickListener(this);
        selectedGameImage = (AsyncMarkImageView) findViewById(R.id.img_select_game);
        selectedGameName = (TextView) findViewById(R.id.tv_select_game);
        startLiveView = (TextView) findViewById(R.id.tv_start_live);
        startLiveView.setClickable(true);
        startLiveView.setBackgroundResource(R.drawable.play_2);
        startLiveView.setOnClickListener(this);
        findViewById(R.id.layout_select_game).setOnClickListener(this);
        findViewById(R.id.layout_setting).setOnClickListener(this);
        // Built once here and reused as the body of the selection dialog.
        selectGameView = new SelectGameView(this);
    }
    
    /**
     * Puts the status in arg1 and always uses what 0; Message.obtain takes a message from the
     * pool. It can be called from any thread because the handler runs on the main looper.
     */
    void sendStatusMessage(int statusCode) {
        Message message = Message.obtain();
        message.what = 0;
        message.arg1 = statusCode;
        handler.sendMessage(message);
    }

    private void runRootCheck() {
        ThreadPool.runOnNonUIThread(new RootCheckTask(this));
    }
     
    /**
     * Root is checked first, so a device that lacks root and is also rated below level 3 reports
     * -1, not -4. A rooted device at level 3 or higher gets 0.
     */
    final int checkRecordEligibility() {
        if (!RootHelper.hasRootPermission()){
            return -1;
        }
        
        // 设备性能等级过低
        if (RecordSettings.getDeviceLevel() < 3) {
            return -4;
        }
        
        return 0;
    }
    
    SpannableString buildStatusText(int statusCode) {
        // Cleared first so that the error line is clickable only for the two root failures (-1 and
        // -11), whose taps go to the tv_error_info case in onClick. 0 and any code not listed keep
        // the ready message.
        errorInfoView.setOnClickListener(null);          
        String text = "检测完毕，你可以开始录制了！";
        if (statusCode == -1) {
            text = "获取Root权限失败，请参考这里";
            errorInfoView.setOnClickListener(this);
        } else if (statusCode == -11){
            text = "获取Root权限失败，建议您重新Root后再试！";
            errorInfoView.setOnClickListener(this);
        } else if (statusCode == -4) {
            text = "你的手机性能较低，不推荐进行游戏录制";
        } else if (statusCode == LIVE_IN_PROGRESS_CODE) {
            text = "正在直播中，无法录制！";
        }
       
        SpannableString sstext = new SpannableString(text);
        // A single span colours the whole message with live_check_msg.
        sstext.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.live_check_msg)), 0,
                sstext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sstext;
    }
    
    private void showGameSelectDialog() {
    	// The dialog is created on first use and then reused, so the same SelectGameView instance
    	// stays inside it.
    	if (selectGameDialog == null) {
	    	selectGameDialog = new BaseDialog(this);
	        selectGameDialog.setDialogTitle("选择游戏");
	        selectGameDialog.setContentBody(selectGameView);
    	}
    	selectGameDialog.show();
    	MainLogicCtrl.statics.reportActivityEvent(this, "1");
    }
    
    public void onGameSelected(GameApp selectedGame) {
    	// A null choice only resets the image and the label; the stored selectedGame and the
    	// global selection stay as they were.
    	if (selectedGame == null) {
    		selectedGameImage.setVisibility(View.GONE);
    		selectedGameName.setText("选择游戏");
    	} else {
    		selectedGameImage.setVisibility(View.VISIBLE);
    		selectedGameImage.setAsyncImageUrl(selectedGame.iconUrl);
			selectedGameName.setText(selectedGame.gameName);
			this.selectedGame = selectedGame;
			RecordGload.getInstance().setSelectedApp(this.selectedGame);
			VideoManager.getInstance().fetchRecordConfig(null);
    	}
    	// After every choice, the picker is bound again with operate type 2, the current gameList
    	// and a new listener.
    	selectGameView.setData(2, gameList, new SelectGameListener(this));
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.ic_back:
                this.finish();
                break;
            case R.id.layout_select_game:
                // The picker cannot be opened while a recording runs; if no game was chosen, the
                // toast starts with an empty name.
                boolean isRecording = QmiSdkApi.isRecording();
                LogUtil.d(logTag, "isRecording is " + isRecording);
                if (isRecording) {
                    showToast((selectedGame != null ? selectedGame.gameName : "") + "正在录制，请关闭录制再选择其他游戏！");
                } else {
                	showGameSelectDialog();
                }
                break;
            case R.id.layout_setting:
            	RecordSettingActivity.start(this, hasBaseApplication());
                MainLogicCtrl.statics.reportActivityEvent(this, "3");
                break;
            case R.id.tv_start_live:
            	if (selectedGame == null) {
            		// 没有选择游戏
            		showToast("您还没有选择游戏哦！");
            	} else if (QmiSdkApi.isRecording()) {
                    showToast(selectedGame.gameName + "正在录制，请关闭！");
                } else {
                	// The game is launched first and recording is then started for its package;
                	// both steps read the stored selectedGame.
                	ApkInstalledManager.launchGame(this, selectedGame.installed, selectedGame.packageName,
                            selectedGame.downloadUrl);
                	QmiSdkApi.startForGame(this,null,selectedGame.packageName,selectedGame.gameName);
                	MainLogicCtrl.statics.reportActivityEvent(this, "5");
                }
            	break;
            // 跳转到Root介绍页面
            case R.id.tv_error_info:
                ApkInstalledManager.launchGame(this, false, "",
                        "http://appstore.example/root/");
                break;
            case R.id.tv_more_info:
                ApkInstalledManager.launchGame(this, false, "",
                    "http://help.example/static/help/rec-screnn-help.html");
                MainLogicCtrl.statics.reportActivityEvent(this, "6");
                break;
        }
        
        
    }
    
    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
    
    public static void launch(Context context) {
    	context.startActivity(new Intent(context, RecorderActivity.class));
    }
    
    /**
     * The notice is shown only when all three checks pass: the system is MIUI, the MIUI permission
     * check fails, and the dialog builder says it should be shown.
     */
    private void showMiuiNoticeIfNeeded(Context context) {
		if (!MIUIUtil.isMiui()) {
			return;
		}
		
		if (MIUICommon.checkMiuiPermission(context)) {
			return;
		}
		
		if (!new MiuiNotifyDialog.Builder(context).shouldShow()) {
			return;
		}
		
		startActivity(new Intent(this, MiuiNotifyActivity.class));
    }
    @Override
    public String hasBaseApplication() {
        return "2033";
    }
}
