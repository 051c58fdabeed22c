/*
 * Holds the business type and id sent with requests; getAppId reads the id from the wg_appid
 * meta-data, falling back to 10003.
 */
package com.tencent.wgroom.serializer;

import android.content.Context;

import com.tencent.wglogin.framework.utils.PackageUtils;

public class ServerConfig {

	public static int bizType = 1;
	public static int bizId = 0;

	public static int getAppId(Context context) {
		if (bizId == 0) {
			try {
				bizId = PackageUtils.getMetaData(context).getInt("wg_appid");
			} catch (Exception e) {
				bizId = 10003;
			}
		}

		return bizId;
	}
}
