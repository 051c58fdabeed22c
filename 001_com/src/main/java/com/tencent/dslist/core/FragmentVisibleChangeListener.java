/*
 * Callbacks invoked when a fragment starts and stops being visible to the user.
 */
package com.tencent.dslist.core;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

/**
 * 列表显示状态监听器
 */
public interface FragmentVisibleChangeListener
{
    void onVisibleBegin(@NonNull Fragment fragment);

    void onVisibleEnd(@NonNull Fragment fragment);
}
