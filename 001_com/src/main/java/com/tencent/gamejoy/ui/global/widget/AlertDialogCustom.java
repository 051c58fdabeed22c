/*
 * Builds a Dialog whose layout depends on the show method called: showSingleButton,
 * showDoubleButton, or the list variants showListDialog and showAdapterDialog. Each one inflates
 * its layout and fills the title icon, buttons and body from the shared Configuration. It then
 * hands the view to applyTitleAndShow, which sets the title text and installs the view as the
 * dialog content; the caller still has to call show() to display it. Configuration uses -1 for an
 * unset resource id and an empty string for unset text. dismiss() clears the stored context, and
 * show() displays nothing while context is null.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.gamejoy.R;

import java.util.List;

/**
 * 显示自定义提示框的自定义控件类
 * 
 */
public class AlertDialogCustom extends Dialog {

    /**
     * 设置弹窗要求显示哪些样式的配置类
     * 
     */
    public static class Configuration {

        /**
         * When true, message is parsed with Html.fromHtml before display; it has no effect on
         * messageResId.
         */
        public boolean isHtml = false;

        /**
         * String resource for the body text; -1 means unset. If message is also non-empty, message
         * wins because it is applied afterwards.
         */
        public int messageResId = -1;

        public String message = "";

        /**
         * Drawable decoded into the title bar's dialog_icon. The button dialogs use it only when
         * the title bar is kept; the list dialog uses it whenever showTitle is true.
         */
        public int iconResId = -1;

        /**
         * Layout inflated through the ViewStub in place of the text body; when it is set, both
         * messageResId and message are ignored.
         */
        public int contentLayoutResId = -1;

        /**
         * Title string resource; a non-empty title overrides it in applyTitleAndShow.
         */
        public int titleResId = -1;

        public String title = "";

        /**
         * The button dialogs hide the title bar unless this is true and a title id or non-empty
         * title is set; the list dialog checks only this flag.
         */
        public boolean showTitle = true;

        /**
         * 0 uses the Button views with text and background. 1 uses the ImageView variants, which
         * get only a background. When attaching the listener, any value other than 0 targets the
         * image view.
         */
        public int buttonStyle = 0;

        /**
         * Index 0 is a string resource for the button text (style 0 only) and index 1 is a
         * background resource; -1 leaves either one at the layout default.
         */
        public int[] okButtonResIds = {-1, -1};

        /**
         * Same two-slot layout as okButtonResIds, applied to the cancel button of the
         * double-button dialog.
         */
        public int[] cancelButtonResIds = {-1, -1};

        /** 特殊按钮的枚举 */
        public static enum SPECIALBUTTON {

            /** 无 */
            NO_GUIDE(0),

            /** 左边覆盖 */
            LEFT_GUIDE(1),

            /** 右边覆盖 */
            RIGHT_GUIDE(2);

            /**
             * The int argument is not stored; the dialog compares these constants by identity.
             */
            SPECIALBUTTON(int value) {}

        };

        /** 默认无对象覆盖 */
        public SPECIALBUTTON specialButton = SPECIALBUTTON.NO_GUIDE;

    }

    /**
     * Never null after construction, because the constructor substitutes a default Configuration.
     */
    Configuration config;

    /**
     * Used for inflation, resources and the Activity checks in show(); dismiss() sets it to null.
     */
    Context context;

    /**
     * Set by applyTitleAndShow. getContentViewById returns null until one of the show methods has
     * built a layout.
     */
    View contentView;

    public AlertDialogCustom(Context context, int theme, Configuration config) {
        super(context, theme);
        this.context = context;
        // A null config falls back to the defaults: title shown, no text, no icon and the layout's
        // own buttons.
        this.config = config != null ? config : new Configuration();
    }

    /**
     * show a custom dialog with one button only
     * 
     * @param okListener
     */
    public void showSingleButton(View.OnClickListener okListener) {
        // The service is looked up by its string name, which is the same value as
        // Context.LAYOUT_INFLATER_SERVICE used by the other builders.
        View singlealertbutton = ((LayoutInflater) context.getSystemService("layout_inflater"))
                .inflate(R.layout.alert_dialog_single_button,
                        (ViewGroup) findViewById(R.id.alert_single_base));

        /* show the pop if title is not null */
        boolean showTitle = config.showTitle;
        // The title bar stays only with showTitle and some title. For example, showTitle true with
        // title "" and titleResId -1 takes the else branch and hides the bar.
        if (showTitle && (config.titleResId != -1 || (config.title != null && config.title.length() != 0))) {
            /* show the image if there is */
            int iconResId = config.iconResId;
            if (iconResId != -1) {
                ImageView img = (ImageView) singlealertbutton.findViewById(R.id.dialog_icon);
                Bitmap theCustomIcon;
                // Any decoding failure, including Errors since Throwable is caught, is logged and
                // leaves the layout's default icon.
                try {
                    theCustomIcon = BitmapFactory.decodeResource(context.getResources(), iconResId);
                    img.setImageBitmap(theCustomIcon);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else {
            singlealertbutton.findViewById(R.id.alertTitleLayout).setVisibility(View.GONE);
            // The divider becomes INVISIBLE rather than GONE, so it still takes up its space in
            // the layout.
            singlealertbutton.findViewById(R.id.alertTitleDivider).setVisibility(View.INVISIBLE);
        }

        ImageView imageView = (ImageView) singlealertbutton.findViewById(R.id.SingleAlertImageOKSubmit);
        Button button = (Button) singlealertbutton.findViewById(R.id.SingleAlertButtonOKSubmit);
        int[] okButtonResIds = config.okButtonResIds;
        // The button is customized only if at least one of the two ids is set; otherwise the
        // layout's default button is left untouched.
        if (okButtonResIds[0] != -1 || okButtonResIds[1] != -1) {

            if (config.buttonStyle == 0) {

                if (okButtonResIds[0] != -1) {
                    button.setText(okButtonResIds[0]);
                    button.setOnClickListener(okListener);
                }

            }

            // The background id decides which of the Button and the ImageView is visible; with
            // only a text id, the layout's default visibility is kept.
            if (okButtonResIds[1] != -1) {
                /* show one button */
                if (config.buttonStyle == 0) {
                    button.setBackgroundResource(okButtonResIds[1]);
                    button.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);

                } else if (config.buttonStyle == 1) {
                    imageView.setBackgroundResource(okButtonResIds[1]);
                    imageView.setVisibility(View.VISIBLE);
                    button.setVisibility(View.GONE);
                }

            }

        }

        // The listener is attached here regardless of the ids, so the view matching buttonStyle
        // always receives it, even when no ids were set.
        if (config.buttonStyle == 0) {

            button.setOnClickListener(okListener);
        } else {
            imageView.setOnClickListener(okListener);
        }

        TextView content = (TextView) singlealertbutton.findViewById(R.id.alert_dailog_contentTextView);

        // A custom content layout replaces the text view entirely; the ViewStub inflates that
        // layout when it is made visible.
        if (config.contentLayoutResId != -1) {
            content.setVisibility(View.GONE);
            ViewStub viewStub = (ViewStub) singlealertbutton.findViewById(R.id.viewstub);
            viewStub.setLayoutResource(config.contentLayoutResId);
            // -1 is View.NO_ID, so the inflated view keeps the id from its own layout instead of
            // taking the stub's.
            viewStub.setInflatedId(-1);
            viewStub.setVisibility(View.VISIBLE);

        } else {

            // Both text sources may be set; the string message is applied last and so replaces the
            // resource text.
            if (config.messageResId != -1) {
                content.setText(config.messageResId);
            }
            if (config.message != null && !config.message.equals("")) {
                if (config.isHtml) {
                    content.setText(Html.fromHtml(config.message));
                } else {
                    content.setText(config.message);
                }

            }
        }
        // This installs the view as the dialog content; showing still needs a separate show()
        // call.
        applyTitleAndShow(singlealertbutton);

    }

    /**
     * Applies the title only when showTitle is true, with a non-empty title string overriding
     * titleResId. It then stores the layout in contentView and sets it as the dialog content. It
     * does not call show().
     */
    private void applyTitleAndShow(View layout) {
        TextView title = (TextView) layout.findViewById(R.id.alertTitleTextView);
        if (config.showTitle) {
            if (config.titleResId != -1) {
                title.setText(config.titleResId);

            }
            if (config.title != null && !config.title.equals("")) {
                title.setText(config.title);
            }
        }
        this.contentView = layout;
        this.setContentView(contentView);
    }

    /**
     * Finds a view inside the built layout, such as one from the custom content layout once the
     * stub has inflated. Returns null before any show method has built a layout.
     */
    public View getContentViewById(int resId) {
        if (contentView != null) {
            return this.contentView.findViewById(resId);
        }
        return null;
    }

    /**
     * The whole build runs inside a try block. If any step throws, the error is logged and
     * contentView stays unset.
     */
    public void showDoubleButton(android.view.View.OnClickListener okListener, android.view.View.OnClickListener cancelListener) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View alerttwobuttons;
        try {
            alerttwobuttons = inflater.inflate(R.layout.alert_dialog_double_button, (ViewGroup) findViewById(R.id.alert_double_base));

            /* show the pop if title is not null */
            boolean showTitle = config.showTitle;
            // Same rule for keeping the title bar as in the single-button dialog.
            if (showTitle && (config.titleResId != -1 || (config.title != null && config.title.length() != 0))) {
                /* show the image if there is */
                int iconResId = config.iconResId;
                if (iconResId != -1) {
                    ImageView img = (ImageView) alerttwobuttons.findViewById(R.id.dialog_icon);
                    Bitmap theCustomIcon;
                    try {
                        theCustomIcon = BitmapFactory.decodeResource(context.getResources(), iconResId);
                        img.setImageBitmap(theCustomIcon);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            } else {
                alerttwobuttons.findViewById(R.id.alertTitleLayout).setVisibility(View.GONE);
                alerttwobuttons.findViewById(R.id.alertTitleDivider).setVisibility(View.INVISIBLE);
            }

            // The layout holds a normal and a guide variant of each button; specialButton picks
            // the pair to use and hides the other views.
            Button okButton = null;
            Button normalOkButton = (Button) alerttwobuttons.findViewById(R.id.AlertButtonOKSubmit);
            Button cancelButton = (Button) alerttwobuttons.findViewById(R.id.AlertButtonCancelSubmit);
            Button okButtonGuide = (Button) alerttwobuttons.findViewById(R.id.AlertButtonOKSubmitGuide);
            Button cancelButtonGuide = (Button) alerttwobuttons.findViewById(R.id.AlertButtonCancelSubmitGuide);

            // LEFT_GUIDE pairs the guide ok button with the normal cancel button. RIGHT_GUIDE
            // pairs the normal ok button with the guide cancel button. NO_GUIDE uses both normal
            // buttons.
            if (config.specialButton == Configuration.SPECIALBUTTON.LEFT_GUIDE) {
                normalOkButton.setVisibility(View.GONE);
                cancelButtonGuide.setVisibility(View.GONE);
                okButton = okButtonGuide;
            } else if (config.specialButton == Configuration.SPECIALBUTTON.RIGHT_GUIDE) {
                okButtonGuide.setVisibility(View.GONE);
                cancelButtonGuide.setVisibility(View.GONE);
                cancelButton = cancelButtonGuide;
                okButton = normalOkButton;
            } else if (config.specialButton == Configuration.SPECIALBUTTON.NO_GUIDE) {
                okButtonGuide.setVisibility(View.GONE);
                cancelButtonGuide.setVisibility(View.GONE);
                okButton = normalOkButton;
            } else {
                // Reached only when specialButton is null. okButton then stays null, so the check
                // below returns before any content is set.
                cancelButton = null;
            }

            if (okButton == null || cancelButtonGuide == null) {
                return;
            }

            // Forces the chosen pair visible. RIGHT_GUIDE relies on this, because the cancel guide
            // button was hidden above before being chosen.
            okButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);

            ImageView imageViewOKButton = (ImageView) alerttwobuttons.findViewById(R.id.AlertImageOKSubmit);
            ImageView imageViewCancelButton = (ImageView) alerttwobuttons.findViewById(R.id.AlertImageCancelSubmit);
            View btn = okButton;
            int[] okButtonResIds = config.okButtonResIds;
            // With no ok ids set, only the listener is attached: to the Button for style 0 and to
            // the image view otherwise.
            if (okButtonResIds[0] == -1 && okButtonResIds[1] == -1) {

                if (config.buttonStyle == 0)
                    btn = okButton;
                else
                    btn = imageViewOKButton;

                btn.setOnClickListener(okListener);
            } else {

                // Text is applied only in style 0; the image variant shows just its background.
                if (config.buttonStyle == 0) {

                    if (okButtonResIds[0] != -1) {
                        okButton.setText(okButtonResIds[0]);
                        okButton.setOnClickListener(okListener);
                    }

                }

                // For example, style 1 with okButtonResIds {-1, bg} shows the image view with bg,
                // hides the Button and attaches okListener to the image.
                if (okButtonResIds[1] != -1) {
                    if (config.buttonStyle == 0) {
                        okButton.setBackgroundResource(okButtonResIds[1]);
                        okButton.setVisibility(View.VISIBLE);
                        imageViewOKButton.setVisibility(View.GONE);
                        btn = okButton;
                        btn.setOnClickListener(okListener);

                    } else if (config.buttonStyle == 1) {

                        imageViewOKButton.setBackgroundResource(okButtonResIds[1]);
                        imageViewOKButton.setVisibility(View.VISIBLE);
                        okButton.setVisibility(View.GONE);
                        btn = imageViewOKButton;
                        btn.setOnClickListener(okListener);
                    }

                }

            }

            // set cancel button config
            int[] cancelButtonResIds = config.cancelButtonResIds;
            // The cancel button follows the same rules as the ok button, using cancelButtonResIds
            // and cancelListener.
            View cancelBtn = cancelButton;
            if (cancelButtonResIds[0] == -1 && cancelButtonResIds[1] == -1) {

                if (config.buttonStyle == 0)
                    cancelBtn = cancelButton;
                else
                    cancelBtn = imageViewCancelButton;

                cancelBtn.setOnClickListener(cancelListener);
            } else {

                if (config.buttonStyle == 0) {

                    if (cancelButtonResIds[0] != -1) {
                        cancelButton.setText(cancelButtonResIds[0]);
                        cancelButton.setOnClickListener(cancelListener);
                    }

                }

                if (cancelButtonResIds[1] != -1) {
                    if (config.buttonStyle == 0) {
                        cancelButton.setBackgroundResource(cancelButtonResIds[1]);
                        cancelButton.setVisibility(View.VISIBLE);
                        imageViewCancelButton.setVisibility(View.GONE);
                        cancelBtn = cancelButton;
                        cancelBtn.setOnClickListener(cancelListener);

                    } else if (config.buttonStyle == 1) {

                        imageViewCancelButton.setBackgroundResource(cancelButtonResIds[1]);
                        imageViewCancelButton.setVisibility(View.VISIBLE);
                        cancelButton.setVisibility(View.GONE);
                        cancelBtn = imageViewCancelButton;
                        cancelBtn.setOnClickListener(cancelListener);
                    }

                }

            }

            // The body follows the same precedence as in the single-button dialog: a custom layout
            // first, then the message resource, then the message string.
            TextView content = (TextView) alerttwobuttons.findViewById(R.id.alert_dailog_contentTextView);

            if (config.contentLayoutResId != -1) {
                content.setVisibility(View.GONE);
                ViewStub viewStub = (ViewStub) alerttwobuttons.findViewById(R.id.viewstub);
                viewStub.setLayoutResource(config.contentLayoutResId);
                viewStub.setInflatedId(-1);
                viewStub.setVisibility(View.VISIBLE);

            } else {

                if (config.messageResId != -1) {
                    content.setText(config.messageResId);
                }
                if (config.message != null && !config.message.equals("")) {
                    if (config.isHtml) {
                        content.setText(Html.fromHtml(config.message));
                    } else {
                        content.setText(config.message);
                    }

                }
            }
            applyTitleAndShow(alerttwobuttons);
        } catch (Throwable e) {
            // Failures such as a view id missing from the layout end here and are only logged.
            e.printStackTrace();
        }

    }

    /**
     * show dialog
     */
    @Override
    public void show() {
        // Window settings are applied before super.show() so they take effect on the window being
        // shown.
        Window window = getWindow();
        if (window != null) {

            window.clearFlags(262144);

            if (!(context instanceof Activity)) {
                // 不在Activity的环境中显示Dialog，需要设置为系统提示的类型
                getWindow().setType(2003);
            }

            // 关闭窗口动画
            window.setWindowAnimations(0);

        }

        // Set on every show, so touches outside never cancel this dialog, whatever an earlier call
        // configured.
        setCanceledOnTouchOutside(false);
        try {
            // Nothing is shown while context is null, as after dismiss(), or while the hosting
            // Activity is finishing.
            if (context != null) {
                if (context instanceof Activity){
                    if( !((Activity)context).isFinishing()){
                        super.show();
                    }
                    
                }else{
                    super.show();
                }
                
            }

        } catch (Exception e) {
            // If showing throws, the error is logged and the dialog is dismissed, which also
            // clears context.
            e.printStackTrace();
            dismiss();
        }

    }

    /**
     * Wraps the raw list in a CustomArrayAdapter that uses the alert_list_info row layout and its
     * name text view, then builds the list dialog.
     */
    @SuppressWarnings("rawtypes")
    public void showListDialog(List myList, AdapterView.OnItemClickListener clickListener) {
        CustomArrayAdapter listViewAdapter = new CustomArrayAdapter(context, R.layout.alert_list_info, R.id.AlertTitleNameTextView, myList);
        setupListView(listViewAdapter, clickListener);
    }

    /**
     * Uses an adapter supplied by the caller with the same list layout and title handling as
     * showListDialog.
     */
    public void showAdapterDialog(BaseAdapter adapter, AdapterView.OnItemClickListener listener) {
        setupListView(adapter, listener);
    }

    /**
     * Unlike the button dialogs, this shows the title bar whenever showTitle is true, even with no
     * title text. When showTitle is false, the layout's default visibility is kept.
     */
    @SuppressWarnings("rawtypes")
    private void setupListView(BaseAdapter adapter, AdapterView.OnItemClickListener listener) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View list = inflater.inflate(R.layout.alert_list1, (ViewGroup) findViewById(R.id.LinearLayout01));

        /* show the pop if title is not null */
        if (config.showTitle) {
            list.findViewById(R.id.alertListTitleLayout).setVisibility(View.VISIBLE);
            /* show the image if there is */
            int iconResId = config.iconResId;
            if (iconResId != -1) {
                ImageView img = (ImageView) list.findViewById(R.id.dialog_icon);
                Bitmap theCustomIcon;
                try {
                    theCustomIcon = BitmapFactory.decodeResource(context.getResources(), iconResId);
                    img.setImageBitmap(theCustomIcon);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        ListView selectListView = (ListView) list.findViewById(R.id.AlertItems);
        selectListView.setAdapter(adapter);
        // A null listener leaves the list without an item click handler from this dialog.
        if (listener != null) {
            selectListView.setOnItemClickListener(listener);
        }
        applyTitleAndShow(list);
    }

    /**
     * Context is cleared before the base dismiss, so a later show() displays nothing. The show
     * methods also need context for inflation, so they cannot rebuild the layout afterwards.
     */
    @Override
    public void dismiss() {
        context = null;
        super.dismiss();
    }

}
