package com.tencent.wegame.gamelauncher;

import com.tencent.wegame.common.config.ConfigManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 游戏加速（优化）结果：按游戏记录当天的优化次数、释放的内存(m)、清理的应用数，
 * 以及最近一次优化后的可用内存比例、续航小时数和评分。次日自动从零开始。
 */
public class GameAuxiliaryHelper {

    private static final String KEY_PREFIX = "GAME_AUXILIARY_";

    private static final String KEY_SWITCH_OPEN = "AUX_SWITCH_OPEN";

    private static final GameAuxiliaryHelper instance = new GameAuxiliaryHelper();

    public static GameAuxiliaryHelper getInstance() {
        return instance;
    }

    private GameAuxiliaryHelper() {
    }

    /**
     * 优化开关，所有游戏共用（优化详情页里的开关），默认打开。
     */
    public boolean isAuxiliaryEnabled(long gameId) {
        return ConfigManager.getInstance().getBooleanConfig(KEY_SWITCH_OPEN, true);
    }

    /**
     * 记一次优化：次数加一，释放内存和清理应用数累加；可用内存、续航和评分只在大于0时更新。
     */
    public synchronized void saveAuxiliaryResult(long gameId, int memoryFreed, int appCount,
                                                 float memoryAvail, float energyHours, int score) {
        ConfigManager config = ConfigManager.getInstance();
        config.putIntConfig(key(gameId, "times"), getAuxiliaryTimes(gameId) + 1);
        config.putIntConfig(key(gameId, "memory"), getMemoryTotal(gameId) + memoryFreed);
        config.putIntConfig(key(gameId, "apps"), getAppCount(gameId) + appCount);
        if (memoryAvail > 0) {
            config.putStringConfig(key(gameId, "memory_avail"), String.valueOf(memoryAvail));
        }
        if (energyHours > 0) {
            config.putStringConfig(key(gameId, "energy"), String.valueOf(energyHours));
        }
        if (score > 0) {
            config.putIntConfig(key(gameId, "score"), score);
        }
    }

    public int getTodayOptimizeCount(long gameId) {
        return getAuxiliaryTimes(gameId);
    }

    public int getAuxiliaryTimes(long gameId) {
        return ConfigManager.getInstance().getIntConfig(key(gameId, "times"), 0);
    }

    public int getMemoryTotal(long gameId) {
        return ConfigManager.getInstance().getIntConfig(key(gameId, "memory"), 0);
    }

    public int getAppCount(long gameId) {
        return ConfigManager.getInstance().getIntConfig(key(gameId, "apps"), 0);
    }

    public float getMemoryAvail(long gameId) {
        return getFloat(key(gameId, "memory_avail"));
    }

    public float getEnergyHours(long gameId) {
        return getFloat(key(gameId, "energy"));
    }

    public int getScore(long gameId) {
        return ConfigManager.getInstance().getIntConfig(key(gameId, "score"), 0);
    }

    private static float getFloat(String key) {
        String value = ConfigManager.getInstance().getStringConfig(key, null);
        try {
            return value == null ? 0f : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    private static String key(long gameId, String name) {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        return KEY_PREFIX + today + "_" + gameId + "_" + name;
    }
}
