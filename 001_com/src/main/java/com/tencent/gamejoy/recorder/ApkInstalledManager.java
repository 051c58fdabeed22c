/*
 * Builds the list of games offered for recording and decides how to open one. loadGameList takes a
 * snapshot of the installed packages and turns each entry of the shared game info map into a
 * GameApp. It marks each game installed by matching that snapshot, so isPackageInstalled gives
 * useful answers only after loadGameList has run. restoreSelection and getSelectedGame then pick
 * the game that saveLastGame stored for each account under "key_last_game" plus the account id.
 * launchGame either starts that game or opens its download page.
 */
package com.tencent.gamejoy.recorder;

import TelreZo.TUnitBaseInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.component.cache.sp.PreferenceUtil;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.game.CommonSoftDataManager;
import com.tencent.gamejoy.global.utils.DoubleKeyMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ApkInstalledManager {
    private Context context = null;
    private String logTag = "ApkInstalledManager";
    /**
     * Filled by loadGameList and null until its first call, so isPackageInstalled returns false
     * before then.
     */
    private List<PackageInfo> installedPackages = null;

    /**
     * loadGameList reads only index 0, so every game gets this same local icon.
     */
    private int[] gameIcons = new int[] {
            R.drawable.icon_game_tiantiankupao,
            R.drawable.icon_game_qumingtuji,
            R.drawable.icon_game_xuanwu,
            R.drawable.icon_game_xuandou,
            R.drawable.icon_game_dashi,
            R.drawable.icon_game_fuwen,
            R.drawable.icon_game_yingxiong,
            R.drawable.icon_game_zengba,
            R.drawable.icon_game_mt2,
            R.drawable.icon_game_zhanji
    };
    
    private String[] gameUrls = new String[] {
            "http://android.myapp.com/myapp/detail.htm?apkName=com.tencent.pao",
            "http://android.myapp.com/myapp/detail.htm?apkName=com.tencent.WeFire",
            "http://android.myapp.com/myapp/detail.htm?apkName=com.tencent.ttx5",
            "http://android.myapp.com/myapp/detail.htm?apkName=com.tencent.game.VXDGame",
            "http://android.myapp.com/myapp/detail.htm?apkName=com.tencent.modoomarble",
            "http://android.myapp.com/myapp/detail.htm?apkName=com.tencent.modoomarble",
            "http://android.myapp.com/myapp/detail.htm?apkName=com.tencent.tmgp.youlong",
            "http://android.myapp.com/myapp/detail.htm?apkName=com.tencent.castleclash",
            "http://android.myapp.com/myapp/detail.htm?apkName=com.tencent.tmgp.mt2",
            "http://android.myapp.com/myapp/detail.htm?apkName=com.tencent.clover"
    };

    /**
     * loadGameList assigns index 0 to every game.
     */
    private String[] bgImageNames = new String[] {
            "bg_game_tiantiankupao.png",
            "bg_game_quanmingtuji.png"
    };

    /**
     * The same list is reused: each loadGameList call clears and refills it, so a list returned by
     * an earlier call changes as well.
     */
    private ArrayList<GameApp> games = null;

    public ApkInstalledManager(Context context) {
        this.context = context;
    }

    public ArrayList<GameApp> loadGameList() {
        // 获取手机安装的应用程序集合
        installedPackages = context.getPackageManager().getInstalledPackages(0);
        if (games == null) {
            games = new ArrayList<GameApp>();
        } else {
            games.clear();
        }
        DoubleKeyMap pkgList = CommonSoftDataManager.getInstance().getGameInfoMap();
        if (pkgList != null) {
            Collection<TUnitBaseInfo> itemsCol = pkgList.valueList;
            for (TUnitBaseInfo item : itemsCol) {
                // Each entry is expected to carry a non-null downInfo, whose URL is read here and
                // again below.
                LogUtil.i(logTag, "info is " + item.iconUrl + ":" + item.runPkgName + ":" + item.gameName + ":" + item.downInfo.downUrl);
                GameApp game = new GameApp();
                game.gameName = item.gameName;
                game.packageName = item.runPkgName;
                game.iconRes = gameIcons[0];
                game.iconUrl = item.iconUrl;
                game.downloadUrl = item.downInfo.downUrl;
                game.bgImageName = bgImageNames[0];
                // Checked against the package snapshot taken at the top of this call.
                game.installed = isPackageInstalled(game.packageName);
                games.add(game);
            }
        }

        return games;
    }

    public boolean isPackageInstalled(String pkgName) {
        boolean result = false;
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                PackageInfo packageInfo = installedPackages.get(i);
                // The match ignores case, and a null name never matches, so it yields false.
                if (packageInfo.packageName.equalsIgnoreCase(pkgName)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public static Intent createLaunchIntent(String applicationPackage, Context context) {
        Intent intent = null;
        try {
            PackageManager pm = context.getPackageManager();
            // When the package has no launcher activity this is null. If the package info can
            // still be read, a plain intent whose action is the package name is used instead. A
            // missing package makes getPackageInfo throw, and the method returns null.
            intent = pm.getLaunchIntentForPackage(applicationPackage);
            if (intent == null) {
                if (pm.getPackageInfo(applicationPackage,
                        PackageManager.GET_ACTIVITIES) != null) {
                    intent = new Intent(applicationPackage);
                }
            }
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            // RESET_TASK_IF_NEEDED resets an existing task of the game when it is brought forward.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            }

        } catch (Exception e) {
            intent = null;
        }
        return intent;
    }
    
    public static void launchGame(Context context, boolean isInstalled, String pkgName, String downLoadUrl) {
        // An installed game with a known package is launched. If no launch intent can be built,
        // nothing happens and no download page is shown.
        if (!TextUtils.isEmpty(pkgName) && isInstalled) {
            Intent intent = createLaunchIntent(pkgName, context);
            if (intent != null) {
                context.startActivity(intent);
            }
        } else {
            // Otherwise the download URL is opened with ACTION_VIEW. A null URL, or one no app can
            // handle, ends in the printed exception instead of a crash.
            Uri uri;
            try {
                uri = Uri.parse(downLoadUrl);

                // Creating the intent
                Intent i = new Intent(android.content.Intent.ACTION_VIEW, uri);
                context.startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    public static void saveLastGame(Context context, int ssoId, String gamePkgName) {
        // commit writes synchronously. restoreSelection reads the same key; for example, ssoId 42
        // uses "key_last_game42".
        PreferenceUtil.getDefaultPreferences(context).edit().putString("key_last_game" + ssoId, gamePkgName).commit();
    }
    
    public GameApp getSelectedGame(ArrayList<GameApp> games) {
        if (games != null) {
            for (int i = 0; i < games.size(); i++) {
                // Returns the first entry that is both selected and installed, or null when there
                // is none or the list is null.
                if (games.get(i).selected && games.get(i).installed) {
                    return games.get(i);
                }
            }
        }
        return null;
    }

    public ArrayList<GameApp> restoreSelection(int ssoId, ArrayList<GameApp> targetGames) {
        if (targetGames != null) {
            // Every entry loses its selection first. Then only the installed entry whose package
            // equals the saved name is reselected.
            String lastGameName = PreferenceUtil.getDefaultPreferences(context).getString("key_last_game" + ssoId, "");
            ArrayList<GameApp> installedGames = new ArrayList<GameApp>();
            int count = 0;
            for (int j = 0; j < targetGames.size(); j++) {
                targetGames.get(j).selected = false;
                if (targetGames.get(j).installed) {
                    if (targetGames.get(j).packageName.equals(lastGameName)) {
                        targetGames.get(j).selected = true;
                    }
                    // The flag is set on the original before copying, so the copy carries it. The
                    // returned entries are copies, separate from those in targetGames.
                    installedGames.add(targetGames.get(j).copy());
                    count++;
                }
            }
            // If nothing is installed, the original list comes back with all selections cleared.
            // Example: with three games, two installed, and the saved package equal to the second
            // installed one, the result is two copies with that one selected.
            if (count > 0) {
                targetGames = installedGames;
            }
        }
        return targetGames;
    }
}
