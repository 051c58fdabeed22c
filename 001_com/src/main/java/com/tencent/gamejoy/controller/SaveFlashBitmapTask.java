/*
 * Stores a fetched splash bitmap, where params holds the image url at index 0 and the Bitmap at
 * index 1. The bitmap is PNG-encoded and its bytes are set on the FlashLogo saved under that url.
 * If no such record exists, the splash timestamp is cleared and HAVE_SPLASH is set to false.
 */
package com.tencent.gamejoy.controller;

import android.graphics.Bitmap;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.qqdownloader.data.FlashLogo;

import java.io.ByteArrayOutputStream;

class SaveFlashBitmapTask implements Runnable
{
	final FlashLogoHandler p;
	final Object[] params;

	SaveFlashBitmapTask(FlashLogoHandler p, Object[] params)
	{
		this.p = p;
		this.params = params;
	}

	@Override
	public void run()
	{
		try{
			RLog.debug("Alex", "MSG_getFlashScreen save bm1");
			String pictureUrl = (String) params[0];
			Bitmap bm = (Bitmap) params[1];
			RLog.infoStart("Alex", "MSG_getFlashScreen gotbitmap");
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// The quality value 100 has no effect here, because PNG is lossless and ignores the
			// quality setting.
			bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
			byte[] bits = baos.toByteArray();
			FlashLogo flashLogo = SqlAdapter.getInstance().getFlashLogoByKey(pictureUrl);
			if (flashLogo != null)
			{
				flashLogo.data = bits;
				RLog.debug(FlashLogoController.className, "MSG_getFlashScreen save bm1 ok");
				SqlAdapter.getInstance().saveFlashLogo(flashLogo);
			}
			else
			{
				FlashLogoController.clearTimeStamp();
				DLApp.getAppContext().getSharedPreferences("starts", 0).edit().putBoolean("HAVE_SPLASH", false)
						.commit();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
