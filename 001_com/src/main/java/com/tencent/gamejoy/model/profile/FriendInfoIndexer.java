/*
 * Wraps a friend record with pinyin forms of its name so a friend list can be grouped by initial
 * letter and filtered by a search query. The constructor copies the friend's fields and computes
 * full pinyin and pinyin initials once through PinYinLib. match then tries the query in a fixed
 * priority and records where it hit, which kind of hit it was, and a red-highlighted display
 * string. compareMatch sorts on those recorded results, so match has to run on both sides before
 * sorting.
 */
package com.tencent.gamejoy.model.profile;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.PinYinLib;

import java.util.Comparator;

/**
 * 自封装的侠游戏好友信息 , 添加了对索引的支持
 */
public class FriendInfoIndexer extends BusinessFriendInfo implements Comparable {

    private String sectionLetter;// 拼音首字母
    private String remarkPinyin = "";
    String remarkPinyinInitials = "";// 名字拼音首字母全拼
    private String nickNamePinyin = "";
    String nickNamePinyinInitials = "";
    private String remarkName;
    public CharSequence highlightedText;// 匹配高亮

    public int sortIndex = -1;// 展现的顺序
    public int matchStart = -1;// 匹配开始位置
    public int matchLength = -1;// 匹配长度
    public int matchType = -1;// 匹配类型

    /**
     * Carries the start and length of a hit between match, the PinYinLib helpers and applyMatch.
     */
    public static class MatchResult {
        public int start;
        public int length;
    }

    public FriendInfoIndexer(BusinessFriendInfo info) {
        this.uin = info.uin;
        this.gender = info.gender;
        this.age = info.age;
        this.avatarUrl = info.avatarUrl;
        this.gameLevel = info.gameLevel;
        this.gameVipType = info.gameVipType;
        this.online = info.online;
        this.recentPlayGameInfos = info.recentPlayGameInfos;
        this.nickName = info.nickName;
        this.isBlueVip = info.isBlueVip;
        this.isRedVip = info.isRedVip;

        // The remark name starts out as the nickname, so remark and nickname searches look at the
        // same text.
        remarkName = info.nickName;

        this.nickNamePinyin = PinYinLib.getPinyin(DLApp.getAppContext(), this.nickName);
        this.nickNamePinyinInitials = PinYinLib.getPinyinInitials(DLApp.getAppContext(), this.nickName);

        this.remarkPinyin = PinYinLib.getPinyin(DLApp.getAppContext(), this.remarkName);
        this.remarkPinyinInitials = PinYinLib.getPinyinInitials(DLApp.getAppContext(), this.remarkName);

        // The section letter is the upper-cased first pinyin character, e.g. pinyin "zhangsan"
        // gives "Z". Empty pinyin, or a first character that is not a letter, files the friend
        // under "#".
        if (TextUtils.isEmpty(nickNamePinyin)) {
            sectionLetter = "#";
        } else if (!Character.isLetter(nickNamePinyin.charAt(0))) {
            sectionLetter = "#";
        } else {
            sectionLetter = String.valueOf(nickNamePinyin.charAt(0)).toUpperCase();
        }
    }

    /**
     * Tries each kind of match in turn and takes the first one that hits, so a higher matchType
     * wins: 6 for the remark name, down to 0 for nickname pinyin initials. Returns true only when
     * applyMatch records a position.
     */
    public boolean match(String searchQuery) {
        boolean match = false;

        int index = -1;
        MatchResult result = new MatchResult();

        // 初始化index
        result.start = index;
        if (remarkName != null && (result.start = remarkName.indexOf(searchQuery)) >= 0) {
            // 匹配备注名
            matchType = 6;
            result.length = searchQuery.length();
            match = applyMatch(result, remarkName);
        } else if (nickName != null && (result.start = nickName.indexOf(searchQuery)) >= 0) {
            // 匹配昵称
            matchType = 5;
            result.length = searchQuery.length();
            match = applyMatch(result, remarkName != null && !remarkName.equals("") ? nickName + "(" + remarkName + ")" : nickName);
        } else if ((result.start = String.valueOf(uin).indexOf(searchQuery)) >= 0) {
            // 匹配uin
            matchType = 4;
            result.length = searchQuery.length();
            // The display string starts with the uin, so the index found in the uin text lines up
            // with the highlight. For example, uin 31234 and query "12" give start 2 and length 2
            // over "31234(name)".
            match = applyMatch(result, remarkName != null && !remarkName.equals("") ? (uin + "(" + remarkName + ")") : (nickName != null && !nickName.equals("") ? (uin + "(" + nickName + ")") : String.valueOf(uin)));
        } else if (PinYinLib.matchPinyin(remarkPinyin, searchQuery, result)) {
            // 匹配拼音全拼
            matchType = 3;
            // For the pinyin branches, start and length come only from what PinYinLib leaves in
            // result, and applyMatch ignores the hit unless result.start is non-negative.
            match = applyMatch(result, remarkName);
        } else if (PinYinLib.matchPinyin(nickNamePinyin, searchQuery, result)) {
            matchType = 2;
            match = applyMatch(result, remarkName != null && !remarkName.equals("") ? (nickName + "(" + remarkName + ")") : nickName);
        } else if (PinYinLib.matchPinyinInitials(remarkPinyinInitials, searchQuery, result)) {
            // 匹配拼音首字母
            matchType = 1;
            match = applyMatch(result, remarkName);
        } else if (PinYinLib.matchPinyinInitials(nickNamePinyinInitials, searchQuery, result)) {
            matchType = 0;
            match = applyMatch(result, remarkName != null && !remarkName.equals("") ? (nickName + "(" + remarkName + ")") : nickName);
        }

        return match;
    }

    /**
     * Copies a non-negative hit into matchStart and matchLength and builds highlightedText from
     * matchString. A negative start leaves those fields untouched and returns false.
     */
    private boolean applyMatch(MatchResult result, String matchString) {
        boolean isResultApplied = false;

        if (result.start >= 0) {
            matchStart = result.start;
            matchLength = result.length;
            highlightedText = highlightText(matchString, result.start, result.length);
            isResultApplied = true;
        }

        return isResultApplied;
    }

    /**
     * 高亮名称
     */
    private CharSequence highlightText(String text, int start, int length) {
        CharSequence highlightedText = text;

        // The red span runs from start to start + length. When the guard fails, the plain text is
        // returned with no highlight.
        if (start >= 0 && (length <= text.length())) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, start + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            highlightedText = spannableString;
        }

        return highlightedText;
    }

    public static Comparator comparator = new FriendInfoIndexerComparator();

    @Override
    public int compareTo(Object another) {
        return compareMatch((FriendInfoIndexer) another);
    }

    /**
     * Earlier hits sort first, and on an equal start the higher matchType sorts first. For
     * example, start 0 type 3 comes before start 0 type 1, which comes before start 2 type 6. A
     * null other compares as equal.
     */
    public int compareMatch(FriendInfoIndexer other) {
        // For sorting

        int result = 0;

        if (other != null) {
            if (matchStart > other.matchStart) {
                result = 1;
            } else if (matchStart == other.matchStart) {
                // Prefer higher matchType
                if (this.matchType > other.matchType) {
                    result = -1;
                } else if (this.matchType == other.matchType) {
                    result = 0;
                } else {
                    result = 1;
                }
            } else {
                result = -1;
            }
        }

        return result;
    }

    public String getSectionLetter() {
        return sectionLetter;
    }

}
