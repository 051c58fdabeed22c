/*
 * Builds the storage paths under <external storage>/tencent/<GlobalConfig.stringConfigH>/ and
 * creates those folders on disk. The paths are static strings computed when the class loads.
 * setSdCardDirectory recomputes all of them together and rebuilds the FOLDERS array that mkAllDirs
 * walks, so call it before mkAllDirs or any getter for a new root to take effect. Each getter
 * creates its own folder lazily through makeIfNotExist.
 */
package com.tencent.wegame.common.dir;

import android.os.Environment;

import com.tencent.wegame.resource.GlobalConfig;

import java.io.File;

public class DirManager {
    public static String sdCardDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static String TENCENT_DIR_NAME = "tencent";

    /**
     * Only ROOT_PATH ends with a separator, so folder names can be appended directly; with storage
     * "/sdcard" the log folder is "/sdcard/tencent/" + GlobalConfig.stringConfigH + "/log".
     */
    public static String ROOT_PATH = DirManager.sdCardDirectory + File.separator + TENCENT_DIR_NAME
            + File.separator + GlobalConfig.stringConfigH + File.separator;
    private static String LOG_DIR = ROOT_PATH + "log";
    private static String CONFIG_DIR = ROOT_PATH + "config";
    private static String JSON_DIR = ROOT_PATH + "json";
    private static String SDS_DIR = ROOT_PATH + "sds";
    private static String IMG_CACHE_DIR = ROOT_PATH + "temp/default";
    private static String MAP_DIR = ROOT_PATH + "map";
    private static String REACT_BUNDLE_DIR = ROOT_PATH + "bundles";
    private static String MEDIA_DIR = ROOT_PATH + "media";
    private static String CRASH_LOG_DIR = ROOT_PATH + "crashlog";

    /**
     * The sds and bundles folders are not in this array, so they are only created when
     * sdsDirectory or reactBundleDir is called.
     */
    private static final File[] FOLDERS = new File[]{
            new File(ROOT_PATH),
            new File(LOG_DIR),
            new File(CONFIG_DIR),
            new File(IMG_CACHE_DIR),
            new File(JSON_DIR),
            new File(MAP_DIR),
            new File(MEDIA_DIR),
            new File(CRASH_LOG_DIR)
    };

    /**
     * Slots are overwritten in place because FOLDERS itself is final, and the index order must
     * match the initialiser.
     */
    public static void setSdCardDirectory(String sdCardDirectory) {
        DirManager.sdCardDirectory = sdCardDirectory;
        ROOT_PATH = DirManager.sdCardDirectory + File.separator + TENCENT_DIR_NAME + File.separator + GlobalConfig.stringConfigH + File.separator;

        LOG_DIR = ROOT_PATH + "log";
        CONFIG_DIR = ROOT_PATH + "config";
        JSON_DIR = ROOT_PATH + "json";
        SDS_DIR = ROOT_PATH + "sds";
        IMG_CACHE_DIR = ROOT_PATH + "temp/default";
        MAP_DIR = ROOT_PATH + "map";
        REACT_BUNDLE_DIR = ROOT_PATH + "bundles";
        MEDIA_DIR = ROOT_PATH + "media";
        CRASH_LOG_DIR = ROOT_PATH + "crashlog";

        FOLDERS[0] = new File(ROOT_PATH);
        FOLDERS[1] = new File(LOG_DIR);
        FOLDERS[2] = new File(CONFIG_DIR);
        FOLDERS[3] = new File(IMG_CACHE_DIR);
        FOLDERS[4] = new File(JSON_DIR);
        FOLDERS[5] = new File(MAP_DIR);
        FOLDERS[6] = new File(MEDIA_DIR);
        FOLDERS[7] = new File(CRASH_LOG_DIR);
    }

    /**
     * Folders are created in array order, root first, and the first mkdirs failure stops the loop,
     * so later folders are left uncreated.
     */
    public static void mkAllDirs() {
        for (File folder: FOLDERS) {
            if (folder.exists()) {
            } else {
                if (!folder.mkdirs()) {
                    break;
                }
            }
        }
    }

    /**
     * Read from the platform each call rather than from sdCardDirectory, so setSdCardDirectory
     * does not move it.
     */
    public static String getSystemDownloadDir(){
        return Environment.getExternalStorageDirectory().getPath()+File.separator+"download"+File.separator;
    }

    public static String imageDirectory(){
        return makeIfNotExist(IMG_CACHE_DIR);
    }

    public static String configDirectory(){
        return makeIfNotExist(CONFIG_DIR);
    }

    public static String sdsDirectory(){
        return makeIfNotExist(SDS_DIR);
    }

    public static String logDirectory(){
        return makeIfNotExist(LOG_DIR);
    }

    public static String jsonDirectory(){
        return makeIfNotExist(JSON_DIR);
    }

    public static String reactBundleDir(){
        return makeIfNotExist(REACT_BUNDLE_DIR);
    }

    public static String mediaDirectory(){
        return makeIfNotExist(MEDIA_DIR);
    }

    public static String crashLogDirectory() {
        return makeIfNotExist(CRASH_LOG_DIR);
    }

    /**
     * Returns an empty string when mkdirs fails, so callers must check the result before building
     * file names on it.
     */
    private static String makeIfNotExist(String path){
        File f = new File(path);
        if (!f.exists()) {
            if (!f.mkdirs()) {
                return "";
            }
        }
        return path;
    }
}
