/*
 * Builds the floating banner overlay and drives when it appears. The constructor inflates a float
 * layout and a half-sprite image, hands both to ADWindowManager, subscribes to "SomeGame" events
 * 15 and 16, and then requests banners. On event 15 the first banner's picture URL is loaded into
 * floatImage. The first successful image load asks the window manager to show the float view. An
 * empty list, an empty URL or event 16 hides it instead. The imageLoaded flag is mirrored into
 * ADViewManager's static field.
 */
package com.tencent.gamejoy.ui.somegame.module.ad;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.image.AsyncImageable;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.somegame.SomeGameManager;
import com.tencent.gamejoy.model.somegame.BannerInfo;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncImageView;

import java.util.List;

public class ADView implements Observer, AsyncImageable.AsyncImageListener {
	private static final String tag = ADView.class.getSimpleName();
	public final ADViewManager manager;
	private ImageView halfSpiritView;
	Context context;
	private View floatLayout;
	private View touchView;
	private GameJoyAsyncImageView floatImage;
	private ADWindowManager adWindowManager;
	private WindowManager windowManager;
	private Vibrator vibrator;
	/**
	 * Set on the first image load and never reset here; once true, later banner events no longer
	 * change the image or tag.
	 */
	boolean imageLoaded = false;

	public ADView(ADViewManager manager, Context context,
			ADWindowManager adWindowManager) {
		this.context = context;
		this.manager = manager;
		this.adWindowManager = adWindowManager;
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		// The views must exist and be attached to the window manager before events are observed
		// and banners requested, because event handling touches floatImage and touchView. The
		// listener fields are assigned by field initializers, which run before this constructor
		// body, so they are non-null here.
		initViews();
		EventCenter.getInstance().addUIObserver(this, "SomeGame", 15, 16);
		SomeGameManager minst = SomeGameManager.getInstance();
		minst.requestBanners(33);
	}
	
	private View.OnTouchListener floatImageTouchListener = new FloatImageTouchListener(this);

	@Override
	public void onNotifyObject(Object o) {
		// Assumes every notified object is an Event; anything else throws ClassCastException.
		onNotify((Event) o);
	}

	public void initViews() {
		floatLayout = View.inflate(context, R.layout.qmi_float_layout, null);
		floatImage = (GameJoyAsyncImageView) floatLayout.findViewById(R.id.float_image);
		floatImage.setOnTouchListener(floatImageTouchListener);
		floatImage.getAsyncOptions().keepPreviousImage = false;
		floatImage.setAsyncImageListener(this);
		touchView = floatLayout.findViewById(R.id.touch_view);
		touchView.setHapticFeedbackEnabled(true);
		touchView.setOnTouchListener(touchViewListener);
		halfSpiritView = (ImageView)View.inflate(context, R.layout.qmi_half_spirit, null);
		halfSpiritView.setOnTouchListener(new HalfSpiritTouchListener(this));
		// ADWindowManager keeps these views in static fields, and showFloatView needs them set
		// before it runs.
		adWindowManager.attachViews(floatLayout, halfSpiritView);
	}

	@Override
	public void onImageFailed(AsyncImageable image) {
	}

	@Override
	public void onImageStarted(AsyncImageable image) {
	}

	@Override
	public void onImageProgress(AsyncImageable image, float progress) {

	}

	public void show() {
		floatLayout.setVisibility(View.VISIBLE);
	}

	public void hide() {
		floatLayout.setVisibility(View.GONE);
	}

	@Override
	public void onImageLoaded(AsyncImageable image) {
		// Only the first load shows the overlay; later loads just keep the flags true.
		if (!imageLoaded) {
			// 图片首次加载完成后显示浮层
			adWindowManager.showFloatView();
		}
		// Writes both this instance's flag and the static flag shared through ADViewManager.
		ADViewManager.imageLoaded = imageLoaded = true;
	}

	private View.OnTouchListener touchViewListener = new FloatTouchViewListener(this);

	public void vibrate() {
		vibrator.vibrate(30);
	}

	@Override
	public void onNotify(Event event) {
		if ("SomeGame".equals(event.source.name)) {
			Object[] params = (Object[]) event.params;
			switch (event.what) {
				case 15:
					List<BannerInfo> list = (List<BannerInfo>) params[0];
					if (list != null && list.size() > 0) {
						// After an image has loaded, new banner lists are ignored, including the
						// touch-view tag.
						if (!imageLoaded) {
							// An empty URL hides the overlay instead of loading, but the banner is
							// still stored as the tag below.
							if(list.get(0).sPicUrl.equals("")){
								adWindowManager.hideFloatView();
							}else{
								floatImage.setAsyncImageUrl(list.get(0).sPicUrl);
							}
							// Whatever reads touchView's tag receives the first BannerInfo.
							touchView.setTag(list.get(0));
						}
					} else {
						adWindowManager.hideFloatView();
					}
					break;
				case 16:
					// Event 16 hides the overlay only when params has at least two entries.
					if (params != null && params.length > 1) {
						String str = (String)params[1];
						DLog.info(tag, "marlo---gif  url  update failed!");
						adWindowManager.hideFloatView();
					}
					break;
			}
		}
	}
}
