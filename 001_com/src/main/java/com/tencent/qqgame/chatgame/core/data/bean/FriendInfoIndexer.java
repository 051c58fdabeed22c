/*
 * Wraps a friend for search and alphabetic indexing. The constructor precomputes the nickname's
 * pinyin, pinyin initials and section letter. match(constraint) tries a fixed series of matching
 * rules and records where the first one hit and which rule it was, plus a red-highlighted display
 * name. compareTo orders entries by those recorded results, so match must run on every entry
 * before a list is sorted.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.tencent.gamejoy.global.utils.PinYinLib;

import java.util.Comparator;

/**
 * 好友拼音检索
 * 
 */

public class FriendInfoIndexer extends FriendInfo implements Comparable {
	/**
	 * nickPinyin and namePinyin, and their initials, are both built from the same nickname in the
	 * constructor, so each pair holds equal values.
	 */
	String nickPinyin = "";
	private String nickPinyinInitials = "";
    String namePinyin = "";
	private String namePinyinInitials = "";
	
	
	/**
	 * These stay -1 until a match succeeds. A failed match does not reset them, so values from an
	 * earlier successful call remain.
	 */
	public int matchIndex = -1;
	public int matchStart = -1;
	public int matchLength = -1;
	public int matchType = -1;

	private String sectionLetter;

    private long uinValue;
	private String originalNickName;

    public String getSectionLetter() {
        return sectionLetter;
	}

	public CharSequence highlightedName;

	@Override
	public int compareTo(Object another) {
        FriendInfoIndexer anotherIndexer = (FriendInfoIndexer) another;
        return compareMatch(anotherIndexer);
	}

	public static Comparator comparator = new FriendInfoIndexerComparator();

	/**
     * 创建FriendInfoIndexer
	 */
	public FriendInfoIndexer(FriendInfo friendInfo, Context context) {
        // Copies only uin, sex, age, nickname and icon from the source; other profile fields keep
        // their defaults.
        setUin(friendInfo.getUin());
        setSex(friendInfo.getSex());
        setAge(friendInfo.getAge());
        setNickName(friendInfo.getNickName());
        iconUrl = friendInfo.iconUrl;

        originalNickName = friendInfo.getNickName();
        uinValue = friendInfo.getUin();

		// 拼音放这里转换
        namePinyin = PinYinLib.getPinyin(context, getNickName());
        namePinyinInitials = PinYinLib.getPinyinInitials(context, getNickName());

		nickPinyin = PinYinLib.getPinyin(context, originalNickName);
		nickPinyinInitials = PinYinLib.getPinyinInitials(context, originalNickName);

        // The section is the uppercased first pinyin letter, so "zhangsan" gives "Z". Empty pinyin
        // or a first character that is not a letter gives "#".
        if (TextUtils.isEmpty(namePinyin)) {
			sectionLetter = "#";
        } else if (Character.isLetter(namePinyin.charAt(0))) {
            sectionLetter = String.valueOf(namePinyin.charAt(0)).toUpperCase();
		} else {
			sectionLetter = "#";
		}
	}

	public static class MatchResult {
		public int start;
		public int length;
	}

	/**
	 * Tries rules in a fixed order and stops at the first hit, setting matchType from 6 down to 0.
	 * The order is a substring of the nickname (6, then 5), a substring of the uin digits (4),
	 * full pinyin (3, 2), then pinyin initials (1, 0). Returns false when no rule hits.
	 */
	public boolean match(String constraint) {
		// 匹配原名
		boolean matchSuc = false;

		MatchResult matchResult = new MatchResult();
		matchResult.start = -1;
		// indexOf throws on a null constraint. For nickname "abc123" and constraint "c1", start is
		// 2 and length 2.
		if (originalNickName != null
				&& (matchResult.start = originalNickName.indexOf(constraint)) >= 0) {
			matchType = 6;
			matchResult.length = constraint.length();
			matchSuc = applyMatch(matchResult, originalNickName);
		} else if ((originalNickName != null && getNickName() != null)
				&& (matchResult.start = originalNickName.indexOf(constraint)) >= 0) {
			matchType = 5;
			matchResult.length = constraint.length();
			String matchStr = "";
			if (originalNickName != null && !originalNickName.equals("")) {
				matchStr = originalNickName + "(" + originalNickName + ")";
			}
			matchSuc = applyMatch(matchResult, matchStr);
		} else if ((matchResult.start = String.valueOf(uinValue)
				.indexOf(constraint)) >= 0) {
			matchType = 4;
			matchResult.length = constraint.length();

			String matchStr = "";
			if (originalNickName != null && !originalNickName.equals("")) {
				matchStr = String.valueOf(uinValue) + "(" + originalNickName
						+ ")";
			} else if (originalNickName != null
					&& !originalNickName.equals("")) {
				matchStr = String.valueOf(uinValue) + "(" + originalNickName
						+ ")";
			} else {
				matchStr = String.valueOf(uinValue);
			}
			matchSuc = applyMatch(matchResult, matchStr);
		} else if (PinYinLib.matchPinyin(nickPinyin, constraint, matchResult)) {
			matchType = 3;
			matchSuc = applyMatch(matchResult, originalNickName);
		} else if (PinYinLib.matchPinyin(namePinyin, constraint, matchResult)) {
			matchType = 2;
			String matchStr = "";
			if (originalNickName != null && !originalNickName.equals("")) {
				matchStr = originalNickName + "(" + originalNickName + ")";
			} else {
				matchStr = originalNickName;
			}
			matchSuc = applyMatch(matchResult, matchStr);
		} else if (PinYinLib.matchPinyinInitials(nickPinyinInitials, constraint, matchResult)) {
			matchType = 1;
			matchSuc = applyMatch(matchResult, originalNickName);
		} else if (PinYinLib.matchPinyinInitials(namePinyinInitials, constraint, matchResult)) {
			matchType = 0;
			String matchStr = "";
			if (originalNickName != null && !originalNickName.equals("")) {
				matchStr = originalNickName + "(" + originalNickName + ")";
			} else {
				matchStr = originalNickName;
			}
			matchSuc = applyMatch(matchResult, matchStr);
		}

		return matchSuc;

	}

	/**
	 * Records the position and builds the highlighted name only when start is non-negative, and
	 * reports whether that happened.
	 */
	private boolean applyMatch(MatchResult matchResult, String nick) {
		if (matchResult.start >= 0) {
			matchStart = matchResult.start;
			matchLength = matchResult.length;

			highlightedName = highlight(nick, matchResult.start,
					matchResult.length);
			return true;
		}

		return false;
	}

	private CharSequence highlight(String nick, int start, int length) {
		// Colours start to start+length red, end-exclusive; when start is negative or length
		// exceeds the text, the text is returned without a span.
		if (start >= 0 && length <= nick.length()) {
			SpannableString ss = new SpannableString(nick);
			ss.setSpan(new ForegroundColorSpan(Color.RED), start, start
					+ length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			return ss;
		} else {
			return nick;
		}
	}

    /**
     * Earlier matchStart sorts first, and on a tie the higher matchType sorts first. For A (start
     * 0, type 6) and B (start 0, type 3), A.compareMatch(B) is -1, so A comes first; a null
     * argument compares as equal.
     */
    public int compareMatch(FriendInfoIndexer anotherIndexer) {
        if (anotherIndexer != null) {
            if (matchStart > anotherIndexer.matchStart) {
                return 1;
            } else if (matchStart == anotherIndexer.matchStart) {
                if (matchType > anotherIndexer.matchType) {
                    return -1;
                } else if (matchType == anotherIndexer.matchType) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                return -1;
            }
        } else {
            return 0;
        }
    }
}
