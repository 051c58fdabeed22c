/*
 * Decides whether the left avatar shows a red dot. The result is true when float-window permission
 * is missing and its prompt flag is unset. It is also true when no phone number is bound and the
 * bind-phone flag is unset. Both flags default to false.
 */
package com.tencent.wegame.common.config;

import android.text.TextUtils;

import com.ff.ffloater.floatwindow.FloatWindowPermissionChecker;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;

/**
 * 配置是否需要红点
 */
public class RedPointConfig {

    public static boolean leftAvaterRedpoint() {
        boolean hasFloatPermission = FloatWindowPermissionChecker.checkPermission(ContextHolder.getApplicationContext());
        boolean clickedPermission = ConfigManager.getInstance().getBooleanConfig("HAVE_CLICK_PERMISSION", false);
        boolean promptFloat = !hasFloatPermission && !clickedPermission;

        boolean clickedBindPhone = ConfigManager.getInstance().getBooleanConfig("HAVE_CLICK_BING_PHONE", false);
        UserServiceProtocol.PhoneBindInfo pb = null;
        try {
            // Any exception along this chain, such as a missing service, user or value, leaves pb
            // null, and null counts as unbound.
            pb = WGServiceManager.findService(UserServiceProtocol.class).getUserLiveData().getValue().getPhoneBindInfo();
        } catch (Exception e) {
            // no user or bind info available; treat as unbound
        }
        boolean promptBindPhone = false;

        // For example, with the flag unset and an empty phone number the result is true; once the
        // flag is set it is false whatever pb holds.
        promptBindPhone = !clickedBindPhone && (pb == null || TextUtils.isEmpty(pb.phoneNumber));

        return promptFloat || promptBindPhone;
    }
}
