/*
 * Keeps up to three saved login accounts in memory, oldest first and newest last, and mirrors them
 * into two SharedPreferences stores. Construction loads the list from the total store and falls
 * back to the older store only when that yields no account; loading also seeds
 * WtloginManager.currentUinPwd from the last entry when no current account is set. Every change
 * that goes through addUinPwd, removeByUin, removeByName or updateAutoLoginFlag rewrites both
 * stores with saveAll. Each account's fields are stored under key prefixes followed by its list
 * index, with the entry count under countKey.
 */
package com.tencent.gamejoy.business.login.wtlogin;

import TelreZo.TStartInfo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.start.StartInfoCtrl;
import com.tencent.gamejoy.global.constants.CommonKey;
import com.tencent.gamejoy.ui.global.util.Logger;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;

/**
 *
 * 保存账号和密码信息的类
 */

public class UinPwdManager {
	private static final String TAG = UinPwdManager.class.getSimpleName();
	/**
	 * Created lazily by getInstance; the constructor reads both stores right away.
	 */
	private static UinPwdManager instance;
	/**
	 * Holds UinPwd entries in insertion order. Index 0 is the oldest account and the last element
	 * is the most recent one; addUinPwd limits the list to three entries.
	 */
	private Vector pwdList = new Vector();
	/**
	 * Each of these prefixes gets the entry index appended, for example "uin_0", "nickName_2".
	 */
	public static final String uinKey = "uin_";
	public static final String savePwdKey = "savePwd_";
	public static final String autoLoginKey = "autoLogin_";
	public static final String hasPwdBytesKey = "ifHasPwdBytes_";
	public static final String pwdBytesKey = "pwdBytes_";
	public static final String ctNumberKey = "ctNumber_";
	public static final String headIdKey = "headID_";
	public static final String nickNameKey = "nickName_";
	public static final String autoSelectZoneKey = "autoSelectZone_";
	public static final String recordZoneIdKey = "recordZoneID_";
	public static final String countKey = "Count";

	public static UinPwdManager getInstance() {
		if (instance == null) {
			instance = new UinPwdManager();
		}
		return instance;
	}

	UinPwdManager() {
		// The list is filled from disk before any caller can read it.
		loadSavedUins();
	}

	/**
	 * 载入保存到Sharedpreferrence里的UIN和密码
	 */
	@SuppressWarnings("unchecked")
	private void loadSavedUins() {
		loadFromTotal();
		// The older store is read only when the total store gave no account with a uin above zero,
		// so a non-empty total store always takes precedence.
		if (pwdList != null && pwdList.size() == 0) {
			loadFromOld();
		}
	}
	
	/**
	 * 清除密码，合UIN_PWD_v1至UIN_PWD
	 */
	public void clearPwdsAndRename(){
		Logger.info("Heron", "UinPwdManager clearPWDsAndRename:");
		
		//清除total中保存的密码
		SharedPreferences prefNew = DLApp.getInstance().getSharedPreferences("QQGame_UinPwd_v1_total",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor spefNew = prefNew.edit();
		// First pass works on the store with the fixed name; the second pass below repeats the
		// same clearing on CommonKey.UIN_PWD_TOTAL_PREFS. Only indices below each store's Count
		// are touched.
		int countNew = prefNew.getInt("Count", 0);
		if (countNew > 0) {
			for (int i = 0; i < countNew; ++i) {
				if (prefNew.contains("pwdBytes_" + i)) {
					spefNew.remove("pwdBytes_" + i);
				}
				if (prefNew.contains("ifHasPwdBytes_" + i)) {
					// The flag is set to false rather than removed, so a later load does not fall
					// back to its default of true and try to read password bytes.
					spefNew.putBoolean("ifHasPwdBytes_" + i, false);
				}
			}
		}
		spefNew.commit();
		//再次清除total中保存的密码
		SharedPreferences pref = DLApp.getInstance().getSharedPreferences(CommonKey.UIN_PWD_TOTAL_PREFS,
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor spef = pref.edit();
		int count = pref.getInt(countKey, 0);
		
		if (count > 0) {
			for (int i = 0; i < count; ++i) {
				if (pref.contains("pwdBytes_" + i)) {
					spef.remove("pwdBytes_" + i);
				}
				if (pref.contains("ifHasPwdBytes_" + i)) {
					spef.putBoolean("ifHasPwdBytes_" + i, false);
				}
			}
		}
		spef.commit();
		
		//把oldPwds存入newPwds
		//原账号密码文件
		String sPath = FileUtil.getFilesDir().toString();
		sPath = sPath.substring(0, sPath.lastIndexOf(File.separator));
		sPath += File.separator + "shared_prefs";
		File oldFile = new File(sPath + File.separator + "QQGame_UinPwd_v1.xml");
		if(oldFile != null && oldFile.exists()){
			File newFile = new File(sPath + File.separator + CommonKey.UIN_PWD_PREFS + ".xml");
			// When a file already exists under the target name, the old file is deleted instead of
			// renamed, so existing data under the target name is kept.
			if(newFile.exists()){
				oldFile.delete();
			}else{
				oldFile.renameTo(newFile);
			}
		}
		//原账号密码文件
		File oldPwds = new File(sPath + File.separator + "QQGame_UinPwd_v1_total.xml");
		if(oldPwds != null && oldPwds.exists()){
			File newPwds = new File(sPath + File.separator + CommonKey.UIN_PWD_TOTAL_PREFS + ".xml");
			if(newPwds.exists()){
				oldPwds.delete();
			}else{
				oldPwds.renameTo(newPwds);
			}
		}
	}

	/**
	 * 从新存储方式中读取账号
	 */
	@SuppressWarnings("unchecked")
	private void loadFromTotal() {
		SharedPreferences pref = DLApp.getInstance().getSharedPreferences(CommonKey.UIN_PWD_TOTAL_PREFS,
				Activity.MODE_PRIVATE);

		int count = pref.getInt(countKey, 0);
		if (pwdList == null) {
			pwdList = new Vector();
		}
		pwdList.removeAllElements();
		if (count > 0) {
			for (int i = 0; i < count; ++i) {
				try {
					// A missing key gives uin 0, and such entries are not added to the list below.
					long uin = pref.getLong(uinKey + i, 0);
					boolean savePwd = pref.getBoolean(savePwdKey + i, true);
					boolean idAutoLogin = pref.getBoolean(autoLoginKey + i, true);
					// Password bytes are read only when this flag is true; it defaults to true
					// when the key is absent.
					boolean idHasPwd = pref.getBoolean(hasPwdBytesKey + i, true);
					byte[] pwdBytes = null;
					if (idHasPwd) {
						pwdBytes = UtilTools.stringToBytes(pref.getString(pwdBytesKey + i, ""));
					}

					int headId = pref.getInt(headIdKey + i, 0);
					String nickName = pref.getString(nickNameKey + i, "");
					boolean autoSelectZone = pref.getBoolean(autoSelectZoneKey + i, false);
					short recordZoneId = (short) pref.getInt(recordZoneIdKey + i, 0);
					String ctNumber = pref.getString(ctNumberKey + i, "");
					UinPwd up = new UinPwd(uin, savePwd, idAutoLogin, idHasPwd, pwdBytes,
							headId, nickName, autoSelectZone, recordZoneId, false, ctNumber);
					
					// Only the last index can set the current account, and only when no current
					// uin is set yet and that uin is above zero.
					if (WtloginManager.currentUinPwd.uin == 0 && i == count - 1) {
						if(uin > 0){
							setCurrentUinPwd(up);
						}
					}
					if(uin > 0){
						pwdList.addElement(up);
					}
					RLog.info(TAG, "Total.uin=" + uin + "****load uin info\r\n" + ", qq = "
							+ WtloginManager.currentUinPwd.uin + " save = " + WtloginManager.currentUinPwd.savePwd
							+ " autolog = " + WtloginManager.currentUinPwd.autoLogin + " ctNumber = "
							+ WtloginManager.currentUinPwd.ctNumber + " nickname = " + WtloginManager.currentUinPwd.nickName);
				} catch (Exception e) {
					RLog.error(TAG, "load error", e);
					e.printStackTrace();
				}
			}
		}
		RLog.info(TAG, count + ",size=" + pwdList.size());
	}

	/**
	 * 从旧存储方式中读取账号
	 */
	@SuppressWarnings("unchecked")
	private void loadFromOld() {
		SharedPreferences pref = DLApp.getInstance().getSharedPreferences(CommonKey.UIN_PWD_PREFS,
				Activity.MODE_PRIVATE);

		int count = pref.getInt(countKey, 0);
		if (pwdList == null) {
			pwdList = new Vector();
		}
		pwdList.removeAllElements();
		if (count > 0) {
			for (int i = 0; i < count; ++i) {
				try {
					long uin = pref.getLong(uinKey + i, 0);
					boolean savePwd = pref.getBoolean(savePwdKey + i, true);
					boolean autoLogin = pref.getBoolean(autoLoginKey + i, true);
					boolean hasPwdBytes = pref.getBoolean(hasPwdBytesKey + i, true);
					byte[] pwdBytes = null;
					if (hasPwdBytes) {
						pwdBytes = UtilTools.stringToBytes(pref.getString(pwdBytesKey + i, ""));
					}
					int headId = pref.getInt(headIdKey + i, 0);
					String nickName = pref.getString(nickNameKey + i, "");
					boolean autoSelectZone = pref.getBoolean(autoSelectZoneKey + i, false);
					short recordZoneId = (short) pref.getInt(recordZoneIdKey + i, 0);
					// The older store has no ct number field, so each entry loaded from it gets an
					// empty string.
					UinPwd up = new UinPwd(uin, savePwd, autoLogin, hasPwdBytes, pwdBytes,
							headId, nickName, autoSelectZone, recordZoneId, false, "");
					if (WtloginManager.currentUinPwd.uin == 0 && i == count - 1) {
						if(uin > 0){
							setCurrentUinPwd(up);
						}
					}
					if(uin > 0){
						pwdList.addElement(up);
					}
					RLog.info(TAG, "Old.uin=" + uin + "****load uin info, currUinPwd qq = "
							+ WtloginManager.currentUinPwd.uin + " save = " + WtloginManager.currentUinPwd.savePwd
							+ " autolog = " + WtloginManager.currentUinPwd.autoLogin + " ctNumber = "
							+ WtloginManager.currentUinPwd.ctNumber);
				} catch (Exception e) {
					RLog.error(TAG, "load error", e);
				}
			}
		}
		RLog.info(TAG, count + ",size=" + pwdList.size());
	}

	/**
	 * Copies the fields one by one into the shared WtloginManager.currentUinPwd object instead of
	 * replacing it. pwdBytes is assigned by reference, so both objects point at the same array. A
	 * null argument changes nothing.
	 */
	public void setCurrentUinPwd(UinPwd uinpwd) {
		if (uinpwd != null) {
			WtloginManager.currentUinPwd.uin = uinpwd.uin;
			WtloginManager.currentUinPwd.savePwd = uinpwd.savePwd;
			WtloginManager.currentUinPwd.autoLogin = uinpwd.autoLogin;
			WtloginManager.currentUinPwd.pwdBytes = uinpwd.pwdBytes;
			WtloginManager.currentUinPwd.autoSelectZone = uinpwd.autoSelectZone;
			WtloginManager.currentUinPwd.autoLoginFlag = uinpwd.autoLoginFlag;
			WtloginManager.currentUinPwd.extraInfo = uinpwd.extraInfo;
			WtloginManager.currentUinPwd.headId = uinpwd.headId;
			WtloginManager.currentUinPwd.nickName = uinpwd.nickName;
			WtloginManager.currentUinPwd.setData(uinpwd.getData());
			WtloginManager.currentUinPwd.recordZoneId = uinpwd.recordZoneId;
			WtloginManager.currentUinPwd.ctNumber = uinpwd.ctNumber;
		}
	}

	@SuppressWarnings("unchecked")
	public void addUinPwd(long uin, boolean savePwd, boolean autoLogin,
			boolean hasPwdBytes, byte[] pwdBytes, int headId, String nickName,
			boolean autoSelectZone, short lastAutoZoneId, boolean hasCtNumber,
			String ctNumber) {
		// Accounts with uin zero or below are never stored.
		if(uin <= 0)
			return;
		if (pwdList == null) {
			pwdList = new Vector();
		}

		int size = pwdList.size();

		UinPwd as = new UinPwd(uin, savePwd, autoLogin, hasPwdBytes, pwdBytes, headId,
				nickName, autoSelectZone, lastAutoZoneId, hasCtNumber, ctNumber);

		boolean find = false;
		for (int i = 0; i < size; ++i) {
			// An existing entry with the same uin is removed here and the new one is appended
			// below, which moves that account to the newest position. Example: [A,B,C] plus B
			// gives [A,C,B].
			if (((UinPwd) pwdList.elementAt(i)).uin == uin) {
				pwdList.removeElementAt(i);
				find = true;
				break;
			}
		}

		// A new uin added to a full list drops the oldest entry. Example: [A,B,C] plus D gives
		// [B,C,D].
		if (!find && pwdList.size() == 3) {
			// 如果没有找到重复的UIN，且保存的UIN到达3个了，前移
			UinPwd up = (UinPwd) pwdList.get(0);
			pwdList.removeElementAt(0);
		}
		pwdList.addElement(as);

		saveAll();
	}

	public long[] getUins() {
		try {
			if (pwdList == null) {
				return null;
			}
			int size = pwdList.size();
			if (size <= 0) {
				return null;
			}
			long[] uins = new long[size];
			for (int i = 0; i < size; ++i) {
				// The uins are written in reverse so the newest account comes first. Example: list
				// [A,B,C] gives {C,B,A}. Returns null when the list is empty or an exception
				// occurs.
				uins[size - i - 1] = ((UinPwd) pwdList.elementAt(i)).uin;
			}
			return uins;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns the live Vector rather than a copy; changes made through it reach disk only when
	 * saveAll runs.
	 */
	public Vector getUinPwdList() {
		return pwdList;
	}

	/*
	 * 获取账号列表的显示名称。如果账号有昵称显示昵称，否则显示uin。
	 */
	public String[] getDisplayNames() {
		try {
			if (pwdList == null) {
				return null;
			}
			int size = pwdList.size();
			if (size <= 0) {
				return null;
			}

			String[] names = new String[size];
			for (int i = 0; i < size; ++i) {
				UinPwd up = (UinPwd) pwdList.elementAt(i);
				if (TextUtils.isEmpty(up.nickName)) {
					// Same newest-first order as getUins, so index k in both arrays refers to the
					// same account.
					names[size - i - 1] = String.valueOf(up.uin);
				} else {
					names[size - i - 1] = up.nickName;
				}
			}
			return names;
		} catch (Exception e) {
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	public void saveAll() {
		// Writes the total store first, then the filtered older store; each store commits on its
		// own.
		saveAllTotal();
		saveAllOld();
	}

	private void saveAllTotal() {
		SharedPreferences.Editor editorTotal = DLApp.getInstance().getSharedPreferences(
				CommonKey.UIN_PWD_TOTAL_PREFS, Activity.MODE_PRIVATE).edit();

		int count = 0;
		if (pwdList != null && (count = pwdList.size()) >= 0) {
			// Count is the full list size. An index whose uin is not above zero writes no keys, so
			// any earlier values at that index stay in place.
			editorTotal.putInt(countKey, count);
			int i = 0;
			while (i < count) {
				try {
					UinPwd up = (UinPwd) pwdList.elementAt(i);
					if (up.uin > 0) {
						editorTotal.putLong(uinKey + i, up.uin);
						editorTotal.putBoolean(savePwdKey + i, up.savePwd);
						editorTotal.putBoolean(autoLoginKey + i, up.autoLogin);
						// Only the has-password flag is written here; this method writes no
						// password string to the total store.
						editorTotal.putBoolean(hasPwdBytesKey + i, up.hasPwdBytes());
						TStartInfo tStartInfo = StartInfoCtrl.getStartInfo();
						if (tStartInfo != null) {
							RLog.info(TAG, "saveAllUinPwdTotal tStartInfo.startExtInfo.controlFlag:"
													+ tStartInfo.startExtInfo.controlFlag);
						}
						
						editorTotal.putString(ctNumberKey + i, up.ctNumber);
						editorTotal.putInt(headIdKey + i, up.headId);
						editorTotal.putString(nickNameKey + i, up.nickName);
						editorTotal.putBoolean(autoSelectZoneKey + i, up.autoSelectZone);
						editorTotal.putInt(recordZoneIdKey + i, up.recordZoneId);
					}

				} catch (Exception e) {
					RLog.error(TAG, "save error", e);
					e.printStackTrace();
				}
				i++;
			}
		}
		editorTotal.commit();
		Logger.log("Total size=" + count);
	}

	private void saveAllOld() {
		SharedPreferences.Editor editor = DLApp.getInstance().getSharedPreferences(CommonKey.UIN_PWD_PREFS,
				Activity.MODE_PRIVATE).edit();
		Vector pwdList_old = new Vector();
		// Only accounts without a ct number go to the older store, re-indexed from 0. Example:
		// [A(with ct),B,C] stores Count 2, with B at index 0 and C at index 1.
		for (int i = 0; pwdList != null && i < pwdList.size(); ++i) {
			UinPwd up = (UinPwd) pwdList.elementAt(i);
			if (!up.hasCtNumber() && up.uin > 0) {
				pwdList_old.add(up);
			}
		}
		int count = 0;
		if (pwdList_old != null && (count = pwdList_old.size()) >= 0) {
			// Keys for indices at or beyond the new count are not removed.
			editor.putInt(countKey, count);
			for (int i = 0; i < count; ++i) {
				try {
					UinPwd up = (UinPwd) pwdList_old.elementAt(i);
					if (up.uin > 0) {
						editor.putLong(uinKey + i, up.uin);
						editor.putBoolean(savePwdKey + i, up.savePwd);
						editor.putBoolean(autoLoginKey + i, up.autoLogin);
						editor.putBoolean(hasPwdBytesKey + i, up.hasPwdBytes());
						TStartInfo tStartInfo = StartInfoCtrl.getStartInfo();
						if (tStartInfo != null) {
							Logger.info("Heron", "saveAllUinPwdOld tStartInfo.startExtInfo.controlFlag:" + tStartInfo.startExtInfo.controlFlag);
						}
						// The password string is written only when start info exists, its
						// controlFlag has bit 0 set, and the account has password bytes.
						// Otherwise any password string left at this index is removed.
						if (tStartInfo != null && (tStartInfo.startExtInfo.controlFlag & 1) != 0 && up.hasPwdBytes()) {
							editor.putString(pwdBytesKey + i, UtilTools.bytesToString(up.pwdBytes));
						} else {
							editor.remove(pwdBytesKey + i);
						}
						editor.putInt(headIdKey + i, up.headId);
						editor.putString(nickNameKey + i, up.nickName);
						editor.putBoolean(autoSelectZoneKey + i, up.autoSelectZone);
						editor.putInt(recordZoneIdKey + i, up.recordZoneId);
					}
				} catch (Exception e) {
					Logger.error(TAG, "save error", e);
				}
			}
		}
		editor.commit();
		Logger.log("saveAllUinPwdToRMS size=" + count);
	}

	/**
	 * 通过UIN值找到实体。如果找到返回，否则返回空
	 */
	public UinPwd findByUin(long uin) {
		if (pwdList == null) {
			return null;
		}
		int size = pwdList.size();
		if (size <= 0) {
			return null;
		}

		for (int i = 0; i < size; ++i) {
			UinPwd up = (UinPwd) pwdList.elementAt(i);
			// Matches the uin itself or, for accounts with a ct number, that number passed through
			// UtilTools.toLong. The first match in oldest-first order wins.
			if (up.uin == uin || (up.hasCtNumber() && UtilTools.toLong(up.ctNumber) == uin)) {
				return up;
			}
		}
		return null;
	}

	/**
	 * 在已保存列表中按用户昵称查找对应的UIN值
	 */
	public long findUinByName(String name) {
		// Returns 0 when nothing matches. A name matches either a nickname or the decimal text of
		// a uin, and entries are checked from oldest to newest.
		if (name == null) {
			return 0;
		}

		if (pwdList == null || pwdList.size() <= 0) {
			return 0;
		}

		for (int i = 0; i < pwdList.size(); i++) {
			UinPwd up = (UinPwd) pwdList.elementAt(i);
			if (name.equals(up.nickName)) {
				return up.uin;
			} else if (name.equals(String.valueOf(up.uin))) {
				return up.uin;
			}
		}
		return 0;
	}

	/**
	 * 通过手机号码值找到实体。如果找到返回，否则返回空
	 */
	public UinPwd findByCtNumber(String ctNumber) {
		if (ctNumber == null) {
			return null;
		}
		if (pwdList == null) {
			return null;
		}

		int size = pwdList.size();
		if (size <= 0) {
			return null;
		}

		for (int i = 0; i < size; ++i) {
			UinPwd up = (UinPwd) pwdList.elementAt(i);
			// Entries loaded from the older store carry an empty ct number, so they only match an
			// empty argument.
			if (up.ctNumber.equals(ctNumber)) {
				return up;
			}
		}
		return null;
	}

	public String getAccountName(long uin) {
		// Falls back to the decimal uin when no entry is found or the entry has no ct number.
		String ctNumber = Long.toString(uin);
		UinPwd uinpwd = findByUin(uin);
		if (uinpwd != null && uinpwd.hasCtNumber()) {
			ctNumber = uinpwd.ctNumber;
		}
		return ctNumber;
	}

	// 更新当前号码的自动登录flag
	public void updateAutoLoginFlag(long uin, boolean autoLogin) {
		UinPwd uinpwd = null;
		for (int i = 0; i < pwdList.size(); i++) {
			uinpwd = (UinPwd) pwdList.elementAt(i);
			if (uinpwd.uin == uin) {
				// autoLoginFlag is not among the fields that saveAllTotal or saveAllOld write, so
				// it lasts only in memory. The autoLogin field is cleared and does get saved.
				uinpwd.autoLoginFlag = autoLogin;
				uinpwd.autoLogin = false;
				saveAll();
				break;
			}
		}
	}

	/**
	 * Changes entries in memory only; the caller must call saveAll for the change to reach disk.
	 */
	public void setAllAutoLogin(boolean autoLogin) {
		for (Iterator it = pwdList.iterator(); it.hasNext();) {
			UinPwd up = (UinPwd) it.next();
			up.autoLogin = autoLogin;
		}
	}

	/**
	 * 删除UIN对应的保存密码信息
	 * 
	 * @param uin
	 */
	@SuppressWarnings("unchecked")
	public void removeByUin(long uin) {
		if (pwdList == null) {
			return;
		}
		int size = pwdList.size();
		if (size <= 0) {
			return;
		}

		boolean find = false;
		for (int i = 0; i < size; ++i) {
			UinPwd up = (UinPwd) pwdList.elementAt(i);
			// Uses the same match as findByUin, removes only the first matching entry, and saves
			// only when something was removed.
			if (up.uin == uin || (up.hasCtNumber() && UtilTools.toLong(up.ctNumber) == uin)) {
				pwdList.removeElementAt(i);
				find = true;
				break;
			}
		}
		if (find) {
			saveAll();
		}
		return;
	}

	/**
	 * 删除已保存的信息
	 * 
	 * @param displayName
	 */
	@SuppressWarnings("unchecked")
	public void removeByName(String displayName) {
		if (displayName == null || pwdList == null) {
			return;
		}
		int size = pwdList.size();
		if (size <= 0) {
			return;
		}

		boolean find = false;
		for (int i = 0; i < size; ++i) {
			UinPwd up = (UinPwd) pwdList.elementAt(i);
			// Matches the same text that getDisplayNames shows: the nickname when it is not empty,
			// otherwise the uin. An account with a nickname therefore cannot be removed by passing
			// its uin text.
			if (TextUtils.isEmpty(up.nickName)) {
				if (displayName.equals(String.valueOf(up.uin))) {
					find = true;
				}
			} else {
				if (displayName.equals(up.nickName)) {
					find = true;
				}
			}

			if (find) {
				pwdList.removeElementAt(i);
				break;
			}
		}
		if (find) {
			saveAll();
		}
		return;
	}

	// 获取列表中最后的元素
	public UinPwd getLast() {
		// The most recently added account, which is the same entry the loaders pick as the current
		// account.
		return pwdList.isEmpty() ? null : (UinPwd) pwdList.lastElement();
	}

	public int size() {
		return pwdList.size();
	}
}
