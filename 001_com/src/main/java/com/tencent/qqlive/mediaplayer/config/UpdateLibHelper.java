/*
 * Loads native libraries and, when the update loader is active, passes module versions to
 * TSystemLoad.CheckModuleIsUpdate. Each public method branches on loadSuccess. When it is false,
 * libraries load through System.loadLibrary and files are looked up in a lib directory next to the
 * internal directory. When it is true, both go through TSystemLoad, and a successful load leads to
 * reportModuleVersion and then checkModuleUpdate. appContext, set by initUpdateLib, must be set
 * before getLocalFilePath or checkModuleUpdate reads it.
 */
package com.tencent.qqlive.mediaplayer.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.httpproxy.CKeyFacade;
import com.tencent.nonp2pproxy.DownloadFacade;
import com.tencent.qqlive.api.JniStatistic;
import com.tencent.qqlive.mediaplayer.playernative.PlayerNative;
import com.tencent.qqlive.mediaplayer.logic.VcSystemInfo;
import com.tencent.updata.jni.TSystemLoad;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import pi.android.FileSystem;

public class UpdateLibHelper {


    public static boolean updateEnabled = false;
    public static boolean libLoaded = false;
    public static boolean modulesChecked = false;
    public static Context appContext = null;
    private static boolean loadSuccess = false;
    private static boolean initialized = false;
    /**
     * Maps a module name to the file names passed to CheckModuleIsUpdate; a module without an
     * entry skips the check.
     */
    private static HashMap<String,ArrayList<String>> moduleFiles = new HashMap<String,ArrayList<String>>();
    
    /**
     * A null context is logged and leaves appContext unchanged; otherwise the context is stored
     * before loadSuccess is checked.
     */
    public static void initUpdateLib(final Context context) {
        if(context == null){
            Log.e("MediaPlayerMgr","[initUpdateLib] context is null");
            return;
        }else{
            appContext = context;
        }
        if(!loadSuccess){
            Log.e("MediaPlayerMgr","[initUpdateLib] loadSuccess is false");
            return;
        }
    }
    
    public static boolean loadLibrary(String sModuleName,String sFileName) {
        Log.d("MediaPlayerMgr","[LoadLibrary] module = " + sModuleName + " fileName = " + sFileName);
        if(!loadSuccess){
            // The name must contain "lib" and also ".so" or ".jar"; any other name fails without a
            // load attempt.
            if(sFileName.indexOf("lib") == -1 || (sFileName.lastIndexOf(".so") == -1 && sFileName.lastIndexOf(".jar") == -1)){
                return false;
            }
            // Takes the text between the first "lib" and the last ".so" (or ".jar" when there is
            // no ".so"), so libPlayerCore.so becomes PlayerCore, the form System.loadLibrary
            // expects.
            String strLibName = sFileName.substring(sFileName.indexOf("lib")+3, sFileName.lastIndexOf(".so") != -1 ? sFileName.lastIndexOf(".so") : sFileName.lastIndexOf(".jar"));
            try{
                System.loadLibrary(strLibName);
            }catch(Throwable err){
                // A failed load is tried once more; if that also fails, the first error is logged
                // and false is returned.
                try{
                    System.loadLibrary(strLibName);
                }catch(Throwable e){
                    Log.e("MediaPlayerMgr",err.toString());
                    return false;
                }
            }
            return true;
        }else{
            // Only this branch triggers version reporting after a successful load.
            boolean ret = TSystemLoad.LoadLibrary(sModuleName, sFileName);
            if(ret){
                reportModuleVersion(sModuleName,sFileName);
            }else{
                Log.e("MediaPlayerMgr",sFileName+"加载失败");
            }
            return ret;
        }
    }
    
    public static String getLocalFilePath(String sModuleName,String sFileName) {
        String strFilePath = null;
        if(!loadSuccess){
             //拼装下载的文件地址
            File file = FileSystem.getInternalDirectory(appContext);
            String strParent = file.getPath().substring(0,file.getPath().lastIndexOf("/"));
            strFilePath = strParent+"/lib"+"/"+sFileName;
            if (new File(strFilePath).exists() == false)
                strFilePath = null;
        }else{
            strFilePath =  TSystemLoad.GetLocalFilePath(sModuleName, sFileName);
        }
        return strFilePath;
    }
    
    /**
     * Only the listed module and file pairs yield a version. Any other pair, or a getter that
     * throws, leaves the version empty and skips the update check. The log and wasabi pairs return
     * at once.
     */
    private static void reportModuleVersion(String moduleName,String filename){
        String version = "";
        try{
            if("nonp2p".equals(moduleName) && "libnonp2pproxy.so".equals(filename)){
                if(DownloadFacade.instance() != null)
                    version = DownloadFacade.instance().getVersion();
            }else if("p2p".equals(moduleName) && "libp2pproxy.so".equals(filename)){
                if(com.tencent.p2pproxy.DownloadFacade.instance() != null)
                    version = com.tencent.p2pproxy.DownloadFacade.instance().getVersion();
            }else if("ckey".equals(moduleName) && "libckeygenerator.so".equals(filename)){
                version = CKeyFacade.getVersion();
            }else if("statistics".equals(moduleName) && "libsta_jni.so".equals(filename)){
                version = JniStatistic.getVersion();
            }else if("log".equals(moduleName) && "libpilog.so".equals(filename)){
                return;
            }else if("wasabi".equals(moduleName) && "libWasabiJni.so".equals(filename)){
                return;
            }else if("player_core_c".equals(moduleName) && "libPlayerCore.so".equals(filename)){
                // The plain and neon core builds both read their version from the same player
                // instance.
                version = PlayerNative.GetPlayerInstance().getPlayerCoreVersion();
            }else if("player_core_neon".equals(moduleName) && "libPlayerCore_neon.so".equals(filename)){
                version = PlayerNative.GetPlayerInstance().getPlayerCoreVersion();
            }
        }catch(Throwable err){
            //illegal operation,just ignoring!
            return;
        }
        
        if(!TextUtils.isEmpty(version)){
            checkModuleUpdate(moduleName,version);
        }
    }
    private static void checkModuleUpdate(String moduleName,String version){
        if(!loadSuccess){
            Log.e("MediaPlayerMgr","[initUpdateLib] loadSuccess is false");
            return;
        }
        int netType = VcSystemInfo.getNetworkType(appContext);
        // 仅在 WIFI 网络下检查更新
        if(1 == netType){
            ArrayList<String> files = getModuleFiles(moduleName);
            if(files != null){
                Log.d("MediaPlayerMgr","[moduleUpdateIfExistence] module = " + moduleName + " version = " + version);
                TSystemLoad.CheckModuleIsUpdate(moduleName, version, files.toArray(new String[0]));
            }
        }
    }
    
    /**
     * Returns null for a null or empty name, and for a module with no entry in moduleFiles.
     */
    private static ArrayList<String> getModuleFiles(String moduleName){
        if(TextUtils.isEmpty(moduleName))
            return null;
        ArrayList<String> files = moduleFiles.get(moduleName);
        return files;
    }
}
