/*
 * Translucent, title-less dialog showing a centered frame animation with an optional grey caption
 * below it. The view tree is built in code during onCreate and the animation starts right after,
 * so nothing is built or animating until the dialog is first created for showing.
 */
package com.tencent.qqgame.chatgame.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;

/**
 * 自定义等待进度对话框
 * 
 * 
 */
public class LoadingDialog extends Dialog {

	private RelativeLayout container;
	private View loadingView;
	private ImageView loadingImage;
	private TextView messageView;

	private String message;

	/**
	 * A null or empty message means no caption is added. The one-argument constructor passes null.
	 */
	public LoadingDialog(Context context, String message) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		this.message = message;
	}

	public LoadingDialog(Context context) {
		this(context, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initView();
		startAnimation();
	}

	private void startAnimation() {
		// The cast requires the background to be an AnimationDrawable, which initView sets from
		// comm_loading_anim before this runs.
		if (loadingImage != null)
			((AnimationDrawable) loadingImage.getBackground()).start();
	}

	private void initView() {
		Context context = getContext();
		container = new RelativeLayout(context);
		container.setBackgroundColor(Color.TRANSPARENT);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loadingView = inflater.inflate(R.layout.customprogressdialog, null);
		loadingImage = (ImageView) loadingView.findViewById(R.id.loadingImageView);
		loadingImage.setBackgroundResource(R.anim.comm_loading_anim);
		// This id anchors the caption's BELOW rule in addMessageView, so both places must use the
		// same value.
		loadingView.setId(0x12345678);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		container.addView(loadingView, lp);

		addMessageView();

		this.setContentView(container);
	}

	private void addMessageView() {
		// The null check stops a second caption from being added if this runs again.
		if (messageView == null && !TextUtils.isEmpty(message)) {
			Context context = getContext();
			messageView = new TextView(context);

			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			messageView.setTextColor(0xff888888);
			messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
			messageView.setText(message);

			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.BELOW, 0x12345678);
			lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			// The top margin is 3 dp converted to pixels; for example, density 2.0 gives 6 px.
			lp.setMargins(0, (int) (3 * dm.density), 0, 0);
			container.addView(messageView, lp);
		}
	}

}
