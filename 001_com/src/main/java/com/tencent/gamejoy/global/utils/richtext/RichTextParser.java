/*
 * Splits a message into an ordered list of RichTextElement objects: smiley codes, nickname tokens,
 * and the plain text between them. parseRichText is the entry point. It calls parseElements, which
 * finds smileys and nicknames with regex patterns, sorts them, drops overlaps and fills the gaps
 * with ContentElement. parseRichText then replaces each nickname token in a working copy of the
 * text with its decoded name and shifts the nickname positions to match that shorter text.
 */
package com.tencent.gamejoy.global.utils.richtext;

import android.text.TextUtils;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.richtext.element.ContentElement;
import com.tencent.gamejoy.global.utils.richtext.element.NickNameElement;
import com.tencent.gamejoy.global.utils.richtext.element.RichTextElement;
import com.tencent.gamejoy.global.utils.richtext.element.SmileyElement;
import com.tencent.qqgame.chatgame.ui.widget.QQSmileyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;

/**
 这个类负责解析正文,将正文字符串解析成一个ArrayList<RichTextElement>。 内部提供了静态方法来解析不同种类的内容。
 在添加一种新的不同种类的RichTextElement时,需要在这里添加相应的解析方法,
 同时需要在parseElements()中添加。
 */
public class RichTextParser {

	public RichTextParser() {
	}

    /**
     这个方法会解析 uin:111,nickname:myname 这样的一个字符串的格式
     @param   text 待解析的字符串
     @return 将解析后的元素对象返回,格式不符时返回null.
     */
    private static NickNameElement parseNickNameElement(final String text) {
        NickNameElement nickNameElement = null;
        // i1 is the index just after "uin:", and i2 is where the name part begins.
        int i1 = text.indexOf("uin:") + "uin:".length();
        int i2 = text.indexOf(",nickname:");
        if (i1 != -1 && i2 != -1) {
            String uinString = text.substring(i1, i2);
            // The name runs from after ",nickname:" up to the final character of the match,
            // leaving that last character out.
            String nameString = text.substring(i2 + ",nickname:".length(), text.length() - 1);
            nickNameElement = new NickNameElement();      
            nickNameElement.nickName = RichTextBuilder.decodeNickName(nameString);
            try {
                // A non-numeric uin throws, the exception is swallowed, and the element is still
                // returned with uin 0.
                nickNameElement.uin = Long.valueOf(uinString);
            }
            catch (Exception e) {
            }
        }
        return nickNameElement;
    }

    /**
     查找正文中的NickName
     格式错误的会直接丢弃,不做处理.
     @param   sb  待解析的正文
     @return 解析成功的对象的一个ArrayList
     */
    public static ArrayList parseNickNames(final StringBuilder sb) {
        ArrayList nickNames = new ArrayList();
        Matcher matcher = Patterns.NICKNAME.matcher(sb);
        while (matcher.find()) {
            int sIndex = matcher.start();
            int eIndex = matcher.end();
            String string = matcher.group();
            NickNameElement nickNameElement = parseNickNameElement(string);
            if (nickNameElement != null) {
                nickNameElement.startPosition = sIndex;
                nickNameElement.endPosition = eIndex;
                // offset is how many characters the text shrinks when this token is replaced by
                // its decoded name; for example, a 22-character token with the name "Bo" gives 20,
                // which parseRichText uses to shift later nicknames.
                nickNameElement.offset = string.length() - nickNameElement.nickName.length();
                nickNames.add(nickNameElement);
            }
        }
        return nickNames;
    }

    /**
     在正文的字符串中匹配smiley,解析成为SmileyElement.
     如果smiley中存在这个字符串的对应表情,就解析成功,加入到结果中
     @param   sb 待解析的正文
     @return 返回解析成功的smiley元素的一个ArrayList
     */
    public static ArrayList parseSmileys(final StringBuilder sb) {
        ArrayList smileys = new ArrayList();
        Matcher matcher = Patterns.SMILEY.matcher(sb);
        while (matcher.find()) {
            int sIndex = matcher.start();
            int eIndex = matcher.end();
            String textcode = matcher.group();
            // The bracketed group 1 is looked up among the smiley values from QQSmileyManager; -1
            // means no such smiley, so the match is skipped.
            int textIndex =
                    QQSmileyManager.getSmileyValues(
                    DLApp.getAppContext()).indexOf("[" + matcher.group(1) + "]");
            if (textIndex != -1) {
                // smileyIndex keeps the lookup position, and smileyCode keeps the full matched
                // text.
                SmileyElement smiley = new SmileyElement(2);
                smiley.startPosition = sIndex;
                smiley.endPosition = eIndex;
                smiley.smileyCode = textcode;
                smiley.smileyIndex = textIndex;
                smileys.add(smiley);
            }
        }
        return smileys;
    }

   

    /***
     在正文中去解析每种RichTextElement,去掉互相重叠的元素,其余部分作为ContentElement,按位置存成一个数组
     @param   sb 待解析的正文字符串
     @return 解析成功的正文元素
     */
    private static ArrayList parseElements(final StringBuilder sb) {
        ArrayList elements = new ArrayList();
        ArrayList smileys = parseSmileys(sb);
        ArrayList nickNames = parseNickNames(sb);
        elements.addAll(smileys);
        elements.addAll(nickNames);
        Collections.sort(elements);
        // After sorting, each following element that starts before the current one ends is
        // removed, so the earlier element wins; for example, a smiley at 4..8 and a nickname at
        // 6..20 keeps only the smiley.
        for (int i = 0; i < elements.size(); i++) {
            while (i < elements.size() - 1&& ((RichTextElement) elements.get(i)).endPosition > ((RichTextElement) elements.get(i + 1)).startPosition) {
                elements.remove(i + 1);
            }
        }
        ArrayList elementslist = new ArrayList();
        // When nothing matched, the whole text becomes one content element spanning 0 to its
        // length.
        if (elements.size() == 0) {
            ContentElement element = new ContentElement();
            element.startPosition = 0;
            element.endPosition = sb.length();

            element.content = sb.toString();
            elementslist.add(element);
        }
        else {
            int listSize = elements.size();

            int sbLenth = sb.length();

            for (int i = 0; i < listSize; i++) {
                RichTextElement element = (RichTextElement) elements.get(i);
                // Text before the first element becomes a leading content element.
                if (i == 0 && element.startPosition != 0) {
                    ContentElement content = new ContentElement();
                    content.startPosition = 0;
                    content.endPosition = element.startPosition;
                    content.content = sb.substring(content.startPosition, content.endPosition);
                    elementslist.add(content);
                }
                elementslist.add(element);
                if (i < listSize - 1) {
                    RichTextElement nextElement = (RichTextElement) elements.get(i + 1);
                    // A gap between two kept elements becomes a content element; adjacent
                    // elements, where the next starts exactly at this end, get none.
                    if (nextElement.startPosition > element.endPosition) {
                        ContentElement content = new ContentElement();
                        content.startPosition = element.endPosition;
                        content.endPosition = nextElement.startPosition;
                        content.content = sb.substring(content.startPosition, content.endPosition);
                        elementslist.add(content);
                    }
                }
                else {
                    // Text after the last element becomes a trailing content element.
                    if (element.endPosition < sbLenth) {
                        ContentElement content = new ContentElement();
                        content.startPosition = element.endPosition;
                        content.endPosition = sbLenth;
                        content.content = sb.substring(content.startPosition, content.endPosition);
                        elementslist.add(content);
                    }
                }
            }
        }
        return elementslist;
    }

    /**
     这个方法用来把正文字符串解析成为一组RichTextElement列表.
     这些被解析出来的元素中包括content smiley nickName 等三种元素.
     @param   text 待解析的消息
     @return 返回一组新的解析元素的arraylist,text为空时返回null.
     */
    public static ArrayList parseRichText(final String text) {
        ArrayList result = null;
        // A null or empty text skips parsing, and null is returned.
        if (!TextUtils.isEmpty(text)) {
            StringBuilder sb = new StringBuilder(text);
            result = parseElements(sb);
            int distance = 0;
            for (Object obj : result) {
                RichTextElement richTextElement =(RichTextElement)obj;
                switch (richTextElement.getType()) {
                    case 1:
                        // Only nickname elements (type 1) are shifted, by the total shrink of
                        // earlier elements; for example, a first token at 3..25 with offset 20
                        // makes a later token at 30..50 become 10..30.
                        richTextElement.startPosition -= distance;
                        richTextElement.endPosition -= distance;
                        NickNameElement nickNameElement =(NickNameElement)richTextElement;
                        // Only the working copy sb is edited; the strings in content elements were
                        // already cut from the unedited text.
                        sb.replace(nickNameElement.startPosition, nickNameElement.endPosition, nickNameElement.nickName);
                        // After replacement the element spans just the decoded name, e.g. 3..5 for
                        // "Bo".
                        nickNameElement.endPosition = nickNameElement.startPosition + nickNameElement.nickName.length();
                        break;
                    default: break;
                }
                // distance grows by every element's offset, but in this code only parseNickNames
                // sets one.
                distance += richTextElement.offset;
            }
        }
        return result;
    }
}
