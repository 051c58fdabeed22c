/*
 * Prepares the download component at startup and passes proxy settings to it later.
 * initDownloadConfig resolves a cache and an internal "download" directory and reads the stored
 * proxy config. initDownloader then makes sure a download config is stored and hands both configs
 * to the component manager. It builds a list of app, device and network user data, initialises the
 * component manager with the directories and that list, and sends the player capacity level as a
 * separate user-data entry. setHttpProxyConfig can be called afterwards with a new server config:
 * it stores the httpproxy_config part and passes the whole config to the same component manager.
 */
package com.tencent.qqlive.mediaplayer.config;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

import com.tencent.httpproxy.api.FactoryManager;
import com.tencent.httpproxy.api.UserDataClass;
import com.tencent.qqlive.mediaplayer.logic.PlayerStrategy;
import com.tencent.qqlive.mediaplayer.utils.Utils;
import com.tencent.qqlive.mediaplayer.logic.VcSystemInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pi.Log;
import pi.android.FileSystem;

public class DownloadConfig {
    
    /**
     * The QQ version string passes through unchanged and becomes the value of the "QQ" user-data
     * entry.
     */
    public static void initDownloadConfig(final Context context, final String strQQVer){
        File downloadPath = FileSystem.getProperCacheDirectory(context, "download");
        File internalPath = FileSystem.getInternalDirectory(context, "download");
        
        String config = Utils.getDownProxyConfig(context);
        // A directory that cannot be resolved is passed on as null; initialisation does not stop.
        initDownloader((downloadPath != null) ? downloadPath.getAbsolutePath() : null,
                  (internalPath != null) ? internalPath.getAbsolutePath() : null,
                  config, strQQVer, context);
    }

    
    /**
     * Does nothing unless the JSON has a top-level httpproxy_config key; malformed JSON is only
     * logged, so callers get no error signal.
     */
    public static void setHttpProxyConfig(String config, Context context) {
        try {
            JSONObject jsonObj = new JSONObject(config);
            if (jsonObj.has("httpproxy_config")) {
                String[] configArray = new String[]{"httpproxy_config"};
                // The name-array constructor copies only the listed keys, so
                // {"httpproxy_config":{...},"other":1} is stored as {"httpproxy_config":{...}}.
                JSONObject httpProxyConfig = new JSONObject(jsonObj, configArray);
                Utils.setDownProxyConfig(context, httpProxyConfig.toString());
                // The full config goes to the component manager, not the trimmed copy, with null
                // in the download-config slot.
                FactoryManager.getComponentManager().setServerConfig(config, null, context);
            }
        } catch (JSONException e) {
            Log.printTag(null, 0, 10, "", e.getMessage());
            e.printStackTrace();
        }
    }
    
    /**
     * 下载组件配置初始化
     * 
     * @param context
     */
    private static void initDownloader(String downloadPath, String internalPath, String config, String strQQVer, final Context context) {
        // 下载配置
        String downloadConfig = Utils.getDownloadConfig(context);
        // With nothing stored, a default that sets force_none_p2p and use_new_p2p to 0 is written
        // and then read back from storage.
        if (downloadConfig == null || downloadConfig.length() == 0) {
            Utils.setDownloadConfig(context, "{\"force_none_p2p\":0,\"use_new_p2p\":0}");
            downloadConfig = Utils.getDownloadConfig(context);
        }
 
        Log.print("", 434, 30, "download-->QQLiveDownloader::" + "initDownloadDir()"+downloadPath+internalPath+ config);
        
        // 配置服务器地址
        FactoryManager.getComponentManager().setServerConfig(config, downloadConfig, context);

        // 조합 UserData
        Log.print("PlayerApplication.java", 68, 50, "InitChannelInfo.");
        {     
            // In every entry, the first argument is 1 where the value is an integer converted with
            // Integer.toString and 0 where the value is already a string.
            ArrayList<UserDataClass> userDataList = new ArrayList<UserDataClass>();
            
            // QQ
            UserDataClass qqData = new UserDataClass(0, "QQ", strQQVer);
            userDataList.add(qqData);
            
            // MCC/MNC
            Configuration currentConfig = context.getResources().getConfiguration();
            UserDataClass mcc = new UserDataClass(1,"MNC", Integer.toString(currentConfig.mnc));
            UserDataClass mnc = new UserDataClass(1,"MCC", Integer.toString(currentConfig.mcc));
            userDataList.add(mcc);
            userDataList.add(mnc);
            
            // 平台ID
            UserDataClass platform = new UserDataClass(0,"platform", PlayerStrategy.getPlatform());
            userDataList.add(platform);
            
            // DataFrom
            UserDataClass datafrom = new UserDataClass(0,"sdtfrom_online", PlayerStrategy.getSdtfrom());
            userDataList.add(datafrom);
            
            // private key
            UserDataClass auth = new UserDataClass(0,"app_private_key", PlayerStrategy.getAppPrivateKey());
            userDataList.add(auth);
            
            // DeviceID
            String deviceId = Settings.System.getString(context.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
            UserDataClass deviceidentify = new UserDataClass(0,"device_id",deviceId);    
            userDataList.add(deviceidentify);
            
            // OSVersion
            UserDataClass osVersion = new UserDataClass(0,"os_version", android.os.Build.VERSION.RELEASE);
            userDataList.add(osVersion);
            
            // Version
            UserDataClass versionName = new UserDataClass(0,"app_version_name", VcSystemInfo.getAppVersion(context));
            userDataList.add(versionName);
            UserDataClass versionCode = new UserDataClass(1,"app_version_code", Integer.toString(VcSystemInfo.getAppVersionCode(context, context.getPackageName())));
            userDataList.add(versionCode);
            
            // 3G/WIFI
            UserDataClass networkType = new UserDataClass(1,"network_type", Integer.toString(VcSystemInfo.getNetworkType(context)));
            userDataList.add(networkType);
            
            //mac
            String mac =  VcSystemInfo.getMacAddress(context);
            UserDataClass macType = new UserDataClass(0,"mac", mac);
            userDataList.add(macType);
            
            UserDataClass deviceModel = new UserDataClass(0,"device_model", android.os.Build.MODEL);
            userDataList.add(deviceModel);
   
            // A configured player level of zero or below is replaced by the level VcSystemInfo
            // reports for the device.
            int level = MediaPlayerConfig.PlayerConfig.getPlayerLevel();
            if(level<=0){
                level =VcSystemInfo.getDeviceLevel();
            } 
            // The component manager is initialised with the user-data list first; the capacity
            // level is sent afterwards through setUserData, in a list of its own.
            FactoryManager.getComponentManager().init(downloadPath, internalPath, config, context,userDataList);
            
            List<UserDataClass> mList = new ArrayList<UserDataClass>();
            UserDataClass player_capacity_level = new UserDataClass(1,"play_capacity_level",Integer.toString(level));
            mList.add(player_capacity_level);
            FactoryManager.getComponentManager().setUserData(mList);
           
        }
    }
}
