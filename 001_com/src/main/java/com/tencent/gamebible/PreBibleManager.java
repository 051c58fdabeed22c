/*
 * Fetches the bible apk's download url and md5 from the server and starts a background download
 * when no matching file is cached yet. requestBibleApkInfo sends a BibleApkRequest with this
 * object as listener; onRequestSucessed reads the response, stores a non-empty url and md5 pair in
 * static fields, asks PreDownloadManager whether the cached file already matches, and downloads
 * only if it does not. Because the pair is static, any instance's successful response becomes
 * visible through the static getters.
 */
package com.tencent.gamebible;

import CommLogic.TGetGameBibleInfoRsp;

import android.os.Handler;
import android.text.TextUtils;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.protocol.business.BibleApkRequest;

public class PreBibleManager  extends Observable implements ProtocolRequestListener{
	
	static final String TAG = PreBibleManager.class.getSimpleName();
	/**
	 * Shared by every instance and null until a response carries both a non-empty url and md5;
	 * later responses overwrite it.
	 */
	private static String apkUrl =null;
	private static String apkMd5 = null;
	public PreBibleManager() {
		super(TAG);
	}

	public static String getApkUrl() {
		return apkUrl;
	}
	
	public static String getApkMd5() {
		return apkMd5;
	}
	
	@Override
	public void onRequestSucessed(int event, ProtocolRequest request,ProtocolResponse response)  {
		BibleApkRequest httpRequest = (BibleApkRequest) request;
		if (httpRequest != null) {
			TGetGameBibleInfoRsp rsp = (TGetGameBibleInfoRsp) response.getBusiResponse();
			if (rsp != null&&rsp.gameBibleInfo !=null) {
				String url = rsp.gameBibleInfo.apkUrl;
				String md5 = rsp.gameBibleInfo.apkMD5;
				// An empty url or md5 leaves the stored pair as it was and starts nothing.
				if (!TextUtils.isEmpty(url)&&!TextUtils.isEmpty(md5)) {
					PreBibleManager.apkUrl = url;
					PreBibleManager.apkMd5 = md5;
					PreDownloadManager downloadManager = new PreDownloadManager();
					boolean isApkReady = downloadManager.isApkReady(url, md5);
					DLog.debug(TAG, String.format("apkUrl=%s,\n apkMd5=%s \n isBibleApkExist=%b", url, md5,isApkReady));
					if (!isApkReady) {
						downloadManager.download(url, md5, new BibleApkDownloadListener(this));
					}
				}
			}else {
				RLog.info(TAG, "apkUrl is null or apkMd5 is null");
			}
		}
	}


	@Override
	public void onRequestFailed(int event, ProtocolRequest request,
			ProtocolResponse response) {
		RLog.info(TAG, "bible apk  request onRequestFailed,error=" +response.getResultCode());
	}
	public void requestBibleApkInfo(Handler handler) {
		BibleApkRequest request = new BibleApkRequest(handler);
		request.setRequestListener(this);
		GameJoyProtocolManager.getInstance().send(request);
	}
	
}
