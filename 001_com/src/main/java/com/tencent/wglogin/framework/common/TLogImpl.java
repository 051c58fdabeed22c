/*
 * Adapts a LogListener to ALog's logger interface, forwarding each level call to the matching
 * listener method after replacing a null message with an empty string.
 */
package com.tencent.wglogin.framework.common;

public class TLogImpl implements ALog.LoggerInterface {
    /**
     * May be null, as with the no-argument constructor, and every call is then dropped without
     * output.
     */
    private LogListener listener;

    public TLogImpl() {
        this(null);
    }

    public TLogImpl(LogListener listener) {
        this.listener = listener;
    }

    @Override
    public void verbose(String tag, String msg) {
        // Only the message is normalized. The tag reaches the listener as given, and it can be
        // null when the call comes from an ALogger built without a tag.
        msg = (null == msg) ? "" : msg;
        if (null != listener) {
            listener.verbose(tag, msg);
        }
    }

    @Override
    public void debug(String tag, String msg) {
        msg = (null == msg) ? "" : msg;
        if (null != listener) {
            listener.debug(tag, msg);
        }
    }

    @Override
    public void info(String tag, String msg) {
        msg = (null == msg) ? "" : msg;

        if (null != listener) {
            listener.info(tag, msg);
        }
    }

    @Override
    public void warn(String tag, String msg) {
        msg = (null == msg) ? "" : msg;

        if (null != listener) {
            listener.warn(tag, msg);
        }
    }

    @Override
    public void error(String tag, String msg) {
        msg = (null == msg) ? "" : msg;

        if (null != listener) {
            listener.error(tag, msg);
        }
    }
    
    /**
     * Pairs a level, a tag and a message in one value.
     */
    private static class LogMessage {
    	public static enum LogLevel {
    		VERBOSE,
    		DEBUG,
    		INFO,
    		WARN,
    		ERROR
    	}
    	
    	LogLevel level;
    	String tag;
    	String message;
    	
    	public LogMessage(LogLevel level, String tag, String message) {
    		this.level = level;
    		this.tag = tag;
    		this.message = message;
    	}
    }
}
