/*
 * Decides whether a red-dot reminder should show by combining two checks: a float-window
 * permission reminder and a phone-binding reminder. It reads the permission through a service from
 * WGServiceManager, two boolean flags from ConfigManager, and the phone binding from the user
 * service's live data. Either check alone returns true.
 */
package com.tencent.wegame;

import android.text.TextUtils;

import com.tencent.wegame.common.config.ConfigManager;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.FloatWindowPermissionCheckerServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;

public class RedPointConfig {
    public static boolean shouldShowRedPoint() {
        boolean hasFloatPermission = false;
        boolean haveClickPermission = false;
        boolean redpoint_permission = false;
        boolean haveBindPhone = false;
        boolean redpoint_phone = false;

        // If no checker service is registered, the permission counts as absent, which leans toward
        // showing the dot.
        FloatWindowPermissionCheckerServiceProtocol floatWindowPermissionCheckerServiceProtocol = WGServiceManager.getService(FloatWindowPermissionCheckerServiceProtocol.class);
        if (floatWindowPermissionCheckerServiceProtocol != null) {
            hasFloatPermission = floatWindowPermissionCheckerServiceProtocol.hasFloatWindowPermission(ContextHolder.getApplicationContext());
        }

        haveClickPermission = ConfigManager.getInstance().getBooleanConfig("HAVE_CLICK_PERMISSION", false);
        redpoint_permission =  !hasFloatPermission && !haveClickPermission;

        haveBindPhone = ConfigManager.getInstance().getBooleanConfig("HAVE_CLICK_BING_PHONE", false);
        UserServiceProtocol.PhoneBindInfo phoneBindInfo = null;
        // Any null along this chain, such as a missing service or no current user value, lands in
        // the catch and leaves the binding null, which counts as unbound.
        try {
            phoneBindInfo = WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData().getValue().getPhoneBindInfo();
        } catch (Exception e) { }
        // Example: flag false and an empty phoneNumber gives true; the flag set to true hides this
        // reminder whatever the binding.
        redpoint_phone = !haveBindPhone && (phoneBindInfo == null || TextUtils.isEmpty(phoneBindInfo.phoneNumber));

        if (redpoint_permission || redpoint_phone) {
            return true;
        }
        return false;
    }
}
