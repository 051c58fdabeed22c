/*
 * Follows the same pattern for the video center list. requestVideoCenter sends a
 * VideoCenterRequest, and a successful response replaces the stored VideoCenterData rows and
 * notifies event 4. A failure notifies event 5 with the result code. Unlike SettingVideoManager
 * there is no index check, so each successful response rewrites the store; loadVideos returns the
 * stored rows, or null when no entity manager is available.
 */
package com.tencent.gamejoy.business.setting;

import LandaLor.GetViewVideosRsp;
import LandaLor.ViewVideoInfo;

import com.tencent.component.db.EntityManager;
import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.protocol.business.VideoCenterRequest;
import com.tencent.gamejoy.ui.setting.Video.data.VideoCenterData;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频中心Manager
 * 
 */
public class VideoCenterManager extends Observable implements
		ProtocolRequestListener {
	public static String tag = VideoCenterManager.class.getSimpleName();
	private static VideoCenterManager instance = new VideoCenterManager();

	private VideoCenterManager() {
		super("Settings");
	}

	public static VideoCenterManager getInstance() {
		return instance;
	}

	/** 请求视频中心数据列表 */
	public void requestVideoCenter(long uid, int type) {
		VideoCenterRequest request = new VideoCenterRequest(null, uid, type);
		request.setRequestListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	/** 请求成功 */
	@Override
	public void onRequestSucessed(int cmdID, ProtocolRequest request,
			ProtocolResponse response) {
		VideoCenterRequest getVideoRequest = (VideoCenterRequest) request;
		if (getVideoRequest != null) {
			GetViewVideosRsp rsp = (GetViewVideosRsp) response
					.getBusiResponse();
			// A null body or an empty view list clears the store and sends event 4 without a
			// payload.
			if (rsp != null && rsp.getView_list().size() > 0) {
				ArrayList<VideoCenterData> videoCenterDatas = new ArrayList<VideoCenterData>();
				// Rows are numbered from 1 in list order.
				int index = 1;
				for (ViewVideoInfo list : rsp.getView_list()) {
					VideoCenterData data = new VideoCenterData(index, list);
					videoCenterDatas.add(data);
					index++;
				}
				if (videoCenterDatas != null && videoCenterDatas.size() > 0) {
					saveVideos(videoCenterDatas);
				}
				notifyNormal(4, rsp);
			} else {
				saveVideos(null);
				notifyNormal(4);
			}
		}

	}

	/** 请求失败 */
	@Override
	public void onRequestFailed(int cmdID, ProtocolRequest request,
			ProtocolResponse response) {
		VideoCenterRequest getVideoRequest = (VideoCenterRequest) request;
		if (getVideoRequest != null) {
			notifyNormal(5,
					response.getResultCode());
		}
	}

	/** 保存视频中心数据 */
	public void saveVideos(List<VideoCenterData> saveVideos) {
		EntityManager<VideoCenterData> accountManager = getEntityManager();
		// deleteAll runs in both branches, so the table holds only the latest list, and null or an
		// empty list clears it.
		if (saveVideos != null && saveVideos.size() > 0) {
			accountManager.deleteAll();
			accountManager.saveAll(saveVideos);
		} else {
			accountManager.deleteAll();
		}

	}

	/** 加载视频中心数据 */
	public List<VideoCenterData> loadVideos() {
		EntityManager<VideoCenterData> accountInfoManager = getEntityManager();
		// Callers must handle a null here as well as an empty list.
		if (accountInfoManager == null) {
			return null;
		}
		List<VideoCenterData> list = accountInfoManager.findAll();
		return list;
	}

	/** 获取VideoCenterData类对应的EntityManager */
	private EntityManager<VideoCenterData> getEntityManager() {
		// Looked up from the factory on each call with the app context and the entity class, not
		// held in a field.
		EntityManager<VideoCenterData> entityManager = QQGameEntityManagerFactory
				.getInstance(DLApp.getAppContext(), false).getEntityManager(VideoCenterData.class, null);
		return entityManager;
	}

}
