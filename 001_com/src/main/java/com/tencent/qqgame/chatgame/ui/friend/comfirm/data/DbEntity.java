/*
 * Abstract base for db entities that holds three empty nested types: SaveStrategy, Structure and
 * DbCreator.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm.data;

public abstract class DbEntity {

    public static final class SaveStrategy {
	}
	
	
	/**
	 * 用于缓存数据库结构描述
	 *
	 */
	public static class Structure {
		
	}
	
	public static interface DbCreator {
	}
	

}
