/*
 * Builds the styled text pieces of a chat message row: the sender name with an optional grade
 * badge, the time stamp, an error icon, a praise count, and button-like spans for invite, voice
 * record and mic requests. Each clickable span is bound to the shared ChatWrapper and, where
 * given, the message, so its click handler can later reach the wrapper's listener, props and
 * context. The helper's own Context is used only to resolve colors, sizes, strings and drawables.
 * Several spans are built from a single space whose one character is replaced by an image span.
 */
package com.tencent.wegame.gamevoice.chat.span;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.tencent.wegame.bean.ChannelOwnerInfo;
import com.tencent.wegame.common.textspan.CenteredImageSpan;
import com.tencent.wegame.common.textspan.RoundedBackgroundSpan;
import com.tencent.wegame.common.textspan.StyleableTextSpan;
import com.tencent.wegame.common.utils.DateUtil;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.extra.PraiseExt;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.gamevoice.util.TextSpanHelper;
import com.tencent.wegame.greendao.model.Msg;

public class ChatSpanHelper extends TextSpanHelper {

  private Context context;
  private ChatWrapper chatWrapper;

  public ChatSpanHelper(Context context, ChatWrapper chatWrapper) {
    this.context = context;
    this.chatWrapper = chatWrapper;
  }


  /**
   * Own messages and others' get different name colors. TextUtils.equals also counts two null ids
   * as equal. chatWrapper.props.currentUser must be non-null here.
   */
  public SpannableStringBuilder createSenderNameSpan(Msg msg) {
    boolean isMe = TextUtils.equals(msg.getSenderId(),
        chatWrapper.props.currentUser.userId);

    int color = context.getResources().getColor(isMe ? R.color.C5 : R.color.C2);
    return createColorNameSpan(msg, color);
  }

  public SpannableStringBuilder createColorNameSpan(Msg msg, int color) {
    return createNameSpanWithSeparator(msg, color, ": ");
  }

  /**
   * The badge is added only when grade > 0 and a badge resource exists (id not 0), so start is 1
   * with a badge and 0 without. Example: grade 3 with a badge, name "Ann", separator ": " gives "
   * Ann: " (length 6), with the image on 0..1 and the click span on 1..6. A null separator adds
   * nothing. A null sender name is appended as the text "null" by string concatenation.
   */
  public SpannableStringBuilder createNameSpanWithSeparator(Msg msg, int color, String separator) {
    SpannableStringBuilder spannable = new SpannableStringBuilder();

    int grade = msg.getGrade();
    if (grade > 0) {
      int gradId = ChannelOwnerInfo.getGradeResoucesId(grade, true);
      if (gradId != 0) {
        int dp10 = (int) DeviceUtils.dp2px(context, 10);
        CenteredImageSpan space = new CenteredImageSpan(context, gradId, 0, dp10);
        spannable.append(" ");
        spannable.setSpan(space, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }

    int start = spannable.length();
    // NameDesc.fromMsg leaves color at 0, so it must be set before building the span, because the
    // span reads the color only in its constructor.
    NameClickSpan.NameDesc desc = NameClickSpan.NameDesc.fromMsg(msg);
    desc.color = color;
    NameClickSpan clickSpan = new NameClickSpan(desc);
    clickSpan.bind(chatWrapper, msg);
    spannable.append(desc.senderName + (separator == null ? "" : separator));

    spannable.setSpan(clickSpan, start, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    return spannable;
  }

  /**
   * Same layout as createNameSpanWithSeparator, but from a prepared NameDesc, with no separator
   * and no message bound. The caller's desc.color is used as is.
   */
  public SpannableStringBuilder createNameDescSpan(NameClickSpan.NameDesc desc) {
    SpannableStringBuilder spannable = new SpannableStringBuilder();

    int grade = desc.grade;
    if (grade > 0) {
      int gradId = ChannelOwnerInfo.getGradeResoucesId(grade, true);
      if (gradId != 0) {
        int dp10 = (int) DeviceUtils.dp2px(context, 10);
        CenteredImageSpan space = new CenteredImageSpan(context, gradId, 0, dp10);
        spannable.append(" ");
        spannable.setSpan(space, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }

    int start = spannable.length();
    NameClickSpan clickSpan = new NameClickSpan(desc);
    clickSpan.bind(chatWrapper, null);
    spannable.append(desc.senderName);

    spannable.setSpan(clickSpan, start, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    return spannable;
  }

  public SpannableString createInviteSpan(Msg msg) {
    // Invite, record and mic buttons share this look; only the span class and label differ.
    RoundedBackgroundSpan.Options options = createBackgroundOptions();

    InviteSpan inviteSpan = new InviteSpan(options);
    inviteSpan.bind(chatWrapper, msg);

    SpannableString span = new SpannableString(
        context.getString(R.string.invite_friend));
    span.setSpan(inviteSpan, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return span;
  }

  public SpannableString createRecordSpan(Msg msg) {
    RoundedBackgroundSpan.Options options = createBackgroundOptions();

    RecordSpan recordSpan = new RecordSpan(options);
    recordSpan.bind(chatWrapper, msg);

    SpannableString span = new SpannableString(
        context.getString(R.string.record_voice));
    span.setSpan(recordSpan, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return span;
  }

  public SpannableString createReqMicSpan(Msg msg) {
    RoundedBackgroundSpan.Options options = createBackgroundOptions();

    ReqMicSpan reqMicSpan = new ReqMicSpan(options);
    reqMicSpan.bind(chatWrapper, msg);

    SpannableString span = new SpannableString(
        context.getString(R.string.up_to_mic));
    span.setSpan(reqMicSpan, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return span;
  }

  /**
   * Called once per button span, so each span gets its own freshly decoded background bitmap.
   * Horizontal padding and left margin are 8dp, and BtPadding is 4dp. Text color and size come
   * from the shared resource module, not this module's R.
   */
  public RoundedBackgroundSpan.Options createBackgroundOptions() {
    Resources res = context.getResources();

    int color = res.getColor(com.tencent.wegame.resource.R.color.C7);
    int textSize = res.getDimensionPixelSize(com.tencent.wegame.resource.R.dimen.T5);

    int dp8 = (int) DeviceUtils.dp2px(context, 8);
    int dp4 = (int) DeviceUtils.dp2px(context, 4);

    Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.chat_span_common_bg);

    RoundedBackgroundSpan.Options options = new RoundedBackgroundSpan.Options()
        .setLeftMargin(dp8)
        .setBtPadding(dp4)
        .setLrPadding(dp8)
        .setDrawableBg(bitmap)
        .setTextColor(color)
        .setTextSize(textSize);
    return options;
  }

  public SpannableString createTimeSpan(Msg msg) {
    // getDimension returns pixels as a float and is truncated to int here.
    int textSize = (int) context.getResources().getDimension(R.dimen.T5);
    int color = context.getResources().getColor(R.color.C2);
    StyleableTextSpan styleableTextSpan = new StyleableTextSpan(color, textSize);

    // The two leading spaces keep the time apart from the text before it. msg.getTime() is
    // multiplied by 1000L to get milliseconds, and the long literal makes the product long. For
    // example, 1,700,000,000 × 1000 would overflow an int.
    SpannableString span = new SpannableString(
        "  " + context.getString(R.string.time_desc,
            DateUtil.getFormatTime(msg.getTime() * 1000L)));
    span.setSpan(styleableTextSpan, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return span;
  }

  public SpannableString createErrSpan(Msg msg) {
    // The icon is given a 10dp size and align code 0, then drawn at 0.7 scale. The single space is
    // the character it replaces.
    ErrSpan errSpan = new ErrSpan(context, R.drawable.ic_err, (int) DeviceUtils.dp2px(context, 10), 0);
    errSpan.bind(chatWrapper, msg);
    errSpan.setScale(0.7f);

    SpannableString span = new SpannableString(" ");

    span.setSpan(errSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return span;
  }

  public SpannableStringBuilder createPraiseSpan(PraiseExt praiseExt, int textSize) {
    // Callers must handle a null result when the message has no praise data.
    if (praiseExt == null) {
      return null;
    }
    SpannableStringBuilder span = new SpannableStringBuilder(" ");

    int dp4 = (int) DeviceUtils.dp2px(context, 4);
    // The praise icon occupies index 0 and gets 4dp as its third constructor argument. The count
    // text then starts at index 1 and uses the caller's text size.
    CenteredImageSpan space = new CenteredImageSpan(context, R.drawable.mic_praise, dp4, 0);
    span.setSpan(space, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    int start = span.length();
    span.append(context.getString(R.string.praise_count, praiseExt.praise_num));

    Resources res = context.getResources();
    StyleableTextSpan styleableTextSpan = new StyleableTextSpan(res.getColor(R.color.C0), textSize);
    span.setSpan(styleableTextSpan, start, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return span;
  }
}
