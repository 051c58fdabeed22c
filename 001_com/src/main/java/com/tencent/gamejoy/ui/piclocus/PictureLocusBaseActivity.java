/*
 * Base screen for the nearby-pictures feature: it asks LbsSOSOMgr for the device location, reports
 * each result to PictureLocusManager, and caches usable coordinates per user in shared
 * preferences. The gender filter is also persisted per user. loadSettings restores the filter and
 * the cached coordinates, and onDestroy calls saveSettings before closing the location manager.
 * Location-related actions can be gated through runAfterLbsPrompt. That method checks a per-user
 * consent flag in the default preferences and, if the flag is unset, shows a prompt dialog kept in
 * the dialog field. The titlebar, the filter popup and several dialogs are wired to listener
 * classes that each receive this activity.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.component.ui.widget.BetterPopupWindow;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.lbs.LbsSOSOMgr;
import com.tencent.gamejoy.business.piclocus.PictureLocusManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.global.widget.QQGameTitlebar;
import com.tencent.tencentmap.lbssdk.TencentMapLBSApiResult;

public class PictureLocusBaseActivity extends TActivity implements LbsSOSOMgr.ISOSOLbsListener
{
    public static final String className = PictureLocusBaseActivity.class.getName();

    /**
     * Used both as the preference file name prefix (with the user's uin appended) and as the int
     * key inside that file, so each account keeps its own filter.
     */
    private static String filterTypeKey = "location_pic_filter_type";

    protected QQGameTitlebar titlebar6;
    /**
     * Last accepted coordinates. loadSettings fills them from the per-user cache, and
     * onLocationResult overwrites them only for readings that pass its threshold.
     */
    protected double latitude;
    protected double longitude;
    private TencentMapLBSApiResult lastLocation = null;

    /**
     * Holds the LBS consent prompt created in showLbsPrompt; onDestroy dismisses it and clears the
     * reference.
     */
    protected Dialog dialog;
    private int savedFilterType;

    boolean popupMenuShown = false;

    /** gender filter: 0 shows both boys and girls, 1 boys only, 2 girls only */
    
    protected int filterType = 0;

    boolean isLocationRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Work is handed to PictureLocusBaseRunnable through DLApp.post instead of running inside
        // onCreate.
        DLApp.post(new PictureLocusBaseRunnable(this));
    }
    
    /**
     * Get location with context
     */
    protected void registerLbsListener()
    {
        // Results come back through onLocationResult, onLocationFailed and onLocationTimeout;
        // onDestroy calls LbsSOSOMgr.close to end the session.
        LbsSOSOMgr.getInstance().addLbsListener(this);
        LbsSOSOMgr.getInstance().startGetLocation(this);
    }

    /**
     * Handed to PictureLocusManager with each reported location, so replies are handled on the
     * main looper.
     */
    protected Handler locationHandler = new PictureLocusBaseHandler(this, Looper.getMainLooper());

    /**
     * Popup with four rows; each row gets its own listener object holding this popup, and the
     * popup's own onClick is not attached to any of them here.
     */
    class LocusFilterPopup extends BetterPopupWindow implements View.OnClickListener
    {

        public LocusFilterPopup(View anchor)
        {
            super(anchor);
        }

        @Override
        protected void onCreate()
        {
            // Reset each time the popup content is built.
            popupMenuShown = false;
            LayoutInflater inflater = (LayoutInflater) anchor.getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);

            ViewGroup root = (ViewGroup) inflater.inflate(R.layout.piclocus_popmenu_layout, null);
            LinearLayout onlyGirlView = (LinearLayout) root.findViewById(R.id.piclocus_only_girl_view);
            // The girl-only row uses OptionTwo, boy-only OptionOne and show-all OptionZero, the
            // same 2/1/0 codes as filterType; clear-and-exit uses OptionThree.
            onlyGirlView.setOnClickListener(new OptionTwoClickListener(this));

            LinearLayout onlyBoyView = (LinearLayout) root.findViewById(R.id.piclocus_only_boy_view);
            onlyBoyView.setOnClickListener(new OptionOneClickListener(this));

            LinearLayout showAllView = (LinearLayout) root.findViewById(R.id.piclocus_all_view);
            showAllView.setOnClickListener(new OptionZeroClickListener(this));

            LinearLayout clearAndExitView = (LinearLayout) root.findViewById(R.id.piclocus_clear_exit_view);
            clearAndExitView.setOnClickListener(new OptionThreeClickListener(this));

            setContentView(root);
        }

        @Override
        public void onClick(View v)
        {
 
        }
    }

    /**
     * Receives message 10218 from onLocationFailed on the main looper, so UI work triggered by a
     * failure runs on the main thread.
     */
    protected Handler reminderHandler = new PictureLocusBaseLocateHandler(this, Looper.getMainLooper());

    @Override
    protected void ensureTitlebar()
    {
        super.ensureTitlebar();

        titlebar6 = getTitlebar();

        // Starts hidden even though the title, back handler and more-menu button are all installed
        // below.
        titlebar6.setVisibility(View.GONE);

        titlebar6.getTitleTextView().setText(R.string.game_circle_picture_locus_title);
        titlebar6.getLeftLayout().setOnClickListener(new PictureLocusBaseBackClickListener(this));
        titlebar6.getRightImageView().setVisibility(View.VISIBLE);
        titlebar6.getRightImageView().setImageResource(R.drawable.gamejoy_moremenu);
        titlebar6.getRightLayout().setOnClickListener(new PictureLocusBaseMenuClickListener(this));

    }

    @Override
    protected boolean useFrameLayout()
    {
        return true;
    }

    @Override
    public boolean hasTitlebar()
    {
        return true;
    }

    @Override
    public void onLocationFailed()
    {
        // notify that locating failed
        reminderHandler.sendEmptyMessage(10218);

    }

    @Override
    public void onLocationTimeout()
    {

    }

    @Override
    public void onLocationResult(TencentMapLBSApiResult result)
    {
        lastLocation = result;
        if (lastLocation != null)
        {
            // Every non-null result is reported with locationHandler, before and regardless of the
            // threshold check below.
            PictureLocusManager.getInstance().reportLbsImageLocation(lastLocation.Latitude, lastLocation.Longitude,
                    locationHandler);

            // Both values must exceed 0.01 to be kept. For example, 22.54, 113.93 is stored, while
            // -33.87, 151.21 is still reported above but leaves latitude and longitude unchanged.
            if (lastLocation.Latitude - 0.01 > 0 && lastLocation.Longitude - 0.01 > 0)
            {
                this.latitude = lastLocation.Latitude;
                this.longitude = lastLocation.Longitude;

                // Cached as floats in a preference file named per uin, which is what loadSettings
                // reads back; each value is committed separately.
                SharedPreferences pref = super.getSharedPreferences("pref_lbsimg_loc" + MainLogicCtrl.sybLoginManager.getUin(), 0);
                pref.edit().putFloat("pref_lbsimg_latitude", (float) this.latitude).commit();
                pref.edit().putFloat("pref_lbsimg_longitude", (float) this.longitude).commit();
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        // The consent dialog is dismissed first, then settings are saved and the LBS manager is
        // closed, all before super.onDestroy.
        if (dialog != null)
        {
            dialog.dismiss();
            dialog = null;
        }
        saveSettings();
        LbsSOSOMgr.getInstance().close();
        super.onDestroy();
    }

    protected void loadSettings()
    {
        SharedPreferences pref = super.getSharedPreferences(filterTypeKey + MainLogicCtrl.sybLoginManager.getUin(), 0);
        savedFilterType = pref.getInt(filterTypeKey, 0);
        // The stored value is clamped to 0, 1 or 2; any other value falls back to 0 (show all).
        filterType = onCircleEnd(savedFilterType);

        SharedPreferences pref2 = super.getSharedPreferences("pref_lbsimg_loc" + MainLogicCtrl.sybLoginManager.getUin(), 0);
        // Both default to 0 when no location has been cached for this uin.
        this.latitude = pref2.getFloat("pref_lbsimg_latitude", 0);
        this.longitude = pref2.getFloat("pref_lbsimg_longitude", 0);

    }

    protected void saveSettings()
    {
        // Clamped the same way as on load, so an out-of-range filterType is written as 0.
        int checkedId = onCircleEnd(this.filterType);
        SharedPreferences pref = super.getSharedPreferences(filterTypeKey + MainLogicCtrl.sybLoginManager.getUin(), 0);
        pref.edit().putInt(filterTypeKey, checkedId).commit();
    }

    protected void showLocationErrorDialog()
    {
        AlertDialogCustom.Configuration config = new AlertDialogCustom.Configuration();
        config.titleResId = R.string.my_locus_loction_error_title;
        config.messageResId = R.string.my_locus_loction_error_con;
        config.okButtonResIds[0] = R.string.my_locus_loction_error_confirm;
        config.cancelButtonResIds[0] = R.string.my_locus_loction_error_cancel;
        // This dialog lives only in a local variable, so onDestroy does not dismiss it.
        AlertDialogCustom dialog = new AlertDialogCustom(this, R.style.dialog, config);
        dialog.showDoubleButton(new PictureLocusBaseLocationClickListener(this, dialog)
        , new PictureLocusBaseDismissClickListener(this, dialog));
        dialog.show();
    }

    protected long getUserUin()
    {
        long uin = MainLogicCtrl.sybLoginManager.getUin();
        return uin;
    }

    protected AlertDialogCustom createLbsAlertDialog()
    {

        AlertDialogCustom.Configuration config = new AlertDialogCustom.Configuration();
        config.titleResId = R.string.my_locus_lbsalert_title;
        config.contentLayoutResId = R.layout.alert_lbspic_open_location_choice;
        config.okButtonResIds[0] = R.string.my_locus_lbsalert_confirm;
        config.cancelButtonResIds[0] = R.string.my_locus_lbsalert_cancel;
        AlertDialogCustom dialog = new AlertDialogCustom(this, R.style.dialog, config);
        dialog.showDoubleButton(new PictureLocusBaseConfirmClickListener(this, dialog),
                new PictureLocusBaseDismissClickListener(this, dialog));
        return dialog;
    }

    /**
     * Overridable check; the default reads the per-user flag from the app's default preferences.
     */
    protected boolean isLbsPromptAccepted()
    {
        return readLbsPromptFlag();
    }

    protected final boolean readLbsPromptFlag()
    {
        SharedPreferences pref = getPrefs();
        // The uin is appended to the key, so acceptance is remembered per account and defaults to
        // false.
        boolean flag = pref.getBoolean("pref_lbsimg_title" + getUserUin(), false);
        return flag;
    }

    protected void setLbsPromptAccepted(boolean promptAccepted)
    {
        getPrefs().edit().putBoolean("pref_lbsimg_title" + getUserUin(), promptAccepted).commit();
    }

    protected SharedPreferences prefs = null;

    protected SharedPreferences getPrefs()
    {
        // Fetched lazily from the application context on first use and then reused.
        if (prefs == null)
        {
            prefs = PreferenceManager.getDefaultSharedPreferences(DLApp.getAppContext());
        }
        return prefs;
    }

    protected void runAfterLbsPrompt(Runnable runnable)
    {
        // Users who already accepted run the action at once; otherwise the action is handed to the
        // prompt's dismiss listener.
        if (isLbsPromptAccepted())
        {
            runnable.run();
        } else
        {
            showLbsPrompt(runnable);
        }
    }

    protected void showLbsPrompt(Runnable runnable)
    {
        // The runnable travels with PictureLocusBaseDismissListener. The dialog is kept in the
        // field so onDestroy can dismiss it.
        PictureLocusBaseDismissListener listener = new PictureLocusBaseDismissListener(this, runnable);
        dialog = createLbsAlertDialog();
        dialog.setOnDismissListener(listener);
        dialog.show();
        // Reports the prompt display as a statistics event with fixed codes.
        MainLogicCtrl.statics.reportEventFull("1007", "100701", 1, "", "100", "");
    }

    /**
     * Maps 0, 1 and 2 to themselves and anything else to 0, so 5 or -1 both become 0.
     */
    private int onCircleEnd(int checkedId)
    {

        if (checkedId == 0)
        {
            return 0;
        } else if (checkedId == 1)
        {
            return 1;
        } else if (checkedId == 2)
        {
            return 2;
        } else
            return 0;

    }

    protected void updateLeftDescImage(int gender)
    {
        ImageView view = getTitlebar().getLeftDescImageView();
        // Uses the same codes as filterType: 1 shows the boy icon, 2 the girl icon, and any other
        // value hides the image.
        switch (gender)
        {
        case 1:
            view.setImageResource(R.drawable.nearby_location_boy);
            view.setVisibility(View.VISIBLE);
            break;
        case 2:
            view.setImageResource(R.drawable.nearby_location_girl);
            view.setVisibility(View.VISIBLE);
            break;
        default:
            view.setVisibility(View.GONE);
        }
    }
    
    protected void showClearLocationResult(boolean isClear, String msg){
        AlertDialogCustom.Configuration config = new AlertDialogCustom.Configuration();
        if(isClear){
            config.messageResId   = R.string.clear_location_done;
        }else{
            // "".endsWith(msg) is true only for an empty msg. A null or empty msg therefore falls
            // back to the generic failure string, and any other text is shown as given.
            if (msg == null || "".endsWith(msg)) {
                config.messageResId   = R.string.clear_location_fail;
            } else {
                config.message = msg;
            }
        }
        AlertDialogCustom dialog = new AlertDialogCustom(this, R.style.dialog, config);
        // The single button's listener receives isClear along with the dialog.
        dialog.showSingleButton(new PictureLocusBaseFinishClickListener(this, dialog, isClear));
        dialog.show();
    }
    
}
