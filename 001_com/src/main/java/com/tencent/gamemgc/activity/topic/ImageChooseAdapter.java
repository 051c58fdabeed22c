/*
 * Grid adapter over the file names of one ImageDir. Each cell shows a thumbnail and a checkbox
 * that is checked when the image's full path is in selectedPaths. selectedPaths is the caller's
 * list and is changed in place by taps, never beyond maxSelectCount, and each change is reported
 * through Listener. A long press passes the file name and grid position to the listener.
 * setImageDir switches to another directory and refreshes the grid.
 */
package com.tencent.gamemgc.activity.topic;

import android.content.Context;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.Toast;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;

import java.util.List;

public class ImageChooseAdapter extends CommonAdapter<String> {
	public interface Listener {
		void onSelectionChanged();
		void onImageLongClick(String fileName, int position);
	}
	Listener listener;
	private ImageDir imageDir;
	int maxSelectCount;
	List<String> selectedPaths;
	private Toast toast;

	// Lets listeners outside this class show a toast through this adapter.
	static void showToastFor(ImageChooseAdapter adapter, String text) {
		adapter.showToast(text);
	}

	public ImageChooseAdapter(Context context, int itemLayoutId, ImageDir imageDir, int maxSelectCount, List<String> selectedPaths, Listener listener) {
		// The adapter's data is the directory's own file list, so positions index into
		// ImageDir.getFiles.
		super(context, imageDir.getFiles(), itemLayoutId);
		this.imageDir = imageDir;
		this.listener = listener;
		this.maxSelectCount = maxSelectCount;
		this.selectedPaths = selectedPaths;
		toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
	}

	public void setImageDir(ImageDir imageDir) {
		this.imageDir = imageDir;
		// setData also calls notifyDataSetChanged, so the grid redraws with the new directory.
		super.setData(imageDir.getFiles());
	}

	public ImageDir getImageDir() {
		return imageDir;
	}

	private void showToast(String text) {
		toast.setText(text);
		toast.show();
	}

	@Override
	public void bindViewHolder(ViewHolder viewHolder, String filename, int position) {
		// The full path is built as directory plus "/" plus name, the same form that is stored in
		// and compared against selectedPaths.
		String imagePath = imageDir.getPath() + "/" + filename;
		CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.imb_is_selected);

		// Recycled cells may still show the previous item's check and dimming, so both are cleared
		// before the selection is applied.
		checkBox.setChecked(false);

		AsyncImageView image = (AsyncImageView) viewHolder.getView(R.id.img_photo);
		// Thumbnails are clipped to 200 by 200 and fall back to the default picture while loading
		// or on failure.
		image.getAsyncOptions().setClipSize(200, 200);
		image.setAsyncImageUrl(PreviewImageActivity.toFileUri(imagePath));
		image.setAsyncDefaultImage(R.drawable.mgc_default_pic);
		image.setAsyncFailImage(R.drawable.mgc_default_pic);
		image.setColorFilter(null);
        // New listeners are made on each bind so that a recycled view acts on the current item's
        // path, checkbox and position.
        image.setOnLongClickListener(new ImageLongClickListener(this, filename, position));
		image.setOnClickListener(new ImageClickListener(this, imagePath, checkBox, image));

		if (selectedPaths.contains(imagePath)) {
			checkBox.setChecked(true);
			// A selected image is dimmed with a translucent black colour filter.
			image.setColorFilter(Color.parseColor("#77000000"));
		}
	}

	/**
	 * 长按图片：交给页面预览
	 */
	private static class ImageLongClickListener implements android.view.View.OnLongClickListener {
		private final ImageChooseAdapter adapter;
		private final String fileName;
		private final int position;

		ImageLongClickListener(ImageChooseAdapter adapter, String fileName, int position) {
			this.adapter = adapter;
			this.fileName = fileName;
			this.position = position;
		}

		@Override
		public boolean onLongClick(android.view.View v) {
			if (adapter.listener != null) {
				adapter.listener.onImageLongClick(fileName, position);
			}
			// Returning true consumes the long press, so the tap handler does not run as well.
			return true;
		}
	}

	/**
	 * 点击图片：选中或取消，选中数不超过maxSelectCount
	 */
	private static class ImageClickListener implements android.view.View.OnClickListener {
		private final ImageChooseAdapter adapter;
		private final String imagePath;
		private final CheckBox checkBox;
		private final AsyncImageView image;

		ImageClickListener(ImageChooseAdapter adapter, String imagePath, CheckBox checkBox, AsyncImageView image) {
			this.adapter = adapter;
			this.imagePath = imagePath;
			this.checkBox = checkBox;
			this.image = image;
		}

		@Override
		public void onClick(android.view.View v) {
			// Toggles the path. For example, with a maximum of 4 and 4 already chosen, tapping a
			// fifth image only shows the toast and returns before the listener is called.
			if (adapter.selectedPaths.contains(imagePath)) {
				adapter.selectedPaths.remove(imagePath);
				checkBox.setChecked(false);
				image.setColorFilter(null);
			} else {
				if (adapter.selectedPaths.size() >= adapter.maxSelectCount) {
					// The toast says at most the given number of images can be chosen.
					showToastFor(adapter, String.format("最多只能选择%d张图片", adapter.maxSelectCount));
					return;
				}
				adapter.selectedPaths.add(imagePath);
				checkBox.setChecked(true);
				image.setColorFilter(Color.parseColor("#77000000"));
			}
			if (adapter.listener != null) {
				adapter.listener.onSelectionChanged();
			}
		}
	}
}
