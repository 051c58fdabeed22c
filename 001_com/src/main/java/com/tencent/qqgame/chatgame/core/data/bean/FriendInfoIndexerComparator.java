/*
 * Orders FriendInfoIndexer entries by the first character of a pinyin string, using nickPinyin
 * when present and namePinyin otherwise.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import java.util.Comparator;

final class FriendInfoIndexerComparator implements Comparator<FriendInfoIndexer>
{
	@Override
	public int compare(FriendInfoIndexer object1, FriendInfoIndexer object2)
	{
		return compareByPinyin(object1, object2);
	}

	public int compareByPinyin(FriendInfoIndexer object1, FriendInfoIndexer object2)
	{
		// Null or empty pinyin falls back to namePinyin, then to a single space, so charAt(0)
		// below always has a character to read.
		String con1 = object1.nickPinyin;
		if (con1 == null || con1.equals(""))
		{
			con1 = object1.namePinyin;
			if (con1 == null || con1.equals(""))
			{
				con1 = " ";
			}
		}
		String con2 = object2.nickPinyin;
		if (con2 == null || con2.equals(""))
		{
			con2 = object2.namePinyin;
			if (con2 == null || con2.equals(""))
			{
				con2 = " ";
			}
		}
		// Only the first characters are compared, e.g. 'b' minus 'a' gives 1, while "ab" and "az"
		// give 0.
		return con1.charAt(0) - con2.charAt(0);
	}
}
