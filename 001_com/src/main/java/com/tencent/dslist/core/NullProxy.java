/*
 * Item source whose getItemList returns at once and never calls the callback, so no result is ever
 * delivered.
 */
package com.tencent.dslist.core;

import android.content.Context;
import android.os.Bundle;

public class NullProxy implements GetItemListProxy
{
    @Override
    public void getItemList(Context context, Bundle args, ItemBuilder itemBuilder, boolean refresh, Object pageContext, Callback<ItemListResult> callback)
    {

    }
}
