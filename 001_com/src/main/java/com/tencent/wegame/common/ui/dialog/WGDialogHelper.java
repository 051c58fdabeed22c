/*
 * Builds and shows the app's modal dialogs: two-button confirm prompts with an optional title,
 * subtitle and local image, single-button alerts, item lists, custom-view dialogs, bottom action
 * sheets and a loading spinner. Most builders inflate one shared dialog layout on a CommonDialog
 * and then switch its title, image, message, two-button and single-button sections on or off to
 * get the needed shape before wiring clicks. Button and item handlers dismiss the dialog first and
 * only then forward the event. The show calls catch WindowManager.BadTokenException, so a dialog
 * object is still returned even when its window could not be added.
 */
package com.tencent.wegame.common.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.wegame.common.R;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.utils.DeviceUtils;

import java.io.File;

public class WGDialogHelper {

    /**
     * Callback for showBottomDialog that lets the caller restyle each list row after the adapter
     * has bound its text; parent is the row's root view and index is the row's position in the
     * items array.
     */
    public interface ItemUpdater {
        void update(View parent, int index);
    }

    /**
     * Confirm dialog with two buttons. The title, subtitle and message sections are each hidden
     * when their text is empty, and the image section is hidden when no file exists at imgSrc. The
     * listener receives BUTTON_NEGATIVE for the left button and BUTTON_POSITIVE for the right one.
     * It is called without a null check, so it must be supplied. Touching outside does not close
     * the dialog.
     */
    public static CommonDialog showSelectDialogWithImg(@NonNull final Context context
                                                    , final String title
                                                    , final String subTitle
                                                    , @NonNull final String imgSrc
                                                    , @NonNull CharSequence message
                                                    , @NonNull String btnLeftString
                                                    , @NonNull String btnRightString
                                                    , @NonNull final DialogInterface.OnClickListener listener) {
        final CommonDialog commonDialog = new CommonDialog(context, R.style.wegame_dialog);
        // Without an Activity there is no activity window token to attach to, so the window is
        // switched to a system alert type; the platform only allows that type when the app holds
        // the system-alert-window permission.
        if (!(context instanceof Activity) && commonDialog.getWindow() != null) {
            commonDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        commonDialog.setContentView(R.layout.layout_dialog_normal_gj);
        commonDialog.setCanceledOnTouchOutside(false);

        if (TextUtils.isEmpty(title)) {
            commonDialog.findViewById(R.id.title_container).setVisibility(View.GONE);
        } else {
            commonDialog.findViewById(R.id.title_container).setVisibility(View.VISIBLE);
            ((TextView) commonDialog.findViewById(R.id.tv_title)).setText(title);
            // The subtitle is only checked inside a visible title block, so a subtitle passed with
            // an empty title is never shown.
            if (TextUtils.isEmpty(subTitle)) {
                commonDialog.findViewById(R.id.tv_subtitle).setVisibility(View.GONE);
            } else {
                commonDialog.findViewById(R.id.tv_subtitle).setVisibility(View.VISIBLE);
                ((TextView) commonDialog.findViewById(R.id.tv_subtitle)).setText(subTitle);
            }
        }

        // Adding "" turns a null path into a non-null string, so the File constructor does not
        // throw on null input.
        File f = new File(imgSrc+"");
        if (!f.exists()) {
            commonDialog.findViewById(R.id.img_container).setVisibility(View.GONE);
        } else {
            commonDialog.findViewById(R.id.img_container).setVisibility(View.VISIBLE);
            ImageView imgView = (ImageView) commonDialog.findViewById(R.id.img);

            // The loader is given the file's URI string rather than the raw path.
            WGImageLoader.displayImage(f.toURI().toString(), imgView);
        }
        if (TextUtils.isEmpty(message)) {
            commonDialog.findViewById(R.id.msg_container).setVisibility(View.GONE);
        } else {
            commonDialog.findViewById(R.id.msg_container).setVisibility(View.VISIBLE);
            ((TextView) commonDialog.findViewById(R.id.tv_message)).setText(message);
        }
        // The two-button row is made visible here and the single OK row is hidden further down, so
        // only one button style shows in this shared layout.
        commonDialog.findViewById(R.id.choose_container).setVisibility(View.VISIBLE);
        TextView tvNegative = (TextView) commonDialog.findViewById(R.id.tv_negative);
        TextView tvPositive = (TextView) commonDialog.findViewById(R.id.tv_positive);

        tvNegative.setText(btnLeftString);
        tvPositive.setText(btnRightString);
        commonDialog.findViewById(R.id.action_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the listener, so a listener that opens another dialog or
                // checks isShowing already sees this one as closed.
                commonDialog.dismiss();
                listener.onClick(commonDialog, DialogInterface.BUTTON_NEGATIVE);
            }
        });
        commonDialog.findViewById(R.id.action_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                listener.onClick(commonDialog, DialogInterface.BUTTON_POSITIVE);
            }
        });
        commonDialog.findViewById(R.id.ok_container).setVisibility(View.GONE);

        // BadTokenException is thrown when the host Activity's window is no longer valid, for
        // example while it is finishing; the dialog is still returned, but it is not on screen.
        try {
            commonDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        return commonDialog;
    }

    public static CommonDialog showSelectDialog(@NonNull final Context context
            , final String title
            , @NonNull CharSequence message
            , @NonNull String btnLeftString
            , @NonNull String btnRightString
            , @NonNull final DialogInterface.OnClickListener listener) {

        // Delegates to the image variant with an empty subtitle and image path; as there, touching
        // outside does not close the dialog.
        return showSelectDialogWithImg(context, title, "", "", message, btnLeftString, btnRightString, listener);
    }
    /**
     * Cancelable single-button alert with no dismiss listener.
     */
    public static CommonDialog showAlertDialog(Activity context, String title, @NonNull String message, @NonNull String btnText, DialogInterface.OnClickListener listener) {
        return showAlertDialog(context, title, message, btnText, true, listener);
    }

    public static CommonDialog showAlertDialog(Activity context, String title, @NonNull String message, @NonNull String btnText, boolean cancelAble, DialogInterface.OnClickListener listener) {
        return showAlertDialog(context, title, message, btnText, cancelAble, listener, null);
    }

    /**
     * Builds the dialog through makeAlertDialog, then shows it; a BadTokenException is caught
     * without logging, leaving the returned dialog unshown.
     */
    public static CommonDialog showAlertDialog(Activity context, String title, @NonNull String message, @NonNull String btnText, boolean cancelAble, DialogInterface.OnClickListener listener, DialogInterface.OnDismissListener dismissListener) {
        CommonDialog alertDialog = makeAlertDialog(context, title, message, btnText, cancelAble, listener, dismissListener);
        try {
            alertDialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
        return alertDialog;
    }

    /**
     * Builds a single-button alert without showing it, so the caller can adjust it and call show
     * itself. cancelAble sets back-key cancel and outside-touch cancel together. The OK button
     * dismisses and then reports BUTTON_NEUTRAL; with a null listener it only dismisses.
     */
    public static CommonDialog makeAlertDialog(Context context, String title, @NonNull String message, @NonNull String btnText, boolean cancelAble, DialogInterface.OnClickListener listener, DialogInterface.OnDismissListener dismissListener) {
        final CommonDialog commonDialog;

        commonDialog = new CommonDialog(context, R.style.wegame_dialog);
        if (!(context instanceof Activity) && commonDialog.getWindow() != null) {
            commonDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        commonDialog.setContentView(R.layout.layout_dialog_normal_gj);
        if (cancelAble) {
            commonDialog.setCancelable(true);
            commonDialog.setCanceledOnTouchOutside(true);
        } else {
            commonDialog.setCancelable(false);
            commonDialog.setCanceledOnTouchOutside(false);
        }

        if (TextUtils.isEmpty(title)) {
            commonDialog.findViewById(R.id.title_container).setVisibility(View.GONE);
        } else {
            commonDialog.findViewById(R.id.title_container).setVisibility(View.VISIBLE);
            ((TextView) commonDialog.findViewById(R.id.tv_title)).setText(title);
        }

        ((TextView) commonDialog.findViewById(R.id.tv_message)).setText(message);

        // Unlike the title, the message is always set and msg_container's visibility is left as
        // the layout defines it; the OK row replaces the two-button row.
        commonDialog.findViewById(R.id.choose_container).setVisibility(View.GONE);
        commonDialog.findViewById(R.id.ok_container).setVisibility(View.VISIBLE);
        ((TextView) commonDialog.findViewById(R.id.tv_ok)).setText(btnText);
        commonDialog.findViewById(R.id.action_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                if (listener != null) {
                    listener.onClick(commonDialog, DialogInterface.BUTTON_NEUTRAL);
                }
            }
        });

        // The dismiss listener fires however the dialog closes: the OK button, and the back key or
        // an outside touch when cancelable.
        if (dismissListener != null) {
            commonDialog.setOnDismissListener(dismissListener);
        }
        return commonDialog;
    }

    public static CommonDialog showDialog(Context context, CharSequence title, CharSequence[] items, AdapterView.OnItemClickListener listener) {
        return showDialog(context, title, null, items, listener);
    }

    /**
     * List dialog with an optional title and message above a list of items; tapping an item
     * dismisses the dialog and forwards the tap to the listener. It uses CommonDialog's default
     * theme instead of wegame_dialog and a different layout from the other builders, so ids such
     * as title and message belong to that layout.
     */
    public static CommonDialog showDialog(Context context, CharSequence title, CharSequence message, CharSequence[] items, AdapterView.OnItemClickListener listener) {
        final boolean hasTitle = !TextUtils.isEmpty(title);
        final boolean hasMessage = !TextUtils.isEmpty(message);

        final CommonDialog dialog = new CommonDialog(context);
        dialog.setContentView(R.layout.dialog_normal_layout_gj);

        final TextView dialogTitle = (TextView) dialog.findViewById(R.id.title);
        dialogTitle.setText(title);

        // The title divider is hidden together with the title, so no line is left at the top.
        if (!hasTitle) {
            dialog.findViewById(R.id.title_container).setVisibility(View.GONE);
            dialog.findViewById(R.id.title_divider).setVisibility(View.GONE);
        }

        View dialogContent = dialog.findViewById(R.id.dialog_content);

        // The content is fixed at three quarters of the screen width; for example, a 1080 px
        // screen gives (int)(1080 * .75) = 810 px. requestLayout applies the changed params to the
        // already inflated view.
        dialogContent.getLayoutParams().width = (int) (DeviceUtils.getScreenWidth(context) * .75f);
        dialogContent.requestLayout();

        TextView dialogMessage = (TextView) dialog.findViewById(R.id.message);
        dialogMessage.setText(message);
        // Without a title the centred message stands as the dialog's heading.
        if (!hasTitle) {
            dialogMessage.setGravity(Gravity.CENTER);
        }
        dialog.findViewById(R.id.message_container).setVisibility(hasMessage ? View.VISIBLE : View.GONE);

        setupActions(dialog, items, listener);

        // The item list takes the place of the button row, which is hidden after setupActions has
        // filled the list.
        dialog.findViewById(R.id.dialog_action_container).setVisibility(View.GONE);
        dialog.setCanceledOnTouchOutside(true);

        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
        }

        return dialog;
    }

    public static CommonDialog showDialog(Context context, CharSequence title, CharSequence[] items, int checkedItem, AdapterView.OnItemClickListener listener) {
        return showDialog(context, title, null, items, listener);
    }

    public static CommonDialog showCustomViewDialog(Context context,
                                                    CharSequence title,
                                                    String msg,
                                                    View customView,
                                                    boolean hasEditText,
                                                    CharSequence positiveText,
                                                    CharSequence negativeText,
                                                    final DialogInterface.OnClickListener dialogActionListener) {
        return showCustomViewDialogWithCorner(context, title, msg, customView, hasEditText, positiveText, negativeText, false, dialogActionListener);
    }

    /**
     * Two-button dialog that hosts the caller's customView under an optional title and message.
     * isDialogCorner swaps the backgrounds of the root and the buttons for rounded-corner
     * drawables. Each lookup is null-checked, so a missing view is skipped. Button clicks dismiss,
     * then call dialogActionListener with POSITIVE or NEGATIVE; the listener is called without a
     * null check.
     */
    public static CommonDialog showCustomViewDialogWithCorner(Context context,
                                                    CharSequence title,
                                                    String msg,
                                                    View customView,
                                                    boolean hasEditText,
                                                    CharSequence positiveText,
                                                    CharSequence negativeText,
                                                    boolean isDialogCorner,
                                                    final DialogInterface.OnClickListener dialogActionListener) {
        final CommonDialog commonDialog = new CommonDialog(context, R.style.wegame_dialog);
        if (!(context instanceof Activity) && commonDialog.getWindow() != null) {
            commonDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        commonDialog.setContentView(R.layout.layout_dialog_normal_gj);
        commonDialog.setCanceledOnTouchOutside(false);

        // The left and right bottom-corner drawables go to the negative and positive buttons, and
        // the full bottom-corner drawable to the OK row, matching where each sits at the foot of
        // the dialog.
        if(isDialogCorner){
            View view = commonDialog.findViewById(R.id.root_view);
            if (view != null) {
                view.setBackgroundResource(R.drawable.bg_dialog_corner);
            }
            view = commonDialog.findViewById(R.id.action_negative);
            if (view != null) {
                view.setBackgroundResource(R.drawable.selector_lb_corner_click);
            }
            view = commonDialog.findViewById(R.id.action_positive);
            if (view != null) {
                view.setBackgroundResource(R.drawable.selector_rb_corner_click);
            }
            view = commonDialog.findViewById(R.id.ok_container);
            if (view != null) {
                view.setBackgroundResource(R.drawable.selector_bottom_corner_click);
            }
        }
        if (TextUtils.isEmpty(title)) {
            commonDialog.findViewById(R.id.title_container).setVisibility(View.GONE);
        } else {
            commonDialog.findViewById(R.id.title_container).setVisibility(View.VISIBLE);
            ((TextView) commonDialog.findViewById(R.id.tv_title)).setText(title);
        }

        boolean hasMessage = !TextUtils.isEmpty(msg);
        TextView tvMsg = ((TextView) commonDialog.findViewById(R.id.tv_message));
        // Without a message both the text and its container are hidden, so no empty gap stays
        // above the custom view.
        if (hasMessage) {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(msg);
        } else {
            tvMsg.setVisibility(View.GONE);
            commonDialog.findViewById(R.id.msg_container).setVisibility(View.GONE);
        }
        commonDialog.findViewById(R.id.custom_view_container).setVisibility(View.VISIBLE);
        commonDialog.findViewById(R.id.choose_container).setVisibility(View.GONE);
        LinearLayout rlCustomViewContainer = (LinearLayout) commonDialog.findViewById(R.id.custom_view_container);
        // addView throws IllegalStateException if customView already has a parent, so the view
        // passed in must not be attached elsewhere.
        rlCustomViewContainer.addView(customView);



        TextView tvNegative = (TextView) commonDialog.findViewById(R.id.tv_negative);
        TextView tvPositive = (TextView) commonDialog.findViewById(R.id.tv_positive);
        // An empty negative text hides only the label; the action_negative area around it keeps
        // its visibility and click handler.
        if (TextUtils.isEmpty(negativeText)) {
            tvNegative.setVisibility(View.GONE);
        } else {
            tvNegative.setText(negativeText);
            tvNegative.setVisibility(View.VISIBLE);
        }

        // For the positive side the whole action area is hidden when positiveText is empty, not
        // just the label.
        commonDialog.findViewById(R.id.action_positive).setVisibility(TextUtils.isEmpty(positiveText) ? View.GONE : View.VISIBLE);
        tvPositive.setText(positiveText);
        commonDialog.findViewById(R.id.action_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();

                dialogActionListener.onClick(commonDialog, DialogInterface.BUTTON_NEGATIVE);
            }
        });
        commonDialog.findViewById(R.id.action_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                dialogActionListener.onClick(commonDialog, DialogInterface.BUTTON_POSITIVE);
            }
        });
        // choose_container was hidden above; showing it again here leaves the two-button row as
        // the final state, with the OK row hidden.
        commonDialog.findViewById(R.id.choose_container).setVisibility(View.VISIBLE);
        commonDialog.findViewById(R.id.ok_container).setVisibility(View.GONE);

        // Asks for the soft keyboard to open when the window gains focus, for custom views that
        // hold an input field.
        if (hasEditText) {
            commonDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        try {
            commonDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        return commonDialog;
    }

    public static CommonDialog showBottomDialog(Context context, final CharSequence[] items, AdapterView.OnItemClickListener listener) {
        return showBottomDialog(context, items, listener, null);
    }

    /**
     * Bottom action sheet: full width, bottom gravity and a transparent window background, so only
     * the list and the cancel button drawn by the layout show. Tapping a row dismisses the sheet,
     * then forwards the tap to the listener. The cancel button only dismisses and sends no
     * callback.
     */
    public static CommonDialog showBottomDialog(Context context, final CharSequence[] items, AdapterView.OnItemClickListener listener, ItemUpdater updater) {
        final CommonDialog dialog = new CommonDialog(context, R.style.wegame_dialog);
        dialog.setContentView(R.layout.dialog_layout_bottom_gj);
        dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setGravity(Gravity.BOTTOM);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        cancel.setBackgroundResource(R.drawable.corner10px_white_bg);
        cancel.setText(context.getString(R.string.cancel));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ListView listView = (ListView) dialog.findViewById(R.id.listview);
        ViewGroup.LayoutParams lp = listView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        listView.setLayoutParams(lp);
        dialog.bindList(listView);
        final AdapterView.OnItemClickListener itemClickListener = listener;

        // Rows are recycled through convertView, so updater runs on every bind and must reset any
        // state it set on a row for another position.
        ExpandableArrayAdapter arrayAdapter = new ExpandableArrayAdapter<CharSequence>(context, R.layout.item_dialog_bottom_gj, R.id.text, items) {
            @Override
            @NonNull
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View itemRootView = super.getView(position, convertView, parent);
                if (updater != null) {
                    updater.update(itemRootView, position);
                }
                return itemRootView;
            }
        };

        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // A null listener still lets the tap close the sheet.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
        dialog.setCanceledOnTouchOutside(true);

        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
        return dialog;
    }

    /**
     * Fills the dialog_items list, hiding it for null or empty items. The height wraps its content
     * until the rows would pass 285 dp, then it is capped so the list scrolls. For example, with a
     * 150 px item height and an 855 px cap (285 dp at density 3), five items need 750 px and wrap;
     * six need 900 px and are capped at 855.
     */
    private static void setupActions(final CommonDialog dialog, CharSequence[] items, final AdapterView.OnItemClickListener listener) {
        final Context context = dialog.getContext();
        final ListView actionList = (ListView) dialog.findViewById(R.id.dialog_items);
        dialog.bindList(actionList);

        if (items == null || items.length == 0) {
            actionList.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams lp = actionList.getLayoutParams();
            float itemHeight = context.getResources().getDimension(R.dimen.list_dialog_action_item_height);
            int maxHeight = (int) (DeviceUtils.dp2px(context, 285));
            if (itemHeight * items.length <= maxHeight) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                lp.height = maxHeight;
            }
            actionList.requestLayout();

            ExpandableArrayAdapter arrayAdapter = new ExpandableArrayAdapter<CharSequence>(context, R.layout.dialog_item_layout_gj, R.id.dialog_item_text, items);


            final AdapterView.OnItemClickListener itemClickListener = listener;
            actionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dialog.dismiss();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(parent, view, position, id);
                    }
                }
            });
            actionList.setAdapter(arrayAdapter);
        }
    }

    /**
     * Wires a positive and negative button pair: it sets both labels, adds click handlers that
     * dismiss and then report their button, and sets a cancel listener. An empty negativeText
     * falls back to the cancel string resource; a null listener means clicks only dismiss.
     */
    private static void setupDialogBtn(Context context, final CommonDialog dialog, CharSequence positiveText, CharSequence negativeText, final DialogInterface.OnClickListener dialogActionListener) {
        TextView positive = (TextView) dialog.findViewById(R.id.positive_text);
        positive.setText(positiveText);
        View positiveBtn = dialog.findViewById(R.id.action_positive);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (dialogActionListener != null) {
                    dialogActionListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });

        TextView negative = (TextView) dialog.findViewById(R.id.negative_text);
        negative.setText(TextUtils.isEmpty(negativeText) ? context.getResources().getString(R.string.cancel) : negativeText);
        View negativeBtn = dialog.findViewById(R.id.action_negative);
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (dialogActionListener != null) {
                    dialogActionListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        });

        // With no positive text the negative button fills the row alone: the divider and positive
        // button are hidden, the background is rounded on both sides, and the text is recoloured
        // and resized using a pixel size read from a dimension resource.
        if (TextUtils.isEmpty(positiveText)) {
            dialog.findViewById(R.id.dialog_btn_divider).setVisibility(View.GONE);
            positiveBtn.setVisibility(View.GONE);
            negativeBtn.setBackgroundResource(R.drawable.dialog_round_left_right_selector);
            Resources resources = negative.getResources();
            negative.setTextColor(resources.getColor(R.color.list_dialog_color_25));
            negative.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.list_dialog_text_size_3));
        } else {
            negativeBtn.setBackgroundResource(R.drawable.dialog_round_left_selector);
            positiveBtn.setBackgroundResource(R.drawable.dialog_round_right_selector);
        }
        // The back key or an outside touch is reported as BUTTON_NEGATIVE. The buttons call
        // dismiss(), which does not trigger the cancel listener, so a button press is reported
        // only once.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (dialogActionListener != null) {
                    dialogActionListener.onClick(dialogInterface, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        });
    }

    /**
     * Shows a loading layout and returns the dialog so the caller can dismiss it when the work
     * ends; an outside touch also closes it.
     */
    public static CommonDialog showLoadingDialog(Activity activity) {
        final CommonDialog commonDialog = new CommonDialog(activity, R.style.wegame_dialog);

        commonDialog.setContentView(R.layout.layout_dialog_loading_gj);
        commonDialog.setCanceledOnTouchOutside(true);

        try {
            commonDialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
        return commonDialog;
    }

}
