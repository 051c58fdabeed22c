package com.tencent.qqgame.chatgame.ui.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item callbacks for a grid. The view, position and id are passed even when nothing is selected.
 */
public abstract interface OnGridItemClickListener
{
    public abstract void onMemberItemClick(AdapterView parent, View view, int position, long id);

    public abstract void onEditItemClick(AdapterView parent, View view, int position, long id);

    public abstract void onAddItemClick(AdapterView parent, View view, int position, long id);

    public abstract void onOtherItemClick(AdapterView parent, View view, int position, long id);
}
