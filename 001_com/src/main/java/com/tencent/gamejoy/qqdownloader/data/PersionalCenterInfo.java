/*
 * Plain mutable holder for one user's profile card: id, nickname, signature, avatar address,
 * gender code and VIP and follow flags; only location starts null rather than empty.
 */
package com.tencent.gamejoy.qqdownloader.data;

public class PersionalCenterInfo {
	public long userId = 0;
	public String nickName = "";
	public String signature = "";
	public String avatarUrl = "";
	public String location = null;
	public String gender = "00";

	public boolean isVip = false;
	public boolean isFollowed = false;
	// The account PersionalSettingTable keys the privacy settings by.
	public long uin = 0;
	public String loginAccount = "";
}
