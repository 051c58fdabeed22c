package com.tencent.gamemgc.framework.log;

import android.util.Log;

/**
 * Log output of the game zone (MGC), written to Logcat.
 * The short names are the same levels as the long ones: v/verbose, d/debug/b/log, i/info/c, warn, e/error.
 */
public class ALog {

    /**
     * Output installed by the host (GameJoy installs SybLogImpl); Logcat until one is set.
     */
    private static volatile LoggerInterface logImpl;

    public interface LoggerInterface {
        void verbose(String tag, String msg);

        void debug(String tag, String msg);

        void info(String tag, String msg);

        void warn(String tag, String msg);

        void error(String tag, String msg);
    }

    public static class Accessor {
        public static void setLogImpl(LoggerInterface impl) {
            logImpl = impl;
        }
    }

    public static void verbose(String tag, String msg) {
        if (logImpl != null) {
            logImpl.verbose(tag, msg);
            return;
        }
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (logImpl != null) {
            logImpl.debug(tag, msg);
            return;
        }
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (logImpl != null) {
            logImpl.info(tag, msg);
            return;
        }
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (logImpl != null) {
            logImpl.warn(tag, msg);
            return;
        }
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (logImpl != null) {
            logImpl.error(tag, msg);
            return;
        }
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void b(String tag, String msg) {
        debug(tag, msg);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void c(String tag, String msg) {
        info(tag, msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    /**
     * A logger bound to one tag; an optional sub-tag is put in front of each message, e.g. "[MsgCenter] hello".
     */
    public static class ALogger {
        private final String tag;
        private final String subTag;

        public ALogger(String tag) {
            this(tag, null);
        }

        public ALogger(String tag, String subTag) {
            this.tag = tag;
            this.subTag = subTag;
        }

        private String format(String msg) {
            return subTag == null ? msg : "[" + subTag + "] " + msg;
        }

        public void verbose(String msg) {
            ALog.verbose(tag, format(msg));
        }

        public void v(String msg) {
            verbose(msg);
        }

        public void debug(String msg) {
            ALog.debug(tag, format(msg));
        }

        public void d(String msg) {
            debug(msg);
        }

        public void b(String msg) {
            debug(msg);
        }

        public void log(String msg) {
            debug(msg);
        }

        public void info(String msg) {
            ALog.info(tag, format(msg));
        }

        public void i(String msg) {
            info(msg);
        }

        public void c(String msg) {
            info(msg);
        }

        public void warn(String msg) {
            ALog.warn(tag, format(msg));
        }

        public void error(String msg) {
            ALog.error(tag, format(msg));
        }

        public void e(String msg) {
            error(msg);
        }
    }
}
