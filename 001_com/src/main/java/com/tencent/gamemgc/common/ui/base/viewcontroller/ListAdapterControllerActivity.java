/*
 * Hosts a pull-to-refresh list controller inside an activity, with an action bar that starts
 * hidden. initLayout sets the content view, builds the action bar from its stub, and then adds the
 * list controller under the root view. After that, callers attach their adapter and view
 * controllers to the list controller through the setters.
 */
package com.tencent.gamemgc.common.ui.base.viewcontroller;

import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.base.MGCVCActivity;
import com.tencent.gamemgc.common.ui.component.MGCActionBar;
import com.tencent.gamemgc.common.ui.component.pulltorefresh.MGCPullToRefreshPagingListView;
import com.tencent.gamemgc.framework.viewcontroller.AdapterController;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;

public class ListAdapterControllerActivity extends MGCVCActivity {

    private PullToRefreshListAdapterController listController;

    private MGCActionBar actionBar;

    @Override
    protected void initLayout() {
        super.initLayout();
        // The content view must be set before createBridge, because the action bar looks up its
        // stub in this layout.
        super.setContentView(getLayoutId());
        createBridge();

        listController = new PullToRefreshListAdapterController();
        addViewController(listController, R.id.root);
    }

    protected void createBridge() {
        actionBar = new MGCActionBar(this);
        actionBar.attachView(findViewById(R.id.actionbar_stub));
        // Hidden by default; subclasses show it through setActionBarVisible.
        actionBar.setVisibility(View.GONE);
    }

    protected void setActionBarVisible(boolean visibe) {
        // The action bar is null until initLayout has run, and then the call does nothing.
        if (actionBar != null) {
            actionBar.setVisibility(visibe ? View.VISIBLE : View.GONE);
        }
    }

    protected MGCActionBar getMGCActionBar() {
        return actionBar;
    }

    protected int getLayoutId() {
        return R.layout.mgc_list_adapter_view_controller_fragment;
    }

    /**
     * Needs initLayout to have run first, because listController is created there.
     */
    public void setAdapterController(AdapterController listAdapterController) {
        listController.addAdapterController(listAdapterController);
    }

    public void setViewController(ViewController adapterController) {
        listController.addController(adapterController);
    }

    public MGCPullToRefreshPagingListView getPagingListView() {
        if (null != listController) {
            return listController.getPagingListView();
        }

        return null;
    }
}
