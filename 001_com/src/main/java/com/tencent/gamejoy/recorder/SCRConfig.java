/*
 * Keeps the recording device config in a JSON file in the app's private files directory.
 * loadConfigFile reads the whole file and passes it to parseConfig. parseConfig turns the first
 * entry of the "list" array into a DeviceConfig and stores it, together with the raw text, in
 * static fields that getDeviceConfig reads. saveConfig works the other way: it serialises
 * RecordConfig objects into an object holding a "list" array and overwrites the file through
 * writeConfigFile. Both paths drop quality tiers that fail the same range checks.
 */
package com.tencent.gamejoy.recorder;

import RalvoMex.QualityConf;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.app.DLApp;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置文件读写类，读写应用私有目录中的 srp_rcord_config.json 文件
 */

public class SCRConfig {

	/**
	 * Raw JSON text from the last parse that found a "list" array.
	 */
	private static String cachedConfig;
	/**
	 * Null until a parse succeeds, and set back to null when the list is empty.
	 */
	private static DeviceConfig deviceConfig;
	
	public static class DeviceConfig {
		/**
		 * 默认档位
		 */
		public int defaultQuality;
		/**
		 * 是否强制使用软编码
		 */
		public boolean forceSoftEncode;
		
		public VideoQualityType highQuality;
		public VideoQualityType midQuality;
		public VideoQualityType lowQuality;
	}
	
	private SCRConfig() {
	}
	
	public static SCRConfig getInstance() {
		return INSTANCE;
	}
	
	private static final SCRConfig INSTANCE = new SCRConfig();

	public DeviceConfig getDeviceConfig() {
		return deviceConfig;
	}
	
	/**
	 * If the file is missing, this returns without a word and the previous config stays in place;
	 * read or parse failures are only printed.
	 */
	public void loadConfigFile(Context context) {
		File file = new File(context.getFilesDir(), "srp_rcord_config.json");
		if (!file.exists()) {
			return;
		}
		
		BufferedReader br = null;
		try {
			br = new BufferedReader(new InputStreamReader(new FileInputStream(file.getAbsolutePath())));
			String str;
			StringBuilder sb = new StringBuilder();
			// readLine drops the line breaks, which JSON treats as whitespace, so the joined lines
			// still parse.
			while ((str = br.readLine()) != null) {
				sb.append(str);
			}
			String jsonData = sb.toString();
			parseConfig(jsonData);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

    /**
     * A null list writes nothing, and null entries are skipped.
     */
    public void saveConfig(ArrayList<RecordConfig> configList) {
        if (configList == null) {
            return;
        }

        JSONObject list = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            for (RecordConfig config : configList) {
                if (config != null) {
                    JSONObject obj = new JSONObject();
                    obj.put("nv21", config.isNv21());
                    obj.put("defaultQuality", config.getDefaultQuality());
                    obj.put("forceSoftEncode", config.isForceSoftEncode());
                    obj.put("isRootEnabled", config.isRootEnabled);
                    obj.put("isSdkEnabled", config.isSdkEnabled());
                    obj.put("isEGLEnabled", config.isEglEnabled());
                    obj.put("codectype", config.getCodecType());
                    obj.put("xPos", config.getXPos());
                    obj.put("yPos", config.getYPos());

                    if (config.qualities != null) {
                        JSONObject qualities = new JSONObject();
                        putQualityJson(qualities, "high", config.qualities.high);
                        putQualityJson(qualities, "mid", config.qualities.mid);
                        putQualityJson(qualities, "low", config.qualities.low);
                        obj.put("qualities", qualities);
                    }
                    
                    jsonArray.put(obj);
                }
            }
            list.put("list", jsonArray);
            
        } catch (JSONException e) {
            LogUtil.e("SCRConfig", e.getMessage(), e);
        }
        // Also runs after a JSONException and writes whatever list holds at that point, which is
        // an empty object if the failure came before the array was attached.
        writeConfigFile(list.toString());

    }
    
    private void writeConfigFile(String data) {
        File file = new File(DLApp.getAppContext().getFilesDir(), "srp_rcord_config.json");
        BufferedWriter bw = null;
        try {
            // FileWriter truncates the file, so each save replaces all of it.
            bw = new BufferedWriter(new FileWriter(file.getAbsolutePath()));
            bw.write(data);
        } catch (Exception e) {
            LogUtil.e("SCRConfig", e.getMessage(), e);
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    LogUtil.e("SCRConfig", e.getMessage(), e);
                }
            }
        }
    }

    private void putQualityJson(JSONObject qualities, String key, QualityConf qualityConf) throws JSONException {
        if (qualities == null || TextUtils.isEmpty(key) || qualityConf == null) {
            return;
        }

        // A tier needs a positive resolution and bit rate and more than 5 fps, so a tier at
        // exactly 5 fps is left out of the JSON.
        if (!(qualityConf.resolutionRatio > 0 && qualityConf.frameRate > 5 && qualityConf.bitRate > 0)) {
            return;
        }

        JSONObject quality = new JSONObject();
        quality.put("resolutionRatio", qualityConf.resolutionRatio);
        quality.put("frameRate", qualityConf.frameRate);
        // The cast comes first so that the scaling happens in double; a bitRate of 2 is stored as
        // 2097152.0.
        quality.put("bitRate", ((double) qualityConf.bitRate) * 1024 * 1024);

        qualities.put(key, quality);
    }
	
	public void parseConfig(String jsonData) {
		try {
			// getJSONArray throws when "list" is missing, so the catch below leaves both static
			// fields unchanged.
			JSONArray configList = new JSONObject(jsonData).getJSONArray("list");
			DeviceConfig deviceConfig = null;
			if (configList != null) {
				if (0 < configList.length()) {
					// Only the first entry is used, and any key it lacks keeps its default of 0,
					// false or null.
					JSONObject json = (JSONObject) configList.get(0);
					deviceConfig = new DeviceConfig();
					if (json.has("defaultQuality")) {
						deviceConfig.defaultQuality = json.getInt("defaultQuality");
					}
					if (json.has("forceSoftEncode")) {
						deviceConfig.forceSoftEncode = json.getBoolean("forceSoftEncode");
					}
					if (json.has("qualities")) {
						JSONObject qualities = json.getJSONObject("qualities");
						if (qualities != null) {
							deviceConfig.highQuality = parseQuality(qualities, "high");
							deviceConfig.midQuality = parseQuality(qualities, "mid");
							deviceConfig.lowQuality = parseQuality(qualities, "low");
						}
					}
				}
				// 保存配置
				setCachedConfig(jsonData);
			}
			// The raw text was cached for any list, even an empty one, while the device config
			// becomes null in that case.
			setDeviceConfig(deviceConfig);
		} catch (JSONException e) {
			LogUtil.e("SCRConfig", e.getMessage(), e);
		}
	}
	/**
	 * 从JSON对象里解析档位数据
	 * @param qualityJson JSONObject
	 * @param key 档位名
	 * @return VideoQualityType Object
	 */
	private VideoQualityType parseQuality(JSONObject qualityJson, String key) {
		try {
			// A missing tier or field throws here; the error is logged and only that tier comes
			// back null.
			JSONObject rateJson = qualityJson.getJSONObject(key);
			if (rateJson != null) {
				double ratio = rateJson.getDouble("resolutionRatio");
				int frameRate = rateJson.getInt("frameRate");
				// Fractional bit rates are truncated, so 0.5 becomes 0 and fails the check below.
				int bitRate = (int) rateJson.getDouble("bitRate");
				if (ratio > 0 && frameRate > 5 && bitRate > 0) {
					VideoQualityType rate = new VideoQualityType();
					rate.ratio = ratio;
					rate.frameRate = frameRate;
					rate.bitRate = bitRate;
					return rate;
				}
			}
		} catch (JSONException e) {
			LogUtil.e("SCRConfig", e.getMessage(), e);
		}
		return null;
	}
	
	private static void setCachedConfig(String cached) {
		cachedConfig = cached;
	}
	
	private static void setDeviceConfig(DeviceConfig config) {
		deviceConfig = config;
	}
}
