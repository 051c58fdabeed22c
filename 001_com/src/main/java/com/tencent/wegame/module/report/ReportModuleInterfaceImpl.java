/*
 * Initialises the reporting module. It registers the report and config services with the service
 * manager, then sets up the statistics SDKs on a background thread using the app's channel.
 */
package com.tencent.wegame.module.report;

import android.content.Context;

import com.tencent.beacon.event.UserAction;
import com.tencent.common.log.TLog;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.framework.app.module.WGModuleInterface;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.ConfigServiceProtocol;
import com.tencent.wegame.framework.services.business.ReportServiceProtocol;
import com.tencent.wegame.module.report.mta.ChannelHelper;
import com.tencent.wegame.module.report.mta.MtaHelper;

public class ReportModuleInterfaceImpl implements WGModuleInterface {

    private String appId = null;


    /**
     * The app id kept here is passed to StatService.a during background initialisation.
     */
    public ReportModuleInterfaceImpl(String appId) {
        this.appId = appId;
    }

    @Override
    public void onInit(final Context context) {
        // Both services are registered synchronously before the thread starts, so lookups succeed
        // at once even while SDK setup may still be running.
        WGServiceManager.getInstance().registerInstance(
                ReportServiceProtocol.class, new ReportService());
        WGServiceManager.getInstance().registerInstance(
                ConfigServiceProtocol.class, new ConfigService());
        // Only MtaSDkException is caught and logged; any other exception ends this thread
        // uncaught.
        new Thread() {
            public void run() {
                try {
                    initReportModule(context);
                } catch (MtaSDkException e) {
                    TLog.printStackTrace(e);
                }
            }
        }
                .start();
    }

    private void initReportModule(Context context) throws MtaSDkException {
        String channel = ChannelHelper.getChannel(context);
        // A missing channel becomes an empty string before it is passed to MtaHelper and
        // UserAction.b.
        if (channel == null) {
            channel = "";
        }
        MtaHelper.initConfig(EnvConfig.isTestEnv(), channel);
        StatService.a(context, appId, "3.4.7");
        UserAction.a(context);
        UserAction.b(channel);
    }

}
