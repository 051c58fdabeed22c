/*
 * Declares the calls for reporting user-behaviour events. They cover plain events, events with a
 * key and value or with Properties, detailed events with a label, description and integer value,
 * page and activity events tied to a TActivity, and end events.
 */
package com.tencent.gamejoy.business.report.agent;

import android.content.Context;

import com.tencent.gamejoy.ui.base.TActivity;

import java.util.Properties;

public interface UserBehaviorReportAgent {

	public void reportEvent(Context ctx,String event);
	
	public void reportEventWithProps(Context ctx,String event,String key,String value,Properties props);
	
	public void reportEventDetail(Context ctx,String event,String lable,String label_desc,int value,String key,Properties props);
	
	/**
	 * Unlike reportEventDetail, this takes both a key and a second key.
	 */
	public void reportEventFull(Context ctx,String event,String key,String label,String label_desc,int value,String key2,Properties props);
	
	public void reportEventProps(Context context, String eventID,Properties properties);
	
	/**
	 * The same as reportPageEventProps except that it also passes a label.
	 */
	public void reportPageEvent(TActivity ctx,String event, String pageId, int value, String label, Properties props);
	
	public void reportPageEventProps(TActivity ctx,String event, String pageId, int value, Properties props);

	public void reportActivityEvent(TActivity activity,String event,Properties props);
	
	/**
	 * The end event is identified only by a context and a string key.
	 */
	public void reportEndEvent(Context ctx,String sKey);
	
	public void reportEndEventDetail(Context ctx,String event,String lable,String label_desc,int value,String key2,Properties props);

}
