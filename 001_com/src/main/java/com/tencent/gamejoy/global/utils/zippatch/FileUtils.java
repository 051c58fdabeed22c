/*
 * Static path and file helpers for downloaded packages. They derive file names from URLs, pick a
 * writable storage root and build paths under it, join and rename paths, map file suffixes to MIME
 * types, list installed package names and start an APK install. buildFilePath combines
 * ensureDirectory with getFileName to give a download target path.
 */
package com.tencent.gamejoy.global.utils.zippatch;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * 描述：文件操作工具类
 * </p>
 * 
 */
public class FileUtils {

	private static final int requestCode = 10086;

	private FileUtils() {
	}

	/**
	 * <p>
	 * 描述：根据传入参数得到文件名
	 * </p>
	 * 
	 * @param url
	 *            文件的http的url地址
	 * @return 返回取得的文件名
	 */
	public static String getFileName(String url) {
		return extractFileName(url);
	}

	/**
	 * 由URL路径中取得文件的名称
	 * 
	 * @param urlPath
	 * @return
	 */
	public static String extractFileName(String urlPath) {
		String fileName = "";
		if (urlPath != null) {
			int questionMarkIndex = urlPath.indexOf("?");
			int leftSlashIndex = urlPath.lastIndexOf("/") + 1;
			if (questionMarkIndex > 0 && leftSlashIndex <= questionMarkIndex) {
				fileName = urlPath.substring(urlPath.lastIndexOf("/") + 1,
						questionMarkIndex);
			} else {
				fileName = urlPath.substring(urlPath.lastIndexOf("/") + 1);
			}
		}
		return fileName;
	}
	
	
	/**
     * 根据 apkUrl 取得文件的名称
     */
    public static String getApkFileName(String apkUrl) {
    	String name = "";
    	 if (apkUrl != null) {
      // String.hashCode can be negative, which gives names such as "apk_-42.apk"; equal URLs
      // always map to the same name.
      name = "apk_" + apkUrl.hashCode() + ".apk";
    }
    return name;
    
    }


	/**
	 * <p>
	 * 描述：传递一个需要存储的位置路径，创建相应的文件夹，如果不存在就创建；如果存在就不创建直接返回
	 * </p>
	 * 
	 * @param serverPath
	 *            相对于存储根目录的路径
	 * @param context
	 *            应用上下文
	 * @return 返回指定路径的绝对位置路径
	 */
	public static String ensureDirectory(String serverPath, Context context) {
		String rootPath = "";
		// External storage is used only when it is mounted and writable; otherwise the app's
		// internal files directory is the root. The returned path always ends in '/'.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
		        && Environment.getExternalStorageDirectory().canWrite()) { // 可读写状态
			rootPath = Environment.getExternalStorageDirectory().getPath();
		} else {
			rootPath = context.getFilesDir().getAbsolutePath(); // 取得当前应用的可读写根目录
		}
		String filePath = "";
		if (serverPath.startsWith("/")) {
			filePath = rootPath + serverPath;
		} else {
			filePath = rootPath + "/" + serverPath;
		}
		if (!filePath.endsWith("/")) {
			filePath = filePath + "/";
		}
		File createFile = new File(filePath);
		if (!createFile.exists()) {
			createFile.mkdirs();
		}
		return filePath;
	}

	/**
	 * 安装指定的APK文件
	 * 
	 * @param fileName
	 *            要安装文件的全路径名
	 */
	public static boolean installApk(String fileName, Context context) {
		boolean isSuccess = true;
		// 先检查文件是否存在
		File apkfile = new File(fileName);
		// The return value only says whether the file exists; it is set without regard to how the
		// install task turns out.
		if (!apkfile.exists()) {
			isSuccess = false;
		} else {
			final InstallApkTask task = new InstallApkTask("installApk", context, fileName, apkfile);
			task.start();
		}
		return isSuccess;
	}

	public static String getMimeType(File file) {
		String fName = file.getName();
		String suffix = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
		String type = "";
		if (suffix.equals("m4a") || suffix.equals("mp3") || suffix.equals("mid")
		        || suffix.equals("xmf") || suffix.equals("ogg") || suffix.equals("wav")) {
			type = "audio";
		} else if (suffix.equals("3gp") || suffix.equals("mp4")) {
			type = "video";
		} else if (suffix.equals("jpg") || suffix.equals("gif") || suffix.equals("png")
		        || suffix.equals("jpeg") || suffix.equals("bmp")) {
			type = "image";
		} else if (suffix.equals("apk")) {
			type = "application/vnd.android.package-archive";
		} else {
			type = "*";
		}
		if (!suffix.equals("apk")) {
			type += "/*";
		}
		return type;
	}

	/**
	 * 获得已安装的软件包名
	 * 
	 * @return
	 */
	public static List getInstalledPackageNames(Context context) {
		List packageNames = new ArrayList();
		List packageInfos = context.getPackageManager().getInstalledPackages(
		        PackageManager.GET_SIGNATURES);

		Iterator it = packageInfos.iterator();
		while (it.hasNext()) {
			PackageInfo packageInfo = (PackageInfo) it.next();
			packageNames.add(packageInfo.packageName);
		}
		return packageNames;
	}

	/**
	 * 获得文件的全路径
	 * 
	 * @param url
	 *            下载地址
	 * @param context
	 *            应用上下文
	 * @param dir
	 *            下载到自己定义的下载目录
	 * @return 文件全路径
	 */
	public static String buildFilePath(String url, Context context, String dir) {
		String dirPath = ensureDirectory(dir, context);
		String filePath = dirPath + File.separator + getFileName(url);
		return filePath;
	}

	/**
	 * 合并路径
	 * 
	 * @param path1
	 * @param path2
	 * @return
	 */
	public static String joinPath(String path1, String path2) {
		int length = path1.length();
		boolean endWithSeperator = false;
		// An empty path1 skips the trailing check. Examples with '/' as the separator: ("a","b")
		// gives "a/b", ("a/","b") gives "a/b", ("","b") gives "/b", and ("a/","/b") gives "a//b"
		// because no separator is removed.
		if (length > 0) {
			length--;
			endWithSeperator = path1.charAt(length) == File.separatorChar;
		}

		if (!endWithSeperator)
			endWithSeperator = path2.length() > 0 && path2.charAt(0) == File.separatorChar;

		if (endWithSeperator)
			return path1 + path2;

		return path1 + File.separatorChar + path2;
	}

	/**
	 * 重命名文件
	 * 
	 * @param oldFile
	 * @param newFile
	 */
	public static void renameFile(String oldFile, String newFile) {

		File file = new File(oldFile);
		// The boolean from renameTo is dropped, so the caller is not told when a rename fails.
		file.renameTo(new File(newFile));
	}

}
