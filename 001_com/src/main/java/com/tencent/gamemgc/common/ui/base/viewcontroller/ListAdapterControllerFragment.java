/*
 * Fragment counterpart of the list activity: initViews inflates the layout and adds a
 * pull-to-refresh list controller under its root view, and callers attach view controllers to it
 * afterwards.
 */
package com.tencent.gamemgc.common.ui.base.viewcontroller;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.base.MGCVCFragment;
import com.tencent.gamemgc.common.ui.component.pulltorefresh.MGCPullToRefreshPagingListView;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.viewcontroller.ListAdapterController;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;

public class ListAdapterControllerFragment extends MGCVCFragment {

    private static final ALog.ALogger logger = new ALog.ALogger(ListAdapterController.class.getSimpleName());

    private PullToRefreshListAdapterController listController;

    public ListAdapterControllerFragment() {
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Keeps a second initViews call from inflating the layout again and adding another
        // controller.
        if (listController == null) {
            inflateView(getLayoutId());
            listController = new PullToRefreshListAdapterController();
            addViewController(listController, R.id.root);
        }
    }

    protected int getLayoutId() {
        return R.layout.mgc_list_adapter_view_controller_fragment;
    }

    public MGCPullToRefreshPagingListView getPagingListView() {
        if (listController != null) {
            return listController.getPagingListView();
        } else {
            return null;
        }
    }

    /**
     * Requires initViews to have run, since listController is null before that.
     */
    public void setViewController(ViewController adapterController) {
        listController.addController(adapterController);
    }
}
