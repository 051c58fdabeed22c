/*
 * Finds the app's data folder under external storage and creates the folder on first request.
 */
package com.tencent.gamemgc.core;

import android.os.Environment;

import java.io.File;

public class MGCEnvironment {

    private static final String relativePath = "tencent" + File.separator + "shouyoubao" + File.separator + "mgc";

    public static File getExternalDirectory() {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + relativePath);
        // The result of mkdirs is ignored, so the File is returned whether or not the directory
        // could be created.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }


}
