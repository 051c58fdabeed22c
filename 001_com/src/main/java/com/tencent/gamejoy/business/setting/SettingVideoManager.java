/*
 * Fetches a user's video list and keeps a local copy in the database. requestVideoList sends a
 * SetingVideoRequest with this manager as listener. On success the batch for request index 0
 * replaces the stored SetingVideoData rows, and observers get event 2, with the response attached
 * when it held videos. On failure they get event 3 with the result code, and loadVideos reads back
 * whatever was last stored.
 */
package com.tencent.gamejoy.business.setting;

import TelreZo.TBodyGetUserVideoListRsp;
import TelreZo.TPkgVideoList;

import com.tencent.component.db.EntityManager;
import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.protocol.business.SetingVideoRequest;
import com.tencent.gamejoy.ui.setting.Video.data.SetingVideoData;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置界面视频证明相关Manager
 * 
 */
public class SettingVideoManager extends Observable implements
		ProtocolRequestListener {
	public static String tag = SettingVideoManager.class.getSimpleName();
	private static SettingVideoManager instance = new SettingVideoManager();

	private SettingVideoManager() {
		// Shares the "Settings" name with VideoCenterManager; the event codes differ, 2 and 3 here
		// against 4 and 5 there.
		super("Settings");
	}

	public static SettingVideoManager getInstance() {
		return instance;
	}

	/** 请求视频数据列表 */
	public void requestVideoList(long uid, int type, long vid) {
		SetingVideoRequest request = new SetingVideoRequest(null, uid, type,
				5, vid);
		// Results arrive later through onRequestSucessed or onRequestFailed on this instance.
		request.setRequestListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	/** 请求成功 */
	@Override
	public void onRequestSucessed(int cmdID, ProtocolRequest request,
			ProtocolResponse response) {
		SetingVideoRequest getVideoRequest = (SetingVideoRequest) request;
		if (getVideoRequest != null) {
			TBodyGetUserVideoListRsp rsp = (TBodyGetUserVideoListRsp) response
					.getBusiResponse();
			if (rsp != null && rsp.getPkgVideoLists().size() > 0) {
				// Only index 0 touches the store; other indices just notify and leave earlier rows
				// in place.
				if (getVideoRequest.getIndex() == 0) {
					ArrayList<SetingVideoData> setingVideoDatas = new ArrayList<SetingVideoData>();
					// Rows are numbered from 1 in response order, e.g. three packages get 1, 2 and
					// 3.
					int index = 1;
					for (TPkgVideoList list : rsp.getPkgVideoLists()) {
						SetingVideoData data = new SetingVideoData(index,
								list, rsp.userInfo);
						setingVideoDatas.add(data);
						index++;
					}
					if (setingVideoDatas != null
							&& setingVideoDatas.size() > 0) {
						saveVideos(setingVideoDatas);
					}
				}
				// Observers tell a filled result from an empty one by whether event 2 carries the
				// response.
				notifyNormal(2, rsp);
			} else {
				// An empty first batch clears the store, so loadVideos returns no earlier videos.
				if (getVideoRequest.getIndex() == 0) {
					saveVideos(null);
				}
				notifyNormal(2);
			}
		}
	}

	/** 请求失败 */
	@Override
	public void onRequestFailed(int cmdID, ProtocolRequest request,
			ProtocolResponse response) {
		SetingVideoRequest getVideoRequest = (SetingVideoRequest) request;
		if (getVideoRequest != null) {
			notifyNormal(3,
					response.getResultCode());
		}
	}

	/** 保存我的证明数据 */
	public void saveVideos(List<SetingVideoData> saveVideos) {
		EntityManager<SetingVideoData> accountManager = getEntityManager();
		// Both branches delete first, so stored rows are always replaced, and null or an empty
		// list leaves the table empty.
		if (saveVideos != null && saveVideos.size() > 0) {
			accountManager.deleteAll();
			accountManager.saveAll(saveVideos);
		} else {
			accountManager.deleteAll();
		}

	}

	/** 加载我的证明数据 */
	public List<SetingVideoData> loadVideos() {
		EntityManager<SetingVideoData> accountInfoManager = getEntityManager();
		List<SetingVideoData> list = accountInfoManager.findAll();
		return list;
	}

	/** 获取SetingVideoData类对应的EntityManager */
	private EntityManager<SetingVideoData> getEntityManager() {
		EntityManager<SetingVideoData> entityManager = QQGameEntityManagerFactory
				.getInstance(DLApp.getAppContext(), false).getEntityManager(SetingVideoData.class, null);
		return entityManager;
	}

}
