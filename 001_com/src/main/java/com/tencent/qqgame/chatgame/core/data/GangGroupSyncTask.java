package com.tencent.qqgame.chatgame.core.data;

import android.content.pm.PackageInfo;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.bean.InstalledPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * Background work of the gang group provider. Built with the check results, it stores them
 * together with the installed package names they were made for, so getCheckGameInfos can tell
 * when they went stale.
 */
class GangGroupSyncTask implements Runnable {
	private DataModel model;
	private List checkGameInfos;

	GangGroupSyncTask(DataModel model, List checkGameInfos) {
		this.model = model;
		this.checkGameInfos = checkGameInfos;
	}

	@Override
	public void run() {
		GangGroupProvider p = model.gangGroupProvider;
		p.checkGameInfoManager.deleteAll();
		p.checkGameInfoManager.saveOrUpdateAll(checkGameInfos);
		List<PackageInfo> installed = PluginConstant.context.getPackageManager().getInstalledPackages(0);
		ArrayList packages = new ArrayList();
		for (PackageInfo info : installed) {
			InstalledPackage pk = new InstalledPackage();
			pk.packageName = info.packageName;
			packages.add(pk);
		}
		p.installedPackageManager.deleteAll();
		p.installedPackageManager.saveOrUpdateAll(packages);
	}
}
