/*
 * Shows a menu of actions for a piece of topic content and runs the one the user picks. show
 * builds the labels from showCopy and the current user's hot-list right, and opens a list dialog.
 * ReportItemClickListener maps the clicked label back to a handler in the static actions map, so
 * the labels and the map keys must stay identical. Copy writes to the clipboard, report opens a
 * second list of reasons and posts a report, and add-hot and block send requests through
 * AddHotListManager whose callbacks toast the outcome. Of these, only a successful block calls the
 * caller's Listener.
 */
package com.tencent.gamemgc.activity.topic;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamemgc.activity.topic.special.AddHotListManager;
import com.tencent.gamemgc.common.ui.base.DialogHelper;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.model.ReportContentProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopicReportDialog {

	/**
	 * Order matters: ReportReasonListener sends the clicked index plus one, so the first reason
	 * goes out as 1 and the sixth as 6. Inserting or reordering entries changes the codes that are
	 * sent.
	 */
	private static final String[] reportReasons = new String[] { "广告", "色情",
			"辱骂", "骚扰", "反动", "其他" };
	
	/**
	 * Keyed by the exact label strings that buildActionLabels displays; a label with no entry here
	 * makes its click do nothing. It is filled once in the static block, before any dialog can be
	 * shown.
	 */
	static volatile HashMap<String, ActionHandler> actions = new HashMap<String, ActionHandler>();

	static {
		actions.put("复制", new CopyAction());
		actions.put("举报", new ReportAction());
		actions.put("加入热门", new AddHotAction());
		actions.put("屏蔽", new BlockAction());
	}
	
	interface ActionHandler {
		void perform(Context context, ReportInfo reportInfo, String selectedContent, boolean showCopy, Listener listener);
	}
	
	/**
	 * Puts the selected text on the system clipboard through the application context rather than
	 * the passed Context, then toasts a confirmation.
	 */
	private static class CopyAction implements ActionHandler {
		@Override
		public void perform(Context context, ReportInfo reportInfo, String selectedContent, boolean showCopy, Listener listener) {
			// API 11 brought the ClipData clipboard; older releases only have the text-only
			// android.text.ClipboardManager, which is used in the else branch.
			if (Build.VERSION.SDK_INT >= 11) {
	            ClipboardManager cmb = (ClipboardManager) DLApp.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
	            cmb.setPrimaryClip(ClipData.newPlainText("copied from topic_report_dialog", selectedContent));
	        } else {
	            android.text.ClipboardManager cmb = (android.text.ClipboardManager) DLApp.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
	            cmb.setText(selectedContent);
	        }
			showToast("已复制");
		}
	}
	
	/**
	 * Opens a second list of report reasons; the report itself is only sent when a reason is
	 * clicked.
	 */
	static class ReportAction implements ActionHandler {
		private ReportAction() {
		}

		@Override
		public void perform(final Context context, final ReportInfo reportInfo, String selectedContent, boolean showCopy, final Listener listener) {
			DialogHelper.showListDialog(context, "请选择举报理由", reportReasons,
					new ReportReasonListener(this, reportInfo));
		}
	}
	
	static class AddHotAction implements ActionHandler {
		private AddHotAction() {
		}

		@Override
		public void perform(Context context, ReportInfo reportInfo, String selectedContent, boolean showCopy, Listener listener) {
			// PK topics count as already hot: the user gets a toast and no request is sent.
			if (reportInfo.isPk) {
				showToast("已经是热门话题，无需重复操作");
				return;
			}
			AddHotListManager.AddHotListReqBean req = new AddHotListManager.AddHotListReqBean();
			req.topicId = reportInfo.topicId;
			req.clientType = 301;
			req.opUuid = MGCContext.getAccount().getUserId();
			// The request's commentId is filled from the topicTitle field; AddHotListCallback only
			// toasts the result.
			req.commentId = reportInfo.topicTitle;
			req.topicUuid = reportInfo.topicUuid;
			req.topicType = reportInfo.topicType;
			req.appId = reportInfo.appId;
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
			req.clientType = 301;
			req.opUuid = MGCContext.getAccount().getUserId();
			req.commentId = reportInfo.topicTitle;
			req.appId = reportInfo.appId;
			req.topicType = reportInfo.topicType;
			// replyId comes from the topicPicUrl field, the same field HideContentCallback reads
			// to choose the id it hands to the listener.
			req.replyId = reportInfo.topicPicUrl;
			req.opType = 1; // 1 屏蔽
			AddHotListManager.getInstance().contentHide(req, 
					new HideContentCallback(this, listener, reportInfo));
		}
	}
	
	static void showToast(String message) {
		Toast.makeText(DLApp.getAppContext(), message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Entry point. The same items array is handed to the click listener, so a clicked position
	 * maps to the label actually shown.
	 */
	public static void show(final Context context, final ReportInfo reportInfo,
			final String selectedContent, final boolean showCopy, final Listener listener) {
		final String[] items = buildActionLabels(showCopy);

		DialogHelper.showListDialogNoTitle(context, items,
				new ReportItemClickListener(items, context, reportInfo, selectedContent, showCopy, listener));
	}

	private static String[] buildActionLabels(final boolean showCopy) {
		List<String> actionLabels = new ArrayList<String>();

		// Report is always present. Copy appears only with showCopy, and add-hot plus block only
		// for users holding the hot-list right. For example, showCopy false with the right gives
		// [举报, 加入热门, 屏蔽], so position 2 is block.
		if (showCopy) {
			actionLabels.add("复制");
		}
		actionLabels.add("举报");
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

	/**
	 * The picked reason is sent with its 1-based position; a reply (topicPicUrl set) is reported as
	 * a comment, anything else as a topic item.
	 */
	static class ReportReasonListener implements AdapterView.OnItemClickListener {
		private final ReportAction action;
		private final ReportInfo reportInfo;

		ReportReasonListener(ReportAction action, ReportInfo reportInfo) {
			this.action = action;
			this.reportInfo = reportInfo;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Any non-null topicPicUrl, even an empty one, selects the comment business id.
			ReportContentProxy.BID bid = reportInfo.topicPicUrl != null
					? ReportContentProxy.BID.SYB_COMMENT : ReportContentProxy.BID.SYB_TOPIC;
			new ReportContentProxy().postReport(new ReportContentProxy.Callback() {
				@Override
				public void onSuccess() {
					showToast("举报成功");
				}

				@Override
				public void onFailure(Integer result, String message) {
					showToast("举报失败");
				}
			}, reportInfo, position + 1, bid);
		}
	}

	static class AddHotListCallback implements AddHotListManager.AddHotListResultListener {
		private final AddHotAction action;

		AddHotListCallback(AddHotAction action) {
			this.action = action;
		}

		@Override
		public void onResult(boolean result, String msg) {
			showToast(result ? "加入热门成功" : "加入热门失败 " + msg);
		}
	}

	/**
	 * A successful hide tells the listener which content and author were hidden.
	 */
	static class HideContentCallback implements AddHotListManager.ContentHideResultListener {
		private final BlockAction action;
		private final Listener listener;
		private final ReportInfo reportInfo;

		HideContentCallback(BlockAction action, Listener listener, ReportInfo reportInfo) {
			this.action = action;
			this.listener = listener;
			this.reportInfo = reportInfo;
		}

		@Override
		public void onResult(boolean result, String msg) {
			if (!result) {
				showToast("屏蔽失败 " + msg);
				return;
			}
			showToast("屏蔽成功");
			// A hidden reply is named by its reply id, a hidden trend by the trend id.
			if (listener != null) {
				String contentId = reportInfo.topicPicUrl != null ? reportInfo.topicPicUrl : reportInfo.topicTitle;
				// The author id passed on is null when the report info has no target user.
				listener.onComplete(contentId, reportInfo.targetUser != null ? reportInfo.targetUser.openId : null);
			}
		}
	}

	/**
	 * Maps the clicked label back to its handler in actions.
	 */
	static class ReportItemClickListener implements AdapterView.OnItemClickListener {
		private final String[] items;
		private final Context context;
		private final ReportInfo reportInfo;
		private final String selectedContent;
		private final boolean showCopy;
		private final Listener listener;

		ReportItemClickListener(String[] items, Context context, ReportInfo reportInfo, String selectedContent,
				boolean showCopy, Listener listener) {
			this.items = items;
			this.context = context;
			this.reportInfo = reportInfo;
			this.selectedContent = selectedContent;
			this.showCopy = showCopy;
			this.listener = listener;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The position indexes this dialog's own items array, so the lookup goes through the
			// label, not a fixed index.
			ActionHandler handler = actions.get(items[position]);
			if (handler != null) {
				handler.perform(context, reportInfo, selectedContent, showCopy, listener);
			}
		}
	}
}
