package com.tencent.gamejoy.global.utils;

import android.content.Context;

import com.tencent.gamejoy.model.profile.FriendInfoIndexer;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

/**
 * 汉字转拼音及拼音检索。getPinyin gives one syllable per character of the text, separated by
 * blanks ("张三" gives "zhang san"); a character without pinyin stands for itself, lower-cased,
 * and a blank character gives an empty syllable, so syllable i always belongs to character i.
 * getPinyinInitials gives one letter per character ("zs"). The match methods report start and
 * length in characters of the original text; GameJoy's and ChatGame's friend indexers both use it.
 */
public class PinYinLib {
	private static final char SEPARATOR = ' ';

	private static HanyuPinyinOutputFormat format;

	private static synchronized HanyuPinyinOutputFormat getFormat() {
		if (format == null) {
			format = new HanyuPinyinOutputFormat();
			format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
			format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
			format.setVCharType(HanyuPinyinVCharType.WITH_V);
		}
		return format;
	}

	/** 单个字符的拼音，多音字取第一个读音 */
	private static String toSyllable(char c) {
		if (Character.isWhitespace(c)) {
			return "";
		}
		String[] readings = null;
		try {
			readings = PinyinHelper.toHanyuPinyinStringArray(c, getFormat());
		} catch (Exception e) {
			readings = null;
		}
		if (readings == null || readings.length == 0) {
			return String.valueOf(Character.toLowerCase(c));
		}
		return readings[0];
	}

	/** 全拼，字之间以空格分隔；text 为 null 时返回 "" */
	public static String getPinyin(Context context, String text) {
		if (text == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			if (i > 0) {
				sb.append(SEPARATOR);
			}
			sb.append(toSyllable(text.charAt(i)));
		}
		return sb.toString();
	}

	/** 拼音首字母，每个字一个字母；text 为 null 时返回 "" */
	public static String getPinyinInitials(Context context, String text) {
		if (text == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			String syllable = toSyllable(text.charAt(i));
			sb.append(syllable.length() > 0 ? syllable.charAt(0) : text.charAt(i));
		}
		return sb.toString();
	}

	/**
	 * Finds the first character from which the query runs through whole syllables and ends inside
	 * or at the end of one, ignoring case and blanks in the query: "zhangs" matches "zhang san"
	 * from 0 over 2 characters. Returns {start, length} or null.
	 */
	private static int[] findInPinyin(String pinyin, String query) {
		if (pinyin == null || query == null) {
			return null;
		}
		String q = query.replace(" ", "").toLowerCase();
		if (q.length() == 0) {
			return null;
		}
		String[] syllables = pinyin.split(String.valueOf(SEPARATOR), -1);
		for (int start = 0; start < syllables.length; start++) {
			int pos = 0;
			int i = start;
			while (i < syllables.length && pos < q.length()) {
				String s = syllables[i];
				int rest = q.length() - pos;
				if (s.length() == 0 || !(rest >= s.length() ? q.startsWith(s, pos) : s.startsWith(q.substring(pos)))) {
					break;
				}
				pos += Math.min(rest, s.length());
				i++;
			}
			if (pos == q.length()) {
				return new int[] { start, i - start };
			}
		}
		return null;
	}

	/** Initials hold one letter per character, so the index in them is the character index. */
	private static int[] findInInitials(String initials, String query) {
		if (initials == null || query == null || query.length() == 0) {
			return null;
		}
		int index = initials.indexOf(query.toLowerCase());
		return index >= 0 ? new int[] { index, query.length() } : null;
	}

	public static boolean matchPinyin(String pinyin, String query, FriendInfoIndexer.MatchResult result) {
		int[] found = findInPinyin(pinyin, query);
		if (found == null) {
			return false;
		}
		result.start = found[0];
		result.length = found[1];
		return true;
	}

	public static boolean matchPinyinInitials(String initials, String query, FriendInfoIndexer.MatchResult result) {
		int[] found = findInInitials(initials, query);
		if (found == null) {
			return false;
		}
		result.start = found[0];
		result.length = found[1];
		return true;
	}

	public static boolean matchPinyin(String pinyin, String query, com.tencent.qqgame.chatgame.core.data.bean.FriendInfoIndexer.MatchResult result) {
		int[] found = findInPinyin(pinyin, query);
		if (found == null) {
			return false;
		}
		result.start = found[0];
		result.length = found[1];
		return true;
	}

	public static boolean matchPinyinInitials(String initials, String query, com.tencent.qqgame.chatgame.core.data.bean.FriendInfoIndexer.MatchResult result) {
		int[] found = findInInitials(initials, query);
		if (found == null) {
			return false;
		}
		result.start = found[0];
		result.length = found[1];
		return true;
	}
}
