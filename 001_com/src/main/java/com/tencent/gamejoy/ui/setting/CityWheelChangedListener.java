/*
 * Keeps the city wheel in step with the selection that changed. On each change it rebuilds the
 * city wheel from the city table for the new index, unless the dialog reports that a scroll is in
 * progress.
 */
package com.tencent.gamejoy.ui.setting;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class CityWheelChangedListener
    implements OnWheelChangedListener
{

    final CityDialog dialog;
    final String acities[][];

    public void onChanged(WheelView wheelview, int i, int j)
    {
        // While scrolling, the rebuild is skipped; CityWheelScrollListener does it once when the
        // scroll finishes instead of once per item passed.
        boolean flag = dialog.scrolling;
        if(!flag)
        {
            CityDialog citydialog1 = dialog;
            WheelView wheelview1 = dialog.cityWheel;
            String as[][] = acities;
            // j is the new item index and picks the row of acities; for example, moving to item 3
            // loads acities[3].
            citydialog1.setupCityWheel(wheelview1, as, j);
        }
    }

    CityWheelChangedListener(CityDialog citydialog, String as[][])
    {
        super();
        dialog = citydialog;
        acities = as;
    }
}
