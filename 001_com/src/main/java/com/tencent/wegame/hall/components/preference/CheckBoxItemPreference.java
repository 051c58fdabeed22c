package com.tencent.wegame.hall.components.preference;

import android.content.Context;

import com.tencent.wegame.hall.R;

public class CheckBoxItemPreference extends CheckBoxPreference {
    /** The setting this item stands for, when it is one of a group of exclusive choices. */
    public int value;

    public CheckBoxItemPreference(Context context) {
        super(context);
        // Same checkbox behaviour as the parent; only the widget layout differs.
        setWidgetLayoutResource(R.layout.x_preference_checkboxitem);
    }
}
