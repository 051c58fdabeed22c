package com.tencent.gamejoy.qqdownloader.data;

/**
 * No defaults are set: settingValue starts null and the numeric fields start at zero.
 */
public class PersonSettingPrivate {
	public String settingValue;
	public long updateTime;
	public byte flagA;
	public byte flagB;
	public int privacyLevel;
	// One PERSON_PRIVATE_SETTING row, as PersionalSettingTable loads and saves it.
	public long uin;
	public String loginAccount;
	public int downloadCount;
	public byte downloadPrivate;
	public byte sharePrivate;
}
