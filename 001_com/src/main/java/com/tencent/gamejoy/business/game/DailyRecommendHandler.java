/*
 * Routes messages for DailyRecommendManager. A message with code 8001 goes to handleResponse.
 * Codes 900 and 2200 end in either an update or a failure, depending on whether recommendItems
 * holds anything.
 */
package com.tencent.gamejoy.business.game;

import android.os.Handler;
import android.os.Message;

class DailyRecommendHandler
        extends Handler
{
    final DailyRecommendManager manager;

    DailyRecommendHandler(DailyRecommendManager manager)
    {
        this.manager = manager;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);

        switch (message.what)
        {
            case 900:
            case 2200:
                // Even on codes 900 or 2200, a non-empty recommendItems is reported through
                // notifyUpdate(false). Only an empty list passes the message on to notifyFail.
                if (this.manager.recommendItems.size() != 0)
                {
                    this.manager.notifyUpdate(false);
                    break;
                }
                this.manager.notifyFail(message);
                break;
            case 8001:
                this.manager.handleResponse(message);
                break;
            default:
                break;
        }
    }
}
