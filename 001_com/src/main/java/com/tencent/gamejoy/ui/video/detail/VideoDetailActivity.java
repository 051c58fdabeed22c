/*
 * Shows one video: a player fragment sits on top, and below it a list of comments under a header
 * panel, with a comment input panel at the bottom. onCreate reads the video id and creator from
 * the intent, builds the list, adds or reuses the player fragment and asks VideoManager for the
 * first comment page, with a main-looper handler as the callback. Responses reach handleMessage by
 * message code: video info becomes videoDetail and rebinds the header, and comment pages go into
 * the shared comments list. onPlayerAttached and the video-info response each set or check a flag
 * under a class-wide lock, so the play call and the cover follow whichever arrives first.
 * screenMode switches between inline (1) and full screen (2) through toggleFullScreen, which does
 * nothing until onInviteDismissed has set fullScreenRequested.
 */
package com.tencent.gamejoy.ui.video.detail;

import TelreZo.TBodyGetVCommListV2Rsp;
import TelreZo.TBodyGetVideoInfoRsp;
import TelreZo.TComment;
import TelreZo.TStartInfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.game.VideoManager;
import com.tencent.gamejoy.business.login.SybUserInfo;
import com.tencent.gamejoy.business.start.StartInfoCtrl;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.model.feed.User;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.model.video.VideoDetail;
import com.tencent.gamejoy.model.video.VideoInfo;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamejoy.protocol.business.GetCommentsRequestV2;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.global.widget.GameJoyCommentPanel;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;
import com.tencent.gamejoy.ui.video.videoplayer.VideoTXPlayerFragment;

import java.util.ArrayList;

/**
 * One instance serves as the handler callback, click listener, event observer, comment panel
 * listener, load-more listener and player fragment listener, so every callback below runs against
 * the same fields.
 */
@SuppressLint("NewApi")
public class VideoDetailActivity extends TActivity implements Handler.Callback, View.OnClickListener, Observer, GameJoyCommentPanel
		.CommentPanelListener, QQGamePullToRefreshListView.OnLoadMoreListener, VideoTXPlayerFragment
		.VideoPlayerFragmentListener {
	public View rootView;
	/**
	 * 1 means the inline layout and 2 means full screen; toggleFullScreen flips it, and onResume,
	 * onBackPressed and onClick branch on it.
	 */
	public volatile int screenMode = 1;
	VideoTXPlayerFragment playerFragment;
	private FrameLayout playerContainer;
	private ImageView zoomButton;
	/**
	 * Stays false until onInviteDismissed runs; toggleFullScreen checks it first and returns
	 * without doing anything while it is false.
	 */
	private volatile boolean fullScreenRequested;
	private QQGamePullToRefreshListView listView;
	private Handler handler;
	private HeaderAdapter adapter;
	private VideoDetailCommentAdapter commentAdapter;
	/**
	 * Both are read and written inside synchronized (VideoDetailActivity.class) so that the player
	 * start and the cover load pair up correctly, whichever of onPlayerAttached and the 8418
	 * response comes first.
	 */
	private volatile boolean videoLoaded, playerCreated;
	GameJoyCommentPanel commentPanel;
	/**
	 * Page number for comment requests; onCreate asks for page 1 and each load-more request raises
	 * it by one before asking.
	 */
	private int page = 1;
	VideoDetail videoDetail;
	/**
	 * Raw list that is handed to commentAdapter; new pages are appended, and a locally sent
	 * comment is inserted at index 0.
	 */
	private ArrayList comments = new ArrayList();
	private VideoDetailHeaderPanel headerPanel;
	private String videoId;
	private String creatorNickName;
	private boolean danmuEnabled = false;
	/**
	 * Compared with the logged-in uid to decide whether the delete button is shown; 0 when the
	 * intent has no value.
	 */
	private long creatorId = 0;
	/**
	 * Changes back handling: when true, leaving also moves the task to the background.
	 */
	private boolean fromVideoPlayer = false;

	/**
	 * A context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK is
	 * added; a null context starts nothing.
	 */
	public static void showVideoDetail(Context context, String videoId, long creatorId, String creatorNickName) {
		DLog.debug("VideoDetailActivity", "showVideoDetail videoId:" + videoId + " sid:" + creatorId + " nickName:" +
				creatorNickName);
		if (context != null) {
			Intent intent = new Intent(context, VideoDetailActivity.class);
			intent.putExtra("video_id", videoId);
			intent.putExtra("sid_video_create", creatorId);
			intent.putExtra("user_name_of_create_video", creatorNickName);
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
		}
	}

	/**
	 * obj is expected to be a User; a null or non-User obj throws inside the try, so creatorId
	 * stays 0 and the nickname stays empty, and the screen is still started with those values.
	 */
	public static void showVideoDetailFromUser(Context context, String videoId, Object obj) {
		long creatorId = 0;
		String creatorNickName = "";
		try {
			User user = (User) obj;
			creatorId = user.uid;
			creatorNickName = user.nickName;
			DLog.debug("VideoDetailActivity", "showVideoDetail videoId:" + videoId + " sid:" + creatorId + " nickName:" +
					creatorNickName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (context != null) {
			Intent intent = new Intent(context, VideoDetailActivity.class);
			intent.putExtra("video_id", videoId);
			intent.putExtra("sid_video_create", creatorId);
			intent.putExtra("user_name_of_create_video", creatorNickName);
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		// Extras written by showVideoDetail; when an extra is missing, videoId and creatorNickName
		// become null and creatorId becomes 0.
		Intent vartIntent = getIntent();
		if (null != vartIntent) {
			videoId = vartIntent.getStringExtra("video_id");
			creatorId = vartIntent.getLongExtra("sid_video_create", 0);
			creatorNickName = vartIntent.getStringExtra("user_name_of_create_video");
			fromVideoPlayer = vartIntent.getBooleanExtra("VideoPlayerActivity.QIM", false);
		}

		rootView = LayoutInflater.from(this).inflate(R.layout.activity_video_detail, null);
		this.setContentView(rootView);
		// The handler is bound to the main looper with this as its callback, so every VideoManager
		// response below is handled in handleMessage on the UI thread.
		handler = new Handler(Looper.getMainLooper(), this);

		// Initialize
		listView = ((QQGamePullToRefreshListView) findViewById(R.id.video_detail_list_view));
		listView.getRefreshableView().setSelector(android.R.color.transparent);
		// Pull-to-refresh is turned off, so the list only grows through onLoadMoreRequested.
		listView.setPullToRefreshEnabled(false);
		listView.setOnLoadMoreListener(this);

		commentPanel = (GameJoyCommentPanel) findViewById(R.id.video_detail_comment_panel);
		commentPanel.listener = this;
		commentPanel.setMaxLength(150);
		commentPanel.inputEditText.setHint(getString(R.string.gamejoy_video_default_comment));
		commentPanel.inputEditText.setHintTextColor(getResources().getColor(R.color.gamejoy_videocomment_inputColorHint));

		playerContainer = (FrameLayout) findViewById(R.id.video_detail_video_player);
		commentAdapter = new VideoDetailCommentAdapter(this);
		// HeaderAdapter puts the header view above the comment rows, so the detail panel scrolls
		// together with the comments.
		adapter = new HeaderAdapter(commentAdapter);
		View headerView = LayoutInflater.from(this).inflate(R.layout.item_video_detail_header, null);
		headerPanel = new VideoDetailHeaderPanel(this, headerView);
		adapter.addHeader(headerView);
		listView.getRefreshableView().setAdapter(adapter);

		FragmentManager fragmentManager = getSupportFragmentManager();
		// After the activity is recreated, the fragment manager may already hold the player, and
		// it is reused here instead of adding a second one.
		playerFragment = (VideoTXPlayerFragment) fragmentManager.findFragmentById(R.id.video_detail_video_player);
		if (playerFragment == null) {
			playerFragment = new VideoTXPlayerFragment();
			fragmentManager.beginTransaction().add(R.id.video_detail_video_player, playerFragment).commit();
		}

		TStartInfo startInfo = StartInfoCtrl.getStartInfo();
		// When there is no start info, danmu stays off both in the player and in danmuEnabled,
		// which is passed on every bindDetail call.
		if (startInfo != null) {
			danmuEnabled = startInfo.startExtInfo.openVideoDanmuFlag;
			playerFragment.setDanmuUsed(danmuEnabled);
		} else {
			playerFragment.setDanmuUsed(false);
		}

		playerFragment.setSendDanmuListener(new VideoDetailDanmuListener(this));

		addCrumb(new GameJoyCommentPanel.CommentPanelLogicCrumb(this, commentPanel));
		// First comment request for page 1; the reply comes back as message 8404.
		VideoManager.getInstance().requestVideoComments(videoId, page, handler);
		// Registers for codes 1 to 4 from the "VideoDetail" source; onNotify acts on 1 (praise), 2
		// (open comment input) and 4 (follow). onDestroy removes the registration.
		EventCenter.getInstance().addUIObserver(this, "VideoDetail", 1, 2, 3, 4);

		MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "427", new String[]{"03"});
	}

	protected boolean needsLoginCheck() {
		return false;
	}

	@Override
	public boolean hasTitlebar() {
		return false;
	}

	/**
	 * Sets the preview image only once the video info has arrived; handleMessage calls it only
	 * after the player fragment has been created.
	 */
	private void loadVideoCover() {
		if (videoDetail != null && videoDetail.videoInfo != null) {
			playerFragment.setPreviewUrl(videoDetail.videoInfo.picUrl);
		}
	}

	/**
	 * Starts cloud playback by id and shows the title bar icons with a share listener; videoLoaded
	 * is set only when videoId is not null, so a null id leaves the player idle.
	 */
	private void loadVideoPlayer() {
		if (videoId != null) {
			playerFragment.playCloudVideo(videoId, null, creatorId, creatorNickName);
			playerFragment.getTitleBar().getRightImageView().setVisibility(View.VISIBLE);
			playerFragment.getTitleBar().getRightLayout().setVisibility(View.VISIBLE);
			playerFragment.getTitleBar().getLeftImageView().setVisibility(View.VISIBLE);
			playerFragment.getTitleBar().getRightImageView().setOnClickListener(new VideoShareClickListener(this));
			videoLoaded = true;
		}
	}

	/**
	 * Called by the fragment once its views exist. It styles the title bar, starts playback under
	 * the lock, then adds the zoom and like buttons to the bottom bar and the delete button to the
	 * title bar's right layout.
	 */
	@Override
	public void onPlayerAttached(VideoTXPlayerFragment playerFragment) {
		this.playerFragment.getTitleBar().getLeftImageView().setVisibility(View.VISIBLE);
		this.playerFragment.getTitleBar().getLeftImageView().setOnClickListener(this);
		this.playerFragment.getTitleBar().getTitleTextView().setVisibility(View.GONE);
		// 设置标题栏按钮
		refreshPlayerControls();

		this.playerFragment.getTitleBar().setBackgroundDrawable(null);

		// Shares the lock with the 8418 branch: if the video info arrived first, the cover is set
		// there only after playerCreated becomes true here.
		synchronized (VideoDetailActivity.class) {
			if (!videoLoaded) {
				loadVideoPlayer();
			}

			playerCreated = true;
		}

		// 设置播放栏按钮
		int rightMargin = (int) getResources().getDimension(R.dimen.switch_margin_right);
		int bottomMargin = (int) getResources().getDimension(R.dimen.switch_margin_bottom);
		this.playerFragment.setWillPlay(true);
		// The player does not rotate by itself; toggleFullScreen sets the orientation explicitly.
		this.playerFragment.setRotationEnabled(false);

		// 1.旋转按钮
		zoomButton = new ImageView(this);
		zoomButton.setImageResource(R.drawable.gamejoy_video_ic_zoom_in_normal);
		zoomButton.setOnClickListener(this);
		zoomButton.setPadding(0, 0, rightMargin, bottomMargin);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
				.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		// The zoom button goes at index 0 and the like button at index 1 of the bottom bar, and
		// both use the same layout params.
		this.playerFragment.bottomBar.addView(zoomButton, 0, layoutParams);

		// 2.点赞按钮
		likeButton = new ImageView(this);
		likeButton.setImageResource(R.drawable.selector_video_player_like);
		likeButton.setOnClickListener(this);
		likeButton.setPadding(0, 0, rightMargin, bottomMargin);
		// The like button stays hidden in the inline layout; toggleFullScreen shows it when
		// entering full screen and hides it again when leaving.
		likeButton.setVisibility(View.GONE);
		this.playerFragment.bottomBar.addView(likeButton, 1, layoutParams);

		deleteButton = new ImageView(this);
		deleteButton.setImageResource(R.drawable.gamejoy_selector_video_delete);
		deleteButton.setOnClickListener(deleteClickListener);
		deleteButton.setPadding(0, 0, bottomMargin, 0);
		LinearLayout titleLinearLayout = (LinearLayout) this.playerFragment.getTitleBar().getRightLayout();
		// Added here because refreshPlayerControls above ran before deleteButton existed.
		titleLinearLayout.addView(deleteButton, layoutParams);

		// Only the video's creator sees the delete button.
		if (creatorId == MainLogicCtrl.sybLoginManager.getCurrentUid()) {
			deleteButton.setVisibility(View.VISIBLE);
		} else {
			deleteButton.setVisibility(View.GONE);
		}

		// Matches the inline container size that toggleFullScreen restores when leaving full
		// screen.
		int height = getResources().getDimensionPixelOffset(R.dimen.video_detail_palyer_height);
		if (this.playerFragment != null)
			this.playerFragment.setVideoSize(DLApp.screenWidth, height);

		((LinearLayout) this.playerFragment.getTitleBar().getLeftLayout()).setGravity(Gravity.CENTER_VERTICAL | Gravity
				.LEFT);

		this.playerFragment.getTitleBar().getTitleTextView().setEllipsize(TextUtils.TruncateAt.MARQUEE);
		RelativeLayout.LayoutParams reLayoutParams = (RelativeLayout.LayoutParams) this.playerFragment.getTitleBar()
				.getLeftLayout().getLayoutParams();
		// Placing the left layout to the left of the right layout keeps the back area and title
		// from running under the share and delete icons.
		reLayoutParams.addRule(RelativeLayout.LEFT_OF, this.playerFragment.getTitleBar().getRightLayout().getId());
		reLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		// The title sits in the title bar's RelativeLayout (as LiveDetailActivity reads it): only its margins are set.
		ViewGroup.MarginLayoutParams linLayoutParams = (ViewGroup.MarginLayoutParams) this.playerFragment.getTitleBar()
				.getTitleTextView().getLayoutParams();
		linLayoutParams.setMargins(0, 0, (int) getResources().getDimension(R.dimen
				.margin_distance_player_left_setting), 0);
	}

	/**
	 * Field initializers run before onCreate, so these listeners exist by the time
	 * onPlayerAttached and refreshPlayerControls set them. applyFullScreenControls swaps the
	 * delete button to danmuClickListener, and refreshPlayerControls puts deleteClickListener
	 * back.
	 */
	private View.OnClickListener deleteClickListener = new VideoDetailActionClickListener(this);
	private View.OnClickListener danmuClickListener = new DanmuSettingClickListener(this);
	private ImageView likeButton;
	private ImageView deleteButton;
	Handler eventHandler = new VideoDeleteResultHandler(this);

	/**
	 * Builds a two-button confirm dialog; both listeners get the dialog so each can act on it.
	 */
	final void showDeleteConfirm() {
		AlertDialogCustom.Configuration configuration = new AlertDialogCustom.Configuration();
		configuration.messageResId = R.string.gamejoy_delete_video_content;
		configuration.titleResId = R.string.gamejoy_delete_video_title;
		configuration.okButtonResIds[0] = R.string.gamejoy_delete_video_confirm;
		configuration.cancelButtonResIds[0] = R.string.gamejoy_delete_video_cancel;
		AlertDialogCustom mDialog = new AlertDialogCustom(VideoDetailActivity.this, R.style.dialog, configuration);

		mDialog.showDoubleButton(new VideoDeleteConfirmListener(this, mDialog), new
				VideoDeleteCancelListener(this, mDialog));
		mDialog.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the addUIObserver call from onCreate.
		EventCenter.getInstance().removeObserver(this);
	}

	@Override
	public void onInviteDismissed() {
		// This is the only place that enables toggleFullScreen; before it runs, the zoom button
		// still sends its reports but does not change the layout.
		fullScreenRequested = true;
		if (videoDetail != null && videoDetail.videoInfo != null) {
			MainLogicCtrl.statics.reportEventLabel(1065, videoDetail.videoInfo.gamePackageName);
		}
	}

	/**
	 * Inline look of the title bar. It re-adds the delete button if full screen removed it, and
	 * restores its icon, its delete listener and its creator-only visibility, because full screen
	 * may have turned it into a danmu settings button.
	 */
	private void refreshPlayerControls() {
		int marginDistanceLeftRight = getResources().getDimensionPixelSize(R.dimen
				.margin_distance_player_left_right);
		int topDistance = getResources().getDimensionPixelSize(R.dimen.margin_distance_player_top);
		playerFragment.getTitleBar().setMarinEdge(marginDistanceLeftRight, marginDistanceLeftRight, topDistance);
		int rightPadding = getResources().getDimensionPixelSize(R.dimen.margin_distance_player_left_setting);
		playerFragment.getTitleBar().getRightImageView().setPadding(0, 0, rightPadding, 0);

		playerFragment.getTitleBar().getLeftLayout().setBackgroundResource(R.drawable.trans);
		playerFragment.getTitleBar().getLeftImageView().setImageResource(R.drawable.selector_player_detail_back);
		playerFragment.getTitleBar().getRightLayout().setBackgroundResource(R.drawable.trans);
		playerFragment.getTitleBar().getRightImageView().setImageResource(R.drawable.selector_player_detail_share);

		if (deleteButton != null) {
			LinearLayout titleLinearLayout = (LinearLayout) playerFragment.getTitleBar().getRightLayout();
			if (deleteButton.getParent() == null) {
				titleLinearLayout.addView(deleteButton);
			}
			deleteButton.setImageResource(R.drawable.gamejoy_selector_video_delete);
			deleteButton.setOnClickListener(deleteClickListener);
			if (creatorId == MainLogicCtrl.sybLoginManager.getCurrentUid()) {
				deleteButton.setVisibility(View.VISIBLE);
			} else {
				deleteButton.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Full-screen look. When danmu is on, the delete button becomes a visible danmu settings
	 * button for every user; otherwise it is taken off the title bar, and refreshPlayerControls
	 * puts it back later.
	 */
	private void applyFullScreenControls() {
		int titleBarPadding = getResources().getDimensionPixelSize(R.dimen.margin_distance_player_left_right);
		int titleBarRightPadding = getResources().getDimensionPixelSize(R.dimen
				.margin_distance_player_left_setting_fullscreen);
		playerFragment.getTitleBar().setMarinEdge(titleBarPadding, titleBarPadding, 0);
		playerFragment.getTitleBar().getRightImageView().setPadding(0, 0, titleBarRightPadding, 0);
		playerFragment.getTitleBar().getRightImageView().setImageResource(R.drawable
				.selector_web_detail_share_fullscreen);
		playerFragment.getTitleBar().getLeftImageView().setImageResource(R.drawable
				.selector_fullscreen_video_player_back_btn);

		if (deleteButton != null && playerFragment.isDanmuEnabled()) {
			deleteButton.setVisibility(View.VISIBLE);
			deleteButton.setImageResource(R.drawable.gamejoy_danmu_icon_setting_normal);
			deleteButton.setOnClickListener(danmuClickListener);
		} else if (deleteButton != null) {
			LinearLayout titleLinearLayout = (LinearLayout) playerFragment.getTitleBar().getRightLayout();
			titleLinearLayout.removeView(deleteButton);
		}

	}

	/**
	 * Flips screenMode, resizes the container and hides or shows the list and input panel. It then
	 * schedules a refresh and tells the fragment the new size and mode.
	 */
	private void toggleFullScreen() {
		if (playerFragment != null && playerContainer != null && fullScreenRequested) {
			final int width, height;
			final VideoTXPlayerFragment.PlayerInfo playerInfo = playerFragment.playerInfo;
			// Example: a 1280x720 video counts as landscape. On entry, playerInfo is overwritten
			// with the screen size, and for a landscape video width and height are swapped
			// (1920x1080 on a 1080x1920 screen), so it still counts as landscape when full screen
			// is left.
			final boolean isLandVideo = playerInfo.videoWidth > playerInfo.videoHeight;
			ViewGroup.LayoutParams containerLayoutParams = playerContainer.getLayoutParams();
			if (screenMode == 1) {
				screenMode = 2;

				// FLAG_FULLSCREEN hides the status bar; the exit branch clears it.
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

				if (isLandVideo) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

					width = DLApp.screenHeight;
					height = DLApp.screenWidth;
					playerInfo.videoWidth = width;
					playerInfo.videoHeight = height;
				} else {
					width = DLApp.screenWidth;
					height = DLApp.screenHeight;
					playerInfo.videoWidth = width;
					playerInfo.videoHeight = height;
				}

				// The container fills the window while the comment list and input panel are
				// hidden.
				containerLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
				containerLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
				playerContainer.setLayoutParams(containerLayoutParams);
				listView.setVisibility(View.GONE);
				commentPanel.setVisibility(View.GONE);

				zoomButton.setImageResource(R.drawable.gamejoy_video_ic_zoom_out_normal);

				likeButton.setVisibility(View.VISIBLE);

				playerFragment.getTitleBar().getTitleTextView().setVisibility(View.VISIBLE);
				playerFragment.getTitleBar().setBackgroundResource(R.color.video_player_bar_bg);

				if (videoDetail != null && videoDetail.videoInfo != null) {
					// The like button's selected state follows praiseFlag, where 1 means the
					// current user has praised the video.
					likeButton.setSelected(videoDetail.videoInfo.praiseFlag == 1);
					playerFragment.getTitleBar().getTitleTextView().setText(videoDetail.videoInfo.fileDesc);
				}

				if (playerFragment.getTitleBar() != null) {
					if (playerFragment.getTitleBar().getTitleTextView() != null) {
						playerFragment.getTitleBar().getTitleTextView().setVisibility(View.VISIBLE);
						if (videoDetail != null && videoDetail.videoInfo != null) {
							playerFragment.getTitleBar().getTitleTextView().setText(videoDetail.videoInfo.fileDesc);
						}

					}
					playerFragment.getTitleBar().setBackgroundResource(R.color.video_player_bar_bg);
				}

				applyFullScreenControls();
			} else if (screenMode == 2) {
				screenMode = 1;

				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				// Only landscape videos changed the orientation on entry, so only they need
				// portrait requested back.
				if (isLandVideo) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}

				playerFragment.getTitleBar().getTitleTextView().setVisibility(View.GONE);
				playerFragment.getTitleBar().setBackgroundDrawable(null);

				// Same width and height that onPlayerAttached gave the player.
				containerLayoutParams.width = DLApp.screenWidth;
				containerLayoutParams.height = getResources().getDimensionPixelOffset(R.dimen
						.video_detail_palyer_height);
				playerContainer.setLayoutParams(containerLayoutParams);
				listView.setVisibility(View.VISIBLE);
				commentPanel.setVisibility(View.VISIBLE);

				zoomButton.setImageResource(R.drawable.gamejoy_video_ic_zoom_in_normal);

				likeButton.setVisibility(View.GONE);

				refreshPlayerControls();
			}

			// The refresh task runs 300 ms later, after the layout change, and the fragment is
			// then given the playerInfo size and whether the mode is now full screen.
			postToMainThreadDelayed(new VideoDetailRefreshTask(this), 300);
			if (playerFragment != null)
				playerFragment.changePlayMode(playerInfo.videoWidth, playerInfo.videoHeight, screenMode ==
						2);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Restarts the fragment's sensor when the screen comes back in full screen.
		if (screenMode == 2) {
			playerFragment.startSensor();
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 8418: {
				if (msg.obj != null) {
					TBodyGetVideoInfoRsp bodyGetVideoInfoRsp = (TBodyGetVideoInfoRsp) msg.obj;
					if (null != bodyGetVideoInfoRsp) {
						// Rebuilds videoDetail from the response and rebinds the header; the cover
						// is loaded here only if the player already exists.
						videoDetail = new VideoDetail(bodyGetVideoInfoRsp);
						headerPanel.bindDetail(videoDetail, danmuEnabled);
						synchronized (VideoDetailActivity.class) {
							if (playerCreated) {
								loadVideoCover();
							}
						}
					}
				}
			}
			break;
			case 8404: {
				if (msg.obj != null) {
					// objs[0] is the request, whose pageNum decides whether the list is cleared,
					// and objs[1] is the response with the page of comments.
					Object[] objs = (Object[]) msg.obj;
					GetCommentsRequestV2 getCommentsRequestV2 = (GetCommentsRequestV2) objs[0];
					TBodyGetVCommListV2Rsp rsp = (TBodyGetVCommListV2Rsp) objs[1];
					ArrayList arrayList = rsp.commList;
					if (arrayList != null && arrayList.size() > 0) {
						if (listView != null) {
							listView.setVisibility(View
									.VISIBLE);
							// A page with fewer than 20 comments passes false to
							// setLoadMoreComplete, and 20 or more passes true; for example, 7
							// comments pass false and 20 pass true.
							if (arrayList.size() < 20) {
								listView.setLoadMoreComplete(false);
							} else {
								listView.setLoadMoreComplete(true);
							}
						}

						// A reply for page 0 replaces the accumulated comments instead of
						// appending to them.
						if (getCommentsRequestV2.pageNum == 0) {
							comments.clear();
						}

						comments.addAll(arrayList);
						commentAdapter.setDatas(comments);
					} else {
						if (listView != null) {
							listView.setLoadMoreComplete(false);
							// An empty reply also turns load-more off when no comments have been
							// loaded at all.
							if (comments == null || comments.size() == 0) {
								listView.setLoadMoreEnabled(false);
							}
						}
					}
				}
				// Runs for every 8404 reply, including one whose obj is null.
				if (null != listView)
					listView.setRefreshComplete(true);
			}
			break;
			case 8504: {
				showToast("\u5173\u6ce8\u6210\u529f");
			}
			break;
			case 8409:
			case 8411:
				showToast((String) msg.obj);
				break;
			case 8505:
				showToast((String) msg.obj);
				break;
			// Failure reply: shows the message carried in msg.obj and ends the list's refresh
			// state with false.
			case 8405:
				showToast((String) msg.obj);
				if (null != listView)
					listView.setRefreshComplete(false);
				break;
			case 8419:
				showToast((String) msg.obj);
				break;
		}
		return false;
	}

	@Override
	public boolean onLoadMoreRequested(QQGamePullToRefreshListView refreshView, QQGamePullToRefreshListView
			.EventSource source) {
		// The page is raised before the request, so the reply handled in the 8404 branch is for
		// the next page.
		page++;
		VideoManager.getInstance().requestVideoCommentsWithCache(videoId, page, handler, false);
		return true;
	}

	@Override
	public void onLoadMoreFinished(QQGamePullToRefreshListView refreshView) {
	}

	/**
	 * The view's selected state tells whether the user had already praised the video. Each branch
	 * flips that state, updates praiseFlag and the praiser list, sends the change to VideoManager
	 * and rebinds the header.
	 */
	private void togglePraise(View view, boolean showToast) {

		if (videoDetail != null) {
			boolean videoPraised = view.isSelected();
			ArrayList userList = videoDetail.praiserList;
			if (userList == null) {
				userList = new ArrayList();
			}
			long myUid = MainLogicCtrl.sybLoginManager.getCurrentUid();
			String event;
			if (videoPraised) {
				event = "1220";
				view.setSelected(false);
				// 查找当前用户
				User my = null;
				// Finds the first entry whose uid matches the logged-in user; if none matches, my
				// stays null.
				for (Object object : userList) {
					if (object != null) {
						User user = (User) object;
						if (user.uid == myUid) {
							my = user;
							break;
						}
					}
				}

				userList.remove(my);
				videoDetail.videoInfo.praiseFlag = 0;
				videoDetail.praiserList = userList;

				// The post-decrement passes the count from before the change and then lowers the
				// local one: with likeNum 10, praiseVideo receives 10 and likeNum becomes 9.
				VideoManager.getInstance().praiseVideo(videoDetail.videoInfo.videoId, 0, videoDetail.videoInfo
						.likeNum--, handler);
			} else {
				event = "1202";
				view.setSelected(true);
				// The current user is put at the front of the praiser list.
				userList.add(0, User.getCurrentUser());
				videoDetail.videoInfo.praiseFlag = 1;
				videoDetail.praiserList = userList;
				if (showToast) {
					showToast("\u5df2\u8d5e");
				}
				VideoManager.getInstance().praiseVideo(videoDetail.videoInfo.videoId, 1, videoDetail.videoInfo
						.likeNum++, handler);
			}
			// A call from the like button (showToast true) reports type 1, and a call from a
			// header event reports type 2.
			MainLogicCtrl.statics.reportActivityEventFull(VideoDetailActivity.this, showToast ? 1 :
					2, "", event, new String[]{"03"});

			headerPanel.bindDetail(videoDetail, danmuEnabled);
		}
	}

	/**
	 * Acts only on events from the "VideoDetail" source; params is cast to Object[] before the
	 * code is checked.
	 */
	@Override
	public void onNotify(Event event) {
		if ("VideoDetail".equalsIgnoreCase(event.source.name)) {
			Object[] params = (Object[]) event.params;
			switch (event.what) {
				case 4:
					// Follow: asks the friend manager about the video owner's uid, then marks
					// followRelation as 1 and rebinds the header.
					MainLogicCtrl.friendManager.requestFriendGroup(handler, videoDetail.user.uid, 0);

					MainLogicCtrl.statics.reportEventWithValue(2013, 1);
					MainLogicCtrl.statics.reportActivityEventFull(VideoDetailActivity.this, 2, "", "1211", new String[]{"03"});
					videoDetail.followRelation = 1;
					headerPanel.bindDetail(videoDetail, danmuEnabled);
					break;
				case 1:
					View view = (View) params[0];
					togglePraise(view, false);
					break;
				case 2:
					commentPanel.showInput();
					MainLogicCtrl.statics.reportActivityEventFull(VideoDetailActivity.this, 2, "", "1207", new String[]{"03"});
					break;
			}
		}
	}

	/**
	 * In full screen, back only leaves full screen. Otherwise, a screen opened from the video
	 * player finishes and moves its task to the background.
	 */
	public void onBackPressed() {
		if (screenMode == 2) {
			toggleFullScreen();
		} else {
			if (fromVideoPlayer) {
				finish();
				moveTaskToBack(true);
			} else {
				super.onBackPressed();
			}
		}
	}

	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On each touch-down, the fragment gets the touch point and the delete button, which
		// doubles as the danmu settings button in full screen.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			if (null != playerFragment)
				playerFragment.dismissDanmuDialogOutside(deleteButton, ev.getX(), ev.getY());
		}

		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onClick(View view) {
		// The avatar and nickname views carry their TComment as the tag, and its uid opens that
		// user's page.
		if (view.getId() == R.id.detail_list_avatar || view.getId() == R.id.detail_comment_nick) {
			TComment comment = (TComment) view.getTag();
			if (comment != null) {
				PersonCenterActivity.start(this, comment.uid);
			}
		} else if (view == playerFragment.getTitleBar().getLeftImageView()) {
			if (screenMode == 2) {
				toggleFullScreen();
			} else {
				finish();
				if (fromVideoPlayer) {
					moveTaskToBack(true);
				}
			}
		} else if (view == zoomButton) {
			if (videoDetail != null && videoDetail.videoInfo != null) {
				MainLogicCtrl.statics.reportEventLabel(2079, videoDetail.videoInfo.gamePackageName);
				MainLogicCtrl.statics.reportActivityEventFull(VideoDetailActivity.this, 1, "", "200", new String[]{"06"});
			}
			toggleFullScreen();
		} else if (view == likeButton) {
			if (videoDetail != null && videoDetail.videoInfo != null) {
				MainLogicCtrl.statics.reportEventLabel(1066, videoDetail.videoInfo.gamePackageName);
			}
			togglePraise(likeButton, true);
		}
	}

	@Override
	public String hasBaseApplication() {
		return "100101";
	}

	/**
	 * The comment is sent, and the post-increment passes commentNum before it is raised locally.
	 * If user info is available, a local TComment is then built and inserted at the top so it
	 * shows at once.
	 */
	@Override
	public void onCommentSend(String comment) {

		if (comment != null && videoDetail != null) {
			VideoManager.getInstance().addVideoComment(comment, videoId, videoDetail.videoInfo.commentNum++, handler);
			SybUserInfo accountInfo = MainLogicCtrl.sybLoginManager.getCurrentUserInfo();
			BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getSelfUserInfo((Handler) null);
			if (accountInfo != null && userInfo != null) {
				TComment commentData = new TComment();
				commentData.commId = (int) System.currentTimeMillis();
				commentData.content = comment;
				// The local clock is corrected by the local-minus-server offset, treated as
				// seconds. For example, at 5,000,000 ms with a local clock 10 s ahead, createTime
				// = (5,000,000 - 10,000) / 1000 = 4990.
				if (JceCommonData.getServerTime() > 0 && JceCommonData.getLocalTime() > 0) {
					commentData.createTime = (int) ((System.currentTimeMillis() - (JceCommonData.getLocalTime() - JceCommonData
							.getServerTime()) * 1000) / 1000);
				} else {
					commentData.createTime = (int) (System.currentTimeMillis() / 1000);
				}

				commentData.uid = accountInfo.getSybId();
				commentData.face = userInfo.getAvatarUrl();
				commentData.nickName = userInfo.getNickName();
				commentData.flag = TContext.buildStatusFlags(userInfo.isBlueVip(), userInfo.isRedVip());

				// Inserted at index 0 so the newest comment is first, and the header is rebound
				// because commentNum changed.
				comments.add(0, commentData);
				commentAdapter.setDatas(comments);
				headerPanel.bindDetail(videoDetail, danmuEnabled);
			}
		}
	}

	@Override
	public void onInputHidden() {
	}

	/**
	 * Results are passed to the player fragment first. A non-empty "key_result_content" then
	 * counts as one more danmu in videoInfo, and the header is rebound.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (playerFragment != null) {
			playerFragment.onActivityResult(requestCode, resultCode, data);

			if (data != null) {
				String comment = data.getStringExtra("key_result_content");
				if (!TextUtils.isEmpty(comment)) {
					if (videoDetail != null) {
						VideoInfo videoInfo = videoDetail.videoInfo;
						if (videoInfo != null) {
							videoInfo.danmuNum++;
							headerPanel.bindDetail(videoDetail, danmuEnabled);
						}
					}
				}
			}
		}
	}
}
