/*
 * Shows a list of pictures in a swipeable full-screen pager. The subclass must supply the list
 * through loadPictures and the adapter through onInviteDismissed, and onCreate wires both into the
 * pager, opening at EXT_POS. Drag state from the pager and swipe direction from raw touches are
 * tracked so a toast appears when a drag cannot move past the first page, the last page or a
 * single picture. Views returned by getAnimatedViews fade in through showControls.
 * scheduleHideAfter posts message 1, which handleMessage turns into hideControls.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.tencent.component.ui.widget.HackyViewPager;
import com.tencent.component.ui.widget.photoview.PhotoView;
import com.tencent.component.ui.widget.photoview.PhotoViewAttacher;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.AnimationListener;
import com.tencent.gamejoy.ui.global.widget.CustomViewPagerAdapter;

import java.util.ArrayList;

/**
 * <pre>
 * 大图查看Activity
 * 在这里显示一个ViewPager，让用户可以左右滑动切换查看不同的图片，默认提供了左右滑动的时候，划到边界的
 * 时候给出提示
 * 子类需实现loadPictures，和onInviteDismissed
 * 这里还有其他一些UI侧的接口，比如showControls，scheduleHide，可以用来做统一的控制UI展示或隐藏的功能
 * </pre>
 */
public abstract class PicViewPagerActivity extends TActivity implements Handler.Callback, ViewPager.OnPageChangeListener {
    /**
     * Its size is read during page scrolling, so loadPictures must not return null.
     */
    public ArrayList pictures;
    public HackyViewPager viewPager;
    protected Handler handler;
    private float lastTouchX;
    protected boolean isDragging = false;
    protected boolean swipeLeft = false;
    public final int displayMode = 1;

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    @Override
    protected boolean useFrameLayout() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler(this);
        setContentView(R.layout.activity_show_bigpic);
        setGestureEnabled(false);

        pictures = loadPictures();
        viewPager = (HackyViewPager) findViewById(R.id.pic_viewpager);
        viewPager.setAdapter(onInviteDismissed());
        viewPager.setCurrentItem(getIntent().getIntExtra("EXT_POS", 0));
        viewPager.setOnPageChangeListener(this);
    }

    protected abstract ArrayList loadPictures();

    protected abstract PagerAdapter onInviteDismissed();

    protected void showFirstPageToast() {
        showToast("已经是第一张了哟");
    }

    protected void showLastPageToast() {
        showToast("已经是最后一张了哟");
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        switch (arg0) {
            case 1:// 手势滑动
                isDragging = 1 == arg0 ? true : false;
                break;
            case 2:// 界面切换
                isDragging = 1 == arg0 ? true : false;
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastTouchX = ev.getX();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                swipeLeft = ev.getX() < lastTouchX;
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPageScrolled(int position, float arg1, int arg2) {
        if (isDragging && arg1 == arg2 && arg2 == 0) {
            if (pictures.size() == 1) {
                showToast("只有一张图片哦");
            } else {
                if (position == 0) {
                    showFirstPageToast();
                } else if (position == pictures.size() - 1) {
                    showLastPageToast();
                }
            }
        }
    }

    @Override
    public void onPageSelected(int arg0) {
    }

    /**
     * Each page is a PhotoView on black whose taps go to tapListener.
     */
    public abstract class SimplePicturePagerAdapter extends CustomViewPagerAdapter {
        @Override
        public View createView(Context context) {
            PhotoView photoView = new PhotoView(context);
            photoView.setBackgroundColor(0xFF000000);
            photoView.setOnViewTapListener(tapListener);
            return photoView;
        }
    }


    //UI aware功能

    /**
     * 返回哪些view在timeout后自动隐藏，哪些view需要被点击后自动显示
     */
    protected View[] getAnimatedViews() {
        return null;
    }

    /**
     * Cancels any pending hide first. Only views not already shown are made visible, and they all
     * share one fade-in animation.
     */
    protected void showControls() {
        View[] views = getAnimatedViews();
        if (views != null) {
            handler.removeMessages(1);
            AlphaAnimation animation = createFadeAnimation(0.0f, 1.0f, getShowListener());
            for (View view : views) {
                if (view != null && !view.isShown()) {
                    view.setVisibility(View.VISIBLE);
                    view.startAnimation(animation);
                }
            }
        }
    }

    /**
     * Starts a fade-out on shown views only and does not change their visibility itself.
     */
    protected void hideControls() {
        View[] views = getAnimatedViews();
        if (views != null) {
            AlphaAnimation animation = createFadeAnimation(1.0f, 0.0f, getHideListener());
            for (View view : views) {
                if (view != null && view.isShown()) {
                    view.startAnimation(animation);
                }
            }
        }
    }

    /**
     * Removing the earlier message restarts the timer instead of stacking hides.
     */
    public void scheduleHideAfter(int delay) {
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, delay);
    }

    public PhotoViewAttacher.OnViewTapListener tapListener = new PicViewTapListener(this);

    public void scheduleHide() {
        scheduleHideAfter(3000);
    }

    public AnimationListener getShowListener() {
        return null;
    }

    public AnimationListener getHideListener() {
        return null;
    }

    /**
     * Fades over 500ms; the listener may be null, which is what the default show and hide getters
     * return.
     */
    public AlphaAnimation createFadeAnimation(float fromAlpha, float toAlpha, AnimationListener listener) {
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(500L);
        animation.setAnimationListener(listener);
        return animation;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                hideControls();
                break;
            }
        }
        return true;
    }
}
