package com.tencent.component.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.regex.Pattern;

/**
 * 设备性能信息（从 /proc 与 /sys 读取）
 */
public class PerformanceUtil {

    private PerformanceUtil() {
    }

    private static String readLine(String path) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(path));
            return reader.readLine();
        } catch (Exception e) {
            return null;
        } finally {
            IOUtils.closeQuietly(reader);
        }
    }

    public static int getCpuCoreCount() {
        File[] cpus = new File("/sys/devices/system/cpu/").listFiles();
        int count = 0;
        if (cpus != null) {
            Pattern p = Pattern.compile("cpu[0-9]+");
            for (File f : cpus) {
                if (p.matcher(f.getName()).matches()) {
                    count++;
                }
            }
        }
        return count > 0 ? count : Runtime.getRuntime().availableProcessors();
    }

    private static long readKhz(String path) {
        String line = readLine(path);
        try {
            return line == null ? 0 : Long.parseLong(line.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 当前 CPU 频率（kHz），读不到时为 0 */
    public static long getCpuFrequency() {
        return readKhz("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
    }

    /** 最高 CPU 频率（kHz），读不到时为 0 */
    public static long getCpuMaxFreq() {
        return readKhz("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
    }

    /** 内存总量（字节），读不到时为 0 */
    public static long getTotalMemory() {
        String line = readLine("/proc/meminfo");
        if (line == null || !line.startsWith("MemTotal:")) {
            return 0;
        }
        try {
            return Long.parseLong(line.replaceAll("[^0-9]", "")) * 1024L;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
