/*
 * Handles splash-screen replies on the given looper. What 3101 is only logged, while what 1403
 * carries a TBodySplashRsp in obj and a window id in arg1. A null response sets HAVE_SPLASH to
 * false in the "starts" preferences. A response with a non-empty image url posts a
 * ProcessSplashTask when the url ends in .png or .jpg, and then records its start and end times
 * through FlashLogoController.saveSplashTimes.
 */
package com.tencent.gamejoy.controller;

import TelreZo.TBodySplashRsp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;

final class FlashSplashHandler extends Handler
	{
		FlashSplashHandler(Looper looper)
		{
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			RLog.infoStart("Alex", "MSG_getFlashScreen.java, handleMessage, msg.what=" + msg.what + ", arg1=" + msg.arg1
					+ ", arg2=" + msg.arg2);
			
			switch (msg.what) {
				case 3101:{
					RLog.infoStart("Alex", "getFlashScreenError.do nothing");
					break;
				}
				case 1403: {
					RLog.infoStart("Alex", "--execute Splash--");
					try {
						TBodySplashRsp bodySplashResp = (TBodySplashRsp) msg.obj;
						if (null == bodySplashResp) {
							RLog.infoStart("Alex", "bodySplashResp == null");
							DLApp.getAppContext().getSharedPreferences("starts", 0).edit().putBoolean("HAVE_SPLASH", false).commit();
						} else {
							int winID = (Integer) msg.arg1;
							String winName = bodySplashResp.splashImageUrl;
							long startDate = bodySplashResp.startTime;//出活动页的开始时间
							long endDate = bodySplashResp.endTime;//出活动页的截止时间
							long splashId = bodySplashResp.splashId ;
							long actionType = bodySplashResp.actionType ; // 判断点了开机画面是，是否转载浏览器配置
							String action = bodySplashResp.action; // 点击闪屏要跳转的浏览器地址
							String splashMsg = bodySplashResp.splashMsg; // 闪屏的文字
							RLog.infoStart("Alex", "MSG_getFlashScreen" + winName);
							// A null or empty url stops here, leaving both the stored splash and
							// its saved times untouched.
							if ((winName != null) && (winName.length() != 0) && !winName.equals("")) {
								// The extension test gates only the download task; saveSplashTimes
								// below runs for every non-empty url, whatever its file type.
								if ((FlashLogoController.getFileExtension(bodySplashResp.splashImageUrl).equals(".png")) || (FlashLogoController.getFileExtension(bodySplashResp.splashImageUrl).equals(".jpg"))) {
									DLApp.post(new ProcessSplashTask(this,winName, startDate, endDate, actionType, splashId, action, splashMsg));
								}
								FlashLogoController.saveSplashTimes(startDate, endDate, winID);
							}
						}
					} catch (Exception e) {
						// A failed cast of obj, or a failure in any step above, is logged here and
						// not rethrown, so the handler keeps running.
						RLog.infoStart(FlashLogoController.className, e.getMessage());
					}
					break;
				}
			}
		}
	}
