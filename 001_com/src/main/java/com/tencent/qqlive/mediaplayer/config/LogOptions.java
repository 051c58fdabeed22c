/*
 * Starts the log server, the log client and the log reporter once, and only while logging is
 * enabled. It builds a configuration table whose levels and file sizes depend on debug mode and
 * starts the server on a fixed port. The client is connected to that same port, and LogReport is
 * then initialised with the log directory and a cache directory.
 */
package com.tencent.qqlive.mediaplayer.config;

import android.content.Context;

import com.tencent.qqlive.mediaplayer.api.TVK_BuildConfig;

import java.io.File;

import log.LogReport;

import pi.Log;
import pi.android.FileSystem;

import pi.ITable;

public class LogOptions {

    private static boolean logEnabled = false;

    public static boolean isLogEnabled() {
        return logEnabled;
    }
    
    /**
     * Set only after every step has run, so a repeated call after a completed setup does nothing.
     */
    private static boolean initialized = false;

    public static void initLog(final Context context) {
        if (isLogEnabled() && !initialized) {
            // Used by both the server config and Log.initClient; changing only one of them would
            // leave the client pointing at a different port.
            int logPort = 10003;
            // log
            ITable config = ITable.create();
            if (TVK_BuildConfig.isDebugMode()) {
                config.setI32("global_level", 50);
            }else {
                config.setI32("global_level", 40);
            }
            config.setI64("memory_limit", 1024 * 1024);
            config.setI32("port", logPort);

            if (TVK_BuildConfig.isDebugMode()) {
                ITable console = ITable.create();
                console.setI32("level", 60);
                config.setTable("Console", console);
            }

            // Rolling file output keeps two files, with file_size set to 1024*1024*20 in debug
            // builds and 1024*1024*2 otherwise.
            ITable file = ITable.create();
            file.setI32("level", 40);
            if (TVK_BuildConfig.isDebugMode()) {
                file.setI64("file_size", 1024 * 1024 * 20);
            } else {
                file.setI64("file_size", 1024 * 1024 * 2);
            }

            // Stays empty when no log directory is available; the same value is reused as
            // log_directory for LogReport.
            String logDirectroy = "";
            File dir = FileSystem.getProperDirectory(context, "log");
            if (null != dir) {
                logDirectroy = dir.getAbsolutePath();
            }

            file.setString("path", logDirectroy);
            file.setI32("file_count", 2);
            config.setTable("RobinFile", file);
            // A failed server or client start is only written to the Android log, and setup
            // carries on.
            boolean succeeded = Log.initServer(config);
            if (!succeeded) {
                android.util.Log.e("QQLive", "unable to initialize log server.");
            }
            succeeded = Log.initClient(logPort, 1024*1024*2);
            if (!succeeded) {
                android.util.Log.e("QQLive", "unable to initialize log client.");
            }
            Log.setLevel(60);

            // log report
            ITable config2 = ITable.create();
            String cacheDirectory = "";
            dir = FileSystem.getProperCacheDirectory(context, "log_report");
            if (null != dir) {
                cacheDirectory = dir.getAbsolutePath();
                config2.setString("cache_directory", cacheDirectory);
            } else {
                Log.print("QQLiveApplication.java", 589, 10, "failed to get cache directory for log report.");
            }
            config2.setString("log_directory", logDirectroy);
            LogReport.init(config2);
            initialized = true;
        }
    }
}
