/*
 * Static predicates over TUnitBaseInfo that combine catalogue fields (updateType, upgradeType,
 * upgradeVer) with local state from the installed-app and download managers. The package whitelist
 * is a static HashSet that stays null until initPackageWhitelist runs. Until then every whitelist
 * check returns false and additions are dropped. Several rule hooks return fixed constants, so
 * isSpecialUpdate reduces to whether the package is installed.
 */
package com.tencent.gamejoy.business.game;

import TelreZo.TUnitBaseInfo;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.data.AllApkInfo;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

import java.util.HashSet;

public class SoftStateHelper {
    /**
     * Null until initPackageWhitelist is called; each reader checks for null first.
     */
    private static HashSet packageWhitelist = null;

    /**
     * Replaces any earlier set, so packages added through addWhitelistPackage before this call are
     * lost.
     */
    public static void initPackageWhitelist() {
        SoftStateHelper.packageWhitelist = new HashSet(2);
        SoftStateHelper.packageWhitelist.add("com.tencent.game");
        SoftStateHelper.packageWhitelist.add("com.tencent.gamejoy");
        SoftStateHelper.packageWhitelist.add("com.tencent.gamejoy_buildin");
    }

    /**
     * Applies isSpecialUpdate to the commonSoftData entry for id; a null lookup yields false.
     */
    public static boolean isValidById(Long id) {
        return isSpecialUpdate(MainLogicCtrl.commonSoftData.getGameInfo(id));
    }

    /**
     * With the fixed hook values (hidden and excluded false, allowed true), a non-null info
     * returns whether runPkgName is installed; a null info returns false.
     */
    public static boolean isSpecialUpdate(TUnitBaseInfo info) {
        if (info != null) {
            if ((isHiddenState(info)) || (isExcludedState(info))) {
                return true;
            }
            if (isAllowedByRule(info) || isBlockedByRule(info)) {
                return MainLogicCtrl.apkInstalled.isApkInstalled(info.runPkgName);
            }
        }

        return false;
    }

    public static boolean isDownloadFinished(TUnitBaseInfo info) {
        boolean result = false;

        if ((info != null) && (info.runPkgName != null)) {
            ApkDownloadInfo downloadInfo = MainLogicCtrl.download.getDownloadInfoByPackage(info.runPkgName);

            // Only a download record with category 3 counts as finished; no record, or any other
            // category, gives false.
            if ((downloadInfo != null) && (downloadInfo.getCategory() == 3)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * True when a download record exists and its category is not 3, 5 or 999. info must be
     * non-null, because runPkgName is read without a check.
     */
    public static boolean isDownloadActive(TUnitBaseInfo info) {
        ApkDownloadInfo downloadInfo = MainLogicCtrl.download.getDownloadInfoByPackage(info.runPkgName);

        return ((downloadInfo != null)
                && ((downloadInfo == null)
                || ((downloadInfo.getCategory() != 3)
                && (downloadInfo.getCategory() != 5)
                && (downloadInfo.getCategory() != 999))));
    }

    public static boolean hasValidGameInfo(TUnitBaseInfo info) {
        // Needs a positive gameId and a runPkgName with non-whitespace text; for example, gameId
        // 12 with a runPkgName of only spaces fails.
        return ((info != null) && (info.gameId > 0L) && (info.runPkgName != null) && (info.runPkgName.trim().length() > 0));
    }

    public static boolean isWhitelisted(TUnitBaseInfo info) {
        if (info != null) {
            return isWhitelistedPackage(info.runPkgName);
        }

        return false;
    }

    public static boolean isWhitelistedPackage(String runPkgName) {
        return ((runPkgName != null) && (SoftStateHelper.packageWhitelist != null) && (SoftStateHelper.packageWhitelist
                .contains(runPkgName)));
    }

    public static void addWhitelistPackage(String runPkgName) {
        if ((runPkgName != null) && (SoftStateHelper.packageWhitelist != null))
            SoftStateHelper.packageWhitelist.add(runPkgName);
    }

    public static boolean needsUpdate(TUnitBaseInfo info) {
        boolean result = false;

        if (info != null) {
            // updateType 1 always counts. updateType 3 counts only when isSpecialUpdate is false,
            // which with the fixed hooks means the package is not installed.
            result = (info.updateType == 1) || ((info.updateType == 3) && (!isSpecialUpdate(info)));
        }

        return result;
    }

    public static boolean isNormalGame(TUnitBaseInfo info) {
        boolean result = false;

        // A game is normal when no update is needed, its id and package are valid, and its package
        // is not whitelisted.
        if ((info != null) && (!needsUpdate(info)) && (hasValidGameInfo(info)) && (!isWhitelisted(info))) {
            result = true;
        }

        return result;
    }

    public static boolean needsUpgrade(TUnitBaseInfo info) {
        boolean result = false;

        // Needs upgradeType 2 and an installed version below upgradeVer. A package that is not
        // installed reads as version -1, so it counts as needing an upgrade. upgradeVer must parse
        // as an integer, or Integer.valueOf throws NumberFormatException.
        if ((info != null) && (info.upgradeType == 2)
                && (getInstalledVersionCode(info) < Integer.valueOf(info.upgradeVer).intValue())) {
            result = true;
        }

        return result;
    }

    public static boolean needsForcedUpgrade(TUnitBaseInfo info) {
        boolean result = false;

        // Same test as needsUpgrade but with upgradeType 3. For example, installed 5 with
        // upgradeVer "7" gives true; installed 7 gives false.
        if ((info != null) && (info.upgradeType == 3)
                && (getInstalledVersionCode(info) < Integer.valueOf(info.upgradeVer).intValue())) {
            result = true;
        }

        return result;
    }

    /**
     * Returns -1 for a null info, or for a package that getAppInfo does not find.
     */
    public static int getInstalledVersionCode(TUnitBaseInfo info) {
        int result = -1;

        if (info != null) {
            AllApkInfo installedInfo = ApkInstalledManager.getInstance().getAppInfo(info.runPkgName);
            if (installedInfo != null) {
                result = installedInfo.mVersionCode;
            }
        }

        return result;
    }

    public static boolean hasUpgradeAvailable(TUnitBaseInfo info) {
        boolean result = false;

        if (info != null) {
            int currentVersion = getInstalledVersionCode(info);

            // Unlike needsUpgrade, the installed version must be positive here, so a package that
            // is not installed (-1) never has an upgrade, and upgradeVer is not parsed. Any
            // non-zero upgradeType qualifies. For example, installed 3, upgradeType 2 and
            // upgradeVer "4" give true.
            if ((currentVersion > 0) && (info.upgradeType != 0)
                    && (currentVersion < Integer.valueOf(info.upgradeVer).intValue())) {
                result = true;
            }
        }

        return result;
    }

    /**
     * info must be non-null. updateType 5 is the value checkCanStart treats as maintenance.
     */
    public static boolean isMaintenance(TUnitBaseInfo info) {
        return info.updateType == 5;
    }

    /**
     * Fixed rule hooks: blocked, hidden and excluded return false and allowed returns true. These
     * values fix the outcomes of isSpecialUpdate and launchInstalledApk.
     */
    public static boolean isBlockedByRule(TUnitBaseInfo info) {
        return false;
    }

    public static boolean isAllowedByRule(TUnitBaseInfo info) {
        return true;
    }

    public static boolean isHiddenState(TUnitBaseInfo info) {
        return false;
    }

    public static boolean isExcludedState(TUnitBaseInfo info) {
        return false;
    }
}
