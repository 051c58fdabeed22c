/*
 * Backs a list of installed apps that have a pending update, showing either the updates not yet
 * ignored or the ignored ones, depending on the mode. setMode picks the filter. loadUpdatableApps
 * then fills two linked collections: packageToInfo maps each package name to its TUnitBaseInfo,
 * and updatableApps holds the AllApkInfo rows the list counts. getView binds each row into an
 * UpdatableItemHolder and records it in holderMap under its download key, and every
 * notifyDataSetChanged empties that map. Click helpers act on a row's tag: handleDownloadClick
 * chooses a download action from the record's category, while the detail and menu helpers branch
 * on the holder's data type. release must come last, because it nulls the collections that
 * getCount and getView read.
 */
package com.tencent.gamejoy.ui.game.adapter;

import TelreZo.TUnitBaseInfo;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.utils.DebugUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.global.utils.DownloadButtonEventListener;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.qqdownloader.data.AllApkInfo;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.qqdownloader.data.SoftUpdateInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom.Configuration;
import com.tencent.gamejoy.ui.global.widget.CustomColumnTextView;
import com.tencent.gamejoy.ui.global.widget.PopupContextMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class UpdatableAdapter extends BaseAdapter{
    /**
     * Both modes feed listMode: NORMAL keeps updates that are not ignored and gives each row the
     * ignore action, while IGNORED keeps only ignored updates and gives the cancel-ignore action.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_IGNORED = 1;
    private static final String TAG = UpdatableAdapter.class.getName();

    TActivity activity = null; // 父Activity
    /**
     * Maps a download key or package name to the holder last bound under it, so entries exist only
     * for rows bound since the last notifyDataSetChanged; release calls release on each holder
     * before dropping the map.
     */
    HashMap holderMap = null;

    /**
     * One AllApkInfo per kept package that MainLogicCtrl.apkInstalled knows; its size is the row
     * count.
     */
    private List updatableApps = new ArrayList(); // 要更新的应用列表

    private String headerText = "";
    /**
     * Set in the constructor and put in front of the upgrade version name in getView.
     */
    private String versionPrefix = "";
    private String defaultText = "";

    /**
     * Keyed by runPkgName and null until the first loadUpdatableApps, so that call has to happen
     * before getView or handleDownloadClick reads it.
     */
    HashMap packageToInfo = null;
    /**
     * Row position (boxed Integer) to Boolean; a missing entry counts as collapsed, and getView
     * stores false for it. Because the key is the position, a state stays with the slot rather
     * than with the app.
     */
    HashMap expandedStates = new HashMap();
    /**
     * Optional owner handler; handleDownloadClick sends it message 3002 after starting an update
     * with no earlier download record.
     */
    Handler handler = null;
    LayoutInflater inflater = null;

    // 0:普通模式, 1:忽略模式
    private int listMode = 0;

    /**
     * Stays -1 until getView first binds a row with a non-empty version intro, then keeps that
     * position; nothing in this class resets it, including a reload.
     */
    private int firstExpandedPosition = -1;

    /**
     * Field initializers, the listeners declared further down among them, run before this body, so
     * they already exist when initDownloadListener and getView use them.
     */
    public UpdatableAdapter(TActivity activity) {
        this.activity = activity;
        headerText = activity.getString(R.string.ignore_list);
        versionPrefix = activity.getString(R.string.quickinstall_update_version_prefix);
        defaultText = activity.getString(R.string.quickinstall_default_text);
        holderMap = new HashMap();
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initDownloadListener();
    }

    /**
     * Passed to MainLogicCtrl.icon.getIcon on each bind; release sets it to null.
     */
    private Handler adapterHandler = new AdapterHandler(this);

    /**
     * The clicked view must carry its AllApkInfo as its tag, and the package must be in
     * packageToInfo, or nothing happens. When a download record exists for the update's download
     * key, its category picks the action; categories not listed below, 999 for example, do
     * nothing. Without a record a new one is built and started.
     */
    final void handleDownloadClick(View linearLayout) {
        Object tag = linearLayout.getTag();

        if (!(tag instanceof AllApkInfo)) {
            // 不是期望的格式
            return;
        }

        AllApkInfo apkInfo = (AllApkInfo) tag;

        TUnitBaseInfo info = (TUnitBaseInfo) packageToInfo.get(apkInfo.mPackageName);
        if (info == null) {
            return;
        }
        ApkDownloadInfo downloadInfo = MainLogicCtrl.download.getDownloadInfoByPackage(MainLogicCtrl.apkUpdate.getDownloadKey(info));
        if (downloadInfo != null) {
            if (downloadInfo.getCategory() == 3) {
                try {
                    // A category 3 record is only handed to handleDownloaded when its APK MD5 is
                    // not already a key of TContext.cacheMap; a failure there is printed and
                    // swallowed.
                    if (!TContext.cacheMap.containsKey(downloadInfo.getApkMd5())) {
                        MainLogicCtrl.download.handleDownloaded(activity, downloadInfo);
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (downloadInfo.getCategory() == 0) {
                MainLogicCtrl.download.startDownloadTask(downloadInfo);
            } else if (downloadInfo.getCategory() == 1) {
                MainLogicCtrl.download.startDownloadTask(downloadInfo);
            } else if (downloadInfo.getCategory() == 2) {
                UIToolsAssitant.getInstance().startDownload((Context) activity, downloadInfo);
            } else if (downloadInfo.getCategory() == 4) {
                UIToolsAssitant.getInstance().startDownload((Context) activity, downloadInfo);
            } else if (downloadInfo.getCategory() == 9) {
                MainLogicCtrl.download.redownload(downloadInfo);
            } else if (downloadInfo.getCategory() == 8) {
                MainLogicCtrl.download.redownload(downloadInfo);
            } else if (downloadInfo.getCategory() == 11) {
                // Stop first, then reset progress and state before the refresh, so the redrawn row
                // shows the reset values before the download starts again.
                MainLogicCtrl.download.cancelDownload(downloadInfo, true);
                downloadInfo.progress = 0;
                downloadInfo.setCategory(999);
                notifyDataSetChanged();
                UIToolsAssitant.getInstance().startDownload(activity, downloadInfo);
            }
        } else { // to update
            // No record yet, so one is built from the update info. The view has to carry an
            // Integer under download_refer_code_tag, because unboxing a missing tag throws
            // NullPointerException.
            ApkDownloadInfo apkInfo2 = MainLogicCtrl.download.getDownloadInfo(info);
            apkInfo2.statPosition = (Integer) linearLayout
                    .getTag(R.id.download_refer_code_tag);
            // The status returned is not used here; the refresh that follows clears holderMap and
            // rebinds the rows.
            handleInstallResult(apkInfo2);
            notifyDataSetChanged();
            // Starting an ignored update from the ignore list also deletes its ignore record,
            // keyed by runPkgName.
            if (listMode == MODE_IGNORED) {
                SqlAdapter.getInstance().removeIgnoreUpdate(info.runPkgName);
            }

            if (handler != null) {
                handler.sendEmptyMessage(3002);
            }
        }
    }

    /**
     * The view's tag has to be an UpdatableItemHolder. After getView, data is the ApkDownloadInfo
     * when a download record exists and the TUnitBaseInfo otherwise, and the detail screen is
     * started with the matching arguments. Returns true only when a screen was started.
     */
    public boolean openDetail(View item) {
        Object tag = item.getTag();
        UpdatableItemHolder holder = null;
        if (tag != null && tag instanceof UpdatableItemHolder) {
            holder = (UpdatableItemHolder) tag;
        }

        if (holder == null) {
            return false;
        }
        int position = holder.position;
        if (holder != null && (holder.data instanceof ApkDownloadInfo)) {
            ApkDownloadInfo apkdownloadInfo = (ApkDownloadInfo) holder.data;
            QQGameDetailActivity.start(activity, apkdownloadInfo.gameId);
            return true;
        } else if (holder != null && (holder.data instanceof TUnitBaseInfo)) {
            TUnitBaseInfo info = (TUnitBaseInfo) holder.data;
            QQGameDetailActivity.start(activity, info.gameId, info);
            return true;
        }

        return false;
    }

    /**
     * Empties holderMap before the list rebinds its rows, so afterwards the map holds only holders
     * bound by this refresh and not ones left from recycled views.
     */
    @Override
    public void notifyDataSetChanged() {
        holderMap.clear();
        super.notifyDataSetChanged();
    }

    /**
     * A null result or null download key returns 0 without starting the download. Only status 0 shows
     * the success toast, plus the saved-traffic tip for patch updates.
     */
    public int handleInstallResult(ApkDownloadInfo result) {
        if (result == null || result.packageName == null) {
            return 0;
        }
        // startDownload returns the status this method passes back to the caller.
        int status = UIToolsAssitant.getInstance().startDownload((Context) activity, result);
        if (status == 0) {
            SoftUpdateInfo soft = MainLogicCtrl.apkUpdate
                    .getSoftUpdateInfo(result.getApkMd5());
            if (soft != null && soft.mIsPatchUpdate) {
                // patchSize holds the traffic saved, the full package less the patch
                // (ApkDownloadManager.createDownloadInfo).
                UIToolsAssitant.showPatchUpdateTips(result.patchSize);
            }

            // Duration 1 equals Toast.LENGTH_LONG.
            Toast.makeText(activity, activity.getString(R.string.quickinstall_apk_installed_result_success), 1)
                    .show();
        }
        return status;
    }

    /**
     * Empties both collections first, so a null or empty update list leaves the adapter empty. An
     * entry is kept when runPkgName is non-empty and its ignored state, checked against upgradeVer
     * parsed to an int, matches the mode. It always goes into packageToInfo, but into
     * updatableApps only when apkInstalled has it. Example in normal mode with A ignored, B not
     * ignored, and C not ignored but unknown to apkInstalled: packageToInfo gets B and C, and
     * updatableApps gets only B. The list is not notified here.
     */
    public void loadUpdatableApps() {
        if (packageToInfo == null) {
            packageToInfo = new HashMap();
        } else {
            packageToInfo.clear();
        }
        updatableApps.clear();
        List<TUnitBaseInfo> gameInfoList = MainLogicCtrl.apkUpdate.getUpdateInfoList();
        if (gameInfoList == null || gameInfoList.size() == 0) {
            return;
        }
        switch (listMode) {
            case MODE_NORMAL:
                RLog.info("softsort", "////////////////adapter/////////////////");
                for (int i = 0; i < gameInfoList.size(); i++) {
                    TUnitBaseInfo upgradeInfo = gameInfoList.get(i);
                    if (upgradeInfo.runPkgName != null
                            && upgradeInfo.runPkgName.length() > 0
                            && !MainLogicCtrl.apkUpdate
                                    .isIgnoredUpdate(
                                            upgradeInfo.runPkgName,
                                            Tools.BaseTool.parseInt(upgradeInfo.upgradeVer))) {
                        // A package listed twice keeps the later info in the map but can add two
                        // rows.
                        packageToInfo.put(upgradeInfo.runPkgName, upgradeInfo);
                        AllApkInfo apkInfo = MainLogicCtrl.apkInstalled.getApkInfo(
                                upgradeInfo.runPkgName);
                        if (apkInfo != null) {
                            updatableApps.add(apkInfo);
                        }
                        RLog.info("softsort", i + ":"
                                + upgradeInfo.gameName);
                    }
                }
                break;
            case MODE_IGNORED:
                for (int i = 0; i < gameInfoList.size(); i++) {
                    TUnitBaseInfo upgradeInfo = gameInfoList.get(i);
                    if (upgradeInfo.runPkgName != null
                            && upgradeInfo.runPkgName.length() > 0
                            && MainLogicCtrl.apkUpdate.isIgnoredUpdate(
                                    upgradeInfo.runPkgName,
                                    Tools.BaseTool.parseInt(upgradeInfo.upgradeVer))) {
                        packageToInfo.put(upgradeInfo.runPkgName, upgradeInfo);
                        AllApkInfo apkInfo = MainLogicCtrl.apkInstalled.getApkInfo(
                                upgradeInfo.runPkgName);
                        if (apkInfo != null) {
                            updatableApps.add(apkInfo);
                        }
                    }
                }
                break;
        }

        RLog.info("softsort", "////////////////adapter, mUpdatableAppsList/////////////////");
        for (int i = 0; i < updatableApps.size(); i++) {
            RLog.info("softsort", i + ":"
                    + ((AllApkInfo) updatableApps.get(i)).mProductName);
        }
    }

    /**
     * Empties both collections without notifying the list; the caller refreshes.
     */
    public void clearData() {
        if (packageToInfo != null) {
            packageToInfo.clear();
        }
        if (updatableApps != null) {
            updatableApps.clear();
        }
    }

    /**
     * Removes the package from packageToInfo, then removes the first row with the same package
     * name. Returns true only when both were found, so a package that was in the map but had no
     * row is still dropped from the map and the result is false.
     */
    public boolean removeApp(String packageName) {
        TUnitBaseInfo info = null;
        if (packageToInfo != null) {
            info = (TUnitBaseInfo) packageToInfo.remove(packageName);
        }
        if (info != null) {
            AllApkInfo apkInfo = null;
            for (int i = 0; i < updatableApps.size(); i++) {
                if (((AllApkInfo) updatableApps.get(i)).mPackageName.equals(packageName)) {
                    apkInfo = (AllApkInfo) updatableApps.remove(i);
                    break;
                }
            }
            return apkInfo != null ? true : false;
        }
        return false;
    }

    /**
     * Stored only; it takes effect on the next loadUpdatableApps and in the button labels of later
     * binds.
     */
    public void setMode(int aListMode) {
        this.listMode = aListMode;
    }

    public void onResume() {

    }

    /**
     * @param handler the handler to set
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void openGameDetail(String softName, int discovery,
                               int gameKindType, int optype) {
        QQGameDetailActivity.start(activity, gameKindType);
    }

    /**
     * After this the adapter cannot be used again, because getCount, getView and the dialog
     * helpers read the fields nulled here.
     */
    public void release() {
        onPrepare();
        adapterHandler = null;
        if (holderMap != null) {
            for (Iterator iterator = holderMap.values().iterator(); iterator
                    .hasNext();) {
                UpdatableItemHolder holder = (UpdatableItemHolder) iterator
                        .next();
                holder.release();
            }
            holderMap.clear();
            holderMap = null;
        }

        handler = null;
        activity = null;
        downloadEventListener = null;
        expandListener = null;
        ignoreListener = null;
        cancelIgnoreListener = null;
        itemClickListener = null;
        adapterHandler = null;
        handler = null;
        inflater = null;
        if (expandedStates != null) {
            expandedStates.clear();
            expandedStates = null;
        }
        if (packageToInfo != null) {
            packageToInfo.clear();
            packageToInfo = null;
        }
        if (updatableApps != null) {
            updatableApps.clear();
            updatableApps = null;
        }
    }

    @Override
    public View getView(int position, View itemView, ViewGroup arg2) {
        Bitmap appIcon;
        View item = itemView;
        final UpdatableItemHolder holder;
        if (item == null) {
            item = inflater.inflate(R.layout.quickinstall_update_item, null);
            holder = new UpdatableItemHolder();
            // 构造item内的子组件
            holder.icon = (ImageView) item
                    .findViewById(R.id.softwareIcon);
            holder.nameText = (TextView) item.findViewById(R.id.softwareName);
            holder.versionText = (TextView) item
                    .findViewById(R.id.softwareVersion);
            holder.ignoreButton = (TextView) item
                    .findViewById(R.id.softwareNoUpdate);
            holder.messageLayout = (ViewGroup) item.findViewById(R.id.gecko_message_layout);
            holder.messageTitle  = (TextView)item.findViewById(R.id.gecko_message_title);
            holder.messageText = (TextView) item
                    .findViewById(R.id.ignore_list_item_gecko_message_discreption);
            holder.messageOriginText = (CustomColumnTextView) item
                    .findViewById(R.id.ignore_list_item_gecko_message_discreption_origin);
            holder.expandIcon = (ImageView) item
                    .findViewById(R.id.ignore_list_item_gecko_discreption_expand_icon);
            holder.sizeText = (TextView) item
                    .findViewById(R.id.ignore_list_item_size);
            holder.noticeIcon = (ImageView) item
                    .findViewById(R.id.software_update_notice_icon);
            // Hidden when the row is created; the binding below sets its text, tag and listener
            // but not its visibility.
            if (holder.ignoreButton != null) {
                holder.ignoreButton.setVisibility(View.GONE);
            }
            item.setTag(holder);
            item.setTag(R.id.item_row, position + 1);
            // The measure callback receives the folded text view; its tag is set to the holder
            // during binding.
            holder.messageOriginText.setOnMeasureListener(measureListener);
        } else {
            holder = (UpdatableItemHolder) item.getTag();
        }

        AllApkInfo localApkInfo = (AllApkInfo) getItem(position);
        if (localApkInfo != null) {
            holder.data = localApkInfo;
            holder.position = position;
            // Debug builds only: a long press on the icon gets the holder through the icon's tag.
            if(DebugUtil.isDebug()) {
                holder.icon.setOnLongClickListener(longClickListener);
                holder.icon.setTag(holder);
            }
            TUnitBaseInfo info = (TUnitBaseInfo) packageToInfo.get(localApkInfo.mPackageName);
            // A row whose package has no entry in packageToInfo returns null instead of a view.
            if (info == null) {
                return null;
            }

            String iconUrl = Tools.getAvaiableIconUrl(info);
            // Icon fallback order: the fetched bitmap, then the installed app's drawable, then the
            // default icon.
            appIcon = MainLogicCtrl.icon.getIcon(iconUrl, adapterHandler);

            if (appIcon != null) {
                holder.icon.setImageBitmap(appIcon);
            } else {
                if (localApkInfo.mAppIcon != null) {
                    holder.icon.setImageDrawable(localApkInfo.mAppIcon);
                } else {
                    holder.icon.setImageResource(R.drawable.default_icon);
                }
            }

            holder.nameText.setText(info.gameName);
            holder.nameText.setSelected(true); // 跑马灯效果
            SoftUpdateInfo softUpdateInfo = MainLogicCtrl.apkUpdate.getSoftUpdateInfoByGame(info);
            String sizeStr = Tools.BaseTool.formatFileSize(info.downInfo.pkgSize);
            if (softUpdateInfo != null && softUpdateInfo.mIsPatchUpdate) {
            }
            holder.sizeText.setText(sizeStr);
            // Placeholders; the download lookup at the end of the bind replaces both key and data.
            holder.key = "";
            holder.data = info;
            if (listMode == MODE_IGNORED) {
                holder.ignoreButton.setText("取消忽略");
                holder.ignoreButton.setTag(info);
                holder.ignoreButton.setOnClickListener(cancelIgnoreListener);
            } else {
                holder.ignoreButton.setText("忽略");
                holder.ignoreButton.setTag(info);
                holder.ignoreButton.setOnClickListener(ignoreListener);
            }

            if (info.upgradeVerName != null
                    && info.upgradeVerName.length() > 0) {
                holder.versionText.setText(versionPrefix + info.upgradeVerName);
                holder.versionText.setSelected(true);
            } else {
                holder.versionText.setText(versionPrefix);
            }
            holder.messageTitle.setVisibility(View.INVISIBLE);
            // When the intro is present, the first such position is recorded and the text is
            // normalised. Each "\r\n" becomes "\n", then one pass turns "\n\n" into "\n":
            // "a\r\n\r\nb" becomes "a\n\nb" and then "a\nb", while "a\n\n\nb" only becomes
            // "a\n\nb".
            if (info.verIntro != null && info.verIntro.length() != 0) {
                if (firstExpandedPosition == -1) {
                    firstExpandedPosition = position;
                }
                String geckoMessageText = info.verIntro
                        .replaceAll("\r\n", "\n").replaceAll("\n\n", "\n");
                holder.messageText.setText(geckoMessageText);
                holder.messageOriginText.setText(geckoMessageText);
                holder.messageOriginText.setTag(holder);
                holder.expandIcon.setOnClickListener(expandListener);
                holder.expandIcon.setTag(holder);
                holder.expandIcon.setVisibility(View.VISIBLE);
                holder.messageLayout.setOnClickListener(expandListener);
                holder.messageLayout.setTag(holder);

                // The position autoboxes to Integer and matches the keys stored earlier.
                Boolean expanded = (Boolean) expandedStates.get(position);
                if (expanded == null) {
                    expandedStates.put(position, Boolean.valueOf(false));
                    expanded = false;
                }

                // Collapsed shows the column view messageOriginText with the expand icon, and
                // expanded shows the full messageText with the fold icon. Both text views hold the
                // same string.
                if (expanded == false) {
                    holder.expandIcon.setVisibility(View.VISIBLE);
                    holder.expandIcon
                            .setImageResource(R.drawable.quickinstall_update_expand);
                    holder.messageText.setVisibility(View.GONE);
                    holder.messageOriginText.setVisibility(View.VISIBLE);
                } else {
                    holder.expandIcon.setVisibility(View.VISIBLE);
                    holder.expandIcon
                            .setImageResource(R.drawable.quickinstall_update_fold);
                    holder.expandIcon.setOnClickListener(expandListener);
                    holder.expandIcon.setTag(holder);
                    holder.messageText.setVisibility(View.VISIBLE);
                    holder.messageOriginText.setVisibility(View.GONE);
                    holder.messageLayout.setOnClickListener(expandListener);
                    holder.messageLayout.setTag(holder);
                }

                // Only the first line is checked: an ellipsis count of 0 means it was not cut, so
                // the expand icon is hidden. When the view has no layout yet the count is -1 and
                // the icon stays.
                Layout layout1 = holder.messageOriginText.getLayout();
                int linecount1 = layout1 != null ? layout1.getEllipsisCount(0)
                        : -1;
                if (linecount1 == 0) {
                    holder.expandIcon.setVisibility(View.GONE);
                    // With nothing cut, an expanded row keeps the click so it can still be folded,
                    // while a collapsed row loses it.
                    if (expanded) {// 设置以前的监听
                        holder.messageLayout.setOnClickListener(expandListener);
                        holder.messageLayout.setTag(holder);
                    } else {
                        holder.messageLayout.setOnClickListener(null);
                    }
                }
            } else {
                // A local that shadows the field of the same name.
                String defaultText = "无新版本特性";

                holder.messageText.setText(defaultText);
                holder.messageText.setVisibility(View.VISIBLE);
                holder.expandIcon.setVisibility(View.GONE);
                holder.messageOriginText.setVisibility(View.GONE);
                holder.messageLayout.setOnClickListener(null);
            }

            // The record found here sets the final key and data. With a record, the holder is
            // keyed by the record's package name and carries the ApkDownloadInfo; without one, it
            // is keyed by the update's download key and carries the TUnitBaseInfo. openDetail,
            // showVersionDetail and onItemLongClickMenu branch on that type.
            ApkDownloadInfo downloadInfo = MainLogicCtrl.download
                    .getDownloadInfoByPackage(MainLogicCtrl.apkUpdate.getDownloadKey(info));

            ApkDownloadInfo downloadInfo2 = downloadInfo;
            if (downloadInfo2 != null) {
                holder.key = downloadInfo2.packageName;
                holder.data = downloadInfo2;
                holderMap.put(downloadInfo2.packageName, holder);
            } else {
                holder.key = MainLogicCtrl.apkUpdate.getDownloadKey(info);
                holder.data = info;
                holderMap.put(holder.key, holder);
            }
            holder.noticeIcon.setVisibility(View.GONE);
        }
        return item;
    }

    @Override
    public int getCount() {
        return updatableApps.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Only indexes above the size return null; an index equal to the size still reaches
        // List.get, which throws IndexOutOfBoundsException.
        if (arg0 > updatableApps.size()) {
            return null;
        }
        return updatableApps.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position doubles as the id, so ids are not stable across reloads.
        return arg0;
    }

    public int getExpandedPosition() {
        // -1 until a row with a version intro has been bound.
        return firstExpandedPosition;
    }

    private View.OnClickListener itemClickListener = new ItemClickListener(this);

    View.OnClickListener expandListener = new ExpandClickListener(this);
    
    private CustomColumnTextView.OnMeasureListener measureListener = new TextMeasureListener(this);
    
    private View.OnLongClickListener longClickListener = new ItemLongClickListener(
            this);

    private View.OnClickListener cancelIgnoreListener = new CancelIgnoreClickListener(
            this);

    private View.OnClickListener ignoreListener = new IgnoreClickListener(this);

    public static void fillTextPlaceholder(int property,
                                           TextView textView, String content) {
    }

    private DownloadButtonEventListener downloadEventListener = null;

    public void initDownloadListener() {
        // Called from the constructor; release sets the listener to null.
        downloadEventListener = new DownloadEventListener(this);
    }

    public void onPrepare() {
    }

    public void onCreate() {
    }

    /**
     * The view's tag has to be an UpdatableItemHolder. TUnitBaseInfo data is used directly. For
     * ApkDownloadInfo data the APK MD5 is the key into packageToInfo, and the TUnitBaseInfo check
     * runs second, so it wins if both could apply. Nothing is shown when no info or no
     * SoftUpdateInfo is found; otherwise the dialog shows that object's toString.
     */
    public void showVersionDetail(View item) {
        Object tag = item.getTag();
        UpdatableItemHolder holder = null;

        if (tag != null && tag instanceof UpdatableItemHolder) {
            holder = (UpdatableItemHolder) tag;
        }

        if (holder == null) {
            return;
        }
        TUnitBaseInfo info = null;

        if (holder != null && (holder.data instanceof ApkDownloadInfo)) {
            ApkDownloadInfo apkdownloadInfo = (ApkDownloadInfo) holder.data;
            info = (TUnitBaseInfo) packageToInfo.get(apkdownloadInfo.getApkMd5());
        }

        if (holder != null && (holder.data instanceof TUnitBaseInfo)) {
            info = (TUnitBaseInfo) holder.data;
        }

        if (info != null) {
            SoftUpdateInfo softUpdate = MainLogicCtrl.apkUpdate
                    .getSoftUpdateInfoByGame(info);
            if (softUpdate != null) {
                showTextDialog(softUpdate.toString());
            }
        }
    }

    private void showTextDialog(String text) {
        // Returns quietly after release, which nulls activity.
        if (activity == null) {
            return;
        }
        // The TextView sits inside a ScrollView so long text can scroll in the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        ScrollView scrollView = new ScrollView(activity);

        TextView textView = new TextView(activity);
        scrollView.addView(textView);

        builder.setView(scrollView);
        textView.setText(text);
        builder.show();
    }

    /**
     * The first item depends on the status: 0 or 1 add delete, 2 adds pause, and 4 or 11 add the
     * install_challenger_root string; other statuses add nothing. Ignore is always added.
     * Uninstall is added only when sourceType is 0 and the installed entry is missing or has bit
     * 0x1 of mFlags clear. Example: status 2, sourceType 0, no installed entry gives pause,
     * ignore, uninstall.
     */
    private void showContextMenu(ApkDownloadInfo apkInfo) {
        PopupContextMenu cmenu = new PopupContextMenu(activity);
        int status = apkInfo.getStatus();
        int resid = 0;
        switch (status) {
            case 0:
            case 1:
                resid = R.string.question_delete;
                break;
            case 2:
                resid = R.string.quickinstall_button_pause;
                break;
            case 4:
            case 11:
                resid = R.string.quickinstall_button_install_challenger_root;
                break;
        }

        if (resid != 0) {
            cmenu.addItem(resid);
        }
        cmenu.addItem(R.string.question_update_ignore);

        AllApkInfo installed = MainLogicCtrl.apkInstalled.getApkInfo(apkInfo.getApkMd5());
        if (apkInfo.sourceType == 0 && !(installed != null && (installed.mFlags & 0x1) != 0)) {
            cmenu.addItem(R.string.question_uninstall);
        }

        cmenu.setOnContextMenuSelectListener(new ContextMenuItemListener(this, apkInfo));
        // The popup is anchored to the activity's top_form_attach_anchor view.
        cmenu.show(activity.findViewById(R.id.top_form_attach_anchor));
    }

    private void showConfirmDialog(ApkDownloadInfo apkInfo) {
        String text;
        Configuration configuation = new Configuration();

        // Category 3 gets the delete question with the question icon, and any other category gets
        // the cancel-download warning with the warn icon.
        if (apkInfo.getCategory() != 3) {
            text = activity
                    .getString(R.string.quickinstall_cancel_download_confirm);
            configuation.iconResId = R.drawable.icon_warn;
        } else {
            text = activity
                    .getString(R.string.quickinstall_delete_software_question);
            configuation.iconResId = R.drawable.icon_question;
        }
        // The string resource holds the literal SOFTWARE_NAME, which is replaced with the app's
        // name.
        text = text.replace("SOFTWARE_NAME", apkInfo.appName);

        configuation.contentLayoutResId = R.layout.alertdialog_content_simple;
        AlertDialogCustom dialog = new AlertDialogCustom(
                activity, R.style.AlertDialogCustom, configuation);
        dialog.showDoubleButton(new ConfirmDialogListener(this, apkInfo, dialog),
                new CancelDialogListener(this, dialog));

        TextView textView = (TextView) dialog
                .findViewById(R.id.alertdialog_content_text);
        textView.setText(text);
        // When show throws, the dialog is dismissed and the error is printed, so the caller never
        // sees the exception.
        try {
            dialog.show();
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * The view's tag has to be an UpdatableItemHolder. Only rows whose data is an ApkDownloadInfo,
     * meaning a download record existed at bind time, open the context menu and return true; rows
     * holding TUnitBaseInfo return false.
     */
    public boolean onItemLongClickMenu(View item) {
        Object tag = item.getTag();
        UpdatableItemHolder holder = null;

        if (tag != null && tag instanceof UpdatableItemHolder) {
            holder = (UpdatableItemHolder) tag;
        }

        if (holder == null) {
            return false;
        }

        if (holder != null && (holder.data instanceof ApkDownloadInfo)) {
            ApkDownloadInfo apkdownloadInfo = (ApkDownloadInfo) holder.data;
            TUnitBaseInfo info = (TUnitBaseInfo) packageToInfo.get(apkdownloadInfo.getApkMd5());
            showContextMenu(apkdownloadInfo);
            return true;
        }

        return false;

    }
}
