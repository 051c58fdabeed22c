/*
 * Shows the recorded videos and pending uploads for one game package. start passes the package and
 * game name as optional extras. onCreate wraps CloudVideoAdapter in a sectioned grid with a header
 * layout, collects the VideoUploadTasks for this package from the per-user upload manager, and
 * registers a task list listener that onDestroy removes. onResume requests the video list from
 * VideoManager with videoHandler, showing loading only while no videos are shown; onPause hides
 * it. NotifyVideoState publishes the current video count and game to observers.
 */
package com.tencent.gamejoy.ui.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.component.event.Observable;
import com.tencent.component.net.http.upload.IUploadTaskCallback;
import com.tencent.component.net.http.upload.UploadManager;
import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.game.VideoManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.upload.GameJoyUploadManager;
import com.tencent.gamejoy.global.upload.VideoUploadTask;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.game.adapter.CloudVideoAdapter;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;
import com.tencent.gamejoy.ui.global.widget.SectionedGridListAdapterWrapper;
import com.tencent.gamejoy.ui.global.widget.SectionedGridListView;

import java.util.ArrayList;
import java.util.List;

public class MyGameMomentActivity extends TActivity {

	private String gameName;

	/**
	 * When null, there is no add button and loadVideos sends no request.
	 */
	String gamePackageName;
	private SectionedGridListView listView;
	LinearLayout headerLayout;
	QQGameEmptyView emptyView;

	private GameJoyUploadManager uploadManager;
	UploadListAdapter uploadAdapter;
	CloudVideoAdapter videoAdapter;

	int selectedIndex = -1;

	public static void start(Context context, String pkgName, String gameName) {
		Intent intent = new Intent(context, MyGameMomentActivity.class);
		// Extras are added only when not null; getStringExtra then returns null for missing keys.
		if (pkgName != null) {
			intent.putExtra("MyGameMomentActivity.gamePackageName", pkgName);
		}
		
		if(gameName != null){
			intent.putExtra("MyGameMomentActivity.gameName", gameName);
		}

		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_my_game_moment);
		gamePackageName = getIntent().getStringExtra("MyGameMomentActivity.gamePackageName");
		gameName = getIntent().getStringExtra("MyGameMomentActivity.gameName");
		
		setTitleRes(R.string.gamejoy_my_game_moment_title);

		if (gamePackageName != null) {
			getTitlebar().getRightImageView().setVisibility(View.VISIBLE);
			getTitlebar().getRightImageView().setImageResource(R.drawable.ic_add);
			getTitlebar().getRightLayout().setOnClickListener(new MyGameMomentVideoClickListener(this));
		}
		
		this.headerLayout = new LinearLayout(this);
		headerLayout.setOrientation(LinearLayout.VERTICAL);
		listView = (SectionedGridListView) this.findViewById(R.id.my_game_moment_listview);

		videoAdapter = new CloudVideoAdapter(this);
		SectionedGridListAdapterWrapper listAdapter = new SectionedGridListAdapterWrapper(videoAdapter);
		listAdapter.addHeader(this.headerLayout);
		listView.setAdapter(listAdapter);
		
		// The manager is per user, keyed by the login uin.
		uploadManager = GameJoyUploadManager.getInstance(MainLogicCtrl.sybLoginManager.getUin());
		uploadAdapter = new UploadListAdapter(uploadCallback, this);
		// Must come after uploadManager is assigned, because getTasksForGame reads it.
		uploadAdapter.setDatas(getTasksForGame(gamePackageName));
		// Removed again in onDestroy.
		uploadManager.addTaskListListener(this.taskListener);

		this.uploadAdapter.registerDataSetObserver(new MyGameMomentDataObserver(this));

		emptyView = (QQGameEmptyView) this.findViewById(R.id.my_game_moment_emptyview);
		emptyView.setMessage("点击+把精彩视频分享给好友吧！");
		emptyView.setVisibility(View.GONE);

		this.onInviteDismissed();

	}

	List getTasksForGame(String gamePackageName) {

		List tasksForThisGame = new ArrayList();
		// Every task returned for a null argument is filtered here, not by the manager.
		List allGlobalTasks = this.uploadManager.getTasks(null);

		if (allGlobalTasks != null) {
			for (UploadTask task : (List<UploadTask>) allGlobalTasks) {
				if(task != null && (task instanceof VideoUploadTask)){
					VideoUploadTask tmpVideoTask = (VideoUploadTask)task;
					// A task belongs to this game when its title equals the package name, ignoring
					// case. A null package name matches no task, because equalsIgnoreCase(null) is
					// false.
					if(!TextUtils.isEmpty(tmpVideoTask.title) && tmpVideoTask.title.equalsIgnoreCase(gamePackageName) ){
						tasksForThisGame.add(task);
					}
				}
			}
		}
		return tasksForThisGame;
	}

	/**
	 * Bound to the main looper, so posted refresh tasks run on the UI thread after the current
	 * call, such as onCreate, returns.
	 */
	private Handler mainHandler2 = new Handler(Looper.getMainLooper());
	private UploadManager.TaskListListener taskListener = new MyGameMomentTaskListListener(this);
	private IUploadTaskCallback uploadCallback = new MyGameMomentUploadCallback(this);
	private Handler videoHandler = new MyGameMomentHandler(this);

	final void onInviteDismissed() {
		this.mainHandler2.post(new MyGameMomentRefreshTask(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadVideos();
		MainLogicCtrl.statics.reportEvent(272);
	}
	
	final int loadVideos(){
		int reqId = 0;
		// Returns 0 when no request is sent; otherwise it returns VideoManager's request id.
		// Loading shows only when the grid is still empty, so a reload does not hide videos
		// already shown.
		if (gamePackageName != null && isActivityResumed()) {
			reqId = VideoManager.getInstance().requestVideoListForPackage(gamePackageName, 0, -1, this.videoHandler);
			if (videoAdapter.getCount() == 0)
				showLoading();
		}
		return reqId;
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.hideLoading();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The manager may outlive this screen, so the listener is removed to stop callbacks into a
		// destroyed activity.
		this.uploadManager.removeTaskListListener(this.taskListener);
	}

	@Override
	protected ToolbarStyle getToolbarStyle() {

		return ToolbarStyle.SUB_ACTIVITY;
	}
	
	
	public class NotifyVideoState extends Observable {
		NotifyVideoState() {
			super("Video");
		}

		public void publishVideos(List videos) {
			// Nothing is published when there is no video adapter; otherwise the count comes from
			// the adapter, not from the list passed in.
			if (videoAdapter != null) {
				this.notifyNormal(2, videoAdapter.getVideoCount(),
						gamePackageName, gameName, videos);
			}
		}
	}
	
	NotifyVideoState videoState = new NotifyVideoState();
}
