/*
 * Brings the stored splash logo in line with a new splash response. If the current stored
 * FlashLogo has the same url and matching times, an entry without image data triggers a bitmap
 * fetch, while one with data is saved again and HAVE_SPLASH is set. Otherwise a new FlashLogo is
 * built from the response, saved, HAVE_SPLASH is set, and the bitmap is fetched. A fetched bitmap
 * is sent to FlashLogoController.mainHandler as an Object[] of url and bitmap.
 */
package com.tencent.gamejoy.controller;

import android.graphics.Bitmap;
import android.os.Message;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.qqdownloader.data.FlashLogo;

class ProcessSplashTask implements Runnable
{
	final FlashSplashHandler p;
	final String url;
	final long startTime;
	final long endTime;
	final long actionType;
	final long splashId;
	final String action;
	final String splashMsg;
	ProcessSplashTask(FlashSplashHandler p,String url, long startTime, long endTime,long actionType, long splashId, String action, String splashMsg)
	{
		this.p = p;
		this.url = url;
		this.startTime = startTime;
		this.endTime = endTime;
		this.actionType = actionType;
		this.splashId = splashId;
		this.action = action;
		this.splashMsg = splashMsg;
	}
	@Override
	public void run()
	{
		try
		{
			FlashLogo enumerate = SqlAdapter.getInstance().getCurrentFlashLogo();
			RLog.infoStart("Alex", "MSG_getFlashScreen--runnable:" + url + ",startDate=" + startTime + ",endDate=" + endTime);
			// Times are compared after integer division by 10, so they match when only the last
			// digit differs: 1234567 and 1234569 both give 123456, but 1234569 and 1234570 give
			// 123456 and 123457.
			if ((enumerate != null) && (enumerate.url.equals(url)) && (enumerate.startDate / 10L == startTime / 10L)
					&& (enumerate.endDate / 10L == endTime / 10L))
			{
				if (enumerate.data == null)
				{
					// Only a non-null bitmap is sent on; a null result sends nothing.
					Bitmap bm = MainLogicCtrl.icon.getIcon(url, FlashLogoController.mainHandler);
					RLog.debug("TT", "MSG_getFlashScreen get bm1" + url);
					if (bm != null)
					{
						Object[] tmp = new Object[] { url, bm };
						Message msg = FlashLogoController.mainHandler.obtainMessage();
						msg.obj = tmp;
						FlashLogoController.mainHandler.sendMessage(msg);
					}
				}
				else
				{
					SqlAdapter.getInstance().saveFlashLogo(enumerate);
					DLApp.getAppContext().getSharedPreferences("starts", 0).edit().putBoolean("HAVE_SPLASH", true)
							.commit();
				}
			}
			else
			{
				FlashLogo item = new FlashLogo();
				item.url = url;
				item.startDate = startTime;
				item.endDate = endTime;
				item.actionType = actionType;
				item.id = splashId;
				item.actionUrl = action;
				item.msg = splashMsg;
				SqlAdapter.getInstance().saveFlashLogo(item);
				DLApp.getAppContext().getSharedPreferences("starts", 0).edit().putBoolean("HAVE_SPLASH", true).commit();
				Bitmap bm = MainLogicCtrl.icon.getIcon(url, FlashLogoController.mainHandler);
				RLog.debug("Alex", "MSG_getFlashScreen get bm2" + url);
				if (bm != null)
				{
					Object[] tmp = new Object[] { url, bm };
					Message msg = FlashLogoController.mainHandler.obtainMessage();
					msg.obj = tmp;
					FlashLogoController.mainHandler.sendMessage(msg);
				}
			}
		}
		catch (Exception e)
		{
			// Any exception only has its stack trace printed; nothing is retried.
			e.printStackTrace();
		}
	}
		
	}
