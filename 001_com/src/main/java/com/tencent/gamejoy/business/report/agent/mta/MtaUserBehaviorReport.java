/*
 * Sends page events and custom key-value events to StatService. The detail and full event methods
 * set empty module or control types and empty operation types to "0". They build an event key of
 * the form model_module_operation and copy caller properties into a fresh Properties before adding
 * fixed fields. Events sent through beginKVEvent, endKVEvent or reportEventProps first get the
 * logged-in user's id and login type from MainLogicCtrl. The page-oriented methods funnel into
 * reportEventFull with "200" as the operation type.
 */
package com.tencent.gamejoy.business.report.agent.mta;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.login.SybUserInfo;
import com.tencent.gamejoy.business.report.agent.UserBehaviorReportAgent;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.stat.StatService;

import java.util.Map;
import java.util.Properties;

public class MtaUserBehaviorReport implements UserBehaviorReportAgent {

	@Override
	public void reportEvent(Context context, String pageName) {
		// Empty names are skipped, and the tracked name is prefixed, so "Home" becomes
		// "PAGE_Home".
		if (!TextUtils.isEmpty(pageName)) {
			try {
				StatService.trackBeginPage(context, "PAGE_" + pageName);
				RLog.info("MTAReport", "trackBeginPage :" + pageName);
			} catch (Exception e) {
				RLog.errorWithThrowable("MTAReport", e.getMessage(), e);
			}
		}
	}

	@Override
	public void reportEndEvent(Context context, String pageName) {
		if (!TextUtils.isEmpty(pageName)) {
			try {
				StatService.trackEndPage(context, "PAGE_" + pageName);
				RLog.info("MTAReport", "trackEndPage :" + pageName);
			} catch (Exception e) {
				RLog.errorWithThrowable("MTAReport", e.getMessage(), e);
			}
		}
	}

	@Override
	public void reportEventDetail(Context context, String model,
			String moduleType, String objId, int locId, String operType,
			Properties properties) {
		// Set here as well as in buildEventKey so the module_type and oper_type properties also
		// read "0".
		if (TextUtils.isEmpty(moduleType)) {
			moduleType = "0";
		}

		if (TextUtils.isEmpty(operType)) {
			operType = "0";
		}

		String eventKey = buildEventKey(model, moduleType, operType);
		Properties pro = buildProperties(model, moduleType, objId, locId,
				operType, properties);

		// Unlike reportEventFull this has no try/catch, so exceptions from building or tracking
		// reach the caller.
		beginKVEvent(context, eventKey, pro);
	}

	@Override
	public void reportEndEventDetail(Context context, String model,
			String moduleType, String objId, int locId, String operType,
			Properties properties) {
		if (TextUtils.isEmpty(moduleType)) {
			moduleType = "0";
		}

		if (TextUtils.isEmpty(operType)) {
			operType = "0";
		}

		String eventKey = buildEventKey(model, moduleType, operType);
		Properties pro = buildProperties(model, moduleType, objId, locId,
				operType, properties);
		endKVEvent(context, eventKey, pro);
	}

	/**
	 * e.g. model "game", moduleType "" and operType "3" give "game_0_3"; a null model appears as
	 * "null".
	 */
	private String buildEventKey(String model, String moduleType, String operType) {
		if (TextUtils.isEmpty(moduleType)) {
			moduleType = "0";
		}
		if (TextUtils.isEmpty(operType)) {
			operType = "0";
		}
		String eventKey = model + "_" + moduleType + "_" + operType;
		return eventKey;
	}

	public void beginKVEvent(Context context, String eventId,
			Properties properties) {
		// appendUserInfo adds to the Properties it is given, so a caller's object gains sybId and
		// loginType.
		properties = appendUserInfo(properties);

		RLog.info("MTAReport", "start track event :" + eventId);
		StatService.trackCustomBeginKVEvent(context, eventId, properties);
	}

	public void endKVEvent(Context context, String eventId,
			Properties properties) {
		properties = appendUserInfo(properties);

		RLog.info("MTAReport", "end track event :" + eventId);
		StatService.trackCustomEndKVEvent(context, eventId, properties);
	}

	@Override
	public void reportEventProps(Context context, String eventId,
			Properties properties) {
		properties = appendUserInfo(properties);

		StatService.trackCustomKVEvent(context, eventId, properties);
	}

	@Override
	public void reportPageEvent(TActivity page, String model,
			String moduleType, int locId, String operType, Properties props) {
		// Arguments shift position: getLastPage() becomes the last-page name, hasBaseApplication()
		// the page id, model the control id and moduleType the content id.
		reportEventFull(page, page.getLastPage(), page.hasBaseApplication(), model, moduleType, locId,
				operType, props);

	}

	/**
	 * Without a logged-in user the properties pass through unchanged; loginType is "W" for a WX
	 * account and "Q" otherwise.
	 */
	private Properties appendUserInfo(Properties properties) {
		if (properties == null)
			properties = new Properties();
		SybUserInfo info = MainLogicCtrl.sybLoginManager.getUserInfo();
		if (info != null) {
			properties.put("sybId", info.getSybId());
			properties.put("loginType", (info.isWXAccount()) ? "W" : "Q");
		}
		return properties;
	}

	/**
	 * Caller keys and values must be Strings or the casts throw; the fixed fields are put
	 * afterwards and override caller entries of the same name, and operModel must be non-null
	 * because Properties rejects null values.
	 */
	private Properties buildProperties(String operModel, String moduleType,
			String objId, int locId, String operType, Properties properties) {
		Properties pro = new Properties();
		if (properties != null) {
			for (Map.Entry<Object, Object> entry : properties.entrySet()) {
				pro.put((String) entry.getKey(), (String) entry.getValue());
			}
		}
		pro.put("oper_type", operType);
		pro.put("oper_modle", operModel);
		pro.put("module_type", moduleType);

		if (!TextUtils.isEmpty(objId)) {
			pro.put("obj_id", objId);
		}
		// e.g. locId 1 is stored as "1"; obj_id is left out when objId is empty.
		pro.put("loc_id", String.valueOf(locId));

		return pro;
	}

	@Override
	public void reportEventFull(Context context, String lastPagaName,
			String pageId, String ctrlId, String contentId, int location,
			String opType, Properties props) {
		try {

			if (TextUtils.isEmpty(ctrlId)) {
				ctrlId = "0";
			}
			if (TextUtils.isEmpty(opType)) {
				opType = "0";
			}
			String eventKey = buildEventKey(pageId, ctrlId, opType);
			Properties pro = buildProperties(pageId, ctrlId, contentId,
					location, opType, props);

			// lastPage goes in after buildProperties, so it overrides any lastPage the caller
			// passed.
			if (!TextUtils.isEmpty(lastPagaName)) {
				pro.put("lastPage", lastPagaName);
			}

			DLog.info("MTAReport", "reportEvent -> [pageId:" + pageId
					+ "|ctrlId:" + ctrlId + "|opType:" + opType
					+ "|contentId:" + contentId + "|location:" + location + "]");
			reportEventProps(context, eventKey, pro);
		} catch (Exception e) {
			RLog.errorWithThrowable("MTAReport", e.getMessage(), e);
		}

	}

	@Override
	public void reportActivityEvent(TActivity activity, String title,
			Properties props) {
		// The title becomes the control id through reportPageEventProps and reportPageEvent; with
		// content id "", location 1 and operation "200", the key is pageId_title_200, pageId being
		// the activity's hasBaseApplication() value.
		this.reportPageEventProps(activity, title, "", 1, props);
	}

	@Override
	public void reportPageEventProps(TActivity activity,
			String lastPageName, String pageId, int locationId,
			Properties props) {

		// lastPageName lands in the model slot and pageId in the module-type slot of
		// reportPageEvent.
		this.reportPageEvent(activity, lastPageName, pageId, locationId, "200",
				props);
	}

	@Override
	public void reportEventWithProps(Context context, String lastPageName,
			String modelId, String opType, Properties props) {
		// opType is passed as the control id, and the operation type is fixed at "200".
		this.reportEventFull(context, lastPageName, modelId, opType, "", 1,
				"200", props);
	}
}
