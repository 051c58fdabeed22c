/*
 * Drives a collapsible header between the titleBar height (collapsed) and tabHeight (expanded)
 * from the vertical drags that TouchInterceptLayout reports. originalTabHeight holds the current
 * header height. During a gesture, titleHeight holds the raw Y of the touch-down and contentOffset
 * holds the header height at that moment. Drags move the header by half the finger distance,
 * within those bounds, and release snaps it to the nearer end.
 */
package com.tencent.gamejoy.qqdownloader;

import android.support.v4.app.Fragment;
import android.view.MotionEvent;

class GameJoyTouchListener implements OnTouchInterceptListener
{
    final  GameJoy joy;

    GameJoyTouchListener(GameJoy joy)
    {
        this.joy = joy;
    }

    /**
     * 判断是否需要拦截touch事件
     * 
     * 标签栏展开时上滑则拦截；标签栏收起时下滑由当前页面的consumeScroll()决定
     *@param moveDistance
     *            移动的像素
     *@return 是否拦截
     */
    @Override
    public boolean onInterceptMove(int moveDistance, MotionEvent e)
    {

        // While the pager is being dragged, the gesture stays with the pager.
        if (joy.tabsLocked)
        {
            return false;
        }
        else if ((joy.originalTabHeight > joy.titleBar.getHeight() && moveDistance < 0))
        {
            return true;
        }
        else if (joy.originalTabHeight <= joy.titleBar.getHeight() && moveDistance > 0)
        {
            // 要消费viewpage的下滑事件，还有看看viewpage是否同意消费
            Fragment f = joy.pagerAdapter.getItem(joy.tabBar.getcurrentIndex());
            if (f instanceof IViewPageScroll)
            {
                return ((IViewPageScroll) f).consumeScroll();
            }
        }
        return false;
    }

    @Override
    public void onTouchDown(int rawY)
    {
        // The titleHeight field is reused here to store the raw Y of the touch-down, not a height.
        joy.titleHeight = rawY;
        joy.contentOffset = joy.originalTabHeight;
    }

    @Override
    public void onTouchMove(int rawY)
    {
        int titleHeight = joy.titleBar.getHeight();
        int moveDistance = rawY - joy.titleHeight;
        // Half-speed follow: with contentOffset 300, a down at Y 500 and a move to Y 400,
        // moveDistance is -100, giving 250. The next line clamps that, for example to 250 within
        // [120, 300].
        int originalOffset = joy.contentOffset + moveDistance / 2;
        int rawClose = Math.min(joy.tabHeight, Math.max(titleHeight, originalOffset));

        joy.originalTabHeight = rawClose;
        joy.setEntranceProgress(joy.tabHeight, titleHeight, joy.originalTabHeight);
    }

    @Override
    public void onTouchEnd()
    {
        int titleHeight = joy.titleBar.getHeight();
        int middle = joy.tabHeight - titleHeight;

        // Snap threshold is the midpoint: with tabHeight 300 and a title height of 120, middle is
        // 180 and the threshold is 210. A height of 200 collapses to 120, and 210 or more expands
        // to 300.
        if (joy.originalTabHeight < (middle / 2 + titleHeight))
        {
            joy.setEntranceProgress(joy.tabHeight, titleHeight, titleHeight);

            joy.originalTabHeight = titleHeight;
            joy.tabBar.setTabMiniStyle(true);
        }
        else
        {
            joy.setEntranceProgress(joy.tabHeight, titleHeight, joy.tabHeight);

            joy.originalTabHeight = joy.tabHeight;
            joy.tabBar.setTabMiniStyle(false);
        }
    }
}
