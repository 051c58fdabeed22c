/*
 * Base for a view that floats over other apps through WindowManager. show and hide guard adding
 * and removing with the showing flag. Subclasses supply the window parameters in prepareView, the
 * room data in bindProps and the display condition in canDisplay. Drags reported by the
 * GestureDetector move the window along with the finger.
 */
package com.tencent.gamejoy.voiceball;

import android.content.Context;
import android.content.res.Configuration;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.ChatProps;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.voiceball.R;

public abstract class BaseFloatingView extends FrameLayout implements GestureDetector.OnGestureListener{

    protected WindowManager windowManager;
    protected WindowManager.LayoutParams layoutParams;
    protected final Context context;
    /**
     * Set before addView and cleared when that call throws, so the flag reflects whether the view
     * is attached.
     */
    private volatile boolean showing = false;
    private float downRawX;
    private float downRawY;
    private GestureDetector gestureDetector;

    public synchronized boolean isShowing() {
        return showing;
    }

    public BaseFloatingView(Context context, ChatProps props) {
        super(context);
        this.context=context;

        gestureDetector=new GestureDetector(context,this);

        // bindProps runs from this constructor, before any subclass field initializers have run.
        bindProps(props);
    }

    /**
     * 可以展示时添加到window上；已经展示的不再添加
     */
    public void show() {
        if (!isShowing() && canDisplay()) {
            addToWindow();
        }
    }

    /**
     * 从window上移除
     */
    public void hide() {
        if (isShowing()) {
            removeFromWindow();
        }
    }

    /**
     * 换用新的房间数据
     */
    public void updateChatProps(ChatProps props) {
        bindProps(props);
    }

    /**
     * 添加到window上，展示出来
     */
    protected void addToWindow(){
        showing = true;
        windowManager= (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // prepareView must set layoutParams, because addView uses them right after.
        prepareView();
        try {
            windowManager.addView(this, layoutParams);
        } catch (Throwable e) {
            // Any failure is logged and reported with a toast, and showing is cleared so a later
            // show can try again.
            TLog.e("BaseFloatingView","" + e);
            showing = false;
            WGToast.showToast(context, context.getString(R.string.permission_floatingwindow_drawoverlay));
        }
    }

    protected void removeFromWindow(){
        showing = false;
        if(windowManager!=null) {
            try {
                // removeViewImmediate detaches the view at once; failures are ignored and the
                // manager reference is dropped either way.
                windowManager.removeViewImmediate(this);
            } catch (Throwable e) {
            }
        }
        windowManager=null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        downRawX=e.getRawX();
        downRawY=e.getRawY();
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Moves the window by the distance since the previous event rather than since the press, then
     * makes that event the new base. From a down at x 100, a move to 130 adds 30 to x, and a
     * following move to 135 adds 5.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        final float rawX = e2.getRawX();
        final float rawY = e2.getRawY();
        float offsetX = rawX - downRawX;
        float offsetY = rawY - downRawY;

        layoutParams.x+=offsetX;
        layoutParams.y+=offsetY;
        windowManager.updateViewLayout(BaseFloatingView.this,layoutParams);
        downRawX=rawX;
        downRawY=rawY;
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    protected int getOrientation() {
        Configuration configuration = getResources().getConfiguration();
        return configuration.orientation;
    }

    protected abstract void prepareView();
    protected abstract void bindProps(ChatProps props);
    protected abstract boolean canDisplay();
    protected abstract ChatProps getChatProps();

}
