/*
 * Forwards analytics events to one static proxy; events are silently dropped while no proxy is
 * set.
 */
package com.tencent.wegame.videoplayer.common;

import android.content.Context;

public class IMTA {

    /**
     * Package-private, so only code in this package can install it.
     */
    static IMtaReportProxy reportProxy;

    public static void report(Context context, String eventId, String...params){
        if(reportProxy != null){
            reportProxy.report(context, eventId, params);
        }
    }

    public interface IMtaReportProxy{
        void report(Context context, String eventId, String...params);
    }
}
