/*
 * Builds a battery view by reflection and keeps it current by listening for the system
 * battery-changed broadcast. The receiver converts each broadcast into a status code and a
 * percentage and pushes both into the view. Registration happens in the constructor and is undone
 * by release, which must be called to stop updates.
 */
package com.tencent.wegame.videoplayer.common.ViewModel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.view.View;

import com.tencent.wegame.videoplayer.common.IVideoController;
import com.tencent.wegame.videoplayer.common.VideoBaseViewModel;
import com.tencent.wegame.videoplayer.common.VideoBuilder;
import com.tencent.wegame.videoplayer.common.ViewInterface.IVideoBatteryViewInterface;

import java.lang.reflect.Constructor;

public class VideoBatteryViewModel extends VideoBaseViewModel {

    private IVideoBatteryViewInterface batteryView;

    private BroadcastReceiver batteryReceiver;
    /**
     * Last values read from a broadcast; -1 means unknown.
     */
    private int batteryStatus = -1;
    private int batteryLevel = -1;

    @Override
    public View getView() {
        return (View) batteryView;
    }

    public VideoBatteryViewModel(Context context, VideoBuilder builder, IVideoController controller) {
        super(context, builder, controller);
        createView(context, builder);
    }

    private void updateBatteryState(int batteryStatus, int batteryCapacity) {
        if (batteryView != null) {
            batteryView.updateBatteryState(batteryStatus, batteryCapacity);
        }
    }

    private void createView(Context context, VideoBuilder builder) {
        if (batteryView == null) {
            try {
                @SuppressWarnings("unchecked")
                Constructor<IVideoBatteryViewInterface> constructor = (Constructor<IVideoBatteryViewInterface>) builder.batteryViewClass.getDeclaredConstructor(Context.class);
                constructor.setAccessible(true);
                batteryView = constructor.newInstance(mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The receiver is registered even when the view could not be created; updateBatteryState
        // then ignores the data.
        batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                batteryLevel = -1;
                // The percentage is the level scaled to 100; for example, level 45 with scale 50
                // gives 4500 / 50 = 90. A missing level, or a zero or missing scale, leaves -1 and
                // avoids dividing by zero.
                if (level >= 0 && scale > 0) {
                    batteryLevel = (level * 100) / scale;
                }
                updateBatteryState(batteryStatus, batteryLevel);
            }
        };
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver typically gets the current
        // state right after registering.
        mContext.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void release() {
        super.release();
        // The null check plus clearing the field keeps a second release from unregistering twice,
        // which would throw IllegalArgumentException.
        if (batteryReceiver != null) {
            mContext.unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
    }

}
