/*
 * Provides the chat input box and its length limit. setMaxLength installs a single LengthFilter
 * and replaces any other filters. The filter measures text in units, where each bracket tag of one
 * to three chars and each emoji-pattern match counts as one. On each edit it works out how many
 * units remain after the replaced range is freed, then accepts the source, cuts it or rejects it.
 */
package com.tencent.gamemgc.chat;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import com.tencent.component.ui.widget.qqface.SupportFaceEditText;
import com.tencent.gamemgc.common.util.Hex;
import com.tencent.gamemgc.framework.log.ALog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatInputEditText extends SupportFaceEditText {
    static final ALog.ALogger LOG = new ALog.ALogger(ChatInputEditText.class.getSimpleName());

    public ChatInputEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    public ChatInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ChatInputEditText(Context context) {
        super(context);
        initAttributes(null);
    }

    private void initAttributes(AttributeSet attrs) {

    }

    public void setMaxLength(int maxLength) {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new LengthFilter(maxLength);
        setFilters(filters);
    }

    public static class LengthFilter implements InputFilter {
        private final int maxLength;

        public LengthFilter(int maxLength) {
            this.maxLength = maxLength;
        }

        /**
         * Returning null accepts the source unchanged, "" rejects it, and a subsequence cuts it.
         * With maxLength 50, dest measuring 48 and nothing replaced, keep is 2, so typing "abc"
         * yields "ab". With dest at 49, pasting "[ok]" gives keep 1; the source has a tag and
         * measures 1 unit, so it is accepted whole.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            CharSequence result = null;
            if (source != null) {
                String sourceHex = Hex.encode(source.toString().getBytes());
                LOG.debug("source:" + sourceHex);
                int destLength = destLength(dest);
                // The replaced range of dest is counted in raw chars and given back to the budget.
                int inserted = dend - dstart;
                int keep = maxLength - (destLength - inserted);
                LOG.debug("filter source:" + source + ", start:" + start + ", end:" + end + ", dest:" + ", dstart:" + dstart + ", dend:" + dend + ", keep:" + keep);
                // No room is left, so the whole source is dropped.
                if (keep <= 0) {
                    result = "";
                } else if (keep < end - start && !hasBracketTag(source) && !containsEmoji(source)) {
                    int keepEnd = keep + start;
                    // do not cut a surrogate pair in half
                    if (Character.isHighSurrogate(source.charAt(keepEnd - 1)) && --keepEnd == start) {
                        // If backing off one char leaves nothing, the edit is rejected. This
                        // happens, for example, with keep 1 and a source of three or more chars
                        // that starts with a surrogate pair.
                        result = "";
                    } else {
                        LOG.debug("sub: start:" + start + ", keep:" + keepEnd);
                        result = source.subSequence(start, keepEnd);
                    }
                } else if (keep < destLength(source.subSequence(start, end))) {
                    // A source with tags or emoji that does not fit is rejected whole.
                    result = "";
                }
            }
            return result;
        }

        /**
         * Finds square brackets around one to three chars anywhere in the source. The pattern is
         * compiled on every call.
         */
        private static boolean hasBracketTag(CharSequence source) {
            if (source == null) {
                return false;
            } else {
                Pattern pattern = Pattern.compile("\\[(.|..|...)\\]");
                Matcher matcher = pattern.matcher(source);
                return matcher.find();
            }
        }

        private static boolean containsEmoji(CharSequence source) {
            // Only a source of exactly two chars is tested. Any other length counts as containing
            // no emoji here.
            if (source != null && source.length() == 2) {
                return emojiPattern().matcher(source).find();
            }
            return false;
        }

        private static int destLength(CharSequence source) {
            if (source == null) {
                return 0;
            }
            Pattern pattern = Pattern.compile("\\[(.|..|...)\\]");
            // Each tag, then each emoji match, is replaced by one "-", and the remaining length is
            // returned. For example, "a[ok]b" becomes "a-b" and measures 3, while null measures 0.
            String input = pattern.matcher(source).replaceAll("-");
            String output = emojiPattern().matcher(input).replaceAll("-");
            LOG.debug("getDestLength:" + output);
            return output.length();
        }

        private static Pattern emojiPattern() {
            // Matches one surrogate pair from either of two ranges, or one char from a single-char
            // range. The pattern is compiled anew on each call.
            return Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        }
    }
}
