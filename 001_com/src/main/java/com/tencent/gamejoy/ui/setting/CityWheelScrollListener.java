/*
 * Tracks scrolling through the dialog's shared scrolling flag. When a scroll finishes, it rebuilds
 * the city wheel once for the item now selected on provinceWheel. It complements
 * CityWheelChangedListener, which skips its updates while the flag is set.
 */
package com.tencent.gamejoy.ui.setting;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class CityWheelScrollListener
    implements OnWheelScrollListener
{

    final CityDialog dialog;
    final String acities[][];

    public void onScrollingStarted(WheelView wheelview)
    {
        dialog.scrolling = true;
    }

    public void onScrollingFinished(WheelView wheelview)
    {
        // The flag is cleared first so that changes after the scroll are handled by the change
        // listener again.
        dialog.scrolling = false;
        CityDialog citydialog = dialog;
        WheelView wheelview1 = dialog.cityWheel;
        String as[][] = acities;
        // The index is read after scrolling has stopped, so the city list matches the final
        // province selection.
        int i = dialog.provinceWheel.getCurrentItem();
        citydialog.setupCityWheel(wheelview1, as, i);
    }

    CityWheelScrollListener(CityDialog citydialog, String as[][])
    {
        super();
        dialog = citydialog;
        acities = as;
    }
}
