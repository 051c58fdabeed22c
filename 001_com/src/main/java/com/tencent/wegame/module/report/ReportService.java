/*
 * Implements the report service over the statistics SDKs. Each report method turns its input into
 * a Properties object, merges in getExtraProperties, and passes the result to a StatService call.
 * The property-carrying methods swallow any Exception, so reporting never disturbs the caller.
 * reportEvent and onPageStart have no such guard and let exceptions propagate.
 */
package com.tencent.wegame.module.report;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.beacon.event.UserAction;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;
import com.tencent.wegame.framework.services.business.ReportServiceProtocol;
import com.tencent.wegame.module.report.mta.ChannelHelper;

import java.util.Properties;

public class ReportService implements ReportServiceProtocol {

    /**
     * Empty until first requested. getSessionId fills it from UserAction.a and asks again on each
     * call while the result is null or empty.
     */
    private String cachedUserId = "";

    @Override
    public String getSessionId() {

        if (TextUtils.isEmpty(cachedUserId)) {
            cachedUserId = UserAction.a();
        }

        return cachedUserId;
    }

    @Override
    public void reportEventWithProps(Context context, String pagekey, Properties properties) {
        try {
            Properties p = properties;
            // When properties is supplied, the extras are merged into the caller's own object
            // rather than into a copy.
            if (properties == null) {
                p = new Properties();
            }
            Properties cp = getExtraProperties();//此处增加所携带的参数
            if (cp != null) {
                p.putAll(cp);
            }
            StatService.b(context, pagekey, p);
        }catch (Exception e){

        }
    }

    @Override
    public void onPageEnd(Context context, String pagekey, Properties properties) {

    	try {
	    	Properties p = properties;
	    if (properties == null) {
	        p = new Properties();
	    }
	    Properties cp = getExtraProperties();//此处增加所携带的参数
	    if (cp != null) {
	        p.putAll(cp);
        }
	    StatService.c(context, pagekey, p);
    	}catch (Exception e){

        }
    }

    @Override
    public void reportEvent(Context context, String eventId) {
    	StatService.a(context, eventId);
    }

    @Override
    public void onPageStart(Context context, String pagekey) {
    	StatService.b(context, pagekey);
    }

    @Override
    public void reportEventValues(Context context, String pagekey, String... values) {
    	try {
	    	Properties p = new Properties();
	    	if (values != null && values.length > 1) {
	    		int index = 0;
	    		// Values are read as key, value pairs: ("a","1","b") gives a=1 and drops the
	    		// unpaired "b". Fewer than two values send only the extras.
	    		while (index + 1 < values.length) {
	    			p.setProperty(values[index], values[index + 1]);
	    			index += 2;
	    		}
	    	}
	    	Properties cp = getExtraProperties();//此处增加所携带的参数
	        if (cp != null) {
	        	p.putAll(cp);
	        }
	    	StatService.a(context, pagekey, p);
    	}catch (Exception e){

        }
    }

    @Override
    public void reportError(Context context, String pagekey, Properties properties) {
        try {
                Properties p = properties;
        if (properties == null) {
            p = new Properties();
        }
        Properties cp = getExtraProperties();//此处增加所携带的参数
        if (cp != null) {
            p.putAll(cp);
        }
    StatService.a(context, pagekey, p);
        } catch (Exception e) {
        }
    }

    @Override
    public void reportEventDetail(Context context, String pagekey, String moduleId, Properties properties) {

    	try {
	    	Properties p = properties;
	    	if (properties == null) {
	    		p = new Properties();
	    	}
	    	Properties cp = getExtraProperties();//此处增加所携带的参数
	        if (cp != null) {
	        	p.putAll(cp);
	        }
	        // modId is set after the extras, so it overrides any extra entry of that name. A null
	        // moduleId makes Properties.put throw, which the catch below discards, so nothing is
	        // sent.
	        p.put("modId", moduleId);
    		StatService.a(context, pagekey, p);
    	} catch (Exception e) {

        }
    }

    @Override
    public void flush() {
    	StatConfig.e(false);
    }

    @Override
    public String getReportKey(Context context) {
        return ChannelHelper.getChannel(context);
    }

    /**
     * Returns null here, so every merge is skipped; a subclass can override it to attach common
     * parameters.
     */
    public Properties getExtraProperties() {
        return null;
    }
}
