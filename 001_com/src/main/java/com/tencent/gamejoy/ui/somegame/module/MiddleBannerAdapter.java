/*
 * Adapter for a middle banner row holding one or two banner images, each stretched to the
 * constructor width with a height taken from its own aspect ratio. getCount always reports one
 * row. getView binds the first item alone, hiding the right banner, or binds the first two items,
 * and tags each image with its BannerInfo so onClick forwards it to the listener with action 4.
 * When the item is null, every container and image present in the layout is hidden instead.
 */
package com.tencent.gamejoy.ui.somegame.module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.somegame.BannerInfo;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMultiMarkImageView;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;

public class MiddleBannerAdapter extends SafeAdapter<BannerInfo> implements
		View.OnClickListener {

	private OnShowcaseElementClickListener listener;
	/**
	 * width is the pixel width both banner images are stretched to.
	 */
	private int width, height;

	public MiddleBannerAdapter(OnShowcaseElementClickListener listener,
			int width, int height) {
		this.listener = listener;
		this.height = height;
		this.width = width;

	}

	@Override
	public int getCount() {
		// Always one row, so getView runs even when there is no data and has to cope with an empty
		// list itself.
		return 1;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(DLApp.getAppContext()).inflate(
					R.layout.item_ad_middle_banner, null);
		}
		LinearLayout linearLayout = (LinearLayout) convertView
				.findViewById(R.id.middle_ad_linear);
		LinearLayout linearLayout1 = (LinearLayout) convertView
				.findViewById(R.id.middle_ad_linear1);

		LinearLayout linearLayout3 = (LinearLayout) convertView
				.findViewById(R.id.middle_ad_linear0);

		GameJoyAsyncMultiMarkImageView leftBanner = (GameJoyAsyncMultiMarkImageView) convertView
				.findViewById(R.id.middle_ad_banner_first);
		GameJoyAsyncMultiMarkImageView rightBanner = (GameJoyAsyncMultiMarkImageView) convertView
				.findViewById(R.id.middle_ad_banner_second);

		// A null item leads to the else branch, which hides all banner views.
		if (getItem(position) != null) {
			if (getDatas() != null && getDatas().size() > 0) {
				// If the layout lacks any of these four views, the row is returned without
				// binding.
				if (null == leftBanner || null == linearLayout
						|| null == rightBanner || null == linearLayout3) {
					return convertView;

				}

				// A single banner fills only the left image.
				if (getDatas().size() <= 1) {
					BannerInfo data1 = getDatas().get(0);
					leftBanner.setAsyncImageUrl(data1.sPicUrl);
					leftBanner.setTag(data1);

					linearLayout3.setVisibility(View.VISIBLE);
					leftBanner.setVisibility(View.VISIBLE);
					linearLayout.setVisibility(View.VISIBLE);
					// The right banner and middle_ad_linear1 are hidden so that a row reused from
					// the two-banner case shows only the left image.
					rightBanner.setVisibility(View.GONE);
					linearLayout1.setVisibility(View.GONE);

					if( data1.height !=0 && data1.width != 0  ){
	            		// Height follows the image's aspect ratio, e.g. a 640x240 banner at width
	            		// 1080 gives 240/640*1080 = 405 px.
	            		int widthImage = (int) (((double)data1.height/(double)data1.width) * 1.0 * width);
	            		setViewSize(leftBanner, width, widthImage);
	            	}else{
	            		//如果获取不到图片的宽高 默认高度取302
	            		setViewSize(leftBanner, width, 302);
	            	}
				} else {
					// Two or more banners fill both images from indexes 0 and 1; any further items
					// are ignored.
					BannerInfo data1 = getDatas().get(0);
					BannerInfo data2 = getDatas().get(1);

					leftBanner.setAsyncImageUrl(data1.sPicUrl);
					leftBanner.setTag(data1);
					rightBanner.setAsyncImageUrl(data2.sPicUrl);
					rightBanner.setTag(data2);

					linearLayout3.setVisibility(View.VISIBLE);
					leftBanner.setVisibility(View.VISIBLE);
					linearLayout.setVisibility(View.VISIBLE);
					rightBanner.setVisibility(View.VISIBLE);
					linearLayout1.setVisibility(View.VISIBLE);

					// Each image is scaled by its own ratio. A zero size leaves that image's
					// current layout size unchanged, since this branch has no 302 fallback.
					if (data1.height != 0 && data1.width != 0) {
						int widthImage = (int) (((double) data1.height / (double) data1.width) * 1.0 * width);
						setViewSize(leftBanner, width, widthImage);
					}

					if (data2.height != 0 && data2.width != 0) {
						int widthImage = (int) (((double) data2.height / (double) data2.width) * 1.0 * width);
						setViewSize(rightBanner, width, widthImage);
					}
				}
				// Both images get this adapter as click listener in either branch, including the
				// right one while it is hidden.
				leftBanner.setOnClickListener(this);
				rightBanner.setOnClickListener(this);
			}
		} else {
			// Each view is checked for null here because this branch runs even when the earlier
			// presence check was skipped.
			if (null != linearLayout3)
				linearLayout3.setVisibility(View.GONE);
			if (null != leftBanner)
				leftBanner.setVisibility(View.GONE);
			if (null != linearLayout)
				linearLayout.setVisibility(View.GONE);
			if (null != rightBanner)
				rightBanner.setVisibility(View.GONE);
			if (null != linearLayout1)
				linearLayout1.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Changes the view's current layout params in place and sets them again so the new size is
	 * applied; the view must already have layout params.
	 */
	private void setViewSize(ImageView view, int width, int height) {
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = height;
		view.setLayoutParams(layoutParams);
	}

	@Override
	public void onClick(View view) {
		// The tag is the BannerInfo stored in getView, or null if the view was never bound.
		listener.onElementClick(view, 4,
				view.getTag());// 4 代表Banner类型
	}
}
