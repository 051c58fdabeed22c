/*
 * An empty RelativeLayout subclass that only passes its Context to its parent constructor.
 */
package com.tencent.xrecom.xgather.ui;

import android.content.Context;
import android.widget.RelativeLayout;

public class UIConfigView extends RelativeLayout {

    public UIConfigView(Context context) {
        super(context);
    }

}
