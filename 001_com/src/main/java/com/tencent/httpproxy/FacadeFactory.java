/*
 * Chooses the download back end for a request and forwards app-level events, with most methods
 * static synchronized so they share the class lock. setServerConfig fills the P2P preference flags
 * and the id lists from JSON. selectType and selectOfflineType then read those to return the P2P
 * or non-P2P facade, and selectType records its choice in mCurrentSelectType. That recorded choice
 * drives getMPreferP2P, getCurrentVersion and notifyCurrentOnPlaying. Event helpers push event
 * codes into one lazily created AutoFacade instead of calling a chosen back end.
 */
package com.tencent.httpproxy;

import com.tencent.p2pproxy.DownloadFacade;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacadeFactory {

	public static final int P2P = 1;
	public static final int NONP2P = 2;
	
	/**
	 * Starting value of mCurrentSelectType, so the current type reads as NONP2P until something
	 * selects otherwise.
	 */
	public static final int DEFAULT = NONP2P;
	
	public static final int NO_DW_LIB = 3;
	
	public static final int DRM_PROXY = 4;
	
	
	private static final String TAG = "FacadeFactory";
	
	
	/**
	 * Any nonzero value, including one read from config, counts as preferring P2P in selectType;
	 * setPreferP2P writes only 0 or 1.
	 */
	private static int mPreferP2P = 0;
	private static ArrayList mP2PVideos = new ArrayList();
	private static ArrayList mP2PCids 	= new ArrayList();
	/**
	 * Only exactly 1 makes selectOfflineType return the P2P facade.
	 */
	private static int mOfflineUseP2P = 0;
	
	private static int			mCurrentSelectType = DEFAULT;
	private static IDownloadFacade	mAutoFacade = null;
	
	/**
	 * Clears every setting before parsing, so a config lacking a field resets it, while a null
	 * string keeps the old settings. Invalid JSON throws in the constructor and is ignored,
	 * leaving the cleared values; optInt yields 0 for missing keys.
	 */
	public synchronized static void setServerConfig(String result){
		if(result == null) return ;
		mPreferP2P = 0;
		mOfflineUseP2P = 0;
		mP2PVideos.clear();
		mP2PCids.clear();
	
		try {
			JSONObject json = new JSONObject(result);
			JSONObject httpproxy_config = json.optJSONObject("httpproxy_config");
			if(httpproxy_config != null){
				mPreferP2P = httpproxy_config.optInt("prefer_p2p");
				mOfflineUseP2P = httpproxy_config.optInt("offline_use_p2p");
				
				JSONArray array = httpproxy_config.optJSONArray("p2p_videos");
				if(array != null){
					for(int i = 0; i < array.length(); i++){
						String vid = array.optString(i);
						mP2PVideos.add(vid);
					}
				}
				
				JSONArray array2 = httpproxy_config.optJSONArray("p2p_cids");
				if(array2 != null){
					for(int i = 0; i < array2.length(); i++){
						String cid = array2.optString(i);
						mP2PCids.add(cid);
					}
				}				
			}
		} catch (JSONException jexception) {

		}
	}
	
	 
	/**
	 * Returns each back end's shared instance for P2P, NONP2P and NO_DW_LIB; any other code yields
	 * null, so callers must check.
	 */
	public synchronized static IDownloadFacade getFacade(int type){
		IDownloadFacade facade = null;
		switch(type){
		case P2P:{
			facade = DownloadFacade.instance();
		}break;

		case NONP2P:{
			facade = com.tencent.nonp2pproxy.DownloadFacade.instance();
		}break;
		case NO_DW_LIB: {
			facade = com.tencent.qqlive.mediaplayer.vodcgi.DownloadFacadeOnlyGetUrl.getInstance();
		} break;
		}
		return facade;
	}
	
	 
	public static IGetvinfoCGI getvinfo(int type){
		IGetvinfoCGI getvinfo = null;
		switch(type){
		case P2P:{
			getvinfo = new com.tencent.p2pproxy.GetvinfoCGI();
		}break;

		case NONP2P:{
			getvinfo = new com.tencent.nonp2pproxy.GetvinfoCGI();
		}break;
		}
		return getvinfo;		
	}
	
	 
	public static IRecordSwitchHelper createRecordSwitchHelper(int type){
		IRecordSwitchHelper helper = null;
		switch(type){
		case P2P:{
			helper = new com.tencent.p2pproxy.RecordSwitchHelperWrapper();
		}break;

		case NONP2P:{
			helper = new com.tencent.nonp2pproxy.RecordSwitchHelper();
		}break;
		}
		return helper;
	}	
	
	 
	/**
	 * Delegates to the chosen back end's DownloadRecord.makeId; any other type gives null.
	 */
	public static String makeDownloadRecordId(int type, String episode_id, String format){
		String ret = null;
		switch(type){
		case P2P:{
			ret = com.tencent.p2pproxy.DownloadRecord.makeId(episode_id, format);
		}break;

		case NONP2P:{
			ret = com.tencent.nonp2pproxy.DownloadRecord.makeId(episode_id, format);
		}break;
		}
			
		return ret;
	}
	
	 
	public synchronized static void setPreferP2P(boolean prefer){ 
		if(prefer){
			mPreferP2P =1;
			getAutoFacade().pushEvent(IDownloadFacade.EVENT_P2PUPLOAD_ON);
		} else {
			mPreferP2P =0;
			getAutoFacade().pushEvent(IDownloadFacade.EVENT_P2PUPLOAD_OFF);
		}	
		
	}
	
	
	/**
	 * Reports the type last chosen, not mPreferP2P, so it stays false after a config with
	 * prefer_p2p set until selectType or setCurrentSelectType records P2P.
	 */
	public synchronized static boolean getMPreferP2P(){
		return ( mCurrentSelectType == P2P );
	}
	
	
	public synchronized static void setCurrentSelectType(int type){
		mCurrentSelectType = type;
	}
	
	
	public synchronized static String getCurrentVersion(){
		String version ="";
		
		if ( getFacade(mCurrentSelectType) != null )
			version = getFacade(mCurrentSelectType).getVersion();
		
		return version;
	}
	
	
	public synchronized static String getCurrentP2PProxyVersion(){
		String version ="";
		if ( getFacade(P2P) != null )
			version = getFacade(P2P).getVersion();
		
		return version;
		
	}	
	public synchronized static IDownloadFacade selectOfflineType(){
		if ( mOfflineUseP2P == 1 ) {
			return getFacade(P2P);
		}
		else{
			return getFacade(NONP2P);
		}
	}
	
	 
	/**
	 * Checks in a fixed order. A non-empty url returns P2P without changing mCurrentSelectType,
	 * and an empty vid picks NONP2P. With mPreferP2P 0, a matching cid or vid picks P2P, else
	 * NONP2P; any other preference picks P2P. Example: prefer_p2p 0 and p2p_cids ["a"], so
	 * selectType("a", "v", null) matches the cid and returns P2P.
	 */
	public synchronized static IDownloadFacade selectType(String cid, String vid, String url){
		
		if(url != null && url.length() != 0){
			return getFacade(P2P);
		}
		
		if(vid == null || vid.length() == 0){
			mCurrentSelectType = NONP2P;
			return getFacade(NONP2P);
		}
		
		if(mPreferP2P == 0){
			Iterator it = mP2PCids.iterator();
			while(it.hasNext()){
				String id = (String)it.next();
				if(id.equals(cid)){
					mCurrentSelectType = P2P;
					return getFacade(P2P);
				}
			}
				
			it = mP2PVideos.iterator();
			while(it.hasNext()){
				String id = (String)it.next();
				if(id.equals(vid)){
					mCurrentSelectType = P2P;
					return getFacade(P2P);					
				}
			}
			mCurrentSelectType = NONP2P;
			return getFacade(NONP2P);
		}
		mCurrentSelectType = P2P;
		return getFacade(P2P);	
	}
	
	
	/**
	 * Created on first use; setPreferP2P and every event helper below route through this one
	 * instance.
	 */
	public synchronized static IDownloadFacade getAutoFacade(){
		if(mAutoFacade == null){
			mAutoFacade = new AutoFacade();
		}
		return mAutoFacade;
	}
	
	
	public synchronized static void pauseDownloadOn3G(){
		getAutoFacade().pushEvent(IDownloadFacade.EVENT_DOWNLOAD_PAUSE);
	}
	
	
	public synchronized static void resumeDownloadOn3G(){
		getAutoFacade().pushEvent(IDownloadFacade.EVENT_DOWNLOAD_RESUME);
	}
	
	
	public synchronized static void appToBack() {
		getAutoFacade().pushEvent(IDownloadFacade.EVENT_APPTOBACK);
	}

	
	public synchronized static void appToFront() {
		getAutoFacade().pushEvent(IDownloadFacade.EVENT_APPTOFRONT);
	}
	
	
	public synchronized static void notifyCurrentOnPlaying() {
		// Only a P2P selection sends EVENT_ON_PLAYING, while notifyCurrentNotPlaying sends its
		// event regardless.
		if(mCurrentSelectType == P2P)
			getAutoFacade().pushEvent(IDownloadFacade.EVENT_ON_PLAYING);
	}
	
	
	public synchronized static void notifyCurrentNotPlaying() {
		getAutoFacade().pushEvent(IDownloadFacade.EVENT_NOT_PLAYING);
	}
	
	private static int mCurrentBatteryLevel;
	/**
	 * Reads 0 until setCurrentBatteryLevel is called.
	 */
	public static int getCurrentBatteryLevel() {
		return mCurrentBatteryLevel;
	}
	
	public static void setCurrentBatteryLevel(int level) {
		mCurrentBatteryLevel = level;
	}
	

}
