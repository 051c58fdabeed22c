/*
 * Base class for the plugins that WebViewPluginEngine creates, attaches and drives. attach stores
 * a PluginRuntime, which holds weak references to the WebView, the plugin container and the host,
 * and records the engine; only the first call has any effect. init then runs initSectionHelper and
 * onCreate. The engine passes bridge calls (handleCall), page events (handleEvent to onWebEvent),
 * http navigations and back presses to each plugin, and the first plugin that returns true claims
 * the call. Plugins reply to the page through callback and dispatchEvent, which build JavaScript
 * for loadJavascript; destroy sets a flag that silences both.
 */
package com.tencent.gamejoy.webview.plugin;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.tencent.component.utils.StringUtils;
import com.tencent.gamejoy.webview.IWebViewContainer;

import com.tencent.gamejoy.webview.ui.IWebView;
import com.tencent.gamejoy.webview.ui.WebViewContainer;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class WebViewPlugin
{
	/** The tag. */
	protected final String tag = getClass().getSimpleName();
	/** 插件执行上下文 */
	public PluginRuntime runtime;
	protected boolean destroyed = false;
	public static int pluginVersion = 21;
	/**
	 * Set by attach and null until then; getRequestCode needs it, and getPlugin returns null
	 * without it.
	 */
	private WebViewPluginEngine engine;
	
	/**
	 * Guards attach so that runtime and engine are assigned once; later attach calls leave the
	 * first binding in place.
	 */
	private AtomicBoolean initialized = new AtomicBoolean(false);
	
	/**
	 * Holds only weak references so a plugin does not keep the view, container or host alive;
	 * every getter may return null once its target has been collected.
	 */
	public static class PluginRuntime
	{
		public PluginRuntime(WebView view, WebViewPluginContainer container, IWebViewContainer weak)
		{
			super();
			viewRef = new WeakReference(view);
			containerRef = new WeakReference(container);
			hostRef =  new WeakReference(weak);
		}

		private WeakReference viewRef;	
		private WeakReference containerRef;
		private WeakReference hostRef; 
				

		/**
		 * Gets the web view.
		 * 
		 * @return 当前WebView, 可能已被回收
		 */
		public WebView getWebView()
		{
			return (WebView)viewRef.get();
		}
		
		public WebViewPluginContainer getContainer()
		{
			return (WebViewPluginContainer)containerRef.get();
		}
		
		public IWebViewContainer getHost()
		{
			return (IWebViewContainer)hostRef.get();
		}

		/**
		 * Alias of getContainer.
		 */
		public WebViewPluginContainer getPluginContainer()
		{
			return getContainer();
		}

		/**
		 * Alias of getHost.
		 */
		public IWebViewContainer getWebViewContainer()
		{
			return getHost();
		}

	}

	protected void init()
	{
		// The section helper is set up before onCreate, so onCreate can use it; the engine calls
		// init only after attach, so runtime is already set.
		initSectionHelper();
		onCreate();
	}

	/**
	 * 插件创建时调用, 子类在此取得页面的分区信息(ISectionHelper)
	 */
	protected void initSectionHelper()
	{
	}

	/**
	 * 插件创建后调用, 此时已可取得上下文
	 */
	protected void onCreate()
	{
	}

	/**
	 * @return 当前WebView的Context, WebView已被回收时为null
	 */
	public Context getContext()
	{
		// Precondition: attach has run, because runtime is dereferenced without a null check.
		WebView webView = runtime.getWebView();
		return webView != null ? webView.getContext() : null;
	}
			
	/**
	 * 调用业务层
	 * 
	 * @param name
	 *            方法名
	 * @param args
	 *            string参数数组
	 */
	public void callback(String name, String... args)
	{
		// After destroy, nothing more is sent to the page.
		if (destroyed)
			return;
		callGlobalCallback(runtime.getWebView(), name, args);
	}
	
	/**
	 * Builds a call to the page's global callback. The args are joined with commas as raw
	 * JavaScript expressions and are not quoted, so string arguments must arrive already quoted.
	 * For example, name "onDone" with args {"1", "'ok'"} produces apply(window, [<name>, 1,'ok']).
	 * A null or empty args array, or an empty first arg, becomes void(0), and in that case any
	 * later args are dropped as well.
	 */
	public static void callGlobalCallback(WebView webView, String name, String... args)
	{
		if (TextUtils.isEmpty(name))
			return;

		StringBuilder arg = new StringBuilder();
		if (args == null || args.length <= 0 || "".equals(args[0]))
		{
			arg.append("void(0)");
		} else
		{
			arg.append(args[0]);
			int len = args.length;
			for (int i = 1; i < len; i++)
			{
				arg.append(',').append(args[i]);
			}
		}
		
		// The page's gamejoy.execGlobalCallback is used when it exists and reports a version above
		// the literal; otherwise the inline function calls window[cb] with the remaining
		// arguments, and does nothing if window[cb] is missing.
		String s = "(window.gamejoy && gamejoy.version > 20140616001 && gamejoy.execGlobalCallback || function(cb) {window[cb] && window[cb].apply(window, [].slice.call(arguments, 1));}).apply(window, [((0)), ((1))]);";
		// The name goes through StringUtils.toJsString, while the argument list is inserted
		// verbatim.
		String res = s.replace("((0))", StringUtils.toJsString(name)).replace("((1))", arg);
		WebViewPlugin.loadJavascript(webView, res);
	}
	
	/**
	 * A null view is ignored. On the main thread the script runs at once; from any other thread it
	 * is posted to the view's queue as a JavascriptRunnable.
	 */
	public static void loadJavascript(WebView webView, String js)
	{
		if (webView != null)
		{
			// loadUrl需在UI线程中执行
			if (Looper.myLooper() == Looper.getMainLooper())
			{
				try
				{
					webView.loadUrl("javascript:" + js);
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			} else
			{
				webView.post(new JavascriptRunnable(webView, js));
			}
		}
	}
	
	public void dispatchEvent(String event, JSONObject data, JSONObject env)
	{
		if (destroyed)
			return;
		// data and env are inserted as their toString() JSON text; a null object becomes the
		// literal null in the script.
		loadJavascript(runtime.getWebView(), "window.gamejoy && gamejoy.execEventCallback && gamejoy.execEventCallback(" + StringUtils.toJsString(event) + "," + data + "," + env + ");");
	}
	
	protected boolean handleCall(String url, String pluginName, String methodName, String... args)
	{
		// The varargs args are not forwarded. The method name becomes the only positional entry,
		// and named parameters are re-parsed from the url's query.
		return handleCall(url, pluginName, new Object[] { methodName }, parseQuery(url));
	}

	/**
	 * 带参数表的调用: 参数名取自调用url的query部分
	 */
	protected boolean handleCall(String url, String pluginName, Object[] params, HashMap<String, String> paramsMap)
	{
		// Named parameters come from the url's query, not from the positional args.
		return parseParamsAndHandle(url, pluginName, params, paramsMap);
	}

	protected boolean parseParamsAndHandle(String url, String pluginName, Object[] params, HashMap<String, String> paramsMap)
	{
		// The default declines, so the engine moves on to the next plugin; subclasses override
		// this to claim calls.
		return false;
	}

	static HashMap<String, String> parseQuery(String url)
	{
		HashMap<String, String> map = new HashMap<String, String>();
		int start = url != null ? url.indexOf('?') : -1;
		if (start == -1)
			return map;
		int end = url.indexOf('#', start);
		String query = end == -1 ? url.substring(start + 1) : url.substring(start + 1, end);
		for (String item : query.split("&"))
		{
			int p = item.indexOf('=');
			if (p != -1)
			{
				String value = item.substring(p + 1);
				try
				{
					// A value that URLDecoder rejects, such as a stray "%", keeps its raw text
					// instead of failing the whole parse.
					value = URLDecoder.decode(value);
				} catch (IllegalArgumentException e)
				{
					// 无法解码时保留原始值
				}
				map.put(item.substring(0, p), value);
			}
		}
		return map;
	}

	/**
	 * 回调页面的js函数
	 */
	public void callJs(String callback, String... args)
	{
		// Same path as callback, so a destroyed plugin sends nothing.
		callback(callback, args);
	}

	/**
	 * 向页面派发js事件
	 */
	public void callJsEvent(String event, JSONObject data, JSONObject env)
	{
		dispatchEvent(event, data, env);
	}

	public WebViewPluginEngine getPluginEngine()
	{
		return engine;
	}

	/**
	 * @return 承载页面的容器, 宿主不是WebViewContainer时为null
	 */
	public WebViewContainer getWebViewContainer()
	{
		IWebViewContainer host = runtime.getHost();
		// Returns null when the host is null, has been collected, or is another IWebViewContainer
		// implementation.
		return host instanceof WebViewContainer ? (WebViewContainer) host : null;
	}

	public WebViewContainer getContainer()
	{
		return getWebViewContainer();
	}

	/**
	 * 为本插件启动Activity, 结果经onActivityResult回到本插件
	 */
	public int startActivityForResult(Intent intent, int requestCode)
	{
		// The request code is narrowed to a byte, so values outside -128..127 wrap; for example,
		// 200 becomes -56. The plugin container must still be reachable.
		return runtime.getPluginContainer().startActivityForResult(this, intent, (byte) requestCode);
	}

	/**
	 * @return 本插件的请求码编码, 与WebViewUILogic解码onActivityResult的方式一致
	 */
	public int getRequestCode(int requestCode)
	{
		// Example: the plugin at index 2 with request code 5 gives 2*1000 + 5 + 10000 = 12005. A
		// plugin that is not in the engine has index -1, which gives 9000 + requestCode.
		return engine.indexOfPlugin(this) * 1000 + requestCode + 10000;
	}
	
	protected boolean handleEvent(String action, int eventId, Map<String, Object> data)
	{
		// Forwards to onWebEvent unchanged; returning true stops the engine from offering the
		// event to later plugins.
		return onWebEvent(action, eventId, data);
	}

	/**
	 * 页面事件(0 开始加载, 1 加载完成, 3 创建, 4 销毁, 5 resume, 6 pause)
	 */
	protected boolean onWebEvent(String name, int type, Map<String, Object> args)
	{
		return false;
	}

	/**
	 * 页面跳转到http(s)链接
	 * 
	 * @param query 链接的query参数
	 * @return true 若已处理, 页面不再加载该链接
	 */
	protected boolean handleHttpRequest(String uri, HashMap<String, String> query)
	{
		return false;
	}

	/**
	 * @return 当前页面的IWebView, 已被回收时为null
	 */
	public IWebView getWebView()
	{
		WebView webView = runtime.getWebView();
		// Returns null when the view has been collected or does not implement IWebView.
		return webView instanceof IWebView ? (IWebView) webView : null;
	}
	
	protected boolean onBackPressed()
	{
		return false;
	}

	/**
	 * 销毁插件
	 */
	protected void destroy()
	{
		// This only sets the flag that callback and dispatchEvent check; the runtime and engine
		// stay set.
		destroyed = true;
	}
		

	final void attach(WebViewPluginEngine engine, WebView webview, WebViewPluginContainer container, IWebViewContainer weak)
	{
		// compareAndSet makes the first attach win, even if two threads race.
		if (initialized.compareAndSet(false, true))
		{
			runtime = new PluginRuntime(webview, container, weak);
			this.engine = engine;
		}
	}
	
	/**
	 * 处理onActivityResult逻辑
	 * @param data
	 * @param requestCode
	 * @param resultCode
	 */
	public void onActivityResult(Intent data, byte requestCode, int resultCode)
	{
		// 默认没有逻辑, 由子类实现具体逻辑
		onActivityResult(data, (int) requestCode, resultCode);
	}

	/**
	 * The byte overload forwards here with sign extension, so a code wrapped to -56 arrives as
	 * -56, not 200.
	 */
	public void onActivityResult(Intent data, int requestCode, int resultCode)
	{
	}
	
	public WebViewPlugin getPlugin(Class clazz) {
		if (engine != null) {
			// Matches the exact class only; a subclass of clazz is not found.
			WebViewPlugin plugin = engine.findPlugin(clazz);
			return plugin;
		}
		return null;
	}
}
