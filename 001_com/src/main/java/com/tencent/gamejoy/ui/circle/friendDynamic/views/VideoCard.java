/*
 * Renders one video entry in the friend-dynamic list. initView inflates the card layout and caches
 * its title, image and view-count children. setData runs the base binding first, then fills those
 * children from the inherited dynamic. The image appears only when a small picture exists; it is
 * sized to the screen width at a fixed ratio and carries a play-icon marker.
 */
package com.tencent.gamejoy.ui.circle.friendDynamic.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMultiMarkImageView;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;

public class VideoCard extends BaseDynamicCard
{
	private CellTextView titleView;
	private GameJoyAsyncMultiMarkImageView imageView;
	private TextView viewNumberView;

	public VideoCard(Context context)
	{
		super(context);
	}

	/* (non-Javadoc)
	 * @see com.tencent.gamejoy.ui.circle.friendDynamic.views.BaseDynamicCard#initView()
	 */
	@Override
	protected void initView()
	{
		view = LayoutInflater.from(context).inflate(R.layout.item_friend_dynamic_card_video, null);
		// The card itself handles taps on the root view, and onClick below passes them straight to
		// the base handling.
		view.setOnClickListener(this);
		header = (CardHeader)view.findViewById(R.id.card_header);
		titleView = (CellTextView)findViewById2(R.id.title);

		imageView = (GameJoyAsyncMultiMarkImageView) findViewById2(R.id.image_1);
		viewNumberView = (TextView) findViewById2(R.id.view_number);
	}

	/* (non-Javadoc)
	 * @see com.tencent.gamejoy.ui.circle.friendDynamic.views.BaseDynamicCard#setData(java.lang.Object)
	 */
	@Override
	public void setData(Object data)
	{
		super.setData(data);
		// String.valueOf turns the count into text. Passing a bare int to setText would be read as
		// a string resource id instead.
		viewNumberView.setText(String.valueOf(dynamic.viewNumber)) ;
		titleView.setText(dynamic.title);
		titleView.setVisibility(TextUtils.isEmpty(dynamic.title) ? View.GONE : View.VISIBLE);
		if (dynamic.smallPictures != null && dynamic.smallPictures.length > 0) {
			imageView.setVisibility(View.VISIBLE) ;
			String pictureUrl = dynamic.smallPictures[0] ;
			imageView.setAsyncImageUrl(pictureUrl) ;
			// 调整图片长宽 ，使图片按比例显示
			ViewGroup.LayoutParams params = imageView.getLayoutParams() ;
			// Width is the screen width minus the D1 dimension on each side, and height is 33% of
			// that width, rounded by adding 0.5 before truncation. For example, a 1080 px screen
			// with D1 = 24 px gives width 1032 and height (int)(340.56 + 0.5) = 341.
			params.width = Tools.getScreenWidthAndHeight(context)[0] - context.getResources().getDimensionPixelSize(R.dimen.D1) * 2 ;
			float height = ((float)params.width) * 0.33f ;
			params.height = (int) (height + 0.5f) ;
			imageView.setLayoutParams(params) ;
			// Markers are cleared before the play icon is added, so each setData call starts from
			// an empty marker set.
			imageView.clearMarkers() ;
			imageView.addMarker(context.getResources().getDrawable(R.drawable.icon_dynamic_video_play), 1) ;
		} else {
			imageView.setVisibility(View.GONE) ;
		}
	}

	/* (non-Javadoc)
	 * @see com.tencent.gamejoy.ui.circle.friendDynamic.views.BaseDynamicCard#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v)
	{
		super.onClick(v);
	}

}
