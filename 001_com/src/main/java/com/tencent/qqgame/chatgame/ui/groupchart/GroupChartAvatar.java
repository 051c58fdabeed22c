/*
 * Draws a group avatar shrunk to 88.1% and centred, then lays a mask bitmap over the full view
 * and, when a level is set, a level badge in the lower right corner. init loads the default avatar
 * and the mask bitmap. onSizeChanged computes the mask's target rectangle and the centring offset,
 * and onDraw uses both.
 */
package com.tencent.qqgame.chatgame.ui.groupchart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;

public class GroupChartAvatar extends AvatarImageView {

	private final float scale = 0.881f;
	private Paint paint;
	private Bitmap maskBitmap;
	private Rect drawRect;
	private Rect maskRect;
	private float offset;
	private Drawable levelDrawable;

	private static final int[] LEVEL_ICONS = { R.drawable.chatplug_group_level_1, R.drawable.chatplug_group_level_2,
			R.drawable.chatplug_group_level_3, R.drawable.chatplug_group_level_4, R.drawable.chatplug_group_level_5,
			R.drawable.chatplug_group_level_6 };

	public GroupChartAvatar(Context context) {
		super(context);
		init();
	}

	public GroupChartAvatar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public GroupChartAvatar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setDefaultAvatar(R.drawable.chatplug_group_avatar_168);

		paint = new Paint();
		paint.setAntiAlias(true);

		BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.chatplugin_groupchart_avatar_mask);
		maskBitmap = drawable.getBitmap();
		maskRect = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
	}
	
	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		drawRect = new Rect(0, 0, width, height);
		// Centres the shrunk image: a 100 px wide view gives 100 × 0.119 / 2 = 5.95 px, and the
		// width-based value is used for the vertical shift too.
		offset = width * (1 - 0.881f) / 2;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Only the avatar itself is translated and scaled; restoring before the mask is drawn
		// keeps the mask at full view size.
		canvas.save();
		canvas.translate(offset, offset);
		canvas.scale(scale, scale);
		super.onDraw(canvas);
		canvas.restore();
		canvas.drawBitmap(maskBitmap, maskRect, drawRect, paint);
		// The level badge sits on the lower right corner, over the mask.
		if (levelDrawable != null && drawRect != null) {
			levelDrawable.setBounds(drawRect.right - levelDrawable.getIntrinsicWidth(),
					drawRect.bottom - levelDrawable.getIntrinsicHeight(), drawRect.right, drawRect.bottom);
			levelDrawable.draw(canvas);
		}
	}

	/**
	 * Shows the group's level badge; 0 or less shows none, and levels above 6 take the level-1 badge
	 * as UtilTool.setGroupLevelIcon does.
	 */
	public void setGroupLevel(int level) {
		// Level 3 picks LEVEL_ICONS[2], level 7 falls back to LEVEL_ICONS[0], and level 0 clears
		// the badge; invalidate redraws the view with the new badge.
		levelDrawable = level > 0 ? getResources().getDrawable(LEVEL_ICONS[level <= LEVEL_ICONS.length ? level - 1 : 0]) : null;
		invalidate();
	}

}
