/*
 * An ImageView that shows a battery icon chosen from the status and level passed to
 * updateBatteryState. Each image comes from the common directory at half the screen density.
 * Charging or full status takes precedence over the level; otherwise the level picks one of five
 * icons. Updates that arrive while the view is not visible are dropped, so the icon changes only
 * on the next call made while it is visible.
 */
package com.tencent.wegame.videoplayer.common.View;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.tencent.wegame.videoplayer.common.VideoUtils;
import com.tencent.wegame.videoplayer.common.VideoUtils.DIRECTORY;
import com.tencent.wegame.videoplayer.common.ViewInterface.IVideoBatteryViewInterface;

public class VideoBatteryView extends ImageView  implements IVideoBatteryViewInterface {

    private Context context;

    public VideoBatteryView(Context context) {
        super(context);
        this.context = context;
        // Centre scaling keeps the icon at its loaded size instead of stretching it to the view
        // bounds.
        this.setScaleType(ScaleType.CENTER);
    }

    public VideoBatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setScaleType(ScaleType.CENTER);
    }

    public VideoBatteryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.setScaleType(ScaleType.CENTER);
    }

    /**
     * 电池状态变化
     */
    @Override
    public void updateBatteryState(int status, int level) {

        // Only VISIBLE counts: INVISIBLE and GONE both skip the update and keep the previous
        // drawable.
        if (this.getVisibility() == View.VISIBLE) {
            if (BatteryManager.BATTERY_STATUS_CHARGING == status) {
                // 充电中
                Drawable drawable = VideoUtils.getDrawable("battery_charging.png", DIRECTORY.COMMON, context,VideoUtils.density/2);
                setImageDrawable(drawable);
            }
            else if (BatteryManager.BATTERY_STATUS_FULL == status) {
                // 满电了
                Drawable drawable = VideoUtils.getDrawable("battery_full.png", DIRECTORY.COMMON, context,VideoUtils.density/2);
                setImageDrawable(drawable);
            }
            else {
                // 根据不同的电量显示不同的图标
                if (level >= 90) {
                    Drawable drawable = VideoUtils.getDrawable("battery_100.png", DIRECTORY.COMMON, context,VideoUtils.density/2);
                    setImageDrawable(drawable);
                }
                else if (level >= 65) {
                    Drawable drawable = VideoUtils.getDrawable("battery_80.png", DIRECTORY.COMMON, context,VideoUtils.density/2);
                    setImageDrawable(drawable);
                }
                else if (level >= 35) {
                    Drawable drawable = VideoUtils.getDrawable("battery_50.png", DIRECTORY.COMMON, context,VideoUtils.density/2);
                    setImageDrawable(drawable);
                }
                else if (level >= 15) {
                    Drawable drawable = VideoUtils.getDrawable("battery_20.png", DIRECTORY.COMMON, context,VideoUtils.density/2);
                    setImageDrawable(drawable);
                }
                else {
                    Drawable drawable = VideoUtils.getDrawable("battery_10.png", DIRECTORY.COMMON, context,VideoUtils.density/2);
                    setImageDrawable(drawable);
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
