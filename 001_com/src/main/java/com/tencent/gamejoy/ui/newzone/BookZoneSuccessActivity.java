/*
 * Shows a result screen with share buttons for one item, and hands the item's title, description,
 * image URL and link to whichever share channel the user taps. start() packs the four values into
 * Intent extras, and onCreate reads them back through loadIntentExtras() before any view uses
 * them. onCreate also hides the WeChat buttons the installed client cannot serve. Each tap in
 * onClick picks a share path, reports a per-channel event code and logs the outcome.
 */
package com.tencent.gamejoy.ui.newzone;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tencent.component.ui.widget.image.processor.RoundCornerProcessor;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.share.ShareManagerCenter;
import com.tencent.gamejoy.business.wxshare.WXEventHandler;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncImageView;
import com.tencent.qqgame.chatgame.utils.DensityUtil;

public class BookZoneSuccessActivity extends TActivity implements View.OnClickListener{
	
	/**
	 * Extra keys written by start() and read by loadIntentExtras(); both sides must use the same
	 * constants.
	 */
	private final static String INTENT_TITLE = "T"; 
	private final static String INTENT_DESC = "D";
	private final static String INTENT_IMAGE_URL = "IU";
	private final static String INTENT_TARGET_URL = "TU"; 
	
	View contentLayout;
	
	/** 分享标题 */
	private String title;
	/** 分享描述 */
	private String description;
	/** 图片地址 */
	private String imageUrl;
	/** 分享出去这条消息的链接 */
	private String targetUrl;
	
	/**
	 * Only launcher that fills in all four extras; any null argument becomes a null field in the
	 * new activity.
	 */
	public static final void start(Activity context, String title, String description, String imageUrl, String targetUrl) {
		Intent intent = new Intent(context, BookZoneSuccessActivity.class);
		intent.putExtra(INTENT_TITLE, title);
		intent.putExtra(INTENT_DESC, description);
		intent.putExtra(INTENT_IMAGE_URL, imageUrl);
		intent.putExtra(INTENT_TARGET_URL, targetUrl);
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.book_zone_success_activity);
		// Runs before the views are set up because the icon below already needs imageUrl.
		loadIntentExtras();
		
		contentLayout = findViewById(R.id.content_ly);
		
		View shareQqzone = findViewById(R.id.share_qzone);
		View shareWxFriend = findViewById(R.id.wx_friend);
		View shareWxCircle = findViewById(R.id.wx_circle);
		View shareQq = findViewById(R.id.share_qq);
		View closeBtn = findViewById(R.id.close);
		GameJoyAsyncImageView icon = (GameJoyAsyncImageView)findViewById(R.id.icon);
		
		shareQqzone.setOnClickListener(this);
		shareWxFriend.setOnClickListener(this);
		shareWxCircle.setOnClickListener(this);
		shareQq.setOnClickListener(this);
		closeBtn.setOnClickListener(this);
		
		icon.setAsyncImageUrl(imageUrl);
		icon.setImageProcessor(new RoundCornerProcessor(DensityUtil.dip2px(this, 15)));
		
		// Registration comes first so that the two support checks below query a registered
		// handler.
		WXEventHandler.getInstance().register(this.getApplicationContext());
		// Unsupported WeChat targets are removed with GONE, so they take no space in the layout.
		if(!WXEventHandler.getInstance().isShareSupported()) {
			shareWxFriend.setVisibility(View.GONE);
		}
		if(!WXEventHandler.getInstance().isTimelineSupported()) {
			shareWxCircle.setVisibility(View.GONE);
		}
		
		if(TextUtils.isEmpty(imageUrl)) {
		}
		getWindow().getDecorView().setOnTouchListener(new DecorTouchListener(this));
	}
	
	/**
	 * Expects the launching Intent to carry extras as start() builds them; getExtras() is
	 * dereferenced with no null check.
	 */
	private void loadIntentExtras() {
		Bundle extras = getIntent().getExtras();
		targetUrl = extras.getString(INTENT_TARGET_URL);
		title = extras.getString(INTENT_TITLE);
		description = extras.getString(INTENT_DESC);
		imageUrl = extras.getString(INTENT_IMAGE_URL);
	}
	
	@Override
	public boolean isGestureEnabled() {
		return false;
	} 
	
	@Override
	public void onClick(View v) {
		// Non-zero only for the close button, so the final log reports a cancel rather than the
		// share result; unmatched ids leave result false and log a failure.
		int canceled = 0;
		boolean result = false;
		switch (v.getId()) {
		case R.id.share_qzone:
			result = ShareManagerCenter.createInstance().shareWebPageToQZone(targetUrl, title, description, imageUrl, this);
			// Each channel reports its own fixed code string after the share call, whether or not
			// the share returned true.
			MainLogicCtrl.statics.reportActivityEventCode(this, 1, "", "3");
			break;
		case R.id.wx_friend:
			// With an image URL the async WeChat path loads the picture from that URL; with an
			// empty or null URL a bundled default bitmap is decoded and passed in instead.
			Bitmap content = null;
			if(!TextUtils.isEmpty(imageUrl)) {
				// scene 0: send to a friend
				result = WXEventHandler.getInstance().shareWebPageAsync(0, targetUrl, title, description, imageUrl);
				DLog.debug("Rowan", "pxr----------------------分享到朋友,图片为url不是空串");
			} else {
				content = BitmapFactory.decodeResource(getResources(), R.drawable.share_default_content_pic);
				result = ShareManagerCenter.createInstance().shareWebPageToWXFriend(targetUrl,title, description, content);
				DLog.debug("Rowan", "pxr----------------------分享到微信朋友,使用默认图片");
			}
			MainLogicCtrl.statics.reportActivityEventCode(this, 1, "", "1");
			break;
		case R.id.wx_circle:
			content = null;
			if(!TextUtils.isEmpty(imageUrl)) {
				// scene 1: send to the moments timeline
				result = WXEventHandler.getInstance().shareWebPageAsync(1, targetUrl, description, description, imageUrl);
				DLog.debug("Rowan", "pxr----------------------分享到朋友圈,图片为url不是空串");
			} else {
				content = BitmapFactory.decodeResource(getResources(), R.drawable.share_default_content_pic);
				result = ShareManagerCenter.createInstance().shareWebPageToWXCircle(targetUrl, description, description, content);
				DLog.debug("Rowan", "pxr----------------------分享到微信朋圈,使用默认图片");
			}
			MainLogicCtrl.statics.reportActivityEventCode(this, 1, "", "2");
			break;
		case R.id.share_qq:
			result = ShareManagerCenter.createInstance().shareWebPageToQQ(targetUrl, title, description, imageUrl, this);
			MainLogicCtrl.statics.reportActivityEventCode(this, 1, "", "4");
			break;
		case R.id.close:
			// Closing skips sharing altogether; canceled records this for the log below.
			finish();
			canceled = 1;
			break;
		}
		if(canceled != 0) {
			DLog.info("Rowan", "Share result:" + "Canceled");
		} else {
			DLog.info("Rowan", "Share result:" + (result ? "Success" : "Failure"));
		}
	}
	
	@Override
	public String hasBaseApplication() {
		return "3003";
	}
}
