/*
 * On selection it marks the tab, enables menu touch only on page 0, tells each IViewPageShow
 * fragment whether it is now shown, and sends the exposure reports. The scroll callbacks move the
 * tab indicator and maintain tabsLocked, which GameJoyTouchListener reads so that it does not
 * intercept while the pager is being dragged.
 */
package com.tencent.gamejoy.qqdownloader;

import android.support.v4.view.ViewPager;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.someone.IViewPageShow;

/**
 * viewpage 监听
 * 
 * 处理tab选中状态、数据统计上报和viewpage显示回调
 */
class GameJoyPageChangeListener implements ViewPager.OnPageChangeListener
{
    final GameJoy joy;

    GameJoyPageChangeListener(GameJoy joy)
    {
        this.joy = joy;
    }

    @Override
    public void onPageSelected(int pos)
    {
        // 更新选项卡的选中状态
        joy.updateTabSelection(pos);

        if (pos == 0)
        {
            // 如果回到菜单页，使能菜单触摸
            joy.enableMenuTouch();
        }
        else
        {
            // 如果位于非菜单页，禁止菜单触摸
            joy.disableMenuTouch();
        }

        // A null array skips the callbacks, and fragments that do not implement IViewPageShow are
        // passed over.
        if (joy.pageFragments != null)
        {
            for (int i = 0; i < joy.pageFragments.length; i++)
            {
                if (joy.pageFragments[i] instanceof IViewPageShow)
                {
                    IViewPageShow view = (IViewPageShow) joy.pageFragments[i];
                    // Only the fragment at index pos is shown: with four fragments and pos 2,
                    // index 2 gets onPageShown and 0, 1 and 3 get onPageHidden.
                    if (i == pos)
                    {
                        view.onPageShown();
                    }
                    else
                    {
                        view.onPageHidden();
                    }
                }
            }
        }

        MainLogicCtrl.statics.reportEventFull("0", joy.hasBaseApplication(), 0, "", "100", "");
        // pos + 1 makes the page number 1-based, so the first page is reported as 1.
        MainLogicCtrl.statics.reportActivityEventFull(joy, pos + 1, "", "200", new String[]{"02"});
        DLog.debug(GameJoy.TAG4, "report PAGE_EXPOSURE:" + joy.hasBaseApplication());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // 按viewpager的滚动位置移动标签栏指示器
        joy.tabBar.scrollIndicator(position, positionOffset);
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        if (state == ViewPager.SCROLL_STATE_IDLE)
        {
            // 选中tab指示器
            joy.tabBar.moveIndicator(joy.tabBar.getcurrentIndex());
        }

        // 判断是否锁定tab
        if (state == ViewPager.SCROLL_STATE_DRAGGING)
        {
            // True only while the user is dragging; SETTLING and IDLE both clear it.
            joy.tabsLocked = true;
        }
        else
        {
            joy.tabsLocked = false;
        }
    }
}
