/*
 * Holds the process-wide result of the start request. sendStartRequest sends a StartRequest whose
 * listener leads to handleStartResponse. That method records timestamps and the uuid, keeps the
 * new TStartInfo, flags a newer activity URL and saves the access-server lists into three
 * SharedPreferences files before running StartResponseTask. All state is static. A UI handler
 * registered through setHandler receives message 1 from notifyHandler, and reset() clears both the
 * handler and pendingRefresh.
 */
package com.tencent.gamejoy.controller;

import TelreZo.TAccessSvrInfo;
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
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamejoy.protocol.business.StartRequest;

import java.util.Vector;

public class StartInfoCtrl
{
	/**
	 * Replaced by every response that reaches the assignment, including with null when the
	 * response carries no start info.
	 */
	private static TStartInfo startInfo = null;

	private static Handler handler = null;

	/**
	 * When this is true, setHandler notifies the new handler immediately; reset() sets it back to
	 * false.
	 */
	static boolean pendingRefresh = false;

	/** 活动URL是否更新了 */
	public static boolean activeUrlChanged = false;

	private static String videoCenterUrl = ""; // 群视频中心URL

	public static TStartInfo getStartInfo()
	{
		return startInfo;
	}

	/**
	 * A null argument is ignored, so clearHandler() is the only way to drop the handler.
	 */
	public static void setHandler(Handler h)
	{
		if (h != null)
		{
			handler = h;
			if (pendingRefresh)
				notifyHandler();
		}
	}

	public static void clearHandler()
	{
		handler = null;
	}

	public static void notifyHandler()
	{
		if (handler != null)
			handler.sendEmptyMessage(1);
	}

	private static boolean isNewerUrl(String oldUrl, String newUrl)
	{
		// An empty old or new URL counts as not newer, so activeUrlChanged becomes false in that
		// case.
		if (TextUtils.isEmpty(oldUrl) || TextUtils.isEmpty(newUrl))
			return false;

		long oldTime = getUrlTimestamp(oldUrl);
		long newTime = getUrlTimestamp(newUrl);

		return newTime > oldTime;
	}

	/**
	 * Everything after "ts=" is parsed, so ts must be the last parameter. "a?ts=1700" gives 1700,
	 * while "a?ts=1700&b=2" fails to parse and returns 0. A "ts=" at index 0 is not matched
	 * because pos must be greater than 0.
	 */
	private static long getUrlTimestamp(String oldUrl)
	{
		try
		{
			int pos = oldUrl.indexOf("ts=");
			if (pos > 0)
			{
				String ts = oldUrl.substring(pos + 3);
				RLog.info("StartInfoCtrl", "getUrlTimestamp=" + ts);

				long ets = Long.parseLong(ts);
				return ets;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return 0;
	}

	public static void startPreload()
	{
		// 启动异步处理流程
		DLApp.runAsync(new StartPreloadTask());

	}

	public static void requestStartInfo()
	{
		sendStartRequest(null, 1);
	}

	/**
	 * The handler and what values go into the request itself, while replies come through the
	 * shared requestListener.
	 */
	public static void sendStartRequest(Handler handler, int what)
	{
		StartRequest request = new StartRequest(handler, TContext.getStartParam(), TContext.getStartExtParam(), what);
		request.setListener(requestListener);
		GameJoyProtocolManager.getInstance().send(request);
	}

	private static ProtocolRequestListener requestListener = new StartRequestListener();

	public static void handleStartResponse(TBodyStartRsp startRsp)
	{
		if (startRsp == null)
		{
			return;
		}
		try
		{
			JceCommonData.setClientAccessType(startRsp.clientAccessType);

			JceCommonData.setServerTimestamp(startRsp.svrTimestamp);
			// The local time in seconds is stored next to the server timestamp at the moment the
			// response is handled.
			JceCommonData.setLocalTimestamp((int) (System.currentTimeMillis() / 1000L));

			if (startRsp != null)
			{
				// The flag is only recomputed when both the previous and the new start info exist;
				// otherwise it keeps its earlier value.
				if (startInfo != null && startRsp.startInfo != null)
					activeUrlChanged = isNewerUrl(startInfo.startExtInfo.activeUrl, startRsp.startInfo.startExtInfo.activeUrl);

				startInfo = startRsp.startInfo;

				if (startInfo != null)
				{
					RLog.info("StartInfoCtrl", "CMDID_START getOperationUrl=" + startInfo.upgradeType + ",version=" + startInfo.upgradeVer);
				}
				else
				{
					RLog.info("StartInfoCtrl", "CMDID_START startInfo is empty.");
				}

			}
			videoCenterUrl = startRsp.videoCenterUrl;

			// Entries are grouped by svrType 1, 2 and 4, and any other type is dropped. Each entry
			// is stored in two forms: svrIp "h", port 80 and supportedType 3 give "h:80;3" in the
			// first list and "h:80" in the second.
			int nCount1 = 0;
			if (startRsp.accessSvrInfos != null)
			{
				nCount1 = startRsp.accessSvrInfos.size();

				Vector<String> serverListOther = new Vector<String>(5);
				Vector<String> serverListCMDA2 = new Vector<String>(5);
				Vector<String> serverListOur = new Vector<String>(5);
				Vector<String> serverListCMDA = new Vector<String>(5);
				Vector<String> serverListOpen = new Vector<String>(5);
				Vector<String> serverListCMDAOpen = new Vector<String>(5);

				for (int i = 0; i < nCount1; i++)
				{
					TAccessSvrInfo tAccessSvrInfo = startRsp.accessSvrInfos.get(i);
					if (tAccessSvrInfo == null)
						continue;

					if (tAccessSvrInfo.svrType == 1)
					{
						serverListOur.add(tAccessSvrInfo.svrIp + ":" + (int) tAccessSvrInfo.svrPort + ";" + tAccessSvrInfo.supportedType);
						serverListCMDA.add(tAccessSvrInfo.svrIp + ":" + (int) tAccessSvrInfo.svrPort);
					}
					else if (tAccessSvrInfo.svrType == 2)
					{
						serverListOther.add(tAccessSvrInfo.svrIp + ":" + (int) tAccessSvrInfo.svrPort + ";" + tAccessSvrInfo.supportedType);
						serverListCMDA2.add(tAccessSvrInfo.svrIp + ":" + (int) tAccessSvrInfo.svrPort);
					}
					else if (tAccessSvrInfo.svrType == 4)
					{
						serverListOpen.add(tAccessSvrInfo.svrIp + ":" + (int) tAccessSvrInfo.svrPort + ";" + tAccessSvrInfo.supportedType);
						serverListCMDAOpen.add(tAccessSvrInfo.svrIp + ":" + (int) tAccessSvrInfo.svrPort);
					}
				}

				// Type 2 goes to QQRMS_ServerList, type 1 to QQRMS_ServerList_Own and type 4 to
				// QQRMS_ServerList_Open.
				saveServerList(DLApp.getAppContext(), serverListOther, serverListCMDA2, "QQRMS_ServerList");
				saveServerList(DLApp.getAppContext(), serverListOur, serverListCMDA, "QQRMS_ServerList_Own");
				saveServerList(DLApp.getAppContext(), serverListOpen, serverListCMDAOpen, "QQRMS_ServerList_Open");
			}

			if (startRsp.startInfo != null)
				RLog.info("City", "decode_GPStartResp ==controlFlag==" + startRsp.startInfo.startExtInfo.controlFlag);
			RLog.info("City", "decode_GPStartResp ==UUID_JCE==" + startRsp.uuid);
			// The uuid is only replaced when the response has a non-empty one that differs from
			// the current value.
			if (startRsp.uuid != null && startRsp.uuid.length() > 0 && !startRsp.uuid.equals(JceCommonData.getUuid()))
			{
				JceCommonData.setUuid(startRsp.uuid);
			}

			// 启动异步处理流程
			DLApp.runAsync(new StartResponseTask());

		}
		catch (Exception e)
		{
			// Assignments made before an exception stay in effect, and StartResponseTask is not
			// run in that case.
			RLog.error("StartInfoCtrl", e.toString());
		}
	}

	/**
	 * Writes Count plus serverList_0 onward, then Count_cdma plus serverList_cdma0 onward. The
	 * second group is written only when the first list is non-empty. Keys are never removed, so a
	 * shorter list overwrites indexes 0 to n-1 and updates the counts.
	 */
	public static void saveServerList(Context context, Vector<String> serverList, Vector<String> serverListCMDA, String rmsName)
	{
		RLog.info("City", "Hall save serverList rmsName : " + rmsName);
		RLog.info("City", "Hall save serverList serverList size: " + serverList.size());
		RLog.info("City", "Hall save serverList serverListCMDA size: " + serverListCMDA.size());

		SharedPreferences sp = context.getSharedPreferences(rmsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		if (serverList != null && serverList.size() > 0)
		{
			editor.putInt("Count", serverList.size());

			for (int i = 0; i < serverList.size(); i++)
			{
				editor.putString("serverList_" + i, serverList.elementAt(i));
			}

			// cdma
			if (serverListCMDA != null && serverListCMDA.size() > 0)
			{
				editor.putInt("Count_cdma", serverListCMDA.size());
				for (int i = 0; i < serverListCMDA.size(); i++)
				{
					editor.putString("serverList_cdma" + i, serverListCMDA.elementAt(i));
				}
			}
		}
		editor.commit();
	}

	/**
	 * Leaves startInfo and the saved server lists untouched; only the handler wiring and the
	 * pending flag are cleared.
	 */
	public static void reset()
	{
		pendingRefresh = false;
		handler = null;
	}

}
