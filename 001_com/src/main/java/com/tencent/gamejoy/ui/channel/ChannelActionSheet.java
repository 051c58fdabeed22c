/*
 * Shows an action sheet whose buttons come from a map of integer action ids to payload objects,
 * and sends a tapped button to a listener callback with that id's payload. setActionData must run
 * before showSheet. showSheet adds one labelled button for each recognised id, in the map's
 * insertion order, and records the ids in actionIds so that the button index given to
 * onButtonClick maps back to an id. Delete, ban and unban first open a confirmation dialog, while
 * the other handled ids call the listener at once. sheetShowing records whether this class last
 * showed or dismissed the sheet.
 */
package com.tencent.gamejoy.ui.channel;

import android.app.Activity;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.ActionSheet;
import com.tencent.gamejoy.ui.global.widget.ActionSheetHelper;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChannelActionSheet implements ActionSheet.OnButtonClickListener {

	/**
	 * Each callback receives the payload stored under its id in the action map, which is null if
	 * the map holds null there. onSetManager serves both 1009 and 1010.
	 */
	public static interface onActionClickLinstener {

		/**
		 * 分享
		 */
		public void onShare(Object params);

		/**
		 * 置顶
		 */
		public void onPin(Object params);

		/**
		 * 取消置顶
		 */
		public void onUnpin(Object params);

		/**
		 * 删除
		 */
		public void onDelete(Object params);

		/**
		 * 举报
		 */
		public void onReport(Object params);

		/**
		 * 禁言
		 */
		public void onBan(Object params);

		/**
		 * 取消禁言
		 */
		public void onUnban(Object params);

		/**
		 * 设置/取消管理员
		 */
		public void onSetManager(Object params);

		/*
		 * 推荐日报
		 */
		public void onRecommend(Object params);

	}

	private Activity activity;
	/**
	 * LinkedHashMap keeps the caller's insertion order, and that order fixes the order of the
	 * buttons.
	 */
	Map<Integer, Object> actionData = new LinkedHashMap<Integer, Object>();
	/**
	 * Ids of the buttons actually added, in button order: position i holds the id of button index
	 * i.
	 */
	List<Integer> actionIds = new ArrayList<Integer>();
	boolean sheetShowing = false;
	private ActionSheet actionSheet = null;
	public onActionClickLinstener actionClickListener = null;

	public ChannelActionSheet(Activity context) {
		activity = context;
	}

	/**
	 * Copies the entries instead of keeping the caller's map, and a null argument just empties it.
	 * actionIds is cleared here and refilled by showSheet.
	 */
	public void setActionData(Map<Integer, Object> actionData) {
		this.actionData.clear();
		this.actionIds.clear();
		if (actionData != null) {
			this.actionData.putAll(actionData);
		}
	}

	public void setActionClickListener(onActionClickLinstener onActionClickLinstener) {
		this.actionClickListener = onActionClickLinstener;
	}
	
	public boolean isSheetShowing(){
		return sheetShowing;
	}
	
	public void setSheetShowing(boolean isShowing){
		sheetShowing = isShowing;
	}

	public void showSheet() {
		// With no entries no sheet is created and sheetShowing is left unchanged.
		if(actionData == null || actionData.size() == 0) {
			return;
		}

		// A new sheet is built on every call, replacing the reference to any earlier one.
		actionSheet = ActionSheetHelper.createActionSheet(activity, null);
		actionSheet.setCancelListener(new ActionSheetCancelListener(this));
		actionSheet.setOnDismissListener(new ActionSheetDismissListener(this));
		// Stays false if no key matched a case; the sheet is then built but never shown and gets
		// no click listener.
		boolean isShowing = false;
		for (Map.Entry<Integer, Object> entry : actionData.entrySet()) {
			Integer actionId = entry.getKey();
			if (actionId == null) {
				continue;
			}

			// Every non-null key is recorded before the switch; ids the switch does not know are
			// removed again in the default case.
			actionIds.add(actionId);

			// Example: for a map with keys 1000, 9999, 1002 the buttons are share and delete, and
			// actionIds ends as [1000, 1002] because the default case drops 9999 again.
			switch (actionId) {
			case 1000:
				actionSheet.addButton("分享");
				isShowing = true;
				break;
			case 1001:
				actionSheet.addButton("置顶");
				isShowing = true;
				break;
			case 1005:
				actionSheet.addButton("取消置顶");
				isShowing = true;
				break;
			case 1002:
				actionSheet.addButton("删除");
				isShowing = true;
				break;
			case 1004:
				actionSheet.addButton("举报");
				isShowing = true;
				break;
			case 1006:
				actionSheet.addButton("禁言");
				isShowing = true;
				break;
			case 1007:
				actionSheet.addButton("取消禁言");
				isShowing = true;
				break;
			case 1009:
				actionSheet.addButton("设置为管理员");
				isShowing = true;
				break;
			case 1010:
				actionSheet.addButton("取消管理员");
				isShowing = true;
				break;
			case 1011:
				actionSheet.addButton("默认排序");
				isShowing = true;
				break;
			case 1012:
				actionSheet.addButton("按等级排序");
				isShowing = true;
				break;
			case 1008:
				actionSheet.addButton("推荐日报");
				isShowing = true;
				break;
			// 1003 becomes the sheet's own cancel button, while 1014 shows the same label as an
			// ordinary button.
			case 1003:
				actionSheet.addCancelButton("取消");
				isShowing = true;
				break;
			case 1014:
				actionSheet.addButton("取消");
				isShowing = true;
				break;
			default:
				actionIds.remove(actionIds.size() - 1);
				break;
			}
		}
		if (isShowing) {
			actionSheet.setOnButtonClickListener(this);
			actionSheet.show();
			sheetShowing = true;
		}
	}

	@Override
	public void onButtonClick(android.view.View v, int index) {
		// An index past the recorded ids returns at once, without dismissing the sheet.
		if(actionIds == null || actionIds.size() == 0 || actionIds.size() <= index) {
			return;
		}

		int actionId = actionIds.get(index);
		// Ids with no case here, such as 1003, 1011, 1012 and 1014, skip the listener and only
		// reach the dismiss below.
		switch (actionId) {
		// These ids go to the confirm dialog, whose OK listener receives the id; the listener is
		// not called from here.
		case 1002:
			showConfirmDialog("确定要删除该内容吗？", 1002);
			break;
		case 1006:
			showConfirmDialog("确定要禁止该用户发言吗？", 1006);
			break;
		case 1007:
			showConfirmDialog("确定要取消禁止该用户发言吗？", 1007);
			break;
		case 1001:
			if(actionClickListener != null) {
				actionClickListener.onPin(actionData.get(actionId));
			}
			break;
		case 1005:
			if(actionClickListener != null) {
				actionClickListener.onUnpin(actionData.get(actionId));
			}
			break;
		case 1000:
			if(actionClickListener != null) {
				actionClickListener.onShare(actionData.get(actionId));
			}
			break;
		case 1004:
			if(actionClickListener != null) {
				actionClickListener.onReport(actionData.get(actionId));
			}
			break;
		case 1008:
			if(actionClickListener != null) {
				actionClickListener.onRecommend(actionData.get(actionId));
			}
			break;
		case 1009:
		case 1010:
			if(actionClickListener != null) {
				actionClickListener.onSetManager(actionData.get(actionId));
			}
			break;
		}

		// Runs for every recorded index, including taps that opened a confirm dialog, so the sheet
		// closes whether or not a dialog is up.
		if(actionSheet != null && actionSheet.isShowing()) {
			actionSheet.dismiss();
			sheetShowing = false;
		}
	}

	/**
	 * Two-button dialog using the shared OK and cancel string resources. The OK listener gets this
	 * sheet and the action id, and both listeners also receive the dialog instance.
	 */
	private void showConfirmDialog(String text, final int actionId) {
		AlertDialogCustom.Configuration configuration = new AlertDialogCustom.Configuration();
        configuration.message = text;
        configuration.okButtonResIds[0] = R.string.str_ok;
        configuration.cancelButtonResIds[0] = R.string.str_cancel;
        final AlertDialogCustom dlg = new AlertDialogCustom(activity, R.style.dialog, configuration);
        dlg.showDoubleButton(new ConfirmDialogOkListener(this, actionId, dlg),
                new ConfirmDialogCancelListener(this, dlg));
        dlg.show();
	}

}
