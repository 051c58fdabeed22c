/*
 * Sends the start request and applies its response to app-wide static state. sendStartRequest
 * builds a command 1 request whose outcome goes to StartRequestListener, which caches the
 * response, calls handleStartResponse, and then flags it and announces it through statusHandler.
 * loadCachedStartRsp replays the cached copy through the same method. handleStartResponse updates
 * JceCommonData timestamps and the UUID, keeps the start info, compares active URLs, and stores
 * the access server lists in three SharedPreferences files.
 */
package com.tencent.gamejoy.business.start;

import TelreZo.TAccessPoint;
import TelreZo.TAccessSvrInfo;
import TelreZo.TBodyStartReq;
import TelreZo.TBodyStartRsp;
import TelreZo.TStartInfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.app.service.PushUtil;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.model.push.PushEntity;
import com.tencent.gamejoy.protocol.CommonProtocolRequest;
import com.tencent.gamejoy.protocol.JceCommonData;

import java.util.ArrayList;
import java.util.Vector;

public class StartInfoCtrl
{
    private static TStartInfo cachedStartInfo = null;
    
    public static String serverListRmsName = "QQRMS_ServerList";
    public static String ownServerListRmsName = "QQRMS_ServerList_Own";
	public static String openServerListRmsName = "QQRMS_ServerList_Open";
	
	private static Handler statusHandler = null;
	
	/**
	 * Set only by StartRequestListener after a live response, not by a cached replay, so a Handler
	 * registered late still gets its message.
	 */
	static boolean startRspReceived = false;
	/**
	 * True when the latest applied response's active URL has a larger ts value than the previous
	 * one.
	 */
	public static boolean activeUrlChanged = false;
	private static String videoCenterUrl = ""; // 群视频中心URL
	
	private static ProtocolRequestListener startRequestListener = new StartRequestListener();
    
    public static String getVideoCenterUrl()
    {
        return videoCenterUrl;
    }

    public static TStartInfo getStartInfo()
    {
        return cachedStartInfo;
    }
    
    public static void setStatusHandler(Handler handler)
    {
    	// A null handler is ignored rather than clearing; clearStatusHandler does that. If the
    	// response has already arrived, the new handler is told at once.
    	if (handler != null)
    	{
    		statusHandler = handler;
    		
    		if (startRspReceived)
    			notifyStatusHandler();
    	}
    }
    
    public static void clearStatusHandler()
    {
    	statusHandler = null;
    }
    
    public static void notifyStatusHandler()
    {
		if (statusHandler != null)
			statusHandler.sendEmptyMessage(1);
    }
    
    /*
     * 现在newUrl是不是比oldUrl新，即时间戳大。
     */
    private static boolean isActiveUrlNewer(String oldUrl, String newUrl)
    {
    	// Either URL being empty counts as not newer, so activeUrlChanged becomes false.
    	if (TextUtils.isEmpty(oldUrl) || TextUtils.isEmpty(newUrl))
    		return false;
    	
    	long newTimestamp = getUrlTimestamp(newUrl);
    	long oldTimestamp = getUrlTimestamp(oldUrl);
    	
    	return (newTimestamp > oldTimestamp);
    }
    
	private static long getUrlTimestamp(String url)
	{		
		try
		{
			// Everything after "ts=" to the end of the URL is parsed. A URL ending "?ts=200" gives
			// 200, while trailing text such as "&x=1" makes Long.valueOf throw and yields 0. A
			// match at index 0 is also ignored.
			int pos = url.indexOf("ts=");
			if (pos > 0)
			{
				String val = url.substring(pos+"ts=".length());
				RLog.debug("StartInfoCtrl", "getUrlTimestamp=" + val);
				return Long.valueOf(val);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return 0;
	}
    
    public static void loadCachedStartRsp()
	{
		DLApp.post(new CachedStartRspLoader());		
	}
	
    public static void requestStart()
    {
		// Start type 1 with no callback Handler, so only the status handler and the state updates
		// see the result.
		sendStartRequest(null, 1);
    }
	
	public static void sendStartRequest(Handler callbackHandler, int startReqType)
	{
        CommonProtocolRequest request = new CommonProtocolRequest();
        request.setCmd(1);
        request.setNeedDeviceInfo(true);
        request.setNeedLoginStatus(false);
        request.setResponseClass(TBodyStartRsp.class);
        request.setHandler(callbackHandler);
        request.setBusiRequest(buildStartRequest(TContext.getIgnoredClientVersion(), TContext.getIgnoredClientVersionTime(), startReqType));
        request.setRequestListener(startRequestListener);
        
        GameJoyProtocolManager.getInstance().sendRequest(request);
	}
    
	public static TBodyStartReq buildStartRequest(String lastPromptUpgradeVer, int lastPromptUpgradeTime, int startReqType) {
		TBodyStartReq req = new TBodyStartReq();
		req.cmdTimestampInfos = new ArrayList();

		req.accessPoint = new TAccessPoint();
		req.accessPoint.accessPoint = JceCommonData.getAccessPointType();
		req.accessPoint.apn = JceCommonData.getApn();
		req.accessPoint.networkName = JceCommonData.getNetworkName();

		req.svrAccessType = 0;
		req.gameSvrType = JceCommonData.gameSvrType;
		req.startReqType = startReqType;
		
		req.lastPromptUpgradeTime = lastPromptUpgradeTime;
		req.lastPromptUpgradeVer = lastPromptUpgradeVer;

		RLog.debug("City", "--send start info---");
		RLog.debug("City", "ApnType:" + req.accessPoint.accessPoint + " ApnName:" + req.accessPoint.apn + " newWorkName:" 
				+ req.accessPoint.networkName + " lastPromptUpgradeTime:" + lastPromptUpgradeTime + " lastPromptUpgradeVer:" 
				+ lastPromptUpgradeVer);

		return req;
	}
	
	public static void handleStartResponse(TBodyStartRsp startRsp) {
		if (startRsp == null)
			return;
		
		try {
			JceCommonData.setClientAccessType(startRsp.clientAccessType);
			JceCommonData.setServerTimestamp(startRsp.svrTimestamp);
			JceCommonData.setLocalTimestamp((int) (System.currentTimeMillis() / 1000));
			videoCenterUrl = startRsp.videoCenterUrl;

			if (startRsp != null)
    		{
    			// On the first response there is no earlier start info to compare, so
    			// activeUrlChanged keeps its earlier value.
    			if (cachedStartInfo != null)
    			{
    				activeUrlChanged = isActiveUrlNewer(cachedStartInfo.startExtInfo.activeUrl, startRsp.startInfo.startExtInfo.activeUrl);    				
    			}
    			cachedStartInfo = startRsp.startInfo;
    		}
			
			if (startRsp.accessSvrInfos != null) {
				Vector serverList = new Vector(5);
				Vector urlList = new Vector(5);
				Vector serverListCMDA = new Vector(5);
				Vector urlListCMDA = new Vector(5);
				Vector serverListOpen = new Vector(5);
				Vector urlListOpen = new Vector(5);
				// Entries are grouped by svrType, and null entries and types other than 1, 2 and 4
				// are dropped. Host h, port 80 and supportedType 3 give "h:80;3" in the server
				// list and "h:80" in the URL list.
				for (int i = 0; i < startRsp.accessSvrInfos.size(); ++i) {
					TAccessSvrInfo asi = startRsp.accessSvrInfos
							.get(i);
					if (asi == null)
						continue;

					if (asi.svrType == 2) {
						serverListCMDA.add(asi.svrIp + ":" + asi.svrPort + ";"
								+ asi.supportedType);

						urlListCMDA.add(asi.svrIp + ":" + asi.svrPort);
					}  else if (asi.svrType == 1) {
						serverList.add(asi.svrIp + ":" + asi.svrPort + ";"
								+ asi.supportedType);

						urlList.add(asi.svrIp + ":" + asi.svrPort);
					} else if(asi.svrType == 4){
						serverListOpen.add(asi.svrIp + ":" + asi.svrPort + ";"
								+ asi.supportedType);

						urlListOpen.add(asi.svrIp + ":" + asi.svrPort);
					}
				}
				
				// Type 2 goes to serverListRmsName, type 1 to ownServerListRmsName and type 4 to
				// openServerListRmsName. Each call gets the full entries first and the bare
				// host:port list second.
				saveServerList(DLApp.getAppContext(), serverListCMDA, urlListCMDA, serverListRmsName);
				saveServerList(DLApp.getAppContext(), serverList, urlList, ownServerListRmsName);
				saveServerList(DLApp.getAppContext(), serverListOpen, urlListOpen, openServerListRmsName);
			}

			RLog.debug("City", "decode_GPStartResp ==controlFlag=="
					+ startRsp.startInfo.startExtInfo.controlFlag);
			RLog.debug("City", "decode_GPStartResp ==UUID_JCE==" + startRsp.uuid);

			// A new non-empty UUID is written both into the stored push entity and into
			// JceCommonData; an equal or empty one changes nothing.
			if ((startRsp.uuid != null) && (startRsp.uuid.length() > 0)
					&& (!startRsp.uuid.equals(JceCommonData.getUuid()))) {
				PushEntity pushEntity = PushUtil.loadPushEntity(DLApp
						.getAppContext());
				pushEntity.setContent(startRsp.uuid);
				PushUtil.savePushEntity(DLApp.getAppContext(), pushEntity);
				JceCommonData.setUuid(startRsp.uuid);
			}

			DLApp.post(new JceDataInitTask());
		} catch (Exception e) {
			RLog.error("StartInfoCtrl", e.toString());
		}
	}
	
	public static void saveServerList(Context context, Vector serverList, Vector serverListCdma, String RMSName)
	{
		RLog.debug("City", "Hall save serverList rmsName : " + RMSName);
		RLog.debug("City", "Hall save serverList serverList size: " + serverList.size());
		RLog.debug("City", "Hall save serverList serverListCMDA size: " + serverListCdma.size());

		SharedPreferences sp = context.getSharedPreferences(RMSName, 0);
		SharedPreferences.Editor ed = sp.edit();
		// With an empty first list nothing is written. No key is ever removed, so older
		// serverList_i entries past a new, smaller Count stay in the file.
		if(serverList == null || serverList.size() <= 0)
		{
			ed.commit();
			return;
		}
		
		ed.putInt("Count", serverList.size());	
		for(int i=0; i<serverList.size(); i++)
		{
			ed.putString("serverList_" + i, (String) serverList.elementAt(i));
		}
		// The second list is saved under Count_cdma and serverList_cdma0, serverList_cdma1 and so
		// on, but only after the first list was saved.
		if(serverListCdma == null || serverListCdma.size() <= 0)
		{
			ed.commit();
			return;
		}
		ed.putInt("Count_cdma", serverListCdma.size());

		for(int i=0; i<serverListCdma.size(); i++)
		{
			ed.putString("serverList_cdma" + i, (String) serverListCdma.elementAt(i));
		}
		ed.commit();	
	}
	
	/**
	 * 转折点的代码处理，回到最初状态。
	 */
	public static void reset()
	{
		// After reset a Handler must register again, and setStatusHandler will not fire until the
		// next live response sets startRspReceived.
		startRspReceived = false;
		statusHandler = null;
	}
}
