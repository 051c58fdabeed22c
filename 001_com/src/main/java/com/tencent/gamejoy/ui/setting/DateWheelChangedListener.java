/*
 * On any change to a wheel it listens to, recomputes the day wheel from the current year and month
 * wheels. It ignores which wheel moved and both of its indexes.
 */
package com.tencent.gamejoy.ui.setting;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class DateWheelChangedListener
    implements OnWheelChangedListener
{

    final DateDialog dialog;

    public void onChanged(WheelView wheelview, int i, int j)
    {
        dialog.updateDayWheel(dialog.yearWheel, dialog.monthWheel, dialog.dayWheel);
    }

    DateWheelChangedListener(DateDialog datedialog)
    {
        super();
        dialog = datedialog;
    }
}
