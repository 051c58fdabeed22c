/*
 * Shows an action sheet built from a list of ItemSheet entries, each carrying its own id, title,
 * payload and confirmation settings, and reports a tap to one OnSheetItemClickListener as an
 * (itemId, data) pair. setItems builds the sheet right away, so the activity must be set and the
 * list non-empty before show can do anything. show only displays a sheet that was built and is not
 * already marked as showing. An item with needsConfirm opens a confirm dialog instead of notifying
 * directly, and every tap ends with the sheet dismissed.
 */
package com.tencent.gamejoy.ui.channel;

import android.app.Activity;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.ActionSheet;
import com.tencent.gamejoy.ui.global.widget.ActionSheetHelper;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

import java.util.List;

/**
 * List-driven action sheet. A button index selects the matching non-null entry of items.
 */
public class ChannelActionSheetV2 implements ActionSheet.OnButtonClickListener {

	/**
	 * isCancelButton makes the entry the sheet's cancel button; needsConfirm sends its tap through
	 * a dialog that shows confirmMessage.
	 */
	public static class ItemSheet {
		public int itemId;
		public String title;
		public Object data;
		public boolean needsConfirm = false;
		public String confirmMessage;
		public boolean isCancelButton = false;
	}

	public interface OnSheetItemClickListener {
		public void onClick(int itemId, Object data);
	}

	private Activity activity;
	private List<ItemSheet> items;
	private OnSheetItemClickListener itemClickListener;
	private ActionSheet actionSheet;
	boolean sheetShowing = false;

	public ChannelActionSheetV2(Activity activity) {
		super();
		this.actionSheet = null;
		this.activity = activity;
	}

	/**
	 * Creates a fresh sheet and attaches the listeners. It is called on each populate, so every
	 * successful setItems replaces the previous sheet object.
	 */
	private void initSheet() {
		actionSheet = ActionSheetHelper.createActionSheet(activity, null);
		actionSheet.setCancelListener(new ActionSheetV2CancelListener(this));
		actionSheet.setOnDismissListener(new ActionSheetV2DismissListener(this));
		actionSheet.setOnButtonClickListener(this);
	}

	/**
	 * Null entries are skipped, so button indices count only non-null items, the same rule
	 * itemAtButton follows. Without items the earlier sheet, if any, is kept as it is.
	 */
	private void populateSheet() {
		if (this.hasItems()) {
			this.initSheet();
			for (ItemSheet item : items) {
				if (item == null) {
					continue;
				}

				if (item.isCancelButton) {
					this.actionSheet.addCancelButton(item.title);
				} else {
					this.actionSheet.addButton(item.title);
				}
			}
		}
	}

	private boolean hasItems() {
		return this.activity != null && this.items != null && this.items.size() > 0;
	}

	/**
	 * Example: items [A, null, B] give buttons A and B, so index 1 returns B; any index past the
	 * last non-null item returns null.
	 */
	private ItemSheet itemAtButton(int index) {
		int position = 0;
		for (ItemSheet item : items) {
			if (item == null) {
				continue;
			}
			if (position == index) {
				return item;
			}
			position++;
		}
		return null;
	}

	private void showConfirmDialog(String message, final int itemId, final Object data) {
		AlertDialogCustom.Configuration configuration = new AlertDialogCustom.Configuration();
        configuration.message = message;
        configuration.okButtonResIds[0] = R.string.str_ok;
        configuration.cancelButtonResIds[0] = R.string.str_cancel;
        final AlertDialogCustom dlg = new AlertDialogCustom(activity, R.style.dialog, configuration);
        dlg.showDoubleButton(new ConfirmDialogV2OkListener(this, itemId, data, dlg), new ConfirmDialogV2CancelListener(this, dlg));
        dlg.show();
	}

	/**
	 * Does nothing when no listener is set.
	 */
	void notifyItemClick(int itemId, Object data) {
		if (itemClickListener != null) {
			itemClickListener.onClick(itemId, data);
		}
	}

	/**
	 * sheetShowing is cleared only when a visible sheet is actually dismissed here.
	 */
	void dismissSheet() {
		if (actionSheet != null && actionSheet.isShowing()) {
			actionSheet.dismiss();
			sheetShowing = false;
		}
	}

	/*
	 * Static util methods
	 */

	public static ItemSheet createItem(int itemId, String title, Object data) {
		ItemSheet item = new ItemSheet();
		item.itemId = itemId;
		item.title = title;
		item.data = data;
		return item;
	}

	/**
	 * Items from both factory methods keep isCancelButton false.
	 */
	public static ChannelActionSheetV2.ItemSheet createItemWithConfirm(int itemId, String title, Object data, boolean needsConfirm, String confirmMessage) {
		ItemSheet item = new ItemSheet();
		item.itemId = itemId;
		item.title = title;
		item.data = data;
		item.needsConfirm = needsConfirm;
		item.confirmMessage = confirmMessage;
		return item;
	}

	/*
	 * Service methods
	 */

	public void setItems(List<ItemSheet> items) {
		// Keeps the caller's list rather than a copy, and itemAtButton reads it on every tap, so
		// later edits to the list change which item a button index selects.
		this.items = items;
		this.populateSheet();
	}

	public void setItemClickListener(OnSheetItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void show() {
		// sheetShowing stops a second show; dismissSheet resets it.
		if (actionSheet != null && !sheetShowing) {
			actionSheet.show();
			sheetShowing = true;
		}
	}

	/*
	 * Listeners
	 */
	@Override
	public void onButtonClick(android.view.View v, int index) {
		// This size check counts null entries too, so it passes some indices that itemAtButton
		// still maps to null, which the next check handles.
		if (this.items == null || this.items.size() <= index) {
			this.dismissSheet();
			return;
		}

		ItemSheet currentItem = this.itemAtButton(index);
		if (currentItem == null) {
			this.dismissSheet();
			return;
		}
		if (currentItem.needsConfirm) {
			showConfirmDialog(currentItem.confirmMessage, currentItem.itemId, currentItem.data);
		} else {
			this.notifyItemClick(currentItem.itemId, currentItem.data);
		}
		// Also runs after opening the confirm dialog, which already holds its own item id and
		// data.
		this.dismissSheet();
	}
}
