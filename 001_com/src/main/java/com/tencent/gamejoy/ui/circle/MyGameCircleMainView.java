/*
 * Game-circle home panel. It inflates the entry rows into itself, connects each row to a listener
 * that holds this view, and keeps badges current from EventCenter notifications. The
 * location-record and location-permission flags live in the default SharedPreferences, under keys
 * ending in the current login uin, so each account has its own values. Actions that need location
 * go through runIfLocationAllowed. That method either runs the action at once or shows a
 * permission dialog, and the dialog's dismiss listener decides what happens next.
 */
package com.tencent.gamejoy.ui.circle;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.feed.UndealCountManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

public class MyGameCircleMainView extends LinearLayout implements Observer {

    Context context;
    private ImageView friendNotifyIcon;
    private ImageView messageNotifyIcon;
    private ImageView nearbyLocationIcon;
    private TextView feedNotifyText;
    boolean locationAllowed = false;
    /**
     * Holds the dialog most recently shown by showLocationDialog; each call replaces it.
     */
    private Dialog locationDialog;

    public MyGameCircleMainView(Context ctx) {
        super(ctx);
        context = ctx;
        initView();
    }

    private void initView() {
        // Using this as the root attaches the layout, so the findViewById calls below search this
        // view.
        LayoutInflater.from(context).inflate(R.layout.gamejoy_gamecircle, this);

        RelativeLayout friendTitle = (RelativeLayout) this
                .findViewById(R.id.gc_friend_item);
        friendTitle.setOnClickListener(new OpenFriendListClickListener(this));

        RelativeLayout messageTitle = (RelativeLayout) this
                .findViewById(R.id.gc_message_item);
        messageTitle.setOnClickListener(new OpenChatClickListener(this));

        RelativeLayout suggestTitle = (RelativeLayout) this
                .findViewById(R.id.gc_suggest_item);
        suggestTitle.setOnClickListener(new SuggestFriendsClickListener(this));

        RelativeLayout personNearby = (RelativeLayout) this
                .findViewById(R.id.gc_nearby_item);
        personNearby.setOnClickListener(new NearbyFriendClickListener(this));

        RelativeLayout pictureJournal = (RelativeLayout) this
                .findViewById(R.id.gc_picture_locus_item);
        pictureJournal.setOnClickListener(new PictureLocusClickListener(this));

        RelativeLayout me = (RelativeLayout) this.findViewById(R.id.gc_me_item);
        me.setOnClickListener(new MyCenterClickListener(this));


        RelativeLayout feedItem = (RelativeLayout) findViewById(R.id.gc_feed_item);
        feedItem.setOnClickListener(new GameFeedClickListener(this));

        // The icons must be looked up before updateNearbyIcon runs. The initial nearby badge comes
        // from the stored flag for the current uin and defaults to false.
        initNotifyIcons();
        registerObservers();
        updateNearbyIcon(getPref().getBoolean("pref_lbs_record"
                + getCurrentSybUin(), false));
    }

    private void initNotifyIcons() {
        friendNotifyIcon = (ImageView) findViewById(R.id.gc_friend_notify_icon);
        messageNotifyIcon = (ImageView) findViewById(R.id.gc_message_notify_icon);
        nearbyLocationIcon = (ImageView) findViewById(R.id.gc_nearby_location_icon);
        feedNotifyText = (TextView) findViewById(R.id.gc_feed_notify_icon);
    }

    /**
     * The badge is visible only when the Friend undealt count is positive.
     */
    private void refreshFriendNotify() {
        int friendsCount = MainLogicCtrl.undealCountService
                .getUndealCount(UndealCountManager.UndealCountType.Friend);
        if (friendsCount > 0) {
            friendNotifyIcon.setVisibility(View.VISIBLE);
        } else {
            friendNotifyIcon.setVisibility(View.GONE);
        }
    }

    private void updateNearbyIcon(boolean isVisible) {
        if (isVisible) {
            nearbyLocationIcon.setVisibility(View.VISIBLE);
        } else {
            nearbyLocationIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The stored flag is updated too, so the next construction starts with the same nearby badge
     * before any event arrives.
     */
    private void refreshNearbyState() {
        boolean isVisible = MainLogicCtrl.nearbyPlayerManager.getRecordExists();
        updateNearbyIcon(isVisible);

        // 同时更新pref_lbs_record
        getPref().edit().putBoolean("pref_lbs_record" + getCurrentSybUin(),
                isVisible).commit();
    }

    /**
     * The message dot follows the PluginNotify count. The feed badge shows the PassiveFeeds count
     * capped as text: 7 shows "7", 150 shows "99+", and 0 hides it.
     */
    private void refreshMessageNotify() {
        // 插件消息红点更新
        int pluginUndealCount = MainLogicCtrl.undealCountService
                .getUndealCount(UndealCountManager.UndealCountType.PluginNotify);
        if (pluginUndealCount > 0) {
            messageNotifyIcon.setVisibility(View.VISIBLE);
        } else {
            messageNotifyIcon.setVisibility(View.GONE);
        }

        // 被动动态通知更新
        // 1.获取消息数
        int passiveNotifyCount = UndealCountManager
                .getInstance().getCount(UndealCountManager.UndealCountType.PassiveFeeds);

        // 2.根据消息数现实数字图标
        if (passiveNotifyCount > 0) {
            feedNotifyText.setVisibility(View.VISIBLE);

            String showedText = passiveNotifyCount > 99 ? "99+" : String
                    .valueOf(passiveNotifyCount);

            feedNotifyText.setText(showedText);
        } else {
            feedNotifyText.setVisibility(View.GONE);
        }
    }

    /**
     * Registers for syblogin events 1 and 2, UndealCount 1 and nearby 1, so onNotify receives only
     * these.
     */
    private void registerObservers() {
        EventCenter.getInstance().addUIObserver(this,
                "syblogin", 1);
        EventCenter.getInstance().addUIObserver(this,
                "syblogin", 2);

        EventCenter.getInstance().addUIObserver(this,
                "UndealCount", 1);

        EventCenter.getInstance().addUIObserver(this, "nearby", 1);
    }

    /**
     * syblogin 2 returns at once. Other syblogin events fall through without a match because the
     * later checks compare other source names. UndealCount 1 refreshes both badge groups and
     * nearby 1 refreshes the location icon.
     */
    @Override
    public void onNotify(Event event) {
        if ("syblogin".equals(event.source.name)) {
            switch (event.what) {
                case 2:
                    return;
                default:
                    break;
            }
        }

        if ("UndealCount".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                    refreshFriendNotify();
                    refreshMessageNotify();
                    break;
                default:
                    break;
            }
        }

        if ("nearby".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                    refreshNearbyState();
                    break;
                default:
                    break;
            }

        }
    }


    private long getCurrentSybUin() {
        return MainLogicCtrl.sybLoginManager.getCurrentUin();
    }

    /**
     * Filled lazily by getPref and reused for every flag read and write.
     */
    SharedPreferences pref = null;



    /**
     * The confirm and cancel listeners receive both this view and the dialog, so they can act on
     * the choice and close it.
     */
    private AlertDialogCustom createLocationDialog() {
        AlertDialogCustom.Configuration config = new AlertDialogCustom.Configuration();
        config.title = "提示";
        config.messageResId = R.string.open_location_message;
        config.contentLayoutResId = R.layout.alert_open_location_choice;
        config.okButtonResIds[0] = R.string.open_location_confirm;
        config.cancelButtonResIds[0] = R.string.open_location_cancel;

        AlertDialogCustom msgDlg = new AlertDialogCustom(context, R.style.dialog, config);
        msgDlg.showDoubleButton(new LocationConfirmClickListener(this, msgDlg),
                new LocationCancelClickListener(this, msgDlg));

        return msgDlg;
    }


    final boolean isLocationAllowed() {
         return isObtainLocAllowed();
    }

    /**
     * Reads the key "pref_lbs_title" plus the current uin, defaulting to false, so each account
     * starts without permission.
     */
    public final boolean isObtainLocAllowed() {
        return getPref().getBoolean("pref_lbs_title"+getCurrentSybUin(), false);
    }

    /**
     * commit writes synchronously, so a read straight after this call sees the new value.
     */
    public void setObtainLocAllowed(boolean isObtain) {
        getPref().edit().putBoolean("pref_lbs_title"+getCurrentSybUin(), isObtain).commit();
    }

    private SharedPreferences getPref() {
        if (pref == null) {
            pref = PreferenceManager
                    .getDefaultSharedPreferences(DLApp.getAppContext());
        }
        return pref;
    }

    /**
     * When permission is already stored, r runs on the calling thread. Otherwise r is passed to
     * the dialog path and does not run here.
     */
    void runIfLocationAllowed(final Runnable r) {
        if (isLocationAllowed()) {
            r.run();
        } else {
            showLocationDialog(r);
        }
    }

    // 弹出定位授权对话框，对话框关闭后由监听器决定是否执行 r
    private void showLocationDialog(final Runnable r) {
        DismissRunnableListener listener = new DismissRunnableListener(this,
                r);

        locationDialog = createLocationDialog();

        locationDialog.setOnDismissListener(listener);

        locationDialog.show();
    }
}
