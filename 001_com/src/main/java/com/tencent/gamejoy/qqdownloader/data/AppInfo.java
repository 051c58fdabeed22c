/*
 * Each construction overwrites the shared sAllAppName from a string resource and reads the GUID
 * value, default 0, from the "starts" preferences into this instance. The application context from
 * DLApp must already be available.
 */
package com.tencent.gamejoy.qqdownloader.data;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;

public class AppInfo {
    public static String sAllAppName = "";
    private String mLabel;
    private int guid;

    public AppInfo() {
        this.mLabel = "";
        this.guid = 0;
        sAllAppName = DLApp.getAppContext().getString(R.string.app_name_all);
        this.guid = DLApp.getAppContext().getSharedPreferences("starts", 0).getInt("GUID", 0);
    }
}
