/*
 * Contract for a header view created for a BaseItemListFragment from a FragmentHeaderCfg, with
 * callbacks for load results, load errors and changes in the header's visibility.
 */
package com.tencent.dslist.core;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

public interface FragmentHeader
{
    void onDataLoaded(boolean refresh, @NonNull ItemListResult result);

    void onLoadError(boolean refresh, int state, String tips);

    void onHeaderVisibleChanged(boolean visible);

    View createView(@NonNull BaseItemListFragment fragment, @NonNull ViewGroup viewGroup, @NonNull Bundle savedInstanceState, @NonNull FragmentHeaderCfg headerCfg);
}
