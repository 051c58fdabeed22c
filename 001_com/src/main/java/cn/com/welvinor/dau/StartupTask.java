/*
 * Runnable that calls IRDau.access$3300 with the stored context, then creates IRDau.config if it
 * is null and calls IRDau.access$3400, but only when access$3500 and AppUtils.isAvailable both
 * return true; any Exception is printed, not thrown.
 */
package cn.com.welvinor.dau;

import android.content.Context;

import cn.com.welvinor.dau.util.AppUtils;
import cn.com.welvinor.dau.dao.MATConfig;

final class StartupTask implements Runnable {
    private final Context context;
    private IRDau dau;

    StartupTask(IRDau dau, Context context) {
        this.dau = dau;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            IRDau.access$3300(this.context);
            // && evaluates left to right, so AppUtils.isAvailable runs only when access$3500
            // returns true.
            if (IRDau.access$3500(this.context) && AppUtils.isAvailable(this.context)) {
                if (IRDau.config == null) {
                    IRDau.config = new MATConfig();
                }
                IRDau.access$3400(this.context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
