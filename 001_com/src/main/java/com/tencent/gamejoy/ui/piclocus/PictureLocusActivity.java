/*
 * Runs the main picture-locus screen. Tapping send opens an image chooser; onActivityResult then
 * routes the pick to a crop step, and the request-11 result supplies an upload id and path that
 * start the fly animation and radar preparation. Upload completions come through the task-list
 * listener into handleUploadResult, which posts codes to messageHandler. Tapping receive spends
 * one unit of energy and requests nearby images, with replies going to resultHandler. The energy
 * count is kept per user in SharedPreferences. Fly animations use screen positions that
 * measureLocations takes once the window has focus.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.net.http.upload.UploadManager;
import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.photo.PhotoManager;
import com.tencent.gamejoy.business.piclocus.PictureLocusManager;
import com.tencent.gamejoy.business.profile.CustomerImageController;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.global.upload.GameJoyUploadManager;
import com.tencent.gamejoy.global.upload.photo.PhotoUploadTask;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.ui.global.activity.PhotoCropActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.piclocus.meteor.MeteorView;
import com.tencent.gamejoy.ui.piclocus.meteor.MeteorViewManager;
import com.tencent.gamejoy.ui.piclocus.radar.CircleDrawListener;
import com.tencent.gamejoy.ui.piclocus.radar.CirclesView;
import com.tencent.gamejoy.ui.piclocus.radar.PointDrawListener;
import com.tencent.gamejoy.ui.piclocus.radar.RadarPointView;
import com.tencent.gamejoy.ui.piclocus.radar.RadarViewManager;

import java.io.File;
import java.util.ArrayList;

/**
 * 描述：图闪主页面
 */
public class PictureLocusActivity extends PictureLocusBaseActivity implements View.OnClickListener, Observer,
		PictureLocusHeartView.FlowOutAnimListener, CircleDrawListener, PointDrawListener
{
	public static final String TAG = PictureLocusActivity.class.getName();

	private ImageView myPhotoView;

	private LinearLayout sendLayout;

	private LinearLayout receiveLayout;

	AsyncImageView flyImage;

	/**
	 * Last style passed to startFlyAnimation: 1 send to avatar, 2 avatar to send, 3 receive to
	 * avatar; -1 before any flight.
	 */
	int flyType = -1;

	private CirclesView circlesView;

	PictureLocusHeartView heartView;

	private View bottomView;

	/**
	 * Receive refuses at 0 or below and spends one per scan; flow step 2 adds one up to 6. The
	 * value is saved to preferences in onDestroy.
	 */
	int energyCount = 3;

	AvatarImageView personAvatar;

	ImageView personIcon;

	private MeteorView meteorView;

	private boolean locationsMeasured = false;

	/**
	 * Screen coordinates filled by measureLocations and used as start or end points of the fly
	 * animation; (0,0) means not yet laid out.
	 */
	private int[] personPos = { 0, 0 };

	private int[] sendPos = { 0, 0 };

	private int[] receivePos = { 0, 0 };

	/**
	 * Set from the request-11 result and matched against PhotoUploadTask.vid in
	 * handleUploadResult.
	 */
	private String uploadImgId = "";

	private String picturePath = "";

	private AnimatorSet animatorSet;

	private boolean guideEnabled = false;
	
	/**
	 * Set true by checkFirstUse and by a request-12 result that asks for the guide; cleared on a
	 * send tap or on a receive tap with no energy.
	 */
	boolean pendingGuide = false;
	
	/**
	 * Stored by sendScanMessage; flow step 3 skips the repeat scan while it is true, then clears
	 * it.
	 */
	private boolean scanPending = false;

	RadarViewManager radarViewManager;
	
	private MeteorViewManager meteorViewManager;

	private GameJoyUploadManager uploadManager;
	
	private RadarPointView pointView;

	/**
	 * Both handlers use the main looper, so their messages run on the UI thread.
	 */
	Handler resultHandler = new PictureLocusResultHandler(this, Looper.getMainLooper());

	Handler messageHandler = new PictureLocusMessageHandler(this, Looper.getMainLooper());

	/**
	 * Raw list that onFinished posts as message 10201.
	 */
	ArrayList pictureList = new ArrayList(0);


	/**
	 * Static package-level bridges let other classes in the package call the private methods of a
	 * given instance.
	 */
	static void postScanMessage(PictureLocusActivity activity, boolean isScanPending)
	{
		activity.sendScanMessage(isScanPending);
	}

	static void dispatchUploadResult(PictureLocusActivity activity, boolean isSuccess, UploadTask task)
	{
		activity.handleUploadResult(isSuccess, task);
	}

	static void openPictureList(PictureLocusActivity activity, ArrayList pictureList)
	{
		activity.showPictureList(pictureList);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);


		setContentView(R.layout.picture_locus_main_view);

		personIcon = (ImageView)findViewById(R.id.person_icon);
		personIcon.setOnClickListener(this);

		circlesView = (CirclesView)findViewById(R.id.circle_view);
		pointView = (RadarPointView)findViewById(R.id.point_view);
		initViews();

		// Observes two event codes from the same source; onNotify acts only on code 5.
		EventCenter.getInstance().addUIObserver(this, "getPhotoListDetails", 4);
		EventCenter.getInstance().addUIObserver(this, "getPhotoListDetails", 5);

		runAfterLbsPrompt(new PictureLocusInitTask(this));
		initRadar();

		// Reset so that the next window-focus change measures the view positions.
		locationsMeasured = false;
		
		DLApp.post(new PictureLocusDelayedTask(this));

		// The load task runs one second after creation.
		DLApp.postDelayed(new PictureLocusLoadTask(this), 1000);
		
		// The upload manager is obtained per logged-in uin; the listener added here is removed in
		// onDestroy.
		uploadManager = GameJoyUploadManager.getInstance(MainLogicCtrl.sybLoginManager.getUin());
		uploadManager.addTaskListListener(taskListListener);
		// The energy count request replies to resultHandler.
		PictureLocusManager.getInstance().getLbsImgEnergyCount(resultHandler);
		
		setButtonsEnabled(true);
	}

	private void initViews()
	{
		personAvatar = (AvatarImageView)findViewById(R.id.person_avatar);
		flyImage = (AsyncImageView)findViewById(R.id.fly_img);

		sendLayout = (LinearLayout)findViewById(R.id.photo_playground_send);
		sendLayout.setOnClickListener(this);

		receiveLayout = (LinearLayout)findViewById(R.id.photo_playground_receive);
		receiveLayout.setOnClickListener(this);

		myPhotoView = (ImageView)findViewById(R.id.photo_layground_myphoto);
		myPhotoView.setOnClickListener(this);

		Animation playgroundPhotoAnim = AnimationUtils.loadAnimation(this, R.anim.photo_locus_scale_anim);
		myPhotoView.startAnimation(playgroundPhotoAnim);

		meteorView = (MeteorView)findViewById(R.id.meteor_view);
		meteorViewManager = new MeteorViewManager(meteorView);
		heartView = (PictureLocusHeartView)findViewById(R.id.photo_playground_heart_view);
		heartView.setFlowOutAnimaListener(this);
		bottomView = findViewById(R.id.photo_playground_bottom_img);
		bottomView.setOnClickListener(this);
	}
	
	/**
	 * Forwards upload task-list changes from the upload manager to this activity.
	 */
	private UploadManager.TaskListListener taskListListener = new PictureLocusUploadListener(this);

	final void scheduleStopTask(){
		// Posts the stop task 3000 ms later; checkFirstUse uses it for users who are not new.
		DLApp.postDelayed(new PictureLocusStopTask(this), 3000);
	}
	
	private void initRadar()
	{
		radarViewManager = new RadarViewManager(circlesView, pointView);
		// The casts choose which listener interface each setter receives.
		radarViewManager.setCircleDrawListener((CircleDrawListener)this);
		radarViewManager.setPointDrawListener((PointDrawListener)this);
	}

	final void startMeteorThread()
	{
		// start is called before the manager runs as a Runnable on its own thread at minimum
		// priority, which keeps frame drawing ahead of the meteor work.
		meteorViewManager.start();
		Thread thread = new Thread(meteorViewManager);
		thread.setPriority(Thread.MIN_PRIORITY);
		thread.start();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		personAvatar.loadAvatar(MainLogicCtrl.sybLoginManager.getUin());
		MainLogicCtrl.statics.reportEvent(351);
		
		MainLogicCtrl.statics.reportEventFull(
				getLastPage(),
				hasBaseApplication(),
				1,"","100","");
	}
	
	@Override
	public String hasBaseApplication()
	{
		return "1007";
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		// Called on each focus change once layout exists: the radar centre and meteor setup are
		// refreshed every time, but positions are measured only until a measurement succeeds.
		radarViewManager.updateCenter();
		meteorViewManager.init();
		measureLocations();
	}

	/**
	 * Reads the three screen positions. If any comes back (0,0), the flag is reset so the next
	 * focus change retries. For example, an avatar not yet placed gives (0,0), and measuring
	 * repeats. animatorSet is created here, and startFlyAnimation runs only when it is non-null.
	 */
	private void measureLocations()
	{
		if (!locationsMeasured)
		{
			locationsMeasured = true;
			personAvatar.getLocationOnScreen(personPos);
			if (personPos[0] == 0 && personPos[1] == 0)
			{
				locationsMeasured = false;
			}
			sendLayout.getLocationOnScreen(sendPos);
			if (sendPos[0] == 0 && sendPos[1] == 0)
			{
				locationsMeasured = false;
			}

			receiveLayout.getLocationOnScreen(receivePos);
			if (receivePos[0] == 0 && receivePos[1] == 0)
			{
				locationsMeasured = false;
			}
			animatorSet = new AnimatorSet();
			animatorSet.addListener(flyListener);
		}

	}


	/**
	 * 启动本页面的方法
	 */
	public static void launch(Context context)
	{
		Intent intent = new Intent(context, PictureLocusActivity.class);
		if (!(context instanceof Activity))
		{
			// A context that is not an Activity has no task to start into, so it needs the
			// NEW_TASK flag.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}


	/**
	 * 处理按钮点击
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.photo_playground_bottom_img:
			// Tapping the bottom image toggles the title bar between visible and gone.
			if (titlebar6.getVisibility() == View.GONE)
			{
				titlebar6.setVisibility(View.VISIBLE);
			}
			else
			{
				titlebar6.setVisibility(View.GONE);
			}
			break;
		// 点击接收的心
		case R.id.photo_playground_receive:
		{
			MainLogicCtrl.statics.reportEventWithValue(2171, 1);

			MainLogicCtrl.statics.reportEventFull(
					getLastPage(),
					hasBaseApplication(),
					1,"","200","04");
			
			findViewById(R.id.receive_guide_layout).setVisibility(View.GONE);
			// With no energy, the dialog is shown, the buttons are re-enabled and the guide flag
			// is cleared before leaving the case.
			if (energyCount <= 0)
			{
				showNoEnergyDialog();
				setButtonsEnabled(true);
				pendingGuide = false;
				break;
			}
			
			// Both coordinates must exceed 0.01. A latitude or longitude at or below that,
			// including 0 before a fix, leads to the location error dialog.
			if (latitude - 0.01 > 0 && longitude - 0.01 > 0)
			{
				radarViewManager.startScanPrepare();
				// filterType 1 sends flags (false, true), 2 sends (true, false), and any other
				// value sends (false, false); the results go to resultHandler.
				if (filterType == 1)
					PictureLocusManager.getInstance().getLbsImageList(latitude, longitude, false, true, resultHandler);
				else if (filterType == 2)
				{
					PictureLocusManager.getInstance().getLbsImageList(latitude, longitude, true, false, resultHandler);
				}
				else
				{
					PictureLocusManager.getInstance().getLbsImageList(latitude, longitude, false, false, resultHandler);
				}

				// The heart animation receives the count before the spend. For example, it gets 3
				// and the count drops to 2. The buttons stay disabled until a later step enables
				// them.
				heartView.onHeartRemoved(energyCount);
				energyCount -= 1;
				
				setButtonsEnabled(false);
			}

			else
			{
				showLocationErrorDialog();
			}

			break;
		}
		// 点击发送的心
		case R.id.photo_playground_send:
			findViewById(R.id.send_guide_layout).setVisibility(View.GONE);
			// At 6 or more a toast is shown, but the chooser still opens with request code 2.
			if (energyCount >= 6)
			{
				showToastRes(R.string.pic_locus_energy_full);
				
			}
			CustomerImageController.startImageChooser(this, 2);
			pendingGuide = false;
			guideEnabled = false;
			setButtonsEnabled(false);
			MainLogicCtrl.statics.reportEventWithValue(2172, 1);

			MainLogicCtrl.statics.reportEventFull(
					getLastPage(),
					hasBaseApplication(),
					1,"","200","05");
			
			break;
		// 点击“我的照片”
		case R.id.photo_layground_myphoto:
		{
			
			// The self-picture request is sent to resultHandler while MyLocusPicActivity is
			// launched at the same time.
			PhotoManager.getInstance().getSelfPicInfo("tryone", 20, 0, resultHandler);


			MyLocusPicActivity.launch(PictureLocusActivity.this);
			MainLogicCtrl.statics.reportEventWithValue(2177, 1);

			MainLogicCtrl.statics.reportEventFull(
					getLastPage(),
					hasBaseApplication(),
					1,"","200","03");
			
			break;
		}


		default:
			break;
		}
	
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}
	
	@Override
	protected void onDestroy()
	{
		// Saves energy first, then drops any pending 10201 so no picture list opens after destroy,
		// stops the meteor work, releases the radar and unregisters the upload listener.
		saveEnergyCount();
		if (messageHandler != null)
		messageHandler.removeMessages(10201);
		meteorViewManager.stop();
		radarViewManager.release();
		uploadManager.removeTaskListListener(taskListListener);
		super.onDestroy();
	}

	/**
	 * 读取保存的能量值
	 */
	 final void loadEnergyCount()
	{
		// The preference file name ends with the uin, so each account keeps its own count; the
		// default is 3.
		SharedPreferences mSharedPreferences = this.getSharedPreferences(
				"pref_energy_count_type" + MainLogicCtrl.sybLoginManager.getUin(), 0);
		energyCount = mSharedPreferences.getInt("pref_energy_count", 3);
	}

	private void saveEnergyCount()
	{
		SharedPreferences mSharedPreferences = this.getSharedPreferences(
				"pref_energy_count_type" + MainLogicCtrl.sybLoginManager.getUin(), 0);
		// commit writes synchronously, so the value is stored before the activity is torn down.
		mSharedPreferences.edit().putInt("pref_energy_count", energyCount).commit();
	}

	@Override
	public void onInviteDismissed()
	{
		
	}

	@Override
	public void onCircleEnd(int flag)
	{
		radarViewManager.stopScanTask();
		// Scan modes other than MODE_BURST also post 10214 once the circle finishes.
		if (flag != RadarViewManager.MODE_BURST)
		{
			messageHandler.sendEmptyMessage(10214);
		}
	}

	@Override
	public void onCircleStop()
	{
		radarViewManager.stopScanTask();
	}

	@Override
	public void onDistancesSet()
	{
		
	}

	@Override
	public void onAllVisible()
	{
		
	}

	
	@Override
	public void onFlowOutAnimEnd()
	{
		
		// When the heart flow-out ends, a heart flies from the receive button to the avatar, which
		// is style 3.
		startFlyAnimation(3);
	}

	/**
	 * 飞图动画的监听
	 */
	private Animator.AnimatorListener flyListener = new FlyAnimatorListener(this);

	@Override
	public void onFinished()
	{
		// Posts the current list as 10201 after 300 ms; onDestroy removes it if it has not run
		// yet.
		Message msg = messageHandler.obtainMessage(10201, pictureList);
		messageHandler.sendMessageDelayed(msg, 300);
	}

	private void sendScanMessage(boolean isScanPending)
	{
		scanPending = isScanPending;
		Message msg = Message.obtain();
		msg.what = 10215;
		// The pending state is copied into arg1, 1 or 0, so the handler gets it with the message
		// 1000 ms later.
		msg.arg1 = scanPending ? 1 : 0;
		messageHandler.sendMessageDelayed(msg, 1000);
	}

	/**
	 * 显示图片列表的逻辑
	 */
	private void showPictureList(ArrayList pictureList)
	{
		// Opens the viewer only for a non-empty list and passes whether the guide is active.
		if (pictureList !=null && pictureList.size() > 0)
		{
			ShowLocusPicActivity.launch(PictureLocusActivity.this, pictureList,guideEnabled);
		}

	}


	/**
	 * 处理选图、裁剪、上传和引导页的返回结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		DLog.debug(TAG, "onActivityResult requestCode = " + requestCode);
		// Buttons are re-enabled for every result before dispatch; the branches that start new
		// work disable them again.
		setButtonsEnabled(true);
		switch (requestCode)
		{
		case 11:
		{
			// The result carries extras upload_img_id and picture_path; style 1 flies the picture
			// from send to the avatar.
			if (resultCode == 11)
			{
				if (data == null)
				{
					showToast("出错了");
					break;
				}
				uploadImgId = data.getStringExtra("upload_img_id");
				picturePath = data.getStringExtra("picture_path");

				startFlyAnimation(1);
				setButtonsEnabled(false);

				// 有上传的图片时开始扫描准备
				if (uploadImgId != null && !"".endsWith(uploadImgId) && picturePath != null && !"".endsWith(picturePath))
					radarViewManager.startScanPrepare();

			}

			break;
		}

		case 12:
		{
			// Only a result of 12 that asks for the guide sets up the send guide, with the buttons
			// disabled except send.
			if (resultCode == 12)
			{
				if (data == null)
				{
					showToast("出错了");
					break;
				}
				if (data.getBooleanExtra("isShowPicLocusGuide", false))
				{
					pendingGuide = true;
					guideEnabled = false;
					setButtonsEnabled(false);
					showSendGuide();
				}
			}
			break;
		}

		case 3:
			if (data == null)
			{
				showToast("出错了");
				break;
			}

			int fromWhere = data.getIntExtra("FROM_WHERE", 0);
			// FROM_WHERE 1000 only logs; any other value, including the default 0, goes to sharing
			// the cropped file.
			if (fromWhere == 1000)
			{
				DLog.debug("PersonInfoActivity", "UPLOAD_PIC");
			}
			else
			{
				shareCroppedPicture(data);
			}
			break;

		// Chooser results for request codes 1 and 2 are handled in onCustomerImageResult.
		case 1:
		case 2:
		{
			onCustomerImageResult(requestCode, resultCode, data);
			break;
		}

		default:
			break;
		}
	}

	public void onCustomerImageResult(int requestCode, int resultCode, Intent data)
	{
		RLog.info("picdev", "onCustomerImageResult" + requestCode + " " + resultCode + " data:" + data);
		switch (requestCode)
		{
		case 1:
		{
			// Request 1 uses the temp image file when it exists; otherwise it falls back to the
			// intent's data URI, which stays null if data is null.
			File file = new File(CustomerImageController.TEMP_IMAGE_PATH);
			Uri uri = null;
			if (!file.exists())
			{
				if (data != null)
				{
					uri = data.getData();
				}
			}
			else
			{
				uri = Uri.fromFile(file);
			}
			String imagePath = CustomerImageController.getPathFromUri(this, uri);
			if (imagePath != null)
			{
				RLog.info("picdev", "showCrop1" + requestCode + " " + resultCode + " data:" + data);
				PhotoCropActivity.startCrop(this, imagePath, 0, 0, 1, 1, 0);
			}
			break;
		}
		case 2:
		{
			// Request 2 needs both intent data and a path resolved from it; otherwise it shows a
			// toast and does not crop.
			if (data == null)
			{
				showToast("获取图片出错");
				break;
			}
			String imagePath = CustomerImageController.getPathFromUri(this, data.getData());
			if (imagePath == null)
			{
				showToast("获取图片出错");
				break;
			}
			RLog.info("picdev", "showCrop2" + requestCode + " " + resultCode + " data:" + data);
			PhotoCropActivity.startCrop(this, imagePath, 0, 0, 1, 1, 0);
			break;
		}
		default:
			break;
		}
	}

	/**
	 * 接收上传结果
	 */
	private void handleUploadResult(boolean isSuccess, UploadTask task)
	{
		// Acts only while an upload id is pending. Other task types are ignored, and success
		// counts only when the task's vid equals that id, which then posts 10211 carrying the id.
		if (task != null && (uploadImgId != null && !"".equals(uploadImgId)))
		{
			if (!(task instanceof PhotoUploadTask))
			{
				return;
			}
			if (isSuccess)
			{
				PhotoUploadTask uploadTask = (PhotoUploadTask)task;
				if (uploadImgId.equals(uploadTask.vid))
				{
					Message msg = Message.obtain();
					msg.what = 10211;
					msg.obj = uploadImgId;
					messageHandler.sendMessage(msg);
				}
			}
			else
			{
				// 上传失败时按雷达状态延迟通知
				int delay = radarViewManager.isPointScanning() ? 10 : 3000;
				Message msgUploadFailed = Message.obtain();
				msgUploadFailed.what = 10212;
				messageHandler.sendMessageDelayed(msgUploadFailed, delay);
			}

		}
	}
	
	@Override
	public void onNotify(Event event)
	{
		
		

		// Only source getPhotoListDetails is handled, and only code 5 shows a toast; code 4 is
		// received but does nothing.
		int eventType = event.what;
		String source = event.source.name;
		if ("getPhotoListDetails".equals(source))
		{

			switch (eventType)
			{

			case 5:
				UITools.showToast("添加图片上传任务失败");
				break;
			}

		}

	}

	public void setButtonsEnabled(boolean isEnabled)
	{
		// All three entry points are switched together, so starting one flow blocks the others.
		sendLayout.setEnabled(isEnabled);
		receiveLayout.setEnabled(isEnabled);
		myPhotoView.setEnabled(isEnabled);
	}
	
	public void sendEnergyUpdate(int sign)
	{
		// Posts 10220 right away with the sign in arg1; it is called with 1 after an energy gain
		// and with 0 on first use.
		Message msg = Message.obtain();
		msg.what = 10220;
		msg.arg1 = sign;
		messageHandler.sendMessage(msg);
	}
	
	final void startFlyAnimation(int flyStyle)
	{
		// Defaults of (0,0); a style other than 1 to 3 animates from origin to origin.
		int[] startPos = { 0, 0 };
		int[] endPos = { 0, 0 };
		flyType = flyStyle;
		if (flyStyle == 1)
		{
			// These assign the field arrays themselves, so the coordinates are whatever
			// measureLocations last wrote.
			startPos = sendPos;
			endPos = personPos;
		}
		else if (flyStyle == 2)
		{
			startPos = personPos;
			endPos = sendPos;
		}
		else if (flyStyle == 3)
		{
			startPos = receivePos;
			endPos = personPos;
		}
		// 展示动画
		new ObjectAnimator().getPropertyName();
		new ObjectAnimator();

		// Position moves over 1000 ms while rotation goes from 0 to 720 degrees, two turns,
		// speeding up.
		ValueAnimator flyAnimX = ObjectAnimator.ofFloat(flyImage, "x", startPos[0], endPos[0]);
		new ObjectAnimator();
		ValueAnimator flyAnimY = ObjectAnimator.ofFloat(flyImage, "y", startPos[1], endPos[1]);
		new ObjectAnimator();
		ValueAnimator flyAnimMatrix = ObjectAnimator.ofFloat(flyImage, "rotation", 0, 720);

		flyAnimX.setDuration(1000);
		flyAnimY.setDuration(1000);
		flyAnimMatrix.setDuration(1000);
		flyAnimMatrix.setInterpolator(new AccelerateInterpolator());

		// A fresh set is built on each call with flyListener attached; nothing runs until
		// measureLocations has created the first set.
		if (animatorSet != null && flyImage != null)
		{
			animatorSet = new AnimatorSet();
			animatorSet.addListener(flyListener);
			animatorSet.play(flyAnimX).with(flyAnimY).with(flyAnimMatrix);
			if (flyStyle == 1)
			{
				// Style 1 shows the chosen picture at 100x100 with a 320 clip size; the other
				// styles show the heart drawable at its own size.
				flyImage.setLayoutParams(new FrameLayout.LayoutParams(100, 100));
				if (picturePath != null && !"".equals(picturePath))
				{
					flyImage.getAsyncOptions().setClipSize(320, 320);
					flyImage.setAsyncImageUrl(picturePath);
				}
			}

			else
			{
				flyImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
				flyImage.setImageResource(R.drawable.photo_playground_heart);
			}
			flyImage.setVisibility(View.VISIBLE);
			animatorSet.start();
		}
	}
	
	
	final void handleFlowStep(int step)
	{
		switch (step)
		{
		
		case 1:
			// Step 1 starts a burst point scan; step 2 adds energy; step 3 restarts repeat
			// scanning unless a scan is pending.
			radarViewManager.startPointScan(RadarViewManager.MODE_BURST);
			break;
		case 2:
			heartView.playInMidAnimation(energyCount);
			// The animation gets the count before the change. At 6 or above it is held at 6;
			// otherwise it rises by one, so 5 becomes 6.
			if (energyCount >= 6)
			{
				energyCount = 6;
			}
			else
			{
				energyCount += 1;
			}
			// Sends the update after the count has changed.
			sendEnergyUpdate(1);
			break;
		case 3:
			if (!scanPending)
			{
				radarViewManager.startRepeatScan();
			}
			scanPending = false;
			break;
		}
	}
	
	public void shareCroppedPicture(final Intent data)
	{
		if (data != null)
		{
			String filePath = data.getStringExtra("CROP_IMAGE_URL");
			if (filePath != null)
			{
				ShareLocusPictureActivity.launch(this, filePath);
			}
		}
	}

	private void showNoEnergyDialog()
	{
		AlertDialogCustom.Configuration configuration = new AlertDialogCustom.Configuration();
		configuration.titleResId = R.string.my_locus_noenergy_title;
		configuration.messageResId = R.string.my_locus_noenergy_con;
		configuration.okButtonResIds[0] = R.string.my_locus_noenergy_confirm;
		configuration.cancelButtonResIds[0] = R.string.my_locus_noenergy_cancel;
		final AlertDialogCustom dialog = new AlertDialogCustom(this, R.style.dialog, configuration);
		dialog.showDoubleButton(new PictureLocusCameraClickListener(this, dialog), new PictureLocusDismissListener(this, dialog));
		dialog.show();
		MainLogicCtrl.statics.reportEventFull(
				getLastPage(),
				hasBaseApplication(),
				1,"","100","06");
	}

	final void showNoSearchDialog()
	{
		AlertDialogCustom.Configuration configuration = new AlertDialogCustom.Configuration();
		configuration.titleResId = R.string.my_locus_nosearch_title;
		configuration.messageResId = R.string.my_locus_nosearch_con;
		configuration.okButtonResIds[0] = R.string.my_locus_nosearch_confirm;
		configuration.cancelButtonResIds[0] = R.string.my_locus_nosearch_cancel;
		final AlertDialogCustom dialog = new AlertDialogCustom(this, R.style.dialog, configuration);
		dialog.showSingleButton( new PictureLocusUploadClickListener(this, dialog));
		dialog.show();
	}

	final void checkFirstUse()
	{
		// A user is first-time when guide info exists with flag 0. The flag is then set to 1 and
		// saved through SqlAdapter so this branch runs once, and message 10213 is posted after 100
		// ms.
		if (TContext.getGuideDataInfo() != null && TContext.getGuideDataInfo().isPicLocusFirstUser == 0)
		{
			messageHandler.sendEmptyMessageDelayed(10213, 100);
			sendEnergyUpdate(0);
			TContext.getGuideDataInfo().isPicLocusFirstUser = 1;
			SqlAdapter.getInstance().saveGuideInfo("mIsPicLocusFirstUser", TContext.getGuideDataInfo().isPicLocusFirstUser);
			guideEnabled = true;
			pendingGuide = true;
		}
		else
		{
			guideEnabled = false;
			// Returning users get the stop task after 3 s instead of the guide.
			scheduleStopTask();
		}
	}

	final void showLocusGuide()
	{
		final View guideView = findViewById(R.id.photo_locus_guide_view);
		TextView guideText = (TextView)findViewById(R.id.photo_locus_guide_text);
		Animation transAnim = AnimationUtils.loadAnimation(this, R.anim.photo_locus_guide_text_trans_anim);
		guideView.setVisibility(View.VISIBLE);
		// The avatar and icon are hidden while the guide overlay shows; the animation listener
		// gets the overlay view.
		personAvatar.setVisibility(View.GONE);
		personIcon.setVisibility(View.GONE);
		guideText.startAnimation(transAnim);
		transAnim.setAnimationListener(new PictureLocusAnimationListener(this, guideView));
	}
	
	
	final void showReceiveGuide()
	{
		View receiveGuideLayout = findViewById(R.id.receive_guide_layout);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.photo_locus_guide_icon_trans_anim);
		receiveGuideLayout.setVisibility(View.VISIBLE);
		receiveGuideLayout.startAnimation(animation);
		// Only the receive button is enabled, so the guide leaves one action open.
		receiveLayout.setEnabled(true);
	}

	private void showSendGuide()
	{
		View sendGuideLayout = findViewById(R.id.send_guide_layout);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.photo_locus_guide_icon_trans_anim);
		sendGuideLayout.setVisibility(View.VISIBLE);
		sendGuideLayout.startAnimation(animation);
		// Only the send button is enabled, so the guide leaves one action open.
		sendLayout.setEnabled(true);
	}
	
}
