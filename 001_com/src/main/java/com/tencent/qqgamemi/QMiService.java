/*
 * Supplies TreeService with a helper built from this service, a drawable, the notification title
 * and text strings, and its class.
 */
package com.tencent.qqgamemi;

import com.tencent.component.plugin.TreeService;
import com.tencent.component.plugin.TreeServiceHelper;

public class QMiService extends TreeService
{
    @Override
    protected TreeServiceHelper getServiceHelper()
    {
        // A new helper is created on each call.
        return new TreeServiceHelper(this, R.drawable.qmi_stand0, R.string.qmi_foreground_notify_title,
                R.string.qmi_foreground_notify_content, QMiService.class);
    }
}
