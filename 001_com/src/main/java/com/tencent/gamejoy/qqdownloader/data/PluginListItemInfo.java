/*
 * Mutable record for one plugin list entry whose identity is the pair of package name and plugin
 * name: equals and hashCode read only those two fields, so entries differing in version, icon or
 * state still compare equal.
 */
package com.tencent.gamejoy.qqdownloader.data;

import android.graphics.drawable.BitmapDrawable;

public class PluginListItemInfo {
	public int versionCode = 0;
	public String pluginName = "";
	public String description = "";
	public BitmapDrawable icon = null;
	public String packageName = "";
	public String downloadUrl = "";
	public int fileSize = 0;
	public String md5 = "";
	public int minSdk = 1;

	public int state = 1;
	public String author = "";
	public String category = "";
	public int rank = 0;

	@Override
	public boolean equals(Object _info) {

		if (_info instanceof PluginListItemInfo) {
			PluginListItemInfo info = (PluginListItemInfo) _info;
			// The other entry's names are dereferenced, so they must not be null.
			if (info.packageName.equals(packageName)
					&& info.pluginName.equals(pluginName)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}

	}

	@Override
	public int hashCode() {
		int result = 17;
		// Gives 37 × (37 × 17 + packageName hash) + pluginName hash, wrapping on int overflow.
		result = prime * result + packageName.hashCode();
		result = prime * result + pluginName.hashCode();
		return result;
	}


	private static final int prime = 37;
	
}
