/*
 * Runs RadarViewManager's delayed timeout and cleanup messages on the looper given at
 * construction, which RadarViewManager sets to the main looper. MSG_KILL_TASK is the no-point
 * timeout: unless points have arrived, the circles are marked to end. MSG_CLEAR clears the circles
 * and chains MSG_RESTART_CIRCLE 200 ms later, which cancels the circle task. MSG_STOP_TIME clears,
 * redraws once and stops every task, restarting the idle sweep. The first three cases first drop
 * any other queued copies of their own message.
 */
package com.tencent.gamejoy.ui.piclocus.radar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

class RadarMessageHandler extends Handler {
    final RadarViewManager radarManager;

    RadarMessageHandler(RadarViewManager manager, Looper looper) {
        super(looper);
        this.radarManager = manager;
    }

    @Override
    public void handleMessage(Message message) {
        Log.d("RadarViewManager", "timeoutHandler msg=" + message);
        switch (message.what) {
        case RadarViewManager.MSG_KILL_TASK:// 收到点后会被移除，否则即为超时
            this.radarManager.timeoutHandler.removeMessages(RadarViewManager.MSG_KILL_TASK);
            if (!this.radarManager.hasPoints) {
                this.radarManager.hasPoints = false;
                this.radarManager.circleManager.markPendingEnd();
               
            }
            break;
        case RadarViewManager.MSG_CLEAR:// 清除圆圈并稍后取消圆圈扫描任务
            this.radarManager.timeoutHandler.removeMessages(RadarViewManager.MSG_CLEAR);
            this.radarManager.circleManager.clearCircles();
            this.radarManager.timeoutHandler.sendEmptyMessageDelayed(RadarViewManager.MSG_RESTART_CIRCLE, 200);
            break;
            
        case RadarViewManager.MSG_STOP_TIME:// 延时结束扫描
            this.radarManager.timeoutHandler.removeMessages(RadarViewManager.MSG_STOP_TIME);
            this.radarManager.circleManager.clearCircles();
            this.radarManager.circleManager.update();
            this.radarManager.stopScanTask();
            break;
            
        case RadarViewManager.MSG_RESTART_CIRCLE:// 取消圆圈扫描任务
            this.radarManager.cancelCircleTask();
            break;
        default:
            break;
        }
    }
}
