/*
 * Hands out one shared image loader that is created on first request under double-checked locking.
 */
package com.tencent.gamemgc.common;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.gamemgc.framework.log.ALog;

/**
 * 对三方代码的接口进行重新包装，以避免业务层直接使用第三方代码
 */
@Deprecated
public class MGCImageLoader {

	private static final ALog.ALogger logger = new ALog.ALogger(MGCImageLoader.class.getSimpleName());
    private static class MgcUniversalImageLoader extends ImageLoader{}

	/**
	 * Being volatile means a thread that reads a non-null reference sees the fully constructed
	 * loader.
	 */
	private static volatile MgcUniversalImageLoader instance = null;

	/**
	 * 专区共用的图片加载器，第一次调用时创建
	 */
	public static ImageLoader getInstance() {
		if (instance == null) {
			synchronized (MGCImageLoader.class) {
				if (instance == null) {
					instance = new MgcUniversalImageLoader();
				}
			}
		}
		return instance;
	}
}
