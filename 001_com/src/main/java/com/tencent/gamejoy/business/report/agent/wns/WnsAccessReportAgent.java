/*
 * Sends locally gathered access statistics to the WNS access collector, copying only whitelisted
 * keys into one Statistic per call. The collector's client info is set once when this class loads,
 * before any report can be made. stopReport asks the collector to flush right away.
 */
package com.tencent.gamejoy.business.report.agent.wns;

import android.util.SparseArray;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.Global;
import com.tencent.gamejoy.business.report.agent.AccessReportAgent;
import com.tencent.wns.access.AccessCollector;
import com.tencent.wns.access.Statistic;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WnsAccessReportAgent extends AccessReportAgent{

	public WnsAccessReportAgent(){

	}

	@Override
	public void reportStatistics(HashMap hashMapLocalStatistic){
		// A null map reports nothing, but an empty map still sends an empty Statistic, since
		// reportStatistic runs after the loop whatever it copied.
		if(hashMapLocalStatistic != null){
			Statistic statistic = AccessCollector.getInstance().createStatistic();

			//遍历出本地数据上报
			Iterator iter = hashMapLocalStatistic.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				// Keys must be Integer objects, or this cast throws ClassCastException.
				Integer key = (Integer) entry.getKey();

				//在wns上报映射表中得到相应的key
				Integer mapKey = (Integer) typeWhitelist.get(key);
				if(mapKey !=null){
					Object val = entry.getValue();
					statistic.setValue(mapKey, val);
				}
			}
			AccessCollector.getInstance().reportStatistic(statistic);
		}
	}

	@Override
	public void startReport() {
		AccessCollector.getInstance().disableReporting();
	}

	@Override
	public void stopReport() {
		AccessCollector.getInstance().flushNow();
	}

	//本地数据结构key值到wns上报数据结构key值的mapping表
	private static final SparseArray typeWhitelist;
	static {
		typeWhitelist = new SparseArray();
		typeWhitelist.put(0, 0);
		typeWhitelist.put(2, 2);
		typeWhitelist.put(4, 4);
		typeWhitelist.put(10, 10);
		typeWhitelist.put(17, 17);
		typeWhitelist.put(6, 6);
		typeWhitelist.put(7, 7);
		typeWhitelist.put(16, 16);
		typeWhitelist.put(3, 3);
		typeWhitelist.put(13, 13);
		typeWhitelist.put(14, 14);
		typeWhitelist.put(11, 11);
		typeWhitelist.put(18, 18);
		typeWhitelist.put(15, 15);
		typeWhitelist.put(8, 8);
		typeWhitelist.put(12, 12);
		typeWhitelist.put(1, 1);
		typeWhitelist.put(9, 9);
		typeWhitelist.put(5, 5);
	}

	static {
        // Runs once, on the class's first use (for example when ReportManager first builds the
        // agent), and after the whitelist block above because static initialisers run in source
        // order.
        AccessCollector.setAppContext(DLApp.getAppContext());
        AccessCollector.Client client = new AccessCollector.Client();
        client.setAppId(1000119);
        client.setResultCode(0);
        client.setBuild(Global.Const.versionSuffix);
        client.setQua(Global.Const.getUserAgent());
        client.setReleaseVersion(Global.Const.getChannelKey());
        client.setPlatformId(Global.Const.versionCode);
        AccessCollector.getInstance().setClientInfo(client);

        //调试阶段才进行设置
        if (Global.BuildConfig.isDebuggable()) {
            AccessCollector.getInstance().setSampleRate(1);
            AccessCollector.getInstance().setCountLimit(10);
            // 5 * 60 * 1000L is 300000 ms, a five-minute flush interval.
            AccessCollector.getInstance().setFlushIntervalMs(5 * 60 * 1000L);
        }
    }
}
