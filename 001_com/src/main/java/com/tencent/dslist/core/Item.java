/*
 * A list entry that supplies its own view type, layout and binding.
 */
package com.tencent.dslist.core;

public interface Item
{
    void convert(ViewHolder viewHolder, int position, int itemCount, boolean reUseOk);

    int getViewType();

    int getLayoutResId();
}
