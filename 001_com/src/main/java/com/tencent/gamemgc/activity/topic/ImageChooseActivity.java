/*
 * Lets the user pick up to maxSelectCount images from directories found on external storage, and
 * returns their paths as a "selectedImagePaths" string array. onCreate reads the intent extras,
 * lets saved state override them, and then checks storage. When storage is mounted, a scan runs on
 * a worker thread once storage permission is available; ImageChooseHandler receives the
 * directories on the main looper and fills the grid. selectedPaths is one list shared by reference
 * with ImageChooseAdapter: taps in the grid change it, and ImageSelectListener refreshes the send
 * and preview labels. The directory list is an ImageDirsFragment placed in photo_dir_expand_area,
 * and its onHidden callback refreshes the grid. Preview uses request code 1, and its result
 * replaces the selection.
 */
package com.tencent.gamemgc.activity.topic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.app.PermissionComp;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.base.MGCActivity;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import junit.framework.Assert;

public class ImageChooseActivity extends MGCActivity {

	private GridView photoGrid;
	private TextView selectDirText;
	/**
	 * Told by the directory fragment when its hide animation ends; it then collapses the area and
	 * reloads the grid.
	 */
	ImageDirsFragment.Listener dirListener = new ImageDirsListener(this);
	private FragmentManager fragmentManager;
	ProgressDialog progressDialog;
	View photoDirExpandArea;
	private TextView sendText;
	private TextView previewText;
	private TextView backText;
	/**
	 * Static and defaulting to 4. readIntentExtras overwrites it, and the static listeners and the
	 * adapter read it.
	 */
	static int maxSelectCount = 4;
	/**
	 * The same LinkedList object the adapter adds to and removes from, so both always see one
	 * selection.
	 */
	List<String> selectedPaths;
	/**
	 * Stays null until the scan result reaches ImageChooseHandler; set to an empty list when the
	 * scan finds nothing.
	 */
	List<ImageDir> imageDirs;
	/**
	 * Bound to the main looper so the worker thread's scan result is applied on the UI thread.
	 */
	Handler handler = new ImageChooseHandler(this);
	/**
	 * Created on the first updateGrid that finds a selected directory and reused after that.
	 */
	ImageChooseAdapter adapter;
	private Toast toast;

	// Lets listeners outside this class hide the directory fragment.
	static void hideDirFragmentOf(ImageChooseActivity activity, ImageDirsFragment dirsFragment) {
		activity.hideDirFragment(dirsFragment);
	}

	// Lets listeners outside this class show the directory fragment again.
	static void showDirFragmentOf(ImageChooseActivity activity, ImageDirsFragment dirsFragment) {
		activity.showDirFragment(dirsFragment);
	}

	public static void startChooser(Fragment fragment, int requestCode, int maxSelectCount, List<String> selectedPaths) {
		// The fragment's activity is the context of the intent, and the result comes back to the
		// fragment under requestCode.
		fragment.startActivityForResult(chooserIntent(fragment.getActivity(), maxSelectCount, selectedPaths), requestCode);
	}

	// The same extras as startChooser, for a caller that is an activity.
	public static void launch(Activity activity, int requestCode, int maxSelectCount, List<String> selectedPaths) {
		activity.startActivityForResult(chooserIntent(activity, maxSelectCount, selectedPaths), requestCode);
	}

	private static Intent chooserIntent(Context context, int maxSelectCount, List<String> selectedPaths) {
		// junit's Assert throws on a null list or a preselection larger than the maximum; for
		// example, a maximum of 4 with 5 paths fails.
		Assert.assertNotNull(selectedPaths);
		Assert.assertTrue(maxSelectCount >= selectedPaths.size());
		Intent intent = new Intent(context, ImageChooseActivity.class);
		intent.putExtra("maxSelectCount", maxSelectCount);
		// Intent extras carry a String[], so the list is copied into an array of exactly its size.
		intent.putExtra("selectedImagePaths", selectedPaths.toArray(new String[selectedPaths.size()]));
		return intent;
	}

	private void readIntentExtras() {
		final Intent intent = getIntent();

		if (intent != null) {
			try {
				// A missing extra gives 4. A missing path array gives an empty list, and a
				// LinkedList is used so taps can add and remove paths.
				maxSelectCount = intent.getIntExtra("maxSelectCount", 4);
				String[] imagePaths = intent.getStringArrayExtra("selectedImagePaths");
				if (imagePaths != null) {
					selectedPaths = new LinkedList<String>(Arrays.asList(imagePaths));
				} else {
					selectedPaths = new LinkedList<String>();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only sets RESULT_OK with the current paths; SendClickListener calls finish right after this.
	 */
	final void setResultAndFinish() {
		Intent data = new Intent();

		data.putExtra("selectedImagePaths", selectedPaths.toArray(new String[selectedPaths.size()]));
		setResult(RESULT_OK, data);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saved so that restoreSelection can rebuild the selection when the activity is recreated.
		outState.putStringArray("selectedImagePaths", selectedPaths.toArray(new String[selectedPaths.size()]));
		super.onSaveInstanceState(outState);
	}

	private void restoreSelection(Bundle savedInstanceState) {
		// Runs only on recreation, and then replaces whatever readIntentExtras set.
		if (savedInstanceState != null) {
			String[] imagePaths = savedInstanceState.getStringArray("selectedImagePaths");
			if (imagePaths != null) {
				selectedPaths = new LinkedList<String>(Arrays.asList(imagePaths));
			} else {
				selectedPaths = new LinkedList<String>();
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard hidden and the layout unresized while choosing.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
		setContentView(R.layout.mgc_activity_choose_image);
		fragmentManager = this.getSupportFragmentManager();

		// The intent is read first and saved state second, so a restored selection wins over the
		// caller's preselection.
		readIntentExtras();
		restoreSelection(savedInstanceState);

		// Views must exist before listeners are bound and before the button labels are set below.
		initViews();

		bindClickListeners();

		// Starts the scan, or shows a toast when storage is not mounted.
		checkStorage();
		updateSendButton();
		updatePreviewButton();
	}
	
	private void showToast(String text) {
		// Reuses the single Toast from initViews and only changes its text.
		toast.setText(text);
		toast.show();
	}

	private void initViews() {
		toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
		selectDirText = ((TextView) findViewById(R.id.txt_select_dir));
		photoGrid = (GridView) findViewById(R.id.gdv_photos);
		photoDirExpandArea = findViewById(R.id.photo_dir_expand_area);
		sendText = (TextView) findViewById(R.id.txt_send);
		previewText = (TextView) findViewById(R.id.txt_preview);
		backText = (TextView) findViewById(R.id.imb_back);
	}

	final ImageDirsFragment findDirFragment() {
		// The fragment is looked up by its container id, so null means it has not been added yet.
		return (ImageDirsFragment) fragmentManager.findFragmentById(R.id.photo_dir_expand_area);
	}

	final void openDirFragment() {
		// dirsFragment.show sets the SHOWING state before the transaction, so the end of the
		// slide-in reports onShown. The area is made visible first so that the slide-in can be
		// seen.
		ImageDirsFragment dirsFragment = ImageDirsFragment.newInstance(getApplicationContext(), imageDirs, dirListener);
		dirsFragment.show();
		photoDirExpandArea.setVisibility(View.VISIBLE);
		fragmentManager.beginTransaction().
			setCustomAnimations(R.anim.mgc_slide_in, R.anim.mgc_slide_out, R.anim.mgc_slide_in, R.anim.mgc_slide_out)
			.add(R.id.photo_dir_expand_area, dirsFragment).commit();
	}

	private void hideDirFragment(ImageDirsFragment dirsFragment) {
		// Sets the HIDDING state so that the end of the slide-out calls onHidden. The area stays
		// visible until then and is collapsed by ImageDirsListener.
		dirsFragment.hide();
		fragmentManager.beginTransaction().
			setCustomAnimations(R.anim.mgc_slide_in, R.anim.mgc_slide_out, R.anim.mgc_slide_in, R.anim.mgc_slide_out)
			.hide(dirsFragment).commit();
	}

	private void showDirFragment(ImageDirsFragment dirsFragment) {
		dirsFragment.show();
		photoDirExpandArea.setVisibility(View.VISIBLE);
		fragmentManager.beginTransaction().
			setCustomAnimations(R.anim.mgc_slide_in, R.anim.mgc_slide_out, R.anim.mgc_slide_in, R.anim.mgc_slide_out)
			.show(dirsFragment).commit();
	}

	private void bindClickListeners() {
		selectDirText.setOnClickListener(new SelectDirClickListener(this));
		photoDirExpandArea.setOnClickListener(new PreviewAreaClickListener(this));
		backText.setOnClickListener(new BackClickListener(this));
		previewText.setOnClickListener(new PreviewClickListener(this));
		sendText.setOnClickListener(new SendClickListener(this));
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open directory list and only leaves the activity when the list is
		// not visible.
		ImageDirsFragment dirsFragment = findDirFragment();
		if (dirsFragment != null && dirsFragment.isVisible()) {
			hideDirFragment(dirsFragment);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 1 is the request code both preview paths use. Other results go to the parent.
		if (requestCode == 1 && data != null) {
			String[] urls = data.getStringArrayExtra("SelectedUrls");
			if(urls != null) {
				// The list is cleared and refilled in place, not replaced, because the adapter
				// holds the same object. Each returned URL is turned back into a plain path.
				selectedPaths.clear();
				for(int i = 0; i < urls.length; i++)
				{
					selectedPaths.add(PreviewImageActivity.extractUriPath(urls[i]));
				}
				if(adapter != null)
					adapter.notifyDataSetChanged();
				updateSendButton();
				updatePreviewButton();
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	private void checkStorage() {
		// Without mounted storage only a toast is shown and imageDirs stays null, so the directory
		// button ignores taps.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			showToast(getString(R.string.sd_card_not_mounted));
		} else {
			// This dialog is dismissed by ImageChooseHandler when the scan result arrives.
			progressDialog = ProgressDialog.show(this, null, getString(R.string.scan_pics_proceeding));
			loadImages();
		}
	}

	private void loadImages() {
		 // PermissionResultCallback is handed over as the action to run with storage permission;
		 // its run starts the scan thread.
		 PermissionComp.runWithStoragePermission(this, new PermissionResultCallback(this));
	}

	final void updateGrid() {
		ImageDir selected = null;

		// Uses the first directory flagged as selected. If none is flagged, neither the grid nor
		// the title changes.
		for (int i = 0; i < imageDirs.size(); i++) {
			if (imageDirs.get(i).isSelected()) {
				selected = imageDirs.get(i);
				break;
			}
		}

		if (selected != null) {
			if (adapter == null) {
				// The adapter gets the shared selectedPaths and the static maximum, and
				// ImageSelectListener so that taps update the buttons.
				adapter = new ImageChooseAdapter(getApplicationContext(), R.layout.mgc_griditem_choose_image, selected, maxSelectCount, selectedPaths, new ImageSelectListener(this));
				photoGrid.setAdapter(adapter);
			} else {
				// A later directory change only swaps the data of the existing adapter.
				adapter.setImageDir(selected);
			}

			selectDirText.setText(selected.getDirName());
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] pers, int[] grantResult) {
		super.onRequestPermissionsResult(requestCode, pers, grantResult);
		// When a grant arrives for request code 3 and its first result is granted, the scan is
		// started again.
		if(requestCode == 3 && grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
			loadImages();
		}
	}

	final void updateSendButton() {
		// With nothing selected, send is disabled. Otherwise the label shows the count and the
		// maximum, for example 2 and 4.
		if(selectedPaths.isEmpty()) {
			sendText.setEnabled(false);
			sendText.setText(getString(R.string.send_text_when_no_select));
		} else {
			sendText.setEnabled(true);
			sendText.setText(String.format(getString(R.string.format_send_text_when_has_select), selectedPaths.size(), maxSelectCount));
		}
	}

	final void updatePreviewButton() {
		// Preview is enabled only when there is a selection, and its label shows the count.
		if(selectedPaths.isEmpty()) {
			previewText.setEnabled(false);
			previewText.setText(getString(R.string.preview_text_when_no_select));
		} else {
			previewText.setEnabled(true);
			previewText.setText(String.format(getString(R.string.format_preview_text), selectedPaths.size()));
		}
	}

	private static java.util.ArrayList<String> toFileUris(List<String> paths) {
		// Builds a new list of file URIs and leaves the input list unchanged.
		java.util.ArrayList<String> uris = new java.util.ArrayList<String>();
		for (String path : paths) {
			uris.add(PreviewImageActivity.toFileUri(path));
		}
		return uris;
	}

	/**
	 * 目录列表收起后隐藏其区域，并按新选中的目录刷新图片
	 */
	private static class ImageDirsListener implements ImageDirsFragment.Listener {
		private final ImageChooseActivity activity;

		ImageDirsListener(ImageChooseActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onHidden() {
			// The slide-out has finished, so the area is collapsed and the grid shows the
			// directory the user just flagged.
			activity.photoDirExpandArea.setVisibility(View.GONE);
			activity.updateGrid();
		}

		@Override
		public void onShown() {
		}
	}

	/**
	 * 收到扫描出的图片目录（msg.obj）后刷新图片
	 */
	private static class ImageChooseHandler extends Handler {
		private final ImageChooseActivity activity;

		ImageChooseHandler(ImageChooseActivity activity) {
			super(android.os.Looper.getMainLooper());
			this.activity = activity;
		}

		@Override
		@SuppressWarnings("unchecked")
		public void handleMessage(android.os.Message msg) {
			// Dismissed on every message, including an empty result.
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			// msg.obj is the list from ImageScanner. A null or empty list becomes an empty list
			// and the grid is not built.
			activity.imageDirs = (List<ImageDir>) msg.obj;
			if (activity.imageDirs == null || activity.imageDirs.isEmpty()) {
				activity.imageDirs = new java.util.ArrayList<ImageDir>();
				return;
			}
			// If no directory came flagged as selected, the first one is selected so that
			// updateGrid has something to show.
			boolean hasSelected = false;
			for (ImageDir dir : activity.imageDirs) {
				hasSelected |= dir.isSelected();
			}
			if (!hasSelected) {
				activity.imageDirs.get(0).setSelected(true);
			}
			activity.updateGrid();
		}
	}

	/**
	 * 有存储权限后在后台线程扫描图片目录
	 */
	private static class PermissionResultCallback implements Runnable {
		private final ImageChooseActivity activity;

		PermissionResultCallback(ImageChooseActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// MediaStore is queried and directories are listed off the main thread; the result is
			// posted with what 0 to the main-looper handler.
			new Thread(new Runnable() {
				@Override
				public void run() {
					List<ImageDir> dirs = ImageScanner.scanImageDirs(activity.getApplicationContext());
					activity.handler.obtainMessage(0, dirs).sendToTarget();
				}
			}).start();
		}
	}

	private static class SelectDirClickListener implements View.OnClickListener {
		private final ImageChooseActivity activity;

		SelectDirClickListener(ImageChooseActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Taps are ignored until a scan has produced at least one directory.
			if (activity.imageDirs == null || activity.imageDirs.isEmpty()) {
				return;
			}
			// Toggles the list: with no fragment a new one is added, a visible one is hidden, and
			// a hidden one is shown again.
			ImageDirsFragment dirsFragment = activity.findDirFragment();
			if (dirsFragment == null) {
				activity.openDirFragment();
			} else if (dirsFragment.isVisible()) {
				hideDirFragmentOf(activity, dirsFragment);
			} else {
				showDirFragmentOf(activity, dirsFragment);
			}
		}
	}

	/**
	 * 点击目录列表外的区域收起目录列表
	 */
	private static class PreviewAreaClickListener implements View.OnClickListener {
		private final ImageChooseActivity activity;

		PreviewAreaClickListener(ImageChooseActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// A tap on the expand area outside the list closes it.
			ImageDirsFragment dirsFragment = activity.findDirFragment();
			if (dirsFragment != null && dirsFragment.isVisible()) {
				hideDirFragmentOf(activity, dirsFragment);
			}
		}
	}

	private static class BackClickListener implements View.OnClickListener {
		private final ImageChooseActivity activity;

		BackClickListener(ImageChooseActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}

	/**
	 * 预览已选的图片，结果（请求码1）回到onActivityResult
	 */
	private static class PreviewClickListener implements View.OnClickListener {
		private final ImageChooseActivity activity;

		PreviewClickListener(ImageChooseActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Shows only the selected images, starting at index 0, and passes the same URIs as the
			// current selection.
			List<String> uris = toFileUris(activity.selectedPaths);
			PreviewImageActivity.start(activity, 1, uris, 0, uris, maxSelectCount);
		}
	}

	private static class SendClickListener implements View.OnClickListener {
		private final ImageChooseActivity activity;

		SendClickListener(ImageChooseActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// The result must be set before finish so that the caller receives it.
			activity.setResultAndFinish();
			activity.finish();
		}
	}

	private static class ImageSelectListener implements ImageChooseAdapter.Listener {
		private final ImageChooseActivity activity;

		ImageSelectListener(ImageChooseActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onSelectionChanged() {
			// The adapter has already changed selectedPaths, so only the labels are refreshed
			// here.
			activity.updateSendButton();
			activity.updatePreviewButton();
		}

		/**
		 * 长按：从该图片开始预览当前目录的全部图片
		 */
		@Override
		public void onImageLongClick(String fileName, int position) {
			// The URIs are built in the same order as the grid's files, so the long-pressed
			// position points at the same image in the preview.
			ImageDir dir = activity.adapter.getImageDir();
			List<String> uris = new java.util.ArrayList<String>();
			for (String name : dir.getFiles()) {
				uris.add(PreviewImageActivity.toFileUri(dir.getPath() + "/" + name));
			}
			PreviewImageActivity.start(activity, 1, uris, position, toFileUris(activity.selectedPaths), maxSelectCount);
		}
	}
}
