/*
 * Fetches list items, flagged as a refresh or not, and reports an ItemListResult through the
 * callback.
 */
package com.tencent.dslist.core;

import android.content.Context;
import android.os.Bundle;

/**
 * 结果代理
 */
public interface GetItemListProxy
{
    void getItemList(Context context, Bundle args, ItemBuilder itemBuilder, boolean refresh, Object pageContext, Callback<ItemListResult> callback);
}
