/*
 * Observer for message data, identified by its simple class name; callers share the codes 0, 1 and
 * 2 to say whether a conversation was added, changed or deleted.
 */
package com.tencent.qqgame.chatgame.core.data.observer;

public class MessageInfoDataObserver extends DataObserver {
	public static final String TAG = MessageInfoDataObserver.class
			.getSimpleName();

	// 增加会话
	public static final int OPERATION_ADD = 0;
	// 会话有变更
	public static final int OPERATION_UPDATE = 1;
	// 会话已删除
	public static final int OPERATION_DELETE = 2;

	public MessageInfoDataObserver() {
	}

	@Override
	public String getObserverName() {
		// TAG is static, so every instance reports the same name.
		return TAG;
	}
}
