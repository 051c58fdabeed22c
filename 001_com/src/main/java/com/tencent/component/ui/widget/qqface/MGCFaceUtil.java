package com.tencent.component.ui.widget.qqface;

import android.content.Context;
import android.text.SpannableStringBuilder;

/**
 * 表情文字（如 "[微笑]"）与表情图片的转换，按 com.tencent.gamemgc.common.util.MGCFaceUtil 的表情表
 */
public class MGCFaceUtil {

    /**
     * 表情面板中的一个表情：它的文字和在表情表中的序号
     */
    public static class MGCFace {
        public final String text;
        public final int index;

        public MGCFace(String text, int index) {
            this.text = text;
            this.index = index;
        }
    }

    /** 把文字中的表情文字换成表情图片 */
    public static SpannableStringBuilder parseFaceText(Context context, String content) {
        return com.tencent.gamemgc.common.util.MGCFaceUtil.replaceSmileys(context, content);
    }

    public static SpannableStringBuilder toFaceSpannable(Context context, String content) {
        return parseFaceText(context, content);
    }

    public static SpannableStringBuilder parseFace(Context context, String content) {
        return parseFaceText(context, content);
    }

    public static SpannableStringBuilder parseFaces(Context context, String content) {
        return parseFaceText(context, content);
    }

    public static SpannableStringBuilder buildFaceText(Context context, String content) {
        return parseFaceText(context, content);
    }

    public static SpannableStringBuilder a(Context context, String content) {
        return parseFaceText(context, content);
    }

    public static CharSequence toFaceText(Context context, String content) {
        return parseFaceText(context, content);
    }
}
