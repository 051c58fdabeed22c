/*
 * A collapsing header container that slides its middle layout between the top bar's height and the
 * layout's full measured height by setting a negative top margin. onInterceptTouchEvent decides
 * when a vertical drag belongs to the header rather than the list, and onTouchEvent moves the
 * header by each move's offset and, on release, animates it fully open or down to the top bar.
 * Animation runs on SmoothScrollThread, which sends step heights through HeaderHandler to the main
 * thread. Every height change reports an alpha from 0 to 255 to the AlphaListener, which must be
 * set before the first change.
 */
package com.tencent.gamemgc.activity.topic;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.component.MGCPullToRefreshPagingListView;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.framework.log.ALog;

public class TopicBGView extends RelativeLayout {

	private Context context;
	private MGCPullToRefreshPagingListView listView;
	private int topBarHeight;

	LinearLayout midLayout;

	int midHeight;
	int currentHeight;

	private RelativeLayout topBar;

	private int touchX = 0;
	private int touchY = 0;

	private int interceptStartX = 0;
	private int interceptStartY = 0;

	private boolean measured = false;

	/**
	 * 1 while the header is taller than the top bar, 2 when it sits at exactly topBarHeight;
	 * clampHeaderHeight rewrites it on every call.
	 */
	private int state = 1;

	private static int maxHeight = 400;
	
	/**
	 * Only the value 3 makes onInterceptTouchEvent take every event.
	 */
	int mode = 2;

	/**
	 * Direction of the latest move, used on release to choose the 30% or 70% snap threshold.
	 */
	boolean movingDown = false;

    final Handler handler = new HeaderHandler(this);

	private SmoothScrollThread scrollThread;
	
	private AlphaListener alphaListener;

	public TopicBGView(Context context) {

		super(context);
	}

	public TopicBGView(Context context, AttributeSet attrs) {

		super(context, attrs);
	}

	public TopicBGView(Context context, AttributeSet attrs, int defStyleAttr) {
		
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(21)
	public TopicBGView(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public void setlisten(AlphaListener l){
		
		this.alphaListener = l;
	}
	
	public void setlist(MGCPullToRefreshPagingListView listView) {

		this.listView = listView;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
		super.onWindowFocusChanged(hasFocus);
		// initViews adds a new global layout listener on every call, so the null check keeps it to
		// one.
		if (hasFocus) {
			if(midLayout == null){
				initViews();
			}
		}

	}

	public void initViews() {

		midLayout = (LinearLayout) findViewById(R.id.mgc_topic_middle);
		topBar = (RelativeLayout) findViewById(R.id.mgc_topic_new_topbar);
		
		// Measures once after a layout pass if attachHeader could not get a positive height.
		midLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new LayoutListener());
	}

	public void expandHeader() {

		animateHeaderHeight(currentHeight, midHeight, 1000);
	}
	
	public void attachHeader(final View header, Context context, boolean isPK){

		this.context = context;
		if(midLayout ==null){
			initViews();
		}
		// A measure spec of 0 is UNSPECIFIED with size 0, so the view reports its natural content
		// height.
		topBar.measure(0, 0);
		topBarHeight = topBar.getMeasuredHeight();
		if(isPK){
			setMidBackground(2);
		}else {
			setMidBackground(1);
		}
		midLayout.addView(header);
		
		midLayout.measure(0, 0);
		midHeight = midLayout.getMeasuredHeight();
		currentHeight = midHeight;
		// A zero height means the header has not been laid out yet; measured stays false so
		// LayoutListener measures again later.
		if(currentHeight > 0){
			measured = true;
		}
	}

	private class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

		@Override
		public void onGlobalLayout() {
			if(!measured){
				midLayout.measure(0, 0);
				midHeight = midLayout.getMeasuredHeight();
				currentHeight = midHeight;
				measured = true;
			}
			
		}

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		boolean doIntercept = false;

		final int x = (int) ev.getX();
		final int y = (int) ev.getY();
		
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			interceptStartX = x;
			interceptStartY = y;
			touchX = x;
			// Also seeds onTouchEvent's previous point, because once a drag is intercepted
			// onTouchEvent gets moves without a DOWN of its own.
			touchY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			
			int offsetX = x - interceptStartX;
			int offsetY = y - interceptStartY;
			
			// A mostly vertical upward drag while open is taken by the header so it collapses
			// instead of the list scrolling.
			if(Math.abs(offsetY) > Math.abs(offsetX)){
				
				if(state == 1 && offsetY <= 0){
					
					return true;
					
				}
			}
			// A downward drag while collapsed is taken only when the list reports it is ready for
			// pull and the touch lies below the top bar. listView must be set through setlist
			// before any move reaches here.
			if(offsetY > 0 && listView.isReadyForPull() && state == 2 && y > topBarHeight){
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
			interceptStartY = 0;
			interceptStartX = 0;
			break;
		}
		
		if(mode == 3)
			doIntercept = true;
		
		return doIntercept;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		final int x = (int) event.getX();
		final int y = (int) event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:

			// Offsets are measured from the previous event, since touchX and touchY are updated at
			// the end of every event, so currentHeight grows step by step.
			int offsetX = x - touchX;
			int offsetY = y - touchY;
			// A drag stops any running snap animation so the two don't both set the height.
			stopHeaderAnimation();
 
			if (offsetY > 0) { // 下滑
				movingDown = true;
			} else { // 上滑
				movingDown = false;
			}

			currentHeight = currentHeight + offsetY;

			setHeaderHeight(currentHeight);

			break;

		case MotionEvent.ACTION_UP:

			int endHeight = 0;
			double midBound = 0 + midHeight * 0.5;
			// With midHeight 400, a downward drag must pass 120 to open, and an upward drag must
			// stay above 280 to stay open. An endHeight of 0 is clamped up to topBarHeight at each
			// animation step.
			if (clampHeaderHeight(currentHeight) <= (movingDown ? midHeight * 0.3 : midHeight * 0.7)) {
				// 缩起

				state = 2;

			} else {
				// 全开
				endHeight = midHeight;
				state = 1;
			}

			animateHeaderHeight(currentHeight, endHeight, 1000);

			break;
		default:
			break;
		}

		touchX = x;
		touchY = y;

		return true;
	}

	private void animateHeaderHeight(int start, int end, int duration) {

		// Thirty steps per second plus one: 1000 ms gives 31 steps, and going from 100 to 400
		// moves 300 / 31 ≈ 9.68 px per step.
		int times = (int) (duration / 1000F * 30) + 1;
		float len = (end - start) / (float) times;

		// Only one animation thread runs at a time; steps already queued by the old one are
		// dropped.
		stopHeaderAnimation();
		scrollThread = new SmoothScrollThread(this, "Thread#smoothSetHeaderHeight",
				times, end, start, len);
		scrollThread.start();
	}

	private void stopHeaderAnimation() {
		if (scrollThread != null) {
			scrollThread.interrupt();
			scrollThread = null;
		}
		// Clears steps the old thread already queued, which would otherwise jump the header back.
		handler.removeMessages(0);
	}

	private void setHeaderHeight(int height) {
		
		if(!measured){
			initViews();
		}
		height = clampHeaderHeight(height);
		updateAlpha(height);

		if (midLayout != null && midLayout.getLayoutParams() != null) {
			
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) midLayout.getLayoutParams();
			// The middle layout keeps its full height and slides up under the top: height 250 with
			// midHeight 400 gives topMargin -150.
			params.topMargin = height - midHeight;
			midLayout.setLayoutParams(params);
			midLayout.requestLayout();
			currentHeight = height;

		} else {
			ALog.e("robin|TipicBGView", "null LayoutParams when setHeaderHeight");
		}
	}

	/**
	 * With topBarHeight 100 and midHeight 400, 50 becomes 100 and sets state 2, while 450 becomes
	 * 400 and sets state 1.
	 */
	public int clampHeaderHeight(int height) {

		if (height <= topBarHeight) {
			height = topBarHeight;
		} else if (height >= midHeight) {
			height = midHeight;
		}
		
		if(height == topBarHeight){
			state = 2;
		}else {
			state = 1;
		}

		return height;
	}

	public void updateAlpha(int height) {

		// Linear from 0 at topBarHeight to 255 at midHeight: with 100 and 400, height 250 gives
		// 255 * 150 / 300 = 127 after integer division. midHeight must differ from topBarHeight.
		int alpha = 255 * (height - topBarHeight) / (midHeight - topBarHeight);
		alphaListener.onAlphaChanged(alpha);
		currentHeight = height;
	}
	
	public void resizeMidLayout(int extraPadding){
		
		ViewGroup.LayoutParams params = midLayout.getLayoutParams();
		// Sets the full-open height to 147 dp plus extraPadding pixels; context must already have
		// been set by attachHeader.
		params.height = DeviceUtils.dipToPx(context, 147.0F) + extraPadding;
		midLayout.setLayoutParams(params);
		midLayout.requestLayout();
		midHeight = params.height;
		currentHeight = midHeight;
	}
	
	public void setMidBackground(int transmode){
		
		switch (transmode) {
		case 1:
			midLayout.setBackgroundResource(R.drawable.mgc_topic_head_bk);
			break;
		case 2:
			midLayout.setBackgroundColor(Color.TRANSPARENT);
			break;

		default:
			break;
		}
	}
	
	interface AlphaListener{
		
		public void onAlphaChanged(int alpha);
	}

	/**
	 * Applies on the main thread each height that SmoothScrollThread sends in arg1.
	 */
	private static class HeaderHandler extends Handler {
		private final TopicBGView view;

		HeaderHandler(TopicBGView view) {
			// Bound to the main looper so setHeaderHeight always runs on the UI thread, whichever
			// thread sends.
			super(Looper.getMainLooper());
			this.view = view;
		}

		@Override
		public void handleMessage(Message msg) {
			// Steps from a thread that stopHeaderAnimation has replaced are ignored.
			if (msg.obj == view.scrollThread) {
				view.setHeaderHeight(msg.arg1);
			}
		}
	}

	/**
	 * Moves the header from start to end in times steps of len, one step every 1/30 s; the last
	 * step lands exactly on end.
	 */
	private static class SmoothScrollThread extends Thread {
		private final TopicBGView view;
		private final int times;
		private final int end;
		private final int start;
		private final float len;

		SmoothScrollThread(TopicBGView view, String name, int times, int end, int start, float len) {
			super(name);
			this.view = view;
			this.times = times;
			this.end = end;
			this.start = start;
			this.len = len;
		}

		@Override
		public void run() {
			for (int i = 1; i <= times; i++) {
				int height = i == times ? end : (int) (start + len * i);
				view.handler.sendMessage(view.handler.obtainMessage(0, height, 0, this));
				try {
					// Waits 33 ms (1000 / 30 in integer math); an interrupt from
					// stopHeaderAnimation ends the loop here.
					Thread.sleep(1000 / 30);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

}
