/*
 * Shows single-choice menu dialogs built on CommonDialog and a shared layout, in three variants:
 * with a title, without one, and with a title plus a dismiss listener. Each variant hides the
 * message and action areas and fills the item list from the string array through an ArrayAdapter.
 * It caps the list height for longer menus, then shows the dialog before returning it. A tap on an
 * item first dismisses the dialog, then forwards the tap to the caller's listener if one was
 * given. The adapter and listener subclasses add nothing, so all three variants share the same
 * rows and click handling.
 */
package com.tencent.gamemgc.common.ui.base;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.util.DeviceUtils;

public class DialogHelper {

    /**
     * 显示列表形式的菜单选择Dialog
     *
     * @param context     上下文
     * @param title       对话框标题
     * @param menu        菜单项
     * @param itemClicker 菜单项点击响应函数
     * @return CommonDialog
     */
    public static CommonDialog showListDialog(Context context, CharSequence title,
                                              String[] menu,
                                              AdapterView.OnItemClickListener itemClicker) {

        final CommonDialog dialog = new CommonDialog(context);
        dialog.setContentView(R.layout.mgc_dialog_normal_layout);
        dialog.setCanceledOnTouchOutside(true);
        // Hiding the message and button areas leaves only the title and the item list visible.
        dialog.findViewById(R.id.message_container).setVisibility(View.GONE);
        dialog.findViewById(R.id.dialog_action_container).setVisibility(View.GONE);
        ((TextView) dialog.findViewById(R.id.title)).setText(title);

        ListView listview = ((ListView) dialog.findViewById(R.id.dialog_items));

        ViewGroup.LayoutParams params = listview.getLayoutParams();

        // Up to five items, the list wraps its content; with six or more it is fixed at 285 dp
        // converted to pixels, so it scrolls instead of growing. An empty array takes the
        // wrap-content branch, and a null array throws here.
        if (menu.length <= 5)
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        else
            params.height = DeviceUtils.dipToPx(context, 285.0f);

        // Setting the params again makes the list view take up the changed height.
        listview.setLayoutParams(params);

        // Each string in the array becomes one row, written into the item layout's
        // dialog_item_text view.
        TextItemAdapter adapter = new TextItemAdapter(context, R.layout.mgc_dialog_item_layout, R.id.dialog_item_text, menu);

        listview.setOnItemClickListener(new DialogItemClickListener(dialog, itemClicker));
        listview.setAdapter(adapter);


        // Cancel on outside touch was already turned on above; this call leaves it unchanged.
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is on screen when it is returned, so callers can keep the reference to
        // dismiss it later.
        dialog.show();


        return dialog;
    }

    /**
     * 显示列表形式的菜单选择Dialog
     *
     * @param context     上下文
     * @param menu        菜单项
     * @param itemClicker 菜单项点击响应函数
     * @return CommonDialog
     */
    public static CommonDialog showListDialogNoTitle(Context context,
                                                     String[] menu,
                                                     AdapterView.OnItemClickListener itemClicker) {

        final CommonDialog dialog = new CommonDialog(context);
        dialog.setContentView(R.layout.mgc_dialog_normal_layout);
        dialog.setCanceledOnTouchOutside(true);
        dialog.findViewById(R.id.message_container).setVisibility(View.GONE);
        dialog.findViewById(R.id.dialog_action_container).setVisibility(View.GONE);
        // Also hides the title bar, which the other two variants fill with their title.
        dialog.findViewById(R.id.title_container).setVisibility(View.GONE);

        ListView listview = ((ListView) dialog.findViewById(R.id.dialog_items));

        ViewGroup.LayoutParams params = listview.getLayoutParams();

        if (menu.length <= 5)
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        else
            params.height = DeviceUtils.dipToPx(context, 285.0f);

        listview.setLayoutParams(params);

        SimpleItemAdapter adapter = new SimpleItemAdapter(context, R.layout.mgc_dialog_item_layout, R.id.dialog_item_text, menu);

        // As in the titled variant, a tap dismisses the dialog before itemClicker runs.
        listview.setOnItemClickListener(new DialogItemClickListenerPlain(dialog, itemClicker));
        listview.setAdapter(adapter);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();


        return dialog;
    }

    public static CommonDialog showListDialogWithDismiss(Context context, CharSequence title,
                                                         String[] menu,
                                                         AdapterView.OnItemClickListener itemClicker,
                                                         DialogInterface.OnDismissListener dismissListener) {

        final CommonDialog dialog = new CommonDialog(context);
        dialog.setContentView(R.layout.mgc_dialog_normal_layout);
        dialog.setCanceledOnTouchOutside(true);
        dialog.findViewById(R.id.message_container).setVisibility(View.GONE);
        dialog.findViewById(R.id.dialog_action_container).setVisibility(View.GONE);
        ((TextView) dialog.findViewById(R.id.title)).setText(title);

        ListView listview = ((ListView) dialog.findViewById(R.id.dialog_items));

        ViewGroup.LayoutParams params = listview.getLayoutParams();

        if (menu.length <= 5)
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        else
            params.height = DeviceUtils.dipToPx(context, 285.0f);

        listview.setLayoutParams(params);

        DismissableItemAdapter adapter = new DismissableItemAdapter(context, R.layout.mgc_dialog_item_layout, R.id.dialog_item_text, menu);
        listview.setOnItemClickListener(new DialogItemClickListenerWithDismiss(dialog, itemClicker));
        listview.setAdapter(adapter);

        // The dismiss listener runs on every close, including an item tap, a back press or a touch
        // outside.
        dialog.setOnDismissListener(dismissListener);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();


        return dialog;
    }

    /**
     * One row per menu string, shown in the item layout's text view.
     */
    private static class TextItemAdapter extends ArrayAdapter<String> {
        TextItemAdapter(Context context, int resource, int textViewResourceId, String[] items) {
            super(context, resource, textViewResourceId, items);
        }
    }

    private static class SimpleItemAdapter extends TextItemAdapter {
        SimpleItemAdapter(Context context, int resource, int textViewResourceId, String[] items) {
            super(context, resource, textViewResourceId, items);
        }
    }

    private static class DismissableItemAdapter extends TextItemAdapter {
        DismissableItemAdapter(Context context, int resource, int textViewResourceId, String[] items) {
            super(context, resource, textViewResourceId, items);
        }
    }

    /**
     * A picked item closes the menu dialog and is then passed to the caller's listener.
     */
    private static class DialogItemClickListener implements AdapterView.OnItemClickListener {
        private final CommonDialog dialog;
        private final AdapterView.OnItemClickListener itemClicker;

        DialogItemClickListener(CommonDialog dialog, AdapterView.OnItemClickListener itemClicker) {
            this.dialog = dialog;
            this.itemClicker = itemClicker;
        }

        /**
         * Because dismiss runs first, the dialog is gone even if the caller's listener throws; a
         * null itemClicker only closes the menu.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            dialog.dismiss();
            if (itemClicker != null) {
                itemClicker.onItemClick(parent, view, position, id);
            }
        }
    }

    /**
     * Behaves like DialogItemClickListener; the subclass only gives the no-title variant its own
     * type.
     */
    private static class DialogItemClickListenerPlain extends DialogItemClickListener {
        DialogItemClickListenerPlain(CommonDialog dialog, AdapterView.OnItemClickListener itemClicker) {
            super(dialog, itemClicker);
        }
    }

    private static class DialogItemClickListenerWithDismiss extends DialogItemClickListener {
        DialogItemClickListenerWithDismiss(CommonDialog dialog, AdapterView.OnItemClickListener itemClicker) {
            super(dialog, itemClicker);
        }
    }

}
