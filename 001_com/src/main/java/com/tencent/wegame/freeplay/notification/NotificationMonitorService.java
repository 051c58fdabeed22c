/*
 * Listens to system notification events and, only while both shieldEnabled and inGame are true,
 * moves non-ongoing notifications of shielded packages out of the status bar into a static
 * insertion-ordered map. It then shows one ongoing summary notification with id 10002 in their
 * place. Listener connection, postings from other packages and removals all lead to
 * collectActiveNotifications, which rescans every active notification instead of handling just the
 * one event. showCollectNotification renders the map as up to five app icons, newest first, plus a
 * count, and cancels the summary once the map is empty. The map and flags are static and reachable
 * through getPendingNotifications and removeNotification, and the static methods rely on
 * appContext, which onCreate sets.
 */
package com.tencent.wegame.freeplay.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.Html;
import android.view.View;
import android.widget.RemoteViews;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.config.ConfigManager;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.freeplay.NotificationListActivity;
import com.tencent.wegame.freeplay.ProcessUtil;
import com.tencent.wegame.freeplay.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class NotificationMonitorService extends NotificationListenerService {


    /**
     * Set from the config key "shield_notification", default false, by loadShieldConfig;
     * collection does nothing while it is false.
     */
    private static boolean shieldEnabled;

    /**
     * Second gate next to shieldEnabled; collectActiveNotifications returns early unless both are
     * true.
     */
    private static boolean inGame;

    /**
     * Milliseconds of the last create, listener connect or posted notification; removals do not
     * update it.
     */
    public static long lastEventTime;

    /**
     * 记录所有待处理的通知(key为包名和id)
     */
    private static LinkedHashMap<String, StatusBarNotification> pendingNotifications = new LinkedHashMap<String, StatusBarNotification>();

    /**
     * The service itself, assigned in onCreate; every static helper here passes it to
     * NotificationUtil, which calls getSystemService on it, so those helpers need the service to
     * have been created first.
     */
    static Context appContext;

    @Override
    public void onCreate() {
        appContext = this;
        super.onCreate();
        lastEventTime = System.currentTimeMillis();
        TLog.i("NMService", "onCreate...");
    }

    /**
     * Looks up the entry by package + "_" + id, the same key collection uses, so tags are ignored.
     * The summary is re-rendered even when nothing was removed, and the result is true only if an
     * entry existed; a null argument returns false and leaves the summary alone.
     */
    public static boolean removeNotification(StatusBarNotification sbn) {
        boolean res = false;
        if (sbn != null) {
            StatusBarNotification pro = pendingNotifications.remove(sbn.getPackageName() + "_" + sbn.getId());
            showCollectNotification(pendingNotifications);
            res = pro != null;
        }
        return res;
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        // Config is reloaded before the first scan, so the scan sees the current shield flag.
        loadShieldConfig();
        lastEventTime = System.currentTimeMillis();
        TLog.i("NMService", "onListenerConnected..." + ProcessUtil.getProcessName());
        collectActiveNotifications(null);
    }

    /**
     * Public and static so the flag can be refreshed from elsewhere without a service instance.
     */
    public static void loadShieldConfig() {
        shieldEnabled = ConfigManager.getInstance().getBooleanConfig("shield_notification", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TLog.i("NMService", "onDestroy");
        // The summary is cancelled only when nothing is pending, so intercepted notifications
        // still have their summary after the service stops.
        if (pendingNotifications.isEmpty()) {
            NotificationUtil.cancelNotificationById(appContext, 10002);
        }
    }

    /**
     * Returns true only on API levels above 21 when priority is HIGH or at least MAX; vibrate
     * defaults are logged but do not change the result. For example priority 1 (HIGH) gives true,
     * priority 0 gives false.
     */
    private boolean isHighPriority(Notification notification) {
        boolean heads = false;
        if (Build.VERSION.SDK_INT > 21) {
            int max = notification.priority >= Notification.PRIORITY_MAX ? 1 : 0;
            int hight = notification.priority == Notification.PRIORITY_HIGH ? 1 : 0;
            int virate = notification.defaults & Notification.DEFAULT_VIBRATE;
            TLog.d("NMService", "priority max:" + max + ", hight:" + hight + ", virate:" + virate + ", default:" + notification.defaults
                    + ", showTime:" + notification);

            if (max != 0 || hight != 0) {
                heads = true;
            }
        }
        return heads;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        lastEventTime = System.currentTimeMillis();
        // Skipping this app's own package means posting the summary notification does not start
        // yet another scan.
        if (getPackageName().equals(sbn.getPackageName())) {
            TLog.i("NMService", "game plugin notification ignore process");
        } else {
            collectActiveNotifications(sbn);
            // Extras are only read and logged in the test environment; the scan above is what
            // intercepts the notification.
            if (EnvConfig.isTestEnv()) {
                CharSequence title = NotificationUtil.getNotificationText(sbn, Notification.EXTRA_TITLE);
                Bitmap largeIcon = NotificationUtil.getNotificationBitmap(this, sbn,
                        Notification.EXTRA_LARGE_ICON);
                Bitmap smallIcon = NotificationUtil.getNotificationBitmap(this, sbn,
                        Notification.EXTRA_SMALL_ICON);
                CharSequence text = NotificationUtil.getNotificationText(sbn, Notification.EXTRA_TEXT);
                CharSequence subTxt = NotificationUtil.getNotificationText(sbn,
                        Notification.EXTRA_SUB_TEXT);
                TLog.d("NMService",
                        "onNotificationPosted... have " + pendingNotifications.size() + " notification." + ", isClearable:" + sbn.isClearable()
                                + ", ongoing:" + sbn.isOngoing() + ", smallIcon:"
                                + (smallIcon == null) + ", largeIcon:" + (largeIcon == null)
                                + ", title:" + title + ", text:" + text + ", subTxt:" + subTxt
                                + ", " + ProcessUtil.getProcessName());
                boolean heads = isHighPriority(sbn.getNotification());
                TLog.i("NMService", "isHeadsUpnotification:" + heads + ", sbn.pkg:" + sbn.getPackageName());
            }
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        // Removals also trigger a full rescan, so anything newly active is collected even if the
        // removed notification itself was not shielded.
        collectActiveNotifications(sbn);
        TLog.d("NMService",
                "onNotificationRemoved... have " + pendingNotifications.size() + " active notifications, " + ProcessUtil.getProcessName());
    }

    /**
     * Five icon slots; index 4 also serves as the "more" slot once five distinct apps have icons.
     */
    private static int[] iconViewIds = {R.id.icon_1, R.id.icon_2, R.id.icon_3, R.id.icon_4, R.id.icon_5};

    /**
     * Example: entries inserted as A1, B1, A2 are walked as A2, B1, A1, giving icons A then B; A1
     * adds nothing because A is already shown, while the count text still says 3.
     */
    public static void showCollectNotification(Map<String, StatusBarNotification> notifications) {
        if (notifications.isEmpty()) {
            NotificationUtil.cancelNotificationById(appContext, 10002);
        } else {
            Intent intent = new Intent(appContext, NotificationListActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(appContext,
                    10002, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            RemoteViews rv = new RemoteViews(appContext.getPackageName(), R.layout.layout_noti_collect);
            rv.setImageViewResource(R.id.icon, R.drawable.ic_notification_collect);
            // Every slot starts hidden so slots without an app stay invisible.
            for (int i = 0; i <= 4; i++) {
                hideIconView(rv, i);
            }
            int iconViewIdx = 0;
            List<String> stotedPkgNames = new ArrayList<String>();
            Set<Map.Entry<String, StatusBarNotification>> set = notifications.entrySet();
            ArrayList<Map.Entry<String, StatusBarNotification>> entryList = new ArrayList<Map.Entry<String, StatusBarNotification>>(set);
            // Starting the iterator at size puts it past the last entry, so previous() yields the
            // newest entry first.
            ListIterator<Map.Entry<String, StatusBarNotification>> reverseItr = entryList.listIterator(notifications.size());
            // Stops after five icons have been placed or the entries run out.
            while (reverseItr.hasPrevious() && iconViewIdx <= 4) {
                Map.Entry<String, StatusBarNotification> entry = reverseItr.previous();
                StatusBarNotification statusBarNotification = entry.getValue();
                if (!stotedPkgNames.contains(statusBarNotification.getPackageName())) {
                    Bitmap appIconBitmap = NotificationUtil.getAppIconBitmap(appContext, statusBarNotification);
                    // A package whose icon cannot be decoded is not recorded, so a later entry of
                    // the same package is tried again.
                    if (null == appIconBitmap) {
                        TLog.i("NMService", statusBarNotification.getPackageName() + " app bitmap is null");
                    } else {
                        stotedPkgNames.add(statusBarNotification.getPackageName());
                        rv.setImageViewBitmap(iconViewIds[iconViewIdx], appIconBitmap);
                        rv.setViewVisibility(iconViewIds[iconViewIdx], View.VISIBLE);
                        iconViewIdx++;
                    }
                }
            }
            // The list only reaches five when every slot got an icon, and then the fifth icon is
            // replaced by the "more" drawable, so at most four real app icons appear.
            if (stotedPkgNames.size() > 4) {
                rv.setImageViewResource(iconViewIds[4], R.drawable.ic_app_more);
                rv.setViewVisibility(iconViewIds[4], View.VISIBLE);
            }

            String notification_text;
            if (notifications.size() == 0) {
                notification_text = "通知整理正在运行";
            } else {
                // The count is wrapped in HTML font tags that Html.fromHtml turns into two
                // colours, e.g. 3 entries show "3" in green followed by grey text.
                notification_text = String.format(
                        "<font color=\"#93ce13\">%d</font><font color=\"#d1d1d1\">条通知已拦截</font>",
                        notifications.size());
            }
            rv.setTextViewText(R.id.noti_count_text, Html.fromHtml(notification_text));
            // Ongoing, so the user cannot swipe it away; id 10002 matches the cancel calls and the
            // PendingIntent request code, and FLAG_UPDATE_CURRENT keeps one reusable intent.
            NotificationUtil.showCustomNotification(appContext,
                    10002, rv, pendingIntent, true);
            if (EnvConfig.isTestEnv()) {
                TLog.d("NMService", "sendNotification, size:" + notifications);
            }
        }
    }

    private static void hideIconView(RemoteViews rv, int i) {
        // Guards against indexes past the five slots.
        if (i < iconViewIds.length) {
            rv.setImageViewBitmap(iconViewIds[i], null);
            rv.setViewVisibility(iconViewIds[i], View.GONE);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void cancelSystemNotification(StatusBarNotification sbn) {
        TLog.d("NMService", "cancel:" + sbn.getPackageName());
        // From Lollipop on the key identifies the notification including its tag and user; earlier
        // releases cancel by package, tag and id.
        if (Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT) {
            cancelNotification(sbn.getKey());
        } else {
            cancelNotification(sbn.getPackageName(),
                    sbn.getTag(), sbn.getId());
        }
    }

    public static LinkedHashMap<String, StatusBarNotification> getPendingNotifications() {
        // Returns the service's own map object, so changes a caller makes alter the pending set
        // that the summary shows.
        return pendingNotifications;
    }

    // 收集当前活动的通知
    private synchronized void collectActiveNotifications(StatusBarNotification newSbn) {
        try {
            // Both flags must be true; otherwise nothing is collected or cancelled.
            if (!shieldEnabled || !inGame) {
                TLog.d("NMService", "shield app notification::" + shieldEnabled + ", mInGame:" + inGame);
                return;
            }
            // add all active system notification
            StatusBarNotification sbns[] = getActiveNotifications();
            if (sbns == null || sbns.length == 0) {
                TLog.w("NMService", "no active notification");
                return;
            }
            List<StatusBarNotification> list = new ArrayList<StatusBarNotification>();
            for (StatusBarNotification sbn : sbns) {
                // Ongoing notifications stay in the status bar; only non-ongoing ones whose
                // package ProcessUtil.isShieldedPackage accepts are taken.
                if (!sbn.isOngoing() && ProcessUtil.isShieldedPackage(appContext, sbn.getPackageName())) {
                    // 如果不是正在运行的通知
                    list.add(sbn);
                    String key = sbn.getPackageName() + "_" + sbn.getId();
                    // LinkedHashMap keeps the old position when an existing key is put again, so
                    // removing first moves a re-posted notification to the end, where the summary
                    // treats it as newest.
                    pendingNotifications.remove(key);
                    pendingNotifications.put(key, sbn);
                    // Cancelling the system copy makes the summary the only place this
                    // notification still shows.
                    cancelSystemNotification(sbn);
                }
            }
            // The summary is only rebuilt when this scan moved something, so scans that find
            // nothing leave it untouched.
            if (!list.isEmpty()) {
                showCollectNotification(pendingNotifications);
            }
        } catch (Throwable e) {
            // Catching Throwable keeps a failing scan from escaping the listener callbacks; the
            // error is only logged.
            TLog.e("NMService", "Should not be here!!", e);
        }
    }

}
