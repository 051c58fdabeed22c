/*
 * Refresh layout used as the React Native pull-to-refresh view. A static block installs
 * WGLoadingHeader as the default header, each constructor applies the same setup, and
 * setRefreshing turns a boolean prop into calls only when the value changes.
 */
package com.tencent.wegame.rn.modules.views.refresh;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.common.log.TLog;

/**
 * React Native 下拉刷新的入口
 */

public class WGSmartRefreshLayout extends SmartRefreshLayout {

    static {
        // Runs once when the class loads and sets a process-wide default, so layouts created
        // afterwards that rely on the default creator get a WGLoadingHeader.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader a(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new WGLoadingHeader(context);
            }
        });
    }

    public WGSmartRefreshLayout(Context context) {
        super(context);
        configure();
    }

    public WGSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public WGSmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    private void configure() {
        a(false);
        c(false);
    }

    private boolean refreshing = false;

    public void setRefreshing(boolean refresh) {
        TLog.d("WGSmartRefreshLayout", "setRefreshing refresh:" + refresh + " mRefreshing:" + refreshing);
        // Repeated values are ignored, so setRefreshing(true) twice calls h once, and a later
        // false calls g once.
        if ( refreshing != refresh ) {
            refreshing = refresh;
            if ( refresh ) {
                h();
            } else {
                g();
            }
        }
    }
}
