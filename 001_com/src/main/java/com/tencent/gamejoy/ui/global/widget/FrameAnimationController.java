/*
 * Runs posted Runnables on a shared static Handler after a delay of 1000 / 60, which integer
 * division makes 16 ms. The no-argument Handler binds to the looper of the thread that initialises
 * the class. Only messages with code 1000 run their Runnable.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.os.Handler;
import android.os.Message;

public class FrameAnimationController {
	private static final Handler	handler	= new RunnableHandler();

	private FrameAnimationController() {
		throw new UnsupportedOperationException();
	}

	public static void post(Runnable r) {
		Message message = new Message();
		message.what = 1000;
		message.obj = r;
		handler.sendMessageDelayed(message, (1000 / 60));
	}

	private static class RunnableHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1000 : {
					if (msg.obj != null) {
						((Runnable) msg.obj).run();
					}
				}
					break;
				default :
					break;
			}
		}
	}
}
