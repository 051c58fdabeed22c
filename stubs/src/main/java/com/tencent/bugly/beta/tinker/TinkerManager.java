// Stand-in for Bugly's hot-fix manager (com.tencent.bugly.beta.tinker.TinkerManager, of Bugly's
// upgrade library crashreport_upgrade), whose own class needs Tinker's patch library
// (com.tencent.tinker.lib), which is not here; the build leaves that class out of the AAR classes.
// No Tinker runs and no patch is received or loaded, so both patch ids are empty, as Bugly gives
// them then.
package com.tencent.bugly.beta.tinker;

public class TinkerManager {

    /** The id of the patch running now; "" as none is loaded. */
    public static String getTinkerId() {
        return "";
    }

    /** The id of a newly received patch; "" as none was received. */
    public static String getNewTinkerId() {
        return "";
    }
}
