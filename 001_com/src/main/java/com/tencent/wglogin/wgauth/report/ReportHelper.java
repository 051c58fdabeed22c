/*
 * Times named events and reports their durations through one WgReportImpl created by init. begin
 * stores a start time under an event id. end or endWithResult, called later with the same id,
 * sends the elapsed time and forgets the id. init must run first, because end, endWithResult and
 * refresh call the reporter directly.
 */
package com.tencent.wglogin.wgauth.report;

import android.content.Context;

import com.tencent.wglogin.framework.common.ALog;

import java.util.HashMap;
import java.util.Properties;

public class ReportHelper {

    private static Context context;
    private static ReportInterface reporter;
    private final static ALog.ALogger logger = new ALog.ALogger("WGAuth","ReportHelper");
    /**
     * Keyed by event id, so a second begin for the same id overwrites the earlier start time.
     */
    private static HashMap<String,Long> startTimes = new HashMap<>();


    public static void init(Context cb,String baseUrl){
        context = cb;
        reporter = new WgReportImpl(baseUrl);
        logger.info("report init");
    }

    public static void begin(String eid,long startTime){
        startTimes.put(eid,startTime);
        logger.info("report begin key="+eid+",time="+startTime);
    }

    public static void end(String eid,long endTime){
        // An end without a matching begin reports nothing.
        if(startTimes.containsKey(eid)){
            logger.info("report end key="+eid+",time="+endTime);
            Long starttime = startTimes.get(eid);
            starttime = starttime==null?0:starttime;
            long du = endTime-starttime;
            Properties properties = new Properties();
            properties.setProperty("time", String.valueOf(du));
            reporter.report(context,eid,String.valueOf(du),"","");
            startTimes.remove(eid);
        }
    }

    public static void endWithResult(String eid,long endTime,int ec,String em){
        if(startTimes.containsKey(eid)){
            logger.info("report end key="+eid+",time="+endTime);
            long starttime = startTimes.get(eid);
            long du = endTime-starttime;
            // A negative duration is sent as 0; for example, start 500 and end 400 send "0".
            du = du>=0?du:0;
            reporter.report(context,eid,String.valueOf(du),String.valueOf(ec),em);
            startTimes.remove(eid);
        }
    }

    public static void refresh(String key){
        logger.info("report refresh key="+key);
        // Sends a fixed duration of "30" with an empty error code and message.
        reporter.report(context,key,"30","","");
    }
}
