/*
 * Routes web page bridge calls to native actions by plugin name and method name. The JSON payload
 * is read from params[0]. GangGroup/openGangGroup opens a gang group by id,
 * qqgame/showVisitorDetailsFinish posts a message through DataModel, and qqgame/showVideoDetail
 * opens a video detail. Exceptions in these branches are printed and swallowed. Every path ends by
 * calling the superclass, so the boolean result always comes from GameJoyWebViewPlugin.
 */
package com.tencent.qqgame.chatgame.ui.webview.plugin;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.ui.global.webview.GameJoyWebViewPlugin;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.webview.ChatPlugWebViewContainer;

import java.util.Map;

import org.json.JSONObject;

public class GangWebViewPlugin extends GameJoyWebViewPlugin {
	/**
	 * plugin的调用入口
	 * 
	 */
	@Override
	protected boolean handleCall(String reqAction, int callbackId, Map<String, Object> context) {
		
		boolean consumeEvent = false;
		// Adds no handling of its own; the result is whatever the superclass reports for this
		// action.
		consumeEvent = super.handleCall(reqAction, callbackId, context);		

		return consumeEvent;
	}
	
	/**
	 * plugin的调用入口，支持带params参数
	 * 
	 */
	@Override
	protected boolean handleCallWithParams(String reqAction, String pluginName, String methodName,
			String... params) {
		
		if("GangGroup".equals(pluginName)) {
			try {
				// The container's own context is used only when the container is a
				// ChatPlugWebViewContainer; with any other container the call falls through to the
				// superclass untouched.
				if( getContainer() instanceof ChatPlugWebViewContainer) {
					Context context = ((ChatPlugWebViewContainer)getContainer()).getContext() ;	
					if ("openGangGroup".equals(methodName)) {
						if (params  != null && params.length > 0 && params[0] != null && params[0] instanceof String) { 
							final String json = params[0];
											
							try {
								JSONObject object  = new JSONObject(json);
								// getLong throws when gangId is missing or not numeric; the inner
								// catch prints it and nothing is opened.
								long gangID = object.getLong("gangId");				
								// The DataModel instance comes from PluginConstant.context, while
								// the group is opened with the web container's context.
								DataModel.getInstance(PluginConstant.context).openGangGroup(context, gangID, -1, null,new Bundle());
								
							} catch (Exception e) {
								e.printStackTrace();							
							}				
						} 
					}
				}			
			} catch (Exception e) {
				e.printStackTrace();

			}
		} else if ("qqgame".equals(pluginName)) {
			if ("showGameDetailScene".equals(methodName)) {
				// 检查参数
				if (params != null && params.length > 0 && params[0] != null && params[0] instanceof String) { 
					try {					
						final String json = params[0];
						JSONObject object = new JSONObject(json);
						// optLong returns 0 for a missing or unparsable key, so the check below
						// skips the call when either id is absent.
						final long gameId = object.optLong("gameID");
						final long gangId = object.optLong("gangId");
						
						if (gangId != 0 && gameId != 0) {
							ThreadPool.execute(new Runnable() {
								
								@Override
								public void run() {
									
								}
							});	
							
						}
					} catch (Exception e) {
						e.printStackTrace();
						
					}
				}
				
			} else if ("showVisitorDetailsFinish".equals(methodName)) {
				// The payload must be a non-null string, but its content is never read; only the
				// presence of an argument matters.
				if (params != null && params.length > 0 && params[0] != null && params[0] instanceof String) { 
					
					Message msg = new Message();;
					// Sent through the DataModel obtained from PluginConstant.context; whoever
					// handles this what value decides the effect.
					msg.what = 1005;					
					DataModel.of(PluginConstant.context).sendMessage(msg);				
				}
				
			} else if("showVideoDetail".equals(methodName)) {
				try {
					if (params != null && params.length > 0 && params[0] != null && params[0] instanceof String) { 
						final String json = params[0];
						JSONObject obj		 = new JSONObject(json);
						// optString yields an empty string and optLong yields 0 when a key is
						// missing, so showVideoDetail still runs with those defaults.
						String videoid		 = obj.optString("videoId");
						long uid             = obj.optLong("uid");
						String nickName      = obj.optString("nickName");
						// Unlike the GangGroup branch, this path uses PluginConstant.context both
						// to get DataModel and to open the detail, so it works with any container
						// type.
						DataModel.getInstance(PluginConstant.context).showVideoDetail(PluginConstant.context, videoid, uid, nickName);						
					}				
				} catch (Exception e) {
					e.printStackTrace();					
				}
			}
		} else if ("UIShow".equals(pluginName)) {
			try {
				if(getContainer() instanceof ChatPlugWebViewContainer){
					ChatPlugWebViewContainer webContainer = (ChatPlugWebViewContainer)getContainer() ;
					Context context = webContainer.getContext();
					if ("GangGiftSetRightMenu".equals(methodName)) {
						// 检查参数
						if (params != null && params.length > 0 && params[0] != null && params[0] instanceof String) { 
							if (params != null && params.length > 0 && params[0] != null && params[0] instanceof String) {
								
								final String json = params[0];								
								try {
									final JSONObject obj = new JSONObject(json);
								 				
									final String callback = obj.optString("callback"); 
									ThreadPool.execute(new Runnable() {
										
										@Override
										public void run() {
										
										}
									});
									
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}							
					} else if("setWebviewRightTitle".equalsIgnoreCase(methodName)){
					
						if (params != null && params.length > 0 && params[0] != null && params[0] instanceof String) { 
							if (params != null && params.length > 0 && params[0] != null && params[0] instanceof String) {
								final String json = params[0];								
								try {
									final JSONObject obj = new JSONObject(json);								 				
									final String text = obj.optString("text"); 
									ThreadPool.execute(new Runnable() {										
										@Override
										public void run() {										
											
										}
									});
									
								} catch (Exception e) {
									e.printStackTrace();
								}
							}							
						}
					}
			}
		
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return super.handleCallWithParams(reqAction, pluginName, methodName, params);
	}	

	
}
