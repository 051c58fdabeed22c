/*
 * Base for this package's list pages: it caps the title width, names the page after its runtime
 * class and wires the left action bar button to sharing a screenshot with a footer view. Each
 * resume asks for a first list refresh, but dataRequested lets that run only once until someone
 * clears the flag. Subclasses supply onShare, which runs just before the screenshot is shared.
 */
package com.tencent.gamemgc.superman;

import android.os.Bundle;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.base.MGCUIModuleListActivity;
import com.tencent.gamemgc.common.util.DeviceUtils;

/**
 * <功能描述>基类Activity
 */
public abstract class BaseActivity extends MGCUIModuleListActivity {

    protected boolean dataRequested = false; // 是否已经请求过数据，用于仅请求一次数据

    protected String pageName = "BaseActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 限制title的最大宽度
        getMGCActionBar().getTitleView().setMaxWidth(DeviceUtils.dipToPx(getApplicationContext(), 260));
        // 页面名称
        pageName = getClass().getName();
        // 分享截屏
        this.setLeftClickListener(new ShareClickListener());
        // 底部分享视图
        if (listView.getAdapter() != null) {
            listView.getAdapter().prepare(true, 11, pageName, R.layout.mgc_superman_share_bottom_view);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadInitialData();
    }

    /**
     * Called on every onResume; only with a list view and the flag clear does it set the flag,
     * switch the list mode and start refreshing.
     */
    protected void loadInitialData() {
        // 仅调用一次
        if (listView != null && !dataRequested) {
            dataRequested = true;
            listView.setMode(1);
            listView.setRefreshing(true);
        }
    }

    protected abstract void onShare();

    private class ShareClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            onShare();
            shareScreenshot(R.layout.mgc_superman_share_bottom_view, pageName);
        }
    }
}
