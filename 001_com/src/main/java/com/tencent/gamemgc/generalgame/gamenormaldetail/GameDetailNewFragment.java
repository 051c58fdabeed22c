/*
 * List-based fragment that inflates the new game detail layout and keeps the application context
 * of its activity.
 */
package com.tencent.gamemgc.generalgame.gamenormaldetail;

import android.content.Context;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.base.viewcontroller.ListAdapterControllerFragment;

public class GameDetailNewFragment extends ListAdapterControllerFragment {

    private Context appContext;

    @Override
    protected void initViews() {
        super.initViews();
        // The layout comes from getLayoutId, so overriding that method changes what is inflated.
        inflateView(getLayoutId());
        appContext = getActivity().getApplicationContext();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mgc_gamedetail_new;
    }
}
