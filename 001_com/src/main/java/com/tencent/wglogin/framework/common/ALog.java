/*
 * Routes every log call through one process-wide LoggerInterface held in Accessor. If none was
 * set, Accessor falls back to Android Logcat on first use and writes an error line saying so.
 * setListener or Accessor.setLogger replaces that logger, and because each call looks it up again,
 * existing ALogger instances switch too. The static methods replace a null tag or message with an
 * empty string. ALogger instead adds class, sub-tag and thread name to each message before handing
 * it to the same logger.
 */
package com.tencent.wglogin.framework.common;

/**
 * Log输出工具<br/>
 * 提供内部Log使用<br/>
 * 
 */
public class ALog {

	/**
	 * 代替系统Log的接口
	 * 
	 */
	public static interface LoggerInterface {
		public abstract void verbose(String tag, String msg);

		public abstract void debug(String tag, String msg);

		public abstract void info(String tag, String msg);

		public abstract void warn(String tag, String msg);

		public abstract void error(String tag, String msg);
	}

	public static class AndroidLogcatImpl implements LoggerInterface {

		@Override
		public void verbose(String tag, String msg) {
			android.util.Log.v(tag, msg);
		}

		@Override
		public void debug(String tag, String msg) {
			android.util.Log.d(tag, msg);
		}

		@Override
		public void info(String tag, String msg) {
			android.util.Log.i(tag, msg);
		}

		@Override
		public void warn(String tag, String msg) {
			android.util.Log.w(tag, msg);
		}

		@Override
		public void error(String tag, String msg) {
			android.util.Log.e(tag, msg);
		}

	}

	/**
	 * Wraps the listener in TLogImpl. A null listener still gets installed, and TLogImpl then
	 * drops every message.
	 */
	public static void setListener(LogListener listener) {
		ALog.Accessor.setLogger(new TLogImpl(listener));
	}

	/**
	 * 保存当前使用的Log输出实现，未设置时退回系统Log
	 */
	public static class Accessor {

		/**
		 * Null until setLogger is called with a non-null value or getLogger installs the Logcat
		 * fallback.
		 */
		private static LoggerInterface logger;

		private static LoggerInterface getLogger() {
			if (logger == null) {
				logger = new AndroidLogcatImpl();

				android.util.Log.e(
						"ALog",
						"sLoggerImpl is null, use system default log utility, you may lost your log!!");
			}

			return logger;
		}

		public static void setLogger(LoggerInterface logger) {
			// A null argument is ignored, so once set, the logger cannot be cleared back to the
			// Logcat fallback through this method.
			if (null == logger) {
				return;
			}

			Accessor.logger = logger;
		}

	}

	/******************** 对客户暴露的接口 *******************/

	public static void verbose(String tag, String msg) {
		tag = (null == tag) ? "" : tag;
		msg = (null == msg) ? "" : msg;

		ALog.getLogger().verbose(tag, msg);
	}

	public static void debug(String tag, String msg) {
		tag = (null == tag) ? "" : tag;
		msg = (null == msg) ? "" : msg;

		ALog.getLogger().debug(tag, msg);
	}

	public static void info(String tag, String msg) {
		tag = (null == tag) ? "" : tag;
		msg = (null == msg) ? "" : msg;

		ALog.getLogger().info(tag, msg);
	}

	public static void warn(String tag, String msg) {
		tag = (null == tag) ? "" : tag;
		msg = (null == msg) ? "" : msg;

		ALog.getLogger().warn(tag, msg);
	}

	public static void error(String tag, String msg) {
		tag = (null == tag) ? "" : tag;
		msg = (null == msg) ? "" : msg;

		ALog.getLogger().error(tag, msg);
	}

	private static LoggerInterface getLogger() {
		return Accessor.getLogger();
	}

	/**
	 * 封装基本Log输出接口<br/>
	 * 自定义格式化<br/>
	 * 支持subTag<br/>
	 * <p/>
	 */
	public static class ALogger {

		private String tag;
		private String subTag;
		private Class<?> clazz;

		private boolean disabled;

		public ALogger(String tag) {
			this(tag, (Class<?>) null, null);
		}

		public ALogger(String tag, String subTag) {
			this(tag, (Class<?>) null, subTag);
		}

		public ALogger(String tag, Class<?> clazz, String subTag) {
			this.tag = tag;
			this.subTag = subTag;
			this.clazz = clazz;

			// With no tag but a class, the class's simple name becomes the tag, and clazz is
			// cleared so formatMessage does not repeat it as a prefix.
			if (null == tag && null != clazz) {
				this.tag = clazz.getSimpleName();
				this.clazz = null;
			}
		}

		public void verbose(String msg) {
			// Each level method returns early when disabled is set, before any formatting. The tag
			// is passed on as stored and may be null.
			if (disabled) {
				return;
			}

			LoggerInterface logger = ALog.getLogger();
			logger.verbose(tag, formatMessage(msg));
		}

		public void debug(String msg) {
			if (disabled) {
				return;
			}

			LoggerInterface logger = ALog.getLogger();
			logger.debug(tag, formatMessage(msg));
		}

		public void info(String msg) {
			if (disabled) {
				return;
			}

			LoggerInterface logger = ALog.getLogger();
			logger.info(tag, formatMessage(msg));
		}

		public void warn(String msg) {
			if (disabled) {
				return;
			}

			LoggerInterface logger = ALog.getLogger();
			logger.warn(tag, formatMessage(msg));
		}

		public void error(String msg) {
			if (disabled) {
				return;
			}

			LoggerInterface logger = ALog.getLogger();
			logger.error(tag, formatMessage(msg));
		}

		// ---------------------------------------------

		private String formatMessage(String msg) {
			// Builds the optional class and sub-tag prefixes, then the current thread name. For
			// class Foo, sub-tag Net, thread main and msg hi, the result is [Foo]<Net>(main) hi,
			// and a null msg appears as the text null.
			StringBuilder buffer = new StringBuilder();

			if (null != clazz) {
				buffer.append("[").append(clazz.getSimpleName()).append("]");
			}

			if (null != subTag) {
				buffer.append("<").append(subTag).append(">");
			}

			String threadName = Thread.currentThread().getName();
			buffer.append("(").append(threadName).append(") ").append(msg);

			return buffer.toString();
		}
	}
}
