/*
 * A pull-to-refresh list that can share its touch gestures with an outer intercept handler. Until
 * setInterceptListener is called, both touch methods just pass events to the pull-to-refresh base.
 * After that, a SimpleInterceptViewHandler gets the first say, and the base only sees the events
 * the handler declines. onTouchEvent also watches for a pull past the top followed by a return to
 * rest with the first row visible, and at that point hands the rest of the gesture to the handler.
 */
package com.tencent.gamejoy.ui.ric;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.gamejoy.qqdownloader.IInterceptViewHandler;
import com.tencent.gamejoy.qqdownloader.OnTouchInterceptListener;
import com.tencent.gamejoy.ui.global.widget.GameJoyPullToRefreshListView;

public class InterceptTouchPullToRefreshListView extends GameJoyPullToRefreshListView implements IInterceptViewHandler {

    /**
     * Kept only so the getter can return it. The touch methods work through interceptHandler,
     * which is built from this listener.
     */
    private OnTouchInterceptListener interceptListener;
    private SimpleInterceptViewHandler interceptHandler;
    
    public InterceptTouchPullToRefreshListView(Context context)
    {
        super(context);
    }
    
    public InterceptTouchPullToRefreshListView(Context context, AttributeSet attrs)
    {
        super(context,attrs);
    }

    public InterceptTouchPullToRefreshListView(Context context, PullToRefreshBase.Mode mode)
    {
        super(context,mode);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e){
        boolean result;
        
        // The handler decides first. The base's own interception is consulted only when the
        // handler declines.
        if(interceptHandler == null){
            result = super.onInterceptTouchEvent(e);
        }else{
            result = interceptHandler.onInterceptTouch(e);
            if(!result){
                result = super.onInterceptTouchEvent(e);
            }
        }
        return result;
    }

    @Override
    public void setCurrentMode(PullToRefreshBase.Mode mode){
        super.setCurrentMode(mode);
    }

    /**
     * pulledDown records that the scroll offset went negative during the gesture, meaning the list
     * was stretched past its top. handedOff records that handleTouchDown has already been sent.
     */
    boolean pulledDown = false;
    boolean handedOff = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        if(interceptHandler == null){
            result = super.onTouchEvent(event);
        }else{
            boolean pulledDownward = interceptHandler.onTouchEvent(event);
            // When the handler consumes the event, both flags are cleared so the next pull starts
            // from a clean state.
            if(pulledDownward){
                pulledDown = false;
                handedOff = false;
                result = true;
            }else{
                if(this.getScrollY() < 0){
                    pulledDown = true;
                }
                
                // Once the list is back at offset 0 after a pull and the first row is visible, the
                // first such event goes to handleTouchDown. Later events are offered to
                // onInterceptTouch, and any event it accepts is consumed without reaching the
                // base.
                if(this.getScrollY() == 0 && pulledDown){
                    ListView listView = getRefreshableView();
                    if(listView.getFirstVisiblePosition() == 0){
                        if(!handedOff){
                            interceptHandler.handleTouchDown(event);
                            handedOff = true;
                        } else if(interceptHandler.onInterceptTouch(event)){
                            return true;
                        }
                    }
                }
                result = super.onTouchEvent(event);
            }
        }
        return result;
    }

    public void setInterceptListener(OnTouchInterceptListener interceptListener){
        // Each call builds a new handler that replaces the earlier one.
        interceptHandler = new SimpleInterceptViewHandler(interceptListener);
        this.interceptListener = interceptListener;
    }
    
    public OnTouchInterceptListener getInterceptListener(){
        return interceptListener;
    }
}
