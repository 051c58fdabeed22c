/*
 * Turns push notification payloads into screen navigation and manages registration with the XG
 * push service. A payload arrives as a clicked-notification result whose custom content is JSON,
 * as a Bundle, or as a query-style string, and helpers flatten each form into a map of string
 * values. dispatchViewType then opens the screen chosen by the numeric "viewtype". Several
 * branches skip a screen that is already on top, using the recentActivities history that
 * PushLifecycleCallbacks fills, so registerLifecycleCallback must have run for that check to see
 * anything. Registration state lives in a shared-preferences flag that RegisterCallback sets and
 * unregisterPush clears, and registerPushIfNeeded only registers while that flag is false.
 */
package com.tencent.gamejoy.business.push;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.component.app.BaseApplication;
import com.tencent.component.utils.DebugUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.Global;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.ric.RichInContentManager;
import com.tencent.gamejoy.chat.ui.GroupChartActivity;
import com.tencent.gamejoy.chat.ui.GroupMainActivity;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.ric.RICNavigation;
import com.tencent.gamejoy.ui.game.DailyRecommendActivity;
import com.tencent.gamejoy.ui.game.GameManagerActivity;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.someone.TheOneGoddessActivity;
import com.tencent.gamejoy.ui.video.UserVideosActivity;
import com.tencent.gamejoy.ui.video.VideoListActivity;
import com.tencent.gamejoy.ui.video.detail.VideoDetailActivity;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GroupChartTypeBean;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 推送管理类
 * 
 */
public class PushManager
{
	private static final String tag = PushManager.class.getSimpleName();

	/**
	 * Class names of recently resumed activities, oldest first and newest last; only
	 * PushLifecycleCallbacks writes it, and it caps the list at three entries.
	 */
	static ArrayList<String> recentActivities = new ArrayList<String>(3);

	/**
	 * Stores the clicked result under the key that dispatchPushIntent reads back, so the activity
	 * receiving the intent can replay the push; does nothing if either argument is null.
	 */
	public static void attachPushResult(Intent intent, XGPushClickedResult result)
	{
		if (intent == null || result == null)
		{
			return;
		}
		intent.putExtra("extra_push_data_key", result);
		intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
	}

	public static void dispatchPushIntent(Activity activity, Intent intent)
	{
		if ((activity == null) || (intent == null))
		{
			return;
		}
		// A missing extra yields null, which handlePushResult ignores.
		XGPushClickedResult result = (XGPushClickedResult) intent.getSerializableExtra("extra_push_data_key");
		handlePushResult(activity, result);
	}

	public static void handlePushResult(Activity activity, XGPushClickedResult pushResult)
	{
		if (activity == null || pushResult == null)
		{
			return;
		}
		DLog.debug(tag, pushResult.toString());
		String pushCustomContent = pushResult.getCustomContent();
		// Only the custom key-value content decides navigation, so a push without it opens
		// nothing.
		if ((pushCustomContent == null) || (pushCustomContent.length() == 0)) // 判断是否存在附加key-value
		{
			return;
		}
		//解析
		try
		{
			JSONObject ele = new JSONObject(pushCustomContent);
			// A payload without viewtype is ignored; JSON parse errors and number errors thrown
			// during dispatch are both caught below and only printed.
			int viewType = ele.optInt("viewtype", -1);
			if (viewType != -1)
			{
				// Flattening every value to a string matches the map shape handlePushData
				// receives, so dispatchViewType can cast each value to String.
				HashMap dataMap = jsonToMap(ele);
				dispatchViewType(viewType, dataMap, activity);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns true once a view type was dispatched, even a type no case handles; returns false for
	 * null arguments, a payload with neither viewtype nor url, an explicit viewtype of -1, or any
	 * exception such as a non-numeric viewtype.
	 */
	public static boolean handlePushData(Context context, HashMap pushData)
	{
		if (context == null || pushData == null)
		{
			return false;
		}
		int viewType = -1;
		// 只有网址
		try
		{
			if (!pushData.containsKey("viewtype"))
			{
				// A bare link is treated as view type 1, so a map holding only a url opens that
				// page in the web view.
				if (pushData.containsKey("url"))
				{
					viewType = 1;
				} else
				{
					return false;
				}
			} else
			{
				// Values must be Strings here; any other value type makes the cast throw and the
				// method return false.
				viewType = Integer.parseInt((String) pushData.get("viewtype"));
			}
			if (viewType == -1)
			{
				return false;
			}
			dispatchViewType(viewType, pushData, context);
		} catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * 根据推送数据跳转到相应的activity
	 */
	@SuppressWarnings("unchecked")
	private static void dispatchViewType(int viewType, final HashMap pushData, final Context context)
	{
		if (pushData == null || context == null)
		{
			return;
		}
		// Each case reads its own keys from the map, and unknown types do nothing. Cases 7 to 10
		// parse "id" with no local try, so a missing or non-numeric id throws
		// NumberFormatException out to the caller's catch.
		switch (viewType)
		{

			case 1:
				String url = (String) pushData.get("url");
				if (!TextUtils.isEmpty(url))
				{
					openUrl(url, context);
				}
				break;
			case 2:
				String destUrl = (String) pushData.get("url");
				if (destUrl == null)
				{			
					// 若url命名中没有action，寻找navList指向第一个sub维度
					List<SparseArray<RICNavigation>> tmpDims = RichInContentManager.getInstance().getNavigations();
					// With no url in the payload, the entry at key 1 of the first navigation
					// dimension supplies the address; if there is no dimension, no such entry or
					// no action, nothing opens.
					if (tmpDims.size() > 0)
					{
						SparseArray<RICNavigation> nav = tmpDims.get(0);
						RICNavigation first = nav.get(1);
						if (first != null && first.action != null)
						{
							destUrl = first.action.url;
						}
					}
				}
				if (!TextUtils.isEmpty(destUrl))
				{
					openUrl(destUrl, context);
				}
				break;
			case 3:
				if (!isTopActivity(DailyRecommendActivity.class.getName()))
				{
					Intent intent = new Intent(DLApp.getAppContext(), DailyRecommendActivity.class);
					// The context may be a non-activity one such as the application, and starting
					// an activity from it requires a new task.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
				break;
			case 4:
				if (!isTopActivity(VideoListActivity.class.getName()))
				{
					VideoListActivity.start(context);
				}
				break;
			case 5:
				try
				{
					String id = (String) pushData.get("id");
					if (id != null)
					{
						// A missing or non-numeric uid throws here and is swallowed below, so the
						// detail screen simply does not open.
						VideoDetailActivity.showVideoDetail(context, id, Long.parseLong((String) pushData.get("uid")),
								(String) pushData.get("uname"));
					}
				} catch (Exception e)
				{
					//出错不进页面就行
				}
				break;
			case 6:
				if (!isTopActivity(UserVideosActivity.class.getName()))
				{
					UserVideosActivity.start(context, "", MainLogicCtrl.sybLoginManager.getUid(), 0);
				}
				break;
			case 7:
				int groupId = Integer.parseInt((String) pushData.get("id"));
				if (!isTopActivity(GroupMainActivity.class.getName()))
				{
					DataModel.getPlatformFactory().openGangGroup(context, groupId, -1, null, null);
				}
				break;
			case 8:
				int chartType = Integer.parseInt((String) pushData.get("id"));
				// An id of "-1" falls back to chart type 2.
				if (chartType == -1)
				{
					chartType = 2;
				}
				if (!isTopActivity(GroupChartActivity.class.getName()))
				{
					DataModel.getPlatformFactory().refreshByType(context, chartType);
				}
				break;
			case 9:
				int game_id = Integer.parseInt((String) pushData.get("id"));
				if (game_id != -1)
				{
					QQGameDetailActivity.start(context, game_id);
				}
				break;
			case 10:
				String pkg = (String) pushData.get("pkgname");
				String name = (String) pushData.get("name");
				int rankType = Integer.parseInt((String) pushData.get("id"));
				// An id of "-1" falls back to rank type 4, which getViewTypeLabel maps to the
				// score label.
				if (rankType == -1)
				{
					rankType = 4;
				}
				// Without a package name the chart is not opened, even though the id has already
				// been parsed.
				if (!TextUtils.isEmpty(pkg))
				{
					DataModel.getPlatformFactory().openGroupChart(context, name,
							new GroupChartTypeBean(rankType, getViewTypeLabel(rankType, context)), pkg, -1, null);
				}
				break;
			case 11:
				if (!isTopActivity(TheOneGoddessActivity.class.getName()))
				{
					Intent intent = new Intent(context, TheOneGoddessActivity.class);
					context.startActivity(intent);
				}
				break;
			case 12:
				if (!isTopActivity(GameManagerActivity.class.getName()))
				{
					GameManagerActivity.start(context);
				}
				break;
		}

	}

	/**
	 * Compares against the newest recorded activity; false for a null name and whenever nothing
	 * has been recorded, since the history then yields "".
	 */
	public static boolean isTopActivity(String activityClassName)
	{
		String topActivityName = getTopActivity();
		return ((activityClassName != null) && (activityClassName.equals(topActivityName)));
	}

	private static void openUrl(String url, Context context)
	{
		if (TextUtils.isEmpty(url) || context == null)
		{
			return;
		}
		SubWebViewActivity.startWithNavigation(context, url, false);
	}

	public static String getTopActivity()
	{
		// Returns an empty string rather than null for an empty history, so callers can call
		// equals on the result.
		return (recentActivities.size() > 0) ? recentActivities.get(recentActivities.size() - 1) : "";
	}

	/**
	 * 注册Activity生命周期回调
	 */
	public static void registerLifecycleCallback()
	{
		((BaseApplication) DLApp.getAppContext()).addActivityCallback(new PushLifecycleCallbacks());
	}

	static String getForegroundActivityName(Context context)
	{
		// "activity" is the system-service name for ActivityManager, and getRunningTasks(1) asks
		// only for the top task.
		ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);

		String cmpNameTemp = "";
		if (null != runningTaskInfos)
		{
			// Reports the top class name only when that task belongs to this package; otherwise ""
			// signals that the app is not in front.
			if (context.getPackageName() != null
					&& context.getPackageName().equals(runningTaskInfos.get(0).topActivity.getPackageName()))
			{
				cmpNameTemp = runningTaskInfos.get(0).topActivity.getClassName().toString();
			}
		}

		return cmpNameTemp;
	}

	public static void registerPushIfNeeded(Context context)
	{
		if (context == null)
		{
			return;
		}
		// The flag read here is set true by RegisterCallback on success and set false on failure
		// or unregistering.
		SharedPreferences pref = context.getSharedPreferences("xg_register_status_file", 0);
		boolean hasRegistered = pref.getBoolean("xg_register_status", false);
		if (!hasRegistered)
		{
			// This path registers without a callback, so it never sets the flag itself.
			XGConfig config = readXGConfig(context, DebugUtil.isDebugMode(context));
			if (config != null)
			{
				XGPushConfig.setAccessId(context, config.accessId);
				XGPushConfig.setAccessKey(context, config.accessKey);
			}
			XGPushManager.registerPush(context);
		}
	}

	public static void registerPushWithAccount(Context context)
	{
		if (context == null)
		{
			return;
		}
		// Chooses debug credentials when the environment value is 3 or 4, whereas
		// registerPushIfNeeded asks DebugUtil instead.
		XGConfig config = selectXGConfig(context);
		if (config != null)
		{
			XGPushConfig.setAccessId(context, config.accessId);
			XGPushConfig.setAccessKey(context, config.accessKey);
		}
		DLog.debug("jdoe", (MainLogicCtrl.sybLoginManager.getUserInfo().getSybId()) + "");
		SharedPreferences pref = context.getSharedPreferences("xg_register_status_file", 0);
		// Binds the registration to the user's id in string form; RegisterCallback records the
		// outcome in the shared flag.
		XGPushManager.registerPush(context, (MainLogicCtrl.sybLoginManager.getUserInfo().getSybId()) + "",
				new RegisterCallback(pref));
	}

	public static void unregisterPush(Context context)
	{
		if (context == null)
		{
			return;
		}
		SharedPreferences pref = context.getSharedPreferences("xg_register_status_file", 0);
		SharedPreferences.Editor editor = pref.edit();
		// Clearing the flag first means the next registerPushIfNeeded call will register again.
		editor.putBoolean("xg_register_status", false);
		editor.commit();
		RLog.info("XGPush", "反注册信鸽");
		XGPushManager.unregisterPush(context);
	}

	private static XGConfig selectXGConfig(Context context)
	{
		boolean debug = (Global.Const.environment == 3) || (Global.Const.environment == 4);
		return readXGConfig(context, debug);
	}

	private static XGConfig readXGConfig(Context context, boolean debug)
	{
		int accessId;
		String accessKey;
		XGConfig ret = null;
		try
		{
			// Reads credentials from the manifest meta-data. Any failure here returns null, and
			// callers then skip setting credentials before registering.
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			accessId = appInfo.metaData.getInt("XG_V2_ACCESS_ID");
			accessKey = appInfo.metaData.getString("XG_V2_ACCESS_KEY");
		} catch (Exception e)
		{
			return ret;
		}
		// The debug branch replaces the manifest values with fixed ones, but it is reached only
		// after the meta-data read above succeeded.
		if (debug)
		{
			ret = new XGConfig(0L, "YOUR_XG_ACCESS_KEY");
		} else
		{
			ret = new XGConfig(accessId, accessKey);
		}
		return ret;
	}

	/**
	 * Maps a rank type to its chart label: 1 gives the hot string, 3 the money string, 2 and 4 the
	 * score string, and any other value gives "".
	 */
	private static String getViewTypeLabel(int viewType, Context context)
	{
		String label = "";
		switch (viewType)
		{
			case 1:
				label = context.getResources().getString(R.string.chatplug_groupchart_hot);
				break;
			case 3:
				label = context.getResources().getString(R.string.chatplug_groupchart_money);
				break;
			case 2:
			case 4:
				label = context.getResources().getString(R.string.chatplug_groupchart_score);
				break;
		}
		return label;
	}

	/**
	 * Converts every value to its string form so the map suits the String casts in
	 * dispatchViewType; a null bundle gives an empty map.
	 */
	public static HashMap bundleToMap(Bundle bundle)
	{
		HashMap map = new HashMap();
		if (bundle == null || bundle.keySet() == null)
		{
			return map;
		}
		for (String key : bundle.keySet())
		{
			map.put(key, bundle.get(key).toString());
		}
		return map;
	}

	/**
	 * Stores values in string form, so a number such as viewtype 5 becomes "5" and a nested object
	 * becomes its JSON text.
	 */
	public static HashMap jsonToMap(JSONObject json)
	{
		HashMap map = new HashMap();
		Iterator iterator = json.keys();
		while (iterator.hasNext())
		{
			String key = (String) iterator.next();
			map.put(key, json.opt(key).toString());
		}
		return map;
	}

	/**
	 * A string that does not start with "viewtype" becomes a map with only a url key. Otherwise it
	 * is split on & and =, so "viewtype=5&id=42&uid=7" gives viewtype "5", id "42" and uid "7".
	 * Pairs with nothing after = are skipped, and any text after a second = in one pair is
	 * dropped.
	 */
	public static HashMap parsePushUrl(String url)
	{
		HashMap map = new HashMap();
		if (url != null)
		{
			if (!url.startsWith("viewtype"))
			{
				map.put("url", url);
			} else
			{
				String[] keys = url.split("&");
				for (String key1 : keys)
				{
					String[] key_and_values = key1.split("=");
					if (key_and_values.length > 1)
					{
						// Only the value is URL-decoded; keys are kept exactly as written.
						String value = URLDecoder.decode(key_and_values[1]);
						map.put(key_and_values[0], value);
					}
				}
			}
		}
		return map;
	}

	/**
	 * Access id and key pair that is applied to XGPushConfig before registering.
	 */
	public static final class XGConfig
	{
		public long accessId;

		public String accessKey;

		public XGConfig(long accessId, String accessKey)
		{
			this.accessId = accessId;
			this.accessKey = accessKey;
		}
	}
}
