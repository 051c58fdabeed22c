/*
 * Hosts a QuickentryView as this controller's view. On init it builds the view, hands it the game
 * identity, ad type and zone flag from the arguments, then loads the bars. A refresh reloads them,
 * and a resume reloads them only when a bar was clicked since the last load.
 */
package com.tencent.gamemgc.generalgame.quickentry;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.viewcontroller.RefreshableViewController;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateModule;

public class QuickentryController extends RefreshableViewController {
    ALog.ALogger logger = new ALog.ALogger(QuickentryController.class.getSimpleName());

    QuickentryView view2;

    @Override
    protected void onInit() {
        super.onInit();
        logger.debug("onCreate");
        view2 = new QuickentryView(getContext(), true);
        setView(view2);
        // Must run before the refresh below, since requestAds reads the zone flag, the game
        // identity and the type that this call sets.
        registerListeners();
        view2.refresh();
    }

    private void registerListeners() {
        // The arguments are read by position: index 0 is the game identity, index 2 is the
        // template module whose tag id becomes the ad type, and index 3 is the zone flag. Index 1
        // is not read. With three or fewer entries the zone flag keeps its false default, so the
        // non-zone ad request is used.
        Object[] os = getArguments();
        if (os != null) {
            if (os.length > 2) {
                view2.setmGameIdentity((GameIdentity)os[0]);
                ZoneTemplateModule module = (ZoneTemplateModule)os[2];
                if (module != null) {
                    view2.setmType(module.getTagId());
                }
            }
            if (os.length > 3) {
                view2.setmIsZone((Boolean)os[3]);
            }
        }
    }

    @Override
    protected void onRefreshStart() {
        view2.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        view2.unregisterObserver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        view2.refreshIfClicked();
    }
}
