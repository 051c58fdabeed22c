package com.tencent.gamejoy.recorder;

import java.io.DataOutputStream;

/**
 * Root check of the recorder, which records the screen through su.
 */
class RootHelper {

    /**
     * True when su runs and exits normally (the user granted root). Blocks until su ends, so it is
     * called off the UI thread.
     */
    static boolean hasRootPermission() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("su");
            DataOutputStream os = new DataOutputStream(process.getOutputStream());
            os.writeBytes("exit\n");
            os.flush();
            return process.waitFor() == 0;
        } catch (Exception e) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
