/*
 * Keeps the user's list of local games as two parallel lists, gameInfos and packageNames, plus
 * gameInfoMap keyed by package name. init creates the map and loads the list from the
 * "XML_LOCALGAMES" preferences. It also merges in the download records. saveToPrefs writes the
 * list back under index-suffixed keys. addGame, removeGame and setGameNew each send the live list
 * to every registered Handler that is still reachable, and post a MyGamesRefreshTask. A removal
 * records its index and time, so a game added within two seconds takes that slot.
 */
package com.tencent.gamejoy.business.game;

import TelreZo.TUnitBaseInfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

import java.lang.ref.WeakReference;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class MyGamesManager
    {
        private static MyGamesManager instance = null;

        /**
         * Kept in step with packageNames: after add, remove or rebuild, entry i here has
         * packageNames[i] as its packageName.
         */
        private ArrayList gameInfos = null;

        private ArrayList packageNames = null;

        /**
         * loadFromPrefs sets this when it loads nothing. Only clearState sets it back to false.
         */
        private boolean empty = false;

        private boolean dirty = false;

        private boolean loaded = false;

        private final String selfPackageName = "com.tencent.gamejoy";

        /**
         * Set by removeGame and read by addGame. -1 means there is no pending slot.
         */
        private int removedIndex = -1;

        private long removedTime = -1;

        /**
         * Weak references do not keep the handlers alive. Cleared references are skipped when
         * notifying.
         */
        private Set<WeakReference<Handler>> listenerRefs = new HashSet(1);

        private ArrayList pendingList = null;

        private ArrayList pendingSortList = null;

        /**
         * Stays null until init runs. addGame, removeGame and loadFromPrefs write to it, so init
         * must be called first.
         */
        HashMap gameInfoMap = null;

        /**
         * The constructor is public, so instances separate from getInstance can exist.
         */
        public MyGamesManager() {
            gameInfos = new ArrayList();
            packageNames = new ArrayList();
        }

        public static MyGamesManager getInstance() {
            if (instance == null) {
                synchronized ("MyGamesManager") {
                    if (instance == null) {
                        instance = new MyGamesManager();
                    }
                }
            }

            return instance;
        }

        public void init() {
            gameInfoMap = new HashMap();
            loadFromPrefs();
        }

        /**
         * Each message has what set to 1 and obj set to gameInfos itself, not a copy, so handlers
         * see later changes to the list.
         */
        public void notifyListeners() {
            if (listenerRefs == null || listenerRefs.size() == 0) {
                return;
            }

            Iterator iter = listenerRefs.iterator();
            while (iter.hasNext()) {
                WeakReference<Handler> reference = (WeakReference<Handler>)iter.next();
                if (reference == null) {
                    continue;
                }

                Handler handler = reference.get();
                if (handler != null) {
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.obj = gameInfos;

                    handler.sendMessage(msg);
                }
            }
        }

        public void addGame(TUnitBaseInfo gameInfo) {
            // After clearState, packageNames is null and this returns. A package already listed,
            // or the app's own package, is also ignored.
            if (packageNames == null || gameInfo == null) {
                return;
            }

            if (packageNames.contains(gameInfo.runPkgName)
                    || (gameInfo.runPkgName != null && gameInfo.runPkgName.equals("com.tencent.gamejoy"))) {
                RLog.debug("ChaoQun", "return");
                return;
            }
            RLog.debug("ChaoQun", "add");
            LocalGameInfo localGameInfo = new LocalGameInfo();
            localGameInfo.gameId = gameInfo.gameId;
            localGameInfo.packageName = gameInfo.runPkgName;
            localGameInfo.gameName = gameInfo.gameName;
            localGameInfo.svcGameId = gameInfo.svcGameId;
            // managedByHall is set only for a positive gameId. Otherwise it keeps its default of
            // false.
            if (localGameInfo.gameId > 0) {
                localGameInfo.managedByHall = true;
            }

            if (gameInfo.gameSource == 1 || gameInfo.gameSource == 2) {
                localGameInfo.isHallOwnGame = true;
            } else {
                localGameInfo.isHallOwnGame = false;
            }
            // isNew is true only when the download manager has no record for the package.
            localGameInfo.isNew = MainLogicCtrl.download.getDownloadInfoByPackage(gameInfo.runPkgName) != null ? false : true;

            // A game re-added within 2 seconds of a removal takes the removed game's position
            if (removedIndex == -1 || (System.currentTimeMillis() - removedTime) >= 2000) {
                removedIndex = -1;
                removedTime = -1;
                gameInfos.add(localGameInfo);
                packageNames.add(gameInfo.runPkgName);
            } else {
                // For example, if a game is removed at index 2 and another is added 1500 ms later,
                // it is inserted at index 2; at 2000 ms or later it is appended. This branch does
                // not reset removedIndex, so further adds inside the window also go to that index.
                gameInfos.add(removedIndex, localGameInfo);
                packageNames.add(removedIndex, gameInfo.runPkgName);
            }

            gameInfoMap.put(localGameInfo.packageName, localGameInfo);

            notifyListeners();
            notifyChanged();
        }

        /**
         * The collator field is not set here and must be assigned before compare is used.
         */
        public class OrderComparator implements Comparator
        {
            Collator collator;

            @Override
            public int compare(Object obj0, Object obj1) {
                return compareGames((LocalGameInfo)obj0, (LocalGameInfo)obj1);
            }

            public int compareGames(LocalGameInfo info0, LocalGameInfo info1) {
                // Hall-own games sort first. Games on the same side sort by collated name, with a
                // null name treated as "". If either side is null, they compare as equal.
                int result = 0;

                if (info0 != null && info1 != null) {
                    boolean isHundun0 = info0.isHallOwnGame;
                    boolean isHundun1 = info1.isHallOwnGame;
                    if (!isHundun0 && !isHundun1 || isHundun0 && isHundun1) {
                        String name0 = info0.gameName;
                        String name1 = info1.gameName;
                        name0 = name0 == null ? "" : name0;
                        name1 = name1 == null ? "" : name1;
                        result = collator.getCollationKey(name0).compareTo(collator.getCollationKey(name1));
                    } else {
                        if (isHundun0 && !isHundun1) {
                            result = -1;
                        } else if (!isHundun0 && isHundun1) {
                            result = 1;
                        }
                    }
                }

                return result;
            }
        }

        public void removeGame(String packageName) {
            // The slot and time are recorded before the entry is removed from gameInfos.
            // packageNames is then updated by value.
            if (packageName != null && packageNames != null && packageNames.contains(packageName)) {
                if (gameInfos == null || packageNames.size() == 0) {
                    return;
                }

                for (int i = 0; i < gameInfos.size(); i++) {
                    LocalGameInfo info = (LocalGameInfo)gameInfos.get(i);
                    if (info != null && packageName != null && packageName.equals(info.packageName)) {
                        removedIndex = i;
                        removedTime = System.currentTimeMillis();
                        gameInfos.remove(i);
                        gameInfoMap.remove(info.packageName);
                        break;
                    }
                }
                RLog.debug("ChaoQun", "del  " + packageName);
                packageNames.remove(packageName);

                notifyListeners();
                notifyChanged();
            }
        }

        public void setGameNew(String packageName, boolean isNew) {
            // Every entry with a matching package is updated. Listeners are notified even when
            // nothing matched or packageName is null.
            if (packageName != null && gameInfos != null && gameInfos.size() >= 0) {
                for (LocalGameInfo info : (ArrayList<LocalGameInfo>)gameInfos) {
                    if (info != null && info.packageName.equals(packageName)) {
                        info.isNew = isNew;
                    }
                }
            }

            notifyListeners();
            notifyChanged();
        }

        private void rebuildPackageNames() {
            // Rebuilds packageNames from gameInfos in the same order, which restores the
            // parallel-list rule.
            if (packageNames == null) {
                packageNames = new ArrayList(1);
            } else {
                packageNames.clear();
            }

            if (gameInfos != null && gameInfos.size() > 0) {
                Iterator iter = gameInfos.iterator();
                while (iter.hasNext()) {
                    LocalGameInfo gameInfo = (LocalGameInfo)iter.next();
                    packageNames.add(gameInfo.packageName);
                }
            }
        }

        private void notifyChanged() {
            Runnable notifyer = new MyGamesRefreshTask(this);
            DLApp.post(notifyer);
        }

        /**
         * Each stored entry is read by its index suffix. It is skipped if its package is already
         * accepted, whitelisted or the app's own package, and dropped if its gameId is 0. Download
         * records that are not yet listed are added after that.
         */
        public void loadFromPrefs() {
            Context context = DLApp.getAppContext();
            SharedPreferences sp = context.getSharedPreferences("XML_LOCALGAMES", 0);
            int count = sp.getInt("count", 0);

            ArrayList gameList = null;
            if (count < 0) {
                // A negative count returns early and leaves the current lists untouched.
                return;
            }

            gameList = new ArrayList(count);
            packageNames = new ArrayList();
            for (int i = 0; i < count; i++) {
                LocalGameInfo gameInfo = new LocalGameInfo();

                gameInfo.packageName = sp.getString("pkgName" + i, "");
                // The duplicate check covers only accepted entries. A package dropped because its
                // gameId was 0 can still be accepted at a later index.
                if (packageNames.contains(gameInfo.packageName)) {
                    continue;
                }
                if (SoftStateHelper.isWhitelistedPackage(gameInfo.packageName)) {
                    continue;
                }
                if (gameInfo.packageName.equals("com.tencent.gamejoy")) {
                    continue;
                }
                gameInfo.gameId = sp.getLong("gameId" + i, 0);
                gameInfo.managedByHall = sp.getInt("manageredByHall" + i, 0) == 1 ? true : false;
                gameInfo.isHallOwnGame = sp.getInt("isHallOwnGame" + i, 0) == 1 ? true : false;
                gameInfo.isNew = sp.getInt("isNew" + i, 0) == 1 ? true : false;
                gameInfo.svcGameId = sp.getLong("svcGameId" + i, 0);
                gameInfo.gameName = sp.getString("gameName" + i, "");
                if (gameInfo.gameId != 0) {
                    gameList.add(gameInfo);
                    gameInfoMap.put(gameInfo.packageName, gameInfo);
                    packageNames.add(gameInfo.packageName);
                }
            }

            // For a download record, apkMd5 is used as the package key, pauseTime as gameId and
            // startTime as svcGameId. managedByHall is forced to true and isNew to false.
            ArrayList<ApkDownloadInfo> downloadlist = (ArrayList<ApkDownloadInfo>)MainLogicCtrl.download.getAllDownloads();

            for (ApkDownloadInfo info : downloadlist) {
                if (packageNames.contains(info.apkMd5) || info.apkMd5.equals("com.tencent.gamejoy"))
                {
                    continue;
                }

                LocalGameInfo gameInfo = new LocalGameInfo();

                gameInfo.gameId = info.pauseTime;
                gameInfo.gameName = info.appName;
                gameInfo.svcGameId = info.startTime;
                gameInfo.isNew = false;
                gameInfo.managedByHall = true;
                gameInfo.packageName = info.apkMd5;
                gameList.add(gameInfo);
                gameInfoMap.put(gameInfo.packageName, gameInfo);

                packageNames.add(gameInfo.packageName);
                RLog.debug("ChaoQun", "ADD DOWNLOAD " + gameInfo.packageName + "id" + gameInfo.gameId);
            }

            // The new list replaces gameInfos. The empty flag is only ever set here, never
            // cleared.
            gameInfos = gameList;
            if (gameInfos == null || gameInfos.size() == 0) {
                empty = true;
            }

            rebuildPackageNames();
        }

        /**
         * The keys match those loadFromPrefs reads, including "manageredByHall". Keys at indexes
         * from an earlier, longer list are left behind, but they are never read because loading
         * stops at the stored count.
         */
        public void saveToPrefs() {
            // A null list is not written, so the previously saved entries stay and are loaded
            // again next time.
            if (gameInfos == null) {
                return;
            }

            Context context = DLApp.getAppContext();
            SharedPreferences sp = context.getSharedPreferences("XML_LOCALGAMES", 0);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("count", gameInfos.size());
            LocalGameInfo gameInfo = null;

            int count = gameInfos.size();
            for (int i = 0; i < count; i++) {
                // Each index has its own try block. An entry that throws, including a null one at
                // the log line, writes no keys for that index, and the loop continues.
                try {
                    gameInfo = (LocalGameInfo)gameInfos.get(i);
                    RLog.debug("ChaoQun", "Saved: " + gameInfo.packageName);

                    if (gameInfo != null) {
                        editor.putInt("manageredByHall" + i, gameInfo.managedByHall ? 1 : 0);
                        editor.putInt("isHallOwnGame" + i, gameInfo.isHallOwnGame ? 1 : 0);
                        editor.putInt("isNew" + i, gameInfo.isNew ? 1 : 0);
                        editor.putLong("gameId" + i, gameInfo.gameId);
                        editor.putLong("svcGameId" + i, gameInfo.svcGameId);
                        editor.putString("pkgName" + i, gameInfo.packageName);
                        editor.putString("gameName" + i, gameInfo.gameName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // commit() writes synchronously, on the calling thread.
            editor.commit();

        }

        public ArrayList getLocalGames() {
            return gameInfos;
        }

        /**
         * The game is looked up through CommonSoftDataManager and returned only if its run package
         * is in this list. An id of 0 or less, or an empty list, gives null.
         */
        public TUnitBaseInfo findGameById(long gameId) {
            if (gameId <= 0) {
                return null;
            }
            if (gameInfos == null || gameInfos.size() <= 0) {
                return null;
            }
            TUnitBaseInfo gameInfo = CommonSoftDataManager.getInstance().getGameInfoById(gameId);
            if (gameInfo != null && packageNames != null && packageNames.contains(gameInfo.runPkgName)) {
                return gameInfo;
            }
            return null;
        }

        /**
         * The lookup rules match findGameById, but the key is the package name.
         */
        public TUnitBaseInfo findGameByPackage(String packageName) {
            if (packageName == null) {
                return null;
            }
            if (gameInfos == null || gameInfos.size() <= 0) {
                return null;
            }
            TUnitBaseInfo gameInfo = CommonSoftDataManager.getInstance().getGameInfoByPackage(packageName);
            if (gameInfo != null && packageNames != null && packageNames.contains(gameInfo.runPkgName)) {
                return gameInfo;
            }
            return null;
        }

        public static class LocalGameInfo {
            public long gameId = 0;

            public long svcGameId = 0;

            public String packageName = "";

            public String gameName = "";

            public boolean managedByHall = false;

            public boolean isHallOwnGame = false;

            public boolean isNew = false;

            @Override
            public String toString() {
                return "pkgName:" + packageName + ",gameName:" + gameName + ",manageredByHall" + managedByHall
                        + ",isHallOwnGame:" + isHallOwnGame;
            }
        }

        /**
         * This clears the singleton's fields, not this object's. Afterwards addGame and removeGame
         * return early until loadFromPrefs assigns new lists. gameInfoMap is left as it is.
         */
        public void clearState() {
            instance.gameInfos = null;
            instance.packageNames = null;
            instance.empty = false;
            instance.dirty = false;
            instance.loaded = false;
        }

    }
