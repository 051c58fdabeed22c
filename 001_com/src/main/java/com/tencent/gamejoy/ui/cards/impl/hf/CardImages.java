/*
 * A FrameLayout that shows a set of image URLs in one of two ways and opens a preview on tap.
 * setImages inflates a grid: one URL gives a single full-width big image, while two or more fill
 * up to three square slots and hide the unused ones. setVerticalImages, which acts only in mode 2,
 * stacks one view per URL. In that mode ImageSizeListener resizes each view through setImageSize
 * once its image loads, based on the public width field, so width must be set first. A tap maps
 * the view to an index and passes it to the registered OnImageClickedListener, or else launches
 * the screenshot preview and reports a statistics event.
 */
package com.tencent.gamejoy.ui.cards.impl.hf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageable;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.game.screenshot.PreviewScreenshotSimpleActivity;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMultiMarkImageView;
import com.tencent.qqgame.chatgame.utils.DensityUtil;

public class CardImages extends FrameLayout implements View.OnClickListener {
	private Context context;
	private final int imageCount = 3;
	private GameJoyAsyncMultiMarkImageView[] images;
	private String[] imageUrls;
	private String[] thumbUrls;
	public TextView countText;
	private OnImageClickedListener clickListener;
	private ImageSizeListener imageSizeListener;
	private ViewGroup container;
	/**
	 * Target width in pixels used by the vertical layout and setImageSize; with 0, every vertical
	 * image gets zero size.
	 */
	public int width;
	/**
	 * Item position in the list; it is reported one-based as position + 1.
	 */
	public int position;
	// display mode; 2 shows the images as a vertical list
	private int mode = 1;

	public CardImages(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public CardImages(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CardImages(Context context) {
		super(context);
		init();
	}

	private void init() {
		context = getContext();
	}

	public void setVerticalImages(String[] images, String[] thumbs, int mode) {
		// mode and both URL arrays are stored before the early return. For null images or any mode
		// other than 2, the card is simply left empty.
		this.mode = mode;
		imageUrls = images;
		thumbUrls = thumbs;
		removeAllViews();
		if (imageUrls == null || mode != 2) {
			return;
		}
		container = (ViewGroup) LayoutInflater.from(getContext()).inflate(
				R.layout.item_comm_pictures_vertical, null);
		addView(container, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		if (imageSizeListener == null) {
			imageSizeListener = new ImageSizeListener();
		}
		int length = images.length;
		this.images = new GameJoyAsyncMultiMarkImageView[length];
		for (int i = 0; i < length; i++) {
			GameJoyAsyncMultiMarkImageView image = new GameJoyAsyncMultiMarkImageView(
					context);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The first image gets a placeholder height of width × 0.56 (for width 1000, that is
			// 560). Later images start at height 0 and stay hidden until setImageSize sizes them
			// on load.
			LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					(i == 0 ? (int) (width * 0.56f) : 0));
			// A D3 top margin separates stacked images; the first image has none.
			imageParams.setMargins(0, i == 0 ? 0 : context.getResources()
					.getDimensionPixelSize(R.dimen.D3), 0, 0);
			image.setLayoutParams(imageParams);
			// Clip size is capped at 672 × 1008. Width 800 gives 672 × 1008, and width 500 gives
			// 500 × 750.
			image.getAsyncOptions().setClipSize(Math.min(width, 672),
					Math.min((int) (width * 1.5f), 1008));
			container.addView(image);
			image.setAsyncImageListener(imageSizeListener);

			// setImageSize casts this tag to String for its log line.
			image.setTag("tag:" + i);
			image.setAsyncImageUrl(images[i]);
			image.setOnClickListener(this);
			this.images[i] = image;
			DLog.info("Aston", image.getTag() + "width:" + imageParams.width + "height:" + imageParams.height);
		}
	}

	/**
	 * null images clears the card but keeps the previous URL arrays for onClick.
	 */
	public void setImages(String[] images, String[] thumbs) {
		removeAllViews();
		if (images == null) {
			return;
		}
		this.imageUrls = images;
		thumbUrls = thumbs;
		container = (ViewGroup) LayoutInflater.from(getContext()).inflate(
				R.layout.item_comm_pictures, null);
		addView(container, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		// These lookups find the views inside the item_comm_pictures container that was just
		// added.
		countText = (TextView) findViewById(R.id.images_count);
		GameJoyAsyncMultiMarkImageView bigImg = (GameJoyAsyncMultiMarkImageView) findViewById(R.id.image_big);
		View imgLys = findViewById(R.id.images_ly);
		this.images = new GameJoyAsyncMultiMarkImageView[] {
				(GameJoyAsyncMultiMarkImageView) findViewById(R.id.images_1),
				(GameJoyAsyncMultiMarkImageView) findViewById(R.id.images_2),
				(GameJoyAsyncMultiMarkImageView) findViewById(R.id.images_3) };
		View[] squares = new View[] { findViewById(R.id.square_1),
				findViewById(R.id.square_2), findViewById(R.id.square_3) };
		int measuredWidth = width;
		getPaddingLeft();
		getPaddingRight();
		DLog.info("Aston", "measuredWidth:" + measuredWidth);

		// The count text is filled in and then hidden in every case.
		int len = images.length;
		countText.setText(context.getString(
				R.string.somegame_bbs_flow_picturecount, String.valueOf(len)));
		countText.setVisibility(View.GONE);
		switch (len) {
		case 1:
			// A single image is clipped to the full screen width by 170dp, and the three-slot row
			// is hidden.
			int bigWith = context.getResources().getDisplayMetrics().widthPixels;
			int bigHeight = DensityUtil.dip2px(context, 170f);
			imgLys.setVisibility(View.GONE);
			bigImg.setAsyncImageUrl(images[0]);
			bigImg.setVisibility(View.VISIBLE);
			bigImg.setOnClickListener(this);
			bigImg.getAsyncOptions().setClipSize(bigWith, bigHeight);

			break;
		// Also handles 0 images, where all three squares are hidden. With more than three, only
		// the first three are shown. Each slot is clipped to screenWidth / min(3, len); for
		// example, 1080 / 2 gives 540, and the third square is hidden.
		default:

			for (int i = 0; i < 3; i++) {
				imgLys.setVisibility(View.VISIBLE);
				bigImg.setVisibility(View.GONE);
				if (len > i) {
					int imgWidth = context.getResources().getDisplayMetrics().widthPixels
							/ Math.min(3, images.length);
					this.images[i].getAsyncOptions().setClipSize(imgWidth, imgWidth);
					this.images[i].setAsyncImageUrl(images[i]);
					squares[i].setVisibility(View.VISIBLE);
				} else {
					squares[i].setVisibility(View.GONE);
				}
				// Click listeners are set on all three slots, including hidden ones.
				this.images[i].setOnClickListener(this);
			}
			break;

		}

	}

	@Override
	public void onClick(View view) {
		int cur = 0;
		// A view that is not in images (the single big image) maps to index 0.
		for (cur = 0; cur < images.length; cur++) {
			if (images[cur] == view) {
				break;
			}
		}
		if (cur == images.length) {
			cur = 0;
		}
		if (clickListener != null) {
			clickListener.onImageClicked(cur, thumbUrls, imageUrls);
		} else {
			// This branch casts context to Activity and then to TActivity, so the card must live
			// in a TActivity.
			PreviewScreenshotSimpleActivity.startFromArrays(thumbUrls,
					imageUrls, cur, (Activity) context);
			MainLogicCtrl.statics.reportActivityEventCode(((TActivity) context), position + 1,
					String.valueOf(cur + 1), "4");// 图片统计
		}

	}

	/**
	 * Sizes a loaded vertical image from the drawable's aspect ratio, using integer math with the
	 * multiplication done first. With width 600: a 400×200 image gives min(300, 396) = 300 high; a
	 * 200×400 image gives min(1200, 900) = 900 high; a square gives 600×600. The cast assumes
	 * LinearLayout params, as setVerticalImages sets. Nothing changes if the drawable is null.
	 */
	public void setImageSize(GameJoyAsyncMultiMarkImageView imageView) {
		Drawable drawable = imageView.getDrawable();
		if (drawable == null) {
			return;
		}
		int drawableWidth = drawable.getIntrinsicWidth();
		int drawableHeight = drawable.getIntrinsicHeight();
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
		if (params == null) {
			params = new LinearLayout.LayoutParams(width, width);
		}
		if (drawableWidth > drawableHeight) {
			params.width = width;
			params.height = Math.min(width * drawableHeight / drawableWidth,
					(int) (width * 0.66f));
		} else if (drawableWidth < drawableHeight) {
			params.width = width;
			params.height = Math.min(width * drawableHeight / drawableWidth,
					(int) (width * 1.5f));
		} else {
			params.width = width;
			params.height = width;
		}
		DLog.info("Aston", (String) imageView.getTag() + "drawableWidth:" + drawableWidth + "drawableHeight:" + drawableHeight + "viewWidth:" + params.width + "viewHeight:" + params.height);
		imageView.setLayoutParams(params);
	}

	/**
	 * Attached only in vertical mode; only a successful load resizes the view, and the other
	 * callbacks do nothing.
	 */
	private class ImageSizeListener implements AsyncImageable.AsyncImageListener {
		@Override
		public void onImageStarted(AsyncImageable view) {

		}

		@Override
		public void onImageLoaded(AsyncImageable view) {
			GameJoyAsyncMultiMarkImageView imageView = (GameJoyAsyncMultiMarkImageView) view;
			setImageSize(imageView);
		}

		@Override
		public void onImageProgress(AsyncImageable view, float progress) {

		}

		@Override
		public void onImageFailed(AsyncImageable view) {

		}
	}

	/**
	 * When set, this replaces the default preview launch and its statistics report.
	 */
	public void setOnImageClickedListener(OnImageClickedListener listener) {
		clickListener = listener;
	}

	/**
	 * Receives the tapped index along with both URL arrays, exactly as last stored.
	 */
	public interface OnImageClickedListener {
		public void onImageClicked(int index, String[] thumbUrls,
				String[] imageUrls);
	}
}
