/*
 * Shows a user's uploaded screenshots in a one-section, pull-to-refresh grid filled from messages
 * posted to its Handler: 8902 appends a page, clearing the grid first while loadCount is zero, and
 * 8903 reports a failure. The intent's uid decides whether the gallery belongs to the logged-in
 * user; only then are the upload task list and upload-success callbacks connected and, for
 * parentId "gamess", an upload button shown. EventCenter notifications remove a picture whose
 * deletion succeeded or reload the grid after a login. Tapping a cell passes the whole list to
 * PreviewScreenshotActivity, and tapping the upload button or an intro thumbnail opens
 * LocalScreenShotGallery.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import TelreZo.TGetUserPicInfoRsp;
import TelreZo.TUserPicInfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.net.http.upload.IUploadTaskCallback;
import com.tencent.component.net.http.upload.UploadManager;
import com.tencent.component.net.http.upload.UploadTask;
import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.photo.PhotoManager;
import com.tencent.gamejoy.business.screeshot.ScreenShotUtils;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.upload.GameJoyUploadManager;
import com.tencent.gamejoy.global.upload.photo.PhotoUploadTask;
import com.tencent.gamejoy.model.picture.UserPicInfo;
import com.tencent.gamejoy.protocol.business.DelUserPicRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.PhotoSortActivity;
import com.tencent.gamejoy.ui.game.UploadListAdapter;
import com.tencent.gamejoy.ui.global.widget.AbsViewHolder;
import com.tencent.gamejoy.ui.global.widget.PullToRefreshSectionedGridListView;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;
import com.tencent.gamejoy.ui.global.widget.SectionedGridListAdapter;
import com.tencent.gamejoy.ui.global.widget.SectionedGridListAdapterWrapper;
import com.tencent.gamejoy.ui.global.widget.SectionedGridListView;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ScreenshotGalleryActivity extends TActivity implements
		android.os.Handler.Callback, View.OnClickListener, Observer,
		IUploadTaskCallback, UploadManager.TaskListListener {

	/**
	 * onCreate replaces a null or empty value with "gamess", the only value that shows the upload
	 * button and allows sorting of local screenshots.
	 */
	String parentId = null;
	private String parentName = null;
	LinearLayout container;

	long uid;
	SectionedGridListAdapterWrapper wrapper;
	GalleryAdapter adapter;
	UploadListAdapter uploadAdapter;
	PullToRefreshSectionedGridListView refreshView;
	View emptyView;
	/**
	 * Count of 8902 pages received; while it is zero, the next page replaces the grid contents
	 * instead of being appended.
	 */
	int loadCount = 0;
	/**
	 * Total count from the latest response, passed to the preview screen together with loadCount.
	 */
	private int total = 0;
	Handler handler;
	private DataSetObserver uploadObserver;
	private GameJoyUploadManager uploadManager;
	/**
	 * start() always stores false here, so only launches that bypass it keep true, which adds the
	 * login observer and sends the task to the back on finish.
	 */
	private boolean isFromQmi = true;

	/**
	 * Null parentId or parentName are left out of the intent so that onCreate's defaults apply.
	 */
	public static void start(Context context, long uid, String parentId, String parentName) {
		Intent intent = new Intent(context, ScreenshotGalleryActivity.class);
		intent.putExtra("EXT_UID", uid);
		if(parentId != null){
			intent.putExtra("EXT_PARENTID", parentId);
		}
		if (parentName != null) {
			intent.putExtra("EXT_PARENTNAME", parentName);
		}
		// Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
		// not an activity.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.putExtra("EXT_ISFROM_QMI", false);
		// Brings an existing instance of this activity to the front instead of stacking a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);	
		context.startActivity(intent);
	}

	public static void startForUser(Context context, long uid) {
		start(context, uid, null, null);
	}

	/**
	 * Opens the logged-in user's gallery, so isOwnGallery is true.
	 */
	public static void startForCurrentUser(Context context) {
		startForUser(context, MainLogicCtrl.sybLoginManager.getUid());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The Handler is created on the main thread, so page results reach handleMessage there.
		handler = new Handler(this);
		// A missing uid falls back to the logged-in user, which makes this the user's own gallery.
		uid = getIntent().getLongExtra("EXT_UID",
				MainLogicCtrl.sybLoginManager.getUid());
		isFromQmi = getIntent().getBooleanExtra("EXT_ISFROM_QMI", true);
		parentId = getIntent().getStringExtra("EXT_PARENTID");
		if(TextUtils.isEmpty(parentId)){
			parentId = "gamess";
		}
		parentName = getIntent().getStringExtra("EXT_PARENTNAME");
		// uid, parentId and parentName must be read before this point, because setupTitleBar and
		// initUploadList depend on them.
		setContentView(R.layout.activity_game_screenshot);
		setupTitleBar();
		initViews();
		// Code 3 of "getPhotoListDetails" is handled in onNotify as a deletion result.
		EventCenter.getInstance().addUIObserver(this,
				"getPhotoListDetails", 3);
		if (isFromQmi) {
			EventCenter.getInstance().addUIObserver(this, "syblogin", 1);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// uploadAdapter is created only together with uploadObserver and uploadManager, so this
		// one check covers all three.
		if (uploadAdapter != null) {
			uploadAdapter.unregisterDataSetObserver(uploadObserver);
			uploadManager.removeTaskListListener(this);
		}
		EventCenter.getInstance().removeObserver(this);
	}

	/**
	 * The empty view is detached only while it has a parent; the cached emptyView is kept so
	 * loadScreenshots can reuse it.
	 */
	final void onInviteDismissed() {
		if (emptyView != null && emptyView.getParent() != null) {
			refreshView.setEmptyView(null);
		}
	}

	// Header inviting the user to upload, showing up to three local screenshots
	@SuppressLint("InlinedApi")
	View buildIntroView(File[] galleryFileList) {
		FrameLayout layout = new FrameLayout(this);
		LinearLayout ll = new LinearLayout(this);
		// At density 2.0 these paddings come to 24 px and 8 px.
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		ll.setPadding(padding, padding, padding, padding);
		TextView tv = new TextView(this);
		tv.setText("选择并上传您的图片,\n向好友求个赞吧 !");
		int padding2 = (int) (4 * getResources().getDisplayMetrics().density);
		tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		tv.setSingleLine(false);
		tv.setLines(2);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		tv.setTextColor(0xFFA3A3A3);
		tv.setPadding(0, 0, padding2, 0);
		// The thumbnail side is a third of half the screen width minus the small padding; e.g.
		// 1080 px at density 3.0 gives (540 - 12) / 3 = 176 px. The text takes the rest of the row
		// through weight 1.
		int itemSize = (getResources().getDisplayMetrics().widthPixels / 2 - padding2) / 3;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, itemSize);
		params.weight = 1.0f;
		ll.addView(tv, params);
		// With no files, no thumbnails are added; with more than three, only the first three are
		// shown.
		for (int i = 0, count = Math.min(3, galleryFileList.length); i < count; i++) {
			params = new LinearLayout.LayoutParams(itemSize, itemSize);
			AsyncImageView imageView = new AsyncImageView(this);
			imageView.getAsyncOptions().setClipSize(itemSize, itemSize);
			imageView.setAsyncImageUrl(galleryFileList[i].getAbsolutePath());
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setPadding(padding2, padding2, padding2, padding2);
			imageView.setOnClickListener(this);
			// Tags 1 to 3 are reported by onClick as the part id of the tapped thumbnail.
			imageView.setTag(i + 1);
			ll.addView(imageView, params);
		}
		ll.setBackgroundResource(R.drawable.msg_bg_white_corner);
		layout.setPadding(padding, padding, padding, padding);
		layout.setBackgroundColor(0xfff6f0ea);
		layout.addView(ll, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		return layout;
	}

	/**
	 * The empty view is built once and reused after that. When the gallery is the user's own,
	 * parentId is "gamess" and local screenshots exist, no empty view is set; the files go to
	 * ScreenShotUtils.sortFiles instead.
	 */
	final void loadScreenshots() {
		if (emptyView == null) {
			File[] screenshotFileList = ScreenShotUtils.getScreenShotFiles();
			if (!isOwnGallery() || screenshotFileList == null
					|| screenshotFileList.length == 0
					|| parentId == null || !parentId.equals("gamess")) {
				QQGameEmptyView v = new QQGameEmptyView(this);
				// The message for the user's own gallery differs from the one for someone else's.
				v.setMessage(isOwnGallery() ? "还没有截图哦，快使用手游宝助手在游戏中截图吧"
						: "您的朋友还没有上传游戏截图哦");
				v.setVisibility(View.VISIBLE);
				emptyView = v;
				refreshView.setEmptyView(emptyView);
			} else {
				ScreenShotUtils
						.sortFiles(
								screenshotFileList,
								new SortFilesCallback(
										ScreenshotGalleryActivity.this));
			}
		} else {
			refreshView.setEmptyView(emptyView);
		}
	}

	/**
	 * runOnUiThread makes the EmptyViewUpdater change views on the UI thread, whatever thread
	 * calls this.
	 */
	void onScreenshotsLoaded(File... screenshotFileList) {
		runOnUiThread(new EmptyViewUpdater(this, screenshotFileList));
	}

	private void initViews() {
		this.refreshView = (PullToRefreshSectionedGridListView) findViewById(R.id.gridview);
		refreshView.setPullLabel("下拉刷新", PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		refreshView.setPullLabel("上拉加载更多", PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		refreshView.setOnRefreshListener(new GalleryRefreshListener(this));
		SectionedGridListView gridView = (SectionedGridListView) this.refreshView
				.getRefreshableView();
		adapter = new GalleryAdapter(this);
		// The grid is given this wrapper, while item changes are made on adapter.
		wrapper = new SectionedGridListAdapterWrapper(adapter);
		refreshView.setRefreshing();
		initUploadList();
		gridView.setAdapter(wrapper);
	}

	private void initUploadList() {
		// Upload tracking is set up only for the user's own gallery.
		if (isOwnGallery()) {		
			container = new LinearLayout(this);
			container.setOrientation(LinearLayout.VERTICAL);
			uploadAdapter = new UploadListAdapter(this, this);
			uploadObserver = new GalleryDataObserver(this);
			uploadAdapter.registerDataSetObserver(uploadObserver);
			// This manager is keyed by the login uid, which equals uid here because isOwnGallery
			// is true.
			GameJoyUploadManager manager = GameJoyUploadManager
					.getInstance(MainLogicCtrl.sybLoginManager.getUid());
			manager.addTaskListListener(this);
			uploadManager = manager;
			// Tasks already in the list go through the same path as later changes, so they are
			// handled right away.
			onTaskListChanged(manager.getTaskList());
		}
	}

	final void reloadGallery() {
		runOnUiThread(new HeaderRefreshTask(this));
	}

	private void setupTitleBar() {
		// The title comes from parentName when it is given; otherwise a fixed screenshot title is
		// used.
		if (!TextUtils.isEmpty(parentName)) {
			getTitlebar().getTitleTextView().setText(parentName);
		} else {
			getTitlebar().getTitleTextView().setText("游戏截图");
		}
		if (isOwnGallery()) {		
			// The upload icon appears only in the user's own gallery for folder "gamess", and a
			// tap on it goes to onClick.
			if(parentId != null && parentId.equals("gamess")){
				getTitlebar().getRightImageView().setImageResource(
						R.drawable.gamejoy_selector_icon_upload);
				getTitlebar().getRightImageView().setOnClickListener(this);
				getTitlebar().getRightImageView().setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected ToolbarStyle getToolbarStyle() {
		return ToolbarStyle.SUB_ACTIVITY;
	}

	@Override
	public void onClick(View v) {
		// Views without a tag report part id 1. Every click, whichever view sent it, opens
		// LocalScreenShotGallery.
		int partId = v.getTag() != null ? (Integer) v.getTag() : 1;
		MainLogicCtrl.statics.reportActivityEventCode(this, partId, "",
				new String[] { "03" });
		LocalScreenShotGallery.start(this);
		return;
	}

	@Override
	public void onNotify(Event event) {
		// After a successful deletion, only the first item in section 0 whose fileid matches the
		// request's fileId is removed.
		if ("getPhotoListDetails".equals(event.source.name)) {
			if (3 == event.what && null != event.params) {
				Object[] params = (Object[]) event.params;
				if (PhotoManager.isDeleteUserPicSuccess(params)) {
					for (int i = 0; i < adapter.getCountInSection(0); i++) {
						BusinessUserPicInfo userPicInfo = (BusinessUserPicInfo) adapter
								.getItem(i, 0);
						if (null != userPicInfo
								&& null != userPicInfo.picInfo
								&& userPicInfo.picInfo.fileid
										.equals(((DelUserPicRequest) params[0]).fileId)) {
							adapter.removeItem(userPicInfo);
							break;
						}
					}
					// Deleting the last picture starts a refresh.
					if(adapter.isEmpty()){
						refreshView.setRefreshing();
					}
					return;
				}
			}
		} else if ("syblogin".equals(event.source.name)) {
			// After a login the gallery switches to the new uid and reloads, which can change what
			// isOwnGallery returns.
			if (1 == event.what) {
				uid = MainLogicCtrl.sybLoginManager.getUid();
				refreshView.setRefreshing();
			}
		}
	}

	/**
	 * Compared with the current login uid on every call, so the result can change after a login,
	 * while the upload list and title bar keep the setup made in onCreate.
	 */
	private boolean isOwnGallery() {
		return uid == MainLogicCtrl.sybLoginManager.getUid();
	}

	/**
	 * Grid adapter that shows a flat list of BusinessUserPicInfo as one section and opens the
	 * preview when a cell is clicked.
	 */
	class GalleryAdapter extends SectionedGridListAdapter implements
			View.OnClickListener {
		Context context;
		ArrayList items;

		public GalleryAdapter(Context context) {
			super(context);
			this.context = context;
			items = new ArrayList();
		}

		public void clear() {
			if (items != null) {
				items.clear();
				notifyDataSetChanged();
			}
		}

		@Override
		public int getSectionCount() {
			// An empty list reports zero sections; otherwise there is exactly one.
			return ((items != null) && !items.isEmpty()) ? 1 : 0;
		}

		@Override
		public int getCountInSection(int section) {
			// The section argument is ignored here and in getItem because there is only one
			// section.
			return items != null ? items.size() : 0;
		}

		@Override
		public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
			// A zero-height placeholder, so the single section has no visible header.
			if (convertView == null) {
				convertView = new View(context);
				convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
			}
			return convertView;
		}

		public Object getItem(int position, int section) {
			return items != null ? (BusinessUserPicInfo) items.get(position)
					: null;
		}

		@Override
		public View getItemView(int section, int position, View convertView,
				ViewGroup parent) {
			GalleryViewHolder holder;
			// A new cell stores its holder as the image's tag, and a recycled cell reads the
			// holder back from that tag.
			if (convertView == null) {
				holder = new GalleryViewHolder();
				holder.image = new GameJoyAsyncImageView(context);
				holder.image.setTag(holder);
				holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			} else {
				holder = (GalleryViewHolder) convertView.getTag();
			}
			// Position and data are reset on every bind, so a recycled cell reports its current
			// index when clicked.
			holder.image.setOnClickListener(this);
			holder.position = position;
			holder.data = (BusinessUserPicInfo) getItem(position, section);
			if (null == holder.data) {
				return holder.image;
			}
			if (holder.data != null) {
				holder.image.setAsyncImageUrl(((BusinessUserPicInfo) holder.data).thumbnailUrl);
			}
			return holder.image;
		}

		@Override
		public GridListConfig getGridListConfig() {
			// 4 dp in pixels, e.g. 8 px at density 2.0, used for both of the config's first two
			// arguments.
			int padding = (int) (context.getResources().getDisplayMetrics().density * 4);
			return new SectionedGridListAdapter.GridListConfig(padding, padding, 3);
		}

		public void addItems(ArrayList items) {
			if (this.items != null) {
				this.items.addAll(items);
				notifyDataSetChanged();
			}
		}

		@Override
		public void onClick(View v) {
			// Builds a new UserPicInfo list from each entry that has picInfo, skipping nulls. It
			// reports the tapped position as a 1-based code, then passes the position, loadCount,
			// total and uid to the preview.
			GalleryViewHolder holder = (GalleryViewHolder) v.getTag();
			ArrayList data = new ArrayList();
			for (BusinessUserPicInfo info : (ArrayList<ScreenshotGalleryActivity.BusinessUserPicInfo>) items) {
				if (null == info || null == info.picInfo) {
					continue;
				}
				data.add(new UserPicInfo(info.picInfo));
			}
			MainLogicCtrl.statics.reportActivityEventCode(
					ScreenshotGalleryActivity.this, holder.position + 1, "",
					new String[] { "04" });
			PreviewScreenshotActivity.start(data, holder.position,
					24, loadCount, total, uid,
					ScreenshotGalleryActivity.this);
		}

		/**
		 * BusinessUserPicInfo does not override equals, so only the same instance is removed.
		 */
		public void removeItem(BusinessUserPicInfo info) {
			if (items != null) {
				items.remove(info);
				notifyDataSetChanged();
			}
		}

		public void insertItem(BusinessUserPicInfo info, int position) {
			if (items != null) {
				items.add(position, info);
				notifyDataSetChanged();
			}
		}
	}

	class GalleryViewHolder extends AbsViewHolder {
		GameJoyAsyncImageView image;
		int position;
	}

	/**
	 * Pairs a server picture record with its thumbnail URL, which stays null when the response has
	 * fewer URLs than pictures.
	 */
	public final class BusinessUserPicInfo {
		TUserPicInfo picInfo;
		String thumbnailUrl;
	}

	@Override
	public void onTaskListChanged(List uploadList) {
		// The task list is passed to an UploadTaskFilter that runs on the UI thread.
		ScreenshotGalleryActivity.this.runOnUiThread(new UploadTaskFilter(this, uploadList));
	}

	// Each add or removal is followed by onTaskListChanged with the whole list, which refreshes
	// the upload header; nothing else to do per task.
	@Override
	public void onTaskAdded(UploadTask uploadTask) {
	}

	@Override
	public void onTaskRemoved(UploadTask uploadTask) {
	}

	/**
	 * Start, cancel, progress, failure and state callbacks need no action; only success is
	 * handled.
	 */
	public void onUploadStarted(UploadTask uploadTask) {
	}

	public void onUploadCanceled(UploadTask uploadTask) {
	}

	@Override
	public void onUploadProgress(UploadTask uploadTask, long currentSize, long totalSize) {
	}

	@Override
	public void onUploadSucceed(UploadTask uploadTask, Object response) {
		// Only photo uploads lead to further work, posted to the UI thread as a
		// PhotoUploadCompleteTask.
		if (uploadTask instanceof PhotoUploadTask) {
			runOnUiThread(new PhotoUploadCompleteTask(this, uploadTask));
		}
	}

	@Override
	public void onUploadFailed(UploadTask uploadTask, int errCode, String msg) {
	}

	@Override
	public void onUploadStateChanged(UploadTask uploadTask, int state) {
	}

	@Override
	public String hasBaseApplication() {
		return "1033";
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		// A page arrived: the first page clears the grid, then each picture is paired with the
		// thumbnail at the same index.
		case 8902:
			if (0 == loadCount) {
				adapter.clear();
			}
			loadCount++;
			TGetUserPicInfoRsp rsp = (TGetUserPicInfoRsp) msg.obj;
			total = rsp.total;
			ArrayList arrayList = new ArrayList();
			if (null != rsp.userPicList && 0 < rsp.userPicList.size()) {
				int count = rsp.userPicList.size();
				for (int i = 0; i < count; i++) {
					BusinessUserPicInfo userPicInfo = new BusinessUserPicInfo();
					userPicInfo.picInfo = (TUserPicInfo) rsp.userPicList.get(i);
					// For example, 3 pictures with 2 URLs leave the third picture with a null
					// thumbnailUrl.
					if (null != rsp.userThumbnailUrlList
							&& i < rsp.userThumbnailUrlList.size()) {
						userPicInfo.thumbnailUrl = (String) rsp.userThumbnailUrlList
								.get(i);
					}
					arrayList.add(userPicInfo);
				}
			}
			// A missing or empty picture list appends nothing, and the refresh still ends as
			// successful.
			adapter.addItems(arrayList);
			refreshView.setRefreshComplete(true);
			break;
		// On a load failure, the toast tells a missing network apart from other errors, and the
		// refresh ends as unsuccessful.
		case 8903:
			if (!NetworkUtil.isNetworkAvailable(this)) {
				this.showToast("当前网络不可用，请检查网络");
			} else {
				this.showToast("加载失败");
			}
			refreshView.setRefreshComplete(false);
			break;
		default:
			break;
		}

		// Every message code, known or not, is reported as handled.
		return true;
	}

	@Override
	public void finish() {
		// When opened through start() for the user's own gallery, closing returns to
		// PhotoSortActivity and brings an existing instance to the front.
		if (isOwnGallery() && !isFromQmi) {	
			Intent intent = new Intent(this, PhotoSortActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);
		}
		// Without the false EXT_ISFROM_QMI extra, the whole task goes to the back before this
		// activity finishes.
		if (isFromQmi) {
			moveTaskToBack(true);
		}
		super.finish();
	}
}
