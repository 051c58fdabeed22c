package com.tencent.gamejoy.ui.someone;

import com.tencent.component.app.BaseFragment;
import com.tencent.gamejoy.ui.base.UIModule;

/**
 * The header place of the someone page. The page gives it nothing to show in this version, so it
 * adds no row.
 */
public class HeaderModule extends UIModule {

    public HeaderModule(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public Object getContent() {
        return null;
    }
}
