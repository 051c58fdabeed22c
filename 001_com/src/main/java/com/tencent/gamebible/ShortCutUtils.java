/*
 * Reports whether a package with the given name is installed by scanning the full
 * installed-package list and stopping at the first exact match; a null name or an empty list
 * yields false.
 */
package com.tencent.gamebible;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class ShortCutUtils {
	 private static final String TAG = ShortCutUtils.class.getSimpleName();
	 public static boolean isAppInstalled(Context context, String uri) {   
		 PackageManager packageManager = context.getPackageManager();   
		 List<PackageInfo> pinfo = packageManager.getInstalledPackages(0); 
		 boolean isInstalled = false;
		    for (PackageInfo pi : pinfo) {   
		        if(uri!=null && uri.equals(pi.packageName)) {   
		        	isInstalled = true;   
		            break;   
		        }else {   
		            isInstalled = false;   
		        }   
		    }   
		    return isInstalled;   
		}   
}
