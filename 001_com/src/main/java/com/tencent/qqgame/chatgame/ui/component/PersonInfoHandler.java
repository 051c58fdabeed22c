/*
 * Message handler tied to a PersonInfoPanel; its switch has no cases, so every message is ignored.
 */
package com.tencent.qqgame.chatgame.ui.component;

import android.os.Handler;
import android.os.Message;

/**
 * 个人栏消息发送Handler类
 */
class PersonInfoHandler extends Handler {
		final PersonInfoPanel panel;
		
		PersonInfoHandler(PersonInfoPanel p) {
			super();
			this.panel = p;
		}
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			}
		}
	}
