/*
 * Takes a system share and asks the launch holder to handle
 * "<app_page_scheme>://resolve_system_share". When handleLaunch returns true the share data is
 * stored in the cache service under "HANDLE_SYSTEM_SHARE"; otherwise it is dispatched at once
 * through SysShareDispather with this activity's intent.
 */
package com.tencent.wegame.mangod;

import com.ff.ffloater.R;
import com.tencent.wegame.common.sharex.ShareData;
import com.tencent.wegame.common.sharex.SysShareActivity;
import com.tencent.wegame.common.sharex.SysShareDispather;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.framework.services.business.LaunchHolderServiceProtocol;

public class SysShareHolderActivity extends SysShareActivity {
    @Override
    protected void dispatchShareIntent() {
        ShareData shareData = getShareData();
        LaunchHolderServiceProtocol holderService = WGServiceManager.getService(LaunchHolderServiceProtocol.class);
        // The scheme prefix comes from the app_page_scheme string resource.
        String scheme = String.format("%s://resolve_system_share", getString(R.string.app_page_scheme));
        boolean isRuntuneRunning = holderService.handleLaunch(this, scheme);

        if (isRuntuneRunning) {
            CacheServiceProtocol cacheService = WGServiceManager.getService(CacheServiceProtocol.class);
            cacheService.put("HANDLE_SYSTEM_SHARE", shareData);
        } else {
            SysShareDispather.instance().dispatchShare(getIntent(), shareData);
        }
    }
}
