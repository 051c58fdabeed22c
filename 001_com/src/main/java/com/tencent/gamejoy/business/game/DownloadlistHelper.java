/*
 * Tracks download entries keyed by md5 and turns their category changes into status-bar counts and
 * notification text. updateState is the entry point. It changes an entry's category, stamps
 * createTime when the category is 3, and posts a task. It then moves the entry into pendingInfos
 * or activeInfos by category. notifyStatus chooses the text for the new category, and
 * refreshStatusBar recounts both maps and the two queues before sending the totals to
 * StatusBarManager.
 */
package com.tencent.gamejoy.business.game;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.StatusBarManager;
import com.tencent.gamejoy.global.utils.SyncServTime;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadlistHelper {
    private final String tag = DownloadlistHelper.class.getName();
    /**
     * Holds every known entry by md5. updateState acts only on md5 values found here.
     */
    private final Map downloadInfos = new ConcurrentHashMap();

    /**
     * Holds entries whose category is 3, 5, 6, 7, 11 or 999.
     */
    private final Map pendingInfos = new ConcurrentHashMap();

    /**
     * Holds entries in any other category. After updateMaps, an entry sits in at most one of these
     * two maps.
     */
    private final Map activeInfos = new ConcurrentHashMap();

    private final Map otherInfos = new ConcurrentHashMap();

    /**
     * This counter and the ones below hold the totals from the last refreshStatusBar call.
     */
    private int waitingCount = 0;

    private int completedCount = 0;

    private int activeCount = 0;

    private int queuedCount = 0;

    private int installCount = 0;

    /**
     * Its size is reported to the status bar as the queued count.
     */
    public Vector downloadQueue = new Vector();

    /**
     * Its size becomes the install count. A category 5 notification is produced only while it is
     * non-empty.
     */
    public Vector notifyQueue = new Vector();

    private static Comparator nameComparator = new ApkDownloadCreateTimeComparator();

    private static Comparator sizeComparator = new ApkDownloadUpdateTimeComparator();

    public DownloadlistHelper() {
    }

    /**
     * A null or empty md5 returns null before the lookup, since ConcurrentHashMap throws on a null
     * key.
     */
    public synchronized ApkDownloadInfo getDownloadInfo(String md5) {
        return (md5 == null) || (md5.length() == 0) ? null : (ApkDownloadInfo)downloadInfos.get(md5);
    }

    public synchronized void updateState(String md5, int state) {
        ApkDownloadInfo info = (ApkDownloadInfo)downloadInfos.get(md5);
        // If the md5 is unknown or the category is unchanged, nothing happens, so repeated calls
        // with the same state post nothing and notify nothing.
        if (info != null && info.getCategory() != state) {
            info.withCategory(state);
            // createTime is filled only the first time category 3 is reached. A nonzero value is
            // kept.
            if (state == 3 && info.createTime == 0) {
                info.createTime = SyncServTime.currentServerTime();
            }
            DLApp.post(new DownloadlistNoopTaskAlt(this));
            updateMaps(md5, info);
        }
    }

    private void updateMaps(String md5, ApkDownloadInfo info) {
        if ((info.getCategory() == 5) || (info.getCategory() == 7) || (info.getCategory() == 3)
                || (info.getCategory() == 6) || (info.getCategory() == 999) || (info.getCategory() == 11)) {
            // An entry already present is left in place, and it is removed from the other map so
            // it is not counted twice.
            if (!pendingInfos.containsKey(md5)) {
                pendingInfos.put(md5, info);
            }
            activeInfos.remove(md5);
        } else {
            pendingInfos.remove(md5);
            if (!activeInfos.containsKey(md5)) {
                activeInfos.put(md5, info);
            }
        }
        notifyStatus(info);
    }

    private void notifyStatus(ApkDownloadInfo info) {
        // Status -1 means no text. Status 0 sends the text to the icon line, for categories 1 and
        // 6. Status 1 sends it to the text line, for categories 3 and 5. Hidden entries still
        // trigger a recount, but with no text.
        int status = -1;
        String notiText = null;
        if ((info == null) || !isVisible(info)) {
            status = -1;
        } else {
            switch (info.getCategory()) {
                case 1:
                    status = 0;
                    notiText = info.appName + "下载中";
                    break;
                case 6:
                    status = 0;
                    notiText = info.appName + "安装中";
                    break;
                case 3:
                    status = 1;

                    // The auto-install flag is set on the first pass, so the download-complete
                    // text and update are produced only once per entry.
                    if (!info.isAutoInstall()) {
                        info.markAutoInstall();
                        notiText = info.appName + "下载完成";
                        postUpdate(info);
                    }
                    break;
                case 5:
                    status = 1;
                    if (notifyQueue.size() > 0) {
                        RLog.verbose("TTNotify", "state install 1, hasNotify:" + info.flags);
                        // The ignored flag makes the install-success text a one-time event per
                        // entry, in the same way.
                        if (!info.isIgnored()) {
                            info.markIgnored();
                            notiText = info.appName + "安装成功";
                            postUpdate(info);
                        }
                        RLog.verbose("TTNotify", "state install 2, hasNotify:" + info.flags);
                    }
                    break;
            }
        }
        refreshStatusBar(status, notiText);
    }

    private void refreshStatusBar(int status, String notiText) {
        // The completed count covers visible pending entries in category 3 that are not resumable.
        // For example, active entries A (category 1), B (category 8, hidden) and C (category 0)
        // give activeCount 1 and waiting 1.
        int completed = 0;

        Iterator it = pendingInfos.values().iterator();
        while (it.hasNext()) {
            ApkDownloadInfo info = (ApkDownloadInfo)it.next();
            if (isVisible(info) && (info.getCategory() == 3) && !info.isResumable()) {
                completed++;
                continue;
            }
        }
        if (completed != completedCount) {
            completedCount = completed;
        }

        // This local shadows the field. It is also the value passed to showStatusWithText.
        int installCount = notifyQueue.size();
        if (installCount != this.installCount) {
            this.installCount = installCount;
        }

        ArrayList downloadingNames = new ArrayList();
        it = activeInfos.values().iterator();
        int waiting = 0;
        while (it.hasNext()) {
            ApkDownloadInfo info = (ApkDownloadInfo)it.next();
            if (info.getCategory() == 0) {
                if (isVisible(info)) {
                    waiting++;
                }
                continue;
            }
            if ((info.getCategory() == 1) || (info.getCategory() == 8)) {
                if (isVisible(info)) {
                    downloadingNames.add(info.appName);
                }
                continue;
            }
        }
        if (waiting != waitingCount) {
            waitingCount = waiting;
        }

        activeCount = downloadingNames.size();
        queuedCount = downloadQueue.size();

        // Text is passed only to the line that matches the status, so each notification appears on
        // one line at most.
        StatusBarManager.getInstance().showStatusWithText(completedCount, installCount,
                status == 1 ? notiText : null);
        StatusBarManager.getInstance().showStatusWithIcon(activeCount, waitingCount, queuedCount,
                status == 0 ? notiText : null);

    }

    public boolean isVisible(ApkDownloadInfo info) {
        // An entry is hidden only when hideFlag is exactly 1. Any other value counts as visible.
        return !(info.hideFlag == 1);
    }

    public synchronized void postUpdate(ApkDownloadInfo info) {
        // A null info posts nothing.
        if (info != null) {
            DLApp.post(new DownloadlistNoopTask(this));
        }
    }
}
