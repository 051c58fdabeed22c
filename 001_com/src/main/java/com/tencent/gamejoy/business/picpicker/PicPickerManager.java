/*
 * Helpers for picture picking: running code under storage permission through PermissionComp, and
 * taking the last segment of a path.
 */
package com.tencent.gamejoy.business.picpicker;

import android.content.Context;

import com.tencent.component.app.PermissionComp;

public class PicPickerManager {
	protected static final String TAG = PicPickerManager.class.getSimpleName();
    public static void requestPermission(Context ctx){
        PermissionComp.runWithStoragePermission(ctx, new Permission());
    }

    /**
     * 返回路径的最后一段（忽略末尾的"/"），路径中没有"/"时返回"/"
     * */
    public static String getFileName(String path) {
        String fileName = "/";
        // Only one trailing slash is removed, so "a/b/" gives "b" but "a//" gives an empty string.
        // path must be non-null.
        if(path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }

        int index = path.lastIndexOf("/");
        if(-1 != index) {
            fileName = path.substring(index + 1);
        }

        return fileName;
    }
	
}
