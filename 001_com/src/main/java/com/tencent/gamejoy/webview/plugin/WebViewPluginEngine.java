/*
 * Creates one instance of each registered plugin class per WebView and routes page traffic to the
 * plugins in registration order. registerPlugin fills the static registeredPlugins list. The
 * constructor creates each plugin by reflection, then attaches and initializes it; a plugin that
 * fails is logged and skipped, so positions in plugins can differ from positions in
 * registeredPlugins. The bridge, event, back-press and http dispatchers stop at the first plugin
 * that returns true. destroy empties plugins and clears webView, after which handleBridgeUrl,
 * dispatchBackPressed and handleHttpRequest return false.
 */
package com.tencent.gamejoy.webview.plugin;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.tencent.component.utils.DebugUtil;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.webview.IWebViewContainer;
import com.tencent.gamejoy.webview.WebViewContext;

import java.lang.reflect.Constructor;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WebViewPluginEngine
{
	static final String TAG = WebViewPluginEngine.class.getSimpleName();
	/**
	 * Equality and hash use pluginClass only, so the same class registered under another name or
	 * tag counts as a duplicate.
	 */
	public static class PluginInfo
	{
		public PluginInfo(Class pluginClass, String name, String tag)
		{
			super();
			this.pluginClass = pluginClass;
			this.name = name;
			this.tag = tag;
		}

		public Class pluginClass;
		public String name;
		public String tag;
		
		@SuppressWarnings("rawtypes")
		@Override
		public int hashCode() {
		    final int prime = 31;
		    int result = 1;
		    result = prime * result + ((pluginClass == null) ? 0 : pluginClass.hashCode());
		    return result;
		}

		@SuppressWarnings("rawtypes")
		@Override
		public boolean equals(Object obj) {	 
		    if (this == obj) {
		        return true;
		    }
		    if (obj == null) {
		        return false;
		    }
		    if (getClass() != obj.getClass()) {
		        return false;
		    }
		    final PluginInfo other = (PluginInfo) obj;
		    if (pluginClass == null) {
		        if (other.pluginClass != null) {
		            return false;
		        }
		    } else if (!pluginClass.equals(other.pluginClass)) {
		        return false;
		    }
		    return true;
		}

	}
	
	/**
	 * Static and shared by every engine. It is read once in each engine's constructor, so plugins
	 * registered later appear only in engines built afterwards.
	 */
	public static ArrayList registeredPlugins = new ArrayList();
	
	/**
	 * Successfully created plugins in registration order; the position of each is the index used
	 * by WebViewPlugin.getRequestCode.
	 */
	List plugins = new ArrayList();
	WebView webView;
	IWebViewContainer host;
	/** 新版容器的页面上下文, 用于打开新页面 */
	WebViewContext webViewContext;
	
	@SuppressWarnings("unchecked")
	public WebViewPluginEngine(WebView wv, WebViewPluginContainer container,
			IWebViewContainer weak)
	{
		webView = wv;
		host = weak;
		for(int i=0; i<registeredPlugins.size(); i++)
		{
			PluginInfo p = (PluginInfo)registeredPlugins.get(i);
			try
			{
				// Each plugin class needs a no-argument constructor; without one, getConstructor
				// throws NoSuchMethodException, which is caught below.
				WebViewPlugin plugin = (WebViewPlugin)getConstructor(p.pluginClass).newInstance();
				// attach runs before init so that runtime and engine are set when onCreate runs.
				plugin.attach(this, wv, container, weak);
				plugin.init();
				plugins.add(plugin);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				LogUtil.d(TAG, "cannot create plugin " + p.pluginClass.getSimpleName() + " : " + e.getMessage());
			}
		}
		
	}
	
	@SuppressWarnings("rawtypes")
	private static Constructor getConstructor(Class c, Class... param) throws NoSuchMethodException {  
	    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)  
	    {  
	        Constructor[] methodList = c.getDeclaredConstructors();  
	        for (Constructor constructor : methodList)  
	        {  
	            if (sameParameterTypes(param, constructor.getParameterTypes()))  
	            {  
	                return constructor;  
	            }  
	        }  
	        throw new NoSuchMethodException();  
	    }  
	    else  
	    {  
	        return c.getConstructor(param);  
	    }  
	}   
	
	/**
	 * True only when both arrays have the same length and hold identical classes at each position;
	 * two empty arrays match.
	 */
	private static boolean sameParameterTypes(Class[] param, Class[] param2)  
	{  
	    boolean bRet = false;  
	    if (param.length == param2.length)  
	    {  
	        bRet = true;  
	        for (int i = 0, size = param.length; i < size; i++ )  
	        {  
	            if (param[i] != param2[i])  
	            {  
	                bRet = false;  
	                break;  
	            }  
	        }  
	    }  
	    return bRet;  
	}
	 
	
	/**
	 * The first plugin that returns true ends the loop, so later plugins never see the event.
	 * Unlike the other dispatchers, this loop does not catch exceptions from a plugin.
	 */
	public boolean dispatchEvent(String action, int eventId, Map data) {
		boolean hasEventResult = false;
		for (int i = 0; i < plugins.size(); i++)
		{
			WebViewPlugin p = (WebViewPlugin)plugins.get(i);
			if (p.handleEvent(action, eventId, data))
			{
				hasEventResult = true;
				break;
			}
		}
		
		return hasEventResult;
	}
	
	/**
	 * Uses equals, which is identity unless a plugin overrides it; returns -1 when the plugin is
	 * absent.
	 */
	public int indexOfPlugin(WebViewPlugin plugin) {
		for(int i=0; i<plugins.size(); i++) {
			WebViewPlugin p = (WebViewPlugin)plugins.get(i);
			if (p.equals(plugin)) {
				return i;
			}
		}
		
		return -1;
	}
	
	public WebViewPlugin getPlugin(int index) {
		// An index at or past the size gives null.
		if (plugins != null && plugins.size() > index) {
			WebViewPlugin plugin = (WebViewPlugin)plugins.get(index);
			return plugin;
		}
		return null;
	}
	
	@SuppressWarnings("unchecked")
	public void destroy()
	{
		for(int i=0; i<plugins.size(); i++)
		{
			WebViewPlugin p = (WebViewPlugin)plugins.get(i);
			long time = System.currentTimeMillis();
			p.destroy();
			if (DebugUtil.isDebug() && System.currentTimeMillis() - time > 1000)
			{
			}
		}
		
		// With webView null, the guarded dispatchers below return false from now on.
		plugins.clear();
		webView = null;
	}
	
	private static final String BRIDGE_URL = "gjbridge://";
	@SuppressWarnings("unchecked")
	public boolean handleBridgeUrl(String message)
	{
		boolean handled = false;

		if (webView == null)
			return handled;
		if (message != null && message.startsWith(BRIDGE_URL))
		{
			String[] items = (message+"/#").split("/");
			String pluginName;
			String apiName;
			String[] params;

			if (items.length < 5)
			{
				Log.w(TAG, "illegal gjbridge");
				return true;
			}

			long sn = 0;
			pluginName = items[2];
			apiName = null;
			params = null;

			if (items.length == 5)
			{
				String[] tmp = items[3].split("#");
				if (tmp.length > 1)
				{
					try
					{
						// A non-numeric part after '#' rejects the whole call, which is still
						// reported as handled.
						sn = Integer.parseInt(tmp[1]);
					} catch (NumberFormatException e)
					{
						Log.w(TAG, "illegal sn");
						return true;
					}
				}

				String[] nameAndParam = tmp[0].split("\\?");
				if (nameAndParam.length > 1)
				{
					// Parameter names are dropped and only the values are kept, by position; an
					// item without '=' becomes "".
					params = nameAndParam[1].split("&");
					for (int i = 0, len = params.length; i < len; i++)
					{
						int p = params[i].indexOf('=');
						if (p != -1)
						{
							params[i] = params[i].substring(p + 1);
							try
							{
								params[i] = URLDecoder.decode(params[i]);
							} catch (IllegalArgumentException e)
							{
								// 无法解码时保留原始值
							}
						} else
							params[i] = "";
					}
				} else
				{
					params = new String[0];
				}
				apiName = nameAndParam[0];
			}

			LogUtil.d(TAG, "calling " + pluginName + "." + apiName);
			loop:
			for (int i = 0; i < plugins.size(); i++)
			{
				WebViewPlugin p = (WebViewPlugin)plugins.get(i);
				long time = System.currentTimeMillis();
				try
				{
					// params is passed as the varargs array itself. An exception from one plugin
					// is logged, and the loop moves on to the next plugin.
					if (p.handleCall(message, pluginName, apiName, params))
					{
						if (DebugUtil.isDebug() && System.currentTimeMillis() - time > 500)
						{
						}
						handled = true;
						break loop;
					}
				} catch (Exception e)
				{
					LogUtil.e(TAG, e.getMessage(), e);
					if (DebugUtil.isDebug())
					{
					}
				}
			}
			// Once webView is set, every gjbridge message reports true, whether or not a plugin
			// accepted it.
			handled = true;
		}
		return handled;
	}
	
	/**
	 * 分发后退键事件
	 * 
	 * @return true 若被拦截; false 若没有插件处理
	 */
	@SuppressWarnings("unchecked")
	public boolean dispatchBackPressed()
	{
		// Returns false after destroy. Otherwise the first plugin whose onBackPressed returns true
		// claims the key, and an exception from a plugin is logged before the next one is tried.
		boolean handled = false;

		if (webView == null)
			return handled;
		
		loop:
		for (int i = 0; i < plugins.size(); i++)
		{
			WebViewPlugin p = (WebViewPlugin)plugins.get(i);
			long time = System.currentTimeMillis();
			try
			{
				if (p.onBackPressed())
				{
					if (DebugUtil.isDebug() && System.currentTimeMillis() - time > 500)
					{
					}
					handled = true;
					break loop;
				}
			} catch (Exception e)
			{
				LogUtil.e(TAG, e.getMessage(), e);
				if (DebugUtil.isDebug())
				{
				}
			}
		}
		return handled;
	}
	
	public void setWebViewContext(WebViewContext context)
	{
		webViewContext = context;
	}

	/**
	 * 在新页面中打开url
	 */
	public void openUrl(Context context, String url)
	{
		// Without a WebViewContext, the url text is passed to host.showMessage; with neither set,
		// nothing happens.
		if (webViewContext != null)
		{
			webViewContext.openUrl(context, url);
		} else if (host != null)
		{
			host.showMessage(context, url);
		}
	}

	/**
	 * 页面跳转到http(s)链接时交给插件处理
	 * 
	 * @return true 若被插件拦截
	 */
	public boolean handleHttpRequest(String url)
	{
		// The prefix test also admits https and any other scheme that starts with "http".
		if (webView == null || url == null || !url.startsWith("http"))
			return false;
		// The query is parsed once, and the same map instance is passed to every plugin.
		HashMap<String, String> query = WebViewPlugin.parseQuery(url);
		for (int i = 0; i < plugins.size(); i++)
		{
			WebViewPlugin p = (WebViewPlugin)plugins.get(i);
			try
			{
				if (p.handleHttpRequest(url, query))
				{
					return true;
				}
			} catch (Exception e)
			{
				LogUtil.e(TAG, e.getMessage(), e);
			}
		}
		return false;
	}

	public static void registerPlugin(PluginInfo pi)
	{
		// Null is ignored, and so is any class that is already registered.
		if (pi != null && !registeredPlugins.contains(pi))
			registeredPlugins.add(pi);
	}

	public static void registerPlugin(Class pluginClass)
	{
		// The name is the simple class name, and the tag is fixed.
		registerPlugin(new PluginInfo(pluginClass, pluginClass.getSimpleName(), "1.0.0"));
	}
	
	public WebViewPlugin findPlugin(Class clz) {
		if(clz != null && plugins != null) {
		 for (Iterator iter = plugins.iterator(); iter.hasNext();) {
			WebViewPlugin p = (WebViewPlugin) iter.next();
			if(p.getClass() == clz) {
				return p;
			}
		}
		}
		return null;
	}
}
