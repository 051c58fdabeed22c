/*
 * Draws nothing on the canvas; percentOpen only drives menu item visibility through the
 * menuInitialized flag, which the opened and closed listeners also toggle. Past half open with the
 * flag set, it clears the flag, shows each item with menu_anim_out staggered by index, and reveals
 * headerImage when activeUrlChanged is set. Below 5% with the flag clear, it sets the flag and
 * hides the items.
 */
package com.tencent.gamejoy.qqdownloader;

import android.graphics.Canvas;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.slidingmenu.SlidingMenu;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.start.StartInfoCtrl;

/**
 * 按照slideMenu菜单左滑的比例制作动画
 */
class GameJoyMenuCanvasTransformer implements SlidingMenu.CanvasTransformer
{
    final GameJoy joy;

    GameJoyMenuCanvasTransformer(GameJoy joy)
    {
        this.joy = joy;
    }

    @Override
    public void transformCanvas(Canvas canvas, float percentOpen)
    {
    	// Between 0.05 and 0.5 nothing changes, so small back-and-forth slides do not toggle the
    	// items repeatedly.
    	if (percentOpen > 0.5){
    		if(joy.menuInitialized){
	        	joy.menuInitialized=false;
	        	for (int i = 0; i < joy.menuItemViews.length; i++) {
	        	    joy.menuItemViews[i].setVisibility(View.VISIBLE);
	        	 
	        	    Animation animation =  AnimationUtils.loadAnimation(joy, R.anim.menu_anim_out);
	        	    // 50 ms per index: for example, item 3 starts 150 ms after item 0.
	        	    animation.setStartOffset(i*50);
	        	    joy.menuItemViews[i].setAnimation(animation);
	        	 
	        	}
    		
				if (joy.headerImage != null && StartInfoCtrl.activeUrlChanged) {
					joy.headerImage.setVisibility(View.VISIBLE);
				}
    		}
        }else if (percentOpen < 0.05 && !joy.menuInitialized){
        	joy.menuInitialized=true;
        	for (int i = 0; i < joy.menuItemViews.length; i++) {
        	    joy.menuItemViews[i].setVisibility(View.INVISIBLE);
        	}
        }
    }
}
