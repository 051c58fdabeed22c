package com.tencent.component.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view of the app's pull-to-refresh scroll pages.
 */
public class NotifyingScrollView extends ScrollView {

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
