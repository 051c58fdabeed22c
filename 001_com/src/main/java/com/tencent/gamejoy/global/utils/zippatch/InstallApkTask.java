package com.tencent.gamejoy.global.utils.zippatch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 在后台线程中打开系统安装界面安装apk文件
 */
class InstallApkTask extends Thread {
	private final Context context;
	private final File apkfile;

	InstallApkTask(String threadName, Context context, String fileName, File apkfile) {
		super(threadName);
		this.context = context;
		this.apkfile = apkfile;
	}

	@Override
	public void run() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkfile), FileUtils.getMimeType(apkfile));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
