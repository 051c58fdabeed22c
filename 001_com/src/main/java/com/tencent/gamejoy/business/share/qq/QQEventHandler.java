/*
 * Builds Bundle parameter sets for sharing a local image, a web page or a news item with images,
 * and hands each set to a task run by ThreadPool.runOnNonUIThread. The QQShareRunnable and
 * QzoneShareRunnable tasks receive this handler, the Activity and the Bundle. The constructor
 * creates one Tencent SDK instance that the handler keeps for its lifetime, and onActivityResult
 * forwards the hosting activity's results to that instance.
 */
package com.tencent.gamejoy.business.share.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class QQEventHandler {
	Tencent tencent;

	private int state = -1;
	private final String appName = "手游宝";
	private final String tempImageName = "BMP_TEMP_NAME.jpg";
	
	public QQEventHandler() {
	    tencent = null;
	    tencent = Tencent.createInstance("YOUR_QQ_APP_ID", DLApp.getAppContext());
	}

	/**
	 * 分享本地图片到qq
	 * 
	 * @param url
	 *            图片的本地路径
	 */
	public void shareLocalImage(String url, Activity activity) {
		// Prepare the parameters for SDK.
		Bundle params = new Bundle();
		params.putString("imageLocalUrl", url);
		params.putString("appName", appName);
		// The two local-image methods build identical bundles except for cflag, which is 1 here
		// and 2 in shareLocalImageToQzone.
		params.putInt("req_type", 5);
		params.putInt("cflag", 1);
		sendToQQ(params, activity);
	}

	/**
	 * 分享本地图片到qq空间
	 * 
	 * @param url
	 *            图片的本地路径
	 */
	public void shareLocalImageToQzone(String url, Activity activity) {
		// Prepare the parameters for SDK.
		Bundle params = new Bundle();
		params.putString("imageLocalUrl", url);
		params.putString("appName", appName);
		params.putInt("req_type", 5);
		params.putInt("cflag", 2);
		sendToQQ(params, activity);
	}

	/**
	 * 图文分享：分享网页
	 * 
	 * @param targetUrl 需要分享的网页地址
	 * @param title 标题
	 * @param summary 摘要
	 * @param imageUrl 小图标网络路径
	 */
	public void shareWebPage(String targetUrl, String title, String summary,
			String imageUrl , Activity activity) {
		Bundle params = new Bundle();
		// This bundle uses the same req_type as shareNewsWithImages but passes imageUrl as a
		// single string, adds appName and cflag, and goes through sendToQQ.
		params.putInt("req_type", 1);
		params.putString("title", title);
		params.putString("summary", summary);
		params.putString("targetUrl", targetUrl);
		params.putString("imageUrl", imageUrl);
		params.putString("appName", appName);
		params.putInt("cflag", 2);
		sendToQQ(params , activity);
	}

	/**
	 * 图文资讯分享
	 * 
	 * @param targetUrl 资讯网站
	 * @param imageUrl 图片
	 * @param title 资讯的标题
	 * @param summary 资讯的摘要部分
	 */
	public void shareNewsWithImages(String targetUrl, String title,
			String summary, String imageUrl,Activity activity) {

		Bundle params = new Bundle();
		// The Qzone path takes imageUrl as a string list, so the single URL is wrapped in a
		// one-element list; this bundle carries no appName or cflag.
		ArrayList<String> list = new ArrayList<String>();
		list.add(imageUrl);
		params.putInt("req_type", 1);
		params.putString("title", title);
		params.putString("summary", summary);
		params.putString("targetUrl", targetUrl);
		params.putStringArrayList("imageUrl", list);
		sendToQzone(params,activity);
	}

	private void sendToQQ(Bundle params,Activity activity) {
		// A null activity drops the share without any callback, while sendToQzone has no such
		// check and always schedules its task.
		if(activity != null){
			// The work is posted to a non-UI thread, so this method returns before the share
			// starts.
			ThreadPool.runOnNonUIThread(new QQShareRunnable(this,activity,params));
		}
	}

	private void sendToQzone(final Bundle params,final Activity activity) {
		ThreadPool.runOnNonUIThread(new QzoneShareRunnable(this,activity,params));
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		tencent.onActivityResult(requestCode, resultCode, data);
	}
}
