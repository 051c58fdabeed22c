/*
 * Singleton around TencentMapLBSApi that requests one location fix and passes the outcome to the
 * registered ISOSOLbsListener objects. startGetLocation arms a 12-second timeout message on
 * LocationTimeoutHandler and then requests updates. The first SDK callback cancels that timeout,
 * notifies listeners of success or failure, and stops updates. If the timeout fires first,
 * locationTimedOut is set so a late successful fix is not delivered. close tears down the SDK
 * listener, the listener set and the singleton.
 */
package com.tencent.gamejoy.business.lbs;

import android.content.Context;
import android.os.Handler;

import com.tencent.gamejoy.app.RLog;
import com.tencent.tencentmap.lbssdk.TencentMapLBSApi;
import com.tencent.tencentmap.lbssdk.TencentMapLBSApiListener;
import com.tencent.tencentmap.lbssdk.TencentMapLBSApiPOI;
import com.tencent.tencentmap.lbssdk.TencentMapLBSApiResult;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * LBS 定位
 */

public class LbsSOSOMgr {

	public static final String className = LbsSOSOMgr.class.getName();

	private static int SUCCESS_CODE = 0;
	private static int FAILURE_CODE = -1;
	private static int FAILURE_CODE_2 = -2;
	private static int FAILURE_CODE_3 = -3;

	private static volatile LbsSOSOMgr instance = null;

	/**
	 * Shared with LocationTimeoutHandler: the timeout sets it, each startGetLocation clears it,
	 * and it is checked before a successful fix is delivered.
	 */
	boolean locationTimedOut = false;
	private Handler timeoutHandler = new LocationTimeoutHandler(this); // 超时处理

	/** 参数 */
	// 腾讯地图SDK参数
	// 定位方式
	private int mode = 1;
	// 监听间隔
	private int interval = 3;
	private boolean isModeOne = (mode == 1);

	/**
	 * Created on demand by addLbsListener. It is a HashSet, so adding the same listener twice
	 * keeps one entry, and notification order is not defined.
	 */
	Set listeners = null;

	private SosoLocationListener sosoListener = null;

	public static LbsSOSOMgr getInstance() {
		if (instance == null) {
			synchronized (LbsSOSOMgr.class) {
				if (instance == null) {
					instance = new LbsSOSOMgr();
				}
			}
		}
		return instance;
	}

	/**
	 * 构造函数
	 */
	private LbsSOSOMgr() {
		// Built once per instance with mode 1, interval 3 and trust time 8. After close sets it to
		// null, startGetLocation returns false on this instance.
		sosoListener = new SosoLocationListener(mode, interval, 8);
	}

	/**
	 * 请求定位更新
	 * 
	 * @param context
	 * @return SDK返回码，0 表示请求成功
	 */
	private int requestLocation(Context context) {
		return TencentMapLBSApi.getInstance().requestLocationUpdate(context,
				sosoListener);
	}

	final void stopLocation() {
		TencentMapLBSApi.getInstance().removeLocationUpdate();
	}

	/**
	 * SOSO定位Listener，定位监听
	 */
	private class SosoLocationListener extends TencentMapLBSApiListener {

		public SosoLocationListener(int mode, int nInterval, int nTrustTime) {
			super(mode, nInterval, nTrustTime);
		}

		@Override
		public void onLocationUpdate(TencentMapLBSApiResult res) {
			// Every callback, success or failure, removes the pending timeout so it cannot fire as
			// well.
			timeoutHandler.removeMessages(1);

			if (res != null && res.ErrorCode == 0) {
				// After a timeout the fix is dropped, though stopLocation below still runs.
				if (!locationTimedOut) {
					formatResult(res);
					Date DateTime = new Date();
					DateTime.toLocaleString();
					if (listeners != null) {
						Iterator it = listeners.iterator();
						while (it.hasNext()) {
							ISOSOLbsListener listener = (ISOSOLbsListener) it
									.next();
							if (listener != null) {
								listener.onLocationResult(res);
							}
						}
					}
				}
			} else {
				// Unlike the success path, this path does not check locationTimedOut.
				if (listeners != null) {
					// 只通知第一个非空的监听者
					Iterator it = listeners.iterator();
					while (it.hasNext()) {
						ISOSOLbsListener listener = (ISOSOLbsListener) it
								.next();
						if (listener != null) {
							listener.onLocationFailed();
							break;
						}
					}
				}
			}

			// Updates are removed after every callback, so each startGetLocation is a one-shot
			// request.
			stopLocation();
		}

		@Override
		public void onStatusUpdate(int nStatus) {

			String status = null;
			// Codes outside 1 to 4 leave status null, and the log shows "null".
			switch (nStatus) {
			case 1:
				status = "Gps Disabled";
				break;
			case 2:
				status = "Gps Enabled";
				break;
			case 3:
				status = "Wifi Disabled";
				break;
			case 4:
				status = "Wifi Enabled";
				break;
			default:
				break;
			}

			RLog.infoStart("Quill", "GPS WIFI Status=" + status);
		}
	}

	/**
	 * startGetLocation:开始接收LBS数据，并获取当前地理位置信息. <br/>
	 * 
	 * @param context
	 *            上下文
	 * @return
	 */

	public boolean startGetLocation(Context context) {

		RLog.infoStart("Quill", "--LbsMgr [startGetLocation] mSOSOlistener:"
				+ sosoListener);

		boolean isSuccess = false;
		// Reset before a new timeout is armed, so an earlier timeout does not suppress this
		// request's result.
		locationTimedOut = false;
		if (sosoListener != null && context != null) {

			// Armed before the request and left in place when the SDK returns a non-zero code, so
			// listeners then get onLocationTimeout after 12 seconds.
			timeoutHandler.sendEmptyMessageDelayed(1, 12000L);
			int ret = requestLocation(context);
			if (ret == SUCCESS_CODE) {
				isSuccess = true;
			} else {
				isSuccess = false;
			}
		}

		RLog.infoStart("Quill", "isSuccess=" + isSuccess);
		return isSuccess;
	}

	public void close() {
		RLog.infoStart("Quill", "--LbsMgr [close] ----------:");
		// The pending timeout is removed first so it cannot notify listeners after close.
		timeoutHandler.removeMessages(1);
		if (sosoListener != null) {
			stopLocation();
			sosoListener = null;
		}

		listeners = null;

		// The next getInstance then builds a new manager with a new SDK listener, while callers
		// still holding this instance keep a null sosoListener.
		instance = null;
	}

	/**
	 * formatResult() :把定位结果格式化为文本。
	 * 
	 * @param res
	 * @return
	 */
	public String formatResult(TencentMapLBSApiResult res) {
		// Builds text lines: info, error code, coordinate system and source; latitude and
		// longitude; altitude and accuracy; speed and direction. It then adds name and address for
		// Info 1, the administrative address for Info 3 or 4, and, for Info 4, a POI count
		// followed by one comma-separated line per POI.
		StringBuilder sb = new StringBuilder();
		sb.append(res.Info).append(" ").append(res.ErrorCode).append(" ");
		if (res.isMars) {
			sb.append("Mars").append(" ");
		} else {
			sb.append("WGS84").append(" ");
		}
		// LocType 0 is labelled GPS and any other value is labelled Network.
		if (res.LocType == 0) {
			sb.append("GPS").append("\n");
		} else {
			sb.append("Network").append("\n");
		}
		sb.append(res.Latitude).append(" ").append(res.Longitude).append("\n");
		sb.append(res.Altitude).append(" ").append(res.Accuracy).append("\n");
		sb.append(res.Speed).append(" ").append(res.Dir).append("\n");
		if (res.Info == 1) {
			sb.append(res.Name).append(" ").append(res.Address).append("\n");
		}
		if (res.Info == 3 || res.Info == 4) {
			sb.append(res.Nation).append(" ").append(res.Province)
					.append(" ").append(res.City).append(" ")
					.append(res.District).append(" ").append(res.Town)
					.append(" ").append(res.Village).append(" ")
					.append(res.Street).append(" ").append(res.StreetNo)
					.append("\n");
		}

		if (res.Info == 4 && res.POIList != null) {
			sb.append(res.POIList.size()).append("\n");
			for (TencentMapLBSApiPOI poiData : res.POIList) {
				sb.append(poiData.Name).append(",").append(poiData.Addr)
						.append(",").append(poiData.Catalog).append(",")
						.append(poiData.Dist).append(",")
						.append(poiData.Latitude).append(",")
						.append(poiData.Longitude).append("\n");
			}
		}
		return sb.toString();
	}

	public interface ISOSOLbsListener {
		public void onLocationResult(TencentMapLBSApiResult result);

		public void onLocationFailed();

		public void onLocationTimeout();
	}

	/**
	 * A null listener can be added; the notification loops skip null entries.
	 */
	public void addLbsListener(ISOSOLbsListener nLbsListener) {
		if (listeners == null) {
			listeners = new HashSet<ISOSOLbsListener>(1);
		}

		listeners.add(nLbsListener);

		RLog.infoStart("Quill",
				"--LbsSOSOMgr [addLbsListener] lbsListeners size:"
						+ listeners.size());
	}
}
