package com.tencent.qqgame.chatgame.core.data;

import com.tencent.qqgame.chatgame.core.data.cache.ChatCacheManager;

/**
 * The DataModelInterface that DataModel hands to its providers.
 */
class DataModelAdapter implements DataModel.DataModelInterface {
	private final DataModel model;

	DataModelAdapter(DataModel model) {
		this.model = model;
	}

	@Override
	public ChatCacheManager getChatCacheManager() {
		return model.chatCacheManager;
	}

	@Override
	public void updateMemberNickname(long uin, long gangId, String nickName) {
		model.setGangUserNickname(uin, gangId, nickName);
	}
}
