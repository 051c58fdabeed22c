/*
 * Hands any Object[] message payload to a SaveFlashBitmapTask, which reads it as a url and bitmap
 * pair, and posts that task through DLApp.post; messages with any other payload are ignored.
 */
package com.tencent.gamejoy.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.gamejoy.app.DLApp;

final class FlashLogoHandler extends Handler
{
	FlashLogoHandler(Looper looper)
	{
		super(looper);
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		if (msg == null)
			return;
		if (msg.obj != null && msg.obj instanceof Object[])
		{
			final Object[] params = (Object[]) msg.obj;
			DLApp.post(new SaveFlashBitmapTask(this, params));
		}
	}	
}
