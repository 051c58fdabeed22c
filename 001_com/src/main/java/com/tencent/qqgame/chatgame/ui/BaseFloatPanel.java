/*
 * Base floating panel that wraps a subclass's content in a shared dialog frame with a title bar.
 * It picks layout, listeners and background from the platform factory's version, 1 or 0. The
 * constructor measures the display, inflates the frame, binds the title views and sets the width
 * to full screen, so a later setContentView only inserts content into the frame. Title helpers
 * read fields filled by bindTitleViews, so which controls exist depends on the version. finish
 * posts a dismissal task to the main-thread handler, and endPanel marks the panel finished and
 * closes the shared progress dialog.
 */
package com.tencent.qqgame.chatgame.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.widget.CustomProgressDialog;
import com.tencent.qqgamemi.plugin.support.v6.app.FloatPanel;

public class BaseFloatPanel extends FloatPanel
{

    private DisplayMetrics metrics = new DisplayMetrics();
    private ViewGroup contentRoot = null;
    private View titleView = null;
    private TextView titleText = null;
    private View closeView = null;
    private View backView = null;
    private View backImage = null;
    private View contentView = null;
    private View dialogView = null;
    private LinearLayout titleContainer = null;
    /**
     * Set while the base fields initialize, so a subclass override runs before the subclass's own
     * fields exist; an override returning a constant, such as ChatMainDialog's "2000", still takes
     * effect.
     */
    public String reportId = getReportId();
    /**
     * Set only by endPanel and read by isFinished; nothing here resets it.
     */
    private boolean isF = false;
    /**
     * Bound to the main looper, so tasks posted through runOnUIThread run on the UI thread
     * whichever thread posts them.
     */
    protected Handler uiHandler = new PanelHandler(this, Looper.getMainLooper());
    public String title = "";
    FinishaNoticeCallback finishCallback;

    public BaseFloatPanel(Context context)
    {
        super(context);
        try
        {
            // Any exception from this debug log is swallowed; the version checks below call
            // getPlatformFactory again without a guard.
            LogUtil.d("devuser_baseFloat", "" + DataModel.getPlatformFactory());
        } catch (Exception e)
        {
        }
        // Version 1 uses the panel background drawable; version 0 and any other value leave the
        // background unchanged.
        if (DataModel.getPlatformFactory().getVersion() == 1)
        {
            this.setBackgroundResource(R.drawable.joy_qmi_dialog_bg);
        } else if (DataModel.getPlatformFactory().getVersion() == 0)
        {

        }

        // Passing false makes inflateLayout strip the inflated frame's own background.
        initFloat(context, false);

    }

    public BaseFloatPanel(Context context, boolean usePanelBg)
    {
        super(context);
        if (DataModel.getPlatformFactory().getVersion() == 1)
        {
            this.setBackgroundResource(R.drawable.joy_qmi_dialog_bg);
        } else if (DataModel.getPlatformFactory().getVersion() == 0)
        {

        }

        initFloat(context, usePanelBg);

    }

    private void initFloat(Context context, boolean usePanelBg)
    {
        WindowManager windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        Display display = windowManager.getDefaultDisplay();
        // Metrics must be filled before inflateLayout, whose last step copies widthPixels into the
        // window width.
        display.getMetrics(metrics);
        inflateLayout(context, usePanelBg);

    }

    protected boolean isFloatLayout()
    {
        return false;
    }

    private void inflateLayout(Context context, boolean usePanelBg)
    {

        LayoutInflater inflater = this.getLayoutInflater();
        // Returns false here; a subclass returning true gets the float dialog layout and, on
        // version 1, a transparent title bar without its divider line.
        if (isFloatLayout())
        {
            dialogView = inflater.inflate(R.layout.chatplug_base_float_dialog, null);

        } else
        {
            dialogView = inflater.inflate(R.layout.chatplug_base_dialog, null);
        }
        // Fills the title fields that setTitle, setTitleMode, setTitleMenu and addTitleButton read
        // later.
        bindTitleViews(dialogView);
        if (!usePanelBg)
        {
            dialogView.setBackgroundDrawable(null);
        }
        if (DataModel.getPlatformFactory().getVersion() == 1)
        {
            View root = findViewById(R.id.chatplug_root);
            if (root != null)
                root.setBackgroundDrawable(null);

            dialogView.setPadding(0, 0, 0, 0);
        } else if (DataModel.getPlatformFactory().getVersion() == 0)
        {
        }

        // Calls the two-argument setContentView, which this class does not override, so the frame
        // becomes the window content; the one-argument overrides below instead insert content into
        // this frame.
        this.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // By default the keyboard stays hidden and the panel is not resized; a subclass with text
        // input can call setSoftInputAdjust(true).
        setSoftInputAdjust(false);

        getGroupId();
    }

    public void setSoftInputAdjust(boolean isResize)
    {
        WindowManager.LayoutParams lp = getAttributes();
        // true hides the keyboard at first and resizes the panel when it appears; false keeps it
        // always hidden and leaves the layout untouched.
        if (isResize)
        {
            lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        } else
        {
            lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        }
    }

    private void getGroupId()
    {
        WindowManager.LayoutParams lp = getAttributes();
        // Stretches the panel to the full display width measured in initFloat.
        lp.width = metrics.widthPixels;
    }

    private void bindTitleViews(View root)
    {

        // Looked up for both versions; registerLifecycleCallbacks adds every content view to it.
        contentRoot = (ViewGroup) root.findViewById(R.id.base_dialog_root);
        if (DataModel.getPlatformFactory().getVersion() == 1)
        {
            titleView = root.findViewById(R.id.main_base_dialog_title);
            if (isFloatLayout())
            {
                // Fully transparent white leaves the title area clear over the float layout.
                titleView.setBackgroundColor(Color.parseColor("#00ffffff"));
                titleView.findViewById(R.id.chat_plug_joy_title_view_line).setVisibility(View.GONE);
            }
            titleText = (TextView) root.findViewById(R.id.title_text);
            // On version 1 the title text acts as a back control and the close field is hidden; on
            // version 0 the close button cancels and the back field toggles.
            titleText.setOnClickListener(new FloatPanelBackClickListener(this));
            closeView = root.findViewById(R.id.title_close_field);
            closeView.setVisibility(View.GONE);

            backView = root.findViewById(R.id.title_back);
            backView.setOnClickListener(new PanelOkClickListener(this));
            backView.setVisibility(View.VISIBLE);
            titleContainer = (LinearLayout) root.findViewById(R.id.title_ll_container);
            backImage = (ImageView) root.findViewById(R.id.chatplug_title_back);
        } else if (DataModel.getPlatformFactory().getVersion() == 0)
        {
            titleView = root.findViewById(R.id.chatplug_base_dialog_title);
            titleText = (TextView) root.findViewById(R.id.chatplug_title_text);
            titleText.setOnClickListener(new NoOpPanelClickListener(this));
            closeView = root.findViewById(R.id.chatplug_title_close);
            closeView.setOnClickListener(new PanelCancelClickListener(this));
            backView = root.findViewById(R.id.chatplug_title_back_field);
            backView.setOnClickListener(new PanelToggleClickListener(this));
            titleContainer = (LinearLayout) root.findViewById(R.id.chatplug_title_ll_container);
            backImage = (ImageView) root.findViewById(R.id.chatplug_title_back);
        }
        titleView.setVisibility(View.VISIBLE);

    }

    protected void exitPanel()
    {
        finish();

    }

    public void showNotice(String url, String id, boolean isOnline)
    {
        DataModel.getPlatformFactory().openWithFlag(getContext(), url, id, isOnline);
    }

    public void refreshData()
    {

        DataModel.getPlatformFactory().pause(getContext());
    }

    /**
     * @param mode 2: the panel takes the whole screen height; otherwise it wraps its content.
     */
    public void setHeightMode(int mode)
    {
        WindowManager.LayoutParams lp = getAttributes();
        lp.height = mode == 2 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Shows or hides the action buttons at the right of the title.
     */
    public void setActionVisibility(int visibility)
    {
        if (titleContainer != null)
        {
            titleContainer.setVisibility(visibility);
        }
    }

    public void setTitleVisible(boolean visible)
    {
        if (titleView != null)
        {
            if (visible)
            {
                titleView.setVisibility(View.VISIBLE);
            } else
            {
                titleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * @param mode 1，隐藏返回箭头并禁用返回区域；2，显示返回箭头
     */
    public void setTitleMode(int mode)
    {
        // Mode 2 shows the arrow but does not make the back area clickable again, so mode 1
        // followed by mode 2 leaves it unclickable; any other mode changes nothing.
        if (mode == 1)
        {
            if (backImage != null)
                backImage.setVisibility(View.GONE);
            if (backView != null)
                backView.setClickable(false);
        } else if (mode == 2)
        {
            if (backImage != null)
                backImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setContentView(int layoutResID)
    {
        // Inflated without a parent, so registerLifecycleCallbacks can add it to contentRoot with
        // its own layout params.
        contentView = getLayoutInflater().inflate(layoutResID, null);
        registerLifecycleCallbacks();
    }

    @Override
    public void setContentView(View view) {
        contentView = view;
        registerLifecycleCallbacks();
    }


    public void setTitle(String title)
    {
        titleText.setText(title);
    }

    public void setTitleRes(int resId)
    {
        titleText.setText(resId);
    }

    public View getTitleView()
    {
        return titleView;
    }

    public View getDialogView()
    {
        return dialogView;
    }

    private void registerLifecycleCallbacks()
    {
        // Index 1 places the content after the first child of the frame root, which must already
        // have at least one child or addView throws IndexOutOfBoundsException.
        contentRoot.addView(contentView, 1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    protected final void setTitleMenu(Drawable menu, View.OnClickListener onClickListener)
    {
        // The menu icon becomes visible only once a drawable and listener are set here.
        ImageView menuView = (ImageView) titleView.findViewById(R.id.title_menu);

        menuView.setImageDrawable(menu);
        menuView.setOnClickListener(onClickListener);
        menuView.setVisibility(View.VISIBLE);
    }

    protected final void setTitleMenuStyle()
    {
        ImageView menuView = (ImageView) titleView.findViewById(R.id.title_menu);
        // Pins the menu icon to the right edge, vertically centred, and replaces its previous
        // layout params.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        menuView.setLayoutParams(lp);
        menuView.setBackgroundResource(R.drawable.chatplug_title_field_bg_toprightcorner);
    }

    public final void setCloseVisible(int visibility)
    {
        closeView.setVisibility(visibility);
    }

    public final LinearLayout getTitleContainer()
    {
        return titleContainer;
    }

    public void addTitleButton(View button, View.OnClickListener onClickListener)
    {
        if (titleContainer != null)
        {
            titleContainer.addView(button);
            // While the close control is showing, the button gets a right margin equal to the
            // close field width so it sits beside that field.
            if (closeView.getVisibility() != View.GONE)
            {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, (int) getContext().getResources().getDimension(R.dimen.chatplug_close_field_width), 0);
                button.setLayoutParams(lp);
            }
            if (onClickListener != null)
                button.setOnClickListener(onClickListener);
        }

    }

    @Override
    public void finish()
    {
        super.finish();
        // Dismissal is posted rather than run directly, so it happens on the main thread after the
        // current message has finished.
        this.runOnUIThread(new FloatPanelDelayedDismissTask(this));
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    public void runOnUIThread(Runnable runnable)
    {
        uiHandler.post(runnable);
    }

    public void endPanel()
    {
        isF = true;
        // Closes the shared progress dialog if one is showing, and clears the static reference
        // either way.
        if (CustomProgressDialog.dialog != null && CustomProgressDialog.dialog.isShowing())
        {
            CustomProgressDialog.dialog.dismiss();
        }
        CustomProgressDialog.dialog = null;

    }

    public boolean isFinished()
    {
        return isF;
    }

    public void setFinishCallback(FinishaNoticeCallback callback) {
        finishCallback = callback;
    }

    public interface FinishaNoticeCallback {
        public void onFinish();
    }

    public String getReportId() {
        // Empty by default; subclasses override it to supply their report id.
        return "";
    }
}
