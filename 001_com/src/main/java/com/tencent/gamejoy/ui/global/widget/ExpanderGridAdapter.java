/*
 * An abstract base for expandable list adapters that holds a tag and shared match-parent layout
 * params; subclasses supply every BaseExpandableListAdapter method.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;

abstract public class ExpanderGridAdapter extends BaseExpandableListAdapter {
    protected static final String TAG = ExpanderGridAdapter.class.getName();
    private static final LinearLayout.LayoutParams FILL_PARAMS = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT);

}
