/*
 * Refresh status contract extended with access to its header view.
 */
package com.tencent.wegame.common.recyclerview;

import android.view.View;

import com.dinuscxj.refresh.IRefreshStatus;

public interface IHeaderRefresh extends IRefreshStatus{
    View getHeaderView();
}
