/*
 * Turns one event into a WgReportJson and posts it to the tlogproxy report path under the base
 * URL. The outer record carries the report ids, user id, event id, duration and device id. A
 * KVJosn with client type, app id, license fields, error code and error text is serialized by Gson
 * and embedded as a string in kv. Each call posts on its own new thread, and failures there are
 * only logged.
 */
package com.tencent.wglogin.wgauth.report;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.wglogin.framework.common.ALog;
import com.tencent.wglogin.report.BaseReport;
import com.tencent.wglogin.report.KVJosn;
import com.tencent.wglogin.report.WgReportJson;
import com.tencent.wglogin.util.DeviceUtils;
import com.tencent.wglogin.wgauth.WGAuthManager;
import com.tencent.wglogin.wgauth.WGLicense;

import java.util.ArrayList;
import java.util.List;

/**
 * 类做简单的封装
 */
public class WgReportImpl implements ReportInterface{

    private final static ALog.ALogger logger = new ALog.ALogger("WGAuth","ReportHelper");

    private String reportUrl  = "";
    private Gson gson = new Gson();

    private BaseReport m_HttpReporter = new BaseReport();

    public WgReportImpl(String baseUrl){
        // The path is appended as is, so a baseUrl ending in a slash produces a double slash.
        reportUrl = baseUrl+"/lua/tlogproxy/tlogreport";
    }

    /***
     * 上报函数
     */
    @Override
    public void report(final Context context, final String eid, final String du, final String ec, final String em){
        if( TextUtils.isEmpty(reportUrl) ){
            logger.error("report requestUrl is empty");
            return;
        }
        final WgReportJson reportJson = new WgReportJson();

        List<String> mtaIdList = new ArrayList<String>();
        // The fixed id always comes first; AppConfig.mtaId is added only when non-empty.
        mtaIdList.add("1103431324");
        if(!TextUtils.isEmpty(AppConfig.mtaId)) {
            mtaIdList.add(AppConfig.mtaId);
        }
        reportJson.mtaid_list = mtaIdList;

        reportJson.userid = WGAuthManager.getInstance().getUserId();
        reportJson.eid = eid;
        reportJson.ch = "";
        logger.info("sdk_version="+"0.5.23.04_master");
        reportJson.av = "0.5.23.04_master";
        reportJson.du = du;
        reportJson.ui = DeviceUtils.getDeviceId(context);
        KVJosn josn = new KVJosn();
        josn.clt = String.valueOf(AppConfig.clientType);
        josn.mid = String.valueOf(AppConfig.appId);
        josn.tt = "";
        final WGLicense wgLicense = WGAuthManager.getInstance().getLicense();
        // Without a license, the wgoid, uid, ut and wgid fields keep KVJosn's defaults.
        if(wgLicense!=null){
            josn.wgoid = wgLicense.getOpenId();
            josn.uid = wgLicense.getSsoOpenId();
            josn.ut = wgLicense.getAuthType().name();
            josn.wgid = wgLicense.getUserId();
        }
        josn.ec = ec;
        josn.et = em;
        // The duration is sent twice: as du on the outer record and as time inside kv.
        josn.time = du;
        String kv = gson.toJson(josn);
        logger.info("report KV json="+kv);
        reportJson.kv = kv;
        // reportJson is complete before the thread starts and is not changed afterwards. Any
        // exception from the post is caught inside the thread and only logged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    m_HttpReporter.postJson(reportUrl, reportJson);
                }catch (Exception e){
                    logger.error("report error:"+e.getMessage());
                }
            }
        }).start();
    }

}
