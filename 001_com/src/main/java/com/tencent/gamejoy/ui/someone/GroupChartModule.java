package com.tencent.gamejoy.ui.someone;

import com.tencent.component.app.BaseFragment;
import com.tencent.gamejoy.ui.base.UIModule;

/**
 * The group chart row of the someone page. The page turns it off (enabled false): then it shows
 * no row and a reload ends the page's refresh at once through the bridge.
 */
public class GroupChartModule extends UIModule {

    public boolean enabled = true;

    public GroupChartModule(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public Object getContent() {
        return null;
    }

    @Override
    public void reload() {
        if (!enabled) {
            finishRefresh(true);
        }
    }
}
