package com.tencent.gamemgc.activity.topic;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamemgc.activity.topic.special.AddHotListManager;
import com.tencent.gamemgc.common.ui.base.DialogHelper;
import com.tencent.gamemgc.core.MGCContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Long-press menu for a topic item. It builds the list of labels, then sends the chosen label to a
 * handler looked up by that same string.
 */
public class TopicReportDialog {

	private static final String[] reportReasons = new String[] { "广告", "色情",
			"辱骂", "骚扰", "反动", "其他" };
	
	/**
	 * Keys must match the labels added in buildActionLabels character for character. A label with
	 * no entry here has no handler. The map is filled once, in the static block.
	 */
	static volatile HashMap<String, ActionHandler> actions = new HashMap<String, ActionHandler>();

	static {
		actions.put("复制", new CopyAction());
		actions.put("举报", new ReportAction());
		actions.put("加入热门", new AddHotAction());
		actions.put("屏蔽", new BlockAction());
	}
	
	/**
	 * Every handler gets all the arguments of show(), so most handlers ignore some of them.
	 */
	interface ActionHandler {
		void perform(Context context, ReportInfo reportInfo, String selectedContent, boolean showCopy, Listener listener);
	}
	
	private static class CopyAction implements ActionHandler {
		@Override
		public void perform(Context context, ReportInfo reportInfo, String selectedContent, boolean showCopy, Listener listener) {
			// ClipData and android.content.ClipboardManager exist only from API 11. Older devices
			// fall back to the text-only android.text.ClipboardManager.
			if (Build.VERSION.SDK_INT >= 11) {
	            // Uses the application context so that the clipboard does not depend on the
	            // dialog's context.
	            ClipboardManager cmb = (ClipboardManager) DLApp.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
	            cmb.setPrimaryClip(ClipData.newPlainText("copied from topic_report_dialog", selectedContent));
	        } else {
	            android.text.ClipboardManager cmb = (android.text.ClipboardManager) DLApp.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
	            cmb.setText(selectedContent);
	        }
			showToast("已复制");
		}
	}
	
	static class ReportAction implements ActionHandler {
		private ReportAction() {
		}

		@Override
		public void perform(final Context context, final ReportInfo reportInfo, String selectedContent, boolean showCopy, final Listener listener) {
			// Opens a second list with the report reasons. The pick is handled by
			// ReportReasonListener, which holds reportInfo.
			DialogHelper.showListDialog(context, "请选择举报理由", reportReasons,
					new ReportReasonListener(this, reportInfo));
		}
	}
	
	static class AddHotAction implements ActionHandler {
		private AddHotAction() {
		}

		@Override
		public void perform(Context context, ReportInfo reportInfo, String selectedContent, boolean showCopy, Listener listener) {
			// Content already marked hot gets a toast and no request.
			if (reportInfo.isHot) {
				showToast("已经是热门话题，无需重复操作");
				return;
			}
			AddHotListManager.AddHotListReqBean req = new AddHotListManager.AddHotListReqBean();
			req.topicId = reportInfo.topicId;
			// BlockAction sends the same bizType, 301. Keep the two in step.
			req.bizType = 301;
			req.operatorId = MGCContext.getAccount().getUserId();
			req.contentId = reportInfo.contentId;
			req.authorId = reportInfo.authorId;
			req.trendId = reportInfo.trendId;
			req.title = reportInfo.title;
			AddHotListManager.getInstance().addHotList(req, new AddHotListCallback(this));
		}
	}
	
	static class BlockAction implements ActionHandler {
		private BlockAction() {
		}

		@Override
		public void perform(Context context, ReportInfo reportInfo, String selectedContent, boolean showCopy, Listener listener) {
			AddHotListManager.ContentHideReqBean req = new AddHotListManager.ContentHideReqBean();
			req.topicId = reportInfo.topicId;
			req.bizType = 301;
			req.operatorId = MGCContext.getAccount().getUserId();
			req.contentId = reportInfo.contentId;
			req.authorId = reportInfo.authorId;
			req.trendId = reportInfo.trendId;
			req.replyId = reportInfo.replyId;
			req.hideType = 1; // 1 屏蔽
			AddHotListManager.getInstance().contentHide(req, 
					new HideContentCallback(this, listener, reportInfo));
		}
	}
	
	/**
	 * Uses the application context, so any handler can show a toast without the caller's Context.
	 */
	static void showToast(String message) {
		Toast.makeText(DLApp.getAppContext(), message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The same items array is given to the click listener, so a clicked index maps back to its
	 * label and from there to its handler.
	 */
	public static void show(final Context context, final ReportInfo reportInfo,
			final String selectedContent, final boolean showCopy, final Listener listener) {
		final String[] items = buildActionLabels(showCopy);

		DialogHelper.showListDialogNoTitle(context, items,
				new ReportItemClickListener(items, context, reportInfo, selectedContent, showCopy, listener));
	}

	private static String[] buildActionLabels(final boolean showCopy) {
		List<String> actionLabels = new ArrayList<String>();

		// Item order is: "复制" (only when showCopy), then "举报", then "加入热门" and "屏蔽" together.
		if (showCopy) {
			actionLabels.add("复制");
		}
		actionLabels.add("举报");
		// One check gates both privileged items. It is evaluated again on every show().
		if (AddHotListManager.getInstance().currentUserHasAddHotListRule()) {
			actionLabels.add("加入热门");
			actionLabels.add("屏蔽");
		}
		String[] items = actionLabels.toArray(new String[actionLabels.size()]);
		return items;
	}

	public interface Listener {

		void onComplete(String contentId, String userId);

		void onCompleteWithExtra(String contentId, String userId, String extra);
	}
}
