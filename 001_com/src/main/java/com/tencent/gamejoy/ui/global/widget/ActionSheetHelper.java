package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.view.View;

/**
 * Builds the bottom menus of the app.
 */
public class ActionSheetHelper {

    /**
     * @param titleView shown above the buttons; null for none
     */
    public static ActionSheet createActionSheet(Context context, View titleView) {
        ActionSheet actionSheet = new ActionSheet(context);
        actionSheet.setTitleView(titleView);
        return actionSheet;
    }
}
