/*
 * Hooks a WGPageHelper into the list fragment. initView builds the helper, and the base fragment's
 * loading and empty-state callbacks are forwarded to it. A retry tap shows loading and starts a
 * refresh request.
 */
package com.tencent.wegame.common.wglist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.dslist.core.BaseItemListFragment;
import com.tencent.wegame.common.R;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.NetworkStateUtils;

public class WGItemListFragment extends BaseItemListFragment {

    protected PageHelper pageHelper;

    /**
     * Uses an empty container from the root layout when there is one. Otherwise it inflates the
     * default layout, passing the list view only for layout params without attaching to it.
     */
    @Override
    protected View buildEmptyView(View rootView) {
        View emptyView = rootView.findViewById(R.id.empty_container_view);
        if (emptyView == null) {
            emptyView = LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_wg_default_empty_view_gj, (ViewGroup) adapterView.getDSView(), false);
        }
        return emptyView;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        pageHelper = buildPageHelper(rootView);
    }

    protected PageHelper buildPageHelper(View rootView) {
        // autoMode true means the helper never hides or shows rootView itself.
        return new WGPageHelper(getContext(), rootView, true, new Runnable() {
            @Override
            public void run() {
                showFirstLoadingPage();
                requestItemList(true);
            }
        });
    }

    /**
     * pageHelper is only assigned in initView, so calls made before that are ignored.
     */
    @Override
    protected void showFirstLoadingPage() {
        if (pageHelper != null) {
            pageHelper.showLoading();
        }
    }

    @Override
    protected void updateEmptyStateView(int errorCode, String errorMsg) {
        if (pageHelper != null) {
            pageHelper.showEmpty(errorCode, errorMsg);
        }
    }

    /**
     * Without a network a toast is shown, but the request still goes ahead.
     */
    @Override
    protected void requestItemList(boolean isRefresh) {
        if (!NetworkStateUtils.isNetworkAvailable(getContext())) {
            WGToast.showNetworkErrorToast(getContext());
        }
        super.requestItemList(isRefresh);
    }
}
